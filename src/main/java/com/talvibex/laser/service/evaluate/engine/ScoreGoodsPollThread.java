/*
 * Runs forever, taking goods evaluations from the ScoreGoodsService queue and scoring each with
 * doStart. A null take is skipped and polling goes on.
 */
package com.talvibex.laser.service.evaluate.engine;

import com.talvibex.laser.service.evaluate.domain.ResEvaluateGoodsReDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * Takes goods evaluations from ScoreGoodsService one at a time and scores each one.
 */
public class ScoreGoodsPollThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "service.evaluate.ScoreGoodsPollThread";

    private ScoreGoodsService scoreGoodsService;

    public ScoreGoodsPollThread(ScoreGoodsService scoreGoodsService) {
        this.scoreGoodsService = scoreGoodsService;
    }

    @Override
    public void run() {
    	ResEvaluateGoodsReDomain domain = null;
        while (true) {
            try {
            	domain = (ResEvaluateGoodsReDomain) scoreGoodsService.takeQueue();
                if (null != domain) {
                    scoreGoodsService.doStart(domain);
                }
            } catch (Exception e) {
                // Any exception, from takeQueue or from doStart, is logged and the loop continues.
                // The failed evaluation is not put back on any queue, so it is dropped.
                logger.error(SYS_CODE, e);
            }
        }
    }
}
