/*
 * Entity list query callbacks: the list arrives as a string, and failure passes a code string.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * 实体列表查询
 * ElmsJgEntityListRunnable
 */

public interface IYpJgEntityListView extends IGAHttpView {

    void YnJgEntityListHttpSuccess(String jgEntityList);

    void YnJgEntityListHttpError(String code);


}
