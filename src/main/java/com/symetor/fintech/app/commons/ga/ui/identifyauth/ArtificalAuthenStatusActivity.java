/*
 * Shows the outcome of a manual identity review, chosen by the "status" extra of the launching
 * intent: "00" under review, "01" verified, "02" rejected. initView sets the title, message, image
 * and button text for that status, and onClick branches on the same status to close the page or,
 * on rejection, reopen the manual verification form.
 */
package com.symetor.fintech.app.commons.ga.ui.identifyauth;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.symetor.fintech.app.commons.ga.ui.GABaseActivity;
import com.symetor.fintech.app.commons.ga.ui.R;

/**
 * 人工审核状态页面
 */

public class ArtificalAuthenStatusActivity extends GABaseActivity implements View.OnClickListener {
    private Button btn_artificial_next;
    private ImageView img_artificial_status;
    private TextView txt_artificial_status, txt_artificial_status_content;
    /**
     * Any value other than "00", "01" or "02" leaves the layout's own texts in place and makes the
     * button do nothing.
     */
    private String status;

    @Override
    protected int getLayout() {
        return R.layout.activity_artificial_status;
    }

    @Override
    protected void initView() {
        status = getIntent().getExtras().getString("status");

        txt_artificial_status = (TextView) findViewById(R.id.txt_artificial_status);
        txt_artificial_status_content = (TextView) findViewById(R.id.txt_artificial_status_content);

        img_artificial_status = (ImageView) findViewById(R.id.img_artificial_status);
        btn_artificial_next = (Button) findViewById(R.id.btn_artificial_next);
        btn_artificial_next.setOnClickListener(this);

        if ("00".equals(status)) {
            txt_artificial_status.setText("正在审核中...");
            txt_artificial_status_content.setText("您的信息已经提交成功，请耐心等待");
            btn_artificial_next.setText("返回");
            img_artificial_status.setImageResource(R.drawable.img_authen_ing);
        } else if ("01".equals(status)) {
            // Only success and failure recolour the title; the under-review state keeps the colour
            // from the layout.
            txt_artificial_status.setTextColor(getResources().getColor(R.color.app_blue));
            txt_artificial_status.setText("实名认证成功");
            txt_artificial_status_content.setText("恭喜您，可以使用更多便民功能");
            btn_artificial_next.setText("返回");
            img_artificial_status.setImageResource(R.drawable.img_authen_success);
        } else if ("02".equals(status)) {
            txt_artificial_status.setTextColor(getResources().getColor(R.color.app_red));
            txt_artificial_status.setText("人工审核失败");
            // On rejection the message comes from the "applySuggeuest" extra rather than a fixed
            // text.
            txt_artificial_status_content.setText(getIntent().getExtras().getString("applySuggeuest"));
            btn_artificial_next.setText("去申诉");
            img_artificial_status.setImageResource(R.drawable.img_authen_fail);
        }
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        if (v.getId() == R.id.btn_artificial_next) {
            if ("00".equals(status)) {
                finish();
            } else if ("01".equals(status)) {
                finish();
            } else if ("02".equals(status)) {
                // ArtificialAuthenActivity reads this "type" value in initView and forwards it to
                // ArtificialAuthenImageActivity; finish() then drops this page, so Back from the
                // form does not return to it.
                bundle.putString("type", "1");
                startActivity(ArtificialAuthenActivity.class,bundle);
                finish();
            }
        }
    }
}
