package com.symetor.hce.PBOCHCE.util;

import com.symetor.hce.PBOCHCE.trade.JCSystem;

import java.util.Arrays;

/**
 * javacard系统提供基本的方法及数值
 */
public class Util
{

	/**
	 * Compares two byte arrays.
	 * 
	 * @param src
	 *            the source array.
	 * @param srcOff
	 *            the start index for the source array.
	 * @param dest
	 *            the destination array.
	 * @param destOff
	 *            the start index for the destination array.
	 * @param length
	 *            the number of bytes to compare.
	 * 
	 * @return 0 if arrays are equal, -1 otherwise.
	 * 
	 * @throws ArrayIndexOutOfBoundsException
	 *             if the index used is out of bounds of either array.
	 * @throws NullPointerException
	 *             if either of input arrays is null.
	 */
	public static final byte arrayCompare(byte[] src, short srcOff,
			byte[] dest, short destOff, short length)
			throws ArrayIndexOutOfBoundsException, NullPointerException
	{
		// Only offsets past the array end are caught here. A length that runs past either array
		// throws ArrayIndexOutOfBoundsException in the loop.
		if (((src.length - srcOff) < 0) || ((dest.length - destOff) < 0))
		{
			return -1;
		}
		// The result is only 0 or -1, with no ordering. A length of zero or less returns 0.
		for (int i = 0; i < length; i++)
		{
			if (src[srcOff + i] != dest[destOff + i])
			{
				return -1;
			}
		}
		return 0;
	}

	/**
	 * Copies part of an array into another array.
	 * 
	 * @param src
	 *            the source array.
	 * @param srcOff
	 *            the start offset in the source array.
	 * @param dest
	 *            the destination array.
	 * @param destOff
	 *            the start offset in the destination array.
	 * @param length
	 *            the number of bytes to be copied.
	 * 
	 * @return short the number of bytes copied.
	 * 
	 * @throws ArrayIndexOutOfBoundsException
	 *             if the copy would cause access of data outside array bounds.
	 * @throws NullPointerException
	 *             if either of input arrays is null.
	 */
	public static final short arrayCopy(byte[] src, short srcOff, byte[] dest,
			short destOff, short length)
			throws ArrayIndexOutOfBoundsException, NullPointerException
	{
		// Overlapping ranges in the same array copy correctly because System.arraycopy behaves as
		// if it copied through a temporary array.
		System.arraycopy(src, srcOff, dest, destOff, length);
		return length;
	}

	/**
	 * Copies a non-contiguous block of memory from one array to another without
	 * abort capability.
	 * <p>
	 * This method copies minimum of <code>length</code> and
	 * <code> (dest.length - destOff)</code> bytes from src[] to dest[].
	 * 
	 * @param src
	 *            the source array.
	 * @param srcOff
	 *            the start offset in the source array.
	 * @param dest
	 *            the destination array.
	 * @param destOff
	 *            the start offset in the destination array.
	 * @param length
	 *            the maximum number of bytes to be copied if the dest array's
	 *            length exceeds (dest.length-destOff).
	 * 
	 * @return the destination array, or null if either of the input arrays is
	 *         null
	 * 
	 * @throws ArrayIndexOutOfBoundsException
	 *             if access of data outside array bounds is requested on source
	 *             array.
	 */
	public static final byte[] arrayCopyNonAtomic(byte[] src, short srcOff,
			byte[] dest, short destOff, short length)
	{
		// Null arrays give a null result and no exception.
		if (src == null || dest == null)
			dest = null;
		else
			System.arraycopy(src, srcOff, dest, destOff,
					length > (dest.length - destOff) ? (short) (dest.length - destOff)
							: length);
		return dest;
	}

	/**
	 * Fills an array with a given value.
	 * 
	 * @param bArray
	 *            the byte array.
	 * @param bOff
	 *            the offset within the array of the first byte to be set.
	 * @param bLen
	 *            the number of bytes to set in the array.
	 * @param bValue
	 *            the value to be set in the array slots.
	 * 
	 * @throws ArrayIndexOutOfBoundsException
	 *             if the fill would cause access of data outside array bounds.
	 * @throws NullPointerException
	 *             if input array is null.
	 */
	public static final short arrayFillNonAtomic(byte[] bArray, short bOff,
			short bLen, byte bValue) throws ArrayIndexOutOfBoundsException,
			NullPointerException
	{
		// The end index is exclusive. A negative bLen makes Arrays.fill throw
		// IllegalArgumentException.
		Arrays.fill(bArray, bOff, bOff + bLen, bValue);

		return bLen;
	}

	/**
	 * Returns an short for the two bytes located in the bArray at byte offset
	 * sOffset and (sOffset+1).
	 * 
	 * @param bArray
	 *            byte array.
	 * @param sOffset
	 *            the offset within the array of the first byte to read
	 *            (MsbByte).
	 * 
	 * @return the short value at that location.
	 * 
	 * @throws ArrayIndexOutOfBoundsException
	 *             if the operation would cause access of data outside array
	 *             bounds.
	 * @throws NullPointerException
	 *             if the array is null.
	 */
	public static final short getShort(byte[] bArray, short sOffset)
	{
		// The low byte is masked so its sign extension cannot wipe out the high byte. For bytes 12
		// 80, leaving out the mask gives -128 instead of 0x1280.
		short s = (short) (bArray[sOffset] << 8 | bArray[(short) (sOffset + 1)] & 0xFF);
		return s;
	}

	/**
	 * Returns the short value made by MSB byte bH and LSB byte bL.
	 * 
	 * @param bH
	 *            the MSB byte.
	 * @param bL
	 *            the LSB byte.
	 * 
	 * @return the short value made of the two bytes.
	 */
	public static final short makeShort(byte bH, byte bL)
	{
		// Same masking as getShort. 9F 38 gives 0x9F38, which as a short is -24776.
		short s = (short) (bH << 8 | bL & 0xFF);
		return s;
	}

	/**
	 * Stores the supplied value at the supplied offset in the supplied array.
	 * Performs atomic updates.
	 * 
	 * <p>
	 * The short is split into two bytes and 2 bytes are copied into the buffer.
	 * 
	 * @param bArray
	 *            byte array.
	 * @param sOffset
	 *            the offset in the array to place the first byte of the short
	 *            (MsbByte).
	 * @param sValue
	 *            the short value to store.
	 * 
	 * @return sOffset+2 (the offset of the next available byte in the buffer
	 * 
	 * @throws ArrayIndexOutOfBoundsException
	 *             if the arrayUpdate operation would cause access of data
	 *             outside array bounds.
	 * @throws NullPointerException
	 *             if the array is null.
	 * @throws TransactionException
	 *             if atomic transaction cannot be started.
	 */

	public static final short setShort(byte[] bArray, short sOffset,
			short sValue)
	{
		// Writes to persistent arrays are wrapped in a transaction so both bytes change together.
		// Transient arrays are written directly.
		if ((short) (JCSystem.isTransient(bArray)) == 0)
		{
			boolean noTransacBefore = false;
			// A transaction is opened only if none is active, so a caller's own transaction is
			// neither committed early nor aborted here.
			if (JCSystem.getTransactionDepth() == 0)
			{
				noTransacBefore = true;
			}
			try
			{
				if (noTransacBefore)
				{
					JCSystem.beginTransaction();
				}
				bArray[sOffset] = (byte) (sValue >> 8);
				bArray[(short) (sOffset + 1)] = (byte) (sValue);
				if (noTransacBefore)
				{
					JCSystem.commitTransaction();
				}
			} catch (RuntimeException e)
			{
				if (noTransacBefore)
				{
					JCSystem.abortTransaction();
				}
				// The original exception is rethrown after the abort, so callers still see the
				// failure.
				throw e;
			}
		} else
		{
			bArray[sOffset] = (byte) (sValue >> 8);
			bArray[(short) (sOffset + 1)] = (byte) (sValue);
		}
		return (short) (sOffset + 2);
	}
}
