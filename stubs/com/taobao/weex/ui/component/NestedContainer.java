package com.taobao.weex.ui.component;

/**
 * Stand-in for the Weex engine's embedded page container (the engine is a host program that is not here).
 */
public interface NestedContainer {
}
