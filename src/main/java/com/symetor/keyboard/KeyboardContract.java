/*
 * An empty marker interface that the factory uses as its return type.
 */
package com.symetor.keyboard;

public interface KeyboardContract {
}
