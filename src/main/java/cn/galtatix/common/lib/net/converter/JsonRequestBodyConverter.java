/*
 * Turns a Request into a body typed application/json with UTF-8, taking its text from getReqStr.
 */
package cn.galtatix.common.lib.net.converter;

import cn.galtatix.common.lib.net.Encrypt;
import cn.galtatix.common.lib.net.request.Request;
import cn.miletro.a.MediaType;
import cn.miletro.a.RequestBody;


import java.lang.reflect.Type;

public class JsonRequestBodyConverter extends MyRequest2Body {


    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    JsonRequestBodyConverter(Encrypt encrypt, Type type) {
        super(encrypt, type);
    }

    @Override
    RequestBody from(Request request) {
        // This runs after the inherited convert has copied the Encrypt flags, so getReqStr sees
        // the final isReqEnc and may return encoded text.
        return RequestBody.create(MEDIA_TYPE, request.getReqStr());
    }
}
