/*
 * Memberless runtime marker; with no @Target it can annotate most declaration kinds.
 */
package cn.galtatix.common.lib.net;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Json {
}
