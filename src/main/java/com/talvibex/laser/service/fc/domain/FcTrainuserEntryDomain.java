/*
 * Carries one FcTrainuserEntry into the service as a serializable BaseDomain subclass. It holds
 * the tenant, a trainuserCode, its own entry code and its id, all stored and returned unchecked.
 */
package com.talvibex.laser.service.fc.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * A FcTrainuserEntry as the service takes it in (save and update).
 */
public class FcTrainuserEntryDomain extends BaseDomain implements Serializable {
	/**
	 * Fixed at 1; Java serialization refuses a stored form whose id differs.
	 */
	private static final long serialVersionUID = 1L;

	private String tenantCode;
	private String trainuserCode;
	private String trainuserEntryCode;
	/**
	 * Boxed, so null until set rather than 0.
	 */
	private Integer trainuserEntryId;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getTrainuserCode() {
		return trainuserCode;
	}

	public void setTrainuserCode(String trainuserCode) {
		this.trainuserCode = trainuserCode;
	}

	public String getTrainuserEntryCode() {
		return trainuserEntryCode;
	}

	public void setTrainuserEntryCode(String trainuserEntryCode) {
		this.trainuserEntryCode = trainuserEntryCode;
	}

	public Integer getTrainuserEntryId() {
		return trainuserEntryId;
	}

	public void setTrainuserEntryId(Integer trainuserEntryId) {
		this.trainuserEntryId = trainuserEntryId;
	}
}
