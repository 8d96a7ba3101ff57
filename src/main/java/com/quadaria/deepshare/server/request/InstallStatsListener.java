package com.quadaria.deepshare.server.request;

/** Receives the install and open counts the deep-share server returned. */
public interface InstallStatsListener extends FailListener {

    /**
     * Called with the new install and new open counts the server returned.
     */
    void jaOnInstallCountsReturned(int newInstalls, int newOpens);
}
