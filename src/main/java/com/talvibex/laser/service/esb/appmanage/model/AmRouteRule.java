/*
 * Holds one routing rule as a mutable bean of eighteen private fields with plain getters and
 * setters. Besides code and name, it records a direction, a phase, a group, a bean id, an Integer
 * priority and a finish marker, plus three generic attr strings. The other models that carry an
 * application code name that field appmanageIcode, but this one calls it appIcode.
 */
package com.talvibex.laser.service.esb.appmanage.model;

import java.util.Date;

/**
 * 路由规则
 */
public class AmRouteRule {

	private Integer routeRuleId;
	private String routeRuleCode;
	private String routeRuleName;
	private String appIcode;
	/**
	 * A String here, while routerDire in AmRouter and AmPparam is an Integer.
	 */
	private String routeDire;
	private String phase;
	private String groupId;
	private String beanId;
	/**
	 * Boxed, so sorting rules by priority must handle null: with values 1, 5 and an unset one,
	 * comparing the unset priority throws NullPointerException on unboxing.
	 */
	private Integer priority;
	/**
	 * A String, not a Boolean, so any text is accepted and this class interprets none of it.
	 */
	private String finish;
	/**
	 * attr1, attr2 and attr3 are independent free-form Strings with no meaning fixed by this
	 * class.
	 */
	private String attr1;
	private String attr2;
	private String attr3;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getRouteRuleId() {
		return routeRuleId;
	}

	public void setRouteRuleId(Integer routeRuleId) {
		this.routeRuleId = routeRuleId;
	}

	public String getRouteRuleCode() {
		return routeRuleCode;
	}

	public void setRouteRuleCode(String routeRuleCode) {
		this.routeRuleCode = routeRuleCode;
	}

	public String getRouteRuleName() {
		return routeRuleName;
	}

	public void setRouteRuleName(String routeRuleName) {
		this.routeRuleName = routeRuleName;
	}

	public String getAppIcode() {
		return appIcode;
	}

	public void setAppIcode(String appIcode) {
		this.appIcode = appIcode;
	}

	public String getRouteDire() {
		return routeDire;
	}

	public void setRouteDire(String routeDire) {
		this.routeDire = routeDire;
	}

	public String getPhase() {
		return phase;
	}

	public void setPhase(String phase) {
		this.phase = phase;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getBeanId() {
		return beanId;
	}

	public void setBeanId(String beanId) {
		this.beanId = beanId;
	}

	public Integer getPriority() {
		return priority;
	}

	public void setPriority(Integer priority) {
		this.priority = priority;
	}

	public String getFinish() {
		return finish;
	}

	public void setFinish(String finish) {
		this.finish = finish;
	}

	public String getAttr1() {
		return attr1;
	}

	public void setAttr1(String attr1) {
		this.attr1 = attr1;
	}

	public String getAttr2() {
		return attr2;
	}

	public void setAttr2(String attr2) {
		this.attr2 = attr2;
	}

	public String getAttr3() {
		return attr3;
	}

	public void setAttr3(String attr3) {
		this.attr3 = attr3;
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
