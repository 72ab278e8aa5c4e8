/*
 * Carries seven participant values as plain properties on top of whatever BaseDomain declares, and
 * adds no behaviour beyond field access. Each setter stores its argument unchanged, null included,
 * and each getter returns that same reference.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class PtePtradeParticipantDomain extends BaseDomain {
	private String dicActorCode;
	private String faccountId;
	private String fchannelClassifyCode;
	private String fchannelCode;
	private String fundType;
	/**
	 * orderAmount is a BigDecimal, so arithmetic on it builds new objects and never alters the
	 * stored value in place. It stays null until set, so a caller that adds to it must check for
	 * null first, because BigDecimal.add(null) throws NullPointerException.
	 */
	private BigDecimal orderAmount;
	private String tenantCode;

	public String getDicActorCode() {
		return dicActorCode;
	}

	public void setDicActorCode(String dicActorCode) {
		this.dicActorCode = dicActorCode;
	}

	public String getFaccountId() {
		return faccountId;
	}

	public void setFaccountId(String faccountId) {
		this.faccountId = faccountId;
	}

	public String getFchannelClassifyCode() {
		return fchannelClassifyCode;
	}

	public void setFchannelClassifyCode(String fchannelClassifyCode) {
		this.fchannelClassifyCode = fchannelClassifyCode;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

	public String getFundType() {
		return fundType;
	}

	public void setFundType(String fundType) {
		this.fundType = fundType;
	}

	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
