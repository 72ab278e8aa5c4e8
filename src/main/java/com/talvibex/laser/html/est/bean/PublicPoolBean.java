/*
 * Holds one public pool definition: numeric id, pool code, name, type and tenant code. The pool
 * code is the value that the operation and report beans in this package carry in their own
 * publicPoolCode fields. The class only stores values.
 */
package com.talvibex.laser.html.est.bean;

import com.talvibex.laser.html.core.bean.HtmlInBean;

import java.io.Serializable;

/**
 * 公共池表
 */
public class PublicPoolBean extends HtmlInBean implements Serializable {

	/**
	 * Fixed serialization id for compatibility of serialized instances across builds.
	 */
	private static final long serialVersionUID = -205387162172568100L;

	// 公共池ID
	private Integer publicPoolId;

	// 公共池编号
	private String publicPoolCode;

	// 名称
	private String publicPoolName;

	// 类型
	private Integer publicPoolType;

	// 租户编号
	private String tenantCode;

	public Integer getPublicPoolId() {
		return publicPoolId;
	}

	public void setPublicPoolId(Integer publicPoolId) {
		this.publicPoolId = publicPoolId;
	}

	public String getPublicPoolCode() {
		return publicPoolCode;
	}

	public void setPublicPoolCode(String publicPoolCode) {
		this.publicPoolCode = publicPoolCode;
	}

	/**
	 * Boxed Integer with no allowed values enforced, so any integer or null can be stored.
	 */
	public Integer getPublicPoolType() {
		return publicPoolType;
	}

	public void setPublicPoolType(Integer publicPoolType) {
		this.publicPoolType = publicPoolType;
	}

	public String getPublicPoolName() {
		return publicPoolName;
	}

	public void setPublicPoolName(String publicPoolName) {
		this.publicPoolName = publicPoolName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
