/*
 * Drops both the hang-up response and any failure without reporting anything.
 */
package com.ixtevo.videocallsdk

import retrofit2.Call
import retrofit2.Response

/**
 * 回调
 */
class HangUpCallback internal constructor() : retrofit2.Callback<BaseJson> {

    override fun onResponse(call: Call<BaseJson>, response: Response<BaseJson>) {

    }

    override fun onFailure(call: Call<BaseJson>, t: Throwable) {

    }

}
