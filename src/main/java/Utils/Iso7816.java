package Utils;

import java.util.ArrayList;

/**
 * ISO 7816 / EMV 数据元
 */
public class Iso7816 {

	/** 标签 */
	public static class Tag {
		private final byte[] bytes;

		public Tag(byte[] bytes) {
			this.bytes = bytes;
		}

		public int toInt() {
			int ret = 0;
			for (byte b : bytes) {
				ret = (ret << 8) | (b & 0xFF);
			}
			return ret;
		}
	}

	/** 一个数据元: 标签与长度 (DOL中没有值) */
	public static class BerTLV {
		public final Tag tag;
		private final int length;

		public BerTLV(Tag tag, int length) {
			this.tag = tag;
			this.length = length;
		}

		public int length() {
			return length;
		}

		/**
		 * 解析数据对象列表(DOL, 如日志格式9F4F): 依次为标签和长度
		 */
		public static ArrayList<BerTLV> extractOptionList(byte[] dol) {
			ArrayList<BerTLV> ret = new ArrayList<BerTLV>();
			if (dol == null) {
				return ret;
			}
			int p = 0;
			while (p < dol.length) {
				int start = p;
				// Low five bits all set: the tag goes on while bit 8 of the next bytes is set.
				if ((dol[p] & 0x1F) == 0x1F) {
					p++;
					while (p < dol.length && (dol[p] & 0x80) != 0) {
						p++;
					}
				}
				p++;
				if (p >= dol.length) {
					break;
				}
				byte[] tag = new byte[p - start];
				System.arraycopy(dol, start, tag, 0, tag.length);
				int len = dol[p++] & 0xFF;
				if (len > 0x7F) {
					int n = len & 0x7F;
					len = 0;
					for (int k = 0; k < n && p < dol.length; k++) {
						len = (len << 8) | (dol[p++] & 0xFF);
					}
				}
				ret.add(new BerTLV(new Tag(tag), len));
			}
			return ret;
		}
	}
}
