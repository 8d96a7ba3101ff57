/*
 * Base fragment that holds a switch callback and offers a helper that posts a fixed refresh
 * message code to the handler kept in the CtidSession singleton.
 */
package cn.bribedex;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

public class BaseFragment2 extends Fragment {
    public FragmentSwitcher.SwitchCallback callback;

    public void sendRefreshMessage() {
        Handler handler = CtidSession.getInstance().handler;
        // The session handler may be unset, and then the refresh is skipped without any error.
        if (null != handler) {
            handler.obtainMessage(20001).sendToTarget();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
