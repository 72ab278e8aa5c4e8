/*
 * Extends the user info domain bean with creation and modification times, a memo, a state, two
 * audit strings and four BigDecimal account totals, all held as plain fields behind getters and
 * setters. Only the first four fields carry ColumnName captions; the rest have none.
 */
package com.talvibex.laser.service.saleforecast.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class UmUserinfoReDomainBean extends UmUserinfoDomainBean implements Serializable{
	/**
	 * A fixed serialVersionUID keeps serialized instances readable as long as the field layout
	 * stays compatible.
	 */
	private static final long serialVersionUID = -8563294376606646461L;
	
	@ColumnName("创建时间")
	private Date gmtCreate;
	
	@ColumnName("修改时间")
	private Date gmtModified;
	
	@ColumnName("备注")
	private String memo;
	
	@ColumnName("状态")
	private Integer dataState;
	
//	用户资源总额
	private BigDecimal vdSum;
	
//	用户积分总额
	private BigDecimal vdjifenSum;
	
	
	/**
	 * Audit values are free-form strings, and nothing here checks or restricts their content.
	 */
	private String checkModifyAudit;
	
	private String checkRegisterAudit;
	
	/**
	 * The totals are BigDecimal, so amounts keep their exact decimal scale.
	 */
	private BigDecimal vdBasicSum;//基本账户总额
	
	private BigDecimal vdFrozenSum;//冻结账户总额;
	
	/**
	 * The accessors copy nothing and apply no defaults, so unset totals, dates and state come back
	 * as null.
	 */
	public String getCheckRegisterAudit() {
		return checkRegisterAudit;
	}
	public void setCheckRegisterAudit(String checkRegisterAudit) {
		this.checkRegisterAudit = checkRegisterAudit;
	}
	public String getCheckModifyAudit() {
		return checkModifyAudit;
	}
	public void setCheckModifyAudit(String checkModifyAudit) {
		this.checkModifyAudit = checkModifyAudit;
	}
	public BigDecimal getVdSum() {
		return vdSum;
	}
	public void setVdSum(BigDecimal vdSum) {
		this.vdSum = vdSum;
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
	public BigDecimal getVdBasicSum() {
		return vdBasicSum;
	}
	public void setVdBasicSum(BigDecimal vdBasicSum) {
		this.vdBasicSum = vdBasicSum;
	}
	public BigDecimal getVdFrozenSum() {
		return vdFrozenSum;
	}
	public void setVdFrozenSum(BigDecimal vdFrozenSum) {
		this.vdFrozenSum = vdFrozenSum;
	}
	public BigDecimal getVdjifenSum() {
		return vdjifenSum;
	}
	public void setVdjifenSum(BigDecimal vdjifenSum) {
		this.vdjifenSum = vdjifenSum;
	}
	
}
