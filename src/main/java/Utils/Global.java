/*
 * Holds process-wide mutable state: an NFC lock object, the transaction mode flag, the last NFC
 * tags seen, the application context and a log list.
 */
package Utils;

import android.content.Context;
import android.nfc.Tag;

import java.util.ArrayList;

public class Global {
    public static byte[] nfc_lock = new byte[0];
    //0:非交易流程（主要是试签发） 1：消费 2：查余额
    public static int isPayTrade = 0;
    //得到上此的交易过的标签
    public static Tag LastTags;

    public static Tag LastKeepTags;

    public static Context appContext;

    public static ArrayList<RecodeEntity> log;
}
