package com.talvibex.laser.service.at.service;

import com.talvibex.laser.service.at.domain.AtAuctionPriceDomain;
import com.talvibex.laser.service.at.model.AtAuctionPrice;
import com.talvibex.laser.service.at.model.PriceBigData;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * 竞价出价流水
 *
 */
@ApiService(id = "atAuctionPriceService", name = "竞价出价流水", description = "竞价出价流水服务")
public interface AtAuctionPriceService extends BaseService {

    /**
     * 保存竞价出价流水
     *
     * @param atAuctionPriceDomain
     * @throws ApiException
     */
    @ApiMethod(code = "at.atAuctionPrice.saveatAuctionPrice", name = "竞价出价流水新增", paramStr = "atAuctionPriceDomain", description = "竞价出价流水新增")
    public String saveatAuctionPrice(AtAuctionPriceDomain atAuctionPriceDomain) throws ApiException;


    /**
     * 批量保存竞价出价流水
	 *
     * @param atAuctionPriceDomainList
     * @throws ApiException
     */
    @ApiMethod(code = "at.atAuctionPrice.saveatAuctionPriceBatch", name = "竞价出价流水批量新增", paramStr = "atAuctionPriceDomainList", description = "竞价出价流水批量新增")
    public String saveatAuctionPriceBatch(List<AtAuctionPriceDomain> atAuctionPriceDomainList) throws ApiException;


    /**
     * 根据ID修改竞价出价流水状态
     *
     * @param auctionPriceId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "at.atAuctionPrice.updateatAuctionPriceState", name = "竞价出价流水状态更新ID", paramStr = "auctionPriceId,dataState,oldDataState,map", description = "竞价出价流水状态更新ID")
    public void updateatAuctionPriceState(Integer auctionPriceId, Integer dataState, Integer oldDataState,
                                   Map<String, Object> paramMap) throws ApiException;


    /**
     * 根据CODE修改竞价出价流水状态
     *
     * @param tenantCode
     * @param auctionPriceCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "at.atAuctionPrice.updateatAuctionPriceStateByCode", name = "竞价出价流水状态更新CODE", paramStr = "tenantCode,auctionPriceCode,dataState,oldDataState,map", description = "竞价出价流水状态更新CODE")
    public void updateatAuctionPriceStateByCode(String tenantCode, String auctionPriceCode, Integer dataState,
                                         Integer oldDataState, Map<String, Object> paramMap) throws ApiException;


    /**
     * 根据(ID)修改竞价出价流水
     *
     * @param atAuctionPriceDomain
     * @throws ApiException
     */
    @ApiMethod(code = "at.atAuctionPrice.updateatAuctionPrice", name = "竞价出价流水修改", paramStr = "atAuctionPriceDomain", description = "竞价出价流水修改")
    public void updateatAuctionPrice(AtAuctionPriceDomain atAuctionPriceDomain) throws ApiException;


    /**
     * 根据ID获取竞价出价流水
     *
     * @param auctionPriceId
     * @return
     */
    @ApiMethod(code = "at.atAuctionPrice.getatAuctionPrice", name = "根据ID获取竞价出价流水", paramStr = "auctionPriceId", description = "根据ID获取竞价出价流水")
    public AtAuctionPrice getatAuctionPrice(Integer auctionPriceId);


    /**
     * 根据ID删除竞价出价流水
     *
     * @param auctionPriceId
     * @throws ApiException
     */
    @ApiMethod(code = "at.atAuctionPrice.deleteatAuctionPrice", name = "根据ID删除竞价出价流水", paramStr = "auctionPriceId", description = "根据ID删除竞价出价流水")
    public void deleteatAuctionPrice(Integer auctionPriceId) throws ApiException;

    /**
     * 查询竞价出价流水
     *
     * @param paramMap
     * @return QueryResult<AtAuctionPrice>
     */
    @ApiMethod(code = "at.atAuctionPrice.queryatAuctionPricePage", name = "竞价出价流水分页查询", paramStr = "map", description = "竞价出价流水分页查询")
    public QueryResult<AtAuctionPrice> queryatAuctionPricePage(Map<String, Object> paramMap);



    /**
     * 根据CODE获取竞价出价流水
     *
     * @param tenantCode
     * @param auctionPriceCode
     * @return
     */
    @ApiMethod(code = "at.atAuctionPrice.getatAuctionPriceByCode", name = "根据code获取竞价出价流水", paramStr = "tenantCode,auctionPriceCode", description = "根据code获取竞价出价流水")
    public AtAuctionPrice getatAuctionPriceByCode(String tenantCode, String auctionPriceCode) throws ApiException;


    /**
     * 根据CODE删除竞价出价流水
     *
     * @param tenantCode
     * @param auctionPriceCode
     * @throws ApiException
     */
    @ApiMethod(code = "at.atAuctionPrice.deleteatAuctionPriceByCode", name = "根据code删除竞价出价流水", paramStr = "tenantCode,auctionPriceCode", description = "根据code删除竞价出价流水")
    public void deleteatAuctionPriceByCode(String tenantCode, String auctionPriceCode) throws ApiException;



    /**
     * 查询加价溢价大数据
     *
     * @return
     */
    @ApiMethod(code = "at.atAuctionPrice.queryJJPriceBigData", name = "根据日期查询加价溢价大数据", paramStr = "map", description = "根据日期查询加价溢价大数据")
    public List<PriceBigData> queryJJPriceBigData( Map<String, Object> paramMap)  throws ApiException;


    /**
	 * 查詢当前最低出价
	 * 
	 * @param tenantCode
	 * @param auctionCode
	 * @param auctionGinfoCode
	 * @return
	 * @throws ApiException
	 */
    @ApiMethod(code = "at.atAuctionPrice.getMinPriceNow", name = "查詢当前最低出价", paramStr = "tenantCode,auctionCode,auctionGinfoCode", description = "查詢当前最低出价")
	public BigDecimal getMinPriceNow(String tenantCode,String auctionCode,String auctionGinfoCode) throws ApiException;

	/**
	 * 查詢当前最高出价
	 *
	 * @param tenantCode
	 * @param auctionCode
	 * @param auctionGinfoCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "at.atAuctionPrice.getMaxPriceNow", name = "查詢当前最高出价", paramStr = "tenantCode,auctionCode,auctionGinfoCode", description = "查詢当前最高出价")
	public BigDecimal getMaxPriceNow(String tenantCode,String auctionCode,String auctionGinfoCode) throws ApiException;




	/**
	 * 从免费拍卖查看出价流水
	 *
	 * @param paramMap
	 * @return
	 */
    @ApiMethod(code = "at.atAuctionPrice.queryAtAuctionPricePageFromFreeAuction", name = "查询拍卖的出价流水", paramStr = "map", description = "查询免费拍卖的出价流水")
    public List<AtAuctionPrice> queryAtAuctionPricePageFromFreeAuction(Map<String, Object> paramMap);

	/**
	 * 从免费拍卖查看出价流水
	 *
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "at.atAuctionPrice.queryAtAuctionPricePageLastFromFreeAuction", name = "查询拍卖的出价流水", paramStr = "map", description = "查询免费拍卖")
	public List<AtAuctionPrice> queryAtAuctionPricePageLastFromFreeAuction(Map<String, Object> paramMap);

    /**
     * 查詢我的出价
     *
     * @param tenantCode
     * @param auctionCode
     * @param auctionGinfoCode
     * @param memberBcode
     * @return BigDecimal
     * @throws ApiException
     */
    @ApiMethod(code = "at.atAuctionPrice.getMyMaxPriceNow", name = "查詢我的出价", paramStr = "tenantCode,auctionCode,auctionGinfoCode,memberBcode", description = "查詢当前最高出价")
    public BigDecimal getMyMaxPriceNow(String tenantCode, String auctionCode,String auctionGinfoCode,String memberBcode) throws ApiException;

    /**
     * 查詢出价记录条数
     *
     * @param paramMap
     * @return Integer
     * @throws ApiException
     */
    @ApiMethod(code = "at.atAuctionPrice.queryatAuctionPriceCount", name = "查詢出价记录条数", paramStr = "map", description = "查詢出价记录条数")
    public Integer queryatAuctionPriceCount(Map<String, Object> paramMap) throws ApiException;
}
