/*
 * Shows a two-level expandable list in which classification rows (children) open to reveal matter
 * rows (sematters). The first tap on a child with no sub-items asks the home-service presenter for
 * its guide list and records that child in currentChildrenItem. The response callback then builds
 * sematter sub-items under the recorded child and expands it. Later taps only toggle the child
 * open or closed. The adapter also serves as the presenter's view, passing loading-dialog and
 * toast calls through to the host BaseActivity.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.adapter;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypthl10001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.presenter.NewHomeServicePresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.INewHomeServiceView;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.bean.ChildrenItem;
import com.symetor.fintech.app.productions.sdga.bean.SematterItem;
import com.symetor.fintech.app.productions.sdga.widget.xpandablerecycler.ExpandableItemAdapter;
import com.symetor.fintech.app.productions.sdga.widget.xpandablerecycler.Item;
import com.symetor.fintech.app.productions.sdga.widget.xpandablerecycler.ItemVH;

public class ServiceCategoryAdapter extends ExpandableItemAdapter implements INewHomeServiceView {

    /**
     * The view-type constants are returned by each holder's getType and matched in
     * onCreateViewHolder and onBindViewHolder, so the three places must agree.
     */
    public static final int TYPE_CHILD = 0;
    public static final int TYPE_SEMATTER = 1;
    /**
     * The presenter is built with this adapter as its view, so guide-list results and loading
     * callbacks come back to the overrides below.
     */
    private NewHomeServicePresenter servicePresenter = new NewHomeServicePresenter(this);

    private RequestOptions requestOptions = new RequestOptions()
            .error(R.mipmap.default_icon)
            .placeholder(R.mipmap.default_icon);
    private BaseActivity baseActivity;
    /**
     * This is the child whose guide list is being fetched. onGuideListSuccess attaches its results
     * here, so a response always lands on whichever child was tapped most recently.
     */
    private ChildrenItem currentChildrenItem;

    public ServiceCategoryAdapter(BaseActivity baseActivity) {
        super();
        this.baseActivity = baseActivity;
    }

    @NonNull
    @Override
    public ItemVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A view type other than the two constants falls through both cases and returns null.
        ItemVH itemvh = null;
        switch (viewType) {
            case TYPE_CHILD:
                View viewChild = LayoutInflater.from(parent.getContext()).inflate(R.layout.services_child_item_all, parent, false);
                itemvh = new ChildrenVH(viewChild);
                break;
            case TYPE_SEMATTER:
                View viewSematter = LayoutInflater.from(parent.getContext()).inflate(R.layout.services_child_item_detail_2, parent, false);
                itemvh = new SematterVH(viewSematter);
                break;
        }
        return itemvh;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemVH holder, int position) {
        Item itemdata = getItem(position);
        switch (getItemViewType(position)) {
            case TYPE_CHILD:
                final ChildrenItem childrenItem = (ChildrenItem) itemdata;
                ChildrenVH childrenVH = (ChildrenVH) holder;
                childrenVH.tv_title.setText(childrenItem.getChildren().getClassiName());
                childrenVH.tv_sub.setText(childrenItem.getChildren().getClassiDesc());
                // An empty icon URL skips Glide entirely, so the image view keeps whatever it
                // already showed.
                if (!TextUtils.isEmpty(childrenItem.getChildren().getIcon())) {
                    Glide.with(baseActivity)
                            .load(childrenItem.getChildren().getIcon())
                            .apply(requestOptions)
                            .into(childrenVH.tv_check);
                }
                childrenVH.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A child with no sub-items has not been loaded yet or got an empty
                        // result, so it is fetched from the network. A loaded child only expands
                        // or collapses locally.
                        if (childrenItem.getSubItems().isEmpty()) {
                            currentChildrenItem = childrenItem;
                            servicePresenter.getGuideList(1, 50, new GspYypthl10001RequestBean(childrenItem.getChildren().getClassiCode(), "1", "1"), 0);
                        } else {
                            toggle(childrenItem);
                            // The whole list is refreshed because toggling inserts or removes
                            // sub-item rows, which shifts the positions after this one.
                            notifyDataSetChanged();
                        }
                    }
                });
                break;
            case TYPE_SEMATTER:
                SematterItem sematterItem = (SematterItem) itemdata;
                SematterVH sematterVH = (SematterVH) holder;
                sematterVH.tv_title.setText(sematterItem.getSematterList().getAbbreName());
                if (!TextUtils.isEmpty(sematterItem.getSematterList().getMatter_icon_url())) {
                    Glide.with(baseActivity)
                            .load(sematterItem.getSematterList().getMatter_icon_url())
                            .apply(requestOptions)
                            .into(sematterVH.tv_check);
                }
                break;
        }
    }

    @Override
    public void setNetworkStackTag(int requestCode) {

    }

    @Override
    public void onGuideListSuccess(int requestCode, GspYypthl10001ResponseBean gspYypthl10001ResponseBean) {
        // Only a non-null response with at least one matter adds sub-items and expands. An empty
        // result leaves the child collapsed and without sub-items, so the next tap requests it
        // again.
        if (gspYypthl10001ResponseBean != null && !gspYypthl10001ResponseBean.getSematterList().isEmpty()) {
            for (GspYypthl10001ResponseBean.Children.SematterList sematterList : gspYypthl10001ResponseBean.getSematterList()) {
                SematterItem sematterItem = new SematterItem();
                sematterItem.setSematterList(sematterList);
                // Each sematter keeps a back-reference to its parent child as well as being added
                // to that child's sub-items.
                sematterItem.childrenItem = currentChildrenItem;
                currentChildrenItem.addSubItem(sematterItem);
            }
            // The toggle happens after the sub-items are added, so expanding a freshly loaded
            // child shows all of its new rows at once.
            toggle(currentChildrenItem);
            notifyDataSetChanged();
        }
    }

    @Override
    public void fail() {

    }

    @Override
    public void onHttpLoadingDialogShow() {
        baseActivity.onHttpLoadingDialogShow();
    }

    @Override
    public void onHttpLoadingDialogDismiss() {
        baseActivity.onHttpLoadingDialogDismiss();
    }

    @Override
    public void showToast(String msg) {
        baseActivity.showToast(msg);
    }

    /**
     * The holder for a classification row. It resolves its views once at construction so that
     * binding only sets their values.
     */
    class ChildrenVH extends ItemVH {
        private TextView tv_title;
        private TextView tv_sub;
        private ImageView tv_check;
        private ImageView iv_right;

        public ChildrenVH(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_sub = (TextView) itemView.findViewById(R.id.tv_sub);
            tv_check = (ImageView) itemView.findViewById(R.id.tv_check);
            iv_right = (ImageView) itemView.findViewById(R.id.iv_right);
        }

        @Override
        public int getType() {
            return ServiceCategoryAdapter.TYPE_CHILD;
        }
    }

    /**
     * The holder for a matter row, which has only a title and an icon.
     */
    class SematterVH extends ItemVH {
        private TextView tv_title;
        private ImageView tv_check;

        public SematterVH(View itemView) {
            super(itemView);
            tv_check = (ImageView) itemView.findViewById(R.id.tv_check);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        }

        @Override
        public int getType() {
            return ServiceCategoryAdapter.TYPE_SEMATTER;
        }
    }
}
