/*
 * Throws a grid of slipper sprites from the camera's horizontal centre toward a tapped point, then
 * lands damage on each update and fades them out. SlipperThrow fills the slipper and mThrow arrays
 * with one moving, shrinking, spinning sprite per cell, and OnUpdate relies on those arrays being
 * filled before it runs. Once mthrough is set and a cell's throw modifier has finished, that
 * slipper rolls damage once and applies it to every scene object it overlaps, then fades until it
 * is marked dead. When every cell is dead, all sprites, the skill itself and its update handler
 * are removed, while the remaining methods report damage, cooldown and the three upgrade tracks
 * kept in mUserData.
 */
package com.Zentalia.Skills;

import android.util.Log;

import com.Zentalia.GameScene;
import com.Zentalia.MySkill;

import java.util.Random;

import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Slipper extends MySkill{
	boolean isDead = false;
	
	private static final float Slipper_DMG = 9.0f;
	private static final int Init_Slipper = 4;
	private static final float Slipper_Crit = 20.0f;
	private static final int cost = 15;
	
	boolean[][] isOnehit;
	Sprite[][] slipper;
	IEntityModifier[][] mThrow;
	float[][] fade;
	IEntityModifier[][] mShadowThrow;
	boolean[][] slipperDead;
	AnimatedSprite critEffect[][];
	
	public Slipper(float pX, float pY, float width, float height, TiledTextureRegion pTiledTextureRegion, String pTag, GameScene scene) {
		super(pX, pY, width, height,pTiledTextureRegion , pTag, scene);
		init();
	}
	
	public Slipper(float pX, float pY, TiledTextureRegion pTiledTextureRegion, String pTag, GameScene scene){
		super(pX, pY, pTiledTextureRegion, pTag, scene);
		init();
	}
	
	private void init(){
		// The grid is SlipperMultiLv+1 rows by SlipperMultiLv+5 columns, and every loop below
		// covers exactly that range by using <=; for example, SlipperMultiLv 1 gives 2 by 6,
		// twelve slippers.
		slipper = new Sprite[mUserData.SlipperMultiLv+1][mUserData.SlipperMultiLv+1+Init_Slipper];
		critEffect=new AnimatedSprite[mUserData.SlipperMultiLv+1][mUserData.SlipperMultiLv+1+Init_Slipper];
		mThrow = new IEntityModifier[mUserData.SlipperMultiLv+1][mUserData.SlipperMultiLv+1+Init_Slipper];
		fade = new float[mUserData.SlipperMultiLv+1][mUserData.SlipperMultiLv+1+Init_Slipper];
		isOnehit = new boolean[mUserData.SlipperMultiLv+1][mUserData.SlipperMultiLv+1+Init_Slipper];
		slipperDead = new boolean[mUserData.SlipperMultiLv+1][mUserData.SlipperMultiLv+1+Init_Slipper];
		
		// Each cell starts fully opaque and has neither hit nor died; critEffect stays null until
		// a critical lands there.
		for (int k=0;k<=mUserData.SlipperMultiLv;k++){
			for (int j=0;j<=mUserData.SlipperMultiLv+Init_Slipper;j++){
				fade[k][j]=1f;
				isOnehit[k][j]= false;
				slipperDead[k][j] = false;
			}
		}	
	}
	
	@Override
	protected void setAction(float toX, float toY){
		SlipperThrow(toX,toY);
	}
	
	@Override
	protected void OnUpdate(float pSecondsElapsed){
		for (int k=0;k<=mUserData.SlipperMultiLv;k++){
			for (int j=0;j<=mUserData.SlipperMultiLv+Init_Slipper;j++){
				// The hit happens only after the cell's throw modifier has finished, so damage is
				// dealt on landing.
				if (mthrough && mThrow[k][j].isFinished()){
					selfReference.setVisible(false);
					// isOnehit keeps each slipper to one roll and one round of damage, however
					// many updates follow.
					if (!isOnehit[k][j]){
						mSDM.slipper.play();		
						float dmg=dealDmg();
						// A critical is recognised by the roll being exactly twice the base
						// damage, which is the value dealDmg returns on a crit.
						if(dmg==getDmg()*2.0f){
							// The crit marker uses tile 1 of the slipper region and is placed
							// where the slipper landed.
							critEffect[k][j]=new AnimatedSprite(slipper[k][j].getX(),slipper[k][j].getY(), mScene.getFixedWidth(mTXM.mSlipperRegion.getTileWidth()),
									mScene.getFixedHeight(mTXM.mSlipperRegion.getTileHeight()), mTXM.mSlipperRegion.clone());
							critEffect[k][j].setCurrentTileIndex (1);
							mScene.attachChild(critEffect[k][j]);
						}
						// The same roll hits every object the sprite overlaps, so one slipper can
						// damage several targets.
						for (int i=0;i<mScene.getObjects().size();i++){		// Check for collision
							if (slipper[k][j].collidesWith(mScene.getObjects().get(i))){
								mScene.getObjects().get(i).applyDmg(dmg);
								if (mScene.getObjects().get(i).getHP()<=0.0f)
									mScene.getObjects().get(i).isDeath=1;
							}
						}
						isOnehit[k][j] = true;
					}
					// Fade drops by 0.02 per update from 1, so after roughly fifty updates it goes
					// below zero and the else branch marks the cell dead; the crit marker fades in
					// step.
					if (!slipperDead[k][j] && fade[k][j]>=0.0f){
						fade[k][j]-=0.02f;
						slipper[k][j].setAlpha(fade[k][j]);
						slipper[k][j].setColor(fade[k][j], fade[k][j], fade[k][j]);
						if(critEffect[k][j]!=null){
							critEffect[k][j].setAlpha(fade[k][j]);
							critEffect[k][j].setColor(fade[k][j], fade[k][j], fade[k][j]);
						}
							
					}
					else slipperDead[k][j]=true;
					
				}
			}
		}
		// Any cell still alive ends the update here, so cleanup runs only once every cell is dead.
		for (int k=0;k<=mUserData.SlipperMultiLv;k++){
			for (int j=0;j<=mUserData.SlipperMultiLv+Init_Slipper;j++){
				if (!slipperDead[k][j])
					return;
			}
		}
		isDead = true;
		if (isDead){
			for (int k=0;k<=mUserData.SlipperMultiLv;k++){
				for (int j=0;j<=mUserData.SlipperMultiLv+Init_Slipper;j++){
					// Every slipper and crit marker is removed, then the skill itself, and
					// selfupdate is unregistered from the scene.
					slipper[k][j].detachSelf();
					if (critEffect[k][j]!=null)
						critEffect[k][j].detachSelf();		
				}
			}
			selfReference.detachSelf();
			mScene.unregisterUpdateHandler(selfupdate);
			return;
		}
	}
	
	private void SlipperThrow(float toX, float toY){
		for (int k=0;k<=mUserData.SlipperMultiLv;k++){
			for (int j=0;j<=mUserData.SlipperMultiLv+Init_Slipper;j++){	
				Random ran = new Random(System.nanoTime());
				// Each slipper spins between 360 and 1079 degrees.
				int degree = ran.nextInt(720)+360;
				float fromX = mScene.getZoomCamera().getWidthRaw()/2 - k * 0;
				// Each row k starts 500 units further along y, so later rows travel farther and
				// land later.
				float fromY = mScene.getZoomCamera().getHeightRaw()+ k * 500;
				// The target is jittered: nextInt gives 0 to SlipperMultiLv*20+149, shifted by
				// -75-SlipperMultiLv*20, so with SlipperMultiLv 0 the landing x runs from toX-75
				// to toX+74.
				float newToX = ran.nextInt(mUserData.SlipperMultiLv*20+150) + toX - 75-mUserData.SlipperMultiLv*20;
				float newToY = ran.nextInt(mUserData.SlipperMultiLv*20+150) + toY - 75-mUserData.SlipperMultiLv*20;
				// Duration is the straight-line distance from the start to the sprite's top-left
				// target divided by 1000, so every slipper moves at 1000 units per second; a
				// 1500-unit throw takes 1.5 s.
				float time = (float) (Math.sqrt((fromX-newToX+getWidth()/2)*(fromX-newToX+getWidth()/2)+(fromY-newToY+getHeight()/2)*(fromY-newToY+getHeight()/2))/1000);
				// Moving, shrinking from 3.5x to normal size and spinning all run together over
				// the same time.
				mThrow[k][j] = new ParallelEntityModifier(new MoveModifier(time,fromX,newToX-getWidth()/2,fromY,newToY-getHeight()/2),
														  new ScaleModifier(time, 3.5f, 1f),
														  new RotationModifier(time, 0, degree));
				mThrow[k][j].setRemoveWhenFinished(true);
				slipper[k][j] = new Sprite(getX(), getY(), mScene.getFixedWidth(mTXM.mMarkRegion.getWidth()), mScene.getFixedHeight(mTXM.mMarkRegion.getHeight()), mTXM.mMarkRegion.clone());
				// Slippers go on the camera HUD, while crit markers are attached to the scene.
				mScene.getZoomCamera().getHUD().attachChild(slipper[k][j]);
				slipper[k][j].registerEntityModifier(mThrow[k][j]);			
			}
		}
	}
	
	private float dealDmg(){
		Random r = new Random(System.nanoTime());
		// The chance is 2 per crit level plus 20 once any level is bought; level 3 gives 26.
		float crit = mUserData.SlipperCritLv*2+(mUserData.SlipperCritLv>0?Slipper_Crit:0);
		Log.i("Critical Chance", String.valueOf(crit));
        // The roll is 1 to 99 inclusive, so at chance 26 any roll from 1 to 26 doubles the damage.
        int percent = r.nextInt(99) + 1;
        if (percent <= crit)
            return getDmg()*2.0f;
        else
            return getDmg();
    }
	
	@Override
	public String getSkillName(){
		return "Slipper Rain";
	}
	
	@Override
	public String getDescription(){
		return "Area Slipper throw";
	}
	
	@Override
	public float getDmg(){
		// Damage is a base of 9 plus 5 per level; level 2 deals 19.
		return Slipper_DMG+mUserData.SlipperLv*5.0f;
	}
	
	@Override
	public float getCD(){
		return 5.0f;
	}
	
	@Override
	public void ProLvUP(int s){
		// Index 0 raises damage, 1 raises crit and 2 raises multi; any other value changes
		// nothing.
		switch(s){
		case 0: mUserData.SlipperLv++; break;
		case 1: mUserData.SlipperCritLv++; break;
		case 2: mUserData.SlipperMultiLv++; break;
		}
	}
	
	@Override
	public int getProLv(int s){
		int i=0;
		switch(s){
		case 0: i=mUserData.SlipperLv; break;
		case 1: i=mUserData.SlipperCritLv; break;
		case 2: i=mUserData.SlipperMultiLv; break;
		}
		return i;
	}
	
	@Override
	public float getProCost(int s){
		float f =0;
		switch(s){
		// Cost rises linearly with the next level; raising damage from level 2 costs 3000.
		case 0: f=(mUserData.SlipperLv+1)*1000; break;
		case 1: f=(mUserData.SlipperCritLv+1)*5000; break;
		case 2: f=(mUserData.SlipperMultiLv+1)*10000; break;
		}
		return f;
	}
	
	@Override
	public String getProName(int s){
		String str="";
		switch(s){
		case 0: str="Slipper"; break;
		case 1: str="Critical Slipper"; break;
		case 2: str="Multi-Slipper"; break;
		}
		return str;
	}
	
	@Override
	public String getProDescription(int s){
		String str="";
		switch(s){
		// Shows the current damage truncated to a whole number.
		case 0: str="CURRENT: "+String.valueOf((int)getDmg()); break;
		case 1: str="INCREASE SLIPPER \nCRITICAL CHANCE"; break;
		case 2: str="SHOOT MULTIPLE \nSLIPPERS"; break;
		}
		return str;
	}




	
}
