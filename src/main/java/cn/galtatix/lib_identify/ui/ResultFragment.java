package cn.galtatix.lib_identify.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bribedex.BaseFragment2;

/**
 * Shows the outcome of an action. With the action "@AuthCodeImpl" it hands its place to the CTID
 * code entry ({@link InputFragment}); otherwise it shows the failure message ("@FAILED_MSG").
 */
public class ResultFragment extends BaseFragment2 {
    public static final String KEY_ACTION = "@ACTION";
    public static final String KEY_FAILED_MSG = "@FAILED_MSG";
    public static final String ACTION_AUTH_CODE = "@AuthCodeImpl";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView messageView = new TextView(inflater.getContext());
        messageView.setGravity(Gravity.CENTER);
        Bundle args = getArguments();
        String message = args == null ? null : args.getString(KEY_FAILED_MSG);
        messageView.setText(TextUtils.isEmpty(message) ? "" : message);
        return messageView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // Only the auth-code action swaps in the code entry. The new fragment gets the same
        // arguments, so the message stays available. Without a fragment manager the message view
        // just stays.
        if (args != null && ACTION_AUTH_CODE.equals(args.getString(KEY_ACTION)) && getFragmentManager() != null) {
            InputFragment inputFragment = new InputFragment();
            inputFragment.setArguments(args);
            // Takes this fragment's own container. Allowing state loss lets the swap go through
            // even after state is saved.
            getFragmentManager().beginTransaction().replace(getId(), inputFragment).commitAllowingStateLoss();
        }
    }
}
