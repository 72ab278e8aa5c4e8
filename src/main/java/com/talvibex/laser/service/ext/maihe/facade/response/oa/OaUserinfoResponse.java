/*
 * A plain bean for a user-info reply carrying a data state, a router log code and a list of
 * UserinfoThemeDomain entries. Each has a getter and setter, with no checks.
 */
package com.talvibex.laser.service.ext.maihe.facade.response.oa;

import com.talvibex.laser.service.ext.maihe.domain.um.UserinfoThemeDomain;

import java.util.List;

public class OaUserinfoResponse {
	
	 private String dataState;
	 private String routerlogCode;
	 /**
	  * The setter stores the given reference and the getter returns it, so callers share one list
	  * instance, and it is null until set.
	  */
	 private List<UserinfoThemeDomain> userinfoThemeList;
	public String getRouterlogCode() {
		return routerlogCode;
	}
	public void setRouterlogCode(String routerlogCode) {
		this.routerlogCode = routerlogCode;
	}
	public String getDataState() {
		return dataState;
	}
	public void setDataState(String dataState) {
		this.dataState = dataState;
	}
	public List<UserinfoThemeDomain> getUserinfoThemeList() {
		return userinfoThemeList;
	}
	public void setUserinfoThemeList(List<UserinfoThemeDomain> userinfoThemeList) {
		this.userinfoThemeList = userinfoThemeList;
	}
}
