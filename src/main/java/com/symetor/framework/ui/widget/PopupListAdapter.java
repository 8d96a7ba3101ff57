/*
 * Shows groups of items as one flat list for a sticky-header list view. Positions count through
 * the groups in order, and a row's group index serves as its header id and picks its title from
 * mHeadList. Rows show the item's toString, and the check image appears only at selectedPosition.
 * update swaps both lists and notifies observers; both lists must be non-null, and mHeadList needs
 * an entry for every group index.
 */
package com.symetor.framework.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.symetor.cloudauthentication.R;
import com.symetor.framework.ui.widget.CcbStickyListHeadersListView.CcbStickyListHeadersAdapter;

import java.util.List;

/**
 * @title 对Android的BaseAdapter类进行个性化定制
 * @describe 将传入的数据集合适配Adapter
 *
 */
public class PopupListAdapter extends BaseAdapter implements CcbStickyListHeadersAdapter {

    /**
     * A single field reused by each getView call; it holds the holder of the row bound last.
     */
    Holder holder;
    private Context mContext;
    private List<Object> mHeadList; // 定义组对象数组
    private List<List<Object>> mDataList; // 定义组中子项集合的对象数组
    private int mSelectId; // 定义选中的组标志id
    /**
     * Flat position whose check image is visible; it defaults to 0, so the first row is marked
     * until it is set.
     */
    public int selectedPosition;// 选中的位置

    public void setmSelectId(int mSelectId) {
        this.mSelectId = mSelectId;
    }

    public PopupListAdapter(Context contex, int selectId, List<Object> headList, List<List<Object>> dataList) {
        mHeadList = headList;
        mDataList = dataList;
        mContext = contex;
        mSelectId = selectId;
    }

    public void update(List<Object> headList, List<List<Object>> dataList) {
        mHeadList = headList;
        mDataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * The sum of the group sizes; empty groups add nothing.
     */
    @Override
    public int getCount() {
        int count = 0;
        for (int i = 0; i < mDataList.size(); ++i) {
            count += mDataList.get(i).size();
        }
        return count;
    }

    /**
     * Example with group sizes [2, 3]: position 3 fails the first-group test but is below 5; the
     * loop skips group 0 (preSum becomes 2) and returns item 1 of group 1. Positions at or past
     * the total return null.
     */
    @Override
    public Object getItem(int position) {
        int curSum = 0;
        for (int i = 0; i < mDataList.size(); ++i) {
            curSum += mDataList.get(i).size();
        }
        Object object = null;
        if (mDataList.size() > 0) {
            if (position < mDataList.get(0).size()) {
                object = mDataList.get(0).get(position);
            } else if (position < curSum) {
                // 找到position所在的组
                int preSum = 0;
                for (int i = 0; i < mDataList.size(); ++i) {
                    int groupSize = mDataList.get(i).size();
                    if (preSum <= position && position < preSum + groupSize) {
                        object = mDataList.get(i).get(position - preSum);
                        break;
                    }
                    preSum += groupSize;
                }
            }
        }
        return object;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The row layout's views must be CcbTextView and CcbImageView, because of the casts below.
        if (convertView == null) {
            holder = new Holder();
            // 通过缓存适配器的方式，可以加快界面优化速度
            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            convertView = layoutInflater.inflate(R.layout.ccbpop_window_head_list_item, null);
            holder.v1 = (CcbTextView) convertView.findViewById(R.id.listContent);
            holder.img1 = (CcbImageView) convertView.findViewById(R.id.listContentImg);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // The loop sets "--" for each group that doesn't contain the position, so a position past
        // every group keeps "--".
        int preSum = 0;
        int curSum = 0;
        for (int i = 0; i < mDataList.size(); ++i) {
            if (i != 0) {
                preSum += mDataList.get(i - 1).size();
            }
            curSum += mDataList.get(i).size();
            if (preSum <= position && position < curSum) {
                holder.v1.setText(mDataList.get(i).get(position - preSum).toString());
                break;
            } else {
                holder.v1.setText("--");
            }
        }

        if (selectedPosition != position) {
            holder.img1.setVisibility(View.GONE);
        } else {
            holder.img1.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Nothing is redrawn here; the change shows only when the rows are bound again, such as after
     * notifyDataSetChanged.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        mSelectId = selectedPosition;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // 通过flater加载声明的布局文件
            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            convertView = layoutInflater.inflate(R.layout.ccbpop_window_head_list_head_item, null);
            // 将组中的视图元素绑定到声明的实体属性对象
            holder.textView = convertView.findViewById(R.id.text);
            // 将声明的组视图实体的资源文件与Tag绑定
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 根据position找到所在组并显示组标题
        int preSum = 0;
        int curSum = 0;
        for (int i = 0; i < mDataList.size(); ++i) {
            if (i != 0) {
                preSum += mDataList.get(i - 1).size();
            }
            curSum += mDataList.get(i).size();
            if (preSum <= position && position < curSum) {
                holder.textView.setVisibility(View.VISIBLE);
                holder.textView.setText(mHeadList.get(i).toString());
                break;
            } else {
                holder.textView.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        long index = -1;
        int preSum = 0;
        int curSum = 0;
        for (int i = 0; i < mDataList.size(); ++i) {
            if (i != 0) {
                preSum += mDataList.get(i - 1).size();
            }
            curSum += mDataList.get(i).size();
            if (preSum <= position && position < curSum) {
                index = i;
                break;
            }
        }
        return index;
    }

    private class ViewHolder {

        private TextView textView;
    }
}
