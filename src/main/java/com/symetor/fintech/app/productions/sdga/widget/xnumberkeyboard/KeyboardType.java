/*
 * Limits int keyboard-type values to the three constants below through an IntDef lint check, and
 * with SOURCE retention the annotation leaves no trace at runtime.
 */
package com.symetor.fintech.app.productions.sdga.widget.xnumberkeyboard;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({KeyboardType.number, KeyboardType.digit, KeyboardType.idCard})
@Retention(RetentionPolicy.SOURCE)
public @interface KeyboardType {
    int number = 1;
    int digit = 2;//小数点的
    int idCard = 3;//身份证的
}
