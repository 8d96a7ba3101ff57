package cn.galtatix.common.lib.net.converter;

import cn.galtatix.common.lib.net.Encrypt;
import cn.galtatix.common.lib.net.request.Request;
import cn.miletro.a.aj;

import com.tfd.sdk.LHMtKR5jA;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Base for request body converters; subclasses give only from, which builds the body for one
 * Request.
 */
public abstract class MyRequest2Body extends MyRequestBodyConverter {

    static {
        // The library load must come before interfaceV, or the native methods of this class cannot
        // be bound.
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(969);
    }

    MyRequest2Body(Encrypt encrypt, Type type) {
        super(encrypt, type);
    }

    @Override
    public native aj convert(Object from) throws IOException;

    @Override
    public native Object convert_2(Object obj) throws IOException;

    /**
     * Final, so subclasses cannot override it and must change behaviour through from.
     */
    public final native aj convert(Request request) throws IOException;

    abstract aj from(Request request);
}
