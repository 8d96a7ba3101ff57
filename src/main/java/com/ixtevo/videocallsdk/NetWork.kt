/*
 * Builds and caches Retrofit service proxies for the hub and alarm backends. Both proxies come
 * from initApiService, which makes a fresh OkHttp client with 30-second timeouts and an
 * interceptor that adds app, device and token headers to every request. The shared config supplies
 * the alarm base URL and the token. The token is read on each request, so later changes take
 * effect. A base URL is fixed once its proxy is cached, so config should be set before the first
 * getAlarmApiList call.
 */
package com.ixtevo.videocallsdk

import android.content.Context
import android.os.Build
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetWork {

    companion object {

        /** 请求的超时时间 **/
        val TIME_OUT = 30000L

        internal var config = CallConfig()


        /**
         * 生产环境，测试环境 (the app sets both from its settings)
         */
        @JvmField
        var HUB_HOST = "https://hub.callservice.example:8000/"
        @JvmField
        var QA_HOST = "https://qa.callservice.example:8000/"


        /**
         * Sent as the PackageName header. It stays empty until getHubApiList receives a non-null
         * context.
         */
        var sPackageName: String = ""
        private var sHubApiList: HubApiList? = null
        private var sAlarmApiList: AlarmApiList? = null

        /**
         * isDev picks the host only on the first call. For example, a first call with true caches
         * the QA proxy, and later calls with false still return it. Changing HUB_HOST or QA_HOST
         * after that first call has no effect.
         */
        fun getHubApiList(isDev: Boolean, context: Context?): HubApiList {
            context?.let {
                sPackageName = it.packageName
            }
            if (sHubApiList == null) {
                sHubApiList = initApiService(if (isDev) QA_HOST else HUB_HOST, HubApiList::class.java)
            }
            return sHubApiList as HubApiList
        }


        fun getAlarmApiList(): AlarmApiList? {
            // An empty alertHostUrl returns null without caching anything, so a call made after
            // the URL is set still builds the proxy.
            return if (config.alertHostUrl.isEmpty()) null
            else {
                if (sAlarmApiList == null) {
                    // The URL is captured once, and later edits to alertHostUrl are ignored.
                    sAlarmApiList = initApiService(config.alertHostUrl, AlarmApiList::class.java)
                }
                sAlarmApiList
            }
        }

        private fun <T> initApiService(baseUrl: String, clazz: Class<T>): T {
            val okHttpClient = OkHttpClient().newBuilder()
                .connectTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                .readTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                .addInterceptor(Interceptor { chain ->
                    val oldRequest = chain.request()
                    // The copy keeps the original method, body and headers. addHeader appends, so
                    // a header the call already set would be sent twice.
                    val builder = oldRequest.newBuilder()

                    //给Request 对象添加添加请求头
                    builder.addHeader("AppCode", "SDK_android")
                        .addHeader("AppVersion", 6.toString())
                        .addHeader("PhoneModel", Build.MANUFACTURER.toString() + " " + Build.MODEL)
                        .addHeader("OsVersion", Build.VERSION.RELEASE.toString())
                        .addHeader("Os", "Android")
                        .addHeader("PackageName", sPackageName)

                    // Read at request time, so a token set after the proxy is built still applies.
                    builder.addHeader("APP_TOKEN", config.token)
                    chain.proceed(builder.build())
                })
                .build()

            // Retrofit rejects a base URL whose path does not end with "/": both hosts and
            // alertHostUrl must end with it.
            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build()

            return retrofit.create(clazz)
        }

    }

}
