package cn.galtatix.lib_open.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.app.ActionBar;


/**
 * Overrides only the two-argument onCreate overload, which takes a PersistableBundle.
 */
public class BaseActivity2 extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }
}
