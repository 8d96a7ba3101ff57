package com.quadaria.deepshare.server.message;

import org.json.JSONException;
import org.json.JSONObject;

import com.quadaria.deepshare.logging.DeepShareMetrics;
import com.quadaria.deepshare.server.ServerContext;
import com.quadaria.deepshare.server.ServerJsonMessage;
import com.quadaria.deepshare.server.request.AppLinkHolder;

/**
 * Response message without payload fields
 * <p/>
 * Rules:
 * Records the delay on success, reports the error to the listener otherwise
 */
public class ServerAckMessage extends ServerJsonMessage {

    public ServerAckMessage(ServerContext context){
        super(context);
    }

    @Override
    public void dispatch() {
        // The delay is measured from the shared DeepShareMetrics.timestamp, not from when this
        // request started.
        if (isSuccessful()) {
            // Delay since the recorded start time
            long elapse = System.currentTimeMillis()- DeepShareMetrics.timestamp;
            DeepShareMetrics.ackDelays.put(elapse);
        } else {
            // getRequest() must be an AppLinkHolder, or the cast throws.
            if( ((AppLinkHolder)getRequest()).getListener() != null) {
                ((AppLinkHolder)getRequest()).getListener().jaOnFailed(getError());
            }
        }
    }

    @Override
    public void handleJson(JSONObject json) throws JSONException {
    }
}
