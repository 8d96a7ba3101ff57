package com.symetor.hce.PBOCHCE.sign;

/**
 * A run of DER elements inside a buffer, read without copying: the first element's type, value
 * and encoding, its contents as a run of its own, the i-th element, and a cursor to walk them.
 */
public class DERSegment {

	/**
	 * Segments share this buffer; only getInnerData and getEncoded copy bytes out.
	 */
	private final byte[] buf;
	private final int start;
	private final int end;
	private int pos;

	public DERSegment(byte[] der) {
		this(der, 0, der.length);
	}

	private DERSegment(byte[] buf, int start, int end) {
		this.buf = buf;
		this.start = start;
		this.end = end;
		this.pos = start;
	}

	/** type (tag) of the first element */
	public int getType() {
		return buf[start];
	}

	/** value of the first element */
	public byte[] getInnerData() {
		int[] h = header(start);
		byte[] ret = new byte[h[1]];
		System.arraycopy(buf, h[0], ret, 0, h[1]);
		return ret;
	}

	/** the whole encoding of the first element */
	public byte[] getEncoded() {
		int[] h = header(start);
		int len = h[0] + h[1] - start;
		byte[] ret = new byte[len];
		System.arraycopy(buf, start, ret, 0, len);
		return ret;
	}

	/** the elements inside the first element */
	public DERSegment getInnerDERSegment() {
		int[] h = header(start);
		return new DERSegment(buf, h[0], h[0] + h[1]);
	}

	/** the i-th element of this run */
	public DERSegment getDERSegment(int index) {
		// Walks from the start on each call, so the cost grows with index.
		int p = skip(index);
		return new DERSegment(buf, p, next(p));
	}

	/** this run from its i-th element on */
	public DERSegment subDERSegment(int index) {
		return new DERSegment(buf, skip(index), end);
	}

	public boolean hasMoreDERSegment() {
		return pos < end;
	}

	/**
	 * Advances the cursor; the index methods above neither use nor move it.
	 */
	public DERSegment nextDERSegment() {
		int n = next(pos);
		DERSegment seg = new DERSegment(buf, pos, n);
		pos = n;
		return seg;
	}

	private int skip(int index) {
		int p = start;
		for (int i = 0; i < index; i++) {
			p = next(p);
		}
		return p;
	}

	private int next(int p) {
		int[] h = header(p);
		return h[0] + h[1];
	}

	/**
	 * @return offset of the value and its length, for the element at p
	 */
	private int[] header(int p) {
		// Returns {value offset, value length}. For example 30 82 01 2C at p gives {p+4, 300}, and
		// 04 05 gives {p+2, 5}.
		int i = p + 1;
		// multi-byte tag number
		if ((buf[p] & 0x1F) == 0x1F) {
			while ((buf[i] & 0x80) != 0) {
				i++;
			}
			i++;
		}
		// Short form: 0x00-0x7F is the length itself; otherwise the low 7 bits count the length
		// bytes that follow.
		int len = buf[i++] & 0xFF;
		if (len > 0x7F) {
			int n = len & 0x7F;
			len = 0;
			for (int k = 0; k < n; k++) {
				len = (len << 8) | (buf[i++] & 0xFF);
			}
		}
		return new int[] { i, len };
	}
}
