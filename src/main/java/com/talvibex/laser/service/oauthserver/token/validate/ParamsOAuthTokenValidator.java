package com.talvibex.laser.service.oauthserver.token.validate;

import com.talvibex.laser.service.tool.util.StringUtils;

/**
 * 基本参数校验方法
 */
public class ParamsOAuthTokenValidator {

	/**
	 * 认证所需参数有无效验
	 * 
	 * @param appKey
	 * @param uid
	 * @param oauthTokenExpireIn
	 * @param browType
	 * @param tenantCode
	 * @return 所有参数都不为空返回true
	 */
	public static boolean checkParams(String appKey, String uid, String oauthTokenExpireIn, String browType, String tenantCode) {
		// All five fields are always tested, with no early exit. This checks only for null or
		// empty, so whitespace-only values pass, unlike the isBlank checks in the validators.
		boolean flag = true;
		if (StringUtils.isEmpty(appKey)) {
			flag = false;
		}
		if (StringUtils.isEmpty(uid)) {
			flag = false;
		}
		if (StringUtils.isEmpty(oauthTokenExpireIn)) {
			flag = false;
		}
		if (StringUtils.isEmpty(browType)) {
			flag = false;
		}
		if (StringUtils.isEmpty(tenantCode)) {
			flag = false;
		}
		return flag;
	}

	/**
	 * 检验appkey或也userid是否为空
	 * 
	 * @param appKey
	 * @param uid
	 * @return false为空
	 */
	public static boolean checkParams(String appKey, String uid) {
		// A two-argument form of the same test, for calls that carry only the app key and user id.
		boolean flag = true;
		if (StringUtils.isEmpty(appKey)) {
			flag = false;
		}
		if (StringUtils.isEmpty(uid)) {
			flag = false;
		}
		return flag;
	}

}
