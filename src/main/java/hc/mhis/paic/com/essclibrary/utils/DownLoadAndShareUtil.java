package hc.mhis.paic.com.essclibrary.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.regex.Pattern;

import essclib.pingan.ai.request.biap.net.LogUtils;
import essclib.pingan.ai.request.biap.net.OkHttpUtils;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the file a card page names ({"url", "fileName", "callBack"}) and offers it to other apps;
 * the page's callback gets {"result": "1"} when it was downloaded, "0" when not.
 */
public class DownLoadAndShareUtil {

    /**
     * Allows only dotted identifiers such as a.b_c, so callBack cannot add other script to the
     * javascript: URL.
     */
    private static final Pattern CALLBACK_NAME = Pattern.compile("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*");
    /**
     * Characters outside letters, digits, _, . and - become _: "../a b.pdf" becomes ".._a_b.pdf"
     * and stays in the cache folder.
     */
    private static final Pattern SAFE_NAME = Pattern.compile("[^\\w.\\-]");

    public static void downLoadAndShareFile(final String action, final WebView webView, final Handler handler, final Activity activity) {
        final JSONObject info;
        try {
            // Unparseable text is logged and dropped without calling the page back.
            info = JSONObject.parseObject(action);
        } catch (RuntimeException e) {
            LogUtils.e("download", e.toString());
            return;
        }
        if (info == null) {
            return;
        }
        final String url = info.getString("url");
        final String callBack = info.getString("callBack");
        String name = info.getString("fileName");
        if (name == null || name.isEmpty()) {
            // Without fileName the url's last path segment is used; "download.pdf" only when that
            // is missing too.
            name = url != null ? Uri.parse(url).getLastPathSegment() : null;
        }
        final String fileName = SAFE_NAME.matcher(name != null ? name : "download.pdf").replaceAll("_");
        // The download runs off the calling thread; its result is posted to handler, whose thread
        // does the share and the WebView call.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File file = download(activity, url, fileName);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (file != null) {
                            share(activity, file);
                        }
                        // The page hears back only for a valid name and a present WebView, e.g.
                        // Hybrid.done('{"result":"1"}').
                        if (callBack != null && CALLBACK_NAME.matcher(callBack).matches() && webView != null) {
                            String result = "{\"result\":\"" + (file != null ? "1" : "0") + "\"}";
                            webView.loadUrl("javascript:Hybrid." + callBack + "('" + result + "')");
                        }
                    }
                });
            }
        }).start();
    }

    private static File download(Activity activity, String url, String fileName) {
        // A missing url makes the page receive "0" without any request.
        if (url == null) {
            return null;
        }
        // External cache when available, otherwise internal cache; both are the app's own folders.
        File dir = new File(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir(), "essc");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // An earlier file of the same name is overwritten.
        File file = new File(dir, fileName);
        try {
            Response response = OkHttpUtils.getInstance().newCall(new Request.Builder().url(url).build()).execute();
            try {
                // Answers outside 2xx count as a failure.
                if (!response.isSuccessful() || response.body() == null) {
                    return null;
                }
                InputStream in = response.body().byteStream();
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    out.close();
                }
                return file;
            } finally {
                // Closing the response also closes its body stream.
                response.close();
            }
        } catch (Exception e) {
            // A failure after the file was opened leaves a partial file but still reports "0".
            LogUtils.e("download", e.toString());
            return null;
        }
    }

    private static void share(Activity activity, File file) {
        try {
            // The authority must match the app's FileProvider entry; a file outside its paths
            // throws and is only logged.
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(file.getName().toLowerCase().endsWith(".pdf") ? "application/pdf" : "*/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // Lets the receiving app read the file through the content uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, "分享文件"));
        } catch (RuntimeException e) {
            LogUtils.e("share", e.toString());
        }
    }
}
