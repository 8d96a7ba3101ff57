/*
 * Records one click or search event on a matter, sent with the member, IP address, keywords,
 * search type and device details. The device model and location are filled in at construction. The
 * model comes from the Android Build class, and the three location values are copied from static
 * fields shared by the whole class. Code elsewhere can update those statics so that later events
 * carry a real location.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

import android.os.Build;

public class AppsMatterClickEventRequestBean {
    /**
     * These three static fields are shared by every instance and can be changed. Each starts as
     * placeholder text saying the location cannot be obtained.
     */
    public static String sLocation = "无法获取位置信息";
    public static String sLongitude = "无法获取位置信息";
    public static String sLatitude = "无法获取位置信息";
    /**
     * Every field here except unit_type, location, longitude and latitude stays null until its
     * setter is called.
     */
    private String businessId,member_id,ip_address,rel_matter_mode,unit_type, location, longitude, latitude,
            keywords,search_type;//热词内容/热词位置
    private String standard_matter;//业务指南

    /**
     * The static location values are copied when the object is built. Changing sLocation,
     * sLongitude or sLatitude later does not affect instances that already exist.
     */
    public AppsMatterClickEventRequestBean() {
        // Build.MODEL is the Android device model string, captured once for each instance.
        // setUnit_type can overwrite it.
        this.unit_type = Build.MODEL;
        this.location = sLocation;
        this.longitude = sLongitude;
        this.latitude = sLatitude;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getSearch_type() {
        return search_type;
    }

    public void setSearch_type(String search_type) {
        this.search_type = search_type;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getIp_address() {
        return ip_address;
    }

    public void setIp_address(String ip_address) {
        this.ip_address = ip_address;
    }

    public String getUnit_type() {
        return unit_type;
    }

    public void setUnit_type(String unit_type) {
        this.unit_type = unit_type;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getRel_matter_mode() {
        return rel_matter_mode;
    }

    public void setRel_matter_mode(String rel_matter_mode) {
        this.rel_matter_mode = rel_matter_mode;
    }

    public String getStandard_matter() {
        return standard_matter;
    }

    public void setStandard_matter(String standard_matter) {
        this.standard_matter = standard_matter;
    }



}
