/*
 * Base for the request-body converters: the incoming object must be a Request, the method's
 * Encrypt flags, if present, are copied onto it, and then the subclass's from builds the body.
 * convert_2 and convert(Object) both lead into the final convert(Request), so a subclass cannot
 * skip the flag step.
 */
package cn.galtatix.common.lib.net.converter;

import cn.galtatix.common.lib.net.Encrypt;
import cn.galtatix.common.lib.net.request.Request;
import cn.miletro.a.RequestBody;


import java.io.IOException;
import java.lang.reflect.Type;

public abstract class MyRequest2Body extends MyRequestBodyConverter {


    MyRequest2Body(Encrypt encrypt, Type type) {
        super(encrypt, type);
    }

    @Override
    public RequestBody convert(Object from) throws IOException {
        // Any other object, null included, fails with an IOException naming it instead of a cast
        // error.
        if (!(from instanceof Request)) {
            throw new IOException("not a request: " + from);
        }
        return convert((Request) from);
    }

    @Override
    public Object convert_2(Object obj) throws IOException {
        return convert(obj);
    }

    public final RequestBody convert(Request request) throws IOException {
        // With no Encrypt annotation the request keeps its current flags, which start out false.
        if (encrypt != null) {
            request.isReqEnc = encrypt.isRequest();
            request.isRespEnc = encrypt.isResponse();
        }
        return from(request);
    }

    abstract RequestBody from(Request request);
}
