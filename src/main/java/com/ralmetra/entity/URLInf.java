/*
 * Serializable record holding one ScnId, PdId and URL entry, with a readable toString. The value
 * stored by setScnId is read back through getFcnId, because there is no getScnId.
 */
package com.ralmetra.entity;


import java.io.Serializable;

/**
 * @Function: 拓展功能地址
 */
public class URLInf implements Serializable {
   //功能ID
   private String ScnId;
   //产品ID
   private String PdId;
   //URL地址
   private String URL;

   public String getFcnId() {
      return ScnId;
   }

   public String getPdId() {
      return PdId;
   }

   public String getURL() {
      return URL;
   }

   public void setPdId(String pdId) {
      PdId = pdId;
   }

   public void setScnId(String scnId) {
      ScnId = scnId;
   }

   public void setURL(String URL) {
      this.URL = URL;
   }

   @Override
   public String toString(){
      return "URLInf{ScnId=" + ScnId + ", PdId=" + PdId + ", URL=" + URL + "}";
   }
}
