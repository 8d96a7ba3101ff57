/*
 * Shows a notice page for a feature not yet available, with a close button that finishes the
 * activity. The message comes from the parameter lateropen_text_config, a JSON object, and the key
 * read from it depends on the type extra passed to start.
 */
package com.symetor.framework.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.symetor.cloudauthentication.R;
import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.common.param.CommonParam;
import com.symetor.framework.app.CcbActivity;

import org.json.JSONObject;

/**
 * 功能暂未开通的提示页面
 */
public class CcbNotOpenedActivity extends CcbActivity {
    private static final String TYPE = "type";
    private final int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ccb_not_opened);
        initView();

        Intent intent = getIntent();
        // The type defaults to 1 when there is no intent or no extra, and only 2 selects the
        // reserve text.
        int type = 1;
        if (intent != null) {
            type = intent.getIntExtra(TYPE, 1);
        }

        updateText(type);
    }

    private void initView() {
        View iv_delete = findViewById(R.id.iv_notopened_delete);
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void updateText(int type) {
        try {
            // An absent or empty parameter leaves the layout's default hint text unchanged.
            String txt = CommonParam.getParamValue("lateropen_text_config");
            if (!TextUtils.isEmpty(txt)) {
                JSONObject jo = new JSONObject(txt);
                if (type == 2) {
                    txt = jo.optString("lateropen_reserve");
                } else {
                    txt = jo.optString("lateropen_text");
                }
                // optString returns an empty string for a missing key, so the default hint text
                // stays in that case too.
                if (!TextUtils.isEmpty(txt)) {
                    TextView textView = (TextView) findViewById(R.id.hintText);
                    textView.setText(txt);
                }
            }
        } catch (Exception e) {
            // Malformed JSON or any other failure is only logged, and the page keeps its default
            // text.
            MbsLogManager.logE("" + e.toString());
        }

    }

    /**
     * Starts without the type extra, which onCreate treats as type 1.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CcbNotOpenedActivity.class);
        context.startActivity(intent);
    }

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, CcbNotOpenedActivity.class);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }
}
