package cn.galtatix.lib_open.teeregctid;

import android.content.Context;
import android.os.Build;

import com.example.sdtverify.sdtVerify;
import com.tfd.sdk.LHMtKR5jA;

/**
 * Wraps the native signature check. It loads the same library as TeeCertCodec but passes a
 * different interfaceV argument.
 */
public class TeeSignVerifier {

    private sdtVerify verifier = new sdtVerify();

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(154);
    }

    public TeeSignVerifier(Context ctx) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sdtVerify.setEnvPath(ctx.getApplicationInfo().nativeLibraryDir);
        }
    }

    /**
     * Native. Takes the signed buffer and the signature as separate arrays and returns a String
     * result.
     */
    public native String a(byte[] cbuff, byte[] csign);
}
