/*
 * Validates request parameters and runs each request through PlatformManager.doFetch, either on a
 * new background thread or synchronously on the calling thread. The background path posts its
 * outcome back through a Handler. Both paths report through Callback.onFinished, passing true with
 * the fetched object, or false with one of the error codes from Constants. The JSON overload
 * parses its string into a map and delegates to the asynchronous path. The handler is a static
 * field shared by all requests, and each asynchronous call replaces it before starting its thread.
 */
package com.symetor.mobile.platform;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.symetor.mobile.platform.exception.NetworkException;
import com.symetor.mobile.platform.exception.ParseDataException;
import com.symetor.mobile.platform.exception.RequestParametersErrorException;
import com.symetor.mobile.platform.parse.json.JsonHelper;
import com.symetor.mobile.platform.utils.MbsLogManager;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * -功能 移动交易平台控制类.
 */
public class PlatformController {

    /**
     * 用于把后台线程的结果投递到UI线程
     */
    private static Handler mHandler;

    /**
     * 普通请求返回数据
     */
    private static final int MESSAGE_POST_RESULT = 0x1;
    /**
     * 进度消息
     */
    private static final int MESSAGE_POST_PROGRESS = 0x2;
    /**
     * 错误消息
     */
    private static final int MESSAGE_POST_ERROR = 0x3;

    /**
     * 设置MBS系统公共参数<br>
     * <br>
     * 
     * @param para
     *            需要设置的Para参数
     * @return boolean true成功， false失败
     */
    public static boolean setMBSPubPara( HashMap<String, String> para ) {
        boolean iscanname = false;
        // Only a null map is rejected and returns false. size() is never negative, so any other
        // map, even an empty one, overwrites all four MBS fields. For example, a map holding only
        // SKEY sets MBS_SKEY and clears the other three to empty strings.
        if ( para != null && para.size() >= 0 ) {
            Constants.MBS_SKEY = (para.get("SKEY") == null) ? "" : para.get("SKEY");
            Constants.MBS_MBSKEY = (para.get("MBSKEY") == null) ? "" : para.get("MBSKEY");
            Constants.MBS_USERID = (para.get("USERID") == null) ? "" : para.get("USERID");
            Constants.MBS_BRANCHID = (para.get("BRANCHID") == null) ? "" : para.get("BRANCHID");
            iscanname = true;
        }
        return iscanname;
    }

    /**
     * 该方法用于支持多线程调用接口 <br>
     * <br>
     * 
     * @param context
     * @param params
     * @param channel_url
     * @param callback
     */
    public static void callInterface( final Context context, HashMap<String, String> params, String channel_url, Callback callback ) {
        MbsLogManager.logD("#PlatformController# callInterface");
        // Validation runs before any thread starts, so bad input throws
        // RequestParametersErrorException on the caller's thread instead of reaching the callback.
        if ( context == null || params == null || params.isEmpty() ) {
            throw new RequestParametersErrorException(Constants.EXCEPTION_REQUEST_PARAMS_ERROR_DETAIL, new Throwable(Constants.EXCEPTION_REQUEST_PARAMS_ERROR_DETAIL));
        }
        // The no-argument Handler binds to the Looper of the calling thread. This overload must
        // therefore be called from a thread with a Looper, normally the UI thread, and onFinished
        // then runs there. A finishing thread posts to whichever handler is stored at that moment.
        mHandler = new Handler() {

            @SuppressWarnings ( "unchecked" )
            @Override
            public void handleMessage( Message msg ) {
                // Every message sent by BackgroundThread carries a Result, and its mThread gives
                // access to the callback, the success flag and the error code.
                Result<?> result = (Result<?>) msg.obj;

                switch (msg.what) {
                // 结果返回
                    case MESSAGE_POST_RESULT:
                        BackgroundThread thread = result.mThread;
                        // mData is the varargs array built from the single fetched object, so
                        // index 0 is that object.
                        if ( thread.mCallback != null ) {
                            //在UI线程处理回调
                            thread.mCallback.onFinished(thread.isSuccess(), result.mData[0]);
                        }
                        break;

                    case MESSAGE_POST_ERROR:
                        BackgroundThread errorthread = result.mThread;
                        // On failure the callback receives false and the error code. If doFetch
                        // returned null without throwing, no code was set and the data passed is
                        // null.
                        if ( errorthread.mCallback != null ) {
                            //在UI线程处理回调
                            errorthread.mCallback.onFinished(errorthread.isSuccess(), errorthread.mErrorMsg);
                        }
                        break;
                    case MESSAGE_POST_PROGRESS:
                        break;
                }
            };
        };

        // 处理耗时操作 在子线程中执行业务逻辑操作
        BackgroundThread thread = new BackgroundThread(context, params, channel_url, callback);
        // 启动线程
        thread.start();
    }

    /**
     * 该方法用于支持多线程调用接口，参数为json字符串 <br>
     * <br>
     * 
     * @param context
     * @param params
     * @param channel_url
     * @param callback
     */
    public static void callInterface( Context context, String params, String channel_url, Callback callback ) {
        JSONObject mJson;
        try {
            // A malformed string raises JSONException, which becomes a
            // RequestParametersErrorException carrying the format-error message. An empty JSON
            // object parses but is then rejected by the map overload's empty check.
            mJson = new JSONObject(params);
            HashMap<String, Object> maps = JsonHelper.toMap(mJson);
            HashMap<String, String> para = new HashMap<String, String>(maps.size());
            for ( String key : maps.keySet() ) {
                // Every value is converted with toString because the map overload takes only
                // string values.
                para.put(key, maps.get(key).toString());
            }
            callInterface(context, para, channel_url, callback);
        } catch ( JSONException e ) {
            e.printStackTrace();
            throw new RequestParametersErrorException(Constants.EXCEPTION_REQUEST_PARAMS_FORM_ERROR, new Throwable(Constants.EXCEPTION_REQUEST_PARAMS_FORM_ERROR));
        }

    }

    /**
     * 多线程回调结果类
     */
    public static interface Callback {

        /**
         * -功能 网络访问完成后回调方法.
         * 
         * @param succeed
         * @param data
         * 
         */
        public void onFinished( boolean succeed, Object data );
    }

    /**
     * 执行请求的后台线程 <br>
     * 
     */
    private static class BackgroundThread extends Thread {

        private final AtomicBoolean mCancelled = new AtomicBoolean();
        /**
         * Atomic so that the flag written on the background thread is read correctly by isSuccess
         * on the handler's thread.
         */
        private final AtomicBoolean mSucceed = new AtomicBoolean();
        public HashMap<String, String> mParams;
        public Callback mCallback;
        public Context mContext;
        /**
         * Set in run according to the exception type: the data-parse code for ParseDataException,
         * the network code for NetworkException, and the exchange-failed code for anything else.
         */
        public String mErrorMsg;
        public String mChannel_url;

        /***
         * 
         * 构造函数
         * 
         * @param context
         * @param params
         * @param channel_url
         * @param callback
         */
        public BackgroundThread( Context context, HashMap<String, String> params, String channel_url, Callback callback ) {
            super();
            this.mContext = context;
            this.mParams = params;
            this.mCallback = callback;
            this.mChannel_url = channel_url;

        }

        /*
         * 重写多线程执行方法
         */
        @Override
        public void run() {
            Result<Object> result = null;
            Object object = null;

            try {
                // doFetch runs on this thread, so the ThreadLocal transaction attribute it stores
                // belongs to this request only.
                object = PlatformManager.getInstance().doFetch(mContext, mParams, mChannel_url);
                mSucceed.set(true);
            } catch ( ParseDataException e ) {
                e.printStackTrace();
                mSucceed.set(false);
                mErrorMsg = Constants.EXCEPTION_NETWORK_DATA_ERROR;
            } catch ( NetworkException e ) {
                e.printStackTrace();
                mSucceed.set(false);
                mErrorMsg = Constants.EXCEPTION_NETWORK_ERROR;
            } catch ( Exception e ) {
                e.printStackTrace();
                mSucceed.set(false);
                mErrorMsg = Constants.EXCEPTION_EXCHANGE_FAILED;
            } finally {
                // A null result counts as failure even when nothing was thrown, so onFinished is
                // never called with true and null.
                if ( object == null ) {
                    mSucceed.set(false);
                }

                // The Result is built in finally, so one message is posted on every path, whether
                // doFetch returned or threw.
                result = new Result<Object>(this, object);
                if ( this.isSuccess() ) {
                    mHandler.obtainMessage(MESSAGE_POST_RESULT, result).sendToTarget();
                } else {
                    mHandler.obtainMessage(MESSAGE_POST_ERROR, result).sendToTarget();
                }

            }
        }

        /**
         * -功能 判断线程是否已经被取消了.
         * 
         * @return 如果线程取消则返回true，反之返回false.
         * 
         */
        public boolean isCancelled() {
            return mCancelled.get();
        }

        /**
         * -功能 判断是否处理成功.
         * 
         * @return 处理成功则返回true，反之返回false.
         * 
         */
        public boolean isSuccess() {
            return mSucceed.get();
        }

    }

    /**
     * 多线程回调结果并刷新UI类
     */
    private static class Result<Data> {

        /**
         * Back-reference to the finished thread, so the handler can read its callback, flag and
         * error code without extra fields.
         */
        public BackgroundThread mThread;
        public Data[] mData;

        /***
         * 
         * 构造函数
         * 
         * @param thread
         * @param data
         */
        public Result( BackgroundThread thread, Data... data ) {
            mThread = thread;
            mData = data;
        }
    }

    /**
     * 获取封装好的遗留系统Cookies值，用于下载
     * 
     * @return String
     */
    public static String getCookies( Context context, String sys ) {
        // Delegates to PlatformManager, which picks the cookie of the channel named by one of the
        // Constants channel codes.
        return PlatformManager.getInstance().getCookies(context, sys);
    }

    /**
     * 在当前线程同步调用接口（断点下载） <br>
     * <br>
     * 
     * @param context
     * @param params
     * @param callback
     */
    public static void callInterface( final Context context, HashMap<String, String> params, Callback callback ) {
        MbsLogManager.logD("#PlatformController# callInterface# 断点下载");
        if ( context == null || params == null || params.isEmpty() ) {
            throw new RequestParametersErrorException(Constants.EXCEPTION_REQUEST_PARAMS_ERROR_DETAIL, new Throwable(Constants.EXCEPTION_REQUEST_PARAMS_ERROR_DETAIL));
        }
        // Same rules as BackgroundThread.run, but doFetch runs on the caller's thread with a null
        // url, so the channel system receives an empty address. The callback is then invoked
        // directly on this thread, with no handler involved.
        Object object = null;
        String mErrorMsg = "";
        // A null object counts as failure here too. In that case the callback gets false with
        // mErrorMsg, which is still empty when nothing was thrown.
        AtomicBoolean mSucceed = new AtomicBoolean();
        try {
            object = PlatformManager.getInstance().doFetch(context, params, null);
            mSucceed.set(true);
        } catch ( ParseDataException e ) {
            e.printStackTrace();
            mSucceed.set(false);
            mErrorMsg = Constants.EXCEPTION_NETWORK_DATA_ERROR;
        } catch ( NetworkException e ) {
            e.printStackTrace();
            mSucceed.set(false);
            mErrorMsg = Constants.EXCEPTION_NETWORK_ERROR;
        } catch ( Exception e ) {
            e.printStackTrace();
            mSucceed.set(false);
            mErrorMsg = Constants.EXCEPTION_EXCHANGE_FAILED;
        } finally {
            if ( object == null ) {
                mSucceed.set(false);
            }
        }
        // 成功后的回调形式为callback.onFinished(true, data);失败的回调形式为callback.onFinished(false, 错误编码);
        if ( mSucceed.get() ) {
            callback.onFinished(mSucceed.get(), object);
        } else {
            callback.onFinished(mSucceed.get(), mErrorMsg);
        }
    }

    /**
     * 该方法用于判断当前线程是否为UI线程 <br>
     * <br>
     * 
     * @return boolean
     */
    private static boolean checkUIThread() {
        // Compares the current thread's id with the id of the main Looper's thread, so the result
        // is true only on the UI thread.
        if ( Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId() ) {
            return true;
        }
        return false;
    }

    /**
     * 初始化数据库参数
     */
    public static void initConfig( Context context, List<String> sqlList, int db_version, HashMap<String, String> localResponse ) {
        // Tester setup: records the database version and, when sqlList is non-null, rebuilds the
        // database and reloads the cached parameters.
        PlatformManager.getInstance().initConfig(context, sqlList, db_version, localResponse);
    }

    /**
     * 线程池，外部调用方法
     */
    public static void runThreadControl( Runnable command ) {
        // Hands the command to the platform thread pool instead of starting a dedicated thread.
        PlatformManager.getInstance().runThread(command);
    }

    /**
     * 获取封装好的遗留系统参数 <br>
     * <br>
     * 
     * @param sysTxattrs 参数类型
     * @return String
     */
    public static String getSYSPARAS( Context context, String sysTxattrs ) {
        // Returns the system parameter stored under sysTxattrs, initializing app info and the
        // database first if needed. A null key gives an empty string.
        return PlatformManager.getInstance().getSYSPARAS(context, sysTxattrs);
    }
}
