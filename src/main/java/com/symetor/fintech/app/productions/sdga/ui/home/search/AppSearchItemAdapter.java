/*
 * Renders the related-apps part of the search results as one vlayout block containing a
 * three-column grid of at most three app entries, each with an icon and a name. flesh replaces the
 * shared list with the first three results and records the full result count, the search type and
 * the keyword. onBindViewHolder uses that count to decide whether the more link appears, and the
 * more link opens SearchMoreActivity with the type, a title and the keyword. An empty list shows a
 * no-data text instead of the grid. The list passed to the constructor is the same object that
 * flesh clears and refills, so the caller sees those changes too.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.search;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10007ResponseBean;
import com.symetor.fintech.app.commons.ga.utils.check.ViewSetValueUtil;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.home.adapter.BaseRecyclerAdapter;
import com.symetor.fintech.app.productions.sdga.ui.home.adapter.BaseRecyclerHolder;

import java.util.ArrayList;
import java.util.List;

public class AppSearchItemAdapter extends DelegateAdapter.Adapter<BaseRecyclerHolder> {

    protected LayoutInflater mInflater;
    private LayoutHelper mLayoutHelper;
    public Activity mContext;
    /**
     * The initial empty list is replaced by the constructor argument, and flesh then mutates that
     * shared list in place.
     */
    private List<GspYypthl10007ResponseBean.Lists.Info_list> mData = new ArrayList<>();

    /**
     * Both are only forwarded to SearchMoreActivity when more is tapped.
     */
    private String type,keyword;
    /**
     * Full result count before trimming; it decides whether the more link is shown.
     */
    private int size;
    public AppSearchItemAdapter(Activity context, SingleLayoutHelper mLayoutHelper,List<GspYypthl10007ResponseBean.Lists.Info_list> mData) {
        this.mLayoutHelper = mLayoutHelper;
        this.mInflater = LayoutInflater.from(context);
        mContext = context;
        this.mData = mData;
    }

    public void flesh(List<GspYypthl10007ResponseBean.Lists.Info_list> mServersList,String type,String key) {
        if(!mData.isEmpty()){
            mData.clear();
        }
        this.keyword = key;
        // Example: with 5 results, size becomes 5 and mData keeps the first 3; since 5 is not
        // below 4, the more link is shown.
        this.size = mServersList.size();
        this.type = type;
        // subList is only a view, but addAll copies its elements into mData, so later changes to
        // mServersList do not reach the grid.
        mData.addAll(mServersList.size()>3?mServersList.subList(0,3):mServersList);
        notifyDataSetChanged();
    }

    @Override public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerHolder holder = new BaseRecyclerHolder(mInflater.inflate(R.layout.search_layout_3, parent,
                        false));
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerHolder holder, int position) {
        ViewSetValueUtil.setText(holder.getTextView(R.id.tv_title), "相关应用");
        if (mData != null && !mData.isEmpty()) {
            TextView tvMore = holder.getTextView(R.id.tv_more);
            // The link gets a listener without an item, because MyListener routes the tap by the
            // clicked view's id.
            tvMore.setOnClickListener(new MyListener(null));
            // A size below 4 means every result already fits in the three grid cells, so there is
            // nothing more to show.
            if(size<4){
                ViewSetValueUtil.setVisibility(holder.getTextView(R.id.tv_more), View.GONE);
            }else{
                ViewSetValueUtil.setVisibility(holder.getTextView(R.id.tv_more), View.VISIBLE);
            }
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.mRecycleView);
            GridLayoutManager manager = new GridLayoutManager(mContext, 3);
            // A new grid adapter is built on every bind over the same mData list that flesh
            // refilled.
            HorizontalAdapter adapter = new HorizontalAdapter(mContext, mData);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);
            ViewSetValueUtil.setVisibility(holder.getTextView(R.id.tv_nodata), View.GONE);
        } else {
            ViewSetValueUtil.setVisibility(holder.getTextView(R.id.tv_more), View.GONE);
            ViewSetValueUtil.setVisibility(holder.getTextView(R.id.tv_nodata), View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }


    /**
     * Click handler shared by the more link and the grid entries; it chooses its action from the
     * id of the clicked view.
     */
    class MyListener implements View.OnClickListener {
        private GspYypthl10007ResponseBean.Lists.Info_list item;

        public MyListener(GspYypthl10007ResponseBean.Lists.Info_list item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_item:
                    if (item != null) {
                        if (item != null) {
                        }
                    }
                    break;
                case R.id.tv_more:
                    // Opens the full result page, passing the search type, the section title and
                    // the keyword recorded by the last flesh.
                    Intent intent1 = new Intent(mContext, SearchMoreActivity.class);
                    intent1.putExtra("Type", type);
                    intent1.putExtra("Title", "相关应用");
                    intent1.putExtra("keyword", keyword);
                    mContext.startActivity(intent1);
                    break;
            }
        }
    }


    /**
     * Grid adapter for the trimmed app list; each cell loads its icon with Glide and shows the
     * entry's short name.
     */
    class HorizontalAdapter extends BaseRecyclerAdapter<GspYypthl10007ResponseBean.Lists.Info_list> {
        private List<GspYypthl10007ResponseBean.Lists.Info_list> list;
        private Activity context;

        public HorizontalAdapter(Activity ctx, List<GspYypthl10007ResponseBean.Lists.Info_list> list) {
            super(ctx, list);
            this.list = list;
            context = ctx;
        }

        @Override
        protected int getItemLayoutId(int viewType) {
            return R.layout.search_layout_3_itme_1;
        }

        @Override
        protected void bindData(BaseRecyclerHolder holder, int position, GspYypthl10007ResponseBean.Lists.Info_list item) {
            if (item != null) {
                // Each cell gets its own listener holding that cell's entry.
                holder.getItemView().setOnClickListener(new MyListener(item));
                ImageView img = holder.getImageView(R.id.iv_logo);
                RequestOptions options = new RequestOptions()
                        .error(R.mipmap.default_icon)//加载错误之后的错误图
                        .placeholder(R.mipmap.default_icon);
                // default_icon is shown while the image loads and also if loading fails.
                Glide.with(mContext).load(item.getIcon()).apply(options).into(img);
                ViewSetValueUtil.setText(holder.getTextView(R.id.tv_title), item.getShort_matter_name());
            }
        }
    }


    /**
     * Checks for a fixed package name by asking PackageManager for its info. A
     * NameNotFoundException means the package is not installed, and the method returns false.
     */
    public boolean isInstall() {
        PackageManager packageManager = mContext.getPackageManager();
        String packageName = "com.ccbft.mobile.occ.easyagedlife";
        boolean hasInstall;
        try {
            //获取包名对应的包信息
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_GIDS);
            if (packageInfo != null) {
                hasInstall = true;
            } else {
                hasInstall = false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            hasInstall = false;
            e.printStackTrace();
        }
        return hasInstall;
    }
}
