package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Has no fields; an instance serializes to an empty object.
 */
public class GspZmhd10036RequestBean {

    /**
     * postData	postData	request	Y	object	请求参数外壳
     * methodName	方法名称	request.data	Y	string
     * callbackUrl	广东政务回调函数名称	request.data	Y	string
     */

}
