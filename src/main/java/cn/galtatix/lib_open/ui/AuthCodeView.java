package cn.galtatix.lib_open.ui;

import android.os.Handler;

import cn.galtatix.lib_open.ui.lib_authcode.BaseAuthCodeView;
import cn.galtatix.lib_open.ui.controller.AppState;


/**
 * Auth code view for setting the CTID code; the code goes to the flow's handler.
 */
public class AuthCodeView extends BaseAuthCodeView {


    @Override
    public Handler getHandler() {
        return AppState.getInstance().handler;
    }

    @Override
    public String getTitle() {
        return "设置网证口令";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
