/*
 * Runs developer approval off the calling thread and reports the outcome through a Handler. run
 * requests approval and unwraps and checks the signed reply. On success it stores the returned
 * product URLs and token in shared singletons. Every path ends by posting an ApproveResult with a
 * status code to TokenHandler, which then calls the listener on the thread that built this object.
 */
package com.ralmetra.token;

import android.os.Message;
import android.text.TextUtils;

import b.a.a.Json;
import b.a.a.JsonObject;

import com.ralmetra.api.SDKInitListener;
import com.ralmetra.business.domain.ParamsCheckResult;
import com.ralmetra.contact.ProductWebHelper;
import com.ralmetra.contact.SDKConfig;
import com.ralmetra.core.request.ApproveRequest;
import com.ralmetra.entity.URLInf;
import com.ralmetra.log.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Function: 开发者认证线程
 */
public class DeveloperApproveThread extends Thread {
   protected SDKInitListener listener;
   /**
    * Built in the constructor without a Looper argument, so it binds to the constructing thread's
    * Looper. That thread must have a Looper, or construction throws, and handleMessage runs on it.
    */
   protected TokenHandler handler;
   protected int resultCode;

   public DeveloperApproveThread(SDKInitListener listener, int resultCode) {
      this.listener = listener;
      this.resultCode = resultCode;
      handler = new TokenHandler();
   }

   @Override
   public void run() {
       // Locking on the class object serializes run across all instances, so two approvals never
       // interleave their updates to TokenSession and the product list.
       synchronized (DeveloperApproveThread.class) {
           ApproveResult result = new ApproveResult(false, listener);
           Map<String, Object> data = ApproveRequest.getInstance().approveDeveloper();

           // Status codes: -1 when the reply lacks ScrtSgn, 0 once ScrtSgn is found (kept on
           // success), and 1 for any error reply. The value passed to the constructor is discarded
           // here.
           resultCode = -1;
           if (data.containsKey("ScrtSgn")) {
               resultCode = 0;

               String ScrtSgn = String.valueOf(data.get("ScrtSgn"));
               // The signed reply is decoded with the configured secret key and the result
               // replaces data, so from here on data holds the decoded fields rather than the raw
               // reply.
               data = ApproveRequest.getInstance().parseResponse(ScrtSgn, SDKConfig.getInstance().getSecretKey());
               String Txn_Rsp_Cd_Dsc = (String) data.get("Txn_Rsp_Cd_Dsc");
               String Txn_Rsp_Inf = (String) data.get("Txn_Rsp_Inf");
               String Rsp_Dt = (String) data.get("Rsp_Dt");
               String Rsp_Tm = (String) data.get("Rsp_Tm");
               String Rqs_Jrnl_No = (String) data.get("Rqs_Jrnl_No");
               String Sys_Evt_Trace_Id = (String) data.get("Sys_Evt_Trace_Id");
               // A top-level error needs both code and description to be non-empty; if only one is
               // present, control falls through to reading ScrtData. Missing date, time, journal
               // and trace values become empty strings before the failure result is built.
               if (!TextUtils.isEmpty(Txn_Rsp_Cd_Dsc) && !TextUtils.isEmpty(Txn_Rsp_Inf)) {
                   //响应带错误信息，返回错误结果
                   Rsp_Dt = TextUtils.isEmpty(Rsp_Dt) ? "" : Rsp_Dt;
                   Rsp_Tm = TextUtils.isEmpty(Rsp_Tm) ? "" : Rsp_Tm;
                   Rqs_Jrnl_No = TextUtils.isEmpty(Rqs_Jrnl_No) ? "" : Rqs_Jrnl_No;
                   Sys_Evt_Trace_Id = TextUtils.isEmpty(Sys_Evt_Trace_Id) ? "" : Sys_Evt_Trace_Id;

                   ParamsCheckResult result1 = new ParamsCheckResult(false, Txn_Rsp_Cd_Dsc, Txn_Rsp_Inf, Rsp_Dt, Rsp_Tm, Rqs_Jrnl_No, Sys_Evt_Trace_Id);
                   data = (Map) Json.toJson(result1);
                   resultCode = 1;

               } else {
                   // ScrtData and its Data member are parsed from their string forms; for a
                   // missing key, String.valueOf produces the text null, and that text is what
                   // reaches the parser.
                   Map<String, Object> serverData = Json.parseObject(String.valueOf(data.get("ScrtData")));
                   Map<String, Object> body = Json.parseObject(String.valueOf(serverData.get("Data")));
                   // Success requires APP_Token to be a non-empty String; a value of another type
                   // fails the cast with ClassCastException.
                   if (body.containsKey("APP_Token") && !TextUtils.isEmpty((String) body.get("APP_Token"))) {
                       String message = String.valueOf(serverData.get("Head"));
                       LogUtil.log("approveDeveloper success response", message);
                       result.setSuccess(true);
                       String APP_Token = String.valueOf(body.get("APP_Token"));
                       String URLInfArry = String.valueOf(body.get("URLInfArry"));
                       // URLInfArry is parsed into URLInf objects, which replace the product URL
                       // list before the token is stored.
                       List<URLInf> servers = Json.parseArray(URLInfArry, URLInf.class);
                       //设置URL
                       ProductWebHelper.setProducts(servers);
                       //设置token等参数
                       TokenSession tokenSession = TokenSession.getInstance();
                       // setParams replaces the whole map, so SyncKey and CntrKey are copied
                       // forward from the session to stay beside the new token. TokenHandler later
                       // reads APP_Token from this map.
                       Map<String, String> newParams = new HashMap<>();
                       newParams.put("APP_Token", APP_Token);
                       newParams.put("SyncKey", tokenSession.getSyncKey());
                       newParams.put("CntrKey", tokenSession.getCntrKey());
                       tokenSession.setParams(newParams);

                   } else {
                       // Head is cast to JsonObject here, while the success branch reads it with
                       // String.valueOf. It must not be null, or the next line throws.
                       JsonObject Head = (JsonObject) serverData.get("Head");
                       Txn_Rsp_Cd_Dsc = Head.getString("Txn_Rsp_Cd_Dsc");
                       Txn_Rsp_Inf = Head.getString("Txn_Rsp_Inf");
                       Rsp_Dt = Head.getString("Rsp_Dt");
                       Rsp_Tm = Head.getString("Rsp_Tm");
                       Rqs_Jrnl_No = Head.getString("Rqs_Jrnl_No");
                       Sys_Evt_Trace_Id = Head.getString("Sys_Evt_Trace_Id");
                       resultCode = 1;

                       if (!TextUtils.isEmpty(Txn_Rsp_Cd_Dsc) && !TextUtils.isEmpty(Txn_Rsp_Inf)) {
                           //响应头带错误信息，返回错误结果
                           Rsp_Dt = TextUtils.isEmpty(Rsp_Dt) ? "" : Rsp_Dt;
                           Rsp_Tm = TextUtils.isEmpty(Rsp_Tm) ? "" : Rsp_Tm;
                           Rqs_Jrnl_No = TextUtils.isEmpty(Rqs_Jrnl_No) ? "" : Rqs_Jrnl_No;
                           Sys_Evt_Trace_Id = TextUtils.isEmpty(Sys_Evt_Trace_Id) ? "" : Sys_Evt_Trace_Id;

                           ParamsCheckResult result1 = new ParamsCheckResult(false, Txn_Rsp_Cd_Dsc, Txn_Rsp_Inf, Rsp_Dt, Rsp_Tm, Rqs_Jrnl_No, Sys_Evt_Trace_Id);
                           data = (Map) Json.toJson(result1);

                       } else {
                           //开发者认证失败
                           Rsp_Dt = TextUtils.isEmpty(Rsp_Dt) ? "" : Rsp_Dt;
                           Rsp_Tm = TextUtils.isEmpty(Rsp_Tm) ? "" : Rsp_Tm;
                           Rqs_Jrnl_No = TextUtils.isEmpty(Rqs_Jrnl_No) ? "" : Rqs_Jrnl_No;
                           Sys_Evt_Trace_Id = TextUtils.isEmpty(Sys_Evt_Trace_Id) ? "" : Sys_Evt_Trace_Id;

                           // Head has no usable error pair, so a fixed SDK0100005 code and message
                           // stand in, with the Head's date, time, journal and trace values kept
                           // or blanked.
                           ParamsCheckResult result1 = new ParamsCheckResult(false, "SDK0100005", "\u5f00\u53d1\u8005\u8ba4\u8bc1\u5931\u8d25", Rsp_Dt, Rsp_Tm, Rqs_Jrnl_No, Sys_Evt_Trace_Id);
                           data = (Map) Json.toJson(result1);

                       }

                   }
               }
           }

           // If ScrtSgn was missing, data is still the raw approval reply and success stays false,
           // so the handler reports it as a failure.
           result.setData(data);
           // arg1 carries resultCode alongside the result object in a pooled Message.
           Message msg = Message.obtain();
           msg.obj = result;
           msg.arg1 = resultCode;
           handler.sendMessage(msg);
       }

   }

   /**
    * Non-static inner class that carries the outcome to TokenHandler. success starts false and
    * only the APP_Token path sets it true; data is whichever map run assigned last.
    */
   public class ApproveResult {
      private boolean success;
      private Map<String, Object> data;
      private SDKInitListener listener;

      public ApproveResult(boolean success, SDKInitListener listener) {
         this.success = success;
         this.listener = listener;
      }

      public SDKInitListener getListener() {
         return listener;
      }

      public void setData(Map<String, Object> data) {
         this.data = data;
      }

      public void setSuccess(boolean success) {
         this.success = success;
      }

      public boolean isSuccess() {
         return success;
      }

      public Map<String, Object> getData() {
         return data;
      }
   }


}
