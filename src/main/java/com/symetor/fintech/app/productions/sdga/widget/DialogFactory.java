/*
 * A set of static overloads, each of which builds one dialog and returns it typed as BaseDialog,
 * so callers can hold every kind through one type. Each method only forwards its arguments, in the
 * same order, to the matching constructor. Nothing here shows or caches the dialog, so the caller
 * must still show the result. The overloads fall into loading, tick, yes, yes-or-no, text-edit and
 * items groups.
 */
package com.symetor.fintech.app.productions.sdga.widget;

import android.content.Context;

import com.symetor.fintech.app.commons.base.widget.dialog.BaseDialog;
import com.symetor.fintech.app.commons.base.widget.dialog.ItemsDialog;
import com.symetor.fintech.app.commons.base.widget.dialog.LoadingDialog;
import com.symetor.fintech.app.commons.base.widget.dialog.TextEditDialog;

import java.util.List;

public class DialogFactory {
    public static BaseDialog getLoadingDialog(Context context) {
        // Creates a LoadingDialog from the context alone, with no message or listener.
        return new LoadingDialog(context);
    }

    public static BaseDialog getTickDialog(Context context, String message) {
        return new TickDialog(context, message);
    }

    public static BaseDialog getTickDialog(Context context, String message, TickDialog.OnYesClickListener onYesClickListener) {
        // Same as the two-argument overload, plus a listener typed by TickDialog's own interface.
        return new TickDialog(context, message, onYesClickListener);
    }

    /****************************************** yes *******************************************/
    public static BaseDialog getYesDialog(Context context, String message, YesDialog.OnYesClickListener onYesClickListener) {
        // The yes overloads differ only in which of title, message, button text and request code
        // they supply. The request code is passed to YesDialog unchanged.
        return new YesDialog(context, message, onYesClickListener);
    }

    public static BaseDialog getYesDialog(Context context, String message, int requestCode, YesDialog.OnYesClickListener onYesClickListener) {
        return new YesDialog(context, message, requestCode, onYesClickListener);
    }

    public static BaseDialog getYesDialog(Context context, String title, String message, YesDialog.OnYesClickListener onYesClickListener) {
        return new YesDialog(context, title, message, onYesClickListener);
    }

    public static BaseDialog getYesDialog(Context context, String title, String message, int requestCode, YesDialog.OnYesClickListener onYesClickListener) {
        return new YesDialog(context, title, message, requestCode, onYesClickListener);
    }

    public static BaseDialog getYesDialog(Context context, String title, String message, String yes, YesDialog.OnYesClickListener onYesClickListener) {
        return new YesDialog(context, title, message, yes, onYesClickListener);
    }

    public static BaseDialog getYesDialog(Context context, String title, String message, String yes, int requestCode, YesDialog.OnYesClickListener onYesClickListener) {
        return new YesDialog(context, title, message, yes, requestCode, onYesClickListener);
    }

    /****************************************** yes or no *******************************************/
    public static BaseDialog getYesOrNoDialog(Context context, String message, YesOrNoDialog.OnYesOrNoClickListener onYesOrNoClickListener) {
        // The yes-or-no overloads mirror the yes overloads and add an optional custom no label.
        // All of them take YesOrNoDialog's listener type.
        return new YesOrNoDialog(context, message, onYesOrNoClickListener);
    }

    public static BaseDialog getYesOrNoDialog(Context context, String message, int requestCode, YesOrNoDialog.OnYesOrNoClickListener onYesOrNoClickListener) {
        return new YesOrNoDialog(context, message, requestCode, onYesOrNoClickListener);
    }

    public static BaseDialog getYesOrNoDialog(Context context, String title, String message, YesOrNoDialog.OnYesOrNoClickListener onYesOrNoClickListener) {
        return new YesOrNoDialog(context, title, message, onYesOrNoClickListener);
    }

    public static BaseDialog getYesOrNoDialog(Context context, String title, String message, int requestCode,YesOrNoDialog.OnYesOrNoClickListener onYesOrNoClickListener) {
        return new YesOrNoDialog(context, title, message, requestCode, onYesOrNoClickListener);
    }

    public static BaseDialog getYesOrNoDialog(Context context, String title, String message, String yes, String no, YesOrNoDialog.OnYesOrNoClickListener onYesOrNoClickListener) {
        // Takes the title, message and both button labels before the listener, and the next
        // overload inserts requestCode just before it.
        return new YesOrNoDialog(context, title, message, yes, no, onYesOrNoClickListener);
    }

    public static BaseDialog getYesOrNoDialog(Context context, String title, String message, String yes, String no, int requestCode, YesOrNoDialog.OnYesOrNoClickListener onYesOrNoClickListener) {
        return new YesOrNoDialog(context, title, message, yes, no, requestCode, onYesOrNoClickListener);
    }
    /****************************************** TextEdit dialog *******************************************/

    public static BaseDialog getTextEditDialog(Context context, String title, String message, TextEditDialog.OnYesOrNoClickListener onYesOrNoClickListener) {
        // TextEditDialog has its own OnYesOrNoClickListener, separate from the one in
        // YesOrNoDialog, so the two listener types cannot be swapped.
        return new TextEditDialog(context, title, message, onYesOrNoClickListener);
    }

    public static BaseDialog getTextEditDialog(Context context, String title, String message, int requestCode, TextEditDialog.OnYesOrNoClickListener onYesOrNoClickListener) {
        return new TextEditDialog(context, title, message, requestCode, onYesOrNoClickListener);
    }

    /****************************************** items dialog *******************************************/
    public static BaseDialog getItemsDialog(Context context, List<String> items, int requestCode, ItemsDialog.OnDialogItemClickListener onDialogItemClickListener) {
        // This overload has no title, and the next one adds a title before the items list. The
        // request code goes to ItemsDialog unchanged.
        return new ItemsDialog(context, items, requestCode, onDialogItemClickListener);
    }

    public static BaseDialog getItemsDialog(Context context, String title, List<String> items, int requestCode, ItemsDialog.OnDialogItemClickListener onDialogItemClickListener) {
        return new ItemsDialog(context, title, items, requestCode, onDialogItemClickListener);
    }
}
