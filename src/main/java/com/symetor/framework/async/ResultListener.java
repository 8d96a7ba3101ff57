package com.symetor.framework.async;

import com.symetor.framework.transaction.TransactionException;
import com.symetor.framework.transaction.TransactionRequest;

/**
 * 异步任务结果回调。{@link AsyncTask}执行完成后调用onExecuted；交易在发送前被拒绝（参数校验、重复发送）时调用
 * onRefused；任务被CcbRequestController取消时调用onShutDown。
 */
public abstract class ResultListener<T> {

    /** 取消时是否按连接异常回调，由CcbRequestController通过反射设置 */
    protected boolean callBackConnException = false;

    /**
     * Off by default. This class only stores the flag and never reads it itself.
     */
    private boolean showUi = false;

    public abstract void onExecuted(T result, Exception e);

    /**
     * Both hooks do nothing by default, so subclasses override only what they need.
     */
    public void onRefused(TransactionException e) {
    }

    public void onShutDown(TransactionRequest request, AsyncTask task) {
    }

    public boolean isShowUi() {
        return showUi;
    }

    public void setShowUi(boolean showUi) {
        this.showUi = showUi;
    }
}
