package cn.galtatix.lib_open.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galtatix.common.lib.util.ViewHolder2;
import cn.galtatix.lib_open.R;
import cn.galtatix.lib_open.ui.base.BaseFragment2;
import cn.galtatix.lib_open.ui.widgets.ContentLoadingProgressBar;

import com.tfd.sdk.LHMtKR5jA;

import java.lang.ref.WeakReference;

/**
 * 加载页面碎片，用于显示加载状态。
 */
public class LoadingFragment extends BaseFragment2 {

    /**
     * The loadingShown and networkReady flags both start false, before any view or broadcast has
     * arrived.
     */
    private ViewGroup container;
    private cn.galtatix.lib_open.ui.widgets.OverlayView overlay;
    /**
     * The receiver, handler and loading view are created at runtime and are null until then.
     */
    private ConnectivityReceiver receiver;
    private LoadingHandler handler;
    private LoadingView loadingView;

    private boolean loadingShown = false;
    private boolean networkReady = false;

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(1095);
    }

    @Override
    public native View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);


    @Override
    public native void onViewCreated(View view, Bundle savedInstanceState);

    @Override
    public native void a();

    @Override
    public native void onDestroy();

    @Override
    public native void onDestroyView();

    private native void b();

    private native void a(View rootView);

    private native void c();

    private native void d();

    static native void access$4600(LoadingFragment fragment);

    static native void access$4900(LoadingFragment fragment, View view);

    /**
     * Boolean accessors take the new value, so nested classes can set the loadingShown and
     * networkReady flags.
     */
    static native boolean access$6200(LoadingFragment fragment, boolean value);

    static native void access$6700(LoadingFragment fragment);

    static native boolean access$6900(LoadingFragment fragment, boolean value);

    static native void access$7000(LoadingFragment fragment);

    static native LoadingView access$7100(LoadingFragment fragment);

    /**
     * 内部类，用于管理加载状态的UI。
     */
    public static class LoadingView {
        public final TextView descText;
        private View rootView;
        private ContentLoadingProgressBar progressBar;
        Context context;

        static {
            System.loadLibrary("jade2_LHMtKR5jA");
            LHMtKR5jA.interfaceV(525);
        }

        /**
         * Inflation happens eagerly here, so the context must be able to inflate layouts. descText
         * is final and assigned exactly once.
         */
        public LoadingView(final Context context) {
            this.context = context;
            ViewHolder2 holder = new ViewHolder2(context, R.layout.ctid_open_view_loading);
            // The layout must contain views with ids desc and loadingKit of matching types, or
            // these casts fail with ClassCastException.
            descText = (TextView) holder.findView(R.id.desc);

            progressBar = (ContentLoadingProgressBar) holder.findView(R.id.loadingKit);
            rootView = holder.getView();
        }

        public native void a(CharSequence desc);

        public native View a();

        public native ContentLoadingProgressBar b();
    }

    /**
     * Bound to the main Looper regardless of which thread creates it, so messages are always
     * handled on the UI thread.
     */
    private static class LoadingHandler extends Handler {
        /**
         * A weak reference, so pending messages do not keep the fragment reachable. It may be null
         * when a message is handled.
         */
        private WeakReference<LoadingFragment> loadingOwner;

        static {
            System.loadLibrary("jade2_LHMtKR5jA");
            LHMtKR5jA.interfaceV(528);
        }

        LoadingHandler(LoadingFragment loadingFragment) {
            super(Looper.getMainLooper());
            this.loadingOwner = new WeakReference<>(loadingFragment);
        }

        @Override
        public native void handleMessage(Message message);
    }

    /**
     * Holds the fragment weakly, so a registered receiver does not keep a destroyed fragment
     * alive.
     */
    private static class ConnectivityReceiver extends BroadcastReceiver {
        private WeakReference<LoadingFragment> loadingOwner;

        static {
            System.loadLibrary("jade2_LHMtKR5jA");
            LHMtKR5jA.interfaceV(529);
        }

        public ConnectivityReceiver(LoadingFragment loadingFragment) {
            this.loadingOwner = new WeakReference<>(loadingFragment);
        }

        @Override
        public native void onReceive(Context context, Intent intent);
    }
}
