/*
 * Loads the game's background music and sound effects from the sounds/ asset folder and gives the
 * scenes mute toggles and pause, resume and stop controls over them. Each music track loops.
 * Muting sets the volume to zero rather than stopping playback, and unmuting restores the single
 * volume value captured when the music was loaded. pauseAllMusic records which track was playing
 * so that resumeMusic can restart it.
 */
package com.Zentalia;

import android.content.Context;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.util.Debug;

public class MySoundManager {
	public Sound	enter;
	public Sound	slipper;
	public Sound	burn;
	public Sound	stamp;
	public Sound	coin;
	
	public Music	BGM_Main;
	public Music	BGM_upgrade;
	public Music	BGM_fight;
	
	public Music[]	mAllMusic;
	public Sound[]	mAllSound;
	
	public boolean isMusicPlay = true;
	public boolean isSoundPlay = true;
	public Music CurrentMusic;
	/**
	 * Read from BGM_Main right after loading and used as the restore level for both music and
	 * sounds when they are unmuted.
	 */
	private float vol;
	public MySoundManager(final Context pContext, final Engine pEngine)
	{
		SoundFactory.setAssetBasePath("sounds/");
		MusicFactory.setAssetBasePath("sounds/");
		try {
			this.BGM_Main = MusicFactory.createMusicFromAsset(pEngine.getMusicManager(), pContext, "main.ogg");
			this.BGM_upgrade = MusicFactory.createMusicFromAsset(pEngine.getMusicManager(), pContext, "upgrade.ogg");
			this.BGM_fight = MusicFactory.createMusicFromAsset(pEngine.getMusicManager(), pContext, "fight.mid");
			mAllMusic=new Music[] {this.BGM_Main,this.BGM_upgrade,this.BGM_fight};
			vol = BGM_Main.getVolume();
			for(int i=0;i<mAllMusic.length;i++){
				mAllMusic[i].setLooping(true);
			}
			this.enter = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "boop.ogg");
			this.slipper = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "slap.ogg");
			this.burn = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "burn2.ogg");
			this.stamp = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "stamp.ogg");
			this.coin = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "coin.ogg");
			mAllSound=new Sound[] {this.enter,this.slipper,this.burn,this.stamp,this.coin};
		} catch (final IOException e) {
			// A failed asset load is only logged; construction continues, and any array not yet
			// assigned by that point stays null.
			Debug.e(e);
		}
	}

	/**
	 * Flips the flag first, so the branch applies the new state: going from playing to muted sets
	 * every track's volume to 0.
	 */
	public void toogleMusic() {
		isMusicPlay=!isMusicPlay;
		if(!isMusicPlay){
			for(int i=0;i<mAllMusic.length;i++){
				mAllMusic[i].setVolume(0);
			}
		}
		else{
			for(int i=0;i<mAllMusic.length;i++){
				mAllMusic[i].setVolume(vol);
			}
		}
	}
	
	public void toogleSound() {
		isSoundPlay=!isSoundPlay;
		if(!isSoundPlay){
			for(int i=0;i<mAllSound.length;i++){
				mAllSound[i].setVolume(0);
			}
		}
		else{
			for(int i=0;i<mAllSound.length;i++){
				mAllSound[i].setVolume(vol);
			}
		}
	}
	/**
	 * Only tracks that are playing are touched; seeking to 0 before pausing makes the next play()
	 * start from the beginning.
	 */
	public void stopAllMusic(){
		for(int i=0;i<mAllMusic.length;i++){
			if(mAllMusic[i].isPlaying()){
				mAllMusic[i].seekTo(0);
				mAllMusic[i].pause();
			}
		}
	}
	public void pauseAllMusic(){
		for(int i=0;i<mAllMusic.length;i++){
			if(mAllMusic[i].isPlaying()){
				// If several tracks are playing, the last one in array order is the one
				// remembered.
				CurrentMusic=mAllMusic[i];
				mAllMusic[i].pause();
			}
		}
	}
	public void resumeMusic(){
		// If nothing was playing at the last pause, CurrentMusic keeps its earlier value, or stays
		// null if nothing was ever paused.
		if(CurrentMusic!=null){
			CurrentMusic.play();
		}
	}
}
