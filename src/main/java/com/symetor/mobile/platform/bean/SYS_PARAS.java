package com.symetor.mobile.platform.bean;

/**
 * 系统参数表SYS_PARAS的一行
 */
public class SYS_PARAS {
	private String paraCode;
	private String paraValue;
	private String paraDesc;
	private String channelType;

	/**
	 * All fields are set only here and there are no setters, so a row does not change after
	 * construction.
	 */
	public SYS_PARAS(String paraCode, String paraValue, String paraDesc, String channelType) {
		this.paraCode = paraCode;
		this.paraValue = paraValue;
		this.paraDesc = paraDesc;
		this.channelType = channelType;
	}

	public String getParaCode() {
		return paraCode;
	}

	public String getParaValue() {
		return paraValue;
	}

	public String getParaDesc() {
		return paraDesc;
	}

	public String getChannelType() {
		return channelType;
	}
}
