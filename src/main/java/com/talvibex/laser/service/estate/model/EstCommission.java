/*
 * Holds one commission row as a plain Serializable bean whose getters and setters pass values
 * through unchanged; nothing here reads or fills EstCommissionDomain.
 */
package com.talvibex.laser.service.estate.model;

import com.talvibex.laser.service.estate.domain.EstCommissionDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * EstCommission: row of the estate service's table (properties of EstCommissionDomain plus the row's own dates, memo and state).
 */
public class EstCommission implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A boxed id that stays null until set; unboxing a null throws NullPointerException.
	 */
	private Integer commissionId;
	private String commissionCode;
	/**
	 * BigDecimal keeps the amount exact; compare amounts with compareTo, since equals also checks
	 * scale and treats 5.0 and 5.00 as different.
	 */
	private BigDecimal commissionAmount;
	private String userCode;
	private String tenantCode;
	/**
	 * The Date setters store the caller's object itself, so later changes to it show through this
	 * row.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * dataState is an Integer, so null means no state is set; compare it with equals, not ==.
	 */
	private Integer dataState;

	public Integer getCommissionId() {
		return commissionId;
	}

	public void setCommissionId(Integer commissionId) {
		this.commissionId = commissionId;
	}

	public String getCommissionCode() {
		return commissionCode;
	}

	public void setCommissionCode(String commissionCode) {
		this.commissionCode = commissionCode;
	}

	public BigDecimal getCommissionAmount() {
		return commissionAmount;
	}

	public void setCommissionAmount(BigDecimal commissionAmount) {
		this.commissionAmount = commissionAmount;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
