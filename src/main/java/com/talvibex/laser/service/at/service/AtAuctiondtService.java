/*
 * Declares the remote operations for the service described as 竞价保证金: creating deposit records
 * singly or in a list, editing, reading, paging, counting, deleting, and a family of state
 * changes. Records are addressed either by an Integer ID or by a tenantCode plus record-code pair.
 * Each state-change method takes the target dataState, an oldDataState and an open Map of extra
 * values. The audit, commission-collection, commission-return and confiscation changes each come
 * as a separate method, and three of them also have an E-Pay variant that adds an ePaysToken
 * string.
 */
package com.talvibex.laser.service.at.service;

import com.talvibex.laser.service.at.domain.AtAuctiondtDomain;
import com.talvibex.laser.service.at.model.AtAuctiondt;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * Each method's code is "at.atAuctiondt." followed by that method's own name, and its paramStr
 * lists the parameter names in the same order as the signature, so renaming or reordering a
 * parameter means editing the annotation too. The ID-based and code-based state updates share one
 * parameter shape, and the ForCheck pair repeats that shape. Among the updates, only
 * updateAuctiondtConfiscateDeposit returns a String; its E-Pay variant returns void. The ID
 * lookup, page query and count declare no ApiException, while the lookup by code does.
 */
@ApiService(id = "atAuctiondtService", name = "竞价保证金", description = "竞价保证金服务")
public interface AtAuctiondtService extends BaseService {
    /**
     * 竞价保证金新增
     *
     * @param atAuctiondtDomain
     */
    @ApiMethod(code = "at.atAuctiondt.saveAuctiondt", name = "竞价保证金新增", paramStr = "atAuctiondtDomain", description = "竞价保证金新增")
    public String saveAuctiondt(AtAuctiondtDomain atAuctiondtDomain) throws ApiException;

    /**
     * 竞价保证金批量新增
     *
     * @param atAuctiondtDomainList
     */
    @ApiMethod(code = "at.atAuctiondt.saveAuctiondtBatch", name = "竞价保证金批量新增", paramStr = "atAuctiondtDomainList", description = "竞价保证金批量新增")
    public String saveAuctiondtBatch(List<AtAuctiondtDomain> atAuctiondtDomainList) throws ApiException;

    /**
     * 竞价保证金状态更新ID
     *
     * @param auctionDtId,dataState,oldDataState,map
     */
    @ApiMethod(code = "at.atAuctiondt.updateAuctiondtState", name = "竞价保证金状态更新ID", paramStr = "auctionDtId,dataState,oldDataState,map", description = "竞价保证金状态更新ID")
    public void updateAuctiondtState(Integer auctionDtId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 竞价保证金状态更新CODE
     *
     * @param tenantCode,auctionDtCode,dataState,oldDataState,map
     */
    @ApiMethod(code = "at.atAuctiondt.updateAuctiondtStateByCode", name = "竞价保证金状态更新CODE", paramStr = "tenantCode,auctionDtCode,dataState,oldDataState,map", description = "竞价保证金状态更新CODE")
    public void updateAuctiondtStateByCode(String tenantCode, String auctionDtCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 竞价保证金修改
     *
     * @param atAuctiondtDomain
     */
    @ApiMethod(code = "at.atAuctiondt.updateAuctiondt", name = "竞价保证金修改", paramStr = "atAuctiondtDomain", description = "竞价保证金修改")
    public void updateAuctiondt(AtAuctiondtDomain atAuctiondtDomain) throws ApiException;

    /**
     * 竞价保证金查询ID
     *
     * @param auctionDtId
     */
    @ApiMethod(code = "at.atAuctiondt.getAuctiondt", name = "根据ID获取竞价保证金", paramStr = "auctionDtId", description = "根据ID获取竞价保证金")
    public AtAuctiondt getAuctiondt(Integer auctionDtId);

    /**
     * 竞价保证金删除
     *
     * @param auctionDtId
     */
    @ApiMethod(code = "at.atAuctiondt.deleteAuctiondt", name = "根据ID删除竞价保证金", paramStr = "auctionDtId", description = "根据ID删除竞价保证金")
    public void deleteAuctiondt(Integer auctionDtId) throws ApiException;

    /**
     * 查询竞价保证金分页查询
     *
     * @param map
     */
    @ApiMethod(code = "at.atAuctiondt.queryAuctiondtPage", name = "竞价保证金分页查询", paramStr = "map", description = "竞价保证金分页查询")
    public QueryResult<AtAuctiondt> queryAuctiondtPage(Map<String, Object> map);

    /**
     * 根据条件统计保证金条数
     *
     * @param map
     */
    @ApiMethod(code = "at.atAuctiondt.countAuctiondtNum", name = "根据条件统计保证金条数", paramStr = "map", description = "根据条件统计保证金条数")
    public int countAuctiondtNum(Map<String, Object> map);
    /**
     * 竞价保证金查询CODE
     *
     * @param tenantCode
     * @param auctionDtCode
     */
    @ApiMethod(code = "at.atAuctiondt.getAuctiondtByCode", name = "根据code获取竞价保证金", paramStr = "tenantCode,auctionDtCode", description = "根据code获取竞价保证金")
    public AtAuctiondt getAuctiondtByCode( String tenantCode,String auctionDtCode) throws ApiException;

    /**
     * 竞价保证金删除
     *
     * @param tenantCode
     * @param auctionDtCode
     */
    @ApiMethod(code = "at.atAuctiondt.deleteAuctiondtByCode", name = "根据code删除竞价保证金", paramStr = "tenantCode,auctionDtCode", description = "根据code删除竞价保证金")
    public void deleteAuctiondtByCode( String tenantCode,String auctionDtCode) throws ApiException;

    /**
     * 竞价保证金状态更新ID,行为审核时发起
     *
     * @param auctionDtId,dataState,oldDataState,map
     */
    @ApiMethod(code = "at.atAuctiondt.updateAuctiondtStateForCheck", name = "审核竞价保证金状态更新ID", paramStr = "auctionDtId,dataState,oldDataState,map", description = "竞价保证金状态更新ID")
    public void updateAuctiondtStateForCheck(Integer auctionDtId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 竞价保证金状态更新CODE,行为审核时发起
     *
     * @param tenantCode,auctionDtCode,dataState,oldDataState,map
     */
    @ApiMethod(code = "at.atAuctiondt.updateAuctiondtStateByCodeForCheck", name = "审核竞价保证金状态更新CODE", paramStr = "tenantCode,auctionDtCode,dataState,oldDataState,map", description = "竞价保证金状态更新CODE")
    public void updateAuctiondtStateByCodeForCheck(String tenantCode, String auctionDtCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 竞价佣金收取状态更新ID
     *
     * @param auctionDtId,dataState,oldDataState,map
     */
    @ApiMethod(code = "at.atAuctiondt.updateAuctiondtCommissState", name = "竞价佣金收取状态更新ID", paramStr = "auctionDtId,dataState,oldDataState,map", description = "竞价佣金收取状态更新ID")
    public void updateAuctiondtCommissState(Integer auctionDtId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 竞价佣金收取状态更新ID
     *
     * @param auctionDtId,dataState,oldDataState,ePaysToken,map
     */
    @ApiMethod(code = "at.atAuctiondt.updateAuctiondtCommissStateForEPay", name = "竞价佣金收取状态更新ID(E宝支付)", paramStr = "auctionDtId,dataState,oldDataState,ePaysToken,map", description = "竞价佣金收取状态更新ID(E宝支付)")
    public void updateAuctiondtCommissStateForEPay(Integer auctionDtId, Integer dataState, Integer oldDataState, String ePaysToken, Map<String, Object> map) throws ApiException;
    /**
     * 竞价佣金返还状态更新ID
     *
     * @param auctionDtId,dataState,oldDataState,map
     */
    @ApiMethod(code = "at.atAuctiondt.updateAuctiondtReturnCommissState", name = "竞价佣金返还状态更新ID", paramStr = "auctionDtId,dataState,oldDataState,map", description = "竞价佣金返还状态更新ID")
    public void updateAuctiondtReturnCommissState(Integer auctionDtId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
    /**
     * 竞价佣金返还状态更新ID
     *
     * @param auctionDtId,dataState,oldDataState,ePaysToken,map
     */
    @ApiMethod(code = "at.atAuctiondt.updateAuctiondtReturnCommissStateForEPay", name = "竞价佣金返还状态更新ID(E宝支付)", paramStr = "auctionDtId,dataState,oldDataState,ePaysToken,map", description = "竞价佣金返还状态更新ID(E宝支付)")
    public void updateAuctiondtReturnCommissStateForEPay(Integer auctionDtId, Integer dataState, Integer oldDataState, String ePaysToken, Map<String, Object> map) throws ApiException;

    /**
     * 保证金罚没状态更新ID
     *
     * @param auctionDtId,dataState,oldDataState,map
     */
    @ApiMethod(code = "at.atAuctiondt.updateAuctiondtConfiscateDeposit", name = "保证金罚没状态更新ID", paramStr = "auctionDtId,dataState,oldDataState,map", description = "保证金罚没状态更新ID")
    public String updateAuctiondtConfiscateDeposit(Integer auctionDtId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
    /**
     * 保证金罚没状态更新ID
     *
     * @param auctionDtId,dataState,oldDataState,ePaysToken,map
     */
    @ApiMethod(code = "at.atAuctiondt.updateAuctiondtConfiscateDepositForEPay", name = "保证金罚没状态更新ID(E宝支付)", paramStr = "auctionDtId,dataState,oldDataState,ePaysToken,map", description = "保证金罚没状态更新ID(E宝支付)")
    public void updateAuctiondtConfiscateDepositForEPay(Integer auctionDtId, Integer dataState, Integer oldDataState, String ePaysToken, Map<String, Object> map) throws ApiException;
}
