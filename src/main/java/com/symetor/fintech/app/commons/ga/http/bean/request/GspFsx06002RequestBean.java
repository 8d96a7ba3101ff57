/*
 * Request body for a report upload, holding eleven string fields plus a picture path, all null
 * until set. The two constructors fill different subsets. The first sets the contact fields,
 * including tel_number and category_id. The second sets title and report_reason instead. Callers
 * pick one and then use setters for anything it leaves out.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * @title 随手拍上报接口bean
 */
public class GspFsx06002RequestBean {

    /**
     * A serializer that maps by field or getter name uses these underscored names as the request
     * keys, so renaming a field or accessor changes the key that is sent.
     */
    private String conveniently_type;
    private String publish_user_id;
    private String publish_user_name;
    private String tel_number;
    private String content;
    private String url;
    private String category_id;
    private String regn_code;
    private String regn_name;
    private String title;
    private String report_reason;

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    /**
     * picPath is declared after its accessors, which Java allows. Neither constructor sets it, so
     * it stays null until setPicPath is called.
     */
    private String picPath;

    /**
     * Leaves every field null; all values then come from setters.
     */
    public GspFsx06002RequestBean() {
    }

    /**
     * Sets nine fields in parameter order; title, report_reason and picPath stay null.
     */
    public GspFsx06002RequestBean(String conveniently_type, String publish_user_id, String publish_user_name, String tel_number,
                                  String content, String url, String category_id, String regn_code, String regn_name) {
        this.conveniently_type = conveniently_type;
        this.publish_user_id = publish_user_id;
        this.publish_user_name = publish_user_name;
        this.tel_number = tel_number;
        this.content = content;
        this.url = url;
        this.category_id = category_id;
        this.regn_code = regn_code;
        this.regn_name = regn_name;
    }




    /**
     * Sets nine fields; tel_number, category_id and picPath stay null unless their setters are
     * called afterwards.
     */
    public GspFsx06002RequestBean(String conveniently_type, String publish_user_id, String publish_user_name,
                                  String content, String url,
                                  String regn_code, String regn_name,String title,String report_reason,boolean newInterfaceFlag) {
        this.conveniently_type = conveniently_type;
        this.publish_user_id = publish_user_id;
        this.publish_user_name = publish_user_name;
        this.content = content;
        this.url = url;
        this.regn_code = regn_code;
        this.regn_name = regn_name;
        this.title = title;
        this.report_reason = report_reason;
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

    /**
     * title and report_reason get values only through the second constructor or these setters.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getReport_reason() {
        return report_reason;
    }

    public void setReport_reason(String report_reason) {
        this.report_reason = report_reason;
    }
}
