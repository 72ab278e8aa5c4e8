/*
 * Puts a given list of DisOauthToken items into the TokenSendService queue once, on its own
 * thread, and then ends.
 */
package com.talvibex.laser.service.distribution.es;

import com.talvibex.laser.service.distribution.model.DisOauthToken;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * 异步处理队列
 * 
 */
public class TokenSendPutThread extends AbstractEtcInfoThread {
    /**
     * The same tag string as SendPutThread's, so the two threads' log entries cannot be told apart
     * by this prefix.
     */
    public static final String SYS_CODE = "dis.SendPutThread";

    /** 令牌发送服务类 */
    private TokenSendService tokenSendService;

    /** 待放入队列的数据列表 */
    private List<DisOauthToken> disOauthTokenList;

    public TokenSendPutThread(TokenSendService tokenSendService, List<DisOauthToken> disOauthTokenList) {
    	this.tokenSendService = tokenSendService;
    	this.disOauthTokenList = disOauthTokenList;
    }

    public void run() {

        try {
            try {
                this.off(disOauthTokenList);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".run.e", e);
            }
        } finally {
        }
    }

    public void off(List<DisOauthToken> disOauthTokenList) {
        if (null == disOauthTokenList || disOauthTokenList.isEmpty()) {
            // A null or empty list queues nothing.
            return;
        }
        for (DisOauthToken disOauthToken : disOauthTokenList) {
            // A failing putQueue call is logged for that token only, and the loop goes on with the
            // rest.
            try {
            	tokenSendService.putQueue(disOauthToken);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".off.e", e);
            }
        }
    }

}
