package com.talvibex.laser.service.ext.data.cyy.service.xuankua.vo.drama;

/**
 * The movie-ticket api's sign-in code of a member (xuankua.member.get.authcode), put in the
 * shop's address with the member's id (DataXuankuaServiceImpl.getXuankuaShopUrl).
 */
public class AuthCodeDomain {

	private String authCode;

	public String getAuthCode() {
		return authCode;
	}

	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}
}
