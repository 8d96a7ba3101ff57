/*
 * Plain stand-in for the JniSpeex native Speex codec binding (native library, cannot load here).
 */
package com.iflytek.msc;

/**
 * Output of the Speex encoder: the encoder handle and the encoded data.
 */
public class JniSpeexOut {
    public long handle;
    public byte[] speexdata;
}
