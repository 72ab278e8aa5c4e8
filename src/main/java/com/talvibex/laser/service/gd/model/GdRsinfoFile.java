/*
 * Holds one gd_rsinfo_file row as a mutable bean whose fields start null and change only through
 * their setters. It carries an rsinfoCode, a goodsCode and a file link, and GdRsinfo keeps a list
 * of these objects, though nothing in either class ties a file's rsinfoCode to the owning row.
 */
package com.talvibex.laser.service.gd.model;

import java.util.Date;

/**
 * Row of table gd_rsinfo_file: the properties the gd service reads and writes.
 */
public class GdRsinfoFile {

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String rsinfoFileCode;
	private String tenantCode;
	/**
	 * Set independently of any GdRsinfo; placing this object into a GdRsinfo's file list does not
	 * copy that row's rsinfoCode here.
	 */
	private String rsinfoCode;
	private String goodsCode;
	private String memberCode;
	private String memberName;
	/**
	 * The link text is stored as given; no format, length or null check is applied.
	 */
	private String rsinfoFileUrl;
	/**
	 * Boxed Integer, so it reads null until assigned; nothing in this class generates it.
	 */
	private Integer rsinfoFileId;
	private String memo;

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

	public String getRsinfoFileCode() {
		return rsinfoFileCode;
	}

	public void setRsinfoFileCode(String rsinfoFileCode) {
		this.rsinfoFileCode = rsinfoFileCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getRsinfoCode() {
		return rsinfoCode;
	}

	public void setRsinfoCode(String rsinfoCode) {
		this.rsinfoCode = rsinfoCode;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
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

	public String getRsinfoFileUrl() {
		return rsinfoFileUrl;
	}

	public void setRsinfoFileUrl(String rsinfoFileUrl) {
		this.rsinfoFileUrl = rsinfoFileUrl;
	}

	public Integer getRsinfoFileId() {
		return rsinfoFileId;
	}

	public void setRsinfoFileId(Integer rsinfoFileId) {
		this.rsinfoFileId = rsinfoFileId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
