package com.symetor.fintech.router_annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 描述：注解拦截器类
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface JXRouterInterceptor {
    /**
     * 拦截器名字，如：login表示登陆拦截器
     */
    String value();
}
