/*
 * Collects a six-digit password through six text boxes fed by a shuffled on-screen number
 * keyboard, and posts it on the default EventBus once the last box is filled. Each key press
 * arrives in onNumberKey. A digit fills the first empty box and the backspace code clears the last
 * filled one, so the boxes fill and empty in order.
 */
package com.symetor.fintech.app.productions.sdga.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import com.symetor.fintech.app.commons.ga.http.bean.request.PaymentBean;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;
import com.symetor.fintech.app.productions.sdga.widget.xnumberkeyboard.OnNumberKeyboardListener;
import com.symetor.fintech.app.productions.sdga.widget.xnumberkeyboard.XNumberKeyboardView;

import org.greenrobot.eventbus.EventBus;

/**
 * 密码控件
 */
public class PaymentPasswordActivity extends YnBaseActivity implements View.OnClickListener, OnNumberKeyboardListener {
    /**
     * The six digit boxes, filled in order from editText to editText5; a box counts as empty when
     * its trimmed text is empty.
     */
    TextView editText, editText1, editText2, editText3, editText4, editText5;
    XNumberKeyboardView keyboardView;

    @Override
    protected int getLayout() {
        return R.layout.activity_payment_password;
    }

    @Override
    protected void initView() {
        editText = findViewById(R.id.editText0);
        editText1 = findViewById(R.id.editText1);
        editText2 = findViewById(R.id.editText2);
        editText3 = findViewById(R.id.editText3);
        editText4 = findViewById(R.id.editText4);
        editText5 = findViewById(R.id.editText5);
        keyboardView = findViewById(R.id.view_keyboard);
        keyboardView.setOnNumberKeyboardListener(this);
        // 生成随机密码键盘
        keyboardView.shuffleKeyboard();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onNumberKey(int keyCode, String value) {
        // Scans from the sixth box back to the first and clears only the first non-empty box it
        // finds; when every box is empty, nothing happens.
        if (keyCode == -12) {
            // 退格键
            if (!editText5.getText().toString().trim().equals("")) {
                editText5.setText("");
            } else if (!editText4.getText().toString().trim().equals("")) {
                editText4.setText("");
            } else if (!editText3.getText().toString().trim().equals("")) {
                editText3.setText("");
            } else if (!editText2.getText().toString().trim().equals("")) {
                editText2.setText("");
            } else if (!editText1.getText().toString().trim().equals("")) {
                editText1.setText("");
            } else if (!editText.getText().toString().trim().equals("")) {
                editText.setText("");
            }
        } else {
            // Scans from the first box and puts the key's value into the first empty one; when all
            // six are full, the key is ignored.
            if (editText.getText().toString().trim().equals("")) {
                editText.setText(value);
            } else if (editText1.getText().toString().trim().equals("")) {
                editText1.setText(value);
            } else if (editText2.getText().toString().trim().equals("")) {
                editText2.setText(value);
            } else if (editText3.getText().toString().trim().equals("")) {
                editText3.setText(value);
            } else if (editText4.getText().toString().trim().equals("")) {
                editText4.setText(value);
            } else if (editText5.getText().toString().trim().equals("")) {
                editText5.setText(value);
                // The password is built and posted once, as the sixth box is filled; later keys
                // do nothing until a box is cleared.
                String psw = editText.getText().toString().trim() + editText1.getText().toString().trim() + editText2.getText().toString().trim()
                        + editText3.getText().toString().trim() + editText4.getText().toString().trim() + editText5.getText().toString().trim();
                PaymentBean paymentBean = new PaymentBean();
                paymentBean.setPsw(psw);
                // Subscribers to PaymentBean on the default bus receive the joined digits, so keys
                // 1, 2, 3, 4, 5 and 6 give "123456".
                EventBus.getDefault().post(paymentBean);
            }
        }
    }
}
