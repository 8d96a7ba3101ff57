/*
 * Opens the start date picker when the start date field is clicked, passing the clicked view to
 * show.
 */
package cn.galtatix.lib_open.ui;

import android.view.View;


class DateFieldClickListener implements View.OnClickListener {

    final IdInfoFragment owner;


    DateFieldClickListener(IdInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.startPicker.show(v);
    }
}
