package com.symetor.fintech.app.productions.sdga.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;

/**
 * The identity a scanned network identity (CTID) code stands for, from the scan page's extras "name", "card"
 * (shown masked, its first and last four characters) and "time" (valid until); the button closes it.
 */
public class CtidInfoActivity extends YnBaseActivity {

    @Override
    protected int getLayout() {
        // The page is three lines and a button, so its view is made in initView.
        return 0;
    }

    @Override
    protected void initView() {
        Bundle extras = getIntent().getExtras();
        // When the scan page passes no extras, every value is "", so each line shows its label
        // with nothing after it.
        String name = extras == null ? "" : extras.getString("name", "");
        String card = extras == null ? "" : extras.getString("card", "");
        String time = extras == null ? "" : extras.getString("time", "");

        // 16 dp in pixels, truncated toward zero: at density 2.0 this is 32 px, at 1.5 it is 24
        // px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        content.addView(line("姓名：" + name));
        content.addView(line("证件号码：" + mask(card)));
        content.addView(line("有效期至：" + time));
        Button confirm = new Button(this);
        confirm.setText("确定");
        // The activity is the only click listener, and onClick finishes it whatever view was
        // clicked.
        confirm.setOnClickListener(this);
        content.addView(confirm);
        setContentView(content);
    }

    private TextView line(String text) {
        TextView textView = new TextView(this);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setPadding(0, 0, 0, (int) (12 * getResources().getDisplayMetrics().density));
        textView.setText(text);
        return textView;
    }

    /**
     * Keeps the first and last four characters and stars the middle: "1234567890" becomes
     * "1234**7890". A value of eight characters or fewer comes back unmasked.
     */
    private static String mask(String card) {
        if (TextUtils.isEmpty(card) || card.length() <= 8) {
            // A null card shows as an empty value rather than "null".
            return card == null ? "" : card;
        }
        StringBuilder masked = new StringBuilder(card.substring(0, 4));
        for (int i = 4; i < card.length() - 4; i++) {
            masked.append('*');
        }
        return masked.append(card.substring(card.length() - 4)).toString();
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
