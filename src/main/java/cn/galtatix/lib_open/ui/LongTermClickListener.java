/*
 * Handles the long-term choice in the end-date picker: ticks the long-term box, puts the LONG_TERM
 * text in the end-date view when that view is a TextView, and dismisses the picker.
 */
package cn.galtatix.lib_open.ui;

import android.view.View;
import android.widget.TextView;


class LongTermClickListener implements View.OnClickListener {
    final ExtraLayoutListener owner;


    LongTermClickListener(ExtraLayoutListener extraLayoutListener) {
        this.owner = extraLayoutListener;
    }

    @Override
    public void onClick(View view) {
        // an id card valid for life has no end date
        owner.owner.longTermEndBox.setChecked(true);
        if (owner.owner.endDateLayout instanceof TextView) {
            ((TextView) owner.owner.endDateLayout).setText(owner.owner.LONG_TERM);
        }
        owner.owner.endPicker.dismiss();
    }
}
