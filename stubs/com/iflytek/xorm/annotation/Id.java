/*
 * Stand-in for the xorm ORM library (outside code, not served): a small working replacement over
 * android.database.sqlite with only the members this project calls.
 */
package com.iflytek.xorm.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the integer key column; a key of 0 on insert lets the database number the row.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Id {
}
