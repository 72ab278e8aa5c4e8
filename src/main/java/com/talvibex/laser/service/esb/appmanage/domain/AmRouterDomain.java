/*
 * Holds the input values for a routing direction on top of BaseDomain as an Integer id, an Integer
 * routerDire and a tenant code, all nullable and stored exactly as given.
 */
package com.talvibex.laser.service.esb.appmanage.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 路由方向（入参）
 */
public class AmRouterDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed so serialized instances survive recompiling this class.
	 */
	private static final long serialVersionUID = 2755083449420395012L;

	private Integer routerId;
	private Integer routerDire;
	private String tenantCode;

	public Integer getRouterId() {
		return routerId;
	}

	public void setRouterId(Integer routerId) {
		this.routerId = routerId;
	}

	public Integer getRouterDire() {
		return routerDire;
	}

	public void setRouterDire(Integer routerDire) {
		this.routerDire = routerDire;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
