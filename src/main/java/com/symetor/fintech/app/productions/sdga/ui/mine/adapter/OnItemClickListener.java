package com.symetor.fintech.app.productions.sdga.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * The item click of the mine page's grids (a BaseQuickAdapter item click).
 */
public interface OnItemClickListener extends BaseQuickAdapter.OnItemClickListener {
}
