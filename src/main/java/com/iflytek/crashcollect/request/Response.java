/*
 * Request result built through two factories: success stores data with code 0, and error stores
 * the given code with null data.
 */
package com.iflytek.crashcollect.request;

/**
 * 回调中返回的Response
 */

public class Response<T>{

    /**解析到的Response信息*/
    public T data;
    /**当前error信息*/
    public int errorCode;

    /**是否获取到返回消息*/
    public boolean isSuccess() {
        // Success is judged by the code alone, so error(0) also counts as success.
        return errorCode == 0;
    }

    public static <T> Response<T> success(T data){
        return new Response(data);
    }

    public static <T> Response<T> error(int errorCode){
        return new Response<T>(errorCode);
    }

    private Response(T data) {
        this.data = data;
        this.errorCode = 0;
    }

    private Response(int errorCode) {
        this.data = null;
        this.errorCode = errorCode;
    }
}
