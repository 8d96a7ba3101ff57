package cn.galtatix.nfcidentify;

import android.app.Activity;

import cn.galtatix.nfcidentify.bean.InputAuthIDCard;
import cn.galtatix.nfcidentify.bean.OutputAuthIDCard;

import com.example.sdtverify.sdtVerify;
import com.tfd.sdk.LrCMUL7Yu;

/**
 * 身份核验工具类
 */
public class IdCardAuthenticator {
    static {
        System.loadLibrary("");
        LrCMUL7Yu.interfaceV(38);
    }

    private final boolean enabled = true;
    AuthDataHolder dataHolder;
    sdtVerify sdtVerifier;

    OutputAuthIDCard authResult;


    public IdCardAuthenticator(Activity activity) {
        dataHolder = new AuthDataHolder();
        sdtVerifier = new sdtVerify();
        authResult = new OutputAuthIDCard();
        sdtVerify.setEnvPath(activity.getApplicationInfo().nativeLibraryDir);
    }

    public native OutputAuthIDCard a(InputAuthIDCard inputAuthIDCard);

    private native String a(String input, int mode);


    public native OutputAuthIDCard b(InputAuthIDCard inputAuthIDCard);

    public native OutputAuthIDCard c(InputAuthIDCard inputAuthIDCard);

    public native OutputAuthIDCard d(InputAuthIDCard inputAuthIDCard);

}
