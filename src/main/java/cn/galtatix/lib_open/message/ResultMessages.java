/*
 * Holds one shared instance of each message table, built once when the class loads. The values of
 * errorCodeMap are the keys of ctidStatusMessages.
 */
package cn.galtatix.lib_open.message;

import android.util.SparseArray;

import java.util.HashMap;

public class ResultMessages {
    public static final SparseArray<String> nfcErrorMessages;
    public static final SparseArray<String> ctidStatusMessages;
    public static final HashMap<String, String> errorCodeMap;

    static {
        nfcErrorMessages = new NfcMessages(20);
        ctidStatusMessages = new CtidStatusMessages(5);
        errorCodeMap = new ErrorCodeMap(5);
    }
}
