package cn.galtatix.pickerview.listener;

import android.view.View;

/**
 * Lets the caller set up the picker's layout (its buttons) once it is built.
 */
public interface CustomListener {
    /**
     * TimePickerView calls this in its constructor, before it sets the date.
     */
    void customLayout(View v);
}
