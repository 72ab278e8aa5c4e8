/*
 * Carries a goods-class configuration record as a mutable bean whose getters and setters copy
 * nothing and check nothing. goodsClassCode is only a stored string here. Whether it matches the
 * goodsClassCode of any RsGoodsClass record depends entirely on the callers, because no lookup
 * happens in this class.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_goods_classconf; properties are its columns.
 */
public class RsGoodsClassconf {
	private Integer goodsClassconfId;
	/**
	 * Type and value are both free Strings, and nothing here limits which types exist or checks
	 * that a value fits its type. Any conversion of the value, such as Integer.parseInt, happens
	 * in callers and fails there on bad text.
	 */
	private String goodsClassconfType;
	private String goodsClassconfValue;
	private Integer dataState;
	/**
	 * The Dates are shared by reference in both directions. A caller that keeps the Date it passed
	 * to setGmtCreate can still change this record's time afterwards.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String goodsClassconfCode;
	private String tenantCode;
	private String goodsClassCode;
	private String memberCode;
	private String memberName;
	private String goodsClassconfName;

	public Integer getGoodsClassconfId() {
		return goodsClassconfId;
	}

	public void setGoodsClassconfId(Integer goodsClassconfId) {
		this.goodsClassconfId = goodsClassconfId;
	}

	public String getGoodsClassconfType() {
		return goodsClassconfType;
	}

	public void setGoodsClassconfType(String goodsClassconfType) {
		this.goodsClassconfType = goodsClassconfType;
	}

	public String getGoodsClassconfValue() {
		return goodsClassconfValue;
	}

	public void setGoodsClassconfValue(String goodsClassconfValue) {
		this.goodsClassconfValue = goodsClassconfValue;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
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

	public String getGoodsClassconfCode() {
		return goodsClassconfCode;
	}

	public void setGoodsClassconfCode(String goodsClassconfCode) {
		this.goodsClassconfCode = goodsClassconfCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getGoodsClassCode() {
		return goodsClassCode;
	}

	public void setGoodsClassCode(String goodsClassCode) {
		this.goodsClassCode = goodsClassCode;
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

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getGoodsClassconfName() {
		return goodsClassconfName;
	}

	public void setGoodsClassconfName(String goodsClassconfName) {
		this.goodsClassconfName = goodsClassconfName;
	}
}
