package com.amap.api.services.weather;

/** Stand-in for the answer to a forecast query (never given here). */
public class LocalWeatherForecastResult {
    private LocalWeatherForecastResult() {
    }
}
