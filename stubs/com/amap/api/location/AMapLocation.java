package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for AMap's location result: the position Android gave, with address parts where Android's
 * Geocoder found them (empty otherwise), or error code {@link #ERROR_CODE_FAILURE_LOCATION} and no position
 * when there was no fix.
 */
public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION = 4;

    private int errorCode = LOCATION_SUCCESS;
    private String country = "";
    private String province = "";
    private String city = "";
    private String cityCode = "";
    private String district = "";
    private String adCode = "";
    private String street = "";
    private String streetNum = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    void setAddress(String country, String province, String city, String district, String street, String streetNum, String adCode) {
        this.country = country == null ? "" : country;
        this.province = province == null ? "" : province;
        this.city = city == null ? "" : city;
        this.district = district == null ? "" : district;
        this.street = street == null ? "" : street;
        this.streetNum = streetNum == null ? "" : streetNum;
        this.adCode = adCode == null ? "" : adCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    /**
     * cityCode is never set, so it stays empty even when an address is found, unlike AMap, which
     * supplies the city's code.
     */
    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    /** The result as JSON text. */
    public String toStr() {
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            json.put("errorCode", errorCode);
            json.put("latitude", getLatitude());
            json.put("longitude", getLongitude());
            json.put("country", country);
            json.put("province", province);
            json.put("city", city);
            json.put("citycode", cityCode);
            json.put("district", district);
            json.put("adcode", adCode);
            json.put("street", street);
            json.put("number", streetNum);
        } catch (org.json.JSONException e) {
            return "{}";
        }
        return json.toString();
    }
}
