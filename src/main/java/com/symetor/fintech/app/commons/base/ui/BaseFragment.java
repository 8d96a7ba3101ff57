package com.symetor.fintech.app.commons.base.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.symetor.fintech.app.commons.base.ui.view.IView;
import com.symetor.fintech.app.commons.http.stack.RequestManager;
import com.symetor.fintech.app.commons.http.IHttpUiView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：baseFragment，须放在 BaseActivity 中。
 * 创建视图时依次调用 initView(view)、init()；第一次对用户可见时调用 onFragmentFirstVisible()。
 * 加载框与提示交给所在的 BaseActivity；销毁视图时取消本页面发出的请求。
 */
public abstract class BaseFragment extends Fragment implements IHttpUiView, IView, View.OnClickListener {

    protected BaseActivity mActivity;     // 所在的Activity
    protected View mRootView;
    private List<Integer> mNetworkStackTags;     // 网络请求的Tag
    private boolean isFirstVisible = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (BaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayout(), container, false);
        initView(mRootView);
        init();
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        checkFirstVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            checkFirstVisible();
        }
    }

    private void checkFirstVisible() {
        if (isFirstVisible && getUserVisibleHint() && !isHidden()) {
            isFirstVisible = false;
            onFragmentFirstVisible();
        }
    }

    /**
     * 获取布局ID
     */
    @LayoutRes
    protected abstract int getLayout();

    /**
     * 初始化View
     */
    protected abstract void initView(View view);

    /**
     * 初始化数据
     */
    protected void init() {
    }

    /**
     * 第一次对用户可见（可在此加载数据）
     */
    protected void onFragmentFirstVisible() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean needLogin() {
        return true;
    }

    @Override
    public BaseActivity getBaseActivity() {
        return mActivity;
    }

    @Override
    public IActivityStarter getActivityStarter() {
        return mActivity;
    }

    public void startActivity(Class<?> cls) {
        getActivityStarter().startActivity(cls);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        getActivityStarter().startActivity(cls, bundle);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    /**
     * Started from the fragment, so the result comes back to this fragment's onActivityResult.
     */
    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void showToast(String msg) {
        if (mActivity != null) {
            mActivity.showToast(msg);
        }
    }

    @Override
    public void onHttpLoadingDialogShow() {
        if (mActivity != null) {
            mActivity.onHttpLoadingDialogShow();
        }
    }

    @Override
    public void onHttpLoadingDialogDismiss() {
        if (mActivity != null) {
            mActivity.onHttpLoadingDialogDismiss();
        }
    }

    @Override
    public void setNetworkStackTag(int tag) {
        if (mNetworkStackTags == null) {
            mNetworkStackTags = new ArrayList<>();
        }
        mNetworkStackTags.add(tag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mNetworkStackTags != null) {
            for (int tag : mNetworkStackTags) {
                RequestManager.cancelRequest(tag);
            }
        }
        mNetworkStackTags = null;
    }
}
