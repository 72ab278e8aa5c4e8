/*
 * Holds one router direction record as a mutable bean of seven private fields, each with a plain
 * getter and setter. Apart from its id and the shared tenant, timestamp, memo and state fields,
 * its only field is an Integer routerDire.
 */
package com.talvibex.laser.service.esb.appmanage.model;

import java.util.Date;

/**
 * 路由方向
 */
public class AmRouter {

	private Integer routerId;
	/**
	 * Same type as AmPparam.routerDire; it is null until set, so unboxing it to int on a new
	 * instance throws.
	 */
	private Integer routerDire;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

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

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
