/*
 * Runs an endless consumer loop: it takes DisOauthToken items from TokenSendService and passes
 * each one to doStart. If an exception is thrown, it logs the exception, moves the item to the
 * error queue and continues. Its SYS_CODE value is the same as SendPollThread's, so log entries
 * from the two threads carry the same tag.
 */
package com.talvibex.laser.service.distribution.es;

import com.talvibex.laser.service.distribution.model.DisOauthToken;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * 异步处理接超
 * 
 */
public class TokenSendPollThread extends AbstractEtcInfoThread {
    /** 轮询线程 */
    public static final String SYS_CODE = "dis.SendPollThread";

    private TokenSendService tokenSendService;

    public TokenSendPollThread(TokenSendService tokenSendService) {
        this.tokenSendService = tokenSendService;
    }

    public void run() {
        // Declared before the loop so that the catch block can re-queue the token that was being
        // processed.
        DisOauthToken disOauthToken = null;
        while (true) {
            try {
                disOauthToken = (DisOauthToken) tokenSendService.takeQueue();
                // A null take is skipped and the loop takes again.
                if (null != disOauthToken) {
                    logger.debug(SYS_CODE + ".dostart", "==============:" + disOauthToken.getOauthTokenCode());
                    tokenSendService.doStart(disOauthToken);
                }
            } catch (Exception e) {
                logger.error(SYS_CODE, e);
                if (null != disOauthToken) {
                    logger.error(SYS_CODE, "=======rere=======:" + disOauthToken.getOauthTokenCode());
                    tokenSendService.putErrorQueue(disOauthToken);
                }
            }
        }
    }

}
