/*
 * Runtime-visible method annotation that pairs a required host string with a required int port;
 * neither has a default.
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
public @interface Url {
    String host();
    int port();
}
