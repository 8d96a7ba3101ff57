/*
 * Serializable response for KQDK01 exposing the operation status and time, both empty strings
 * until filled.
 */
package com.symetor.framework.transaction.indentityverify;

import com.symetor.framework.transaction.MbsTransactionResponse;

import java.io.Serializable;

public class MbsKQDK01Response extends MbsTransactionResponse implements Serializable{

    public String OPER_STATUS = "";

    public String OPER_TIME = "";

}
