/*
 * Two page kinds, home and poly page, as enum constants.
 */
package com.symetor.framework.app;

public enum CcbPageTypeEnum {
    HOME, POLY_PAGE
}
