/*
 * Empty marker that a host activity implements to act as a listener fragment's callback target.
 */
package com.symetor.framework.security.base;

public interface SimpleFragmentListener {

}
