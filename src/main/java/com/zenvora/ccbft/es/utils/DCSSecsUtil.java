/*
 * Validates arguments by throwing DCSSecException with the function and parameter names in the
 * message, unpacks result buffers that open with a four-byte little-endian length, and converts
 * between byte arrays and uppercase hex strings. genReturnByte sizes a buffer with room beyond the
 * payload, and getByteFromC reads the payload that follows the length header of such a buffer;
 * checkError turns a non-zero status into an exception. checkCipherKeyIsEmpty and checkIVIsEmpty
 * make a parameter mandatory in one case and otherwise only report whether it is null. Only
 * constants are held; no state is shared between calls.
 */
package com.zenvora.ccbft.es.utils;

import com.zenvora.ccbft.es.entity.DCSSecException;

import java.util.Arrays;

/**
 * Class Description 
 * 调用加密机的公用封装类
 */
public class DCSSecsUtil {
	
	public static final int E2E_ECB = 0x01;
	/**
	 * Only E2E_CBC is tested in the shown code, where checkIVIsEmpty uses it to require an IV.
	 */
	public static final int E2E_CBC = 0x02;
	public static final int MAX_HASH_LEN = 32;
	public static final int MAX_PBE_LEN = 32;
	public static final int MIN_PBE_LEN = 4;
	public static final int MIN_PLAIN_LEN = 1;
	public static final int NODEIDLENGTH =8;  //节点编号长度,
	public static final int PUBKEY_BASE64_LEN = 88;
	/**
	 * Size in bytes of the length header read by getByteFromC; genReturnByte reserves four times
	 * this beyond the payload.
	 */
	public static final int RESULTBYTELEN = 4;
	
	
	public static void checkError( String funcname, int err ) throws DCSSecException
	{
		// Zero means success; any other code becomes an exception naming the function and the
		// code.
		if( err != 0 )		
			throw new DCSSecException( funcname+" return error code["+Integer.toString(err)+"]");
	}
	
	public static byte[] genReturnByte(int len)
	{
		// len 32 gives a 48-byte buffer, the payload plus 16 extra bytes.
		return new byte[len+RESULTBYTELEN*4];
	}
	
	//将C层返回的数据，从 分隔符中解析出来表示outlen之后的部分就是data,刨除
	public static byte[] getByteFromC( byte[] binBuf ) throws DCSSecException
	{
		// The payload starts right after the four-byte header: a header {0x05, 0, 0, 0} copies
		// binBuf[4..8]. A length larger than the bytes that follow makes arraycopy throw
		// IndexOutOfBoundsException.
		int outdatalen = DCSSecsUtil.ByteHHToInt(binBuf, 0);
		byte[] output=new byte[outdatalen];
		System.arraycopy( binBuf, RESULTBYTELEN, output, 0, outdatalen );
		return output;
	}	
	
	public static void checkStringParamIsEmpty( String funcname, String paramName, String param ) throws DCSSecException
	{
		// Only null is rejected; an empty string passes.
		if( param == null )		
			throw new DCSSecException( funcname+" input "+paramName+" is NULL error!" );
	}
	
	static void checkStringParamLength( String funcname, String paramName, String param, int length ) throws DCSSecException
	{
		// Package-private with no null check; checkNodeID calls it only after
		// checkStringParamIsEmpty has ruled out null.
		if( param.length() != length )		
			throw new DCSSecException( funcname+" input "+paramName+"["+param+"] error,"+paramName+" length must be equal to "+length+"!" );
	}
	
	public static void checkNodeID(String funcname,String paramName, String param, int length ) throws DCSSecException
	{
		checkStringParamIsEmpty( funcname, paramName, param );
		checkStringParamLength( funcname, paramName, param, length );
	}
	
	public static void checkByteParamIsEmpty( String funcname, String paramName, byte[] param ) throws DCSSecException
	{
		if( param == null )		
			throw new DCSSecException( funcname+" input "+paramName+" is NULL error!" );
	}
	
	public static void checkByteParamIsEmpty_and_length( String funcname, String paramName, byte[] param, int length ) throws DCSSecException
	{
		if( param == null )		
			throw new DCSSecException( funcname+" input "+paramName+" is NULL error!" );
		if( param.length != length )		
			throw new DCSSecException( funcname+" input "+paramName+"length ["+ param.length+"] error,"+paramName+" length must be equal to "+length+"!" );
	}
	
	public static void checkByteParamIsEmpty_and_rangeLen( String funcname, String paramName, byte[] param, int minlen, int maxlen ) throws DCSSecException
	{
		if( param == null )		
			throw new DCSSecException( funcname+" input "+paramName+" is NULL error!" );
		if( param.length < minlen || param.length > maxlen)		
			throw new DCSSecException( funcname+" input "+paramName+" length ["+ param.length+"]  not at the range["+minlen+"-"+maxlen+"] error !" );
	}
	
	public static void checkByteParamIsEmpty_and_minLen( String funcname, String paramName, byte[] param, int minlen ) throws DCSSecException
	{
		if( param == null )		
			throw new DCSSecException( funcname+" input "+paramName+" is NULL error!" );
		if( param.length < minlen )		
			throw new DCSSecException( funcname+" input "+paramName+" length ["+ param.length+"]  less than to "+minlen+"error !" );
	}
	
	public static void checkByteParamLengthRang( String funcname, String paramName, byte[] param, int min,int max ) throws DCSSecException
	{
		// With no null check here, a null param throws NullPointerException rather than
		// DCSSecException, so callers must rule out null first.
		if( param.length < min )		
			throw new DCSSecException( funcname+" input "+paramName+" length ["+ param.length+"]  less than to "+min+"error !" );
		if( param.length > max )
			throw new DCSSecException( funcname+" input "+paramName+" length ["+ param.length+"]  more than to "+max+"error !" );
	}
	
	public static boolean checkCipherKeyIsEmpty( String funcname, String paramName, byte[] param, byte [] keyIndex ) throws DCSSecException
	{
		
		// A keyIndex equal to the default-charset bytes of "FFFF" makes param mandatory, so null
		// throws, and the result is false; for any other keyIndex nothing throws and the result is
		// true only when param is null.
		if( Arrays.equals(keyIndex,"FFFF".getBytes()) ){
			checkByteParamIsEmpty(funcname, paramName, param);
			return false;
		}	
		else{
			if( param == null )		
				return true;
			return false;
		}		
	}
	
	public static boolean checkIVIsEmpty( String funcname, String paramName, int encMode, byte[] param ) throws DCSSecException
	{
		
		// Same pattern: CBC mode requires an IV, any other mode only reports whether it is null.
		if( encMode == E2E_CBC ){
			checkByteParamIsEmpty(funcname, paramName, param);
			return false;
		}	
		else{
			
			if( param == null )		
				return true;
			return false;
		}		
	}
	
	//将4个byte中组成1个int
	public static int ByteLHToInt(byte[] in,int index){
		int out=0;
		// Most significant byte first, matching ArrayUtil.ByteLHToInt.
		out|=(int) ((in[index+0] & 0xFF) << 24);
		out|=(int) ((in[index+1] & 0xFF) << 16);;
		out|=(int) ((in[index+2] & 0xFF) << 8);;
		out|=(int) ((in[index+3] & 0xFF) << 0);
		return out;
	}
	

	//将4个byte中组成1个int
	public static int ByteHHToInt(byte[] in,int index){
		int out=0;
		// Least significant byte first; getByteFromC reads its length header with it.
		out|=(int) ((in[index+0] & 0xFF) << 0);
		out|=(int) ((in[index+1] & 0xFF) << 8);;
		out|=(int) ((in[index+2] & 0xFF) << 16);;
		out|=(int) ((in[index+3] & 0xFF) << 24);
		return out;
	}
	
	
	public static String byteToHexString(byte[] b)
	{
		String ret="";
		try {
		
			// Each byte yields exactly two uppercase hex digits: -1 masks to 255 and gives FF, 10
			// gives a and is padded to 0A. A null array throws inside the try, so the trace is
			// printed and an empty string returned.
			for(int i=0;i<b.length;i++){
				String hex=Integer.toHexString(b[i] & 0xFF); //将char类型的字节直接转成raw 0x00 的字符串表示法
				if(hex.length()==1)
				{
					hex=('0')+hex;
				}
				ret+=hex.toUpperCase();
			}
		
		} catch (Exception e) {
			e.printStackTrace(); 
		}
		return ret;
	}
	
	public static void printBytesToHexStr(String name,byte[] in)
	{
		System.out.println(name+"["+in.length+"]:"+byteToHexString(in));
	}

	
	
    public static byte hexToByte(String inHex)
    {
    	// Parses as an int and keeps the low 8 bits, so FF becomes -1; a non-hex character throws
    	// NumberFormatException.
    	return (byte) Integer.parseInt(inHex, 16);
    }
    
    public static byte[] hexToByteArray(String inHex)
    {
    	byte[] result;
    	int hexlen = inHex.length();
    	
    	
    	// An odd-length string gets a leading zero so digits pair from the right: ABC becomes 0ABC
    	// and gives {0x0A, 0xBC}.
    	if (hexlen % 2 == 1)
    	{
    		//奇数
    		hexlen++;
    		result = new byte[(hexlen/2)];
    		inHex="0"+inHex;
    		}
    	else {
    	//偶数
    	result = new byte[(hexlen/2)];
    	}
    	
    	int j=0;
    	for (int i = 0; i < hexlen; i+=2)
    	{
    		result[j]=hexToByte(inHex.substring(i,i+2));
    		j++;
    	}
    	
    	return result;
    }
}
