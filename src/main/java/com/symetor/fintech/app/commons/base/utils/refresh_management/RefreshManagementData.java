/*
 * A per-screen pair of flags recording that a refresh is pending; both are false on creation.
 */
package com.symetor.fintech.app.commons.base.utils.refresh_management;

/**
 * <pre>
 *     desc   :刷新状态管理
 * </pre>
 */
public class RefreshManagementData {
    /**
     * RefreshManagementUtils sets these flags for every registered screen and clears them by
     * replacing the whole object in finishRefresh.
     */
    private boolean accountStatus = false;
    private boolean changesInStatus = false;

    public boolean isAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(boolean accountStatus) {
        this.accountStatus = accountStatus;
    }

    public boolean isChangesInStatus() {
        return changesInStatus;
    }

    public void setChangesInStatus(boolean changesInStatus) {
        this.changesInStatus = changesInStatus;
    }
}
