/*
 * Looks up live weather for a city with AMap's WeatherSearch and writes the outcome into views the
 * caller passes in. Each public init method creates a new query of type 1 and a new search object,
 * stores both in the shared static fields, registers a listener and starts an asynchronous search,
 * so the views change only later, inside the callback. The variants differ in which views they
 * fill and which private mapper turns the weather text into an icon by keyword matching. Only
 * result code 1000 leads to view updates; other codes and null results are logged, and forecast
 * callbacks do nothing.
 */
package com.symetor.fintech.commons.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;

public class WeatherUtils {
    /**
     * Every init method shares these fields and overwrites them on each call, so they only ever
     * reference the most recently started search.
     */
    private static WeatherSearchQuery mquery;

    private static WeatherSearch mweathersearch;

    /**
     * Fills temperature, weather text, icon and a temperature hint; the views are final because
     * the anonymous listener captures them and writes them when the search completes.
     */
    @SuppressLint("HandlerLeak")
    public static void initView(String city, Context context, final TextView temp, final TextView weather, final ImageView tempImg, final TextView hint) {
        //检索参数为城市和天气类型，实况天气为WeatherSearchQuery.WEATHER_TYPE_LIVE、天气预报为WeatherSearchQuery.WEATHER_TYPE_FORECAST
        mquery = new WeatherSearchQuery(city, 1);
        mweathersearch = new WeatherSearch(context);
        mweathersearch.setOnWeatherSearchListener(new WeatherSearch.OnWeatherSearchListener() {
            @Override
            public void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult, int rCode) {
                // Any code other than 1000 only logs, leaving the views with whatever they showed
                // before.
                if (rCode == 1000) {
                    if (weatherLiveResult != null) {
                        LocalWeatherLive weatherlive = weatherLiveResult.getLiveResult();
                        // A null temperature clears both texts, hides the icon and shows a message
                        // that no weather was found for the area.
                        if (weatherlive.getTemperature() != null) {
                            // Example: temperature "18" becomes "18°C " with a trailing space.
                            temp.setText(weatherlive.getTemperature() + "°C ");
                            weather.setText(weatherlive.getWeather());
                            getImagWeather(weatherlive.getWeather(), tempImg);
                            // getHint parses the temperature with Integer.valueOf, so only
                            // whole-number strings get through without a NumberFormatException.
                            hint.setText(getHint(weatherlive.getTemperature()));
                        } else {
                            temp.setText("");
                            weather.setText("");
                            tempImg.setVisibility(View.GONE);
                            hint.setText("未查询到该地区的天气！");
                        }
                    } else {
                        Log.e("Weather", "获取天气信息失败");
                    }
                } else {
                    Log.e("Weather", "获取天气信息失败");
                }
            }

            @Override
            public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int i) {
            }
        });
        // The query is set before the search starts so that the search runs for this city.
        mweathersearch.setQuery(mquery);
        mweathersearch.searchWeatherAsyn(); //异步搜索

    }

    /**
     * This reduced form fills only temperature and icon, using the general icon set; a missing
     * temperature clears the text and hides the icon.
     */
    @SuppressLint("HandlerLeak")
    public static void initView(String city, Context context, final TextView temp, final ImageView tempImg) {
        //检索参数为城市和天气类型，实况天气为WeatherSearchQuery.WEATHER_TYPE_LIVE、天气预报为WeatherSearchQuery.WEATHER_TYPE_FORECAST
        mquery = new WeatherSearchQuery(city, 1);
        mweathersearch = new WeatherSearch(context);
        mweathersearch.setOnWeatherSearchListener(new WeatherSearch.OnWeatherSearchListener() {
            @Override
            public void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult, int rCode) {
                // The outcome rules match the full initView: non-1000 codes and null results only
                // log.
                if (rCode == 1000) {
                    if (weatherLiveResult != null) {
                        LocalWeatherLive weatherlive = weatherLiveResult.getLiveResult();
                        if (weatherlive.getTemperature() != null) {
                            temp.setText(weatherlive.getTemperature() + "°C ");
                            // The mapper sets the icon visible again, so an icon hidden by an
                            // earlier empty result reappears.
                            getImagWeather(weatherlive.getWeather(), tempImg);
                        } else {
                            temp.setText("");
                            tempImg.setVisibility(View.GONE);
                        }
                    } else {
                        Log.e("Weather", "获取天气信息失败");
                    }
                } else {
                    Log.e("Weather", "获取天气信息失败");
                }
            }

            @Override
            public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int i) {
            }
        });
        mweathersearch.setQuery(mquery);
        mweathersearch.searchWeatherAsyn(); //异步搜索
    }

    /**
     * Same flow as the four-argument initView, but the icon comes from getImagHebeiWeather's
     * resource set.
     */
    @SuppressLint("HandlerLeak")
    public static void initHebeiView(String city, Context context, final TextView temp, final ImageView tempImg) {
        //检索参数为城市和天气类型，实况天气为WeatherSearchQuery.WEATHER_TYPE_LIVE、天气预报为WeatherSearchQuery.WEATHER_TYPE_FORECAST
        mquery = new WeatherSearchQuery(city, 1);
        mweathersearch = new WeatherSearch(context);
        mweathersearch.setOnWeatherSearchListener(new WeatherSearch.OnWeatherSearchListener() {
            @Override
            public void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult, int rCode) {
                if (rCode == 1000) {
                    if (weatherLiveResult != null) {
                        LocalWeatherLive weatherlive = weatherLiveResult.getLiveResult();
                        if (weatherlive.getTemperature() != null) {
                            temp.setText(weatherlive.getTemperature() + "°C ");
                            // Example: "多云" matches 云 and gets hebei_duoyun.
                            getImagHebeiWeather(weatherlive.getWeather(), tempImg);
                        } else {
                            temp.setText("");
                            tempImg.setVisibility(View.GONE);
                        }
                    } else {
                        Log.e("Weather", "获取天气信息失败");
                    }
                } else {
                    Log.e("Weather", "获取天气信息失败");
                }
            }

            @Override
            public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int i) {
            }
        });
        mweathersearch.setQuery(mquery);
        mweathersearch.searchWeatherAsyn(); //异步搜索
    }

    /**
     * Fills temperature and weather text but never sets an icon on success; tempImg is only ever
     * hidden here, when the temperature is missing.
     */
    @SuppressLint("HandlerLeak")
    public static void initSuZhouView(String city, Context context, final TextView temp, final ImageView tempImg, TextView weatherText) {
        //检索参数为城市和天气类型，实况天气为WeatherSearchQuery.WEATHER_TYPE_LIVE、天气预报为WeatherSearchQuery.WEATHER_TYPE_FORECAST
        mquery = new WeatherSearchQuery(city, 1);
        mweathersearch = new WeatherSearch(context);
        mweathersearch.setOnWeatherSearchListener(new WeatherSearch.OnWeatherSearchListener() {
            @Override
            public void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult, int rCode) {
                if (rCode == 1000) {
                    if (weatherLiveResult != null) {
                        LocalWeatherLive weatherlive = weatherLiveResult.getLiveResult();
                        if (weatherlive.getTemperature() != null) {
                            // This variant uses a lowercase "°c" suffix, unlike the "°C " of the
                            // other variants; for example, "18" becomes "18°c ".
                            temp.setText(weatherlive.getTemperature() + "°c ");
                            // weatherText is not declared final but is never reassigned, so the
                            // listener may capture it as effectively final.
                            weatherText.setText(weatherlive.getWeather());
                        } else {
                            // A missing temperature shows "-°c " as a placeholder instead of
                            // clearing, and weatherText is left unchanged.
                            temp.setText("-°c ");
                            tempImg.setVisibility(View.GONE);
                        }
                    } else {
                        Log.e("Weather", "获取天气信息失败");
                    }
                } else {
                    Log.e("Weather", "获取天气信息失败");
                }
            }

            @Override
            public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int i) {
            }
        });
        mweathersearch.setQuery(mquery);
        mweathersearch.searchWeatherAsyn(); //异步搜索
    }

    /**
     * Writes temperature and weather into one text view with no icon; for example, "18" and "多云"
     * give "18°C 多云".
     */
    @SuppressLint("HandlerLeak")
    public static void initxanView(String city, Context context, final TextView temp) {
        //检索参数为城市和天气类型，实况天气为WeatherSearchQuery.WEATHER_TYPE_LIVE、天气预报为WeatherSearchQuery.WEATHER_TYPE_FORECAST
        mquery = new WeatherSearchQuery(city, 1);
        mweathersearch = new WeatherSearch(context);
        mweathersearch.setOnWeatherSearchListener(new WeatherSearch.OnWeatherSearchListener() {
            @Override
            public void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult, int rCode) {
                if (rCode == 1000) {
                    if (weatherLiveResult != null) {
                        LocalWeatherLive weatherlive = weatherLiveResult.getLiveResult();
                        if (weatherlive.getTemperature() != null) {
                            temp.setText(weatherlive.getTemperature() + "°C " + weatherlive.getWeather());
                        } else {
                            // A missing temperature clears the text, and nothing else is touched.
                            temp.setText("");
                        }
                    } else {
                        Log.e("Weather", "获取天气信息失败");
                    }
                } else {
                    Log.e("Weather", "获取天气信息失败");
                }
            }

            @Override
            public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int i) {
            }
        });
        mweathersearch.setQuery(mquery);
        mweathersearch.searchWeatherAsyn(); //异步搜索
    }

    /**
     * Chooses the icon from the first keyword found, checked in a fixed order, and falls back to
     * the fine-weather icon when none matches. Example: "雷阵雨" contains 雨, so it gets the rain icon
     * before the thunder check is reached; "晴转多云" contains 云 and gets the overcast icon.
     * weatherstate must be non-null, since contains is called on it directly.
     */
    private static void getImagWeather(String weatherstate, ImageView state) {
        int i = R.mipmap.icon_weather_fine;

        if (weatherstate.contains("云") || weatherstate.contains("阴")) {
            i = R.mipmap.icon_weater_overcast;
        } else if (weatherstate.contains("雨")) {
            i = R.mipmap.icon_weather_rain;
        } else if (weatherstate.contains("晴")) {
            // This gives the same icon as the default and is reached only when no cloud, overcast
            // or rain keyword matched.
            i = R.mipmap.icon_weather_fine;
        } else if (weatherstate.contains("雪")) {
            i = R.mipmap.icon_weather_snow;
        } else if (weatherstate.contains("雷")) {
            i = R.mipmap.icon_weather_thunder;
        } else if (weatherstate.contains("雾") ||weatherstate.contains("霾")  ||weatherstate.contains("沙")  ||weatherstate.contains("尘")  ) {
            i = R.mipmap.icon_weather_haze;
        }
        // The icon is always made visible, undoing a GONE set by an earlier empty result on the
        // same view.
        state.setVisibility(View.VISIBLE);
        state.setImageResource(i);

    }

    /**
     * Keeps the same keyword order as getImagWeather, but 云 and 阴 map to separate icons, with 云
     * checked first, so "多云转阴" gets hebei_duoyun.
     */
    private static void getImagHebeiWeather(String weatherstate, ImageView state) {
        int i = R.mipmap.hebei_qing;

        if (weatherstate.contains("云")) {
            i = R.mipmap.hebei_duoyun;
        } else if (weatherstate.contains("阴")) {
            i = R.mipmap.hebei_yin;
        } else if (weatherstate.contains("雨")) {
            i = R.mipmap.hebei_yu;
        } else if (weatherstate.contains("晴")) {
            i = R.mipmap.hebei_qing;
        } else if (weatherstate.contains("雪")) {
            i = R.mipmap.hebei_xue;
        } else if (weatherstate.contains("雷")) {
            i = R.mipmap.hebei_lei;
        } else if (weatherstate.contains("雾") ||weatherstate.contains("霾")  ||weatherstate.contains("沙")  ||weatherstate.contains("尘")  ) {
            i = R.mipmap.hebei_wumai;
        }
        state.setVisibility(View.VISIBLE);
        state.setImageResource(i);

    }

    /**
     * 温度≤-5度：温度低
     * 温度-5--5度：天气较冷
     * 温度5--15度：天气微凉
     * 温度15--25度：天气温和
     * 温度>25度：天气炎热
     *
     * @param temp
     * @return
     */
    private static String getHint(String temp) {
        // A boundary value belongs to the lower band: -5 gives the first hint, 5 the second, 6 the
        // third, 25 the fourth and 26 the fifth. The five ranges together cover every int, so the
        // empty default is never returned, while a non-integer string such as "18.5" throws
        // NumberFormatException here.
        int t = Integer.valueOf(temp);
        String hint = "";
        if (t <= -5) {
            hint = "温度低，尽量减少外出";
        } else if (t > -5 && t <= 5) {
            hint = "天气较冷，注意保暖";
        } else if (t > 5 && t <= 15) {
            hint = "天气微凉，注意添衣";
        } else if (t > 15 && t <= 25) {
            hint = "天气温和";
        } else if (t > 25) {
            hint = "天气炎热，注意防暑";
        }
        return hint;
    }

    /**
     * Same flow as the four-argument initView, with icons from getAYImagWeather.
     */
    @SuppressLint("HandlerLeak")
    public static void initAYView(String city, Context context, final TextView temp, final ImageView tempImg) {
        //检索参数为城市和天气类型，实况天气为WeatherSearchQuery.WEATHER_TYPE_LIVE、天气预报为WeatherSearchQuery.WEATHER_TYPE_FORECAST
        mquery = new WeatherSearchQuery(city, 1);
        mweathersearch = new WeatherSearch(context);
        mweathersearch.setOnWeatherSearchListener(new WeatherSearch.OnWeatherSearchListener() {
            @Override
            public void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult, int rCode) {
                if (rCode == 1000) {
                    if (weatherLiveResult != null) {
                        LocalWeatherLive weatherlive = weatherLiveResult.getLiveResult();
                        if (weatherlive.getTemperature() != null) {
                            temp.setText(weatherlive.getTemperature() + "°C ");
                            getAYImagWeather(weatherlive.getWeather(), tempImg);
                        } else {
                            temp.setText("");
                            tempImg.setVisibility(View.GONE);
                        }
                    } else {
                        Log.e("Weather", "获取天气信息失败");
                    }
                } else {
                    Log.e("Weather", "获取天气信息失败");
                }
            }

            @Override
            public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int i) {

            }
        });
        mweathersearch.setQuery(mquery);
        mweathersearch.searchWeatherAsyn(); //异步搜索
    }

    /**
     * The default is icon_weather_fine from the general set, while 晴 maps to home_weather_sun, so
     * weather text matching no keyword shows a different icon than clear weather. The keyword
     * order matches getImagWeather, so "雷阵雨" again gets the rain icon.
     */
    private static void getAYImagWeather(String weatherstate, ImageView state) {
        int i = R.mipmap.icon_weather_fine;

        if (weatherstate.contains("云") || weatherstate.contains("阴")) {
            i = R.mipmap.home_weather_blacksky;
        } else if (weatherstate.contains("雨")) {
            i = R.mipmap.home_weather_rain;
        } else if (weatherstate.contains("晴")) {
            i = R.mipmap.home_weather_sun;
        } else if (weatherstate.contains("雪")) {
            i = R.mipmap.home_weather_ice;
        } else if (weatherstate.contains("雷")) {
            i = R.mipmap.home_weather_elec;
        } else if (weatherstate.contains("雾") ||weatherstate.contains("霾")  ||weatherstate.contains("沙")  ||weatherstate.contains("尘")  ) {
            i = R.mipmap.home_weather_bad;
        }
        state.setVisibility(View.VISIBLE);
        state.setImageResource(i);

    }

    /**
     * Same flow as the four-argument initView, with icons from getImagShananxiWeather.
     */
    @SuppressLint("HandlerLeak")
    public static void initShaanxiView(String city, Context context, final TextView temp, final ImageView tempImg) {
        //检索参数为城市和天气类型，实况天气为WeatherSearchQuery.WEATHER_TYPE_LIVE、天气预报为WeatherSearchQuery.WEATHER_TYPE_FORECAST
        mquery = new WeatherSearchQuery(city, 1);
        mweathersearch = new WeatherSearch(context);
        mweathersearch.setOnWeatherSearchListener(new WeatherSearch.OnWeatherSearchListener() {
            @Override
            public void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult, int rCode) {
                if (rCode == 1000) {
                    if (weatherLiveResult != null) {
                        LocalWeatherLive weatherlive = weatherLiveResult.getLiveResult();
                        if (weatherlive.getTemperature() != null) {
                            temp.setText(weatherlive.getTemperature() + "°C ");
                            getImagShananxiWeather(weatherlive.getWeather(), tempImg);
                        } else {
                            temp.setText("");
                            tempImg.setVisibility(View.GONE);
                        }
                    } else {
                        Log.e("Weather", "获取天气信息失败");
                    }
                } else {
                    Log.e("Weather", "获取天气信息失败");
                }
            }

            @Override
            public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int i) {
            }
        });
        mweathersearch.setQuery(mquery);
        mweathersearch.searchWeatherAsyn(); //异步搜索
    }

    /**
     * Uses the same resources and keyword order as getImagHebeiWeather, except that 云 gives
     * hebei_yin and 阴 gives hebei_duoyun, the reverse of that mapper, so "多云" here shows
     * hebei_yin.
     */
    private static void getImagShananxiWeather(String weatherstate, ImageView state) {
        int i = R.mipmap.hebei_qing;

        if (weatherstate.contains("云")) {
            i = R.mipmap.hebei_yin;
        } else if (weatherstate.contains("阴")) {
            i = R.mipmap.hebei_duoyun;
        } else if (weatherstate.contains("雨")) {
            i = R.mipmap.hebei_yu;
        } else if (weatherstate.contains("晴")) {
            i = R.mipmap.hebei_qing;
        } else if (weatherstate.contains("雪")) {
            i = R.mipmap.hebei_xue;
        } else if (weatherstate.contains("雷")) {
            i = R.mipmap.hebei_lei;
        } else if (weatherstate.contains("雾") ||weatherstate.contains("霾")  ||weatherstate.contains("沙")  ||weatherstate.contains("尘")  ) {
            i = R.mipmap.hebei_wumai;
        }
        // As in the other mappers, the view is shown again, so an icon hidden by an earlier
        // missing temperature reappears.
        state.setVisibility(View.VISIBLE);
        state.setImageResource(i);

    }
}
