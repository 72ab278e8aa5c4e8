/*
 * Represents one goods class as a node holding its name, codes, a list of RsGoodsClassconfDomain
 * entries and a list of child nodes of its own type, so nested instances can be built to any
 * depth. It extends BaseDomain directly rather than RsGoodsClassDomain, so it cannot be passed
 * where an RsGoodsClassDomain is expected.
 */
package com.talvibex.laser.service.resources.domain;

import java.util.List;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class RsGoodsClassReDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String goodsClassName;

	private String goodsClassParentcode;

	public String getGoodsClassName() {
		return goodsClassName;
	}

	public void setGoodsClassName(String goodsClassName) {
		this.goodsClassName = goodsClassName;
	}

	public String getGoodsClassParentcode() {
		return goodsClassParentcode;
	}

	public void setGoodsClassParentcode(String goodsClassParentcode) {
		this.goodsClassParentcode = goodsClassParentcode;
	}

	private String tenantCode;
	private String goodsClassCode;
	private List<RsGoodsClassconfDomain> rsGoodsClassconfDomainList;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getGoodsClassCode() {
		return goodsClassCode;
	}

	public void setGoodsClassCode(String goodsClassCode) {
		this.goodsClassCode = goodsClassCode;
	}

	public List<RsGoodsClassconfDomain> getRsGoodsClassconfDomainList() {
		return rsGoodsClassconfDomainList;
	}

	public void setRsGoodsClassconfDomainList(List<RsGoodsClassconfDomain> rsGoodsClassconfDomainList) {
		this.rsGoodsClassconfDomainList = rsGoodsClassconfDomainList;
	}

	/**
	 * Null until set and stored by reference. Code that walks the children recursively must stop
	 * on null or empty lists, and a node placed in its own childList would make such a walk never
	 * end.
	 */
	private List<RsGoodsClassReDomain> childList;

	public List<RsGoodsClassReDomain> getChildList() {
		return childList;
	}

	public void setChildList(List<RsGoodsClassReDomain> childList) {
		this.childList = childList;
	}
}
