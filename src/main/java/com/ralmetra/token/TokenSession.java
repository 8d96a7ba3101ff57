/*
 * Process-wide singleton holding token and key strings. DeveloperApproveThread fills the params
 * map with the approved token and the current keys, TokenHandler copies that token into appToken,
 * and applyConfig can load values from an external map. A session token is made once, on first
 * fetch, by hashing random digits with SHA-256.
 */
package com.ralmetra.token;


import java.security.SecureRandom;
import java.util.Map;
import java.util.Random;

/**
 * @Function: token等数据设置
 */
public class TokenSession {
   private String appToken;

   private String sessionToken;
   private Map params;
   private String deviceId;
   private String extraValue;

   public static final int DEFAULT_FLAG = 0x00;

   private static TokenSession instance;

   private String syncKey;//同步key
   private String cntrKey;//计数key
   private Map extras;

   private TokenSession() {
   }

   /**
    * Double-checked lazy creation: the first caller builds the instance under the class lock, and
    * later calls return it without locking.
    */
   public static TokenSession getInstance() {

      if (instance == null) {
         synchronized (TokenSession.class) {
            if (instance == null) {
               instance = new TokenSession();
            }
         }
      }
      return instance;
   }

   public Map getParams() {
      return this.params;
   }

   /**
    * The first call creates and caches the token as 32 random digits hashed to 64 lowercase hex
    * characters; later calls return the same value. getSessionToken returns null until this has
    * run once.
    */
   public String fetchSessionToken(){
      if (sessionToken == null) {
          sessionToken = transform(randomDigits(32));
      }
      return sessionToken;
   }


   //获取随机数
   public String randomDigits(int len) {
      // Each character is drawn uniformly from the ten digits using SecureRandom; a len of 0 or
      // less gives an empty string.
      StringBuffer sb = new StringBuffer();
      String str = "0123456789";
      Random r = new SecureRandom();
      for (int i = 0; i < len; i++) {
         char s = str.charAt(r.nextInt(str.length()));
         sb.append(s);
      }
      return sb.toString();
   }

   /**
    * Hashes the UTF-8 bytes with SHA-256 and writes each of the 32 bytes as two hex digits; %02x
    * prints a negative byte unsigned, so -1 becomes ff. If hashing throws, the input is returned
    * unchanged.
    */
   public String transform(String str) {
      if (str == null) {
          return null;
      }
      try {
          java.security.MessageDigest digest = java.security.MessageDigest.getInstance("SHA-256");
          byte[] hash = digest.digest(str.getBytes("UTF-8"));
          StringBuilder sb = new StringBuilder();
          for (byte b : hash) {
              sb.append(String.format("%02x", b));
          }
          return sb.toString();
      } catch (Exception e) {
          return str;
      }
   }

   /**
    * Stores the map itself, then copies only keys whose values are non-null, so absent keys leave
    * earlier values in place; a null map only clears extras. params is never touched here.
    */
   public void applyConfig(Map extras) {
       this.extras = extras;
       if (extras == null) {
           return;
       }
       if (extras.get("APP_Token") != null) {
           appToken = String.valueOf(extras.get("APP_Token"));
       }
       if (extras.get("SyncKey") != null) {
           syncKey = String.valueOf(extras.get("SyncKey"));
       }
       if (extras.get("CntrKey") != null) {
           cntrKey = String.valueOf(extras.get("CntrKey"));
       }
       if (extras.get("Eqmt_ID_No") != null) {
           deviceId = String.valueOf(extras.get("Eqmt_ID_No"));
       }
       if (extras.get("Extra") != null) {
           extraValue = String.valueOf(extras.get("Extra"));
       }
   }


   public String getCntrKey() {
      return cntrKey;
   }

   /**
    * Returns the value that was just assigned.
    */
   public String setAppToken(String appToken) {
      return this.appToken = appToken;
   }

   public String getSessionToken() {
      return sessionToken;
   }

   public void setSyncKey(String syncKey) {
      this.syncKey = syncKey;
   }

   public String getDeviceId() {
      return this.deviceId;
   }

   public void setCntrKey(String cntrKey) {
      this.cntrKey = cntrKey;
   }

   public void setParams(Map params) {
      this.params = params;
   }

   public String getAppToken() {
      return appToken;
   }

   public String getSyncKey() {
      return syncKey;
   }
}
