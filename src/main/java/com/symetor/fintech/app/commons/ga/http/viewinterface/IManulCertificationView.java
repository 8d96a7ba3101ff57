/*
 * Declares no callbacks beyond those inherited from IGAHttpView.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

public interface IManulCertificationView extends IGAHttpView {
    //暂无实现方法
}
