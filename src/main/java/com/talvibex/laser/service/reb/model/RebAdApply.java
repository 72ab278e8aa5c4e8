/*
 * Holds one record as plain private fields, each read and written through its own getter and
 * setter, with no checks, defaults or derived values. Every field starts null, including the
 * Integer, Long and BigDecimal ones, so a reader must test for null before unboxing or doing
 * arithmetic.
 */
package com.talvibex.laser.service.reb.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class RebAdApply {
	private String adApplyCode;
	/**
	 * The id is a Long here, while the channel-send beans in this package use Integer ids, so
	 * moving a value between them needs an explicit conversion.
	 */
	private Long adApplyId;
	private String adOp1;
	private String adOp3;
	private String adOp6;
	private String channelCode;
	private Integer dataState;
	private String dealerCode;
	/**
	 * The Date getters and setters pass the same mutable object in and out, so changing a returned
	 * Date in place changes what this bean holds.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;
	/**
	 * The two amounts are separate fields; nothing here keeps them in step or computes one from
	 * the other.
	 */
	private BigDecimal toVerifyAmount;
	private BigDecimal verifiedAmount;

	public String getAdApplyCode() {
		return adApplyCode;
	}

	public void setAdApplyCode(String adApplyCode) {
		this.adApplyCode = adApplyCode;
	}

	public Long getAdApplyId() {
		return adApplyId;
	}

	public void setAdApplyId(Long adApplyId) {
		this.adApplyId = adApplyId;
	}

	public String getAdOp1() {
		return adOp1;
	}

	public void setAdOp1(String adOp1) {
		this.adOp1 = adOp1;
	}

	public String getAdOp3() {
		return adOp3;
	}

	public void setAdOp3(String adOp3) {
		this.adOp3 = adOp3;
	}

	public String getAdOp6() {
		return adOp6;
	}

	public void setAdOp6(String adOp6) {
		this.adOp6 = adOp6;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getDealerCode() {
		return dealerCode;
	}

	public void setDealerCode(String dealerCode) {
		this.dealerCode = dealerCode;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Returns null until set; a BigDecimal cannot be altered in place, so a caller holding this
	 * reference cannot change the bean through it.
	 */
	public BigDecimal getToVerifyAmount() {
		return toVerifyAmount;
	}

	public void setToVerifyAmount(BigDecimal toVerifyAmount) {
		this.toVerifyAmount = toVerifyAmount;
	}

	public BigDecimal getVerifiedAmount() {
		return verifiedAmount;
	}

	public void setVerifiedAmount(BigDecimal verifiedAmount) {
		this.verifiedAmount = verifiedAmount;
	}
}
