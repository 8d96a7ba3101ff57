/*
 * Mutable data holder pairing a case id and room id with a tip string.
 */
package com.ixtevo.videocallsdk.StompController

data class Body(var caseId:String = "",var roomId:String = "",var tip:String = "")
