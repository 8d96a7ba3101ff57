package com.symetor.hce.PBOCHCE.bean;

/**
 * 1004 删除卡响应
 */
public class Response1004 extends CommandResponse {
}
