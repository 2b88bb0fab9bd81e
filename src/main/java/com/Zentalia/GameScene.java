/*
 * Abstract base for game scenes. Its constructor pulls the user data, camera, engine, textures,
 * sound and ads handler from the RoachMain context, starts a zero-gravity fixed-step physics world
 * as an update handler, and installs the HUD built by the subclass's initUI. Game objects reach
 * shared state through it: the physics world, texture manager, user data, object list and scene
 * level. It also offers helpers that scale 800x480 design sizes to the camera.
 */
package com.Zentalia;

import android.content.Context;
import android.os.Handler;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

public abstract class GameScene extends Scene {
	ArrayList<GameObject> mGameObjects;
	protected Context mContext;
	protected String TAG;
	protected Engine mEngine;
	protected PhysicsWorld mPhysicsWorld;
	protected ZoomCamera mZoomCamera;
	protected MySkill[] skillList;
	protected GameGUI mGUI;
	protected UserData mUserData;
	protected MyTextureManager mTXM;
	protected int gold = 0;
	private MySoundManager mSDM;
	protected Handler adsHandler;
	protected int mSceneLv;
	/**
	 * The context must be a RoachMain or the casts throw. initUI runs here, before any subclass
	 * fields are initialised.
	 */
	GameScene(Context context){
		mContext = context;
		this.adsHandler = ((RoachMain)mContext).adsHandler;
		setmUserData(((RoachMain)mContext).mUserData);
		this.setZoomCamera(((RoachMain) mContext).getZoomCamera());
		this.mEngine = ((RoachMain) mContext).getEngine();
		// The world runs 30 steps per second with no gravity, no sleeping, 8 velocity iterations
		// and 1 position iteration.
		this.mPhysicsWorld = new FixedStepPhysicsWorld(30,
				new Vector2(0, 0), false,8,1);
		this.mTXM = ((RoachMain) mContext).getTextureManager();
		this.setmSDM(((RoachMain) mContext).getMySoundManager());
		this.getmSDM().stopAllMusic();
		this.registerUpdateHandler(mPhysicsWorld);
		this.setTouchAreaBindingEnabled(true);
		this.mGUI = this.initUI();
		this.getZoomCamera().setHUD(mGUI);
	}
	
	public MyTextureManager getmTXM() {
		return mTXM;
	}
	public void setTextureManager(MyTextureManager TXManager){
		mTXM = TXManager;
	}
	public ZoomCamera getZoomCamera(){
		return mZoomCamera;
	}

	/**set GUI*/
	abstract protected GameGUI initUI();
	protected void initBackground(){
		
	}	
	/**
	 * With a raw camera width of 1280, a 100-pixel design width becomes 160.
	 */
	public float getFixedWidth(float TextureWidth){
		return TextureWidth/800*mEngine.getCamera().getWidthRaw();
	}
	/**
	 * Height uses 480 as the design size, so a camera 720 high turns 20 into 30.
	 */
	public float getFixedHeight(float TextureHeight){
		return TextureHeight/480*mEngine.getCamera().getHeightRaw();
	}
	public void addGold(int income){
		gold +=income;
	}
	public void deGold(int cost){
		gold -=cost;
	}
	public void setSceneLv(int SceneLevel){
		mSceneLv = SceneLevel;
	}
	public int getSceneLv(){
		 return mSceneLv;
	 }
	public Context getContext() {
		return mContext;
	}
	public void setZoomCamera(ZoomCamera mZoomCamera) {
		this.mZoomCamera = mZoomCamera;
	}
	public ArrayList<GameObject> getObjects(){
		return mGameObjects;
	}
	public GameGUI getGUI(){
		return mGUI;
	}
	public UserData getmUserData() {
		return mUserData;
	}
	public void setmUserData(UserData mUserData) {
		this.mUserData = mUserData;
	}
	public MySoundManager getmSDM() {
		return mSDM;
	}
	public void setmSDM(MySoundManager mSDM) {
		this.mSDM = mSDM;
	}
	
}
