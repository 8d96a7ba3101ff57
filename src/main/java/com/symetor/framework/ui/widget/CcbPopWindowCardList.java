/*
 * Fills the base popup's custom slot with a ListView of card numbers, optionally paired with
 * amounts, and marks one row as selected. setData swaps in two parallel string lists and refreshes
 * the adapter. Tapping a row reports its position to the registered OnAccountSelectListener.
 */
package com.symetor.framework.ui.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.symetor.cloudauthentication.R;

import java.util.ArrayList;

/**
 * 信用卡截款界面选择账号、月份列表使用
 */

public class CcbPopWindowCardList extends CcbPopWindow {

	private ListView listView;
	private View contentView;

	// Adapter数据列表存放的
	private ArrayList<String> cardAccnoList = new ArrayList<String>();
	private ArrayList<String> cardMoneyList = new ArrayList<String>();
	private ListViewAdapter adapter;
	private int selectPosition = 0;

	private OnAccountSelectListener listener;

	public CcbPopWindowCardList(Activity mContext, String title) {
		super(mContext, title);

		// Runs after super, so userdefinedLayout already exists to receive the list.
		initListView();
	}

	// 给自定义布局添加列表控件
	private void initListView() {
		contentView = LayoutInflater.from(mContext).inflate(R.layout.ccb_creditcard_list_content, null);
		listView = (ListView) contentView.findViewById(R.id.showContentList);
		setUserdefinedLayout(contentView);
		adapter = new ListViewAdapter();
		listView.setAdapter(adapter);
	}

	// 信用卡截款界面使用
	public void setData(ArrayList<String> cardAccnoList,
			ArrayList<String> cardMoneyList) {
		// Lists are kept by reference. cardAccnoList sets the row count, so it must be non-null; a
		// non-null cardMoneyList needs at least as many entries because each row reads the same
		// index, and a null one hides the amount.
		this.cardAccnoList = cardAccnoList;
		this.cardMoneyList = cardMoneyList;
		adapter.notifyDataSetChanged();
	}

	public void setSelectPosition(int selectPosition) {
		// Read only when rows are bound, so the marker moves on the next refresh, such as setData,
		// not at once.
		this.selectPosition = selectPosition;
	}

	/**
	 * Widens dismiss to public so code outside the class hierarchy can close the popup.
	 */
	@Override
	public void dismiss() {
		super.dismiss();
	}

	@Override
	public void showPopWindow(View parent) {
		super.showPopWindow(parent);
	}

	// Adapter代理
	private class ListViewAdapter extends BaseAdapter {
		@Override
		public int getCount() {

			return cardAccnoList.size();
		}

		@Override
		public Object getItem(int position) {

			return cardAccnoList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHoder viewhoder;
			// Rows are recycled: a row is inflated and its views cached in a ViewHoder tag only
			// when there is no view to reuse.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.ccb_creditcard_list_item, null);
				viewhoder = new ViewHoder();

				viewhoder.tv_accno = (TextView) convertView.findViewById(R.id.tv_account);
				viewhoder.tv_money = (TextView) convertView.findViewById(R.id.tv_monty);
				viewhoder.iv_select_img = (ImageView) convertView.findViewById(R.id.iv_select_img);
				viewhoder.layout_select = (LinearLayout) convertView.findViewById(R.id.layout_select);
				convertView.setTag(viewhoder);
			} else {
				viewhoder = (ViewHoder) convertView.getTag();
			}
			if (viewhoder != null) {
				viewhoder.tv_accno.setText(cardAccnoList.get(position));
				if (cardMoneyList == null) {
					viewhoder.tv_money.setVisibility(View.GONE);
				} else {
					viewhoder.tv_money.setText(cardMoneyList.get(position));
				}
				if (selectPosition == position) {
					viewhoder.iv_select_img.setVisibility(View.VISIBLE);
				} else {
					viewhoder.iv_select_img.setVisibility(View.GONE);
				}
				// A fresh listener is attached on every bind, so it reports the row's current
				// position; taps do nothing while no listener is set.
				viewhoder.layout_select.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (listener != null) {
							listener.onSelect(position);
						}
					}
				});
			}
			return convertView;
		}

		class ViewHoder {
			TextView tv_accno, tv_money;
			ImageView iv_select_img;
			LinearLayout layout_select;
		}

	}

	public interface OnAccountSelectListener {
		/**
		 * Receives the zero-based index of the tapped row.
		 */
		public void onSelect(int postion);
	}

	public void setListener(OnAccountSelectListener listener) {
		this.listener = listener;
	}

}
