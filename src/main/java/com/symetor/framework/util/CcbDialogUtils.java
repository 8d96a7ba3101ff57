/*
 * Shows error messages as dialogs on the activity returned by the shared context. showError picks
 * the consult-code dialog form from the kind of TransactionException. showErrorFinish does the
 * same for three kinds and otherwise shows a dialog whose button finishes the current activity,
 * and dismiss hides the shared loading dialog.
 */
package com.symetor.framework.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import com.symetor.framework.transaction.TransactionException;
import com.symetor.framework.ui.widget.CcbDialog;
import com.symetor.framework.ui.widget.CcbDialog.OnClickListenerDelegate;
import com.symetor.framework.ui.widget.CcbDialogUtil;
import com.symetor.framework.ui.widget.CcbLoadingDialog;

public class CcbDialogUtils {

    public static ProgressDialog progressDialog;

    /** 显示错误信息对话框，取数据库错误提示信息 */
    public static void showError(Exception ex){
        // For CCB_ERROR_CODE, EXCEPTION_NAME and HTTP_STATUS_CODE the exception itself goes to the
        // dialog with its message and code; any other kind passes only message and code, and a
        // non-transaction exception passes no code.
        if(ex instanceof TransactionException){
            switch (CcbWhatExceptionUtil.whatKindOfTheException((TransactionException)ex)) {
                case CCB_ERROR_CODE:
                case EXCEPTION_NAME:
                case HTTP_STATUS_CODE:
                    CcbDialogUtil.showConsultCodeDialog(
                            CcbContextUtils.getCcbContext().getCurrentActivity(), "",
                            ex.getMessage(),((TransactionException)ex).getCode(), ((TransactionException)ex));
                    break;
                default:
                    CcbDialogUtil.showConsultCodeDialog(CcbContextUtils
                            .getCcbContext().getCurrentActivity(), "", ex.getMessage(),((TransactionException)ex).getCode());
                    break;
            }
        }else{
            CcbDialogUtil.showConsultCodeDialog(CcbContextUtils.getCcbContext().getCurrentActivity(), "", ex.getMessage(),null);
        }
    }

    /** 显示错误信息对话框*/
    public static void showError(String ex){
        // The string is shown as the message with an empty title and no code.
        CcbDialogUtil.showConsultCodeDialog(CcbContextUtils.getCcbContext()
                .getCurrentActivity(), "", ex,null);
    }

    /** 显示错误信息对话框，finish当前页面*/
    public static void showErrorFinish(String ex){
        // The current activity is looked up when the button is tapped, not when the dialog is
        // built, so the activity that is current at that moment is finished.
        OnClickListenerDelegate cancelListenner = new OnClickListenerDelegate() {

            @Override
            public void clickDelegate(Dialog dig) {
                dig.dismiss();
                CcbContextUtils.getCcbContext().getCurrentActivity()
                        .finish();
            }
        };
        CcbDialog.showDialog(
                CcbContextUtils.getCcbContext().getCurrentActivity(),
                "", ex, "确定", cancelListenner, null, null);
    }

    /**
     * 显示错误信息对话框，取数据库错误提示信息，finish当前页面
     * **/
    public static void showErrorFinish(Exception e){
        if(e instanceof TransactionException){
            // These three kinds get the consult-code dialog and return early, so the activity is
            // not finished on this path.
            switch (CcbWhatExceptionUtil.whatKindOfTheException((TransactionException)e)) {
                case CCB_ERROR_CODE:
                case EXCEPTION_NAME:
                case HTTP_STATUS_CODE:
                    CcbDialogUtil.showConsultCodeDialog(
                            CcbContextUtils.getCcbContext().getCurrentActivity(),
                            "", e.getMessage(),
                            ((TransactionException)e).getCode() , ((TransactionException)e));
                    return;
                default:
                    break;
            }
        }
        OnClickListenerDelegate cancelListenner = new OnClickListenerDelegate() {

           @Override
           public void clickDelegate(Dialog dig) {
               dig.dismiss();
               CcbContextUtils.getCcbContext().getCurrentActivity()
                       .finish();
           }
       };

       // Other exceptions show their message, with the code only for a TransactionException, and
       // "确定" dismisses the dialog and finishes the current activity.
       CcbDialog.showDialog(CcbContextUtils.getCcbContext().getCurrentActivity(), "", e.getMessage(),e instanceof TransactionException ? ((TransactionException)e).getCode():"", "确定", cancelListenner, null,null);
    }

    public static void showProgress(Context context) {
    }

    //隐藏loading对话框
    public static void dismiss() {
        CcbLoadingDialog.getInstance().dismissLoadingDialog();
    }

}
