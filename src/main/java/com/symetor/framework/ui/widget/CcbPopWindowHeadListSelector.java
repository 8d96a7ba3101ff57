/*
 * Shows items grouped under headers in a sticky-header list, using an adapter supplied from
 * outside through setPopupListAdapter. Data is a list of groups, and the list position is flat
 * across all groups. setSelecttion and the dismiss handler map a flat position back to a group and
 * an index by adding up group sizes. getView moves the base layout's content out of its scroll
 * view once, then builds the list view on first use and reuses it. A row tap only records the
 * position and marks isSelect; the listener is called from the dismiss handler installed by
 * showPopWindowPayAccountSelector.
 */
package com.symetor.framework.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.symetor.cloudauthentication.R;
import com.symetor.framework.ui.widget.CcbStickyListHeadersListView.CcbStickyListHeadersListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 带头部的PopupWindow选择框
 * */
public class CcbPopWindowHeadListSelector extends CcbPopWindowSelector{

	private List<Object> mHeadList;
	private List<List<Object>> mDataList;
	/**
	 * Guards the one-time move of ll_content out of sv_content, so repeated getView calls do not
	 * reparent it again.
	 */
	private Boolean isAdapterLayout = false;
	
	public List<Object> getmHeadList() {
		return mHeadList;
	}


	public List<List<Object>> getmDataList() {
		return mDataList;
	}


	protected OnSubAccountSelectListener listener;
	
	/**
	 * Must be set before getView or a non-empty setData runs, since both use it without a null
	 * check.
	 */
	private com.symetor.framework.ui.widget.PopupListAdapter mPopupListAdapter;
	
	public com.symetor.framework.ui.widget.PopupListAdapter getmPopupListAdapter() {
		return mPopupListAdapter;				
	}


	public void setPopupListAdapter(com.symetor.framework.ui.widget.PopupListAdapter mPopupListAdapter) {
		this.mPopupListAdapter = mPopupListAdapter;
	}


	public CcbPopWindowHeadListSelector(Activity context, String title) {
		super(context, title);
		mDataList=new ArrayList<List<Object>>();
		mHeadList=new ArrayList<Object>();
	}
	
	
	@Override
	public View getView(Context context) {
		this.context = context;
		if(!isAdapterLayout) {
			// ll_content is removed from sv_content before it is added to ll_layout, because
			// Android rejects adding a view that still has a parent; sv_content is then removed.
			sv_content.removeView(ll_content);
			ll_layout.addView(ll_content);
			ll_layout.removeView(sv_content);
			isAdapterLayout=true;
		}
		if(null!=listContent) {
			return listContent;
		}else {
			LayoutInflater  inflater = LayoutInflater.from(context);
			listContent = inflater.inflate(R.layout.ccbpopwindow_pay_account_selector, null);
	        super.setUserdefinedLayout(listContent);
			showContent = (CcbStickyListHeadersListView)listContent.findViewById(R.id.showContentList);
			// The adapter gets selectId before it is attached, so the first draw highlights the
			// stored selection.
			mPopupListAdapter.setmSelectId(selectId);
			showContent.setAdapter(mPopupListAdapter);
			mPopupListAdapter.setSelectedPosition(getSelectedposition());
			showContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int position, long arg3) {
					// The selection is stored and isSelect is set before dismiss, so the dismiss
					// handler treats this as a pick rather than a cancel.
					setSelectedposition(position);
					isSelect = true;
					dismiss();
				}
			});
			return listContent;
		}
	}
	
	/**
	 * @methodsName: setHead
	 * @methodsDescription: list头部集合，每个item与每个list一一对应row
	 * @param: [list]
	 * @return: void
	* */
	public void setHead(List<Object> list) {
		mHeadList = list;
	}
	
	/**
	 * @methodsName: getHead
	 * @methodsDescription: 获取list的每个头部
	 * @param:[]
	 * @return: java.util.List<java.lang.Object>
	* */
	public List<Object> getHead() {
		return mHeadList;
	}
	
	/**
	 * @methodsName: setData
	 * @methodsDescription: 废弃的方法，使用setData(List<List<Object>> list)替代
	 * @param: [list, extra]
	 * @return: void
	* */
	@Override
	@Deprecated
	public void setData(ArrayList<String> list, ArrayList<? extends Object> extra) {
	}
	
	public void setData(List<List<Object>> list) {
		// The new groups are stored even when empty; only a non-empty list with a built view
		// re-attaches the adapter and resets the highlight to row 0.
		mDataList = list;
		if (list.size() > 0 && showContent != null) {
			showContent.setAdapter(mPopupListAdapter);
			mPopupListAdapter.setSelectedPosition(0);
		}
	}
	
	/**
	 * @methodsName: getData
	 * @methodsDescription: 获取list集合，对应哪个list在此方法确定
	 * @param: []
	 * @return: java.util.List<java.util.List<java.lang.Object>>
	* */
	public List<List<Object>> getData() {
		return mDataList;
	}
	
	@Override
	public void setSelecttion(int position) {
		// Unlike a tap, this notifies the listener immediately, and it does not change selectId.
		selectedposition = position;
		if (mPopupListAdapter != null) {
			mPopupListAdapter.setSelectedPosition(position);
			mPopupListAdapter.notifyDataSetInvalidated();
		}
		if (listener != null) {
			int tempPosBefore = 0;
			int tempPosAfter = 0;
			// Example with group sizes [2,3]: position 3 fails [0,2) at i=0, then falls in [2,5)
			// at i=1, giving group 1, index 1. Position 5 matches no range, so the last iteration
			// reports null. An empty mDataList reports nothing.
			for(int i = 0; i < mDataList.size(); i++){
				if(i != 0){
					tempPosBefore = tempPosBefore + mDataList.get(i - 1).size();
				}
				tempPosAfter = tempPosAfter + mDataList.get(i).size();
				if(tempPosBefore <= position && position < tempPosAfter){
					listener.onSelect(mDataList.get(i).get(position - tempPosBefore));
					break;
				}else if(i == mDataList.size() - 1){
					listener.onSelect(null);
				}
			}
			
		}
	}
	
	@Deprecated
	@Override
	public void setOnAccountSelectListener(OnAccountSelectListener listener){
	}
	
	/**
	 * @methodsName: setOnSubAccountSelectListener
	 * @methodsDescription: 被选中的事件
	 * @param: [listener]
	 * @return: void
	* */
	public void setOnSubAccountSelectListener(OnSubAccountSelectListener listener){
		this.listener = listener;
	}
	
	@Override
	public void setSelectedposition(int selectedposition) {
		this.selectedposition = selectedposition;
		// selectId mirrors the position because the dismiss handler reads selectId, not
		// selectedposition.
		this.selectId = selectedposition;
		if (mPopupListAdapter != null) {
			mPopupListAdapter.setSelectedPosition(selectedposition);
			mPopupListAdapter.notifyDataSetInvalidated();
		}
	}
	
	/**
	 * @methodsName: showPopWindowPayAccountSelector
	 * @methodsDescription: 显示带头部的PopupWindow
	 * @param: [parent]
	 * @return: void
	* * */
	public void showPopWindowPayAccountSelector(View parent) {
		super.showPopWindow(parent);
		// Calling getView ensures the list is built. The dismiss handler is installed only when
		// there is at least one group, so with no data neither listener is called on close.
		if (getView(mContext) != null && mDataList.size() > 0) {
			popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					hideLayer();
					if (isSelect) {
						isSelect = false;
						if (listener != null) {
							int tempPosBefore = 0;
							int tempPosAfter = 0;
							for(int i = 0; i < mDataList.size(); i++){
								if(i != 0){
									tempPosBefore = tempPosBefore + mDataList.get(i - 1).size();
								}
								tempPosAfter = tempPosAfter + mDataList.get(i).size();
								// Same flat-to-group mapping as setSelecttion, applied to
								// selectId; an out-of-range id reports null.
								if(tempPosBefore <= selectId && selectId < tempPosAfter){
									listener.onSelect(mDataList.get(i).get(selectId - tempPosBefore));
									break;
								}else if(i == mDataList.size() - 1){
									listener.onSelect(null);
								}
							}
						}
					} else {
						if (cancelListener != null) {
							cancelListener.onCancel();
						}
					}
				}
			});
		}
	}
	
	/**
	 * 注册子账户被选中的选项
	 */
	public interface OnSubAccountSelectListener {
		void onSelect(Object extra);
	}

}
