package com.symetor.fintech.app.commons.router.core;

import com.symetor.fintech.app.commons.router.template.IRouteGroup;
import com.symetor.fintech.app.commons.router.template.ITransferProvider;
import com.symetor.fintech.router_annotation.JXRouterModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 整个路由框架仓库
 */
public class Warehouse {
    //所有的分组信息
    //整个路由框架的核心数据结构，路由表，管理所有的分组信息，路由信息
    static Map<String, Class<? extends IRouteGroup>> groupsIndex = new HashMap<>();
    // 路由信息
    static Map<String, JXRouterModel> routes = new HashMap<>(); // 生命周期贼长，App健在，我在
    //跳转服务的数据
    static Map<Class, ITransferProvider> services = new HashMap<>();
}
