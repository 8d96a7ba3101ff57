/*
 * Splits byte arrays into TLVObject lists in three forms: tag-length-value, tag-length only and
 * length-value only. Each decode method keeps its read position in a one-element int array that
 * getTLVTag and getTLVLength advance in place, so tag must be read before length and value bytes
 * copied afterward. Tags are one byte, or two when the first byte's low five bits are all set;
 * lengths are one byte, or, when its top bit is set, the low seven bits count the big-endian
 * length bytes that follow. Loops stop when one byte or less remains, so a lone trailing byte is
 * left unparsed.
 */
package com.symetor.hce.PBOCHCE.util;

import com.symetor.hce.PBOCHCE.bean.TLVObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 用来解析TLV格式的数据
 */
public class DecodeTLVUtil {
    /**
     * 解析数据获得List<TLVObject>
     *
     * @param dataTLV
     * @return
     */
    public static List<TLVObject> decodeTLVData(byte[] dataTLV) throws Exception {
        if (dataTLV == null || dataTLV.length <= 0) {
            throw new Exception("TLV格式数据为null或数据长度等于0");
        }
        int[] offsetForTLV = new int[1];
        List<TLVObject> mTLVList = new ArrayList<TLVObject>();
        while (dataTLV.length - offsetForTLV[0] > 1) {
            TLVObject tlv = new TLVObject();
            // The recorded offset is where the tag starts in dataTLV.
            tlv.setOffset(offsetForTLV[0]);
            // 解析tag
            byte[] tag = getTLVTag(dataTLV, offsetForTLV);
            // 解析value的长度
            int mvarlen = getTLVLength(dataTLV, offsetForTLV);
            // Rejects a length that runs past the data; a negative one can come from a four-byte
            // length whose top bit is set.
            if (mvarlen < 0 || mvarlen > dataTLV.length - offsetForTLV[0]) {
                throw new Exception("TLV格式数据长度错误");
            }
            // 获得value
            byte[] tagData = new byte[mvarlen];
            for (int i = 0; i < mvarlen; i++) {
                tagData[i] = dataTLV[offsetForTLV[0]];
                offsetForTLV[0]++;
            }

            tlv.setTag(HandleData.bytesToHexString1(tag));
            tlv.setLength(mvarlen);
            tlv.setData(tagData);
            mTLVList.add(tlv);
        }
        return mTLVList;
    }

    /**
     * 解析数据获得List<TLVObject> 只用T和L
     *
     * @param dataTLV
     * @return
     */
    public static List<TLVObject> decodeTLData(byte[] dataTLV) throws Exception {
        if (dataTLV == null || dataTLV.length <= 0) {
            throw new Exception("TLV格式数据为null或数据长度等于0");
        }
        int[] offsetForTLV = new int[1];
        List<TLVObject> mTLVList = new ArrayList<TLVObject>();
        // Here offset is the running sum of earlier lengths, where each value would start if the
        // values were laid end to end; e.g. 9F 02 06 5F 2A 02 gives tags 9F02 and 5F2A at offsets
        // 0 and 6.
        int offset = 0;
        // No value bytes are consumed, so entries follow each other directly and lengths are not
        // checked against the data.
        while (dataTLV.length - offsetForTLV[0] > 1) {
            TLVObject tlv = new TLVObject();
            tlv.setOffset(offset);
            // 解析tag
            byte[] tag = getTLVTag(dataTLV, offsetForTLV);
            // 解析value的长度
            int mvarlen = getTLVLength(dataTLV, offsetForTLV);
            offset += mvarlen;
            tlv.setTag(HandleData.bytesToHexString1(tag));
            tlv.setLength(mvarlen);
            mTLVList.add(tlv);
        }
        return mTLVList;
    }

    /**
     * 解析tag标签
     *
     * @param dataTLV       数据
     * @param offsetForTLV  每个TLV偏移
     * @return
     */
    private static byte[] getTLVTag(byte[] dataTLV, int[] offsetForTLV) {
        byte[] tag;
        // Reading past the end here or in getTLVLength throws ArrayIndexOutOfBoundsException out
        // of the decode method.
        if ((dataTLV[offsetForTLV[0]] & 0x1F) == 0x1F) {
            tag = new byte[2];
            for (int i = 0; i < 2; i++) {
                tag[i] = dataTLV[offsetForTLV[0] + i];
            }
            offsetForTLV[0] += 2;
        } else {
            tag = new byte[1];
            tag[0] = dataTLV[offsetForTLV[0]];
            offsetForTLV[0]++;
        }
        return tag;
    }

    /**
     * 获得tag的长度  offsetForTLV  为tag标签长度位移  之后获得长度就是value的长度
     */
    private static int getTLVLength(byte[] dataTLV, int[] offsetForTLV) {
        int mvarlen;
        int mc = dataTLV[offsetForTLV[0]] & 0xFF;
        int lenlength;
        // 如果开头的bit是 1 则低7位表示后面用多少字节表示长度
        if (((mc >>> 7) & 0xFF) == 1) {
            mvarlen = 0;

            // 用后面的7位得到长度字节
            lenlength = (dataTLV[offsetForTLV[0]] & 0x7F);
            offsetForTLV[0]++;

            for (int i = 0; i < lenlength; i++) {
                mvarlen = mvarlen
                        + ((dataTLV[offsetForTLV[0]] & 0xFF) << (((lenlength
                        - i - 1) * 8)));
                offsetForTLV[0]++;
            }
        } else {
            mvarlen = (dataTLV[offsetForTLV[0]] & 0xFF);
            offsetForTLV[0]++;
        }
        return mvarlen;
    }

    /**
     * 解析只有长度和Value的数据 获得List<TLVObject> 只用LV
     *
     * @param dataLV
     * @return
     */
    public static List<TLVObject> decodeLVData(byte[] dataLV) throws Exception {
        if (dataLV == null || dataLV.length <= 0) {
            throw new Exception("TLV格式数据为null或数据长度等于0");
        }
        int[] offsetForTLV = new int[1];
        List<TLVObject> mTLVList = new ArrayList<TLVObject>();
        // Offset counts value bytes only, not length bytes: 02 AA BB 01 CC gives offsets 0 and 2.
        int offset = 0;
        while (dataLV.length - offsetForTLV[0] > 1) {
            TLVObject tlv = new TLVObject();
            tlv.setOffset(offset);
            // 解析value的长度
            int mvarlen = getTLVLength(dataLV, offsetForTLV);
            if (mvarlen < 0 || mvarlen > dataLV.length - offsetForTLV[0]) {
                throw new Exception("TLV格式数据长度错误");
            }
            offset += mvarlen;
            // 获得value
            byte[] tagData = new byte[mvarlen];
            for (int i = 0; i < mvarlen; i++) {
                tagData[i] = dataLV[offsetForTLV[0]];
                offsetForTLV[0]++;
            }
            tlv.setLength(mvarlen);
            tlv.setData(tagData);
            mTLVList.add(tlv);
        }
        return mTLVList;
    }
}
