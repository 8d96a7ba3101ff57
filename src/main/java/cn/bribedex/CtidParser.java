/*
 * Decodes a binary record into a masked identifier and an expiry string, returned in a Result. The
 * first byte selects how the next 32 bytes are read. The 8 bytes starting at offset 49 hold the
 * date. toHexString serves both the type test and the hex reading.
 */
package cn.bribedex;

import cn.galtatix.lib_identify.third.CtidNum;
import cn.galtatix.lib_identify.third.Result;

public class CtidParser {
    /**
     * Each byte becomes two uppercase hex digits, zero-padded: 0x0B gives "0B" and 0xFF gives
     * "FF".
     */
    public static final String toHexString(byte[] bArray) {
        StringBuffer sb = new StringBuffer(bArray.length);
        String sTemp;
        for (int i = 0; i < bArray.length; i++) {
            sTemp = Integer.toHexString(0xFF & bArray[i]);
            if (sTemp.length() < 2) {
                sb.append(0);
            }
            sb.append(sTemp.toUpperCase());
        }
        return sb.toString();
    }


    public static Result<CtidNum> parseCtid(byte[] data) {
        Result<CtidNum> result = new Result<>();

        // At least 57 bytes are required because the highest byte read is index 56 (offset 49 plus
        // 8 bytes).
        if (data == null || data.length < 57) {
            ResultHelper.setParamError(result);
            return result;
        }

        try {
            byte[] typeBytes = new byte[1];  //网证类别 1个字节
            System.arraycopy(data, 0, typeBytes, 0, typeBytes.length); //网证类型

            CtidNum ctidNum = new CtidNum();
            byte[] ctidBytes = new byte[32];  //CTID
            System.arraycopy(data, 1, ctidBytes, 0, ctidBytes.length); //CTID
            String ctidStr = null;

            // toHexString returns uppercase, so lowercasing lets "0B" match "0b". Type 05 reads
            // the 32 bytes as text, type 0b as 64 hex characters, and any other type returns code
            // 1 with empty fields.
            if (toHexString(typeBytes).toLowerCase().equals("05")) {
                ctidStr = new String(ctidBytes).toLowerCase();  //CTID
            } else if (toHexString(typeBytes).toLowerCase().equals("0b")) {
                ctidStr = toHexString(ctidBytes).toLowerCase();
            } else {
                ctidNum.ctidNum = "";
                ctidNum.validDate = "";
                result.value = ctidNum;
                result.code = 1;
                result.msg = "网证数据有误。";
                return result;
            }
            // Keeps the first three and last three characters with three asterisks between them,
            // so "abcdef123456" becomes "abc***456".
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < 3; i++) {
                stringBuilder.append(ctidStr.charAt(i));
            }
            for (int i = 0; i < 3; i++) {
                stringBuilder.append("*");
            }
            for (int i = ctidStr.length() - 3; i < ctidStr.length(); i++) {
                stringBuilder.append(ctidStr.charAt(i));
            }
            ctidNum.ctidNum = stringBuilder.toString();

            byte[] esd_byte = new byte[8]; //有效日期 8个字节
            System.arraycopy(data, 49, esd_byte, 0, esd_byte.length);
            ctidNum.validDate = new String(esd_byte); //有效期截止日期
            result.value = ctidNum;
            result.code = 0;
        } catch (Exception e) {
            // Any exception only records its text in msg; code keeps whatever value Result started
            // with.
            result.msg = e.toString();
        }

        return result;
    }
}
