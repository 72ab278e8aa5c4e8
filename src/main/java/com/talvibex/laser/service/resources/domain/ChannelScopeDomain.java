/*
 * Carries a tenant code, a channel code, an update type and two maps of string maps between
 * callers, with no logic beyond plain getters and setters.
 */
package com.talvibex.laser.service.resources.domain;

import java.util.Map;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Resources' own copy of the bean its callers fill and read; distribution's scope send
 * (DisDgoodsServiceImpl.saveOrUpdateDgoodsScopelistBatchType) fills it too, with its tenant and channel.
 */
public class ChannelScopeDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Each outer key maps to its own inner map; every field stays null until set, so readers must
	 * check before iterating.
	 */
	private Map<String, Map<String, String>> delmap;

	private Map<String, Map<String, String>> updatemap;

	private String updateType;

	private String tenantCode;

	private String channelCode;

	/**
	 * Hands back the stored map itself, so a caller that edits it changes this bean too.
	 */
	public Map<String, Map<String, String>> getDelmap() {
		return delmap;
	}

	public void setDelmap(Map<String, Map<String, String>> delmap) {
		this.delmap = delmap;
	}

	public Map<String, Map<String, String>> getUpdatemap() {
		return updatemap;
	}

	public void setUpdatemap(Map<String, Map<String, String>> updatemap) {
		this.updatemap = updatemap;
	}

	public String getUpdateType() {
		return updateType;
	}

	public void setUpdateType(String updateType) {
		this.updateType = updateType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
}
