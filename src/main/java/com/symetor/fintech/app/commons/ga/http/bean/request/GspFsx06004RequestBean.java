/*
 * Request body for a report-list query, carrying five string filters. They are either passed
 * together to the full constructor or set one by one after the no-argument one.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * @title 随手拍列表信息接口bean
 */
public class GspFsx06004RequestBean {
    private String status;
    private String filtro;
    private String conveniently_type;
    private String regn_code;
    private String category_id;

    /**
     * Leaves all five filters null until their setters are called.
     */
    public GspFsx06004RequestBean() {
    }

    /**
     * Assigns parameters in the order status, filtro, conveniently_type, regn_code, category_id.
     * Because all five are strings, swapping two arguments compiles without error and sends the
     * wrong filter.
     */
    public GspFsx06004RequestBean(String status, String filtro, String conveniently_type, String regn_code, String category_id) {
        this.status = status;
        this.filtro = filtro;
        this.conveniently_type = conveniently_type;
        this.regn_code = regn_code;
        this.category_id = category_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFiltro() {
        return filtro;
    }

    public void setFiltro(String filtro) {
        this.filtro = filtro;
    }

    public String getConveniently_type() {
        return conveniently_type;
    }

    public void setConveniently_type(String conveniently_type) {
        this.conveniently_type = conveniently_type;
    }

    public String getRegn_code() {
        return regn_code;
    }

    public void setRegn_code(String regn_code) {
        this.regn_code = regn_code;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }
}
