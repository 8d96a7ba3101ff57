/*
 * Receives ApproveResult messages on its Looper's thread, records the approved token and passes
 * JSON to the listener, ignoring any other message object.
 */
package com.ralmetra.token;

import b.a.a.Json;
import com.ralmetra.api.SDKInitListener;
import com.ralmetra.contact.SDKConfig;
import java.util.HashMap;
import java.util.Map;
import android.os.Handler;
import android.os.Message;

import b.a.a.JsonObject;


public class TokenHandler extends Handler {
   private static final String TAG = "TokenHandler";

   /**
    * Gives failure JSON a Head and Data shape. A map that already holds a Head key is returned
    * unchanged; otherwise it becomes the Head of a new object with an empty Data, so {code:X}
    * turns into {Head:{code:X}, Data:{}}.
    */
   public JsonObject parse(final JsonObject responseJson) {
       JsonObject head = responseJson == null ? new JsonObject() : responseJson;
       if (head.containsKey("Head")) {
           return head;
       }
       JsonObject wrapped = new JsonObject();
       wrapped.put("Head", head);
       wrapped.put("Data", new JsonObject());
       return wrapped;
   }

   @Override
   public void handleMessage(Message message) {
       if (!(message.obj instanceof DeveloperApproveThread.ApproveResult)) {
           return;
       }
       DeveloperApproveThread.ApproveResult result = (DeveloperApproveThread.ApproveResult) message.obj;
       SDKInitListener listener = result.getListener();
       // Null data is replaced by an empty map, so toJson and the listener always receive an
       // object.
       Map<String, Object> data = result.getData() == null ? new HashMap<String, Object>() : result.getData();
       JsonObject json = (JsonObject) Json.toJson(data);
       if (result.isSuccess()) {
           Map params = TokenSession.getInstance().getParams();
           // The token comes from the params map filled by DeveloperApproveThread. It is copied
           // into both the session and the static SDKConfig field before the listener is called.
           if (params != null && params.get("APP_Token") != null) {
               String appToken = String.valueOf(params.get("APP_Token"));
               TokenSession.getInstance().setAppToken(appToken);
               SDKConfig.appToken = appToken;
           }
           if (listener != null) {
               listener.onSuccess(json.toJsonString());
           }
       } else if (listener != null) {
           listener.onFailed(parse(json).toJsonString());
       }
   }
}
