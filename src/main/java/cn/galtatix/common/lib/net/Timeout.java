/*
 * Runtime-visible method annotation with three long timeouts: connect has no default, while read
 * and write default to 30000.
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
public @interface Timeout {
    long connect();
    long read() default 30000;
    long write() default 30000;
}
