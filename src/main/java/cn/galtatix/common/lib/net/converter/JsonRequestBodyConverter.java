package cn.galtatix.common.lib.net.converter;

import cn.galtatix.common.lib.net.Encrypt;
import cn.galtatix.common.lib.net.request.Request;
import cn.miletro.a.ac;
import cn.miletro.a.aj;

import com.tfd.sdk.LHMtKR5jA;

import java.lang.reflect.Type;

public class JsonRequestBodyConverter extends MyRequest2Body {

    static {
        // The native library must be loaded before interfaceV registers the native methods of this
        // class.
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(1111);
    }

    /**
     * Content type sent with each JSON request body.
     */
    private static final ac MEDIA_TYPE = ac.a("application/json; charset=UTF-8");

    JsonRequestBodyConverter(Encrypt encrypt, Type type) {
        super(encrypt, type);
    }

    @Override
    native aj from(Request request);
}
