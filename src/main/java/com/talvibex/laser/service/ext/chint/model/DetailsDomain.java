/*
 * Carries one statement detail line as nine text fields behind plain getters and setters; nothing
 * is parsed, checked or derived here, so amounts and the bill date keep exactly the text they were
 * given, and any numeric or date handling happens in the caller.
 */
package com.talvibex.laser.service.ext.chint.model;

/**
 * One line of a dealer's statement details as the chint system answers it (ExPriceServiceImpl's
 * sendQueryReconciliationRecordDetails); every field is text, as the answer sends it.
 */
public class DetailsDomain {

	/**
	 * Fields start with capitals, so bean tools that follow java.beans naming see getDSID as
	 * property DSID but getClientID as clientID.
	 */
	private String DSID;
	private String ClientID;
	private String ClientName;
	private String BillDate;
	private String BillNo;
	/**
	 * The four money fields are strings, so a blank or non-numeric value is stored as it is.
	 */
	private String IniMoney;
	private String AddedMoney;
	private String PayedMoney;
	private String DebtMoney;

	public String getDSID() {
		return DSID;
	}

	public void setDSID(String DSID) {
		this.DSID = DSID;
	}

	public String getClientID() {
		return ClientID;
	}

	public void setClientID(String clientID) {
		ClientID = clientID;
	}

	public String getClientName() {
		return ClientName;
	}

	public void setClientName(String clientName) {
		ClientName = clientName;
	}

	public String getBillDate() {
		return BillDate;
	}

	public void setBillDate(String billDate) {
		BillDate = billDate;
	}

	public String getBillNo() {
		return BillNo;
	}

	public void setBillNo(String billNo) {
		BillNo = billNo;
	}

	public String getIniMoney() {
		return IniMoney;
	}

	public void setIniMoney(String iniMoney) {
		IniMoney = iniMoney;
	}

	public String getAddedMoney() {
		return AddedMoney;
	}

	public void setAddedMoney(String addedMoney) {
		AddedMoney = addedMoney;
	}

	public String getPayedMoney() {
		return PayedMoney;
	}

	public void setPayedMoney(String payedMoney) {
		PayedMoney = payedMoney;
	}

	public String getDebtMoney() {
		return DebtMoney;
	}

	public void setDebtMoney(String debtMoney) {
		DebtMoney = debtMoney;
	}
}
