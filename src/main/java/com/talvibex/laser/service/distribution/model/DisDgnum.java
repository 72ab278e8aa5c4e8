/*
 * Holds twelve properties: channelCode, dgnumCode, tenantCode and priceFlag; Integer id, dataState
 * and dgnumWeight values; four Dates; and an untyped list in disDgnumListDomainList. The accessors
 * store and return values as given. As a result, dgnumStydate is not checked against dgnumEydate,
 * and the list is shared with whoever passed it in.
 */
package com.talvibex.laser.service.distribution.model;

import java.util.Date;
import java.util.List;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisDgnum {
	private String channelCode;
	private Integer dataState;
	private String dgnumCode;
	private Date dgnumEydate;
	private Integer dgnumId;
	private Date dgnumStydate;
	/**
	 * This is an Integer with no default of 0 applied, so a null weight throws a
	 * NullPointerException when a caller unboxes it to sort or sum weights as int values.
	 */
	private Integer dgnumWeight;
	/**
	 * This is a List<Object> with no element type. The bean keeps the reference passed in, so
	 * later changes to that list show through getDisDgnumListDomainList.
	 */
	private List<Object> disDgnumListDomainList;
	private Date gmtCreate;
	private Date gmtModified;
	private String priceFlag;
	private String tenantCode;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getDgnumCode() {
		return dgnumCode;
	}

	public void setDgnumCode(String dgnumCode) {
		this.dgnumCode = dgnumCode;
	}

	public Date getDgnumEydate() {
		return dgnumEydate;
	}

	public void setDgnumEydate(Date dgnumEydate) {
		this.dgnumEydate = dgnumEydate;
	}

	public Integer getDgnumId() {
		return dgnumId;
	}

	public void setDgnumId(Integer dgnumId) {
		this.dgnumId = dgnumId;
	}

	public Date getDgnumStydate() {
		return dgnumStydate;
	}

	public void setDgnumStydate(Date dgnumStydate) {
		this.dgnumStydate = dgnumStydate;
	}

	public Integer getDgnumWeight() {
		return dgnumWeight;
	}

	public void setDgnumWeight(Integer dgnumWeight) {
		this.dgnumWeight = dgnumWeight;
	}

	public List<Object> getDisDgnumListDomainList() {
		return disDgnumListDomainList;
	}

	public void setDisDgnumListDomainList(List<Object> disDgnumListDomainList) {
		this.disDgnumListDomainList = disDgnumListDomainList;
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

	public String getPriceFlag() {
		return priceFlag;
	}

	/**
	 * priceFlag is plain text, and no set of accepted values is enforced here.
	 */
	public void setPriceFlag(String priceFlag) {
		this.priceFlag = priceFlag;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
