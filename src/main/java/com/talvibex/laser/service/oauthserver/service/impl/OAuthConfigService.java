/*
 * A queue processor for OsOAuthConfig items: OAuthConfigPollThread takes each item off the queue
 * and passes it to doStart. doStart forwards the item to saveOsOAuthConfigInit, and items that
 * fail go to the error queue.
 */
package com.talvibex.laser.service.oauthserver.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.oauthserver.model.OsOAuthConfig;
import com.talvibex.laser.service.oauthserver.service.OsOAuthConfigService;

public class OAuthConfigService extends BaseProcessService<OsOAuthConfig> {

	private OsOAuthConfigService osOAuthConfigService;

	OAuthConfigService(OsOAuthConfigService osOAuthConfigService) {
		super();
		this.osOAuthConfigService = osOAuthConfigService;
	}
	
	protected void updateEnd() {}
	
	public void doStart(OsOAuthConfig osOAuthConfig) {
		osOAuthConfigService.saveOsOAuthConfigInit(osOAuthConfig);		
	}

	@Override
	protected String getKey(OsOAuthConfig doBase) {
		// Returns an empty key for null. Otherwise it joins two fields with a dash, so proappCode
		// "A" with tenantCode "T" gives "A-T".
		if(null == doBase)return "";
		return doBase.getProappCode() + "-" + doBase.getTenantCode();
	}
	
	@Override
	protected boolean checkErrorEx(OsOAuthConfig doBase) {
		return false;
	}
	
}
