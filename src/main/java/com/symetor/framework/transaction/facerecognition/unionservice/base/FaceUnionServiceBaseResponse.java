package com.symetor.framework.transaction.facerecognition.unionservice.base;

import com.symetor.framework.transaction.securityserver.SecurityServerTxRouteResponse;

/**
 * 中转人脸接口的返回体基类。
 */
public class FaceUnionServiceBaseResponse extends SecurityServerTxRouteResponse {}
