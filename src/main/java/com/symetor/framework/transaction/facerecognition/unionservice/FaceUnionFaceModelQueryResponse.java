package com.symetor.framework.transaction.facerecognition.unionservice;

import com.symetor.framework.transaction.facerecognition.unionservice.base.FaceUnionServiceBaseResponse;

/**
 * No fields of its own; everything comes from the route response base.
 */
public class FaceUnionFaceModelQueryResponse extends FaceUnionServiceBaseResponse {}
