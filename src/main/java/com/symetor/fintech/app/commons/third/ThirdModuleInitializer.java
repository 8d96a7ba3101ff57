/*
 * Configures the Umeng social and analytics libraries from a ThirdModuleInitializerBean. It then
 * copies the bean's share title, content and icon into the ShareResBean singleton.
 */
package com.symetor.fintech.app.commons.third;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

public class ThirdModuleInitializer {

        public static void initialize(Context context,ThirdModuleInitializerBean thirdModuleInitializerBean){
            // A null bean skips all setup and only logs an error.
            if(thirdModuleInitializerBean!=null){
                // The Weixin, QQ Zone and Sina Weibo settings are each taken from the bean as an
                // id-and-secret pair, and all are set before UMConfigure.init runs.
                PlatformConfig.setWeixin(thirdModuleInitializerBean.getWXAppId(), thirdModuleInitializerBean.getWXAppSecret());
                PlatformConfig.setQQZone(thirdModuleInitializerBean.getQQAppid(), thirdModuleInitializerBean.getQQAppkey());
                PlatformConfig.setSinaWeibo(thirdModuleInitializerBean.getWBappkey(), thirdModuleInitializerBean.getWBappsecret(),
                        "http://sns.whalecloud.com");
                //设置log开关
                UMConfigure.setLogEnabled(true);
                // Passes the bean's Umeng app key, the channel "umeng", the phone device type and
                // an empty final string.
                UMConfigure.init(context,  thirdModuleInitializerBean.getUMAppkey() , "umeng", UMConfigure.DEVICE_TYPE_PHONE,"");
                ShareResBean.getInstance().setTitle(thirdModuleInitializerBean.getShare_title());
                ShareResBean.getInstance().setContent(thirdModuleInitializerBean.getShare_content());
                ShareResBean.getInstance().setIcon(thirdModuleInitializerBean.getShare_icon());
            }else{
                Log.e("ThirdModuleInitializer", "初始化失败！");
            }


        }
}
