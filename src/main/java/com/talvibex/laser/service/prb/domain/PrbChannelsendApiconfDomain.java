/*
 * Holds one channel send API configuration record as eleven mutable properties, each set and read
 * through a plain accessor pair with no checks. Every field starts null. Its channelsendApiCode
 * property has the same name and type as the one in PrbChannelsendApiDomain.
 * PrbChannelsendApiconfReDomain extends this class without adding fields.
 */
package com.talvibex.laser.service.prb.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * PrbChannelsendApiconfDomain: the properties its callers get and set.
 */
public class PrbChannelsendApiconfDomain extends BaseDomain implements Serializable {

	/**
	 * Java serialization compares this value when reading, so a stream written with a different
	 * value fails to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private Integer channelsendApiconfId;
	private String channelsendApiCode;
	private String channelsendApiconfCode;
	/**
	 * The op, term and type values are free-form strings here, and this class enforces no allowed
	 * set, format or length.
	 */
	private String channelsendApiconfOp;
	private String channelsendApiconfTerm;
	private String channelsendApiconfType;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String tenantCode;

	public Integer getChannelsendApiconfId() {
		return channelsendApiconfId;
	}

	/**
	 * The id is a boxed Integer, so the setter accepts null and the getter returns null until a
	 * value is stored.
	 */
	public void setChannelsendApiconfId(Integer channelsendApiconfId) {
		this.channelsendApiconfId = channelsendApiconfId;
	}

	public String getChannelsendApiCode() {
		return channelsendApiCode;
	}

	public void setChannelsendApiCode(String channelsendApiCode) {
		this.channelsendApiCode = channelsendApiCode;
	}

	public String getChannelsendApiconfCode() {
		return channelsendApiconfCode;
	}

	public void setChannelsendApiconfCode(String channelsendApiconfCode) {
		this.channelsendApiconfCode = channelsendApiconfCode;
	}

	public String getChannelsendApiconfOp() {
		return channelsendApiconfOp;
	}

	public void setChannelsendApiconfOp(String channelsendApiconfOp) {
		this.channelsendApiconfOp = channelsendApiconfOp;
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
		// Stores the caller's Date reference as is, so changing that Date later also changes what
		// getGmtModified returns.
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
