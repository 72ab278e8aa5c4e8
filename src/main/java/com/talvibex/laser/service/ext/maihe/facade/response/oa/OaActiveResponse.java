/*
 * A plain bean holding two strings, a data state and a router log code, read and written only
 * through getters and setters.
 */
package com.talvibex.laser.service.ext.maihe.facade.response.oa;

public class OaActiveResponse {

	private String dataState;
	private String routerlogCode;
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
	
}
