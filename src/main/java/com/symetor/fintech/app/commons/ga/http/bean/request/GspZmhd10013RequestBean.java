/*
 * Declares no fields, so an instance carries no request data.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspZmhd10013RequestBean {
    /**"matterId":"1","orgName":""}*/
    /**
     appId:""
     */
}
