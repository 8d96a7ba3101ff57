package com.symetor.fintech.app.productions.sdga.widget;

import com.symetor.fintech.app.commons.storage.sp.SharedPreferencesHelper;

/**
 * The app's name for the shared settings store: getParam(context, key, default) / setParam(context, key,
 * value) are SharedPreferencesHelper's, on the same file.
 */
public class SharedPreferencesUtils extends SharedPreferencesHelper {
}
