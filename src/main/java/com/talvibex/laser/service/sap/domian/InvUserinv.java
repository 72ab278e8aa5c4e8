/*
 * Plain mutable record of nine String properties, each with a getter and setter and no logic.
 * Every value starts null and is stored exactly as set, with no trimming or format check.
 */
package com.talvibex.laser.service.sap.domian;

/**
 * 开票信息 (seller and buyer) of an invoice sent to SAP
 */
public class InvUserinv {

	private String userinvAdd;
	private String userinvBank;
	private String userinvBankno;
	/**
	 * Held as a plain String, and nothing here checks that it parses as a URL.
	 */
	private String userinvImgurl2;
	private String userinvMember;
	private String userinvNo;
	private String userinvPhone;
	/**
	 * The email and the two phone values are unvalidated strings, so null and an empty string are
	 * both stored as given.
	 */
	private String userinvUeamil;
	private String userinvUphone;

	public String getUserinvAdd() {
		return userinvAdd;
	}

	public void setUserinvAdd(String userinvAdd) {
		this.userinvAdd = userinvAdd;
	}

	public String getUserinvBank() {
		return userinvBank;
	}

	public void setUserinvBank(String userinvBank) {
		this.userinvBank = userinvBank;
	}

	public String getUserinvBankno() {
		return userinvBankno;
	}

	public void setUserinvBankno(String userinvBankno) {
		this.userinvBankno = userinvBankno;
	}

	public String getUserinvImgurl2() {
		return userinvImgurl2;
	}

	public void setUserinvImgurl2(String userinvImgurl2) {
		this.userinvImgurl2 = userinvImgurl2;
	}

	public String getUserinvMember() {
		return userinvMember;
	}

	public void setUserinvMember(String userinvMember) {
		this.userinvMember = userinvMember;
	}

	public String getUserinvNo() {
		return userinvNo;
	}

	public void setUserinvNo(String userinvNo) {
		this.userinvNo = userinvNo;
	}

	public String getUserinvPhone() {
		return userinvPhone;
	}

	public void setUserinvPhone(String userinvPhone) {
		this.userinvPhone = userinvPhone;
	}

	public String getUserinvUeamil() {
		return userinvUeamil;
	}

	public void setUserinvUeamil(String userinvUeamil) {
		this.userinvUeamil = userinvUeamil;
	}

	public String getUserinvUphone() {
		return userinvUphone;
	}

	public void setUserinvUphone(String userinvUphone) {
		this.userinvUphone = userinvUphone;
	}
}
