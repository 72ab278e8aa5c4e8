/*
 * Holds the input values for a routing rule on top of BaseDomain: the rule's code and name, the
 * owning appIcode, a direction, phase, group and bean id, a priority, a finish marker and three
 * generic attribute slots. Every field except the Integer id and priority is a String. All are
 * nullable and stored without checks.
 */
package com.talvibex.laser.service.esb.appmanage.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 路由规则（入参）
 */
public class AmRouteRuleDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed so serialized instances stay readable after this class is recompiled.
	 */
	private static final long serialVersionUID = 2936581407390818015L;

	private Integer routeRuleId;
	private String routeRuleCode;
	private String routeRuleName;
	private String appIcode;
	/**
	 * Kept as a String here, whereas AmRouterDomain and AmConnServerDomain store routerDire as an
	 * Integer, so a value moving between them must be converted.
	 */
	private String routeDire;
	private String phase;
	private String groupId;
	private String beanId;
	/**
	 * Boxed Integer: an unset priority is null, and this class applies no ordering between rules.
	 */
	private Integer priority;
	/**
	 * finish is a String, not a boolean, so any text can be stored; the class defines no fixed set
	 * of values for it.
	 */
	private String finish;
	private String attr1;
	private String attr2;
	private String attr3;
	private String tenantCode;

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
}
