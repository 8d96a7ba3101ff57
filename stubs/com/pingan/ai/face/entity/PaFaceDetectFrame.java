package com.pingan.ai.face.entity;

/**
 * Plain stand-in for the Ping An face engine's detected frame (a native engine, not here): the NV21
 * frame and its size and orientation (field names as the engine spells them).
 */
public class PaFaceDetectFrame {
    public byte[] frame;
    public int frmaeWidth;
    public int frameHeight;
    public int frmaeOri;
}
