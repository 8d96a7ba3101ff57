package cn.galtatix.common.lib.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tfd.sdk.NativeRegistry;

/**
 * 通过本类可对View进行构建
 */

public class ViewHolder2 {

    private View view;

    /**
     * Inflates with the application context and no parent, so layout parameters from a parent do
     * not apply.
     */
    public ViewHolder2(Context context, int id) {
        view = LayoutInflater.from(context.getApplicationContext()).inflate(id, (ViewGroup) null);
    }

    public native  <V extends View> V a(int id);

    public native View a();
    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        NativeRegistry.interfaceV(22);
    }
}
