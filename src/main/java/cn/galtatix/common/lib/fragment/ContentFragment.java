/*
 * Fragment whose view is a fresh empty FrameLayout built from the inflater's context. It ignores
 * the container and saved state. Construction, creation and destruction are logged through
 * Logger2, so nothing prints unless Logger2.enabled is true.
 */
package cn.galtatix.common.lib.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.galtatix.common.lib.fragment.base.BaseFragment2;
import cn.galtatix.common.lib.util.Logger2;
import android.widget.FrameLayout;


/**
 * Plain content fragment: an empty frame whose lifecycle is logged.
 */
public class ContentFragment extends BaseFragment2 {

    /**
     * Always the simple name ContentFragment, even when a subclass is running.
     */
    private static String tag() {
        return ContentFragment.class.getSimpleName();
    }

    public ContentFragment() {
        // Unlike tag(), this uses the runtime class's full name, so a subclass logs its own name
        // here.
        Logger2.info("tester-ctc", getClass().getName() + " init...");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.debug(tag(), "onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger2.debug(tag(), "onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger2.debug(tag(), "onDestroyView");
    }

}
