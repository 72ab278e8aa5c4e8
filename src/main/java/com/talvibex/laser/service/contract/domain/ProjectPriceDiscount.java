/*
 * Holds one discount record as six private fields with paired get and set methods and no other
 * logic, so each getter returns exactly what its setter last stored. Nothing is validated or
 * defaulted, and a new instance has every field null until a setter runs.
 */
package com.talvibex.laser.service.contract.domain;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The price discount of a project type (project reports).
 */
public class ProjectPriceDiscount {
	private Long id;
	private String projectTypeCode;
	/**
	 * Kept as a BigDecimal, so compare rates with compareTo: 0.9 and 0.90 give 0 from compareTo
	 * but are not equal under equals.
	 */
	private BigDecimal discountRate;
	private String memo;
	private Date createTime;
	private Date updateTime;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getProjectTypeCode() {
		return projectTypeCode;
	}

	public void setProjectTypeCode(String projectTypeCode) {
		this.projectTypeCode = projectTypeCode;
	}

	public BigDecimal getDiscountRate() {
		return discountRate;
	}

	public void setDiscountRate(BigDecimal discountRate) {
		this.discountRate = discountRate;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
}
