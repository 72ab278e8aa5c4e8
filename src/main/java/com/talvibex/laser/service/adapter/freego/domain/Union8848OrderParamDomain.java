/*
 * Combines a request head and body into one object, which Jackson writes as JSON under the
 * upper-case keys UNI_BSS_HEAD and UNI_BSS_BODY, with each part nested as its own object.
 */
package com.talvibex.laser.service.adapter.freego.domain;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * @Description: 请求报文合并域
 */
public class Union8848OrderParamDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Default Jackson naming would derive the key uni_BSS_BODY from getUNI_BSS_BODY, so this field
	 * annotation is what fixes the key.
	 */
	@JsonProperty("UNI_BSS_BODY")
	private UnionBssBodyDomain UNI_BSS_BODY;
	@JsonProperty("UNI_BSS_HEAD")
	private UnionBssHeadReqDomain UNI_BSS_HEAD;

	/* Accessors are ignored so that only the upper-case field names are serialized */
	@JsonIgnore
	public UnionBssBodyDomain getUNI_BSS_BODY() {
		return UNI_BSS_BODY;
	}

	@JsonIgnore
	public void setUNI_BSS_BODY(UnionBssBodyDomain UNI_BSS_BODY) {
		this.UNI_BSS_BODY = UNI_BSS_BODY;
	}

	@JsonIgnore
	public UnionBssHeadReqDomain getUNI_BSS_HEAD() {
		return UNI_BSS_HEAD;
	}

	@JsonIgnore
	public void setUNI_BSS_HEAD(UnionBssHeadReqDomain UNI_BSS_HEAD) {
		this.UNI_BSS_HEAD = UNI_BSS_HEAD;
	}
}
