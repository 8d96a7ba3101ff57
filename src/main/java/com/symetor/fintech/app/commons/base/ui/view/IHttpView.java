package com.symetor.fintech.app.commons.base.ui.view;

/**
 * <p>http视图页面</p>
 */
public interface IHttpView extends IView {

}
