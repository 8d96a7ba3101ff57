/*
 * Holds four String request parameters. Two come from the only constructor, while handleWay and
 * matter_id both start at "1" and can be changed through their setters.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspSxTysl0013RequestBean {
    /**
     * A plain String instance field. The class does not implement Serializable, so this name has
     * no special meaning to Java serialization and the field behaves as an ordinary bean property.
     */
    private String serialVersionUID;

    //1 正式网络
    private String handleWay = "1";
    //业务事项  1养老  2医疗  3工伤  4就业
    private String matter_id = "1";
    private String seriaPassword;

    public GspSxTysl0013RequestBean(String serialVersionUID, String seriaPassword) {
        this.serialVersionUID = serialVersionUID;
        this.seriaPassword = seriaPassword;
    }

    public String getHandleWay() {
        return handleWay;
    }

    public void setHandleWay(String handleWay) {
        this.handleWay = handleWay;
    }

    public String getMatter_id() {
        return matter_id;
    }

    public void setMatter_id(String matter_id) {
        this.matter_id = matter_id;
    }

    public String getSerialVersionUID() {
        return serialVersionUID;
    }

    public void setSerialVersionUID(String serialVersionUID) {
        this.serialVersionUID = serialVersionUID;
    }

    public String getSeriaPassword() {
        return seriaPassword;
    }

    public void setSeriaPassword(String seriaPassword) {
        this.seriaPassword = seriaPassword;
    }

}
