/*
 * Carries one transfer request's values as strings, each read and written through a plain getter
 * and setter with no checks or conversion; the fields are package-private, so classes in this
 * package can also set them directly.
 */
package com.symetor.hce.PBOCHCE.bean;

public class TransferBean {
	//收款方二维码
	String collectionPan;
	//付款方H5返回标识符
	String dPan;
	//付款方付款的金额
	String amt;
	//付款方的分/行id
	String branchID;
	String script;
	String tax;
	//主扫时候填写二维码号，被扫时候填写付款人的id,
	String fivefive;
	//上送备注
	String REDEF_SVC;
	public String getScript() {
		return script;
	}

	public void setScript(String script) {
		this.script = script;
	}

	public String getTax() {
		return tax;
	}

	public void setTax(String tax) {
		this.tax = tax;
	}

	public String getdPan() {
		return dPan;
	}

	public void setdPan(String dPan) {
		this.dPan = dPan;
	}

	public String getCollectionPan() {
		return collectionPan;
	}

	public void setCollectionPan(String collectionPan) {
		this.collectionPan = collectionPan;
	}
	/**
	 * Declared among the accessors, but it is a field like the others and stays null until set.
	 */
	String validateDate;
	public String getValidateDate() {
		return validateDate;
	}

	public void setValidateDate(String validateDate) {
		this.validateDate = validateDate;
	}

	public String getAmt() {
		return amt;
	}

	public void setAmt(String amt) {
		this.amt = amt;
	}

	public String getFivefive() {
		return fivefive;
	}

	public void setFivefive(String fivefive) {
		this.fivefive = fivefive;
	}

	public String getBranchID() {
		return branchID;
	}

	public void setBranchID(String branchID) {
		this.branchID = branchID;
	}

	public String getREDEF_SVC() {
		return REDEF_SVC;
	}

	public void setREDEF_SVC(String rEDEF_SVC) {
		// The parameter is spelled rEDEF_SVC, so the bare REDEF_SVC here is the field.
		REDEF_SVC = rEDEF_SVC;
	}
}
