/*
 * Shows the face-recognition layout and routes taps on its four text views to one click handler.
 * Back and cancel both finish the screen, while the other two views only reach the base class
 * handler. The file also declares an empty faceAuth method and a generic AuthenCallBack interface
 * that reports either success with any number of values or a failure.
 */
package com.symetor.fintech.app.productions.sdga.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;

public class FaceDiscernActivity extends YnBaseActivity implements View.OnClickListener {
    private TextView mTvBack;
    private TextView tvActivityFaceDiscern;
    private TextView tvActivityFaceDiscernNextStep;
    private TextView tvActivityFaceDiscernCancle;


    @Override
    protected int getLayout() {
        return R.layout.activity_face_discern;
    }

    @Override
    protected void initView() {
        // All four views are cast to TextView and use this activity as their listener, so every
        // tap goes through onClick.
        mTvBack = (TextView) findViewById(R.id.tv_activity_face_back);
        tvActivityFaceDiscern = (TextView) findViewById(R.id.tv_activity_face_discern);
        tvActivityFaceDiscernNextStep = (TextView) findViewById(R.id.tv_activity_face_discern_next_step);
        tvActivityFaceDiscernCancle = (TextView) findViewById(R.id.tv_activity_face_discern_cancle);
        mTvBack.setOnClickListener(this);
        tvActivityFaceDiscern.setOnClickListener(this);
        tvActivityFaceDiscernNextStep.setOnClickListener(this);
        tvActivityFaceDiscernCancle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first for every click, including ids that match no case below.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_activity_face_back:
                finish();
                break;
            case R.id.tv_activity_face_discern_cancle:
                finish();
                break;
        }
    }

    private void faceAuth(){
    }


    /**
     * identifySuccess receives zero or more values of T; identifyFail receives none.
     */
    public interface AuthenCallBack<T> {

        void identifySuccess(T... t);

        void identifyFail();
    }
}
