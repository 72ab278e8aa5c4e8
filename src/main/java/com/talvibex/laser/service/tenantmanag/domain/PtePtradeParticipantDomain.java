/*
 * Describes one participant in a payment trade, with actor, account and channel codes, a fee, an
 * order amount and a split flag. PtradeBean collects these in its partList. Fields are stored and
 * returned as set, with no checks.
 */
package com.talvibex.laser.service.tenantmanag.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

public class PtePtradeParticipantDomain extends BaseDomain {

	private static final long serialVersionUID = 554322969396779925L;

	private String dicActorCode;
	private String faccountId;
	private String faccountIdType;
	private String fchannelClassifyCode;
	private String fchannelCode;
	/**
	 * fchannelFee and orderAmount are independent BigDecimals; the fee is neither added to nor
	 * subtracted from the amount here.
	 */
	private BigDecimal fchannelFee;
	private String opuserCode;
	private BigDecimal orderAmount;
	private String ptePtradeType;
	/**
	 * Integer flag that is null until set, so compare it with equals or check for null rather than
	 * unboxing.
	 */
	private Integer pteSplitFlag;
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

	public String getFaccountIdType() {
		return faccountIdType;
	}

	public void setFaccountIdType(String faccountIdType) {
		this.faccountIdType = faccountIdType;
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

	public BigDecimal getFchannelFee() {
		return fchannelFee;
	}

	public void setFchannelFee(BigDecimal fchannelFee) {
		this.fchannelFee = fchannelFee;
	}

	public String getOpuserCode() {
		return opuserCode;
	}

	public void setOpuserCode(String opuserCode) {
		this.opuserCode = opuserCode;
	}

	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}

	public String getPtePtradeType() {
		return ptePtradeType;
	}

	public void setPtePtradeType(String ptePtradeType) {
		this.ptePtradeType = ptePtradeType;
	}

	public Integer getPteSplitFlag() {
		return pteSplitFlag;
	}

	public void setPteSplitFlag(Integer pteSplitFlag) {
		this.pteSplitFlag = pteSplitFlag;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
