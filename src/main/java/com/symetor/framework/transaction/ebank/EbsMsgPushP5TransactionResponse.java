package com.symetor.framework.transaction.ebank;

import com.symetor.framework.transaction.GenericResponse;

/**
 * 银信交易
 *
 */
public class EbsMsgPushP5TransactionResponse extends GenericResponse {

}
