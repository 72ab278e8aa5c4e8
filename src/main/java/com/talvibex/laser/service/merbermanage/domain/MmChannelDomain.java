/*
 * Carries the fields of a sales channel when one is added or changed. It is a Serializable
 * BaseDomain bean of private fields with plain getters and setters, and every setter only assigns,
 * with no check.
 */
package com.talvibex.laser.service.merbermanage.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * 渠道的新增、修改参数。
 */
public class MmChannelDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed version id for Java serialization; changing it breaks reading data serialized under
	 * the old value.
	 */
	private static final long serialVersionUID = 855435490490445954L;

	/**
	 * Integer key that may be null; unboxing a null into an int throws NullPointerException.
	 */
	private Integer channelId;
	/** 渠道代码 */
	private String channelCode;
	/** 渠道名称 */
	private String channelName;
	/** 渠道类型 */
	private String channelType;
	/** 说明 */
	private String channelRemark;
	/** 应用代码 */
	private String appmanageIcode;
	/** 租户代码 */
	private String tenantCode;
	/** 备注 */
	private String memo;
	/** 状态 */
	private Integer dataState;

	public Integer getChannelId() {
		return channelId;
	}

	public void setChannelId(Integer channelId) {
		this.channelId = channelId;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getChannelType() {
		return channelType;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}

	public String getChannelRemark() {
		return channelRemark;
	}

	public void setChannelRemark(String channelRemark) {
		this.channelRemark = channelRemark;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	/**
	 * Accepts null or any integer; no range of states is checked here.
	 */
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
