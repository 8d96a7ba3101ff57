/*
 * A fragment whose layout id is 0 and whose initView and init run no code, so it adds nothing
 * beyond what YnBaseFragment does.
 */
package com.symetor.fintech.app.productions.sdga.ui.youth;

import android.view.View;

import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseFragment;

//挑战杯 -资讯
public class ChallengeNewsFragment extends YnBaseFragment {

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void init() {

    }
}
