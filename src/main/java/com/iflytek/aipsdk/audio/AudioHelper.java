/*
 * Records 16 kHz 16-bit microphone PCM and runs audio through a native mt_scylla session
 * identified by sid, passing the processed bytes to an AudioListener. startRecord parses the
 * parameter string, picks the frame length, resolves the VAD resource path, creates the native
 * session and only then starts the recorder, whose frames go to pcmRecordListener. init opens a
 * session without recording, so the caller can push data through startUnSpeex. That data reaches
 * audioHandel, which on a native error stops the recorder, destroys the session and reports the
 * code. Each entry point destroys any open sid first, and stopRecord ends both the recorder and
 * the session.
 */
package com.iflytek.aipsdk.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.text.TextUtils;

import com.iflytek.aipsdk.param.HashParam;
import com.iflytek.aipsdk.util.ResourceUtil;
import com.iflytek.aipsdk.util.SpeechError;
import com.iflytek.mt_scylla.mt_scylla;
import com.iflytek.util.Logs;

import unnamed.AudioDataHandler;
import unnamed.AudioHelperPcmListener;
import unnamed.AudioInputListener;
import unnamed.AudioRecorder;

public class AudioHelper {

	public final String TAG = AudioHelper.class.getSimpleName();

	private mt_scylla	mtScylla = new mt_scylla();

	/**
	 * Native session handle; null or empty means no session is open.
	 */
	public  String 	 sid;
	private AudioRecorder recorder;
	Context 	context;

	public AudioHelper (Context ctx) {
		this.context = ctx;
	}


	public AudioListener listener;

	public AudioDataHandler audioHandler = new AudioDataHandler(this);

	public int filter_audio = 0;


	/**
	 * Frame length in milliseconds passed to the recorder; startRecord only ever sets 40, 80, 100
	 * or 160.
	 */
	private int frameMs = 40;



	public int startRecord(String audio_param, AudioListener listener) {


		// Any open session is destroyed first, so this helper holds at most one native session
		// handle.
		if ( !TextUtils.isEmpty(sid) ) {
			mtScylla.SCYMTAudioDestory(sid);
			sid = "";
		}
		this.listener          = listener;
		int[]     errCode      = new int[1];


		HashParam hashParam    = new HashParam();
		hashParam.putMultiParam(audio_param);


		// Any other value, for example mi=60, falls to the default and gives 40 ms.
		switch (hashParam.getInt("mi", 40)) {
			case 40:
			default:
				frameMs = 40;
				break;
			case 80:
				frameMs = 80;
				break;
			case 100:
				frameMs = 100;
				break;
			case 160:
				frameMs = 160;
				break;
		}
		String path = hashParam.getString("vad_res");
		if (!TextUtils.isEmpty(path)) {
			// res=1 is changed to 2 before the path is resolved; other values pass through
			// unchanged, and 0 is used when the key is absent.
			int res = hashParam.getInt("res", 0);
			int restype = 1;
			if(res == restype)
			{
				res = 2;
			}
			path = ResourceUtil.generateResourcePath(context, res, path);
			hashParam.putParam("vad_res", path);
			// res is removed so that only the resolved vad_res path reaches the native create
			// call.
			hashParam.removeParam("res");

		}


		String param =  hashParam.toString();
		Logs.d("AIPSDK","["+Thread.currentThread().getName()+"]["+ TAG +"][startRecord] [Line " +Thread.currentThread().getStackTrace()[2].getLineNumber()+ "] SCYMTAudioCreate param:" + param);

		// errCode is a one-element out-parameter that the native call fills.
		sid = mtScylla.SCYMTAudioCreate(param, errCode, null);

		// The recorder starts only after the native session exists, so recorded frames have a sid
		// to be processed with.
		if (errCode[0] == 0) {
			start();	// start record
		}
        return errCode[0];
	}





	/**
	 * start PCM recorder
	 */
	private void start() {
		String errorMessage = "";
		// sample rate 16000, 16, 1, frame length in ms
		if (recorder != null) {
			recorder.stopRecord(true);
		}
		recorder = new AudioRecorder(16000, 16, MediaRecorder.AudioSource.MIC, frameMs);


		try {
			recorder.startRecording(pcmRecordListener);
		} catch (Exception e) {
			errorMessage = e.getMessage();
			Logs.e("AIPSDK","["+Thread.currentThread().getName()+"]["+ TAG +"][start] [Line " +Thread.currentThread().getStackTrace()[2].getLineNumber()+ "] " + errorMessage);
		}
	}


	public final int audioHandel(byte[] pcmbuffer) {

		int[]    plen    = new int[1];
		int[]    errCode = new int[1];
		int[]    extra   = new int[1];


		Logs.e("AIPSDK","["+Thread.currentThread().getName()+"]["+ TAG +"][audioHandel] [Line " +Thread.currentThread().getStackTrace()[2].getLineNumber()+ "] --sid--" + sid  + " data.lenght:" + pcmbuffer.length);
		// plen receives the length of the output, which can differ from the input size, so
		// listeners are given plen[0] along with the array.
		byte[] data = mtScylla.SCYMTAudioHandel(sid, pcmbuffer, pcmbuffer.length,
				plen, errCode, extra);


		if (errCode[0] == 0) {
			if (listener != null) {
				listener.onRecordBuffer(data, plen[0]);
			}

		} else {


			// On a native error the recorder and session are closed before the listener is told,
			// so a listener that restarts from onError begins with no open session.
			if (recorder != null) {
				recorder.stopRecord(true);
			}
			if (!TextUtils.isEmpty(sid)) {
				mtScylla.SCYMTAudioDestory(sid);
				sid = "";
			}
			if (listener != null) {

				Logs.e("AIPSDK","["+Thread.currentThread().getName()+"]["+ TAG +"][audioHandel] [Line " +Thread.currentThread().getStackTrace()[2].getLineNumber()+ "] onError:"+errCode[0]);
				listener.onError(errCode[0]);
			}
		}


		return errCode[0];

	}

	public int stopRecord() {

		if (recorder != null) {
			recorder.stopRecord(true);
		}
		// With no open session there is nothing to destroy, and 0 is returned.
		if (TextUtils.isEmpty(sid)) {
			return 0;
		}
		int ret = mtScylla.SCYMTAudioDestory(sid);
		sid = "";

		return ret;
	}

    public void init(String param,  AudioListener listener){
		if ( !TextUtils.isEmpty(sid) ) {
			mtScylla.SCYMTAudioDestory(sid);
			sid = "";
		}
		this.listener          = listener;
		int[]     errCode      = new int[1];

		Logs.d("AIPSDK","["+Thread.currentThread().getName()+"]["+ TAG +"][init] [Line " +Thread.currentThread().getStackTrace()[2].getLineNumber()+ "] SCYMTAudioCreate param:" + param);
		sid = mtScylla.SCYMTAudioCreate(param, errCode, null);
          // This method returns nothing, so a create failure is reported only through
          // listener.onError, and listener must be non-null when that happens.
          if(errCode[0] != 0){
			  Logs.e("AIPSDK","["+Thread.currentThread().getName()+"]["+ TAG +"][audioHandel] [Line " +Thread.currentThread().getStackTrace()[2].getLineNumber()+ "] init:" + errCode[0]);

			  listener.onError(errCode[0]);
		  }
	}
	/**
	 * Sends caller-supplied audio through the same native path as recorded frames; it expects a
	 * session already opened by init or startRecord.
	 */
	public int startUnSpeex(byte[] data) {
		return audioHandel(data);
	}



	/**
	 * Listener passed to AudioRecorder.startRecording in start().
	 */
	AudioInputListener pcmRecordListener = new AudioHelperPcmListener(this);
}
