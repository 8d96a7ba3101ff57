package com.symetor.fintech.app.commons.http.retrofit;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 描述：Retrofit 的 fastjson 转换器。返回报文按接口声明的类型（含泛型）解析，字段名遵循 @JSONField；
 * 声明为 String 的返回原文。请求对象序列化为 JSON，值为 null 的字段不输出。
 */
public class FastJsonConverterFactory extends Converter.Factory {

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }

    private FastJsonConverterFactory() {
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Accepts every return type, so converter factories added after this one are never
        // consulted for responses.
        return new FastJsonResponseBodyConverter<>(type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return new FastJsonRequestBodyConverter<>();
    }

    static final class FastJsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        private final Type type;

        FastJsonResponseBodyConverter(Type type) {
            this.type = type;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T convert(ResponseBody value) throws IOException {
            try {
                String content = value.string();
                // String return types get the raw body, even when it is empty.
                if (type == String.class) {
                    return (T) content;
                }
                // A blank body yields null instead of a parse error, so callers receive a null
                // result.
                if (content == null || content.trim().length() == 0) {
                    return null;
                }
                return JSON.parseObject(content, type);
            } catch (RuntimeException e) {
                throw new IOException("返回报文解析失败：" + e.getMessage(), e);
            } finally {
                // The body is closed in every case, including after a parse failure.
                value.close();
            }
        }
    }

    static final class FastJsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
        @Override
        public RequestBody convert(T value) throws IOException {
            // Repeated objects are written in full instead of as fastjson "$ref" references. A
            // true cycle is then not detected.
            return RequestBody.create(MEDIA_TYPE, JSON.toJSONBytes(value, SerializerFeature.DisableCircularReferenceDetect));
        }
    }
}
