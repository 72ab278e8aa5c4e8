/*
 * Declares the OAuth service contract: the authorise page and the answer to it, exchange of a code
 * or refresh token for a token, issuing, refreshing, sweeping and cache loading of the SAAS
 * tokens, checking a login token into a user session, and removal of a session. Each method
 * carries an @ApiMethod code under "os.oauthserver." and a paramStr that repeats its parameter
 * names in signature order, so keep the two in step when a signature changes. Five of the nine
 * methods end with browType and tenantCode.
 */
package com.talvibex.laser.service.oauthserver.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.oauthserver.domain.UserSessionBean;

import java.util.Map;

/**
 * OAuth authorisation: the authorise page and its answer, code for token, the SAAS tokens, and the
 * check of a login token (saasValidateToken) that the web layer makes on each request.
 */
@ApiService(id = "osOAuthAuthorizeService", name = "OAuth2.0授权", description = "OAuth2.0授权")
public interface OsOAuthAuthorizeService extends BaseService {

	/**
	 * Unlike every other parameter here, type is a primitive int, so a caller cannot pass null for
	 * it.
	 */
	@ApiMethod(code = "os.oauthserver.getAuthAuthorizePage", name = "OAuth2.0授权页面", paramStr = "type,code,format,uri,clientId,browType,tenantCode", description = "")
	public String getAuthAuthorizePage(int type, String code, String format, String uri, String clientId, String browType, String tenantCode);

	@ApiMethod(code = "os.oauthserver.validateAuthorize", name = "OAuth2.0授权验证", paramStr = "foreignType,foreignKey,code,url,clientId,browType,tenantCode", description = "")
	public String validateAuthorize(String foreignType, String foreignKey, String code, String url, String clientId, String browType, String tenantCode);

	@ApiMethod(code = "os.oauthserver.accessToken", name = "OAuth2.0获取令牌", paramStr = "oauthTokenCode,oauthRefreshToken,oauthTokenState,oauthGrantType,oauthClientId,browType,tenantCode", description = "")
	public String accessToken(String oauthTokenCode, String oauthRefreshToken, String oauthTokenState, String oauthGrantType, String oauthClientId, String browType, String tenantCode);

	/**
	 * oauthTokenExpireIn arrives as a String, not a number, and this call declares ApiException
	 * while saasRefreshToken does not.
	 */
	@ApiMethod(code = "os.oauthserver.saasAccessToken", name = "SAAS获取令牌", paramStr = "userId,app_id,oauthTokenExpireIn,test_router_flag,browType,tenantCode", description = "")
	public Map<String, Object> saasAccessToken(String userId, String app_id, String oauthTokenExpireIn, String test_router_flag, String browType, String tenantCode) throws ApiException;

	@ApiMethod(code = "os.oauthserver.saasRefreshToken", name = "SAAS刷新令牌", paramStr = "userId,app_id,oauthTokenRefreshToken,browType,tenantCode", description = "")
	public Map<String, Object> saasRefreshToken(String userId, String app_id, String oauthTokenRefreshToken, String browType, String tenantCode);

	/**
	 * This and saasTokenCacheInit take no arguments and return nothing, so any effect they have is
	 * on state held outside the call.
	 */
	@ApiMethod(code = "os.oauthserver.saasTokenAnalysis", name = "SAAS令牌清理", paramStr = "", description = "")
	public void saasTokenAnalysis();

	@ApiMethod(code = "os.oauthserver.saasTokenCacheInit", name = "SAAS令牌缓存初始化", paramStr = "", description = "")
	public void saasTokenCacheInit();

	/**
	 * Returns a UserSessionBean rather than a map, with failures signalled through the declared
	 * ApiException.
	 */
	@ApiMethod(code = "os.oauthserver.saasValidateToken", name = "SAAS令牌验证", paramStr = "oauthTokenToken,app_id,tenantCode", description = "")
	public UserSessionBean saasValidateToken(String oauthTokenToken, String app_id, String tenantCode) throws ApiException;

	/**
	 * The only map here typed Map<String, String>, so every value must be passed as text.
	 */
	@ApiMethod(code = "os.oauthserver.removeUserSession", name = "清除用户会话", paramStr = "map", description = "")
	public void removeUserSession(Map<String, String> map) throws ApiException;
}
