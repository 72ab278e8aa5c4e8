/*
 * Feeds each queued shop evaluation to ResScoreService.updateScoresShop, one call per item. It
 * sets up its poll executor in the constructor and keys each item by its code and tenant.
 */
package com.talvibex.laser.service.evaluate.engine;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.evaluate.domain.ResEvaluateShopReDomain;
import com.talvibex.laser.service.evaluate.service.ResScoreService;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Scores the queued shop evaluations one by one with ResScoreService.updateScoresShop.
 */
public class ScoreShopService extends BaseProcessService<ResEvaluateShopReDomain> {

	private ResScoreService resScoreService;

	public ScoreShopService(ResScoreService resScoreService) {
		this.resScoreService = resScoreService;
		// Core size 5 and maximum 10. With an unbounded LinkedBlockingQueue, a ThreadPoolExecutor
		// never grows past its 5 core threads, so CallerRunsPolicy never runs.
		pollExecutor(5, 10, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
				Executors.defaultThreadFactory(), new ThreadPoolExecutor.CallerRunsPolicy());
	}

	protected void updateEnd() {

	}

	public void doStart(ResEvaluateShopReDomain resEvaluateShopReDomain) {
		resScoreService.updateScoresShop(resEvaluateShopReDomain);
	}

	@Override
	protected String getKey(ResEvaluateShopReDomain t) {
		if (null == t) return "";
		// For example, code "S1" and tenant "T1" give "S1-T1", and a null field shows as "null".
		return t.getEvaluateShopCode() + "-" + t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(ResEvaluateShopReDomain t) {
		return true;
	}

}
