/*
 * A single callback with no arguments confirms that the search record was added.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * 说明：增加搜索记录View层
 */

public interface ISearchRecordAddView extends IGAHttpView {
    void addSearchRecordSuccess();
}
