/*
 * Reads an HTTP entity body fully into memory in 1024-byte chunks and decodes it as a String in
 * the given chatSet, calling the listener after every chunk and once more at the end. A null
 * entity yields null, and any IOException is rethrown unchecked.
 */
package com.symetor.downloadlib;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;

final class EntityReader {
    public static Object readToString(HttpEntity httpEntity, ProgressListener progressListener, String chatSet) {
        try {
            if (httpEntity != null) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int count;
                // May be -1 when the length is unknown (GzipDecompressingEntity always reports
                // -1); it is passed to the listener unchanged.
                long contentLen = httpEntity.getContentLength();
                long curLen = 0L;
                InputStream is = httpEntity.getContent();
                while ((count = is.read(buffer)) != -1) {
                    bos.write(buffer, 0, count);
                    curLen += count;
                    if (progressListener != null) {
                        progressListener.onProgress(contentLen, curLen, false);
                    }
                }
                // This final call with true fires even for an empty body, where curLen stays 0.
                if (progressListener != null) {
                    progressListener.onProgress(contentLen, curLen, true);
                }
                byte[] data = bos.toByteArray();
                bos.close();
                is.close();
                return new String(data, chatSet);
            }
            return null;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
