/*
 * Hosts a payment web page in a WebView and connects it to native payment SDKs. onCreate reads the
 * start URL and options from the launching Intent and builds two result listeners. initViewWebView
 * then loads the page by GET or by form POST, depending on versionflag. The page drives the
 * activity through custom URL schemes: "js" stores pay parameters and starts the channel chosen by
 * selectpay, while "ja" and "fs" carry an order status code that is turned into a label and
 * reported. SDK outcomes reach the page through its payResult() function, and the final status
 * reaches callers through setResult, the ListenerUtil listener and a static callback.
 */
package renvevex.ccb.llbt.ccbpaylibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import renvevex.ccb.llbt.ccbpaylibrary.linstener.GovPayResponseThirdSdkListener;
import renvevex.ccb.llbt.ccbpaylibrary.utils.CcbPaySdkDialog;
import renvevex.ccb.llbt.ccbpaylibrary.utils.DragFloatActionButton;
import renvevex.ccb.llbt.ccbpaylibrary.utils.ErrorBody;
import renvevex.ccb.llbt.ccbpaylibrary.utils.PayDataCenter;
import renvevex.ccb.llbt.ccbpaylibrary.utils.PayResultCallback;

import com.symetor.ccbnetpay.platform.CcbPayAliPlatform;
import com.symetor.ccbnetpay.platform.CcbPayPlatform;
import com.symetor.ccbnetpay.platform.CcbPayUnionPlatform;
import com.symetor.ccbnetpay.platform.CcbPayWechatPlatform;
import com.symetor.ccbnetpay.platform.Platform;
import com.garvenia.ccbsharedpursesdk.message.CcbPayResultListener;
import com.garvenia.ccbsharedpursesdk.pay.BasePay;
import com.garvenia.ccbsharedpursesdk.pay.CcbSharedPursePay;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SDKWebViewActivity extends AppCompatActivity {
    private WebView myWebView;
    private DragFloatActionButton dragFloatActionButton;
    /**
     * Maps the one-character status code from the page's "ordrStCd" query parameter to a display
     * label. "d" is the fallback used whenever no code has arrived, and a code missing from the
     * map yields null.
     */
    public static Map<String, String> billStatue = new HashMap<String, String>() {
        private static final long serialVersionUID = 1L;

        {
            put("1", "待缴费");
            put("2", "成功");
            put("3", "失败");
            put("4", "全部退费");
            put("5", "部分退费");
            put("6", "失效");
            put("9", "取消");
            put("a", "处理中");
            put("b", "待冲正");
            put("d", "未知状态");
        }
    };
    /**
     * Last status code sent by the page in a "ja" or "fs" URL; it stays null until one arrives.
     * The back key, the floating button and those URLs all report from it.
     */
    private String ordrStcd;
    private String sdkurl = "";
    private String Tprt_Mode ; //交易方式
    private String Tprt_Parm ; //参数
    private String Bsn_Data ; //业务信息
    private String versionflag;
    /**
     * Parameter string cut out of the last "js" URL and passed unchanged to whichever SDK builder
     * pay() picks.
     */
    private String params;
    /**
     * Channel code from the "js" URL. pay() and the result listener test it with
     * "01".endsWith(selectpay) style checks, so "1" or an empty string also matches "01".
     */
    private String selectpay;//支付方式
    private String Py_Ordr_No ;

    private String cmdtyOrdrNo;
    private String pyOrdrNo;
    private String ordrEnqrFcnCd;
    private String MAC;

    /**
     * isCheckdesk is set to true when the start URL contains this path.
     */
    private String strflag="/online/mobile/paymentchoose.html";//H5支付区分中心去链接
    private boolean isCheckdesk=false;
    private ProgressBar progressBar;
    private com.symetor.ccbnetpay.message.CcbPayResultListener listener;

    //钱包
    private CcbPayResultListener MoneyBaglistener;
    private CcbPaySdkDialog myDialog;
    /**
     * Static, so one callback is shared by every instance of this activity and stays set after the
     * activity finishes, until setListener replaces it.
     */
    private static PayResultCallback mcallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.govpay_activity_sdkweb_view);
        myWebView = (WebView) findViewById(R.id.my_Webview1);
        dragFloatActionButton = (DragFloatActionButton) findViewById(R.id.btn);
        // The floating button ends the session: it reports the current status label, or the "d"
        // label if the page never sent a code, and closes the activity.
        dragFloatActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ordrStcd == null) {
                    mResultCallback(billStatue.get("d"));
                }else {
                    mResultCallback(billStatue.get(ordrStcd));
                }
                finish();
            }
        });
        // The "url" extra must be present, because sdkurl goes to Log.e and contains() below
        // without a null check.
        sdkurl = this.getIntent().getStringExtra("url");
        // The button is shown unless the caller passes "showBtn" as false.
        boolean showBtn = this.getIntent().getBooleanExtra("showBtn", true);
        dragFloatActionButton.setVisibility(showBtn?View.VISIBLE:View.GONE);
        Log.e("sdkWebViewUrl",sdkurl);
        //版本区分（为空为老协议）
        versionflag = this.getIntent().getStringExtra("versionflag");

        if(sdkurl.contains(strflag)){
            isCheckdesk = true;
        }else{
            isCheckdesk = false;
        }
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        //初始化钱包支付
        MoneyBaglistener = new CcbPayResultListener() {
            @Override
            public void sendMessage(String soap_Response) {
                Log.i("", "交易访问结果 --" + soap_Response);
                try {
                    JSONObject jsonObject = new JSONObject(soap_Response);

                    if (jsonObject.get("ERRCODE").toString().isEmpty()) {
                        getResult("U");
                    } else if (jsonObject.get("ERRCODE").equals("-1")) {
                        getResult("U");
                    } else if (jsonObject.get("ERRCODE").equals("2")) {
                        getResult("U");
                    } else if (jsonObject.get("ERRCODE").equals("000000")) {//交易成功
                        getResult("Y");
                    } else if (jsonObject.get("ERRCODE").equals("1")) {
                        getResult("U");
                    } else {//其他
                        getResult("U");
                    }
                } catch (Exception e) {
                    Log.i("", "trycatch结果 --" + e.toString());
                    getResult("U");
                }
            }
        };

        // Listener shared by the four platform channels. An empty result map gives "U". When
        // selectpay matches "01", a STATUS entry is forwarded, an ERRMSG or ERRORMSG entry is
        // shown in a failure dialog instead of calling getResult, and anything else gives "U".
        // Other channels forward the SUCCESS value, or "U" when it is empty or absent.
        listener = new com.symetor.ccbnetpay.message.CcbPayResultListener() {
            @Override
            public void onSuccess(Map<String, String> result) {
                Log.i("回调结果", "成功 --" + result);
                for (Map.Entry<String, String> entry : result.entrySet()) {
                    Log.i("PayLog", "key --" + entry.getKey() + "  value --" + entry.getValue());
                }

                if (result.size() == 0) {
                    getResult("U");
                } else {
                    String STStr = "ERRMSG";
                    String BTStr = "ERRORMSG";
                    String STATUSTr = "STATUS";
                    if ("01".endsWith(selectpay)) {
                        if (result.containsKey(STATUSTr)) {
                            getResult(result.get(STATUSTr));
                        } else if (result.containsKey(STStr)) {
                            ErrorBody error = new ErrorBody();
                            error.setErrCode(result.get("ERRMSG").toString());
                            error.setTraceId("");
                            showHttpDialog(SDKWebViewActivity.this,"交易失败",result.get("ERRMSG").toString(),"");
                        } else if (result.containsKey(BTStr)) {
                            ErrorBody error = new ErrorBody();
                            error.setErrCode(result.get("ERRORMSG").toString());
                            error.setTraceId("");
                            showHttpDialog(SDKWebViewActivity.this,"交易失败",result.get("ERRORMSG").toString(),"");
                        }else{
                            getResult("U");
                        }
                    } else {
                        if(TextUtils.isEmpty(result.get("SUCCESS"))){
                            getResult("U");
                        }else{
                            getResult(result.get("SUCCESS"));
                        }
                    }
                }
            }

            @Override
            public void onFailed(String s) {
                // Any failure string, a cancellation included, leads to getResult("U").
                Log.i("PayLog", "失败 --" + s);
                getResult("U");
                if (!"取消支付".endsWith(s)) {
                    getResult("U");
                }
            }
        };

        initViewWebView();

    }

    /**
     * Configures the WebView, sends the first request, then installs the client that intercepts
     * the page's custom-scheme navigations.
     */
    private void initViewWebView() {

        WebSettings webSettings = myWebView.getSettings();
        // JavaScript must stay on, because results go to the page by calling its payResult() and
        // sdkInterface() functions.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setSavePassword(false);
        webSettings.setDomStorageEnabled(true);
        //支持缓存机制，决定可以使用的缓存方式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        myWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SDKWebViewActivity.this);
                builder.setTitle("Alert");
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                });
                builder.setCancelable(false);
                builder.create().show();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden once loading reaches 100; for any lower value it is shown with
                // that progress.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // Picks the first request. With no versionflag, sdkurl is loaded with GET. "2" posts
        // Tprt_Mode, Tprt_Parm and Bsn_Data as a form body, and "3" posts the order fields plus
        // MAC. Any other value falls back to GET.
        if(TextUtils.isEmpty(versionflag)){
            myWebView.loadUrl(sdkurl);
        }else if (versionflag.equals("2")) {
            Tprt_Mode = this.getIntent().getStringExtra("Tprt_Mode");
            Tprt_Parm = this.getIntent().getStringExtra("Tprt_Parm");
            Bsn_Data = this.getIntent().getStringExtra("Bsn_Data");
            // The values are joined without URL encoding, so a missing extra is sent as the text
            // "null".
            String newpostData = "Tprt_Mode=" + Tprt_Mode + "&Tprt_Parm=" + Tprt_Parm + "&Bsn_Data=" + Bsn_Data;
            //有特殊字符需要先转化才能不改变请求数据
            newpostData = newpostData.replace("+", "%2B");

            try {
                // The checked encoding exception from getBytes is caught and only printed; in that
                // case no request is sent.
                myWebView.postUrl(sdkurl, newpostData.getBytes("utf-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if("3".equals(versionflag)){
                cmdtyOrdrNo = this.getIntent().getStringExtra("cmdtyOrdrNo");
                pyOrdrNo = this.getIntent().getStringExtra("pyOrdrNo");
                ordrEnqrFcnCd = this.getIntent().getStringExtra("ordrEnqrFcnCd");
                MAC = this.getIntent().getStringExtra("MAC");
                // Same body format as version 2, but carrying the order numbers, the enquiry code
                // and MAC.
                String newpostData = "cmdtyOrdrNo=" + cmdtyOrdrNo + "&pyOrdrNo=" + pyOrdrNo
                        + "&ordrEnqrFcnCd=" + ordrEnqrFcnCd + "&MAC=" + MAC;
                //有特殊字符需要先转化才能不改变请求数据 "+":%2B
                newpostData = newpostData.replace("+", "%2B");
                try {
                    myWebView.postUrl(sdkurl, newpostData.getBytes("utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
            myWebView.loadUrl(sdkurl);
        }

        // Links the page follows pass through shouldOverrideUrlLoading. The "js", "ja" and "fs"
        // schemes are consumed here and never loaded.
        myWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                if (uri.getScheme().equals("js")) {
                    // 如果url的协议 = 预先约定的 js 协议
                    // 就解析往下解析参数
                    if (uri.getAuthority().equals("webview")) {
                        // 执行JS所需要调用的逻辑

                         String flags =  url.substring(url.indexOf("&" ) + 1 ,url.lastIndexOf("&"));
                        // 可以在协议上带有参数并传递到Android上
                         params = flags.toString().substring(flags.toString().indexOf('?')+1,flags.toString().lastIndexOf('\"'));

                         // selectpay and pyOrdrNo are read as ordinary query parameters. The order
                         // number is also stored in the PayDataCenter singleton for other code to
                         // read.
                         selectpay = uri.getQueryParameter("selectpay");
                        Py_Ordr_No = uri.getQueryParameter("pyOrdrNo");
                        PayDataCenter.getInstance().setPy_Ordr_No(Py_Ordr_No);

                        // 测试demo调用
                        if ("".equals("1")) {
                            ListenerUtil.getInstance().getListener().otherResultCallBack("kaihu", "json字符串", new GovPayResponseThirdSdkListener() {
                                @Override
                                public void thirdSdkListener(String params) {
                                    Toast.makeText(SDKWebViewActivity.this, params, Toast.LENGTH_SHORT).show();
                                    if ("".equals(params)) {
                                    }
                                }
                            });
                        } else {
                            pay();
                        }
                    }
                    return true;

                } else if (uri.getScheme().equals("ja")) {
                    // "ja" acts as a page-level back. It steps back in the WebView history when it
                    // can; only when no history is left does it report the status and close.
                    ordrStcd = uri.getQueryParameter("ordrStCd");
                    if (myWebView.canGoBack()) {
                        myWebView.goBack();
                    } else {
                        if(ordrStcd == null) {
                            mResultCallback(billStatue.get("d"));
                        }else {
                            mResultCallback(billStatue.get(ordrStcd));
                        }
                        finish();
                    }

                    return true;
                } else if (uri.getScheme().equals("fs")) {
                    // "fs" reports the status and closes at once, whatever the history holds.
                    ordrStcd = uri.getQueryParameter("ordrStCd");
                    if(ordrStcd == null) {
                        mResultCallback(billStatue.get("d"));
                    }else {
                        mResultCallback(billStatue.get(ordrStcd));
                    }
                    finish();
                    return true;

                } else if (uri.getScheme().equals("oppo")) {
                    // "oppo" re-sends the first request from the Intent extras: a GET, or the
                    // version-2 POST. For any other versionflag, "3" included, it loads the "oppo"
                    // URL itself. Unlike the other schemes it does not return true, so it ends in
                    // the default return below.
                    if(TextUtils.isEmpty(versionflag)){
                        myWebView.loadUrl(getIntent().getStringExtra("url"));
                    }else if (versionflag.equals("2")) {
                        Tprt_Mode = getIntent().getStringExtra("Tprt_Mode");
                        Tprt_Parm = getIntent().getStringExtra("Tprt_Parm");
                        Bsn_Data = getIntent().getStringExtra("Bsn_Data");
                        String newpostData = "Tprt_Mode=" + Tprt_Mode + "&Tprt_Parm=" + Tprt_Parm + "&Bsn_Data=" + Bsn_Data;
                        //有特殊字符需要先转化才能不改变请求数据
                        newpostData = newpostData.replace("+", "%2B");
                        try {
                            myWebView.postUrl(getIntent().getStringExtra("url"), newpostData.getBytes("utf-8"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        myWebView.loadUrl(url);
                    }
                }

                // Ordinary URLs get the superclass's default answer, which lets the WebView load
                // them itself.
                return super.shouldOverrideUrlLoading(view, url);

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, so a page with an invalid certificate is
                // never shown.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After each page finishes, the page's sdkInterface() is called with the flag
                // "new".
                isMobilenew("new");
            }
        });

    }

    // 根据 selectpay 选择支付方式
    private void pay() {
        // Codes map to channels: "03" app-or-H5, "04" union, "02" Ali, "01" WeChat, "05" wallet.
        // An unmatched code starts nothing, and a null selectpay throws at the first endsWith.
        if ("03".endsWith(selectpay)) {
            payAppOrH5();
        } else if ("04".endsWith(selectpay)) {
            payUnion();
        } else if ("02".endsWith(selectpay)) {
            payAli();
        } else if ("01".endsWith(selectpay)) {
            payWeChat();
        } else if ("05".endsWith(selectpay)) {
            payMoneyBag();
        }
    }

    public void payMoneyBag() {
        // The wallet channel reports through MoneyBaglistener. The four platform channels below
        // report through listener, and each gets the same params string.
        BasePay ccbpay = new CcbSharedPursePay.Builder().setActivity(SDKWebViewActivity.this).setListener(MoneyBaglistener).setParams(params).build();
        ccbpay.pay();
    }

    public void payAppOrH5() {
        Platform ccbPayPlatform = new CcbPayPlatform.Builder()
                .setActivity(SDKWebViewActivity.this)
                .setListener(listener)
                .setParams(params)
                .setPayStyle(Platform.PayStyle.APP_OR_H5_PAY)
                .build();
        ccbPayPlatform.pay();
    }

    public void payUnion() {
        Platform ccbPayPlatform = new CcbPayUnionPlatform.Builder()
                .setActivity(SDKWebViewActivity.this)
                .setListener(listener)
                .setParams(params)
                .build();
        ccbPayPlatform.pay();
    }

    public void payAli() {
        Platform ccbPayAliPlatform = new CcbPayAliPlatform.Builder().setActivity(SDKWebViewActivity.this)
                .setListener(listener)
                .setParams(params)
                .build();
        ccbPayAliPlatform.pay();
    }

    public void payWeChat() {
        Platform ccbPayWechatPlatform = new CcbPayWechatPlatform.Builder().setActivity(SDKWebViewActivity.this)
                .setListener(listener)
                .setParams(params)
                .build();
        ccbPayWechatPlatform.pay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its parent before it is stopped, cleared and destroyed. The
        // field is then set to null.
        ViewParent parent = myWebView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(myWebView);
        }

        myWebView.stopLoading();
        myWebView.getSettings().setJavaScriptEnabled(false);
        myWebView.clearHistory();
        myWebView.clearView();
        myWebView.removeAllViews();
        myWebView.destroy();
        myWebView = null;
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Sends the result three ways: the activity result Intent under the extra "result", the
     * ListenerUtil listener when one is registered, and the static mcallback when set. The value
     * may be null when a status code is not in billStatue.
     */
    public void mResultCallback(String result) {
        Intent intent = new Intent();
        intent.putExtra("result", result);
        setResult(RESULT_OK, intent);
        if(ListenerUtil.getInstance().getListener() != null) {
            ListenerUtil.getInstance().getListener().payResultCallBack(result);
        }
        if (mcallback != null) {
            mcallback.getSDKResult(result);
        }
    }

    /**
     * Tells the page that a payment attempt has ended by calling its payResult(). API 18 and below
     * use loadUrl with a javascript: URL posted to the view's queue; API 19 (KITKAT) and above use
     * evaluateJavascript. Together the two branches cover every SDK level.
     */
    public void getResult(final String Py_Result) {
        int currentApiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentApiVersion <= 18) {
            myWebView.post(new Runnable() {
                @Override
                public void run() {
                    myWebView.loadUrl("javascript:payResult()");
                }
            });
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 注意调用的 JS 方法名要对应上
            // 调用 JavaScript 中的 payResult() 方法
            myWebView.evaluateJavascript("javascript:payResult()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {

                }
            });
        }

    }

    //调用html里的sdkInterface()，把androidFlag传给js
    public void isMobilenew(final String androidFlag) {

        int currentApiVersion = android.os.Build.VERSION.SDK_INT;
        // The flag is placed between single quotes without escaping, so it must not contain a
        // quote.
        final String url = "javascript:sdkInterface('" + androidFlag + "')";
        if (currentApiVersion <= 18) {
            myWebView.post(new Runnable() {
                @Override
                public void run() {
                    myWebView.loadUrl(url);
                }
            });
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 注意调用的 JS 方法名要对应上
            // 调用 JavaScript 中的 sdkInterface() 方法
            myWebView.evaluateJavascript(url, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                }
            });
        }
    }

    /**
     * 页面返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key always reports the status and finishes before the default handling. It
        // never steps back through the WebView history; only the "ja" scheme does that.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(ordrStcd == null) {
                mResultCallback(billStatue.get("d"));
            }else {
                mResultCallback(billStatue.get(ordrStcd));
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Shows the failure text with an OK button that only dismisses the dialog. No result is
     * reported and the activity stays open, so the page can retry.
     */
    public void showHttpDialog(Context context, String tittle, String error, String traceid) {
        //提示弹出框
        myDialog = new CcbPaySdkDialog(context);
        myDialog.setTitle(tittle);
        myDialog.setMessage(error, traceid);
        myDialog.setYesOnclickListener("确定", new CcbPaySdkDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }
    /**
     * mResultCallback reads this static field at reporting time. A callback set while an activity
     * is already open therefore still receives that activity's result.
     */
    public static void setListener(PayResultCallback callback){
        mcallback = callback;
    }
}
