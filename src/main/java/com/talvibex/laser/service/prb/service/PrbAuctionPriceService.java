package com.talvibex.laser.service.prb.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.prb.domain.PrbAuctionPriceDomain;
import com.talvibex.laser.service.prb.model.PrbAuctionPrice;

import java.util.List;
import java.util.Map;

/**
 * @ClassName: PrbAuctionPriceService
 * @Description:采购出价流水Service接口
 * 
 */
@ApiService(id = "prbAuctionPriceService", name = "采购出价流水", description = "采购出价流水服务")
public interface PrbAuctionPriceService extends BaseService {

	/**
	 * 保存采购出价流水信息
	 * 
	 * @param prbAuctionPriceDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "prb.auctionPrice.saveAuctionPrice", name = "采购出价流水新增", paramStr = "prbAuctionPriceDomain", description = "采购出价流水新增")
	String saveAuctionPrice(PrbAuctionPriceDomain prbAuctionPriceDomain) throws ApiException;

	/**
	 * 批量保存采购出价流水信息
	 * 
	 * @param prbAuctionPriceDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "prb.auctionPrice.saveAuctionPriceBatch", name = "采购出价流水批量新增", paramStr = "prbAuctionPriceDomainList", description = "采购出价流水批量新增")
	String saveAuctionPriceBatch(List<PrbAuctionPriceDomain> prbAuctionPriceDomainList) throws ApiException;

	/**
	 * 更新采购出价流水状态信息ID
	 * 
	 * @param auctionPriceId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "prb.auctionPrice.updateAuctionPriceState", name = "采购出价流水状态更新ID", paramStr = "auctionPriceId,dataState,oldDataState,map", description = "采购出价流水状态更新ID")
	void updateAuctionPriceState(Integer auctionPriceId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 更新采购出价流水状态信息CODE
	 * 
	 * @param tenantCode
	 * @param auctionPriceCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "prb.auctionPrice.updateAuctionPriceStateByCode", name = "采购出价流水状态更新CODE", paramStr = "tenantCode,auctionPriceCode,dataState,oldDataState,map", description = "采购出价流水状态更新CODE")
	void updateAuctionPriceStateByCode(String tenantCode, String auctionPriceCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 修改采购出价流水信息
	 * 
	 * @param prbAuctionPriceDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "prb.auctionPrice.updateAuctionPrice", name = "采购出价流水修改", paramStr = "prbAuctionPriceDomain", description = "采购出价流水修改")
	void updateAuctionPrice(PrbAuctionPriceDomain prbAuctionPriceDomain) throws ApiException;

	/**
	 * 根据ID获取采购出价流水
	 * 
	 * @param auctionPriceId
	 * @return
	 */
	@ApiMethod(code = "prb.auctionPrice.getAuctionPrice", name = "根据ID获取采购出价流水", paramStr = "auctionPriceId", description = "根据ID获取采购出价流水")
	PrbAuctionPrice getAuctionPrice(Integer auctionPriceId);

	/**
	 * 删除采购出价流水
	 * 
	 * @param auctionPriceId
	 * @throws ApiException
	 */
	@ApiMethod(code = "prb.auctionPrice.deleteAuctionPrice", name = "根据ID删除采购出价流水", paramStr = "auctionPriceId", description = "根据ID删除采购出价流水")
	void deleteAuctionPrice(Integer auctionPriceId) throws ApiException;

	/**
	 * 查询采购出价流水dataTable的Page
	 * 
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "prb.auctionPrice.queryAuctionPricePage", name = "采购出价流水分页查询", paramStr = "map", description = "采购出价流水分页查询")
	QueryResult<PrbAuctionPrice> queryAuctionPricePage(Map<String, Object> map);

	/**
	 * 通过CODE获取采购出价流水
	 * 
	 * @param tenantCode
	 * @param auctionPriceCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "prb.auctionPrice.getAuctionPriceByCode", name = "根据code获取采购出价流水", paramStr = "tenantCode,auctionPriceCode", description = "根据code获取采购出价流水")
	PrbAuctionPrice getAuctionPriceByCode(String tenantCode, String auctionPriceCode) throws ApiException;

	/**
	 * 删除采购出价流水
	 * 
	 * @param tenantCode
	 * @param auctionPriceCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "prb.auctionPrice.deleteAuctionPriceByCode", name = "根据code删除采购出价流水", paramStr = "tenantCode,auctionPriceCode", description = "根据code删除采购出价流水")
	void deleteAuctionPriceByCode(String tenantCode, String auctionPriceCode) throws ApiException;


	/**
	 * 保存采购出价流水信息给平台
	 *
	 * @param prbAuctionPriceDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "prb.auctionPrice.savePlatformAuctionPrice", name = "平台出价流水新增", paramStr = "prbAuctionPriceDomain", description = "平台出价流水新增")
	String savePlatformAuctionPrice(PrbAuctionPriceDomain prbAuctionPriceDomain) throws ApiException;

	/**
	 * 平台确认报价，按CODE更新出价流水状态
	 */
	@ApiMethod(code = "prb.auctionPrice.updateAuctionPlatformStateByCode", name = "平台出价确认报价", paramStr = "tenantCode,auctionPriceCode,dataState,oldDataState,map", description = "采购出价流水状态更新CODE")
	public void updateAuctionPlatformStateByCode(String tenantCode, String auctionPriceCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;
}
