package com.symetor.fintech.router_annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 描述：标记当前activity可以跳转到的url的注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface JXRouter {
    /**
     * 当前activity映射的url
     */
    String path();

    /**
     * 当前url所处的group，用于对url进行分组
     */
    String group() default "";
}
