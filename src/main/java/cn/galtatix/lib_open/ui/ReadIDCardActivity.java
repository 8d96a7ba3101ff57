package cn.galtatix.lib_open.ui;

import android.os.Bundle;

import cn.galtatix.lib_open.ui.activity.ActivityResultView;
import cn.galtatix.lib_open.ui.activity.BaseActivity2;
import cn.galtatix.lib_open.nfc.ReaderBridge;
import cn.galtatix.lib_open.ui.controller.AppState;


/**
 * Read screen for the NFC ID card; its controller is a ReaderBridge.
 */
public class ReadIDCardActivity extends BaseActivity2 {


    @Override
    public ActivityResultView createController() {
        return new ReaderBridge();
    }

    @Override
    public void finish() {
        // a card read that went through leads on to the SMS check
        if (AppState.getInstance().data.isSuccessful()) {
            ShowActivity.startBaseFragment(this, VerifyCodeFragment.class);
        }
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("读取身份证");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
