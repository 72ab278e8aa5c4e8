/*
 * Carries one contract: its codes, its channel, member and user, its total as a BigDecimal, and
 * two child lists, goodsList of OcContractGoodsDomain lines and ocContractSettlList of
 * OcContractSettlDomain entries. Both lists are stored and returned by reference without copies,
 * so a caller that adds to a list it got from a getter changes this contract's list too. Every
 * field starts null, and no setter checks or links values, so a match between parent and children,
 * such as a shared tenantCode or memberBcode, depends on whoever fills them.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;
import java.util.List;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class OcContractDomain extends BaseDomain {
	private String appmanageIcode;
	private String channelCode;
	private String channelName;
	private String contractBbillcode;
	/**
	 * contractBillcode has the same name and type as the field in OcRefundPmGoods and
	 * OcRefundReDomain, so it can pass to them by plain assignment.
	 */
	private String contractBillcode;
	/**
	 * Compare amounts with compareTo: new BigDecimal("10.0").equals(new BigDecimal("10.00")) is
	 * false, while compareTo returns 0.
	 */
	private BigDecimal contractMoney;
	private String contractType;
	/**
	 * An unset goodsList or ocContractSettlList is null, not empty, so a loop over either must
	 * check for null first.
	 */
	private List<OcContractGoodsDomain> goodsList;
	private String memberBcode;
	private String memberBname;
	private List<OcContractSettlDomain> ocContractSettlList;
	private String tenantCode;
	private String userCode;
	private String userName;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getContractBbillcode() {
		return contractBbillcode;
	}

	public void setContractBbillcode(String contractBbillcode) {
		this.contractBbillcode = contractBbillcode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public BigDecimal getContractMoney() {
		return contractMoney;
	}

	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}

	public String getContractType() {
		return contractType;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
	}

	public List<OcContractGoodsDomain> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<OcContractGoodsDomain> goodsList) {
		this.goodsList = goodsList;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public List<OcContractSettlDomain> getOcContractSettlList() {
		return ocContractSettlList;
	}

	public void setOcContractSettlList(List<OcContractSettlDomain> ocContractSettlList) {
		this.ocContractSettlList = ocContractSettlList;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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
}
