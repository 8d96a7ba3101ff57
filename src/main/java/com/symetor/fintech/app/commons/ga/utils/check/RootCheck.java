package com.symetor.fintech.app.commons.ga.utils.check;

import android.os.Build;

import java.io.File;

/**
 * 描述：设备是否已 root：系统用测试签名编译，或常见位置存在 su / Superuser。
 */
public class RootCheck {

    private static final String[] SU_PATHS = {
            "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su",
            "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"
    };

    public static boolean isDeviceRooted() {
        // Either check alone marks the device as rooted. The build-tags check runs first and needs
        // no file lookups.
        return checkBuildTags() || checkSuPaths();
    }

    private static boolean checkBuildTags() {
        String buildTags = Build.TAGS;
        // Release builds carry "release-keys". "test-keys" marks a build signed with test keys.
        return buildTags != null && buildTags.contains("test-keys");
    }

    private static boolean checkSuPaths() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
