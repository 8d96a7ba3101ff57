package com.symetor.hce.PBOCHCE.bean;

/**
 * 一个TLV数据元: 标签(十六进制字符串)、值的长度、值, 以及它在原数据中的偏移
 */
public class TLVObject {
	private String tag = "";
	/**
	 * Set independently of data, and nothing here keeps it equal to data.length.
	 */
	private int length;
	private byte[] data;
	/**
	 * The offset is the position in the source data where the element was found.
	 */
	private int offset;

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public int getOffset() {
		return offset;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}
}
