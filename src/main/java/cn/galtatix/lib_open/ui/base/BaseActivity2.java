/*
 * Base activity whose only added behavior is in onCreate; the null check covers themes without an
 * action bar, where getActionBar returns null.
 */
package cn.galtatix.lib_open.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.app.ActionBar;


/**
 * Hides the default action bar in onCreate.
 */
public class BaseActivity2 extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }
}
