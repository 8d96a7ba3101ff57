/*
 * Callback through which a list pop-up search returns the matching items together with the keyword
 * used.
 */
package com.symetor.framework.ui.widget.ccblistpopselector;

import java.util.List;

/**
 * 列表弹出搜索需要实现的接口. </br>
 * 回调返回搜索结果集.
 */
public interface IPopSelectorSearch<T> {
	void getSearchDatas(List<T> searchData, String SearchKeyword);
}
