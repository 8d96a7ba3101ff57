package com.ixtevo.videocallsdk

/**
 * Wraps a Body with routing fields; every field defaults to empty so partial payloads still build.
 */
data class ChatMsgBean(
    var body: Body = Body(),
    var caseId: String = "",
    var event: String = "",
    var from: String = "",
    var id: String = ""
)
