/*
 * Spawns roach enemies into a MyGameScene. StartWave works out how many roaches a wave has and the
 * percent chances of normal, big and small ones from the day and wave numbers. For each roach it
 * calls AddRoach with a random position just past the right edge of the screen. AddRoach builds a
 * GameObject with type-specific health, gold drop, scale and mass. It then registers the object's
 * update handler, attaches it and adds it to the scene's mGameObjects list. The skin texture can
 * be swapped with setSkin between spawns.
 */
package com.Zentalia;

import android.util.Log;

import java.util.Random;

import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class RoachFactory {
	MyGameScene mTargetScene;
	
	/**
	 * Percent weights out of 100. NormalChance is recomputed in each StartWave as 100 minus the
	 * other two.
	 */
	int BigerChance;
	int SmallerChance;
	int NormalChance;
	
	TiledTextureRegion mSkin;
	Random Ran;
	
	float roachWidth;
	float roachHeight;
	float MaxX;
	float MaxY;
	
	public RoachFactory(MyGameScene targetScene){
		Ran = new Random();
		
		BigerChance = 0;
		SmallerChance = 0;
		NormalChance = 100;
		mTargetScene = targetScene;
		
		mSkin = mTargetScene.mTXM.mRoach01Region;
		
		roachWidth = mTargetScene.getFixedWidth(mSkin.getTileWidth());
		roachHeight = mTargetScene.getFixedHeight(mSkin.getTileHeight());
		// MaxX is the camera width minus one unscaled roach width. Spawns use MaxX plus 0..99, so
		// roaches start at the right edge or up to 99 units past it.
		MaxX = mTargetScene.mZoomCamera.getWidthRaw()-roachWidth;
		// Leaves one fifteenth of the screen height clear at the bottom, plus one roach height, so
		// spawned Y values stay above that band.
		MaxY = mTargetScene.mZoomCamera.getHeightRaw()-roachHeight - (mTargetScene.mZoomCamera.getHeightRaw() / 15);
	}
	/**
	 * Start Adding Roach to the Scene
	 * @param Day : Current Day
	 * @param Wave : Current Wave
	 */
	public void StartWave(int Day,int Wave)
	{
		NormalChance = 100;
		int NumberOfRoach;
		Log.i("Roach Gen", "Wave = " + Wave);
		
		//Easy equation
		if(Day < 3)
			NumberOfRoach = Day * Wave;
		else 
			NumberOfRoach = (Day/3) + Wave + (Day + Wave);
		
		if(NumberOfRoach>20)
		{
			NumberOfRoach = 20;
		}
		
		
		// The 33 cap tests the value stored by the previous call, not the new one. Day 4 gives big
		// 2, small 4 and normal 94.
		if(BigerChance<33)
			BigerChance = Day/2;
		else
			BigerChance = 33;
		if(SmallerChance < 33)
			SmallerChance = Day;
		else
			SmallerChance = 33;
		NormalChance -= (BigerChance + SmallerChance);
		
		// The three ranges add up to exactly 100 and the roll is 0..99, so each iteration spawns
		// exactly one roach. With normal 94 and big 2: rolls 0..94 give normal, 95..96 big and
		// 97..99 small.
		for(int i=0;i<NumberOfRoach;i++)
		{
			int temp;
			// roll in 0..99
			temp = Ran.nextInt(100);
	
			if(temp<=NormalChance)
			{
				Log.i("Roach Gen", "Building Normal Roach");
				// The day number becomes the bonus health. The last argument is speed: 3 for
				// normal, 2 for big, 7 for small.
				AddRoach(MaxX+Ran.nextInt(100),MaxY * Ran.nextFloat(),1,Day,3);//positon random
			}
			else if(temp>NormalChance && temp<=NormalChance + BigerChance)
			{
				Log.i("Roach Gen", "Building Big Roach");
				AddRoach(MaxX+Ran.nextInt(100),MaxY * Ran.nextFloat(),2,Day,2);
			}
			else if(temp>NormalChance + BigerChance && temp <=NormalChance + BigerChance + SmallerChance)
			{
				Log.i("Roach Gen", "Building Small Roach");
				AddRoach(MaxX + Ran.nextInt(100),MaxY * Ran.nextFloat(),3,Day,7);
			}
		}
	}
	
	/**
	 * Adding Roach to the Scene
	 * @param pX : position of X (float)
	 * @param pY : position of Y (float)
	 * @param type : type of roach (int)  1 : normal, 2 : big , 3 : small
	 * @param hp : life of roach (float)
	 * @param pSpeed : Speed of Roach (float)
	 */
	public void AddRoach(float pX, float pY, int type, float hp, float pSpeed)
	{
		GameObject myRoach;
		float Scale;
		float myHP;
		int DropMoney;
		
		switch(type)
		{
		case 1:
		{
			Scale =1;
			DropMoney = 8;
		
			myHP = GameObjectStatus.Roach01 + hp;
			
			// Created at the unscaled tile size. The type's scale is applied afterwards, anchored
			// at the top-left corner.
			myRoach = new GameObject(	pX,
										pY,
										mTargetScene.getFixedWidth(mSkin.getTileWidth()),
										mTargetScene.getFixedHeight(mSkin.getTileHeight()),
										mSkin.clone(),
										"Player",
										mTargetScene,
										myHP,
										DropMoney,
										pSpeed
					)
					{
						@Override
						public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
						{		
							// Consumes touches on the roach and does nothing else.
							return true;
						}
					};					
			myRoach.animate(100);
			myRoach.setScaleCenter(0, 0);
			myRoach.setScale(Scale);
			// Rotation turns around the middle of the scaled sprite rather than its top-left scale
			// anchor.
			myRoach.setRotationCenter(myRoach.getWidthScaled() / 2, myRoach.getHeightScaled() / 2);
			
			
			mTargetScene.registerUpdateHandler(myRoach.selfupdate);
			mTargetScene.attachChild(myRoach);
			mTargetScene.mGameObjects.add(myRoach);
			break;
		}
		case 2:
		{
			Scale = 2;
			DropMoney = 40;
			
			// Three and a half times the normal health for the same day, on a sprite drawn at
			// twice the size.
			myHP = (GameObjectStatus.Roach01+hp)*3.5f;
		
			myRoach = new GameObject(	pX,
										pY,
										mTargetScene.getFixedWidth(mSkin.getTileWidth()),
										mTargetScene.getFixedHeight(mSkin.getTileHeight()),
										mSkin.clone(),
										"Player",
										mTargetScene,
										myHP,
										DropMoney,
										pSpeed
					)
					{
						@Override
						public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
						{		
							return true;
						}
					};					
			
			myRoach.setBodyMass(3);

			myRoach.setDeathType(2);
			
			myRoach.animate(100);
			myRoach.setScaleCenter(0, 0);
			myRoach.setScale(Scale);
			myRoach.setRotationCenter(myRoach.getWidthScaled() / 2, myRoach.getHeightScaled() / 2);
			
			mTargetScene.registerUpdateHandler(myRoach.selfupdate);
			mTargetScene.attachChild(myRoach);
			mTargetScene.mGameObjects.add(myRoach);
			break;
		}
		case 3:
		{
			Scale = 0.5f;
			DropMoney = 12;
			
			// Half the normal health, drawn at half size, with a gold drop of 12 instead of 8.
			myHP = (GameObjectStatus.Roach01+hp)/2;
	
			myRoach = new GameObject(	pX,
										pY,
										mTargetScene.getFixedWidth(mSkin.getTileWidth()),
										mTargetScene.getFixedHeight(mSkin.getTileHeight()),
										mSkin.clone(),
										"Player",
										mTargetScene,
										myHP,
										DropMoney,
										pSpeed
					)
					{
						@Override
						public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
						{		
							return true;
						}
					};					
			
			myRoach.setBodyMass(1);
				
			myRoach.animate(100);
			myRoach.setScaleCenter(0, 0);
			myRoach.setScale(Scale);
			myRoach.setRotationCenter(myRoach.getWidthScaled() / 2, myRoach.getHeightScaled() / 2);
			
			// All three steps are needed: the update handler drives the roach, attachChild draws
			// it, and mGameObjects lists it for the scene's other logic.
			mTargetScene.registerUpdateHandler(myRoach.selfupdate);
			mTargetScene.attachChild(myRoach);
			mTargetScene.mGameObjects.add(myRoach);
			break;
		}
		}
		
		
	}
	
	/**
	 * Only affects roaches added afterwards. MaxX, MaxY and the size fields keep the values
	 * measured from the constructor's skin.
	 */
	public void setSkin(TiledTextureRegion paraTiledTextureRegion)
	{
		mSkin = paraTiledTextureRegion;
	}
}
