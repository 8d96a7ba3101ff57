package cn.galtatix.lib_open.teeregctid;

import android.content.Context;
import android.os.Build;

import com.example.sdtverify.sdtVerify;
import android.util.Base64;

/**
 * Wraps the engine's signing of a buffer, as TeeCertCodec wraps its certificate check.
 */
public class TeeSignVerifier {

    private sdtVerify verifier = new sdtVerify();


    public TeeSignVerifier(Context ctx) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sdtVerify.setEnvPath(ctx.getApplicationInfo().nativeLibraryDir);
        }
    }

    /**
     * Takes the signed buffer and the signature as separate arrays and returns a String
     * result.
     */
    public String a(byte[] cbuff, byte[] csign) {
        if (cbuff == null) {
            return null;
        }
        byte[] sealed = verifier.envelop(cbuff, cbuff.length, csign);
        return sealed == null ? null : Base64.encodeToString(sealed, Base64.NO_WRAP);
    }
}
