/*
 * Holds one record attaching spec data to a giftCode (a spec group code, spec code and name, and
 * several spec value strings) as a mutable bean of sixteen private fields, each reached through
 * its own getter and setter. All values are plain strings or boxed types that start null; nothing
 * here parses or validates them.
 */
package com.talvibex.laser.service.gt.model;

import java.util.Date;

/**
 * Row of table gt_gift_spec: the properties the gt service reads and writes.
 */
public class GtGiftSpec {

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String giftSpecCode;
	private Integer giftSpecId;
	private String tenantCode;
	private String memo;
	/**
	 * giftCode is unchecked, and this class imposes no uniqueness on it.
	 */
	private String giftCode;
	private String specGroupCode;
	private String specCode;
	private String specName;
	/**
	 * specValueValue is stored as text whatever specValueType holds; the class does no conversion,
	 * so a numeric or date value must be parsed by the caller.
	 */
	private String specValueValue;
	private String specValueType;
	/**
	 * specValueFlag is a String rather than a boolean, so any text or null is accepted.
	 */
	private String specValueFlag;
	private String specValueBillno;
	private String appmanageIcode;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the stored Date instance, so mutating the result changes this bean.
	 */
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

	public String getGiftSpecCode() {
		return giftSpecCode;
	}

	public void setGiftSpecCode(String giftSpecCode) {
		this.giftSpecCode = giftSpecCode;
	}

	/**
	 * Null until set, because the field is a boxed Integer.
	 */
	public Integer getGiftSpecId() {
		return giftSpecId;
	}

	public void setGiftSpecId(Integer giftSpecId) {
		this.giftSpecId = giftSpecId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getGiftCode() {
		return giftCode;
	}

	public void setGiftCode(String giftCode) {
		this.giftCode = giftCode;
	}

	public String getSpecGroupCode() {
		return specGroupCode;
	}

	public void setSpecGroupCode(String specGroupCode) {
		this.specGroupCode = specGroupCode;
	}

	public String getSpecCode() {
		return specCode;
	}

	public void setSpecCode(String specCode) {
		this.specCode = specCode;
	}

	public String getSpecName() {
		return specName;
	}

	public void setSpecName(String specName) {
		this.specName = specName;
	}

	public String getSpecValueValue() {
		return specValueValue;
	}

	public void setSpecValueValue(String specValueValue) {
		this.specValueValue = specValueValue;
	}

	public String getSpecValueType() {
		return specValueType;
	}

	public void setSpecValueType(String specValueType) {
		this.specValueType = specValueType;
	}

	public String getSpecValueFlag() {
		return specValueFlag;
	}

	public void setSpecValueFlag(String specValueFlag) {
		this.specValueFlag = specValueFlag;
	}

	public String getSpecValueBillno() {
		return specValueBillno;
	}

	public void setSpecValueBillno(String specValueBillno) {
		this.specValueBillno = specValueBillno;
	}

	/**
	 * Returns the string exactly as set, with no trimming.
	 */
	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
}
