/*
 * Feedback dialog whose three reason buttons append fixed phrases to an editable field, and whose
 * confirm button hands the trimmed text to OnSureListener. Views are bound in onCreate, which runs
 * when the dialog is first shown, so findView must come before initClickListener there. The
 * listener can be set at any time, because it is read only when confirm is tapped.
 */
package com.symetor.fintech.app.commons.chat.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.symetor.fintech.app.commons.base.widget.toast.ToastUtils;
import com.symetor.fintech.app.commons.chat.R;

/**
 * @Description 满意度评价Dialog
 */
public class SatisfyDialog extends Dialog {

    private Context mContext;
    private TextView reasonOne;
    private TextView reasonTwo;
    private TextView reasonThree;
    private EditText content;
    private TextView back;
    private TextView sure;

    /**
     * Scratch value shared by the three reason handlers; each one rereads the field, so it carries
     * no state between taps.
     */
    private String text;

    private OnSureListener mListener;

    public SatisfyDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_chat_satisfy);
        findView();
        initClickListener();
    }

    private void initClickListener() {

        reasonOne.setOnClickListener(v -> {
            // Phrases are appended with no separator: tapping reason one and then reason two on an
            // empty field gives both phrases joined together, while a repeated tap only shows a
            // toast.
            text = content.getText().toString().trim();
            if (text.contains("答非所问")) {
                ToastUtils.show(mContext, "已选择\"答非所问\"", Toast.LENGTH_SHORT);
            } else {
                text = text + "答非所问";
                content.setText(text);
            }
        });

        reasonTwo.setOnClickListener(v -> {
            text = content.getText().toString().trim();
            if (text.contains("内容看不懂")) {
                ToastUtils.show(mContext, "已选择\"内容看不懂\"", Toast.LENGTH_SHORT);
            } else {
                text = text + "内容看不懂";
                content.setText(text);
            }
        });

        reasonThree.setOnClickListener(v -> {
            text = content.getText().toString().trim();
            if (text.contains("答案方法不可行")) {
                ToastUtils.show(mContext, "已选择\"答案方法不可行\"", Toast.LENGTH_SHORT);
            } else {
                text = text + "答案方法不可行";
                content.setText(text);
            }
        });

        // Back closes the dialog without calling the listener, so the entered text is dropped.
        back.setOnClickListener(v -> {
            dismiss();
        });

        sure.setOnClickListener(v -> {
            // The dialog is dismissed before the callback, but the EditText still holds its text,
            // so the value passed is what was typed.
            dismiss();
            if (mListener != null) {
                mListener.sure(content.getText().toString().trim());
            }
        });
    }

    private void findView() {
        reasonOne = (TextView) findViewById(R.id.tv_reason_one);
        reasonTwo = (TextView) findViewById(R.id.tv_reason_two);
        reasonThree = (TextView) findViewById(R.id.tv_reason_three);
        content = (EditText) findViewById(R.id.et_content);
        back = (TextView) findViewById(R.id.tv_back);
        sure = (TextView) findViewById(R.id.tv_sure);
    }

    /**
     * 确定点击事件监听回调
     */
    public interface OnSureListener {
        void sure(String content);
    }

    /**
     * 设置确定的监听
     *
     * @param listener l
     */
    public void setOnSureListener(OnSureListener listener) {
        mListener = listener;
    }
}
