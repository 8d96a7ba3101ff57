/*
 * Renders the HTML string from the "content" extra into a text view, and on back returns RESULT_OK
 * with "data_return" set to "true" before closing.
 */
package com.symetor.fintech.app.commons.ga.ui.mine;

import android.content.Intent;
import android.text.Html;
import android.widget.TextView;

import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.ga.ui.R;

public class MyMessageDetailsActivity extends BaseActivity {
    TextView tvContent;
    private CommonToolBar title_bar_message_detail;
    @Override
    protected int getLayout() {
        return R.layout.activity_my_message_details;
    }

    @Override
    protected void initView() {
        title_bar_message_detail = findViewById(R.id.title_bar_message_detail);
        String content = getIntent().getStringExtra("content");
        tvContent = findViewById(R.id.noti_details);
        tvContent.setText(Html.fromHtml(content));

    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("data_return","true");
        // The result only reaches a caller that started this screen with startActivityForResult;
        // finish() closes the screen after the result is set.
        setResult(RESULT_OK,intent);
        finish();
    }
}
