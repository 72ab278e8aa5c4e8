/*
 * Moves one channelsend list record between service calls as a mutable bean extending BaseDomain.
 * It holds its code and Integer id, a tenant code, state, memo and timestamps. It also holds
 * channelsendApiApicode, channelsendTxt and channelsendType, which WhChannelsendApiDomain and
 * WhChannelsendDomain declare with the same names and types. The accessors copy nothing and check
 * nothing. WhChannelsendlistReDomain extends it without adding fields.
 */
package com.talvibex.laser.service.warehouse.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/** The WhChannelsendlist fields as a service call passes them. */
public class WhChannelsendlistDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String channelsendlistCode;
	private String tenantCode;
	private Integer dataState;
	/**
	 * Both timestamps are mutable Date objects, shared by reference with whoever set or read them.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * Nothing here checks this value against any WhChannelsendApiDomain record; it is stored
	 * exactly as set, null included.
	 */
	private String channelsendApiApicode;
	private String channelsendTxt;
	private String channelsendType;
	/**
	 * Boxed id, null until set; unboxing an unset id to an int throws a NullPointerException.
	 */
	private Integer channelsendlistId;
	private String memo;

	public String getChannelsendlistCode() {
		return channelsendlistCode;
	}

	public void setChannelsendlistCode(String channelsendlistCode) {
		this.channelsendlistCode = channelsendlistCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public Integer getChannelsendlistId() {
		return channelsendlistId;
	}

	public void setChannelsendlistId(Integer channelsendlistId) {
		this.channelsendlistId = channelsendlistId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
