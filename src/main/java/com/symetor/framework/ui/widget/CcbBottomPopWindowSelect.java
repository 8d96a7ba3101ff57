/*
 * Shows a full-width popup at the bottom of the screen that lists strings over a half-transparent
 * black layer, and reports the chosen row to a listener. The popup and its list are built lazily
 * on the first show(), so setData, setSelection and setOnAccountSelectListener may run earlier:
 * they only store state that the adapter reads when it draws rows. Tapping a row records its
 * index, dismisses, then calls onSelect with the string and the extra object at the same index.
 * The close button dismisses, then calls onCancel. Every dismissal runs hideLayer through the
 * dismiss listener, which removes the layer that addMasking put on the Activity window.
 */
package com.symetor.framework.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.symetor.cloudauthentication.R;
import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.ui.skin.CcbSkinColorTool;

import java.util.List;

public class CcbBottomPopWindowSelect {

    private Context mContext;
    private static final String TAG = CcbBottomPopWindowSelect.class.getSimpleName();
    private String title;
    protected PopupWindow popWindow;
    // 灰色背景透明
    protected CcbFrameLayout flBackground;
    private CcbListView content_list;
    private List<String> dataList;
    /**
     * Parallel to dataList: the entry at a row's index is passed to onSelect as its extra object.
     * When it is null, onSelect receives null, and when non-null it must have at least as many
     * entries as dataList or get(position) throws.
     */
    private List<? extends Object> extraData;
    private PopListAdapter adapter;
    private OnAccountSelectListener listener;
    private boolean mIsSupportSameColor = false;
    /**
     * Index of the highlighted row. It starts at 0, so the first row is coloured until a click or
     * setSelection changes it. It is never checked against the list size.
     */
    private int selectPosition = 0;
    /**
     * Side in pixels of the square placed around a touch point in isTouchInPopupWindow, so the
     * square reaches 24 px in each direction from the touch.
     */
    private final int oneFingerTap = 48;    // 触摸手指大小点
    private View contentView;

    public CcbBottomPopWindowSelect(Context context) {
        this.mContext = context;
    }

    public CcbBottomPopWindowSelect(Context context, String title) {
        this.mContext = context;
        this.title = title;
    }

    /**
     * Runs only from show() while popWindow is null, so the title and layout are fixed at the
     * first show. setHeight is called again here because a setData made before this point found
     * content_list still null and skipped the height cap.
     */
    private void initView() {
        contentView = LayoutInflater.from(mContext).inflate(R.layout.ccb_bottom_selector_pop, null);
        content_list = (CcbListView) contentView.findViewById(R.id.content_list);
        setHeight();
        adapter = new PopListAdapter();
        content_list.setAdapter(adapter);
        content_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The index is saved before dismissing so that the next opening highlights the row
                // just chosen.
                selectPosition = position;
                dismiss();
                if (listener != null) {
                    listener.onSelect(dataList == null ? "" : dataList.get(position), extraData == null ? null : extraData.get(position));
                }
            }
        });
        CcbTextView ccb_bottom_selector_pop_title = (CcbTextView) contentView.findViewById(R.id.ccb_bottom_selector_pop_title);
        ccb_bottom_selector_pop_title.setText(title);
        CcbImageButton btn_close = (CcbImageButton) contentView.findViewById(R.id.btn_close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }

            }
        });

        // The last argument makes the popup focusable, so it takes key and touch focus while it is
        // open. The width fills the parent and the height wraps the list, subject to the cap from
        // setHeight.
        popWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setAnimationStyle(R.style.AnimBottom);
        // Row clicks, the close button, outside taps and the back key all end here, so the dimming
        // layer is removed once for each time the popup closes.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                hideLayer();
            }
        });
    }

    /**
     * 滚到顶部
     */
    public void scrollTop() {
        // Needs a prior show(), since content_list is created in initView.
        content_list.scrollTo(0, 0);
    }

    /**
     * Can be called before or after the first show. Before it, adapter is null and the new lists
     * are simply read when the adapter is created.
     */
    public void setData(List<String> datas, List<? extends Object> extraData) {
        this.dataList = datas;
        this.extraData = extraData;
        setHeight();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Lists with more than five entries get a fixed y693 list height so the rows scroll inside the
     * popup. With five or fewer entries, or with no list yet, the height from the layout is left
     * as is. For example, 6 entries are capped and 5 are not.
     */
    private void setHeight() {
        if (content_list != null && dataList != null && dataList.size() != 0 && 5 < dataList.size()) {
            ViewGroup.LayoutParams layoutParams = content_list.getLayoutParams();
            layoutParams.height = (int) mContext.getResources().getDimension(R.dimen.y693);
            content_list.setLayoutParams(layoutParams);
        }
    }

    /**
     * Always calls onSelect when a listener is set. The index must be valid for dataList, and for
     * extraData when it is non-null.
     */
    public void setSelection(int indec) {
        selectPosition = indec;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (listener != null) {
            listener.onSelect(dataList == null ? "" : dataList.get(indec), extraData == null ? null : extraData.get(indec));
        }
    }

    /**
     * @param indec      选中的位置
     * @param isCallBack 是否回调，true为回调，false为不回调
     */
    public void setSelection(int indec, boolean isCallBack) {
        // Same as setSelection(int), except that onSelect is called only when isCallBack is true,
        // which lets a caller restore a highlight without triggering the listener.
        selectPosition = indec;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (isCallBack && listener != null) {
            listener.onSelect(dataList == null ? "" : dataList.get(indec), extraData == null ? null : extraData.get(indec));
        }
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setOnAccountSelectListener(OnAccountSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Each show adds a new dimming layer, which is removed on dismiss. A call while the popup is
     * already showing does nothing.
     */
    public void show(View parent) {
        // The first call builds the views, so the title and any earlier data take effect only from
        // this point.
        if (popWindow == null) {
            initView();
        }
        if (popWindow.isShowing()) {
            return;
        }
        // The layer is added to the Activity content before the popup opens. The popup is its own
        // window, so it draws above the layer.
        addMasking();
        popWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 消失
     */
    public void dismiss() {
        // Does nothing before the first show or when the popup is already hidden.
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }
    }

    /**
     * 添加蒙层
     */
    private void addMasking() {
        // The layer fills the content area in black at 50% alpha. The cast to Activity means the
        // context given to the constructor must be an Activity.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        flBackground = new CcbFrameLayout(mContext);
        flBackground.setBackgroundColor(mContext.getResources().getColor(R.color.black));
        flBackground.setAlpha(0.5f);
        flBackground.setLayoutParams(params);
        Activity activity = (Activity) mContext;
        activity.getWindow().addContentView(flBackground, params);
    }

    /**
     * 隐藏背景
     */
    public void hideLayer() {
        ((ViewGroup) flBackground.getParent()).removeView(flBackground);
    }

    /**
     * Protected so that subclasses can draw rows differently. It reuses convertView as a
     * CcbTextView, so an override that returns another view type must also handle convertView of
     * that type. The selected row takes the skin colour unless mIsSupportSameColor is set, in
     * which case every row uses ccb_form_text_color6.
     */
    @NonNull
    protected View getAdapterView(int position, View convertView, List extraData) {
        CcbTextView view;
        if (convertView == null) {
            view = new CcbTextView(mContext);
            view.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            view.setHeight(mContext.getResources().getDimensionPixelSize(R.dimen.y138));
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.x49));
        } else {
            view = (CcbTextView) convertView;
        }
        view.setText(dataList.get(position));
        if (!mIsSupportSameColor) {
            if (position == selectPosition) {
                view.setTextColor(CcbSkinColorTool.getInstance().getSkinColor());
            } else {
                view.setTextColor(mContext.getResources().getColor(R.color.ccb_form_text_color6));
            }
        } else {
            view.setTextColor(mContext.getResources().getColor(R.color.ccb_form_text_color6));
        }

        return view;
    }

    /**
     * Only onSelect must be implemented. onCancel is an empty default, and it is called only from
     * the close button, not when the popup is closed by an outside tap or the back key.
     */
    public abstract static class OnAccountSelectListener {
        public abstract void onSelect(String entityName, Object extraData);

        public void onCancel() {

        }
    }

    /**
     * Reads the outer dataList directly, so dataList must be non-null whenever the list is shown.
     */
    class PopListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public Object getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getAdapterView(position, convertView, extraData);
        }
    }

    /**
     * 传入为true时该可被回调的position选定色不再被设置
     *
     * @param isSupportSameColor boolean.
     */
    public void setSupportSameColor(boolean isSupportSameColor) {
        this.mIsSupportSameColor = isSupportSameColor;
    }

    /*
     * Set PopuWindow OutsideTouchable
     * 用途描述：在popupWindow获取焦点之后，所有在该popWindow里面的view是可以正常点击的；其他的区域点击无效。
     */
    public void setOutsideTouchableFalse(View parent) {
        // Acts only on a popup that has already been built. If it is showing, it is dismissed
        // (which removes the layer) and then shown again through show(parent), which adds a fresh
        // layer, so that the new touch settings are applied.
        if (popWindow != null) {
            boolean isShowing = false;
            if (popWindow.isShowing()) {
                isShowing = true;
                popWindow.dismiss();
            }
            try {
                popWindow.setOutsideTouchable(true);
                popWindow.setTouchable(true);
                popWindow.setBackgroundDrawable(new BitmapDrawable());
                // DOWN and UP events whose finger square lies inside the popup content return
                // false and reach the list normally. Every other event, including moves inside the
                // popup, is consumed.
                popWindow.setTouchInterceptor(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN || MotionEvent.ACTION_UP == event.getAction()) {
                            boolean isInPopWin = isTouchInPopupWindow(event);
                            if (isInPopWin) {
                                return false;
                            }
                            return true;
                        }
                        return true;
                    }
                });
            } catch (Exception e) {
                MbsLogManager.logE(e.getMessage());
            }
            if (isShowing) {
                show(parent);
            }
        }
    }

    /**
     * 判断手指点击是否在popwindow里面。
     */
    private boolean isTouchInPopupWindow(MotionEvent ev) {
        // Builds a 48-pixel square centred on the event point and reports true only if the whole
        // square lies inside the content view's global visible rectangle. For example, a touch at
        // (100, 200) gives the square (76, 176, 124, 224), and a touch 10 px inside an edge fails.
        MbsLogManager.logI("isTouchInPopupWindow()");
        float x = ev.getX();
        float y = ev.getY();
        // 选一个点的大小来代替，整个View（区分连片的区域不准确问题）
        int left = (int) (x - oneFingerTap / 2);
        int top = (int) (y - oneFingerTap / 2);
        int right = (int) (x + oneFingerTap / 2);
        int bottom = (int) (y + oneFingerTap / 2);
        Rect tmp_rect = new Rect(left, top, right, bottom);
        View contentView = popWindow.getContentView();
        Rect popWinRect = new Rect();
        contentView.getGlobalVisibleRect(popWinRect);
        boolean result = popWinRect.contains(tmp_rect);
        MbsLogManager.logI(" contains result = " + result + ",");
        return result;
    }

}
