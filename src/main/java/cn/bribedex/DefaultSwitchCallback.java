/*
 * Default switch options that FragmentSwitcher uses when it gets no callback. A switch is
 * deferred, the target is shown and the other tracked fragments are hidden; the hooks are empty.
 */
package cn.bribedex;

import android.app.FragmentTransaction;

public class DefaultSwitchCallback<T extends BaseFragment2> implements FragmentSwitcher.SwitchCallback<T> {

    /**
     * Returned by shouldRecreate; FragmentSwitcher sets it to false when it creates a fragment for
     * this callback.
     */
    private boolean reuse;

    @Override
    public boolean isImmediate() {
        return false;
    }

    @Override
    public boolean isHidden() {
        return false;
    }

    @Override
    public boolean shouldHideOthers() {
        return true;
    }

    @Override
    public boolean shouldRecreate() {
        return reuse;
    }


    @Override
    public void setReuse(boolean reuse) {
        this.reuse = reuse;
    }

    @Override
    public void configureTransaction(FragmentTransaction transaction) {

    }


    @Override
    public void onCreated(T fragment) {

    }

    @Override
    public void onReused(T fragment) {

    }

    @Override
    public void onEnd() {

    }
}
