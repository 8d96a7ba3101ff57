/*
 * Singleton that calls the /elms/api endpoints for electronic licences. Each method fills a
 * request body, either a map or a bean, and posts it through GARequestConstructor; the save call
 * instead sends multipart parts with files through postFile. Replies pass through
 * GAApiHelper.onResponse. That method parses the unwrapped body into the class set with
 * setResponseBodyClass, and hands the raw body to the callback when no class is set, as for the
 * type list, licence info, save and invalidate calls.
 */
package com.symetor.fintech.app.commons.ga.http.helper;

import com.symetor.fintech.app.commons.ga.http.bean.request.ElmsApiApp0001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.ElmsApiApp0001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.ElmsApiGetLicenseInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUrisElmsApi;
import com.symetor.fintech.app.commons.ga.http.constructor.GARequestConstructor;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.http.HttpCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ElmsApiHelper extends GAApiHelper implements IUrisElmsApi {
    private ElmsApiHelper() {
    }

    public static ElmsApiHelper getInstance() {
        return HelperHolder.INSTANCE;
    }

    /**
     * 获取电子证照类型
     */
    public void elmsApiGetDLicenseType(int httpCode, HttpCallback CbsHttpCallback) {
        // The empty map still goes out as the body, so the endpoint receives no parameters.
        HashMap<String, String> body = new HashMap<>();
        post(new GARequestConstructor.Builder("/elms/api/getDLicenseType")
                .setRequestBodyBean(body)
                .build(), httpCode, CbsHttpCallback);
    }

    /**
     * 获取电子证照信息
     */
    public void elmsApiGetLicenseInfo(int httpCode, HttpCallback CbsHttpCallback) {
        HashMap<String, String> body = new HashMap<>();
        // system_type carries the device's current date, formatted as eight digits of year, month
        // and day in the default time zone.
        body.put("system_type", new SimpleDateFormat("yyyyMMdd").format(new Date()));
        post(new GARequestConstructor.Builder("/elms/api/getlicenseinfo")
                .setRequestBodyBean(body)
                .build(), httpCode, CbsHttpCallback);
    }

    /**
     * 获取证照查看路径
     */
    public void elmsApiLicenseViewPath(String license_number, String OID, int httpCode, HttpCallback CbsHttpCallback) {
        HashMap<String, String> body = new HashMap<>();
        // Caller arguments are renamed to the server's keys: license_number becomes el_no and OID
        // becomes oid.
        body.put("el_no", license_number);
        body.put("oid", OID);
        post(new GARequestConstructor.Builder("/elms/api/licenseviewpath")
                .setRequestBodyBean(body)
                .setResponseBodyClass(ElmsApiGetLicenseInfoResponseBean.class)
                .build(), httpCode, CbsHttpCallback);
    }

    /**
     * d_电子证照保存，附带当前用户信息和文件
     */
    public void elmsApiSaveDtypeLicenseData(String licenseNo, String template_id, String version, List<File> files, int httpCode, HttpCallback CbsHttpCallback) {
        // Requires user info already stored in MemoryData; if getUserInfo returns null, the next
        // line throws a NullPointerException.
        UserInfoResponseBean userInfo = MemoryData.getInstance().getUserInfo();
        String user_code = userInfo.getLoginAccountId();
        String possessor_code = userInfo.getIdcard();
        String possessor_name = userInfo.getLoginNo();
        // postFile is used here instead of post because the request mixes text parts with the
        // files, which are all added under the field name file.
        postFile(new GARequestConstructor.Builder("/elms/api/saveDtypeLicenseData")
                .addPart("template_id", template_id)
                .addPart("version", version)
                .addPart("el_no",licenseNo)
                .addPart("possessor_name", possessor_name)
                .addPart("possessor_code", possessor_code)
                .addPart("user_code", user_code)
                .addFileParts("file", files)
                .build(), httpCode, CbsHttpCallback);
    }

    /**
     * d_电子证照证件作废
     */
    public void elmsApiSetLicenseInvalid(String possessor_code, String license_number, String template_id, String version, int httpCode, HttpCallback CbsHttpCallback) {
        // possessor_code comes from the caller here, whereas the save call reads it from
        // MemoryData.
        HashMap<String, Object> body = new HashMap<>();
        body.put("possessor_code", possessor_code);
        body.put("el_no", license_number);
        body.put("template_id", template_id);
        body.put("version", version);
        post(new GARequestConstructor.Builder("/elms/api/setLicenseInvalid")
                .setRequestBodyBean(body)
                .build(), httpCode, CbsHttpCallback);
    }

    /**
     * Sends the caller's bean as the body and asks onResponse to parse the reply into
     * ElmsApiApp0001ResponseBean.
     */
    public void getApp0001(ElmsApiApp0001RequestBean requestBody, int httpCode, HttpCallback CbsHttpCallback) {
        post(new GARequestConstructor.Builder("/elms/api/app0001")
                .setRequestBodyBean(requestBody)
                .setResponseBodyClass(ElmsApiApp0001ResponseBean.class)
                .build(), httpCode, CbsHttpCallback);
    }

    private static class HelperHolder {
        private static ElmsApiHelper INSTANCE = new ElmsApiHelper();
    }
}
