/*
 * Describes one file tied to goods by goodsCode, and optionally to a SKU by skuCode, with its URL,
 * name, sort order, type and timestamps, as a serializable bean. Getters return fields as stored
 * and setters overwrite them with no checks. The URL is not validated, and defaultState,
 * goodsFileSort and dataState may hold any Integer or null.
 */
package com.talvibex.laser.service.resources.domain;

import java.util.Date;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class RsGoodsFileDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1L so that serialized copies remain readable after compatible changes such as
	 * adding a field.
	 */
	private static final long serialVersionUID = 1L;

	private String goodsFileUrl;

	private String goodsFileName;

	private Integer goodsFileId;

	private String goodsCode;

	private String tenantCode;

	private String memberCode;

	private String memberName;

	/**
	 * Boxed and null until set. Comparing it with == to another Integer tests identity, so two
	 * equal values above 127 can compare unequal under the default Integer cache; use equals
	 * instead.
	 */
	private Integer defaultState;

	private String goodsFileCode;

	private String skuCode;

	public String getGoodsFileUrl() {
		return goodsFileUrl;
	}

	public void setGoodsFileUrl(String goodsFileUrl) {
		this.goodsFileUrl = goodsFileUrl;
	}

	public String getGoodsFileName() {
		return goodsFileName;
	}

	public void setGoodsFileName(String goodsFileName) {
		this.goodsFileName = goodsFileName;
	}

	public Integer getGoodsFileId() {
		return goodsFileId;
	}

	public void setGoodsFileId(Integer goodsFileId) {
		this.goodsFileId = goodsFileId;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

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

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public Integer getDefaultState() {
		return defaultState;
	}

	public void setDefaultState(Integer defaultState) {
		this.defaultState = defaultState;
	}

	public String getGoodsFileCode() {
		return goodsFileCode;
	}

	public void setGoodsFileCode(String goodsFileCode) {
		this.goodsFileCode = goodsFileCode;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	/**
	 * Null until set, so sorting files by this value needs a null-safe comparator such as
	 * Comparator.nullsLast; otherwise a file with no sort order throws NullPointerException.
	 */
	private Integer goodsFileSort;
	private String goodsFileType;
	private String goodsFilesortName;
	private Integer dataState;
	/**
	 * Both Dates are stored and returned by reference, so a caller that later changes the Date it
	 * passed in also changes this bean's timestamp.
	 */
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getGoodsFileSort() {
		return goodsFileSort;
	}

	public void setGoodsFileSort(Integer goodsFileSort) {
		this.goodsFileSort = goodsFileSort;
	}

	public String getGoodsFileType() {
		return goodsFileType;
	}

	public void setGoodsFileType(String goodsFileType) {
		this.goodsFileType = goodsFileType;
	}

	public String getGoodsFilesortName() {
		return goodsFilesortName;
	}

	public void setGoodsFilesortName(String goodsFilesortName) {
		this.goodsFilesortName = goodsFilesortName;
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

}
