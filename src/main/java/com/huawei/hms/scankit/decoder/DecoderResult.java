package com.huawei.hms.scankit.decoder;

/**
 * What a decoder read from a sampled symbol: raw bytes, text, and an optional "other" value such as PointsMetadata.
 */
public final class DecoderResult {
    private final byte[] rawBytes;
    private int numBits;
    private final String text;
    private Object other;

    public DecoderResult(byte[] rawBytes, String text) {
        this.rawBytes = rawBytes;
        // Defaults to eight bits a byte, or 0 with no bytes; setNumBits can replace it.
        this.numBits = rawBytes == null ? 0 : 8 * rawBytes.length;
        this.text = text;
    }

    /**
     * Handed out as is, not copied.
     */
    public byte[] getRawBytes() {
        return rawBytes;
    }

    public int getNumBits() {
        return numBits;
    }

    public void setNumBits(int numBits) {
        this.numBits = numBits;
    }

    public String getText() {
        return text;
    }

    public Object getOther() {
        return other;
    }

    public void setOther(Object other) {
        this.other = other;
    }
}
