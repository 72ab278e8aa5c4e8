/*
 * Holds one pg_cclassgoods row as a mutable bean: an Integer id, six String code and user fields,
 * two audit dates, a memo and a data state. Accessors store and return values unchanged.
 */
package com.talvibex.laser.service.pg.model;

import java.util.Date;

/**
 * Row of pg_cclassgoods, unique per tenantCode + cclassgoodsCode.
 */
public class PgCclassgoods {

	/**
	 * Integer, so the id stays null until something sets it; compare with equals rather than ==.
	 */
	private Integer cclassgoodsId;
	private String cclassgoodsCode;
	/**
	 * classtreeCode, conditionCode and skuCode are kept only as Strings; this class checks no
	 * reference to other rows, so any value, including one matching nothing, is accepted and
	 * consistency depends on whoever fills the bean.
	 */
	private String classtreeCode;
	private String conditionCode;
	private String skuCode;
	private String tenantCode;
	private String userCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Null until set; unboxing it into an int without a check throws NullPointerException.
	 */
	private Integer dataState;

	public Integer getCclassgoodsId() {
		return cclassgoodsId;
	}

	public void setCclassgoodsId(Integer cclassgoodsId) {
		this.cclassgoodsId = cclassgoodsId;
	}

	public String getCclassgoodsCode() {
		return cclassgoodsCode;
	}

	public void setCclassgoodsCode(String cclassgoodsCode) {
		this.cclassgoodsCode = cclassgoodsCode;
	}

	public String getClasstreeCode() {
		return classtreeCode;
	}

	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}

	public String getConditionCode() {
		return conditionCode;
	}

	public void setConditionCode(String conditionCode) {
		this.conditionCode = conditionCode;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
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
}
