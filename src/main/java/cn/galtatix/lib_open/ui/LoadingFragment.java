/*
 * Covers the screen with a loading overlay and keeps its message in step with network
 * connectivity. onCreateView builds a FrameLayout holding an OverlayView; onViewCreated creates
 * the main-looper LoadingHandler and the LoadingView, then registers a ConnectivityReceiver for
 * connectivity broadcasts. Calling a() posts MSG_SHOW, which adds the loading view to the overlay
 * once, and each broadcast re-reads the active network to switch the text between the loading and
 * no-network messages. onDestroyView unregisters the receiver and drops pending messages.
 */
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


import java.lang.ref.WeakReference;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.FrameLayout;

/**
 * 加载页面碎片，用于显示加载状态。
 */
public class LoadingFragment extends BaseFragment2 {

    /**
     * Message codes for LoadingHandler; any other what value makes it refresh the network state
     * instead.
     */
    private static final int MSG_SHOW = 0;
    private static final int MSG_HIDE = 1;
    private ViewGroup container;
    private cn.galtatix.lib_open.ui.widgets.OverlayView overlay;
    private ConnectivityReceiver receiver;
    private LoadingHandler handler;
    private LoadingView loadingView;

    /**
     * Guards showLoading so repeated show messages add the loading view to the overlay only once;
     * hideLoading clears it again.
     */
    private boolean loadingShown = false;
    private boolean networkReady = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.container = container;
        FrameLayout root = new FrameLayout(inflater.getContext());
        overlay = new cn.galtatix.lib_open.ui.widgets.OverlayView(inflater.getContext());
        root.addView(overlay, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        return root;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The handler and LoadingView must exist before initView runs, since initView writes the
        // loading text into the LoadingView.
        handler = new LoadingHandler(this);
        loadingView = new LoadingView(view.getContext());
        initView(view);
        receiver = new ConnectivityReceiver(this);
        // Registered with the activity, so onDestroyView has to unregister it while getActivity()
        // is still non-null.
        getActivity().registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Nothing is shown directly: the show runs later on the main looper through MSG_SHOW.
     */
    @Override
    public void a() {
        handler.sendEmptyMessage(MSG_SHOW);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Nulling receiver makes a second onDestroyView skip the unregister, which would otherwise
        // throw for a receiver that is no longer registered.
        if (receiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(receiver);
            receiver = null;
        }
        if (handler != null) {
            // A null token removes every pending message and callback, so no show or network
            // update reaches a fragment whose view is gone.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    private void showLoading() {
        if (!loadingShown) {
            overlay.show(loadingView.getView());
            loadingView.getProgressBar().setVisibility(View.VISIBLE);
            loadingShown = true;
        }
    }

    private void initView(View rootView) {
        loadingView.setDescription("加载中");
        // A clickable root consumes touches, so they do not fall through to views beneath the
        // loading screen.
        rootView.setClickable(true);
    }

    private void hideLoading() {
        overlay.hide();
        loadingShown = false;
    }

    private void updateNetworkState() {
        ConnectivityManager manager = (ConnectivityManager) loadingView.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as no network: info stays null and networkReady
        // becomes false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        networkReady = info != null && info.isConnected();
        // Example: with no active network the text switches to the network-unavailable message; a
        // later broadcast with a connected network restores the loading text.
        loadingView.setDescription(networkReady ? "加载中" : "网络不可用，请检查网络连接");
    }

    /**
     * Static bridges below let the nested handler and receiver reach the outer class's private
     * methods and fields.
     */
    static void showLoading(LoadingFragment fragment) {
        fragment.showLoading();
    }

    static void initView(LoadingFragment fragment, View view) {
        fragment.initView(view);
    }

    static boolean setLoadingShown(LoadingFragment fragment, boolean value) {
        fragment.loadingShown = value;
        return value;
    }

    static void hideLoading(LoadingFragment fragment) {
        fragment.hideLoading();
    }

    static boolean setNetworkReady(LoadingFragment fragment, boolean value) {
        fragment.networkReady = value;
        return value;
    }

    static void updateNetworkState(LoadingFragment fragment) {
        fragment.updateNetworkState();
    }

    static LoadingView getLoadingView(LoadingFragment fragment) {
        return fragment.loadingView;
    }

    /**
     * 内部类，用于管理加载状态的UI。
     */
    public static class LoadingView {
        public final TextView descText;
        private View rootView;
        private ContentLoadingProgressBar progressBar;
        Context context;


        public LoadingView(final Context context) {
            this.context = context;
            ViewHolder2 holder = new ViewHolder2(context, R.layout.ctid_open_view_loading);
            // The layout must contain views with ids desc and loadingKit of matching types, or
            // these assignments fail with ClassCastException.
            descText = holder.findView(R.id.desc);

            progressBar = holder.findView(R.id.loadingKit);
            rootView = holder.getView();
        }

        public void setDescription(CharSequence desc) {
            descText.setText(desc);
        }

        public View getView() {
            return rootView;
        }

        public ContentLoadingProgressBar getProgressBar() {
            return progressBar;
        }
    }

    /**
     * Bound to the main looper so showLoading and hideLoading touch views on the UI thread; the
     * weak reference lets a destroyed fragment be collected while messages are still queued.
     */
    private static class LoadingHandler extends Handler {
        private WeakReference<LoadingFragment> loadingOwner;


        LoadingHandler(LoadingFragment loadingFragment) {
            super(Looper.getMainLooper());
            this.loadingOwner = new WeakReference<>(loadingFragment);
        }

        @Override
        public void handleMessage(Message message) {
            LoadingFragment fragment = loadingOwner.get();
            if (fragment == null) {
                removeCallbacksAndMessages(null);
                return;
            }
            switch (message.what) {
                case MSG_SHOW:
                    showLoading(fragment);
                    break;
                case MSG_HIDE:
                    hideLoading(fragment);
                    break;
                default:
                    updateNetworkState(fragment);
                    break;
            }
        }
    }

    /**
     * Holds the fragment weakly so the registered receiver does not keep it alive; broadcasts
     * arriving after it is collected are ignored.
     */
    private static class ConnectivityReceiver extends BroadcastReceiver {
        private WeakReference<LoadingFragment> loadingOwner;


        public ConnectivityReceiver(LoadingFragment loadingFragment) {
            this.loadingOwner = new WeakReference<>(loadingFragment);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            LoadingFragment fragment = loadingOwner.get();
            if (fragment != null) {
                // A receiver registered without a handler gets onReceive on the main thread, so
                // changing the description here stays on the UI thread.
                updateNetworkState(fragment);
            }
        }
    }
}
