/*
 * Retrofit form-encoded POST endpoints that send an alarm, report a hang-up and check a module
 * switch, each answering with a BaseJson.
 */
package com.ixtevo.videocallsdk

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AlarmApiList {
    @FormUrlEncoded
    @POST("alarm/client/appCall/sdkAlarm")
    fun sendAlarm(@FieldMap body: Map<String, String>): Call<BaseJson>

    /**
     * Retrofit leaves a null caseId out of the form body.
     */
    @FormUrlEncoded
    @POST("alarm/client/call/userHangup")
    fun hangUp(@Field("caseId") caseId: String?): Call<BaseJson>

    @FormUrlEncoded
    @POST("api/v1/moduleSwitch/checkSp")
    fun checkModuleSwitch(@FieldMap map: Map<String, String>): Call<BaseJson>

}
