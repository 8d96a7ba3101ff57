/*
 * Shows a popup list of strings, each optionally paired with an extra object of type T; tapping a
 * row passes that row's string and extra to the listener and closes the popup. The constructor
 * builds the list inside the base popup's custom layout, so showContent exists before any data
 * arrives. setData stores the strings and extras as parallel lists and installs a fresh adapter,
 * which reads the outer list on every call. The state flag decides whether the row images stay as
 * the row layout has them or are hidden.
 */
package com.symetor.framework.ui.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.symetor.cloudauthentication.R;

import java.util.List;

public class CcbPopWindowCustomerKnow<T> extends CcbPopWindow{

	private Activity mContext;
	
    private View listContent;

    private List<String> list;
    
	private List<T> extra;
	
	private OnAccountSelectListener listener;
	
	private CcbNoScrollListView showContent;
    
    private Boolean state = true;
	
    	
    private PopuListAdapter popuListAdapter;
    
	/**
	 * When state is false, every row's image is hidden; initView runs here so that setData can
	 * attach an adapter straight away.
	 */
	public CcbPopWindowCustomerKnow(Activity context, String title,Boolean state) {
		super(context, title);
		this.mContext = context;
		this.state = state;
		initView();
	}

	
	public void initView(){
		LayoutInflater  inflater = LayoutInflater.from(mContext);
		
		listContent = inflater.inflate(R.layout.ccbpopwindow_customer_know, null);
		
		showContent = (CcbNoScrollListView)listContent.findViewById(R.id.showContentList);
		showContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				// With no extra list the listener receives null for T; when extra is set it must
				// hold an entry at every position of list, or get throws.
				T t = null;
				if(extra != null){
					t = extra.get(position);
				}
				if(listener != null){
					listener.onSelect(list.get(position), t);
				}
				// The listener is notified first and the popup is dismissed afterwards, whether or
				// not a listener is set.
				dismiss();
			}
		});
        super.setUserdefinedLayout(listContent);
	}


	@Override
	public void showPopWindow(View parent) {
		super.showPopWindow(parent);
	}

	
	public void setData(List<String> list, List<T> extra){
		this.list = list;
		this.extra = extra;
		// An empty list sets no adapter until data has been shown once; list must
		// not be null.
		if ((list.size() > 0 || popuListAdapter != null) && showContent != null) {
			popuListAdapter = new PopuListAdapter();
			showContent.setAdapter(popuListAdapter);
		}
		
	}
	
	
	

	class Holder{
		
		TextView textView;
        
		ImageView imageView;
	}
	
	/**
	 * Reads the outer list field directly rather than a copy, so replacing list through setData is
	 * seen on the next bind.
	 */
	private class PopuListAdapter extends BaseAdapter{
		Holder holder;
	    PopuListAdapter(){
	    }

		@Override
		public int getCount() {
			
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			if (view == null) {
				// The holder is created only for a new row and stored as its tag; recycled rows
				// fetch it back instead of looking the views up again.
				holder = new Holder();
				LayoutInflater inflater = LayoutInflater.from(mContext);
				view = inflater.inflate(R.layout.ccbpop_window_select_acc_list1, null);
				holder.textView = (CcbTextView)view.findViewById(R.id.listContent);
				holder.imageView = (CcbImageView)view.findViewById(R.id.listContentImg);
				view.setTag(holder);
			} else {
				holder = (Holder) view.getTag();
			}
			// Only a false state touches the image; with true it keeps whatever visibility the row
			// layout or an earlier bind left.
			if(!state){
				holder.imageView.setVisibility(View.GONE);
			}
			holder.textView.setText(list.get(position));
			
			return view;
		}

	}

	public void setOnAccountSelectListener(OnAccountSelectListener listener){
		this.listener = listener;
	}

	/**
	 * 
	 *当账户发生改变时调用
	 *@param <T> 附加的数据内容
	 */
	public interface OnAccountSelectListener<T>{
		public void onSelect(String text,T extra);
	}


}
