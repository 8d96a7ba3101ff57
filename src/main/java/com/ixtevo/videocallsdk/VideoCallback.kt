/*
 * Host-app hooks: video started, video stopped, and typed errors with a message.
 */
package com.ixtevo.videocallsdk

interface VideoCallback {

    fun onVideoStart()

    fun onVideoStop()

    fun errorInfo(type: Int, e: String)

}
