package com.quadaria.deepshare.server;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import com.quadaria.deepshare.logging.DeepShareLogger;

/**
 * Base class for JSON payloads retrieved asynchronously from server
 *
 */
public abstract class ServerJsonMessage extends ServerHttpMessage {
    /** Parsed response when it was a JSON object */
    private JSONObject responseJson = null;

    public ServerJsonMessage(ServerContext context) {
        // The context is passed as the request, so ServerContext must be a ServerHttpRequest.
        super(context);
    }

    /**
     * Parses the response and passes the JSON to handleJson() unless an error is already set.
     * A cached non-empty response is not parsed and its body is set as the error.
     *
     * @param bytes of the http response
     */
    @Override
    public void handleResponse(byte[] bytes) {
        // A response that already failed is neither parsed nor given to handleJson().
        if (isSuccessful()) {
            if (bytes != null) {
                String errorMessage = null;
                try {
                    // An empty body counts as success and handleJson() is not called.
                    if (bytes.length != 0) {
                        String jsonString = new String(bytes, "UTF-8");
                        // A cached body is never parsed; its whole text becomes the error, so the
                        // response is unsuccessful.
                        if (!isCached()) {
                            JSONTokener tokener = new JSONTokener(jsonString);
                            Object respJson = tokener.nextValue();
                            if (respJson != null && respJson instanceof JSONObject) {
                                responseJson = (JSONObject) respJson;
                                handleJson(responseJson);
                            }
                            else {
                                handleJson(new JSONObject());
                            }
                        } else {
                            errorMessage = jsonString;
                        }
                    }
                } catch (JSONException | UnsupportedEncodingException e) {
                    errorMessage = "Server communication error. Please retry it later.";
                    DeepShareLogger.logError("ServerHttpRespJsonMessage", e.toString());
                }
                // When parsing succeeds, errorMessage is still null and this call leaves the error
                // unset.
                setError(errorMessage);
            } else {
                setError("Cannot access server. Please check your network connectivity.");
            }
        }
    }

    public abstract void handleJson(JSONObject json) throws JSONException;

    /** Returns the parsed response JSON when available */
    @Override
    public String toString() {
        return responseJson != null ? responseJson.toString() : super.toString();
    }
}
