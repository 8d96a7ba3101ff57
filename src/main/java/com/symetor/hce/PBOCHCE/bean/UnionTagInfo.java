/*
 * Holds tag values as public strings; Gson's SerializedName maps each field to a JSON key equal to
 * its tag, so tag_9F37 is read from and written to the key "9F37".
 */
package com.symetor.hce.PBOCHCE.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 银联单独记录的磁道等信息
 *
 */
public class UnionTagInfo {

	@SerializedName("9A")
	public String tag_9A;
	@SerializedName("95")
	public String tag_95;
	@SerializedName("9C")
	public String tag_9C;
	@SerializedName("5F2A")
	public String tag_5F2A;
	@SerializedName("9F37")
	public String tag_9F37;
	@SerializedName("9F66")
	public String tag_9F66; // byte4:C0C0 就单双 byte2:F800 qPboc信息
	@SerializedName("9F03")
	public String tag_9F03;
	@SerializedName("9F1A")
	public String tag_9F1A;
	@SerializedName("9F02")
	public String tag_9F02;
}
