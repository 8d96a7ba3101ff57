/*
 * Shows a modal prompt with an exit action and a restart action, and passes each tap to one
 * optional listener set through setOnExitClickListener. onCreateView removes the title, blocks
 * closing by outside touch or the back key, and wires both buttons, so the dialog closes only
 * through one of the two taps. Either tap first calls the listener, if one is set, and then
 * dismisses.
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
public class FaceExitDialog extends DialogFragment implements DialogInterface.OnKeyListener {
    private View mDialog;
    private TextView tvExit;
    private TextView tvReStart;

    /**
     * Null until setOnExitClickListener is called. It must be set before a tap for the tap to be
     * reported, and while it is null both buttons still dismiss the dialog.
     */
    private onFaceExitListener mOnFaceExitListener;

    private void initEvent() {
        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnFaceExitListener != null) {
                    mOnFaceExitListener.exit();
                }
                dismiss();
            }
        });

        tvReStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnFaceExitListener != null) {
                    mOnFaceExitListener.restart();
                }
                dismiss();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be requested here, before the inflated view becomes the
        // dialog's content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(this);
        mDialog = inflater.inflate(R.layout.essc_dialog_face_exit, container);
        tvExit = mDialog.findViewById(R.id.tv_fed_out);
        tvReStart = mDialog.findViewById(R.id.tv_fed_reset);
        initEvent();
        return mDialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes the back key so it cannot close the dialog. Every other key
        // returns false and gets default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

    public void setOnExitClickListener(onFaceExitListener onFaceExitListener) {
        this.mOnFaceExitListener = onFaceExitListener;
    }
    public interface onFaceExitListener{
        void exit();
        void restart();
    }
}
