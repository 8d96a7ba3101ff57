package com.symetor.fintech.app.commons.ga.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.provider.Settings;
import android.text.TextUtils;

import com.symetor.fintech.app.commons.storage.sp.SharedPreferencesHelper;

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
     * 保存设备标识的键，与 /GASPD/getMyDeviceId 读取的相同
     */
    private static final String USER_DEVICE_ID = "user_device_id";

    /**
     * 取设备标识（ANDROID_ID）并保存，/GASPD/getMyDeviceId 可读到
     */
    public static void setPhoneDeviceId(Context context) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null or empty ANDROID_ID is not saved, so any id stored earlier is kept.
        if (!TextUtils.isEmpty(deviceId)) {
            SharedPreferencesHelper.setParam(context.getApplicationContext(), USER_DEVICE_ID, deviceId);
        }
    }

    /**
     * 本机第一个非回环的 IPv4 地址；没有时为 ""
     */
    public static String getIpAddressString() {
        try {
            // getNetworkInterfaces may return null. Collections.list then throws
            // NullPointerException, which the catch below turns into "".
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // Loopback and IPv6 addresses are skipped. The first match in interface order
                    // wins, so the result depends on the order the system lists interfaces.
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
        // Only the size bits of screenLayout are kept. LARGE and XLARGE count as PAD; SMALL,
        // NORMAL and UNDEFINED (0) count as PHONE.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? "PAD" : "PHONE";
    }
}
