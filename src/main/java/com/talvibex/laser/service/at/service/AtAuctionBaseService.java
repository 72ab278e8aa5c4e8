/*
 * Declares the auction operations published on the service bus under the id
 * atAuctiondtBaseService. Each method is bound by @ApiMethod to a code beginning
 * at.atAuctiondtBase. and to its parameter names through paramStr. The service's name and
 * description strings read "bidding external service" and "asynchronous processing".
 */
package com.talvibex.laser.service.at.service;

import com.talvibex.laser.service.at.domain.AtAuctionDomain;
import com.talvibex.laser.service.at.domain.AtAuctionPriceDomain;
import com.talvibex.laser.service.at.domain.AtChannelsendDomain;
import com.talvibex.laser.service.at.domain.AtChannelsendlistDomain;
import com.talvibex.laser.service.at.model.AtChannelsend;
import com.talvibex.laser.service.auction.job.model.AtAuction;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;

import java.util.List;

/**
 * 111_at: the auction's outward service (AtAuctionBaseServiceImpl), as 113's AtsAuctionBaseService
 * is for single auctions.
 */
@ApiService(id = "atAuctiondtBaseService", name = "竞价对外服务", description = "异步化处理")
public interface AtAuctionBaseService extends BaseService {

	/**
	 * The published code ends in saveatAuction while the Java method is sendSaveatAuction.
	 * Renaming either one leaves the other as it was.
	 */
	@ApiMethod(code = "at.atAuctiondtBase.saveatAuction", name = "规则、公告新增", paramStr = "atAuctionDomain", description = "规则、公告新增")
	String sendSaveatAuction(AtAuctionDomain atAuctionDomain) throws ApiException;

	/**
	 * sendMake and sendSignMake take the job model AtAuction rather than a domain object, and they
	 * return nothing, so callers get no result to check.
	 */
	@ApiMethod(code = "at.atAuctiondtBase.sendMake", name = "处理竞价状态", paramStr = "atAuction", description = "处理竞价")
	void sendMake(AtAuction atAuction);

	@ApiMethod(code = "at.atAuctiondtBase.sendSignMake", name = "处理(单品)竞价状态", paramStr = "atAuction", description = "处理(单品)竞价")
	void sendSignMake(AtAuction atAuction);

	/**
	 * Takes a single AtChannelsend model, whereas the two batch methods below take lists of domain
	 * objects.
	 */
	@ApiMethod(code = "at.atAuctiondtBase.sendSaveChannelsend", name = "发送数据", paramStr = "atChannelsend", description = "发送数据")
	void sendSaveChannelsend(AtChannelsend atChannelsend);

	@ApiMethod(code = "at.atAuctiondtBase.sendSavechannelsendBatch", name = "竞价推送批量新增", paramStr = "atChannelsendDomainList", description = "竞价推送批量新增")
	void sendSavechannelsendBatch(List<AtChannelsendDomain> atChannelsendDomainList) throws ApiException;

	@ApiMethod(code = "at.atAuctiondtBase.sendSavechannelsendlistBatch", name = "竞价推送明细批量新增", paramStr = "atChannelsendlistDomainList", description = "竞价推送明细批量新增")
	void sendSavechannelsendlistBatch(List<AtChannelsendlistDomain> atChannelsendlistDomainList) throws ApiException;

	/**
	 * As with the save, the published code (updateatAuction) differs from the method name
	 * sendUpdateatAuction.
	 */
	@ApiMethod(code = "at.atAuctiondtBase.updateatAuction", name = "规则、公告修改", paramStr = "atAuctionDomain", description = "规则、公告修改")
	void sendUpdateatAuction(AtAuctionDomain atAuctionDomain) throws ApiException;

	@ApiMethod(code = "at.atAuctiondtBase.saveatAuctionPrice", name = "竞价出价流水新增", paramStr = "atAuctionPriceDomain", description = "竞价出价流水新增")
	String saveatAuctionPrice(AtAuctionPriceDomain atAuctionPriceDomain) throws ApiException;
}
