/*
 * Feeds each queued goods evaluation to ResScoreService.updateScoresGoods, one call per item. It
 * sets up its poll executor in the constructor and keys each item by its code and tenant.
 */
package com.talvibex.laser.service.evaluate.engine;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.evaluate.domain.ResEvaluateGoodsReDomain;
import com.talvibex.laser.service.evaluate.service.ResScoreService;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Scores the queued goods evaluations one by one with ResScoreService.updateScoresGoods.
 */
public class ScoreGoodsService extends BaseProcessService<ResEvaluateGoodsReDomain> {

	private ResScoreService resScoreService;

	public ScoreGoodsService(ResScoreService resScoreService) {
		this.resScoreService = resScoreService;
		// Core size 5 and maximum 10. With an unbounded LinkedBlockingQueue, a ThreadPoolExecutor
		// never grows past its 5 core threads, so CallerRunsPolicy never runs.
		pollExecutor(5, 10, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
				Executors.defaultThreadFactory(), new ThreadPoolExecutor.CallerRunsPolicy());
	}

	protected void updateEnd() {

	}

	public void doStart(ResEvaluateGoodsReDomain resEvaluateGoodsReDomain) {
		resScoreService.updateScoresGoods(resEvaluateGoodsReDomain);
	}

	@Override
	protected String getKey(ResEvaluateGoodsReDomain t) {
		if (null == t) return "";
		// For example, code "G1" and tenant "T1" give "G1-T1", and a null field shows as "null".
		return t.getEvaluateGoodsCode() + "-" + t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(ResEvaluateGoodsReDomain t) {
		return true;
	}

}
