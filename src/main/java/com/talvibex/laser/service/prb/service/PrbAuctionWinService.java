/*
 * Declares the remote contract for auction win results, with every method bound by @ApiMethod to a
 * code under prb.auctionWin. Each paramStr lists the parameter names in signature order. Writes
 * take PrbAuctionWinDomain, singly or in a List, and reads return the PrbAuctionWin model or a
 * QueryResult page built from a condition map. Records are reached by an Integer id or by
 * tenantCode plus the win record's own code. A separate state update is keyed by the auction's
 * code instead, so that status changes can be driven from the auction side.
 */
package com.talvibex.laser.service.prb.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.prb.domain.PrbAuctionWinDomain;
import com.talvibex.laser.service.prb.model.PrbAuctionWin;

import java.util.List;
import java.util.Map;

/**
 * The service id and method codes are literals independent of the Java names, so a Java rename
 * does not change them. Every state update carries the new dataState, the expected oldDataState
 * and a map of extra fields written alongside. updateAuctionWinStateByAuctionCode has the same
 * shape as updateAuctionWinStateByCode, but its second argument is an auctionCode rather than an
 * auctionWinCode, so it selects by the parent auction and not by one win record. getAuctionWin and
 * queryAuctionWinPage are the only methods that declare no ApiException.
 */
@ApiService(id="prbAuctionWinService",name="采购中标结果",description="采购中标结果服务")
public interface   PrbAuctionWinService extends BaseService{

    /**
     * 保存采购中标结果
     * @param prbAuctionWinDomain
     * @return String
     */
    @ApiMethod(code = "prb.auctionWin.saveAuctionWin", name = "采购中标结果新增", paramStr = "prbAuctionWinDomain", description = "采购中标结果新增")
    public String saveAuctionWin(PrbAuctionWinDomain prbAuctionWinDomain) throws ApiException;

    /**
     * 批量新增采购中标结果
     * @param prbAuctionWinDomainList
     * @return String
     */
    @ApiMethod(code = "prb.auctionWin.saveAuctionWinBatch", name = "采购中标结果批量新增", paramStr = "prbAuctionWinDomainList", description = "采购中标结果批量新增")
    public String saveAuctionWinBatch(List<PrbAuctionWinDomain> prbAuctionWinDomainList) throws ApiException;

    /**
     * 根据主键及dataState更新状态
     *
     * @param auctionWinId
     * @param dataState        状态
     * @param oldDataState     旧状态
     * @param map              一起更新的其他信息
     */
    @ApiMethod(code = "prb.auctionWin.updateAuctionWinState", name = "采购中标结果状态更新ID", paramStr = "auctionWinId,dataState,oldDataState,map", description = "采购中标结果状态更新ID")
    public void updateAuctionWinState(Integer auctionWinId, Integer dataState, Integer oldDataState,  Map<String, Object> map) throws ApiException;

    /**
     * 根据code及dataState更新状态
     *
     * @param tenantCode
     * @param auctionWinCode
     * @param dataState        状态
     * @param oldDataState     旧状态
     * @param map              一起更新的其他信息
     */
    @ApiMethod(code = "prb.auctionWin.updateAuctionWinStateByCode", name = "采购中标结果状态更新CODE", paramStr = "tenantCode,auctionWinCode,dataState,oldDataState,map", description = "采购中标结果状态更新CODE")
    public void updateAuctionWinStateByCode(String tenantCode, String auctionWinCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 采购中标结果修改
     * @param prbAuctionWinDomain
     * @throws ApiException
     * @return void
     */
    @ApiMethod(code = "prb.auctionWin.updateAuctionWin", name = "采购中标结果修改", paramStr = "prbAuctionWinDomain", description = "采购中标结果修改")
    public void updateAuctionWin(PrbAuctionWinDomain prbAuctionWinDomain) throws ApiException;

    /**
     * 根据ID获取采购中标结果
     * @param auctionWinId
     * @return PrbAuctionWin
     */
    @ApiMethod(code = "prb.auctionWin.getAuctionWin", name = "根据ID获取采购中标结果", paramStr = "auctionWinId", description = "根据ID获取采购中标结果")
    public PrbAuctionWin getAuctionWin(Integer auctionWinId);

    /**
     * 根据ID删除采购中标结果
     * @param auctionWinId
     */
    @ApiMethod(code = "prb.auctionWin.deleteAuctionWin", name = "根据ID删除采购中标结果", paramStr = "auctionWinId", description = "根据ID删除采购中标结果")
    public void deleteAuctionWin(Integer auctionWinId) throws ApiException;

    /**
     * 条件查询采购中标结果
     * @param map
     * @return QueryResult<PrbAuctionWin>
     */
    @ApiMethod(code = "prb.auctionWin.queryAuctionWinPage", name = "采购中标结果分页查询", paramStr = "map", description = "采购中标结果分页查询")
    public QueryResult<PrbAuctionWin> queryAuctionWinPage(Map<String, Object> map);

    /**
     * 根据code获取采购中标结果
     * @param tenantCode
     * @param auctionWinCode
     * @return PrbAuctionWin
     * @throws ApiException 
     */
    @ApiMethod(code = "prb.auctionWin.getAuctionWinByCode", name = "根据code获取采购中标结果", paramStr = "tenantCode,auctionWinCode", description = "根据code获取采购中标结果")
    public PrbAuctionWin getAuctionWinByCode(String tenantCode,String auctionWinCode) throws ApiException;

    /**
     * 根据code删除采购中标结果
     * @param tenantCode
     * @param auctionWinCode
     */
    @ApiMethod(code = "prb.auctionWin.deleteAuctionWinByCode", name = "根据code删除采购中标结果", paramStr = "tenantCode,auctionWinCode", description = "根据code删除采购中标结果")
    public void deleteAuctionWinByCode(String tenantCode,String auctionWinCode) throws ApiException;

    /**
     * 采购商取消后供应商变为取消
     * @param tenantCode
     * @param auctionCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "prb.auctionWin.updateAuctionWinStateByAuctionCode", name = "采购商取消后供应商变为取消", paramStr = "tenantCode,auctionCode,dataState,oldDataState,map", description = "采购商取消后供应商变为取消")
    public void updateAuctionWinStateByAuctionCode(String tenantCode,String auctionCode,Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
}
