/*
 * Hands out the module's YunpayHBInterface by delegating to YunpayHBImpl's shared instance.
 */
package com.symetor.hce;

import com.symetor.hce.impl.YunpayHBImpl;

/**
 * 模块入口
 */
public class YunpayHBFactory {
    /**
     * 此方法为模块入口
     * 通过此方法获取实例
     */
    public static final YunpayHBInterface getInstance(){
        return YunpayHBImpl.getInstance();
    }
}
