/*
 * Response to a session close: the body is parsed but nothing is kept, and dispatch writes an info
 * line to the log.
 */
package com.quadaria.deepshare.server.message;

import org.json.JSONException;
import org.json.JSONObject;

import com.quadaria.deepshare.logging.DeepShareLogger;
import com.quadaria.deepshare.server.ServerContext;
import com.quadaria.deepshare.server.ServerJsonMessage;

/**
 * Message without any response fields
 */
public class ServerSessionClosedMessage extends ServerJsonMessage {

    public ServerSessionClosedMessage(ServerContext context){
        super(context);
    }

    @Override
    public void dispatch() {
        // Logged on success and on failure alike, since the error is not checked.
        DeepShareLogger.logInfo("DeepShareImpl", "DeepShare session closed");
    }

    @Override
    public void handleJson(JSONObject json) throws JSONException {
    }
}
