/*
 * Carries one marketing order on top of BaseDomain. It records the order's id and orderNo and the
 * appmanageKey, userCode, modelNo, apilistName and marketingType. It also holds fund-in and
 * fund-out account and identity types, a testRouterFlag, a rebateAmount, buyer and seller ids, a
 * freezeTime and the tenant.
 */
package com.talvibex.laser.service.marketing.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * MkMarketingOrderDomainBean
 */
public class MkMarketingOrderDomainBean extends BaseDomain implements Serializable {

	/**
	 * The explicit id keeps serialized orders readable across recompiles; changing it breaks
	 * reading earlier serialized orders.
	 */
	private static final long serialVersionUID = 934142569485055107L;

	private Integer orderId;
	private String orderNo;
	/**
	 * The name matches the link beans, not appmanageAppkey in the mode bean whose modelNo it
	 * shares, so a by-name copy from a mode fills modelNo but not this key.
	 */
	private String appmanageKey;
	private String userCode;
	private String modelNo;
	private String apilistName;
	private String marketingType;
	/**
	 * These are four parallel strings: fund-in and fund-out each have an account type and an
	 * identity type, set separately and unchecked here.
	 */
	private String fundinAccounttype;
	private String fundinIdentitytype;
	private String fundoutAccounttype;
	private String fundoutIdentitytype;
	private String testRouterFlag;
	/**
	 * rebateAmount is a String like the mode's, so copying it keeps the text unchanged, and any
	 * arithmetic needs parsing first.
	 */
	private String rebateAmount;
	private String buyerId;
	private String sellerId;
	/**
	 * freezeTime is returned as the stored Date itself, so changing the returned object changes
	 * this order; it stays null until set.
	 */
	private Date freezeTime;
	private String tenantCode;

	public Integer getOrderId() {
		return orderId;
	}

	public void setOrderId(Integer orderId) {
		this.orderId = orderId;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getAppmanageKey() {
		return appmanageKey;
	}

	public void setAppmanageKey(String appmanageKey) {
		this.appmanageKey = appmanageKey;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getModelNo() {
		return modelNo;
	}

	public void setModelNo(String modelNo) {
		this.modelNo = modelNo;
	}

	public String getApilistName() {
		return apilistName;
	}

	public void setApilistName(String apilistName) {
		this.apilistName = apilistName;
	}

	public String getMarketingType() {
		return marketingType;
	}

	public void setMarketingType(String marketingType) {
		this.marketingType = marketingType;
	}

	public String getFundinAccounttype() {
		return fundinAccounttype;
	}

	public void setFundinAccounttype(String fundinAccounttype) {
		this.fundinAccounttype = fundinAccounttype;
	}

	public String getFundinIdentitytype() {
		return fundinIdentitytype;
	}

	public void setFundinIdentitytype(String fundinIdentitytype) {
		this.fundinIdentitytype = fundinIdentitytype;
	}

	public String getFundoutAccounttype() {
		return fundoutAccounttype;
	}

	public void setFundoutAccounttype(String fundoutAccounttype) {
		this.fundoutAccounttype = fundoutAccounttype;
	}

	public String getFundoutIdentitytype() {
		return fundoutIdentitytype;
	}

	public void setFundoutIdentitytype(String fundoutIdentitytype) {
		this.fundoutIdentitytype = fundoutIdentitytype;
	}

	public String getTestRouterFlag() {
		return testRouterFlag;
	}

	public void setTestRouterFlag(String testRouterFlag) {
		this.testRouterFlag = testRouterFlag;
	}

	public String getRebateAmount() {
		return rebateAmount;
	}

	public void setRebateAmount(String rebateAmount) {
		this.rebateAmount = rebateAmount;
	}

	public String getBuyerId() {
		return buyerId;
	}

	public void setBuyerId(String buyerId) {
		this.buyerId = buyerId;
	}

	public String getSellerId() {
		return sellerId;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	public Date getFreezeTime() {
		return freezeTime;
	}

	public void setFreezeTime(Date freezeTime) {
		this.freezeTime = freezeTime;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
