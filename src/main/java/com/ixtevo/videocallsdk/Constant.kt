/*
 * Holds the CHAT_MESSAGE string key as a compile-time constant.
 */
package com.ixtevo.videocallsdk

class Constant {
    companion object {
        const val CHAT_MESSAGE = "CHAT_MESSAGE"
    }
}
