/*
 * Moves transaction callbacks, which may arrive on any thread, onto the UI thread of an Activity,
 * and shows an error dialog for each kind of failure. Each handleInnerXxx entry point finds the
 * Activity through checkContext, stores in instance fields any data its handler needs, and then
 * posts a HandleRunnable tagged with a HandleType. The runnable's run() dismisses the loading
 * dialog where needed and calls the matching overridable handleXxx method. Subclasses must
 * implement onResult, and they may override the handlers or getErrDialogBtnAction to change what
 * the error dialog's button does. Fields such as mException and mResponseCode are written before
 * posting and read later on the UI thread, so one listener instance carries the state of its
 * latest failure.
 */
package com.symetor.framework.transaction;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.app.CcbActivityManager;
import com.symetor.framework.async.AsyncTask;
import com.symetor.framework.async.ResultListener;
import com.symetor.framework.config.CcbGlobal;
import com.symetor.framework.ui.widget.CcbDialog;
import com.symetor.framework.ui.widget.CcbLoadingDialog;
import com.symetor.framework.util.CcbDbTextUtils;
import com.symetor.framework.util.CcbUtils;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONObject;

/**
 * 所有的请求回调都需要使用该类，而不能使用ResultListener
 * <p/>
 * 此类提供的回调方法，都是运行在UI线程当中的。
 *
 * @param <T>
 */
public abstract class RunUiThreadResultListener<T> extends ResultListener<T> {

    /**
     * 响应解析的异常
     */
    protected TransactionException mException;
    /**
     * 上下文
     */
    protected Activity mActivity;
    /**
     * Backend response code stored by handleInnerDefaultException(String). It is never cleared
     * here, so a later call without arguments still reports the last code stored.
     */
    private String mResponseCode;
    /**
     * 平台交易返回参数解析成json对象格式，如为其他请求此字段为null
     */
    protected JSONObject mTopJsonData;
    /**
     * Stored by handleInnerTopSecurity together with mTopJsonData, just before its runnable is
     * posted.
     */
    private boolean isNewSafe;
    /**
     * Market payload stored by handleInnerTopMarket before its runnable is posted.
     */
    private JSONObject marketJson;// 平台营销返回参数



    /**
     * Button action for every error dialog shown through showErrDialog. It first runs
     * finishNotShownAct, then passes the dialog to the subclass action if getErrDialogBtnAction
     * returns one, and otherwise just dismisses it. A custom action therefore has to dismiss the
     * dialog itself.
     */
    private CcbDialog.OnClickListenerDelegate mDefaultDelegate = new CcbDialog.OnClickListenerDelegate() {
        @Override
        public void clickDelegate(Dialog dig) {
            finishNotShownAct();
            if (null != getErrDialogBtnAction()) {
                getErrDialogBtnAction().clickDelegate(dig);
            } else {
                dig.dismiss();
            }

        }
    };

    /**
     * 构造函数
     *
     * @param context
     */
    public RunUiThreadResultListener(Context context) {
        // This may be null when the context is not backed by an Activity; checkContext then falls
        // back to the top Activity when work is dispatched.
        mActivity = CcbUtils.getActFromContext(context);
    }

    /**
     * 构造函数
     *
     * @param context
     */
    public RunUiThreadResultListener(Context context, boolean showDialog) {
        this(context);
    }

    /**
     * Replaces a null mActivity with the current top Activity. Every entry point calls this and
     * stops with a log line if the Activity is still null, because runOnUiThread needs an
     * Activity.
     */
    private void checkContext() {
        if (mActivity == null) {
            MbsLogManager.logE("Current context is null");
            mActivity = CcbActivityManager.getInstance().getTopActivity();
        }
    }

    /*
    * (non-Javadoc)
    * @see com.symetor.framework.async.ResultListener#onExecuted(java.lang.Object, java.lang.Exception)
    */
    @Override
    public void onExecuted(T result, Exception e) {
        checkContext();
        if (mActivity == null) {
            MbsLogManager.logE("checked context is null");
            return;
        }
        // Only a non-null result is posted; a call with a null result and an exception reaches
        // neither onResult nor any error handler from here.
        if ((mActivity instanceof Activity) && null != result) {
            mActivity.runOnUiThread(new HandleRunnable(result, e, HandleType.HANDLE_NORMAL, null));
        }
    }

    /*
     * (non-Javadoc)
	 * @see com.symetor.framework.async.ResultListener#onRefused(com.symetor.framework.transaction.TransactionException)
	 */
    @Override
    public void onRefused(TransactionException e) {
        // Local parameter-check failures are shown only when
        // CcbGlobal.LOCAL_PARAMS_CHECK_SHOW_DIALOG is on; otherwise the refusal is silent.
        if (e instanceof TransactionParamsCheckException) {
            if (!CcbGlobal.LOCAL_PARAMS_CHECK_SHOW_DIALOG) {
                return;
            }
            this.handleInnerTransException(e);
        }
        // Repeat-send refusals reach the user only when the version type is not PRO. Refusals of
        // any other type get no handling here.
        if (e instanceof TransactionRepeatSendException && !CcbGlobal.isCcbVersionTypeEqualsPRO()) {
            this.handleInnerTransException(e);
        }
    }

    /*
     * (non-Javadoc)
     * @see com.symetor.framework.async.ResultListener.ResultListener2#onShutDown(com.symetor.framework.transaction.TransactionRequest, com.symetor.framework.async.AsyncTask)
     */
    @Override
    public void onShutDown(TransactionRequest request, AsyncTask task) {
        // 当应用挂起并且标识当应用挂起来的时候回调connexception接口的时候，回调connexception
        if (callBackConnException) {
            // Runs only when the inherited callBackConnException flag is set. The shutdown error
            // code is looked up from the request's transaction code.
            String errorCode = CcbRequestController.getInstance().getShutDownErrorCode(CcbRequestController.getInstance().getTxCode(request));
            String errMsg;
            // The message is chosen by whether the top Activity reports a mobile or Wi-Fi
            // connection.
            if (!CcbUtils.isMobile(CcbActivityManager.getInstance().getTopActivity()) && !CcbUtils.isWIFI(CcbActivityManager.getInstance().getTopActivity())) {
                errMsg = "服务或网络繁忙，请稍后再试。如有疑问，请拨打400-000-0000咨询客服！";
            } else {
                errMsg = "服务或网络繁忙，请稍后再试。如有疑问，请拨打400-000-0000咨询客服。";
            }
            TransactionException exception = new TransactionException(errorCode, errMsg, new ConnectTimeoutException());
            // The code shown becomes txCode.errorCode; for example, txCode "A100" and error code
            // "E7" give "A100.E7". An empty error code leaves just the txCode, and an empty txCode
            // keeps the error code passed to the constructor.
            String mTxcode = CcbRequestController.getInstance().getTxCode(request);
            if (!TextUtils.isEmpty(mTxcode)) {
                if (!TextUtils.isEmpty(errorCode)) {
                    mTxcode = String.format("%s.%s", mTxcode, errorCode);
                }
                exception.setCode(mTxcode);
            }
            // This is routed as a connection failure, so handleConnException shows this
            // exception's message and code.
            this.handleInnerConnException(exception);
        }
    }

    /**
     * 处理701错误
     *
     * @param mRequest
     */
    public final void handleInner701(TransactionRequest mRequest) {
        checkContext();
        if (mActivity == null) {
            MbsLogManager.logE("checked context is null");
            return;
        }
        // 701 and 702 are posted without dismissing the loading dialog, because run() skips the
        // dismissal for these types.
        mActivity.runOnUiThread(new HandleRunnable(null, null, HandleType.HANDLE_701, mRequest));
    }

    /**
     * 处理702错误
     *
     * @param mRequest
     */
    public final void handleInner702(TransactionRequest mRequest) {
        checkContext();
        if (mActivity == null) {
            MbsLogManager.logE("checked context is null");
            return;
        }
        mActivity.runOnUiThread(new HandleRunnable(null, null, HandleType.HANDLE_702, mRequest));
    }

    /**
     * 处理业务异常的内部方法
     *
     * @param e
     */
    public final void handleInnerTransException(Exception e) {
        checkContext();
        if (mActivity == null) {
            MbsLogManager.logE("checked context is null");
            return;
        }
        mActivity.runOnUiThread(new HandleRunnable(null, e, HandleType.HANDLE_TRANSEXCEPTION, null));
    }

    /**
     * 处理业务异常
     *
     * @param e
     */
    public void handleTransException(Exception e) {

        // Exceptions that are not TransactionException are shown with their raw message and no
        // code.
        if (!(e instanceof TransactionException)) {
            showErrDialog(mActivity, null, e.getMessage());
            return;
        }

        String msg = e.getMessage();

        // 去掉消息开头的错误码
        String errCode = ((TransactionException) e).getCode();
        if (!TextUtils.isEmpty(errCode)) {
            // Removes the leading code and its newline; for example, code "E01" and message
            // "E01\nCard locked" become "Card locked".
            if (msg.startsWith(errCode)) {
                msg = msg.replaceFirst(errCode + "\\n", "");
            }
        }
        showErrDialog(mActivity, errCode, msg);
    }

    /**
     * 处理请求至服务器但未得到响应异常的内部方法
     */
    public final void handleInnerDefaultException() {
        checkContext();
        if (mActivity == null) {
            MbsLogManager.logE("checked context is null");
            return;
        }
        mActivity.runOnUiThread(new HandleRunnable(null, null, HandleType.HANDLE_DEFAULTEXCEPTION, null));
    }

    /**
     * 设置响应码，并处理请求至服务器但未得到响应的异常
     *
     * @param code 响应码
     * @see TransactionException#setCode
     */
    public final void handleInnerDefaultException(String code) {
        checkContext();
        if (mActivity == null) {
            MbsLogManager.logE("checked context is null");
            return;
        }
        // Stored before posting so that handleDefaultException, which runs later on the UI thread,
        // can read it.
        this.mResponseCode = code;
        mActivity.runOnUiThread(new HandleRunnable(null, null, HandleType.HANDLE_DEFAULTEXCEPTION, null));
    }

    /**
     * 处理请求至服务器但未得到响应的异常
     */
    public void handleDefaultException() {
        // Without a stored code, a generic busy message is shown; with one, the code is shown next
        // to a backend-error message.
        if (TextUtils.isEmpty(mResponseCode)) {
            showErrDialog(mActivity, null, "服务或网络繁忙，请稍后再试。如有疑问，请拨打400-000-0000咨询客服。");
        } else {
            showErrDialog(mActivity, mResponseCode, "后端服务异常，请稍后再试。");
        }
    }

    /**
     * 处理未请求至服务器的异常的内部方法
     */
    public final void handleInnerConnException(TransactionException mException) {
        // Stored before the context check, so the exception is kept even when no Activity can be
        // found and nothing is posted.
        this.mException = mException;
        checkContext();
        if (mActivity == null) {
            MbsLogManager.logE("checked context is null");
            return;
        }
        mActivity.runOnUiThread(new HandleRunnable(null, null, HandleType.HANDLE_CONNEXCEPTION, null));
    }

    /**
     * 处理未请求至服务器的异常
     */
    public void handleConnException() {
        String errMsg;
        // A stored exception's message takes priority; otherwise the text depends on whether any
        // mobile or Wi-Fi connection is present.
        if (null != mException) {
            errMsg = mException.getMessage();
        } else if (!CcbUtils.isMobile(mActivity) && !CcbUtils.isWIFI(mActivity)) {
            errMsg = "您的手机未连接网络，请检查网络设置。";
        } else {
            errMsg = "服务或网络繁忙，请稍后再试。如有疑问，请拨打400-000-0000咨询客服。";
        }
        showErrDialog(mActivity, null == mException ? null : mException.getCode(), errMsg);
    }

    /**
     * 处理解析异常的内部方法
     */
    public final void handleInnerParseError() {
        checkContext();
        if (mActivity == null) {
            MbsLogManager.logE("checked context is null");
            return;
        }
        mActivity.runOnUiThread(new HandleRunnable(null, null, HandleType.HANDLE_PARSEERROR, null));
    }

    /**
     * 处理解析异常
     */
    public void handleParseError() {
        showErrDialog(mActivity, null, "解析异常，请联系400-000-0000");
    }

    /**
     * 处理平台服务接口error异常的内部方法
     */
    public final void handleInnerTopError(Exception e) {
        checkContext();
        if (mActivity == null) {
            MbsLogManager.logE("checked context is null");
            return;
        }
        mActivity.runOnUiThread(new HandleRunnable(null, e, HandleType.HANDLE_TOP_ERROR, null));
    }

    /**
     * 处理平台服务接口error异常
     */
    public void handleTopError(Exception e) {
        // By default both the top-level error handler and the flush handler reuse
        // handleTransException, so they share its code stripping and dialog behaviour.
        handleTransException(e);
    }

    /**
     * 处理平台服务接口flush状态异常
     */
    public void handleTopFlush(Exception e) {
        handleTransException(e);
    }

    /**
     * 平台营销内部调用
     */
    public final void handleInnerTopMarket(JSONObject mTopMarketJsonData) {
        checkContext();
        if (mActivity == null) {
            MbsLogManager.logE("checked context is null");
            return;
        }
        // Saved to a field because the runnable posted for this type carries no payload of its
        // own.
        this.marketJson = mTopMarketJsonData;
        mActivity.runOnUiThread(new HandleRunnable(null, null, HandleType.HANDLE_MARKETING, null));
    }

    /**
     * 平台安全工具调用
     */
    public final void handleInnerTopSecurity(TransactionRequest mRequest, JSONObject jsonObject, boolean isNewSafe) {
        checkContext();
        if (mActivity == null) {
            MbsLogManager.logE("checked context is null");
            return;
        }
        // The response JSON and the safe-mode flag are saved to fields, while the request travels
        // inside the runnable.
        this.mTopJsonData = jsonObject;
        this.isNewSafe = isNewSafe;
        mActivity.runOnUiThread(new HandleRunnable(null, null,
                HandleType.HANDLE_SECURITY, mRequest));
    }

    /**
     * 展示异常对话框的内部方法
     *
     * @param code
     * @param info
     */
    public final void showInnerErrDialog(Context context, String code, String info) {
        // Public wrapper around the protected showErrDialog, so subclass overrides of
        // showErrDialog also apply to callers of this method.
        this.showErrDialog(context, code, info);
    }

    protected void showErrDialog(Context context, String code, String info) {
        if (isShowUi()) {
            // No dialog is shown when isShowUi() is false. mException is passed along with the
            // code and text, and mDefaultDelegate handles the button.
            CcbDbTextUtils.showErrCodeDialog(context, mException, true, "*", code, info, null, mDefaultDelegate);
        }
    }

    /**
     * Public access to the subclass's button action; null means the default dismiss is used.
     */
    public final CcbDialog.OnClickListenerDelegate getInnerErrDialogBtnAction() {
        return getErrDialogBtnAction();
    }

    /**
     * Override to replace the dialog button action; returning null keeps the dismiss fallback in
     * mDefaultDelegate.
     */
    protected CcbDialog.OnClickListenerDelegate getErrDialogBtnAction() {
        return null;
    }

    /**
     * 处理登录取消的内部方法
     */
    public final void handleInnerLoginCancel() {
        // Activities not yet shown are finished before the subclass hook runs.
        finishNotShownAct();
        handleLoginCancel();
    }

    /**
     * Delegates to the request controller; this is also called on every press of an error dialog
     * button.
     */
    protected void finishNotShownAct() {
        CcbRequestController.getInstance().finishNotShownAct();
    }

    /**
     * 处理登录取消
     */
    protected void handleLoginCancel() {

    }

    /**
     * Tags each posted runnable with the handler that run() should call.
     */
    private enum HandleType {
        HANDLE_NORMAL, HANDLE_SECURITY, HANDLE_MARKETING, HANDLE_701, HANDLE_702,
        HANDLE_TRANSEXCEPTION, HANDLE_DEFAULTEXCEPTION, HANDLE_CONNEXCEPTION,
        HANDLE_PARSEERROR, HANDLE_TOP_ERROR, HANDLE_TOP_FLUSH
    }

    /**
     * Carries one dispatch to the UI thread. Its constructor records a TransactionException into
     * the outer mException at posting time, so showErrDialog sees it later.
     */
    private class HandleRunnable implements Runnable {
        private T result;
        private Exception e;
        private HandleType handleType;
        private TransactionRequest mRequest;

        public HandleRunnable(T result, Exception e, HandleType handleType, TransactionRequest mRequest) {
            super();
            this.result = result;
            this.e = e;
            // This is set here rather than in run(), so the value is in place before the UI thread
            // picks up the runnable.
            if (e != null) {
                if (e instanceof TransactionException) {
                    RunUiThreadResultListener.this.mException = (TransactionException) e;
                }
            }
            this.handleType = handleType;
            this.mRequest = mRequest;
        }

        @Override
        public void run() {
            // Results and 701/702 leave the loading dialog open. Every other type closes it first,
            // and only when isShowUi() holds.
            if (HandleType.HANDLE_NORMAL != handleType && HandleType.HANDLE_701 != handleType
                    && HandleType.HANDLE_702 != handleType) {
                if (isShowUi()) {
                    CcbLoadingDialog.getInstance().dismissLoadingDialog();
                }
            }
            switch (handleType) {
                case HANDLE_NORMAL:
                    RunUiThreadResultListener.this.onResult(result, e);
                    break;
                case HANDLE_TRANSEXCEPTION:
                    RunUiThreadResultListener.this.handleTransException(e);
                    break;
                case HANDLE_CONNEXCEPTION:
                    RunUiThreadResultListener.this.handleConnException();
                    break;
                case HANDLE_DEFAULTEXCEPTION:
                    RunUiThreadResultListener.this.handleDefaultException();
                    break;
                case HANDLE_PARSEERROR:
                    RunUiThreadResultListener.this.handleParseError();
                    break;
                case HANDLE_TOP_ERROR:
                    RunUiThreadResultListener.this.handleTopError(e);
                    break;
                case HANDLE_TOP_FLUSH:
                    RunUiThreadResultListener.this.handleTopFlush(e);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Called on the UI thread with the non-null result passed to onExecuted and its exception.
     */
    public abstract void onResult(T result, Exception e);
}
