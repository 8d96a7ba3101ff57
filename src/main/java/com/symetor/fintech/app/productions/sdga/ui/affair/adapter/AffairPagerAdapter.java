package com.symetor.fintech.app.productions.sdga.ui.affair.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.productions.sdga.ui.affair.BaseViewFragment;
import com.quadaria.stat.JumpAnalyticsSDK;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事务办理多个栏目的Adapter
 */
public class AffairPagerAdapter extends FragmentPagerAdapter {

    private List<BaseViewFragment> mFrags;
    private Context mContext;

    /**
     * Set on every setPrimaryItem call; null until the pager first picks a page.
     */
    private BaseViewFragment mCurrentFragment;


    public AffairPagerAdapter(FragmentManager fm, List<BaseViewFragment> frags, Context context) {
        super(fm);
        mFrags = frags;
        mContext = context;
        LogUtils.i(frags != null ? frags.toString() : "frags=null");
    }

    /**
     * Return the fragment to be displayed at {@code position}.
     *
     * @param position
     */
    @Override
    public Fragment getItem(int position) {
        return mFrags.get(position);
    }

    /**
     * Return the number of fragments represented by this adapter.
     */
    @Override
    public int getCount() {
        // A null fragment list counts as zero pages; getItem still needs a non-null list.
        return mFrags == null ? 0 : mFrags.size();
    }

    /**
     * 当前页被选中时触发
     * Called to inform the adapter of which item is currently considered to be
     * the "primary", that is the one show to the user as the current page.
     *
     * @param container The containing View from which the page will be removed.
     * @param position The page position that is now the primary.
     * @param object The same object that was returned by
     * {@link #instantiateItem(View, int)}.
     */
    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Assumes every page is a BaseViewFragment; another fragment type throws
        // ClassCastException here.
        mCurrentFragment = (BaseViewFragment)object;

        try {
            // Positions beyond 2 leave the key empty and the JSON object bare, but the event is
            // still tracked.
            String key = "";

            JSONObject jsonObject = new JSONObject();

            switch (position) {
                case 0:
                    key = "Click_Work_Personal";
                    jsonObject.put("eventName","个人");
                    break;
                case 1:
                    key = "Click_Work_Legalperson";
                    jsonObject.put("eventName","法人");
                    break;
                case 2:
                    key = "Click_Work_Department";
                    jsonObject.put("eventName","部门");
                    break;
            }

            JumpAnalyticsSDK.getInstance().track(mContext, key, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The super call runs after tracking, even if building the JSON failed.
        super.setPrimaryItem(container, position, object);
    }

    public BaseViewFragment getCurrentFragment() {
        return mCurrentFragment;
    }

}
