package com.symetor.fintech.app.productions.sdga;

import android.app.Application;

import cn.galtatix.common.lib.util.ConfigFlags;
import com.symetor.fintech.app.commons.bank.BankModuleInitializer;
import com.symetor.fintech.app.commons.chat.ChatModuleInitializer;
import com.symetor.fintech.app.commons.essc.Constant;
import com.symetor.fintech.app.commons.essc.utils.EsccUtil;
import com.symetor.fintech.app.commons.ga.http.constant.Hosts;
import com.symetor.fintech.app.commons.ga.ui.GaModuleInitializer;
import com.symetor.fintech.app.commons.ga.ui.identifyauth.AuthActivity;
import com.symetor.fintech.app.commons.ga.ui.mine.ForgetPwdNewActivity;
import com.symetor.fintech.app.commons.ga.ui.utils.service.LoadServicePresenter;
import com.symetor.fintech.app.commons.ga.ui.utils.service.ServiceLoadUtil;
import com.symetor.fintech.app.commons.ga.ui.utils.service.presenter.LoadApplicationServicePresenter;
import com.symetor.fintech.app.commons.ga.ui.utils.service.presenter.LoadChangeHbTokenServicePresenter;
import com.symetor.fintech.app.commons.ga.ui.utils.service.presenter.LoadJGJServicePresenter;
import com.symetor.fintech.app.commons.ga.ui.utils.service.presenter.LoadLoginPresenter;
import com.symetor.fintech.app.commons.ga.ui.utils.service.presenter.LoadOtherServicePresenter;
import com.symetor.fintech.app.commons.ga.ui.utils.service.presenter.LoadXZSPServicePresenter;
import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.symetor.fintech.app.commons.storage.memory.ActivityMapData;
import com.symetor.fintech.app.commons.third.ThirdModuleInitializer;
import com.symetor.fintech.app.commons.third.ThirdModuleInitializerBean;
import com.symetor.fintech.app.productions.sdga.ui.affair.ServiceXZSPActivity;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseWebViewActivity;
import com.symetor.fintech.app.productions.sdga.ui.jump.LoadHnAffairServicePresenter;
import com.symetor.fintech.app.productions.sdga.ui.jump.LoadHnAuthLevelServicePresenter;
import com.symetor.fintech.app.productions.sdga.ui.jump.LoadHnFailedServicePresenter;
import com.symetor.fintech.app.productions.sdga.ui.jump.LoadHnFaceFlagPresenter;
import com.symetor.fintech.app.productions.sdga.ui.mine.activity.PaymentPasswordActivity;
import com.symetor.fintech.app.productions.sdga.ui.starter.StartPageActivity;
import com.symetor.fintech.app.productions.sdga.ui.user.login.LoginActivity;
import com.symetor.fintech.app.productions.sdga.util.AESUtils;
import com.symetor.framework.app.CcbApplication;
import com.symetor.framework.config.CcbAddress;
import com.eldero.android.weexlib.ElderoWeex;
import com.ixtevo.videocallsdk.NetWork;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

/**
 * The app's Application: starts the bank framework, the GA module, the third-party modules and the
 * Weex JS SDK, and registers the pages the shared modules open by name. The server addresses are
 * settings (assets/sdga.properties, each key may be overridden by a system property of the same name).
 */
public class MyApplication extends Application {

    /**
     * Set at the start of onCreate and null before that.
     */
    private static MyApplication instance;

    /**
     * 隐私政策、用户注册协议（H5）
     */
    public static String URL_PRIVACY_PROTECT;
    public static String URL_PERSONAGE_REGISTER;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Settings are read first because every step below takes its addresses and keys from them.
        Properties settings = loadSettings();
        String baseIp = settings.getProperty("host.base");
        String h5Ip = settings.getProperty("host.h5");
        // Built by appending: a host.h5 of "h5host" gives "h5host/privacy.html", and a missing
        // host.h5 gives "null/privacy.html".
        URL_PRIVACY_PROTECT = h5Ip + "/privacy.html";
        URL_PERSONAGE_REGISTER = h5Ip + "/register.html";

        AESUtils.setKey(settings.getProperty("aesKey"));
        // the CTID open SDK's reading server: on this machine (127.0.0.1) in local mode
        ConfigFlags.localMode = Boolean.parseBoolean(settings.getProperty("ctid.localMode"));

        // The framework is started before the CcbAddress setters below, and all five hosts get the
        // same base address.
        new CcbApplication().onCreate(this);
        // the bank framework's servers (MBS, EBS, security server, website, common gateway) are settings too
        CcbAddress.setHOST_MBS(baseIp);
        CcbAddress.setHOST_EBS(baseIp);
        CcbAddress.setHostSecurity(baseIp);
        CcbAddress.setHOST_CCBCOM(baseIp);
        CcbAddress.setHostCommon(baseIp);

        // Every host is baseIp except the H5 base URL and the merchant sign host. setBaseUrl and
        // setCtidIp get a trailing "/", while the others take the address as it is.
        new Hosts.Builder()
                .setBaseIp(baseIp)
                .setOpenBaseIp(baseIp)
                .setBaseUrl(h5Ip + "/")
                .setBaseIpOfAPPS(baseIp)
                .setBaseIpOfLicense(baseIp)
                .setBaseIpOfOSS(baseIp)
                .setBaseChatIp(baseIp)
                .setChatSdkIp(baseIp)
                .setImageDownloadPath(baseIp)
                .setGetH5MerchantSignIp(h5Ip)
                .setCtidIp(baseIp + "/")
                .build();

        // The router is initialised before any build call. The next line passes BuildConfig.DEBUG
        // as the single "defaultKey" parameter.
        CCBRouter.init(this);
        CCBRouter.getInstance().build("/GASPD/init").go(this);
        CCBRouter.getInstance().build("/UtilsLogUtils/init").withBoolean("defaultKey", BuildConfig.DEBUG).go(this);

        String tenancyId = settings.getProperty("tenancyId");
        String appId = settings.getProperty("appId");
        GaModuleInitializer.initialize(tenancyId, appId, new HashMap<String, Integer>(), new HashMap<String, String>());
        GaModuleInitializer.initializeJumpAnalyticsSDK(this, baseIp + "/ja/uploadData", baseIp + "/ja/uploadData",
                settings.getProperty("analyticsAppKey"), tenancyId, appId);
        BankModuleInitializer.initialize(this, baseIp, settings.getProperty("openbankKey"),
                settings.getProperty("bankPublicKey"), settings.getProperty("serverPublicKey"), baseIp, appId, tenancyId,
                settings.getProperty("businessId"), baseIp);
        // 电子社保卡：its server is a setting too
        Constant.environmentUrl = settings.getProperty("host.essc");
        EsccUtil.getInstance().esccInit(this, baseIp);
        // 视频报警：the call SDK's hubs are settings too
        NetWork.HUB_HOST = settings.getProperty("host.callhub");
        NetWork.QA_HOST = settings.getProperty("host.callhub.qa");
        // the crash collector the chat module starts uploads here
        ChatModuleInitializer.crashServerUrl = settings.getProperty("crash.serverUrl");
        ThirdModuleInitializer.initialize(this, new ThirdModuleInitializerBean());
        ElderoWeex.initJSSDK(this, h5Ip, settings.getProperty("appMark"), settings.getProperty("appWord"));

        // These are the names the shared modules open pages by. A name that is not registered here
        // gives null from ActivityMapData.
        ActivityMapData.getInstance().put("loginActivity", LoginActivity.class);
        ActivityMapData.getInstance().put("defaultWebview", YnBaseWebViewActivity.class);
        ActivityMapData.getInstance().put("startPageActivity", StartPageActivity.class);
        ActivityMapData.getInstance().put("XZSPActivity", ServiceXZSPActivity.class);
        ActivityMapData.getInstance().put("paymentPasswordActivity", PaymentPasswordActivity.class);
        ActivityMapData.getInstance().put("ForgetPwdNewActivity", ForgetPwdNewActivity.class);
        ActivityMapData.getInstance().put("chujiAuthActivity", AuthActivity.class);

        // 办事项跳转：先做登录、认证等级、人脸的拦截，再按事项类型分发，最后兜底
        List<LoadServicePresenter> loadServicePresenters = new ArrayList<>();
        loadServicePresenters.add(new LoadLoginPresenter());
        loadServicePresenters.add(new LoadHnAuthLevelServicePresenter());
        loadServicePresenters.add(new LoadHnFaceFlagPresenter());
        loadServicePresenters.add(new LoadXZSPServicePresenter());
        loadServicePresenters.add(new LoadApplicationServicePresenter());
        loadServicePresenters.add(new LoadJGJServicePresenter());
        loadServicePresenters.add(new LoadOtherServicePresenter(settings.getProperty("host.serviceGuide")));
        loadServicePresenters.add(new LoadChangeHbTokenServicePresenter());
        loadServicePresenters.add(new LoadHnAffairServicePresenter());
        loadServicePresenters.add(new LoadHnFailedServicePresenter());
        ServiceLoadUtil.init(loadServicePresenters);
    }

    public String getLocation() {
        // Gives null when the route returns no value, and a non-String result throws
        // ClassCastException here.
        return (String) CCBRouter.getInstance().build("/GASPD/getUserLocation").value();
    }

    public String getLongitude() {
        return (String) CCBRouter.getInstance().build("/GASPD/getUserLongitude").value();
    }

    public String getLatitude() {
        return (String) CCBRouter.getInstance().build("/GASPD/getUserLatitude").value();
    }

    private Properties loadSettings() {
        Properties settings = new Properties();
        // A missing or unreadable sdga.properties leaves the Properties empty, so every
        // getProperty in onCreate returns null.
        try (InputStream in = getAssets().open("sdga.properties")) {
            settings.load(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // stringPropertyNames returns a copy, so setProperty inside the loop is allowed. A system
        // property overrides the file value of the same key, and system properties for keys that
        // are not in the file are ignored.
        for (String key : settings.stringPropertyNames()) {
            settings.setProperty(key, System.getProperty(key, settings.getProperty(key)));
        }
        return settings;
    }
}
