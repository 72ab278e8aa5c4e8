/*
 * Holds one policy message's content as a serializable bean. Money amounts and dates are plain
 * Strings that are never parsed or checked here. People are PolicyHolder objects: one for the
 * holder and a list for the insureds, so a single type serves both roles.
 */
package com.talvibex.laser.insurance.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 保单消息的内容：产品、订单号、保费、投保人、被保人及其扩展信息，和发放积分的会员与租户
 */
public class Body implements Serializable {

	/**
	 * Fixed at 1, so serialized messages stay readable after fields change; any field absent from
	 * the stream comes back null.
	 */
	private static final long serialVersionUID = 1L;

	private String productName;
	private String productCode;
	private String planCode;
	private String channelNo;
	private String orderNo;
	private String proposalNo;
	private String policyNo;
	/**
	 * Kept as text, so "12.50" and "12.5" are different Strings. A caller doing arithmetic must
	 * parse it first, for example with new BigDecimal(premium).
	 */
	private String premium;
	private String sumInsured;
	/**
	 * The three dates are Strings in whatever format the sender used; nothing here compares
	 * effectiveDate with expireDate.
	 */
	private String issueDate;
	private String effectiveDate;
	private String expireDate;
	private String userinfoCode;
	private String tenantCode;
	private PolicyHolder policyHolder;
	/**
	 * Uses the same type as the holder; the holder is never added to this list automatically.
	 */
	private List<PolicyHolder> insureds;
	private PolicyExtraInfo policyExtraInfo;

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getChannelNo() {
		return channelNo;
	}

	public void setChannelNo(String channelNo) {
		this.channelNo = channelNo;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getProposalNo() {
		return proposalNo;
	}

	public void setProposalNo(String proposalNo) {
		this.proposalNo = proposalNo;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getPremium() {
		return premium;
	}

	public void setPremium(String premium) {
		this.premium = premium;
	}

	public String getSumInsured() {
		return sumInsured;
	}

	public void setSumInsured(String sumInsured) {
		this.sumInsured = sumInsured;
	}

	public String getIssueDate() {
		return issueDate;
	}

	public void setIssueDate(String issueDate) {
		this.issueDate = issueDate;
	}

	public String getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public String getExpireDate() {
		return expireDate;
	}

	public void setExpireDate(String expireDate) {
		this.expireDate = expireDate;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public PolicyHolder getPolicyHolder() {
		return policyHolder;
	}

	public void setPolicyHolder(PolicyHolder policyHolder) {
		this.policyHolder = policyHolder;
	}

	public List<PolicyHolder> getInsureds() {
		return insureds;
	}

	/**
	 * Keeps the very list passed in, not a copy, so the caller's later changes to that list show
	 * through getInsureds. A null argument stays null and does not become an empty list.
	 */
	public void setInsureds(List<PolicyHolder> insureds) {
		this.insureds = insureds;
	}

	public PolicyExtraInfo getPolicyExtraInfo() {
		return policyExtraInfo;
	}

	public void setPolicyExtraInfo(PolicyExtraInfo policyExtraInfo) {
		this.policyExtraInfo = policyExtraInfo;
	}
}
