/*
 * Pass-through subclass of the common library's BaseFragment2: both overrides only call super, so
 * fragments here get the library's behavior unchanged.
 */
package cn.galtatix.lib_open.ui.base;

import android.os.Bundle;
import android.view.View;


public class BaseFragment2 extends cn.galtatix.common.lib.fragment.base.BaseFragment2 {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void a() {
        super.a();
    }
}
