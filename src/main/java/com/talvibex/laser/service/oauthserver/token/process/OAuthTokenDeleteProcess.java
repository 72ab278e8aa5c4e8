/*
 * Deletes OAuth tokens asynchronously. put only queues a token. Five OauthDelPollThread workers,
 * registered when the singleton is first built, take tokens from the queue and call doStart, which
 * deletes each one through OsOAuthTokenService as a one-element batch. The service is fetched from
 * the Spring context by the bean name oauthTokenService, so getInstance depends on that context
 * being available.
 */
package com.talvibex.laser.service.oauthserver.token.process;

import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.oauthserver.model.OsOAuthToken;
import com.talvibex.laser.service.oauthserver.service.OsOAuthTokenService;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * oauth token 删除 异步 
 * 
 */
public class OAuthTokenDeleteProcess extends AbstractOauthTokenProcess<OsOAuthToken> {

	private OsOAuthTokenService oauthTokenService;
	
	public OsOAuthTokenService getOauthTokenService() {
		return oauthTokenService;
	}

	private OAuthTokenDeleteProcess(OsOAuthTokenService oauthTokenService) {
		this.oauthTokenService = oauthTokenService;
	}

	private static OAuthTokenDeleteProcess instance = null;
	private static Object lock = new Object();
	/**
	 * Creation and pool registration both happen under one lock, so concurrent first calls build
	 * exactly one instance with exactly five workers.
	 */
	public static OAuthTokenDeleteProcess getInstance() {
		synchronized (lock) {
			if (instance == null) {
				instance = new OAuthTokenDeleteProcess(
						(OsOAuthTokenService) ApplicationContextUtil.getService("oauthTokenService"));
				//5个轮询获取消息
				instance.addPollPool(new OauthDelPollThread(instance));
				instance.addPollPool(new OauthDelPollThread(instance));
				instance.addPollPool(new OauthDelPollThread(instance));
				instance.addPollPool(new OauthDelPollThread(instance));
				instance.addPollPool(new OauthDelPollThread(instance));
			}
			return instance;
		}
	}

	protected void updateEnd() {
		
	}

	public void doStart(OsOAuthToken t) {
		List<OsOAuthToken> list = new ArrayList<OsOAuthToken>();
		list.add(t);
		// The batch API is reused for a single token by wrapping it in a list.
		oauthTokenService.deleteByTokenBatch(list);
	}

	@Override
	protected String getKey(OsOAuthToken t) {
		if (null == t) {
			return null;
		}
		// The key joins the access token and tenant code with a hyphen, e.g. token ABC with tenant
		// 001 gives ABC-001; a null token gives a null key.
		return t.getOauthTokenToken() + "-" + t.getTenantCode();
	}

	
	@Override
	public boolean put(OsOAuthToken t) {
		// Deletion happens later on a poll thread, not during this call.
		return putQueue(t);
	}

	@Override
	public void sendToMQ(OsOAuthToken t) {
		
	}

	@Override
	protected boolean checkErrorEx(OsOAuthToken t) {
		return false;
	}

}
