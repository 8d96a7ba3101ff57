/*
 * Turns a server response into an in-app data object for the listener of an InAppDataHolder
 * request. handleJson runs while the response is parsed and fills inAppData. dispatch later checks
 * the success flag and either reports the data with its delay or passes the error on. Channels
 * from the response are copied into the data and also stored on the DeepShare instance.
 */
package com.quadaria.deepshare.server.message;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.quadaria.deepshare.DeepShare;
import com.quadaria.deepshare.logging.DeepShareMetrics;
import com.quadaria.deepshare.server.ServerContext;
import com.quadaria.deepshare.server.ServerJsonMessage;
import com.quadaria.deepshare.server.request.InAppDataHolder;

/**
 * The message carries in-app data returned by the server
 * <p/>
 * Rules:
 * Should dispatch InAppData responses on completion
 */
public class ServerInAppDataMessage extends ServerJsonMessage {
    private JSONObject inAppData;

    public ServerInAppDataMessage(ServerContext context) {
        super(context);
    }

    public JSONObject getInAppData() {
        return inAppData;
    }

    /**
     * Reads the in-app data, marks it with "tag_deep" and stores the first channel.
     *
     * @param json response from the server
     * @throws JSONException
     */
    @Override
    public void handleJson(JSONObject json) throws JSONException {
        // A body that was not a JSON object arrives here as an empty object, so inAppData ends up
        // empty and tagged 3.
        if (json.has("inapp_data")) {
            inAppData = DeepShareMetrics.parseJsonOrDecode(json.getString("inapp_data"));
        }

        if (inAppData == null) {
            inAppData = new JSONObject();
        }

        // Tested before "channel" is added, so the tag reflects only the server's in-app data: two
        // decoded keys give 1, none gives 3.
        if (inAppData.length() > 0) {
            inAppData.put("tag_deep", 1);
        } else {
            inAppData.put("tag_deep", 3);
        }

        if (json.has("channels")) {
            // A "channels" value that is not an array throws JSONException, which the caller turns
            // into a communication error.
            JSONArray channel = json.getJSONArray("channels");
            if (channel != null) {
                if (inAppData != null) {
                    // optString returns an empty string when the array is empty.
                    String cha = channel.optString(0);
                    inAppData.put("channel", cha);
                }

                DeepShare.getInstance().setChannels(String.valueOf(channel));
            }
        }
    }

    @Override
    public void dispatch() {
        if (isSuccessful()) {
            DeepShare.getInstance().setDeepLink("");
            // The delay is recorded only when a listener is present. If handleJson never ran
            // because the body was empty, the listener receives null.
            if (((InAppDataHolder) getRequest()).getListener() != null) {
                // Delay since the recorded start time
                long elapse = System.currentTimeMillis() - DeepShareMetrics.timestamp;
                DeepShareMetrics.inAppDataDelays.put(elapse);
                ((InAppDataHolder) getRequest()).getListener().jaOnInAppDataReturned(getInAppData());
            }
        } else {
            if (((InAppDataHolder) getRequest()).getListener() != null) {
                ((InAppDataHolder) getRequest()).getListener().jaOnFailed(getError());
            }
        }
    }
}
