package cn.galtatix.common.lib.net.converter;

import cn.galtatix.common.lib.net.Encrypt;
import cn.galtatix.common.lib.net.request.Request;
import cn.miletro.a.aj;


import java.lang.reflect.Type;
import cn.miletro.a.ac;

/**
 * Request body converter for string payloads; only from differs from its base.
 */
public class StringRequestBodyConverter extends MyRequest2Body {


    StringRequestBodyConverter(Encrypt encrypt, Type type) {
        super(encrypt, type);
    }

    @Override
    aj from(Request request) {
        return aj.a(ac.a("text/plain; charset=UTF-8"), request.getReqStr());
    }
}
