package com.misarel.everisk.loaderUtils;

import android.content.Context;

import com.misarel.everisk.loader.LibProc;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

import org.json.JSONObject;

public class HttpComm {
    public static final String TAG = "EveriskLog-Loader:HttpComm";
    private static String hash = "00123456789";
    public byte[] getData = new byte[] { 0 };
    public int rpsCode = 400;
    public JSONObject ret = new JSONObject();


    public static void Init() {
        System.setProperty("http.keepAlive", "false");
    }

    public boolean checkNet() {
        return checkNet(LibProc.myInstance() == null ? null : LibProc.myInstance().userContext);
    }
    public boolean checkNet(Context context) {
        if (context == null) {
            return false;
        }
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }


    /**
     * A null data sends a GET, otherwise a POST of data. The timeout is in milliseconds and
     * applies to both connect and read. Returns true only after a 200 response whose body was
     * fully read into getData. Any exception is logged and gives false.
     */
    public boolean post(String tourl, byte data[], int timeout) {
        HttpURLConnection httpConn = null;
        InputStream is = null;
        OutputStream out = null;
        try {
            String tmpd = (data == null) ? "GET" : "POST";
            // Logs the timeout in whole seconds, so 15000 shows as 15 and 999 as 0.
            LogS.d("hash url is: " + tourl + " data:[" + tmpd + "]" + " timeout:" + (timeout / 1000));
            if (!checkNet())
                Utils.throwException(-101113,
                        "network issue, no network connection."
                                + "errno:["
                                + RxNetUtils.getNetWorkTypeName(LibProc.myInstance().userContext)
                                + "].");
            // These are process-wide defaults, so they also affect later connections that set no
            // timeout of their own.
            System.setProperty("sun.net.client.defaultConnectTimeout", String.valueOf(timeout));
            System.setProperty("sun.net.client.defaultReadTimeout", String.valueOf(timeout));
            try {
                URL url = new URL(tourl);
                httpConn = ((HttpURLConnection) url.openConnection());
            } catch (MalformedURLException e) {
                Utils.throwException(-101114, "parse URL error:[" + e.getMessage() + "].");
            } catch (IOException e) {
                Utils.throwException(-101115, "create connection error:[" + e.getMessage() + "].");
            }
            // The per-connection timeouts below take effect whatever the defaults above hold.
            httpConn.setDoInput(true);
            httpConn.setUseCaches(false);
            httpConn.setConnectTimeout(timeout);
            httpConn.setReadTimeout((timeout));
            try {
                if (data == null) { // GET
                    httpConn.setRequestMethod("GET");
                } else { // POST
                    httpConn.setDoOutput(true);
                    httpConn.setRequestMethod("POST");
                    // The length is the raw byte count of data, matching what out.write sends.
                    httpConn.setRequestProperty("Content-Length", "" + data.length);
                    httpConn.setRequestProperty("Content-Type", "application/text");
                    httpConn.setRequestProperty("Charset", "UTF-8");
                    out = httpConn.getOutputStream();
                    // 写入POST参数
                    out.write(data);
                }
                // rpsCode keeps the last status even when the call fails, so callers can inspect
                // it after a false return.
                rpsCode = httpConn.getResponseCode();
                if (200 != rpsCode)
                    Utils.throwException(-101116, "error code from server side:[" + rpsCode + "].");
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                is = httpConn.getInputStream();
                byte[] buf = new byte[1024];
                // Reads until end of stream, 1024 bytes at a time. A short read only appends fewer
                // bytes.
                while (true) {
                    int len = is.read(buf, 0, buf.length);
                    if (len == -1)
                        break;
                    bos.write(buf, 0, len);
                }
                // getData is replaced only after the whole body has been read. Earlier failures
                // leave the previous contents in place.
                getData = bos.toByteArray();
            } catch (ProtocolException e) {
                Utils.throwException(-101117,
                        "setup http Method error,error msg:[" + e.getMessage() + "].");
            } catch (IOException e) {
                Utils.throwException(-101118,
                        "detect I/O issue,error msg:[" + e.getMessage() + "].");
            }
        } catch (Exception e) {
            LogS.e("description error mesg:" + e.getMessage());
            LogS.e(e);
            return false;
        } finally {
            // Errors while closing are ignored, so they never turn a successful call into false.
            try {
                if (out != null)
                    out.close();
                if (is != null)
                    is.close();
            } catch (IOException e) {
            }
        }
        return true;
    }
}
