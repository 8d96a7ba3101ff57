/*
 * One chat message's sender, text, time and position; every field defaults to an empty string.
 */
package com.ixtevo.videocallsdk

data class Body(
    var from: String = "",
    var sender: String = "",
    var text: String = "",
    var time: String = "",
    var lat: String = "",
    var lng: String = ""
)
