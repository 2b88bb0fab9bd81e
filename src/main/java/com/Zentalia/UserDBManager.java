/*
 * Stores progress in a private SharedPreferences file named after the given id. saveState writes
 * score, gold, wave and two levels in one commit, and sound is saved on its own. Every loader
 * returns -1 for a key that was never saved.
 */
package com.Zentalia;

import android.content.Context;
import android.content.SharedPreferences;

public class UserDBManager {
	//User Data
    private SharedPreferences mDB;
	private SharedPreferences.Editor mDBEditor;
	private final static String SCORE = "score";
	private final static String GOLD = "gold";
	private final static String WAVE = "wave";
	
	private final static String SOUND = "sound";
	
	//Upgrade
	private final static String SLIPPERLV = "SlipperLv";
	private final static String BURNLV = "BurnLv";
    
	/**
	 * Static, so each new instance overwrites it; it is read only in the constructor.
	 */
	private static String DB_NAME;
	
	public UserDBManager(Context context, int pID)
	{
		DB_NAME = String.valueOf(pID);
		mDB = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
		// One editor is kept for the instance's lifetime and reused by every save.
		mDBEditor = mDB.edit();
	}
	public boolean saveState(int pScore, int pGold, int pWave, int pSlipperLv, int pBurnLv)
	{
		mDBEditor.putInt(SCORE, pScore);
		mDBEditor.putInt(GOLD, pGold);
		mDBEditor.putInt(WAVE, pWave);
		mDBEditor.putInt(SLIPPERLV, pSlipperLv);
		mDBEditor.putInt(BURNLV, pBurnLv);
		// commit writes synchronously and returns whether the write succeeded.
		return mDBEditor.commit();
	}
	public boolean saveSound(int pSound)
	{
		mDBEditor.putInt(SOUND, pSound);
		return mDBEditor.commit();
	}
	
	public int loadSound()
	{
		return mDB.getInt(SOUND, -1);
	}
	
	public int loadScore()
	{
		return mDB.getInt(SCORE, -1);
	}
	
	public int loadGold()
	{
		return mDB.getInt(GOLD, -1);
	}
	public int loadWave()
	{
		return mDB.getInt(WAVE, -1);
	}
	public int loadSlipperLv()
	{
		return mDB.getInt(SLIPPERLV, -1);
	}
	public int loadBurnLv()
	{
		return mDB.getInt(BURNLV, -1);
	}
	
}
