package com.talvibex.laser.service.esb.core.auth;

import java.io.Serializable;

/**
 * Route rule of one handler (cache AmRouteRule-pro by group and AmRouteRule-phase by key appIcode+routeDire-phase-groupId). beanId names the InvokeHandlerUnit bean run for the rule; rules of one phase run by descending priority; finish "1" ends the chain after the rule; attr1 is a comma list of proxy types the rule applies to (blank: all).
 */
public class RouteRule implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer routeRuleId;
	private String routeRuleCode;
	private String routeRuleName;
	private String appIcode;
	private String routeDire;
	private String phase;
	private String groupId;
	private String beanId;
	private Integer priority;
	private String finish;
	private String attr1;
	private String attr2;
	private String attr3;
	private String memo;
	private String tenantCode;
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

	/**
	 * Unset priority counts as 0, so the chain's sort never meets a null.
	 */
	public Integer getPriority() {
		return null == priority ? Integer.valueOf(0) : priority;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
