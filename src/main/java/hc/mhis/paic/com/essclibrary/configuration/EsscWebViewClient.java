/*
 * Logs finished pages and routes each navigation by its URL prefix. Pages starting with http load
 * normally, and tel: links go to the dialer helper. The e-sscard scheme is dropped. Any other
 * scheme goes to the registered callback as a JSON string. Every URL that does not start with http
 * is consumed, so the WebView never loads it.
 */
package hc.mhis.paic.com.essclibrary.configuration;

import android.content.Context;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import essclib.pingan.ai.request.biap.net.LogUtils;

import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;
import hc.mhis.paic.com.essclibrary.utils.TellPhoneUtil;

import java.util.HashMap;

public class EsscWebViewClient extends WebViewClient {
    private Context mContext;
    private ESSCCallBack mESSCCallBack;

    public EsscWebViewClient(Context context, ESSCCallBack ESSCCallBack) {
        this.mContext = context;
        this.mESSCCallBack = ESSCCallBack;

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        LogUtils.e("url", url);
        // Each time a page finishes loading, the view is moved onto a hardware layer.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }


    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        //证书校验失败时取消加载
        super.onReceivedSslError(view, handler, error);
    }

    /**
     * description: 拦截shceme跳转，进行跳转
     *
     * @param webView
     * @param url
     * @return
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        LogUtils.e("shouldOverrideUrlLoading", "url:" + url);
        //拦截自定义scheme
        if (url.startsWith("e-sscard")) {
            LogUtils.e("scheme", url);
            return true;
        } else if (url.startsWith("tel:")) {
            LogUtils.e("phone", url);
            TellPhoneUtil.toTell(mContext, url, "1");

            //电话直接拦截呼起拨号盘
            return true;
        } else if (url.startsWith("http") ||
                url.startsWith("https")) {
            // Returning false lets the WebView load the URL itself. Any URL starting with http,
            // https included, takes this branch.
            return false;//让原本的webview加载
        } else {
            try {

                if (mESSCCallBack != null && !TextUtils.isEmpty(url)) {
                    HashMap<String, String> maps = new HashMap<>();
                    maps.put("actionType", "112");
                    maps.put("customScheme", url);
                    String jsonString = JSONObject.toJSONString(maps, SerializerFeature.WriteMapNullValue);
                    mESSCCallBack.onESSCResult(jsonString);
                }

            } catch (Exception e) {
                LogUtils.e("jsonerror" + e.toString());
            }
        }
        // Returning true stops the WebView from loading the URL, including when JSON building
        // failed and was only logged.
        return true;
    }


}
