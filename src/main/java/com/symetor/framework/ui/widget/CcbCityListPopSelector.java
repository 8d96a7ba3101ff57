/*
 * Shows a full-width dialog of grouped string entries: each adapter row is one group, drawn as a
 * column of tappable names under a sticky group header, with an optional search bar and a side
 * index bar that jumps to groups. The caller sets data and options through chained setters, then
 * calls show(). If no dialog exists or the top activity has changed, show() builds a new one in
 * initView; otherwise it refreshes the existing dialog through changeData. mPositionList is shared
 * by the full-list adapter and the search adapter and maps each drawn entry back to its group and
 * sub index in mContentList, so item clicks report positions in the unfiltered source. Typing a
 * query builds filtered copies of the groups and titles, clearing it restores the full list, and
 * an OnPopSelectListener receives item taps, header taps and dismissal.
 */
package com.symetor.framework.ui.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symetor.cloudauthentication.R;
import com.symetor.framework.app.ActivityManager;
import com.symetor.framework.tip.model.CityModel;
import com.symetor.framework.ui.skin.CcbSkinColorTool;
import com.symetor.framework.ui.widget.CcbStickyListHeadersListView.CcbStickyListHeadersAdapter;
import com.symetor.framework.ui.widget.CcbStickyListHeadersListView.CcbStickyListHeadersListView;
import com.symetor.framework.util.SizeFormatControl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 基于ListView实现的PopSelector，可用于多种场景下item列表数据，支持 1级列表，2级列表，3级列表
 * 默认使用（显示侧边导航 && 显示搜索条）
 * 注意：往list中添加元素时，必须通过String.split  "_"进行分割 取意指定的格式 ;
 * 1).[NAME]_[CODE]
 * 2).[KEY]_[VALUE]
 * 否则 每一行的点击事件
 */
public class CcbCityListPopSelector<T> {

    /**
     * Replaced by the top activity whenever show() rebuilds the dialog, and cast to Activity in
     * initView, so by then it must be an activity.
     */
    private Context mContext;
    private Dialog mPopupWindow;
    private PopListAdapter adapter;
    private PopListAdapter mSearchAdapter;
    private String mTitle;
    private String mHint;
    private boolean showSideBar = true;
    private View mHeaderView;
    private int mHeaderBackgoundColor = Color.parseColor("#E1E5E8");

    /**
     * Outer index is the group, inner index the entry within it; each entry is split on "_" and
     * only the first part is displayed.
     */
    private List<List<String>> mContentList;
    /**
     * One title per group, at the same index as its group in mContentList; the adapter reads
     * mTitleList.get(position) for every header.
     */
    private List<String> mTitleList;

    private boolean needSearch = true;
    private View mTipsView;
    private LinearLayout mSearchContainer;

    /**
     * These three lists are reused objects: search clears and refills them in place, and both
     * adapters hold references to them, so whichever adapter is attached sees the contents of the
     * current mode.
     */
    private List<List<String>> mSearchLists = Collections.synchronizedList(new LinkedList<List<String>>());
    private List<String> mSearchTitleList = Collections.synchronizedList(new LinkedList<String>());
    private List<List<Map<String, Integer>>> mPositionList = Collections.synchronizedList(new LinkedList<List<Map<String, Integer>>>());
    /**
     * Must mirror the shape of mContentList, since entries are read as mExtras.get(group).get(sub)
     * with the same indices.
     */
    private List<List<CityModel>> mExtras;

    /**
     * Map keys for the source group index and the index inside that group, stored per drawn entry
     * in mPositionList.
     */
    private final String KEY_GROUP_POSITION = "key-group";
    private final String KEY_SUB_POSITION = "key-sub";

    private CcbSearchView searchView;
    private CcbSideBar sideBar;
    private CcbLinearLayout listTips;
    private CcbStickyListHeadersListView listContent;


    private OnPopSelectListener mPopSelectListener;

    /**
     * Optional extra entry placed before the group titles in the side bar; touching it scrolls to
     * the top of the list.
     */
    private String strFirstSideBar = "";
    /**
     * True only while the side bar shows strFirstSideBar, which shifts every title's side-bar
     * position up by one.
     */
    private boolean mSideBarHasFirst = false;

    /**
     * Both flags are read only in initView, so changes apply to the next dialog that is built.
     */
    private boolean IS_CLOSE_BUTTON = true;//False,表示点返回
    private boolean IS_GONE_CLOSE_BUTTON = false;

    /**
     *
     * @param context context 上下文对象
     */
    public CcbCityListPopSelector(Context context) {
        // Only the context is stored; data must be supplied through the setters before show().
        this.mContext = context;
    }

    /**
     * Used when the side bar is filled in initView and when the search text is cleared; other
     * refreshes set titles without it.
     */
    public CcbCityListPopSelector setSideBarFirstString(String strFirstSideBar){
        this.strFirstSideBar = strFirstSideBar;
        return this;
    }

    /**
     *
     * @param context context 上下文对象
     * @param title 弹窗页面的标题
     * @param isNeedSearch 是否需要搜索条
     * @param contentList 列表数据源
     * @param sideList 分组头数据源
     * @param extraList, 多种目的数据源,如果没有则直接传入 null , 有可能自己的需求需要第二份数据源来显示其他地方，比如相同code不同归属地等
     */
    public CcbCityListPopSelector(Context context, String title, boolean isNeedSearch,
                                  List<List<String>> contentList, List<String> sideList, List<List<CityModel>> extraList) {
        this.mContext = context;
        this.mTitle = title;
        this.mContentList = contentList;
        this.needSearch = isNeedSearch;
        this.mTitleList = sideList;
        this.mExtras = extraList;
    }

    /**
     *
     * @param context context 上下文对象
     * @param title 弹窗页面的标题
     * @param isNeedSearch 是否需要搜索条
     * @param contentList 列表数据源
     * @param sideList 分组头数据源
     */
    public CcbCityListPopSelector(Context context, String title, boolean isNeedSearch,
                                  List<List<String>> contentList, List<String> sideList) {
        this(context, title, isNeedSearch, contentList, sideList, null);
    }

    /**
     * 根据你传入的搜索参数值boolean来动态判断是否显示搜索条 SearchView
     * @param needSearch 是否显示搜索条
     * @return 当前的自定义对象，方便构造链
     */
    public CcbCityListPopSelector setNeedSearch(boolean needSearch) {
        this.needSearch = needSearch;
        // Changes the view at once only if the dialog already exists; otherwise initView reads the
        // flag when it builds the dialog.
        HideOrShowView(R.id.crl_search, needSearch);

        return this;
    }

    /**
     * 根据你传入的侧边导航参数值boolean来动态判断是否显示侧边导航SideBar
     * @param showSideBar 是否显示侧边导航
     * @return 当前的自定义对象，方便构造链
     */
    public CcbCityListPopSelector setShowSideBar(boolean showSideBar) {
        this.showSideBar = showSideBar;
        HideOrShowView(R.id.csb_search, showSideBar);

        return this;
    }

    /**
     * 当前对象是否显示列表搜索条
     * @return 返回是否显示列表搜索条
     */
    public boolean isNeedSearch() {
        return needSearch;
    }

    public List<List<String>> getContentList() {
        return mContentList;
    }

    /**
     * 设置当前列表页面中的内容视图
     * @param  contentList 二维列表源数据 当前项的数据结构为String列表
     * @return 当前的自定义对象，方便构造链
     */
    public CcbCityListPopSelector setContentList(List<List<String>> contentList) {
        // Does not refresh the list itself; show() passes the new data on through changeData or
        // initView.
        this.mContentList = contentList;
        return this;
    }

    public List<String> getTitleList() {
        return mTitleList;
    }

    /**
     * 当前列表中的内容具有相应的分组头，此方法用于显示分组头视图
     * @param  titleList  列表数据源，当前项的数据结构为String
     * @return 当前的自定义对象，方便构造链
     */
    public CcbCityListPopSelector setTitleList(List<String> titleList) {
        this.mTitleList = titleList;

        return this;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * 弹窗页面标题，显示在列表的顶部视图中
     * @param title 当前列表页面标题
     * @return 当前的自定义对象，方便构造链
     */
    public CcbCityListPopSelector setTitle(String title) {
        this.mTitle = title;

        return this;
    }

    public int getHeaderBackgoundColor() {
        return mHeaderBackgoundColor;
    }

    /**
     * 当前列表分组头的背景颜色
     * @param  titleBackgoundColor  分组头的背景颜色
     * @return 当前的自定义对象，方便构造链
     */
    public CcbCityListPopSelector setHeaderBackgoundColor(int titleBackgoundColor) {
        // getHeaderView reads this field each time it creates a header, so the new color applies
        // to headers created after this call.
        this.mHeaderBackgoundColor  = titleBackgoundColor;

        return this;
    }

    /**
     * 弹窗事件监听
     * @param listener 列表点击事件及关闭事件回调
     */
    public void setPopSelectListener(OnPopSelectListener listener) {
        this.mPopSelectListener = listener;
    }

    /**
     * 设置配合当前列表的扩展数据源,大小结构需要和当前的列表一样的结构
     * @param extras 当前列表的扩展数据源
     * @return 当前的自定义对象，方便构造链
     */
    public CcbCityListPopSelector setExtras(List<List<CityModel>> extras) {
        this.mExtras = extras;
        return this;
    }

    public CcbCityListPopSelector setHeaderView(View headerView) {
        this.mHeaderView = headerView;
        return this;
    }

    public View getTipsView() {
        return mTipsView;
    }

    /**
     * 当前列表中的顶部区域类，通常用于显示较长的描述内容
     * @param  TipsView  当前列表页面顶部视图
     * @return 当前的自定义对象，方便构造链
     */
    public CcbCityListPopSelector setTipsView(View TipsView) {
        this.mTipsView = TipsView;

        return this;
    }

    /**
     * 展示列表弹窗
     * 1.当mPopupWindow不为空 & 当前栈顶Activity 与上一次相同时，直接刷新数据
     * 2.否则以当前栈顶Activity 重新初始化视图
     */
    public synchronized void show() {
        // Refreshes in place only when a dialog exists and was built for the current top activity;
        // a new activity on top gets a freshly built dialog.
        if (mPopupWindow != null &&mContext == ActivityManager.getInstance().getTopActivity()) {
            changeData(mContentList, mTitleList, mExtras);
        }else{
            mContext = ActivityManager.getInstance().getTopActivity();
            initView();
        }

        /**
         * 动态的切换样式
         */
        CcbSkinColorTool.getInstance().changeSkin(mPopupWindow.getWindow().getDecorView());

        // On the rebuild path initView has already shown the dialog, so this call matters when an
        // existing, hidden dialog is reused.
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.show();
        }
    }

    /**
     * 隐藏列表弹窗
     */
    public synchronized void dismiss() {
        // Does nothing if show() was never called.
        if (mPopupWindow != null) {
            if (mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            }
        }
    }

    /**
     * 根据列表源数据生成默认的位置列表
     * 每一项对应位置的结构体，其结构为 Map（分组位置、组内位置）
     */
    private void addDefaultPositions() {
        // One inner list is added per group, empty groups included, so an index into mPositionList
        // matches the group index in mContentList.
        mPositionList.clear();
        int count = mContentList.size();
        for (int i = 0; i < count; i++) {
            List<Map<String, Integer>> positionMapList = Collections.synchronizedList(new LinkedList<Map<String, Integer>>());
            List<String> itemList = mContentList.get(i);
            // A null or empty group adds an empty entry here, since the adapter still counts it in
            // getCount and then reads mPositionList at that index.
            if (itemList == null || itemList.isEmpty()) {
                mPositionList.add(positionMapList);
                continue;
            }
            int subCount = itemList.size();
            for (int j = 0; j < subCount; j++) {

                String s = itemList.get(j);
                // Empty strings are skipped, and getView skips them too, so each drawn row maps to
                // its own non-empty entry.
                if (TextUtils.isEmpty(s)) {
                    continue;
                }
                // Example: a group 0 of ["", "A_1", "B_2"] yields two maps, {group 0, sub 1} and
                // {group 0, sub 2}, so the sub index keeps the source position despite the skipped
                // entry.
                Map<String, Integer> positionMap = Collections.synchronizedMap(new LinkedHashMap<String, Integer>());
                positionMap.put(KEY_GROUP_POSITION, i);
                positionMap.put(KEY_SUB_POSITION, j);
                positionMapList.add(positionMap);
            }

            mPositionList.add(positionMapList);
        }
    }

    /**
     * 隐藏或者显示一些自定义的视图
     * 1.搜索条的展示或者隐藏
     * 2.侧边导航条的显示或者隐藏
     * @param resId 指定自定义隐藏对象的id
     * @param showOrHide 显示或者隐藏的参数值，true 为显示 false 为隐藏
     */
    private void HideOrShowView(int resId, boolean showOrHide) {
        // Before the first show() there is no window to search, and the stored flags are applied
        // later by initView.
        if (mPopupWindow != null) {
            View contentView = mPopupWindow.getWindow().getDecorView();
            contentView.findViewById(resId).setVisibility(showOrHide ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 动态的改变当前列表的源数据
     * 1.如果有相应的搜索视图，则需要触发输入框值文字为空的回调事件 。
     * 2.如果设置了相应的顶部自定义视图
     *     a）当前是大尺寸主题时，需要隐藏顶部自定义视图
     *     b）否则需要显示顶部自定义视图数据
     *     这里需要注意的是当前的列表页面上一次是大尺寸，
     *     需要判断当前页面特有的leftPadding大小，如果为0，则需要恢复leftPadng
     * 3.将最新的源数据作为参数值，作为adapter的成员变量，同时触发当前的列表刷新事件
     * @param contentList 二维列表数据源
     * @param titleList 二维列表数据源的分组头数据源
     * @param extraList 扩展二维列表数据源，结构和contentList一致
     */
    public void changeData(List<List<String>> contentList, List<String> titleList, List<List<CityModel>> extraList) {

        // The fields are assigned first so that a later initView, or the text watcher fired below,
        // works on the new data.
        this.mContentList = contentList;
        this.mTitleList = titleList;
        this.mExtras = extraList;

        // No adapter means initView has not run or ran with empty content; the new data is then
        // used the next time a dialog is built.
        if (adapter == null) return;

        if (searchView != null) {
            EditText editText = searchView.getEditText();
            if (editText == null) return;
            // Clearing the query runs the watcher's empty-text branch, which reattaches the
            // full-list adapter and drops any search adapter before the data is swapped.
            editText.setText("");
        }

        if (mHeaderView != null) {
            // The header view is taken out here and added back at the end, so it ends up as the
            // last child of the search container.
            mSearchContainer.removeView(mHeaderView);
        }

        if (CcbSkinColorTool.getInstance().isBigSizeTheme()) {
            if (mPopupWindow != null) {
                mPopupWindow.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            }
            if (mHeaderView != null) {
                mHeaderView.setVisibility(View.GONE);
            }
        } else {
            if (mPopupWindow != null) {
                View popListContent = mPopupWindow.getWindow().findViewById(R.id.parent);
                // A big-size theme zeroes the padding; when the theme switches back, a left
                // padding of 0 is taken as that state and 20dp is restored.
                if (popListContent.getPaddingLeft() == 0) {
                    popListContent.setPadding(SizeFormatControl.getdiptopx(mContext, 20), 0, 0, 0);
                }
            }
            if (mHeaderView != null) {
                mHeaderView.setVisibility(View.VISIBLE);
            }
        }
        // Positions are rebuilt before onDataChange, because getView reads them by row index and
        // they must match the new groups.
        mPositionList.clear();
        addDefaultPositions();
        adapter.onDataChange(mContentList, mTitleList, mPositionList, extraList);

        if (mHeaderView != null) {
            mSearchContainer.addView(mHeaderView);
        }

    }

    /**
     * 初始化列表弹窗视图所要展示的视图
     */
    private synchronized void initView() {

        // A new content view is inflated on every rebuild, so views and listeners from an earlier
        // dialog are not reused.
        View popListContent = View.inflate(mContext, R.layout.ccb_list_pop_cityview, null);

        if (CcbSkinColorTool.getInstance().isBigSizeTheme()) {
            popListContent.setPadding(0, 0, 0, 0);
            if (mHeaderView != null) {
                mHeaderView.setVisibility(View.GONE);
            }
        }

        // Measured here and used later as the dialog window width.
        Rect frame = new Rect();
        ((Activity) mContext).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            popListContent.setPadding(popListContent.getPaddingLeft(),
                    popListContent.getPaddingTop(),
                    popListContent.getPaddingRight(),
                    popListContent.getPaddingBottom());
        }

        TextView title = (TextView) popListContent.findViewById(R.id.ctv_title);
        ImageButton close = (ImageButton) popListContent.findViewById(R.id.cib_close);
        //判断是否需要自行设置打开是关闭还是返回按钮
        if (!IS_CLOSE_BUTTON){
            close.setImageResource(R.mipmap.back);
        }
        //判断是否需要隐藏左侧按键
        if (IS_GONE_CLOSE_BUTTON){
            close.setVisibility(View.GONE);
        }
        // rl_content and ll_no_result are switched by the search watcher to show either the list
        // or an empty-result view.
        CcbRelativeLayout rl_content = (CcbRelativeLayout) popListContent.findViewById(R.id.rl_content);
        CcbLinearLayout ll_no_result = (CcbLinearLayout) popListContent.findViewById(R.id.ll_no_result);
        searchView = (CcbSearchView) popListContent.findViewById(R.id.sv_search);
        searchView.setHint(mHint);
        mSearchContainer = (LinearLayout) popListContent.findViewById(R.id.crl_search);
        if (!needSearch) {
            mSearchContainer.setVisibility(View.GONE);
        } else {
            mSearchContainer.setVisibility(View.VISIBLE);
        }

        listContent = (CcbStickyListHeadersListView) popListContent.findViewById(R.id.cslhl_content);
        listTips = (CcbLinearLayout) popListContent.findViewById(R.id.ll_tip_list);
        if (mHeaderView != null) {
            // addView fails if mHeaderView already has a parent, for example after a rebuild while
            // the old dialog still holds it, so it is detached from that parent first.
            if (mHeaderView.getParent() != null) {
                ((ViewGroup) mHeaderView.getParent()).removeView(mHeaderView);
            }
            mSearchContainer.addView(mHeaderView);
        }
        if (mTipsView != null) {
            // Index 0 places the tips view before every child that the layout already puts in the
            // container. Like the header, it is detached from the old dialog's views first.
            if (mTipsView.getParent() != null) {
                ((ViewGroup) mTipsView.getParent()).removeView(mTipsView);
            }
            listTips.addView(mTipsView, 0);
        }

        sideBar = (CcbSideBar) popListContent.findViewById(R.id.csb_search);
        if (!showSideBar) {
            sideBar.setVisibility(View.GONE);
        } else {
            sideBar.setVisibility(View.VISIBLE);
        }

        // Floating label that shows the side-bar entry under the finger while it is touched.
        final TextView selectLetter = (TextView) popListContent.findViewById(R.id.ctv_letter);

        if (!TextUtils.isEmpty(mTitle)) {
            title.setText(mTitle);
        }

        if (mTitleList != null && !mTitleList.isEmpty()) {
            // With a first entry, side-bar position 0 is that entry and every title moves down one
            // slot, which the letter listener corrects for.
            if (!TextUtils.isEmpty(strFirstSideBar)){
                List<String> sideBarList = new ArrayList<String>();
                sideBarList.addAll(mTitleList);
                sideBarList.add(0, strFirstSideBar);
                sideBar.setStringSideData(sideBarList);
                mSideBarHasFirst = true;
            }else {
                sideBar.setStringSideData(mTitleList);
            }
        }

        if (mContentList != null && !mContentList.isEmpty()) {
            // Positions are built before the adapter is attached, since getView reads
            // mPositionList by row. With empty content no adapter is created and changeData does
            // nothing later.
            addDefaultPositions();
            adapter = new PopListAdapter(mContentList, mTitleList, mContext, mPositionList, mExtras);
            listContent.setAdapter(adapter);
        }

        searchView.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // All spaces are removed before matching, so typing "a b" searches for "ab".
                str = str.replace(" ", "");

                if (mContentList == null || mContentList.isEmpty()) return;

                if (TextUtils.isEmpty(str)) {
                    // Empty query: positions are rebuilt for the full list and the main adapter is
                    // reattached. The search adapter is dropped so the next query creates a new
                    // one.
                    addDefaultPositions();
                    listContent.setAdapter(adapter);
                    mSearchAdapter = null;

                    if (mTitleList != null && mTitleList.size() > 0) {
                        if (!TextUtils.isEmpty(strFirstSideBar)){
                            List<String> sideBarList = new ArrayList<String>();
                            sideBarList.addAll(mTitleList);
                            sideBarList.add(0,strFirstSideBar);
                            sideBar.setStringSideData(sideBarList);
                            mSideBarHasFirst = true;
                        }else {
                            sideBar.setStringSideData(mTitleList);
                        }
                    }

                    rl_content.setVisibility(View.VISIBLE);
                    ll_no_result.setVisibility(View.GONE);
                } else {

                    // Clearing mPositionList in place is safe here because the main adapter is
                    // detached while a search is shown, and the empty-text branch rebuilds it.
                    mSearchLists.clear();
                    mSearchTitleList.clear();
                    mPositionList.clear();

                    int count = mContentList.size();
                    for (int i = 0; i < count; i++) {

                        List<String> stringList = mContentList.get(i);

                        List<String> itemList = Collections.synchronizedList(new LinkedList<String>());
                        List<Map<String, Integer>> positionMapList = Collections.synchronizedList(new LinkedList<Map<String, Integer>>());
                        //当前分组的分组头 title，也参与搜索匹配
                        String title = "";
                        if (mTitleList != null && mTitleList.size() > i) {
                            title = mTitleList.get(i);
                        }

                        boolean contain = false;
                        int subCount = stringList == null ? 0 : stringList.size();
                        for (int j = 0; j < subCount; j++) {
                            String cs = stringList.get(j);
                            // j still advances past empty entries, so the stored sub index and the
                            // model lookup both use the entry's source position.
                            CityModel model = mExtras != null && mExtras.size() > i ? mExtras.get(i).get(j) : null;
                            String spell = model != null ? model.getNAME_SPELL() : null;
                            if (TextUtils.isEmpty(cs)) {
                                continue;
                            }
                            // This tests whether the pinyin spelling contains the typed query.
                            if (!TextUtils.isEmpty(spell) && spell.contains(str)) {
                                contain = true;
                                itemList.add(cs);
                                Map<String, Integer> positionMap = Collections.synchronizedMap(new LinkedHashMap<String, Integer>());
                                positionMap.put(KEY_GROUP_POSITION, i);
                                positionMap.put(KEY_SUB_POSITION, j);
                                positionMapList.add(positionMap);
                            } else if (cs.contains(str) || title.contains(str) || title.equals(str.toUpperCase())) {
                                contain = true;
                                itemList.add(cs);
                                Map<String, Integer> positionMap = Collections.synchronizedMap(new LinkedHashMap<String, Integer>());
                                positionMap.put(KEY_GROUP_POSITION, i);
                                positionMap.put(KEY_SUB_POSITION, j);
                                positionMapList.add(positionMap);
                            }
                        }
                        // Groups with no match are left out, so a search row index no longer
                        // equals the group index; the position maps still hold the original group
                        // index for clicks.
                        if (contain) {
                            mPositionList.add(positionMapList);
                            mSearchLists.add(itemList);
                            if (mTitleList != null && mTitleList.size() != 0) {
                                mSearchTitleList.add(mTitleList.get(i));
                            }
                        }
                    }

                    // The first query after a clear attaches a new search adapter; later
                    // keystrokes update that same adapter through onDataChange.
                    if (mSearchAdapter == null) {
                        mSearchAdapter = new PopListAdapter(mSearchLists, mSearchTitleList, mContext, mPositionList, mExtras);
                        listContent.setAdapter(mSearchAdapter);
                    } else {
                        mSearchAdapter.onDataChange(mSearchLists, mSearchTitleList, mPositionList, mExtras);
                    }
                    // Search titles never include strFirstSideBar, so the flag is cleared and
                    // side-bar positions map straight to rows.
                    sideBar.setStringSideData(mSearchTitleList);
                    mSideBarHasFirst = false;

                    // An empty result hides the list and shows the no-result view instead.
                    if (mSearchLists != null && mSearchLists.size() != 0) {
                        rl_content.setVisibility(View.VISIBLE);
                        ll_no_result.setVisibility(View.GONE);
                    } else {
                        rl_content.setVisibility(View.GONE);
                        ll_no_result.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        listContent.setOnHeaderClickListener(new CcbStickyListHeadersListView.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(CcbStickyListHeadersListView l, View header, int itemPosition, long headerId, boolean currentlySticky) {
                // Adapter positions do not count list header views, so their count is added to
                // reach the tapped group's row.
                listContent.smoothScrollToPositionFromTop(listContent.getHeaderViewsCount() + itemPosition, -listContent.getPaddingTop());
                if (mPopSelectListener != null) {
                    // headerId is the adapter position, which is also the index into
                    // mPositionList; a group without entries has no position to report.
                    List<Map<String, Integer>> positions = mPositionList.get((int) headerId);
                    if (!positions.isEmpty()) {
                        mPopSelectListener.onHeaderClick(positions.get(0).get(KEY_GROUP_POSITION));
                    }
                }
            }
        });

        // Dismissing here fires the dismiss listener, which resets the search and calls onClose.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });

        sideBar.setOnTouchingLetterChangedListener(new CcbSideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(int position, String value) {
                selectLetter.setVisibility(View.VISIBLE);
                selectLetter.setText(value);
                // Selection is only moved once the list has laid out child views.
                if (listContent.getChildCount() != 0) {
                    if(!TextUtils.isEmpty(strFirstSideBar) && mSideBarHasFirst){
                        if (value.equals(strFirstSideBar)){//选择首项时，使view滚到listView顶部
                            listContent.setSelection(0);
                        }else {
                            listContent.setSelection(listContent.getHeaderViewsCount() + position-1 );
                        }
                    }else {
                        listContent.setSelection(listContent.getHeaderViewsCount() + position );
                    }
                }
            }

            @Override
            public void onTouchCancel() {
                // Hides the floating letter when the touch on the side bar ends.
                selectLetter.setVisibility(View.GONE);
            }

        });

        mPopupWindow = new AlertDialog.Builder(mContext,R.style.Ccb_Theme_Dialog_Pop).create();

        mPopupWindow.show();
        // Outside touches and a plain back press do not cancel the dialog; back is handled by the
        // key listener below instead.
        mPopupWindow.setCancelable(false);
        // The width is the visible frame width of the activity measured above.
        mPopupWindow.getWindow().setLayout(frame.width(), ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewGroup.LayoutParams VG_LP_FW = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams LP_FW = new LinearLayout.LayoutParams(VG_LP_FW);
        LP_FW.gravity = Gravity.CENTER_HORIZONTAL;
        mPopupWindow.getWindow().setContentView(popListContent, LP_FW);
        // Clearing these window flags lets the dialog take focus and open the soft keyboard for
        // the search field.
        mPopupWindow.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The keyboard stays hidden when the dialog opens, and the window pans rather than resizes
        // when it appears.
        mPopupWindow.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        mPopupWindow.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listContent != null) {
                    // Setting empty text runs the watcher's empty-text branch, so the next show
                    // starts from the full list at the top.
                    searchView.getEditText().setText(null);
                    listContent.setSelection(0);
                }
                if (mPopSelectListener != null) {
                    mPopSelectListener.onClose();
                }
            }
        });
        mPopupWindow.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    // Dismisses instead of cancelling so the dismiss listener runs; the event is
                    // consumed either way, so the back key never reaches the activity.
                    case KeyEvent.KEYCODE_BACK:
                        if (mPopupWindow != null && mPopupWindow.isShowing()) {
                            mPopupWindow.dismiss();
                        }
                        return true;
                }
                return false;
            }
        });

    }

    /**
     * One row per group, each holding all of that group's entries; the fields below shadow the
     * outer ones and are swapped by onDataChange.
     */
    class PopListAdapter extends BaseAdapter implements CcbStickyListHeadersAdapter {
        private List<List<String>> mContentList;
        private List<String> mTitleList;
        private Context mContext;
        private List<List<Map<String, Integer>>> mPositionList;

        private List<List<CityModel>> mExtras;

        public PopListAdapter(List<List<String>> contentList, List<String> titleList, Context context,
                              List<List<Map<String, Integer>>> positionList) {
            this(contentList, titleList, context, positionList, null);
        }

        public PopListAdapter(List<List<String>> contentList, List<String> titleList, Context context,
                              List<List<Map<String, Integer>>> positionList, List<List<CityModel>> extras) {
            mContentList = contentList;
            mTitleList = titleList;
            mContext = context;
            mPositionList = positionList;
            mExtras = extras;
        }

        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {

            TextView textView = null;
            View viewAdd = null;
            if (mTitleList != null && !mTitleList.isEmpty()) {
                textView = new TextView(mContext);
                viewAdd = textView;
                viewAdd.setVisibility(View.VISIBLE);
                textView.setBackgroundColor(mHeaderBackgoundColor);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.ccb_txt_size_normal));
                textView.setTextColor(mContext.getResources().getColor(R.color.ccb_form_text_color));
                textView.setPadding(SizeFormatControl.getdiptopx(mContext, 20),
                        SizeFormatControl.getdiptopx(mContext, 10),
                        SizeFormatControl.getdiptopx(mContext, 20),
                        SizeFormatControl.getdiptopx(mContext, 10));
                textView.setText(mTitleList.get(position));
            } else {
                viewAdd = new View(mContext);
            }

            return viewAdd;

        }

        /**
         * Also resets the side bar to plain titles without strFirstSideBar, so the first-entry
         * flag is cleared to keep letter positions right.
         */
        public void onDataChange(List<List<String>> contentList, List<String> titleList, List<List<Map<String, Integer>>> positionList, List<List<CityModel>> extras) {
            mContentList = contentList;
            mTitleList = titleList;
            mPositionList = positionList;

            mExtras = extras;

            if (mTitleList != null && !mTitleList.isEmpty()) {
                sideBar.setStringSideData(mTitleList);
                mSideBarHasFirst = false;
            }
            notifyDataSetChanged();
        }

        @Override
        public long getHeaderId(int position) {
            return position;
        }

        @Override
        public int getCount() {
            // Counts groups, including null or empty ones, which is why the position list keeps an
            // entry for each of them.
            return mContentList.size();
        }

        @Override
        public Object getItem(int position) {
            return mContentList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            int padding = SizeFormatControl.getdiptopx(mContext, 20);

            CcbLinearLayout ll = new CcbLinearLayout(mContext);
            ll.setPadding(padding, 0, padding, 0);
            ll.setOrientation(LinearLayout.VERTICAL);
            List<String> itemList = mContentList.get(position);
            List<Map<String, Integer>> itemPositionList = mPositionList.get(position);
            int count = itemList == null ? 0 : itemList.size();
            int k = 0;

            for (int i = 0; i < count; i++) {
                if (TextUtils.isEmpty(itemList.get(i))) {
                    continue;
                }
                TextView tv = new TextView(mContext);
                tv.setPadding(0, padding, 0, padding);
                tv.setTextColor(mContext.getResources().getColor(R.color.ccb_form_text_color));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.ccb_txt_size_normal));
                // Only the part before the first "_" is displayed; "Name_01" shows as "Name".
                tv.setText(itemList.get(i).split("_")[0]);
                ll.addView(tv);
                final Map<String, Integer> positionMap = itemPositionList.get(k++);

                tv.setOnTouchListener(new View.OnTouchListener() {
                    float yDown, yUp;

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Without a listener, touches are consumed and nothing happens.
                        if (mPopSelectListener == null) {
                            return true;
                        }

                        // Returning true on down is needed to receive the matching up event.
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            yDown = event.getY();
                            return true;
                        }else if (event.getAction() == MotionEvent.ACTION_UP) {
                            yUp = event.getY();
                            // Counts as a tap only when the release point lies below the list top
                            // plus the sticky header height and the finger moved less than the
                            // touch slop vertically.
                            if (event.getRawY() >
                                    listContent.getTop() + listContent.getHeaderHeight() &&
                                    Math.abs(yDown - yUp) < new ViewConfiguration().getScaledTouchSlop()) {
                                int groupPosition = positionMap.get(KEY_GROUP_POSITION);
                                int subPosition = positionMap.get(KEY_SUB_POSITION);
                                //位置信息对应完整的源数据列表
                                String title=CcbCityListPopSelector.this.mContentList.get(groupPosition).get(subPosition).split("_")[0];
                                CityModel model=null;
                                //点击事件 触发回调的覆写,此处，针对于具体的业务需求，做具体的回调
                                if(mExtras!= null&&mExtras.size()!=0){
                                    model= mExtras.get(groupPosition).get(subPosition);
                                    mPopSelectListener.OnItemClick(groupPosition, subPosition, title,model);
                                }else {
                                    mPopSelectListener.OnItemClick(groupPosition, subPosition, title,model);
                                }
                                return true;
                            }
                        }
                        return false;
                    }
                });

                // With group titles, the last entry gets no divider below it; without titles every
                // entry, the last included, gets one.
                if (i == count - 1 && (mTitleList != null && !mTitleList.isEmpty())) {
                    break;
                }

                View view = new View(mContext);

                view.setBackgroundColor(Color.parseColor("#E1E5E8"));
                // Divider line one dp high across the full row width.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeFormatControl.getdiptopx(mContext, 1));
                ll.addView(view, lp);
            }
            return ll;
        }
    }

    /**
     * Only OnItemClick must be implemented; the header and close callbacks default to doing
     * nothing.
     */
    public abstract static class OnPopSelectListener {

        /**
         * groupPosition and subPosition index the full content list even while search results are
         * shown; title is the display part before "_".
         */
        public abstract void OnItemClick(int groupPosition, int subPosition,
                                         String title,Object model);

        /**
         * Receives the source group index of the tapped header's first entry.
         */
        public void onHeaderClick(int position) {

        }

        /**
         * Called from the dismiss listener, so it runs after the close button, the back key or
         * dismiss().
         */
        public void onClose() {

        }

    }

    /**
     * 设置列表左侧按钮显示为关闭(true)还是返回(false)图标，建议值为： true
     *
     * @param isClose true 为关闭图标，false 为返回图标
     * @return 当前的自定义对象，方便构造链
     */
    public CcbCityListPopSelector changeLeftButton(boolean isClose) {
        // Read only in initView, so the icon changes when the next dialog is built.
        IS_CLOSE_BUTTON = isClose;
        return this;
    }

    /**
     * 设置SearchView的默认提示语
     * @param hint 提示文案
     */
    public void setSearchViewHint(String hint){
        // Stored for dialogs built later and applied at once if a search view exists.
        mHint = hint;
        if (searchView != null){
            searchView.setHint(hint);
        }
    }

    public CcbCityListPopSelector setLeftBtnGone(boolean isGone){
        // Like changeLeftButton, this applies to the next dialog built by initView.
        IS_GONE_CLOSE_BUTTON =isGone;
        return this;
    }

    public boolean isShowing(){
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

}
