/*
 * Base screen whose final onCreate runs a fixed order of hooks: login gate, variables, layout,
 * status bar, registration with AppManager, initView, init, then optional grayscale rendering. It
 * counts the HTTP loading callbacks so that one shared loading dialog is shown while any request
 * is pending. It records request tags so that onDestroy can cancel them. It also wraps
 * EasyPermissions: every grant, denial or return from the settings screen ends in
 * authorizationSuccessful, authorizationFailed or finish().
 */
package com.symetor.fintech.app.commons.base.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.symetor.fintech.app.commons.base.BaseModuleInitializer;
import com.symetor.fintech.app.commons.base.ui.view.IView;
import com.symetor.fintech.app.commons.base.utils.stack.AppManager;
import com.symetor.fintech.app.commons.http.stack.RequestManager;
import com.symetor.fintech.app.commons.base.widget.dialog.BaseDialog;
import com.symetor.fintech.app.commons.base.widget.dialog.DialogFactory;
import com.symetor.fintech.app.commons.base.widget.special.SpecialLinearLayoutView;
import com.symetor.fintech.app.commons.base.widget.statusbar.StatusBarCompat;
import com.symetor.fintech.app.commons.base.widget.toast.ToastUtils;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.http.IHttpUiView;
import com.symetor.fintech.commons.base.R;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * 描述：baseActivity
 */
public abstract class BaseActivity extends AppCompatActivity implements IHttpUiView, IView, IActivityStarter, View.OnClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * Created on the first show and reused after that; onDestroy dismisses it if it exists.
     */
    private BaseDialog mLoadingDialog;
    /**
     * Number of loading-dialog shows not yet matched by a dismiss; the dialog is shown when this
     * rises to 1 and dismissed when it falls back to 0.
     */
    public int mDialogState;     // LoadingDialog显示状态
    /**
     * Stays null until the first setNetworkStackTag call; onDestroy cancels each stored tag
     * through RequestManager.
     */
    private List<Integer> mNetworkStackTags;     // 网络请求的Tag
    /**
     * Set at the start of onCreate, so getBaseActivity returns null before onCreate runs.
     */
    protected BaseActivity mActivity;     // 当前Activity的实例
    /**
     * Set only in onCreate from the color mode; showToast also passes it to the toast layout so
     * that toasts match the screen.
     */
    private Boolean isSpecial = false;     // 是否为灰白模式

    @Override
    public BaseActivity getBaseActivity() {
        return mActivity;
    }

    @Override
    public IActivityStarter getActivityStarter() {
        return this;
    }

    @Override
    public boolean needLogin() {
        // Subclasses override this to declare whether the screen requires login.
        return true;
    }

    @Override
    protected final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.e("b");
        mActivity = this;
        // When loginInterceptor returns false, none of the setup runs: there is no content view
        // and no AppManager registration, yet onDestroy still calls removeActivity.
        if (loginInterceptor()) {
            initVariables();     // 初始化变量
            // This must run before setContentView, because Android rejects window feature requests
            // once content has been added.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A layout id of 0 skips setContentView, so a subclass can build its content itself in
            // initView.
            if (getLayout() != 0) {
                setContentView(getLayout());
            }
            StatusBarCompat.setStatusBarColor(BaseActivity.this, getResources().getColor(R.color.white));
            // 状态栏使用深色文字
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            // Orientation is locked to portrait for every subclass.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);     // 设置竖屏
            // 对Activity进行注册
            AppManager.getAppManager().addActivity(mActivity);
            initView();     // 初始化控件
            init();     // 初始化数据
            /**灰白模式相关**/
            if ("00".equals(BaseModuleInitializer.baseColorMode)) {
                isSpecial = false;
            } else if ("01".equals(BaseModuleInitializer.baseColorMode)) {
                isSpecial = true;
            }
            Paint mPaint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            // A saturation of 0 turns everything to grayscale, while 1 leaves colours unchanged.
            // The paint goes onto a hardware layer of the decor view, so the filter covers the
            // whole window.
            cm.setSaturation(isSpecial ? 0 : 1);
            mPaint.setColorFilter(new ColorMatrixColorFilter(cm));
            getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, mPaint);
        }
    }

    /**
     * Subclasses return false here to stop onCreate before any setup.
     */
    protected boolean loginInterceptor() {
        return true;
    }

    /**
     * 获取布局ID
     */
    @LayoutRes
    protected abstract int getLayout();

    /**
     * 初始化变量
     */
    protected void initVariables() {
    }

    /**
     * 初始化View
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected void init() {
    }

    /**
     * 当点击的时候，进行的处理
     *
     * @param v 被点击的view
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public void startActivity(Class<?> cls) {
        // Request code -1 means that no result comes back to onActivityResult, because Android
        // returns results only for codes of 0 or more.
        startActivityForResult(cls, -1);
    }

    @Override
    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    @Override
    public void startActivity(Class<?> cls, Bundle bundle) {
        startActivityForResult(cls, bundle, -1);
    }

    @Override
    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        // Explicit intent that targets cls, with this activity as the context.
        intent.setClass(mActivity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * 显示toast
     *
     * @param msg 显示的文本
     */
    @Override
    public void showToast(String msg) {
        //带样式toast
        View view = getLayoutInflater().inflate(R.layout.component_toast, null);
        // A new toast view is inflated on every call; its special layout receives isSpecial so
        // that the toast is also grey in grayscale mode.
        SpecialLinearLayoutView specialLinearLayoutView = (SpecialLinearLayoutView) view.findViewById(R.id.specialLinearLayoutView);
        specialLinearLayoutView.isSpecial(isSpecial);
        TextView text = (TextView) view.findViewById(R.id.tv_toast);
        text.setText(msg);
        ToastUtils.showTextToast(getApplicationContext(), view);
    }

    /**
     * 显示toast
     *
     * @param msg     显示的文本
     * @param bgColor 背景资源
     */
    public void showToast(String msg, @DrawableRes int bgColor) {
        //带样式toast
        View view = getLayoutInflater().inflate(R.layout.component_toast, null);
        SpecialLinearLayoutView specialLinearLayoutView = (SpecialLinearLayoutView) view.findViewById(R.id.specialLinearLayoutView);
        specialLinearLayoutView.isSpecial(isSpecial);
        // The background resource is set on the root of the inflated toast view.
        view.setBackgroundResource(bgColor);
        TextView text = (TextView) view.findViewById(R.id.tv_toast);
        text.setText(msg);
        ToastUtils.showTextToast(getApplicationContext(), view);
    }

    /**
     * 获取权限
     */
    private String[] mPermissions;
    /**
     * The permissions and request code from the latest accessPermissions call are stored so that
     * onActivityResult can check them again after the settings screen; a new call replaces both.
     */
    private int mPermissionsrequestCode;

    /**
     * @param setPromptDialogTitle    提示给用户的文字
     * @param permissionsrequestCode  权限请求码
     * @param permissions             一次申请多个权限
     * @param setPositiveButtonTextId 如果被拒绝且勾选不再提示的话，弹窗取消、确定按钮的文字
     */
    public void accessPermissions(String setPromptDialogTitle, int permissionsrequestCode, String[] permissions, String... setPositiveButtonTextId) {
        // A null or empty rationale falls back to the default prompt text.
        if (setPromptDialogTitle == null || "".equals(setPromptDialogTitle)) {
            setPromptDialogTitle = "获取相关权限";
        }
        this.mPermissionsrequestCode = permissionsrequestCode;
        mPermissions = permissions;
        // 判断权限是否授权，如果满足则直接执行，否则进行提示并申请权限
        boolean isGranted = EasyPermissions.hasPermissions(this, mPermissions);
        // When every permission is already granted, success is reported at once and the system is
        // never asked.
        if (isGranted) {
            authorizationSuccessful(mPermissionsrequestCode);
        } else {
            // When button texts are given, at least two are needed: index 0 is the negative button
            // and index 1 is the positive one. Passing fewer than two uses the default
            // buttons.
            if (setPositiveButtonTextId != null && setPositiveButtonTextId.length > 1) {
                EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, permissionsrequestCode, permissions)
                        .setRationale(setPromptDialogTitle)
                        .setNegativeButtonText(setPositiveButtonTextId[0]) //如果被拒绝且勾选了不再提示，点击取消所显示的字符
                        .setPositiveButtonText(setPositiveButtonTextId[1]) //如果被拒绝且勾选了不再提示，点击确定所显示的字符
                        .build());
            } else {
                // Default buttons; EasyPermissions shows the rationale and asks the system for the
                // permissions.
                EasyPermissions.requestPermissions(this, setPromptDialogTitle, mPermissionsrequestCode, mPermissions);
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the system result to EasyPermissions, which calls back onPermissionsGranted and/or
        // onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public final void onPermissionsGranted(int requestCode, List<String> perms) {
        // EasyPermissions calls this with the granted subset, so when the result is mixed, both
        // this method and onPermissionsDenied run for the same request code.
        authorizationSuccessful(requestCode);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Sorts the denied permissions into 110, 111 or 112; see checkMorePermissions.
        int type = checkMorePermissions(this, perms);
        LogUtils.e("权限code", type + "");
        switch (type) {
            //授权成功
            case 110:
                authorizationSuccessful(requestCode);
                break;
            // 授权失败，并且勾选了不再提示
            case 111:
                // "Don't ask again" case: the dialog leads to the app settings screen, and the
                // answer arrives in onActivityResult. authorizationFailed is still called right
                // away, before the user returns.
                new AppSettingsDialog.Builder(this)
                        .setTitle("禁止必要权限将会影响功能的正常使用，请前往手机设置打开。")
                        .setNegativeButton("关闭页面")
                        .setPositiveButton("前往打开")
                        .setRationale(" ")
                        .build()
                        .show();
                authorizationFailed(requestCode);
                break;
            // Plain denial, so a later accessPermissions call can ask again.
            case 112:
                showToast("禁止必要权限将会影响功能的正常使用");
                authorizationFailed(requestCode);
                break;
        }
    }

    /**
     * 负责处理授权成功的逻辑,子类可以重写此方法
     *
     * @param permissionsrequestCode 权限请求码
     */
    protected void authorizationSuccessful(int permissionsrequestCode) {

    }

    /**
     * 负责处理授权不成功的逻辑,子类可以重写此方法
     *
     * @param permissionsrequestCode 权限请求码
     */
    protected void authorizationFailed(int permissionsrequestCode) {

    }

    @Override
    public void onHttpLoadingDialogShow() {
        // The increment happens for every request; the dialog is created and shown on the first
        // one only.
        mDialogState++;
        // Only the first pending request creates and shows the dialog. With two requests, the
        // first show takes the count to 1 and shows the dialog, and the second takes it to 2 and
        // does nothing.
        if (mDialogState == 1 && mActivity != null) {
            if (mLoadingDialog == null) {
                mLoadingDialog = DialogFactory.getLoadingDialog(mActivity);
            }
            // Posted to the UI thread because the HTTP callback can arrive on another thread.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    mLoadingDialog.show();
                }
            });
        }
    }

    @Override
    public void onHttpLoadingDialogDismiss() {
        mDialogState--;
        // The dialog closes only when the count returns to exactly 0. Continuing the example
        // above, the first dismiss takes 2 to 1 and keeps the dialog; the second takes it to 0 and
        // dismisses it.
        if (mDialogState == 0 && mLoadingDialog != null) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    mLoadingDialog.dismiss();
                }
            });
        }
    }

    @Override
    public void setNetworkStackTag(int tag) {
        // The list is created lazily, so an activity that never tags a request allocates nothing.
        if (mNetworkStackTags == null) {
            mNetworkStackTags = new ArrayList<>();
        }
        mNetworkStackTags.add(tag);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 权限请求的返回值
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            // 验证是否授权
            if (EasyPermissions.hasPermissions(this, mPermissions)) {
                authorizationSuccessful(mPermissionsrequestCode);
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request that this screen tagged, so no responses arrive for a destroyed
        // activity.
        if (mNetworkStackTags != null) {
            for (int tag : mNetworkStackTags) {
                RequestManager.cancelRequest(tag);
            }
        }
        mNetworkStackTags = null;
        if (mLoadingDialog != null) {
            // Dismisses the dialog so it is not left attached to the destroyed window.
            mLoadingDialog.dismiss();
        }
        // 对Activity进行注销
        AppManager.getAppManager().removeActivity(mActivity);
    }

    /**
     * 处理权限授权情况
     *
     * @param context
     * @param permissionList
     * @return 110:允许
     * 111:禁止，并且勾选了不在提醒
     * 112:禁止，没有勾选不在提醒
     */
    public static int checkMorePermissions(Context context, List<String> permissionList) {
        // A null or empty list returns 110. Otherwise the result is 111 when no permission would
        // show a rationale, and 112 as soon as one would. For example, a single camera permission
        // denied with "don't ask again" shows no rationale, so isFirst stays true and the result
        // is 111.
        boolean isFirst = true;
        int type = 110;
        if (permissionList != null && permissionList.size() != 0) {
            for (int i = 0; i < permissionList.size(); i++) {
                String permission = permissionList.get(i);
                // 如果被拒绝，且勾选了不再提示后，则为false
                if (judgePermission(context, permission)) {
                    isFirst = false;
                    break;
                }
            }
            type = isFirst ? 111 : 112;
        }
        return type;
    }

    public static boolean judgePermission(Context context, String permission) {
        // The context is cast to Activity, so passing any other kind of Context throws
        // ClassCastException.
        if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                permission)) {
            return true;
        }
        return false;
    }
}
