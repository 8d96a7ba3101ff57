/*
 * Plain mutable holder for an Android Application and six face-SDK settings, each stored and
 * returned through its own getter and setter pair. Nothing is validated or copied. A string field
 * reads null and a boolean field reads false until its setter runs.
 */
package com.ralmetra.entity;

import android.app.Application;

/**
 * @Function:拓展配置
 */
public class ExtensionConfig {
   /**
    * Kept as the given object reference; this holder neither creates nor releases it, so the
    * Application's lifetime stays with the caller.
    */
   private Application application;
   private String faceSDK_appSecretS;
   private String faceSDK_chnlTxnCd;
   private String faceSDK_chnlId;
   private boolean faceSDK_isDeteExepInfo;
   private boolean faceSDK_isDetectFailReg;
   private String  faceSDK_safeConsoleAddr;

   public Application getApplication() {
      return application;
   }

   public String getFaceSDK_appSecretS() {
      return faceSDK_appSecretS;
   }

   public String getFaceSDK_chnlId() {
      return faceSDK_chnlId;
   }

   public String getFaceSDK_chnlTxnCd() {
      return faceSDK_chnlTxnCd;
   }

   /**
    * The boolean getters use the get prefix rather than is, so any code that finds them by name
    * must use these exact names.
    */
   public boolean getFaceSDK_isDeteExepInfo() {
      return faceSDK_isDeteExepInfo;
   }

   public boolean getFaceSDK_isDetectFailReg() {
      return faceSDK_isDetectFailReg;
   }

   public String getFaceSDK_safeConsoleAddr() {
      return faceSDK_safeConsoleAddr;
   }

   public void setApplication(Application application) {
      this.application = application;
   }

   public void setFaceSDK_appSecretS(String faceSDK_appSecretS) {
      this.faceSDK_appSecretS = faceSDK_appSecretS;
   }

   public void setFaceSDK_chnlId(String faceSDK_chnlId) {
      this.faceSDK_chnlId = faceSDK_chnlId;
   }

   public void setFaceSDK_chnlTxnCd(String faceSDK_chnlTxnCd) {
      this.faceSDK_chnlTxnCd = faceSDK_chnlTxnCd;
   }

   public void setFaceSDK_isDeteExepInfo(boolean faceSDK_isDeteExepInfo) {
      this.faceSDK_isDeteExepInfo = faceSDK_isDeteExepInfo;
   }

   public void setFaceSDK_isDetectFailReg(boolean faceSDK_isDetectFailReg) {
      this.faceSDK_isDetectFailReg = faceSDK_isDetectFailReg;
   }

   public void setFaceSDK_safeConsoleAddr(String faceSDK_safeConsoleAddr) {
      this.faceSDK_safeConsoleAddr = faceSDK_safeConsoleAddr;
   }

}
