/*
 * Holds the fields of a process model that BpmModelConvert copies into a new engine
 * ModelEntityImpl, which returns null for a null domain. It is Serializable, extends BaseDomain
 * and has no logic.
 */
package com.talvibex.laser.service.flowable.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * bpm_模型: a process model; key, name, category and metaInfo go to the engine's model, tenantCode as its tenant.
 */
public class BpmModelDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Copied into the engine model even when null; unlike tenantCode, BpmModelConvert gives it no
	 * null check.
	 */
	private String id;
	private String key;
	private String name;
	private String category;
	private String metaInfo;
	/**
	 * BpmModelConvert sets the engine tenant only when this is non-null, so null leaves whatever
	 * tenant ModelEntityImpl starts with.
	 */
	private String tenantCode;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}


	public String getMetaInfo() {
		return metaInfo;
	}

	public void setMetaInfo(String metaInfo) {
		this.metaInfo = metaInfo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
