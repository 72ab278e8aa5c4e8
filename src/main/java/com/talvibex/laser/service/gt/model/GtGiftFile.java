/*
 * Holds one record that pairs a giftCode with a file URL string and identifying codes, as a
 * mutable bean of ten private fields with a getter and setter each. Nothing is validated, and all
 * fields start null.
 */
package com.talvibex.laser.service.gt.model;

import java.util.Date;

/**
 * Row of table gt_gift_file: the properties the gt service reads and writes.
 */
public class GtGiftFile {

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String giftFileCode;
	private String tenantCode;
	private Integer giftFileId;
	/**
	 * giftCode is a plain string that shares its name with a field on GtGift; nothing in this
	 * class checks that a matching gift exists, so any link must be kept by callers.
	 */
	private String giftCode;
	private String appmanageIcode;
	/**
	 * The URL is stored as an unparsed String, so malformed or empty values pass through
	 * unchanged.
	 */
	private String giftFileFileUrl;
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

	public String getGiftFileCode() {
		return giftFileCode;
	}

	public void setGiftFileCode(String giftFileCode) {
		this.giftFileCode = giftFileCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getGiftFileId() {
		return giftFileId;
	}

	public void setGiftFileId(Integer giftFileId) {
		this.giftFileId = giftFileId;
	}

	public String getGiftCode() {
		return giftCode;
	}

	public void setGiftCode(String giftCode) {
		this.giftCode = giftCode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getGiftFileFileUrl() {
		return giftFileFileUrl;
	}

	public void setGiftFileFileUrl(String giftFileFileUrl) {
		this.giftFileFileUrl = giftFileFileUrl;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
