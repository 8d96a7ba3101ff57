package com.symetor.hce.PBOCHCE.util;

import com.symetor.hce.PBOCHCE.bean.TLVObject;

import java.util.List;

/**
 * 在SELECT响应(FCI)中查找指定标签
 */
public class DecodeTagUtil {

	/**
	 * 解析PPSE的响应, 取出目录中的应用标识(4F)
	 */
	public static TLVObject decode_PPSE_Result(byte[] result) throws Exception {
		// Nested templates are searched too, so 4F is found inside the directory entries.
		TLVObject aid = findTag(stripStatus(result), "4F");
		if (aid == null) {
			throw new Exception("PPSE响应中没有AID(4F)");
		}
		return aid;
	}

	/**
	 * 解析应用SELECT的响应, 取出PDOL(9F38); 没有时返回标签为空的对象
	 */
	public static TLVObject getPdol_9F38(byte[] selectResp) throws Exception {
		TLVObject pdol = findTag(stripStatus(selectResp), "9F38");
		// Returns a fresh object instead of null when the card sends no PDOL.
		return pdol == null ? new TLVObject() : pdol;
	}

	private static byte[] stripStatus(byte[] resp) throws Exception {
		if (resp == null || resp.length < 2) {
			throw new Exception("响应数据为空");
		}
		// Only 90 00 counts as success; any other status throws, with the response in hex.
		if (resp[resp.length - 2] != (byte) 0x90 || resp[resp.length - 1] != 0x00) {
			throw new Exception("响应状态错误:" + HandleData.bytesToHexString1(resp));
		}
		byte[] body = new byte[resp.length - 2];
		System.arraycopy(resp, 0, body, 0, body.length);
		return body;
	}

	/**
	 * Depth-first search through the templates (constructed tags) for the first element with the
	 * given tag.
	 */
	private static TLVObject findTag(byte[] data, String tag) throws Exception {
		if (data == null || data.length == 0) {
			return null;
		}
		List<TLVObject> list = DecodeTLVUtil.decodeTLVData(data);
		for (TLVObject tlv : list) {
			if (tlv.getTag().equalsIgnoreCase(tag)) {
				return tlv;
			}
			byte first = HandleData.HexString2Bytes(tlv.getTag())[0];
			// Bit 0x20 of the first tag byte marks a constructed tag; only those are searched
			// inside.
			if ((first & 0x20) != 0 && tlv.getData() != null && tlv.getData().length > 0) {
				TLVObject found = findTag(tlv.getData(), tag);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
