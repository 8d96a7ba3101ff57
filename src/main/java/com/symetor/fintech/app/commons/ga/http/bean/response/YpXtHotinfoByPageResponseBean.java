package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply of the YpXt paged hot-information query.
 */
public class YpXtHotinfoByPageResponseBean {
}
