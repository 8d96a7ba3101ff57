/*
 * Mutable bean of string settings plus a map of extra parameters, each field read and written
 * through its own getter and setter.
 */
package renvevex.ccb.llbt.ccbpaylibrary.bean;

import java.util.HashMap;
import java.util.Map;

public class OpenSDKInitData {
    /**
     * Fields have package access, so classes in this package can also use them without the
     * accessors. Every string starts as an empty string, not null.
     */
    String spublic_url="";
    String spublickey="";
    String appKey="";
    String bpublickey="";
    String bpublic_url="";
    String productId = "";
    String sceneId = "";
    /**
     * Raw Map with no type parameters; the getter returns this same object, so callers can change
     * its contents.
     */
    Map thirdParams = new HashMap();
    String closeBtnColor = "";

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public Map getThirdParams() {
        return thirdParams;
    }

    /**
     * Stores the given reference as is, including null, replacing the default map.
     */
    public void setThirdParams(Map thirdParams) {
        this.thirdParams = thirdParams;
    }

    public String getCloseBtnColor() {
        return closeBtnColor;
    }

    public void setCloseBtnColor(String closeBtnColor) {
        this.closeBtnColor = closeBtnColor;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
    public String getSpublic_url() {
        return spublic_url;
    }

    public void setSpublic_url(String spublic_url) {
        this.spublic_url = spublic_url;
    }

    public String getBpublickey() {
        return bpublickey;
    }

    public void setBpublickey(String bpublickey) {
        this.bpublickey = bpublickey;
    }

    public String getSpublickey() {
        return spublickey;
    }

    public void setSpublickey(String spublickey) {
        this.spublickey = spublickey;
    }

    public String getBpublic_url() {
        return bpublic_url;
    }

    public void setBpublic_url(String bpublic_url) {
        this.bpublic_url = bpublic_url;
    }
}
