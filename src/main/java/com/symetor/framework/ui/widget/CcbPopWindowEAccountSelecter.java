/*
 * Shows a popup list in which each row is a list of at least four strings, placed into four text
 * views, with the first string prefixed by a fixed label. Tapping a row stores its position in
 * selectPosition and dismisses the popup. The overridden dismiss reports selectPosition to the
 * listener before closing. As a result, a dismiss with no tap reports the value from
 * setSelectPosition, or 0 by default.
 */
package com.symetor.framework.ui.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.symetor.cloudauthentication.R;
import com.symetor.framework.ui.view.CcbOnClickListener;

import java.util.ArrayList;

/**
 * 
 * E账户
 *
 */
public class CcbPopWindowEAccountSelecter extends CcbPopWindow {

	
	
	
	private View contentView;

	private ListView listView;
    
	private ListViewAdapter adapter;
	
	/**
	 * Starts as an empty list so that the adapter built in initViews can count rows before setDate
	 * is called.
	 */
	private ArrayList<ArrayList<String>> list = new ArrayList<ArrayList<String>>();
	
	private OnEAccountSelectorListener listener;

	private int selectPosition = 0;
	
	public CcbPopWindowEAccountSelecter(Activity context) {
		super(context, "");
		// mContext must be assigned before initViews, because the inflation there uses it.
		mContext = context;
		initViews();
	}
	
	public CcbPopWindowEAccountSelecter(Activity context,String title) {
		super(context, title);
		mContext = context;
		initViews();
	}
	
	public void setSelectPosition(int select){
		selectPosition = select;
	}
	
	private void initViews(){
		LayoutInflater inflater = LayoutInflater.from(mContext);
		contentView = inflater.inflate(R.layout.ccb_creditcard_list_content,null);
		listView = (ListView)contentView.findViewById(R.id.showContentList);
		
		setUserdefinedLayout(contentView);
		
		adapter = new ListViewAdapter();
		listView.setAdapter(adapter);
	}
	
	/**
	 * An empty list is ignored and the previous rows stay shown; a non-empty list replaces the old
	 * one, and the same adapter is told to redraw.
	 */
	public void setDate(ArrayList<ArrayList<String>> list){
		if(list.size()>0){
			this.list = list;
			adapter.notifyDataSetChanged();
		}
	}
	
	class ListViewAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public ArrayList<String> getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Each entry must hold at least four strings (indices 0 to 3), or binding the row
			// throws.
			final ArrayList<String> temp = list.get(position);
			ViewHodle viewHodle;
			if(convertView==null){
				viewHodle = new ViewHodle();
				convertView = LayoutInflater.from(mContext).inflate(R.layout.eaccount_selecter_list_item, null);
				
				viewHodle.EAccountName = (TextView)convertView.findViewById(R.id.EAccountName);
				viewHodle.MoneyType = (TextView)convertView.findViewById(R.id.MoneyType);
				viewHodle.DepositType = (TextView)convertView.findViewById(R.id.DepositType);
				viewHodle.AccountBalance = (TextView)convertView.findViewById(R.id.AccountBalance);
				
				convertView.setTag(viewHodle);
			}else{
				viewHodle = (ViewHodle) convertView.getTag();
			}
			
			viewHodle.EAccountName.setText("E账户"+temp.get(0));
			viewHodle.MoneyType.setText(temp.get(1));
			viewHodle.DepositType.setText(temp.get(2));
			viewHodle.AccountBalance.setText(temp.get(3));

			
			// A new click listener is set on every bind, so a recycled row reports the position it
			// currently shows, not the one it was first built for.
			convertView.setOnClickListener(new CcbOnClickListener() {
				
				@Override
				public void ccbOnClick(View v) {
					selectPosition  = position;
					dismiss();	
				}
			});
			
			return convertView;
		}
	}
	
	public void setOnEAccountSelectorListener(OnEAccountSelectorListener listener){
		this.listener = listener;
	}
	
	@Override
	protected void dismiss() {
		// Notifies before the base class closes the popup, so the listener sees the final
		// selectPosition.
		if(listener!=null)listener.onSelector(selectPosition);
		super.dismiss();
	}
	
	public interface OnEAccountSelectorListener{
		public void onSelector(int position);
	}
	
	class ViewHodle{
		public TextView EAccountName;
		public TextView MoneyType;
		public TextView DepositType;
		public TextView AccountBalance;
	}
	
	
}
