/*
 * Auth code entry screen whose title asks for the network ID passcode and whose Handler is the
 * shared one held by AppState.
 */
package cn.galtatix.lib_open.ui;

import android.os.Handler;

import cn.galtatix.lib_open.ui.lib_authcode.BaseAuthCodeView;
import cn.galtatix.lib_open.ui.controller.AppState;


public class LegacyAuthCodeFragment extends BaseAuthCodeView {

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public String getTitle() {
        return "输入网证口令";
    }

    @Override
    public Handler getHandler() {
        return AppState.getInstance().handler;
    }
}
