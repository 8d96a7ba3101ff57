/*
 * Home second-level category view; note the data callback receives a request bean
 * (GspGld03004RequestBean), not a response bean.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspGld03004RequestBean;

/**
 * 主页--二级分类页面
 */
public interface IHomeServiceCategoryView extends IGAHttpView {
    void fail();

    void get03004Data(GspGld03004RequestBean bean);
}
