/*
 * Bean for one field definition of a send or return package, with every attribute, including
 * length and the must-input flag, kept as a string. Its fields match the SYS_PACKAGE table columns
 * created by DBHelper.
 */
package com.symetor.mobile.platform.bean;

/**
 * 交易包具体实体
 * 
 */
public class SYS_PACKAGE {

	private String pakId; // 包名
	private String tagId; // 域名
	private String tagDes; // 域描述
	private String mustIn;// 是否为必输域
	private String repList;
	private String tagLength;// 域长度

	public SYS_PACKAGE() {
	}

	/**
	 * Arguments take mustIn before repList, the reverse of the REPLIST, MUSTIN column order in the
	 * table, so mapping a row by column position needs those two swapped.
	 */
	public SYS_PACKAGE(String pakId, String tagId, String tagDes, String mustIn, String repList, String tagLength) {
		this.pakId = pakId;
		this.tagId = tagId;
		this.tagDes = tagDes;
		this.mustIn = mustIn;
		this.repList = repList;
		this.tagLength = tagLength;
	}

	public String getPakId() {
		return pakId;
	}

	public void setPakId(String pakId) {
		this.pakId = pakId;
	}

	public String getTagId() {
		return tagId;
	}

	public void setTagId(String tagId) {
		this.tagId = tagId;
	}

	public String getTagDes() {
		return tagDes;
	}

	public void setTagDes(String tagDes) {
		this.tagDes = tagDes;
	}

	public String getMustIn() {
		return mustIn;
	}

	public void setMustIn(String mustIn) {
		this.mustIn = mustIn;
	}

	public String getRepList() {
		return repList;
	}

	public void setRepList(String repList) {
		this.repList = repList;
	}

	public String getTagLength() {
		return tagLength;
	}

	public void setTagLength(String tagLength) {
		this.tagLength = tagLength;
	}

	@Override
	public String toString() {
		return "SYS_PACKAGE [pakId=" + pakId + ", tagId=" + tagId
				+ ", tagDes=" + tagDes + ", mustIn=" + mustIn
				+ ", repList=" + repList + ", tagLength=" + tagLength + "]";
	}

}
