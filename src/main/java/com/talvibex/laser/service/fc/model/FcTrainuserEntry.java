/*
 * Holds an entry record with its own id and code, a trainuserCode property that FcTrainuser also
 * carries, and the shared state, timestamp, memo and tenant fields. FcTrainuserEntryReDomain
 * subclasses it without adding properties.
 */
package com.talvibex.laser.service.fc.model;

import java.util.Date;

/**
 * One row of table fc_trainuser_entry; the properties its service reads and writes.
 */
public class FcTrainuserEntry {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String tenantCode;
	/**
	 * Only the code string is held, not a FcTrainuser object. Nothing here checks that the code
	 * matches an existing trainuser or loads its details.
	 */
	private String trainuserCode;
	/**
	 * The entry's own code and id are separate fields that callers must set consistently.
	 */
	private String trainuserEntryCode;
	private Integer trainuserEntryId;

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
