/*
 * Builds the key/value map a request sends, by reflecting over the public fields of the given
 * class and reading their values from the request. Each field carrying the Parameter annotation is
 * read as a string and skipped when it is empty and not required. The key is renamed if the
 * annotation gives a name, and the value is converted with the annotation's charset when one is
 * given.
 */
package com.symetor.framework.transaction.securityserver;

import android.text.TextUtils;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.transaction.TransactionRequest;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class ParameterExactUtils {

    /**
     * 得到请求的参数
     */
    public static Map<String, String> getRequestParams(TransactionRequest request, Class<? extends TransactionRequest> classType) {
        Map<String, String> requestParams = new HashMap<>();
        // getFields returns public fields only, inherited ones included, in no set order, so
        // private fields are never sent.
        Field[] mFields = classType.getFields();

        if (mFields.length > 0) {
            for (Field mField : mFields) {
                if (mField.isAnnotationPresent(TransactionRequest.Parameter.class)) {
                    TransactionRequest.Parameter mParameter = mField.getAnnotation(TransactionRequest.Parameter.class);
                    String paramterKey = mField.getName(); //得到属性名（key）
                    String paramterValue = "";
                    try {
                        Object value = mField.get(request); //得到属性值（value）
                        if (value != null) {
                            paramterValue = value.toString();
                        }
                    } catch (Exception e) {
                        MbsLogManager.logE(e.toString());
                    }
                    // A null value counts as empty, so an unset optional field is left out, while
                    // a required one is sent as an empty string.
                    if (TextUtils.isEmpty(paramterValue) && !mParameter.required()) {
                        continue;
                    }
                    if (!TextUtils.isEmpty(mParameter.name())) {
                        paramterKey = mParameter.name();
                    }
                    if (!TextUtils.isEmpty(mParameter.charset())) {
                        try {
                            paramterValue = new String(paramterValue.getBytes(), mParameter.charset());
                        } catch (UnsupportedEncodingException e) {
                            MbsLogManager.logE(e.toString());
                        }
                    }
                    requestParams.put(paramterKey, paramterValue);
                }
            }
        }
        return requestParams;
    }
}
