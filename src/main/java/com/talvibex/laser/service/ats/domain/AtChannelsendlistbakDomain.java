/*
 * Carries a flat set of values through paired getters and setters with no logic between them: each
 * setter stores its argument as given and each getter returns it unchanged, with null by default.
 * Besides its own code and id it holds a channelsendlistCode field with the same name and type as
 * one in AtChannelsendlistDomain, but nothing here links the two objects.
 */
package com.talvibex.laser.service.ats.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the auction service; the properties its callers get and set.
 */
public class AtChannelsendlistbakDomain extends BaseDomain {
	private String channelsendlistCode;
	private String channelsendlistbakCode;
	/**
	 * Boxed Integer, null until set, so code that unboxes it must check for null first or get a
	 * NullPointerException.
	 */
	private Integer channelsendlistbakId;
	private Integer dataState;
	private Date gmtCreate;
	/**
	 * gmtCreate and gmtModified are independent: setting one never touches the other, and neither
	 * is filled in automatically.
	 */
	private Date gmtModified;
	private String memo;
	private String tenantCode;

	public String getChannelsendlistCode() {
		return channelsendlistCode;
	}

	public void setChannelsendlistCode(String channelsendlistCode) {
		this.channelsendlistCode = channelsendlistCode;
	}

	public String getChannelsendlistbakCode() {
		return channelsendlistbakCode;
	}

	public void setChannelsendlistbakCode(String channelsendlistbakCode) {
		this.channelsendlistbakCode = channelsendlistbakCode;
	}

	public Integer getChannelsendlistbakId() {
		return channelsendlistbakId;
	}

	public void setChannelsendlistbakId(Integer channelsendlistbakId) {
		this.channelsendlistbakId = channelsendlistbakId;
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
