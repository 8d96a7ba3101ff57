/*
 * Shows a web page in a WebView by POSTing three intent extras (Tprt_Mode, Tprt_Parm, Bsn_Data) as
 * a form body to the address in the "url" extra. onCreate reads that address and the views, then
 * initview configures the WebView, installs a chrome client that turns page alerts into native
 * dialogs and drives the progress bar, sends the POST, and installs a view client that turns
 * custom link schemes into back or close actions.
 */
package renvevex.ccb.llbt.ccbpaylibrary;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public class MoneyBagActivity extends AppCompatActivity {

    private WebView myWebView;
    private ProgressBar progressBar;
    private String url = "";
    private String Tprt_Mode;
    private String Tprt_Parm;
    private String Bsn_Data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.govpay_activity_money_bag);
        myWebView = (WebView)findViewById(R.id.my_Webview1);
        // Read before initview runs, because initview posts to this address.
        url =  getIntent().getStringExtra("url");
        progressBar = (ProgressBar)findViewById(R.id.progressBar);
        initview();

    }

    private void initview() {
        WebSettings webSettings = myWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setSavePassword(false);
        webSettings.setDomStorageEnabled(true);//设置适应Html5的一些方法
        // LOAD_NO_CACHE makes every load go to the network instead of reusing cached responses.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        /**
         * 处理js的alert
         *
         * **/
        myWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // The dialog cannot be cancelled, so the page's script stays blocked until the
                // user taps OK, the only path that calls result.confirm().
                AlertDialog.Builder b2 = new AlertDialog.Builder(MoneyBagActivity.this)
                        .setTitle("Alert")
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok,
                                new AlertDialog.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        result.confirm();
                                    }
                                });
                b2.setCancelable(false);
                b2.create().show();
                // Returning true tells the WebView the alert is handled, so it shows no default
                // dialog of its own.
                return true;
            }
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; any lower value, such as 40, shows the bar and sets it
                // to 40.
                if(newProgress == 100) {
                    progressBar.setVisibility(view.GONE);
                } else {
                    progressBar.setVisibility(view.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        Tprt_Mode = getIntent().getStringExtra("Tprt_Mode");
        Tprt_Parm = getIntent().getStringExtra("Tprt_Parm");
        Bsn_Data = getIntent().getStringExtra("Bsn_Data");
        // The body is built by plain concatenation with no URL encoding, and a missing extra
        // appears as the literal text "null".
        String postDate = "Tprt_Mode="+Tprt_Mode+"&Tprt_Parm="+Tprt_Parm+"&Bsn_Data="+Bsn_Data;
        // Only '+' is escaped, because form decoding reads a raw plus as a space; for example
        // "a+b" is sent as "a%2Bb".
        String newpostData = postDate.replace("+","%2B");
        // getBytes with a named charset declares UnsupportedEncodingException, which is why the
        // POST sits in a try block.
        try {
            myWebView.postUrl(url, newpostData.getBytes("utf-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        myWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {//做原生功能连接用
                // Returning true keeps the WebView from loading the link itself: "js" links are
                // swallowed with no action, "ja" acts as a back button, and "fs" closes the
                // screen.
                Uri uri = Uri.parse(url);
                // 如果是js
                boolean b = false;
                if (uri.getScheme().equals("js")) {
                    b = true;
                } else {//返回
                    if(uri.getScheme().equals("ja"))
                    {
                        // Steps back through the page history first and closes the activity only
                        // when there is nothing left to go back to.
                        if(myWebView.canGoBack())
                        {
                            myWebView.goBack();
                        }
                        else
                        {
                            finish();
                        }
                        b = true;
                    }
                    // "fs" finishes the activity but leaves b false.
                    if(uri.getScheme().equals("fs")){
                        finish();
                    }

                }
                return b;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {//处理网页ssl证书校验
                // cancel() aborts the load on any certificate error, so a page with an invalid
                // certificate is never shown.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

        });
    }
}
