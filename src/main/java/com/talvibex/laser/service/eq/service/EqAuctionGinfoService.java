/*
 * Declares the remote contract for auction ginfo records, following the same shape as the
 * auction-goods service: single and batch creation from EqAuctionGinfoDomain objects returning a
 * String, update from a domain object, state transitions, reads returning EqAuctionGinfo, a paged
 * query driven by a filter map, and deletes. Every record operation other than create, update and
 * paging comes in two forms, one keyed by the Integer auctionGinfoId and one keyed by tenantCode
 * plus auctionGinfoCode. The state transitions take the new dataState, the expected oldDataState
 * and a map of extra values, so a caller has to know the record's current state before asking for
 * a change.
 */
package com.talvibex.laser.service.eq.service;

import com.talvibex.laser.service.eq.domain.EqAuctionGinfoDomain;
import com.talvibex.laser.service.eq.model.EqAuctionGinfo;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * Registered under the service id eqAuctionGinfoService, with every ApiMethod code formed as
 * eq.eqAuctionGinfo plus the Java method name and every paramStr listing the parameters in the
 * order the signature declares them; changing a signature means keeping paramStr aligned by hand.
 * getAuctionGinfo and queryAuctionGinfoPage are the only methods without a throws ApiException
 * clause.
 */
@ApiService(id="eqAuctionGinfoService", name="询价交付信息", description="询价交付信息服务")
public interface EqAuctionGinfoService  extends BaseService{
    
    /**
     * 询价交付信息 新增
     * @param eqAuctionGinfoDomain
     * @return
     */
    @ApiMethod(code = "eq.eqAuctionGinfo.saveAuctionGinfo", name = "询价交付信息新增", paramStr = "eqAuctionGinfoDomain", description = "询价交付信息新增")
    String saveAuctionGinfo(EqAuctionGinfoDomain eqAuctionGinfoDomain) throws ApiException;

    /**
     * 询价交付信息 批量新增
     *
     * @param eqAuctionGinfoDomainList
     * @return
     */
    @ApiMethod(code = "eq.eqAuctionGinfo.saveAuctionGinfoBatch", name = "询价交付信息批量新增", paramStr = "eqAuctionGinfoDomainList", description = "询价交付信息批量新增")
    String saveAuctionGinfoBatch(List<EqAuctionGinfoDomain> eqAuctionGinfoDomainList) throws ApiException;

    /**
     * 询价交付信息 修改状态
     * @param auctionGinfoId
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "eq.eqAuctionGinfo.updateAuctionGinfoState", name = "询价交付信息状态更新ID", paramStr = "auctionGinfoId,dataState,oldDataState,map", description = "询价交付信息状态更新ID")
    void updateAuctionGinfoState(Integer auctionGinfoId,Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
	
	/**
     * 询价交付信息 修改状态
     * @param tenantCode
     * @param auctionGinfoCode
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "eq.eqAuctionGinfo.updateAuctionGinfoStateByCode", name = "询价交付信息状态更新CODE", paramStr = "tenantCode,auctionGinfoCode,dataState,oldDataState,map", description = "询价交付信息状态更新CODE")
    void updateAuctionGinfoStateByCode(String tenantCode,String auctionGinfoCode,Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 询价交付信息 修改
     * @param eqAuctionGinfoDomain
     */
    @ApiMethod(code = "eq.eqAuctionGinfo.updateAuctionGinfo", name = "询价交付信息修改", paramStr = "eqAuctionGinfoDomain", description = "询价交付信息修改")
    void updateAuctionGinfo(EqAuctionGinfoDomain eqAuctionGinfoDomain) throws ApiException;
    
    /**
     * 获取询价交付信息
     * @param auctionGinfoId
     * @return
     */
    @ApiMethod(code = "eq.eqAuctionGinfo.getAuctionGinfo", name = "根据ID获取询价交付信息", paramStr = "auctionGinfoId", description = "根据ID获取询价交付信息")
    EqAuctionGinfo getAuctionGinfo(Integer auctionGinfoId);

    /**
     * 删除询价交付信息
     * @param auctionGinfoId
     */
    @ApiMethod(code = "eq.eqAuctionGinfo.deleteAuctionGinfo", name = "根据ID删除询价交付信息", paramStr = "auctionGinfoId", description = "根据ID删除询价交付信息")
    void deleteAuctionGinfo(Integer auctionGinfoId) throws ApiException;

    /**
     * 查询询价交付信息
     * @param map
     * @return
     */
    @ApiMethod(code = "eq.eqAuctionGinfo.queryAuctionGinfoPage", name = "询价交付信息分页查询", paramStr = "map", description = "询价交付信息分页查询")
    QueryResult<EqAuctionGinfo> queryAuctionGinfoPage(Map<String, Object> map);

    /**
     * 获取询价交付信息
     *
     * @param tenantCode
     * @param auctionGinfoCode
     * @return
     */
    @ApiMethod(code = "eq.eqAuctionGinfo.getAuctionGinfoByCode", name = "根据code获取询价交付信息", paramStr = "tenantCode,auctionGinfoCode", description = "根据code获取询价交付信息")
     EqAuctionGinfo getAuctionGinfoByCode(String tenantCode,String auctionGinfoCode) throws ApiException;

    /**
     * 删除询价交付信息
     *
     * @param tenantCode
     * @param auctionGinfoCode
     */
    @ApiMethod(code = "eq.eqAuctionGinfo.deleteAuctionGinfoByCode", name = "根据code删除询价交付信息", paramStr = "tenantCode,auctionGinfoCode", description = "根据code删除询价交付信息")
     void deleteAuctionGinfoByCode(String tenantCode,String auctionGinfoCode) throws ApiException;
}
