/*
 * Models a message whose secondary constructors fill only id, sender and event and leave body,
 * receiver and time null; text, like from above, stays outside data-class equality.
 */
package com.ixtevo.videocallsdk.StompController

data class StompMessageEntity(
    var body: Body?,
    var id: String?,
    var from: String?,
    var event: String?,
    var receiver: String?,
    var time: String?
) {
    var text: String = ""
    /**
     * The type argument is accepted but not stored, so this builds the same entity as the
     * three-argument form.
     */
    constructor(id: String, from: String, event: String, type: String)
        : this(null, id, from, event, null, null)
    constructor(id: String, from: String, event: String)
        : this(null, id, from, event, null, null)
    constructor(event: String)
        : this(null, null, null, event, null, null)
}
