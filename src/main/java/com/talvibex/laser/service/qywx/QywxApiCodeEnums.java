package com.talvibex.laser.service.qywx;

/**
 * The user-centre api codes the WeCom login (QyWeChatServiceImpl.getLogin) calls through the router.
 */
public enum QywxApiCodeEnums {

	/** the login check of a user name (um.user.queryUmuserCheck) */
	checkUmApi("um.user.queryUmuserCheck"),
	/** users by a filter map (um.user.queryUserPage) */
	queryUser("um.user.queryUserPage"),
	/** a new user with its user info opened (um.user.saveOpenUserinfo) */
	openUserinfo("um.user.saveOpenUserinfo");

	private final String apiCode;

	QywxApiCodeEnums(String apiCode) {
		this.apiCode = apiCode;
	}

	public String getApiCode() {
		return apiCode;
	}
}
