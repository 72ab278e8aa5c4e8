/*
 * Forwards each timer operation unchanged to an injected at-service TtAuctionTimerService and
 * returns its result, adding no logic of its own; nothing is caught, so exceptions from the
 * delegate reach the caller.
 */
package com.talvibex.laser.service.auction.job.service.impl;

import com.talvibex.laser.service.auction.job.model.AtAuction;
import com.talvibex.laser.service.auction.job.service.TtAuctionTimerService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;

/**
 * 115_job's timer service (tt.timer.*): the same timer as 111's at.ttAuctionTimer.* (its methods, its
 * arguments), so each call is that service's; one timer, one queue and one scheduler run.
 */
public class TtAuctionTimerServiceImpl extends BaseServiceImpl implements TtAuctionTimerService {

	/**
	 * Set only by setTtAuctionTimerService and null until then, while every method dereferences
	 * it, so wiring must happen before any call.
	 */
	private com.talvibex.laser.service.at.service.TtAuctionTimerService ttAuctionTimerService;

	public void setTtAuctionTimerService(com.talvibex.laser.service.at.service.TtAuctionTimerService ttAuctionTimerService) {
		this.ttAuctionTimerService = ttAuctionTimerService;
	}

	@Override
	public String addAuctionTimer(String atAuctionStr) throws ApiException {
		return ttAuctionTimerService.addAuctionTimer(atAuctionStr);
	}

	@Override
	public void initReuseAuctionTimer() throws ApiException {
		ttAuctionTimerService.initReuseAuctionTimer();
	}

	@Override
	public String updateAuctionTimer(AtAuction atAuction) throws ApiException {
		return ttAuctionTimerService.updateAuctionTimer(atAuction);
	}

	@Override
	public String addGoodsInfoTimers(String atAuctionStr, String goodsInfoIdListStr) throws ApiException {
		return ttAuctionTimerService.addGoodsInfoTimers(atAuctionStr, goodsInfoIdListStr);
	}

	@Override
	public String updateGoodsInfoTimer(String goodsInfoId, String endDatetimeStr) throws ApiException {
		return ttAuctionTimerService.updateGoodsInfoTimer(goodsInfoId, endDatetimeStr);
	}

	@Override
	public String initAuctionTimer() throws ApiException {
		return ttAuctionTimerService.initAuctionTimer();
	}

	@Override
	public void revealAllTimer() {
		ttAuctionTimerService.revealAllTimer();
	}

	@Override
	public void testOutTimer() {
		ttAuctionTimerService.testOutTimer();
	}
}
