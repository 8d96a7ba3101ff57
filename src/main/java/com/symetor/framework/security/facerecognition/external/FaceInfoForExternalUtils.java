/*
 * Opens one fixed menu, identified by a fund id string, from any Context by first finding an
 * activity to launch it from, and logs any failure instead of throwing it.
 */
package com.symetor.framework.security.facerecognition.external;

import android.content.Context;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.app.CcbActivity;
import com.symetor.framework.app.CcbActivityManager;

public class FaceInfoForExternalUtils {

    private static final String TAG = FaceInfoForExternalUtils.class.getSimpleName();

    //人脸切换入口
    private static String KEY_FACE_PRE_MENU_FUND_ID = "13011002";

    private static final String KEY_WL_FACE_SHOWAD_IN_MAINPAGE = "whitelist_face_showADInMainPage";
    private static final String KEY_WL_FACE_SHOWAD_IN_SUCCESS = "whitelist_face_showADInSuccess";
    private static final String KEY_WL_FACE_SHOWALERT_IN_SUCCESS = "whitelist_face_showAlertInSuccess";


    /**
     * 切换按钮
     * @param context
     */
    public static void jumpFaceSwitchMenu(Context context){

        MbsLogManager.logI("jumpFaceSwitchMenu() : ");

        CcbActivity ccbActivity = null;
        // A Context that is already a CcbActivity is used directly; otherwise, for example with an
        // application context, the manager's top activity is used instead.
        if (context instanceof CcbActivity) {
            ccbActivity = (CcbActivity) context;
        } else {
            ccbActivity = CcbActivityManager.getInstance().getTopActivity();
        }
        // If getTopActivity returns null, the call below throws a NullPointerException that this
        // catch logs, so the method returns without navigating.
        try{
            MbsLogManager.logI("jumpFaceSwitchMenu() : jump fundId : " + KEY_FACE_PRE_MENU_FUND_ID);
            ccbActivity.startCcbActivity(KEY_FACE_PRE_MENU_FUND_ID);

        }catch (Exception e){
            MbsLogManager.logE("jumpFaceSwitchMenu() : "+e.getMessage());
        }

    }

}
