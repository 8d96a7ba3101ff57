package com.symetor.framework.ui.component.area;

/**
 * 地区选择中的城市（选中后加载区县）。
 */
public class City extends Area {

    public City() {
    }

    public City(String code, String name) {
        super(code, name);
    }
}
