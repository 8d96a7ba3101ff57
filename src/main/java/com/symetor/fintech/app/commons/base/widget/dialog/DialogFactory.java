/*
 * Static helpers that build the project's dialogs without showing them, each returned as a
 * BaseDialog. Every method makes a fresh instance from the matching constructor, so the caller
 * keeps the reference, calls show and later dismisses it. Overloads differ only in which of title,
 * message, button labels and request code are passed. Anything not passed is left to that dialog's
 * own constructor.
 */
package com.symetor.fintech.app.commons.base.widget.dialog;

import android.content.Context;

import com.symetor.fintech.app.productions.sdga.widget.YesDialog;
import com.symetor.fintech.app.productions.sdga.widget.YesOrNoDialog;

import java.util.List;

/**
 * 描述：对话框建造者
 */
public class DialogFactory {

    /**
     * Loading dialog with no callback; the caller dismisses it when the work ends.
     */
    public static BaseDialog getLoadingDialog(Context context) {
        return new LoadingDialog(context);

    }

    // Yes Dialog
    public static BaseDialog getYesDialog(Context context, String message, YesDialog.OnYesClickListener listener) {
        // One-button dialogs. Further overloads add a title, a button label and a request code
        // that is handed back through the listener.
        return new YesDialog(context, message, listener);
    }

    public static BaseDialog getYesDialog(Context context, String message, int requestCode, YesDialog.OnYesClickListener listener) {
        return new YesDialog(context, message, requestCode, listener);
    }

    public static BaseDialog getYesDialog(Context context, String title, String message, YesDialog.OnYesClickListener listener) {
        return new YesDialog(context, title, message, listener);
    }

    public static BaseDialog getYesDialog(Context context, String title, String message, int requestCode, YesDialog.OnYesClickListener listener) {
        return new YesDialog(context, title, message, requestCode, listener);
    }

    public static BaseDialog getYesDialog(Context context, String title, String message, String yes, YesDialog.OnYesClickListener listener) {
        return new YesDialog(context, title, message, yes, listener);
    }

    public static BaseDialog getYesDialog(Context context, String title, String message, String yes, int requestCode, YesDialog.OnYesClickListener listener) {
        return new YesDialog(context, title, message, yes, requestCode, listener);
    }

    // YesOrNo Dialog
    public static BaseDialog getYesOrNoDialog(Context context, String message, YesOrNoDialog.OnYesOrNoClickListener listener) {
        // Two-button dialogs, where the yes and no strings replace the default button labels.
        return new YesOrNoDialog(context, message, listener);
    }

    public static BaseDialog getYesOrNoDialog(Context context, String message, int requestCode, YesOrNoDialog.OnYesOrNoClickListener listener) {
        return new YesOrNoDialog(context, message, requestCode, listener);
    }

    public static BaseDialog getYesOrNoDialog(Context context, String title, String message, YesOrNoDialog.OnYesOrNoClickListener listener) {
        return new YesOrNoDialog(context, title, message, listener);
    }

    public static BaseDialog getYesOrNoDialog(Context context, String title, String message, int requestCode, YesOrNoDialog.OnYesOrNoClickListener listener) {
        return new YesOrNoDialog(context, title, message, requestCode, listener);
    }

    public static BaseDialog getYesOrNoDialog(Context context, String title, String message, String yes, String no, YesOrNoDialog.OnYesOrNoClickListener listener) {
        return new YesOrNoDialog(context, title, message, yes, no, listener);
    }

    public static BaseDialog getYesOrNoDialog(Context context, String title, String message, String yes, String no, int requestCode, YesOrNoDialog.OnYesOrNoClickListener listener) {
        return new YesOrNoDialog(context, title, message, yes, no, requestCode, listener);
    }

    // TextEdit Dialog
    public static BaseDialog getTextEditDialog(Context context, String title, String message, TextEditDialog.OnYesOrNoClickListener listener) {
        // Input dialogs. The listener gets the typed text and whether the negative button was
        // pressed.
        return new TextEditDialog(context, title, message, listener);
    }

    public static BaseDialog getTextEditDialog(Context context, String title, String message, int requestCode, TextEditDialog.OnYesOrNoClickListener listener) {
        return new TextEditDialog(context, title, message, requestCode, listener);
    }

    // Items Dialog
    public static BaseDialog getItemsDialog(Context context, List<String> items, int requestCode, ItemsDialog.OnDialogItemClickListener listener) {
        // List dialogs. The listener gets the request code, the tapped position and the tapped
        // string. In the title overload, an empty title is hidden.
        return new ItemsDialog(context, items, requestCode, listener);
    }

    public static BaseDialog getItemsDialog(Context context, String title, List<String> items, int requestCode, ItemsDialog.OnDialogItemClickListener listener) {
        return new ItemsDialog(context, title, items, requestCode, listener);
    }
}
