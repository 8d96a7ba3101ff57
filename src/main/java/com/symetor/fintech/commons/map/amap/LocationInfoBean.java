package com.symetor.fintech.commons.map.amap;

/**
 * 描述：一次定位的结果（地址与经纬度），由定位工具从定位 SDK 的结果转换而来。
 */
public class LocationInfoBean {

    /**
     * A plain holder: nothing here checks or fills a field, and each text field stays null until
     * set.
     */
    private String country;
    private String province;
    private String city;
    private String citycode;
    private String district;
    private String adcode;
    private String street;
    private String streetNumber;
    /**
     * Both coordinates stay 0.0 until set, so an unset position reads as 0, 0. This class does not
     * record their coordinate system.
     */
    private double latitude;
    private double longitude;
    /**
     * 定位方式（定位 SDK 的类型码），未设置时为 0
     */
    private int locationType;
    /**
     * 定位 SDK 给出的原始结果文本
     */
    private String locationJson;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    /**
     * Not parsed here, so it can disagree with the fields if one of them is changed later.
     */
    public String getLocationJson() {
        return locationJson;
    }

    public void setLocationJson(String locationJson) {
        this.locationJson = locationJson;
    }
}
