package com.symetor.framework.util;

import android.content.Context;
import android.view.View;

/**
 * Provides a view for the given context
 * 
 */
public interface IViewable {
	/**
	 * Builds the view against the given context; implementations decide whether the view is
	 * reused.
	 */
	View getView(Context context);
}
