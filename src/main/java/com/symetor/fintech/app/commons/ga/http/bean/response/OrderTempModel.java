package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Template part of a work-order detail.
 */
public class OrderTempModel {
}
