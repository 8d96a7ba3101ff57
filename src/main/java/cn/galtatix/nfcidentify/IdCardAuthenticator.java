/*
 * Builds sealed identity-verification requests from card and device data. Each public method calls
 * check with a mode and a flag: transmit and store read the card over NFC first, while certify and
 * query do not. check copies the input into a JsonEncRead and serializes it with Gson. seal then
 * envelops the result under a key chosen by mode and returns it as Base64, and check adds a status
 * code.
 */
package cn.galtatix.nfcidentify;

import android.app.Activity;

import cn.galtatix.nfcidentify.bean.InputAuthIDCard;
import cn.galtatix.nfcidentify.bean.OutputAuthIDCard;

import com.example.sdtverify.sdtVerify;
import android.util.Base64;
import com.google.gson.Gson;
import java.nio.charset.Charset;

/**
 * 身份核验工具类
 */
public class IdCardAuthenticator {

    private final boolean enabled = true;
    AuthDataHolder dataHolder;
    sdtVerify sdtVerifier;

    OutputAuthIDCard authResult;


    public IdCardAuthenticator(Activity activity) {
        dataHolder = new AuthDataHolder();
        sdtVerifier = new sdtVerify();
        authResult = new OutputAuthIDCard();
        // Passes the app's native library directory to sdtVerify, so construction needs a live
        // activity.
        sdtVerify.setEnvPath(activity.getApplicationInfo().nativeLibraryDir);
    }

    public OutputAuthIDCard certify(InputAuthIDCard inputAuthIDCard) {
        return check(inputAuthIDCard, 0, false);
    }

    private String seal(String input, int mode) {
        // Mode 0 uses a(), 1 uses b(), and any other value, so both 2 and 3, uses c().
        byte[] key = mode == 0 ? dataHolder.a() : mode == 1 ? dataHolder.b() : dataHolder.c();
        byte[] data = input.getBytes(Charset.forName("UTF-8"));
        byte[] sealed = sdtVerifier.envelop(data, data.length, key);
        // A null from envelop is passed on as null, which check turns into code 4.
        return sealed == null ? null : Base64.encodeToString(sealed, Base64.NO_WRAP);
    }


    public OutputAuthIDCard transmit(InputAuthIDCard inputAuthIDCard) {
        return check(inputAuthIDCard, 1, true);
    }

    public OutputAuthIDCard store(InputAuthIDCard inputAuthIDCard) {
        return check(inputAuthIDCard, 2, true);
    }

    public OutputAuthIDCard query(InputAuthIDCard inputAuthIDCard) {
        return check(inputAuthIDCard, 3, false);
    }


    /**
     * Reads the card when asked, puts the request into its JSON form and seals it for the
     * verification server (mode picks the key).
     */
    private OutputAuthIDCard check(InputAuthIDCard input, int mode, boolean readCard) {
        OutputAuthIDCard output = new OutputAuthIDCard();
        JsonEncRead request = new JsonEncRead();
        request.appID = input.appID;
        request.organizeID = input.organizeID;
        request.deviceID = input.deviceID;
        request.phoneBrand = input.phoneBrand;
        request.phoneModel = input.phoneMode;
        request.packageName = input.packageName;
        if (input.randomData != null) {
            // Only the first randomDataLen bytes are encoded; the field stays null when no random
            // data is given.
            request.randomNumber = Base64.encodeToString(input.randomData, 0, input.randomDataLen, Base64.NO_WRAP);
        }
        if (input.ctidcData != null) {
            request.cCode = Base64.encodeToString(input.ctidcData, 0, input.ctidcDataLen, Base64.NO_WRAP);
        }
        if (readCard) {
            // The reader reports its byte count through this one-element array, since its return
            // value is the status code.
            short[] length = new short[1];
            byte[] buffer = new byte[4096];
            int code = NfcTagReader.readCard(input.tag, length, buffer);
            // Any nonzero reader status (2, 3 or 4) is copied into the result and nothing is
            // sealed.
            if (code != 0) {
                output.code = code;
                output.msg = "读取身份证失败";
                return output;
            }
            request.baseData = Base64.encodeToString(buffer, 0, length[0], Base64.NO_WRAP);
        }
        output.IDVertifyData = seal(new Gson().toJson(request), mode);
        if (output.IDVertifyData == null) {
            output.code = 4;
            output.msg = "核验数据生成失败";
        } else {
            output.code = 0;
        }
        return output;
    }
}
