/*
 * Shows a two-pane picker: departments on the left and the items of the selected department on the
 * right. On first visibility the fragment registers with EventBus and calls refreshData, which
 * queries departments. queryDepartmentSuccess fills the left list and asks for the items of row 0,
 * and queryGmlWeb10021Success fills the right list. Tapping another left row repeats that item
 * request with its org code, and tapping a right row turns its bean into a service object for
 * loadService. mSelectedPosition is shared by the left adapter's binding and its click handler,
 * and both requests take their region fields from areaCode.
 */
package com.symetor.fintech.app.productions.sdga.ui.affair;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.symetor.fintech.app.commons.base.widget.adapter.BaseRecycleAdapter;
import com.symetor.fintech.app.commons.ga.http.bean.request.GmlWeb10006RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GmlWeb10017RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GmlWeb10006ResponseBean;
import com.symetor.fintech.app.commons.ga.http.presenter.QueryDepartmentPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.QueryDepartmentView;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.bean.GmlWeb10017ResponseBean;
import com.symetor.fintech.app.productions.sdga.bean.GmlWeb10021ResponseBean;
import com.symetor.fintech.app.productions.sdga.http.presenter.GmlWebPresenter;
import com.symetor.fintech.app.productions.sdga.http.presenter.IGmlWeb10017View;
import com.symetor.fintech.app.productions.sdga.ui.affair.holder.HandleAffairsHolder;
import com.symetor.fintech.app.productions.sdga.ui.affair.holder.MatterExpandRvHolder;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseFragment;
import com.symetor.fintech.app.productions.sdga.ui.home.eventBean.LocationChangeBean;
import com.symetor.fintech.app.productions.sdga.util.ServiceInfoResponseUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Both presenters are built with this fragment as their view in initView, so their results come
 * back through the callback methods below.
 */
@SuppressLint("ValidFragment")
public class HandleAffairsSxmlDepartmentChildFragment extends YnBaseFragment implements QueryDepartmentView, IGmlWeb10017View {


    /**
     * Layout manager of the right list; queryGmlWeb10021Success uses it to put the new items back
     * at the top.
     */
    private LinearLayoutManager manager;
    private RecyclerView rcvParent, rcvChild;
    private LinearLayoutManager managerLeft;
    /**
     * Both adapters hold these list objects, so they are cleared and refilled in place, never
     * reassigned, or the adapters would keep showing the old list.
     */
    private List<GmlWeb10006ResponseBean.org_list> mListLeft = new ArrayList<>();
    private List<GmlWeb10021ResponseBean.ListItem> mListRight = new ArrayList<>();
    private BaseRecycleAdapter mParentAdapter;
    private BaseRecycleAdapter mChildAdapter;
    /**
     * Index of the highlighted left row. The bind code compares each row's position to it, and
     * refreshData resets it to 0 so the highlight matches the row-0 request in
     * queryDepartmentSuccess.
     */
    private int mSelectedPosition = 0;
    /**
     * 右侧listview当前选中的位置，默认第一个
     */
    private int rightSelectPosition = 0;
    private QueryDepartmentPresenter queryDepartmentPresenter;
    /**
     * The two request beans are created once in init and changed field by field before each call,
     * so a request carries whatever an earlier call left in any field it does not set.
     */
    private GmlWeb10006RequestBean gmlWeb10006RequestBean;
    private GmlWeb10017RequestBean gmlWeb10017RequestBean;


    /**
     * Set by refreshData and read by both requests; until the first refresh it is null.
     */
    private String areaCode;
    private GmlWebPresenter serviceXZSPPresenter;


    @SuppressLint("ValidFragment")
    public HandleAffairsSxmlDepartmentChildFragment() {
    }

    public static HandleAffairsSxmlDepartmentChildFragment instance() {
        HandleAffairsSxmlDepartmentChildFragment fragment = new HandleAffairsSxmlDepartmentChildFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_handle_affairs_child;
    }

    @Override
    protected void initView(View view) {
        // init needs rcvParent and rcvChild, which are found here, so this must have run before
        // init.
        queryDepartmentPresenter = new QueryDepartmentPresenter(this);
        serviceXZSPPresenter = new GmlWebPresenter(this);
        rcvParent = (RecyclerView) view.findViewById(R.id.rcv_parent);
        rcvChild = (RecyclerView) view.findViewById(R.id.rcv_child);
    }

    @Override
    protected void init() {
        gmlWeb10006RequestBean = new GmlWeb10006RequestBean();
        gmlWeb10017RequestBean = new GmlWeb10017RequestBean();
        // Each RecyclerView gets its own LinearLayoutManager because a layout manager can be
        // attached to only one RecyclerView at a time.
        manager = new LinearLayoutManager(mActivity);
        managerLeft = new LinearLayoutManager(mActivity);
        rcvParent.setLayoutManager(managerLeft);
        rcvParent.setAdapter(mParentAdapter = new BaseRecycleAdapter<HandleAffairsHolder.ParentViewHolder,
                GmlWeb10006ResponseBean.org_list>(mListLeft) {
            @Override
            protected HandleAffairsHolder.ParentViewHolder onCreateBaseViewHolder(ViewGroup viewGroup) {
                return HandleAffairsHolder.getParentViewHolder(viewGroup);
            }

            @Override
            protected void onBindBaseViewHolder(final HandleAffairsHolder.ParentViewHolder parentViewHolder,
                                                GmlWeb10006ResponseBean.org_list bean) {
                parentViewHolder.tvTitle.setText(bean.getOrgMemo());
                // The style is chosen on every bind from mSelectedPosition, so
                // notifyDataSetChanged after a click restyles both the old and the new selected
                // row.
                if (mSelectedPosition == parentViewHolder.getLayoutPosition()) {
                    parentViewHolder.llBackground.setBackgroundColor(Color.parseColor("#F7F8FA"));
                    parentViewHolder.vLine.setVisibility(View.VISIBLE);
                    parentViewHolder.tvTitle.setTextColor(Color.parseColor("#3A435E"));
                    // getDimension returns pixels, which is why the unit is COMPLEX_UNIT_PX.
                    parentViewHolder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen
                            .x40));
                    parentViewHolder.tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    parentViewHolder.llBackground.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    parentViewHolder.vLine.setVisibility(View.INVISIBLE);
                    parentViewHolder.tvTitle.setTextColor(Color.parseColor("#6C7289"));
                    parentViewHolder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen
                            .x35));
                    parentViewHolder.tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }

                parentViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens, not when the row is bound,
                        // because a recycled holder can move to another position.
                        int position = parentViewHolder.getLayoutPosition();
                        // Tapping the row that is already selected sends no new request.
                        if (position != mSelectedPosition) {
                            mSelectedPosition = position;
                            mParentAdapter.notifyDataSetChanged();
                            // Takes the org code of the tapped row, while handle way and level are
                            // fixed at "1" and the region fields come from areaCode, the same
                            // values queryDepartmentSuccess uses for row 0.
                            gmlWeb10017RequestBean.setOrgCode(mListLeft.get(mSelectedPosition).getOrgCode());
                            gmlWeb10017RequestBean.setHandleWay("1");
                            gmlWeb10017RequestBean.setStrLevel("1");
                            gmlWeb10017RequestBean.setRegnCode(areaCode);
                            gmlWeb10017RequestBean.setAddrLvlCd(addLvlCd(areaCode));
                            //获取二级分类
                            serviceXZSPPresenter.getQueryMatter10021(gmlWeb10017RequestBean);

                        }
                    }
                });

            }
        });
        rcvChild.setLayoutManager(manager);
        rcvChild.setAdapter(mChildAdapter = new BaseRecycleAdapter<MatterExpandRvHolder.GrandsonViewHolder,
                GmlWeb10021ResponseBean.ListItem>(mListRight) {
            @Override
            protected MatterExpandRvHolder.GrandsonViewHolder onCreateBaseViewHolder(ViewGroup viewGroup) {
                return MatterExpandRvHolder.getGrandsonViewHolder(viewGroup);
            }

            @Override
            protected void onBindBaseViewHolder(final MatterExpandRvHolder.GrandsonViewHolder childViewHolder,
                                                final GmlWeb10021ResponseBean.ListItem bean) {
                childViewHolder.tvName.setText(bean.getName());
                // The click is on ll_expand, not the whole row; the bean is converted by
                // ServiceInfoResponseUtil.generateBanShi and handed to the inherited loadService.
                childViewHolder.ll_expand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadService(ServiceInfoResponseUtil.generateBanShi(bean));
                    }
                });
            }
        });

    }


    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Registration happens on first visibility and is undone in onDestroy; from then on a
        // LocationChangeBean can trigger onRefresh.
        EventBus.getDefault().register(this);
        refreshData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(LocationChangeBean refresh) {
        // Only events whose getRefresh is true reload; MAIN delivery keeps the adapter changes on
        // the UI thread.
        if (refresh.getRefresh()) {
            refreshData();
        }
    }

    private void refreshData() {
        mSelectedPosition = 0;
        // The area code is fixed, so every refresh asks for the same region whatever the event
        // carries.
        areaCode = "439900000000";
        gmlWeb10006RequestBean.setHandleWay("1");
        gmlWeb10006RequestBean.setRegnCode(areaCode);
        gmlWeb10006RequestBean.setAddrLvlCd(addLvlCd(areaCode));
        queryDepartmentPresenter.queryDepartment(gmlWeb10006RequestBean);
    }

    @Override
    public void queryDepartmentSuccess(GmlWeb10006ResponseBean gmlWeb10006ResponseBean) {

        // A null response or a null list leaves both panes as they were.
        if (gmlWeb10006ResponseBean != null && gmlWeb10006ResponseBean.getList() != null) {
            mListLeft.clear();
            mListLeft.addAll(gmlWeb10006ResponseBean.getList());
            mParentAdapter.notifyDataSetChanged();
            // Returns the left list to its top, matching the reset of mSelectedPosition to 0.
            managerLeft.scrollToPositionWithOffset(0, 0);
            // With departments, row 0's items are requested. With none, the right list is emptied
            // here so items from an earlier department do not remain.
            if (mListLeft.size() > 0) {
                gmlWeb10017RequestBean.setOrgCode(mListLeft.get(0).getOrgCode());
                gmlWeb10017RequestBean.setHandleWay("1");
                gmlWeb10017RequestBean.setStrLevel("1");
                gmlWeb10017RequestBean.setRegnCode(areaCode);
                gmlWeb10017RequestBean.setAddrLvlCd(addLvlCd(areaCode));
                serviceXZSPPresenter.getQueryMatter10021(gmlWeb10017RequestBean);
            } else {
                mListRight.clear();
                mChildAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A failed department query changes nothing; the panes keep their previous contents.
     */
    @Override
    public void queryDepartmentFailure(int requestCode, String type) {

    }

    /**
     * Only the 10021 result feeds this screen, so the 10017 callback does nothing.
     */
    @Override
    public void queryMatterSuccess(GmlWeb10017ResponseBean gmlWeb10017ResponseBean) {

    }

    @Override
    public void queryGmlWeb10021Success(GmlWeb10021ResponseBean gmlWeb10021ResponseBean) {
        // Replaces the right items entirely; the two scroll calls bring the list back to its first
        // item.
        mListRight.clear();
        mListRight.addAll(gmlWeb10021ResponseBean.getLIST2());
        rcvChild.scrollToPosition(0);
        mChildAdapter.notifyDataSetChanged();
        manager.scrollToPositionWithOffset(0, 0);
    }

    @Override
    public void queryMatterFailure(int requestCode, String type) {

    }


    /**
     * 1省级 2市级 3区县级
     */
    public static String addLvlCd(String code) {
        String lvlCd = "1";
        // A null code, or one of seven characters or fewer, returns "1" before any substring call.
        // So substring(6, 8) only runs when there are at least eight characters and cannot go out
        // of range.
        if (code == null || code.length() <= 7) {
            return lvlCd;
        }

        // Positions 6-7 are checked before 4-5, so a code with any nonzero digit in 6-7 is "3"
        // even when 4-5 are also nonzero. For "439900000000", both pairs are "00", so the result
        // is "1", as in HandleAffairsSxmlChildFragment.addLvlCd.
        if (!"00".equals(code.substring(6, 8))) {
            lvlCd = "3";
        } else if (!"00".equals(code.substring(4, 6))) {
            lvlCd = "2";
        }
        return lvlCd;
    }

}
