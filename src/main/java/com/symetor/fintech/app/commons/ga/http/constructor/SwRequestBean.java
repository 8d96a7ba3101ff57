package com.symetor.fintech.app.commons.ga.http.constructor;

/**
 * Request body of aip/uploadImgObjClassify.
 */
public class SwRequestBean {
}
