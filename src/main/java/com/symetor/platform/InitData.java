/*
 * Loads SQL statements and cached transaction responses from the app's assets and passes them to
 * PlatformController once per process, guarded by a static lock and flag. iniConfig reads
 * sql/platformsql as GBK text split into lines, then reads every file under the cachetxs asset
 * folder into a map keyed by file name. It passes both, with the context given to the constructor,
 * to PlatformController.initConfig. callInterface sends a single TXCODE parameter and logs the
 * reply.
 */
package com.symetor.platform;

import android.content.Context;

import com.symetor.hce.PBOCHCE.util.MyLog;
import com.symetor.mobile.platform.PlatformController;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.util.EncodingUtils;

public class InitData {

	private Context activity;
	public InitData(Context activity){
		this.activity=activity;
	}

	private static InitData instance = null;
	private static byte[] lock = new byte[0];

	/**
	 * Static, so once any instance finishes iniConfig, later calls from any instance skip loading;
	 * getInitState reports it.
	 */
	private static boolean isInit=false;
	private List<String> sqlList=null;
	private HashMap<String, String> txs = null;

	public static boolean getInitState(){
		return isInit;
	}
	
	public void iniConfig(Context activity){
		synchronized(lock){
			MyLog.i("进入lock");
			if(!isInit){
				sqlList = getSQL();
				txs = getCacheTxs();
				// Uses the context stored by the constructor, not the method's argument.
				PlatformController.initConfig(this.activity, sqlList, 3,txs);
				isInit=true;
				MyLog.i("ccbPlatform initconfig完成");
			}
		}
	}
	
	
	public void callInterface(Context activity,String txcode){
		HashMap<String, String> params=new HashMap<String, String>();
		params.put("TXCODE", txcode);
		
		PlatformController.callInterface(activity, params, "CCB_PRODUCT", new PlatformController.Callback() {
			
			@Override
				public void onFinished(boolean isSuccess, Object json) {
					// The reply is cast to String and logged whether or not isSuccess is true.
					MyLog.i((String) json);
				}
			});
	}
	
	public HashMap<String, String> getCacheTxs(){
		
		HashMap<String, String> txs = new HashMap<String, String>();
		
		InputStream is = null;
		
		try {
		
			// An IOException on any file ends the loop, and the entries read before it stay in the
			// returned map.
			String[] paths = activity.getResources().getAssets().list("cachetxs");
			
			for( int i = 0; i < paths.length; i++ ){
				
				is = activity.getResources().getAssets().open("cachetxs/"+paths[i]);
				byte[] buffers = new byte[is.available()]; 
				 is.read(buffers);
				 is.close();
				 String loacalResponse = new String(EncodingUtils.getString(buffers, "GBK"));
				 txs.put(paths[i], loacalResponse);
			}
		} catch (IOException e) {
		} 
		
		 return txs;
		
	}
	private List<String> getSQL(){
		List<String> sqlList = new ArrayList<String>();
		try {
			InputStream is = activity.getResources().getAssets().open("sql/platformsql");
			byte[] buffer = new byte[is.available()];
			is.read(buffer);
			// Each line becomes one list entry in file order; if opening or reading fails, the
			// list comes back empty.
			String[] line = EncodingUtils.getString(buffer, "GBK").split("\n");
			for(int i=0;i<line.length;i++)
				sqlList.add(line[i]);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return sqlList;
	}
	
	
	private String getRawString(Context context,int resid){
		String result="";
		InputStream is;
		try {
			is = context.getResources().openRawResource(resid);
			byte[] buffer = new byte[is.available()];
			is.read(buffer);
			result = EncodingUtils.getString(buffer, "GBK");
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

}
