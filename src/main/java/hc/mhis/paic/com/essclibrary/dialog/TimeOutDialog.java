/*
 * Modal prompt with an exit action and a retry action, whose tip text is chosen by the integer tag
 * passed to the constructor. Outside touches and the back key are blocked. Each button has its own
 * listener interface and setter, and a tap calls that listener and then dismisses the dialog.
 */
package hc.mhis.paic.com.essclibrary.dialog;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import hc.mhis.paic.com.essclibrary.R;

@SuppressLint("ValidFragment")
public class TimeOutDialog extends DialogFragment implements DialogInterface.OnKeyListener {
    private View mDialog;
    private TextView tvExit;
    private TextView tvReStart;
    private onExitClickListener onExitClickListener;
    private onReDetectClickListener onReDetectListener;
    /**
     * Chooses the tip text: 1 and 0 each set their own fixed message, and any other value keeps
     * the text from the layout.
     */
    private int tag;

    /**
     * This is the only constructor, so the tag must be known when the dialog is built.
     */
    public TimeOutDialog(int tag) {
        this.tag = tag;
    }

    private void initEvent() {
        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setOnExitClickListener(onExitClickListener);
                // dismiss runs only inside this check. With no exit listener set, the tap has no
                // visible effect and the dialog stays open, because the back key and outside
                // touches cannot close it either.
                if (onExitClickListener != null) {
                    onExitClickListener.onExitClick();
                    dismiss();
                }
            }
        });

        tvReStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setOnReDetectClickListener(onReDetectListener);
                // Same rule as the exit button: without a retry listener, the tap leaves the
                // dialog open.
                if (onReDetectListener != null) {
                    onReDetectListener.onReDetectClick();
                    dismiss();
                }


            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(this);
        mDialog = inflater.inflate(R.layout.essc_dialog_time_out, container);
        tvExit = mDialog.findViewById(R.id.tv_exit);
        tvReStart = mDialog.findViewById(R.id.tv_re_start);

        TextView textView = mDialog.findViewById(R.id.tv_tip);

        if (tag == 1) {
            textView.setText("非法攻击");
        } else if (tag == 0) {
            textView.setText("操作超时");
        }
        initEvent();
        return mDialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes the back key so it cannot close the dialog. Other keys return
        // false and get default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

    public void setOnExitClickListener(onExitClickListener onExitClickListener) {
        this.onExitClickListener = onExitClickListener;
    }

    public void setOnReDetectClickListener(onReDetectClickListener onReDetectClickListener) {
        this.onReDetectListener = onReDetectClickListener;
    }

    public interface onExitClickListener {
        void onExitClick();
    }

    public interface onReDetectClickListener {
        void onReDetectClick();
    }
}
