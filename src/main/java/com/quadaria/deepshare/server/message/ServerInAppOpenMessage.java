/*
 * Follows the same flow as the in-app data message, but for an InAppOpenHolder request. handleJson
 * fills inAppData from the response, and dispatch hands it, or the error, to the holder's
 * listener. The tags differ: 0 when data is present, 2 when there is none. Channels are copied
 * only into the data and are not stored on the DeepShare instance.
 */
package com.quadaria.deepshare.server.message;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.quadaria.deepshare.DeepShare;
import com.quadaria.deepshare.logging.DeepShareMetrics;
import com.quadaria.deepshare.server.ServerContext;
import com.quadaria.deepshare.server.ServerJsonMessage;
import com.quadaria.deepshare.server.request.InAppOpenHolder;

/**
 * The message carries in-app data returned on app open
 * <p/>
 * Rules:
 * Should dispatch InAppData forwarding on successful response
 */
public class ServerInAppOpenMessage extends ServerJsonMessage {
    private JSONObject inAppData;

    public ServerInAppOpenMessage(ServerContext context) {
        super(context);
    }

    public JSONObject getInAppData() {
        return inAppData;
    }

    @Override
    public void handleJson(JSONObject json) throws JSONException {
        if (json.has("inapp_data")) {
            inAppData = DeepShareMetrics.parseJsonOrDecode(json.getString("inapp_data"));
        }

        if (inAppData == null) {
            inAppData = new JSONObject();
        }

        // Checked before "channel" is added, so an empty body parsed as an empty object yields
        // {"tag_deep":2}.
        if (inAppData.length() > 0) {
            inAppData.put("tag_deep", 0);
        } else {
            inAppData.put("tag_deep", 2);
        }

        if (json.has("channels")) {
            // A non-array value throws JSONException, which the caller records as a communication
            // error.
            JSONArray channel = json.getJSONArray("channels");
            if (inAppData != null) {
                String cha = channel.optString(0);
                inAppData.put("channel", cha);
            }
        }
    }

    @Override
    public void dispatch() {
        if (isSuccessful()) {
            DeepShare.getInstance().setDeepLink("");
            if (((InAppOpenHolder) getRequest()).getListener() != null) {
                // Delay since the recorded start time
                long elapse = System.currentTimeMillis() - DeepShareMetrics.timestamp;
                // Shares the inAppDataDelays bucket with the in-app data message and is recorded
                // only when a listener exists.
                DeepShareMetrics.inAppDataDelays.put(elapse);
                ((InAppOpenHolder) getRequest()).getListener().jaOnInAppDataReturned(getInAppData());
            }
        } else {
            if (((InAppOpenHolder) getRequest()).getListener() != null) {
                ((InAppOpenHolder) getRequest()).getListener().jaOnFailed(getError());
            }
        }
    }
}
