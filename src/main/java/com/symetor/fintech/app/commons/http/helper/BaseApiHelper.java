/*
 * Base for API helpers that send requests described by BaseRequestConstructor through a Retrofit
 * service object found by reflection. A subclass names the service interface and handles
 * successful replies; callers use post, get, postForm or postFile, all of which go to dispatch.
 * dispatch fills in the default base URL, reads from the stack trace which of those four called
 * it, looks up a service method of the same name with the matching argument list, invokes it and
 * enqueues the Call. The HttpCallback then sees start, then success or failure, then finished.
 */
package com.symetor.fintech.app.commons.http.helper;

import android.text.TextUtils;

import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.http.HttpCallback;
import com.symetor.fintech.app.commons.http.constructor.BaseRequestConstructor;
import com.symetor.fintech.app.commons.http.constructor.IRequestConstructor;
import com.symetor.fintech.app.commons.http.exception.ApiException;
import com.symetor.fintech.app.commons.http.exception.ExceptionHelper;
import com.symetor.fintech.app.commons.http.retrofit.RetrofitClient;
import com.symetor.fintech.app.commons.http.stack.RequestManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseApiHelper {

    /**
     * Default base URL set by of(); used only for requests that carry none of their own.
     */
    private String baseUrl;

    public enum LoadingDialogType {
        ALL, //显示 与 隐藏
        SHOW, //单显示
        DISMISS, //单隐藏
        NO //无
    }

    /**
     * Selects the argument list that dispatch passes to the service method.
     */
    public enum ApiMethod {
        POST, GET, POST_FORM, POST_FILE
    }

    /**
     * 设置baseUrl并返回当前Help对象
     *
     * @param baseUrl eg:http://203.0.113.10:8080/api/
     * @param clazz   help类型
     * @return 对应的Help对象
     */
    @SuppressWarnings({"all", "unchecked"})
    public <T> T of(String baseUrl, Class<T> clazz) {
        // clazz only fixes T for the caller; this same helper is returned through an unchecked
        // cast.
        this.baseUrl = baseUrl;
        return (T) this;
    }

    /**
     * Service interface class given to RetrofitClient.getApiService; its method names must be
     * post, get, postForm or postFile.
     */
    protected abstract Class<?> defineApiClassName();

    /**
     * Called only for 2xx replies, with the response class taken from the request object;
     * onHttpFinished follows it.
     */
    protected abstract void onResponse(Call call, Response response, Class resultBodyClass, int requestCode, HttpCallback httpCallback);

    /**
     * The four entry points have identical bodies and differ only in name, which dispatch reads
     * from the stack, so each must call dispatch directly and keep its name.
     */
    protected void post(BaseRequestConstructor gaRequestConstructor, int requestCode, HttpCallback httpCallback) {
        this.dispatch(gaRequestConstructor, requestCode, httpCallback);
    }

    protected void get(BaseRequestConstructor gaRequestConstructor, int requestCode, HttpCallback httpCallback) {
        this.dispatch(gaRequestConstructor, requestCode, httpCallback);
    }

    public void postFile(BaseRequestConstructor gaRequestConstructor, int requestCode, HttpCallback httpCallback) {
        this.dispatch(gaRequestConstructor, requestCode, httpCallback);
    }

    public void postForm(BaseRequestConstructor gaRequestConstructor, int requestCode, HttpCallback httpCallback) {
        this.dispatch(gaRequestConstructor, requestCode, httpCallback);
    }

    private final void dispatch(IRequestConstructor requestFatBean, final int requestCode, final HttpCallback httpCallback) {

        // Only a request without its own base URL inherits the helper's, and setBaseUrl adds the
        // trailing slash.
        if (!TextUtils.isEmpty(getBaseUrl()) && TextUtils.isEmpty(requestFatBean.getBaseUrl())) {
            requestFatBean.setBaseUrl(getBaseUrl());
        }

        Object api = RetrofitClient.getInstance().getApiService(defineApiClassName());
        if (api == null) {
            throw new RuntimeException("名为" + defineApiClassName() + "的API类不存在");
        }
        if (requestFatBean == null) {
            throw new RuntimeException("网络请求的请求Bean不能为空");
        }
        final Class apiClass = api.getClass();
        try {

            Method method;
            // The frame after dispatch is the method that called it (post, get, postFile or
            // postForm). Its index differs between runtimes (ART puts VMStack first), so it is
            // found by name rather than by a fixed index.
            StackTraceElement[] stack = Thread.currentThread().getStackTrace();
            int frame = 0;
            // For frames getThreadStackTrace, getStackTrace, dispatch, post, the loop stops at
            // index 2 and methodName becomes post.
            while (frame < stack.length - 1 && !"dispatch".equals(stack[frame].getMethodName())) {
                frame++;
            }
            String methodName = stack[frame + 1].getMethodName();

            // A caller name outside these four leaves whatever method the builder set.
            if ("post".equals(methodName)) {
                requestFatBean.setApiMethod(ApiMethod.POST);
            } else if ("get".equals(methodName)) {
                requestFatBean.setApiMethod(ApiMethod.GET);
            } else if ("postFile".equals(methodName)) {
                requestFatBean.setApiMethod(ApiMethod.POST_FILE);
            } else if ("postForm".equals(methodName)) {
                requestFatBean.setApiMethod(ApiMethod.POST_FORM);
            }

            Object[] methodParams;
            Class[] methodParamTypes;

            // Each kind fixes both the argument values and the exact parameter types getMethod
            // must find: GET needs a public get(String, Map, Map) taking the full URL, headers and
            // queries, and POST_FILE needs (String, Map, Map, List) for text parts and file parts.
            switch (requestFatBean.getApiMethod()) {
                case POST:
                    methodParamTypes = new Class[]{String.class, Map.class, RequestBody.class};
                    methodParams = new Object[]{requestFatBean.getUri(), requestFatBean.getHeaders(), requestFatBean.getRequestBodyFromRequestBean()};
                    break;
                case POST_FILE:
                    methodParamTypes = new Class[]{String.class, Map.class, Map.class, List.class};
                    methodParams = new Object[]{requestFatBean.getUri(), requestFatBean.getHeaders(), requestFatBean.getParts(), requestFatBean.getFileParts()};
                    break;
                case POST_FORM:
                    methodParamTypes = new Class[]{String.class, Map.class, Map.class};
                    methodParams = new Object[]{requestFatBean.getUri(), requestFatBean.getHeaders(), requestFatBean.getFieldMap()};
                    break;
                case GET:
                    methodParamTypes = new Class[]{String.class, Map.class, Map.class};
                    methodParams = new Object[]{requestFatBean.getUri(), requestFatBean.getHeaders(), requestFatBean.getQueries()};
                    break;
                default:
                    methodParamTypes = new Class[]{String.class, Map.class, RequestBody.class};
                    methodParams = new Object[]{requestFatBean.getUri(), requestFatBean.getHeaders(), requestFatBean.getRequestBodyFromRequestBean()};
                    break;
            }

            //开始执行
            method = apiClass.getMethod(methodName, methodParamTypes);
            final Call requestCall = (Call) method.invoke(api, methodParams);
            // onHttpStart runs only once the Call exists, after every reflective step has
            // succeeded.
            httpCallback.onHttpStart();
            LogUtils.e("" + httpCallback.hashCode());
            // Registered under the callback's hash code, the same value logged above.
            RequestManager.addRequest(requestCall, httpCallback.hashCode());
            requestCall.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, Throwable t) {
                    // Transport failures become a display message, and onHttpFinished follows
                    // every outcome.
                    ApiException exception = ExceptionHelper.handleException(t);
                    httpCallback.onHttpFailure(requestCode, exception.message);
                    httpCallback.onHttpFinished(requestCode);
                }

                @Override
                public void onResponse(Call call, Response response) {

                    int httpResponseCode = response.code();

                    // Only 2xx reaches the subclass; any other status produces a failure message
                    // carrying the status code and the response's reason text.
                    if (httpResponseCode >= 200 && httpResponseCode < 300) {
                        BaseApiHelper.this.onResponse(call, response, requestFatBean.getResponseBodyClass(), requestCode, httpCallback);
                        httpCallback.onHttpFinished(requestCode);
                    } else {
                        httpCallback.onHttpFailure(requestCode, "Http请求失败[" + httpResponseCode + "]，错误信息：" + response.message());
                        httpCallback.onHttpFinished(requestCode);
                    }
                }
            });

        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // Reflection errors are only logged: all of them occur before onHttpStart, so the
            // callback receives no start, failure or finished call.
            LogUtils.e("BaseApiHelper", "网络框架查找对应方法出错：" + e.getMessage());
        }
    }

    protected String getBaseUrl() {
        return baseUrl;
    }
}
