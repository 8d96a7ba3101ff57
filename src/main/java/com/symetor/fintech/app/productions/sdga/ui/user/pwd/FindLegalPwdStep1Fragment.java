package com.symetor.fintech.app.productions.sdga.ui.user.pwd;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.symetor.fintech.app.productions.sdga.widget.CheckIdCard;

/**
 * Legal-person password recovery, first step: the company number (the account's login number), the legal
 * person's name and identity card number; "next" hands them to the SMS-code step.
 */
public class FindLegalPwdStep1Fragment extends BaseFindPwdFragment {

    private EditText etCorpNo;
    private EditText etName;
    private EditText etCertNo;
    private Button btnNext;
    private FindPwdTransData transData;

    @Override
    protected int getLayout() {
        // 0 because onCreateView builds the view itself and never inflates a layout.
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The step is three fields and a button, so its view is made here rather than from a layout.
        LinearLayout content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        etCorpNo = field(content, "请输入统一社会信用代码");
        etName = field(content, "请输入法定代表人姓名");
        etCertNo = field(content, "请输入法定代表人身份证号");
        btnNext = new Button(inflater.getContext());
        btnNext.setText("下一步");
        content.addView(btnNext, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The fields and the button exist before initView and init, which both use them.
        mRootView = content;
        initView(mRootView);
        init();
        return mRootView;
    }

    private EditText field(LinearLayout content, String hint) {
        EditText editText = new EditText(content.getContext());
        editText.setHint(hint);
        editText.setSingleLine(true);
        content.addView(editText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return editText;
    }

    @Override
    protected void initView(View view) {
        btnNext.setOnClickListener(this);
    }

    @Override
    protected void init() {
        // Each init starts fresh data. from = "legal" tells the next step this is the legal-person
        // flow.
        transData = new FindPwdTransData();
        transData.from = "legal";
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any field's change rereads all three, trimmed, so transData always holds the
                // current values.
                transData.corpNo = etCorpNo.getText().toString().trim();
                transData.name = etName.getText().toString().trim();
                transData.certNo = etCertNo.getText().toString().trim();
                btnNext.setEnabled(isParamsComplete(transData.corpNo, transData.name, transData.certNo));
            }
        };
        etCorpNo.addTextChangedListener(watcher);
        etName.addTextChangedListener(watcher);
        etCertNo.addTextChangedListener(watcher);
        // The watcher runs only on edits, so the button starts disabled until the fields have been
        // filled in.
        btnNext.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first.
        super.onClick(v);
        if (v == btnNext) {
            // The ID number is checked only on click. A failure shows a toast and keeps the user
            // on this step.
            if (!CheckIdCard.check(transData.certNo)) {
                showToast("请核对身份证号是否正确");
                return;
            }
            // With no listener set, a valid click does nothing.
            if (mListener != null) {
                mListener.next(transData);
            }
        }
    }
}
