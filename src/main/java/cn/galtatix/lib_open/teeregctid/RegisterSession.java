/*
 * Runs one card registration. The constructor records a shared cache path, builds an
 * NfcCardReader, points the native verifier at the app's native library directory and fetches a
 * key. readCard then reads the card and seals the certificate data with that key. A failed NFC
 * read is returned as it is; on success the result is a RetDataReg with the copied certificate
 * info and the sealed data in Base64. The session's own 44- and 2048-byte buffers are overwritten
 * on each read.
 */
package cn.galtatix.lib_open.teeregctid;

import android.app.Activity;
import android.content.Intent;

import cn.galtatix.common.lib.util.ConfigFlags;
import cn.galtatix.lib_open.session.provider.SecretProvider;
import cn.galtatix.lib_open.session.provider.TokenProvider;
import cn.galtatix.lib_open.teeregctid.bean.RegInitPara;
import cn.galtatix.lib_open.teeregctid.bean.RetData;

import com.example.sdtverify.sdtVerify;
import android.util.Base64;
import cn.galtatix.lib_open.teeregctid.bean.RetDataReg;

public class RegisterSession {

    private static String cacheDir;

    private byte[] encryptedInfo;

    private Activity activity;

    private final boolean initialized = false;

    private final boolean nfcSupported = false;

    String idNumber;

    NfcCardReader nfcSession;

    String nativeLibDir;

    byte[] readBuffer = new byte[2048];

    byte[] certBuffer = new byte[44];

    String cmd;


    public RegisterSession(RegInitPara param) {
        // cacheDir is static, so only the first session that gets a path sets it; if
        // getExternalCacheDir returns null, the exception is printed and later sessions try again.
        if (cacheDir == null) {
            try {
                cacheDir = param.activity.getExternalCacheDir().getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        nfcSession = new NfcCardReader(param.activity, param.readNfcHandler);

        nativeLibDir = param.activity.getApplicationInfo().nativeLibraryDir;
        // The library path is set on every construction, before any envelop call made by readCard.
        sdtVerify.setEnvPath(nativeLibDir);

        activity = param.activity;

        cmd = param.cmd;

        // testMode selects TokenProvider, otherwise SecretProvider is used. The key is read
        // once per session.
        encryptedInfo = (ConfigFlags.testMode ? new TokenProvider(activity.getApplicationContext())
                : new SecretProvider(activity.getApplicationContext())).getKey();
    }

    public RetData readCard(Intent nfcTag) {
        NfcReadResult read = nfcSession.readCard(nfcTag, cmd);
        if (!read.isSuccessful()) {
            return read;
        }
        // Each copy is bounded by the shorter array; both pairs are 44 and 2048 bytes here, so
        // each copy is whole.
        System.arraycopy(read.certInfo, 0, certBuffer, 0, Math.min(certBuffer.length, read.certInfo.length));
        System.arraycopy(read.certData, 0, readBuffer, 0, Math.min(readBuffer.length, read.certData.length));
        RetDataReg ret = new RetDataReg();
        // The full 2048-byte buffer is sealed, including bytes the read left at zero in the fresh
        // result.
        byte[] sealed = new sdtVerify().envelop(readBuffer, readBuffer.length, encryptedInfo);
        // A null from envelop gives code 11 with a device authentication failure message.
        if (sealed == null) {
            ret.code = 11;
            ret.msg = "设备认证失败";
        } else {
            ret.code = 0;
            // dnData gets a clone, so a later read into certBuffer does not change a result
            // already returned.
            ret.dnData = certBuffer.clone();
            ret.jsonData = Base64.encodeToString(sealed, Base64.NO_WRAP);
        }
        return ret;
    }
}
