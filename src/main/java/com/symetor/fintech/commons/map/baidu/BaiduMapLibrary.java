/*
 * Only writes a debug log line when init is called; no map setup happens here.
 */
package com.symetor.fintech.commons.map.baidu;

import android.content.Context;
import android.util.Log;

public class BaiduMapLibrary {
    public static void init(Context context) {
        Log.d("百度地图", "初始化");
    }
}
