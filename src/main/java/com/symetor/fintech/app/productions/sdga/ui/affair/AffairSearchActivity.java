/*
 * Searches affair items by name within a fixed area code and lists the results. Tapping a result
 * opens its service. A search starts either from the keyword passed in the launching Intent or
 * from the keyboard search action. Both paths go through search, which sends a 10021 request to
 * GmlWebPresenter. The presenter answers through the IGmlWeb10017View callbacks. The success
 * callback refills mListRight, which the RecyclerView adapter reads directly, and then notifies
 * the adapter.
 */
package com.symetor.fintech.app.productions.sdga.ui.affair;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symetor.fintech.app.commons.base.widget.adapter.BaseRecycleAdapter;
import com.symetor.fintech.app.commons.ga.http.bean.request.GmlWeb10021RequestBean;
import com.symetor.fintech.app.commons.ga.utils.check.ViewSetValueUtil;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.bean.GmlWeb10017ResponseBean;
import com.symetor.fintech.app.productions.sdga.bean.GmlWeb10021ResponseBean;
import com.symetor.fintech.app.productions.sdga.http.presenter.GmlWebPresenter;
import com.symetor.fintech.app.productions.sdga.http.presenter.IGmlWeb10017View;
import com.symetor.fintech.app.productions.sdga.ui.affair.holder.MatterExpandRvHolder;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;
import com.symetor.fintech.app.productions.sdga.util.ServiceInfoResponseUtil;

import java.util.ArrayList;
import java.util.List;

public class AffairSearchActivity extends YnBaseActivity implements IGmlWeb10017View, TextView.OnEditorActionListener {

    /**
     * Intent extra key; a non-empty value triggers an immediate search when the activity opens.
     */
    public static final String KEY_WORD = "key_word";
    private EditText editText;
    private LinearLayout layout_search;
    private BaseRecycleAdapter mChildAdapter;
    /**
     * Shared by reference with mChildAdapter. Every result update mutates this list and then calls
     * notifyDataSetChanged.
     */
    private List<GmlWeb10021ResponseBean.ListItem> mListRight = new ArrayList<>();
    private GmlWebPresenter serviceXZSPPresenter;
    private String areaCode;

    @Override
    protected int getLayout() {
        return R.layout.activity_affair_search;
    }

    @Override
    public boolean needLogin() {
        return false;
    }

    @Override
    protected void initView() {
        // Every search request sends this fixed area code.
        areaCode = "439900000000";
        serviceXZSPPresenter = new GmlWebPresenter(this);
        editText = (EditText) findViewById(R.id.et_affair_search);
        editText.setOnEditorActionListener(this);
        findViewById(R.id.button_cancel).setOnClickListener(this);
        layout_search = (LinearLayout) findViewById(R.id.layout_search);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rc_affair_search);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(mChildAdapter = new BaseRecycleAdapter<MatterExpandRvHolder.GrandsonViewHolder, GmlWeb10021ResponseBean.ListItem>
                (mListRight) {

            @Override
            protected MatterExpandRvHolder.GrandsonViewHolder onCreateBaseViewHolder(ViewGroup parent) {
                return MatterExpandRvHolder.getGrandsonViewHolder(parent);
            }

            @Override
            protected void onBindBaseViewHolder(MatterExpandRvHolder.GrandsonViewHolder childViewHolder,
                                                final GmlWeb10021ResponseBean.ListItem bean) {
                childViewHolder.tvName.setText(bean.getName());
                // The click converts the bound item into a service entry through
                // ServiceInfoResponseUtil and opens it with loadService.
                childViewHolder.ll_expand.setOnClickListener(v -> loadService(ServiceInfoResponseUtil.generateBanShi(bean)));
            }
        });
        getKeyWord();
    }

    /**
     * When the activity starts with a keyword, the search bar is hidden, so the screen shows only
     * those results. With an empty or missing keyword, the bar stays visible.
     */
    private void getKeyWord() {
        Intent intent = getIntent();
        if (intent != null){
            String keyword = intent.getStringExtra(KEY_WORD);
            if (!TextUtils.isEmpty(keyword)){
                search(keyword);
                layout_search.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Cancel works in two steps. The first press clears typed text and the results. A press
        // with the box already empty (blank after trimming) closes the activity.
        if (v.getId() == R.id.button_cancel) {
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                finish();
            } else {
                ViewSetValueUtil.setText(editText, "");
                clearData();
            }

        }
    }

    private void search(String name) {
        //事项搜索
        GmlWeb10021RequestBean gmlWeb10021RequestBean = new GmlWeb10021RequestBean(name, areaCode);
        serviceXZSPPresenter.getQueryMatter10021(gmlWeb10021RequestBean);
    }

    private void clearData() {
        mListRight.clear();
        mChildAdapter.notifyDataSetChanged();
    }

    @Override
    public void queryMatterSuccess(GmlWeb10017ResponseBean responseBean) {

    }

    @Override
    public void queryGmlWeb10021Success(GmlWeb10021ResponseBean responseBean) {
        // Empty or null results keep the previous list on screen and only show a no-data toast. A
        // non-empty list replaces the old results.
        if (responseBean != null && responseBean.getLIST2() != null && responseBean.getLIST2().size() > 0) {
            mListRight.clear();
            mListRight.addAll(responseBean.getLIST2());
            mChildAdapter.notifyDataSetChanged();
        } else {
            showToast("暂无数据");
        }
    }

    /**
     * Shows the failure message directly; the reason code is not used to choose the text.
     */
    @Override
    public void queryMatterFailure(int reason, String msg) {
        showToast(msg);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action is handled, and a blank query shows a toast instead of
        // sending a request. Returning false leaves the event to the editor's default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideSoftKeyboard();
            String keyword = editText.getText().toString().trim();
            if (!TextUtils.isEmpty(keyword)) {
                search(keyword);
            } else {
                showToast("搜索内容不能为空");
            }
        }
        return false;
    }
}
