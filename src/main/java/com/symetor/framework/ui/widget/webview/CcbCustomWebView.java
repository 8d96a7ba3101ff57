/*
 * Wraps a WebView with a progress bar and an optional slide-in close button, setting up web
 * settings, an extra user-agent header map and three JavaScript bridges during construction.
 * Navigation requests first go through prefix interceptors registered on CcbWebViewHelper. After
 * that, non-http or jump-type URLs are handed to the system as ACTION_VIEW intents, and http URLs
 * are reloaded with the extra header. post() sends a form POST on a background task, copies
 * Set-Cookie values into CookieManager, and then on the UI thread either renders the returned HTML
 * or loads the redirect target. The bridges forward payment and image-choice requests to the
 * helper's current listener, and only pages on bank hosts may start native activities. With
 * auto-release on, detaching from the window tears down the inner WebView and sets mCcbWebView to
 * null.
 */
package com.symetor.framework.ui.widget.webview;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.symetor.cloudauthentication.R;
import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.app.CcbActivity;
import com.symetor.framework.app.CcbActivityManager;
import com.symetor.framework.async.AsyncTask;
import com.symetor.framework.async.AsyncTaskExecutor;
import com.symetor.framework.config.CcbAddress;
import com.symetor.framework.config.CcbGlobal;
import com.symetor.framework.crop.CcbCropHelper;
import com.symetor.framework.crop.ICcbCropListener;
import com.symetor.framework.transaction.RunUiThreadResultListener;
import com.symetor.framework.transaction.TransactionException;
import com.symetor.framework.ui.skin.CcbSkinColorTool;
import com.symetor.framework.ui.widget.webview.interceptImpl.CcbInterceptImpl;
import com.symetor.framework.ui.widget.webview.interceptImpl.CcbStartShakeInterceptImpl;
import com.symetor.framework.util.CcbDialogUtils;
import com.symetor.framework.util.CcbLogger;
import com.symetor.framework.util.UiTool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自定义WebView
 */
public class CcbCustomWebView extends FrameLayout {

    private static final String TAG = "CcbCustomWebView";
    /**
     * Inner WebView from the inflated layout; releaseWebView sets it to null, so anything that
     * uses it afterwards finds no view.
     */
    public CcbWebView mCcbWebView;
    private String mTitle = "";
    /**
     * Last URL reported by onPageStarted; CallActivity checks its host before it will start a
     * native page.
     */
    private String mUrl;
    private ProgressBar mProgressBar;
    /**
     * Upper bound of the progress bar; onProgressChanged hides the bar once progress reaches this
     * value.
     */
    private int MAX_PROGRESS = 100;
    private boolean mShowTitle = true;
    /**
     * Read in onDetachedFromWindow to decide whether the WebView is torn down when this view
     * leaves the window.
     */
    private boolean isAutoReleaseWebView = true;
    private boolean isAloneClossBtn = false;
    private boolean isFullScreen = false;
    /**
     * When true, b2c broadcasts a stop-play intent and appends ",FromCycle=1" to the order info
     * before handing it on.
     */
    private boolean isFromCycle = false;

    private Button aloneClossBtn;
    /**
     * Stays null when the context is not a CcbActivity; the bridges and the close button pass it
     * on or check it before use.
     */
    private CcbActivity activity;

    /**
     * Extra HTTP headers sent by every load() call; initialize puts the CCBWebView-User-Agent
     * entry here, and the map is synchronized because bridge callbacks can trigger loads off the
     * UI thread.
     */
    private Map<String, String> agentMap = Collections.synchronizedMap(new HashMap<String, String>());

	/**
	 * Returns the live map, so entries a caller adds here go out with every later load().
	 */
	public Map<String, String> getAgentMap() {
		return agentMap;
	}

	/**
	 * Each constructor hands the context to initialize(Context), so every way of creating the view
	 * gets the same setup.
	 */
	public CcbCustomWebView(Context context) {
        super(context);
        initialize(context);
    }

    public CcbCustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public CcbCustomWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    /**
     * The layout must provide progressBar, webview (a CcbWebView) and btn_alone_close, because
     * each is looked up and used right away without a null check.
     */
    @SuppressWarnings("deprecation")
	@SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    private void initialize(Context context) {
        if (context != null && context instanceof CcbActivity) {
            activity = (CcbActivity)context;
        }

        inflate(context, R.layout.ccb_custom_webview, this);
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        mProgressBar.setMax(MAX_PROGRESS);
        mCcbWebView = (CcbWebView) findViewById(R.id.webview);

        aloneClossBtn = (Button) findViewById(R.id.btn_alone_close);
        // The close button gets the skin-tinted background; if a close listener is registered, the
        // next line replaces it with a red-tinted copy.
        aloneClossBtn.setBackgroundDrawable(CcbSkinColorTool.getInstance().changeDrawableColor(getResources().getDrawable(R.mipmap.webview_close_btn_bg)));
        if(CcbWebViewHelper.getInstance().getCcbWebViewCloseListener() != null) {
        	aloneClossBtn.setBackgroundDrawable(CcbSkinColorTool.getInstance().changeDrawableColor(getResources().getDrawable(R.mipmap.webview_close_btn_bg),Color.RED));;
        }
        WebSettings webSettings = mCcbWebView.getSettings();

        //布局方式
        mCcbWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // Cross-origin access from file URLs is turned off where the setting exists (API 16+),
        // while plain file access stays on further down.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN){
        	webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
		
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// On Lollipop and later, compatibility mode lets some insecure subresources load
			// inside https pages instead of blocking all of them.
			webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}

        webSettings.setDomStorageEnabled(true);

        //设置使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAppCacheEnabled(true);

        //JS使能
        webSettings.setJavaScriptEnabled(true);

        //双击
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        //缩放
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setAllowFileAccess(true);


        //设置UA
        String userAgent = getWebViewUserAgent();
        // The string becomes a custom request header on each load(); the WebView's own User-Agent
        // setting is left unchanged.
        agentMap.put("CCBWebView-User-Agent", userAgent);

        mCcbWebView.setWebViewClient(mWebViewClient);
        mCcbWebView.setWebChromeClient(mWebChromeClient);

        //JS调用原生
        mCcbWebView.addJavascriptInterface(new CallJSObject(), "mbcpay");
        // Pages reach these bridges as window.mbcpay, window.mbcjump and window.mbspay; their
        // methods run on a WebView background thread, not the UI thread.
        mCcbWebView.addJavascriptInterface(new CallActivity(), "mbcjump");
        mCcbWebView.addJavascriptInterface(new CallPayJs(), "mbspay");
    }


    private final WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean hadIntercept = false;

            // 截取接口，并返回是否有被拦截
            hadIntercept = doIntercept(url);

            if(hadIntercept){ // 已被内部拦截器处理，不再加载
                return true;
            }

            // URLs starting with mbspay are consumed without any further action.
            if(url.startsWith("mbspay")){
                hadIntercept = true;
            }else if(!url.startsWith("http") || isUrlHasSystemJumpType(url)){
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try{
                    getContext().startActivity(i);
                }catch (Exception e) {
                    MbsLogManager.logE(e.toString());
                }
                hadIntercept = true;
            }else{
                // http(s) links are reloaded through load() so the extra header goes with them;
                // returning true stops the WebView from also loading the same URL itself.
                load(url); // 选择继续访问
                hadIntercept = true;
            }

            return hadIntercept; // 如其他协议或非http一律拦截不响应
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Recorded before the page renders, so bridge calls made by that page are checked
            // against its own host.
            mUrl = url;
            MbsLogManager.logI("--------------onPageStarted-------------");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            MbsLogManager.logI("--------------onPageFinished-------------");
            MbsLogManager.logI("---------打印url$---------"+url);
            CookieManager.getInstance();
            // Logs only whether a cookie exists for the URL, never its value.
            MbsLogManager.logD("---------打印cookie$---------"+(CookieManager.getInstance().getCookie(url) != null));
        }
    };

    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @SuppressWarnings("deprecation")
        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // Each origin asks again on the next request, since both answers pass false for
            // retain; the dialog cannot be dismissed without choosing.
            new AlertDialog.Builder(getContext())
                    .setMessage(origin + " 请求获取您的位置信息")
                    .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, true, false);
                        }
                    })
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .setCancelable(false)
                    .show();
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // 8 is View.GONE; the bar is shown again when a new load reports progress after the
            // last one hid it at 100.
            if (8 == mProgressBar.getVisibility()) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
            mProgressBar.setProgress(newProgress);
            if (MAX_PROGRESS == newProgress) {
                mProgressBar.setVisibility(View.GONE);
            }
        }
    };

    /**
     * 执行拦截器
     * @param url  被拦截的URL
     * @return 是否被拦截
     */
    private boolean doIntercept(String url){
        // Keys are matched as URL prefixes in all-lowercase or all-uppercase form only, so key
        // "Ccb:" matches "ccb:x" and "CCB:x" but not "Ccb:x". The first key that matches, in map
        // iteration order, ends the loop. If its interceptor throws, the error is logged and false
        // is returned, so the URL falls through to the normal handling.
        boolean hadIntercept = false; // 是否有拦截
        Map<String, CcbInterceptImpl> interceptMap = CcbWebViewHelper.getInstance().getInterceptMap();

        for(String key : interceptMap.keySet()){
            if(url.startsWith(key.toLowerCase()) || url.startsWith(key.toUpperCase())){
                CcbInterceptImpl intercept;
                try {
                    intercept = interceptMap.get(key);
                    intercept.doIntercept(getContext(), url, mCcbWebView);
                    hadIntercept = true;
                } catch (Exception e) {
                    MbsLogManager.logE(e.toString());
                }
                break;
            }
        }

        return hadIntercept;
    }

    /**
     * 获取user agent
     * @return user agent字符串
     */
    private String getWebViewUserAgent(){
        StringBuilder sb = new StringBuilder();
        sb.append("CCBWebView/*/");
        sb.append("Android/*/");
        sb.append("Android " + Build.VERSION.RELEASE).append("/*").append("/");
        sb.append(CcbGlobal.CCB_MBC_VERSION).append("/*").append("/");
        DisplayMetrics dm = getResources().getDisplayMetrics();
        String resolution = dm.widthPixels+"*"+dm.heightPixels;
        sb.append(resolution);
        MbsLogManager.logI("[------------WebViewUserAgent-------------]"+sb.toString());
        return sb.toString();
    }

    /**
     * get方式加载URL
     * @param url
     */
    public void load(String url) {
        MbsLogManager.logI("------------WebViewActivity.load url="+url);
        // Also used to run "javascript:" URLs built by bridge callbacks, which then carry the same
        // header map.
        mCcbWebView.loadUrl(url, agentMap);
    }

    private String getPostUrl(String url){
        StringBuffer postUrl = new StringBuffer();
        postUrl.append(url == null ? "" : url);
        if(UiTool.isWen(url)){
            postUrl.append("&");
        }else{
            postUrl.append("?");
        }
        postUrl.append("CCBWebView-User-Agent").append("=").append(getWebViewUserAgent());
        return postUrl.toString();
    }

    /**
     * Post方法请求URL
     * @param url
     */
    public void post(String url) {
        // A null url becomes empty; UiTool splits it into the connection target and a query part
        // whose parsed parameters become the form body.
        url = url==null?"":url;
        MbsLogManager.logI("------------WebViewActivity.post url="+url);
    	final String postUrl = UiTool.dealUrlStart(url);
    	String postData = UiTool.dealUrlEnd(url);

    	HashMap<String, String> paramsMap = UiTool.getParams(postData);
        StringBuilder paramsBuilder = new StringBuilder();
        String params;
        for (String key : paramsMap.keySet()){
            paramsBuilder.append(key).append("=");
            params = paramsMap.get(key)==null?"":paramsMap.get(key);
            // Values that already contain '%' are treated as encoded and copied as they are;
            // others are UTF-8 URL-encoded, so "a b" becomes "a+b".
            if(params.contains("%")){
                paramsBuilder.append(params);
            }else{
                try {
                    paramsBuilder.append(URLEncoder.encode(params,"utf-8"));
                } catch (UnsupportedEncodingException e) {
                    paramsBuilder.append(params);
                    e.printStackTrace();
                }
            }
            paramsBuilder.append("&");
        }
        try {
        	String lastParm = paramsBuilder.toString();
        	// Each pair was followed by '&', so the last one is dropped: {a=1, b=2} gives
        	// "a=1&b=2", in map iteration order.
        	if(!TextUtils.isEmpty(lastParm) && lastParm.endsWith("&")){
        		paramsBuilder.deleteCharAt(paramsBuilder.length() - 1);
           	}
        	// Read here on the calling thread and captured for the background request, which sends
        	// it as its User-Agent header.
        	final String userAgentStr = mCcbWebView.getSettings().getUserAgentString();
			// The listener is bound to the top activity and delivers onResult on the UI thread,
			// where the WebView may be touched.
			AsyncTaskExecutor.getInstance().execute(new AsyncTask(new RunUiThreadResultListener(CcbActivityManager.getInstance().getTopActivity()) {
				@Override
				public void onResult(Object result, Exception ex) {
					CookieManager cookieManager = CookieManager.getInstance();
					try {
						// A String result is rendered with postUrl as base URL, so relative links
						// resolve against the request address; an empty string from a failed
						// request renders a blank page. A Map result carries the redirect target
						// under "url".
						if(result != null && result instanceof String){
							MbsLogManager.logD("[cookie in cookiemanager before loadDataWithBaseURL]"+(cookieManager.getCookie(postUrl) != null));
							mCcbWebView.loadDataWithBaseURL(postUrl, (String) result, "text/html", "utf-8", null);
						}else if(result != null && result instanceof Map){
							MbsLogManager.logD("[cookie in cookiemanager before laodurl]"+(cookieManager.getCookie(((Map<String, String>) result).get("url")) != null));
							load(((Map<String, String>) result).get("url"));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}, true) {

				@Override
				protected Object doInBackground() throws TransactionException {
					Object rst = null;
					try{
						URL urlstr = new URL(postUrl);
						HttpURLConnection url = (HttpURLConnection) urlstr.openConnection();
						url.setConnectTimeout(5000);//设置超时时间
						url.setRequestMethod("POST");//设置连接方式（post或get）
						url.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
						url.setRequestProperty("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8");
						url.setRequestProperty("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
						url.setRequestProperty("User-Agent", userAgentStr);
						url.setRequestProperty("Accept-Charset", "GBK,utf-8,ZHS16GBK;q=0.7,*;q=0.3");
						url.setRequestProperty("CCBWebView-User-Agent", getWebViewUserAgent());
						// Redirects are not followed here, so the 30x response's Set-Cookie
						// headers can be captured and the target loaded inside the WebView
						// instead.
						url.setInstanceFollowRedirects(false);//设置是否允许重定向
						//Post请求必须设置允许输出
						url.setDoInput(true);
						url.setDoOutput(true);

						//设置参数
						OutputStream os = url.getOutputStream();
						os.write(paramsBuilder.toString().getBytes());
						MbsLogManager.logD("[post params]"+paramsBuilder.toString());
						
						//连接请求
						url.connect();

						// The first cookie save clears the existing session cookies before storing
						// the ones from this response under postUrl.
						saveCookie(url, postUrl, true);

						switch(url.getResponseCode()){
						case 301:
						case 302:
							String location = url.getHeaderField("Location");
							URL locationurl = new URL(new URL(postUrl),location);//获取重定向的URL
							MbsLogManager.logD("redirect URL in location:"+locationurl.toExternalForm());

							// The same Set-Cookie headers are stored again under the redirect
							// target, this time without clearing, so the WebView sends them when
							// it loads that URL.
							saveCookie(url, locationurl.toExternalForm(), false);

							final URL nextURL = locationurl;
							rst = new HashMap<String, String>(){
								{
									put("url", nextURL.toExternalForm());
								}
							};
							break;
						default:
							// Every code other than 301 and 302 reads the body; for error statuses
							// HttpURLConnection throws here and the catch below returns an empty
							// string.
							InputStream inStream = url.getInputStream();//通过输入流获取html数据
							ByteArrayOutputStream outSteam = new ByteArrayOutputStream();//用于保存html数据
							byte[] buffer = new byte[1024];
							int len = 0;
							while ((len = inStream.read(buffer)) != -1) {//通过输入流获取html二进制数据
								outSteam.write(buffer, 0, len);//把退出来的数据存到ByteArrayOutputStream中
							}
							outSteam.close();
							inStream.close();
							// The body is decoded as UTF-8 whatever charset the response declares.
							rst = new String(outSteam.toByteArray(), "UTF-8");
						}
					} catch (IOException e) {
						e.printStackTrace();
						// Any I/O failure turns into an empty page rather than an exception
						// reaching the UI callback.
						rst = "";
					}
					return rst;
				}
			});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	/**
	 * Copies each Set-Cookie header into CookieManager for the given URL as a bare name=value
	 * pair, so attributes such as Path or Expires are dropped. Only the first cookie
	 * HttpCookie.parse returns from each header is kept; a header that fails to parse is skipped
	 * and the rest are still stored.
	 */
	void saveCookie(HttpURLConnection url, String postUrl, boolean doClean) {
		try {
			//获取响应中的Set-Cookie
			List<String> cookies = url.getHeaderFields().get("Set-Cookie");

			if(cookies != null && !cookies.isEmpty()){
				CookieSyncManager.createInstance(getContext());
				CookieManager cookieManager = CookieManager.getInstance();
				cookieManager.setAcceptCookie(true); // 启动cookie的接收功能

                if(doClean){
                    // Removes all session cookies, not only those for this URL, before the new
                    // ones are written.
                    cookieManager.removeSessionCookie();
                    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
                        try{
                            // On releases before Lollipop the thread pauses 500 ms after the
                            // removal, before the new cookies are set.
                            SystemClock.sleep(500);
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                }

				HttpCookie hcookie;
				for(String cookie:cookies){
					try {
						hcookie = HttpCookie.parse(cookie).get(0);
						MbsLogManager.logD("[setcookie]"+hcookie.getName());
						cookieManager.setCookie(postUrl, String.format("%s=%s",hcookie.getName(),hcookie.getValue()));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// Flushes the stored cookies; older releases then pause another 500 ms before the
				// caller continues.
				CookieSyncManager.getInstance().sync();

				if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
					try{
						SystemClock.sleep(500);
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * 是否自动清除并置空WebView
     * 默认是true
     * @param autoReleaseWebView
     */
    public void setAutoReleaseWebView(boolean autoReleaseWebView) {
        isAutoReleaseWebView = autoReleaseWebView;
    }

    /**
     * 清除WebView
     * 如果不手动调用releaseWebView
     * 且isAutoReleaseWebView为true时
     * 将在WebView onDetachedFromWindow()中自动调用
     */
    public void releaseWebView(){
        // Disables scripts, blanks the page, detaches both clients, clears callbacks and stops
        // shake detection before dropping the reference; a second call does nothing because of the
        // null check.
        if(mCcbWebView != null){
            CcbLogger.debug(TAG,"releaseWebView...");
            mCcbWebView.getSettings().setJavaScriptEnabled(false);
            mCcbWebView.clearHistory();
            mCcbWebView.loadUrl("about:blank");
            mCcbWebView.removeAllViews();
            mCcbWebView.setWebChromeClient(null);
            mCcbWebView.setWebViewClient(null);
            releaseAllWebViewCallback();
            CcbStartShakeInterceptImpl.stopShake(mCcbWebView);
            mCcbWebView = null;
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        // With auto-release on, the WebView is torn down before the superclass detach and a GC is
        // requested; otherwise the view only detaches.
        if(isAutoReleaseWebView){
            releaseWebView();
            super.onDetachedFromWindow();
            Runtime.getRuntime().gc();
        }else{
            super.onDetachedFromWindow();
        }
    }

    /**
     * 浏览器后退事件
     */
    public void onBackPressed() {
        // The current load always stops; if there is no earlier history entry, nothing else
        // happens.
        mCcbWebView.stopLoading();
        if (mCcbWebView.canGoBack()) {
            mCcbWebView.goBack();
        }
    }

    /**
     * 判断URL是否以系统跳转类型结尾
     * @param url
     * @return
     */
    public boolean isUrlHasSystemJumpType(String url){
        List<String> jumpTypes = CcbWebViewHelper.getInstance().getJumpList();
        boolean isFlag = false;
        if(jumpTypes != null && !jumpTypes.isEmpty()){
            for(String type : jumpTypes){
                if(url.endsWith(type)){
                    isFlag = true;
                    break;
                }
            }
        }

        return isFlag;
    }

    /**
     * 通过反射释放WebView相关的回调引用
     */
    public void releaseAllWebViewCallback() {
        try {
            Field providerField = WebView.class.getDeclaredField("mProvider");
            providerField.setAccessible(true);
            providerField.set(null, this);
            // Below API 16 the field path runs WebView.mWebViewCore, then mBrowserFrame, then
            // sConfigCallback; from API 16 on, BrowserFrame is looked up by class name. Any
            // missing field throws, and the error is only logged.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                Field field = WebView.class.getDeclaredField("mWebViewCore");
                field = field.getType().getDeclaredField("mBrowserFrame");
                field = field.getType().getDeclaredField("sConfigCallback");
                field.setAccessible(true);
                field.set(null, null);
            } else {
                Field sConfigCallback = Class.forName("android.webkit.BrowserFrame").getDeclaredField("sConfigCallback");
                if (sConfigCallback != null) {
                    sConfigCallback.setAccessible(true);
                    sConfigCallback.set(null, null);
                }
            }
        } catch (Exception e) {
            MbsLogManager.logE(e.toString());
        }
    }

    /**
     * 向JS中注册方法
     *
     */
    class CallJSObject {
        /**
         * Without a current listener the call is ignored. Otherwise, for example, "a=1" reaches
         * the listener as "a=1,FromCycle=1" when isFromCycle is set.
         */
        @JavascriptInterface
        public void b2c(String orderInfo){ // 当前B2C回调
        	android.util.Log.d("CallJSObject.cCBwEBVIEW", "orderInfo = "+orderInfo);
        	android.util.Log.e("CallJSObject.cCBwEBVIEW", "listener = "+CcbWebViewHelper.getInstance().getCurrentListener());
            MbsLogManager.logD("b2c orderInfo = "+orderInfo);
            if(CcbWebViewHelper.getInstance().getCurrentListener() != null){
                if(isFromCycle){
                	activity.sendBroadcast(new Intent("action_stop_play"));
                    orderInfo = orderInfo + ",FromCycle=1";
                }
            	CcbWebViewHelper.getInstance().getCurrentListener().b2c(activity, orderInfo);
            }
        }

        /**
         * 图片选择
         * @param orderInfo JS给的参数
         * @param callBackFunction  js方法名
         * @param param 回调时原样传回的参数
         */
        @JavascriptInterface
        public void b2cImageChoose(String orderInfo,final String callBackFunction,final String param){
        	android.util.Log.d("CallJSObject.cCBwEBVIEW", "orderInfo = " + orderInfo);
        	android.util.Log.e("CallJSObject.cCBwEBVIEW", "listener = " + CcbWebViewHelper.getInstance().getCurrentListener());
            MbsLogManager.logD("b2cImageChoose orderInfo = " + orderInfo + "[] callBack = "+callBackFunction);
        	if (CcbWebViewHelper.getInstance().getCurrentListener() != null) {
        	    // The listener given to ImageChoose opens the gallery when it reports success, or
        	    // shows the error dialog if it reports an exception. The chosen photo is
        	    // JPEG-compressed at quality 70, Base64-encoded and sent back by calling
        	    // callBackFunction(base64, param) as a javascript: URL; the log line shows the
        	    // file path in place of the data.
        	    RunUiThreadResultListener<String> listener = new RunUiThreadResultListener<String>(getContext()){
					@Override
					public void onResult(String result, Exception ex) {
                        if(ex != null){
                            CcbDialogUtils.showError(ex);
                        }else{
                            try {
                                CcbCropHelper.getInstance().callGallery(getContext(), new ICcbCropListener() {
                                    @Override
                                    public void onChooseFinish(String photoPath) {
                                        try {
                                            MbsLogManager.logD("photoPath:('"+photoPath+"')");
                                            Bitmap bm = BitmapFactory.decodeFile(photoPath);
                                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                            bm.compress(Bitmap.CompressFormat.JPEG, 70, baos);
                                            String base64 = Base64.encodeToString(baos.toByteArray(),0);

                                            MbsLogManager.logD("javascript:"+callBackFunction+"('"+photoPath+"','"+param+"')");
                                            load("javascript:"+callBackFunction+"('"+base64+"','"+param+"')");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
					}
				};
				
        		CcbWebViewHelper.getInstance().getCurrentListener().ImageChoose(activity,
        				orderInfo, listener);
        	}
        }
    }

    class CallActivity {
        @JavascriptInterface
    	public void startCcbActivity(String className, String data){
        	MbsLogManager.logD("=====================funId=================" + (TextUtils.isEmpty(className)?"funId is null":className));
            MbsLogManager.logD("=====================businessParam=================" + (TextUtils.isEmpty(data)?"businessParam is null":data));
        	// Native pages start only if the host of the last started page is a bank host and the
        	// hosting context was a CcbActivity; otherwise the call only logs.
        	if(activity != null && isBankUrl(mUrl)){
                activity.startCcbActivity(className, data);
            }
    	}
    }

    /**
     * 判断URL是否为本行的地址（MBS、EBS、网站、公共网关、安全服务器），只有本行页面可以启动原生功能页面
     * @param url
     * @return
     */
    static boolean isBankUrl(String url) {
        // Hosts are compared case-insensitively with the host of each configured address, so
        // letter case alone never blocks a match. A null URL or one without a host always gives
        // false.
        String host = url == null ? null : Uri.parse(url).getHost();
        String[] bankHosts = {CcbAddress.getHOST_MBS(), CcbAddress.getHOST_EBS(), CcbAddress.getHOST_CCBCOM(),
                CcbAddress.getHostCommon(), CcbAddress.getHostSecurity()};
        for (String bankHost : bankHosts) {
            if (host != null && host.equalsIgnoreCase(Uri.parse(bankHost).getHost())) {
                return true;
            }
        }
        return false;
    }
    
    class CallPayJs {
        @JavascriptInterface
        public void directpay(String orderInfo){
            android.util.Log.d("CallPayJs.mbspay", "payInfo = " + orderInfo);

            // The order is handed to the helper; when it reports back, the merchant URL it returns
            // is loaded in this view with the usual header.
            CcbWebViewHelper.getInstance().launchOrderPay(activity, orderInfo, true, new CcbWebViewMerchantInformListener() {
                @Override
                public void informMerchant(String url) {
                    MbsLogManager.logD("callback merchant url="+url);
                    load(url);
                }
            });
        }
    }

    /**
     * 设置独立关闭按钮
     * @param aloneClossButton
     */
    public void setAloneClossButton(boolean aloneClossButton) {
        // Turning the flag off later does not hide a button that is already showing.
        isAloneClossBtn = aloneClossButton;
        if(isAloneClossBtn){
            setAloneClose();
        }
    }

    /**
     * 初始化
     * @param intent
     */
    public void initialize(Intent intent) {
        // Meant to run after construction with the launching intent: "isAloneClossBtn" defaults to
        // false and "use_viewport" defaults to true.
        isAloneClossBtn = intent.getBooleanExtra("isAloneClossBtn", false);
        if(isAloneClossBtn){
            setAloneClose();
        }

        boolean viewport = intent.getBooleanExtra("use_viewport", true);
        if(viewport){ // meta viewport
            // The wide viewport with the SINGLE_COLUMN layout honours the page's meta viewport;
            // with the extra set to false the settings stay at their defaults.
            mCcbWebView.getSettings().setUseWideViewPort(true);
            mCcbWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }
    }

    /**
     * 设置独立关闭按钮
     */
    private void setAloneClose(){
        // The button slides in over one second from the x180 dimension offset to its layout
        // position, speeding up as it goes.
        aloneClossBtn.setVisibility(View.VISIBLE);
        int x=getResources().getDimensionPixelOffset(R.dimen.x180);

        ObjectAnimator oa = ObjectAnimator.ofFloat(aloneClossBtn, "translationX",x, 0f);
        oa.setInterpolator(new AccelerateInterpolator());
        oa.setDuration(1000);
        oa.start();
        
        // Whether a close listener exists is checked once here: without one the click finishes the
        // activity if it is still running, and with one each click fetches the helper's current
        // listener and delegates to it.
        if(CcbWebViewHelper.getInstance().getCcbWebViewCloseListener() == null) {
	        aloneClossBtn.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View view) {
	                if(activity != null && !activity.isFinishing()) {
	                    activity.finish();
	                }
	            }
	        });
        } else {
        	aloneClossBtn.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View view) {
	            	CcbWebViewHelper.getInstance().getCcbWebViewCloseListener().onWebViewCloseBtnClick(activity);
	            }
	        });
        }
    }
    
    /**
     * 设置FromCycle标记，为true时b2c回调附带FromCycle=1
     * @param isFromCycle
     */
    public void setFromCycle(boolean isFromCycle){
        this.isFromCycle = isFromCycle;
    }

}
