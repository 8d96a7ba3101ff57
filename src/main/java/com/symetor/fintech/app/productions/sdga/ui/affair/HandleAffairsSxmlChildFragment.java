/*
 * Shows service categories on the left and the matters of the selected category on the right, for
 * the service object passed as "type". On first show it registers with EventBus and calls
 * refreshData, which queries the categories. queryMatterListSuccess fills the left list, resets
 * the right one and requests the matters of the first category, and queryGmlWeb10021Success fills
 * the right list. Tapping another category moves mSelectedPosition and requests its matters.
 * Tapping a matter opens it through loadService. A LocationChangeBean with refresh set repeats the
 * whole cycle. init must run before refreshData, because the request beans and adapters are
 * created there.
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
import com.symetor.fintech.app.commons.ga.http.bean.request.GmlWeb10003RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GmlWeb10017RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GmlWeb10003ResponseBean;
import com.symetor.fintech.app.commons.ga.http.presenter.QueryMatterListPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.QueryMatterListView;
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

@SuppressLint("ValidFragment")
public class HandleAffairsSxmlChildFragment extends YnBaseFragment implements QueryMatterListView, IGmlWeb10017View {

    private RecyclerView rcvParent;
    private RecyclerView rcvChild;
    /**
     * Both lists are handed to their adapters once and are only changed in place, cleared and
     * refilled before a notify, never reassigned.
     */
    private List<GmlWeb10003ResponseBean.lIST1> mListLeft = new ArrayList<>();
    private List<GmlWeb10021ResponseBean.ListItem> mListRight = new ArrayList<>();
    private QueryMatterListPresenter queryMatterListPresenter;
    private GmlWebPresenter serviceXZSPPresenter;
    /**
     * Read from the "type" argument and sent as serviceObject in both queries.
     */
    private String mType;
    /**
     * Reset to the same fixed code in init and refreshData. With it, addLvlCd gives "1".
     */
    private String areaCode;
    private LinearLayoutManager managerLeft;
    private LinearLayoutManager manager;
    private GmlWeb10003RequestBean gmlWeb10003RequestBean;
    private GmlWeb10017RequestBean gmlWeb10017RequestBean;

    private BaseRecycleAdapter mParentAdapter;
    private BaseRecycleAdapter mChildAdapter;
    /**
     * Index of the highlighted category; each bind compares it with the row's layout position.
     */
    private int mSelectedPosition = 0;

    @SuppressLint("ValidFragment")
    public HandleAffairsSxmlChildFragment() {

    }

    /**
     * initView reads "type" from these arguments, so instances need to be built through this
     * factory.
     */
    public static HandleAffairsSxmlChildFragment instance(String type) {
        HandleAffairsSxmlChildFragment fragment = new HandleAffairsSxmlChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_handle_affairs_child;
    }

    @Override
    protected void initView(View view) {
        mType = getArguments().getString("type");
        queryMatterListPresenter = new QueryMatterListPresenter(this);
        serviceXZSPPresenter = new GmlWebPresenter(this);
        rcvParent = (RecyclerView) view.findViewById(R.id.rcv_parent);
        rcvChild = (RecyclerView) view.findViewById(R.id.rcv_child);
    }

    /**
     * Delivered on the main thread; an event with refresh false does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(LocationChangeBean refresh) {
        //刷新数据
        if (refresh.getRefresh()) {
            refreshData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in onFragmentFirstVisible.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void init() {
        areaCode = "439900000000";
        gmlWeb10003RequestBean = new GmlWeb10003RequestBean();
        gmlWeb10017RequestBean = new GmlWeb10017RequestBean();
        manager = new LinearLayoutManager(mActivity);
        managerLeft = new LinearLayoutManager(mActivity);
        rcvParent.setLayoutManager(managerLeft);
        rcvParent.setAdapter(mParentAdapter = new BaseRecycleAdapter<HandleAffairsHolder.ParentViewHolder, GmlWeb10003ResponseBean.lIST1>(mListLeft) {
            @Override
            protected HandleAffairsHolder.ParentViewHolder onCreateBaseViewHolder(ViewGroup parent) {
                return HandleAffairsHolder.getParentViewHolder(parent);
            }

            @Override
            protected void onBindBaseViewHolder(HandleAffairsHolder.ParentViewHolder parentViewHolder, GmlWeb10003ResponseBean.lIST1 bean) {
                parentViewHolder.tvTitle.setText(bean.getTypeName());
                // The selected row gets a tinted background, a visible marker line, darker bold
                // text and the larger x40 size. Other rows get white, a hidden line, lighter
                // normal text and x35.
                if (mSelectedPosition == parentViewHolder.getLayoutPosition()) {
                    parentViewHolder.llBackground.setBackgroundColor(Color.parseColor("#F7F8FA"));
                    parentViewHolder.vLine.setVisibility(View.VISIBLE);
                    parentViewHolder.tvTitle.setTextColor(Color.parseColor("#3A435E"));
                    parentViewHolder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x40));
                    parentViewHolder.tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    parentViewHolder.llBackground.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    parentViewHolder.vLine.setVisibility(View.INVISIBLE);
                    parentViewHolder.tvTitle.setTextColor(Color.parseColor("#6C7289"));
                    parentViewHolder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x35));
                    parentViewHolder.tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                // The position is read when the click happens, not when the row is bound, so it
                // stays correct after the list changes.
                parentViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = parentViewHolder.getLayoutPosition();
                        // Tapping the already selected row does nothing. A new selection restyles
                        // every row and requests matters with the same fields as the first load,
                        // except typeId, which comes from the tapped category.
                        if (position != mSelectedPosition) {
                            mSelectedPosition = position;
                            mParentAdapter.notifyDataSetChanged();
                            gmlWeb10017RequestBean.setTypeId(mListLeft.get(mSelectedPosition).getTypeId());
                            gmlWeb10017RequestBean.setServiceObject(mType);
                            gmlWeb10017RequestBean.setHandleWay("1");
                            gmlWeb10017RequestBean.setStrLevel("1");
                            gmlWeb10017RequestBean.setRegnCode(areaCode);
                            gmlWeb10017RequestBean.setAddrLvlCd(addLvlCd(areaCode));
                            serviceXZSPPresenter.getQueryMatter10021(gmlWeb10017RequestBean);
                        }
                    }
                });
            }
        });
        rcvChild.setLayoutManager(manager);
        rcvChild.setAdapter(mChildAdapter = new BaseRecycleAdapter<MatterExpandRvHolder.GrandsonViewHolder, GmlWeb10021ResponseBean.ListItem>(mListRight) {
            @Override
            protected MatterExpandRvHolder.GrandsonViewHolder onCreateBaseViewHolder(ViewGroup parent) {
                return MatterExpandRvHolder.getGrandsonViewHolder(parent);
            }

            @Override
            protected void onBindBaseViewHolder(MatterExpandRvHolder.GrandsonViewHolder childViewHolder, GmlWeb10021ResponseBean.ListItem bean) {
                childViewHolder.tvName.setText(bean.getName());
                childViewHolder.ll_expand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Converts the matter item with ServiceInfoResponseUtil.generateBanShi and
                        // opens it through loadService.
                        loadService(ServiceInfoResponseUtil.generateBanShi(bean));
                    }
                });
            }
        });
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();

        //注册eventBus刷新事件
        EventBus.getDefault().register(this);
        // Registering first means location events from then on are received.
        refreshData();
    }

    private void refreshData() {
        // The new category list is followed by a matter request for index 0, so the highlight is
        // reset to match.
        mSelectedPosition = 0;
        areaCode = "439900000000";
        gmlWeb10003RequestBean.setServiceObject(mType);
        gmlWeb10003RequestBean.setIsLinkMatter("1");
        gmlWeb10003RequestBean.setRegnCode(areaCode);
        queryMatterListPresenter.queryMatterList(gmlWeb10003RequestBean);
    }

    @Override
    public void queryMatterListSuccess(GmlWeb10003ResponseBean gmlWeb10003ResponseBean) {
        mListLeft.clear();
        mListLeft.addAll(gmlWeb10003ResponseBean.getlIST1());
        mParentAdapter.notifyDataSetChanged();
        // Scrolls the new category list back to the top.
        managerLeft.scrollToPositionWithOffset(0, 0);
        // Clears right items now and tells the adapter at once; the matter query refills them.
        mListRight.clear();
        mChildAdapter.notifyDataSetChanged();
        // A non-empty list requests matters for the first category, which is the selected one
        // after refreshData. An empty list leaves the right side cleared.
        if (mListLeft.size() > 0) {
            gmlWeb10017RequestBean.setTypeId(mListLeft.get(0).getTypeId());
            gmlWeb10017RequestBean.setServiceObject(mType);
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

    /**
     * Failures are ignored, so both lists keep what they showed before.
     */
    @Override
    public void queryMatterListFailure(int reqesutCode, String errorMsg) {

    }

    /**
     * Required by the view interface and unused here; matters arrive through
     * queryGmlWeb10021Success.
     */
    @Override
    public void queryMatterSuccess(GmlWeb10017ResponseBean response) {
    }

    @Override
    public void queryGmlWeb10021Success(GmlWeb10021ResponseBean response) {
        // Replaces the right list with LIST2 and scrolls it back to the top.
        mListRight.clear();
        mListRight.addAll(response.getLIST2());
        mChildAdapter.notifyDataSetChanged();
        manager.scrollToPositionWithOffset(0, 0);
    }

    @Override
    public void queryMatterFailure(int reqesutCode, String errorMsg) {
        // Only shows the error message; the right list keeps its previous items.
        showToast(errorMsg);
    }

    /**
     * Level from a region code: a non-"00" pair at index 6-7 gives "3", else a non-"00" pair at
     * 4-5 gives "2", else "1". E.g. "439900000000" gives "1" and "439912300000" gives "3". Codes
     * of 7 characters or fewer, or null, give "1".
     */
    public static String addLvlCd(String areaCode) {
        if (areaCode != null && areaCode.length() > 7) {
            // The 6-7 pair is checked first, so it wins when both pairs are set. "439912340000"
            // gives "3", and "439912000000" gives "2".
            if (!"00".equals(areaCode.substring(6, 8))) {
                return "3";
            } else if (!"00".equals(areaCode.substring(4, 6))) {
                return "2";
            } else {
                return "1";
            }
        }
        return "1";
    }
}
