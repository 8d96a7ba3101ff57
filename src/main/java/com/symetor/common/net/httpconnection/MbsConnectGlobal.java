package com.symetor.common.net.httpconnection;

import android.net.Uri;

/**
 * 连接相关的全局常量：系统APN表及当前首选APN的地址。
 */
public class MbsConnectGlobal {

    /** 系统APN列表 */
    public static final Uri APN_URI = Uri.parse("content://telephony/carriers");

    /** 当前首选APN */
    public static final Uri CURRENT_APN_URI = Uri.parse("content://telephony/carriers/preferapn");
}
