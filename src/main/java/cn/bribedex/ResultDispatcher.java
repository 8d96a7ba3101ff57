/*
 * Hands a launch intent and a ResultListener2 to a ResultFragment attached to the activity under a
 * fixed tag. The constructor finds that fragment or adds it, and startForResult delegates to it.
 */
package cn.bribedex;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;

public class ResultDispatcher {
    private ResultFragment fragment;

    public ResultDispatcher(Activity activity) {
        fragment = obtainFragment(activity);
    }

    private ResultFragment obtainFragment(Activity activity) {
        FragmentManager fragmentManager = activity.getFragmentManager();
        ResultFragment fragment = findFragment(fragmentManager);
        if (fragment == null) {
            fragment = new ResultFragment();
            fragmentManager.beginTransaction().add(fragment, "on_ctid_local_result_dispatcher").commitAllowingStateLoss();
            // Runs the add immediately, so the fragment is attached before startForResult and a
            // dispatcher built right afterwards finds it by tag.
            fragmentManager.executePendingTransactions();
        }
        return fragment;
    }

    private ResultFragment findFragment(FragmentManager fragmentManager) {
        return (ResultFragment) fragmentManager.findFragmentByTag("on_ctid_local_result_dispatcher");
    }

    public void startForResult(Intent intent, ResultListener2 listener) {
        fragment.startForResult(intent, listener);
    }

    public interface ResultListener2 {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
