/*
 * Keeps one shared listener and context, and on API 23 and above (both the app's target SDK and
 * the device) passes the requested permissions to a translucent activity through intent extras.
 * That activity later reads the listener back through getListener and reports the results to it.
 * On older platforms every requested permission is reported as failed at once, with no prompt.
 * Only the newest listener is kept, so a second request made before the first finishes replaces
 * the first listener.
 */
package com.symetor.framework.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.symetor.framework.app.ActivityManager;
import com.symetor.framework.util.CcbUtils;

/**
 * 权限申请Helper类
 *
 */

public class CcbPermissionHelper {

    /**
     * Request code that the activity's permission-result and activity-result callbacks both
     * compare against; results carrying any other code are ignored.
     */
    static final int PERMISSION_REQUEST_CODE = 0XFF00;
    /**
     * Extra keys that the activity reads back in onCreate, so they must match on both sides.
     */
    static final String BUNDLE_PERMISSION = "bundle_permission";
    static final String BUNDLE_REQUEST_INSTALL_PERMISSION_TIP = "bundle_request_install_permission_tip";
    static final String BUNDLE_IS_FULLSCREEN = "bundle_is_fullscreen";
    /** 权限申请完成后的回调监听器，只能设置一个监听器，申请下一个权限前需要重新设置 */
    private ICcbPermissionListener mListener;

    private CcbPermissionHelper() {
    }

    private static CcbPermissionHelper mInstance = null;

    /**
     * Lazily created singleton; synchronized so that concurrent first calls still produce a single
     * instance.
     */
    public static synchronized CcbPermissionHelper getInstance() {
        if (mInstance == null) {
            mInstance = new CcbPermissionHelper();
        }
        return mInstance;
    }

    private Context mContext;

    /**
     * 申请获取权限
     *
     * @param context          上下文
     * @param permissionListener 申请权限的结果监听器
     * @param permission         需要申请的权限 <note>申请安装授权时，请用{@link CcbPermissionHelper#requestPermission(Context, String, ICcbPermissionListener, String...)}</note>
     */
    public void requestPermission(Context context, ICcbPermissionListener permissionListener, String... permission) {
        // Passes a null tip, which the activity replaces with its default text if install
        // permission is among the permissions.
        requestPermission(context, null, permissionListener, permission);
    }

    /**
     * 申请获取安装权限
     *
     * @param context                          上下文
     * @param requestInstallPermissionTip      申请安装授权前设置的提示语
     * @param permissionListener                 申请权限的结果监听器
     * @param permission                         需要申请的权限
     */
    public void requestPermission(Context context, String requestInstallPermissionTip, ICcbPermissionListener permissionListener, String... permission) {
        // Overwrites any listener that an earlier, possibly unfinished, request had set.
        this.mListener = permissionListener;
        this.mContext = context;
        if (CcbUtils.getTargetSdkVersion() >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Activity act = CcbUtils.getActFromContext(context);
            Intent intent = new Intent(context,CcbRequestPermissionAct.class);
            intent.putExtra(BUNDLE_PERMISSION, permission);
            intent.putExtra(BUNDLE_REQUEST_INSTALL_PERMISSION_TIP, requestInstallPermissionTip);
            // Takes the fullscreen state from the caller's activity, or from the tracked top
            // activity when the context is not an activity, so the translucent activity matches
            // the screen it covers.
            intent.putExtra(BUNDLE_IS_FULLSCREEN, act == null ? CcbUtils.isFullScreen(ActivityManager.getInstance().getTopActivity()) : CcbUtils.isFullScreen(act));
            // The stored context starts the activity; a non-activity context needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (act == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            mContext.startActivity(intent);
        } else {
            // The whole requested array is reported as failed; the listener is called directly
            // here, so it must be non-null on this path.
            permissionListener.onPermissionRequestFailed(permission);
        }
    }

    /**
     * 获取监听器
     *
     * @return 监听器
     */
    ICcbPermissionListener getListener() {
        return this.mListener;
    }

}
