/*
 * Worker loop for OAuthTokenDeleteProcess. It repeatedly takes a token from the process queue and
 * hands it to doStart for deletion, skipping null results. The loop has no exit condition.
 */
package com.talvibex.laser.service.oauthserver.token.process;

import com.talvibex.laser.service.oauthserver.model.OsOAuthToken;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class OauthDelPollThread extends AbstractEtcInfoThread{

	public static final String SYS_CODE = "os.OAUTHSERVER.OauthPollThread";
			

	private OAuthTokenDeleteProcess oAuthTokenDeleteProcess;
	
	public OauthDelPollThread( OAuthTokenDeleteProcess oAuthTokenDeleteProcess) {
		this.oAuthTokenDeleteProcess = oAuthTokenDeleteProcess;
	}



	@Override
	public void run() {
		OsOAuthToken osOAuthToken = null;
		while (true) {
			try {
				// Resetting on each pass keeps a failure in takeQueue from requeuing the token of
				// the previous iteration.
				osOAuthToken = null;
				osOAuthToken = oAuthTokenDeleteProcess.takeQueue();
				if (null == osOAuthToken) {
					continue;
				}
				oAuthTokenDeleteProcess.doStart(osOAuthToken);
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				// A failed deletion goes to the error queue; the exception is logged and never
				// stops the loop.
				if (null != osOAuthToken) {
					oAuthTokenDeleteProcess.putErrorQueue(osOAuthToken);
				}
			}
		}
	}

}
