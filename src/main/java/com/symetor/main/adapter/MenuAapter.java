package com.symetor.main.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symetor.main.bean.MenuItemBean;

import java.util.List;

/**
 * 菜单宫格的适配器：每格上面是图标，下面是名称。
 */
public class MenuAapter extends BaseAdapter {

    private final Context mContext;
    private final List<MenuItemBean> mList;

    public MenuAapter(Context context, List<MenuItemBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list shows an empty grid instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MenuItemBean getItem(int position) {
        // position must be below getCount; a null list never gets here because the count is 0.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Cells are built in code once and then reused; the Holder kept in the tag avoids looking
        // the views up again.
        if (convertView == null) {
            LinearLayout item = new LinearLayout(mContext);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER);
            // This is 10 dp in pixels, e.g. density 3.0 gives 30 px.
            int padding = (int) (10 * mContext.getResources().getDisplayMetrics().density);
            item.setPadding(padding, padding, padding, padding);
            holder = new Holder();
            holder.icon = new ImageView(mContext);
            holder.name = new TextView(mContext);
            holder.name.setGravity(Gravity.CENTER);
            item.addView(holder.icon);
            item.addView(holder.name);
            item.setTag(holder);
            convertView = item;
        } else {
            holder = (Holder) convertView.getTag();
        }
        MenuItemBean bean = getItem(position);
        // Visibility is set in both branches because a reused cell may still carry the previous
        // item's state. A null resId means no icon.
        if (bean.resId != null) {
            holder.icon.setImageResource(bean.resId);
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.GONE);
        }
        holder.name.setText(bean.name);
        return convertView;
    }

    private static class Holder {
        ImageView icon;
        TextView name;
    }
}
