/*
 * Loads one notification by the "noticeId" extra through a presenter and fills the screen in the
 * success callback. It renders the JSON field zwzs.content as HTML. Each entry of "slist" becomes
 * a new text row below it, whose file name is blue, underlined and opens the entry's path. A
 * failed query or malformed JSON is only logged.
 */
package com.symetor.fintech.app.commons.ga.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.presenter.GovernmentAssistantInnerNotificationDetailQueryPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IGovernmentAssistantInnerNotificationDetailQueryView;
import com.symetor.fintech.app.commons.ga.ui.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyNotificationDetailsActivity extends BaseActivity implements
IGovernmentAssistantInnerNotificationDetailQueryView {
    private GovernmentAssistantInnerNotificationDetailQueryPresenter governmentAssistantInnerNotificationDetailQueryPresenter;

    LinearLayout linearLayout;
    TextView tv;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_notification_details;
    }

    @Override
    protected void initView() {
        governmentAssistantInnerNotificationDetailQueryPresenter = new
                GovernmentAssistantInnerNotificationDetailQueryPresenter(this);
        setTitle(getString(R.string.message_details));
        String noticeId = getIntent().getStringExtra("noticeId");
        linearLayout = findViewById(R.id.layout_noti_details);
        tv = findViewById(R.id.noti_details);
        // Sent last, after tv and linearLayout are looked up, because the success callback writes
        // into both.
        governmentAssistantInnerNotificationDetailQueryPresenter.queryGovernmentAssistantInnerNotificationDetail(noticeId);
    }

    @Override
    public void queryGovernmentAssistantInnerNotificationDetailSuccess(String result) {
        try {
            // A missing key or malformed JSON throws JSONException, which the catch below handles.
            // Anything already set before the throw, such as the content text, stays on screen.
            JSONObject bodyJson = new JSONObject(result);
            LogUtils.e("bodyJson:::" + bodyJson);
            String contentDetails = bodyJson.getJSONObject("zwzs").getString("content");
            tv.setText(Html.fromHtml(contentDetails));
            // "slist" is required: if it is absent, the content is shown but no attachment rows
            // are added.
            JSONArray jsonArray = bodyJson.getJSONArray("slist");
            LogUtils.e("jsonArray:::" + jsonArray);
            for (int i=0; i<jsonArray.length();i++){
                JSONObject jo= jsonArray.getJSONObject(i);
                // Both keys must exist in every entry; a missing one aborts the loop, and rows
                // added for earlier entries remain.
                String file_name = jo.getString("file_name");
                String path = jo.getString("path");
                TextView textView=new TextView(this);
                textView.setPadding(20, 10, 10, 10);
                // Example: for i = 0 and file_name "a.pdf" the text is "附件1：a.pdf", 9 characters
                // long, so start is 4 and all three spans cover indices 4 to 9.
                SpannableString smp = new SpannableString("附件"+(i+1)+"："+file_name);
                // the file name sits at the end, after the numbered prefix
                int start = smp.length() - file_name.length();
                // Each span captures its own entry's path, so a tap opens that row's attachment
                // through an ACTION_VIEW intent chosen by the system.
                ClickableSpan clickableSpan=new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Uri uri = Uri.parse(path);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                };
                /**
                 * SpannableString.setSpan (点击事件，开始的位置，结束事件，Flag)
                 */
                smp.setSpan(clickableSpan, start, start+file_name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                smp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textBlue)),start,start+file_name.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                smp.setSpan(new UnderlineSpan(),start,start+file_name.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                //先设置可以点击
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setText(smp);
                // Rows are appended in slist order after whatever children the layout already
                // holds.
                linearLayout.addView(textView);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.e(e.toString());
        }
    }
    @Override
    public void queryGovernmentAssistantInnerNotificationDetailFailure(String s) {
        // On failure only the message is logged; the text and attachment rows stay as the layout
        // defines them.
        LogUtils.e("eeee::"+s);
    }
}
