/*
 * Declares the remote operations for transaction-information records held as PosTxnInf, in the
 * same shape as the mapping-template service. Create and modify take a PosTxnInfDomain, while
 * state change, lookup and delete take an Integer ID, and a Map of criteria drives paging. It adds
 * a second lookup keyed by the String txnNum, and a cache-refresh operation that takes no
 * arguments and returns nothing. Each @ApiMethod code sits under pb.baseinfo. Only the four write
 * methods (save, state update, modify, delete) declare ApiException.
 */
package com.talvibex.laser.service.pos.baseinfo.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.baseinfo.domain.PosTxnInfDomain;
import com.talvibex.laser.service.pos.baseinfo.model.PosTxnInf;

import java.util.Map;

/**
 * Exposed under the id txnInfService. The two getters differ only in their key: getTxnInf takes
 * the Integer record ID and getTxnInfByTxnNum takes the String txnNum. Both return a single
 * PosTxnInf and neither declares ApiException.
 */
@ApiService(id="txnInfService",name="交易信息管理",description="交易信息管理")
public interface TxnInfService extends BaseService {
    /**
    * 交易信息新增
    * @param posTxnInfDomain 入参
    */
    @ApiMethod(code="pb.baseinfo.saveTxnInf",name="交易信息新增",paramStr="posTxnInfDomain",description="")
    void saveTxnInf(PosTxnInfDomain posTxnInfDomain) throws ApiException;

    /**
     * 交易信息状态更新
     * @param txnInfId
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code="pb.baseinfo.updateTxnInfState",name="交易信息状态更新",paramStr="txnInfId,dataState,oldDataState",description="")
    void updateTxnInfState(Integer txnInfId,Integer dataState,Integer oldDataState) throws ApiException;

    /**
    * 交易信息修改
    * @param posTxnInfDomain 入参
    */
    @ApiMethod(code="pb.baseinfo.updateTxnInf",name="交易信息修改",paramStr="posTxnInfDomain",description="")
    void updateTxnInf(PosTxnInfDomain posTxnInfDomain) throws ApiException;

    /**
     * 根据ID获取交易信息
     *
     * @param txnInfId
     */
    @ApiMethod(code="pb.baseinfo.getTxnInf",name="根据ID获取交易信息",paramStr="txnInfId",description="")
    PosTxnInf getTxnInf(Integer txnInfId);

    /**
     * 根据TxnNum获取交易信息
     *
     * @param txnNum
     */
    @ApiMethod(code="pb.baseinfo.getTxnInfByTxnNum",name="根据TxnNum获取",paramStr="txnNum",description="")
	PosTxnInf getTxnInfByTxnNum(String txnNum);

    /**
     * 根据ID删除交易信息
     *
     * @param txnInfId
     */
    @ApiMethod(code="pb.baseinfo.deleteTxnInf",name="根据ID删除交易信息",paramStr="txnInfId",description="")
    void deleteTxnInf(Integer txnInfId) throws ApiException;

    /**
    * 交易信息分页查询
    * @param map 入参
    * @return QueryResult<PosTxnInf>
    */
    @ApiMethod(code="pb.baseinfo.queryTxnInfPage",name="交易信息分页查询",paramStr="map",description="交易信息分页查询")
    QueryResult<PosTxnInf> queryTxnInfPage(Map<String,Object> map);

    /**
     * 刷新交易信息缓存
     */
    @ApiMethod(code="pb.baseinfo.queryTxnInfCache",name="刷新交易信息缓存",paramStr="map",description="交易信息缓存")
	void queryTxnInfCache();
}
