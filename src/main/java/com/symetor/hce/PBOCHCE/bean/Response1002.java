package com.symetor.hce.PBOCHCE.bean;

/**
 * 1002 申请设备卡号响应: DPAN、流程号
 */
public class Response1002 extends CommandResponse {
	/**
	 * DPAN and process id are kept as received strings, with no format check.
	 */
	private String dpan;
	private String processId;

	public String getDpan() {
		return dpan;
	}

	public void setDpan(String dpan) {
		this.dpan = dpan;
	}

	public String getProcessId() {
		return processId;
	}

	public void setProcessId(String processId) {
		this.processId = processId;
	}
}
