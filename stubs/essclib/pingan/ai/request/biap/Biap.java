package essclib.pingan.ai.request.biap;

import android.util.Base64;

import com.alibaba.fastjson.JSONObject;

import essclib.pingan.ai.request.biap.net.LogUtils;
import essclib.pingan.ai.request.biap.net.OkHttpUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Replacement for the social security card request library's service entry. It holds the card
 * server's base address (set by {@link #setConfig}) and names its pages from it; it fetches the
 * server's public key and sends face photos for checking. The server is reached at the configured
 * address only.
 */
public class Biap {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    public static final String MAIN_PATH = "/mobile/index.html";
    public static final String PAY_DESK_PATH = "/mobile/cashier.html";
    public static final String PUBLIC_KEY_PATH = "/mobile/publicKey";
    public static final String CHECK_PHOTO_PATH = "/mobile/checkPhoto";

    private static Biap instance;
    private String baseUrl = "";
    private volatile String publicKey;

    public static synchronized Biap getInstance() {
        if (instance == null) {
            instance = new Biap();
        }
        return instance;
    }

    public void setConfig(String baseUrl) {
        if (baseUrl == null) {
            baseUrl = "";
        }
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getMainUrl() {
        return baseUrl + MAIN_PATH;
    }

    public String getPayDesk() {
        return baseUrl + PAY_DESK_PATH;
    }

    public String getPublicKey() {
        return publicKey;
    }

    /** Asks the server for its public key in the background and keeps it. */
    public void postPublicKey() {
        Request request;
        try {
            request = new Request.Builder().url(baseUrl + PUBLIC_KEY_PATH).post(RequestBody.create(JSON, "{}")).build();
        } catch (IllegalArgumentException e) {
            LogUtils.e("publicKey", e.toString());
            return;
        }
        OkHttpUtils.getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("publicKey", e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        JSONObject object = JSONObject.parseObject(response.body().string());
                        if (object != null) {
                            Object data = object.get("data");
                            publicKey = data instanceof JSONObject ? ((JSONObject) data).getString("publicKey") : object.getString("publicKey");
                        }
                    }
                } catch (RuntimeException e) {
                    LogUtils.e("publicKey", e.toString());
                } finally {
                    response.close();
                }
            }
        });
    }

    /**
     * Sends the face request fields and the JPEG photo (Base64) to the server and returns its answer
     * text, or "" when there is none. Blocks: call it off the main thread.
     */
    public String checkPhoto(Map<String, String> faceReq, byte[] photo) {
        JSONObject body = new JSONObject();
        if (faceReq != null) {
            body.putAll(faceReq);
        }
        body.put("photo", photo != null ? Base64.encodeToString(photo, Base64.NO_WRAP) : "");
        try {
            Request request = new Request.Builder().url(baseUrl + CHECK_PHOTO_PATH)
                    .post(RequestBody.create(JSON, body.toJSONString())).build();
            Response response = OkHttpUtils.getInstance().newCall(request).execute();
            try {
                return response.isSuccessful() && response.body() != null ? response.body().string() : "";
            } finally {
                response.close();
            }
        } catch (IOException | IllegalArgumentException e) {
            LogUtils.e("checkPhoto", e.toString());
            return "";
        }
    }
}
