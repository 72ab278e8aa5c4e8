/*
 * A bean for category-template records holding an Integer id, a code, a tenant code and a memo.
 * The setters store whatever they are given, null included.
 */
package com.talvibex.laser.service.miniprogramservice.domain;

import java.io.Serializable;

/**
 * 类目模板的新增与修改参数。
 */
public class AiCclassCtemlpDomain implements Serializable {

	/**
	 * Held at 1L. Altering it breaks deserialization of objects written under this value.
	 */
	private static final long serialVersionUID = 1L;

	private Integer cclassCtemlpId;
	private String cclassCtemlpCode;
	private String tenantCode;
	private String memo;

	public Integer getCclassCtemlpId() {
		return cclassCtemlpId;
	}

	public void setCclassCtemlpId(Integer cclassCtemlpId) {
		this.cclassCtemlpId = cclassCtemlpId;
	}

	public String getCclassCtemlpCode() {
		return cclassCtemlpCode;
	}

	public void setCclassCtemlpCode(String cclassCtemlpCode) {
		this.cclassCtemlpCode = cclassCtemlpCode;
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
