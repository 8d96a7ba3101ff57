package com.symetor.fintech.app.commons.router.template;

import java.util.Map;

/**
 * Template of root mapping.
 * 根路由表 所有分组的路由
 */
public interface IRouteRoot {

    /**
     * 把数据 装入到 Warehouse.groups 去
     * 加载分组表
     * @param groups input
     */
    void loadInto(Map<String, Class<? extends IRouteGroup>> groups);
}
