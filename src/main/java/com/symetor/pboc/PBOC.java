package com.symetor.pboc;

import android.content.Context;

import com.symetor.bean.CardInfo;

/**
 * One PBOC card engine (the mobile SE in {@link PBOCMSP}, the SD-card SE in {@link PBOC_SD_impl}):
 * the terminal steps of a PBOC transaction, the card's basic data and raw APDU scripts.
 */
public interface PBOC {

	/**
	 * Called before any transaction step. It binds the engine to its caller.
	 */
	public boolean initiateCustomerTerminal(PbocImpl pboc) throws Exception;

	public boolean customerTerminalInitProcedure() throws Exception;

	public int onLineTransactionLanchProcedure(String amount, String transactionType) throws Exception;

	public int onLineTransactionTerminateProcedure(int onLineStatus, String onLineResponseData) throws Exception;

	public boolean shutdown();

	public void registerListener(PBOC_Listener listener);

	/**
	 * Sends one APDU given as hex and returns the response hex including the status word. The
	 * steps check it with endsWith("9000").
	 */
	public String RunScript(String script) throws Exception;

	public String writeCardForEwalletRecharge(String script);

	public String readCardForEwalletBalance();

	public CardInfo getCardInfo();

	public int getAccountType();

	public String getAccountNo();

	public String getEletCach();

	public String getValidDate();

	public String getPersonID();

	public String getAccountSeqNo();

	public String getCurFlag();

	public String getTwoTrack();

	public String getTwoTwo();

	public Context getContext();
}
