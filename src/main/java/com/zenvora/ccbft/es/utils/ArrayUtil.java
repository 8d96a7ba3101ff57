/*
 * Static helpers that pack integers into byte arrays and read them back in either byte order,
 * slice and join arrays, match a reply command against a sent one, and XOR arrays with a repeating
 * key. In the method names LH means most significant byte first and HH means least significant
 * byte first, so a writer and reader of the same width and suffix undo each other. Nothing is
 * shared between calls, and no method writes into the arrays passed to it.
 */
package com.zenvora.ccbft.es.utils;

import java.util.Arrays;

/**
 * Class Description: transfer and merge byte arrays
 */
public class ArrayUtil {

	/**
	 * @param in
	 * @param index 为in起始offset
	 */
	//将high byte low byte  2个byte合并成1个short
	public static short ByteLH2Short(byte[] in,int index)
	{
		// Each byte is masked with 0xFF before shifting so a negative byte cannot sign-extend into
		// the other half; in = {0x12, 0x34} at index 0 gives 0x1234.
		short out = 0;
		
		out |= (short) ((in[index+0] & 0xFF) << 8);
		out |= (in[index+1] & 0xFF);
		
		return out;
	}
	
	//将low byte high byte  2个byte合并成1个short
	public static short ByteHH2Short(byte[] in,int index)
	{
		short out = 0;
		// Little-endian counterpart: {0x34, 0x12} gives 0x1234, while {0xFF, 0xFF} gives -1
		// because short is signed.
		out |= (int) ((in[index+0] & 0xFF) << 0);
		out |= (short) ((in[index+1] & 0xFF) << 8);
		
		return out;
	}
	//将1个short 填入到两个byte中,高byte在前 低byte在后
	public static byte[] short2ByteLH(int n)
	{
		// Only the low 16 bits of n are kept, so 0x12345 yields {0x23, 0x45}.
		byte[] out=new byte[2];
		int i = 0;
		out[i++] = (byte) ((n >> 8) & 0xFF);
		out[i++] = (byte) (n & 0xFF);
		return out;
	}
	
	
	//将1个short 填入到两个byte中,低byte在前 高byte在后
	public static byte[] short2ByteHH(int n)
	{
		// 0x1234 yields {0x34, 0x12}.
		byte[] out=new byte[2];
		int i = 0;
		out[i++] = (byte) (n & 0xFF);
		out[i++] = (byte) ((n >> 8) & 0xFF);
		return out;
	}
	
	//将1个int 填入到4个byte中,高byte在前 低byte在后
	public static byte[] Int2ByteLH(int n)
	{
		// 0x01020304 yields {0x01, 0x02, 0x03, 0x04}; ByteLHToInt reads it back.
		byte[] out=new byte[4];
		int i = 0;
		out[i++] = (byte) ((n >> 24) & 0xFF);
		out[i++] = (byte) ((n >> 16) & 0xFF);
		out[i++] = (byte) ((n >> 8) & 0xFF);
		out[i++] = (byte) (n & 0xFF);
		return out;
	}
	
	//将4个byte中组成1个int
	public static int ByteLHToInt(byte[] in,int index){
		int out=0;
		// Without the 0xFF mask, a last byte of 0x80 would OR 0xFFFFFF80 into the result instead
		// of 0x80.
		out|=(int) ((in[index+0] & 0xFF) << 24);
		out|=(int) ((in[index+1] & 0xFF) << 16);;
		out|=(int) ((in[index+2] & 0xFF) << 8);;
		out|=(int) ((in[index+3] & 0xFF) << 0);
		return out;
	}
	
	//将1个int 填入到4个byte中,低byte在前 高byte在后
	public static byte[] Int2ByteHH(int n)
	{
		byte[] out=new byte[4];
		int i = 0;
		// 0x01020304 yields {0x04, 0x03, 0x02, 0x01}; ByteHHToInt reads it back.
		out[i++] = (byte) (n & 0xFF);
		out[i++] = (byte) ((n >> 8) & 0xFF);
		out[i++] = (byte) ((n >> 16) & 0xFF);
		out[i++] = (byte) ((n >> 24) & 0xFF);
		return out;
	}

	//将4个byte中组成1个int
	public static int ByteHHToInt(byte[] in,int index){
		int out=0;
		out|=(int) ((in[index+0] & 0xFF) << 0);
		out|=(int) ((in[index+1] & 0xFF) << 8);;
		out|=(int) ((in[index+2] & 0xFF) << 16);;
		out|=(int) ((in[index+3] & 0xFF) << 24);
		return out;
	}
	
	public static byte[] LongToByte(long num)
    {
        // Least significant byte first, unlike Int2ByteLH: byte i holds bits 8i to 8i+7, so
        // 0x0102L yields {0x02, 0x01, 0, 0, 0, 0, 0, 0}.
        byte[] bytes = new byte[8];
        for (int i = 0; i < 8; i++)
        {
            bytes[i] = (byte) (int) ((num >> i * 8) & 0xff);
        }
        return bytes;
    }

	public static byte[] ByteToByteArray(int in)
	{
		// Keeps only the low 8 bits: 300 becomes 44 and 255 becomes -1.
		return new byte[]{(byte) in};
	}
	
	/**
	 * 
	 * @param args
	 * @return 将可变参数的2个或者多个byte[] 数据 合并成一个byte[] 利用arraycopy进行内存copy
	 */
	public static byte[] mergeByteArray(byte[]... args) { 
        // The first pass sums the lengths so the result is allocated once; the second copies the
        // arguments in order, with offset marking where the next one starts. No arguments give an
        // empty array, and a null element throws NullPointerException.
        int length = 0; 
        int offset = 0; 
        
        for (byte[] arg : args) { 
                length += arg.length; 
        } 
        
        byte[] retVal = new byte[length]; 
        for (byte[] arg : args) { 
                System.arraycopy(arg, 0, retVal, offset, arg.length); 
                offset += arg.length; 
        } 
        return retVal; 
	}
	
	public static byte[] SubArray(byte[] data,int offset,int length)
	{
		// Copies data[offset] through data[offset+length-1]; a range past the end of data throws
		// ArrayIndexOutOfBoundsException.
		byte[] out=new byte[length];
		for(int i=0;i<length;i++)
		{
			out[i]=data[i+offset];
		}
		return out;
	}
	
	//CMD1是发送命令，CMD2是应答命令。应答命令 = 发送命令 +1 ，即和发送命令比较 2字节高字节相等，低字节是发送命令+1。 
	public static boolean compareCMD(byte[] indata1,int start1,int len1,byte[] indata2,int start2,int len2)
	{
		// Both ranges are copied first so the increment changes only the copy. len1 must be at
		// least 2. Sent {0x01, 0x10} and reply {0x01, 0x11} compare equal, ranges of different
		// length never do, and the byte increment wraps, so a low byte of 0xFF expects 0x00.
		byte[] tmpdata1=new byte[len1];
		byte[] tmpdata2=new byte[len2];
		System.arraycopy(indata1, start1, tmpdata1, 0, len1);
		System.arraycopy(indata2, start2, tmpdata2, 0, len2);
		//第二字节+1
		tmpdata1[1]++;
		return Arrays.equals(tmpdata1, tmpdata2);
	 	
	}
	
	//将byte[] data 和 data2中data2是key溢出后按照循环模式进行异或
		public static byte[] bytesXorbytes(byte[] data,byte[] data2)
		{
			int len = data.length;
			int len2= data2.length;
			
			byte[] out=new byte[len];
			
			// The output has data's length and data2 cycles through i % len2: 5 data bytes with a
			// 2-byte key use key indices 0,1,0,1,0.
			for (int i = 0; i < len; i++) {
				out[i]=(byte) (data[i] ^ (data2[i % len2]));
			}
			
			return out;
		}
		
		//将byte[] data 和 data2 做异或后返回最大长度数值
	   public static byte[] getBytesXor(byte[] data,byte[] data2) {  
	        int len = data.length;  
	        int len2= data2.length;  
	        byte[] temp = new byte[len];  
	        // The result takes the longer length and the shorter array cycles: data of 2 bytes
	        // with data2 of 5 gives 5 bytes using data indices 0,1,0,1,0. Equal lengths take the
	        // else branch and pair bytes position by position.
	        if(len<len2)
	        {
	        	temp = new byte[len2]; 
	        	for(int i = 0; i < len2; i++){  
	        		temp[i] = (byte) (data[i%len] ^ data2[i]);  
	        	  }
	        }else
	        {
	        	for(int i = 0; i < len; i++){  
	        		temp[i] = (byte) (data[i] ^ data2[i % len2]);  
	        	  }
	        }
	        return temp;  
	}
}
