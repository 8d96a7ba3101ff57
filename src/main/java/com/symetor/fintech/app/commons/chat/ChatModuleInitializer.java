/*
 * Copies the chat app id, token and org into the shared MemoryData singleton and keeps the logo
 * flag and association option in static fields, so each call overwrites process-wide values.
 */
package com.symetor.fintech.app.commons.chat;

import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;

public final class ChatModuleInitializer {
    public static int app_logo_flag = 0;
    public static boolean isAssocation = true;
    /** where the crash collector that ChatUtils starts uploads to */
    public static String crashServerUrl;

    public static void initialize(String appid,String token,String org,int logo_flag,Boolean... ision) {

        MemoryData.getInstance().setCHAT_APPID(appid);
        MemoryData.getInstance().setCHAT_TOKEN(token);
        MemoryData.getInstance().setCHAT_ORG(org);
        app_logo_flag = logo_flag;
        // The trailing argument is optional; when omitted, isAssocation keeps its current value
        // (true by default), and elements after the first are ignored.
        if(ision != null && ision.length > 0){
            isAssocation = ision[0];
        }
    }
}
