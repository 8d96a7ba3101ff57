package com.quadaria.deepshare.server;

import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;

import com.quadaria.listeners.codec.Base64Codec;

/**
 * Base class for sending POST data and receiving responses
 */
public abstract class ServerHttpRequest extends ServerMessageState {
    public abstract String getUrl();
    public abstract String getContentType();
    public abstract int writeBody(OutputStream dataStream);

    /** Creates the response message for this request; called from the constructor */
    public abstract ServerHttpMessage createResponse();

    public abstract boolean isAuthRequired();

    /** Response message created for this request */
    ServerHttpMessage response;

    // Credentials for basic authorization
    private String username = null;
    private String password = null;

    public ServerHttpRequest() {
        init();
    }

    private void init(){
        // Runs during the base constructor, so a subclass's createResponse() sees its own fields
        // before they are initialized.
        response = createResponse();
    }

    /**
     * Adds a basic authorization header when credentials are set
     *
     * @param conn for which the auth headers will be applied
     */
    public void applyAuth(HttpURLConnection conn) {
        // Both credentials must be non-empty; otherwise no header is added and the request goes
        // without authorization.
        if (username != null && username.length() > 0 &&
            password != null && password.length() > 0) {
            try {
                byte[] encoded = Base64Codec.encode(
                        (username + ":" + password).getBytes("utf-8"), 2);
                String authEnc = new String(encoded, "utf-8");
                conn.setRequestProperty("Authorization", "Basic " + authEnc);
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is always supported, so this branch is not expected to run.
                e.printStackTrace();
            }
        }
    }

    /** Returns the response object created for this request*/
    public ServerHttpMessage getResponse() {
        return response;
    }
}
