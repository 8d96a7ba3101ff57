/*
 * Reads a whole response body as one String and then closes it; convert_2 casts its raw argument
 * to ResponseBody and delegates here.
 */
package cn.galtatix.common.lib.net.converter;

import cn.miletro.a.ResponseBody;
import cn.miletro.c.Converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;

public class StringResponseBodyConverter implements Converter {


    private final TypeAdapter<?> adapter;

    private final Type type;

    StringResponseBodyConverter(Type type) {
        adapter = new Gson().getAdapter(TypeToken.get(type));
        this.type = type;
    }

    StringResponseBodyConverter() {
        this.adapter = null;
        this.type = null;
    }

    @Override
    public Object convert_2(Object obj) throws IOException {
        return convert((ResponseBody) obj);
    }

    /**
     * The return value is the raw body text; nothing is parsed.
     */
    public String convert(ResponseBody body) throws IOException {
        try {
            // string() buffers the entire body in memory, and the finally block still closes the
            // body if reading throws.
            return body.string();
        } finally {
            body.close();
        }
    }
}
