/*
 * Mutable serializable bean of one channel-send API configuration record with nine fields: a
 * tenant code, a boxed id and state, two Dates, and four further strings, one of them
 * channelsendApiCode, which also appears on StChannelsendApiDomain. No method validates or derives
 * anything, so each getter returns what was set, or null.
 */
package com.talvibex.laser.service.saleforecast.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * Bean of the sales forecast service; the properties its callers get and set.
 */
public class StChannelsendApiconfDomain extends BaseDomain implements Serializable {
	/**
	 * Same fixed 1L as the other beans here. It applies per class, so it does not tie this bean's
	 * serialized form to theirs.
	 */
	private static final long serialVersionUID = 1L;
	private String tenantCode;
	/**
	 * Boxed, so null until set; unboxing a null id into an int throws NullPointerException.
	 */
	private Integer channelsendApiconfId;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String channelsendApiCode;
	/**
	 * The term, type and op strings are kept as given, with no trimming or case change, so
	 * comparisons against them are exact.
	 */
	private String channelsendApiconfTerm;
	private String channelsendApiconfType;
	private String channelsendApiconfOp;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getChannelsendApiconfId() {
		return channelsendApiconfId;
	}

	public void setChannelsendApiconfId(Integer channelsendApiconfId) {
		this.channelsendApiconfId = channelsendApiconfId;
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

	public String getChannelsendApiCode() {
		return channelsendApiCode;
	}

	public void setChannelsendApiCode(String channelsendApiCode) {
		this.channelsendApiCode = channelsendApiCode;
	}

	public String getChannelsendApiconfTerm() {
		return channelsendApiconfTerm;
	}

	public void setChannelsendApiconfTerm(String channelsendApiconfTerm) {
		this.channelsendApiconfTerm = channelsendApiconfTerm;
	}

	public String getChannelsendApiconfType() {
		return channelsendApiconfType;
	}

	public void setChannelsendApiconfType(String channelsendApiconfType) {
		this.channelsendApiconfType = channelsendApiconfType;
	}

	public String getChannelsendApiconfOp() {
		return channelsendApiconfOp;
	}

	public void setChannelsendApiconfOp(String channelsendApiconfOp) {
		this.channelsendApiconfOp = channelsendApiconfOp;
	}
}
