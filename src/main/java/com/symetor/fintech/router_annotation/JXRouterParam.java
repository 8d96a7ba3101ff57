package com.symetor.fintech.router_annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 描述：通过路由跳转的时候，传递的参数封装类，使用该注解标注字段属性
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD})
public @interface JXRouterParam {
    /**
     * 自定义key，该参数可省略，省略则用字段名字做key
     */
    String key() default "";
}
