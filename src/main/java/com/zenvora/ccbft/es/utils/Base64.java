/*
 * Encodes bytes in groups of three into four 6-bit indices looked up in encode_index, completing a
 * final one- or two-byte group with the padding byte 0x3D. Decoding goes through decode_index, a
 * 128-entry reverse table filled once in the static initializer before either method can run.
 * b64_decode requires a length that is a multiple of four, rejects any group containing a byte
 * whose table entry has bit 0x80 set, rebuilds three bytes per group and then drops one output
 * byte for each trailing padding byte. A wrong length or a rejected byte raises DCSSecException.
 */
package com.zenvora.ccbft.es.utils;

import com.zenvora.ccbft.es.entity.DCSSecException;

import java.util.Arrays;

/**
 * Class Description 
 * BASE64 encode and decode
 */
public class Base64 {
	
	/**
	 * Indexed by a 6-bit value from 0 to 63; the entry is the output byte emitted for that value.
	 */
	private static final byte[] encode_index={
            0x41,0x42,0x43,0x44,0x45,0x46,0x47,0x48,// 0
            0x49,0x4A,0x4B,0x4C,0x4D,0x4E,0x4F,0x50,// 1
            0x51,0x52,0x53,0x54,0x55,0x56,0x57,0x58,// 2
            0x59,0x5A,0x61,0x62,0x63,0x64,0x65,0x66,// 3
            0x67,0x68,0x69,0x6A,0x6B,0x6C,0x6D,0x6E,// 4
            0x6F,0x70,0x71,0x72,0x73,0x74,0x75,0x76,// 5
            0x77,0x78,0x79,0x7A,0x30,0x31,0x32,0x33,// 6
            0x34,0x35,0x36,0x37,0x38,0x39,0x2B,0x2F,// 7
	};
	
    /**
     * Indexed by an input byte from 0 to 127. Entries below 0x40 are the 6-bit value of that byte;
     * every other assigned entry (0xFF and the 0xE0, 0xF0, 0xF1, 0xF2 markers) has bit 0x80 set
     * and is rejected by b64_decode. Slots not assigned below keep the array default of 0.
     */
    private static  byte[] decode_index=null;
    static {
    	decode_index=new byte[128];
    	decode_index[0]=(byte) 0xFF;
    	decode_index[1]=(byte) 0xFF;
    	decode_index[2]=(byte) 0xFF;
    	decode_index[3]=(byte) 0xFF;
    	decode_index[4]=(byte) 0xFF;
    	decode_index[5]=(byte) 0xFF;
    	decode_index[6]=(byte) 0xFF;
    	decode_index[7]=(byte) 0xFF;
    	decode_index[8]=(byte) 0xFF;
    	decode_index[9]=(byte) 0xE0;//  TAB
    	decode_index[10]=(byte) 0xF0; // LF
     	decode_index[11]=(byte) 0xFF;
    	decode_index[12]=(byte) 0xFF;
    	decode_index[13]=(byte) 0xF1; // CR
    	decode_index[14]=(byte) 0xFF;
    	decode_index[15]=(byte) 0xFF;
    	decode_index[16]=(byte) 0xFF;
    	decode_index[17]=(byte) 0xFF;
    	decode_index[18]=(byte) 0xFF;
    	decode_index[19]=(byte) 0xFF;
    	decode_index[20]=(byte) 0xFF;
    	decode_index[21]=(byte) 0xFF;
    	decode_index[22]=(byte) 0xFF;
    	decode_index[23]=(byte) 0xFF;
    	decode_index[24]=(byte) 0xFF;
    	decode_index[25]=(byte) 0xFF;
    	decode_index[26]=(byte) 0xFF;
    	decode_index[27]=(byte) 0xFF;
    	decode_index[28]=(byte) 0xFF;
    	decode_index[29]=(byte) 0xFF;
    	decode_index[30]=(byte) 0xFF;
    	decode_index[31]=(byte) 0xFF;
    	
    	decode_index[32]=(byte) 0xE0; //SP(space)
    	decode_index[33]=(byte) 0xFF; //this is '!'
     	decode_index[34]=(byte) 0xFF;// "
    	decode_index[35]=(byte) 0xFF;// #
    	decode_index[36]=(byte) 0xFF;// $
    	decode_index[37]=(byte) 0xFF;// %
    	decode_index[38]=(byte) 0xFF;// &
    	decode_index[39]=(byte) 0xFF;// '
    	decode_index[40]=(byte) 0xFF;// '('
    	decode_index[41]=(byte) 0xFF;// ')'
    	decode_index[42]=(byte) 0xFF;// '*'
    	decode_index[43]=(byte) 0x3E;// '+' =62D
    	decode_index[44]=(byte) 0xFF;// , 
    	
    	decode_index[45]=(byte) 0xF2;// -
    	decode_index[46]=(byte) 0xFF;// .
    	decode_index[47]=(byte) 0x3F;// /
    	
    	decode_index[48]=(byte) 0x34;// 0
    	decode_index[49]=(byte) 0x35;// 1
    	decode_index[50]=(byte) 0x36;// 2
    	decode_index[51]=(byte) 0x37;// 3
    	decode_index[52]=(byte) 0x38;// 4
    	decode_index[53]=(byte) 0x39;// 5
    	decode_index[54]=(byte) 0x3A;// 6
    	decode_index[55]=(byte) 0x3B;// 7
    	decode_index[56]=(byte) 0x3C;// 8
    	decode_index[57]=(byte) 0x3D;// 9
    	decode_index[58]=(byte) 0xFF;// :
    	decode_index[59]=(byte) 0xFF;// ;
    	decode_index[60]=(byte) 0xFF;// <
    	decode_index[62]=(byte) 0xFF;// >
    	decode_index[63]=(byte) 0xFF;// ?
    	decode_index[64]=(byte) 0xFF;// @
    	
    	decode_index[65]=(byte) 0x00;// A
    	decode_index[66]=(byte) 0x01;// B
    	decode_index[67]=(byte) 0x02;// C
    	decode_index[68]=(byte) 0x03;// D
    	decode_index[69]=(byte) 0x04;// E
    	decode_index[70]=(byte) 0x05;// F
    	decode_index[71]=(byte) 0x06;// G
    	decode_index[72]=(byte) 0x07;// H
    	decode_index[73]=(byte) 0x08;// I
    	decode_index[74]=(byte) 0x09;// J
    	decode_index[75]=(byte) 0x0A;// K
    	decode_index[76]=(byte) 0x0B;// L
    	decode_index[77]=(byte) 0x0C;// M
    	decode_index[78]=(byte) 0x0D;// N
    	decode_index[79]=(byte) 0x0E;// O
    	decode_index[80]=(byte) 0x0F;// P
    	decode_index[81]=(byte) 0x10;// Q
    	decode_index[82]=(byte) 0x11;// R
    	decode_index[83]=(byte) 0x12;// S
    	decode_index[84]=(byte) 0x13;// T
    	decode_index[85]=(byte) 0x14;// U
    	decode_index[86]=(byte) 0x15;// V
    	decode_index[87]=(byte) 0x16;// W
    	decode_index[88]=(byte) 0x17;// X
    	decode_index[89]=(byte) 0x18;// Y
    	decode_index[90]=(byte) 0x19;// Z
    	
    	decode_index[91]=(byte) 0xFF;
    	decode_index[92]=(byte) 0xFF;
    	decode_index[93]=(byte) 0xFF;
    	decode_index[94]=(byte) 0xFF;
    	decode_index[95]=(byte) 0xFF;
    	decode_index[96]=(byte) 0xFF;
    	
    	decode_index[97]=(byte) 0x1A;// a
    	decode_index[98]=(byte) 0x1B;// b
    	decode_index[99]=(byte) 0x1C;// c
    	decode_index[100]=(byte) 0x1D;// d
    	decode_index[101]=(byte) 0x1E;// e
    	decode_index[102]=(byte) 0x1F;// f
    	decode_index[103]=(byte) 0x20;// g
    	decode_index[104]=(byte) 0x21;// h
    	decode_index[105]=(byte) 0x22;// i
    	decode_index[106]=(byte) 0x23;// j
    	decode_index[107]=(byte) 0x24;// k
    	decode_index[108]=(byte) 0x25;// l
    	decode_index[109]=(byte) 0x26;// m
    	decode_index[110]=(byte) 0x27;// n
    	decode_index[111]=(byte) 0x28;// o
    	decode_index[112]=(byte) 0x29;// p
    	decode_index[113]=(byte) 0x2A;// q
    	decode_index[114]=(byte) 0x2B;// r
    	decode_index[115]=(byte) 0x2C;// s
    	decode_index[116]=(byte) 0x2D;// t
    	decode_index[117]=(byte) 0x2E;// u
    	decode_index[118]=(byte) 0x2F;// v
    	decode_index[119]=(byte) 0x30;// w
    	decode_index[120]=(byte) 0x31;// x
    	decode_index[121]=(byte) 0x32;// y
    	decode_index[122]=(byte) 0x33;// z
    	
    	decode_index[123]=(byte) 0xFF;
    	decode_index[124]=(byte) 0xFF;
    	decode_index[125]=(byte) 0xFF;
    	decode_index[126]=(byte) 0xFF;
    	decode_index[127]=(byte) 0xFF;
    	   	   	     	     
    }
    
    public static byte[] b64_encode(byte[] data)
    {
     int len=data.length;	
     // Four output bytes per started group of three: len 4 has modulus 1, so out holds (4/3+1)*4 =
     // 8 bytes, and len 6 gives 6*4/3 = 8.
     int modulus=len%3;
     byte[] out=null;
     int i,j=0;
     if(modulus==0){
    	 out=new byte[len*4/3];
     }
     else{
    	out=new byte[(len/3+1)*4];
     }
     
     // i counts input bytes not yet encoded, so data[len-i] is the next unread byte; each pass
     // fills out[j..j+3].
     for(i=len;i>0;i-=3){
    	 
    
    	 if(i>=3){
    		 // Top 6 bits of the first byte: the shift acts on the sign-extended int and &0x3F
    		 // keeps only those bits, so a negative byte still gives 0 to 63. The following lines
    		 // join the first byte's low 2 bits with the second's high 4, the second's low 4 with
    		 // the third's high 2, then take the third's low 6.
    		 out[j]=encode_index[((int)((data[len-i]>>2)&0x3F))];
    		 out[j+1]=encode_index[(((int)(data[len-i])&0x03)<<4 | ((int)(data[len-i+1])&0xF0)>>4)];
    		 out[j+2]=encode_index[(((int)(data[len-i+1])&0x0F)<<2 | ((int)(data[len-i+2])&0xC0)>>6)];
    		 out[j+3]=encode_index[(((int)(data[len-i+2])&0x3F))];    		    		  		 
    	 } 		 
    	 else if(i==1){
    		
    		 // One byte left: its 8 bits fill two indices, the low 2 bits shifted into the top of
    		 // the second, and two padding bytes complete the group.
    		 out[j]=encode_index[((int)((data[len-i]>>2)&0x3F))];
    		 out[j+1]=encode_index[(((int)(data[len-i])&0x03)<<4)];
    		 out[j+2]=0x3D;
    		 out[j+3]=0x3D; 
    	 }
    	 else {
    		
    		  // Two bytes left: 16 bits fill three indices, the last one's low 2 bits zero, and
    		  // one padding byte completes the group.
    		  out[j]=encode_index[((int)((data[len-i]>>2)&0x3F))];
    		  out[j+1]=encode_index[(((int)(data[len-i])&0x03)<<4 | ((int)(data[len-i+1])&0xF0)>>4)];
    		  out[j+2]=encode_index[(((int)(data[len-i+1])&0x0F)<<2)];
    		  out[j+3]=0x3D;
    	 }
    	 j+=4;
     }
     
		return out;
	}
     
    /**
     * 
     * @param data 解码时需要根据=的个数，因此除了解码数据，需要带上=
     * @throws DCSSecException
     */
    public static byte[] b64_decode(byte[] data) throws DCSSecException
    {
      int len=data.length;
      // out is oversized at len bytes; j counts the bytes actually decoded and the final copy
      // trims to it.
      byte[] out=new byte[len];
      int i,j=0;
      
      if(len%4!=0)
    	  throw new DCSSecException("b64_decode input data length["+len+"] not multiple of 4 error.");
      
      for (i=0;i<len;i+=4){
    	  //判定是否是合法编码
    	  if((decode_index[data[i]]&0x80) != 0 || (decode_index[data[i+1]]&0x80) != 0 || (decode_index[data[i+2]]&0x80) != 0 || (decode_index[data[i+3]]&0x80) != 0)
    		  throw new DCSSecException("b64_decode input data format error.");
    	  // Four 6-bit values v0..v3 give 24 bits: v0 with the top 2 bits of v1 (mask 0x30), the
    	  // low 4 bits of v1 with the top 4 of v2 (mask 0x3C), then the low 2 bits of v2 with v3;
    	  // bits shifted past 8 are dropped by the byte cast.
    	  out[j]=(byte)((decode_index[data[i]]<<2) | ((decode_index[data[i+1]]&0x30)>>4));
    	  out[j+1]=(byte)((decode_index[data[i+1]]<<4) | ((decode_index[data[i+2]]&0x3C)>>2));
    	  out[j+2]=(byte)((decode_index[data[i+2]]&0x03)<<6 | (decode_index[data[i+3]]&0x3F));
    	  j+=3;
      }
      
      // Each trailing padding byte stands for one output byte the last group did not carry, so j
      // drops by one per byte: 8 input bytes ending in two padding bytes decode 6 bytes and keep
      // 4. The len>0 test keeps the scan from running before index 0.
      while(len>0 && data[--len]==0x3D)
      {
    	 j--; 
      }
      
      byte[] r = Arrays.copyOfRange(out, 0, j);
      
      return r;
	}
}
