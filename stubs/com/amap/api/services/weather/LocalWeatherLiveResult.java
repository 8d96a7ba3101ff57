package com.amap.api.services.weather;

/**
 * Stand-in for the AMap live weather result (AMap's web services are not here).
 */
public class LocalWeatherLiveResult {
    private WeatherSearchQuery query;
    private LocalWeatherLive liveResult;

    public WeatherSearchQuery getWeatherLiveQuery() {
        return query;
    }

    public LocalWeatherLive getLiveResult() {
        return liveResult;
    }
}
