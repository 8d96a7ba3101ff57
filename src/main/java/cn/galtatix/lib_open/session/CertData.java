/*
 * Decodes an encoded string with Codec and splits the bytes into a fixed-size head and the
 * remaining body. encodeBody re-encodes only the body.
 */
package cn.galtatix.lib_open.session;

import cn.galtatix.common.lib.util.Codec;


public class CertData {
    private int index = -1;
    public final byte[] data;
    public final byte[] head;
    public final byte[] body;


    public CertData(String encoded) {
        data = Codec.decode(encoded);
        // the first 18 bytes form the head, the rest is the body
        head = new byte[18];
        System.arraycopy(data, 0, head, 0, head.length);
        // Decoded data shorter than 18 bytes makes the head copy above throw
        // IndexOutOfBoundsException.
        body = new byte[data.length - head.length];
        System.arraycopy(data, head.length, body, 0, body.length);
    }

    public String encodeBody() {
        return Codec.encode(body);
    }
}
