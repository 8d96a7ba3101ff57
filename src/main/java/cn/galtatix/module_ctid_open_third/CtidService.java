/*
 * Starts the CTID open flow: the caller registers a status callback, then calls open with an
 * activity and identifiers. open resets the shared AppState and fills it with the callback, test
 * flag, request builders and network client before it starts CtidActivator.
 */
package cn.galtatix.module_ctid_open_third;

import android.app.Activity;

import cn.galtatix.lib_open.ui.status.OpenStatusBack;
import cn.galtatix.common.lib.util.ConfigFlags;
import cn.galtatix.lib_open.ctid.CtidActivator;
import cn.galtatix.lib_open.teeregctid.ServerConfig;
import cn.miletro.network.api.client.ApiClient;
import cn.miletro.network.sms.SmsService;
import cn.galtatix.lib_open.ui.controller.AppState;
import cn.miletro.openctid_lib.beans.DownData;
import cn.miletro.openctid_lib.beans.OpenData2;


/**
 * 开放服务入口
 */
public class CtidService {
    /**
     * Used only by open, which hands it to AppState and CtidActivator; it stays null unless
     * setOpenStatusBack runs before open.
     */
    private OpenStatusBack openStatusBack;


    public void open(OpenParams openParams) {
        // A missing params object or activity ends the call silently, before any shared state is
        // touched.
        if (openParams == null || openParams.activity == null) {
            return;
        }
        AppState.reset();
        AppState state = AppState.getInstance();
        state.statusBack = openStatusBack;
        // the test mode talks to the other servers
        ConfigFlags.testMode = openParams.isTest;
        state.openBuilder = new OpenData2.Builder().appId(openParams.appID).organizeId(openParams.organizeID);
        // The download builder stays null unless isDownload is set; both builders get the same app
        // and organization IDs.
        state.downBuilder = openParams.isDownload
                ? new DownData.Builder().appId(openParams.appID).organizeId(openParams.organizeID) : null;
        // the CTID platform is reached at the reading server's address (ServerConfig, a setting)
        state.apiClient = new ApiClient("http://" + ServerConfig.getHost() + ":" + ServerConfig.getPort());
        // The SMS service is built on the client just created, so the client has to be assigned
        // first.
        state.smsService = new SmsService(state.apiClient);
        // The activator starts last, once every field of the shared state above is set.
        new CtidActivator(openParams.activity, openStatusBack).start();
    }

/**
 * 获取当前二方包的版本号
 *
 * @return 二方包的版本号
 */

    public String getVersion() {
        return Version.CODE;
    }

    /**
     * 开放服务信息返回接口
     *
     * @param openStatusBack 信息返回
     */
    public CtidService setOpenStatusBack(OpenStatusBack openStatusBack) {
        this.openStatusBack = openStatusBack;
        return this;
    }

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
