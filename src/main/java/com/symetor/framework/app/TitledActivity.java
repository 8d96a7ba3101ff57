/*
 * Hosts one CcbFragment under a title bar. The fragment arrives through CcbActivityManager under a
 * long key, passed as the "fragment" intent extra, and is placed in the container, then dropped
 * from the manager. Back presses and results go to that fragment first.
 */
package com.symetor.framework.app;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;

import com.symetor.cloudauthentication.R;

/**
 * 描述：有头标题的Activity
 */

public class TitledActivity extends CcbActivity {

    private CcbFragment mFragment;

    public CcbFragment getFragment(){
        return mFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A missing extra reads as 0; if no fragment is registered under the key, the activity
        // shows only its layout and uses plain back handling.
        long key = getIntent().getLongExtra("fragment", 0);
        CcbFragment fragment = CcbActivityManager.getInstance().getFragment(key);
        mFragment = fragment;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ccb_titled_act);
        findViewById(R.id.ccb_title_left_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        if (fragment != null) {
            setPageTag(fragment.getPageTag());
            useDefaultTitle(fragment.getTitle(),false,fragment.isShowBackButton(),fragment.isShowSearch(),fragment.isShowAssistant(), CcbTitleConstants.SEARCH,CcbTitleConstants.ASSISTANT);
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.container, fragment);
            fragmentTransaction.commit();
            // The key's entry is dropped once the fragment is placed; from here on this activity
            // holds the fragment through mFragment.
            CcbActivityManager.getInstance().removeFragment(key);
            // After the normal back handling, this listener also notifies the fragment's
            // fragmentBack callback, when one is set.
            setTitleLeftOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                    if(mFragment.fragmentBack != null){
                        mFragment.fragmentBack.onBackClick();
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        if(mFragment != null){
            // The fragment gets the first chance: returning true means it consumed the press and
            // the activity stays.
            if(!mFragment.onBackPressFragment()){
                super.onBackPressed();
            }
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public void onResult(Object bundle) {
        if (mFragment != null) {
            mFragment.onResult(bundle);
        }
    }
    public CcbFragment getmFragment(){
        return mFragment;
    }
}
