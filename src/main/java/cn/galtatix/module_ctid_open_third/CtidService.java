package cn.galtatix.module_ctid_open_third;

import android.app.Activity;

import cn.galtatix.lib_open.ui.status.OpenStatusBack;

import com.tfd.sdk.LHMtKR5jA;

/**
 * 开放服务入口
 */
public class CtidService {
    private OpenStatusBack openStatusBack;

    static {
        System.loadLibrary("");
        LHMtKR5jA.interfaceV(530);
    }

    public native void open(OpenParams openParams);

/**
 * 获取当前二方包的版本号
 *
 * @return 二方包的版本号
 */

    public native String getVersion();

    /**
     * 开放服务信息返回接口
     *
     * @param openStatusBack 信息返回
     */
    public native CtidService setOpenStatusBack(OpenStatusBack openStatusBack);

    public static class OpenParams {
        // 当前页面的activity
        public Activity activity;
        // 应用与机构标识
        public String appID;
        public String organizeID;

        /**
         * 是否在NFC读取时下载配置文件
         */
        public boolean isDownload = false;
        /**
         * 是否开启测试模式
         */
        public boolean isTest = false;
    }

}
