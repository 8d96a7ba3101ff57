/*
 * Token request body; isDev has no default and must always be passed.
 */
package com.ixtevo.videocallsdk

data class DeviceInfo(
    var androidId: String? = "",
    var lat: String = "",
    var lng: String = "",
    var isDev: Boolean?,
    var userSig: String = ""
)
