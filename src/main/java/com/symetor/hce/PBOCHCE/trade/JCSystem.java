/*
 * Mirrors the Java Card system API on a plain JVM: transaction calls do nothing, transient arrays
 * are ordinary heap arrays, and each query returns a fixed value.
 */
package com.symetor.hce.PBOCHCE.trade;

public final class JCSystem {
	
	public static final byte MEMORY_TYPE_PERSISTENT         = (byte)0;

	public static final byte MEMORY_TYPE_TRANSIENT_RESET    = (byte)1;

	public static final byte MEMORY_TYPE_TRANSIENT_DESELECT = (byte)2;

	public static final byte NOT_A_TRANSIENT_OBJECT = (byte)0000;

	public static final byte CLEAR_ON_RESET = (byte)0x01;

	public static final byte CLEAR_ON_DESELECT = (byte)0x02;
	
	static final byte JC_BOOLEAN_CLASS = (byte)10;

	static final byte JC_BYTE_CLASS = (byte)11;

	static final byte JC_SHORT_CLASS = (byte)12;

	static final byte JC_OBJECT_CLASS = (byte)14;
	
	/**
	 * Package-private and empty; every member is static, so no instance is needed.
	 */
	JCSystem() {

	}
	//返回JC规格版本号
	public static short getVersion() {
		return (short)0x0202;
	}
	//返回当前事务嵌套层数，此处固定为0
	static public byte getTransactionDepth() {
		return (byte)0;
	}
	
	/**
	 * Always reports 0, equal to NOT_A_TRANSIENT_OBJECT, whatever object is passed.
	 */
	public static byte isTransient(Object theObj) {
		return (byte)0;
	}
	
	public static void beginTransaction() {
		return;
	}
	
	public static void abortTransaction() {
		return;
	}
	
	public static void commitTransaction()  {
		return;
	}
	
	public static short[] makeTransientShortArray(short length, byte event)
	throws NegativeArraySizeException {
		// The event argument is ignored, so nothing is cleared on reset or deselect; a negative
		// length throws.
		return new short[length];
	}
	
	public static Object[] makeTransientObjectArray(short length, byte event)
	throws NegativeArraySizeException {
		return new Object[length];
	}
	
	public static byte[] makeTransientByteArray(short ArrayLen, byte Type) {
		return new byte[ArrayLen];
	}
}
