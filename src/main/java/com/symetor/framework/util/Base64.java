/*
 * Converts bytes to and from standard Base64 text that uses the A–Z, a–z, 0–9, '+', '/' alphabet
 * and '=' padding. Both directions run a small state machine that carries leftover bits between
 * characters, while tochar and toint map 6-bit values to alphabet characters and back.
 */
package com.symetor.framework.util;

/**
 * 进行base64编码，解码的类
 */
public class Base64 {
 
 /*
  * 数据进行base64编码
  */
    public static String Encode(byte[] b){
      int iNum = 0;
      int d0 = 0;
      StringBuffer out = new StringBuffer(b.length*2);
      for(int i=0; i < b.length; i++){
        int d = b[i] & 0xFF;
        // iNum is the position within a 3-byte group and d0 carries the bits left over from the
        // previous byte; for example 'M' (77) emits index 19 ('T') and keeps (77 & 3) << 4 = 16.
        switch(iNum){
          case 0:
            out.append(tochar(d >> 2));
            d0 = (d & 0x03) << 4;
            iNum = 1;
            break;
          case 1:
            out.append(tochar(d0 + (d >> 4)));
            d0 = (d & 0x0F) << 2;
            iNum = 2;
            break;
          case 2:
            out.append(tochar(d0 + (d >> 6)));
            out.append(tochar(d & 0x3F));
            iNum = 0;
            break;
        }
      }
   
      // A trailing partial group emits its leftover bits and then pads: one leftover byte gets two
      // '=', two leftover bytes get one.
      if(iNum != 0){
        out.append(tochar(d0));
        out.append('=');
        if(iNum ==1)
          out.append('=');
      }
      return out.toString();
    }
   
    /*
     * base64解码
     */
    public static byte[] Decode(String s) throws Exception{
      int iNum = 0;
      int d0 = 0;
      int d1 = 0;
      int d2 = 0;
      // The buffer is sized from the input length, which exceeds the decoded size because four
      // characters yield three bytes; o2 later trims it to outcnt.
      byte[] out = new byte[s.length()+10];
      int outcnt = 0;
      for(int i=0; i < s.length(); i++){
        char ch = s.charAt(i);
        if(isspace(ch))
          continue;
        // Whitespace is skipped and the first '=' ends decoding, so anything after the padding is
        // ignored.
        if(ch == '=')
          break;
   
        int d = toint(ch);
        if(d < 0)
          throw new Exception("BAD Char to Convert!  " + ch);
   
        switch(iNum){
          case 0:
            d0 = d << 2;
            iNum = 1;
            break;
          case 1:
            d0 += d >> 4;
            d1 = ((d & 0x0F) << 4);
            out[outcnt++] = (byte)d0;
            iNum = 2;
            break;
          case 2:
            d1 += d >> 2;
            d2 = (d & 0x03) << 6;
            out[outcnt++] = (byte)d1;
            iNum = 3;
            break;
          case 3:
            d2 += d;
            out[outcnt++] = (byte)d2;
            iNum = 0;
            break;
        }
      }
   
      byte[] o2 = new byte[outcnt];
      for(int i=0; i < outcnt;i++)
        o2[i] = (byte)out[i];
   
      return o2;
    }
   
    private static char tochar(int c){
      if(c < 0)
        return '?';
      if(c >=0 && c<26)
        return (char)(c+65);
      if(c < 52)
        return (char)(c-26+97);
      if(c < 62)
        return (char)(c-52+48);
      if(c == 62)
        return '+';
      if(c == 63)
        return '/';
      return '!';
    }
   
    private static int toint(char c){
      if(c >=65 && c<91)
        return c-65;
      if(c >=97 && c<123)
        return c-97+26;
      if(c >=48 && c<58)
        return c-48+52;
      if(c == '+')
        return 62;
      if(c == '/')
        return 63;
      return -1;
    }
   
    private static boolean isspace(char c){
      if(c == ' ' || c == '\t' || c == '\r' || c == '\n')
        return true;
      else
        return false;
    }
}
