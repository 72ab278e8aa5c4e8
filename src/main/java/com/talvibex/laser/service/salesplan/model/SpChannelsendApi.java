/*
 * Plain row object holding an API code, a tenant code, an API apicode string, a boxed state and
 * id, two Date stamps and a type string, each behind a getter and setter with no checks. It has no
 * superclass and no constructor, so all fields start null.
 */
package com.talvibex.laser.service.salesplan.model;

import java.util.Date;

/**
 * Row of the sales plan service; the properties its callers get and set.
 */
public class SpChannelsendApi {
	private String channelsendApiCode;
	private String tenantCode;
	/**
	 * A separate string from channelsendApiCode above; setting one leaves the other untouched.
	 */
	private String channelsendApiApicode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * Boxed Integer id, null until set, so callers that unbox it must set it first.
	 */
	private Integer channelsendApiId;
	private String channelsendApiType;

	public String getChannelsendApiCode() {
		return channelsendApiCode;
	}

	public void setChannelsendApiCode(String channelsendApiCode) {
		this.channelsendApiCode = channelsendApiCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getChannelsendApiApicode() {
		return channelsendApiApicode;
	}

	public void setChannelsendApiApicode(String channelsendApiApicode) {
		this.channelsendApiApicode = channelsendApiApicode;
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

	public Integer getChannelsendApiId() {
		return channelsendApiId;
	}

	public void setChannelsendApiId(Integer channelsendApiId) {
		this.channelsendApiId = channelsendApiId;
	}

	public String getChannelsendApiType() {
		return channelsendApiType;
	}

	public void setChannelsendApiType(String channelsendApiType) {
		this.channelsendApiType = channelsendApiType;
	}
}
