/*
 * Builds the end date picker's bar of cancel, long-term and confirm buttons. It is like the start
 * picker's bar, but has a long-term button in place of reset. Each button's listener is given this
 * instance to reach the fragment's endPicker. The bar goes in at index 0 of v, which must be a
 * ViewGroup.
 */
package cn.galtatix.lib_open.ui;

import android.view.View;

import cn.galtatix.pickerview.listener.CustomListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;


class ExtraLayoutListener implements CustomListener {

    final IdInfoFragment owner;


    ExtraLayoutListener(IdInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void customLayout(View v) {
        LinearLayout bar = new LinearLayout(v.getContext());
        bar.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(v.getContext());
        cancel.setText("取消");
        cancel.setOnClickListener(new ExtraCancelClickListener(this));
        bar.addView(cancel);
        Button longTerm = new Button(v.getContext());
        longTerm.setText("长期");
        longTerm.setOnClickListener(new LongTermClickListener(this));
        bar.addView(longTerm);
        Button ok = new Button(v.getContext());
        ok.setText("确定");
        ok.setOnClickListener(new ExtraOkClickListener(this));
        bar.addView(ok);
        ((ViewGroup) v).addView(bar, 0);
    }
}
