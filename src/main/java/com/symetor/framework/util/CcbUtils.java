package com.symetor.framework.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.WindowManager;

import com.symetor.framework.config.CcbGlobal;

import java.io.IOException;
import java.io.InputStream;

/**
 * 框架通用工具：权限、网络状态、assets读取、版本号、图片读取。
 */
public class CcbUtils {

    private static final String TAG = CcbUtils.class.getSimpleName();

    /** getIdentifier的资源类型 */
    public static final String defType = "drawable";
    public static final String defTypeMipmap = "mipmap";

    /**
     * Callers treat a null result as unavailable and return a default value.
     */
    private static Context appContext() {
        return CcbContextUtils.getCcbContext().getApplicationContext();
    }

    /** 应用是否已获得该权限 */
    public static boolean hasAppPermission(String permission) {
        Context context = appContext();
        if (context == null || TextUtils.isEmpty(permission)) {
            return false;
        }
        // Checked against this process's pid and uid, so the result is this app's own grant.
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    private static NetworkInfo activeNetwork(Context context) {
        // A null context falls back to the application context.
        if (context == null) {
            context = appContext();
        }
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /** 当前是否通过WIFI联网 */
    public static boolean isWIFI(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A network only counts when it is connected. Other types, such as ethernet, count as
        // neither WIFI nor mobile.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** 当前是否通过移动网络联网 */
    public static boolean isMobile(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /** 打开assets下的文件，失败时返回null */
    public static InputStream asset_getFile(String fileName) {
        Context context = appContext();
        if (context == null || TextUtils.isEmpty(fileName)) {
            return null;
        }
        try {
            // The caller owns the returned stream and must close it.
            return context.getAssets().open(fileName);
        } catch (IOException e) {
            CcbLogger.warn(TAG, "asset not found: " + fileName);
            return null;
        }
    }

    /** 把输入流按charset（为空时UTF-8）读成字符串，读完后关闭流 */
    public static String stream_2String(InputStream is, String charset) throws IOException {
        // A null stream gives null, not an empty string.
        if (is == null) {
            return null;
        }
        try {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = is.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // An unknown charset name throws UnsupportedEncodingException, which is an
            // IOException. The stream is still closed in finally.
            return new String(out.toByteArray(), TextUtils.isEmpty(charset) ? "UTF-8" : charset);
        } finally {
            is.close();
        }
    }

    /** 从Context（可能被包装）中取出Activity，取不到时返回null */
    public static Activity getActFromContext(Context context) {
        Context c = context;
        // Walks down the ContextWrapper chain. It stops at a context that is neither an Activity
        // nor a wrapper, such as the application context.
        while (c != null) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            if (c instanceof ContextWrapper) {
                Context base = ((ContextWrapper) c).getBaseContext();
                // A wrapper whose base is itself would loop forever, so the walk stops there.
                if (base == c) {
                    break;
                }
                c = base;
            } else {
                break;
            }
        }
        return null;
    }

    /** 客户端技术版本号 */
    public static String getTecVersion() {
        return CcbGlobal.CCB_MBC_VERSION;
    }

    /** 客户端版本名（取自安装包，取不到时用技术版本号） */
    public static String getMobileClientVersion() {
        Context context = appContext();
        if (context != null) {
            try {
                // The broad catch also covers NameNotFoundException, and falls back to the
                // technical version.
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                if (info != null && !TextUtils.isEmpty(info.versionName)) {
                    return info.versionName;
                }
            } catch (Exception e) {
                CcbLogger.warn(TAG, "getMobileClientVersion failed", e);
            }
        }
        return getTecVersion();
    }

    public static int getTargetSdkVersion() {
        Context context = appContext();
        if (context == null || context.getApplicationInfo() == null) {
            // Without a context, the device's SDK level is returned instead of the app's target.
            return android.os.Build.VERSION.SDK_INT;
        }
        return context.getApplicationInfo().targetSdkVersion;
    }

    public static boolean isFullScreen(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return false;
        }
        int flags = activity.getWindow().getAttributes().flags;
        // Only FLAG_FULLSCREEN in the window attributes is checked. System UI visibility flags are
        // not considered.
        return (flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    /** 打印当前调用栈 */
    public static void printCallStack() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        StringBuilder sb = new StringBuilder();
        // Skips the leading frames of the stack-walking calls and of this method, so output starts
        // near the caller.
        for (int i = 3; i < stack.length; i++) {
            sb.append("    at ").append(stack[i]).append('\n');
        }
        // Logged at debug level, so nothing appears at the default WARN level.
        CcbLogger.debug(TAG, sb.toString());
    }

    /** 以低内存方式读取资源图片 */
    public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 uses 2 bytes per pixel with no alpha. For example, a 100x100 image takes 20000
        // bytes instead of 40000.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        // Unlike the String overload, context must not be null here.
        InputStream is = context.getResources().openRawResource(resId);
        try {
            return BitmapFactory.decodeStream(is, null, opt);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }

    /** 读取本地图片：资源名（drawable/mipmap）或assets中的文件 */
    public static Bitmap readBitMap(Context context, String name) {
        if (context == null || TextUtils.isEmpty(name)) {
            return null;
        }
        // Lookup order is drawable, then mipmap, then an assets file with the same name as its
        // path.
        int id = context.getResources().getIdentifier(name, defType, context.getPackageName());
        if (id == 0) {
            id = context.getResources().getIdentifier(name, defTypeMipmap, context.getPackageName());
        }
        if (id != 0) {
            return readBitMap(context, id);
        }
        InputStream is = null;
        try {
            is = context.getAssets().open(name);
            // Assets are decoded with default options, not RGB_565.
            return BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            CcbLogger.warn(TAG, "readBitMap failed: " + name);
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
    }
}
