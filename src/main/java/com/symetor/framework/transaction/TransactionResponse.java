package com.symetor.framework.transaction;

import java.io.Serializable;

/**
 * 所有交易应答的基类；由TransactionRequest的后台任务产生，可被CcbRequestCache缓存。
 */
public abstract class TransactionResponse implements Serializable {
}
