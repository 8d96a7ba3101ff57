/*
 * Reads the new install and new open counts from the server response. On dispatch, it passes both
 * counts to the InstallStatsHolder's listener, or passes the error if the request failed.
 */
package com.quadaria.deepshare.server.message;

import org.json.JSONException;
import org.json.JSONObject;

import com.quadaria.deepshare.server.ServerContext;
import com.quadaria.deepshare.server.ServerJsonMessage;
import com.quadaria.deepshare.server.request.InstallStatsHolder;

/**
 * The message carries the new install and new open counts
 * <p/>
 * Rules:
 * Should dispatch the counts on completion
 */
public class ServerInstallCountMessage extends ServerJsonMessage{
    private int newInstalls;
    private int newOpens;

    public ServerInstallCountMessage(ServerContext context) {
        super(context);
    }

    public int getNewInstalls() {
        return newInstalls;
    }

    public int getNewOpens() {
        return newOpens;
    }

    @Override
    public void handleJson(JSONObject json) throws JSONException {
        // getInt throws JSONException when either key is missing or not numeric. The caller then
        // sets an error, so dispatch reports a failure even if newInstalls was already read.
        newInstalls = json.getInt("new_install");
        newOpens = json.getInt("new_open");
    }

    @Override
    public void dispatch() {
        if (isSuccessful()) {
            // After an empty successful body handleJson never runs, so both counts are reported as
            // 0.
            if (((InstallStatsHolder) getRequest()).getListener() != null) {
                ((InstallStatsHolder) getRequest()).getListener().jaOnInstallCountsReturned(getNewInstalls(),getNewOpens());
            }
        } else {
            if (((InstallStatsHolder) getRequest()).getListener() != null) {
                ((InstallStatsHolder) getRequest()).getListener().jaOnFailed(getError());
            }
        }
    }
}
