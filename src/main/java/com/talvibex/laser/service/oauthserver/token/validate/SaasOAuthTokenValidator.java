/*
 * Adds two token operations to the shared checks: an exact match of the request's token string
 * against the stored one, and a renewal that stamps the token with the current time and puts it
 * back in the singleton token cache under its token string. Because the expiry check measures
 * elapsed time from the update time, each renewal restarts the token's lifetime.
 */
package com.talvibex.laser.service.oauthserver.token.validate;

import com.talvibex.laser.service.esb.core.log.OpenLogUtil;
import com.talvibex.laser.service.oauthserver.model.OsOAuthToken;
import com.talvibex.laser.service.oauthserver.token.cache.OAuthTokenCacheImpl;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;

/**
 *  为Saas提供的验证方法
 */
public class SaasOAuthTokenValidator extends AbstractOAuthTokenValidator<OsOAuthToken> {

	private OpenLogUtil logger = new OpenLogUtil(this.getClass());

	private String SYSCODE = "com.talvibex.laser.service.oauthserver.token.validate.SaasOAuthTokenValidator";
	
	/**
	 * 刷新token的更新时间并重新放入缓存
	 * @param token 缓存或数据库中的token表数据
	 * @return token为空返回false
	 */
	public boolean delay(OsOAuthToken token) {
		if (token == null) {
			logger.debug(SYSCODE, ".delay.token.null");
			return false;
		}
        // Set before caching so the entry added below carries the new time; the cache key is the
        // token string itself.
        token.setOauthTokenUpdateTime(new Date());
        String key = token.getOauthTokenToken();
        OAuthTokenCacheImpl.getInstance().addToken(key, token);
		return true;
	}
		
	/**
	 * 验证当前请求的oauthTokenToken值与缓存或数据库中存取的是否相同
	 * @param token 缓存或数据库中的token表数据
	 * @param oauthTokenToken 当前请求的oauthTokenToken值
	 * @return 相同返回true
	 */
	public boolean checkToken(OsOAuthToken token, String oauthTokenToken) {

		if (token == null) {
			logger.debug(SYSCODE, ".checkToken.token.null");
			return false;
		}

		// 从token中获取令牌
		if (StringUtils.isBlank(token.getOauthTokenToken())) {
			logger.debug(SYSCODE, ".checkToken.token.oauthTokenToken.null");
			return false;
		}

		// 请求的令牌不可为空
		if (StringUtils.isBlank(oauthTokenToken)) {
			logger.debug(SYSCODE, ".checkToken.oauthTokenToken.null");
			return false;
		}

		// 与token保存的token不匹配,返回false
		if (!oauthTokenToken.equals(token.getOauthTokenToken())) {
			return false;
		}

		return true;
	}

}
