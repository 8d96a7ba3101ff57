/*
 * Checks a certificate against a fixed byte template through the sdtVerify engine and returns it
 * as unwrapped Base64 only when the engine returns 0. The constructor sets the engine's library
 * path on API 23 and higher, and a is the only public method. A null or rejected certificate gives
 * null rather than an exception.
 */
package cn.galtatix.lib_open.teeregctid;

import android.content.Context;
import android.os.Build;

import com.example.sdtverify.sdtVerify;
import android.util.Base64;

/**
 * Holds a fixed DER-encoded certificate template and a verifier instance; conversion of a
 * certificate goes through the method a.
 */
public class TeeCertCodec {

    /**
     * The template is built once in the static block and shared by all instances; every verify
     * call gets it as its third argument.
     */
    private final static byte[] CERT_TEMPLATE;

    /**
     * Each codec owns its own engine instance, created with the object.
     */
    private sdtVerify verifier = new sdtVerify();

    static {
        CERT_TEMPLATE = new byte[]{48, -126, 1, 122, 48, -126, 1, 30, -96, 3, 2, 1, 2, 2, 8, 127, 122, -63, 42, -30, 80, 41, -49, 48, 12, 6, 8, 42, -127, 28, -49, 85, 1, -125, 117, 5, 0, 48, 49, 49, 11, 48, 9, 6, 3, 85, 4, 6, 19, 2, 67, 78, 49, 17, 48, 15, 6, 3, 85, 4, 10, 19, 8, 71, 76, 67, 84, 73, 68, 48, 49, 49, 15, 48, 13, 6, 3, 85, 4, 3, 19, 6, 71, 76, 67, 65, 48, 49, 48, 30, 23, 13, 49, 53, 49, 48, 49, 50, 48, 55, 48, 55, 50, 50, 90, 23, 13, 50, 48, 49, 48, 49, 48, 48, 55, 48, 55, 50, 50, 90, 48, 64, 49, 11, 48, 9, 6, 3, 85, 4, 6, 19, 2, 67, 78, 49, 17, 48, 15, 6, 3, 85, 4, 10, 19, 8, 71, 76, 67, 84, 73, 68, 48, 49, 49, 13, 48, 11, 6, 3, 85, 4, 11, 19, 4, 83, 73, 71, 78, 49, 15, 48, 13, 6, 3, 85, 4, 3, 19, 6, 82, 90, 70, 87, 48, 49, 48, 89, 48, 19, 6, 7, 42, -122, 72, -50, 61, 2, 1, 6, 8, 42, -127, 28, -49, 85, 1, -126, 45, 3, 66, 0, 4, 43, 15, 55, 85, -55, 20, -39, -58, 28, -76, -2, 107, 95, -79, -47, -90, -125, -77, -45, 112, -96, -30, 76, -47, -23, 43, 127, -128, -89, 50, 55, 65, -115, 29, -101, 43, 66, -80, -116, -63, 103, 72, -12, -44, -74, 40, 56, -20, -23, 17, -109, 84, 26, 67, 43, -108, 13, -27, 29, 69, -16, 19, -116, 27, -93, 15, 48, 13, 48, 11, 6, 3, 85, 29, 15, 4, 4, 3, 2, 4, 48, 48, 12, 6, 8, 42, -127, 28, -49, 85, 1, -125, 117, 5, 0, 3, 72, 0, 48, 69, 2, 33, 0, -14, 121, -121, 9, -95, -124, -2, -26, -122, 39, -58, -116, 54, -83, 113, 123, 120, 15, 106, 20, 51, 76, -94, -108, 25, 103, 68, -122, -70, -75, -59, -5, 2, 32, 3, -89, 119, 56, -13, -115, 65, 63, -20, -102, 121, 51, 104, 40, 24, -2, 0, 65, -6, -99, -122, 120, 33, 59, 71, -112, 34, -92, -61, -48, 17, 7};
    }

    public TeeCertCodec(Context ctx) {
        // Below API 23 this constructor sets no library path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sdtVerify.setEnvPath(ctx.getApplicationInfo().nativeLibraryDir);
        }
    }

    /**
     * Takes certificate bytes and returns them in Base64 once the engine accepts them, else null.
     */
    public String a(byte[] cert) {
        // Any nonzero return, for example -1, counts as a rejection. The null check runs first, so
        // cert.length is never read on null.
        if (cert == null || verifier.verify(cert, cert.length, CERT_TEMPLATE) != 0) {
            return null;
        }
        // NO_WRAP keeps the Base64 on one line with no newlines.
        return Base64.encodeToString(cert, Base64.NO_WRAP);
    }
}
