/*
 * Sends a transaction request for the current transaction code and returns the response text, or
 * returns a locally stored response when one exists for that code. For a live request,
 * request_String reads the transaction attributes and fills the shared HTTP headers. It builds a
 * JSON body made of a "header" object and a one-element "request" array, then wraps the body in a
 * parameter map. The map is plain, or encrypted and signed when the code appears in the
 * MBS_CS_CHECK system parameter. The map goes out by GET or POST according to the submit type. The
 * client's cookie store is kept in a static field, so the next request reuses it and getCookies
 * can read it.
 */
package com.symetor.mobile.platform.system;

import android.content.Context;
import android.text.TextUtils;

import com.symetor.mobile.platform.Constants;
import com.symetor.mobile.platform.PlatformManager;
import com.symetor.mobile.platform.PlatformSafeManager;
import com.symetor.mobile.platform.bean.AppInfo;
import com.symetor.mobile.platform.bean.SYS_TXATTR;
import com.symetor.mobile.platform.exception.NetworkException;
import com.symetor.mobile.platform.http.HttpClient;
import com.symetor.mobile.platform.http.HttpException;
import com.symetor.mobile.platform.http.Response;
import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.mobile.platform.utils.PlatformUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.net.URLEncoder;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;

public class MBSSystem extends BaseSystem<Object> {
    /**
     * Created on the first getMBSSystem call and returned unchanged on every later call.
     */
    private static MBSSystem ccbSystem;
    /**
     * Holds the cookies from the last response that was read successfully. It is applied to the
     * next client and read by getCookies.
     */
    private static CookieStore mCookieStore;
    /**
     * Shared by every request. createMbsHeader overwrites the same three keys each time before the
     * map is handed to the client.
     */
    private static final HashMap<String, String> HEADER = new HashMap<String, String>(6);
    private static final Gson JSON_STRING_WRITER = new GsonBuilder().disableHtmlEscaping().create();
    protected HashMap<String, String> params;
    /**
     * Public and static, so callers set the token and user info here before a request is sent.
     */
    public static MbsRequestHeader mMbsRequestHeader = new MbsRequestHeader();

    /**
     * Transaction code of the most recent live request, assigned at the start of request_String.
     */
    public static String mMbsTxcode;

    public MBSSystem(Context context) {
        super(context);
    }

    /**
     * Returns the cached text when isCache is true; otherwise it sends the request. It throws
     * NetworkException("01") when the HTTP call fails, when no response was produced, or when
     * reading the body fails.
     */
    @Override
    public String request_String(String url, HashMap<String, String> params,
                                 String charset, boolean mark_Miss) {
        String sResut;
        if (isCache()) {
            sResut = fectchFromCache();
        } else {
            SYS_TXATTR sys_TXATTR = PlatformManager.getSysTxattr();

            mMbsTxcode = sys_TXATTR.getTxcode();
            HttpClient httpClient = getHttpClient(charset);
            setHttpClient(httpClient);
            createMbsHeader();
            // createMbsHeader must run first, because HEADER is what carries the current agent,
            // token and user info.
            httpClient.setHeaders(HEADER);
            if (mCookieStore != null) {
                httpClient.setCookie(mCookieStore);
            }
            String mbs_Agent = PlatformManager.getSysPara().get("MBS_AGENT");
            String version = mAppInfo.mVersionName;
            String model = mAppInfo.mModel;
            String platform = mAppInfo.mPlatform;
            String mbs_Version = PlatformManager.getSysPara().get("MBS_VERSION");
            // Each request carries exactly one message, with the fixed id "id0" and an empty
            // preassociated field.
            String requestMessage = createMbsRequestMessage(mMbsTxcode, "id0", mbs_Version, "", params);
            // The {%n$s} tokens are plain text swapped with String.replace, not format specifiers.
            // The object is left open with a trailing comma, so the request part added below
            // closes it. For example, agent A gives
            // {"header":{"agent":"A",...,"local":"ZH_cn","ext":""},"request":[{...}]}.
            String header_json_tmpl = "{\"header\":{\"agent\":\"{%1$s}\",\"version\":\"{%2$s}\",\"device\":\"{%3$s}\",\"platform\":\"{%4$s}\",\"local\":\"{%5$s}\",\"ext\":\"{%6$s}\"},";
            String header_json = header_json_tmpl
                    .replace("{%1$s}", escapeJson(mbs_Agent))
                    .replace("{%2$s}", escapeJson(version))
                    .replace("{%3$s}", escapeJson(model))
                    .replace("{%4$s}", escapeJson(platform))
                    .replace("{%5$s}", "ZH_cn").replace("{%6$s}", "");
            String request_json_tmpl = "\"request\":[" + requestMessage + "]}";
            MbsLogManager.logD("sendMbsRequest Json " + header_json
                                       + request_json_tmpl);
            HashMap<String, String> map_All = null;
            String mstrMbsCS_TxCodes = PlatformManager.getSysPara().get("MBS_CS_CHECK");
            // When the code is found in that parameter string, the full five-field map is
            // serialised to JSON. The server then receives only the encrypted JSON, a signature
            // computed over the unencrypted JSON, and the transaction code.
            if (mstrMbsCS_TxCodes.contains(mMbsTxcode)) {
                HashMap<String, String> hm_param = new HashMap<>();
                hm_param.put("JSON", header_json + request_json_tmpl);
                hm_param.put("SKEY", Constants.MBS_SKEY);
                hm_param.put("MBSKEY", Constants.MBS_MBSKEY);
                hm_param.put("USERID", Constants.MBS_USERID);
                hm_param.put("BRANCHID", Constants.MBS_BRANCHID);
                Gson gson = new Gson();
                String json_hm_paranm = gson.toJson(hm_param);
                map_All = new HashMap<>(3);

                map_All.put("JSON", PlatformSafeManager.getEncryptString(json_hm_paranm));
                map_All.put("SIGN", PlatformSafeManager.getSignString(json_hm_paranm));
                map_All.put("TXCODES", mMbsTxcode);

            } else {
                // Otherwise the JSON body and the four fixed values travel as separate plain
                // parameters.
                map_All = new HashMap<>(5);
                map_All.put("JSON", header_json + request_json_tmpl);
                map_All.put("SKEY", Constants.MBS_SKEY);
                map_All.put("MBSKEY", Constants.MBS_MBSKEY);
                map_All.put("USERID", Constants.MBS_USERID);
                map_All.put("BRANCHID", Constants.MBS_BRANCHID);
            }

            Response response = null;
            try {
                // The submit type is compared without regard to case. If it is neither GET nor
                // POST, response stays null and the null check below throws NetworkException.
                if (sys_TXATTR.getSubmitType().equalsIgnoreCase("GET")) {

                    if (TextUtils.isEmpty(sys_TXATTR.getUrl())) {
                        url = getParamsUrl(url, map_All);
                        response = httpClient.get(url);
                    } else {
                        // For GET, the transaction's own URL is appended to the base URL before
                        // getParamsUrl adds the map. POST below uses the base URL alone.
                        url = getParamsUrl(url + sys_TXATTR.getUrl(), map_All);
                        response = httpClient.get(url);
                    }
                }

                if (sys_TXATTR.getSubmitType().equalsIgnoreCase("POST")) {
                    response = httpClient.post(url, getBasicNameValuePairs(map_All));
                }
            } catch (HttpException e) {
                throw new NetworkException("01");
            }

            if (response == null) {
                throw new NetworkException("01");
            } else {

                try {
                    sResut = response.asString(charset, mark_Miss);

                    sResut = PlatformUtils.subStr(sResut);

                    // The cookie store is replaced only after the body was read without error.
                    mCookieStore = httpClient.getCookie();

                } catch (Exception e) {
                    throw new NetworkException("01");
                }
            }

        }

        MbsLogManager.logD("MBSSystem sendRequest result:" + sResut);

        return sResut;
    }

    /**
     * Entries named USERID, MBSKEY or SKEY, matched without regard to case, always take the
     * constant values, whatever the caller supplied. A comma is written after every entry except
     * the one at index size. For two params, index 0 gets a comma and index 1 does not. An empty
     * map gives size -1, so the loop never runs and params is {}. Entry order follows HashMap
     * iteration.
     */
    private String createMbsRequestMessage(String txCode, String id, String version, String preassociated, HashMap<String, String> params) {
        StringBuilder paramsb = new StringBuilder();
        Iterator<String> iterator = params.keySet().iterator();
        int size = params.size() - 1;
        int i = 0;
        while (iterator.hasNext()) {
            String key = iterator.next();
            String value = "";
            if ("USERID".equalsIgnoreCase(key)) {
                value = Constants.MBS_USERID;
            } else if ("MBSKEY".equalsIgnoreCase(key)) {
                value = Constants.MBS_MBSKEY;
            } else if ("SKEY".equalsIgnoreCase(key)) {
                value = Constants.MBS_SKEY;
            } else {
                value = params.get(key);
            }

            if (i == size) {
                paramsb.append("\"").append(escapeJson(key)).append("\":\"").append(escapeJson(value)).append("\"");
            } else {
                paramsb.append("\"").append(escapeJson(key)).append("\":\"").append(escapeJson(value)).append("\"").append(",");
            }
            i++;
        }

        StringBuilder rsb = new StringBuilder();
        rsb.append("{\"txCode\":\"").append(escapeJson(txCode)).append("\",\"id\":\"").append(escapeJson(id)).append("\",\"version\":\"").append(escapeJson(version)).append("\",\"preassociated\":\"").append(escapeJson(preassociated)).append("\",\"params\":{").append(paramsb.toString()).append("}}");
        String head_json = rsb.toString();
        MbsLogManager.logD("MBSSystem createMbsRequestMessage: " + head_json);
        return head_json;
    }

    /**
     * Gson serialises the string as a quoted JSON literal, and stripping the first and last
     * characters keeps only the escaped content. For example, a"b becomes "a\"b" and then a\"b;
     * null becomes the empty string.
     */
    private static String escapeJson(String value) {
        String quoted = JSON_STRING_WRITER.toJson(value == null ? "" : value);
        return quoted.substring(1, quoted.length() - 1);
    }

    protected HashMap<String, String> createMbsHeader() {

        HEADER.put("MBC-User-Agent", mMbsRequestHeader.getMBC_User_Agent(mAppInfo));
        HEADER.put("UserToken", mMbsRequestHeader.mUserToken);
        HEADER.put("MBC-User-Info", mMbsRequestHeader.mMBC_User_Info);
        return HEADER;
    }

    /**
     * Only toString reads mMBS_User_Agent; the header value comes from getMBC_User_Agent.
     */
    public static class MbsRequestHeader {

        public String mMBS_User_Agent = "";
        public String mUserToken = "";
        public String mMBC_User_Info = "";

        /**
         * Produces a fixed prefix followed by OS version, version name, version code, device id,
         * page version and resolution, each followed by a slash.
         */
        public String getMBC_User_Agent(AppInfo appInfo) {
            StringBuilder sb = new StringBuilder();
            sb.append("PADCCB/AndroidPAD/").append(appInfo.mSysVersionName).append("/").append(appInfo.mVersionName).append("/").append(appInfo.mVersionCode).append("/").append(appInfo.mDeviceId).append("/").append(appInfo.mPageVersion).append("/").append(appInfo.mResolution).append("/");
            return sb.toString();
        }

        @Override
        public String toString() {
            return "MbsRequestHeader [mMBS_User_Agent=" + mMBS_User_Agent
                    + ", mUserToken=" + mUserToken + ", mMBC_User_Info="
                    + mMBC_User_Info + "]";
        }
    }

    /**
     * Looks up the local response map by the current transaction code. It returns the empty string
     * when the map is null, and whatever the map holds, possibly null, otherwise.
     */
    @Override
    protected String fectchFromCache() {
        String sResponse = "";
        String tx_code = PlatformManager.getSysTxattr().getTxcode();

        if (PlatformManager.getLocalResponse() != null) {
            sResponse = PlatformManager.getLocalResponse().get(tx_code);
        }
        return sResponse;

    }

    /**
     * True only when the local map exists and has a non-empty entry for the current code. A stored
     * empty string therefore still leads to a live request.
     */
    @Override
    protected boolean isCache() {
        boolean result = false;
        String tx_code = PlatformManager.getSysTxattr().getTxcode();
        if (PlatformManager.getLocalResponse() != null
                && !TextUtils.isEmpty((CharSequence) PlatformManager.getLocalResponse().get(
                tx_code))) {
            result = true;
        }

        return result;
    }


    /**
     * The context is used only when the instance is first created, and paras is never read.
     */
    public static MBSSystem getMBSSystem(Context context, HashMap<String, String> paras) {

        if (ccbSystem == null) {
            ccbSystem = new MBSSystem(context);
        }
        return ccbSystem;
    }

    /**
     * Joins the entries as key=value pairs separated by &, URL-encoding values as UTF-8 but not
     * keys. Null keys are skipped and null values become empty. For example, {a: "x y"} gives
     * a=x+y, and the trailing & is removed. A null or empty map gives the empty string.
     */
    public static String assembleParams(HashMap<String, String> map) {
        String params = "";
        if (map == null || map.size() == 0)
            return params;
        StringBuffer strbuf = new StringBuffer(512);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String keyv = entry.getKey();
            if (keyv != null) {
                try {
                    String valuev = entry.getValue() == null ? "" : entry.getValue();
                    valuev = URLEncoder.encode(valuev, "UTF-8");

                    strbuf.append(keyv).append("=").append(valuev).append("&");
                } catch (Exception e) {
                    MbsLogManager.logD(e.toString());
                }
            }
        }
        if (strbuf.length() > 0)
            strbuf.deleteCharAt(strbuf.length() - 1);
        return strbuf.toString();
    }

    /**
     * Returns the value of the first stored cookie with the fixed name. It returns the empty
     * string when no store exists or no cookie matches.
     */
    public static String getCookies() {
        if (mCookieStore != null) {
            Collection<Cookie> cookies = mCookieStore.getCookies();
            for (Cookie cooki : cookies) {
                if ("CCBIBS1".equals(cooki.getName())) {
                    return cooki.getValue();
                }
            }
        }
        return "";
    }
}
