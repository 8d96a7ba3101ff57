/*
 * Shows a searchable list of items that arrive as a JSON array in the launching intent, with the
 * toolbar title taken from the same extras. initVariables parses the list into sematterLists,
 * initView looks up the views and sets the title, and init wires the search field and builds the
 * adapter. init therefore depends on the views and the list that the other two prepare. A search
 * narrows the adapter to items whose abbreviated name contains the query, and clearing the field
 * parses the intent again to restore the full list.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10001ResponseBean;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;
import com.symetor.fintech.app.productions.sdga.ui.home.adapter.HotspotListAdapter;

import java.util.ArrayList;
import java.util.List;

public class HotSpotActivity extends YnBaseActivity {


    private EditText edit_search;
    private RecyclerView hotspot_recycler;
    private HotspotListAdapter hotspotListAdapter;
    private List<GspYypthl10001ResponseBean.Children.SematterList> sematterLists;
    private String title;
    private CommonToolBar common_toolbar_title;

    @Override
    protected int getLayout() {
        return R.layout.activity_hotspot;
    }

    @Override
    public boolean needLogin() {
        return false;
    }

    @Override
    protected void initVariables() {
        super.initVariables();
        if (getIntent() != null){
            // Missing keys fall back to an empty string, so data and title are never null here.
            String data =  getIntent().getExtras().getString("data","");
            title = getIntent().getExtras().getString("title","");
            // This parse runs again each time the search field is emptied, replacing sematterLists
            // with fresh objects built from the same extras.
            sematterLists = JSON.parseArray( data, GspYypthl10001ResponseBean.Children.SematterList.class);
        }
    }

    @Override
    protected void initView() {


        edit_search= (EditText) findViewById(R.id.edit_search);

        hotspot_recycler = (RecyclerView) findViewById(R.id.hotspot_recycler);
        common_toolbar_title = (CommonToolBar) findViewById(R.id.common_toolbar_title);

        common_toolbar_title.setTitleText(title);

        // The search icon and the keyboard's search action both go through search(), so
        // empty-query handling lives in one place.
        findViewById(R.id.img_hotspot_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard();
                search();
            }
        });

    }

    private void search() {
        // Surrounding spaces are trimmed, so a query of only spaces counts as empty and only shows
        // the toast.
        String searchStr = edit_search.getText().toString().trim();
        if (!TextUtils.isEmpty(searchStr)) {
            filter(searchStr);
        } else {
            showToast("搜索内容不能为空");
        }
    }

    @Override
    protected void init() {
        super.init();

        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                hideSoftKeyboard();
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    search();
                }

                // Returning false leaves the editor's default handling of the action in place
                // after the keyboard is hidden and any search has run.
                return false;
            }
        });



        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Only a fully cleared field restores the list; deleting part of a query keeps the
                // last filtered result until the user searches again.
                if (s.length() == 0){
                    initVariables();
                    hotspotListAdapter.reflsh(sematterLists);
                }

            }
        });

        initAdapter();
    }

    private void filter(String searchStr) {

        // Matching is a case-sensitive substring test kept in list order, e.g. the query "ab"
        // keeps "Cab" but drops "AB"; sematterLists itself is never changed, so every search
        // starts from the full set.
        List<GspYypthl10001ResponseBean.Children.SematterList> filterSematterLists = new ArrayList<>();

        for (int i = 0 ; i < sematterLists.size() ; i++){
            GspYypthl10001ResponseBean.Children.SematterList sematterList = sematterLists.get(i);


            if (sematterList.getAbbreName().contains(searchStr) ){
                filterSematterLists.add(sematterList);
            }

        }

        hotspotListAdapter.reflsh(filterSematterLists);

    }

    private void initAdapter() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        hotspot_recycler.setLayoutManager(linearLayoutManager);
        // The adapter gets its own copy, so a search that matches nothing does not empty the list
        // later searches filter.
        hotspotListAdapter = new HotspotListAdapter(this, new ArrayList<>(sematterLists),true);
        hotspot_recycler.setAdapter(hotspotListAdapter);
    }
}
