/*
 * Input holder for a BaBalanceaFile: eight private fields with pass-through getters and setters
 * and no checks. Its shape follows BaBalanceaDomain's single amount, count, seqno, time, pay type,
 * channel and tenant, without balanceaBamount, balanceaBnum or the three clear-state fields.
 */
package com.talvibex.laser.service.balanceaccount.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A BaBalanceaFile as the service takes it in (save and update).
 */
public class BaBalanceaFileDomain extends BaseDomain implements Serializable {
	/**
	 * Pinned to 1 so that the serial form is identified by this value rather than by one the JVM
	 * computes from the class shape.
	 */
	private static final long serialVersionUID = 1L;

	private BigDecimal balanceaFileAmount;
	private Integer balanceaFileId;
	private Integer balanceaFileNum;
	private String balanceaFileSeqno;
	/**
	 * Stored as a String, while BaBalanceaFilelistDomain.balanceaFileTime is a Date, so moving a
	 * value between the two needs explicit parsing or formatting.
	 */
	private String balanceaFileTime;
	private String dicPayType;
	private String fchannelCode;
	private String tenantCode;

	public BigDecimal getBalanceaFileAmount() {
		return balanceaFileAmount;
	}

	public void setBalanceaFileAmount(BigDecimal balanceaFileAmount) {
		this.balanceaFileAmount = balanceaFileAmount;
	}

	public Integer getBalanceaFileId() {
		return balanceaFileId;
	}

	public void setBalanceaFileId(Integer balanceaFileId) {
		this.balanceaFileId = balanceaFileId;
	}

	public Integer getBalanceaFileNum() {
		return balanceaFileNum;
	}

	public void setBalanceaFileNum(Integer balanceaFileNum) {
		this.balanceaFileNum = balanceaFileNum;
	}

	public String getBalanceaFileSeqno() {
		return balanceaFileSeqno;
	}

	public void setBalanceaFileSeqno(String balanceaFileSeqno) {
		this.balanceaFileSeqno = balanceaFileSeqno;
	}

	public String getBalanceaFileTime() {
		return balanceaFileTime;
	}

	public void setBalanceaFileTime(String balanceaFileTime) {
		this.balanceaFileTime = balanceaFileTime;
	}

	public String getDicPayType() {
		return dicPayType;
	}

	public void setDicPayType(String dicPayType) {
		this.dicPayType = dicPayType;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
