/*
 * A mutable data holder for one node: each private field has a plain getter and setter, and the
 * children field lets a node hold a list of other nodes of the same type. The class only stores
 * what callers give it; it never builds that list from pntreeParentcode or checks that the two
 * agree.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * One row of the table rs_pntree; properties are its columns.
 */
public class RsPntree {
	private Integer pntreeId;
	private String pntreeCode;
	private String pntreeName;
	/**
	 * Stored as a plain String; nothing here looks up a node by this code or adds this node to
	 * another node's children.
	 */
	private String pntreeParentcode;
	private String pntreeType;
	/**
	 * pntreeStep and pntreeShow are Integers, so they may be null; the class defines no range for
	 * them.
	 */
	private Integer pntreeStep;
	private String pntreeRemark;
	private String appmanageIcode;
	private String pntreeEocode;
	private String tenantCode;
	private String pntreeUrl;
	private Integer pntreeShow;
	private String channelCode;
	private String channelName;
	/**
	 * Each is one String; the class does not parse it or split it into parts.
	 */
	private String brandCodeStr;
	private String specGroupCodeStr;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * Null on a new instance, not an empty list, so code walking the nodes must check for null
	 * before iterating.
	 */
	private List<RsPntree> children;

	public Integer getPntreeId() {
		return pntreeId;
	}

	public void setPntreeId(Integer pntreeId) {
		this.pntreeId = pntreeId;
	}

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}

	public String getPntreeName() {
		return pntreeName;
	}

	public void setPntreeName(String pntreeName) {
		this.pntreeName = pntreeName;
	}

	public String getPntreeParentcode() {
		return pntreeParentcode;
	}

	public void setPntreeParentcode(String pntreeParentcode) {
		this.pntreeParentcode = pntreeParentcode;
	}

	public String getPntreeType() {
		return pntreeType;
	}

	public void setPntreeType(String pntreeType) {
		this.pntreeType = pntreeType;
	}

	public Integer getPntreeStep() {
		return pntreeStep;
	}

	public void setPntreeStep(Integer pntreeStep) {
		this.pntreeStep = pntreeStep;
	}

	public String getPntreeRemark() {
		return pntreeRemark;
	}

	public void setPntreeRemark(String pntreeRemark) {
		this.pntreeRemark = pntreeRemark;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getPntreeEocode() {
		return pntreeEocode;
	}

	public void setPntreeEocode(String pntreeEocode) {
		this.pntreeEocode = pntreeEocode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getPntreeUrl() {
		return pntreeUrl;
	}

	public void setPntreeUrl(String pntreeUrl) {
		this.pntreeUrl = pntreeUrl;
	}

	public Integer getPntreeShow() {
		return pntreeShow;
	}

	public void setPntreeShow(Integer pntreeShow) {
		this.pntreeShow = pntreeShow;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getBrandCodeStr() {
		return brandCodeStr;
	}

	public void setBrandCodeStr(String brandCodeStr) {
		this.brandCodeStr = brandCodeStr;
	}

	public String getSpecGroupCodeStr() {
		return specGroupCodeStr;
	}

	public void setSpecGroupCodeStr(String specGroupCodeStr) {
		this.specGroupCodeStr = specGroupCodeStr;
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

	/**
	 * Returns the stored list itself, so adding to or removing from the result changes this node's
	 * children.
	 */
	public List<RsPntree> getChildren() {
		return children;
	}

	/**
	 * Keeps the given list object as is; later changes a caller makes to that list show up through
	 * getChildren(), and null is accepted.
	 */
	public void setChildren(List<RsPntree> children) {
		this.children = children;
	}
}
