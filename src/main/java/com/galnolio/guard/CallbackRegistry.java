/*
 * Turns a name, type and data triple into a blocking request and reply. invoke records a Request
 * under a one-shot latch, and register sends it as JSON through MessageDispatcher with code 203.
 * handle receives the reply JSON and copies its extra field into every pending Request with the
 * same name and type, then releases their latches. The static synchronized map is the only state
 * shared between the waiting caller thread and the thread that calls handle.
 */
package com.galnolio.guard;


import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class CallbackRegistry {
    public static CallbackRegistry instance;
    public static Map<CountDownLatch, Request> pendingCallbacks = Collections.synchronizedMap(new HashMap<CountDownLatch, Request>());

    public CallbackRegistry(){

    }

    public synchronized static CallbackRegistry getInstance(){
        if (instance == null) {
            instance = new CallbackRegistry();
        }
        return instance;
    }

    public String invoke(String name, String type, String data){
        Request request = new Request(name, type, data);
        CountDownLatch latch = new CountDownLatch(1);
        // The entry must be in the map before register sends, so that a reply arriving at once
        // still finds it.
        pendingCallbacks.put(latch, request);
        register(request);
        try {
            // Waits at most three seconds. On timeout or interrupt the method returns whatever
            // extra holds, which stays null unless handle has already matched.
            latch.await(3, java.util.concurrent.TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            pendingCallbacks.remove(latch);
        }
        return request.extra;
    }
    public final void register(Request request){
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            json.put("name", request.name);
            json.put("type", request.type);
            json.put("data", request.data);
        } catch (org.json.JSONException e) {
            return;
        }
        MessageDispatcher.getInstance().sendMessage(json, 203);
    }
    public void handle(Object message) {
        if (!(message instanceof org.json.JSONObject)) {
            return;
        }
        org.json.JSONObject json = (org.json.JSONObject) message;
        String name = json.optString("name");
        String type = json.optString("type");
        // Iterating a synchronizedMap view requires holding the map's own lock. Matching uses name
        // and type only, so two concurrent identical requests both receive the same reply.
        synchronized (pendingCallbacks) {
            for (Map.Entry<CountDownLatch, Request> entry : pendingCallbacks.entrySet()) {
                Request request = entry.getValue();
                if (name.equals(request.name) && type.equals(request.type)) {
                    request.extra = json.optString("extra", null);
                    entry.getKey().countDown();
                }
            }
        }
    }
    public class Request{
        public String type;
        public String data;
        public String name;
        public String extra;
        public Request(String name, String type, String data){
            this.name = name;
            this.type = type;
            this.data = data;
        }
    }
}
