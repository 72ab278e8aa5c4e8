package com.talvibex.laser.service.at.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;

/**
 * 111_at: settles an auction's goods when its time is up (AtAuctionCleaningServiceImpl); the timer
 * (TtAuctionTimerServiceImpl) calls it.
 */
@ApiService(id = "atAuctionCleaningService", name = "竞价结算", description = "竞价结算服务")
public interface AtAuctionCleaningService extends BaseService {

	@ApiMethod(code = "at.atAuctionCleaning.auctionGoodsInfoCleaning", name = "竞价商品结算", paramStr = "auctionId,goodsInfoId", description = "竞价商品结算")
	String auctionGoodsInfoCleaning(String auctionId, String goodsInfoId) throws ApiException;
}
