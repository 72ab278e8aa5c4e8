/*
 * Maps two constants to relative API path strings, set once by the constructor through setErrCode
 * and read with geturlMethod.
 */
package com.talvibex.laser.service.ext.channel.dms.enums;

public enum WcpUrlEnums {

	creatLabel ("api/defination/tags"),
	uploadOpenId("api/defination/tag/openid");
	private   String urlMethod;
	public String geturlMethod() {
		return urlMethod;
	}
	public void setErrCode(String urlMethod) {
		this.urlMethod=urlMethod;
	}

	private WcpUrlEnums(String urlMethod){
		setErrCode(urlMethod);
	}

}
