/*
 * Carries one store request: a request type, business type, tenant, business id, an arbitrary
 * payload object and an optional parent id. It holds only accessors and does no validation.
 */
package com.talvibex.laser.service.searchengine.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class StoreDomain extends BaseDomain implements Serializable{
	
	/**
	 * This uses the same id as SearchDomain, which is harmless because serialization checks the id
	 * per class.
	 */
	private static final long serialVersionUID = 3388702366604729722L;
	private String requestType;//请求类型
	private String bizType;//业务类型
	/**
	 * The payload is typed as Object, so for Java serialization to work it must be serializable at
	 * runtime.
	 */
	private Object storeObj;	//存储数据对象
	private String bizId;
	private String tenantCode;
	
	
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
	// routing of the document (its parent's id), blank for none
	private String parent;
	public String getParent() {
		return parent;
	}
	public void setParent(String parent) {
		this.parent = parent;
	}
}
