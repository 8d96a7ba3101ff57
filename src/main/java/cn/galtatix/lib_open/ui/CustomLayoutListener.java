/*
 * Builds the button bar of the start date picker: cancel, reset and confirm. Each button's
 * listener is given this listener, so it can reach the fragment's startPicker. The bar is inserted
 * at index 0, above the picker's existing children, and v must be a ViewGroup or the cast throws.
 */
package cn.galtatix.lib_open.ui;

import android.view.View;

import cn.galtatix.pickerview.listener.CustomListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;


class CustomLayoutListener implements CustomListener {

    final IdInfoFragment owner;


    CustomLayoutListener(IdInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void customLayout(View v) {
        LinearLayout bar = new LinearLayout(v.getContext());
        bar.setOrientation(LinearLayout.HORIZONTAL);
        Button close = new Button(v.getContext());
        close.setText("取消");
        close.setOnClickListener(new CloseClickListener(this));
        bar.addView(close);
        Button reset = new Button(v.getContext());
        reset.setText("重置");
        reset.setOnClickListener(new ResetClickListener(this));
        bar.addView(reset);
        Button submit = new Button(v.getContext());
        submit.setText("确定");
        submit.setOnClickListener(new SubmitClickListener(this));
        bar.addView(submit);
        ((ViewGroup) v).addView(bar, 0);
    }
}
