/*
 * Same shape as the other search view, but success carries an AppsBusinessItemResponseBean and an
 * index.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.AppsBusinessItemResponseBean;

public interface INewAllSearchViewHb extends IGAHttpView{
    void fail();
    void onAllSearchSuccess(AppsBusinessItemResponseBean body, int index);
}
