/*
 * Uses the same two-key envelope as Union8848OrderParamDomain, but holds the body as a String and
 * the head as any Object, so an already encoded body goes under UNI_BSS_BODY.
 */
package com.talvibex.laser.service.adapter.freego.domain;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * @Description: 请求报文合并域加密
 */
public class Union8848OrderParamEncodeDomain implements Serializable {

	private static final long serialVersionUID = 1L;
	@JsonProperty("UNI_BSS_BODY")
	private String UNI_BSS_BODY;
	/**
	 * Java serialization of this object fails if the head assigned here is not Serializable.
	 */
	@JsonProperty("UNI_BSS_HEAD")
	private Object UNI_BSS_HEAD;

	@JsonIgnore
	public String getUNI_BSS_BODY() {
		return UNI_BSS_BODY;
	}

	@JsonIgnore
	public void setUNI_BSS_BODY(String UNI_BSS_BODY) {
		this.UNI_BSS_BODY = UNI_BSS_BODY;
	}

	@JsonIgnore
	public Object getUNI_BSS_HEAD() {
		return UNI_BSS_HEAD;
	}

	@JsonIgnore
	public void setUNI_BSS_HEAD(Object UNI_BSS_HEAD) {
		this.UNI_BSS_HEAD = UNI_BSS_HEAD;
	}
}
