package cn.galtatix.lib_open.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.PersistableBundle;

import com.tfd.sdk.LHMtKR5jA;

/**
 * Overrides only the two-argument onCreate overload, which takes a PersistableBundle.
 */
public class BaseActivity2 extends Activity {
    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(165);
    }

    @Override
    public native void onCreate(Bundle savedInstanceState, PersistableBundle persistentState);
}
