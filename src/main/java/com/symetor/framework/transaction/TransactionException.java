package com.symetor.framework.transaction;

/**
 * 交易处理异常，处理交易相关的异常。
 * 
 */
public class TransactionException extends Exception {

	/**
	 *异常的枚举
	 */
	public static enum ExceptionType {
		/**
		 * 连接超时
		 */
		CONNECTION_TIMEOUT,
		/**
		 * 解析错误
		 */
		PARSE_ERROR,
		/**
		 * 业务异常
		 */
		TRANS_EXCEPTION,
	}

	/**
	 * 错误码
	 */
	private String code = "";
	/**
	 * 错误异常类型
	 */
	private ExceptionType mType = ExceptionType.TRANS_EXCEPTION;

	/**
	 * 构造函数，和父类相同。
	 */
	public TransactionException() {
		super();
	}

	/**
	 * 构造函数
	 * 
	 * @param detailMessage
	 */
	public TransactionException(String detailMessage) {
		super(detailMessage);
	}

	/**
	 * 构造函数，用于处理有异常码的时候的异常
	 * 
	 * @param code
	 *            异常码
	 * @param detailMessage
	 *            异常详情
	 */
	public TransactionException(String code, String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
		// Stored as given; a null code here makes getCode return null.
		this.code = code;
	}

	/**
	 * 构造函数
	 * 
	 * @param detailMessage
	 * @param throwable
	 */
	public TransactionException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	/**
	 * 构造函数
	 * 
	 * @param throwable
	 */
	public TransactionException(Throwable throwable) {
		super(throwable);
	}

	/**
	 * 构造函数
	 * 
	 * @param code
	 * @param detailMessage
	 * @param mType
	 * @param throwable
	 */
	public TransactionException(String code, String detailMessage, ExceptionType mType, Throwable throwable) {
		super(detailMessage, throwable);
		this.code = code;
		this.mType = mType;
	}

	/**
	 * 获取异常码
	 * 
	 * @return
	 */
	public String getCode() {
		return code;
	}

	/**
	 * 设置异常码
	 * 
	 * @param code
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @return 异常类型
	 */
	public ExceptionType getType() {
		return mType;
	}

	/**
	 * @param mType 异常类型
	 */
	public void setType(ExceptionType mType) {
		this.mType = mType;
	}
}
