/*
 * Ring buffer of bytes. Push and PushData add at end, PopDataArr and PopDataArrOut take from head,
 * and Size derives the count from the two indices. The default capacity is 48000 × 30 × 2 =
 * 2,880,000 bytes. The full flag refuses further pushes until a pop clears it.
 */
package com.iflytek.util;

public class IflyBuf {

	private int m_bufSize = 48000 * 30 * 2;
	private byte[] data;
	private int head, end;
	private boolean full;
	

	public IflyBuf() {
		data = new byte[m_bufSize];
		end = head = 0;
		full = false;
	}

	public IflyBuf(int nSize) {
		m_bufSize=nSize;
		data = new byte[m_bufSize];
		end = head = 0;
		full = false;
	}

	/**
	 * Replaces the array, so any bytes held before are lost and both indices restart at 0.
	 */
	public void SetBufSize(int nSize) {
		m_bufSize= nSize;
		data = new byte[m_bufSize];
		end = head = 0;
		full = false;
	}

	public synchronized void ClearBuf(){
		end = head = 0;
		full = false;
	}
	public int Size() {
		// Adding m_bufSize keeps the result non-negative when end has wrapped. With a size of 10,
		// head 8 and end 2, it gives (2 − 8 + 10) % 10 = 4.
		return (end - head + m_bufSize) % m_bufSize;
	}

	public int Push(byte ucData) {
		if (full) {
			return -1;
		}
		data[end++] = ucData;
		if (end == head) {
			// When a write makes end meet head, end steps back two bytes and full is set. With a
			// size of 10 and head 3, end becomes 1 and Size reports 8.
			end = (end - 2 + m_bufSize) % m_bufSize;
			full = true;
		}

		if (end >= m_bufSize) {
			end = 0;
			if (end == head) {
				end = m_bufSize - 2;
				full = true;
			}
		}
		return 0;
	}

	public int PushData(byte[] au, int size) {
		int i = 0;
		while (i < size) {
			// Stops at the first byte refused, so the bytes already pushed stay in the buffer.
			if (Push(au[i]) == -1)
				return -1;
			i++;
		}
		return 0;
	}

	/**
	 * Takes nSize bytes from head, wrapping at the end of the array, without comparing nSize to
	 * Size().
	 */
	public synchronized byte[] PopDataArr(int nSize) {
		byte[] pOut = new byte[nSize];
		for (int i = 0; i < nSize; i++) {
			pOut[i] = data[head];
			head++;
			if (head >= m_bufSize)
				head = 0;
		}
		full = false;
		return pOut;
	}

	public synchronized int PopDataArrOut(byte[] pOut, int nSize) {

		if (pOut == null)
			return -1;
		for (int i = 0; i < nSize; i++) {
			pOut[i] = data[head];
			head++;
			if (head >= m_bufSize)
				head = 0;
		}
		full = false;
		return 0;
	}

	/**
	 * Copies the bytes from absolute index nStart up to nEnd, excluding nEnd, wrapping past the
	 * end of the array. With a size of 10, start 8 and end 2, it copies indices 8, 9, 0 and 1 and
	 * returns 4.
	 */
	public int GetSubData(byte[] pData, int nStart, int nEnd) {
		int nLen = 0;
		while (nStart != nEnd) {
			pData[nLen++] = data[nStart++];
			nStart %= m_bufSize;
		}
		return nLen;
	}

	public int GetCurPos() {
		return head;
	}
	
	public int GetBufSize(){
		return m_bufSize;
	}
	
	public byte[] GetInBuf(){
		return data;
	}
}
