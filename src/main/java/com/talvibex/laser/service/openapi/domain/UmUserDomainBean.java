package com.talvibex.laser.service.openapi.domain;

/**
 * 会员开卡的用户: the platform's user (user.domain.UmUserDomainBean) with the birthday (csrq, and as userBirthday
 * for the user) and the store's brand (brandCode) the open api's member opening sends along.
 */
public class UmUserDomainBean extends com.talvibex.laser.service.user.domain.UmUserDomainBean {

	private static final long serialVersionUID = 1L;

	//出生日期
	private String csrq;
	//品牌编码
	private String brandCode;
	//用户生日
	private String userBirthday;

	public String getCsrq() {
		return csrq;
	}

	public void setCsrq(String csrq) {
		this.csrq = csrq;
	}

	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	public String getUserBirthday() {
		return userBirthday;
	}

	public void setUserBirthday(String userBirthday) {
		this.userBirthday = userBirthday;
	}
}
