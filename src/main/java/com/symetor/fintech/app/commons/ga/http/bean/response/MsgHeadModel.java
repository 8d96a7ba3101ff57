package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Head of the work-order replies.
 */
public class MsgHeadModel {
}
