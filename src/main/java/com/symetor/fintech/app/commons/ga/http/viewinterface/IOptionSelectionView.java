package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspGld11022ResponseBean;

import java.util.List;

/**
 * 选项式投票接口
 */
public interface IOptionSelectionView extends IGAHttpView {
    //查询选项式投票列表成功
    void onOptionSelectionSuccess(List<GspGld11022ResponseBean> list);
}
