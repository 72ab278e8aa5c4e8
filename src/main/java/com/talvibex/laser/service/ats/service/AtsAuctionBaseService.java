package com.talvibex.laser.service.ats.service;

import com.talvibex.laser.service.ats.domain.AtAuctionDomain;
import com.talvibex.laser.service.ats.domain.AtAuctionPriceDomain;
import com.talvibex.laser.service.ats.domain.AtChannelsendDomain;
import com.talvibex.laser.service.ats.domain.AtChannelsendlistDomain;
import com.talvibex.laser.service.ats.model.AtSingleAuction;
import com.talvibex.laser.service.ats.model.AtSingleChannelsend;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;

import java.util.List;

/** 竞价 对外
 */
@ApiService(id ="atsAuctiondtBaseService",name = "竞价对外服务",description = "异步化处理")
public interface AtsAuctionBaseService extends BaseService {

    /**
     * 新增规则、公告
     *
     * @param atAuctionDomain
     */
	@ApiMethod(code = "ats.atAuctiondtBase.saveatAuction", name = "规则、公告新增", paramStr = "atAuctionDomain", description = "规则、公告新增")
	String sendSaveatAuction(AtAuctionDomain atAuctionDomain) throws ApiException;



    /**
     * 处理竞价状态
     *
     * @param atAuction
     */
   	@ApiMethod(code = "ats.atAuctiondtBase.sendMake", name = "处理竞价状态", paramStr = "atAuction", description = "处理竞价")
   	void sendMake(AtSingleAuction atAuction);
   	
   	/**
     * 处理(单品)竞价状态
     *
     * @param atAuction
     */
    @ApiMethod(code = "ats.atAuctiondtBase.sendSignMake", name = "处理(单品)竞价状态", paramStr = "atAuction", description = "处理(单品)竞价")
    void sendSignMake(AtSingleAuction atAuction);
   	
   	/**
     * 发送数据处理
     *
     * @param atChannelsend
     */
	@ApiMethod(code = "ats.atAuctiondtBase.sendSaveChannelsend", name = "发送数据", paramStr = "atChannelsend", description = "发送数据")
	void sendSaveChannelsend(AtSingleChannelsend atChannelsend);
	
	/**
	 * 竞价推送批量新增
	 * @param atChannelsendDomainList
	 */
	@ApiMethod(code = "ats.atAuctiondtBase.sendSavechannelsendBatch", name = "竞价推送批量新增", paramStr = "atChannelsendDomainList", description = "竞价推送批量新增")
	void sendSavechannelsendBatch(List<AtChannelsendDomain> atChannelsendDomainList) throws ApiException;

	/**
	 * 竞价推送明细批量新增
	 * @param atChannelsendlistDomainList
	 */
	@ApiMethod(code = "ats.atAuctiondtBase.sendSavechannelsendlistBatch", name = "竞价推送明细批量新增", paramStr = "atChannelsendlistDomainList", description = "竞价推送明细批量新增")
	void sendSavechannelsendlistBatch(List<AtChannelsendlistDomain> atChannelsendlistDomainList) throws ApiException;


    /**
     * 修改规则、公告
     *
     * @param atAuctionDomain
     */
	@ApiMethod(code = "ats.atAuctiondtBase.updateatAuction", name = "规则、公告修改", paramStr = "atAuctionDomain", description = "规则、公告修改")
	void sendUpdateatAuction(AtAuctionDomain atAuctionDomain) throws ApiException;
	
	/**
	 * 保存出价记录
	 * @param atAuctionPriceDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "ats.atAuctiondtBase.saveatAuctionPrice", name = "竞价出价流水新增", paramStr = "atAuctionPriceDomain", description = "竞价出价流水新增")
	String saveatAuctionPrice(AtAuctionPriceDomain atAuctionPriceDomain) throws ApiException;
}
