/*
 * Exposes one shared speech recognizer that forwards session control to a RecognizerEngine.
 * createRecognizer builds the single instance, and its constructor posts message 0 to a
 * main-looper handler that holds this recognizer. startListening hands the session parameters kept
 * by the SessionConfig base to the engine before it starts. Audio then goes in through writeAudio,
 * and the session ends with stopListening or cancel; both only log when the engine is not running.
 * destroy releases the engine and clears the shared instance so that a later createRecognizer
 * builds a fresh one.
 */
package com.iflytek.aipsdk.asr;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.iflytek.aipsdk.common.InitListener;
import com.iflytek.aipsdk.common.SpeechUtility;
import com.iflytek.util.Logs;

import unnamed.RecognizerEngine;
import unnamed.RecognizerUiHandler;
import unnamed.SessionConfig;

public final class SpeechRecognizer extends SessionConfig {
	private static final String TAG = "SpeechRecognizer";
	
	/**
	 * Bound to the main looper, so messages posted from the constructor are handled on the UI
	 * thread whichever thread created the recognizer.
	 */
	private Handler mUiHandler = new RecognizerUiHandler(this, Looper.getMainLooper());

	private RecognizerEngine mRecognizer = null;
	
	/**
	 * Shared instance: createRecognizer sets it and a successful destroy clears it.
	 */
	private static SpeechRecognizer mInstance = null;

	public InitListener mInitListener = null;
	
	protected SpeechRecognizer(Context context, InitListener listener)
	{
		mInitListener = listener;
		mRecognizer = new RecognizerEngine(context);
		// Posts what=0 with no payload; the handler runs it later on the main thread, after the
		// constructor has returned.
		Message.obtain(mUiHandler, 0, 0, 0, null).sendToTarget();
	}

	/**
	 * Query current object instance. If no instance exist, then allocate one.
	 */
	public synchronized static SpeechRecognizer createRecognizer(Context ctx, InitListener listener)
	{
		// A second call returns the existing instance and ignores the new context and listener.
		if (null == mInstance) {
			mInstance = new SpeechRecognizer(ctx,listener);
		}
		
		return mInstance;
	}
	
	/**
	 * Get object instance which has been allocated by
	 * {@link #createRecognizer(Context, InitListener)}
	 */
	public static SpeechRecognizer getRecognizer() {
		// Returns null before createRecognizer has run and after destroy.
		return mInstance;
	}
	
	
	/**
	 * Get object version.
	 */
	public String getVersion(String command) {
		return mRecognizer == null ? "" : "";
	}
	
	/**
	 * Start listening user's speech. The status of recognition is given by
	 * listener. Returns 21001 when no engine exists.
	 */
	public int startListening(RecognizerListener listener) {
		int errcode=21001;
		
		if (mRecognizer != null) {
		    // Session parameters are handed to the engine right before each start, so values set
		    // through setParameter apply from the next startListening.
		    mRecognizer.setParameter(mSessionParams);
			errcode=mRecognizer.start(listener);
		} else {
			errcode=21001;
		}
	
		return errcode;
	}

	public int writeAudio(byte[] audio, int offset, int len) {
		// 21004 is returned when there is no engine or it is not running; otherwise the engine's
		// own write code is returned.
		int errcode=21004;
		
		if (mRecognizer != null && mRecognizer.isRunning()) {
		    errcode=mRecognizer.write(audio, offset, len);
		} else {
			// Stack frame 2 is the caller of writeAudio, so the logged line number points at the
			// calling code.
			Logs.e("AIPSDK","["+Thread.currentThread().getName()+"]["+ TAG +"][writeAudio] [Line " +Thread.currentThread().getStackTrace()[2].getLineNumber()+ "] SpeechRecognizer writeAudio failed, is not running");
			Logs.e("AIPSDK","["+Thread.currentThread().getName()+"]["+ TAG +"][writeAudio] [Line " +Thread.currentThread().getStackTrace()[2].getLineNumber()+ "] onError:"+errcode);
		}
	
		return errcode;
	}
	
	
	
	/**
	 * Stop record user's speech, waiting for get the last recognize result. If
	 * the recognizer is not running, an error is logged.
	 */
	public void stopListening() {
			if (mRecognizer == null || !mRecognizer.isRunning()) {
				Logs.e("AIPSDK","["+Thread.currentThread().getName()+"]["+ TAG +"][stopListening] [Line " +Thread.currentThread().getStackTrace()[2].getLineNumber()+ "] SpeechRecognizer stopListening failed, is not running");
				
				return;
			}

			mRecognizer.stop();
	}
	
	
	public boolean isListening()
	{
		return mRecognizer == null? false :  mRecognizer.isRunning();
	}
	
	/**
	 * Cancel the current recognize session.
	 */
	public void cancel() {
			if (mRecognizer == null || !mRecognizer.isRunning()) {
				Logs.e("AIPSDK","["+Thread.currentThread().getName()+"]["+ TAG +"][cancel] [Line " +Thread.currentThread().getStackTrace()[2].getLineNumber()+ "] SpeechRecognizer cancel failed, is not running");
			
				return;
			}
		 mRecognizer.cancel(true);
	}

	
	@Override
	public boolean setParameter(String key, String value) {
		// Only stores the value in SessionConfig; the engine receives it at the next
		// startListening.
		return super.setParameter(key, value);
	}

	@Override
	public String getParameter(String key) {
		return super.getParameter(key);
	}


	
	/**
	 * Destroy current object, then free object's resource.
	 */
	public boolean destroy() {
		boolean ret = false;

		if (mRecognizer != null) {
			ret = mRecognizer.release();
		}

		// release is called again until it reports success, so the method returns only after a
		// successful release.
		while (!ret) {
			ret = mRecognizer.release();
		}

		if (ret) {
			// Clearing the shared instance lets createRecognizer build a new recognizer with a new
			// engine.
			mInstance = null;
		}

		if (SpeechUtility.getUtility() != null) {
			Logs.d("AIPSDK","["+Thread.currentThread().getName()+"]["+ TAG +"][destroy] [Line " +Thread.currentThread().getStackTrace()[2].getLineNumber()+ "] Destory asr engine.");
			
		}

		return ret;
	}

	
	public String getSessionID() {
		// Returns an empty string when there is no engine.
		return mRecognizer == null ? "" : mRecognizer.getSessionID();
	}


}
