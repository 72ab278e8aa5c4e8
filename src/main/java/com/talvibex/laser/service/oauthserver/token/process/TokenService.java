/*
 * Queue-processing service that logs users out. doStart passes a token's access token, browser
 * type, app key and tenant code to OsOAuthLoginService.LoginOut and ignores null tokens. Unlike
 * the write and delete processes, it has a public constructor and registers no poll threads
 * itself.
 */
package com.talvibex.laser.service.oauthserver.token.process;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.oauthserver.model.OsOAuthToken;
import com.talvibex.laser.service.oauthserver.service.OsOAuthLoginService;

public class TokenService extends BaseProcessService<OsOAuthToken> {

	private OsOAuthLoginService osOAuthLoginService;
	
	public OsOAuthLoginService getOsOAuthLoginService() {
		return osOAuthLoginService;
	}

	public void setOsOAuthLoginService(OsOAuthLoginService osOAuthLoginService) {
		this.osOAuthLoginService = osOAuthLoginService;
	}

	public TokenService(OsOAuthLoginService osOAuthLoginService) {
		setOsOAuthLoginService(osOAuthLoginService);
	}

	protected void updateEnd() {

	}

	public void doStart(OsOAuthToken osOAuthToken) {
		if (null == osOAuthToken) {
			return;
		}
		osOAuthLoginService.LoginOut(osOAuthToken.getOauthTokenToken(),osOAuthToken.getOauthTokenBrowtype(), osOAuthToken.getOauthTokenAppKey(),osOAuthToken.getTenantCode());

	}

	@Override
	protected String getKey(OsOAuthToken t) {
		if (null == t) {
			return "";
		}
		// The key uses the authorization code rather than the access token, joined to the tenant
		// code with a hyphen; a null token gives an empty key instead of null.
		return t.getOauthTokenCode() + "-" + t.getTenantCode();
	}
	@Override
	protected boolean checkErrorEx(OsOAuthToken t) {
		return false;
	}
}
