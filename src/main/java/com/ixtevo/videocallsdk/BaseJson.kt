/*
 * Response wrapper for API calls; obj and list stay raw Gson trees for callers to parse.
 */
package com.ixtevo.videocallsdk

import com.google.gson.JsonElement
import java.io.Serializable

class BaseJson : Serializable {
    var status: Boolean = false
    var code: Int? = null
    var error: String = ""
    var obj: JsonElement? = null
    var list: List<JsonElement> = arrayListOf()
}
