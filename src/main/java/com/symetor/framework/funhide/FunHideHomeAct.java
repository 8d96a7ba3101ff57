/*
 * Shows a screen with a default title and one tappable row; onCreate inflates the layout, initView
 * binds the row, and onClick opens the screen registered under code "09010000" through the shared
 * activity manager.
 */
package com.symetor.framework.funhide;

import android.os.Bundle;
import android.view.View;

import com.symetor.cloudauthentication.R;
import com.symetor.framework.app.CcbActivity;
import com.symetor.framework.app.CcbActivityManager;
import com.symetor.framework.ui.widget.CcbRelativeLayout;

/**
 * 隐藏功能
 */
public class FunHideHomeAct extends CcbActivity implements View.OnClickListener{
    private final String TAG = FunHideHomeAct.class.getSimpleName();

    private CcbRelativeLayout rl_pri_funhide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ccb_funhide_act);
        // initView has to run after setContentView, because findViewById only finds views in the
        // inflated layout.
        initView();
    }

    private void initView() {
        super.useDefaultTitle("隐藏功能", false, true, false, false, -1, -1);

        rl_pri_funhide = (CcbRelativeLayout) findViewById(R.id.rl_pri_funhide);
        rl_pri_funhide.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the bound row reacts, and clicks from any other view do nothing.
        if(v.equals(rl_pri_funhide)) {
            CcbActivityManager.getInstance().startCcbActivity(this, "09010000");
        }
    }
}
