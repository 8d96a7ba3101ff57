/*
 * Inflates a layout once from the application context and finds child views inside it by id.
 */
package cn.galtatix.common.lib.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


/**
 * 通过本类可对View进行构建
 */

public class ViewHolder2 {

    private View view;

    public ViewHolder2(Context context, int id) {
        // With a null root, the layout's own root LayoutParams are not applied to the inflated
        // view.
        view = LayoutInflater.from(context.getApplicationContext()).inflate(id, (ViewGroup) null);
    }

    public <V extends View> V findView(int id) {
        return view.findViewById(id);
    }

    public View getView() {
        return view;
    }
}
