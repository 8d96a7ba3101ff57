/*
 * Gets a signature and then calls a gateway, in two chained HTTP form posts. createSigh posts the
 * request fields to the sign URL and reads data.sign from a JSON reply whose success flag is true.
 * It then hands that sign to gateway, which posts the same fields plus the sign to the gateway
 * URL. The gateway's raw reply or its error text goes to the caller's requestCallBackData. Both
 * posts send fixed version "1.0", charset "UTF-8" and origin "1" next to the caller's values.
 */
package com.eldero.android.utils;

import com.eldero.android.complat.http.HttpUtils;
import com.eldero.android.complat.http.callback.RequestCallBack;
import com.eldero.android.complat.utils.StringUtils;
import com.eldero.android.complat.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JSSDKModel {

    /**
     * Starts the chain. app_id and callBackData are final because the anonymous callback reads
     * them. The other parameters are passed on to gateway unchanged.
     */
    public void createSigh(final String app_id, String interface_id, String biz_content, String timestamp, final requestCallBackData callBackData) {
        HttpUtils.post(ConstantNew.SIGN_URL)
                .upForms("app_id", app_id)
                .upForms("interface_id", interface_id)
                .upForms("version", "1.0")
                .upForms("biz_content", biz_content)
                .upForms("charset", "UTF-8")
                .upForms("timestamp", timestamp)
                .upForms("origin", "1")
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // sign starts empty, so a parse error, a false or missing success flag, or
                        // a missing data object all end in the failure branch.
                        String sign = "";
                        try {
                            JSONObject object = new JSONObject(data);
                            if (object.optBoolean("success", false)) {
                                JSONObject dataObj = object.optJSONObject("data");
                                if (dataObj != null) {
                                    sign = dataObj.optString("sign", "");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Only a sign that passes the StringUtils.isSpace check goes on to the
                        // second request.
                        if (!StringUtils.isSpace(sign)) {
                            gateway(sign, app_id, interface_id, biz_content, timestamp, callBackData);
                        } else {
                            ToastUtils.showShort("网关验签失败");
                            callBackData.fail("网关验签失败");
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // This gives the same message as a missing sign, so the caller cannot tell
                        // an HTTP failure from a bad reply. errCode and errMsg are dropped.
                        callBackData.fail("网关验签失败");
                    }
                });
    }

    /**
     * The body is passed to success without parsing, so callers must check any success or retcode
     * fields in it themselves.
     */
    public void gateway(String sign, final String app_id, String interface_id, String biz_content, String timestamp, final requestCallBackData callBackData) {
        HttpUtils.post(ConstantNew.GATEWAY_URL)
                .upForms("app_id", app_id)
                .upForms("interface_id", interface_id)
                .upForms("version", "1.0")
                .upForms("biz_content", biz_content)
                .upForms("charset", "UTF-8")
                .upForms("timestamp", timestamp)
                .upForms("origin", "1")
                .upForms("sign", sign)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        callBackData.success(data);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        callBackData.fail(errMsg);
                    }
                });
    }

    /**
     * Each path in this class ends by calling one of these methods once for the request chain.
     */
    public interface requestCallBackData {
        public void success(String data);

        public void fail(String errMsg);
    }

}
