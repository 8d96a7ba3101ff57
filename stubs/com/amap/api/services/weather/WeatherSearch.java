package com.amap.api.services.weather;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for AMap's weather search: there is no weather service here, so every search answers on the
 * main thread with no result and error code {@link #CODE_SERVICE_UNAVAILABLE} (success would be 1000).
 */
public class WeatherSearch {
    public static final int CODE_SERVICE_UNAVAILABLE = 1804;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnWeatherSearchListener listener;
    private WeatherSearchQuery query;

    /**
     * The context is ignored and nothing is requested, unlike AMap, which queries its weather
     * service.
     */
    public WeatherSearch(Context context) {
    }

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) {
        this.listener = listener;
    }

    public void setQuery(WeatherSearchQuery query) {
        this.query = query;
    }

    public void searchWeatherAsyn() {
        final OnWeatherSearchListener target = listener;
        final WeatherSearchQuery asked = query;
        if (target == null || asked == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (asked.getType() == WeatherSearchQuery.WEATHER_TYPE_FORECAST) {
                    target.onWeatherForecastSearched(null, CODE_SERVICE_UNAVAILABLE);
                } else {
                    target.onWeatherLiveSearched(null, CODE_SERVICE_UNAVAILABLE);
                }
            }
        });
    }

    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult, int rCode);

        void onWeatherForecastSearched(LocalWeatherForecastResult weatherForecastResult, int rCode);
    }
}
