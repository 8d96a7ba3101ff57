package com.amap.api.services.weather;

/**
 * Stand-in for the AMap weather forecast result (AMap's web services are not here).
 */
public class LocalWeatherForecastResult {
}
