package com.symetor.framework.transaction.indentityverify;

import com.symetor.framework.transaction.MbsTransactionResponse;

import java.io.Serializable;

/**
 * 描述：公司认证响应报文
 */

public class YNZWCompanyVerifyResponse extends MbsTransactionResponse implements Serializable {

}
