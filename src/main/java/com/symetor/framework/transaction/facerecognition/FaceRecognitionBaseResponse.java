/*
 * Common response base for face-recognition transactions; it adds nothing to
 * SecurityServerTxRouteResponse.
 */
package com.symetor.framework.transaction.facerecognition;

import com.symetor.framework.transaction.securityserver.SecurityServerTxRouteResponse;

public class FaceRecognitionBaseResponse extends SecurityServerTxRouteResponse {

}
