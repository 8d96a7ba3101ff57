/*
 * Shows a list of cards as a dialog anchored to the bottom of the screen, where the user picks one
 * row; the current selection gets a check mark and blocked positions are greyed out. Construction
 * inflates the layout, attaches any footer views, wires the adapter and the click and scroll
 * listeners, and measures a row height. The dialog itself is built by the first show call through
 * configDialog, which sizes it to at most five rows plus the title. The adapter hands each row to
 * convert, which reads the shared cards list, selected index and blocked-position list, so every
 * method that changes them notifies the adapter. Size overrides from setPopupWindowHeight and
 * setPopupWindowWidth are applied each time the dialog is shown.
 */
package com.symetor.framework.ui.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.symetor.cloudauthentication.R;
import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.app.CcbActivityManager;
import com.symetor.framework.keyboard.CcbKeyboard;
import com.symetor.framework.ui.skin.CcbSkinColorTool;
import com.symetor.framework.ui.view.CcbOnItemClickListener;
import com.symetor.framework.util.CcbUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡类型选择控件
 *
 */
public class CcbPopWindowCardsSelector<T> {

    /**
     * Row count above which the list scrolls; the scroll listener compares the number of cards
     * plus footers against it to bring the bottom shade back.
     */
    public static final int DEFAULT_DISPLAY_ITEM_COUNT = 5;//弹窗中默认显示的是Item个数
    /**
     * Dimension resource id, resolved to pixels each time footers are padded, so every footer gets
     * the same left and right padding.
     */
    private static final int DEFAULT_PADDING = R.dimen.ccb_framework_horizontal_maring_padding;
    /**
     * Pixel height used for each row, each footer and the bottom shade; getListViewItemHeight sets
     * it from the list's measured height, and it is multiplied by row counts when the dialog is
     * sized.
     */
    protected int itemHeight;
    protected View contentView;
    protected CcbListView listView;
    /**
     * Index into cards of the row that shows the check mark; -1 means none, and a footer position
     * is never stored here.
     */
    protected int selected = -1;
    protected String title;
    protected List<T> cards;
    /**
     * Optional values parallel to cards; a click at position p passes element p to
     * OnItemOnClickListener only when this list is longer than p, otherwise null.
     */
    protected List<? extends Object> mExtras;
    /**
     * Tracks whether the bottom shade layout is currently visible; sizing in configDialog and
     * setData changes it, and so does the scroll listener.
     */
    private boolean isBottomTransparent = true;
    private CcbLinearLayout bottomShapeLayout;
    /**
     * When false, the scroll listener stops toggling the bottom shade; setSwitchBottomTransparent
     * sets this and the current visibility together.
     */
    private boolean switchBottomTransparent = true;
    /**
     * Footer views gathered by the varargs constructor; initView is the only place they are
     * attached to the list, so this must be filled before initView runs.
     */
    private List<View> footViews;
    private boolean isShowMasking = true;
    private CardsSelectorAdapter adapter;
    private IOnSelectorItemListener mIOnSelectorItemListener;
    private OnItemOnClickListener mOnItemOnClickListener;
    /**
     * Width and height overrides in pixels; 0 means keep what configDialog computed, and
     * SetDialogAttri applies nonzero values on each show.
     */
    private int mWidght = 0;
    private int mHeight = 0;
    /**
     * Tap counter for the title listener in hideFunction, reset to 0 three seconds after the first
     * tap of a run.
     */
    private int count;
    private Handler mHandler;
    private boolean hideFunction = true;
    /**
     * When false, clicks on blocked positions are dropped before any listener is told; when true,
     * listeners still hear them, but the selection does not move.
     */
    private boolean isHandlerUnselectedClick = true;
    protected Activity mContext;
    /**
     * Positions that render greyed out and cannot become selected; every method that adds to this
     * list checks contains first, so it holds no duplicates.
     */
    protected List<Integer> canNotEnablePositions;/*不可点击的位置*/
    protected CcbFrameLayout flBackground;
    protected CcbTextView ccbTextView;
    protected CcbImageView closeLeftbtn;
    private LeftCloseBtnOnClickListener mLeftCloseBtnOnClickListener;
    protected CcbRelativeLayout layoutTitle;
    protected Dialog popWindow;
    /**
     * Window and attribute object of the dialog, captured in configDialog and reused by
     * SetDialogAttri, so both stay null until the first show.
     */
    protected Window window;
    protected WindowManager.LayoutParams lp;

    public CcbPopWindowCardsSelector(Activity context, String title) {
        this.mContext = context;
        this.title = title;
        cards = new ArrayList<T>();
        // Views are inflated and wired at once, so setters that touch views can be called straight
        // after construction.
        initView();

    }

    public CcbPopWindowCardsSelector(Activity context, String title, List<T> cards) {
        this.mContext = context;
        this.title = title;
        // The caller's list is stored by reference, so later changes the caller makes appear in
        // the list after the adapter is notified.
        this.cards = cards;
        initView();
    }

    public CcbPopWindowCardsSelector(Activity context, String title, List<T> cardsList, View... footerViews) {
        this.mContext = context;
        this.title = title;
        // A null list becomes an empty one, so getCount and the sizing code can call size() on it.
        if (cardsList == null) {
            cards = new ArrayList<T>();
        } else {
            cards = cardsList;
        }

        // Footers go into footViews before initView, because initView is where they are attached
        // to the list; addFootView skips a null element.
        if (footerViews != null && footerViews.length > 0) {
            for (View view : footerViews) {
                addFootView(view);
            }
        }

        initView();
    }

    /**
     * @deprecated use {@link #setOnItemOnClickListener(OnItemOnClickListener)} replace this
     */
    @Deprecated
    public void setOnSelectorItemListener(IOnSelectorItemListener listener) {
        this.mIOnSelectorItemListener = listener;
    }

    public void setOnItemOnClickListener(OnItemOnClickListener listener) {
        this.mOnItemOnClickListener = listener;
    }

    /**
     * @param extras extras Suggest that and {@link #cards} is the same length
     */
    public void setExtras(List extras) {
        mExtras = extras;
    }

    public void isShowMasking(boolean isShow) {
        isShowMasking = isShow;
    }

    public boolean isShowing() {
        // Returns false before the first show, since only configDialog creates the dialog.
        return popWindow == null ? false : popWindow.isShowing();
    }

    public void isBottomTransparent(boolean transparentLayoutswitch) {
        isBottomTransparent = transparentLayoutswitch;
        bottomShapeLayout.setVisibility(isBottomTransparent ? View.VISIBLE : View.GONE);
    }

    public void setSwitchBottomTransparent(boolean transparentLayoutswitch) {
        // Sets the scroll switch and the current shade state to the same value, so turning the
        // switch off also leaves the shade hidden.
        switchBottomTransparent = transparentLayoutswitch;
        isBottomTransparent = transparentLayoutswitch;
        bottomShapeLayout.setVisibility(isBottomTransparent ? View.VISIBLE : View.GONE);
    }

    /**
     * @param animationStyle animationStyle
     * @deprecated this method no effect
     */
    @Deprecated
    public void setAnimationStyle(int animationStyle) {
    }

    public void isHandlerUnselectedClick(boolean isHandler) {

        isHandlerUnselectedClick = isHandler;
    }

    /**
     * Replaces the blocked set: old entries are cleared, each position is added once, and the
     * selection moves to the first unblocked row. Example: with 4 cards and positions 0 and 2
     * blocked, selected becomes 1.
     */
    public void reSetCanNotEnablePositions(int... position) {
        if (canNotEnablePositions == null) {
            canNotEnablePositions = new ArrayList<Integer>();
        } else {
            canNotEnablePositions.clear();
        }

        for (int pos : position) {
            if (!canNotEnablePositions.contains(pos)) {
                canNotEnablePositions.add(pos);
            }
        }

        initSelected();
    }

    /**
     * Unlike reSetCanNotEnablePositions, this adds to the existing set instead of replacing it,
     * then recomputes the selection, which can move a row the user already picked.
     */
    public void setCanNotEnablePositions(int... position) {
        if (canNotEnablePositions == null) {
            canNotEnablePositions = new ArrayList<Integer>();

        }

        for (int pos : position) {
            if (!canNotEnablePositions.contains(pos)) {
                canNotEnablePositions.add(pos);
            }
        }

        initSelected();
    }

    /**
     * List form of the varargs overload, with the same append-then-reselect behaviour.
     */
    public void setCanNotEnablePositions(List<Integer> positions) {
        if (canNotEnablePositions == null) {
            canNotEnablePositions = new ArrayList<Integer>();
        }

        for (Integer pos : positions) {
            if (!canNotEnablePositions.contains(pos)) {
                canNotEnablePositions.add(pos);
            }
        }

        initSelected();
    }

    /**
     * Returns the stored list itself, so changes made through it skip initSelected and the adapter
     * refresh.
     */
    public List<Integer> getCanNotEnablePositions() {
        return canNotEnablePositions;
    }

    /**
     * Picks the first position that is not blocked and redraws the list; when there is no blocked
     * list at all, row 0 is selected. Example: 3 cards with {0,1} blocked gives selected 2. If
     * every row is blocked, the loop ends and selected is set to -1.
     */
    private void initSelected() {
        if (cards == null || cards.size() < 0) {
            return;
        }

        if (canNotEnablePositions == null || canNotEnablePositions.size() < 0) {
            selected = 0;
            adapter.notifyDataSetChanged();
            return;
        }

        // Only card positions are scanned, so a footer position never takes the selection.
        for (int i = 0; i < cards.size(); i++) {
            if (!canNotEnablePositions.contains(i)) {
                selected = i;
                adapter.notifyDataSetChanged();
                return;
            }
        }
        /*遍历完了还没有可选中的位置，则不选中任何一项*/
        selected = -1;
    }

    /**
     * Unblocks the given positions, then reselects from the top, so the selection lands on the
     * first unblocked row instead of staying where it was.
     */
    public void removeCanNotEnablePositions(int... position) {

        if (canNotEnablePositions == null) {
            return;

        }

        for (int pos : position) {
            if (canNotEnablePositions.contains(pos)) {
                // The cast selects remove(Object); passing the int would call remove(int) and
                // delete by index instead of by value.
                canNotEnablePositions.remove((Integer) pos);
            }
        }

        initSelected();
    }

    /**
     * <b>功能描述：</b>布局引用<br />
     */
    public void setLayoutTitleView(int visibility) {
        layoutTitle.setVisibility(visibility);
    }

    /**
     * <b>功能描述：</b> 用于设置title背景颜色<br/>
     */
    public CcbRelativeLayout getTitleLayout() {
        return layoutTitle;
    }

    /**
     * Order matters here: footers are added before setAdapter, as older ListView versions require;
     * the adapter exists before initSelected notifies it; and initPopWindow runs last, so it
     * measures the fully built list.
     */
    private void initView() {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        // Inflated without a parent; configDialog later makes it the dialog's content view.
        contentView = layoutInflater.inflate(R.layout.ccbpopwindow_cards_selector, null);

        layoutTitle = (CcbRelativeLayout) contentView.findViewById(R.id.layout_cards_selector_title);

        bottomShapeLayout = (CcbLinearLayout) contentView.findViewById(R.id.card_selector_bottom_shape);
        bottomShapeLayout.setVisibility(isBottomTransparent ? View.VISIBLE : View.GONE);

        listView = (CcbListView) contentView.findViewById(R.id.lsv_cards_popwindow);
        listView.setDividerHeight(0);
        addFootViewToListView();
        adapter = new CardsSelectorAdapter();
        listView.setAdapter(adapter);
        initSelected();
        listView.setOnItemClickListener(new CcbOnItemClickListener() {
            @Override
            public void ccbOnItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With handling of blocked clicks turned off, a blocked row does nothing at all,
                // not even dismiss.
                if (!isHandlerUnselectedClick) {
                    if (canNotEnablePositions != null) {
                        if (canNotEnablePositions.contains(position)) {
                            return;
                        }
                    }
                }

                if (mIOnSelectorItemListener != null) {
                    mIOnSelectorItemListener.SelectorItem(parent, view, position, id);
                }
                if (mOnItemOnClickListener != null) {
                    mOnItemOnClickListener.onItemClick(parent, view, position, mExtras != null && mExtras.size() > position ? mExtras.get(position) : null);
                }
                // Listeners have already been told by this point; a blocked row is not selected,
                // and the dialog stays open.
                if (canNotEnablePositions != null) {
                    if (canNotEnablePositions.contains(position)) {
                        return;
                    }
                }

                // Footers come after the cards, so a footer click has position >= cards.size(); it
                // dismisses the dialog without changing the selection.
                if (position < cards.size()) {
                    listView.smoothScrollToPositionFromTop(position, 0);
                    selected = position;
                }
                dismiss();
                adapter.notifyDataSetChanged();
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // The shade is hidden once it is showing, the list cannot scroll further down and
                // the last row (cards plus footers minus one) is visible. It is shown again when
                // it is hidden and there are more than DEFAULT_DISPLAY_ITEM_COUNT rows. Example: 4
                // cards and 2 footers give last index 5 and 6 rows.
                if (switchBottomTransparent) {
                    if (isBottomTransparent && !absListView.canScrollVertically(1) && absListView.getLastVisiblePosition() == cards.size() + listView.getFooterViewsCount() - 1) {
                        isBottomTransparent(false);
                    } else if (!isBottomTransparent && cards.size() + listView.getFooterViewsCount() > DEFAULT_DISPLAY_ITEM_COUNT) {
                        isBottomTransparent(true);
                    }
                }
            }
        });
        ccbTextView = (CcbTextView) contentView.findViewById(R.id.title_cards_popwindow);
        // An empty or null title sets empty text, so no text from the layout is left showing.
        if (!TextUtils.isEmpty(title)) {
            ccbTextView.setText(title);
        } else {
            ccbTextView.setText("");
        }
        closeLeftbtn = (CcbImageView) contentView.findViewById(R.id.close_cards_popwindow);
        // The dialog closes before the close listener runs, so the listener sees it already
        // dismissed.
        closeLeftbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                if (mLeftCloseBtnOnClickListener != null) {
                    mLeftCloseBtnOnClickListener.onClick(v);
                }
            }
        });

        initPopWindow();

    }


    /**
     * Each footer gets full-width, wrap-content AbsListView params here; setFootViewLayoutParams
     * later casts to this type to set the row height, so this must run first.
     */
    protected void addFootViewToListView() {
        if (footViews != null && footViews.size() > 0) {
            for (View footview : footViews) {
                AbsListView.LayoutParams p = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
                footview.setLayoutParams(p);
                listView.addFooterView(footview);
            }
        }

    }

    /**
     * Changes only the shown text; the title field keeps the constructor value.
     */
    public void setTitle(String topTitle) {
        ccbTextView.setText(topTitle);
    }

    public CcbTextView getTitleTV() {
        return ccbTextView;
    }

    /**
     * Runs again after every data change: it re-measures the row height, then gives each footer
     * and the bottom shade that height so they line up with the card rows.
     */
    protected void initPopWindow() {
        getListViewItemHeight();
        setFootViewLayoutParams();

        RelativeLayout.LayoutParams RL_LP = ((RelativeLayout.LayoutParams) bottomShapeLayout.getLayoutParams());
        RL_LP.height = itemHeight;
        bottomShapeLayout.setLayoutParams(RL_LP);

        contentView.invalidate();
    }

    /**
     * Builds the dialog on the first show; show() is called before the window is configured, so
     * the attributes below are applied to a dialog already on screen.
     */
    protected void configDialog() {

        popWindow = new AlertDialog.Builder(mContext,R.style.Ccb_Theme_Dialog_Pop_Bottom).create();

        popWindow.setCancelable(true);
        popWindow.show();

        window = popWindow.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;

        // Fewer than six rows fit without scrolling, so the dialog is sized to them and the shade
        // is hidden; otherwise five rows are shown and the shade is visible. Example: itemHeight
        // 120, title 100, 3 cards and 1 footer give 4 × 120 + 100 = 580; 8 rows cap at 5 × 120 +
        // 100 = 700.
        if (cards.size() + listView.getFooterViewsCount() < 6) {
            // Measures the title first, so getMeasuredHeight below returns a current value.
            getViewHeight(layoutTitle);
            lp.height = itemHeight * (cards.size() + listView.getFooterViewsCount()) + layoutTitle.getMeasuredHeight();
            isBottomTransparent(false);

        } else {
            getViewHeight(layoutTitle);
            lp.height = itemHeight * 5 + layoutTitle.getMeasuredHeight();
            isBottomTransparent(true);

        }

        window.setAttributes(lp);
        popWindow.getWindow().setContentView(contentView);
        // Clearing these flags lets the dialog window take focus, so key events such as back reach
        // the listener set below.
        popWindow.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        popWindow.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        popWindow.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        // Back is consumed: the dialog is dismissed and the close listener is called with the
        // close button, the same as tapping it. Other keys return false and get default handling.
        popWindow.setOnKeyListener(new Dialog.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                MbsLogManager.logI("按键");
                boolean isConsumed = false;
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        MbsLogManager.logI("弹框回退键处理");
                        isConsumed = true;
                        if (popWindow != null && popWindow.isShowing()) {
                            popWindow.dismiss();
                            //接下来自定义按键
                            if (mLeftCloseBtnOnClickListener != null) {
                                mLeftCloseBtnOnClickListener.onClick(closeLeftbtn);
                            }

                        }
                        break;
                }
                return isConsumed;
            }
        });
    }

    /**
     * Sets every footer to one row height with the shared horizontal padding and keeps its top and
     * bottom padding; this needs the AbsListView params set by addFootViewToListView.
     */
    protected void setFootViewLayoutParams() {
        if (footViews != null && footViews.size() > 0) {
            for (View footview : footViews) {
                AbsListView.LayoutParams p = (AbsListView.LayoutParams) footview.getLayoutParams();
                p.height = itemHeight;
                footview.setPadding(((int) mContext.getResources().getDimension(DEFAULT_PADDING)), footview.getPaddingTop(), ((int) mContext.getResources().getDimension(DEFAULT_PADDING)), footview.getPaddingBottom());
                footview.setLayoutParams(p);
                listView.invalidate();
            }
        }

    }

    private void getListViewItemHeight() {
        // measure(0, 0) passes UNSPECIFIED specs, so the measured height is the list's natural
        // height, and that value is taken as the row height.
        listView.measure(0, 0);
        itemHeight = listView.getMeasuredHeight();

    }


    public CardsSelectorAdapter getAdapter() {
        return adapter;
    }

    /**
     * @param isFocusable 是否可以获取焦点
     * @deprecated this method no effect
     */
    @Deprecated
    public void setPopupWindowFocusable(boolean isFocusable) {

    }


    /**
     * Applied by SetDialogAttri on the next show; 0 leaves the current height unchanged.
     */
    public void setPopupWindowHeight(int height) {
        mHeight = height;
    }

    public void setPopupWindowWidth(int windowWidth) {
        mWidght = windowWidth;
    }


    public void setLeftCloseBtnOnClickListener(LeftCloseBtnOnClickListener listener) {
        mLeftCloseBtnOnClickListener = listener;
    }

    /**
     * @param itemCount item count
     * @deprecated use {@link #setPopupWindowHeight(int)} replace this
     */
    @Deprecated
    public void setPopupWindowHeightDisplayItemCount(int itemCount) {
        // Uses the title's last measured height, so call getViewHeight(layoutTitle) first, as
        // setData does. Example: itemHeight 120, 3 rows and title 100 give 460. The value takes
        // effect on the next show.
        this.mHeight = itemHeight * itemCount + layoutTitle.getMeasuredHeight();
    }


    /**
     * Replaces the list, redraws and re-measures. If the dialog already exists, mHeight is
     * recomputed the same way configDialog sizes it, and the next showPopWindow applies it. The
     * selection and the blocked positions are left as they were.
     */
    public void setData(List<T> cards) {
        this.cards = cards;
        adapter.notifyDataSetChanged();
        initPopWindow();
        if (popWindow != null) {

            if (cards.size() + listView.getFooterViewsCount() < 6) {
                getViewHeight(layoutTitle);
                setPopupWindowHeightDisplayItemCount(cards.size() + listView.getFooterViewsCount());
                isBottomTransparent(false);
            } else {
                getViewHeight(layoutTitle);
                setPopupWindowHeightDisplayItemCount(5);
                isBottomTransparent(true);
            }

        }
    }

    public List<T> getData() {
        return cards;
    }


    /**
     * Footer heights are refreshed after appending, but the dialog height is not recomputed.
     */
    public void addCard(T cardInfo) {
        if (cards != null) {
            cards.add(cardInfo);
            adapter.notifyDataSetChanged();
            initPopWindow();

        }
    }

    /**
     * Inserting before the selected row shifts the cards but not selected, so the check mark stays
     * on the same index, which now holds a different card.
     */
    public void addCard(int position, T cardInfo) {
        if (cards != null) {
            cards.add(position, cardInfo);
            adapter.notifyDataSetChanged();
            initPopWindow();

        }
    }

    /**
     * With clear true the list is emptied first; either way the same list object is changed, so a
     * list passed to the constructor changes too.
     */
    public void addCardList(List<T> cardList, boolean clear) {
        if (clear) {
            cards.clear();
        }
        cards.addAll(cardList);
        adapter.notifyDataSetChanged();
        initPopWindow();
    }


    public void removeCard(T cardInfo) {
        // Removes the first element equal to cardInfo; selected and the blocked positions are
        // index-based and are not adjusted.
        cards.remove(cardInfo);
        adapter.notifyDataSetChanged();
        initPopWindow();
    }

    public void clearCardList() {
        cards.clear();
        adapter.notifyDataSetChanged();
        initPopWindow();
    }


    public int getCurrentPosition() {
        return selected;
    }

    /**
     * There is no range check; an index that matches no row just shows no check mark.
     */
    public void setCurrentPosition(int pos) {
        selected = pos;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    private void addFootView(View v) {
        if (footViews == null) {
            footViews = new ArrayList<View>();
        }
        if (v != null) {
            footViews.add(v);
        }
    }

    public int getFootViewCount() {
        // Counts the footers passed to the constructor, not what the list view reports.
        return (footViews != null && footViews.size() > 0) ? footViews.size() : 0;
    }

    protected void getViewHeight(View view) {
        // Both specs are UNSPECIFIED, so the view reports its natural size; callers then read
        // getMeasuredHeight.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
    }

    /**
     * The row count covers cards only, since ListView adds footers around this adapter; each row
     * view comes from convert, so subclasses can change rows without replacing the adapter.
     */
    public class CardsSelectorAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return cards.size();
        }

        @Override
        public Object getItem(int position) {
            return cards.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return CcbPopWindowCardsSelector.this.convert(position, convertView, parent);
        }
    }

    /**
     * parentV is not used, because the dialog always sits at the bottom. The first call builds and
     * shows the dialog through configDialog; then the skin is applied, and SetDialogAttri lays the
     * size overrides over the computed size.
     */
    public void showPopWindow(View parentV) {
        if (popWindow == null) {
            configDialog();
        }
        //加入换肤
        CcbSkinColorTool.getInstance().changeSkin(popWindow.getWindow().getDecorView());
        if (!popWindow.isShowing()) {
            popWindow.show();
        }
        SetDialogAttri();
    }

    private void changePopwindowSkin() {
        listView.setSelector(CcbSkinColorTool.getInstance().getCustomSelectorDrawable
                (Color.TRANSPARENT, CcbSkinColorTool.getInstance().getSkinColor()));
        CcbSkinColorTool.getInstance().changeSkin(contentView);
    }

    private void SetDialogAttri() {


        changePopwindowSkin();
        // Reapplies the skin selector, hides the soft keyboard and writes the overrides onto lp,
        // the attribute object captured in configDialog.
        CcbKeyboard.hideKeyboard();
        if (mWidght != 0) {
            lp.width = mWidght;
        }
        if (mHeight != 0) {
            lp.height = mHeight;
        }

        popWindow.getWindow().setAttributes(lp);
    }

    /**
     * @param parentV parentV
     * @param gravity gravity
     * @param x       x
     * @param y       y
     * @deprecated use {@link #showPopWindow(View)} replace this
     */
    @Deprecated
    public void showPopWindow(View parentV, int gravity, int x,
                              int y) {
        // gravity, x and y are not used; the dialog is still built by configDialog and placed at
        // the bottom.
        if (popWindow == null) {
            configDialog();
        }
        //加入换肤
        CcbSkinColorTool.getInstance().changeSkin(popWindow.getWindow().getDecorView());
        // Skin selector and size overrides are applied only when the dialog was not showing at
        // this check.
        if (!popWindow.isShowing()) {

            popWindow.show();

            if (!popWindow.isShowing()) {
                popWindow.show();
            }
            SetDialogAttri();
        }
    }


    @Deprecated
    public void showAsDropDown(View anchor) {
        // Same steps as showPopWindow; the anchor is not used.
        if (popWindow == null) {
            configDialog();
        }
        //加入换肤
        CcbSkinColorTool.getInstance().changeSkin(popWindow.getWindow().getDecorView());
        if (!popWindow.isShowing()) {
            popWindow.show();
        }
        SetDialogAttri();
    }

    public CcbListView getListView() {
        return listView;
    }

    public void dismiss() {

        // Runs the hideLayer hook first, then closes the dialog; popWindow is only created by a
        // show call, so this must come after one.
        hideLayer();
        popWindow.dismiss();

    }

    protected void addMasking() {
        // Dims the activity window behind the dialog to half opacity when masking is on.
        if (isShowMasking) {
            setWindowBackground(0.5f);

        }
    }

    private void setWindowBackground(float alaph) {
        Activity act = CcbUtils.getActFromContext(mContext);
        // Switches to the top activity when the selector's own activity is not on top, so the
        // dimming lands on the window currently in front.
        if (!act.equals(CcbActivityManager.getInstance().getTopActivity())) {
            act = CcbActivityManager.getInstance().getTopActivity();
        }

        if (act != null) {
            WindowManager.LayoutParams lp = act.getWindow()
                    .getAttributes();
            lp.alpha = alaph;
            act.getWindow().setAttributes(lp);
        }
    }


    /**
     * Empty hook called by dismiss just before the dialog closes; subclasses can override it to
     * run work at that point.
     */
    protected void hideLayer() {
    }


    /**
     * {@link CardInfo} can extents , and then override this method
     */
    @NonNull
    public View convert(final int position, View convertView, ViewGroup parent) {
        // Reuses the holder of a recycled row when there is one. Every branch below sets each
        // visibility, text, color and background, so a recycled row never keeps another card's
        // state. The cast requires cards to hold CardInfo unless a subclass overrides this method.
        ViewHolder holder;
        if (convertView == null) {
            holder=new ViewHolder();
            convertView = View.inflate(mContext, R.layout.ccbpopwindon_cards_selector_item, null);
            holder.ivBank = (CcbImageView) convertView.findViewById(R.id.iv_bank_cards_selector);
            holder.ivSelected = (CcbImageView) convertView.findViewById(R.id.iv_card_selected);
            holder.tvCardNickname = (CcbTextView) convertView.findViewById(R.id.tv_card_nickname);
            holder.tvCardNum = (CcbTextView) convertView.findViewById(R.id.tv_card_num);
            holder.tvCardType = (CcbTextView) convertView.findViewById(R.id.tv_card_type);
            holder.layout = (CcbLinearLayout) convertView.findViewById(R.id.card_layout);
            holder.cannot_selected_layout = (CcbFrameLayout) convertView.findViewById(R.id.cannot_selected_layout);
            holder.ivBenefit = (CcbImageView) convertView.findViewById(R.id.iv_benefit);;
            convertView.setTag(holder);

        }else{
            holder= (ViewHolder) convertView.getTag();
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.layout.getLayoutParams();
        if (selected == position) {
            holder.ivSelected.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelected.setVisibility(View.GONE);
        }
        CardInfo cardInfo = (CardInfo) cards.get(position);
        if (!TextUtils.isEmpty(cardInfo.getCardNickname())) {
            holder.tvCardNickname.setText(cardInfo.getCardNickname());
            holder.tvCardNickname.setVisibility(View.VISIBLE);

        } else {
            holder.tvCardNickname.setVisibility(View.GONE);
        }

        if (cardInfo.getBankDrawable() != null) {
            holder.ivBank.setImageDrawable(cardInfo.getBankDrawable());
            holder.ivBank.setVisibility(View.VISIBLE);

        } else {
            holder.ivBank.setVisibility(View.GONE);

        }
        if (cardInfo.benefit) {
            holder.ivBenefit.setVisibility(View.VISIBLE);
        } else {
            holder.ivBenefit.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(cardInfo.getCardType())) {
            holder.tvCardType.setText(cardInfo.getCardType());
            holder.tvCardType.setVisibility(View.VISIBLE);
            // When a card type is present, the text block gets a top margin; otherwise the margin
            // is reset to 0, because layoutParams belongs to the reused row.
            layoutParams.topMargin = (int) mContext.getResources().getDimension(R.dimen.y22);

        } else {

            holder.tvCardType.setVisibility(View.GONE);
            layoutParams.topMargin = 0;
        }

        if (!TextUtils.isEmpty(cardInfo.getCarNum())) {
            holder.tvCardNum.setText(cardInfo.getCarNum());
            holder.tvCardNum.setVisibility(View.VISIBLE);
        } else {
            holder.tvCardNum.setVisibility(View.GONE);
        }

        // The block holding the number and nickname is hidden only when both are empty.
        if (TextUtils.isEmpty(cardInfo.getCarNum()) && TextUtils.isEmpty(cardInfo.getCardNickname())) {
            holder.layout.setVisibility(View.GONE);
        } else {
            holder.layout.setVisibility(View.VISIBLE);
        }

        // Blocked rows get a plain white background, the overlay and fixed text colors; other rows
        // get the skin's selector background and selector text colors, built from the same base
        // colors.
        if (canNotEnablePositions != null && canNotEnablePositions.size() > 0) {
            /*选择器不可用位置*/
            if (canNotEnablePositions.contains(position)) {
                convertView.setBackground(new ColorDrawable(Color.WHITE));
                holder.cannot_selected_layout.setVisibility(View.VISIBLE);
                holder.tvCardNickname.setTextColor(Color.parseColor("#333333"));
                holder.tvCardNum.setTextColor(Color.parseColor("#333333"));
                holder.tvCardType.setTextColor(Color.parseColor("#666666"));
            } else {
                /*选择器可用位置*/
                convertView.setBackground(CcbSkinColorTool.getInstance().getCustomSelectorDrawable
                        (Color.WHITE, CcbSkinColorTool.getInstance().getSkinColor()));
                holder.cannot_selected_layout.setVisibility(View.GONE);

                holder.tvCardNickname.setTextColor(CcbSkinColorTool.getInstance().getCustomSelectorColor(Color.parseColor("#333333"), Color.WHITE));
                holder.tvCardNum.setTextColor(CcbSkinColorTool.getInstance().getCustomSelectorColor(Color.parseColor("#333333"), Color.WHITE));
                holder.tvCardType.setTextColor(CcbSkinColorTool.getInstance().getCustomSelectorColor(Color.parseColor("#666666"), Color.WHITE));
            }
        } else {
            /*选择器可用位置*/
            convertView.setBackground(CcbSkinColorTool.getInstance().getCustomSelectorDrawable
                    (Color.WHITE, CcbSkinColorTool.getInstance().getSkinColor()));
            holder.cannot_selected_layout.setVisibility(View.GONE);
            holder.tvCardNickname.setTextColor(CcbSkinColorTool.getInstance().getCustomSelectorColor(Color.parseColor("#333333"), Color.WHITE));
            holder.tvCardNum.setTextColor(CcbSkinColorTool.getInstance().getCustomSelectorColor(Color.parseColor("#333333"), Color.WHITE));
            holder.tvCardType.setTextColor(CcbSkinColorTool.getInstance().getCustomSelectorColor(Color.parseColor("#666666"), Color.WHITE));
        }
        return convertView;
    }


    private void hideFunction() {
        layoutTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ten taps on the title within three seconds of the first tap show a toast; the
                // first tap of each run clears earlier callbacks and schedules the counter reset.
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                if (count == 0) {
                    mHandler.removeCallbacksAndMessages(null);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            count = 0;
                        }
                    }, 3000);
                }
                count++;
                if (count == 10) {
                    Toast.makeText(mContext, "隐藏彩蛋", Toast.LENGTH_SHORT).show();

                }

            }
        });
    }

    /**
     * 数据 item
     */
    public static class CardInfo {
        /**
         * These fields are package-visible, and convert reads benefit directly rather than through
         * its getter.
         */
        Drawable bankDrawable;//标题图片
        String cardNickname;//标题
        String carNum;//卡号
        String cardType;//卡类型
        boolean benefit;//是否显示运营图标

        public CardInfo(Drawable bankDrawable, String cardNickname, String carNum,
                        String cardType) {
            super();
            this.bankDrawable = bankDrawable;
            this.cardNickname = cardNickname;
            this.carNum = carNum;
            this.cardType = cardType;


        }

        public CardInfo(Drawable bankDrawable, String cardNickname, String carNum,
                        String cardType, boolean benefit) {
            super();
            this.bankDrawable = bankDrawable;
            this.cardNickname = cardNickname;
            this.carNum = carNum;
            this.cardType = cardType;
            this.benefit = benefit;


        }

        public CardInfo(Context context, int drawableId, String cardNickname, String carNum,
                        String cardType) {
            super();
            // The drawable is loaded right away through Resources.getDrawable, so the context is
            // not kept.
            this.bankDrawable = context.getResources().getDrawable(drawableId);
            this.cardNickname = cardNickname;
            this.carNum = carNum;
            this.cardType = cardType;


        }

        public CardInfo(Context context, int drawableId, String cardNickname, String carNum,
                        String cardType, boolean benefit) {
            super();
            this.bankDrawable = context.getResources().getDrawable(drawableId);
            this.cardNickname = cardNickname;
            this.carNum = carNum;
            this.cardType = cardType;
            this.benefit = benefit;


        }

        public CardInfo() {
            // All fields stay null or false, so convert hides the icon, the badge and every text
            // part for such a card.
            super();
        }

        public Drawable getBankDrawable() {
            return bankDrawable;
        }

        public void setBankDrawable(Drawable bankDrawable) {
            this.bankDrawable = bankDrawable;
        }

        public String getCardNickname() {
            return cardNickname;
        }

        public void setCardNickname(String cardNickname) {
            this.cardNickname = cardNickname;
        }

        public String getCarNum() {
            return carNum;
        }

        public void setCarNum(String carNum) {
            this.carNum = carNum;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public boolean getBenefit() {
            return benefit;
        }

        public void setBenefit(boolean benefit) {
            this.benefit = benefit;
        }
    }

    /**
     * Holds the row's child views and is stored on the row with setTag, so convert avoids repeated
     * findViewById calls.
     */
    class ViewHolder {
        private CcbImageView ivBank;
        private CcbImageView ivSelected;
        private CcbImageView ivBenefit;
        private CcbTextView tvCardNickname;
        private CcbTextView tvCardNum;
        private CcbTextView tvCardType;
        private CcbLinearLayout layout;
        private CcbFrameLayout cannot_selected_layout;
    }

    @Deprecated
    public interface IOnSelectorItemListener {
        /**
         * Called before OnItemOnClickListener on each click that gets through, with the list's row
         * id instead of the extra.
         */
        void SelectorItem(AdapterView<?> parent, View view, int position, long id);
    }

    public interface OnItemOnClickListener {
        /**
         * object is the matching element of the extras list, or null when there is none.
         */
        void onItemClick(AdapterView<?> parent, View view, int position, Object object);
    }

    public interface LeftCloseBtnOnClickListener {
        /**
         * Called after the dialog closes, both from the close button and from the back key.
         */
        void onClick(View v);
    }

}
