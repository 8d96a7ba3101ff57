/*
 * Sends text messages to Android's logcat under one fixed tag and, separately, to the LogWriter
 * file output, with each path switched by its own public static flag. Every level method follows
 * the same two steps: print if IS_PRINT_LOG is set, then write if IS_WRITE_LOG is set, so either,
 * both or neither output can be active. The flags are shared across the process and read on every
 * call, so a change applies from the next message.
 */
package Log;

import android.util.Log;

import com.symetor.hce.PBOCHCE.util.LogWriter;

import java.io.IOException;

public class BTCLogManager {
	private static final String LOG_TAG		= "MobilePay";
	
	//log open flag
	public  static boolean IS_PRINT_LOG		= false;
	public  static boolean IS_WRITE_LOG		= false;

	/**
	 * True when either output path is on, so a caller can skip building a message that would go
	 * nowhere.
	 */
	public static boolean IsLogOpen(){
		boolean flag = false;
		
		if(true == IS_PRINT_LOG || true == IS_WRITE_LOG){
			flag = true;
		}
		
		return flag;
	}
	
	//log control on/off
	public static void openLog(boolean flag){
		// Only the logcat flag changes here; IS_WRITE_LOG keeps its value, and this confirmation
		// line reaches logcat whatever the flag is set to.
		IS_PRINT_LOG = flag;
		Log.i(LOG_TAG, "Log is open="+flag);
	}
	
	public static void logV(String log){
		if(IS_PRINT_LOG){
			Log.v(LOG_TAG, log);
		}
		
		if(IS_WRITE_LOG){
			// A failure opening or writing the file is printed and swallowed, so any logcat output
			// above still stands and the caller sees no exception.
			try {
				LogWriter logWriter;
				logWriter = LogWriter.open();
				logWriter.print(log);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	public static void logD(String log){
		if(IS_PRINT_LOG){
			Log.d(LOG_TAG, log);
		}
		
		if(IS_WRITE_LOG){
			try {
				LogWriter logWriter;
				logWriter = LogWriter.open();
				logWriter.print(log);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}		
	}
	
	public static void logI(String log){
		if(IS_PRINT_LOG){
			Log.i(LOG_TAG, log);
		}
	
		if(IS_WRITE_LOG){
			try {
				LogWriter logWriter;
				logWriter = LogWriter.open();
				logWriter.print(log);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}		
	}
	
	public static void logW(String log){
		if(IS_PRINT_LOG){
			Log.w(LOG_TAG, log);
		}

		if(IS_WRITE_LOG){
			try {
				LogWriter logWriter;
				logWriter = LogWriter.open();
				logWriter.print(log);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}		
	}
	
	public static void logE(String log){
		if(IS_PRINT_LOG){
			Log.e(LOG_TAG, log);
		}
		
		if(IS_WRITE_LOG){
			try {
				LogWriter logWriter;
				logWriter = LogWriter.open();
				logWriter.print(log);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
}
