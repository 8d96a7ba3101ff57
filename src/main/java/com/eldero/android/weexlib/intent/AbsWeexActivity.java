package com.eldero.android.weexlib.intent;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXRenderStrategy;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the Weex pages: owns the page's {@link WXSDKInstance}, renders the bundle at {@link #mUri}
 * into {@link #mContainer} and hands the activity's lifecycle and results on to the instance.
 */
public abstract class AbsWeexActivity extends AppCompatActivity implements IWXRenderListener {

    protected ViewGroup mContainer;
    protected WXSDKInstance mInstance;
    protected Uri mUri;

    protected void createWeexInstance() {
        // Any earlier instance is torn down first, so only one renders into the container.
        destroyWeexInstance();
        mInstance = new WXSDKInstance(this);
        mInstance.registerRenderListener(this);
        // Subclasses opt into nested-instance handling by implementing the interceptor interface.
        if (this instanceof WXSDKInstance.NestedInstanceInterceptor) {
            mInstance.setNestedInstanceInterceptor((WXSDKInstance.NestedInstanceInterceptor) this);
        }
    }

    protected void destroyWeexInstance() {
        if (mInstance != null) {
            // The listener is unhooked first, so callbacks from the dying instance no longer reach
            // this activity.
            mInstance.registerRenderListener(null);
            mInstance.destroy();
            mInstance = null;
        }
    }

    protected void loadUrl(String url) {
        // An existing instance is reused, and renderPage renders the new address into it.
        mUri = Uri.parse(url);
        if (mInstance == null) {
            createWeexInstance();
        }
        renderPage();
    }

    protected void renderPage() {
        // Nothing can be rendered until loadUrl has set a page.
        if (mUri == null) {
            return;
        }
        if (mInstance == null) {
            createWeexInstance();
        }
        // Subclass hook. It runs after the instance exists and before rendering starts.
        preRenderPage();
        String url = mUri.toString();
        Map<String, Object> options = new HashMap<>();
        options.put("bundleUrl", url);
        // Rendering is asynchronous, and the root view arrives later through onViewCreated.
        mInstance.renderByUrl(getPageName(), url, options, null, WXRenderStrategy.APPEND_ASYNC);
    }

    protected void preRenderPage() {
    }

    protected String getPageName() {
        // The default page name is the subclass's simple name.
        return getClass().getSimpleName();
    }

    public WXSDKInstance getWXSDKInstance() {
        return mInstance;
    }

    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        // A new root view replaces whatever the container held. Without a container, the view is
        // not shown.
        if (mContainer != null && view != null) {
            mContainer.removeAllViews();
            mContainer.addView(view);
        }
    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
    }

    @Override
    public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
    }

    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mInstance != null) {
            mInstance.onActivityStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mInstance != null) {
            mInstance.onActivityResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mInstance != null) {
            mInstance.onActivityPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mInstance != null) {
            mInstance.onActivityStop();
        }
    }

    @Override
    protected void onDestroy() {
        if (mInstance != null) {
            // The instance is told before super.onDestroy, while the activity is still alive.
            mInstance.onActivityDestroy();
            mInstance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mInstance != null) {
            mInstance.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mInstance != null) {
            mInstance.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
