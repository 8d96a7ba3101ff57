/*
 * Builds a multipart POST request that uploads files. The append override scans each parameter
 * object's public fields that carry the Parameter annotation and keeps those whose value is a File
 * in mFileParams, keyed by parameter name. When the request is assembled, setAdditionalToRequest
 * hands that map to the MbsRequest. setAdditionalToRequestParamMap replaces the single ccbParam
 * entry with its individual key/value pairs and adds each file's name under its key. mFileParams
 * is filled only by append, so the file entries exist only after append has run for the parameter
 * object.
 */
package com.symetor.framework.transaction.ebank;

import android.text.TextUtils;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.common.net.httpconnection.MbsConnectionTypeEnum;
import com.symetor.common.net.httpconnection.MbsRequest;
import com.symetor.framework.transaction.CcbBaseTransactionResponse;
import com.symetor.framework.transaction.TransactionRequest;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 文件上传请求
 * *******************************************************************************
 */
public class EbsP3FileRequest<T extends CcbBaseTransactionResponse> extends EbsP3Request<T> {
    private final String TAG = this.getClass().getSimpleName();

    /**
     * 存放文件参数
     */
    private HashMap<String, File> mFileParams = new HashMap<>();

    /**
     * Forces POST and the file-upload connection type whatever the parent set, because the files
     * travel in the request body.
     */
    public EbsP3FileRequest(Class responseClass) {
        super(responseClass);
        setMethod("POST");
        mConnectionTypeEnum = MbsConnectionTypeEnum.CONNECTION_CCBSNS_NORMAL_FILE_UPLOAD;
        // 不组加密串
        needSignCcbParam = false;
    }

    @Override
    protected void append(StringBuilder sb, Object parameter) {
        super.append(sb, parameter);
        // getFields returns public fields only, including inherited public ones, so an annotated
        // non-public field is never seen here.
        Field[] fields = parameter.getClass().getFields();// 只取到public的属性
        // 无属性
        if (fields == null || fields.length == 0) {
            return;
        }
        // 有属性
        for (Field f : fields) {
            TransactionRequest.Parameter annotation = f.getAnnotation(TransactionRequest.Parameter.class);

            // 判断是否为请求参数
            if (annotation != null) {
                try {
                    f.setAccessible(true); // 设置些属性是可以访问的(虽然是public的域)
                    String name = annotation.name();
                    // With an empty annotation name the Java field name is used, e.g. @Parameter()
                    // on a field named photo is stored under "photo".
                    if (TextUtils.isEmpty(name)) {
                        name = f.getName();
                    }
                    Object value = f.get(parameter);

                    //过滤非文件类型
                    if (!(value instanceof File)) {
                        MbsLogManager.logI(name + "is not file type, skip.");
                        continue;
                    }
                    MbsLogManager.logI(name + "is a file, save to mFileParams.");
                    mFileParams.put(name, (File) value);
                } catch (Exception e) {
                    // A failure on one field is logged and the loop goes on with the remaining
                    // fields.
                    MbsLogManager.logE("Failed to get parameter [" + f.getName() + "]" + e.getMessage());
                }
            }
        }
    }

    @Override
    protected void setAdditionalToRequest(MbsRequest request) {
        super.setAdditionalToRequest(request);
        request.setFileParams(mFileParams); // 上传文件
    }

    @Override
    protected void setAdditionalToRequestParamMap(HashMap<String, String> paramsMap) {
        super.setAdditionalToRequestParamMap(paramsMap);
        // ccbParam is dropped as one entry and re-added as its pieces below, so the server sees
        // flat form fields.
        paramsMap.remove("ccbParam");
        // 将ccbParam 拆开并放入分摊请求参数中
        HashMap<String, String> hashMap = urlQueryString2HashMapIgnoreSharpSign(ccbParam);
        if (hashMap != null && hashMap.size() > 0) {
            paramsMap.putAll(hashMap);
        }

        if (mFileParams != null && mFileParams.size() > 0) {
            // Each upload key also gets a plain field holding the bare file name, e.g. key "img"
            // with file /tmp/face.jpg adds img→"face.jpg".
            for (Map.Entry<String, File> entry : mFileParams.entrySet()) {
                String key = entry.getKey();
                File file = mFileParams.get(key);
                String value = file.getName();
                paramsMap.put(key, value);
            }
        }

    }

    /**
     * Returns null for a null or empty input, otherwise a possibly empty map; values are not
     * URL-decoded. Only items that split into exactly two pieces are kept: "k=v=w" and "k=" (split
     * drops the trailing empty piece) are discarded, while "=v" is kept under the empty key.
     */
    private HashMap<String, String> urlQueryString2HashMapIgnoreSharpSign(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // 按&拆分查询串
        String[] firstLevels = url.split("&");
        if (firstLevels == null || firstLevels.length == 0) {
            return null;
        }

        HashMap<String, String> hashMap = new HashMap<>();
        for (String mKey : firstLevels) {
            // 按=拆分键值，只保留恰好一个=的项
            String[] secondLevel = mKey.split("=");
            if (secondLevel != null && 2 == secondLevel.length) {
                hashMap.put(secondLevel[0], secondLevel[1]);
            }
        }
        return hashMap;
    }

}
