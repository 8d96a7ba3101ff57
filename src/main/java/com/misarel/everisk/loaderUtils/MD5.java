/*
 * Computes a file's MD5 digest by streaming the file in 1024-byte chunks, then turns the 16-byte
 * result into a 32-character uppercase hex string. Both methods log failures through LogS and
 * return null instead of throwing.
 */
package com.misarel.everisk.loaderUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public class MD5 {
	// 计算文件的 MD5 值
	public String getFileMd5 ( String filePath ) {
	    byte[] buffer = new byte[1024];
	    int len;
	    InputStream fis = null ;
	    String value = null ;
	    try {
	    	// 预校验文件地址是否符合规范
	    	if ( filePath == null || filePath == "" || filePath.equals( "" ) )
	    		Utils.throwException( -101101, "file path is null" );

	        // Any exception thrown in this try block is logged and turns into a null result,
	        // including failures to open or read the file.
	        fis = new FileInputStream ( filePath );
	        MessageDigest md = MessageDigest.getInstance ( "MD5" );
	        while ((len = fis.read ( buffer )) != -1 ) {
	            // Only the first len bytes of the buffer are valid after each read, so the update
	            // is limited to them.
	            md.update ( buffer, 0, len );
	        }
	        value = byteArrayToHex ( md.digest () );
	    } catch ( Exception e ) {
	    	LogS.e ( e );
	        value =  null ;
	    } finally {
	        try {
	            if ( fis != null )
	                fis.close ();
	        } catch ( IOException e ) {
	        	LogS.e ( e );
	        }
	    }
	    return value;
	}

	/**
	   *
	   * 16进制byte数组转成可打印的16进制字符串
	   *
	   * @param byteArray
	   *
	   * @return String
	 */
	public String byteArrayToHex ( byte [] byteArray ) {
		// 首先初始化一个字符数组，用来存放每个16进制字符
		char [] hexDigits = { '0' , '1' , '2' , '3' , '4' , '5' , '6' , '7' ,
		'8' , '9' , 'A' , 'B' , 'C' , 'D' , 'E' , 'F' };
		try {
			if ( byteArray == null)
				Utils.throwException( -101006, "printable byteArray in HEX is null" );
		  // new一个字符数组，这个就是用来组成结果字符串的（解释一下：一个byte是八位二进制，也就是2位十六进制字符（2的8次方等于16的2次方））
		  char [] resultCharArray = new char [byteArray. length * 2 ];
		  // 遍历字节数组，通过位运算（位运算效率高），转换成字符放到字符数组中去
		  int index = 0 ;
		  for ( byte b : byteArray ) {
		     // The mask is needed because b is sign-extended to int before the shift. For 0xA7
		     // (-89), b>>>4 gives 0x0FFFFFFA, which masks to 0xA and gives 'A'. The next line
		     // gives '7', so the pair is "A7".
		     resultCharArray [index++] = hexDigits [b>>> 4 & 0xf ];
		     resultCharArray [index++] = hexDigits [b & 0xf ];
		  }

		  // 字符数组组合成字符串返回
		  return new String (resultCharArray);
		} catch (Exception e) {
			LogS.e ( e );
			return null;
		}
	}
}
