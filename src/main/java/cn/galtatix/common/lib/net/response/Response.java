/*
 * Serializable base that holds one final result of type T, set only by the constructor.
 */
package cn.galtatix.common.lib.net.response;

import java.io.Serializable;

public abstract class Response<T> implements Serializable {

    public final T result;

    public Response(T resultData) {
        result = resultData;
    }
}
