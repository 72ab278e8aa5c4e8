/*
 * Carries seven properties on top of BaseDomain: an id, a code, a tenant code, a term, a type, an
 * op and a channelsendApiCode. Each is null until set and stored as given, and
 * UpmChannelsendApiconfReDomain extends the class with more fields.
 */
package com.talvibex.laser.service.userpointsmanager.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * 渠道信息推送Api条件的请求 bean（api 参数）。
 */
public class UpmChannelsendApiconfDomain extends BaseDomain implements Serializable {

	/**
	 * Kept fixed so the serialized form stays readable across compatible field changes; changing
	 * it makes older serialized instances fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * An Integer, so it can be null; auto-unboxing a null into an int throws NullPointerException.
	 */
	private Integer channelsendApiconfId;
	private String channelsendApiconfCode;
	private String tenantCode;
	private String channelsendApiconfTerm;
	private String channelsendApiconfType;
	private String channelsendApiconfOp;
	private String channelsendApiCode;

	public Integer getChannelsendApiconfId() {
		return channelsendApiconfId;
	}

	public void setChannelsendApiconfId(Integer channelsendApiconfId) {
		this.channelsendApiconfId = channelsendApiconfId;
	}

	public String getChannelsendApiconfCode() {
		return channelsendApiconfCode;
	}

	public void setChannelsendApiconfCode(String channelsendApiconfCode) {
		this.channelsendApiconfCode = channelsendApiconfCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public String getChannelsendApiCode() {
		return channelsendApiCode;
	}

	public void setChannelsendApiCode(String channelsendApiCode) {
		this.channelsendApiCode = channelsendApiCode;
	}

}
