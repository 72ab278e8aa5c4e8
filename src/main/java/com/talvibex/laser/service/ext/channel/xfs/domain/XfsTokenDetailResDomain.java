/*
 * Token payload holding the access token string, a date string and an integer expiry in plain
 * fields. It is Serializable, so it can be stored or sent as bytes.
 */
package com.talvibex.laser.service.ext.channel.xfs.domain;

import java.io.Serializable;

public class XfsTokenDetailResDomain implements Serializable {
	
	private String accessToken;
	
	private String currentDate;
	
	/**
	 * No unit is attached to expiresIn here, and an unset value reads 0.
	 */
	private int expiresIn;

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public String getCurrentDate() {
		return currentDate;
	}

	public void setCurrentDate(String currentDate) {
		this.currentDate = currentDate;
	}

	public int getExpiresIn() {
		return expiresIn;
	}

	public void setExpiresIn(int expiresIn) {
		this.expiresIn = expiresIn;
	}
	

}
