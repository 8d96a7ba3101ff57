/*
 * Binds one authorization record per row of a BaseQuickAdapter list. convert turns the record's
 * status, work type and review codes into display labels, formats its create and update times,
 * fills the row's text views and shows the check button. The detail and check buttons are
 * registered as child clicks, so the host handles them through the adapter's child-click listener.
 * The layout id and the data both come from the caller.
 */
package com.symetor.fintech.app.commons.ga.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc21018ResponseBean;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

public class LegalCheckManageAdapter extends BaseQuickAdapter<GspUc21018ResponseBean.CorpAuthList, BaseViewHolder> {

    public LegalCheckManageAdapter(int layoutResId, @Nullable List<GspUc21018ResponseBean.CorpAuthList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GspUc21018ResponseBean.CorpAuthList item) {
        String authStatus = ""; //授权状态	00、未授权，01、已授权，02、待授权，03、待变更，04、待解除，05、已解除
        // The status must be non-null, because a switch on a null String throws
        // NullPointerException. A code not listed falls to default and leaves the label empty,
        // e.g. "06" shows a blank status.
        switch (item.getAuthStatus()) {
            case "00":
                authStatus = "未授权";
                break;
            case "01":
                authStatus = "已授权";
                break;
            case "02":
                authStatus = "待授权";
                break;
            case "03":
                authStatus = "待变更";
                break;
            case "04":
                authStatus = "待解除";
                break;
            case "05":
                authStatus = "已解除";
                break;
            default:
                break;
        }
        String workType = ""; //工作类型
        // The same rule holds here: codes "00" to "07" each get a label, and any other code shows
        // blank.
        switch (item.getWorkType()) {
            case "00":
                workType = "一级经办人申请";
                break;
            case "01":
                workType = "变更申请";
                break;
            case "02":
                workType = "解除申请";
                break;
            case "03":
                workType = "重新授权申请";
                break;
            case "04":
                workType = "新增下级经办人";
                break;
            case "05":
                workType = "变更";
                break;
            case "06":
                workType = "解除";
                break;
            case "07":
                workType = "重新授权";
                break;
            default:
                break;
        }
        // A new formatter is made on every bind, so no formatter instance is shared between rows.
        SimpleDateFormat sdfFmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String createTime = "";
        String updateTime = "";
        // A missing time stays an empty string, which also clears text left over on a recycled
        // row.
        if (item.getCreateTime() != null) {
            createTime = sdfFmt.format(item.getCreateTime());

        }
        if (item.getUpdateTime() != null) {
            updateTime = sdfFmt.format(item.getUpdateTime());
        }
        String reviewStatus = ""; // 00--草稿，01--不需要审核，02--待审核，03--审核驳回，04--审核通过
        // Review codes "00" to "04" get labels, unknown codes give an empty label, and a null code
        // throws like the switches above.
        switch (item.getReviewStatus()) {
            case "00":
                reviewStatus = "草稿";
                break;
            case "01":
                reviewStatus = "不需要审核";
                break;
            case "02":
                reviewStatus = "待审核";
                break;
            case "03":
                reviewStatus = "审核驳回";
                break;
            case "04":
                reviewStatus = "审核通过";
                break;
            default:

                break;
        }
        // The role is compared with "A01", then "A02". Any other role gets the third-level label,
        // and a null role throws on equals.
        helper.setText(R.id.tv_item_check_manage_person, item.getAgentName())
                .setText(R.id.tv_item_check_manage_identify, item.getAgentRole().equals("A01") ? "一级经办人" :
                        item.getAgentRole().equals("A02") ? "二级经办人" : "三级经办人")
                .setText(R.id.tv_certificateSno, item.getAgentCert())
                .setText(R.id.tv_create_time_item_check_manage, createTime)
                .setText(R.id.tv_update_time_check_manage_item, updateTime)
                .setText(R.id.tv_last_auth_person_company, item.getCorpName())
                .setText(R.id.tv_auth_status_manage_check, authStatus)
                .setText(R.id.tv_create_person_company, item.getCreater())
                .setText(R.id.tv_business_name, workType)
                .setText(R.id.tv_check_status, reviewStatus);
        // Visibility is set on each bind, so a reused row shows the check button whatever state it
        // had before.
        helper.getView(R.id.tv_item_check_manage_check).setVisibility(View.VISIBLE);
        // Taps on these ids reach the adapter's OnItemChildClickListener with the row position,
        // not the item click listener.
        helper.addOnClickListener(R.id.tv_item_check_manage_detail)
                .addOnClickListener(R.id.tv_item_check_manage_check);
    }
}
