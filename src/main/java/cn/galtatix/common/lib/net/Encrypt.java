/*
 * Marks a method at runtime with two flags, both true by default, which MyRequest2Body copies onto
 * a Request's isReqEnc and isRespEnc.
 */
package cn.galtatix.common.lib.net;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Encrypt {
    boolean isRequest() default true;
    boolean isResponse() default true;
}
