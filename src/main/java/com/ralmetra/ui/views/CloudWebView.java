/*
 * Configures a JsBridgeWebView subclass whose constructors all store the context and run
 * initSettings, which enables JavaScript and installs a CloudObject default handler, a download
 * listener and the chrome client defined at the end. Text-selection action modes started on the
 * view pass through setActionMode, which keeps the mode so onMenuItemClick and onMenuAction can
 * finish it later. The chrome client hides the host activity's loading indicator once the page is
 * fully loaded. It also forwards file-chooser requests to the host Activity, keeping the pending
 * callback both in filePathCallback and in ProductWebHelper.
 */
package com.ralmetra.ui.views;

import android.app.Activity;
import com.ralmetra.contact.ProductWebHelper;
import com.ralmetra.ui.activity.BaseWebViewActivity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.MenuItem;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ralmetra.web.bridge.view.JsBridgeWebView;
import com.ralmetra.web.download.WebDownloadListener;
import com.ralmetra.ui.h5.js.CloudObject;

/**
 * WebView
 */
public class CloudWebView extends JsBridgeWebView implements
        MenuItem.OnMenuItemClickListener {


    private String TAG = "CloudWebView";
    long timestamp = 0;
    private final static String CACHE_DIR = "/webcache";
    private Context context;
    public ValueCallback<Uri[]> filePathCallback;
    private ActionMode actionMode;

    public CloudWebView(Context context) {
        super(context);
        // The context must be assigned before initSettings, because that method reads it for the
        // handler, the download listener and the cache path. Field initializers such as
        // chromeClient have already run once super returns.
        this.context = context;
        initSettings();
    }

    public CloudWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initSettings();
    }

    public CloudWebView(Context context,
                        AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initSettings();
    }

    public ActionMode setActionMode(ActionMode mode) {
        if (mode != null) {
            // Any isCopy value other than "1" removes every menu item, so the selection toolbar
            // shows no actions. A null mode is returned unchanged and leaves the stored actionMode
            // as it was.
            if (!CloudObject.isCopy.equals("1")) {
                mode.getMenu().clear();
            }
            actionMode = mode;
        }
        return mode;
    }

    // 初始化
    public void initSettings() {
        WebSettings settings = getSettings();
        // Mixed-content mode is only set on API 21 and later, where this setting exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setJavaScriptEnabled(true);
        setDefaultHandler(new CloudObject(context, this));
        settings.setPluginState(WebSettings.PluginState.ON);
        // The suffix is appended to the current agent string rather than replacing it, so each
        // extra call of this public method appends it again.
        settings.setUserAgentString(settings.getUserAgentString() + "/ccbcsdk");

        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setSupportZoom(false); //关闭缩放
        settings.setBuiltInZoomControls(false); //设置内置的缩放控件
        settings.setDisplayZoomControls(true); //显示原生的缩放控件
        settings.setTextZoom(100);

        settings.setAllowFileAccess(true);   //设置可以访问文件
        settings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        settings.setLoadsImagesAutomatically(true); //支持自动加载图片
        settings.setDefaultTextEncodingName("UTF-8");//设置编码格式

        // 设置 缓存模式
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        settings.setDomStorageEnabled(true);
        // 开启 database storage API 功能
        settings.setDatabaseEnabled(true);
        // 开启 Application Caches 功能
        settings.setAppCacheEnabled(true);
        // This resolves to the app's internal files directory plus "/webcache".
        String cacheDirPath = context.getFilesDir().getAbsolutePath() + CACHE_DIR;
        // 设置  Application Caches 缓存目录
        settings.setAppCachePath(cacheDirPath);

        setDownloadListener(new WebDownloadListener(context));
        setWebChromeClient(chromeClient);
    }

    /**
     * 菜单操作
     */
    public void onMenuAction() {
        // Clearing the field after finish makes a second call do nothing until a new action mode
        // is stored.
        if (actionMode != null) {
            actionMode.finish();
            actionMode = null;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        onMenuAction();
        // Returning true marks the click as consumed.
        return true;
    }

    /**
     * Both overloads route through setActionMode, so selection menus started by either API get the
     * same filtering and tracking.
     */
    public android.view.ActionMode startActionMode(ActionMode.Callback callback) {
        return setActionMode(super.startActionMode(callback));
    }


    public android.view.ActionMode startActionMode(
            ActionMode.Callback callback, int type) {
        return setActionMode(super.startActionMode(callback, type));
    }

    WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The indicator is hidden only when the page reaches 100 and the view is hosted by a
            // BaseWebViewActivity; other contexts are left alone.
            if (newProgress >= 100 && context instanceof BaseWebViewActivity) {
                ((BaseWebViewActivity) context).hideLoading();
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        //Android 5.0及以上
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            CloudWebView.this.filePathCallback = filePathCallback;
            ProductWebHelper.setFileCallback(filePathCallback);
            if (!(context instanceof Activity)) {
                return false;
            }
            // createIntent builds the picker intent from the page's chooser parameters, and the
            // result returns to the Activity's onActivityResult under request code 8553.
            try {
                ((Activity) context).startActivityForResult(fileChooserParams.createIntent(), 8553);
            } catch (android.content.ActivityNotFoundException e) {
                // When no app can handle the intent, both stored callbacks are dropped and false
                // tells the WebView the request was not handled.
                ProductWebHelper.setFileCallback(null);
                CloudWebView.this.filePathCallback = null;
                return false;
            }
            return true;
        }

        // 旧版 WebView 的文件选择回调
        public void openFileChooser(ValueCallback<Uri> valueCallback,
                                    String acceptType, String capture) {
            openFileChooser(valueCallback, acceptType);
        }

        // 旧版 WebView 的文件选择回调
        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
            // On this older path no picker is ever opened; the callback receives null at once,
            // which the page sees as a cancelled selection.
            valueCallback.onReceiveValue(null);
        }
    };
}
