package cn.galtatix.lib_identify.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galtatix.lib_identify.ui.widgets.MyEditView;
import cn.bribedex.BaseFragment2;

import com.tfd.sdk.LrCMUL7Yu;

import java.lang.ref.WeakReference;

/**
 * Code entry screen; views and message handling run in native code.
 */
public class InputFragment extends BaseFragment2 {

    private TextView tipView;

    private MyEditView editView;

    private TextView titleView;

    private View loadingView;

    private View emptyView;

    /**
     * Default hint shown until native code changes it.
     */
    private String hintText = "请输入8位网证口令";

    private View.OnClickListener clickListener;

    static {
        System.loadLibrary("jade2_LrCMUL7Yu");
        LrCMUL7Yu.interfaceV(79);
    }

    /**
     * Holds the fragment weakly so pending messages do not keep a destroyed fragment alive.
     */
    private static class FragmentHandler extends Handler {

        private WeakReference<InputFragment> fragmentRef;

        static {
            System.loadLibrary("jade2_LrCMUL7Yu");
            LrCMUL7Yu.interfaceV(9);
        }

        FragmentHandler(InputFragment fragment) {
            // The reference can clear once the fragment is collected, so it may be null when a
            // message arrives.
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public native void handleMessage(Message msg);
    }

    private FragmentHandler handler;

    @Override
    public native View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public native void onViewCreated(View view, Bundle savedInstanceState);

    @Override
    public native void onActivityCreated(Bundle savedInstanceState);

    @Override
    public native void onDestroyView();

    private native void showHint(final String verSign);
}
