package com.symetor.fintech.app.commons.router.template;

import com.symetor.fintech.router_annotation.JXRouterModel;

import java.util.Map;

/**
 * Template of group mapping.
 * 路由分组的映射表 生成的类需要是实现这个接口
 */
public interface IRouteGroup {

    /**
     * 把数据 装入到 Warehouse.route 去
     * 加载路由表
     * @param routes input
     */
    void loadInto(Map<String, JXRouterModel> routes);
}
