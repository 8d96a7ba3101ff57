package com.galnolio.guard;

import com.misarel.andJni.JniLib1606994133;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class CallbackRegistry {
    public static CallbackRegistry instance;
    public static Map<CountDownLatch, Request2> pendingCallbacks = Collections.synchronizedMap(new HashMap<CountDownLatch, Request2>());

    public CallbackRegistry(){
        JniLib1606994133.cV(this, 83);
    }

    public synchronized static CallbackRegistry getInstance(){
        return (CallbackRegistry)JniLib1606994133.cL(84);
    }

    public String invoke(String name, String type, String data){
        return (String)JniLib1606994133.cL(this, name, type, data, 80);
    }
    public final void register(Request2 var){
        JniLib1606994133.cV(this, var, 81);
    }
    public void handle(Object var) {
        JniLib1606994133.cV(this, var, 82);
    }
    public class Request2{
        public String type;
        public String data;
        public String name;
        public String extra;
        public Request2(String name, String type, String data){
            JniLib1606994133.cV(this, CallbackRegistry.this, name, type, data, 79);
        }
    }
}
