/*
 * Loads ten raw sound clips into a SoundPool when built, then plays them by resource id.
 * soundPoolMap turns a raw resource id into the pool's sample id, so play only works for ids
 * loaded in loadSounds. After cleanup the pool is null, so any later play throws, and the catch
 * prints the error.
 */
package com.elvovex.app.brasato.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.brasato.byzm.R;

import java.util.HashMap;

public class Sounder {
	private MediaPlayer mediaPlayer;
	private SoundPool soundPool;
	private HashMap<Integer, Integer> soundPoolMap;
	private AudioManager audioManager;
	private Context context;
	private int streamVolume;

	public Sounder(Context context){
		this.context = context;
		// The pool allows at most one stream, so starting a sound can stop the one already
		// playing.
		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 100);
		soundPoolMap = new HashMap<Integer, Integer>();     
		audioManager= (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
		streamVolume= audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		loadSounds();
	}
	public void cleanup(){
		if(mediaPlayer!=null){
			mediaPlayer.stop();
			mediaPlayer.release();
		}
		
		soundPool.release();
		soundPool = null;
		soundPoolMap.clear();
		audioManager.unloadSoundEffects();
	}
	public void loadSounds(){
		// load returns a sample id at once but decodes in the background, so a play made right
		// after construction may be silent.
		soundPoolMap.put(R.raw.m1,soundPool.load(context, R.raw.m1, 1));  
		soundPoolMap.put(R.raw.m2,soundPool.load(context, R.raw.m2, 1));  
		soundPoolMap.put(R.raw.m3,soundPool.load(context, R.raw.m3, 1));  
		soundPoolMap.put(R.raw.m4,soundPool.load(context, R.raw.m4, 1));  
		soundPoolMap.put(R.raw.m5,soundPool.load(context, R.raw.m5, 1));  
		soundPoolMap.put(R.raw.m6,soundPool.load(context, R.raw.m6, 1));  
		soundPoolMap.put(R.raw.scream1,soundPool.load(context, R.raw.scream1, 1));  
		soundPoolMap.put(R.raw.scream2,soundPool.load(context, R.raw.scream2, 1));  
		soundPoolMap.put(R.raw.scream3,soundPool.load(context, R.raw.scream3, 1));  
		soundPoolMap.put(R.raw.scream4,soundPool.load(context, R.raw.scream4, 1));  
	}
	/**
	 * An id not loaded in loadSounds gets null from the map, and unboxing it throws. The catch
	 * below prints that error instead of playing.
	 */
	public void play(int resid){
		try {
			if(isdz)System.out.println("=========="+resid+"-"+streamVolume);
			soundPool.play(soundPoolMap.get(resid), 1, 1, 1, 0, 1f);
		} catch (Exception e) {
			System.out.println("play music error:"+e.toString());
		} 	 
	}  
	public static final int  ONTOUCH  =0x01;  
	public boolean ispaly= true;
	public boolean isbj= true;
	public boolean isdz= true;
}
