package com.talvibex.laser.service.ats.service;

import com.talvibex.laser.service.ats.domain.AtAuctiondtDomain;
import com.talvibex.laser.service.ats.model.AtSingleAuctiondt;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 竞价保证金 类
 *
 */
@ApiService(id = "atsAuctiondtService", name = "竞价保证金", description = "竞价保证金服务")
public interface AtsAuctiondtService extends BaseService {

    /**
    * 竞价保证金新增
     * @param atAuctiondtDomain 入参
     * @return java.lang.String
     */
    @ApiMethod(code = "ats.atAuctiondt.saveAuctiondt", name = "竞价保证金新增", paramStr = "atAuctiondtDomain", description = "竞价保证金新增")
    String saveAuctiondt(AtAuctiondtDomain atAuctiondtDomain) throws ApiException;

    /**
    * 竞价保证金批量新增
     * @param atAuctiondtDomainList 入参
     * @return java.lang.String
     */
    @ApiMethod(code = "ats.atAuctiondt.saveAuctiondtBatch", name = "竞价保证金批量新增", paramStr = "atAuctiondtDomainList", description = "竞价保证金批量新增")
    String saveAuctiondtBatch(List<AtAuctiondtDomain> atAuctiondtDomainList) throws ApiException;

    /**
    * 竞价保证金状态更新ID
     * @param auctionDtId 入参
     * @param dataState 入参
     * @param oldDataState 入参
     * @param map 入参
     */
    @ApiMethod(code = "ats.atAuctiondt.updateAuctiondtState", name = "竞价保证金状态更新ID", paramStr = "auctionDtId,dataState,oldDataState,map", description = "竞价保证金状态更新ID")
    void updateAuctiondtState(Integer auctionDtId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
    * 竞价保证金状态更新CODE
     * @param tenantCode 入参
     * @param auctionDtCode 入参
     * @param dataState 入参
     * @param oldDataState 入参
     * @param map 入参
     */
    @ApiMethod(code = "ats.atAuctiondt.updateAuctiondtStateByCode", name = "竞价保证金状态更新CODE", paramStr = "tenantCode,auctionDtCode,dataState,oldDataState,map", description = "竞价保证金状态更新CODE")
    void updateAuctiondtStateByCode(String tenantCode, String auctionDtCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
    * 竞价保证金修改
     * @param atAuctiondtDomain 入参
     */
    @ApiMethod(code = "ats.atAuctiondt.updateAuctiondt", name = "竞价保证金修改", paramStr = "atAuctiondtDomain", description = "竞价保证金修改")
    void updateAuctiondt(AtAuctiondtDomain atAuctiondtDomain) throws ApiException;

    /**
    * 根据ID获取竞价保证金
     * @param auctionDtId 入参
     * @return AtSingleAuctiondt
     */
    @ApiMethod(code = "ats.atAuctiondt.getAuctiondt", name = "根据ID获取竞价保证金", paramStr = "auctionDtId", description = "根据ID获取竞价保证金")
    AtSingleAuctiondt getAuctiondt(Integer auctionDtId);

    /**
    * 根据ID删除竞价保证金
     * @param auctionDtId 入参
     */
    @ApiMethod(code = "ats.atAuctiondt.deleteAuctiondt", name = "根据ID删除竞价保证金", paramStr = "auctionDtId", description = "根据ID删除竞价保证金")
    void deleteAuctiondt(Integer auctionDtId) throws ApiException;

    /**
    * 竞价保证金分页查询
     * @param map 入参
     * @return QueryResult<AtSingleAuctiondt>
     */
    @ApiMethod(code = "ats.atAuctiondt.queryAuctiondtPage", name = "竞价保证金分页查询", paramStr = "map", description = "竞价保证金分页查询")
    QueryResult<AtSingleAuctiondt> queryAuctiondtPage(Map<String, Object> map);

    /**
    * 根据条件统计保证金条数
     * @param map 入参
     * @return int
     */
    @ApiMethod(code = "ats.atAuctiondt.countAuctiondtNum", name = "根据条件统计保证金条数", paramStr = "map", description = "根据条件统计保证金条数")
    int countAuctiondtNum(Map<String, Object> map);

    /**
    * 根据code获取竞价保证金
     * @param tenantCode 入参
     * @param auctionDtCode 入参
     * @return AtSingleAuctiondt
     */
    @ApiMethod(code = "ats.atAuctiondt.getAuctiondtByCode", name = "根据code获取竞价保证金", paramStr = "tenantCode,auctionDtCode", description = "根据code获取竞价保证金")
    AtSingleAuctiondt getAuctiondtByCode(String tenantCode, String auctionDtCode) throws ApiException;

    /**
    * 根据code删除竞价保证金
     * @param tenantCode 入参
     * @param auctionDtCode 入参
     */
    @ApiMethod(code = "ats.atAuctiondt.deleteAuctiondtByCode", name = "根据code删除竞价保证金", paramStr = "tenantCode,auctionDtCode", description = "根据code删除竞价保证金")
    void deleteAuctiondtByCode(String tenantCode, String auctionDtCode) throws ApiException;


    /**
     * 竞价保证金-审核状态更新
     *
     * @param auctionDtId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuctiondt.updateAuctiondtStateForCheck", name = "审核竞价保证金状态更新ID", paramStr = "auctionDtId,dataState,oldDataState,map", description = "竞价保证金状态更新ID")
    void updateAuctiondtStateForCheck(Integer auctionDtId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 竞价保证金-审核状态更新
     *
     * @param tenantCode
     * @param auctionDtCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuctiondt.updateAuctiondtStateByCodeForCheck", name = "审核竞价保证金状态更新CODE", paramStr = "tenantCode,auctionDtCode,dataState,oldDataState,map", description = "竞价保证金状态更新CODE")
    void updateAuctiondtStateByCodeForCheck(String tenantCode,String auctionDtCode,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException;

    /**
     * 竞价佣金收取状态更新接口
     * @param auctionDtId
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "ats.atAuctiondt.updateAuctiondtCommissState", name = "竞价佣金收取状态更新ID", paramStr = "auctionDtId,dataState,oldDataState,map", description = "竞价佣金收取状态更新ID")
    void updateAuctiondtCommissState(Integer auctionDtId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 竞价佣金收取状态更新接口(E宝支付)
     * @param auctionDtId
     * @param dataState
     * @param oldDataState
     * @param ePaysToken
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuctiondt.updateAuctiondtCommissStateForEPay", name = "竞价佣金收取状态更新ID(E宝支付)", paramStr = "auctionDtId,dataState,oldDataState,ePaysToken,map", description = "竞价佣金收取状态更新ID(E宝支付)")
    void updateAuctiondtCommissStateForEPay(Integer auctionDtId, Integer dataState, Integer oldDataState,String ePaysToken, Map<String, Object> map) throws ApiException;

    /**
     * 竞价佣金返还状态更新接口
     * @param auctionDtId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuctiondt.updateAuctiondtReturnCommissState", name = "竞价佣金返还状态更新ID", paramStr = "auctionDtId,dataState,oldDataState,map", description = "竞价佣金返还状态更新ID")
    void updateAuctiondtReturnCommissState(Integer auctionDtId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 竞价佣金返还状态更新接口(E宝支付)
     *
     * @param auctionDtId
     * @param dataState
     * @param oldDataState
     * @param ePaysToken
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuctiondt.updateAuctiondtReturnCommissStateForEPay", name = "竞价佣金返还状态更新ID(E宝支付)", paramStr = "auctionDtId,dataState,oldDataState,ePaysToken,map", description = "竞价佣金返还状态更新ID(E宝支付)")
    void updateAuctiondtReturnCommissStateForEPay(Integer auctionDtId, Integer dataState, Integer oldDataState,String ePaysToken, Map<String, Object> map) throws ApiException;

    /**
     * 保证金罚没状态更新ID
     * @param auctionDtId
     * @param dataState
     * @param oldDataState
     * @param map
     * @return java.lang.String
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuctiondt.updateAuctiondtConfiscateDeposit", name = "保证金罚没状态更新ID", paramStr = "auctionDtId,dataState,oldDataState,map", description = "保证金罚没状态更新ID")
    String updateAuctiondtConfiscateDeposit(Integer auctionDtId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
    /**
     * 保证金罚没状态更新接口（E宝支付）
     * @param auctionDtId
     * @param dataState
     * @param oldDataState
     * @param ePaysToken
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuctiondt.updateAuctiondtConfiscateDepositForEPay", name = "保证金罚没状态更新ID(E宝支付)", paramStr = "auctionDtId,dataState,oldDataState,ePaysToken,map", description = "保证金罚没状态更新ID(E宝支付)")
    void updateAuctiondtConfiscateDepositForEPay(Integer auctionDtId, Integer dataState, Integer oldDataState,String ePaysToken, Map<String, Object> map) throws ApiException;


    /**
     * updateAuctionDtGInfoCodeByAuctionCodeAndInfoCode(更新保证金)
     *
     * @param auctionCode
     * @param newInfoCode
     * @param oldInfoCode
     * @return int
     * @throws ApiException
     */
    @ApiMethod(code = "ats.atAuctiondt.updateAuctionDtGInfoCodeByAuctionCodeAndInfoCode", name = "更新保证金", paramStr = "auctionCode,newInfoCode,oldInfoCode", description = "更新保证金")
    int updateAuctionDtGInfoCodeByAuctionCodeAndInfoCode(String auctionCode, String newInfoCode, String oldInfoCode) throws ApiException;
}
