package com.ralmetra.token;

import b.a.a.cobp_d32of;
import com.ralmetra.api.SDKInitListener;
import com.ralmetra.contact.SDKConfig;
import java.util.HashMap;
import java.util.Map;
import android.os.Handler;
import android.os.Message;

import b.a.a.cobp_nseilw;


/**
 * Handler built with the no-argument constructor, so it binds to the Looper of the thread that
 * creates it.
 */
public class TokenHandler extends Handler {
   private static final String TAG = "TokenHandler";

   public cobp_nseilw parse(final cobp_nseilw responseJson) {
       cobp_nseilw head = responseJson == null ? new cobp_nseilw() : responseJson;
       if (head.containsKey("Head")) {
           return head;
       }
       cobp_nseilw wrapped = new cobp_nseilw();
       wrapped.put("Head", head);
       wrapped.put("Data", new cobp_nseilw());
       return wrapped;
   }

   @Override
   public void handleMessage(Message message) {
       if (!(message.obj instanceof DeveloperApproveThread.ApproveResult)) {
           return;
       }
       DeveloperApproveThread.ApproveResult result = (DeveloperApproveThread.ApproveResult) message.obj;
       SDKInitListener listener = result.getListener();
       Map<String, Object> data = result.getData() == null ? new HashMap<String, Object>() : result.getData();
       cobp_nseilw json = (cobp_nseilw) cobp_d32of.cobp_isfxdf(data);
       if (result.isSuccess()) {
           Map params = TokenSession.getInstance().getParams();
           if (params != null && params.get("APP_Token") != null) {
               String appToken = String.valueOf(params.get("APP_Token"));
               TokenSession.getInstance().setAppToken(appToken);
               SDKConfig.appToken = appToken;
           }
           if (listener != null) {
               listener.onSuccess(json.cobp_d32of());
           }
       } else if (listener != null) {
           listener.onFailed(parse(json).cobp_d32of());
       }
   }
}
