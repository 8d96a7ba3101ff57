/*
 * Adds the personal-service block to a vlayout DelegateAdapter page. It is one row holding a
 * "个人服务" header, an "all" link that opens the full category screen, and a nested vertical list.
 * The nested list is built on each bind from the current guide-list response, capped at six
 * classifications, and rendered by ServicesChicldItemAdapter_person using the type string. flesh
 * swaps in a new response and triggers a rebind.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10001ResponseBean;
import com.symetor.fintech.app.commons.ga.utils.check.ViewSetValueUtil;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.home.activity.PersonServiceCategoryActivity;

import java.util.ArrayList;
import java.util.List;

public class ServicesItemAdapter_person extends DelegateAdapter.Adapter<BaseRecyclerHolder> {
    private Activity mContext;
    private LayoutHelper mLayoutHelper;
    private GspYypthl10001ResponseBean homePageDataResponse;
    protected LayoutInflater mInflater;
    private String type;

    /**
     * The response may be null, for example before data arrives. Binding then leaves the nested
     * list unset until flesh supplies data.
     */
    public ServicesItemAdapter_person(Activity context, SingleLayoutHelper layoutHelper,GspYypthl10001ResponseBean list,String type) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.homePageDataResponse = list;
        this.mInflater = LayoutInflater.from(context);
        this.type = type;
    }

    /**
     * Only the reference is replaced. The nested adapter is rebuilt from it in the next
     * onBindViewHolder triggered by notifyDataSetChanged.
     */
    public void flesh(GspYypthl10001ResponseBean list){
        this.homePageDataResponse = list;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {

        return mLayoutHelper;
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseRecyclerHolder(mInflater.inflate(R.layout.services_home_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position) {
        RecyclerView mRecycleView = holder.getRecyclerView(R.id.mRecycleView);
        ViewSetValueUtil.setText(holder.getTextView(R.id.tv_title),"个人服务");
        // The "all" area always opens the full personal-service category screen, whether or not
        // data has loaded.
        holder.getView(R.id.ll_all).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               mContext.startActivity(new Intent(mContext, PersonServiceCategoryActivity.class));
           }
       });
        // With no response, the nested RecyclerView keeps whatever layout manager and adapter it
        // had from an earlier bind.
        if (homePageDataResponse != null) {
            List<GspYypthl10001ResponseBean.Children> datas=new ArrayList<>();
            // Children are copied only if the list is non-null, non-empty and its first element is
            // non-null. Otherwise datas stays empty and the nested list renders no rows.
            if(homePageDataResponse!=null&&homePageDataResponse.getChildren()!=null&&homePageDataResponse.getChildren().size()>0&&homePageDataResponse.getChildren().get(0)!=null&&homePageDataResponse.getChildren().size()>0){
                // Only the first six classifications are shown. With 9 children, rows 0 to 5
                // appear, and with 4 children, all 4 appear.
                if(homePageDataResponse.getChildren().size()>6) {
                    datas.addAll(homePageDataResponse.getChildren().subList(0, 6));
                }else{
                    datas.addAll(homePageDataResponse.getChildren());
                }
            }
            LinearLayoutManager manager = new LinearLayoutManager(mContext,LinearLayout.VERTICAL, false);
            mRecycleView.setLayoutManager(manager);
            // datas is a fresh ArrayList, so the child adapter's reflsh clearing and refilling it
            // never alters the response's own children list.
            ServicesChicldItemAdapter_person adapter = new ServicesChicldItemAdapter_person(mContext, datas,type);
            mRecycleView.setAdapter(adapter);
        }
    }

    @Override
    public int getItemCount() {
        // The whole personal-service section is one row of the outer page, and its entries live in
        // the nested RecyclerView.
        return 1;
    }
}
