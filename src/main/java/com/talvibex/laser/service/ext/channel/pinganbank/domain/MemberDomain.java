package com.talvibex.laser.service.ext.channel.pinganbank.domain;

/**
 * A member of the bank's member maintenance message, its "&"-separated fields in the order:
 * function flag, supervising account, member account, member name, third-party id, id type, id code,
 * related (bound) account, account flag, transfer type, account name, bank code, bank name, old related
 * account, reserve (the phone); the member check message (formatCheckInfo) starts with the
 * supervising and member accounts.
 */
public class MemberDomain {

	private String funcFlag;
	private String supAcctId;
	private String custAcctId;
	private String custName;
	private String thirdCustId;
	private String relatedAcctId;
	private String acctName;
	private String reserve;

	public String getFuncFlag() {
		return funcFlag;
	}

	public void setFuncFlag(String funcFlag) {
		this.funcFlag = funcFlag;
	}

	public String getSupAcctId() {
		return supAcctId;
	}

	public void setSupAcctId(String supAcctId) {
		this.supAcctId = supAcctId;
	}

	public String getCustAcctId() {
		return custAcctId;
	}

	public void setCustAcctId(String custAcctId) {
		this.custAcctId = custAcctId;
	}

	public String getCustName() {
		return custName;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public String getThirdCustId() {
		return thirdCustId;
	}

	public void setThirdCustId(String thirdCustId) {
		this.thirdCustId = thirdCustId;
	}

	public String getRelatedAcctId() {
		return relatedAcctId;
	}

	public void setRelatedAcctId(String relatedAcctId) {
		this.relatedAcctId = relatedAcctId;
	}

	public String getAcctName() {
		return acctName;
	}

	public void setAcctName(String acctName) {
		this.acctName = acctName;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}

	public static MemberDomain format(String str) {
		String[] s = (null == str ? "" : str).split("&", -1);
		MemberDomain member = new MemberDomain();
		member.setFuncFlag(at(s, 0));
		member.setSupAcctId(at(s, 1));
		member.setCustAcctId(at(s, 2));
		member.setCustName(at(s, 3));
		member.setThirdCustId(at(s, 4));
		member.setRelatedAcctId(at(s, 7));
		member.setAcctName(at(s, 10));
		member.setReserve(at(s, 14));
		return member;
	}

	public static MemberDomain formatCheckInfo(String str) {
		String[] s = (null == str ? "" : str).split("&", -1);
		MemberDomain member = new MemberDomain();
		member.setSupAcctId(at(s, 0));
		member.setCustAcctId(at(s, 1));
		return member;
	}

	private static String at(String[] s, int i) {
		return i < s.length ? s[i] : null;
	}
}
