/*
 * Shows a list of strings in a dropdown popup anchored below a view, dims the activity behind it
 * with a half-transparent layer, and reports the tapped row to a listener. Callers pass the rows
 * with setData before showPopWindow, since the adapter reads the list field directly. Tapping a
 * row calls the listener and then dismiss. The dismiss listener removes the dimming layer 200 ms
 * later and resets the system bar color.
 */
package com.symetor.framework.ui.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.symetor.cloudauthentication.R;
import com.symetor.framework.app.CcbActivity;
import com.symetor.framework.app.CcbApplication;

import java.util.ArrayList;

public class CcbDatePopWindowSelector {

    /**
     * Inflated once in the constructor and reused by every popup that showPopWindow creates later.
     */
    private View contentView;
    /**
     * Created again on each showPopWindow and set to null by dismiss, so a new popup may open
     * whenever this is null or not showing.
     */
    protected PopupWindow popWindow;
    protected CcbFrameLayout flBackground;
    private Activity mContext;

    public CcbDatePopWindowSelector(Activity c) {
        this.mContext = c;
        initView();
    }

    private ArrayList<String> list;

    private CcbListView showContent;
    private OnAccountSelectListener listener;

    /**
     * Per-row values handed back with the selected row at the same index; when this is null or
     * empty, an empty string is passed instead.
     */
    private ArrayList<Object> extra;

    private void initView() {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        contentView = inflater.inflate(R.layout.ccb_date_popwindow_selector, null);
        showContent = (CcbListView) contentView.findViewById(R.id.listView);
        showContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With a non-empty extra list, tapping row 3 reads extra.get(3), so the two lists
                // are matched by index.
                Object extraInfo = (extra != null && extra.size() > 0) ? extra.get(position) : "";
                if (listener != null) {
                    listener.onSelect(list.get(position), extraInfo);
                }
                // Closing after the callback fires the dismiss listener set in showPopWindow,
                // which then removes the dimming layer.
                dismiss();

            }
        });

    }



    public interface OnAccountSelectListener {
        public void onSelect(String accountNumber, Object accountInfo);
    }

    /**
     * Keeps the row's text view in the row's tag, so recycled rows skip the findViewById lookup.
     */
    class Holder {

        private CcbTextView textView;

    }

    class PopuListAdapter extends BaseAdapter {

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
            Holder holder;
            if (convertView == null) {
                holder = new Holder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.ccb_date_popwindow_selector_item, null);
                holder.textView	= (CcbTextView) convertView.findViewById(R.id.content);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            holder.textView.setText(list.get(position));

            return convertView;
        }

    }

    /**
     * Adds a full-size black layer at 50% alpha on top of the activity's content, and keeps it in
     * flBackground so hideLayer can remove it.
     */
    private void addMasking() {

        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        flBackground = new CcbFrameLayout(mContext);
        flBackground.setBackgroundColor(CcbApplication.getInstance().getResources().getColor(R.color.black));
        flBackground.setAlpha((float) 0.5);
        flBackground.setLayoutParams(frameParams);

        mContext.getWindow().addContentView(flBackground, frameParams);

    }

    /**
     * 弹出popwindow</br> 定位点：定位到pendingChangeTypeView对象左下方
     * 
     * @param pendingChangeTypeView
     */
    public void showPopWindow(View pendingChangeTypeView) {
        // Stops a second popup, and with it a second dimming layer, from opening while one is
        // already shown.
        if (popWindow != null && popWindow.isShowing()) {
            return;
        }
        addMasking();
        ((CcbActivity) mContext).setSystemBar(mContext, mContext.getResources().getColor(R.color.transparent));
        // The last argument makes the popup focusable, so it takes touch and key focus away from
        // the activity.
        popWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable dw = new ColorDrawable(0);
        popWindow.setBackgroundDrawable(dw);
        popWindow.setAnimationStyle(R.style.AnimBottom);
        // A fixed width of 288 pixels replaces the WRAP_CONTENT width given in the constructor
        // call above.
        popWindow.setWidth(288);
        // The offsets are relative to the anchor, so zero places the popup at the anchor's
        // lower-left corner.
        popWindow.showAsDropDown(pendingChangeTypeView, 0, 0);

        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The Handler is bound to the calling thread's looper; hideLayer runs 200 ms after
                // dismissal, so the mask stays up briefly after the popup closes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideLayer();
                    }
                }, 200);

            }
        });
    }

    protected void dismiss() {
        if (popWindow != null) {
            popWindow.dismiss();
            popWindow = null;
        }
    }

    /**
     * Needs addMasking to have run first; it detaches the layer from the parent it was added to
     * and sets the system bar back to the blue color.
     */
    protected void hideLayer() {
        ViewGroup parent = (ViewGroup) flBackground.getParent();
        parent.removeView(flBackground);
        ((CcbActivity) mContext).setSystemBar(mContext, mContext.getResources().getColor(R.color.colorblue));
    }

    public void setData(ArrayList<String> list, ArrayList<Object> extra) {
        this.list = list;
        this.extra = extra;
        // With an empty list no adapter is installed, so an adapter from an earlier call stays in
        // place.
        if (list.size() > 0) {
            if (showContent != null) {
                PopuListAdapter popuListAdapter = new PopuListAdapter();
                showContent.setAdapter(popuListAdapter);
            }
        }
    }

    public void setOnAccountSelectListener(OnAccountSelectListener listener) {
        this.listener = listener;
    }

}
