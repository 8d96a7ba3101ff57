package com.symetor.bean;

import java.io.Serializable;

/**
 * Basic data of one PBOC card as the engines ({@code PBOCMSP}, {@code PBOC_SD_impl},
 * {@code PBOCBSP}) read it from the card.
 */
public class CardInfo implements Serializable {

	/**
	 * Keep fixed, or older serialized CardInfo objects fail to read. String fields start as "",
	 * not null; cardType is an Integer and stays null until set, and iCardType starts at 0.
	 */
	private static final long serialVersionUID = 1L;

	/** card type, from the application id (see PBOCBSP.getCardTypeFromAPID) */
	public Integer cardType;
	/** account (PAN) */
	public String accNo = "";
	/** account type (debit / credit) */
	public int iCardType;
	/** valid date */
	public String cardvilddate = "";
	/** holder identity data */
	public String personID = "";
	/** track 2 equivalent data */
	public String twotrack = "";
	/** field 55 data */
	public String fivefive = "";
	/** account sequence number */
	public String accSeqNo = "";
	/** currency */
	public String curFlag = "";
	/** electronic cash balance */
	public String ewalletbalance = "";
	/** electronic cash single limit */
	public String rechargeLimit = "";
	public String cvn2 = "";
	public String branchId = "";
	/** application id */
	public String APID = "";
	public String twotwo = "";
	public String DF31 = "";
	/** the carrier the card was read from (e.g. a wristband) */
	public String type = "";
}
