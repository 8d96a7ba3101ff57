package cn.galtatix.common.lib.net.converter;

import cn.galtatix.common.lib.net.Encrypt;
import cn.galtatix.common.lib.net.request.Request;
import cn.miletro.a.aj;

import com.tfd.sdk.LHMtKR5jA;

import java.lang.reflect.Type;

/**
 * Request body converter for string payloads; only from differs from its base.
 */
public class StringRequestBodyConverter extends MyRequest2Body {

    static {
        // The library load must come before interfaceV, or the native from cannot be bound.
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(1112);
    }

    StringRequestBodyConverter(Encrypt encrypt, Type type) {
        super(encrypt, type);
    }

    @Override
    native aj from(Request request);
}
