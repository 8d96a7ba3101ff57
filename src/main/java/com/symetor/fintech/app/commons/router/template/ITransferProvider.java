package com.symetor.fintech.app.commons.router.template;

/**
 * Template of provider.
 * 跨模块通讯服务接口 所有的服务都要继承它
 */
public interface ITransferProvider {
}
