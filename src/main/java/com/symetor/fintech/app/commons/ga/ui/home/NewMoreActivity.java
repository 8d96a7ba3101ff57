/*
 * Shows the user's chosen service apps, a recommended list capped at eight entries, a sticky strip
 * of category names and each category's service list, all stacked in one RecyclerView through a
 * vlayout DelegateAdapter. init loads selData from MoreData, builds the adapters, then asks two
 * presenters for recommendations and categories; their callbacks refill the shared lists and
 * reload the matching adapters. Tapping edit on the chosen block opens a draggable grid of the
 * chosen items and swaps the chosen block out of the main list. While editing, the add and remove
 * handlers keep every status flag ("1" chosen, "0" not) in step with selData. The toolbar's right
 * text saves selData's relRecIds through AppsRedactMatterPresenter; on success a Refresh event is
 * posted and the screen closes, while tab taps and scrolling keep the category strip and the list
 * in step.
 */
package com.symetor.fintech.app.commons.ga.ui.home;

import android.content.Context;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.FixLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsMatterRedactMatterRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsMatterSightseerResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx11002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.MoreData;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.AppsRedactMatterPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.NewAffairListPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.NewRecommendPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.INewAffairListView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.INewRecommendView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IPersonaliseListIsLocationDataView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IRedactMatterView;
import com.symetor.fintech.app.commons.ga.ui.GABaseActivity;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.adapter.NewFunctionBlockEditAdapter;
import com.symetor.fintech.app.commons.ga.ui.adapter.NewMoreCategoryAdapter;
import com.symetor.fintech.app.commons.ga.ui.adapter.NewMoreCategoryNameListAdapter;
import com.symetor.fintech.app.commons.ga.ui.adapter.NewMoreMyServerAdapter;
import com.symetor.fintech.app.commons.ga.ui.adapter.NewMoreRecommend2YouAdapter;
import com.symetor.fintech.app.commons.ga.ui.bean.Refresh;
import com.symetor.fintech.app.commons.ga.ui.interfaces.DefaultItemCallback;
import com.symetor.fintech.app.commons.ga.ui.interfaces.DefaultItemTouchHelper;
import com.symetor.fintech.app.commons.ga.ui.widget.SpaceItemDecoration;
import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.symetor.fintech.app.commons.storage.memory.ActivityMapData;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for four presenter callbacks: categories, recommendations, location data (left
 * empty) and the save request. Edit mode is tracked by isEditStatus, which also shifts every
 * list-position calculation by one.
 */
public class NewMoreActivity extends GABaseActivity implements INewAffairListView, IPersonaliseListIsLocationDataView,
    IRedactMatterView, INewRecommendView {
    private RecyclerView rc_main;
    private LinearLayout my_application;
    private RecyclerView rv_my_application;
    private LinearLayout my_application_layout;
    /**
     * Lays out the whole page; its item positions are what the tab and scroll handlers convert to
     * and from category indexes.
     */
    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;
    private RecyclerView.RecycledViewPool viewPool;
    /**
     * The ordered adapter stack given to delegateAdapter. Outside edit mode it holds the chosen
     * block (only when selData is non-empty), then recommendations, then the tab strip, then the
     * categories.
     */
    private ArrayList<DelegateAdapter.Adapter> adapters;
    /**
     * Only categories with a non-empty service list are kept. They are in the same order as
     * tabLayoutString, so tab i and category i describe the same group, and the status loops index
     * this list by tab count.
     */
    private List<GspYypthl10001ResponseBean.Children> categoryAllData;
    /**
     * Recommended services, at most eight once the recommendation response arrives; each entry's
     * status marks whether it is already in selData.
     */
    private List<GspYypthl10001ResponseBean.Children.SematterList> recommonList;
    private NewFunctionBlockEditAdapter functionBlockEditAdapter;


    /**
     * Reset to 0 in setVLayoutAdapter and not read anywhere in this class.
     */
    private int itemType;

    private Context mContext;
    private FixLayoutHelper myServerEditeLayoutHelper;
    private NewMoreRecommend2YouAdapter moreMyServerEditAdapter;

    private StickyLayoutHelper categoryNameListLayoutHelper;
    private NewMoreCategoryNameListAdapter NewMoreCategoryNameListAdapter;
    private ArrayList<String> tabLayoutString;
    private NewMoreCategoryAdapter NewMoreCategoryAdapter;
    private NewMoreRecommend2YouAdapter NewMoreRecommend2YouAdapter;
    /**
     * Receives the category index the scroll handler works out; it stays null until
     * setMyTabLayoutPosition is called, and the handler does nothing while it is null.
     */
    private MyTabLayoutPosition listener;
    /**
     * The user's chosen services, matched against recommendations and categories by relRecId and
     * sent by relRecId when saving. Adding is refused once it holds 7 entries.
     */
    private List<AppsMatterSightseerResponseBean.ListBean> selData;

    private CommonToolBar more_tb_title;
    /**
     * True after the edit handler has run. It suppresses opening a service on item taps and
     * changes the position offsets from 3 to 2.
     */
    private boolean isEditStatus;


    /**
     * Every list is created up front so the adapters built in init can be handed these same
     * objects before any data arrives; onNewRecommendSuccess later replaces recommonList with a
     * new list.
     */
    public NewMoreActivity() {
        super();
        isEditStatus = false;
        adapters = new ArrayList<>();
        categoryAllData = new ArrayList<>();
        recommonList = new ArrayList<>();
        tabLayoutString = new ArrayList<>();
        selData = new ArrayList<>();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_ali_home_more2;
    }

    /**
     * The page opens without a login; only the edit action checks for a token and sends the user
     * to the login screen when it is empty.
     */
    @Override
    public boolean needLogin() {
        return false;
    }

    @Override
    protected void initView() {
        // my_application and my_application_layout are looked up by the same id, so both refer to
        // the panel that holds the edit grid.
        mContext = this;
        more_tb_title = findViewById(R.id.more_tb_title);
        my_application = findViewById(R.id.my_application);
        rv_my_application = findViewById(R.id.recyclerViewExist);
        my_application_layout = findViewById(R.id.my_application);
        rc_main = findViewById(R.id.rc_main);
    }

    /**
     * The order matters here. selData must be filled before setVLayoutAdapter, which adds the
     * chosen block only when selData is non-empty. viewPool must exist before it, because adapter
     * setup sizes the pool. initData runs last because its callbacks call setData on adapters that
     * setVLayoutAdapter creates.
     */
    @Override
    protected void init() {
        super.init();
        // MoreData holds the chosen list handed over from another screen; when it is null the page
        // starts with no chosen block.
        AppsMatterSightseerResponseBean samllList = (AppsMatterSightseerResponseBean) MoreData.getInstance().getSelData();
        if (samllList != null) {
            selData.addAll(samllList.getList());
        }

        layoutManager = new VirtualLayoutManager(this);
        rc_main.setLayoutManager(layoutManager);
        viewPool = new RecyclerView.RecycledViewPool();
        rc_main.setRecycledViewPool(viewPool);
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        rc_main.setAdapter(delegateAdapter);
        setVLayoutAdapter();
        initData();
        initListener();
    }

    /**
     * initListener 初始化监听式
     */
    private void initListener() {
        // Saving sends the whole current selData, not a difference. With fewer than 7 entries only
        // a toast is shown and no request is made, so together with the add limit a save goes
        // through with 7 or more entries.
        more_tb_title.setOnRightTextClickListener(new CommonToolBar.OnRightTextClickListener() {
            @Override
            public void onItemClick(View view) {
                ArrayList<String> list = new ArrayList<>();
                if (selData.size() < 7) {
                    showToast("至少保留7个");
                } else {
                    for (int i = 0; i < selData.size(); i++) {
                        list.add(selData.get(i).getRelRecId());
                    }
                    // The presenter reports back through onRedactMatterSuccess or
                    // onRedactMatterFail on this activity.
                    AppsRedactMatterPresenter appsRedactMatterPresenter = new AppsRedactMatterPresenter(NewMoreActivity.this);
                    AppsMatterRedactMatterRequestBean appsMatterRedactMatterRequestBean = new AppsMatterRedactMatterRequestBean();
                    // The handle way and channel codes are fixed values sent with every save; only
                    // the id list changes.
                    appsMatterRedactMatterRequestBean.setHandleWay("1");
                    appsMatterRedactMatterRequestBean.setRelRecIds(list);
                    appsMatterRedactMatterRequestBean.setTxnIttChnlCgyCode("AC02C001");
                    appsMatterRedactMatterRequestBean.setTxnIttChnlId("C001C000000001000000000");
                    appsRedactMatterPresenter.RedactMatter(appsMatterRedactMatterRequestBean);
                }
            }
        });


        // View.OnScrollChangeListener exists only from API 23, so on older devices the tab strip
        // is not synced while scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            rc_main.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                    // Turns the first visible list position into a category index for the
                    // listener. Positions below 3 (2 in edit mode) are the blocks above the
                    // categories, so tab 0 is reported for them.
                    MyTabLayoutPosition listener = NewMoreActivity.this.listener;
                    try {
                        if (listener != null) {
                            if (layoutManager.findFirstVisibleItemPosition() < (isEditStatus ? 2 : 3)) {
                                NewMoreActivity.this.listener.onTabSelected(0, 0f, true);
                            } else {
                                // Picks the category by how much of the first visible row is still
                                // on screen. For example, outside edit mode with first visible
                                // position 5: if its bottom edge (height plus top) is within 50dp
                                // of the top, the row is treated as scrolled past and tab 3 (5 -
                                // 2) is reported; otherwise tab 2 (5 - 3).
                                View viewByPosition = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
                                int h = viewByPosition.getHeight();
                                int top = viewByPosition.getTop();
                                if (h + top <= dip2px(NewMoreActivity.this, 50)) {
                                    NewMoreActivity.this.listener.onTabSelected(layoutManager.findFirstVisibleItemPosition() - (isEditStatus ? 1 : 2), 0, true);
                                } else {
                                    NewMoreActivity.this.listener.onTabSelected(layoutManager.findFirstVisibleItemPosition() - (isEditStatus ? 2 : 3), 0, true);
                                }

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        // Both overrides only call super, so this listener adds no behavior.
        rc_main.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Results arrive later in onNewRecommendSuccess and onLoadSuccess. A user type of 1 sends "1"
     * to the category presenter; any other type sends "0".
     */
    private void initData() {

        NewRecommendPresenter newRecommendPresenter = new NewRecommendPresenter(this);
        newRecommendPresenter.getRecommend();

        NewAffairListPresenter newAffairListPresenter = new NewAffairListPresenter(this);
        if (MemoryData.getInstance().getUserInfo().getUser_Type() == 1) {
            newAffairListPresenter.start("1");
        } else {
            newAffairListPresenter.start("0");
        }

    }


    /**
     * setVLayoutAdapter 在此编写排版业务逻辑
     */
    private void setVLayoutAdapter() {
        itemType = 0;
        // Clearing keeps the same list object, which the edit handler later passes to
        // removeAdapters.
        if (adapters != null) {
            adapters.clear();
        } else {
            adapters = new ArrayList<>();
        }


        // The chosen block is added only when there is something chosen, and the pool for view
        // type 1 gets room for one view per chosen entry.
        if (selData.size() > 0) {
            viewPool.setMaxRecycledViews(1, selData.size());
            LinearLayoutHelper linearLibbbb = new LinearLayoutHelper();
            //我的应用
            NewMoreMyServerAdapter myServerAdapter2 = new NewMoreMyServerAdapter(this, linearLibbbb, selData);
            myServerAdapter2.setEditOnclickListener(new NewMoreMyServerAdapter.EditOnClick() {
                @Override
                public void onClick(View view) {
                    // Entering edit mode needs a token read from the router; an empty token opens
                    // the activity class registered as "loginActivity" instead.
                    try {

                        String TerminalID = (String) CCBRouter.getInstance().build("/GASPD/getToken").value();
                        if (TextUtils.isEmpty(TerminalID)) {
                            startActivity((Class) ActivityMapData.getInstance().get("loginActivity"));
                            return;
                        }

                        // Edit mode is not entered until the recommendations, the categories and
                        // the tab names have all loaded, because the status passes below read all
                        // three.
                        if (recommonList.size() <= 0) {
                            return;
                        }
                        if (categoryAllData.size() <= 0) {
                            return;
                        }
                        if (tabLayoutString.size() <= 0) {
                            return;
                        }

                        // Sets each recommendation's status from selData. The inner loop writes
                        // "0" on each miss and stops at the first relRecId match after writing
                        // "1", so the final value is "1" when any chosen entry matches and "0"
                        // otherwise. With an empty selData the inner loop never runs and the old
                        // status is kept.
                        for (int i = 0; i < recommonList.size(); i++) {

                            for (int j = 0; j < selData.size(); j++) {
                                if (recommonList.get(i).getRelRecId().equals(selData.get(j).getRelRecId())) {
                                    recommonList.get(i).setStatus("1");
                                    break;
                                }
                                recommonList.get(i).setStatus("0");
                            }
                        }
                        // Same marking for every category entry. categoryAllData is indexed by tab
                        // position, and a category without a service list is skipped.
                        for (int i = 0; i < tabLayoutString.size(); i++) {
                            GspYypthl10001ResponseBean.Children childrenBean = categoryAllData.get(i);
                            List<GspYypthl10001ResponseBean.Children.SematterList> sematterLists = childrenBean.getSematterList();
                            if (sematterLists == null) {
                                continue;
                            }
                            int num = sematterLists.size();
                            for (int j = 0; j < num; j++) {
                                for (int k = 0; k < selData.size(); k++) {
                                    // Here the category entries are matched by businessId, as in
                                    // the add and remove handlers.
                                    if (selData.get(k).getRelRecId().equals(sematterLists.get(j).getBusinessId())) {
                                        sematterLists.get(j).setStatus("1");
                                        break;
                                    }
                                    sematterLists.get(j).setStatus("0");
                                }
                            }
                        }


                        // The edit grid is created only here, so the add and remove handlers below
                        // expect edit mode to have been entered first.
                        my_application.setVisibility(View.VISIBLE);
                        functionBlockEditAdapter = new NewFunctionBlockEditAdapter(mContext, selData);
                        functionBlockEditAdapter.setOnItemRemoveListener(new NewFunctionBlockEditAdapter.OnItemRemoveListener() {
                            @Override
                            public void remove(AppsMatterSightseerResponseBean.ListBean selData, int pos) {
                                try {

                                    String rdid = selData.getRelRecId();
                                    // Only the first recommendation with the same relRecId is
                                    // cleared, which matches how entries were marked.
                                    for (int i = 0; i < recommonList.size(); i++) {
                                        if (rdid.equals(recommonList.get(i).getRelRecId())) {
                                            recommonList.get(i).setStatus("0");
                                            break;
                                        }
                                    }
                                    NewMoreRecommend2YouAdapter.setData(recommonList);


                                    // In each category the first entry whose businessId equals the
                                    // removed relRecId is set to "0"; the category adapter is then
                                    // reloaded with the changed data.
                                    for (int i = 0; i < tabLayoutString.size(); i++) {
                                        GspYypthl10001ResponseBean.Children childrenBean = categoryAllData.get(i);
                                        List<GspYypthl10001ResponseBean.Children.SematterList> sematterLists = childrenBean.getSematterList();
                                        int num = sematterLists.size();
                                        for (int j = 0; j < num; j++) {
                                            if (rdid.equals(sematterLists.get(j).getBusinessId())) {
                                                sematterLists.get(j).setStatus("0");
                                                break;
                                            }
                                        }
                                    }


                                    viewPool.setMaxRecycledViews(5, categoryAllData.size());
                                    NewMoreCategoryAdapter.setData(categoryAllData);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        // Shows the chosen items in a four-column grid with 10dp spacing;
                        // DefaultItemTouchHelper attaches drag handling through
                        // DefaultItemCallback to the grid adapter.
                        rv_my_application.setLayoutManager(new GridLayoutManager(mContext, 4));
                        rv_my_application.setAdapter(functionBlockEditAdapter);
                        rv_my_application.addItemDecoration(new SpaceItemDecoration(4, dip2px(mContext, 10)));
                        DefaultItemCallback callback = new DefaultItemCallback(functionBlockEditAdapter);
                        DefaultItemTouchHelper helper = new DefaultItemTouchHelper(callback);
                        helper.attachToRecyclerView(rv_my_application);
                        // Edit mode swaps the main stack for one without the chosen block, which
                        // now lives in the grid panel. That is why the offset between list
                        // positions and category indexes drops from 3 to 2.
                        delegateAdapter.removeAdapters(adapters);
                        ArrayList<DelegateAdapter.Adapter> temp = new ArrayList<>();
                        temp.add(NewMoreRecommend2YouAdapter);
                        temp.add(NewMoreCategoryNameListAdapter);
                        temp.add(NewMoreCategoryAdapter);
                        delegateAdapter.addAdapters(temp);
                        delegateAdapter.notifyDataSetChanged();
                        isEditStatus = true;
                        // The toolbar's right text becomes the save label; its click listener from
                        // initListener performs the save.
                        more_tb_title.setRightMenuText(getString(R.string.s_save));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            adapters.add(myServerAdapter2);
        }


        //推荐应用
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        // The adapter is given recommonList now and gets the replaced list later through setData
        // in onNewRecommendSuccess.
        NewMoreRecommend2YouAdapter = new NewMoreRecommend2YouAdapter(this, layoutHelper, recommonList);
        NewMoreRecommend2YouAdapter.setChildAddOnClickListener(new NewMoreRecommend2YouAdapter.AddOnClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int positon) {
                // Adding is allowed only while fewer than 7 items are chosen; at 7 a toast is
                // shown and nothing changes.
                if (selData.size() < 7) {

                    try {

                        // Copies the recommended entry field by field into the chosen-list bean
                        // type; relRecId is the field later used for matching and saving.
                        GspYypthl10001ResponseBean.Children.SematterList sematterList = recommonList.get(positon);
                        AppsMatterSightseerResponseBean.ListBean sematterListInfo = new AppsMatterSightseerResponseBean.ListBean();
                        sematterListInfo.setJumpType(sematterList.getJumpType());
                        sematterListInfo.setHandleAuthority(sematterList.getHandleAuthority());
                        sematterListInfo.setBmType(sematterList.getBmType());
                        sematterListInfo.setBasicCode(sematterList.getBasicCode());
                        sematterListInfo.setSmallAppIcon(sematterList.getSmallAppIcon());

                        sematterListInfo.setType(sematterList.getType());
                        sematterListInfo.setAuthGrade(sematterList.getAuthGrade());
                        sematterListInfo.setSematterId(sematterList.getSematterId());
                        sematterListInfo.setAppIcon(sematterList.getAppIcon());
                        sematterListInfo.setAppLink(sematterList.getAppLink());
                        sematterListInfo.setOrgCode(sematterList.getOrgCode());
                        sematterListInfo.setId(sematterList.getId());
                        sematterListInfo.setMatterId(sematterList.getMatterId());
                        sematterListInfo.setImplementCode(sematterList.getImplementCode());
                        sematterListInfo.setExeLevel(sematterList.getExeLevel());
                        sematterListInfo.setRelRecId(sematterList.getRelRecId());
                        sematterListInfo.setRegnCode(sematterList.getRegnCode());
                        sematterListInfo.setIsStandardMatter(sematterList.getIsStandardMatter());
                        sematterListInfo.setRelMatterMode(sematterList.getRelMatterMode());
                        sematterListInfo.setHandleWay(sematterList.getHandleWay());
                        sematterListInfo.setIsNameVeri(sematterList.getIsNameVeri());
                        sematterListInfo.setPcLink(sematterList.getPcLink());
                        sematterListInfo.setAbbreName(sematterList.getAbbreName());
                        sematterListInfo.setMatterName(sematterList.getMatterName());
                        sematterListInfo.setServiceObject(sematterList.getServiceObject());
                        sematterListInfo.setRelId(sematterList.getRelId());
                        selData.add(sematterListInfo);

                        // The grid adapter is created by the edit handler, so this call depends on
                        // edit mode having been entered.
                        functionBlockEditAdapter.notifyDataSetChanged();
                        // After the add, every recommendation and category status is recomputed
                        // from the full selData rather than only the added item, and both adapters
                        // are reloaded.
                        for (int i = 0; i < recommonList.size(); i++) {

                            for (int j = 0; j < selData.size(); j++) {
                                if (selData.get(j).getRelRecId().equals(recommonList.get(i).getRelRecId())) {
                                    recommonList.get(i).setStatus("1");
                                    break;
                                }
                                recommonList.get(i).setStatus("0");
                            }
                        }
                        NewMoreRecommend2YouAdapter.setData(recommonList);
                        for (int i = 0; i < tabLayoutString.size(); i++) {
                            GspYypthl10001ResponseBean.Children childrenBean = categoryAllData.get(i);
                            List<GspYypthl10001ResponseBean.Children.SematterList> sematterLists = childrenBean.getSematterList();
                            int num = sematterLists.size();
                            for (int j = 0; j < num; j++) {
                                for (int k = 0; k < selData.size(); k++) {
                                    if (selData.get(k).getRelRecId().equals(sematterLists.get(j).getBusinessId())) {
                                        sematterLists.get(j).setStatus("1");
                                        break;
                                    }
                                    sematterLists.get(j).setStatus("0");
                                }
                            }
                        }
                        viewPool.setMaxRecycledViews(5, categoryAllData.size());
                        NewMoreCategoryAdapter.setData(categoryAllData);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    showToast("选中的模块不能超过7个");
                }

            }
        });
        NewMoreRecommend2YouAdapter.setItemOnClickListener(new NewMoreRecommend2YouAdapter.ItemOnClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Outside edit mode a tap opens the service; in edit mode taps do nothing, so only
                // the add button changes the selection.
                if (!isEditStatus) {
                    loadService(recommonList.get(position));
                }
            }
        });

        adapters.add(NewMoreRecommend2YouAdapter);

        //标题切换标签

        categoryNameListLayoutHelper = new StickyLayoutHelper();
        // Uses a sticky helper so the category name strip stays pinned while the categories scroll
        // under it.
        NewMoreCategoryNameListAdapter = new NewMoreCategoryNameListAdapter(this, categoryNameListLayoutHelper, tabLayoutString);
        adapters.add(NewMoreCategoryNameListAdapter);
        NewMoreCategoryNameListAdapter.setAddOnTabSelectedListener(new NewMoreCategoryNameListAdapter.MyOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab, TabLayout tabLayout) {
                // Turns a tab index back into a list position, the reverse of the scroll handler:
                // tab 1 becomes position 4 outside edit mode or 3 in it, scrolled so the row
                // starts 50dp below the top, clear of the pinned strip.
                layoutManager.scrollToPositionWithOffset(isEditStatus ? tab.getPosition() + 2 : tab.getPosition() + 3, dip2px(NewMoreActivity.this, 50));
            }
        });

        //分类列表
        LinearLayoutHelper linearList = new LinearLayoutHelper();
        NewMoreCategoryAdapter = new NewMoreCategoryAdapter(this, linearList, categoryAllData);
        NewMoreCategoryAdapter.setItemOnClickListener(new NewMoreCategoryAdapter.ItemOnClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int parentPositon, int positon) {
                if (!isEditStatus) {
                    GspYypthl10001ResponseBean.Children childrenBean = categoryAllData.get(parentPositon);
                    List<GspYypthl10001ResponseBean.Children.SematterList> sematterLists = childrenBean.getSematterList();
                    GspYypthl10001ResponseBean.Children.SematterList sematterList = sematterLists.get(positon);
                    loadService(sematterList);

                }
            }
        });

        NewMoreCategoryAdapter.setChildAddOnClickListener(new NewMoreCategoryAdapter.AddOnClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int parentPosition, int childPosition) {
                // The item fetched from the adapter is discarded; the entry added is read from
                // categoryAllData by parent and child position.
                adapter.getItem(childPosition);
                // The add works like the recommendation add: it is refused at 7 chosen items, the
                // entry is copied into a chosen-list bean, and then all statuses are recomputed.
                if (selData.size() < 7) {

                    try {

                        GspYypthl10001ResponseBean.Children childrenBean = categoryAllData.get(parentPosition);
                        List<GspYypthl10001ResponseBean.Children.SematterList> sematterLists = childrenBean.getSematterList();
                        GspYypthl10001ResponseBean.Children.SematterList sematterList = sematterLists.get(childPosition);
                        AppsMatterSightseerResponseBean.ListBean sematterListInfo = new AppsMatterSightseerResponseBean.ListBean();
                        sematterListInfo.setJumpType(sematterList.getJumpType());
                        sematterListInfo.setHandleAuthority(sematterList.getHandleAuthority());
                        sematterListInfo.setBmType(sematterList.getBmType());
                        sematterListInfo.setBasicCode(sematterList.getBasicCode());
                        sematterListInfo.setSmallAppIcon(sematterList.getSmallAppIcon());

                        sematterListInfo.setType(sematterList.getType());
                        sematterListInfo.setAuthGrade(sematterList.getAuthGrade());
                        sematterListInfo.setSematterId(sematterList.getSematterId());
                        sematterListInfo.setAppIcon(sematterList.getAppIcon());
                        sematterListInfo.setAppLink(sematterList.getAppLink());
                        sematterListInfo.setOrgCode(sematterList.getOrgCode());
                        sematterListInfo.setId(sematterList.getId());
                        sematterListInfo.setMatterId(sematterList.getMatterId());
                        sematterListInfo.setImplementCode(sematterList.getImplementCode());
                        sematterListInfo.setExeLevel(sematterList.getExeLevel());
                        sematterListInfo.setRelRecId(sematterList.getRelRecId());
                        sematterListInfo.setRegnCode(sematterList.getRegnCode());
                        sematterListInfo.setIsStandardMatter(sematterList.getIsStandardMatter());
                        sematterListInfo.setRelMatterMode(sematterList.getRelMatterMode());
                        sematterListInfo.setHandleWay(sematterList.getHandleWay());
                        sematterListInfo.setIsNameVeri(sematterList.getIsNameVeri());
                        sematterListInfo.setPcLink(sematterList.getPcLink());
                        sematterListInfo.setAbbreName(sematterList.getAbbreName());
                        sematterListInfo.setMatterName(sematterList.getMatterName());
                        sematterListInfo.setServiceObject(sematterList.getServiceObject());
                        sematterListInfo.setRelId(sematterList.getRelId());
                        selData.add(sematterListInfo);

                        functionBlockEditAdapter.notifyDataSetChanged();
                        // Here categories are remarked before recommendations, the reverse of the
                        // recommendation add; each pass reads only selData, so the order does not
                        // change the result.
                        for (int i = 0; i < tabLayoutString.size(); i++) {
                            GspYypthl10001ResponseBean.Children childrenBean2 = categoryAllData.get(i);
                            List<GspYypthl10001ResponseBean.Children.SematterList> sematterLists2 = childrenBean2.getSematterList();
                            int num = sematterLists2.size();
                            for (int j = 0; j < num; j++) {
                                for (int k = 0; k < selData.size(); k++) {
                                    if (selData.get(k).getRelRecId().equals(sematterLists2.get(j).getBusinessId())) {
                                        sematterLists2.get(j).setStatus("1");
                                        break;
                                    }
                                    sematterLists2.get(j).setStatus("0");
                                }
                            }
                        }
                        viewPool.setMaxRecycledViews(5, categoryAllData.size());
                        NewMoreCategoryAdapter.setData(categoryAllData);

                        for (int i = 0; i < recommonList.size(); i++) {

                            for (int j = 0; j < selData.size(); j++) {
                                if (selData.get(j).getRelRecId().equals(recommonList.get(i).getRelRecId())) {
                                    recommonList.get(i).setStatus("1");
                                    break;
                                }
                                recommonList.get(i).setStatus("0");
                            }
                        }
                        NewMoreRecommend2YouAdapter.setData(recommonList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    showToast("选中的模块不能超过7个");
                }
            }
        });
        adapters.add(NewMoreCategoryAdapter);
        // Installs the whole stack at once; the data-loaded callbacks later only call setData on
        // these same adapter instances.
        delegateAdapter.setAdapters(adapters);
    }

    /**
     * Rounds to the nearest pixel; with a density of 3.0, 50dp gives 150 + 0.5 = 150.5, which
     * truncates to 150.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);

    }


    @Override
    public void setPresenter(NewAffairListPresenter presenter) {

    }


    @Override
    public void onLoadSuccess(List<GspYypthl10001ResponseBean.Children> childrenArrayList) {
        categoryAllData.clear();
        if (childrenArrayList != null && childrenArrayList.size() > 0) {
            for (GspYypthl10001ResponseBean.Children childrenBean : childrenArrayList) {
                // Categories with a null or empty service list get no tab and no section.
                if (childrenBean.getSematterList() == null || childrenBean.getSematterList().size() <= 0) {
                    continue;
                }
                String category_name = childrenBean.getClassiName();
                tabLayoutString.add(category_name);
                List<GspYypthl10001ResponseBean.Children.SematterList> sematterLists = childrenBean.getSematterList();
                for (GspYypthl10001ResponseBean.Children.SematterList sematterList : sematterLists) {
                    // Statuses start empty here; the edit and add handlers later set them to "1"
                    // or "0".
                    sematterList.setStatus("");
                }

                categoryAllData.add(childrenBean);
            }

        }

        //标题
        viewPool.setMaxRecycledViews(4, tabLayoutString.size());
        NewMoreCategoryNameListAdapter.setData(tabLayoutString);
        //分类列表
        viewPool.setMaxRecycledViews(5, categoryAllData.size());
        NewMoreCategoryAdapter.setData(categoryAllData);
    }


    @Override
    public void onNewRecommendSuccess(int requestCode, GspYypthl10001ResponseBean responseData) {
        // Only request code 1 is handled; any other code is ignored.
        switch (requestCode) {
            case 1:
                // Uses only the first child group's service list, and only when the children list,
                // its first element and that element's list all exist.
                if (responseData.getChildren() != null && responseData.getChildren().size() != 0
                    && responseData.getChildren().get(0) != null
                    && responseData.getChildren().get(0).getSematterList() != null) {
                    if (responseData.getChildren().get(0).getSematterList().size() > 8) {
                        // Keeps at most the first eight entries: a list of 12 gives entries 0 to
                        // 7. subList is a view backed by the response's list, so status changes
                        // write through to it.
                        recommonList = responseData.getChildren().get(0).getSematterList().subList(0, 8);
                    } else {
                        recommonList = responseData.getChildren().get(0).getSematterList();
                    }
                    viewPool.setMaxRecycledViews(3, recommonList.size());
                    NewMoreRecommend2YouAdapter.setData(recommonList);
                }
                break;

        }
    }

    /**
     * A failed recommendation load leaves the list as it was, with no message shown.
     */
    @Override
    public void onNewRecommendFailure(int requestCode, String msg) {

    }

    /**
     * The registered listener receives the category index worked out in the scroll handler;
     * passing null stops those reports.
     */
    public void setMyTabLayoutPosition(MyTabLayoutPosition listener) {
        this.listener = listener;
    }

    @Override
    public void onIsLocationDataSuccess(GspFsx11002ResponseBean gspFsx11002ResponseBean) {

    }


    /**
     * Callback for the category index shown while scrolling; this class always passes an offset of
     * 0 and true for the direction flag.
     */
    public interface MyTabLayoutPosition {
        /**
         * 选中与Header联动
         */
        void onTabSelected(int position, float positionOffset, boolean upOrDown);
    }

    /**
     * The Refresh event with refresh set to true is posted on the default EventBus so subscribers
     * can reload, and the screen closes after the toast.
     */
    @Override
    public void onRedactMatterSuccess(String result) {
        showToast("保存成功");
        Refresh refresh = new Refresh();
        refresh.setRefresh(true);
        EventBus.getDefault().post(refresh);
        finish();
    }

    /**
     * On failure only a toast is shown; the screen stays open with the current selection so the
     * user can try again.
     */
    @Override
    public void onRedactMatterFail() {
        showToast("保存失败");
    }

    @Override
    public void onIsLocationDataFail() {

    }
}
