/*
 * Response for face enrollment; it adds no fields to the face-recognition base.
 */
package com.symetor.framework.transaction.facerecognition;

public class SsrFaceModelCreateResponse extends FaceRecognitionBaseResponse {

}
