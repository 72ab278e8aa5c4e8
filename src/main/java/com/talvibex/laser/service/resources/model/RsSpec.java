/*
 * Carries one spec record as a mutable bean, with a getter and setter for each private field and
 * no behaviour of its own; fields stay null until set. specGroupCode has the same name and type as
 * the field in RsSpecGroup, but nothing here loads or checks a matching group.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_spec; properties are its columns.
 */
public class RsSpec {
	/**
	 * Boxed Integer, so the id can be null before one is assigned.
	 */
	private Integer specId;
	private String specName;
	private Integer dataState;
	/**
	 * The Date setters keep the caller's object rather than a copy, so later changes to that Date
	 * show through the getters.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String specCode;
	private String tenantCode;
	private String specGroupCode;
	private String channelCode;
	private String memberCode;
	private String memberName;

	public Integer getSpecId() {
		return specId;
	}

	public void setSpecId(Integer specId) {
		this.specId = specId;
	}

	public String getSpecName() {
		return specName;
	}

	public void setSpecName(String specName) {
		this.specName = specName;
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

	public String getSpecCode() {
		return specCode;
	}

	public void setSpecCode(String specCode) {
		this.specCode = specCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getSpecGroupCode() {
		return specGroupCode;
	}

	public void setSpecGroupCode(String specGroupCode) {
		this.specGroupCode = specGroupCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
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

	/**
	 * Declared after the accessors above but behaves like the other fields: with no initializer,
	 * both start as null.
	 */
	private String specDefault;
	private String goodsClass;

	/**
	 * specDefault is a String rather than a boolean, so the getter returns whatever text was set,
	 * with no interpretation.
	 */
	public String getSpecDefault() {
		return specDefault;
	}

	public void setSpecDefault(String specDefault) {
		this.specDefault = specDefault;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}
}
