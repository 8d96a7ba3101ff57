package com.taobao.weex;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.taobao.weex.adapter.IWXHttpAdapter;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.common.WXRenderStrategy;
import com.taobao.weex.common.WXRequest;
import com.taobao.weex.common.WXResponse;
import com.taobao.weex.ui.component.NestedContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for a Weex page instance (the engine, a JavaScript host program, is not here). Rendering by
 * URL downloads the bundle through the engine's HTTP adapter; as no script engine runs it, the listener
 * gets an empty view once the bundle is there, or an error when it cannot be had (both on the main
 * thread). Modules bound to the instance get the activity's lifecycle and results.
 */
public class WXSDKInstance {

    public static final String ERR_DOWNLOAD = "wx_network_error";
    public static final String ERR_NO_ADAPTER = "wx_no_http_adapter";

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private IWXRenderListener mRenderListener;
    private NestedInstanceInterceptor mNestedInstanceInterceptor;
    private final Map<String, WXModule> mModules = new HashMap<>();
    private String mBundleUrl;
    private boolean mDestroyed;

    public WXSDKInstance(Context context) {
        this.mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public String getBundleUrl() {
        return mBundleUrl;
    }

    public void registerRenderListener(IWXRenderListener listener) {
        this.mRenderListener = listener;
    }

    public void setNestedInstanceInterceptor(NestedInstanceInterceptor interceptor) {
        this.mNestedInstanceInterceptor = interceptor;
    }

    /**
     * Binds a module of a class registered with {@link WXSDKEngine#registerModule} to this instance,
     * making it once per name.
     */
    public WXModule getModule(String moduleName) {
        WXModule module = mModules.get(moduleName);
        if (module == null) {
            Class<? extends WXModule> moduleClass = WXSDKEngine.getModuleClass(moduleName);
            if (moduleClass == null) {
                return null;
            }
            try {
                module = moduleClass.newInstance();
            } catch (Exception e) {
                return null;
            }
            module.mWXSDKInstance = this;
            mModules.put(moduleName, module);
        }
        return module;
    }

    public void renderByUrl(String pageName, final String url, Map<String, Object> options, String jsonInitData, WXRenderStrategy flag) {
        mBundleUrl = url;
        IWXHttpAdapter adapter = WXSDKEngine.getIWXHttpAdapter();
        if (adapter == null) {
            reportException(ERR_NO_ADAPTER, "No HTTP adapter to download " + url);
            return;
        }
        WXRequest request = new WXRequest();
        request.url = url;
        request.method = "GET";
        adapter.sendRequest(request, new IWXHttpAdapter.OnHttpListener() {
            @Override
            public void onHttpStart() {
            }

            @Override
            public void onHeadersReceived(int statusCode, Map<String, List<String>> headers) {
            }

            @Override
            public void onHttpUploadProgress(int uploadProgress) {
            }

            @Override
            public void onHttpResponseProgress(int loadedLength) {
            }

            @Override
            public void onHttpFinish(final WXResponse response) {
                // The adapter may answer on its own thread; the listener touches views.
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response != null && "200".equals(response.statusCode) && response.originalData != null) {
                            // Real Weex runs the fetched bundle in its JavaScript engine and
                            // builds views from it; this stub ignores pageName, options,
                            // jsonInitData and flag and reports only an empty view.
                            reportEmptyView();
                        } else {
                            reportException(ERR_DOWNLOAD, response != null ? response.errorMsg : "no response");
                        }
                    }
                });
            }
        });
    }

    private void reportEmptyView() {
        if (mDestroyed || mRenderListener == null) {
            return;
        }
        View view = new FrameLayout(mContext);
        mRenderListener.onViewCreated(this, view);
        mRenderListener.onRenderSuccess(this, 0, 0);
    }

    private void reportException(String errCode, String msg) {
        if (!mDestroyed && mRenderListener != null) {
            mRenderListener.onException(this, errCode, msg);
        }
    }

    public void onActivityCreate() {
        for (WXModule module : new ArrayList<>(mModules.values())) {
            module.onActivityCreate();
        }
    }

    public void onActivityStart() {
        for (WXModule module : new ArrayList<>(mModules.values())) {
            module.onActivityStart();
        }
    }

    public void onActivityResume() {
        for (WXModule module : new ArrayList<>(mModules.values())) {
            module.onActivityResume();
        }
    }

    public void onActivityPause() {
        for (WXModule module : new ArrayList<>(mModules.values())) {
            module.onActivityPause();
        }
    }

    public void onActivityStop() {
        for (WXModule module : new ArrayList<>(mModules.values())) {
            module.onActivityStop();
        }
    }

    public void onActivityDestroy() {
        for (WXModule module : new ArrayList<>(mModules.values())) {
            module.onActivityDestroy();
        }
        destroy();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (WXModule module : new ArrayList<>(mModules.values())) {
            module.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (WXModule module : new ArrayList<>(mModules.values())) {
            module.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void destroy() {
        mDestroyed = true;
        mModules.clear();
        mRenderListener = null;
    }

    public interface NestedInstanceInterceptor {
        void onCreateNestInstance(WXSDKInstance instance, NestedContainer container);
    }
}
