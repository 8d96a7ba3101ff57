/*
 * Wraps a response entity so its content is read through gzip decompression. The inflated size is
 * unknown, so the length is reported as -1. Each getContent call opens a new GZIPInputStream.
 */
package com.symetor.downloadlib;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

final class GzipDecompressingEntity extends HttpEntityWrapper {
    public GzipDecompressingEntity(HttpEntity httpEntity) {
        super(httpEntity);
    }

    public final InputStream getContent() throws IOException {
        return new GZIPInputStream(this.wrappedEntity.getContent());
    }

    public final long getContentLength() {
        return -1L;
    }
}
