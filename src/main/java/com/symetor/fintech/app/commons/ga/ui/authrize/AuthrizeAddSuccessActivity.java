/*
 * Shows the last step of the add-authorization flow. When its button is tapped, it finishes every
 * activity of that flow, itself included, through AppManager, so the user leaves the whole flow at
 * once.
 */
package com.symetor.fintech.app.commons.ga.ui.authrize;

import android.view.View;
import android.widget.Button;

import com.symetor.fintech.app.commons.base.utils.stack.AppManager;
import com.symetor.fintech.app.commons.ga.ui.GABaseActivity;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.authrize.widget.StepView;

/**
 * 新增授权成功页面
 */
public class AuthrizeAddSuccessActivity extends GABaseActivity {
    private Button nextBtn;
    private StepView stepView;

    @Override
    protected int getLayout() {
        return R.layout.activity_authrize_add_success;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void init() {
        stepView = (StepView) findViewById(R.id.sv);
        String[] titles = {"选择授权人", "配置授权内容", "确认授权内容","授权成功"};
        stepView.setTitles(titles);
        // Same four titles as the confirm page, which passes 2; passing 3 moves the indicator one
        // step further, to the last title.
        stepView.setCurrentStep(3);


        nextBtn = (Button) findViewById(R.id.nextBtn);
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each screen of the flow is finished by class: the person details page, the three
                // add pages, the confirm page and finally this one. A new screen added to the flow
                // must be listed here to be closed too.
                AppManager.getAppManager().finishActivity(PersonDetailsActivity.class);
                AppManager.getAppManager().finishActivity(AuthrizeAddActivity.class);
                AppManager.getAppManager().finishActivity(AuthrizeAddActivity2.class);
                AppManager.getAppManager().finishActivity(AuthrizeAddActivity3.class);
                AppManager.getAppManager().finishActivity(AuthrizeAddConfirmActivity.class);
                AppManager.getAppManager().finishActivity(AuthrizeAddSuccessActivity.class);
            }
        });
    }

}
