package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Empty response bean with no fields or methods of its own.
 */
public class AppsSaveHabitResponseBean {
}
