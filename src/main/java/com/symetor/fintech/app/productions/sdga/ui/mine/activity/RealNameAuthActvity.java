/*
 * Shows a real-name authentication form with a name field, a document-type selector and a
 * document-number field. initView binds these views and registers the activity as click listener
 * on the back, document-type and next-step views. onClick dispatches on view id: back closes the
 * screen, and next-step reads the entered name.
 */
package com.symetor.fintech.app.productions.sdga.ui.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;

/**
 * The activity implements View.OnClickListener directly, and its own onClick receives the clicks
 * for every view registered in initView.
 */
public class RealNameAuthActvity extends YnBaseActivity implements View.OnClickListener {

    private TextView mTvBack;
    /**
     * 姓名
     */
    private EditText mEtRealNameAuthName;
    /**
     * 证件类型
     */
    private TextView mTvRealNameAuthPapersType;
    /**
     * 证件号码
     */
    private EditText mEtRealNameAuthPapersContent;
    /**
     * 下一步
     */
    private TextView mTvRealNameAuthNextStep;

    @Override
    protected int getLayout() {
        return R.layout.actvitiy_real_name_auth;
    }

    @Override
    protected void initView() {
        // The back view closes this screen through the tv_real_name_back case in onClick.
        mTvBack = (TextView) findViewById(R.id.tv_real_name_back);
        mTvBack.setOnClickListener(this);
        mEtRealNameAuthName = (EditText) findViewById(R.id.et_real_name_auth_name);
        mTvRealNameAuthPapersType = (TextView) findViewById(R.id.tv_real_name_auth_papers_type);
        mTvRealNameAuthPapersType.setOnClickListener(this);
        mEtRealNameAuthPapersContent = (EditText) findViewById(R.id.et_real_name_auth_papers_content);
        mTvRealNameAuthNextStep = (TextView) findViewById(R.id.tv_real_name_auth_next_step);
        mTvRealNameAuthNextStep.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // super.onClick is not called here, so any click handling in YnBaseActivity is bypassed
        // for these views.
        switch (v.getId()) {
            case R.id.tv_real_name_auth_next_step://下一步
                // The name is read as a string from the EditText's current text at the moment
                // next-step is tapped.
                String name = mEtRealNameAuthName.getText().toString();
                if (TextUtils.isEmpty(name)) {

                }
                break;
            case R.id.tv_real_name_back:
                // finish() removes this activity, returning to whatever screen launched it.
                finish();
                break;
        }
    }
}
