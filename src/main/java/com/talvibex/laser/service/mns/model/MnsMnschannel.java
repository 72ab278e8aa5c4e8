/*
 * Holds one record's values as private fields behind public getter and setter pairs, with no logic
 * of its own: a setter stores the argument as given and the matching getter returns it. Nothing is
 * validated or defaulted, so every field reads null until set, and equals and hashCode stay the
 * identity-based ones inherited from Object.
 */
package com.talvibex.laser.service.mns.model;

import java.util.Date;

/**
 * 消息通道（mns_mnschannel）。
 */
public class MnsMnschannel {

	/**
	 * The id is a boxed Integer, so it can be null where an int could not; unboxing it while null
	 * throws NullPointerException.
	 */
	private Integer mnschannelId;
	private String mnschannelCode;
	private Integer mnschannelType;
	private String mnschannelName;
	private String appapiCode;
	private String appapiVersion;
	private String mnschannelDes;
	private String tenantCode;
	/**
	 * Date is mutable and is stored by reference: setGmtCreate keeps the caller's object and
	 * getGmtCreate hands that same object back, so changing the Date afterwards changes this
	 * record too.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getMnschannelId() {
		return mnschannelId;
	}

	public void setMnschannelId(Integer mnschannelId) {
		this.mnschannelId = mnschannelId;
	}

	public String getMnschannelCode() {
		return mnschannelCode;
	}

	public void setMnschannelCode(String mnschannelCode) {
		this.mnschannelCode = mnschannelCode;
	}

	public Integer getMnschannelType() {
		return mnschannelType;
	}

	public void setMnschannelType(Integer mnschannelType) {
		this.mnschannelType = mnschannelType;
	}

	public String getMnschannelName() {
		return mnschannelName;
	}

	public void setMnschannelName(String mnschannelName) {
		this.mnschannelName = mnschannelName;
	}

	public String getAppapiCode() {
		return appapiCode;
	}

	public void setAppapiCode(String appapiCode) {
		this.appapiCode = appapiCode;
	}

	public String getAppapiVersion() {
		return appapiVersion;
	}

	public void setAppapiVersion(String appapiVersion) {
		this.appapiVersion = appapiVersion;
	}

	public String getMnschannelDes() {
		return mnschannelDes;
	}

	public void setMnschannelDes(String mnschannelDes) {
		this.mnschannelDes = mnschannelDes;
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
