/*
 * Flat bag of nine string attributes describing a user: sex, three day values, level name, store
 * name and code, and disName and disCode. Each is nullable and stored exactly as given.
 */
package com.talvibex.laser.service.cdp.domain;

public class UserDetailsDomian {
	private String sex;
	/**
	 * The three day fields are Strings rather than Dates, so any formatting or parsing happens
	 * outside this class, and no value is checked on set.
	 */
	private String createDay;
	private String levelDay;
	private String userLevelDay;
	private String levelName;
	private String storeName;
	private String storeCode;
	private String disName;
	private String disCode;

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getCreateDay() {
		return createDay;
	}

	public void setCreateDay(String createDay) {
		this.createDay = createDay;
	}

	public String getLevelDay() {
		return levelDay;
	}

	public void setLevelDay(String levelDay) {
		this.levelDay = levelDay;
	}

	public String getUserLevelDay() {
		return userLevelDay;
	}

	public void setUserLevelDay(String userLevelDay) {
		this.userLevelDay = userLevelDay;
	}

	public String getLevelName() {
		return levelName;
	}

	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public String getStoreCode() {
		return storeCode;
	}

	public void setStoreCode(String storeCode) {
		this.storeCode = storeCode;
	}

	public String getDisName() {
		return disName;
	}

	public void setDisName(String disName) {
		this.disName = disName;
	}

	public String getDisCode() {
		return disCode;
	}

	public void setDisCode(String disCode) {
		this.disCode = disCode;
	}
}
