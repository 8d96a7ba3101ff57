package b.a.a.c;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the JSON key of a field or accessor (used by {@link b.a.a.cobp_d32of#cobp_isfxdf(Object)}).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface cobp_isfxdf {
    // An empty name keeps the key derived from the accessor name.
    String name() default "";
}
