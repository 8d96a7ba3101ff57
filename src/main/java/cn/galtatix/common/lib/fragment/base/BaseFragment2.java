/*
 * Base fragment holding the controller's callback, with a root view made clickable.
 */
package cn.galtatix.common.lib.fragment.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import cn.galtatix.common.lib.util.FragmentController;


/**
 * 模块的基类
 */

public class BaseFragment2 extends Fragment {

    public FragmentController.Callback2 callback;

    /**
     * Fires onEnd on the stored callback; nothing happens when no callback was set.
     */
    public void a() {
        if (callback != null) {
            callback.onEnd();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A clickable root consumes touches that would otherwise fall through to views beneath it.
        view.setClickable(true);
    }
}
