package renvevex.ccb.llbt.ccbpaylibrary.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * 提示框：标题、错误信息（有跟踪号时附上跟踪号）和一个确定按钮。
 */
public class CcbPaySdkDialog {

    public interface onYesOnclickListener {
        void onYesClick();
    }

    private final Context context;
    private String title;
    private String message;
    private String yesText;
    private onYesOnclickListener yesListener;
    private AlertDialog dialog;

    public CcbPaySdkDialog(Context context) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String error, String traceId) {
        // Without a trace id the message is the error alone; otherwise the id follows on its own
        // line.
        this.message = TextUtils.isEmpty(traceId) ? error : error + "\n跟踪号:" + traceId;
    }

    public void setYesOnclickListener(String text, onYesOnclickListener listener) {
        this.yesText = text;
        this.yesListener = listener;
    }

    public void show() {
        // A new dialog is built on each show, so setter changes apply at the next show, and
        // dismiss only reaches the latest dialog. It is not cancelable, so back and outside
        // touches leave it open.
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(yesText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // The listener may be null; the button still closes the dialog.
                        if (yesListener != null) {
                            yesListener.onYesClick();
                        }
                    }
                })
                .create();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
