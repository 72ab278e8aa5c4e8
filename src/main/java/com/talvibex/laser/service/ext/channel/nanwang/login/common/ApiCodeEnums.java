/*
 * Pairs each named remote operation with the string code used to call it; the constructor stores
 * the code through setApiCode and getApiCode reads it back.
 */
package com.talvibex.laser.service.ext.channel.nanwang.login.common;

/**
 * api到用户中心等的api接口code枚举类
 */
public enum ApiCodeEnums {
	checkUmApi("um.user.queryUmuserCheck"),
	checkMuApi("mu.manager.queryMuMuserCheck"),
	queryUser("um.user.queryUserPage"),
	openUserinfo("um.user.sendOpenUserinfo"),
	queryUserinfo("um.user.queryUserinfoPage"),
	sendSaveMarketingPromotion("pm.channelsendBase.sendSaveMarketingPromotion"),
	updateOpenid("um.user.updateUserStateByMap");
	
	private String apiCode;

	public String getApiCode() {
		return apiCode;
	}

	/**
	 * Public on an enum, so one call changes the code for every user of that constant in the
	 * running JVM.
	 */
	public void setApiCode(String apiCode) {
		this.apiCode = apiCode;
	}
	
	private ApiCodeEnums(String apiCode) {
		this.setApiCode(apiCode);
	}
	
	
}
