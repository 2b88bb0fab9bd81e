/*
 * Runs the game as an AndEngine activity. The engine calls onLoadEngine, onLoadResources and
 * onLoadScene in that order. The first sizes a zoom camera to the screen's pixel size, the second
 * loads fonts and the loading-screen texture sized from that camera, and the third loads or
 * creates the saved user record and returns the loading scene. The sound manager is paused and
 * resumed with the activity. The ad banner is shown or hidden through two Runnables that can be
 * posted to adsHandler.
 */
package com.Zentalia;

import android.graphics.Color;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;

import com.google.ads.AdView;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class RoachMain extends LayoutGameActivity
{
		/**
		 * Set to the screen's pixel size in onLoadEngine and zero until then; fonts and the stroke
		 * widths are derived from it.
		 */
		private int CAMERA_WIDTH;
		private int CAMERA_HEIGHT;
		
		private ZoomCamera mZoomCamera;
		
		private MySoundManager mSDM;
	    private MyTextureManager mTXM;
	    
	    Handler adsHandler;
	    /**
	     * When false, showAds() and unshowAds() do nothing, so the banner keeps whatever state it
	     * last had.
	     */
	    public boolean showAds = true;
	    
	    public UserData mUserData;
	    public MySQLManager mSQL;
	    
		@Override
		protected void onResume() {
		    // mSDM is only created in onLoadResources, so it is still null if the activity resumes
		    // or pauses before resources load.
		    if (mSDM != null)
		        mSDM.resumeMusic();
		    super.onResume();
		}
		
		@Override
		protected void onPause() {
		    if (mSDM != null)
		        mSDM.pauseAllMusic();
		    super.onPause();
		}
		
	    public final Runnable unshowAdsRunnable = new Runnable() {
	        public void run() {
	        	unshowAds();
	        }
	    };
	    public final Runnable showAdsRunnable = new Runnable() {
	        public void run() {
	        	showAds();
	        }
	    };

		@Override
		public Engine onLoadEngine() {
			   Display display = getWindowManager().getDefaultDisplay(); 
			   DisplayMetrics dm = new DisplayMetrics();
			   display.getMetrics(dm);
			   Log.i(null, "Width = " + dm.widthPixels);
			   Log.i(null, "Height = " + dm.heightPixels);

			   // Camera units equal screen pixels, so an 800x480 screen gives an 800x480 camera.
			   CAMERA_WIDTH = dm.widthPixels;
			   CAMERA_HEIGHT = dm.heightPixels;
			   
			   mZoomCamera = new ZoomCamera(0,0, CAMERA_WIDTH, CAMERA_HEIGHT);
			   // The first argument requests fullscreen, and RatioResolutionPolicy keeps the
			   // camera's aspect ratio when fitting the surface.
			   final EngineOptions engineOptions = new EngineOptions(true,
					   EngineOptions.ScreenOrientation.LANDSCAPE,
			    		new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT),
			    		mZoomCamera);
			   engineOptions.setNeedsSound(true);
			   engineOptions.setNeedsMusic(true);
			   engineOptions.getRenderOptions().disableExtensionVertexBufferObjects();
			   // Touch events are delivered on the update thread, so touch handlers can change the
			   // scene without racing the game loop.
			   engineOptions.getTouchOptions().setRunOnUpdateThread(true);
			   
		        final Engine engine = new Engine(engineOptions);
				return engine;
		}

		@Override
		public void onLoadResources() {
	        mSDM = new MySoundManager(this, mEngine); // for sounds
	        
	        //Initialization
	        mTXM = new MyTextureManager(this, mEngine);
	        // Must run before the font and loading fields of mTXM are assigned below.
	        mTXM.LoadResource();
	        
			// Fonts
	        FontFactory.setAssetBasePath("font/");
	        mTXM.mFontTexture = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			// Font size is the camera width / 18, and the stroke is CAMERA_WIDTH / 300 in integer
			// division. An 800-pixel width gives a size of about 44.4 and a stroke of 2, and
			// widths under 300 give a stroke of 0.
			mTXM.mFont = FontFactory.createStrokeFromAsset(mTXM.mFontTexture, this, "Skia.ttf", mZoomCamera.getWidthRaw()/18f, true, Color.WHITE, CAMERA_WIDTH/300, Color.BLACK);

			mTXM.mBigFontTexture = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			mTXM.mBigFont = FontFactory.createStrokeFromAsset(mTXM.mBigFontTexture, this, "SharkSoftBites.ttf", mZoomCamera.getWidthRaw()/18f, true, Color.WHITE, CAMERA_WIDTH/400, Color.BLACK);
			
			// Both atlases are loaded into the engine before the fonts that draw into them are
			// registered.
			mEngine.getTextureManager().loadTextures(mTXM.mFontTexture, mTXM.mBigFontTexture);
			mEngine.getFontManager().loadFonts(mTXM.mFont, mTXM.mBigFont);

			// LOADING SCREEN TEXTURE
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/");
	        mTXM.mLoadTextureAtlas = new BitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	        // The image is placed at 0,0 and must fit inside the 1024x512 atlas.
	        mTXM.mLoadTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTXM.mLoadTextureAtlas, this, "Unique.png", 0, 0);
	        mEngine.getTextureManager().loadTextures(mTXM.mLoadTextureAtlas);
		}
		
		@Override
		public Scene onLoadScene() {
			AdView adView;
			mEngine.registerUpdateHandler(new FPSLogger());
			mZoomCamera.setBoundsEnabled(true);

	        adsHandler = new Handler();
			mSQL = new MySQLManager(this);
			
			mUserData = new UserData();
			// There is a single save slot with id 1. If it is missing, a default profile is built
			// and inserted; otherwise the stored values are loaded.
			if(!mSQL.idFind(1)){
				mUserData.init(1);
				mSQL.SaveNewUser(mUserData);
			}else{
				mUserData = mSQL.LoadData(1, mUserData);
			}
			
			/* Ads start hidden. */
			adView = (AdView) this.findViewById(R.id.adView);
			// The banner starts hidden and disabled until showAdsRunnable runs.
			adView.setVisibility(View.INVISIBLE);
			adView.setEnabled(false);
		
			return new MyLoadingScene(this, mTXM.mLoadTextureRegion);
		}
		
		@Override
		public void onLoadComplete() {

		}
		
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
		    // Update handlers are cleared and the game saved before the scene is checked, for
		    // every scene level. Level 0 falls through to default back handling, level 2 returns
		    // to the start scene, and any other level just consumes the key.
		    if(keyCode == KeyEvent.KEYCODE_BACK) {
	        	mEngine.clearUpdateHandlers();
		    	SaveGame(mUserData);
		    	int nowScene = ((GameScene)mEngine.getScene()).getSceneLv();
		    	switch (nowScene){
			    	case 0:
			    		return super.onKeyDown(keyCode, event);
			    	case 2:
		                mEngine.setScene(new MyStartScene(this));
			    		break;
		    	}
	    		return false;
		    }
		    // Keys other than back skip the superclass handler.
		    return false;
		}

		/**
		 * Depends on mSQL, which exists only after onLoadScene.
		 */
		public void SaveGame(UserData pUserData){
			
	    	mSQL.SaveDatabase(pUserData);
		}
		/** ADS_OPERATION */
		
		private void showAds(){
			// View changes belong on the UI thread, so the Runnables above wrap this method and
			// unshowAds for posting to a Handler.
			if(showAds == true){
				AdView adView;
				adView = (AdView) this.findViewById(R.id.adView);
				adView.setVisibility(View.VISIBLE);
				adView.setEnabled(true);
			}
		}
		private void unshowAds(){
			if(showAds == true){
				AdView adView;
				adView = (AdView) this.findViewById(R.id.adView);
				adView.setVisibility(View.INVISIBLE);
				adView.setEnabled(false);
			}
		}

		/**
		 * These getters return null until onLoadEngine or onLoadResources has created the value.
		 */
		public MyTextureManager getTextureManager(){
			return mTXM;
		}
		
		public MySoundManager getMySoundManager(){
			return mSDM;
		}
		
		public ZoomCamera getZoomCamera(){
			return mZoomCamera;
		}
		
		@Override
		protected int getLayoutID() {
			// The layout must contain both the render surface view named below and the adView
			// looked up in onLoadScene.
			return R.layout.main;
		}

		@Override
		protected int getRenderSurfaceViewID() {
			return R.id.xmllayoutexample_rendersurfaceview;
		}
}
