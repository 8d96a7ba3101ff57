/*
 * Checked exception carrying a card status word in errorCode, alongside a set of two-byte status
 * word constants a thrower can pass to setErrorCode.
 */
package com.symetor.hce.PBOCHCE.trade;

public class CardException extends Exception {

	/**
	 * Public and null by default; it holds a value only after setErrorCode or direct assignment,
	 * and getErrorCode returns that same array reference.
	 */
	public byte[] errorCode;

	/**
	 * Each constant is an SW1 SW2 pair from an ISO 7816 response; being instance fields rather
	 * than static, they are reached through an exception object, e.g. new
	 * CardException().SW_FILE_NOT_FOUND.
	 */
	public final byte[] otherError = { (byte) 0x6e, (byte) 0x01 };

	/**
	 * The first byte groups related codes, e.g. 0x69 covers security and condition states and 0x6A
	 * covers parameter and lookup errors, as the comments below show.
	 */
	public final byte[] SW_REF_DATA_NOT_FOUND = { (byte) 0x6A, (byte) 0x88 };

	// 没有通过MAC校验
	public final byte[] SW_CRYPTOGRAM_NOT_VERIFIED = { (byte) 0x63, (byte) 0x00 };

	// 返回字节个数剩余为0
	public final byte[] SW_BYTES_REMAINING_00 = { (byte) 0x61, (byte) 0x00 };

	// 参数长度有误
	public final byte[] SW_WRONG_LENGTH = { (byte) 0x67, (byte) 0x00 };

	// 安全状态不满足
	public final byte[] SW_SECURITY_STATUS_NOT_SATISFIED = { (byte) 0x69,
			(byte) 0x82 };

	// 文件无效
	public final byte[] SW_FILE_INVALID = { (byte) 0x69, (byte) 0x83 };

	// 无效的参数
	public final byte[] SW_DATA_INVALID = { (byte) 0x69, (byte) 0x84 };

	// 条件不满足
	public final byte[] SW_CONDITIONS_NOT_SATISFIED = { (byte) 0x69, (byte) 0x85 };

	// 不允许的指令
	public final byte[] SW_COMMAND_NOT_ALLOWED = { (byte) 0x69, (byte) 0x86 };

	// applet选择失败
	public final byte[] SW_APPLET_SELECT_FAILED = { (byte) 0x69, (byte) 0x99 };

	// 错误的参数
	public final byte[] SW_WRONG_DATA = { (byte) 0x6A, (byte) 0x80 };

	// 功能不支持
	public final byte[] SW_FUNC_NOT_SUPPORTED = { (byte) 0x6A, (byte) 0x81 };

	// 文件没有找到
	public final byte[] SW_FILE_NOT_FOUND = { (byte) 0x6A, (byte) 0x82 };

	// 记录没有找到
	public final byte[] SW_RECORD_NOT_FOUND = { (byte) 0x6A, (byte) 0x83 };

	// 数据不适合文件
	public final byte[] SW_FILE_FULL = { (byte) 0x6A, (byte) 0x84 };

	// p1 p2不正确
	public final byte[] SW_INCORRECT_P1P2 = { (byte) 0x6A, (byte) 0x86 };

	// p1 p2不合法
	public final byte[] SW_WRONG_P1P2 = { (byte) 0x6b, (byte) 0x00 };

	// 逻辑通道不支持
	public final byte[] SW_LOGICAL_CHANNEL_NOT_SUPPORTED = { (byte) 0x68,
			(byte) 0x81 };

	// 安全报文不支持
	public final byte[] SW_SECURE_MESSAGING_NOT_SUPPORTED = { (byte) 0x68,
			(byte) 0x82 };

	// 警告：状态未改变
	public final byte[] SW_WARNING_STATE_UNCHANGED = { (byte) 0x62, (byte) 0x00 };

	// 正确的长度
	public final byte[] SW_CORRECT_LENGTH_00 = { (byte) 0x6c, (byte) 0x00 };

	// 不支持的INS
	public final byte[] SW_INS_NOT_SUPPORTED = { (byte) 0x6d, (byte) 0x00 };

	// 不支持的CLA
	public final byte[] SW_CLA_NOT_SUPPORTED = { (byte) 0x6e, (byte) 0x00 };

	// 未知错误
	public final byte[] SW_UNKNOWN = { (byte) 0x6f, (byte) 0x00 };

	public byte[] getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(byte[] errorCode) {
		this.errorCode = errorCode;
	}

}
