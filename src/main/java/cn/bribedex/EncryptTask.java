/*
 * Callable that serializes the apply data to JSON, with qrCode set through setQrCode(), and
 * SM2-encrypts it into a Base64 string using the session key provider's encrypt key. A non-empty
 * ciphertext sets code 0. In either case, if a handler was set, message 1 is posted so the owner
 * can finish.
 */
package cn.bribedex;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import cn.galtatix.lib_identify.third.MyApplyData;
import cn.galtatix.lib_identify.third.Result;

import com.galtatix.encryptenvelop.EncryptUtil;

import java.util.concurrent.Callable;

public class EncryptTask implements Callable<Result<String>> {

    private Activity activity;
    private MyApplyData applyData = new MyApplyData();
    private Handler handler;
    private Result<String> result = new Result<>();

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setQrCode(String qrCode) {
        applyData.qrCode = qrCode;
    }

    @Override
    public Result<String> call() throws Exception {
        EncryptUtil encryptUtil = new EncryptUtil(activity);
        // The key comes from whatever KeyProvider the shared session holds at call time.
        KeyProvider holder = CtidSession.getInstance().config;
        String json = null;
        try {
            JsonSerializer serializer = new JsonSerializer();
            json = serializer.serialize(applyData);
        } catch (JsonException e) {
            e.printStackTrace();
        }
        result.value = encryptUtil.getSM2EncryptBase64(json.getBytes(), holder.getEncryptKey());

        if (!TextUtils.isEmpty(result.value) && result.value.length() > 0) {
            result.code = 0;
        }
        if (handler != null) {
            handler.obtainMessage(1).sendToTarget();
        }
        return result;
    }
}
