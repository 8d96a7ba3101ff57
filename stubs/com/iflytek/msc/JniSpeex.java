/*
 * Plain stand-in for the JniSpeex native Speex codec binding (native library, cannot load here,
 * and no Speex encoder is served). No encoder is present: EncodeInit reports that, so callers take
 * their "compression failed" path; Encode and EncodeFini refuse an unknown handle.
 */
package com.iflytek.msc;

public class JniSpeex {

    /** The Speex encoder is not available in this build. */
    public static final int ERROR_ENCODER_UNAVAILABLE = -1;

    public static int EncodeInit(int mode, JniSpeexOut out) {
        if (out != null) {
            out.handle = 0;
            out.speexdata = null;
        }
        return ERROR_ENCODER_UNAVAILABLE;
    }

    public static int Encode(long handle, byte[] data, int dataLen, int bufLen, short quality, JniSpeexOut out) {
        return ERROR_ENCODER_UNAVAILABLE;
    }

    public static int EncodeFini(long handle) {
        return ERROR_ENCODER_UNAVAILABLE;
    }
}
