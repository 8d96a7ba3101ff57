/*
 * Plays 16 kHz mono 16-bit PCM held in memory through one static AudioTrack, on a thread that runs
 * this object. InitAudioPlay must come first, since it builds the track that run() writes to.
 * PlayData, PlayStream and PlayFile each fill the static AudioData and bufferSize pair and start a
 * thread. run() writes the data in chunks, reports each offset to the listener, then clears bRun
 * and notifies. Stop only clears bRun, and the write loop checks it after every chunk. PlayFile
 * waits on this object's monitor for that notify before loading a new file.
 */
package com.iflytek.util;

import android.app.Activity;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class IflyAudioPlay  implements Runnable{
	public static String         DIR_PCMFILE               =null;
	private static final String TAG = "IflyAudioPlay";

	private static AudioTrack    m_AudioTrack              = null;
	private Activity             m_homeActivity;
	private IflyAudioPlayListener m_Listener               = null;
	
	public static final int      PLAY_OVER                 = 0x130306;
	private static int           mStreamType               = AudioManager.STREAM_MUSIC;
	private static int           mSampleRate               = 16000;
	/**
	 * Placeholder of 8000 bytes; InitAudioPlay overwrites it with the platform's minimum size
	 * times four.
	 */
	private static int           mBuffSize                 = mSampleRate / 2;
	/**
	 * 16000 / 50 = 320 bytes per chunk, which at two bytes per mono sample is 160 samples, or 10
	 * ms of audio.
	 */
	private static int           m_OneSampleBytes          = mSampleRate / 50 ;
	private static byte          AudioData[]               = null;
	private static int           bufferSize                = 0;
	private static boolean       bRun                      = false;
	private Thread               m_playThread;
	private static IflyAudioPlay m_Inst                    = null;
	
	/**
	 * Lazily creates the shared instance on the first call, and later calls return that same
	 * object.
	 */
	public static IflyAudioPlay  getInstance(){
		if(m_Inst==null){
			m_Inst=new IflyAudioPlay();
		}
    	return m_Inst;
    }
	
	public void setAudioPlalyListener(IflyAudioPlayListener Listener){
		m_Listener=Listener;
	}
	public void Stop() {
		bRun = false;
	}
	
	public int InitAudioPlay(Activity homeActivity) {
		m_homeActivity           = homeActivity;
		mBuffSize = AudioTrack.getMinBufferSize(mSampleRate,
				AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);
		Log.i(TAG,"InitAudioPlay::getMinBufferSize: "+ mBuffSize);
		
		// The track's buffer is four times the reported minimum, so a minimum of 1280 bytes gives
		// 5120.
		mBuffSize*=4;
		m_AudioTrack = new AudioTrack(mStreamType, mSampleRate,
				AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT, mBuffSize,
				AudioTrack.MODE_STREAM);

		if (m_AudioTrack != null){
			m_AudioTrack.setStereoVolume(1.0f, 1.0f);
			Log.d(TAG,"  AudioTrack create ok ");
			return 0;
		}
		else{
			Log.d(TAG,"  AudioTrack create error ");
			return -1;
		}
	}
	
	public void setVolume(float fratio){
		AudioManager mgr = (AudioManager) m_homeActivity.getSystemService(Context.AUDIO_SERVICE);
		int max = mgr.getStreamMaxVolume(mStreamType);
		// The ratio scales the stream's maximum and the cast truncates, so a maximum of 15 with
		// fratio 0.5 sets volume 7.
		int nVolume=(int) (max*fratio);
		mgr.setStreamVolume(mStreamType, nVolume, AudioManager.FLAG_PLAY_SOUND);
	}
	public boolean IsRun(){
		return bRun;
	}
	
	public void PlayData(byte[] buffer,int Size){
		bRun=true;
		bufferSize=Size;
		// Only the reference is stored, so changes the caller makes to buffer while the thread
		// runs are what gets played.
		AudioData=buffer;
		m_playThread = new Thread(this);
		m_playThread.start();
		Log.d(TAG," ----------> PlayData ok");
	}
	
	public void PlayStream(InputStream in){
		bRun=true;
		try {
			// reset() rewinds to the stream's mark. A stream without mark support throws here, and
			// the catch below puts bRun back to false.
			in.reset();
			bufferSize=in.available();
			AudioData=new byte[bufferSize];
			in.read(AudioData);
			new Thread(this).start();
			Log.d(TAG," ----------> PlayStream ok");
		} catch (Exception e) {
			e.printStackTrace();
			Log.d(TAG," ----------> PlayStream  Exception :" + e.toString());
			bRun=false;
		}	
	}
	
	/**
	 * synchronized so that wait() below owns this object's monitor; run() takes the same monitor
	 * to notify.
	 */
	public synchronized int PlayFile(String sFile){
		File file=new File(sFile);
		if (IsRun()){
			Stop();
			try {
				wait();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
		if(!file.exists()){
			// -1 only when the file is missing; a read or thread failure below is logged and still
			// returns 0.
			return -1;
		}else{
			try {
				FileInputStream in=new FileInputStream(file);
				bufferSize=in.available();
				AudioData=new byte[bufferSize];
				in.read(AudioData);
				in.close();
				m_playThread = new Thread(this);
				// bRun is set before start() so that IsRun reports true at once and the loop in
				// run() does not stop after its first chunk.
				bRun = true;
				m_playThread.start();
				Log.d(TAG," ----------> PlayFile  start thread ok!");
			} catch (Exception e) {
				Log.d(TAG," ----------> PlayFile  start thread error!");
			}
			return 0;
		}
	}
	public void run() {
		
		// If the track is already playing, this thread exits at once and leaves playback to the
		// thread already running.
		if (m_AudioTrack != null && m_AudioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING){
			Log.d(TAG," ----------> Play Thread is running");
			return ;
		}
		Log.d(TAG," ----------> Play Thread start");
		
		m_AudioTrack.play();				
		int nIndex=0;
		// Full chunks are written while a whole chunk remains beyond the index. For 1000 bytes,
		// chunks go out at offsets 0, 320 and 640, and the loop ends at 960.
		for (; nIndex<bufferSize-m_OneSampleBytes; nIndex+=m_OneSampleBytes) {
			if (m_Listener!=null)
				m_Listener.onCurPlayPos(nIndex);
			m_AudioTrack.write(AudioData, nIndex, m_OneSampleBytes);
			if (!bRun){
				// Jumping to bufferSize ends the loop and makes the tail write below zero bytes
				// long.
				nIndex=bufferSize;
			}
		}
		// Writes the remainder, 1000 − 960 = 40 bytes in the example above. A buffer shorter than
		// 320 bytes skips the loop and is written whole here.
		m_AudioTrack.write(AudioData, nIndex, bufferSize-nIndex);
		m_AudioTrack.stop();
		
		bRun=false;
		Message msg = mHandler.obtainMessage(PLAY_OVER);
		mHandler.sendMessageDelayed(msg, 0);	
		Log.d(TAG," ----------> Play Thread over");
	    synchronized(this) { 
	    	// Wakes a PlayFile call blocked in wait(), letting it load the next file.
	    	notify();
	    }
        return ;
	}
	
	/**
	 * The no-argument Handler binds to the looper of the thread that first loads this class.
	 */
	public static Handler mHandler    = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case PLAY_OVER:
				break;			
			}
		}
	};
}
