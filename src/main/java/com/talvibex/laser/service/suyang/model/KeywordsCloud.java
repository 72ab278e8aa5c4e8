/*
 * Carries one keyword row with its search count as a serializable bean of private fields with
 * pass-through getters and setters. No value is validated, trimmed or derived. Two rows may hold
 * the same keyword text, since nothing here enforces uniqueness. Fields read as null until set.
 */
package com.talvibex.laser.service.suyang.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 流量-关键词-字符云: one row of table keywords_cloud.
 */
public class KeywordsCloud implements Serializable {

	/**
	 * Java serialization compares this fixed value on read. It is not recomputed from the field
	 * list.
	 */
	private static final long serialVersionUID = 1L;

	private Integer id;
	private String keywordsCloudCode;
	private String tenantcode;
	private String dimCode;
	private String dimValue;
	private String storeCode;
	private String platform;
	/**
	 * Start and end are plain Strings with no format or ordering enforced.
	 */
	private String startDate;
	private String endDate;
	/**
	 * The keyword text is stored exactly as given, with no trimming or case folding, so "Shoe" and
	 * "shoe " stay different values.
	 */
	private String keywords;
	/**
	 * The count is a String. Sizing or sorting keywords by it requires parsing first, because
	 * comparing as text would put "100" before "20".
	 */
	private String searchCount;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getKeywordsCloudCode() {
		return keywordsCloudCode;
	}

	public void setKeywordsCloudCode(String keywordsCloudCode) {
		this.keywordsCloudCode = keywordsCloudCode;
	}

	public String getTenantcode() {
		return tenantcode;
	}

	public void setTenantcode(String tenantcode) {
		this.tenantcode = tenantcode;
	}

	public String getDimCode() {
		return dimCode;
	}

	public void setDimCode(String dimCode) {
		this.dimCode = dimCode;
	}

	public String getDimValue() {
		return dimValue;
	}

	public void setDimValue(String dimValue) {
		this.dimValue = dimValue;
	}

	public String getStoreCode() {
		return storeCode;
	}

	public void setStoreCode(String storeCode) {
		this.storeCode = storeCode;
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getKeywords() {
		return keywords;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public String getSearchCount() {
		return searchCount;
	}

	public void setSearchCount(String searchCount) {
		this.searchCount = searchCount;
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

	/**
	 * Returns the stored Date object itself, so mutating the result changes this row's
	 * modification time.
	 */
	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}
}
