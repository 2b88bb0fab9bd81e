/*
 * Basic tap attack behind a hidden button. When isReady is set, setAction throws a slipper sprite
 * from the bottom centre of the camera to the touch point, then starts the 0.3 s cooldown. The
 * throw modifier spins, shrinks and moves the slipper. On landing it damages every object the
 * slipper overlaps and registers a scene update handler that fades the slipper out and removes it.
 * Damage and three upgrade levels in mUserData go through the same 0, 1, 2 keyed methods as the
 * other skills.
 */
package com.Zentalia.Skills;

import com.Zentalia.GameScene;
import com.Zentalia.MySkill;

import java.util.Random;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class NormalAttack extends MySkill {

	private final static float NA_DMG = 5.0f;
	private final static float NA_CAP = 20.0f;
	private final static float NA_REGEN = 2.0f;
	float time = 0.0f;
	public NormalAttack(float posX, float posY, float width, float height,
			TiledTextureRegion button, String tag, GameScene pContext) {
		super(posX, posY, width, height, button, tag, pContext);
		// The skill stays hidden and is triggered through setAction rather than by touching it.
		this.setVisible(false);
	}

	@Override
	public void setAction(float x, float y) {

		// Throws are ignored while isReady is false; a throw clears it and starts the cooldown.
		if (isReady) {
			SlipperThrow(x, y);
			isReady = false;
			this.onCoolDown(getCD());
		}

	}

	/**
	 * No per-frame work; damage is dealt when the throw lands.
	 */
	@Override
	protected void OnUpdate(float pSecondsElapsed) {
	}

	private void SlipperThrow(float x, float y) {
		final Random r = new Random(System.nanoTime());
		// nextInt(720) + 360 gives a spin of 360 to 1079 degrees, always at least one full turn.
		final int degree = r.nextInt((1080 - 360)) + 360;
		// The throw starts at the middle of the bottom edge of the camera view.
		final float fromX = mScene.getZoomCamera().getWidthRaw() / 2;
		final float fromY = mScene.getZoomCamera().getHeightRaw();

		// Flight time is the distance divided by 1000, so a target 600 units away lands after 0.6
		// s. The target is offset by half this skill's size, matching the move end point below.
		final float time = (float) (Math.sqrt((fromX - x - getWidth() / 2)
				* (fromX - x - getWidth() / 2) + (fromY - y - getHeight() / 2)
				* (fromY - y - getHeight() / 2)) / 1000);
		final Sprite slipper = new Sprite(fromX, fromY,
				mScene.getFixedWidth(mTXM.mMarkRegion.getWidth()),
				mScene.getFixedHeight(mTXM.mMarkRegion.getHeight()),
				mTXM.mMarkRegion.clone());
		// Move, scale from 3.5 down to 1 and spin all run for the same time, so they finish
		// together on landing.
		IEntityModifier mThrow = new ParallelEntityModifier(new MoveModifier(
				time, fromX, x - getWidth() / 2, fromY, y - getHeight() / 2),

		new ScaleModifier(time, 3.5f, 1),
				new RotationModifier(time, 0, degree)) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				mSDM.slipper.play();
				// Every overlapping object is hit once, and any at zero HP is marked dead.
				for (int i = 0; i < mScene.getObjects().size(); i++) {
					if (slipper.collidesWith(mScene.getObjects()
							.get(i))) {
						mScene.getObjects().get(i)
								.applyDmg(getDmg());
						if (mScene.getObjects().get(i).getHP() <= 0)
							mScene.getObjects().get(i).isDeath = 1;
					}
				}
				// fade the slipper out, then remove it
				mScene.registerUpdateHandler(new IUpdateHandler() {
					float fade = 1.0f;
					boolean isDead = false;
					IUpdateHandler u = this;

					@Override
					public void reset() {
					}

					@Override
					public void onUpdate(float pSecondsElapsed) {
						// Fade drops 0.02 per update regardless of elapsed time, so the slipper
						// dims its alpha and colour over about 50 updates.
						if (fade >= 0.f) {
							slipper.setAlpha((fade -= 0.02f));
							slipper.setColor(fade, fade, fade);
						} else {
							isDead = true;
						}
						// Once faded, the sprite is detached and the handler removes itself
						// through u.
						if (isDead) {
							slipper.detachSelf();
							mScene.unregisterUpdateHandler(u);
						}
					}
				});
			}
		};
		// Drops the throw modifier from the slipper once it finishes.
		mThrow.setRemoveWhenFinished(true);

		mScene.attachChild(slipper);
		slipper.registerEntityModifier(mThrow);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
	// Returning false leaves touches on this area unconsumed.
	return false;
	}

	@Override
	public float getCD() {
		return 0.3f;
	}

	@Override
	public float getDmg() {
		// 5 plus 2 per AttackLv: AttackLv 3 gives 11.
		return NA_DMG + mUserData.AttackLv * 2;
	}

	@Override
	public String getSkillName() {
		return "Slipper Throw";
	}

	@Override
	public String getDescription() {
		return "Normal Slipper \nthrow";
	}

	@Override
	public void ProLvUP(int s) {
		// Key 0 raises AttackLv, 1 AttackStaLv and 2 AttackRegenLv; other keys change nothing.
		switch (s) {
		case 0:
			mUserData.AttackLv++;
			break;
		case 1:
			mUserData.AttackStaLv++;
			break;
		case 2:
			mUserData.AttackRegenLv++;
			break;
		}
	}

	@Override
	public int getProLv(int s) {
		int myLv = 0;
		switch (s) {
		case 0:
			myLv = mUserData.AttackLv;
			break;
		case 1:
			myLv = mUserData.AttackStaLv;
			break;
		case 2:
			myLv = mUserData.AttackRegenLv;
			break;
		}
		return myLv;
	}

	@Override
	public String getProName(int s) {
		String name = "";
		switch (s) {
		case 0:
			name = "Spray ";
			break;
		case 1:
			name = "Spray Capacity";
			break;
		case 2:
			name = "Spray Regen";
			break;
		}
		return name;
	}

	@Override
	public String getProDescription(int s) {
		String Des = "";
		switch (s) {
		case 0:
			Des = "CURRENT: " + String.valueOf(((int)getDmg()));
			break;
		case 1:
			Des = "INCREASE SPRAY\nCAPACITY";
			break;
		case 2:
			Des = "INCREASE SPRAY\nREGENERATION SPEED";
			break;
		}
		return Des;
	}

	@Override
	public float getProCost(int s) {
		float cost = 0;
		// Cost of the next level: raising AttackRegenLv from 1 costs 2400 * 2 = 4800.
		switch (s) {
		case 0:
			cost = 800 * (mUserData.AttackLv + 1);
			break;
		case 1:
			cost = 1200 * (mUserData.AttackStaLv + 1);
			break;
		case 2:
			cost = 2400 * (mUserData.AttackRegenLv + 1);
			break;
		}
		return cost;
	}

}
