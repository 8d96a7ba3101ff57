package com.symetor.fintech.app.productions.sdga.ui.starter.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.symetor.fintech.app.commons.ga.utils.PhoneInfoUtils;
import com.symetor.fintech.app.commons.router.core.CCBRouter;

/**
 * Started by the main screen: finds the device's network (IPv4) address off the main thread and keeps it as
 * the user's internet IP (/GASPD/setUserInternetIp), for the requests that report it.
 */
public class InternetIpService extends IntentService {

    public InternetIpService() {
        super("InternetIpService");
    }

    /**
     * onHandleIntent runs on the IntentService's worker thread, and the service stops itself once
     * the intent is handled.
     */
    public static void start(Context context) {
        context.startService(new Intent(context, InternetIpService.class));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String ip = PhoneInfoUtils.getIpAddressString();
        // A null or empty address is not sent, so the value kept earlier stays.
        if (!TextUtils.isEmpty(ip)) {
            CCBRouter.getInstance().build("/GASPD/setUserInternetIp").withString("ip", ip).go();
        }
    }
}
