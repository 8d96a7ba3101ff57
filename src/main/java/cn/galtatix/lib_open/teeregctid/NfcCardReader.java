/*
 * Reads an ID card over NFC by handing the tag from an NFC intent to a ReadNfcHandler, which gets
 * the certificate buffers of a fresh NfcReadResult to write into. The constructor gives the
 * handler a serial string and the server host and port, so a reader must be built before readCard
 * is called. Each read also records the tag text, a step marker and a count of failed reads in
 * package-visible fields.
 */
package cn.galtatix.lib_open.teeregctid;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import cn.galtatix.common.lib.util.NativeCodec;

import com.lz.nfc.handler.ReadNfcHandler;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import cn.galtatix.lib_open.message.ResultMessages;

/**
 * Holds the state for an NFC card read. Fields are left package-visible so the reading code can
 * reach them.
 */
public class NfcCardReader {

    String tag;

    int retryCount = 0;

    private final boolean nfcEnabled = false;

    static final byte[] SELECT_APDU;

    static final byte[] READ_BINARY_APDU;

    static final byte[] READ_INFO_APDU;

    int readStep;

    private Activity activity;

    private ReadNfcHandler nfcHandler;

    private String serialNo;

    private String[] requiredPermissions = new String[]{Manifest.permission.READ_PHONE_STATE};

    int timeout = 0;

    static {
        SELECT_APDU = new byte[]{0, (byte) 0xa4, 0, 0, 2, 0x60, 2};
        READ_BINARY_APDU = new byte[]{(byte) 0x80, (byte) 0xb0, 0, 0, 32};
        READ_INFO_APDU = new byte[]{0, 0x36, 0, 0, 8};
    }

    public NfcCardReader(Activity activity, ReadNfcHandler nfcHandler) {
        this.activity = activity;
        this.nfcHandler = nfcHandler;
        // The serial string is fetched once per reader and passed to the handler here.
        serialNo = NativeCodec.getKeyString();
        nfcHandler.setSerial(serialNo);
        // ServerConfig.getHost and getPort give the host and port picked by ConfigFlags.
        nfcHandler.setTheServer(ServerConfig.getHost(), ServerConfig.getPort());
    }

    public NfcReadResult readCard(Intent intent, String cmd) {
        NfcReadResult result = new NfcReadResult();
        Tag cardTag = intent == null ? null : intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        // A null intent, or one without EXTRA_TAG, gives code 7 without calling the handler.
        if (cardTag == null) {
            result.code = 7;
        } else {
            tag = cardTag.toString();
            // readStep is 1 while the handler call runs and 2 once it returns, so a 1 seen
            // afterwards means the call threw.
            readStep = 1;
            result.code = nfcHandler.readCard(cardTag, cmd, result.certInfo, result.certData);
            readStep = 2;
            if (result.code != 0) {
                retryCount++;
            }
        }
        // A code with no entry in the message table, for example 42, takes the message stored for
        // 99.
        result.msg = ResultMessages.nfcErrorMessages.get(result.code, ResultMessages.nfcErrorMessages.get(99));
        return result;
    }
}
