/*
 * Decodes a response body into T with a Gson adapter for the type given at construction; convert_2
 * casts its raw argument to ResponseBody and delegates here.
 */
package cn.galtatix.common.lib.net.converter;

import cn.miletro.a.ResponseBody;
import cn.miletro.c.Converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;

public class JsonResponseBodyConverter<T> implements Converter {


    private final TypeAdapter<?> adapter;

    private final Type type;

    JsonResponseBodyConverter(Type type) {
        // The adapter is looked up once for each converter and reused for every body it decodes.
        adapter = new Gson().getAdapter(TypeToken.get(type));
        this.type = type;
    }

    public T convert(ResponseBody body) throws IOException {
        try {
            return (T) adapter.fromJson(body.charStream());
        } finally {
            body.close();
        }
    }

    @Override
    public Object convert_2(Object obj) throws IOException {
        return convert((ResponseBody) obj);
    }
}
