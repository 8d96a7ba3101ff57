/*
 * Shows a popup single-choice list of strings, each optionally paired with an extra object at the
 * same index. setData stores the two parallel lists. getView builds the list view and adapter
 * once, wrapping each string in a map under TEXT_VIEW_ITEM. A row tap records the position, sets
 * isSelect and dismisses. showPopWindowSelector installs a dismiss handler that either reports the
 * chosen string and extra or signals a cancel. selectId is shared state: setSelectedposition and
 * the adapter's setSelectedPosition both write it, and the dismiss handler reads it.
 */
package com.symetor.framework.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.symetor.cloudauthentication.R;
import com.symetor.framework.ui.skin.CcbSkinColorTool;
import com.symetor.framework.util.IViewable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CcbPopWindowSelector extends CcbPopWindow implements IViewable {
	
    protected View listContent;

    private ArrayList<String> list;
    
	private ArrayList<? extends Object> extra;
	
	protected OnAccountSelectListener listener;
	
	protected OnCancelListener cancelListener;
	
	protected ListView showContent;
    
	protected Context context;
    
    /**
     * Set only by a row tap and cleared by the dismiss handler; it tells a pick apart from a
     * cancel.
     */
    protected boolean isSelect;
    
    protected int selectedposition = 0;

    private PopupListAdapter popupListAdapter;
    
    /**
     * Index reported on dismiss; every adapter highlight change also rewrites it.
     */
    protected int selectId=0;
    
    protected Activity mContext;
    
    public CcbPopWindowSelector(Activity context, String title) {
		super(context, title);
		mContext = context;
	}

	/**
	 * list must not be null. Before the view is built this only stores the data, and getView picks
	 * it up later. Afterwards, a non-empty list gets a new adapter, and the selection resets to 0,
	 * which also sets selectId to 0.
	 */
	public void setData(ArrayList<String> list, ArrayList<? extends Object> extra){
		this.list = list;
		this.extra = extra;
		if (list.size() > 0 && showContent != null) {
			popupListAdapter = new PopupListAdapter(getListData(), context);
			showContent.setAdapter(popupListAdapter);
			popupListAdapter.setSelectedPosition(0);
		}
		
	}
	
	protected static final String TEXT_VIEW_ITEM = "text_view_item";
	/**
	 * Builds a new list on every call; for example ["A","B"] becomes two maps, each holding one
	 * string under TEXT_VIEW_ITEM. A null or empty list gives an empty result.
	 */
	protected List<Map<String,String>> getListData() {
		List<Map<String,String>> lst = new ArrayList<Map<String,String>>();
		
		if (list != null && list.size() > 0) {
			for(String str :list) {
				HashMap<String,String> map = new HashMap<String, String>();
				map.put(TEXT_VIEW_ITEM, str);
				lst.add(map);
			}
		}

		return lst;
	}
	
	/**
	 * 老版本的方法，兼容用
	 */
	@Deprecated
	@Override
	public void showPopWindow(View parent) {
		super.showPopWindow(parent);
	}
	
	/**
	 * 新版本的方法
	 * @param parent
	 */
	public void showPopWindowSelector(View parent) {
		super.showPopWindow(parent);
		// No dismiss handler is installed when there are no items, so closing then reports neither
		// a selection nor a cancel.
		if (getView(mContext) != null && getListData().size() > 0) {
			popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					
					hideLayer();
					
					if (isSelect) {
						isSelect = false;
						if (listener != null) {
							// Without an extra list the listener gets an empty string as extra
							// here, whereas setSelecttion passes null.
							Object t = "";
							if(extra != null){
								// extra must have an entry at selectId, just as list must.
								t = extra.get(selectId);
							}
							listener.onSelect(list.get(selectId), t);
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
	
	@Override
	protected void hideLayer() {
		super.hideLayer();
	}
	
	public void setSelectedposition(int selectedposition) {
		this.selectedposition = selectedposition;
		selectId = selectedposition;

		if(popupListAdapter != null){
			popupListAdapter.setSelectedPosition(selectedposition);
			popupListAdapter.notifyDataSetInvalidated();
		}
	}

	/**
	 * Notifies the listener at once, with bounds checks: an out-of-range position gives "" and
	 * null. selectId changes only when an adapter exists, through its setSelectedPosition.
	 */
	public void setSelecttion(int position) {
		selectedposition = position;
		if(popupListAdapter != null){
			popupListAdapter.setSelectedPosition(position);
			popupListAdapter.notifyDataSetInvalidated();
		}
		if(listener != null){
			listener.onSelect(list != null && list.size() > position ? list.get(position) : "", extra != null && extra.size() > position ? extra.get(position) : null);
		}
	}

	public int getSelectedposition() {
		return selectedposition;
	}

	@Override
	public View getView(Context context) {
		this.context = context;
		
		if(null!=listContent) {
			return listContent;
		}else {
			LayoutInflater  inflater = LayoutInflater.from(context);
			listContent = inflater.inflate(R.layout.ccbpopwindow_selector, null);
	        super.setUserdefinedLayout(listContent);
	        showContent = (CcbNoScrollListView)listContent.findViewById(R.id.showContentList);
	        
	        popupListAdapter = new PopupListAdapter((getListData() !=null && getListData().size()>0) ? getListData(): new ArrayList<Map<String,String>>(), context);
			showContent.setAdapter(popupListAdapter);
			// Highlights the stored selection, which through the adapter also copies it into
			// selectId.
			popupListAdapter.setSelectedPosition(getSelectedposition());
			showContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int position, long arg3) {
					setSelectedposition(position);
					isSelect = true;
					dismiss();
				}
			});
	        return listContent;
		}
	}
	
	class Holder{
		
		TextView textView;
        
		ImageView imageView;
	}
	private class PopupListAdapter extends BaseAdapter{
		Holder holder;
		private List<Map<String,String>> maps;
		private Context context;
		private int selectedPosition;
	    
	    public PopupListAdapter(List<Map<String,String>> maps, Context context) {
			this.maps = maps;
			this.context = context;
		}

		@Override
		public int getCount() {
			return maps.size();
		}

		@Override
		public Object getItem(int position) {
			return maps.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			if (view == null) {
				holder = new Holder();
				LayoutInflater inflater = LayoutInflater.from(mContext);
				view = inflater.inflate(R.layout.ccbpop_window_selector_item, null);
				holder.textView = (CcbTextView)view.findViewById(R.id.listContent);
				holder.imageView = (CcbImageView)view.findViewById(R.id.listContentImg);
				view.setTag(holder);
			} else {
				holder = (Holder) view.getTag();
			}
			holder.textView.setText(maps.get(position).get(TEXT_VIEW_ITEM));
			// Both colour and image visibility are set on every bind, so a recycled row never
			// keeps the highlight of the row it showed before.
			if (selectedPosition != position) {
				holder.textView.setTextColor(mContext.getResources().getColor(R.color.ccb_form_text_color6));
				holder.imageView.setVisibility(View.GONE);
			} else {
				holder.textView.setTextColor(CcbSkinColorTool.getInstance().getSkinColor());
				holder.imageView.setVisibility(View.VISIBLE);
			}
			return view;
		}
		
		public void setSelectedPosition(int position) {
			selectedPosition = position;
			// Writes the outer selectId as well, so any highlight change also changes which item
			// the dismiss handler reports.
			selectId = selectedPosition;
		}

	}
	
	public void setOnAccountSelectListener(OnAccountSelectListener listener){
		this.listener = listener;
	}
	
	public void setOnCancelListener(OnCancelListener listener) {
		this.cancelListener = listener;
	}

	/**
	 * 
	 *当账户发生改变时调用
	 */
	public interface OnAccountSelectListener{
		public void onSelect(String text,Object extra);
	}
	
	public interface OnCancelListener{
		public void onCancel();
	}


}
