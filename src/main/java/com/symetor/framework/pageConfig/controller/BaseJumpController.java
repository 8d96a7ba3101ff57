/*
 * Base class whose start does nothing with the given context and parameter map.
 */
package com.symetor.framework.pageConfig.controller;

import android.content.Context;

import java.util.HashMap;

public class BaseJumpController {

    public void start(Context context, HashMap<String, Object> param) {

    }
}
