/*
 * Shows items grouped by category in a list, with one selectable item per category and a pinned
 * group title that follows scrolling. setDatas sorts the items and resets selections. The adapter
 * then renders rows, marking the first row of each category as a header and ticking rows whose
 * position is stored in the category-to-position map. Taps and setChoiceDatas write that map, and
 * getChoiceDatas reads it back, so the map is the state that rendering, clicks and queries share.
 */
package com.symetor.framework.ui.widget.ccbsinglechoicelslector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.symetor.cloudauthentication.R;
import com.symetor.framework.adapter.CcbQuickAdapter;
import com.symetor.framework.adapter.ViewHolder;
import com.symetor.framework.ui.widget.CcbLinearLayout;
import com.symetor.framework.ui.widget.CcbListView;
import com.symetor.framework.ui.widget.CcbTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 分组单选列表选择器
 */
public class CcbSingleChoiceListPopSelector extends CcbLinearLayout {
	private Context mContext;
	/**
	 * Row positions found to be group headers while the adapter binds rows; the scroll listener
	 * checks it to tell when the next row starts a new group.
	 */
	protected List<Integer> headerPosition;
	private View contentView;
	private CcbListView lsv;
	private CcbTextView titleTv;
	private List<ChoiceType> datas;
	/**
	 * 选中的选项
	 */
	private List<ChoiceType> choiceDatas;
	private CcbQuickAdapter<ChoiceType> adapter;
	/**
	 * 按分类保存选中项在列表中的位置。
	 */
	private Map<String, Integer> mHashMap = new HashMap<String, Integer>();

	/**
	 * 构造函数
	 * 
	 * 
	 * @param context
	 */
	public CcbSingleChoiceListPopSelector(Context context) {
		super(context);
		this.mContext = context;
		initView();
	}

	/**
	 * 构造函数
	 * 
	 * 
	 * @param context
	 * @param attrs
	 */
	public CcbSingleChoiceListPopSelector(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		initView();
	}

	/**
	 * 构造函数
	 * 
	 * 
	 * @param context
	 * @param attrs
	 * @param defStyleAttr
	 */
	public CcbSingleChoiceListPopSelector(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.mContext = context;
		initView();
	}

	/**
	 * 初始化布局
	 * 
	 * 
	 */
	private void initView() {
		setOrientation(LinearLayout.VERTICAL);

		datas = new ArrayList<ChoiceType>();
		headerPosition = new ArrayList<Integer>();

		contentView = inflate(mContext, R.layout.single_choice_list_selector,
				null);
		lsv = (CcbListView) contentView.findViewById(R.id.header_listview);
		titleTv = (CcbTextView) contentView.findViewById(R.id.header_text);

		lsv.setAdapter(adapter = new CcbQuickAdapter<ChoiceType>(mContext,
				datas, R.layout.ccb_single_choice_list_selector_item) {

			@Override
			public void convert(ViewHolder helper, ChoiceType item) {
				CcbSingleChoiceListPopSelector.this.getView(helper, item);
			}
		});
		lsv.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

				// The guard ensures rows exist, so datas.get(firstVisibleItem) has an item, and
				// the pinned title takes the category of the top row.
				if (view.getChildCount() >= 1) {
					RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) titleTv.getLayoutParams();
					titleTv.setText(datas.get(firstVisibleItem).getChoiceType());
					// When the row below the top one starts a new group and its top edge has risen
					// into the title's height, the title gets a negative top margin equal to the
					// overlap, so the new header pushes it up. For example, title height 40 and
					// header top 25 give a margin of -15. Otherwise the margin goes back to 0.
					if (headerPosition.contains(firstVisibleItem + 1)) {
						View headerView = view.getChildAt(1);
						if (headerView.getTop() < titleTv.getMeasuredHeight()) {
							p.topMargin = headerView.getTop()
									- titleTv.getMeasuredHeight();
							titleTv.setLayoutParams(p);
						} else {
							p.topMargin = 0;
							titleTv.setLayoutParams(p);
						}
					} else {
						p.topMargin = 0;
						titleTv.setLayoutParams(p);
					}
				}
			}
		});

		addView(contentView);

		if (choiceDatas == null) {
			choiceDatas = new ArrayList<ChoiceType>();
		}

		setListener();
	}

	protected void getView(com.symetor.framework.adapter.ViewHolder helper,
			final ChoiceType item) {

		// A row gets a header when it is the first index in datas with its category; categories
		// [A, A, B] put headers on rows 0 and 2.
		if (helper.getPosition() == isFirstPosition(item.getChoiceType())) {

			headerPosition.add(helper.getPosition());
			helper.setText(R.id.header_item, item.getChoiceType()).setVisibility(
					R.id.header_item, View.VISIBLE);
			final TextView tv = (TextView) (helper.getView(R.id.header_item));
			tv.setTag(helper.getPosition());
			tv.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					lsv.smoothScrollToPositionFromTop((Integer) tv.getTag(), 0);
				}
			});
		} else {
			helper.setVisibility(R.id.header_item, View.GONE);
		}


		helper.setText(R.id.list_pop_selector_tv, item.getContent());
		// Each row is first reset to unchecked because list rows are recycled, then checked if its
		// position is the stored choice of any category.
		helper.setImageResource(R.id.list_pop_selector_iv, R.drawable.ic_unchecked);
		Set<Map.Entry<String, Integer>> entries = mHashMap.entrySet();

		for (Map.Entry<String, Integer> entry : entries) {
			if (helper.getPosition() == entry.getValue()) {
				helper.setImageResource(R.id.list_pop_selector_iv,
						R.drawable.ic_checked);
			}
		}
	}

	/**
	 * 列表的点击事件：按分类保存选中项的位置，并刷新选中状态
	 */
	private void setListener() {
		lsv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// Keyed by category, so a new tap replaces the earlier choice in the same group:
				// tapping rows 1 then 0 of category A leaves A mapped to 0.
				mHashMap.put(datas.get(position).getChoiceType(), position);
				adapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * Linear scan that returns the first index whose category equals code, or -1 when nothing
	 * matches or the list is empty.
	 */
	protected int isFirstPosition(String code) {
		if (datas == null || datas.size() < 0) {
			return -1;
		}

		for (int i = 0; i < datas.size(); i++) {
			if (datas.get(i).getChoiceType().equals(code)) {

				return i;
			}
		}
		return -1;
	}

	public void setDatas(List<ChoiceType> data) {
		// Selections are cleared because stored positions refer to the old list order.
		datas.clear();
		mHashMap.clear();
		datas.addAll(data);
		// Sorts ascending by getBelongListPosition, so values 2, 0, 1 come out as 0, 1, 2; items
		// of one category sit together only if their values are adjacent.
		Collections.sort(datas, new Comparator<ChoiceType>() {
			@Override
			public int compare(ChoiceType lhs, ChoiceType rhs) {
				return lhs.getBelongListPosition() - rhs.getBelongListPosition();
			}
		});
		adapter.notifyDataSetChanged();
	}

	/**
	 * 获取选中的选项
	 * 
	 * @return
	 */
	public List<ChoiceType> getChoiceDatas() {
		// Rebuilt from the map on each call, with one item per category that has a choice, in the
		// map's iteration order. The same list object is returned each time, and the next call or
		// setChoiceDatas clears it.
		choiceDatas.clear();
		Set<Map.Entry<String, Integer>> entries = mHashMap.entrySet();
		for (Map.Entry<String, Integer> entry : entries) {
			choiceDatas.add(datas.get(entry.getValue()));
		}
		return choiceDatas;
	}

	/**
	 * 设置选中的选项
	 * 
	 * 
	 */
	public void setChoiceDatas(List<ChoiceType> setChoiceDatas) {
		choiceDatas.clear();
		for (ChoiceType choiceType : setChoiceDatas) {
			// Matching uses equals; items not found in datas are dropped, and each match replaces
			// its category's stored choice while other categories keep theirs.
			int index = datas.indexOf(choiceType);
			if(index != -1){
				choiceDatas.add(choiceType);
				mHashMap.put(choiceType.getChoiceType(), index);
			}
		}

		adapter.notifyDataSetChanged();
	}
}
