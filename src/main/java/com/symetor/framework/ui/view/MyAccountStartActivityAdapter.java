/*
 * Shows a list of StartIntentDetails entries as rows, each with an optional icon, a title and an
 * optional divider line, and starts the entry's activity when a row is tapped. getView inflates a
 * row only when it gets no recycled view, keeps the row's child views in a Holder stored as the
 * view's tag, and binds that holder to the current position on every call. Clicks look up the
 * entry by the holder's position in the current list. The list given at construction or through
 * setList must therefore match, index for index, what the list view shows.
 */
package com.symetor.framework.ui.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.symetor.cloudauthentication.R;
import com.symetor.framework.ui.widget.CcbImageView;
import com.symetor.framework.ui.widget.CcbLinearLayout;
import com.symetor.framework.ui.widget.CcbTextView;

import java.util.ArrayList;

/**
 * 我的账户-具体功能启动界面适配器
 */
public class MyAccountStartActivityAdapter extends BaseAdapter {

    /**
     * Must be non-null before the list view calls getCount; getItem, getView and the click handler
     * all index into it by position.
     */
    private ArrayList<StartIntentDetails> menuList = null;
    private Context mContext;
    /**
     * Scratch reference that every getView call reassigns; the click listener uses its own
     * captured copy, not this field.
     */
    private Holder holder = null;

    public MyAccountStartActivityAdapter(ArrayList<StartIntentDetails> list, Context mContext) {
        menuList = list;
        this.mContext = mContext;
    }

    /**
     * Only swaps the reference; rows already on screen keep their old data until
     * notifyDataSetChanged is called on this adapter.
     */
    public void setList(ArrayList<StartIntentDetails> menuList) {
        this.menuList = menuList;
    }

    @Override
    public int getCount() {
        return menuList.size();
    }

    @Override
    public Object getItem(int position) {
        return menuList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not follow entries when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.my_account_start_intent_item, null);
            holder.iconView = convertView.findViewById(R.id.img_menu);
            holder.titleView =  convertView.findViewById(R.id.tv_menu_title);
            holder.lineView =  convertView.findViewById(R.id.img_showline);
            CcbLinearLayout tool =  convertView.findViewById(R.id.tool);
            // The click listener is attached once, when the row is created, and reads the
            // position last bound to the row from its holder, so a recycled row opens the
            // entry it now shows.
            final Holder rowHolder = holder;
            tool.setOnClickListener(new CcbOnClickListener() {
                @Override
                public void ccbOnClick(View v) {
                    StartIntentDetails startIntentDetails = menuList.get(rowHolder.position);
                    // An entry with no activity class makes its row do nothing when tapped.
                    if (startIntentDetails.getActivityClass() != null) {
                        Intent intent = new Intent(mContext, startIntentDetails.getActivityClass());
                        //Intent中带参数
                        if (startIntentDetails.getBundle() != null) {
                            intent.putExtras(startIntentDetails.getBundle());
                        }
                        mContext.startActivity(intent);
                    }
                }
            });

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.position = position;

        StartIntentDetails startIntentDetails = menuList.get(position);
        // -1 means no icon, and GONE removes the icon from the layout; any other value is used as
        // a drawable resource id.
        if (-1 == startIntentDetails.getDescriptionId()) {
            holder.iconView.setVisibility(View.GONE);
        } else {
            holder.iconView.setVisibility(View.VISIBLE);
            holder.iconView.setImageResource(startIntentDetails.getDescriptionId());
        }
        if (startIntentDetails.getShowLine()) {
            holder.lineView.setVisibility(View.VISIBLE);
        } else {
            holder.lineView.setVisibility(View.GONE);
        }
        holder.titleView.setText(startIntentDetails.getTitle());
        return convertView;
    }

    class Holder {
        private CcbImageView iconView;
        private CcbTextView titleView;
        private CcbImageView lineView;
        private int position;
    }
}
