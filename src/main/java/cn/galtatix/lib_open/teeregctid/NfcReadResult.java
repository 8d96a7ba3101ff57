/*
 * Result of one NFC card read, with 44- and 2048-byte buffers that NfcCardReader hands to the
 * handler to write into.
 */
package cn.galtatix.lib_open.teeregctid;

import cn.galtatix.lib_open.teeregctid.bean.RetData;

public class NfcReadResult extends RetData {

    public byte[] certInfo = null;

    public byte[] certData = null;

    public String jsonResult;

    public NfcReadResult() {
        certInfo = new byte[44];
        certData = new byte[2048];
    }
}
