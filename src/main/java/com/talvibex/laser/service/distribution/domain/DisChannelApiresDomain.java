/*
 * Holds one channelApires record as mutable fields: its own code and id, the channel and channel
 * API codes it belongs to, a state, creation and modification times and a tenant. Nothing here
 * sets the timestamps or state, so they stay null until a caller fills them.
 */
package com.talvibex.laser.service.distribution.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisChannelApiresDomain extends BaseDomain {
	private String channelApiCode;
	private String channelApiresCode;
	/**
	 * Boxed, so it stays null until set; unboxing it before then throws a NullPointerException.
	 */
	private Integer channelApiresId;
	private String channelApiresInre;
	private String channelCode;
	private Integer dataState;
	/**
	 * The getters return the stored Date objects themselves, so changing one through a getter
	 * changes this bean too.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

	public String getChannelApiCode() {
		return channelApiCode;
	}

	public void setChannelApiCode(String channelApiCode) {
		this.channelApiCode = channelApiCode;
	}

	public String getChannelApiresCode() {
		return channelApiresCode;
	}

	public void setChannelApiresCode(String channelApiresCode) {
		this.channelApiresCode = channelApiresCode;
	}

	public Integer getChannelApiresId() {
		return channelApiresId;
	}

	public void setChannelApiresId(Integer channelApiresId) {
		this.channelApiresId = channelApiresId;
	}

	public String getChannelApiresInre() {
		return channelApiresInre;
	}

	public void setChannelApiresInre(String channelApiresInre) {
		this.channelApiresInre = channelApiresInre;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
