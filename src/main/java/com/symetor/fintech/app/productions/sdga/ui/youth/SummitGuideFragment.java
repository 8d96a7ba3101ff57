/*
 * Shows the guidance layout, which SummitFragment also inflates as its guide tab page, and adds no
 * view setup or data loading of its own.
 */
package com.symetor.fintech.app.productions.sdga.ui.youth;

import android.view.View;

import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseFragment;

public class SummitGuideFragment extends YnBaseFragment {
    @Override
    protected int getLayout() {
        return R.layout.fragment_summint_guide;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void init() {

    }
}
