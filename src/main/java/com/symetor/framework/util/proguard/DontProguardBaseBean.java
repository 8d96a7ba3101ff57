package com.symetor.framework.util.proguard;

/**
 * 所有不需要混淆的类需要继承的Bean.
 *
 */

public interface DontProguardBaseBean {
}
