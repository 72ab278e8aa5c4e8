/*
 * Request bean for one send-API record: id, codes, tenant, data flag and type. Each field is a
 * plain property with no checks, so any may be null until set. It extends BaseDomain and is
 * Serializable so it can pass between layers.
 */
package com.talvibex.laser.service.activiti.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * 渠道信息推送Api的请求 bean（api 参数）。
 */
public class ActChannelsendApiDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1; changing it makes instances serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Integer, so an unset id stays null rather than 0.
	 */
	private Integer channelsendApiId;
	private String channelsendApiCode;
	private String tenantCode;
	private String channelsendApiApicode;
	private String dataFlag;
	private String channelsendApiType;

	public Integer getChannelsendApiId() {
		return channelsendApiId;
	}

	public void setChannelsendApiId(Integer channelsendApiId) {
		this.channelsendApiId = channelsendApiId;
	}

	public String getChannelsendApiCode() {
		return channelsendApiCode;
	}

	public void setChannelsendApiCode(String channelsendApiCode) {
		this.channelsendApiCode = channelsendApiCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getChannelsendApiApicode() {
		return channelsendApiApicode;
	}

	public void setChannelsendApiApicode(String channelsendApiApicode) {
		this.channelsendApiApicode = channelsendApiApicode;
	}

	public String getDataFlag() {
		return dataFlag;
	}

	public void setDataFlag(String dataFlag) {
		this.dataFlag = dataFlag;
	}

	public String getChannelsendApiType() {
		return channelsendApiType;
	}

	public void setChannelsendApiType(String channelsendApiType) {
		this.channelsendApiType = channelsendApiType;
	}

}
