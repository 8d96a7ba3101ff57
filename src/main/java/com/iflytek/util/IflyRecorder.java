/*
 * Captures audio with AudioRecord on a thread that runs this object, handing each read to an
 * IflyRecorderListener. initRecoder must return 0 before startRecoder, which begins recording and
 * starts the read loop. The loop reads up to m_Inbytes bytes into one reused array until
 * stopRecorder clears m_bRun.
 */
package com.iflytek.util;

import android.media.AudioRecord;

public class IflyRecorder implements Runnable{

	private static IflyRecorder     m_Inst       = null;	
	private AudioRecord        m_recorder   = null;	
	private boolean            m_bRun;
	private int                m_Inbytes;
	private byte[]             m_Buf;
	private IflyRecorderListener       m_Listener;
	
	public IflyRecorder(){
	}
	
	public static IflyRecorder getInstance(){
		if(m_Inst==null){
			m_Inst=new IflyRecorder();
			m_Inst.m_bRun=false;
		}
		return m_Inst;
	}

	public int initRecoder(int iSampleRate, int iCHConfig,
			int iEncodingType, int iSource){
		
		// Result codes: -2 for parameters AudioRecord rejects, -1 when a recorder already exists,
		// and 0 when one is created.
		int iRet=-2;
		int len=AudioRecord.getMinBufferSize(iSampleRate, iCHConfig, iEncodingType);
		m_Inbytes=len;
		if(AudioRecord.ERROR_BAD_VALUE==len)
			return -2;
		else {
			if(m_recorder!=null)
				return -1;
			else{
				m_Buf = new byte[len];
				m_recorder=new AudioRecord(iSource, iSampleRate, iCHConfig,
						iEncodingType,len);
				iRet=0;
			}
		}
		return iRet;
	}	
	
	public void startRecoder(IflyRecorderListener Listener){
		m_Listener=Listener;
		// A second call while running only swaps the listener; no second thread is started.
		if(!m_bRun){
			m_bRun=true;
			m_recorder.startRecording();
			new Thread(this).start();
		}
	}
	
	public boolean isRun(){
		return m_bRun;
	}

	public void stopRecorder(){
		m_recorder.stop();
		m_bRun=false;
	}
	
	public void run() {
		while(m_bRun){
			int len=m_recorder.read(m_Buf, 0, m_Inbytes);
			// The listener receives the same array on every pass, so it must use or copy the bytes
			// before returning. len is read()'s result, which AudioRecord makes negative on
			// errors.
			m_Listener.OnReceiveBytes(m_Buf,len);
		}
	}
}
