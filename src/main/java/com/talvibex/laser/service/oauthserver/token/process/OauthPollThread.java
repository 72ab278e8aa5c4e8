/*
 * Worker loop for SaasOAuthTokenWriteProcess. It repeatedly takes a token from the process queue
 * and hands it to doStart, which saves or updates it, skipping null results. The loop has no exit
 * condition, and exceptions are only logged.
 */
package com.talvibex.laser.service.oauthserver.token.process;

import com.talvibex.laser.service.oauthserver.model.OsOAuthToken;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class OauthPollThread extends AbstractEtcInfoThread{

	public static final String SYS_CODE = "os.OAUTHSERVER.OauthPollThread";
			

	private SaasOAuthTokenWriteProcess saasOAuthTokenWriteProcess;
	
	public OauthPollThread( SaasOAuthTokenWriteProcess saasOAuthTokenWriteProcess) {
		this.saasOAuthTokenWriteProcess = saasOAuthTokenWriteProcess;
	}



	@Override
	public void run() {
		OsOAuthToken osOAuthToken = null;
		while (true) {
			// Resetting before takeQueue keeps a failure there from sending the previous
			// iteration's token to the error queue again.
			osOAuthToken = null;
			try {
				osOAuthToken = saasOAuthTokenWriteProcess.takeQueue();
				if (null == osOAuthToken) {
					continue;
				}
				saasOAuthTokenWriteProcess.doStart(osOAuthToken);
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				// Only a token that was actually taken is retried through the error queue.
				if (null != osOAuthToken) {
					saasOAuthTokenWriteProcess.putErrorQueue(osOAuthToken);
				}
			}
		}
	}

}
