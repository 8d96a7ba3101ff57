/*
 * Callback2 with fixed answers: hide the other fragments, show this one, and do not run pending
 * transactions at once.
 */
package cn.galtatix.common.lib.util;

import android.app.Fragment;
import android.app.FragmentTransaction;

import cn.galtatix.common.lib.fragment.base.BaseFragment2;


public class DefaultFragmentCallback<T extends BaseFragment2> implements FragmentController.Callback2 {


    private boolean reuse;

    @Override
    public boolean isImmediate() {
        return false;
    }

    @Override
    public void setReuse(boolean value) {
        reuse = value;
    }

    @Override
    public boolean shouldHideOthers() {
        return true;
    }

    @Override
    public boolean isHidden() {
        return false;
    }

    @Override
    public boolean shouldRecreate() {
        // Returns the reuse flag itself; the controller sets it false, so a later lookup by tag
        // keeps the existing instance unless setReuse(true) is called.
        return reuse;
    }

    @Override
    public void onCreated(Fragment fragment) {
    }

    @Override
    public void onReused(Fragment fragment) {
    }

    @Override
    public void configureTransaction(FragmentTransaction transaction) {
    }

    /**
     * Overloads taking T; the controller holds a raw Callback2 and so calls the Fragment-typed
     * versions above.
     */
    public void onCreated(T fragment) {
    }

    public void onReused(T fragment) {
    }

    @Override
    public void onEnd() {
    }
}
