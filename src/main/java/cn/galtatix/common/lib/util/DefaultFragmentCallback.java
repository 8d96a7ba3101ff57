package cn.galtatix.common.lib.util;

import android.app.Fragment;
import android.app.FragmentTransaction;

import cn.galtatix.common.lib.fragment.base.BaseFragment2;


public class DefaultFragmentCallback<T extends BaseFragment2> implements FragmentController.Callback2 {


    /**
     * Default is false.
     */
    private boolean enabled;

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public void a(boolean value) {
        enabled = value;
    }

    @Override
    public boolean d() {
        return true;
    }

    @Override
    public boolean c() {
        return false;
    }

    @Override
    public boolean e() {
        return enabled;
    }

    @Override
    public void a(Fragment fragment) {
    }

    @Override
    public void b(Fragment fragment) {
    }

    @Override
    public void a(FragmentTransaction transaction) {
    }

    public void a(T fragment) {
    }

    public void b(T fragment) {
    }

    @Override
    public void a() {
    }
}
