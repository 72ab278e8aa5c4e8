/*
 * Describes a transfer header, including accounts, fund type, mode, type and category, amount,
 * operator and user fields, partner code, remark, a date and channel codes. It also holds a list
 * of TaTransferaListDomain lines, which repeat several of the header's fields such as faccountId,
 * fundType and the user and userinfo codes and names. Nothing here copies header values into the
 * lines or checks that transferaMoney matches the lines' transferaListMoney. Every value is
 * whatever the caller set, and null until then.
 */
package com.talvibex.laser.service.ats.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;
import java.util.List;

/**
 * Bean of the auction service; the properties its callers get and set.
 */
public class TaTransferaDomain extends BaseDomain {
	private String faccountId;
	private String fchannelPmodeCode;
	private String fundType;
	/**
	 * The list is stored by reference, not copied, and null or empty lists are both accepted.
	 */
	private List<TaTransferaListDomain> taTransferaListDomainList;
	private String tenantCode;
	private String transferaCategory;
	private String transferaMode;
	/**
	 * The amount is kept exactly as given, with no rounding or scale applied. For example, 10.5
	 * and 10.50 are stored as given: BigDecimal.equals treats them as different, while compareTo
	 * treats them as equal.
	 */
	private BigDecimal transferaMoney;
	private String transferaName;
	private String transferaOpcode;
	private String transferaType;
	private String transferaUcode;
	private String transferaUname;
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

	public String getFchannelPmodeCode() {
		return fchannelPmodeCode;
	}

	public void setFchannelPmodeCode(String fchannelPmodeCode) {
		this.fchannelPmodeCode = fchannelPmodeCode;
	}

	public String getFundType() {
		return fundType;
	}

	public void setFundType(String fundType) {
		this.fundType = fundType;
	}

	public List<TaTransferaListDomain> getTaTransferaListDomainList() {
		return taTransferaListDomainList;
	}

	public void setTaTransferaListDomainList(List<TaTransferaListDomain> taTransferaListDomainList) {
		this.taTransferaListDomainList = taTransferaListDomainList;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getTransferaCategory() {
		return transferaCategory;
	}

	public void setTransferaCategory(String transferaCategory) {
		this.transferaCategory = transferaCategory;
	}

	public String getTransferaMode() {
		return transferaMode;
	}

	public void setTransferaMode(String transferaMode) {
		this.transferaMode = transferaMode;
	}

	public BigDecimal getTransferaMoney() {
		return transferaMoney;
	}

	public void setTransferaMoney(BigDecimal transferaMoney) {
		this.transferaMoney = transferaMoney;
	}

	public String getTransferaName() {
		return transferaName;
	}

	public void setTransferaName(String transferaName) {
		this.transferaName = transferaName;
	}

	public String getTransferaOpcode() {
		return transferaOpcode;
	}

	public void setTransferaOpcode(String transferaOpcode) {
		this.transferaOpcode = transferaOpcode;
	}

	public String getTransferaType() {
		return transferaType;
	}

	public void setTransferaType(String transferaType) {
		this.transferaType = transferaType;
	}

	public String getTransferaUcode() {
		return transferaUcode;
	}

	public void setTransferaUcode(String transferaUcode) {
		this.transferaUcode = transferaUcode;
	}

	public String getTransferaUname() {
		return transferaUname;
	}

	public void setTransferaUname(String transferaUname) {
		this.transferaUname = transferaUname;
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

	/**
	 * partnerCode, transferaRemark, transferaSdate and fchannelCode are declared next to their
	 * accessors rather than with the fields above. Where a field is declared does not change how
	 * it behaves.
	 */
	private String partnerCode;

	public String getPartnerCode() {
		return partnerCode;
	}

	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode;
	}

	private String transferaRemark;

	public String getTransferaRemark() {
		return transferaRemark;
	}

	public void setTransferaRemark(String transferaRemark) {
		this.transferaRemark = transferaRemark;
	}

	/**
	 * transferaSdate is a mutable java.util.Date held by reference. Changing the Date a caller
	 * passed in, or the one a getter returned, also changes the value seen here.
	 */
	private java.util.Date transferaSdate;

	public java.util.Date getTransferaSdate() {
		return transferaSdate;
	}

	public void setTransferaSdate(java.util.Date transferaSdate) {
		this.transferaSdate = transferaSdate;
	}

	/**
	 * fchannelCode sits beside fchannelPmodeCode. Each is set on its own, and no check ties the
	 * two together.
	 */
	private String fchannelCode;

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}
}
