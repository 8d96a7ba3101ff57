package hc.mhis.paic.com.essclibrary.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Guide shown before the face check; closing it starts the check.
 */
public class TipDialog extends DialogFragment {

    private OnCloseClickListener onCloseClickListener;

    public void setOnCloseClickListener(OnCloseClickListener listener) {
        this.onCloseClickListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog() is null when the fragment is shown as a plain view; the title feature must
        // be requested before content is set.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().setCanceledOnTouchOutside(false);
        }
        // Back presses and outside touches are ignored, so the button below is the only close path
        // offered here.
        setCancelable(false);
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        // 16dp in pixels: density 3.0 gives 48.
        int pad = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        TextView tip = new TextView(inflater.getContext());
        tip.setText("请正对手机，保持光线充足，按提示完成动作");
        layout.addView(tip);
        Button close = new Button(inflater.getContext());
        close.setText("我知道了");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first, then the listener starts the check; with no listener the dialog
                // just closes.
                dismiss();
                if (onCloseClickListener != null) {
                    onCloseClickListener.onCloseClick();
                }
            }
        });
        layout.addView(close);
        return layout;
    }

    public interface OnCloseClickListener {
        void onCloseClick();
    }
}
