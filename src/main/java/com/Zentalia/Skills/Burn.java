/*
 * Fire skill. When used, it plays a sound and places a central flame centred on the touch point.
 * For each area level it adds four more flames that slide out left, right, up and down, and all
 * the flames pulse in a loop. While mthrough is set, OnUpdate damages objects touching any flame
 * about every half second and marks those at zero HP dead. Once the duration runs out it removes
 * the flames and unregisters selfupdate. Damage, duration and area come from three level counters
 * in mUserData, which ProLvUP raises and the getPro methods report, keyed 0, 1 and 2.
 */
package com.Zentalia.Skills;

import com.Zentalia.GameScene;
import com.Zentalia.MySkill;

import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Burn extends MySkill {

	/**
	 * Base damage, also reused in OnUpdate as the base burn duration in seconds.
	 */
	private final static float Burn_DMG = 4f;
	/**
	 * Seconds since the flames started burning, compared against the duration limit in OnUpdate.
	 */
	float burnSec = 0.f;
	/**
	 * Time since the last damage tick; starting at 0.5 lets the first update deal damage at once.
	 */
	float eachBurn = 0.5f;
	/**
	 * Pulse modifier of the central flame; the side flames get clones of it.
	 */
	public IEntityModifier BurnAnimate;

	public Burn(float posX, float posY, float width, float height,
			TiledTextureRegion button, String tag, GameScene pContext) {
		super(posX, posY, width, height, button, tag, pContext);

	}

	Sprite fire;
	Sprite[] fireArea;

	@Override
	protected void setAction(float x, float y) {
		mSDM.burn.play();
		selfReference.detachSelf();
		// Subtracting half the scaled size centres the flame on (x, y).
		fire = new Sprite(x
				- mScene.getFixedWidth(mTXM.mBurnEffectRegion.getWidth()) / 2f,
				y
						- mScene.getFixedHeight(mTXM.mBurnEffectRegion
								.getHeight()) / 2f,
				mScene.getFixedWidth(mTXM.mBurnEffectRegion.getWidth()),
				mScene.getFixedHeight(mTXM.mBurnEffectRegion.getHeight()),
				mTXM.mBurnEffectRegion.clone());

		// Each half-second step swaps the width and height scale between 1 and 1.5, so the flame
		// alternates wide-short and narrow-tall, repeating forever.
		BurnAnimate = new LoopEntityModifier(new SequenceEntityModifier(
				new ScaleModifier(0.5f, 1.0f, 1.5f, 1.5f, 1.0f),
				new ScaleModifier(0.5f, 1.5f, 1.0f, 1.0f, 1.5f)));
		// Scaling about the bottom edge keeps the flame's base fixed while it stretches.
		fire.setScaleCenterY(fire.getHeight());
		fire.registerEntityModifier(BurnAnimate);
		mScene.attachChild(fire);

		// each level adds four flames, spreading left, right, up and down
		fireArea = new Sprite[mUserData.BurnAreaLv * 4];
		// i advances by four flames per ring while u counts rings from 1. With BurnAreaLv 2 the
		// array holds 8 flames, and ring u=2 ends two flame widths or heights from the centre.
		for (int i = 0, u = 1; i < mUserData.BurnAreaLv * 4; i += 4, u++) {

			// All four flames of a ring start on the central flame and are pushed outward by the
			// move modifiers below.
			fireArea[i] = new Sprite(
					x
							- mScene.getFixedWidth(mTXM.mBurnEffectRegion
									.getWidth()) / 2f,
					y
							- mScene.getFixedHeight(mTXM.mBurnEffectRegion
									.getHeight()) / 2f,
					mScene.getFixedWidth(mTXM.mBurnEffectRegion.getWidth()),
					mScene.getFixedHeight(mTXM.mBurnEffectRegion.getHeight()),
					mTXM.mBurnEffectRegion.clone());
			fireArea[i + 1] = new Sprite(
					x
							- mScene.getFixedWidth(mTXM.mBurnEffectRegion
									.getWidth()) / 2f,
					y
							- mScene.getFixedHeight(mTXM.mBurnEffectRegion
									.getHeight()) / 2f,
					mScene.getFixedWidth(mTXM.mBurnEffectRegion.getWidth()),
					mScene.getFixedHeight(mTXM.mBurnEffectRegion.getHeight()),
					mTXM.mBurnEffectRegion.clone());
			fireArea[i + 2] = new Sprite(
					x
							- mScene.getFixedWidth(mTXM.mBurnEffectRegion
									.getWidth()) / 2f,
					y
							- mScene.getFixedHeight(mTXM.mBurnEffectRegion
									.getHeight()) / 2f,
					mScene.getFixedWidth(mTXM.mBurnEffectRegion.getWidth()),
					mScene.getFixedHeight(mTXM.mBurnEffectRegion.getHeight()),
					mTXM.mBurnEffectRegion.clone());
			fireArea[i + 3] = new Sprite(
					x
							- mScene.getFixedWidth(mTXM.mBurnEffectRegion
									.getWidth()) / 2f,
					y
							- mScene.getFixedHeight(mTXM.mBurnEffectRegion
									.getHeight()) / 2f,
					mScene.getFixedWidth(mTXM.mBurnEffectRegion.getWidth()),
					mScene.getFixedHeight(mTXM.mBurnEffectRegion.getHeight()),
					mTXM.mBurnEffectRegion.clone());
			// Each move takes 0.2 s and uses the central flame's position and size as its
			// reference, so the ring distance is u times that size.
			IEntityModifier MoveLeft = new MoveModifier(0.2f, fire.getX(),
					fire.getX() - fire.getWidth() * u, fire.getY(),
					fire.getY());
			fireArea[i].registerEntityModifier(MoveLeft);
			IEntityModifier MoveRight = new MoveModifier(0.2f, fire.getX(),
					fire.getX() + fire.getWidth() * u, fire.getY(), fire.getY());
			fireArea[i + 1].registerEntityModifier(MoveRight);
			IEntityModifier MoveUp = new MoveModifier(0.2f, fire.getX(),
					fire.getX(), fire.getY(),
					fire.getY() - fire.getHeight() * u);
			fireArea[i + 2].registerEntityModifier(MoveUp);
			IEntityModifier MoveDown = new MoveModifier(0.2f, fire.getX(),
					fire.getX(), fire.getY(),
					fire.getY() + fire.getHeight() * u);
			fireArea[i + 3].registerEntityModifier(MoveDown);
			// Finished moves are dropped so only the pulse keeps running on each flame.
			MoveLeft.setRemoveWhenFinished(true);
			MoveRight.setRemoveWhenFinished(true);
			MoveUp.setRemoveWhenFinished(true);
			MoveDown.setRemoveWhenFinished(true);

			fireArea[i].setScaleCenterY(fireArea[i].getHeight());
			// Each flame gets its own clone so every sprite runs its pulse with its own state.
			fireArea[i].registerEntityModifier(BurnAnimate.clone());

			fireArea[i + 1].setScaleCenterY(fireArea[i + 1].getHeight());
			fireArea[i + 1].registerEntityModifier(BurnAnimate.clone());

			fireArea[i + 2].setScaleCenterY(fireArea[i + 2].getHeight());
			fireArea[i + 2].registerEntityModifier(BurnAnimate.clone());

			fireArea[i + 3].setScaleCenterY(fireArea[i + 3].getHeight());
			fireArea[i + 3].registerEntityModifier(BurnAnimate.clone());
			mScene.attachChild(fireArea[i]);
			mScene.attachChild(fireArea[i + 1]);
			mScene.attachChild(fireArea[i + 2]);
			mScene.attachChild(fireArea[i + 3]);
		}
	}

	@Override
	protected void OnUpdate(float pSecondsElapsed) {
		// Nothing is damaged or timed until mthrough is set.
		if (mthrough) {
			eachBurn += pSecondsElapsed;
			for (int i = 0; i < mScene.getObjects().size(); i++) {
				// fire
				if (fire.collidesWith(mScene.getObjects()
								.get(i))) {
					if (mScene.getObjects().get(i).isDeath == 0) {
						// Damage lands only on a tick, but the HP check below runs every frame.
						if (eachBurn >= 0.5f) {
							mScene.getObjects().get(i)
									.applyDmg(getDmg());
							// The burn effect is applied only if the object has no skill effect
							// yet.
							if (!mScene.getObjects().get(i).hasSkillEffect) {
								mScene.getObjects().get(i)
										.setSkillEffect(
												mTXM.mBurnEffectRegion, 0.5f);
							}
						}
						if (mScene.getObjects().get(i).getHP() <= 0) {
							mScene.getObjects().get(i).isDeath = 1;
						}
					}
				} else {
					// Each side flame touching the object deals its own hit on a tick.
					for (int j = 0, u = 1; j < fireArea.length; j++, u++) {
						if (fireArea[j].collidesWith(mScene
								.getObjects().get(i))) {
							if (mScene.getObjects().get(i).isDeath == 0) {
								if (eachBurn >= 0.5f) {
									mScene.getObjects().get(i)
											.applyDmg(getDmg());
									if (!mScene.getObjects()
											.get(i).hasSkillEffect) {
										mScene.getObjects().get(
												i).setSkillEffect(
												mTXM.mBurnEffectRegion, 0.5f);
									}
								}
								if (mScene.getObjects().get(i)
										.getHP() <= 0) {
									mScene.getObjects().get(i).isDeath = 1;
								}
							}
						}
					}
				}

			}
			// The reset comes after the whole object loop, so every object touched in this frame
			// shares the same tick.
			if (eachBurn >= 0.5f) {
				eachBurn = 0.f;
			}
			burnSec += pSecondsElapsed;

			// The duration is 4 s plus 1 s per BurnDurLv; at level 2 the flames burn for 6 s.
			if (burnSec >= Burn_DMG + 1f * mUserData.BurnDurLv) {
				// Fewer than four entries means BurnAreaLv was 0 and no side flames exist.
				if (fireArea.length > 3) {
					for (int i = 0; i < mUserData.BurnAreaLv * 4; i += 4) {
						fireArea[i].unregisterEntityModifier(BurnAnimate);
						fireArea[i + 1].unregisterEntityModifier(BurnAnimate);
						fireArea[i + 2].unregisterEntityModifier(BurnAnimate);
						fireArea[i + 3].unregisterEntityModifier(BurnAnimate);
						fireArea[i].detachSelf();
						fireArea[i + 1].detachSelf();
						fireArea[i + 2].detachSelf();
						fireArea[i + 3].detachSelf();
					}
				}
				fire.unregisterEntityModifier(BurnAnimate);
				fire.detachSelf();

				// Removing selfupdate from the scene's update handlers is the last cleanup step
				// for this use.
				mScene.unregisterUpdateHandler(selfupdate);
			}

		}
	}

	@Override
	public String getSkillName() {
		return "Roaches Burner";
	}

	@Override
	public String getDescription() {
		return "Burn Bugs with \nfire ";
	}

	@Override
	public float getDmg() {
		// 4 plus 2 per BurnLv: at BurnLv 3 each tick deals 10.
		return Burn_DMG + mUserData.BurnLv * 2f;
	}

	@Override
	public float getCD() {
		return 6f;
	}

	@Override
	public void ProLvUP(int s) {
		// Key 0 raises damage, 1 duration and 2 area; other keys change nothing.
		switch (s) {
		case 0:
			mUserData.BurnLv++;
			break;
		case 1:
			mUserData.BurnDurLv++;
			break;
		case 2:
			mUserData.BurnAreaLv++;
			break;
		}

	}

	@Override
	public int getProLv(int s) {
		// Same keys as ProLvUP; any other key returns 0.
		int myLv = 0;
		switch (s) {
		case 0:
			myLv = mUserData.BurnLv;
			break;
		case 1:
			myLv = mUserData.BurnDurLv;
			break;
		case 2:
			myLv = mUserData.BurnAreaLv;
			break;
		}
		return myLv;
	}

	@Override
	public float getProCost(int s) {
		// Cost grows with the next level: raising BurnAreaLv from 1 costs 10000 * 2 = 20000.
		float cost = 0;
		switch (s) {
		case 0:
			cost = 1000 * (mUserData.BurnLv + 1);
			break;
		case 1:
			cost = 5000 * (mUserData.BurnDurLv + 1);
			break;
		case 2:
			cost = 10000 * (mUserData.BurnAreaLv + 1);
			break;
		}
		return cost;
	}

	@Override
	public String getProName(int s) {
		String name = "";
		switch (s) {
		case 0:
			name = "Burn";
			break;
		case 1:
			name = "Burn Duration";
			break;
		case 2:
			name = "Burn Area";
			break;
		}
		return name;
	}

	@Override
	public String getProDescription(int s) {
		String Des = "";
		switch (s) {
		case 0:
			// Shows the current damage truncated to an int.
			Des = "CURRENT:"
					+ String.valueOf(((int) getDmg()));
			break;
		case 1:
			Des = "INCREASE \nDURATION";
			break;
		case 2:
			Des = "INCREASE AREA";
			break;
		}
		return Des;
	}
}
