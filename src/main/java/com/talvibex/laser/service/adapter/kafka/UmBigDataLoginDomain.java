/*
 * Carries one login event as a flat bean of eighteen string fields, with no logic of its own; a
 * caller fills it before it is sent. Every field is a String, coordinates and login time too, so
 * the caller decides their formats and this class checks none of them.
 */
package com.talvibex.laser.service.adapter.kafka;

/**
 * A user's login as sent to the behaviour topic of the big-data platform (KafkaProducerUtil).
 */
public class UmBigDataLoginDomain {

	private String paasLabel;
	/**
	 * The location fields run from the street-level address through area, city and province to
	 * country. Each is independent text, so nothing keeps them consistent with one another.
	 */
	private String address;
	private String area;
	private String city;
	private String province;
	private String country;
	private String deviceid;
	/**
	 * Latitude and longitude are held as text, not numbers, so a value such as 30.25 arrives
	 * exactly as the caller wrote it and no range check is made.
	 */
	private String latitude;
	private String longitude;
	/**
	 * loginIp is free text; IPv4 and IPv6 forms both fit, and nothing validates them.
	 */
	private String loginIp;
	private String userCode;
	private String userName;
	private String osVersion;
	private String osInfo;
	private String phoneType;
	private String phoneVersion;
	/**
	 * loginTime is a string, so its format is whatever the caller chose, and readers must agree on
	 * it.
	 */
	private String loginTime;
	private String softVersion;

	public String getPaasLabel() {
		return paasLabel;
	}

	public void setPaasLabel(String paasLabel) {
		this.paasLabel = paasLabel;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getDeviceid() {
		return deviceid;
	}

	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLoginIp() {
		return loginIp;
	}

	public void setLoginIp(String loginIp) {
		this.loginIp = loginIp;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getOsVersion() {
		return osVersion;
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	public String getOsInfo() {
		return osInfo;
	}

	public void setOsInfo(String osInfo) {
		this.osInfo = osInfo;
	}

	public String getPhoneType() {
		return phoneType;
	}

	public void setPhoneType(String phoneType) {
		this.phoneType = phoneType;
	}

	public String getPhoneVersion() {
		return phoneVersion;
	}

	public void setPhoneVersion(String phoneVersion) {
		this.phoneVersion = phoneVersion;
	}

	public String getLoginTime() {
		return loginTime;
	}

	public void setLoginTime(String loginTime) {
		this.loginTime = loginTime;
	}

	public String getSoftVersion() {
		return softVersion;
	}

	public void setSoftVersion(String softVersion) {
		this.softVersion = softVersion;
	}
}
