/*
 * Carries one channelsendlist record in serializable properties, each behind a plain getter and
 * setter with no checks or defaults.
 */
package com.talvibex.laser.service.ats.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Bean of the auction service; the properties its callers get and set.
 */
public class AtSingleChannelsendlist implements Serializable {
	/**
	 * Must stay 1 so that instances serialized earlier still deserialize into this class.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Has the same name and String type as the field in AtSingleChannelsendApi, just as
	 * channelsendTxt and channelsendType match the fields in AtSingleChannelsend.
	 */
	private String channelsendApiApicode;
	private String channelsendTxt;
	private String channelsendType;
	/**
	 * The list's own code, separate from channelsendApiApicode above.
	 */
	private String channelsendlistCode;
	private Integer channelsendlistId;
	/**
	 * Boxed, so null means unset rather than 0.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String tenantCode;

	public String getChannelsendApiApicode() {
		return channelsendApiApicode;
	}

	public void setChannelsendApiApicode(String channelsendApiApicode) {
		this.channelsendApiApicode = channelsendApiApicode;
	}

	public String getChannelsendTxt() {
		return channelsendTxt;
	}

	public void setChannelsendTxt(String channelsendTxt) {
		this.channelsendTxt = channelsendTxt;
	}

	public String getChannelsendType() {
		return channelsendType;
	}

	public void setChannelsendType(String channelsendType) {
		this.channelsendType = channelsendType;
	}

	public String getChannelsendlistCode() {
		return channelsendlistCode;
	}

	public void setChannelsendlistCode(String channelsendlistCode) {
		this.channelsendlistCode = channelsendlistCode;
	}

	public Integer getChannelsendlistId() {
		return channelsendlistId;
	}

	public void setChannelsendlistId(Integer channelsendlistId) {
		this.channelsendlistId = channelsendlistId;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the stored Date itself, not a copy, so a caller that changes it also changes this
	 * bean; gmtModified works the same way.
	 */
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
}
