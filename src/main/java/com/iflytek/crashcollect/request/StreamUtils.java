/*
 * Reads a stream to its end and returns all of its bytes as one array.
 */
package com.iflytek.crashcollect.request;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 流的工具类，实现了读取所有byte的方法readAll
 */

public class StreamUtils {

    public static byte[] readAll(InputStream stream) throws IOException{

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        byte[] buffer = new byte[1024];
        int len = 0;
        // Copy in 1 KB chunks until read returns -1 at end of stream.
        while ((len = stream.read(buffer)) != -1) {
            byteArrayOutputStream.write(buffer, 0, len);
        }

        byteArrayOutputStream.close();
        // Closes the caller's stream after a full read; if read throws, the stream is left open.
        stream.close();
        return byteArrayOutputStream.toByteArray();
    }
}
