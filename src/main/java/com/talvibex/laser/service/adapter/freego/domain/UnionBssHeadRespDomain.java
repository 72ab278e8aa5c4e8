/*
 * Response head holding a return code and its description, read and written under the JSON keys
 * RESP_CODE and RESP_DESC through the annotated fields.
 */
package com.talvibex.laser.service.adapter.freego.domain;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * @Description: 订单支付-返回头部
 */
public class UnionBssHeadRespDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	/**返回码*/
	@JsonProperty("RESP_CODE")
	private String RESP_CODE;

	/**返回码描述*/
	@JsonProperty("RESP_DESC")
	private String RESP_DESC;

	/**
	 * Ignoring the accessors keeps a derived resp_CODE key out of the JSON.
	 */
	@JsonIgnore
	public String getRESP_CODE() {
		return RESP_CODE;
	}

	@JsonIgnore
	public void setRESP_CODE(String RESP_CODE) {
		this.RESP_CODE = RESP_CODE;
	}

	@JsonIgnore
	public String getRESP_DESC() {
		return RESP_DESC;
	}

	@JsonIgnore
	public void setRESP_DESC(String RESP_DESC) {
		this.RESP_DESC = RESP_DESC;
	}

}
