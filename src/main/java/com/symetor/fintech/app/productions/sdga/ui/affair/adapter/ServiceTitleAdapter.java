/*
 * Renders the left-hand column of title strings and highlights the row at currentIndex;
 * setCurrentIndex moves the highlight and rebinds every row.
 */
package com.symetor.fintech.app.productions.sdga.ui.affair.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symetor.fintech.app.productions.sdga.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ServiceTitleAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Index of the highlighted row, 0 at the start; lastIndex keeps the previous value on each
     * change.
     */
    int currentIndex = 0;
    private int lastIndex;
    Context context;
    public ServiceTitleAdapter(Context context,List<String> data) {
        super(R.layout.services_left_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The selected row shows the indicator, 14sp text and the service background; other rows
        // hide the indicator while keeping its space (INVISIBLE) and use 12sp text on white.
        if (currentIndex == helper.getPosition()) {
            helper.getView(R.id.iv).setVisibility(View.VISIBLE);
            TextView v = helper.getView(R.id.tv_title);
            v.setTextSize(TypedValue.COMPLEX_UNIT_SP,14.0f);
            v.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            helper.getView(R.id.ll_item).setBackgroundColor(context.getResources().getColor(R.color.service_bg));
        } else {
            TextView v = helper.getView(R.id.tv_title);
            v.setTextSize(TypedValue.COMPLEX_UNIT_SP,12.0f);
            v.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            helper.getView(R.id.iv).setVisibility(View.INVISIBLE);
            helper.getView(R.id.ll_item).setBackgroundColor(context.getResources().getColor(R.color.white));
        }


        View v = helper.getView(R.id.ll_item);
        // Titles longer than five characters get a taller 78dp row and the rest get 50dp; a
        // six-character title, for example, gets 78dp.
        if(item.length()>5){
            v.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,dip2px(78)));
        }else{
            v.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,dip2px(50)));
        }
        helper.setText(R.id.tv_title, item);
    }

    public int dip2px(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating so the result rounds: at density 3.0, 50dp gives 150.5, which
        // is stored as 150.
        return (int) (dpValue * scale + 0.5f);
    }

    public void setCurrentIndex(int index) {
        this.lastIndex = this.currentIndex;
        this.currentIndex = index;
        // A full refresh is needed because both the old and the new selected rows change their
        // look.
        notifyDataSetChanged();
    }
}
