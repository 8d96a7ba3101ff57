/*
 * Shows the outcome of opening the CTID in one centered TextView built in code. The text depends
 * on AppState's finished flag: the completed message when it is set, the succeeded message
 * otherwise. showResult runs on each resume and once more from ResultTask, which onViewCreated
 * posts 1500 ms later.
 */
package cn.galtatix.lib_open.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galtatix.lib_open.ui.base.BaseFragment2;
import android.view.Gravity;
import cn.galtatix.lib_open.ui.controller.AppState;


public class AuthResultFragment extends BaseFragment2 {
    public static AuthResultFragment instance;

    TextView messageText;

    static {
        instance = null;
    }

    public void showResult() {
        if (messageText != null) {
            messageText.setText(AppState.getInstance().finished ? "CTID开通完成" : "CTID开通成功");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        messageText = new TextView(inflater.getContext());
        messageText.setGravity(Gravity.CENTER);
        return messageText;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set only after onCreateView has built messageText, so code reaching the fragment through
        // instance finds the text view already there.
        instance = this;
        view.postDelayed(new ResultTask(this), 1500L);
    }

    @Override
    public void onResume() {
        super.onResume();
        showResult();
    }
}
