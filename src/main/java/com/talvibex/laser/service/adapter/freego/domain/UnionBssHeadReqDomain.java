/*
 * Request head with an application ID, timestamp and transaction ID, which Jackson writes under
 * the upper-case keys APP_ID, TIMESTAMP and TRANS_ID.
 */
package com.talvibex.laser.service.adapter.freego.domain;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * @Description: 订单支付-请求头部
 */
public class UnionBssHeadReqDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	/**应用ID*/
	@JsonProperty("APP_ID")
	private String APP_ID;

	/**请求时间*/
	@JsonProperty("TIMESTAMP")
	private String TIMESTAMP;

	/**请求ID*/
	@JsonProperty("TRANS_ID")
	private String TRANS_ID;

	/**
	 * Each accessor is ignored so that Jackson's default naming, which would turn getAPP_ID into
	 * app_ID, adds no second lower-case key beside the annotated field.
	 */
	@JsonIgnore
	public String getAPP_ID() {
		return APP_ID;
	}

	@JsonIgnore
	public void setAPP_ID(String APP_ID) {
		this.APP_ID = APP_ID;
	}

	@JsonIgnore
	public String getTIMESTAMP() {
		return TIMESTAMP;
	}

	@JsonIgnore
	public void setTIMESTAMP(String TIMESTAMP) {
		this.TIMESTAMP = TIMESTAMP;
	}

	@JsonIgnore
	public String getTRANS_ID() {
		return TRANS_ID;
	}

	@JsonIgnore
	public void setTRANS_ID(String TRANS_ID) {
		this.TRANS_ID = TRANS_ID;
	}
}
