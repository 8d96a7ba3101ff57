package cn.galtatix.common.lib.net.converter;

import cn.galtatix.common.lib.net.Encrypt;
import cn.galtatix.common.lib.net.request.Request;
import cn.miletro.a.ac;
import cn.miletro.a.aj;


import java.lang.reflect.Type;

public class JsonRequestBodyConverter extends MyRequest2Body {


    /**
     * Content type sent with each JSON request body.
     */
    private static final ac MEDIA_TYPE = ac.a("application/json; charset=UTF-8");

    JsonRequestBodyConverter(Encrypt encrypt, Type type) {
        super(encrypt, type);
    }

    @Override
    aj from(Request request) {
        return aj.a(MEDIA_TYPE, request.getReqStr());
    }
}
