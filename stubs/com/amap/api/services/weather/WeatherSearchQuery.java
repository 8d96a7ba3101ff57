package com.amap.api.services.weather;

/** Stand-in for AMap's weather query: the city and live or forecast weather. */
public class WeatherSearchQuery {
    public static final int WEATHER_TYPE_LIVE = 1;
    public static final int WEATHER_TYPE_FORECAST = 2;

    private final String city;
    private final int type;

    public WeatherSearchQuery(String city, int type) {
        this.city = city;
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
