package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of tysl/sl10006.
 */
public class Tysl10006ResponseBean {
}
