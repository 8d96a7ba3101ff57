package com.symetor.framework.ui.component.area;

/**
 * 地区选择中的省份（选中后加载城市）。
 */
public class Province extends Area {

    public Province() {
    }

    public Province(String code, String name) {
        super(code, name);
    }
}
