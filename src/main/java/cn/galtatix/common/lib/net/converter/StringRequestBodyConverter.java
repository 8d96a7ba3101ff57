/*
 * Follows the same path as the JSON request converter but labels the body text/plain with UTF-8;
 * the text still comes from getReqStr and may be encoded.
 */
package cn.galtatix.common.lib.net.converter;

import cn.galtatix.common.lib.net.Encrypt;
import cn.galtatix.common.lib.net.request.Request;
import cn.miletro.a.RequestBody;


import java.lang.reflect.Type;
import cn.miletro.a.MediaType;

public class StringRequestBodyConverter extends MyRequest2Body {


    StringRequestBodyConverter(Encrypt encrypt, Type type) {
        super(encrypt, type);
    }

    @Override
    RequestBody from(Request request) {
        return RequestBody.create(MediaType.parse("text/plain; charset=UTF-8"), request.getReqStr());
    }
}
