/*
 * Activity base that hides the window's ActionBar right after creation, so subclasses show no
 * action bar.
 */
package cn.bribedex;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;

/**
 * 去除默认的ActionBar
 */

public class HiddenActionBarActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getActionBar();
        // getActionBar returns null when the theme provides no action bar, so hide is called only
        // when one exists.
        if (null != actionBar) {
            actionBar.hide();
        }
    }
}
