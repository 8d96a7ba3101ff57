package com.symetor.fintech.app.productions.sdga.util;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Which password-recovery flow the forgot-password page runs: a personal account by SMS code, a personal
 * account by face check, or a legal-person account.
 */
@StringDef({FromType.PERSONAL, FromType.PERSONAL_FACE, FromType.LEGAL})
@Retention(RetentionPolicy.SOURCE)
public @interface FromType {
    // These checks come from lint only, because of source retention. At run time any string
    // passes.
    String PERSONAL = "personal";
    String PERSONAL_FACE = "personal_face";
    String LEGAL = "legal";
}
