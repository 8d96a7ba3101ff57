/*
 * Acknowledges a deferred-link request. A successful response is parsed and then ignored, and only
 * a failure reaches the listener, through jaOnFailed with the first recorded error.
 */
package com.quadaria.deepshare.server.message;

import org.json.JSONException;
import org.json.JSONObject;

import com.quadaria.deepshare.server.ServerContext;
import com.quadaria.deepshare.server.ServerJsonMessage;
import com.quadaria.deepshare.server.request.DeferredLinkHolder;

/**
 * Response message without payload fields
 * <p/>
 * Rules:
 * Reports the error to the listener on failure
 */
public class ServerFailureMessage extends ServerJsonMessage{

    public ServerFailureMessage(ServerContext context){
        super(context);
    }

    @Override
    public void dispatch() {
        if (!isSuccessful()) {
            // The request must be a DeferredLinkHolder or the cast throws ClassCastException; with
            // a null listener the failure is dropped without notice.
            if( ((DeferredLinkHolder) getRequest()).getListener() != null) {
                ((DeferredLinkHolder) getRequest()).getListener().jaOnFailed(getError());
            }
        }
    }

    @Override
    public void handleJson(JSONObject json) throws JSONException {
    }
}
