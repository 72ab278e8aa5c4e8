package com.talvibex.laser.service.oauthserver.token.validate;

import com.talvibex.laser.service.oauthserver.model.OsOAuthToken;

import java.util.Date;

/**
 * 凭证验证接口
 */
public interface OAuthTokenValidator<T extends OsOAuthToken> {
	
	/**
	 * 比较AppKey是否匹配
	 * @param token 缓存或数据库中的token表数据
	 * @param appKey 当前请求的app_key值
	 * @return 匹配返回true
	 */
	boolean checkAppKey(T token, String appKey);
	
	/**
	 *  比较UserId是否匹配
	 * @param token 缓存或数据库中的token表数据
	 * @param userId 当前请求的userId值
	 * @return 匹配返回true
	 */
	boolean checkUserId(T token, String userId);
	
	/**
	 * 检查token是否过期
	 * @param token 缓存或数据库中的token表数据
	 * @param date 当前时间
	 * @return 没有过期返回true
	 */
	boolean checkExpireTime(T token, Date date);
	
	/**
	 * 检查令牌状态
	 * @param token 缓存或数据库中的token表数据
	 * @param status 当前状态值
	 * @return 匹配返回true
	 */
	boolean checkStatus(T token, String status);
	
	
	/**
	 * 检查刷新令牌是否匹配
	 * @param token
	 *            缓存或数据库中的token表数据
	 * @param oAuthTokerRefresh
	 *            刷新令牌
	 * @return 匹配返回true
	 */
	boolean checkOauthTokenRefresh(T token, String oAuthTokerRefresh);

}
