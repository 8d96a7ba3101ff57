/*
 * Static helpers that trim money strings to two decimals and convert between hex text and byte
 * arrays.
 */
package Utils;

import Log.BTCLogManager;

public class StringConvertor {

	
		/**
		 * Pads or cuts to exactly two decimals, without rounding: "5" gives "5.00", "1.2" gives
		 * "1.20", "1.23" stays, and "1.019" gives "1.01".
		 */
		public static  String cashFormat(String cash){
			String newCash;
			int index = cash.indexOf('.');
			if(index==-1){  //如果金额为1
				newCash = cash + ".00";
			}else if(index== cash.length()-2){  //1.2
				newCash = cash + "0";
			}else if(index == cash.length()-3){  //如果金额为1.23
				newCash = cash;
			}else{ //如果金额为1.000或者1.01501471412
				newCash = cash.substring(0, index+3);
			}
				
			BTCLogManager.logI(cash+"     "+newCash);
			return newCash;
		}
		
			
		/**
		 * 将表示字节数组的字符串转成实际的字节数组
		 */
		public static byte[] StringtoHexByte(String s) {
			if (s == null || s.length() == 0)
				return null;
			byte[] ret;

			s = s.toLowerCase();
			// Each pair of characters becomes one byte, so an odd-length string drops its last
			// character: "abc" gives just 0xAB.
			ret = new byte[s.length() / 2];
			for (int i = 0, k = 0; i < ret.length; i++) {
				byte high = (byte) (Character.digit(s.charAt(k), 16) & 0xff);
				byte low = (byte) (Character.digit(s.charAt(k + 1), 16) & 0xff);
				// For "1f", high is 1 and low is 15, so the byte is 0x1F.
				ret[i] = (byte) (high << 4 | low);
				k += 2;
			}
			return ret;
		}

		
		
	  /**
	     * 将字节数组转换为16进制表示的字符串
	     *
	     * @param cData 待转换的字节数组
	     * @param nlen  字节数组的长度
	     * @return nlen的two倍长度的字符串
	     */
	    public static String ByteArraytoString(byte[] cData, int nlen)
	    {
	        byte[] finalhash = new byte[nlen * 2];

	        // Convert to Hex String
	        byte A[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
	        for (int j = 0; j < nlen; j++)
	        {
	            // The mask 0x0f removes sign-extension bits from negative bytes, so 0xF3 gives
	            // "F3" in uppercase.
	            finalhash[j * 2] = A[(cData[j] >> 4) & 0x0f];
	            finalhash[j * 2 + 1] = A[(cData[j]) & 0x0f];
	        }
	        String temp = new String(finalhash).toString();
	        
	        return temp;
	    }
	
	
}
