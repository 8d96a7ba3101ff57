package com.ralmetra.token;

import android.os.Handler;
import android.os.Message;

import b.a.a.cobp_nseilw;

import com.misarel.andJni.JniLib1604572629;

/**
 * Handler built with the no-argument constructor, so it binds to the Looper of the thread that
 * creates it.
 */
public class TokenHandler extends Handler {
   private static final String TAG = "TokenHandler";

   public cobp_nseilw parse(final cobp_nseilw responseJson) {
       return (cobp_nseilw) JniLib1604572629.cL(this, responseJson, 81);
   }

   @Override
   public void handleMessage(Message message) {
       // The whole body runs through JniLib1604572629.cV.
       JniLib1604572629.cV(this, message, 82);
   }
}
