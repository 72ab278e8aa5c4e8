/*
 * Declares the remote contract for auction requests. Beyond the same id-keyed and
 * tenantCode-plus-code-keyed create, update, state, read, delete and page operations found in the
 * goods and ginfo services, it adds a count by state, a price ranking, an award step that takes
 * goods domain objects, a second state transition on dataOpbillstate, and a refresh that takes no
 * arguments. saveAuction takes an EqAuctionReDomain, while batch creation and update take
 * EqAuctionDomain, and priceRanks returns EqAuctionReDomain; the Re type is therefore the one
 * exchanged by the single-auction create and ranking calls.
 */
package com.talvibex.laser.service.eq.service;

import com.talvibex.laser.service.eq.domain.EqAuctionDomain;
import com.talvibex.laser.service.eq.domain.EqAuctionGoodsDomain;
import com.talvibex.laser.service.eq.domain.EqAuctionReDomain;
import com.talvibex.laser.service.eq.model.EqAuction;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * Registered under the service id eqAuctionService, with ApiMethod codes built as eq.eqAuction
 * plus the method name and paramStr values that must track parameter order by hand.
 * queryCountByState takes a primitive int dataState, so no null state can be passed there, unlike
 * the Integer states of the update methods. getAuction, queryAuctionPage, queryCountByState and
 * autoAuctionDataState declare no ApiException.
 */
@ApiService(id="eqAuctionService", name="询价需求", description="询价需求服务")
public interface EqAuctionService  extends BaseService{
    
    /**
     * 询价需求 新增
     * @param eqAuctionReDomain
     * @return
     */
    @ApiMethod(code = "eq.eqAuction.saveAuction", name = "询价需求新增", paramStr = "eqAuctionReDomain", description = "询价需求新增")
    String saveAuction(EqAuctionReDomain eqAuctionReDomain) throws ApiException;

    /**
     * 询价需求 批量新增
     *
     * @param eqAuctionDomainList
     * @return
     */
    @ApiMethod(code = "eq.eqAuction.saveAuctionBatch", name = "询价需求批量新增", paramStr = "eqAuctionDomainList", description = "询价需求批量新增")
    String saveAuctionBatch(List<EqAuctionDomain> eqAuctionDomainList) throws ApiException;

    /**
     * 询价需求 修改状态
     * @param auctionId
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "eq.eqAuction.updateAuctionState", name = "询价需求状态更新ID", paramStr = "auctionId,dataState,oldDataState,map", description = "询价需求状态更新ID")
    void updateAuctionState(Integer auctionId,Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
	
	/**
     * 询价需求 修改状态
     * @param tenantCode
     * @param auctionCode
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "eq.eqAuction.updateAuctionStateByCode", name = "询价需求状态更新CODE", paramStr = "tenantCode,auctionCode,dataState,oldDataState,map", description = "询价需求状态更新CODE")
    void updateAuctionStateByCode(String tenantCode,String auctionCode,Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 询价需求 修改
     * @param eqAuctionDomain
     */
    @ApiMethod(code = "eq.eqAuction.updateAuction", name = "询价需求修改", paramStr = "eqAuctionDomain", description = "询价需求修改")
    void updateAuction(EqAuctionDomain eqAuctionDomain) throws ApiException;
    
    /**
     * 获取询价需求
     * @param auctionId
     * @return
     */
    @ApiMethod(code = "eq.eqAuction.getAuction", name = "根据ID获取询价需求", paramStr = "auctionId", description = "根据ID获取询价需求")
    EqAuction getAuction(Integer auctionId);

    /**
     * 删除询价需求
     * @param auctionId
     */
    @ApiMethod(code = "eq.eqAuction.deleteAuction", name = "根据ID删除询价需求", paramStr = "auctionId", description = "根据ID删除询价需求")
    void deleteAuction(Integer auctionId) throws ApiException;

    /**
     * 查询询价需求
     * @param map
     * @return
     */
    @ApiMethod(code = "eq.eqAuction.queryAuctionPage", name = "询价需求分页查询", paramStr = "map", description = "询价需求分页查询")
    QueryResult<EqAuction> queryAuctionPage(Map<String, Object> map);

    /**
     * 获取询价需求
     *
     * @param tenantCode
     * @param auctionCode
     * @return
     */
    @ApiMethod(code = "eq.eqAuction.getAuctionByCode", name = "根据code获取询价需求", paramStr = "tenantCode,auctionCode", description = "根据code获取询价需求")
    EqAuction getAuctionByCode(String tenantCode,String auctionCode) throws ApiException;

    /**
     * 删除询价需求
     *
     * @param tenantCode
     * @param auctionCode
     */
    @ApiMethod(code = "eq.eqAuction.deleteAuctionByCode", name = "根据code删除询价需求", paramStr = "tenantCode,auctionCode", description = "根据code删除询价需求")
    void deleteAuctionByCode(String tenantCode,String auctionCode) throws ApiException;

    /**
     * 根据dataState状态查询比价单
     *
     * @param tenantCode
     * @param dataState
     * @param memberBcode
     * @return
     */
    @ApiMethod(code = "eq.eqAuction.queryCountByState", name = "根据dataState状态查询比价单", paramStr = "tenantCode,dataState,memberBcode", description = "根据dataState状态查询比价单")
    Map<String, Object> queryCountByState(String tenantCode,int dataState, String memberBcode);

    /**
     * Takes only an auction id and returns an EqAuctionReDomain, the same type saveAuction
     * accepts, so a ranking result has the shape of a create request. It is one of the methods
     * here without Javadoc and declares ApiException.
     */
    @ApiMethod(code = "eq.eqAuction.priceRanks", name = "询价排名", paramStr = "auctionId", description = "询价排名")
    EqAuctionReDomain priceRanks(Integer auctionId) throws ApiException;

    /**
     * The award step takes a list of EqAuctionGoodsDomain, the domain type used by
     * EqAuctionGoodsService, rather than an auction id or EqAuctionDomain. It returns nothing, so
     * failure reaches the caller only through ApiException.
     */
    @ApiMethod(code = "eq.eqAuction.saveAuctionAward", name = "询价授标", paramStr = "eqAuctionGoodsDomainList", description = "询价授标")
    void saveAuctionAward(List<EqAuctionGoodsDomain> eqAuctionGoodsDomainList) throws ApiException;

    /**
     * 询价需求 修改状态
     * @param auctionId
     * @param dataOpbillstate
     * @param oldDataOpbillstate
     * @param map
     */
    @ApiMethod(code = "eq.eqAuction.updateAuctionCompareState", name = "询价需求状态更新ID", paramStr = "auctionId,dataOpbillstate,oldDataOpbillstate,map", description = "比价需求状态更新ID")
    void updateAuctionCompareState(Integer auctionId,Integer dataOpbillstate, Integer oldDataOpbillstate, Map<String, Object> map) throws ApiException;

    /**
     * Takes no arguments and declares no checked exception, so the call carries no tenant, id or
     * state to scope its work, and a failure inside it can reach the caller only as an unchecked
     * exception.
     */
    @ApiMethod(code = "eq.eqAuction.autoAuctionDataState", name = "刷新询价状态定时任务", paramStr = "", description = "刷新询价状态定时任务")
    void autoAuctionDataState();
}
