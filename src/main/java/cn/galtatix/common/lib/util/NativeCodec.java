package cn.galtatix.common.lib.util;


/**
 * The key material sat in the packed native library, which is not here: these hand out empty values,
 * so the checks that use them do not pass.
 */
public class NativeCodec {

    public static String a() {
        return "";
    }

    public static byte[] a(int mod) {
        return new byte[0];
    }

    public static String b() {
        return "";
    }

    public static byte[] b(int mod) {
        return new byte[0];
    }

    public static String getKeyString() {
        return "";
    }
}
