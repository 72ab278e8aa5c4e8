/*
 * Bundles what one store request to the search engine carries, as plain properties: the request
 * and business type, the business id, the tenant and the object to store. No value is checked or
 * derived here.
 */
package com.talvibex.laser.service.suppercore.es;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * One store request to the search engine: request and business type, the business id and the
 * object to store.
 */
public class StoreDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;
	private String requestType;
	private String bizType;
	/**
	 * Declared as Object, so any payload type can be stored; this class does not constrain its
	 * shape.
	 */
	private Object storeObj;
	private String bizId;
	/**
	 * Tenant code, the same property SearchDomain carries for queries.
	 */
	private String tenantCode;

	public String getRequestType() {
		return requestType;
	}
	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}
	public String getBizType() {
		return bizType;
	}
	public void setBizType(String bizType) {
		this.bizType = bizType;
	}
	public Object getStoreObj() {
		return storeObj;
	}
	public void setStoreObj(Object storeObj) {
		this.storeObj = storeObj;
	}
	public String getBizId() {
		return bizId;
	}
	public void setBizId(String bizId) {
		this.bizId = bizId;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
