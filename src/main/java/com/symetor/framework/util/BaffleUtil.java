/*
 * Reads text files from an asset folder and decodes them as UTF-8, either every file in the folder
 * as a map keyed by file name, or one named file as a string. Read errors are swallowed, so
 * callers get whatever was read before the failure, an empty map, or an empty string.
 */
package com.symetor.framework.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.apache.http.util.EncodingUtils;

public class BaffleUtil {

	/**
	 * 加载本地模拟前后台交易信息
	 * @param context Context
	 * @return HashMap<String, String>
	 */
	public static HashMap<String, String> getLocalTx1(Context context, String floder) {
		HashMap<String, String> txs = new HashMap<String, String>();

		try {
			String[] paths =  context.getResources().getAssets().list 
					(floder); 
			InputStream is=null;
			for (int i = 0; i < paths.length; i++) {

				is= context.getResources().getAssets().open 
						(floder + "/" + paths[i]);
				byte[] buffers = new byte[is.available()];
				is.read(buffers);
				String loacalResponse = new String(EncodingUtils.getString(buffers, "UTF-8"));
				txs.put(paths[i], loacalResponse);
				is.close();
			}
		} catch (IOException e) {
		}

		return txs;
	}
	
	/**
	 * 根据文件名取本地的txt
	 */
	public static String getLocalTxByFileName(Context context, String floder,String fileName) {
		String value = "";
		try {
			String[] paths =  context.getResources().getAssets().list
					(floder); 
			InputStream is=null;
			// The name is matched exactly against each listed entry; if none matches, the empty
			// string set above is returned.
			for (int i = 0; i < paths.length; i++) {
				if (paths[i].equals(fileName)) {
					is = context.getResources().getAssets().open(floder + "/" + paths[i]);
					byte[] buffers = new byte[is.available()];
					is.read(buffers);
					value = new String(EncodingUtils.getString(buffers, "UTF-8"));
					is.close();
				}
			}
		} catch (IOException e) {
		}

		return value;
	}

}
