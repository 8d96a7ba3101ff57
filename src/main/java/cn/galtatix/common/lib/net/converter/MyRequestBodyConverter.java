package cn.galtatix.common.lib.net.converter;

import cn.galtatix.common.lib.net.Encrypt;
import cn.miletro.a.aj;
import cn.miletro.c.d;
import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Base of the request body converters: keeps the method's {@link Encrypt} setting (may be null)
 * and the request type.
 */
public abstract class MyRequestBodyConverter implements d {
    protected final Encrypt encrypt;
    protected final Type type;

    MyRequestBodyConverter(Encrypt encrypt, Type type) {
        // Subclasses read both fields. encrypt is null when the method has no setting.
        this.encrypt = encrypt;
        this.type = type;
    }

    /**
     * Turns the request object into a body of type aj.
     */
    public abstract aj convert(Object from) throws IOException;
}
