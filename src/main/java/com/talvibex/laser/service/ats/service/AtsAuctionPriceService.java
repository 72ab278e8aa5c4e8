/*
 * Declares the remote contract for the bid price ledger (竞价出价流水), the records of individual bids.
 * Saves and updates take AtAuctionPriceDomain, lookups return AtSingleAuctionPrice, and each
 * record can be addressed by Integer id or by tenantCode plus auctionPriceCode. Beyond these, it
 * exposes read-only queries: the current lowest and highest bid for an auctionCode and
 * auctionGinfoCode, a record count, a bid list for free auctions, and date-based statistics
 * returned as PriceBigData.
 */
package com.talvibex.laser.service.ats.service;

import com.talvibex.laser.service.ats.domain.AtAuctionPriceDomain;
import com.talvibex.laser.service.ats.model.AtSingleAuctionPrice;
import com.talvibex.laser.service.ats.model.PriceBigData;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Registered as atsAuctionPriceService; every method code below begins with ats.atAuctionPrice.
 */
@ApiService(id = "atsAuctionPriceService", name = "竞价出价流水", description = "竞价出价流水服务")
public  interface  AtsAuctionPriceService extends BaseService {

    /**
     * 
     * 增加竞价出价流水
     * @param atAuctionPriceDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuctionPrice.saveatAuctionPrice", name = "竞价出价流水新增", paramStr = "atAuctionPriceDomain", description = "竞价出价流水新增")
    public String saveatAuctionPrice(AtAuctionPriceDomain atAuctionPriceDomain) throws ApiException;
    /**
     * 
     * 增加竞价出价流水(多条)
     * @param atAuctionPriceDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuctionPrice.saveatAuctionPriceBatch", name = "竞价出价流水批量新增", paramStr = "atAuctionPriceDomainList", description = "竞价出价流水批量新增")
    public String saveatAuctionPriceBatch(List<AtAuctionPriceDomain> atAuctionPriceDomainList) throws ApiException;

    /**
     * 
     * 修改状态
     * @param auctionPriceId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuctionPrice.updateatAuctionPriceState", name = "竞价出价流水状态更新ID", paramStr = "auctionPriceId,dataState,oldDataState,map", description = "竞价出价流水状态更新ID")
    public void updateatAuctionPriceState(Integer auctionPriceId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
    
    /**
     * Code-keyed twin of updateatAuctionPriceState: tenantCode and auctionPriceCode come first in
     * place of the Integer id, followed by the same state arguments.
     */
    @ApiMethod(code = "ats.atAuctionPrice.updateatAuctionPriceStateByCode", name = "竞价出价流水状态更新CODE", paramStr = "tenantCode,auctionPriceCode,dataState,oldDataState,map", description = "竞价出价流水状态更新CODE")
    public void updateatAuctionPriceStateByCode(String tenantCode, String auctionPriceCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
   /**
    * 
    * 修改竞价出价流水
    * @param atAuctionPriceDomain
    * @throws ApiException
    */
    @ApiMethod(code = "ats.atAuctionPrice.updateatAuctionPrice", name = "竞价出价流水修改", paramStr = "atAuctionPriceDomain", description = "竞价出价流水修改")
    public void updateatAuctionPrice(AtAuctionPriceDomain atAuctionPriceDomain) throws ApiException;

   /**
    * 
    * 获取竞价出价流水
    * @param auctionPriceId
    * @return
    */
    @ApiMethod(code = "ats.atAuctionPrice.getatAuctionPrice", name = "根据ID获取竞价出价流水", paramStr = "auctionPriceId", description = "根据ID获取竞价出价流水")
    public AtSingleAuctionPrice getatAuctionPrice(Integer auctionPriceId);

    /**
     * 
     * 删除竞价出价流水
     * @param auctionPriceId
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuctionPrice.deleteatAuctionPrice", name = "根据ID删除竞价出价流水", paramStr = "auctionPriceId", description = "根据ID删除竞价出价流水")
    public void deleteatAuctionPrice(Integer auctionPriceId) throws ApiException;

    /**
     * 分页查询竞价出价流水
     * @param map(分页参数为:page,pageSize)
     * @return
     */
    @ApiMethod(code = "ats.atAuctionPrice.queryatAuctionPricePage", name = "竞价出价流水分页查询", paramStr = "map", description = "竞价出价流水分页查询")
    public QueryResult<AtSingleAuctionPrice> queryatAuctionPricePage(Map<String, Object> map);

    /**
     * Looks up one bid record by tenantCode and auctionPriceCode; unlike getatAuctionPrice, it
     * declares ApiException.
     */
    @ApiMethod(code = "ats.atAuctionPrice.getatAuctionPriceByCode", name = "根据code获取竞价出价流水", paramStr = "tenantCode,auctionPriceCode", description = "根据code获取竞价出价流水")
    public AtSingleAuctionPrice getatAuctionPriceByCode(String tenantCode, String auctionPriceCode) throws ApiException ;

    /**
     * Deletes one bid record by the tenantCode and auctionPriceCode pair.
     */
    @ApiMethod(code = "ats.atAuctionPrice.deleteatAuctionPriceByCode", name = "根据code删除竞价出价流水", paramStr = "tenantCode,auctionPriceCode", description = "根据code删除竞价出价流水")
    public void deleteatAuctionPriceByCode(String tenantCode, String auctionPriceCode) throws ApiException ;

	/**
	 * Returns a plain List of PriceBigData rather than a paged QueryResult, so the whole result
	 * comes back in one call. Its display name says the map selects by date and the figures cover
	 * markup and premium (加价溢价).
	 */
	@ApiMethod(code = "ats.atAuctionPrice.queryJJPriceBigData", name = "根据日期查询加价溢价大数据", paramStr = "map", description = "根据日期查询加价溢价大数据")
	public List<PriceBigData> queryJJPriceBigData(Map<String, Object> map) throws ApiException;
	
    /**
     * Returns the lowest recorded bid for auctionCode and auctionGinfoCode within tenantCode, as a
     * BigDecimal so the amount keeps its exact decimal scale.
     */
    @ApiMethod(code = "ats.atAuctionPrice.getMinPriceNow", name = "查詢当前最低出价", paramStr = "tenantCode,auctionCode,auctionGinfoCode", description = "查詢当前最低出价")
    public BigDecimal getMinPriceNow(String tenantCode, String auctionCode, String auctionGinfoCode) throws ApiException;
   
    /**
     * Highest-bid counterpart of getMinPriceNow, taking the same three strings in the same order.
     */
    @ApiMethod(code = "ats.atAuctionPrice.getMaxPriceNow", name = "查詢当前最高出价", paramStr = "tenantCode,auctionCode,auctionGinfoCode", description = "查詢当前最高出价")
    public BigDecimal getMaxPriceNow(String tenantCode,String auctionCode,String auctionGinfoCode) throws ApiException;

    /**
     * Returns only the number of matching bid records as an Integer, for callers that need the
     * count without loading the rows that queryatAuctionPricePage returns.
     */
    @ApiMethod(code = "ats.atAuctionPrice.queryatAuctionPriceCount", name = "查詢出价记录条数", paramStr = "map", description = "查詢出价记录条数")
    public Integer queryatAuctionPriceCount(Map<String, Object> paramMap) throws ApiException;
    
    /**
     * Returns a plain List rather than a QueryResult even though Page is in its name, so any
     * paging values can only arrive inside the map. Its display name marks it as the bid list for
     * free auctions (自由竞价).
     */
    @ApiMethod(code = "ats.atAuctionPrice.queryAtAuctionPricePageFromFreeAuction", name = "自由竞价出价列表", paramStr = "map", description = "竞价出价流水分页查询")
    public List<AtSingleAuctionPrice> queryAtAuctionPricePageFromFreeAuction(Map<String, Object> map);
}
