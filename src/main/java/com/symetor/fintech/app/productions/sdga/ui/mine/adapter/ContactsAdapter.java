/*
 * Renders a list of contact beans as rows with a masked phone number, a masked ID number, and edit
 * and delete buttons. Both buttons report to one optional listener, which receives the tapped view
 * and the row position, so the caller tells edit from delete by the view's id. Any exception while
 * binding a row is caught and printed, and the rest of that row is left unbound.
 */
package com.symetor.fintech.app.productions.sdga.ui.mine.adapter;

import android.view.View;
import android.widget.Button;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx01031ResponseBean;
import com.symetor.fintech.app.commons.utils.StringUtil;
import com.symetor.fintech.app.productions.sdga.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ContactsAdapter extends BaseQuickAdapter<GspFsx01031ResponseBean.Fsx01031MsgOutVoBean, BaseViewHolder> {

    public ContactsAdapter(List<GspFsx01031ResponseBean.Fsx01031MsgOutVoBean> listBeans) {
        super(R.layout.activity_contact_item, listBeans);
    }

    /**
     * Null until setEditAndDelOnclickListener is called; button taps are ignored while it is null.
     */
    private EditAndDelOnclickListener listener;
    @Override
    protected void convert(final BaseViewHolder helper, GspFsx01031ResponseBean.Fsx01031MsgOutVoBean homeBean) {
        String mobile;
        String id_card;
        try {
        if (StringUtil.isNotEmpty(homeBean.getPersonal_name(), true)) {
            // Keeps the first three and everything from index 7 on, so "13812345678" becomes
            // "138****5678". A number shorter than seven characters throws here, and the catch
            // below skips the rest of the row.
            mobile = homeBean.getMobile().substring(0, 3) + "****" + homeBean.getMobile().substring(7, homeBean.getMobile().toString().length());
            helper.setText(R.id.contact_name, mobile);
        } else {
            helper.setText(R.id.contact_name, "");
        }
        if (StringUtil.isNotEmpty(homeBean.getId_card(), true)) {
            id_card = homeBean.getId_card();
            // Shows fourteen asterisks plus the last four characters, so an 18-character ID ends
            // in its real last four. An ID shorter than four characters throws and is caught
            // below.
            helper.setText(R.id.contact_idno, "**************"+ id_card.substring(id_card.length()-4,id_card.length()));
        } else {
            helper.setText(R.id.contact_idno, "");
        }
            Button btnEdit = helper.getView(R.id.contact_edit);
            Button btnDel = helper.getView(R.id.contact_del);
            btnEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener!=null){
                        // The position is read from the holder when the tap happens, not when the
                        // row was bound, so it follows the row after the list shifts.
                        listener.OnclickListener(view,helper.getPosition());
                    }
                }
            });
            btnDel.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    if(listener!=null){
                        listener.OnclickListener(view,helper.getPosition());
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    public interface  EditAndDelOnclickListener{
        void OnclickListener(View view, int pos);
    }
    public void setEditAndDelOnclickListener(EditAndDelOnclickListener listener){
        this.listener = listener;
    }
}
