/*
 * Drives a card session through the HCE card application to collect cryptogram data for an online
 * request. getUpdateKeyData first loads terminal values from the supplied UnionTagInfo into
 * instance fields. It then sends a SELECT built from the token's AID, reads the PDOL from the
 * reply, fills that PDOL from the fields in arrangeData and sends the resulting GPO. The tags
 * returned by the GPO are stored in further fields; arrangeData55 and createTLVData join all
 * fields into a field-55 TLV hex string that is only logged, while the returned value is a JSON
 * map of tag to hex value. Fields carry over between calls on the same instance.
 */
package com.unionpay.mobile.android.hce.service;

import android.content.Context;

import cn.com.infosec.netsign.crypto.util.RadomNumber;

import com.symetor.hce.PBOCHCE.bean.TLVObject;
import com.symetor.hce.PBOCHCE.bean.UnionTagInfo;
import com.symetor.hce.PBOCHCE.trade.PBOCApp;
import com.symetor.hce.PBOCHCE.util.DecodeTLVUtil;
import com.symetor.hce.PBOCHCE.util.DecodeTagUtil;
import com.symetor.hce.PBOCHCE.util.HandleData;
import com.symetor.hce.PBOCHCE.util.MyLog;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UpdateKeyHelper {

    // 82 AIP
    private byte[] tag_82;
    /**
     * These five fields and tag_82 are set only from the GPO response in getUpdateKeyData; a tag
     * absent from that response keeps what an earlier call on this instance stored, or null on the
     * first call.
     */
    private byte[] tag_5F34;
    private byte[] tag_9F36;
    private String tag_57;
    private byte[] tag_9F10;
    private byte[] tag_9F26;

    /**
     * Never reassigned, so 9F27 is always this fixed byte in both the field-55 string and the
     * JSON.
     */
    private byte[] tag_9F27 = { (byte) 0x80 };
    /**
     * 9F37, 9F21 and 9A have no initial value; getUpdateKeyData sets them before arrangeData reads
     * their lengths.
     */
    private byte[] tag_9F37;
    private byte[] tag_9F21;
    private byte[] tag_9A;
    private byte[] tag_9C = { (byte) 0x08 };

    /**
     * This default and those of 9C, 9F02, 5F2A, 9F1A, 95 and 9F03 are replaced from the
     * UnionTagInfo at the start of each getUpdateKeyData call.
     */
    private byte[] tag_9F66 = { 0x24, (byte) 0x80, 0x00, 0x00 };

    private byte[] tag_9F02 = new byte[6];

    private byte[] tag_5F2A = { (byte) 0x01, (byte) 0x56 };

    private byte[] tag_9F1A = { (byte) 0x01, (byte) 0x56 };

    private byte[] tag_95 = { (byte) 0x80, 0x00, 0x00, 0x00, 0x00 };

    private byte[] tag_9F03 = new byte[6];

    /**
     * 9F33 and 9F13 are never reassigned; 9F33 goes into both outputs, 9F13 only into the field-55
     * string.
     */
    private byte[] tag_9F33 = { 0x20, (byte) 0xA1, 0x00 };

    private byte[] tag_9F13 = { 0x00, 0x44 };

    public UpdateKeyHelper() {
    }

    /**
     * Throws on an AID under 5 bytes, a SELECT reply without 9F38, an empty PDOL, a GPO reply of
     * two bytes or fewer, or a PDOL length that does not match a stored value.
     */
    public String getUpdateKeyData(String tokenValue, UnionTagInfo utfBean, Context mContex) throws Exception {
        
        // Values arrive as hex strings, and each must decode to exactly the length the card's PDOL
        // requests, or arrangeData throws.
        tag_9F66 = HandleData.HexString2Bytes(utfBean.tag_9F66);

        tag_9F02 = HandleData.HexString2Bytes(utfBean.tag_9F02);

        tag_9F03 = HandleData.HexString2Bytes(utfBean.tag_9F03);

        tag_9F1A = HandleData.HexString2Bytes(utfBean.tag_9F1A);

        tag_95 = HandleData.HexString2Bytes(utfBean.tag_95);

        tag_5F2A = HandleData.HexString2Bytes(utfBean.tag_5F2A);

        tag_9A = HandleData.HexString2Bytes(utfBean.tag_9A);

        tag_9C = HandleData.HexString2Bytes(utfBean.tag_9C);
        tag_9F37 = HandleData.HexString2Bytes(utfBean.tag_9F37);
        
        // 交易时间取系统时间的时分秒
        tag_9F21 = new byte[3];
        byte[] timerStr = getSystemTime();
        // getSystemTime packs yyyyMMddHHmmss two digits per byte into 7 bytes; bytes 4 to 6 are
        // hour, minute and second, so 09:30:05 becomes 09 30 05.
        System.arraycopy(timerStr, 4, tag_9F21, 0, tag_9F21.length);

        PBOCApp mPBOCApp = new PBOCApp();
        // tradeType and isOnline are static on PBOCApp, so they are shared by every instance; each
        // is set before the call that follows it, tradeType before the AID lookup and isOnline
        // before the GPO.
        PBOCApp.tradeType = "HCE";
        byte[] AID = mPBOCApp.getAIDbyToken(tokenValue, false, mContex);
        // A missing or short AID is rejected before any APDU is sent.
        if (AID == null || AID.length < 5) {
            throw new Exception("当前获取的AID异常");
        }
        byte[] SelectAPDU = arrangeAIDAPDU(AID);

        byte[] SelectResp = mPBOCApp.processCommandApdu2(tokenValue, SelectAPDU, false, mContex);
        // 从SELECT返回数据中获取9F38
        TLVObject pdolObject = DecodeTagUtil.getPdol_9F38(SelectResp);
        // 如果9F38不存在则报错
        if (!pdolObject.getTag().equalsIgnoreCase("9f38")) {
            throw new Exception("没有获取到PDOL(9f38)的数据");
        }
        // The PDOL body lists tags with lengths but no values, which is why it is decoded with
        // decodeTLData rather than decodeTLVData.
        List<TLVObject> pdolTagList = DecodeTLVUtil.decodeTLData(pdolObject.getData());

        if (pdolTagList == null || pdolTagList.size() == 0) {
            throw new Exception("解析出的PDOL的TagList为空或长度为0");
        }
        
        // GPO请求指令
        byte[] GPOAPDU = arrangeGPOAPDU(pdolTagList);

        PBOCApp.isOnline = true;
        // GPO返回数据请求
        byte[] gpoData = mPBOCApp.processCommandApdu2(tokenValue, GPOAPDU, false, mContex);

        // A reply of two bytes or fewer carries only a status word and no data.
        if (gpoData.length <= 2) {
            throw new Exception("GPO指令执行错误");
        }

        // 成功则解析
        List<TLVObject> decodeTLVData = DecodeTLVUtil.decodeTLVData(gpoData);
        // The GPO reply is one outer template; only the first outer element is read, and its data
        // is decoded again to reach the individual tags.
        List<TLVObject> tempTLVDataList = DecodeTLVUtil.decodeTLVData(decodeTLVData.get(0).getData());

        for (TLVObject tlv : tempTLVDataList) {
            // Tags match case-insensitively; unlisted tags are ignored and a repeated tag keeps
            // its last value.
            switch (tlv.getTag().toUpperCase()) {
            case "82":
                this.tag_82 = tlv.getData();
                break;
            case "57":
                byte[] tempstrs = tlv.getData();
                this.tag_57 = HandleData.bytesToHexString1(tempstrs);
                break;
            case "9F36":
                this.tag_9F36 = tlv.getData();
                break;
            case "9F10":
                this.tag_9F10 = tlv.getData();
                break;
            case "9F26":
                this.tag_9F26 = tlv.getData();
                break;
            
            case "5F34":
                this.tag_5F34 = tlv.getData();
            }
        }

        // 构建55域数据
        String tlv55 = createTLVData();

        MyLog.i("线上交易55域数据" + tlv55);

        // HashMap gives the JSON keys no fixed order, unlike the field-55 string built above.
        Map<String, String> tagMap_up = new HashMap<String, String>();
        tagMap_up.put("82", HandleData.bytesToHexString1(tag_82));
        tagMap_up.put("9F36", HandleData.bytesToHexString1(tag_9F36));
        tagMap_up.put("57", tag_57);
        tagMap_up.put("9F10", HandleData.bytesToHexString1(tag_9F10));
        tagMap_up.put("9F26", HandleData.bytesToHexString1(tag_9F26));
        tagMap_up.put("9F27", HandleData.bytesToHexString1(tag_9F27));
        tagMap_up.put("9F10", HandleData.bytesToHexString1(tag_9F10));
        tagMap_up.put("5F34", HandleData.bytesToHexString1(tag_5F34));
        tagMap_up.put("9F37", HandleData.bytesToHexString1(tag_9F37));
        tagMap_up.put("95", HandleData.bytesToHexString1(tag_95));
        tagMap_up.put("9A", HandleData.bytesToHexString1(tag_9A));
        tagMap_up.put("9C", HandleData.bytesToHexString1(tag_9C));
        tagMap_up.put("9F02", HandleData.bytesToHexString1(tag_9F02));
        tagMap_up.put("5F2A", HandleData.bytesToHexString1(tag_5F2A));
        tagMap_up.put("9F1A", HandleData.bytesToHexString1(tag_9F1A));
        tagMap_up.put("9F03", HandleData.bytesToHexString1(tag_9F03));
        tagMap_up.put("9F33", HandleData.bytesToHexString1(tag_9F33));

        Gson gson = new Gson();
        final String jsonStr_up = gson.toJson(tagMap_up);

        return jsonStr_up;
    }

    /**
     * Keeps at most the first 8 characters of the random string and packs each hex pair into a
     * byte, giving at most 4 bytes; an odd trailing character is dropped by the division, and a
     * non-hex character makes parseInt throw.
     */
    private byte[] getRandom() {
        byte[] randombytes = null;
        String randomStr = RadomNumber.getRandom();

        if (randomStr.length() > 8) {
            randomStr = randomStr.substring(0, 8);
        }

        randombytes = new byte[randomStr.length() / 2];
        for (int i = 0; i < randombytes.length; i++) {
            int value = Integer.parseInt(randomStr.substring(i * 2, i * 2 + 2), 16);
            randombytes[i] = (byte) value;
        }

        return randombytes;
    }

    /**
     * Builds local time as 14 decimal digits and converts them pair by pair, so each byte reads as
     * two decimal digits when shown in hex.
     */
    private byte[] getSystemTime() {

        byte[] timerStr = null;
        // 获取当前时间
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        // 获取当前月份
        int mMonth = c.get(Calendar.MONTH);
        // 获取当前月份的日期号码
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        // 获取当前的小时数
        int mHour = c.get(Calendar.HOUR_OF_DAY);
        // 获取当前的分钟数
        int mMinute = c.get(Calendar.MINUTE);
        int mSecond = c.get(Calendar.SECOND);

        StringBuilder timerBuffer = new StringBuilder();
        // Calendar.MONTH counts from 0, hence the +1; a four-digit year keeps hour at byte 4,
        // where getUpdateKeyData reads it.
        timerBuffer.append(mYear).append(timeAppend(mMonth + 1)).append(timeAppend(mDay)).append(timeAppend(mHour)).append(timeAppend(mMinute)).append(timeAppend(mSecond));
        timerStr = HandleData.HexString2Bytes(timerBuffer.toString());

        return timerStr;
    }

    /**
     * 时间
     * 
     * @param timerStr
     * @return
     */
    private static String timeAppend(int timerStr) {
        // Pads one-digit values to two characters: 7 gives 07, 12 stays 12.
        String tempTime = "";
        if (timerStr >= 10) {
            tempTime = String.valueOf(timerStr);
        } else {
            tempTime = "0" + String.valueOf(timerStr);
        }
        return tempTime;
    }

    /**
     * 拼接SELECT的APDU指令
     * 
     * @param AID
     * @return
     */
    private byte[] arrangeAIDAPDU(byte[] AID) {
        // The result is this header, one length byte and the AID, so an 8-byte AID gives 13 bytes;
        // no Le byte is appended.
        byte[] commHead_select = { 0x00, (byte) 0xA4, 0x04, 0x00 };

        byte[] aidBytes = new byte[commHead_select.length + AID.length + 1];
        System.arraycopy(commHead_select, 0, aidBytes, 0, commHead_select.length);
        aidBytes[commHead_select.length] = (byte) AID.length;
        System.arraycopy(AID, 0, aidBytes, commHead_select.length + 1, AID.length);

        return aidBytes;
    }

    /**
     * 拼接GPO的APDU指令
     * 
     * @param tagsPDOL
     * @return
     * @throws Exception
     */
    private byte[] arrangeGPOAPDU(List<TLVObject> tagsPDOL) throws Exception {
        byte[] GPO = null;
        byte[] commHead_GPO = { (byte) 0x80, (byte) 0xA8, (byte) 0x00, (byte) 0x00 };
        byte[] dolData = arrangeData(tagsPDOL);

        int dolData_length = dolData.length;

        // Layout is 4 header bytes, Lc of 2 + n, tag 83, length n, then n PDOL bytes; for n = 33
        // this gives Lc 0x23 and 83 21, 40 bytes in all. The casts keep only the low byte, so n
        // must stay below 254 for Lc to be right.
        GPO = new byte[7 + dolData_length];
        byte[] temp_GPO = new byte[] { (byte) (2 + dolData_length), (byte) 0x83, (byte) dolData_length };
        System.arraycopy(commHead_GPO, 0, GPO, 0, commHead_GPO.length);
        System.arraycopy(temp_GPO, 0, GPO, 4, temp_GPO.length);
        System.arraycopy(dolData, 0, GPO, 7, dolData.length);

        return GPO;
    }

    /**
     * 拼接GPO指令时，arrange组装数据内容
     * 
     * @param tagsPDOL
     * @return
     * @throws Exception
     */
    private byte[] arrangeData(List<TLVObject> tagsPDOL) throws Exception {
        byte[] dolData = null;
        // If the PDOL lengths sum past 256, System.arraycopy throws IndexOutOfBoundsException.
        int allLength = 256;
        byte[] bytesData = new byte[allLength];
        int index = 0;

        for (int i = 0; i < tagsPDOL.size(); i++) {
            TLVObject itagPDOL = tagsPDOL.get(i);
            String tag = itagPDOL.getTag();
            int pdolLength = itagPDOL.getLength();
            short pdolTag = HandleData.byteToShort(HandleData.HexString2Bytes(tag));
            // Values are written in PDOL order, and each known tag must match the requested length
            // exactly, or an exception stops the GPO from being built.
            switch (pdolTag) {
            case (short) 0x9F66:
                if (tag_9F66.length != pdolLength) {
                    throw new Exception("终端性能数据长度不符合规范");
                } else {
                    System.arraycopy(this.tag_9F66, 0, bytesData, index, pdolLength);
                    index = index + pdolLength;
                }
                break;
            case (short) 0x9F02:
                if (tag_9F02.length != pdolLength) {
                    throw new Exception("授权金额数据长度不符合规范");
                } else {
                    System.arraycopy(this.tag_9F02, 0, bytesData, index, pdolLength);
                    index = index + pdolLength;
                }
                break;
            case (short) 0x9F03:
                if (tag_9F03.length != pdolLength) {
                    throw new Exception("其他金额数据长度不符合规范");
                } else {
                    System.arraycopy(this.tag_9F03, 0, bytesData, index, pdolLength);
                    index = index + pdolLength;
                }
                break;
            case (short) 0x9f1a:
                if (tag_9F1A.length != pdolLength) {
                    throw new Exception("终端国家代码数据长度不符合规范");
                } else {
                    System.arraycopy(this.tag_9F1A, 0, bytesData, index, pdolLength);
                    index = index + pdolLength;
                }
                break;
            case (short) 0x9F21:
                if (tag_9F21.length != pdolLength) {
                    throw new Exception("交易时间数据长度不符合规范");
                } else {
                    System.arraycopy(this.tag_9F21, 0, bytesData, index, pdolLength);
                    index = index + pdolLength;
                }
                break;
            case (short) 0x9f37:
                if (tag_9F37.length != pdolLength) {
                    throw new Exception("不可预知数数据长度不符合规范");
                } else {
                    System.arraycopy(tag_9F37, 0, bytesData, index, pdolLength);
                    index = index + pdolLength;
                }
                break;
                
            // 单字节标签按有符号字节扩展为short
            case (short) 0xFF9A:
                if (tag_9A.length != pdolLength) {
                    throw new Exception("交易日期数据长度不符合规范");
                } else {
                    System.arraycopy(tag_9A, 0, bytesData, index, pdolLength);
                    index = index + pdolLength;
                }
                break;
            case (short) 0xFF9C:
                if (tag_9C.length != pdolLength) {
                    throw new Exception("交易类型数据长度不符合规范");
                } else {
                    System.arraycopy(tag_9C, 0, bytesData, index, pdolLength);
                    index = index + pdolLength;
                }
                break;
            case (short) 0x5F2A:
                if (tag_5F2A.length != pdolLength) {
                    throw new Exception("交易货币代码数据长度不符合规范");
                } else {
                    System.arraycopy(tag_5F2A, 0, bytesData, index, pdolLength);
                    index = index + pdolLength;
                }
                break;
            case (short) 0xFF95:
                if (tag_95.length != pdolLength) {
                    throw new Exception("终端验证结果数据长度不符合规范");
                } else {
                    System.arraycopy(tag_95, 0, bytesData, index, pdolLength);
                    index = index + pdolLength;
                }
                break;
            default:
                // Tags with no local value get zero bytes of the requested length, so later tags
                // keep their offsets.
                byte[] other = new byte[pdolLength];
                System.arraycopy(other, 0, bytesData, index, pdolLength);
                index = index + pdolLength;
                break;
            }
        }

        // Trims to the bytes actually written; an empty list gives an empty array.
        dolData = new byte[index];
        System.arraycopy(bytesData, 0, dolData, 0, index);

        return dolData;
    }

    /**
     * Appends tag, two-hex-digit length and value for each entry, in the insertion order the
     * LinkedHashMap keeps.
     */
    private String createTLVData() {

        LinkedHashMap<String, String> hashMap = arrangeData55();
        Set<Map.Entry<String, String>> set = hashMap.entrySet();
        Iterator<Map.Entry<String, String>> iterator = set.iterator();

        StringBuffer TLVData = new StringBuffer();

        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            String TAG = entry.getKey();
            String value = entry.getValue();
            String length = calcLength(value);

            TLVData.append(TAG).append(length).append(value);
        }
        return TLVData.toString();
    }

    /**
     * Sets the field-55 order; every value is read from fields, so getUpdateKeyData must have
     * filled them first.
     */
    private LinkedHashMap<String, String> arrangeData55() {
        LinkedHashMap<String, String> data55 = new LinkedHashMap<>();

        data55.put("82", HandleData.bytesToHexString1(tag_82));

        data55.put("9F26", HandleData.bytesToHexString1(tag_9F26));

        data55.put("9F10", HandleData.bytesToHexString1(tag_9F10));

        data55.put("9F36", HandleData.bytesToHexString1(tag_9F36));

        data55.put("9A", HandleData.bytesToHexString1(tag_9A));
        data55.put("95", HandleData.bytesToHexString1(tag_95));
        data55.put("9C", HandleData.bytesToHexString1(tag_9C));

        data55.put("9F02", HandleData.bytesToHexString1(tag_9F02));
        data55.put("9F03", HandleData.bytesToHexString1(tag_9F03));

        data55.put("9F1A", HandleData.bytesToHexString1(tag_9F1A));

        data55.put("5F2A", HandleData.bytesToHexString1(tag_5F2A));

        data55.put("9F33", HandleData.bytesToHexString1(tag_9F33));

        data55.put("9F27", HandleData.bytesToHexString1(tag_9F27));

        data55.put("9F13", HandleData.bytesToHexString1(tag_9F13));

        data55.put("9F37", HandleData.bytesToHexString1(tag_9F37));

        return data55;
    }

    /**
     * 计算数据长度
     * 
     * @param value
     * @return
     */
    private String calcLength(String value) {
        String length = "";
        String data = value;
        // Length is hex characters divided by two: a 10-character value gives 5, written 05, and
        // 128 bytes gives 80; above 255 bytes the result grows past two digits.
        int len_int = data.length() / 2;
        length = Integer.toHexString(len_int);
        if (length.length() < 2) {
            length = "0" + length;
        }
        return length;
    }

}
