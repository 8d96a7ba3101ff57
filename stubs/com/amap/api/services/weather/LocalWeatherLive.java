package com.amap.api.services.weather;

/**
 * Stand-in for the AMap live weather value (AMap's web services are not here).
 */
public class LocalWeatherLive {
    private String weather;
    private String temperature;

    public String getWeather() {
        return weather;
    }

    public String getTemperature() {
        return temperature;
    }
}
