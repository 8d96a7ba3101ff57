package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/fsx06001 (随手拍修改).
 */
public class GspFsx06001RequestBean {

    /**
     * The field names with underscores are the wire keys. Renaming a field together with its
     * accessors changes the key the endpoint receives.
     */
    private String id;
    private String conveniently_type;
    private String publish_user_id;
    private String publish_user_name;
    private String tel_number;
    private String content;
    /**
     * publish_time and audit_time are plain Strings. No format is checked or parsed here, so the
     * caller's text is sent unchanged.
     */
    private String publish_time;
    /**
     * url is held as given. Nothing here encodes it.
     */
    private String url;
    /**
     * category_id, status and the audit fields are Strings too, and this class enforces no value
     * range on them.
     */
    private String category_id;
    private String status;
    private String audit_time;
    private String audit_user_id;
    private String audit_user_name;
    private String regn_code;
    private String regn_name;

    /**
     * Leaves every field null. Only the setters fill them afterwards.
     */
    public GspFsx06001RequestBean() {
    }

    /**
     * All fifteen parameters are Strings, so arguments in the wrong order still compile and land
     * under the wrong keys. The parameter order matches the field order above.
     */
    public GspFsx06001RequestBean(String id, String conveniently_type, String publish_user_id, String publish_user_name, String tel_number,
                                  String content, String publish_time, String url, String category_id, String status,
                                  String audit_time, String audit_user_id, String audit_user_name, String regn_code, String regn_name) {
        this.id = id;
        this.conveniently_type = conveniently_type;
        this.publish_user_id = publish_user_id;
        this.publish_user_name = publish_user_name;
        this.tel_number = tel_number;
        this.content = content;
        this.publish_time = publish_time;
        this.url = url;
        this.category_id = category_id;
        this.status = status;
        this.audit_time = audit_time;
        this.audit_user_id = audit_user_id;
        this.audit_user_name = audit_user_name;
        this.regn_code = regn_code;
        this.regn_name = regn_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConveniently_type() {
        return conveniently_type;
    }

    public void setConveniently_type(String conveniently_type) {
        this.conveniently_type = conveniently_type;
    }

    public String getPublish_user_id() {
        return publish_user_id;
    }

    public void setPublish_user_id(String publish_user_id) {
        this.publish_user_id = publish_user_id;
    }

    public String getPublish_user_name() {
        return publish_user_name;
    }

    public void setPublish_user_name(String publish_user_name) {
        this.publish_user_name = publish_user_name;
    }

    public String getTel_number() {
        return tel_number;
    }

    public void setTel_number(String tel_number) {
        this.tel_number = tel_number;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAudit_time() {
        return audit_time;
    }

    public void setAudit_time(String audit_time) {
        this.audit_time = audit_time;
    }

    public String getAudit_user_id() {
        return audit_user_id;
    }

    public void setAudit_user_id(String audit_user_id) {
        this.audit_user_id = audit_user_id;
    }

    public String getAudit_user_name() {
        return audit_user_name;
    }

    public void setAudit_user_name(String audit_user_name) {
        this.audit_user_name = audit_user_name;
    }

    public String getRegn_code() {
        return regn_code;
    }

    public void setRegn_code(String regn_code) {
        this.regn_code = regn_code;
    }

    public String getRegn_name() {
        return regn_name;
    }

    public void setRegn_name(String regn_name) {
        this.regn_name = regn_name;
    }
}
