/*
 * Declares a single remotely exposed operation, registered under the ApiService id
 * ctAuctionCleaningService, that evaluates bids for one goods item of an auction given auctionId
 * and goodsInfoId.
 */
package com.talvibex.laser.service.auction.cleaning.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;

/**
 * 竟价结算服务类
 *
 */
@ApiService(id = "ctAuctionCleaningService", name = "竟价结算服务", description = "竟价结算服务")
public interface CtAuctionCleaningService extends BaseService{

	/**
	 * paramStr lists the parameter names in the same order as the method signature.
	 */
	@ApiMethod(code = "cct.cleaning.auctionGoodsInfoCleaning", name = "评标", paramStr = "auctionId,goodsInfoId", description = "评标")
	public String	auctionGoodsInfoCleaning(String auctionId,String goodsInfoId) throws ApiException;
}
