/*
 * An enemy sprite driven by Box2D: each instance gets a dynamic circle body, an HP bar attached to
 * the scene and a RoachFactory, and OnUpdate runs its life every frame. Outside code lowers hp
 * through applyDmg and starts a fire effect through setSkillEffect. It ends the object by setting
 * isDeath to 1 (tumble, with reward) or 3 (slide away). OnUpdate then plays a death modifier, and
 * once that finishes, removeself tears down the bar, body, connector, handlers and sprite. While
 * alive, the object wanders left in random bursts.
 */
package com.Zentalia;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.MassData;

import java.util.Random;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.util.Vector2Pool;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.MathUtils;

public class GameObject extends AnimatedGameObject {
	final FixtureDef MyFixtureDef = PhysicsFactory.createFixtureDef(0.9f,0, 0.8f);
	/**
	 * 0 means alive, 1 or 3 asks for a death animation, and 2 means OnUpdate has started it.
	 * Deathed blocks a second start.
	 */
	public int isDeath = 0;
	int DeathType;
	boolean Deathed = false;
	boolean isDeathing;
	IEntityModifier Deathing;
	/**
	 * Starting at 100 puts the first movement choice on the second update, because 100 is not
	 * above 100 and only becomes 101 after one update.
	 */
	int timecount = 100;

	float x = 0;
	float y = 0;
	float newRotate;
	Body mBody;
	Random Ran;
	public boolean SkillEffectDie = false,hasSkillEffect = false,skillDisplaying = false;
	float skillEffectDuration = 0;
	TextureRegion skillEffectTexture;
	Sprite smallFire;
	IEntityModifier smallFireAnimate;
	RoachFactory mFactory;
	PhysicsConnector pPhysicsConnector;
	int mDropMoney = 10;
	float mSpeed = 3.0f;

	public GameObject(final float pX, final float pY, final float width, final float height, final TiledTextureRegion pTiledTextureRegion, final String Tag,final GameScene Scene,final float pHp,final int pDropMoney,float Speed) {
		super(pX, pY, width, height, pTiledTextureRegion, Tag, Scene);
		initGameObject(pHp, pDropMoney, Speed);
	}

	public GameObject(float pX, float pY,TiledTextureRegion pTiledTextureRegion,String Tag,GameScene Scene,float pHp) {
		super(pX, pY, pTiledTextureRegion, Tag, Scene);
		// mDropMoney already holds its initializer value 10 here, because field initializers run
		// before this constructor body.
		initGameObject(pHp, mDropMoney, 3.0f);
	}
	
	private void initGameObject(float pHp,int pDropMoney,float Speed){
		// get physic and set about physic
		mSpeed = Speed;
		Ran = new Random();
		isDeathing = false;
		this.mDropMoney = pDropMoney;
		mBody = PhysicsFactory.createCircleBody(mScene.mPhysicsWorld, this,BodyDef.BodyType.DynamicBody, MyFixtureDef);
		// Position follows the body but rotation does not, so OnUpdate sets the sprite rotation
		// itself.
		pPhysicsConnector = new PhysicsConnector(this, mBody, true, false);
		mScene.mPhysicsWorld.registerPhysicsConnector(pPhysicsConnector);
		// hp must be set before the bar is built, since the bar takes it as its maximum.
		hp = pHp;
		MyTextureManager mTXM = mScene.mTXM;
		// enemy hp bar
		bar = new HP(
				this.getX(),
				this.getY() - mScene.getFixedHeight(20),
				mScene.getFixedWidth(mTXM.mEnemyBarRedRegion.getWidth()),
				mScene.getFixedHeight(mTXM.mEnemyBarGreenRegion.getHeight()),
				mTXM.mEnemyBarRedRegion.clone(),
				mTXM.mEnemyBarGreenRegion.clone(),
				hp);
		 // The bar's width comes from the red region and its height from the green region.
		 mScene.attachChild(bar);
		// create factory
		mFactory = new RoachFactory((MyGameScene)mScene);
	
	}

	@Override
	protected void OnUpdate(final float sec) {

		if (bar != null) {
			bar.setPosition(this.getX(), this.getY() - mScene.getFixedHeight(20));
		}
		// Deathing is assigned whenever Deathed becomes true, so it is never null here. The return
		// stops any movement code from running after teardown.
		if (Deathed && Deathing.isFinished()) {
			removeself();
			return;
		}
		if (isDeath == 1 && !Deathed) {
			// Death type 2 tumbles and also spawns two new roaches; every other type only tumbles.
			switch(DeathType){
			case 1: Death();break;
			case 2: Death2();break;
			default: Death();break;
			}
			isDeath = 2;
			Deathed = true;
			// The kill count and gold reward apply only on scene level 1, and isDeath 3 never
			// rewards.
			if(mScene.getSceneLv()==1){
			((MyGameScene)mScene).killed++;
			mScene.mUserData.gold += mDropMoney;
			}
		}
		if (isDeath == 3 && !Deathed) {
			gone();
			isDeath = 2;
			Deathed = true;
		}
		/* 移動 */
		if (timecount > 100) // 每100次循環進行一次移動設定
		{
			/* 判定是停止移動還是重新設定下次的移動 */
			if (Ran.nextInt() % 2 == 0) {// 停止移動
				// Stopping does not reset timecount, so the next update rolls again until a move
				// is chosen. nextInt may be negative, but %2 is 0 for every even value, so each
				// roll is about even.
				mBody.setLinearVelocity(0, 0);
			} else { // 重新設定下次的移動 
				x = -0.5f;// 設定朝左移動
				// With speed 3, vx is -1.5 and vy falls between -1 and 1.
				y = Ran.nextFloat() / 3.0f;
				if (Ran.nextInt() % 2 == 0)
					y = -y; // 隨機決定Y軸運動分量的方向
				/* 為了產生線性的位移 */
				final Vector2 velocity = Vector2Pool.obtain(x * mSpeed,
						y * mSpeed);
				mBody.setLinearVelocity(velocity);
				Vector2Pool.recycle(velocity);
				/* 取得弧度 */
				float rotationInRad = (float) Math.atan2(x, -y);
				// atan2(x, -y) with x at -0.5 and y at 0 gives -π/2, so a straight leftward move
				// turns both body and sprite to -90 degrees.
				mBody.setTransform(mBody.getWorldCenter(), rotationInRad);
				this.setRotation(MathUtils.radToDeg(rotationInRad));
				newRotate = rotationInRad;
				timecount = 0;
			}
		} else {
			timecount++;
		}
		/* 技能debuff效果 */
		if (hasSkillEffect && !skillDisplaying) {
			skillDisplaying = true;
			// The fire is sized to a third of its texture, scaled to the screen, and placed on the
			// top edge of this sprite near its horizontal centre.
			smallFire = new Sprite(getWidth() / 2 - mScene.getFixedWidth(skillEffectTexture.getWidth()/3) / 3, 0, 
					mScene.getFixedWidth(skillEffectTexture.getWidth()/3), mScene.getFixedHeight(skillEffectTexture.getHeight()/3),
					skillEffectTexture.clone());
			// There are two phases of skillEffectDuration each: width goes from 1 to 1.5 while
			// height goes from 1.5 to 1, then the reverse. The whole effect lasts twice the
			// duration.
			smallFireAnimate = new SequenceEntityModifier(
					new ScaleModifier(skillEffectDuration,1, 1.5f, 1.5f, 1f),
					new ScaleModifier(skillEffectDuration,1.5f, 1f, 1f, 1.5f));
			smallFireAnimate.setRemoveWhenFinished(true);
			smallFire.setScaleCenterY(smallFire.getHeight()); // 設定技能效果圖片物件Y軸的縮放中心
			smallFire.registerEntityModifier(smallFireAnimate);
			smallFire.setRotation(90);
			this.attachChild(smallFire);
		}
		// detachChildren removes every child, not only the fire. Calling setSkillEffect while an
		// effect is showing only updates the texture and duration for the next effect.
		if (hasSkillEffect && smallFireAnimate.isFinished()) {
			this.detachChildren();
			skillDisplaying = false;
			hasSkillEffect = false;
		}
	}

	private void Death2() {

		this.detachChildren();
		skillDisplaying = false;
		hasSkillEffect = false;
		isDeathing = true;
		Random ran = new Random(System.nanoTime());
		int degree = ran.nextInt(3600) - 1800;
		float sec = ran.nextFloat() + 0.5f;
		float toX = ran.nextInt(200) - 100;
		float toY = ran.nextInt(200) - 100;

		Deathing = new ParallelEntityModifier(new MoveModifier(sec, getX(),
				getX() + toX, getY(), getY() + toY), new RotationModifier(sec,
				0, degree));
		Deathing.setRemoveWhenFinished(true);
		this.registerEntityModifier(Deathing);
		// spawn two new roaches
		mFactory.AddRoach(this.getX(), this.getY(), 3, hp, 5);
		mFactory.AddRoach(this.getX(), this.getY(), 3, hp, 5);
	}
	
	private void gone() {
		isDeathing = true;

		// Slides 50 units left while shrinking to nothing over 0.5 s.
		Deathing = new ParallelEntityModifier(new MoveModifier(0.5f,
				getX(), getX()-50, getY(), getY()), new ScaleModifier(0.5f, 1,
				0));
		Deathing.setRemoveWhenFinished(true);
		this.registerEntityModifier(Deathing);
	}

	private void Death() {
		this.detachChildren();
		skillDisplaying = false;
		hasSkillEffect = false;
		isDeathing = true;
		Random ran = new Random(System.nanoTime());
		// A fresh generator seeded from nanoTime gives a rotation of -1800 to 1799 degrees, a
		// duration of 0.5 to 1.5 s and a move offset of -100 to 99 on each axis.
		int degree = ran.nextInt(3600) - 1800;
		float sec = ran.nextFloat() + 0.5f;
		float toX = ran.nextInt(200) - 100;
		float toY = ran.nextInt(200) - 100;

		Deathing = new ParallelEntityModifier(new MoveModifier(sec, getX(),
				getX() + toX, getY(), getY() + toY), new RotationModifier(sec,
				0, degree));
		Deathing.setRemoveWhenFinished(true);
		this.registerEntityModifier(Deathing);
	}

	public void removeself() {
		if (bar != null) {
			bar.detachSelf();
		}
		// These steps undo what initGameObject and the scene registered. After them the body is
		// destroyed, so no further body calls may follow.
		mScene.mGameObjects.remove(this); 
		/* 將物體本身與物體的physic從此場景中移除 */
		mScene.mPhysicsWorld.destroyBody(mBody);
		mScene.mPhysicsWorld.unregisterPhysicsConnector(pPhysicsConnector);
		mScene.unregisterUpdateHandler(selfupdate);
		mScene.unregisterTouchArea(this);
		mScene.detachChild(this);
	}

	float hp;
	HP bar;

	public float getHP() {
		return this.hp;
	}

	public void applyDmg(float pHP) {
		// hp may go below zero, and nothing here sets isDeath, so the caller must trigger the
		// death.
		this.hp = this.hp - pHP;
		if (bar != null)
			bar.UpDateHP(pHP);
	}

	public void setBar(HP bar) {
		this.bar = bar;
	}
	public void setSkillEffect(TextureRegion skillRegoin,float duration) {
		this.skillEffectTexture = skillRegoin;
		this.skillEffectDuration = duration;
		this.hasSkillEffect = true;
	}

	public void setBodyMass(final float mMass) {
		MassData massData = mBody.getMassData();
		massData.mass = mMass; 
		mBody.setMassData(massData);
	}
	
	public void setDeathType(final int type){
		DeathType = type;
	}

	/**
	 * A two-sprite bar with green drawn over red, where the green width shrinks linearly with
	 * damage. Its own pX and pY are not applied, because OnUpdate positions it every frame.
	 */
	class HP extends Entity {
		Sprite red, green;
		float mCurrentHP, mMaxHP, mOneHP,mWidth;
		
		public HP(float pX, float pY, float pWidth, float pHeight,
				TextureRegion pRedRegion, TextureRegion pGreenRegion,
				float pMaxHP) {
			red = new Sprite(0, 0, pWidth, pHeight, pRedRegion);
			green = new Sprite(0, 0, pWidth, pHeight, pGreenRegion);

			this.attachChild(red);
			this.attachChild(green);

			this.mMaxHP = pMaxHP;
			// Pixels per hp point: width 60 and max hp 10 give 6, so 3 damage cuts the green to
			// 42.
			this.mOneHP = pWidth / mMaxHP;
			this.mWidth = pWidth;
		}

		public void UpDateHP(float damage) {
			green.setWidth(mWidth -= mOneHP * damage);
		}
	}

}
