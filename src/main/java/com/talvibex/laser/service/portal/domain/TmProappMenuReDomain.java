/*
 * Holds one proapp menu node: its code, pcode, name, order and remark, the owning proapp and
 * tenant codes, and a menuOpcode. It also has a list of child nodes of this same type, which lets
 * instances form a tree. Unlike the other Re classes it extends BaseDomain directly, and every
 * accessor passes values straight through.
 */
package com.talvibex.laser.service.portal.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.List;

public class TmProappMenuReDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tenantCode;
	private String menuOpcode;
	/**
	 * Stores the caller's list reference, and nothing here fills it from proappMenuPcode, so any
	 * grouping of nodes by code happens outside this class.
	 */
	private List<TmProappMenuReDomain> children;
	private String proappMenuCode;
	private String proappMenuPcode;
	private String proappMenuName;
	private String proappCode;
	/**
	 * A boxed Integer, so an unset order reads as null rather than 0.
	 */
	private Integer proappMenuOrder;
	private String proappMenuRemark;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMenuOpcode() {
		return menuOpcode;
	}

	public void setMenuOpcode(String menuOpcode) {
		this.menuOpcode = menuOpcode;
	}

	public List<TmProappMenuReDomain> getChildren() {
		return children;
	}

	public void setChildren(List<TmProappMenuReDomain> children) {
		this.children = children;
	}

	public String getProappMenuCode() {
		return proappMenuCode;
	}

	public void setProappMenuCode(String proappMenuCode) {
		this.proappMenuCode = proappMenuCode;
	}

	public String getProappMenuPcode() {
		return proappMenuPcode;
	}

	public void setProappMenuPcode(String proappMenuPcode) {
		this.proappMenuPcode = proappMenuPcode;
	}

	public String getProappMenuName() {
		return proappMenuName;
	}

	public void setProappMenuName(String proappMenuName) {
		this.proappMenuName = proappMenuName;
	}

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	public Integer getProappMenuOrder() {
		return proappMenuOrder;
	}

	public void setProappMenuOrder(Integer proappMenuOrder) {
		this.proappMenuOrder = proappMenuOrder;
	}

	public String getProappMenuRemark() {
		return proappMenuRemark;
	}

	public void setProappMenuRemark(String proappMenuRemark) {
		this.proappMenuRemark = proappMenuRemark;
	}
}
