/*
 * Hosts a single Weex page inside an Activity. The static launchers pack the bundle URL, title and
 * hide-bar flag into a JSON object and pass its text as the Intent data URI. onCreate parses that
 * text back, picks the URL to load and sets up the title bar, and registers the page with
 * RouterTracker. Render callbacks then switch between a loading dialog and an error view. An
 * optional "Ws" entry in the same JSON starts a HotReloadManager whose callbacks rebuild the
 * instance on the UI thread.
 */
package com.eldero.android.weexlib.intent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.eldero.android.complat.utils.BarUtils;
import com.eldero.android.complat.utils.ToastUtils;
import com.eldero.android.expection.LimitExpection;
import com.eldero.android.hotreload.HotReloadManager;
import com.eldero.android.util.AppConfig;
import com.eldero.android.utils.LoadingUtils;
import com.eldero.android.weexlib.R;
import com.eldero.android.weexlib.navigator.RouterTracker;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.component.NestedContainer;
import com.taobao.weex.utils.WXLogUtils;
import com.taobao.weex.utils.WXSoInstallMgrSdk;

import org.json.JSONException;
import org.json.JSONObject;

public class WXPageActivity extends AbsWeexActivity implements WXSDKInstance.NestedInstanceInterceptor{

    private static final String TAG = "WXPageActivity";

    /**
     * Null when no title was passed; getUrl then shows the page URL as the title instead.
     */
    private String mTitle; // 页面标题
    private boolean mHideBar; // 是否隐藏标题栏
    /**
     * Only created when the launch JSON has a non-empty "Ws" value. Otherwise it stays null, which
     * onDestroy checks.
     */
    private HotReloadManager mHotReloadManager;
    private TextView titleText;
    /**
     * Error view: shown by onException, hidden by onRenderSuccess, and its refresh listener
     * re-renders the page.
     */
    private LimitExpection mLimitExpection;
    @Override
    public void onCreateNestInstance(WXSDKInstance instance, NestedContainer container) {
        Log.d(TAG, "Nested Instance created.");
    }

    public static void intentActivity(Context activity, String url, String mTitle) {
        intentActivity(activity, url, mTitle, false);
    }

    /**
     * The JSON text itself, not a real URL, becomes the Intent data, and onCreate reverses this.
     * For example, url "a.js", title "T" and hideBar false give data
     * {"WeexBundle":"a.js","WeexTitle":"T","WeexHideBar":false}. NEW_TASK is set because the
     * caller may be a non-Activity Context.
     */
    public static void intentActivity(Context activity, String url, String mTitle, Boolean hideBar) {
        try {
            JSONObject data = new JSONObject();
            data.put("WeexBundle", Uri.parse(url).toString());
            data.put("WeexTitle", mTitle);
            data.put("WeexHideBar", hideBar);
            Intent intent = new Intent(activity, WXPageActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(data.toString()));
            activity.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public static void intentActivityForResult(Activity activity, String url, String mTitle,int requestCode) {
        intentActivityForResult(activity, url, mTitle, false,requestCode);
    }

    /**
     * Same encoding as intentActivity but without FLAG_ACTIVITY_NEW_TASK. With that flag,
     * startActivityForResult would report a cancelled result at once.
     */
    public static void intentActivityForResult(Activity activity, String url, String mTitle, Boolean hideBar,int requestCode) {
        try {
            JSONObject data = new JSONObject();
            data.put("WeexBundle", Uri.parse(url).toString());
            data.put("WeexTitle", mTitle);
            data.put("WeexHideBar", hideBar);
            Intent intent = new Intent(activity, WXPageActivity.class);
            intent.setData(Uri.parse(data.toString()));
            activity.startActivityForResult(intent,requestCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpage);
        mContainer = findViewById(R.id.container);
        mLimitExpection = findViewById(R.id.expection_limit);
        //  配置titlebar
        RelativeLayout toolbar = findViewById(R.id.toolbar);
        ImageView backImage = findViewById(R.id.top_back_iv);
        titleText = findViewById(R.id.weex_title);
        Fresco.initialize(this);
        // 获取启动参数
        Intent intent = getIntent();
        Uri uri = intent.getData();
        if (uri == null) {
            // With no data, an empty JSON object is parsed instead. All options then fall back to
            // their defaults, and the launch URL comes from AppConfig below.
            uri = Uri.parse("{}");
        }
        if (uri != null) {
            try {
                JSONObject initData = new JSONObject(uri.toString());
                // optString with a null fallback leaves mUri and mTitle unchanged when a key is
                // missing.
                String bundleUrl = initData.optString("WeexBundle", null);
                String bundleTitle = initData.optString("WeexTitle", null);
                boolean bundleHideBar = initData.optBoolean("WeexHideBar", false);
                if (bundleUrl != null) {
                    mUri = Uri.parse(bundleUrl);
                }
                if (bundleTitle != null) {
                    mTitle = bundleTitle;
                }
                mHideBar = bundleHideBar;
                // The launchers never write "Ws", so hot reload runs only when some other caller
                // builds the JSON with that key.
                String ws = initData.optString("Ws", null);
                if (!TextUtils.isEmpty(ws)) {
                    mHotReloadManager = new HotReloadManager(ws, new HotReloadManager.ActionListener() {
                        @Override
                        public void reload() {
                            // Reload callbacks are posted to the UI thread because they recreate
                            // the Weex instance and touch views.
                            runOnUiThread(() -> {
                                Toast.makeText(WXPageActivity.this, "Hot reload", Toast.LENGTH_SHORT).show();
                                createWeexInstance();
                                renderPage();
                            });
                        }

                        @Override
                        public void render(String bundleUrl) {
                            runOnUiThread(() -> {
                                Toast.makeText(WXPageActivity.this, "Render: " + bundleUrl, Toast.LENGTH_SHORT).show();
                                createWeexInstance();
                                loadUrl(bundleUrl);
                            });
                        }
                    });
                } else {
                    WXLogUtils.w("Weex", "can not get hot reload config");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        if (mUri == null) {
            mUri = Uri.parse(AppConfig.getLaunchUrl());
        }

        // 检查设备是否支持
        if (!WXSoInstallMgrSdk.isCPUSupport()) {
            // 不支持时进行提示
            ToastUtils.showShort("只支持arm架构设备!");
        } else { // 支持时初始化渲染flow
            if(mHideBar){
                toolbar.setVisibility(View.GONE);
                BarUtils.hideStatusBar(this,true);
            }else {
                BarUtils.setStatusBarColor(this,Color.WHITE,true);
            }
            backImage.setOnClickListener(view -> {
                // Back navigation goes through RouterTracker rather than calling finish here.
                RouterTracker.getInstance().pop();
            });
            mLimitExpection.setOnRefreshListener(()->{
                createWeexInstance();
                renderPage();
            });
            // getUrl also sets the title text, so it must run after titleText is found above.
            String url = getUrl(mUri, mTitle);
            loadUrl(url);
            // The URL's path becomes the stack name RouterTracker uses for this page.
            String stackName = Uri.parse(url).getPath();
            RouterTracker.getInstance().push(this, stackName);
        }
    }

    private String getUrl(Uri uri, String title) {
        String url = uri.toString();
        if (title != null) {
            titleText.setText(title);
        } else {
            titleText.setText(url);
        }
        String scheme = uri.getScheme();
        if (uri.isHierarchical() && (TextUtils.equals(scheme, "http") || TextUtils.equals(scheme, "https"))) {
            String weexTpl = uri.getQueryParameter("_wx_tpl");
            if (!TextUtils.isEmpty(weexTpl)) {
                url = weexTpl;
            }
        }
        return url;
    }

    @Override
    protected void preRenderPage() {
        // The loading dialog is dismissed in onRenderSuccess, onException or onDestroy, whichever
        // comes first.
        LoadingUtils.show(this, "加载中");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is relayed as a local broadcast with action "requestPermission", so receivers
        // registered elsewhere in the app get the request code, permissions and grant results.
        Intent intent = new Intent("requestPermission");
        intent.putExtra("REQUEST_PERMISSION_CODE",requestCode);
        intent.putExtra("permissions",permissions);
        intent.putExtra("grantResults",grantResults);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
            mLimitExpection.setVisibility(View.GONE);
            LoadingUtils.cancel();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
        // Any render error replaces the page with the error view, whose refresh listener recreates
        // the instance and renders again.
        mLimitExpection.setVisibility(View.VISIBLE);
        LoadingUtils.cancel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // The dialog is cancelled and the hot-reload connection released before the base class
        // tears down the Weex instance.
        LoadingUtils.cancel();
        if (mHotReloadManager != null) {
            mHotReloadManager.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the Activity only closes if RouterTracker's pop does so.
        RouterTracker.getInstance().pop();
    }

}
