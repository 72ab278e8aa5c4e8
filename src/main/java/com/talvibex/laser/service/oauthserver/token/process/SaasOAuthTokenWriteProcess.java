/*
 * Persists OAuth tokens asynchronously. put only queues a token. Five OauthPollThread workers,
 * registered when the singleton is first built, take tokens from the queue and call doStart, which
 * passes each one to OsOAuthTokenService.saveUpdate. The service comes from the Spring context
 * under the bean name oauthTokenService, and the setter can replace it afterwards.
 */
package com.talvibex.laser.service.oauthserver.token.process;

import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.oauthserver.model.OsOAuthToken;
import com.talvibex.laser.service.oauthserver.service.OsOAuthTokenService;

public class SaasOAuthTokenWriteProcess extends AbstractOauthTokenProcess<OsOAuthToken> {

	private OsOAuthTokenService oauthTokenService;
	
	public OsOAuthTokenService getOauthTokenService() {
		return oauthTokenService;
	}

	/**
	 * Replaces the service that later doStart calls use.
	 */
	public void setOauthTokenService(OsOAuthTokenService oauthTokenService) {
		this.oauthTokenService = oauthTokenService;
	}

	private SaasOAuthTokenWriteProcess(OsOAuthTokenService oauthTokenService) {
		this.oauthTokenService = oauthTokenService;
	}

	private static SaasOAuthTokenWriteProcess instance = null;
	private static Object lock = new Object();
	/**
	 * Creation and pool registration both happen under one lock, so concurrent first calls build
	 * exactly one instance with exactly five workers.
	 */
	public static SaasOAuthTokenWriteProcess getInstance() {
		synchronized (lock) {
			if (instance == null) {
				instance = new SaasOAuthTokenWriteProcess(
						(OsOAuthTokenService) ApplicationContextUtil.getService("oauthTokenService"));
				//5个轮询获取消息
				instance.addPollPool(new OauthPollThread(instance));
				instance.addPollPool(new OauthPollThread(instance));
				instance.addPollPool(new OauthPollThread(instance));
				instance.addPollPool(new OauthPollThread(instance));
				instance.addPollPool(new OauthPollThread(instance));
			}
			return instance;
		}
	}
	
	@Override
	public void sendToMQ(OsOAuthToken t) {
	}

	@Override
	protected boolean checkErrorEx(OsOAuthToken t) {
		return false;
	}

	protected void updateEnd() {
		
	}

	public void doStart(OsOAuthToken t) {
		oauthTokenService.saveUpdate(t);
	}

	@Override
	protected String getKey(OsOAuthToken t) {
		if (null == t) {
			return null;
		}
		// The key joins the access token and tenant code with a hyphen, e.g. ABC and 001 give
		// ABC-001; a null token gives a null key.
		return t.getOauthTokenToken() + "-" + t.getTenantCode();
	}

	
	@Override
	public boolean put(OsOAuthToken t) {
		// Saving happens later on a poll thread, not during this call.
		return putQueue(t);
	}

}
