package com.baidu.location;

/**
 * Stand-in for Baidu's location result: the position Android gave with the address parts Android's Geocoder
 * found (empty otherwise); without a fix the position is Double.MIN_VALUE and the address empty.
 */
public class BDLocation {
    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private String country = "";
    private String province = "";
    private String city = "";
    /**
     * Never set in this stub, so always empty, unlike Baidu, which reports a city code.
     */
    private String cityCode = "";
    private String district = "";
    private String adCode = "";
    private String street = "";
    private String streetNumber = "";

    void setPosition(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    void setAddress(String country, String province, String city, String district, String street, String streetNumber, String adCode) {
        this.country = country == null ? "" : country;
        this.province = province == null ? "" : province;
        this.city = city == null ? "" : city;
        this.district = district == null ? "" : district;
        this.street = street == null ? "" : street;
        this.streetNumber = streetNumber == null ? "" : streetNumber;
        this.adCode = adCode == null ? "" : adCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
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

    public String getStreetNumber() {
        return streetNumber;
    }

    /** The result as JSON text. */
    public String getVdrJsonString() {
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            json.put("latitude", latitude);
            json.put("longitude", longitude);
            json.put("country", country);
            json.put("province", province);
            json.put("city", city);
            json.put("district", district);
            json.put("street", street);
            json.put("streetNumber", streetNumber);
            json.put("adCode", adCode);
        } catch (org.json.JSONException e) {
            return "{}";
        }
        return json.toString();
    }
}
