/*
 * Carries one location report (coordinates, address, user and transaction ids); from is declared
 * in the body, so equals, copy and toString ignore it.
 */
package com.ixtevo.videocallsdk.StompController

data class StompLocationInfoBodyBean(
    val lat: String?,
    val lng: String?,
    val address: String?,
    val userId: String?,
    val txId: String?
) {
    var from: String? = ""
}
