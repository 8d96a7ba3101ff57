package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of ccbrs/auth/delCollect.
 */
public class YpXtDelCollectRequestBean {
}
