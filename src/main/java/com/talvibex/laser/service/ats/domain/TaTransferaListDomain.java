/*
 * Describes one line of a transfer, as held in TaTransferaDomain's taTransferaListDomainList. Each
 * line has its money, category, a type string, a remark and a code/name/number triple. It also has
 * account, fund type and user fields that carry the same names as the header's. It has plain
 * accessors only, and no value is taken from the header automatically.
 */
package com.talvibex.laser.service.ats.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;

/**
 * Bean of the auction service; the properties its callers get and set.
 */
public class TaTransferaListDomain extends BaseDomain {
	private String faccountId;
	private String fundType;
	private String transferaListCategory;
	private String transferaListFtype;
	/**
	 * transferaListMoney is a BigDecimal that is null until set. When lines are summed with
	 * BigDecimal.add, 3.00 and 7.00 give 10.00, which compareTo finds equal to a header amount of
	 * 10 although equals does not.
	 */
	private BigDecimal transferaListMoney;
	private String transferaListRemark;
	/**
	 * transferaListUcode, transferaListUname and transferaListUno are three independent strings;
	 * setting one leaves the others unchanged.
	 */
	private String transferaListUcode;
	private String transferaListUname;
	private String transferaListUno;
	/**
	 * These user and userinfo fields mirror the header's fields of the same names. Each line can
	 * carry its own values, and nothing here makes them match.
	 */
	private String userCode;
	private String userName;
	private String userinfoCode;
	private String userinfoName;

	public String getFaccountId() {
		return faccountId;
	}

	public void setFaccountId(String faccountId) {
		this.faccountId = faccountId;
	}

	public String getFundType() {
		return fundType;
	}

	public void setFundType(String fundType) {
		this.fundType = fundType;
	}

	public String getTransferaListCategory() {
		return transferaListCategory;
	}

	public void setTransferaListCategory(String transferaListCategory) {
		this.transferaListCategory = transferaListCategory;
	}

	public String getTransferaListFtype() {
		return transferaListFtype;
	}

	public void setTransferaListFtype(String transferaListFtype) {
		this.transferaListFtype = transferaListFtype;
	}

	public BigDecimal getTransferaListMoney() {
		return transferaListMoney;
	}

	public void setTransferaListMoney(BigDecimal transferaListMoney) {
		this.transferaListMoney = transferaListMoney;
	}

	public String getTransferaListRemark() {
		return transferaListRemark;
	}

	public void setTransferaListRemark(String transferaListRemark) {
		this.transferaListRemark = transferaListRemark;
	}

	public String getTransferaListUcode() {
		return transferaListUcode;
	}

	public void setTransferaListUcode(String transferaListUcode) {
		this.transferaListUcode = transferaListUcode;
	}

	public String getTransferaListUname() {
		return transferaListUname;
	}

	public void setTransferaListUname(String transferaListUname) {
		this.transferaListUname = transferaListUname;
	}

	public String getTransferaListUno() {
		return transferaListUno;
	}

	public void setTransferaListUno(String transferaListUno) {
		this.transferaListUno = transferaListUno;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoName() {
		return userinfoName;
	}

	public void setUserinfoName(String userinfoName) {
		this.userinfoName = userinfoName;
	}
}
