package com.symetor.fintech.app.productions.sdga.ui.youth.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One post of the lost-and-found and illegal fund-raising lists: who posted it and when, its text and photos,
 * its likes, its display status (isValid) and the server's own fields (id, status, audit, type, category,
 * remark). Serializable so the editor can take it in its extras.
 */
public class Item implements Serializable {
    /**
     * Every field is written when an Item is serialized, isStretch included. A field whose type is
     * not Serializable would break passing an Item in extras.
     */
    private String portraitUrl;
    private String nickName;
    private String createdAt;
    private String title;
    private String content;
    private boolean isZzang;
    private int zzangCount;
    private ArrayList<String> photos;
    private int isValid;
    private String convenientlyId;
    private String status;
    private String audit_time;
    private String audit_user_id;
    private String audit_user_name;
    private String conveniently_type;
    private String category_id;
    private String tabTitle;
    private String remark;
    /** the post's text is shown whole (true) or folded */
    public boolean isStretch;

    public Item() {
        // An Item made empty has an empty photo list rather than null.
        photos = new ArrayList<>();
    }

    /** A report: its title and content, photos, display status and id. */
    public Item(String portraitUrl, String nickName, String createdAt, String title, String content,
                ArrayList<String> photos, int isValid, String convenientlyId) {
        // A report keeps isZzang false and zzangCount 0.
        this.portraitUrl = portraitUrl;
        this.nickName = nickName;
        this.createdAt = createdAt;
        this.title = title;
        this.content = content;
        // The list passed in is kept as given, not copied, and may be null.
        this.photos = photos;
        this.isValid = isValid;
        this.convenientlyId = convenientlyId;
    }

    /** One of the user's own posts: its content, likes, photos, display status and id. */
    public Item(String portraitUrl, String nickName, String createdAt, String content, boolean isZzang,
                int zzangCount, ArrayList<String> photos, int isValid, String convenientlyId) {
        // The public-list constructor sets the shared fields; only isValid is added. title stays
        // null.
        this(portraitUrl, nickName, createdAt, content, isZzang, zzangCount, photos, convenientlyId);
        this.isValid = isValid;
    }

    /** A post of the public list: its content, likes, photos and id. */
    public Item(String portraitUrl, String nickName, String createdAt, String content, boolean isZzang,
                int zzangCount, ArrayList<String> photos, String convenientlyId) {
        // title stays null and isValid stays 0 unless another constructor or a setter sets them.
        this.portraitUrl = portraitUrl;
        this.nickName = nickName;
        this.createdAt = createdAt;
        this.content = content;
        this.isZzang = isZzang;
        this.zzangCount = zzangCount;
        this.photos = photos;
        this.convenientlyId = convenientlyId;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean getIsZzang() {
        return isZzang;
    }

    public void setIsZzang(boolean isZzang) {
        this.isZzang = isZzang;
    }

    public int getZzangCount() {
        return zzangCount;
    }

    public void setZzangCount(int zzangCount) {
        this.zzangCount = zzangCount;
    }

    public ArrayList<String> getPhotos() {
        return photos;
    }

    public void setPhotos(ArrayList<String> photos) {
        this.photos = photos;
    }

    public int getIsValid() {
        return isValid;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    public String getConvenientlyId() {
        return convenientlyId;
    }

    public void setConvenientlyId(String convenientlyId) {
        this.convenientlyId = convenientlyId;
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

    public String getConveniently_type() {
        return conveniently_type;
    }

    public void setConveniently_type(String conveniently_type) {
        this.conveniently_type = conveniently_type;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getTabTitle() {
        return tabTitle;
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
