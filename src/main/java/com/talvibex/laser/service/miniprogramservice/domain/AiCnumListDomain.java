/*
 * Holds an id, a code, a tenant code and a memo for one detail entry, with unchecked setters and
 * fields that stay null until set.
 */
package com.talvibex.laser.service.miniprogramservice.domain;

import java.io.Serializable;

/**
 * 应用表灰度明细的新增与修改参数。
 */
public class AiCnumListDomain implements Serializable {

	/**
	 * Also written into streams of AiCnumListReDomain, so changing it breaks reading saved objects
	 * of both classes.
	 */
	private static final long serialVersionUID = 1L;

	private Integer cnumListId;
	private String cnumListCode;
	private String tenantCode;
	private String memo;

	public Integer getCnumListId() {
		return cnumListId;
	}

	public void setCnumListId(Integer cnumListId) {
		this.cnumListId = cnumListId;
	}

	public String getCnumListCode() {
		return cnumListCode;
	}

	public void setCnumListCode(String cnumListCode) {
		this.cnumListCode = cnumListCode;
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
}
