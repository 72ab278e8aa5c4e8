/*
 * Holds a product tree's id, code, name and tenant code as a serializable bean with plain getters
 * and setters and no checks.
 */
package com.talvibex.laser.service.exdate.domain;

import java.io.Serializable;

/**
 * 商品树: the product tree a class tree is filed under.
 */
public class RsPntreeDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed, so it reads null until set.
	 */
	private Integer pntreeId;

	private String pntreeCode;

	private String pntreeName;

	private String tenantCode;

	public Integer getPntreeId() {
		return pntreeId;
	}

	public void setPntreeId(Integer pntreeId) {
		this.pntreeId = pntreeId;
	}

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}

	public String getPntreeName() {
		return pntreeName;
	}

	public void setPntreeName(String pntreeName) {
		this.pntreeName = pntreeName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
