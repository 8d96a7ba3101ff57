/*
 * Bean describing one transaction: its code, name, channel, submit and encoding settings, address,
 * send and return package ids, and before and after action strings, plus the loaded send and
 * return field lists. OperationFlow reads the action strings, and getRequestUrl builds a request
 * address from the send fields and a parameter map.
 */
package com.symetor.mobile.platform.bean;

import java.util.HashMap;
import java.util.List;

/**
 * 由交易封装包实体
 * 
 */
public class SYS_TXATTR {

	private String txcode; // 交易码
	private String txName; // 交易名
	private String channelType; // 渠道类型
	private String submitType; // 交易提交方式
	private String characterEncoding; // 字符编码类型
	private String pakageType;
	private String url; // 交易地址
	private String snPakid; // 发送包接口
	private String revPakid;// 返回包接口
	/**
	 * A "|"-separated list of class names in the actionflow package, resolved by OperationFlow.
	 */
	private String actionBefore;// 交易前的动作
	private String actionAfter; // 交易后的动作
	private List<SYS_PACKAGE> snpaks; // 发送包接口
	private List<SYS_PACKAGE> revpaks;// 返回包接口

	public String getTxcode() {
		return txcode;
	}

	public void setTxcode(String txcode) {
		this.txcode = txcode;
	}

	public String getTxName() {
		return txName;
	}

	public void setTxName(String txName) {
		this.txName = txName;
	}

	public String getChannelType() {
		return channelType;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}

	public String getSubmitType() {
		return submitType;
	}

	public void setSubmitType(String submitType) {
		this.submitType = submitType;
	}

	public String getCharacterEncoding() {
		return characterEncoding;
	}

	public void setCharacterEncoding(String characterEncoding) {
		this.characterEncoding = characterEncoding;
	}

	public String getPakageType() {
		return pakageType;
	}

	public void setPakageType(String pakageType) {
		this.pakageType = pakageType;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getSnPakid() {
		return snPakid;
	}

	public void setSnPakid(String snPakid) {
		this.snPakid = snPakid;
	}

	public String getRevPakid() {
		return revPakid;
	}

	public void setRevPakid(String revPakid) {
		this.revPakid = revPakid;
	}

	public List<SYS_PACKAGE> getSnpaks() {
		return snpaks;
	}

	public void setSnpaks(List<SYS_PACKAGE> snpaks) {
		this.snpaks = snpaks;
	}

	public List<SYS_PACKAGE> getRevpaks() {
		return revpaks;
	}

	public void setRevpaks(List<SYS_PACKAGE> revpaks) {
		this.revpaks = revpaks;
	}

	public String getActionBefore() {
		return actionBefore;
	}

	public void setActionBefore(String actionBefore) {
		this.actionBefore = actionBefore;
	}

	public String getActionAfter() {
		return actionAfter;
	}

	public void setActionAfter(String actionAfter) {
		this.actionAfter = actionAfter;
	}

	/**
	 * Appends "&tag=value" to the given url for each send field in list order; the url argument is
	 * used, not the url field. With url "h?a=1", send fields TXCODE and NAME, and params holding
	 * only TXCODE=A1, the result is "h?a=1&TXCODE=A1&NAME=null", since a missing key yields null
	 * and StringBuilder writes it as "null".
	 */
	public String getRequestUrl(String url, HashMap<String, String> params) {
		StringBuilder sb = new StringBuilder();
		sb.append(url);
		// With no send fields the url comes back unchanged, and a null url gives the text "null"
		// with nothing appended; params must be non-null only when fields are appended.
		if (snpaks != null && !snpaks.isEmpty()) {
			if (url != null) {
				for (SYS_PACKAGE sys_package : snpaks) {
					sb.append("&")
							.append(sys_package.getTagId())
							.append("=")
							.append(params.get(sys_package.getTagId()));
				}
			}
		}
		return sb.toString();
	}

	@Override
	public String toString() {
		return "SYS_TXATTR [txcode=" + txcode + ", txName=" + txName
				+ ", channelType=" + channelType + ", submitType="
				+ submitType + ", characterEncoding=" + characterEncoding
				+ ", pakageType=" + pakageType + ", url=" + url + ", snPakid="
				+ snPakid + ", revPakid=" + revPakid + ", snpaks=" + snpaks
				+ ", revpaks=" + revpaks + ", actionBefore=" + actionBefore
				+ ", actionAfter=" + actionAfter + "]";
	}

}
