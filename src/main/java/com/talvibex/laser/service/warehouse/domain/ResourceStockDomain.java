/*
 * Holds a quantity, a state flag, a memo, two timestamps and a tenant code as a mutable bean whose
 * setters store values unchecked and whose getters return the stored references.
 */
package com.talvibex.laser.service.warehouse.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** The ResourceStock fields as a service call passes them. */
public class ResourceStockDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until set, so arithmetic such as goodsNum.add(x) on an unset value throws
	 * NullPointerException. Scale counts in equals, so 5.0 and 5.00 differ there but not under
	 * compareTo.
	 */
	private BigDecimal goodsNum;
	private Integer dataState;
	private String memo;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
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
}
