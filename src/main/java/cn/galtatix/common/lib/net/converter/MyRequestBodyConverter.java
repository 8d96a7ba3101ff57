package cn.galtatix.common.lib.net.converter;

import cn.galtatix.common.lib.net.Encrypt;
import cn.miletro.a.RequestBody;
import cn.miletro.c.Converter;
import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Base of the request body converters: keeps the method's {@link Encrypt} setting (may be null)
 * and the request type.
 */
public abstract class MyRequestBodyConverter implements Converter {
    protected final Encrypt encrypt;
    protected final Type type;

    MyRequestBodyConverter(Encrypt encrypt, Type type) {
        this.encrypt = encrypt;
        this.type = type;
    }

    public abstract RequestBody convert(Object from) throws IOException;
}
