/*
 * Decodes BER-TLV bytes into a map keyed by the upper-case hex tag, whose TagLengthValue holds the
 * hex length and value. resolveBerTLV strips the outer tag and length, then calls
 * resolveBerTLVBasic over the inner bytes, and each call returns how many bytes it consumed. A
 * truncated header, or a length running past the input, makes resolveBerTLVBasic return the whole
 * remaining length, which ends the loop. A repeated tag overwrites the earlier entry through
 * Map.put.
 */
package Utils;

import Log.BTCLogManager;

import com.symetor.pboc.TagLengthValue;

import java.util.Map;

public class berTLV
{
    // Parses one TLV at the start of input, stores it and returns the number of bytes consumed.
    public static int resolveBerTLVBasic(byte[] input,Map<String, TagLengthValue> Tag_Set)
    {
        if(!hasCompleteHeader(input))
        {
            BTCLogManager.logE("TLV header incomplete, remaining " + input.length + " bytes skipped");
            return input.length;
        }
        byte[] T = getT(input);
        int len = getL(input, T.length);
        int valIdx = T.length;
        // A length above 0x7F can only come from the long form read by getL, so two length bytes
        // come before the value.
        if(len>0x7F)
        {
            valIdx +=2;
        }else
        {
            valIdx += 1;
        }
        if(valIdx > input.length || len > input.length - valIdx)
        {
            BTCLogManager.logE("TLV length " + len + " exceeds remaining " + input.length + " bytes, skipped");
            return input.length;
        }
        byte[] value = new byte[len];
        System.arraycopy(input, valIdx, value, 0, len);

        String tag = ByteStringConvertor.Bytes2HexString(T).toUpperCase();
        String tag_value = ByteStringConvertor.Bytes2HexString(value).toUpperCase();
        String tag_len = Integer.toHexString(len).toUpperCase();
        // Pads to two hex digits, so length 5 is stored as "05".
        if(tag_len.length() == 1)
            tag_len = "0"+tag_len;

        BTCLogManager.logI("T = "+ tag+"    L = "+tag_len+"    value = "+tag_value);
        Tag_Set.put(tag, new TagLengthValue(tag_len, tag_value, "var"));
        // For 5A 02 12 34 the tag is "5A", len is 2, valIdx is 2 and the value is "1234", so 4
        // bytes are reported as consumed.
        return valIdx + len;
    }
    // Unwraps the outer constructed tag and parses the TLVs inside it.
    public static void resolveBerTLV(byte[] input,Map<String, TagLengthValue> Tag_Set)
    {
        if(!hasCompleteHeader(input))
        {
            BTCLogManager.logE("TLV header incomplete");
            return;
        }
        byte[] T = getT(input);
        int len = getL(input, T.length);
        int valIdx = T.length;
        if(len>0x7F)
        {
            valIdx +=2;
        }else
        {
            valIdx += 1;
        }
        if(valIdx > input.length || len > input.length - valIdx)
        {
            BTCLogManager.logE("TLV length " + len + " exceeds input length " + input.length);
            return;
        }
        byte[] value = new byte[input.length - valIdx];
        System.arraycopy(input, valIdx, value, 0, len);
        BTCLogManager.logI("T = "+ ByteStringConvertor.Bytes2HexString(T)+"    L = "+len+"    value = "+ByteStringConvertor.Bytes2HexString(value));
        int parsed = 0 ;
        // Each resolveBerTLVBasic call consumes at least one byte, because left is never empty, so
        // parsed keeps growing and the loop ends.
        while(parsed < value.length)
        {
            byte[] left = new byte[value.length - parsed];
            System.arraycopy(value, parsed , left, 0, value.length - parsed);
            parsed += resolveBerTLVBasic(left, Tag_Set);
        }
    }
    // Two-byte tag when the low five bits of the first byte are all set.
    private static byte[] getT(byte[] input)
    {
        byte[] result = new byte[2];
        // Handles exactly one or two tag bytes: 9F 02 gives {9F, 02} and 5A gives {5A}.
        if((input[0]&0x1F) == 0x1F)
        {
            System.arraycopy(input, 0, result, 0, 2);
        }else
        {
            result = new byte[]{input[0]};
        }
        return result;
    }
    // True when the tag and length bytes are all present in input.
    private static boolean hasCompleteHeader(byte[] input)
    {
        if(input.length == 0)
            return false;
        int tagLen = ((input[0]&0x1F) == 0x1F) ? 2 : 1;
        if(input.length <= tagLen)
            return false;
        // A length byte with the high bit set needs one more byte after it, so 9F 02 81 alone
        // counts as incomplete.
        if((input[tagLen] & 0x80) != 0 && input.length <= tagLen + 1)
            return false;
        return true;
    }
    private static int getL(byte[] input , int startIdx)
    {
        // With the high bit clear, the byte itself is the length (0 to 127); otherwise the
        // following byte is read as the length.
        return ((input[startIdx] & 0x80) ==0) ? input[startIdx]& 0xff:input[startIdx+1]& 0xff;
    }
}
