/*
 * Plain serializable bag of seven public strings with no methods; values are read and set
 * directly.
 */
package com.symetor.bean;

import java.io.Serializable;

public class SEStatus implements Serializable{
/**
 * SE应用状态实体类
 */
	public String appState;
	public String fpanType;
	public String branchidType;
	public String instAid;
	public String panType;
	public String accountType;
	public String processId;
}
