package com.eldero.android.complat.http.observer;

import com.eldero.android.complat.http.callback.RequestCallBack;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Hands the first item of a request to {@link RequestCallBack#onSuccess}, or its failure to
 * {@link RequestCallBack#onFail} (HTTP status as the code, -1 otherwise).
 */
public class CallbackObserver<T> implements Observer<T> {

    private final RequestCallBack<T> callBack;
    /**
     * Ensures a single callback: items after the first, and an error after an item, are ignored.
     */
    private boolean answered;

    public CallbackObserver(RequestCallBack<T> callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        if (!answered) {
            answered = true;
            if (callBack != null) {
                callBack.onSuccess(t);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (answered) {
            return;
        }
        answered = true;
        if (callBack == null) {
            return;
        }
        // HttpException stands for a non-2xx response, and its code() is that status.
        if (e instanceof HttpException) {
            callBack.onFail(((HttpException) e).code(), e.getMessage());
        } else {
            callBack.onFail(-1, e.getMessage());
        }
    }

    /**
     * Completing without any item calls neither onSuccess nor onFail.
     */
    @Override
    public void onComplete() {
    }
}
