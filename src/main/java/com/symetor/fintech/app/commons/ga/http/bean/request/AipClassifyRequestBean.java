package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of aip/uploadImgObjClassify.
 */
public class AipClassifyRequestBean {
}
