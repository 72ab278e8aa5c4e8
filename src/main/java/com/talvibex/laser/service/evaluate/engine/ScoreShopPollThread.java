/*
 * Runs forever, taking shop evaluations from the ScoreShopService queue and scoring each with
 * doStart. A null take is skipped and polling goes on.
 */
package com.talvibex.laser.service.evaluate.engine;

import com.talvibex.laser.service.evaluate.domain.ResEvaluateShopReDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * Takes shop evaluations from ScoreShopService one at a time and scores each one.
 */
public class ScoreShopPollThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "service.evaluate.ScoreShopPollThread";

    private ScoreShopService scoreShopService;

    public ScoreShopPollThread(ScoreShopService scoreShopService) {
        this.scoreShopService = scoreShopService;
    }

    @Override
    public void run() {
    	ResEvaluateShopReDomain domain = null;
        while (true) {
            try {
            	domain = (ResEvaluateShopReDomain) scoreShopService.takeQueue();
                if (null != domain) {
                    scoreShopService.doStart(domain);
                }
            } catch (Exception e) {
                // Any exception, from takeQueue or from doStart, is logged and the loop continues.
                // The failed evaluation is not put back on any queue, so it is dropped.
                logger.error(SYS_CODE, e);
            }
        }
    }
}
