/*
 * Holds one row keyed by an Integer disTempId that ties a promotion code to a user's userinfo
 * code, phone and name, plus channel and tenant codes.
 */
package com.talvibex.laser.service.cdp.model.pm;

public class PmCdpPromotionDisTemp {
	private Integer disTempId;

	public Integer getDisTempId() {
		return disTempId;
	}

	public void setDisTempId(Integer disTempId) {
		this.disTempId = disTempId;
	}
	/**
	 * promotionCode and userinfoCode are separate Strings, and nothing in this class stops two
	 * rows from holding the same pair.
	 */
	private String promotionCode;

	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}
	private String userinfoCode;

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}
	/**
	 * userPhone and userName are stored as given, with no check against userinfoCode.
	 */
	private String userPhone;

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}
	private String userName;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
	private String channelCode;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
	private String tenantCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
