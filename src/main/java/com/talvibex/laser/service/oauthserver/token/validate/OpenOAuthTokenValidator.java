/*
 * Adds to the shared token checks a comparison of the stored verification code with the one sent
 * in the request. Like the inherited checks, it fails on a null token or a blank value on either
 * side, and otherwise requires an exact equals match.
 */
package com.talvibex.laser.service.oauthserver.token.validate;

import com.talvibex.laser.service.esb.core.log.OpenLogUtil;
import com.talvibex.laser.service.oauthserver.model.OsOAuthToken;
import com.talvibex.laser.service.tool.util.StringUtils;

/**
 *  为Open提供的验证方法
 */
public class OpenOAuthTokenValidator extends AbstractOAuthTokenValidator<OsOAuthToken> {
	
	/**
	 * Own logger and prefix, used only by the method declared here; the inherited checks log
	 * through the parent's private fields.
	 */
	private OpenLogUtil logger = new OpenLogUtil(this.getClass());

	private String SYSCODE = "com.talvibex.laser.service.oauthserver.token.validate.OpenOAuthTokenValidator";	
	
	/**
	 * 验签
	 * 
	 * @param token 缓存或数据库中的token表数据
	 * @param oauthTokenCode 当前请求的验签
	 * @return 匹配返回true
	 */
	public boolean checkOauthTokenCode(OsOAuthToken token, String oauthTokenCode) {

		if (token == null) {
			logger.debug(SYSCODE, ".checkOauthTokenCode.token.null");
			return false;
		}

		// 从token中获取验证码
		if (StringUtils.isBlank(token.getOauthTokenCode())) {
			logger.debug(SYSCODE, ".checkOauthTokenCode.token.OauthTokenCode.null");
			return false;
		}

		// 请求的参数验签不可为空
		if (StringUtils.isBlank(oauthTokenCode)) {
			logger.debug(SYSCODE, ".checkOauthTokenCode.oauthTokenCode.null");
			return false;
		}

		// 请求的验签与token保存的验签不匹配,返回false
		if (!oauthTokenCode.equals(token.getOauthTokenCode())) {
			return false;
		}

		return true;
	}



}
