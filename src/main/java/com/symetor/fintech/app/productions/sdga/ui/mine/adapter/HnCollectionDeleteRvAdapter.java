/*
 * Shows collection items with a checkbox each, for choosing which items to delete. Each box writes
 * its state into the item's deleteAble flag. After every toggle it rescans the whole list to keep
 * an external select-all checkbox in step, so that box is checked only when every item is marked.
 */
package com.symetor.fintech.app.productions.sdga.ui.mine.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.http.presenter.HnGspFsx04005ResponseBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HnCollectionDeleteRvAdapter extends BaseQuickAdapter<HnGspFsx04005ResponseBean.list, BaseViewHolder> {
    private boolean isAllCheckSelf;
    private CheckBox collection_check_all;

    public HnCollectionDeleteRvAdapter(int layoutResId, @Nullable List<HnGspFsx04005ResponseBean.list> data, CheckBox collection_check_all) {
        super(layoutResId, data);
        // The select-all box belongs to the hosting screen, and this adapter only sets its checked
        // state.
        this.collection_check_all = collection_check_all;
    }

    @Override
    protected void convert(BaseViewHolder holder, HnGspFsx04005ResponseBean.list item) {
        holder.setText(R.id.tv_title_item_rv_collection, item.getCollectName());
        CheckBox iv_icon_collection_select = holder.getView(R.id.collection_check_all);
        // a recycled view still carries the listener of its previous item
        iv_icon_collection_select.setOnCheckedChangeListener(null);
        // The state is restored from the item before the new listener is attached, so the restore
        // does not write back into the item or rescan the list.
        iv_icon_collection_select.setChecked(item.isDeleteAble());
        iv_icon_collection_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                item.setDeleteAble(b);
                // Example: with three items of which two are marked, checking the third leaves no
                // unmarked item, so select-all becomes checked. Unchecking any item then finds one
                // unmarked item, stops the scan and clears it.
                boolean isAllCheck = true;
                for(HnGspFsx04005ResponseBean.list list1:mData){
                    if(!list1.isDeleteAble()){
                        isAllCheck = false;
                        break;
                    }
                }
                collection_check_all.setChecked(isAllCheck);
            }
        });
    }
}
