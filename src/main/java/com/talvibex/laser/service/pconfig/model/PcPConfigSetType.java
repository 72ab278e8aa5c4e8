/*
 * Holds one input-mode row with its audit fields, which PcPConfigSetTypeMapper reads and writes by
 * settypeId. Its Date getters hand out the stored objects themselves, so a caller that mutates a
 * returned Date changes this record.
 */
package com.talvibex.laser.service.pconfig.model;

import java.util.Date;

/**
 * 输入方式控制（pc_p_config_set_type）：配置项的输入方式（settypeType，如 tab、tabchannel）。
 */
public class PcPConfigSetType {

	/**
	 * Primary key: the Integer that PcPConfigSetTypeMapper's selectByPrimaryKey and
	 * deleteByPrimaryKey take.
	 */
	private Integer settypeId;
	private String settypeType;
	private String settypeName;
	private String settypeRemark;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Boxed, so it can be null rather than 0, and code comparing it to an int code must check for
	 * null first.
	 */
	private Integer dataState;

	public Integer getSettypeId() {
		return settypeId;
	}

	public void setSettypeId(Integer settypeId) {
		this.settypeId = settypeId;
	}

	public String getSettypeType() {
		return settypeType;
	}

	public void setSettypeType(String settypeType) {
		this.settypeType = settypeType;
	}

	public String getSettypeName() {
		return settypeName;
	}

	public void setSettypeName(String settypeName) {
		this.settypeName = settypeName;
	}

	public String getSettypeRemark() {
		return settypeRemark;
	}

	public void setSettypeRemark(String settypeRemark) {
		this.settypeRemark = settypeRemark;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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
