package com.symetor.fintech.app.productions.sdga.ui.base;

import android.content.pm.PackageManager;

import com.symetor.fintech.app.commons.ga.ui.GABaseFragment;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base of the app's pages (tabs and their inner pages), hosted by a YnBaseActivity.
 * <p>
 * Visibility: onFragmentVisibleChange(true/false) is called whenever the page turns visible or hidden to the
 * user (resumed and selected in its pager); on the first visible turn it is called while isFirstVisible is
 * still true, then onFragmentFirstVisible runs once and isFirstVisible becomes false.
 * <p>
 * Refresh: setRefshState(true) marks the page; refersh() then runs as soon as the page is visible (at once
 * if it already is), once per mark.
 * <p>
 * A page still registered with EventBus when it is destroyed is unregistered.
 */
public abstract class YnBaseFragment extends GABaseFragment {

    /** true until the page has been visible to the user once */
    protected boolean isFirstVisible = true;
    /** the page is marked to refresh when it is next visible */
    protected boolean isRefresh = false;
    /**
     * Last state reported through onFragmentVisibleChange; it starts false, so the first visible
     * turn is always reported.
     */
    private boolean isVisibleToUser = false;

    @Override
    public void onResume() {
        // The visible change is told before the base class runs the first-visible hook.
        if (getUserVisibleHint() && !isHidden()) {
            // A page counts as visible only when it is both selected in its pager and not hidden.
            changeVisible(true);
        }
        super.onResume();
        // Runs after super.onResume, so a mark set while the page was away is honoured once it
        // shows again.
        checkRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A refresh mark set while paused waits here until the next onResume, because
        // setRefshState checks only resumed pages.
        changeVisible(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // A page that is not resumed only stores the hint; onResume reports the visibility later,
        // so no change is told twice.
        if (isResumed()) {
            changeVisible(isVisibleToUser);
        }
        super.setUserVisibleHint(isVisibleToUser);
        // A resumed page that becomes selected in its pager picks up a pending refresh at once.
        if (isResumed()) {
            checkRefresh();
        }
    }

    private void changeVisible(boolean visible) {
        // Repeated calls with the same state, such as onResume after setUserVisibleHint(true),
        // fire the callback only once.
        if (isVisibleToUser != visible) {
            isVisibleToUser = visible;
            onFragmentVisibleChange(visible);
        }
    }

    /**
     * The page turned visible (true) or hidden (false) to the user.
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Cleared only after the base hook, so code run in it still sees the first-visible state.
        isFirstVisible = false;
    }

    /**
     * Marks (true) or unmarks the page for a refresh; a visible page refreshes at once.
     */
    public void setRefshState(boolean refresh) {
        isRefresh = refresh;
        // A page that is not resumed keeps the mark until its next onResume.
        if (isResumed()) {
            checkRefresh();
        }
    }

    private void checkRefresh() {
        // A page that has not been shown yet loads its data the first time it is shown.
        if (isRefresh && isVisibleToUser && !isFirstVisible) {
            // Cleared before the call, so each mark causes a single refersh.
            isRefresh = false;
            refersh();
        }
    }

    /**
     * Reloads the page's data; called for a page marked by setRefshState(true).
     */
    protected void refersh() {
    }

    /**
     * Asks for the permissions (as YnBaseActivity does) and answers this fragment's
     * authorizationSuccessful / authorizationFailed.
     */
    public void accessPermissions(String setPromptDialogTitle, int permissionsrequestCode, String[] permissions) {
        // When everything is already granted, success is reported at once and no system prompt
        // appears.
        if (EasyPermissions.hasPermissions(getContext(), permissions)) {
            authorizationSuccessful(permissionsrequestCode);
        } else {
            // Fragment.requestPermissions sends the result to this fragment's
            // onRequestPermissionsResult, not to the activity's.
            requestPermissions(permissions, permissionsrequestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Empty arrays, as from an interrupted request, and a length mismatch both count as
        // refused.
        boolean granted = permissions.length > 0 && grantResults.length == permissions.length;
        for (int result : grantResults) {
            // One denial fails the whole request: results {GRANTED, DENIED} lead to
            // authorizationFailed.
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            authorizationSuccessful(requestCode);
        } else {
            // The toast appears on every refusal, before authorizationFailed runs.
            showToast("禁止必要权限将会影响功能的正常使用");
            authorizationFailed(requestCode);
        }
    }

    /**
     * All permissions asked with this request code were granted.
     */
    protected void authorizationSuccessful(int permissionsrequestCode) {
    }

    /**
     * A permission asked with this request code was refused.
     */
    protected void authorizationFailed(int permissionsrequestCode) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check lets pages that never registered be destroyed without calling unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
