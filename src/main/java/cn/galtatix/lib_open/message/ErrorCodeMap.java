package cn.galtatix.lib_open.message;

import java.util.HashMap;

// Maps result codes to the status codes used as keys in CtidStatusMessages
final class ErrorCodeMap extends HashMap<String, String> {

    /**
     * Values are strings, so a caller must parse them before using them as SparseArray keys, e.g.
     * "11001" gives "94", then 94.
     */
    ErrorCodeMap(int numOfKeys) {
        super(numOfKeys);
        put("00", "80");
        put("01", "81");
        put("02", "82");
        put("03", "83");
        put("04", "84");
        put("05", "85");
        put("11001", "94");
        put("10050", "95");
        put("11005", "100");
        put("11004", "11004");
        // A null result code maps to "-1", which has no message in CtidStatusMessages.
        put(null, "-1");
    }
}
