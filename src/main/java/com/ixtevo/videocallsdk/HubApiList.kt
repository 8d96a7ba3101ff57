/*
 * Retrofit endpoint that posts DeviceInfo as the request body to fetch a token.
 */
package com.ixtevo.videocallsdk

import retrofit2.Call
import retrofit2.http.POST

interface HubApiList {
    @POST("hub/modular/clientsdk/token")
    fun fetchToken(@retrofit2.http.Body deviceInfo: DeviceInfo): Call<BaseJson>
}
