/*
 * Answer bean that adds an instance id, an encryption type and an AppInfo to the code and message
 * it inherits from BaseResp.
 */
package com.talvibex.laser.service.hw.saas.domain;

import java.io.Serializable;

/**
 * Answer to a new-instance request: the instance and the (encrypted) sign-in of the opened application.
 */
public class NewInstanceResp extends BaseResp implements Serializable {

	/**
	 * This class has its own serial version. BaseResp is Serializable too, so its code and message
	 * are written along with these fields.
	 */
	private static final long serialVersionUID = 126454148614277477L;

	private String instanceId;
	/**
	 * encryptType is an Integer, so if it is never set it stays null rather than 0.
	 */
	private Integer encryptType;
	/**
	 * Holds a reference to the AppInfo passed in, and stays null until setAppInfo is called.
	 */
	private AppInfo appInfo;

	public String getInstanceId() {
		return instanceId;
	}

	public void setInstanceId(String instanceId) {
		this.instanceId = instanceId;
	}

	public Integer getEncryptType() {
		return encryptType;
	}

	public void setEncryptType(Integer encryptType) {
		this.encryptType = encryptType;
	}

	public AppInfo getAppInfo() {
		return appInfo;
	}

	public void setAppInfo(AppInfo appInfo) {
		this.appInfo = appInfo;
	}
}
