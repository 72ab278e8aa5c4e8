/*
 * Shared checks that compare a stored OAuth token record against values from the current request:
 * app key, user account, status, refresh token and expiry. Each check logs at debug level and
 * returns false when the token, the stored field or the request value is null or blank. Otherwise
 * it compares with equals, so a match must be exact and case-sensitive. The checks share no state
 * besides the logger and log prefix, so callers may run them in any order and combine the results.
 */
package com.talvibex.laser.service.oauthserver.token.validate;

import com.talvibex.laser.service.esb.core.log.OpenLogUtil;
import com.talvibex.laser.service.oauthserver.model.OsOAuthToken;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;

public abstract class AbstractOAuthTokenValidator<T extends OsOAuthToken> implements OAuthTokenValidator<T> {

	/**
	 * Built from the runtime class, so checks inherited by a subclass log under the subclass's
	 * class while still using the SYSCODE prefix declared here.
	 */
	private OpenLogUtil logger = new OpenLogUtil(this.getClass());

	private String SYSCODE = "com.talvibex.laser.service.oauthserver.token.validate.AbstractOauthTokenValidator";	
	
	/**
	 * 比较AppKey是否匹配
	 * 
	 * @param token
	 *            缓存或数据库中的token表数据
	 * @param appKey
	 *            当前请求的app_key值
	 * @return 匹配返回true
	 */
	public boolean checkAppKey(T token, String appKey) {
		if (null == token) {
			logger.debug(SYSCODE, ".checkAppKey.token.null");
			return false;
		}

		// 从token中获取AppKey
		if (StringUtils.isBlank(token.getOauthTokenAppKey())) {
			logger.debug(SYSCODE, ".checkUserId.token.OauthTokenAppKey.null");
			return false;
		}

		// 请求的appKey不可为空
		if (StringUtils.isBlank(appKey)) {
			logger.debug(SYSCODE, ".checkAppKey.appKey.null");
			return false;
		}

		// 当请求的appKey与token的appKey不相等,返回false
		if (!appKey.equals(token.getOauthTokenAppKey())) {
			return false;
		}

		return true;
	}

	/**
	 * 比较UserId是否匹配
	 * 
	 * @param token
	 *            缓存或数据库中的token表数据
	 * @param uid
	 *            当前请求的userId值
	 * @return 匹配返回true
	 */
	public boolean checkUserId(T token, String uid) {
		if (null == token) {
			logger.debug(SYSCODE, ".checkUserId.token.null");
			return false;
		}

		// 从token中获取OauthTokenUserAccount
		if (StringUtils.isBlank(token.getOauthTokenUserAccount())) {
			logger.debug(SYSCODE, ".checkUserId.token.OauthTokenUserAccount.null");
			return false;
		}

		// 请求的userId不可为空
		if (StringUtils.isBlank(uid)) {
			logger.debug(SYSCODE, ".checkUserId.appKey.null");
			return false;
		}

		// uid与token的OauthTokenUserAccount不相等,返回false
		if (!uid.equals(token.getOauthTokenUserAccount())) {
			return false;
		}

		return true;
	}

	/**
	 * 检查token是否过期
	 * 
	 * @param token
	 *            缓存或数据库中的token表数据
	 * @param date
	 *            当前时间
	 * @return 没有过期返回true
	 */
	public boolean checkExpireTime(T token, Date date) {
		if (null == token) {
			logger.debug(SYSCODE, ".checkExpireTime.token.null");
			return false;
		}

		// OauthTokenUpdateTime为空
		if (token.getOauthTokenUpdateTime() == null) {
			logger.debug(SYSCODE, ".checkExpireTime.token.OauthTokenUpdateTime.null");
			return false;
		}

		// OauthTokenExpireIn为空 或者 OauthTokenExpireIn是0 为永久有效
		if (token.getOauthTokenExpireIn() != null && (token.getOauthTokenExpireIn() == null || token.getOauthTokenExpireIn() != 0)) {
			if (date == null) {
				logger.debug(SYSCODE, ".checkExpireTime.date.null");
				return false;
			}

			// Milliseconds elapsed since the token was last updated; a date earlier than the
			// update time gives a negative value, which lengthens the remaining time.
			long time = (date.getTime() - token.getOauthTokenUpdateTime().getTime());

			logger.debug(SYSCODE, "[OauthTokenUpdateTime]:[" + token.getOauthTokenUpdateTime().getTime() + "];[time]:[" + time + "];[OauthTokenExpireInTime]:[" + token.getOauthTokenExpireIn() + "]");

			// OauthTokenExpireIn以秒为单位
			long timeout = Long.valueOf(token.getOauthTokenExpireIn().toString()) * 1000L - time;

			logger.debug(SYSCODE, ".checkExpireTime.timeout:" + timeout);

			// Strictly positive, so a token with exactly zero remaining counts as expired.
			if (timeout > 0) {
				return true;
			} else {

				logger.info(SYSCODE + ".checkExpireTime.timeout", token.getOauthTokenExpireIn() + "=" + token.getOauthTokenUpdateTime());
				return false;
			}
		} else {
			logger.debug(SYSCODE, ".checkExpireTime.token.OauthTokenExpireIn.永久有效");
			return true;
		}
	}

	// 测试单元
	public static void main(String args[]) {
		// Repeats the timeout arithmetic with fixed values and prints 60000 * 1000 - 123 =
		// 59999877.
		long time = 123L;
		long timeout = Long.valueOf("60000") * 1000L - time;
		System.out.println(timeout);
	}

	/**
	 * 检查令牌状态是否匹配
	 * 
	 * @param token
	 *            缓存或数据库中的token表数据
	 * @param status
	 *            当前状态值
	 * @return 匹配返回true
	 */
	public boolean checkStatus(T token, String status) {
		if (null == token) {
			logger.debug(SYSCODE, ".checkStatus.token.null");
			return false;
		}

		if (null == token.getOauthTokenState()) {
			logger.debug(SYSCODE, ".checkStatus.token.OauthTokenState.null");
			return false;
		}
		
		if (StringUtils.isBlank(status)) {
			logger.debug(SYSCODE, ".checkStatus.status.null");
			return false;
		}
		
		// The stored state is turned into text with String.valueOf, so a state of 1 matches only
		// the status string "1", not "01" or " 1".
		if(!status.equals(String.valueOf(token.getOauthTokenState()))){
			return false;
		}
		return true;
	}
	
	
	
	

	/**
	 * 检查刷新令牌是否匹配
	 * 
	 * @param token
	 *            缓存或数据库中的token表数据
	 * @param oauthTokenRefresh
	 *            刷新令牌
	 * @return 匹配返回true
	 */
	public boolean checkOauthTokenRefresh(T token, String oauthTokenRefresh) {
		if (null == token) {
			logger.debug(SYSCODE, ".checkOauthTokenRefresh.token.null");
			return false;
		}
		// 从token中获取刷新令牌是否存在
		if (StringUtils.isBlank(token.getOauthTokenRefreshToken())) {
			logger.debug(SYSCODE, ".checkOauthTokenRefresh.token.OauthTokenRefreshToken.null");
			return false;
		}
		// 请求的刷新令牌不可为空
		if (StringUtils.isBlank(oauthTokenRefresh)) {
			logger.debug(SYSCODE, ".checkOauthTokenRefresh.oauthTokenRefresh.null");
			return false;
		}
		// 请求的刷新令牌与数据库保存的令牌进行比对,不一致返回false
		if (!oauthTokenRefresh.equals(token.getOauthTokenRefreshToken())) {
			return false;
		}
		return true;
	}

}
