package com.symetor.fintech.app.productions.sdga.widget.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * The item click of the app's grid and list adapters (a BaseQuickAdapter item click).
 */
public interface OnItemClickListener extends BaseQuickAdapter.OnItemClickListener {
}
