/*
 * Processes DisOauthToken records taken from the queue by TokenSendPollThread, passing each one to
 * DisOauthTokenService.updateTime.
 */
package com.talvibex.laser.service.distribution.es;

import com.talvibex.laser.service.distribution.model.DisOauthToken;
import com.talvibex.laser.service.distribution.service.DisOauthTokenService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

/**
 * 异步处理接超
 * 
 */
public class TokenSendService extends BaseProcessService<DisOauthToken> {
	private DisOauthTokenService disOauthTokenService;

	/**
	 * Unlike SendService and EsSendEngineService, this constructor sets up no executor through
	 * pollExecutor.
	 */
	public TokenSendService(DisOauthTokenService disOauthTokenService) {
		this.disOauthTokenService = disOauthTokenService;
	}

	protected void updateEnd() {
	}

	public void doStart(DisOauthToken disOauthToken) {
		// Exceptions from updateTime propagate to TokenSendPollThread, which puts the token into
		// the error queue.
		disOauthTokenService.updateTime(disOauthToken);
	}

	@Override
	protected String getKey(DisOauthToken t) {
		if (null == t) {
			return "";
		}
		// For example, token code "TK1" and tenant "T2" give "TK1-T2".
		return t.getOauthTokenCode() + "-" + t.getTenantCode();
	}

	// 不再查库处理
	@Override
	protected boolean checkErrorEx(DisOauthToken t) {
		return true;
	}

}
