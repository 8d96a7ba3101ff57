package com.amap.api.services.weather;

/** Stand-in for AMap's live weather of a city. */
public class LocalWeatherLive {
    /**
     * Never assigned, so both getters give null, unlike AMap's filled result.
     */
    private String weather;
    private String temperature;

    public String getWeather() {
        return weather;
    }

    public String getTemperature() {
        return temperature;
    }
}
