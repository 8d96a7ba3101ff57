/*
 * Process-wide concurrent map from a request key to a cached response body with an absolute expiry
 * time. Presenters check it before calling the network and put new entries into it after success.
 * This class does no eviction, so each reader must compare expiredTime with the current time.
 */
package com.symetor.fintech.app.commons.ga.http.memory;

import java.util.concurrent.ConcurrentHashMap;

public class RequestCacheData extends ConcurrentHashMap<String,RequestCacheData.ResponseCache> {


    private RequestCacheData(){

    }


    public static RequestCacheData getInstance(){
        return RequestCacheData.InstanceHolder.instance;
    }


    private static final class InstanceHolder {
        private static RequestCacheData instance = new RequestCacheData();
    }

    public static class ResponseCache{

        /**
         * Absolute epoch time in milliseconds; AffairListPresenter treats an entry as valid while
         * this is greater than System.currentTimeMillis().
         */
        long expiredTime;

        Object responseBody;

        public ResponseCache(long expiredTime, Object responseBody) {
            this.expiredTime = expiredTime;
            this.responseBody = responseBody;
        }

        public long getExpiredTime() {
            return expiredTime;
        }

        public void setExpiredTime(long expiredTime) {
            this.expiredTime = expiredTime;
        }

        public Object getResponseBody() {
            return responseBody;
        }

        public void setResponseBody(Object responseBody) {
            this.responseBody = responseBody;
        }
    }

}
