/*
 * Records 16 kHz 16-bit mono microphone audio into a fixed buffer through a recorder callback.
 * When stopped, it Speex-encodes the captured PCM and returns the encoded bytes. init_recorder
 * must run first, since it configures the shared recorder and creates the encoder output holder.
 * start_record_data then resets the length, and stop_record_data reads what the listener has
 * appended.
 */
package com.iflytek.bio_feature;

import android.media.AudioFormat;
import android.media.MediaRecorder;
import android.util.Log;

import com.iflytek.msc.JniSpeex;
import com.iflytek.msc.JniSpeexOut;
import com.iflytek.util.IflyRecorder;
import com.iflytek.util.IflyRecorderListener;

public class record_
{	

	/**
	 * Fixed 10 MB buffer; the listener stops writing once it is full.
	 */
	private byte[] audioBuff = new byte[1024 * 1024 * 10];

	private int audioLen;
	
	private JniSpeexOut out;

	public void init_recorder()
	{	
		// 16kHz, 16bit PCM, mono, microphone
		IflyRecorder.getInstance().initRecoder(
						16000,
						AudioFormat.CHANNEL_CONFIGURATION_MONO,
						AudioFormat.ENCODING_PCM_16BIT,
						MediaRecorder.AudioSource.MIC);
		
		out = new JniSpeexOut();
	}

	public void start_record_data()
	{	
		audioLen = 0;
		Log.e("iflytek", "录音开始");
		IflyRecorder.getInstance().startRecoder(IflyRecorderListener);
	}
	public byte[] stop_record_data()
	{	
		IflyRecorder.getInstance().stopRecorder();
		byte[] cmd_data = null,audio= null;
		try {
                    // The pause lets callbacks still in flight after stopping append their last
                    // bytes before audioLen is read.
                    Thread.sleep(100);
            } catch (InterruptedException e1) {
                    e1.printStackTrace();
            }
			
		audio = new byte[audioLen];
			
		System.arraycopy(audioBuff, 0, audio, 0, audioLen);	
		
		// This format produces 32000 bytes per second, so 320000 bytes is 10 seconds; longer
		// recordings are logged and null is returned.
		if (audioLen > 320000) {
			Log.e("iflytek", "录音过长");
		} else {
				int ret = AudioEncode(audio);
				if (ret != 0) {
					Log.e("iflytek", "音频压缩异常");
				}
				else
				{
						cmd_data=out.speexdata;
				}
		}
		return cmd_data;	
	}

	private IflyRecorderListener IflyRecorderListener = new IflyRecorderListener() {
		@Override
		public void OnReceiveBytes(byte[] bytes, int length) {

			// Copies bytes.length, not length, so the whole callback array is appended, up to the buffer's capacity.
			int n = Math.min(bytes.length, audioBuff.length - audioLen);
			System.arraycopy(bytes, 0, audioBuff, audioLen, n);
			audioLen += n;

		}

	};
	
	/**
	 * 音频压缩
	 * @param buf 待压缩的音频数据
	 */
	private int AudioEncode(byte[] buf) {
		int ret = -1;
		ret = JniSpeex.EncodeInit(1, out);
		if (ret != 0) {
			return -1;
		}
		byte[] rawBuf = new byte[buf.length];

		System.arraycopy(buf, 0, rawBuf, 0, buf.length);

		// Both length arguments are the whole buffer, so all captured PCM goes through one call;
		// out is passed to receive the result, and stop_record_data then returns its speexdata.
		ret = JniSpeex.Encode(out.handle, rawBuf, rawBuf.length,
				rawBuf.length, (short) 10, out);

		if (ret != 0) {
			Log.e("iflytek", "speex压缩出现错误");
			return -1;
		}
		JniSpeex.EncodeFini(out.handle);

		return 0;
	}

}
