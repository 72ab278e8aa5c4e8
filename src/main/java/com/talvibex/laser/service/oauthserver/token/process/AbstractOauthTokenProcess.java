/*
 * Joins BaseProcessService queue handling with the OAuthTokenProcess put and sendToMQ contract,
 * and adds nothing of its own.
 */
package com.talvibex.laser.service.oauthserver.token.process;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;

public abstract class AbstractOauthTokenProcess<T> extends BaseProcessService<T>
		implements OAuthTokenProcess<T> {
	
}
