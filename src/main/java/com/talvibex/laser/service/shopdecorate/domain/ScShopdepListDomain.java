/*
 * Holds one record of a shop deposit list as a serializable bean. It carries the record id and
 * code, the shop's code and name, a business state, a BigDecimal amount, and tenant and member
 * identity. Each field is private and is reached only through plain getters and setters that
 * neither check nor default values, so any field may be null.
 */
package com.talvibex.laser.service.shopdecorate.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class ScShopdepListDomain extends BaseDomain implements Serializable{
	
	
    /**
     * Fixed so that serialized instances stay readable after compatible edits to this class.
     */
    private static final long serialVersionUID = -137955293447743019L;
	
	/** 主键*/
	@ColumnName("主键")
	private Integer shopdepListId;
	
	/** 代码*/
	@ColumnName("代码")
	private String shopdepListCode;
	
		
	/** 代码*/
	@ColumnName("代码")
	private String shopdeCode;
	
	/** 业务状态*/
	@ColumnName("业务状态")
	private Integer dataOpbillstate;
	
	/** 名称*/
	@ColumnName("名称")
	private String shopdeName;
	
		
	/** 保证金*/
	@ColumnName("保证金")
	private BigDecimal shopdepAmt;
	
		
	/** 租户ID*/
	@ColumnName("租户ID")
	private String tenantCode;
	
		
	/** 用户代码*/
	@ColumnName("用户代码")
	private String memberCode;
	
	/** 用户名称*/
	@ColumnName("用户名称")
	private String memberName;
	
	public Integer getShopdepListId() {
		return shopdepListId;
	}

	public void setShopdepListId(Integer shopdepListId) {
		this.shopdepListId = shopdepListId;
	}
	
	public String getShopdepListCode() {
		return shopdepListCode;
	}

	public void setShopdepListCode(String shopdepListCode) {
		this.shopdepListCode = shopdepListCode;
	}
	
	public String getShopdeCode() {
		return shopdeCode;
	}

	public void setShopdeCode(String shopdeCode) {
		this.shopdeCode = shopdeCode;
	}
	
	public Integer getDataOpbillstate() {
		return dataOpbillstate;
	}

	public void setDataOpbillstate(Integer dataOpbillstate) {
		this.dataOpbillstate = dataOpbillstate;
	}
	
	public String getShopdeName() {
		return shopdeName;
	}

	public void setShopdeName(String shopdeName) {
		this.shopdeName = shopdeName;
	}
	
	public BigDecimal getShopdepAmt() {
		return shopdepAmt;
	}

	/**
	 * Stores the reference as given, with no check on scale or sign.
	 */
	public void setShopdepAmt(BigDecimal shopdepAmt) {
		this.shopdepAmt = shopdepAmt;
	}
	
	public String getTenantCode() {
		return tenantCode;
	}

	/**
	 * The service interfaces look records up by tenantCode together with a code, so both should be
	 * set.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	
	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}
	
	public String getMemberName() {
		return memberName;
	}

	/**
	 * Like every setter here, it accepts null.
	 */
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
	
	
}
