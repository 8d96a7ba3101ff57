package com.symetor.fintech.app.commons.ga.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.provider.Settings;
import android.text.TextUtils;

import com.symetor.fintech.app.commons.router.core.CCBRouter;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * 描述：本机信息：设备标识、IP 地址、设备类型
 */
public class PhoneInfoUtils {

    /**
     * 取设备标识（ANDROID_ID）并通过路由保存（/GASPD/setMyDeviceId）
     */
    public static void setPhoneDeviceId(Context context) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(deviceId)) {
            CCBRouter.getInstance().build("/GASPD/setMyDeviceId").withString("myDeviceId", deviceId).go(context);
        }
    }

    /**
     * 本机第一个非回环的 IPv4 地址；没有时为 ""
     */
    public static String getIpAddressString() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 设备类型：大屏为 "PAD"，否则 "PHONE"
     */
    public static String getUnitTypeString(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? "PAD" : "PHONE";
    }
}
