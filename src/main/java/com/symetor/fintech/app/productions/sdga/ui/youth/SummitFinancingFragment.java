/*
 * Shows a fixed layout and nothing else: its layout id goes to the base class, while initView and
 * init do no work.
 */
package com.symetor.fintech.app.productions.sdga.ui.youth;

import android.view.View;

import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseFragment;

public class SummitFinancingFragment extends YnBaseFragment {
    @Override
    protected int getLayout() {
        return R.layout.fragment_summint_financing;
    }

    @Override
    protected void initView(View v) {

    }

    @Override
    protected void init() {

    }
}
