/*
 * Carries a header of string codes and one BigDecimal money value, plus a list of
 * TaTransferaListDomain entries, as independent bean properties. The header money and each entry's
 * transferaListMoney are stored separately. For example, a header of 100 with entries of 60 and 30
 * is accepted as is, because no sum or check happens in this class.
 */
package com.talvibex.laser.service.gt.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Bean passed through the router; its properties are those its callers get and set.
 */
public class TaTransferaDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String transferaCategory;
	private String tenantCode;
	private String transferaOpcode;
	private String transferaType;
	private String transferaMode;
	/**
	 * faccountId is a String, not a number, so leading zeros and non-digit characters are kept as
	 * given.
	 */
	private String faccountId;
	/**
	 * Exact decimal amount; equals also compares scale, so use compareTo to test 100 against
	 * 100.00.
	 */
	private BigDecimal transferaMoney;
	/**
	 * userinfoCode and userinfoName also appear on each list entry; they are separate fields, and
	 * setting them here does not fill the entries.
	 */
	private String userinfoCode;
	private String userinfoName;
	private String fchannelPmodeCode;
	private String fundType;
	/**
	 * Starts null; the setter stores the given List itself, so later additions through either
	 * reference show up here.
	 */
	private List<TaTransferaListDomain> taTransferaListDomainList;

	public String getTransferaCategory() {
		return transferaCategory;
	}

	public void setTransferaCategory(String transferaCategory) {
		this.transferaCategory = transferaCategory;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public String getTransferaMode() {
		return transferaMode;
	}

	public void setTransferaMode(String transferaMode) {
		this.transferaMode = transferaMode;
	}

	public String getFaccountId() {
		return faccountId;
	}

	public void setFaccountId(String faccountId) {
		this.faccountId = faccountId;
	}

	public BigDecimal getTransferaMoney() {
		return transferaMoney;
	}

	public void setTransferaMoney(BigDecimal transferaMoney) {
		this.transferaMoney = transferaMoney;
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
}
