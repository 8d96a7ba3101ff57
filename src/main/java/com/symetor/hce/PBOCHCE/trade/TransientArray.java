/*
 * Groups a transaction's scratch buffers: each field is a fixed-size byte or short array requested
 * from JCSystem when an instance is built, so every instance owns its own set.
 */
package com.symetor.hce.PBOCHCE.trade;

public class TransientArray  {



	public byte[] Log_TrmTrnsQlf = JCSystem.makeTransientByteArray(
			(short) 4, (byte) 2);

	/* 授权金额在事务日志中的存储格式 */
	public byte[] Log_AuthFunds = JCSystem.makeTransientByteArray(
			(short)6, (byte) 2);


	/* 交易货币在事务日志中的存储格式 */
	public byte[] Log_TrMoneyCode = JCSystem.makeTransientByteArray(
			(short) 2, (byte) 2);

	/* 终端给出的不可预知数 */
	public byte[] Log_Random = JCSystem.makeTransientByteArray((short) 4,
			(byte) 2);

	public byte[] Log_TransFlag = JCSystem.makeTransientByteArray((short) 2,
			(byte) 2);

	public byte[] rtnAOSL = JCSystem.makeTransientByteArray((short) 6,
			(byte) 2);

	public byte[] Temp_EAF = JCSystem.makeTransientByteArray((short) 6,
			(byte) 2);

	public byte[] Temp_CTTA = JCSystem.makeTransientByteArray((short) 6,
			(byte) 2);

	public byte[] Temp_CVR = JCSystem.makeTransientByteArray((short) 4,
			(byte) 2);

	/* IDD过程中的MAC暂存数组 */
	public byte[] IDD_MAC_RESULT = JCSystem.makeTransientByteArray(
			(short) 16, (byte) 2);

	/* 交易计数器 暂存数组, 存于RAM中 */
	public byte[] Trans_CTP = JCSystem.makeTransientByteArray((short) 2,
			(byte) 2);

	public byte[] appCrypt= JCSystem.makeTransientByteArray((short)8,
			(byte) 2);

	public byte[] tmpRamArr= JCSystem.makeTransientByteArray((short)16,
			(byte) 2);

	/**
	 * SIZE_BYTE_RAM is declared below, but as a static final constant its value 18 is fixed at
	 * compile time and already usable here.
	 */
	public byte[] byteRam = JCSystem.makeTransientByteArray(SIZE_BYTE_RAM,
			(byte) 2);

	public short[] shortRam = JCSystem.makeTransientShortArray(SIZE_SHORT_RAM,
			(byte) 2);
	/* PDOL数据 暂存数组, 存于RAM中 */
	public byte[] PDOL_EC = JCSystem.makeTransientByteArray((short) 201,
			(byte) 2);
	/* CDOL数据 暂存数组,存放于RAM中 */
	public byte[] cdolData = JCSystem.makeTransientByteArray((short) 256,
			(byte) 2);

	/** byteRam 的长度 */
	public static final short SIZE_BYTE_RAM = 18;
	/** shortRam 的长度 */
	public static final short SIZE_SHORT_RAM = 15;
}
