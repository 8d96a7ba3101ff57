/*
 * Holds the one text view of a protocol drop-down row, looked up once so that recycled rows skip
 * findViewById.
 */
package com.symetor.framework.ui.widget.ProtocolActivity;

import android.view.View;

import com.symetor.cloudauthentication.R;
import com.symetor.framework.ui.widget.CcbTextView;

/**
 * 协议展开菜单的显示
 */

public class CcbProtocolViewHolder {

    protected CcbTextView procotolItemTv;

    public CcbProtocolViewHolder(View view) {
        this.procotolItemTv = (CcbTextView) view.findViewById(R.id.procotol_item_tv);
    }
}
