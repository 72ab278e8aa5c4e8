/*
 * Declares the remote operations for the records the annotations call operator logs, held as
 * PosTxnInfo. Create and modify take a PosTxnInfoDomain, while state change, lookup and delete
 * take an Integer txnInfoId, and paging takes a Map of criteria and returns a QueryResult of
 * PosTxnInfo. Each @ApiMethod code uses the pb.baseinfo prefix, and each paramStr lists the
 * parameter names in signature order. The four write methods declare ApiException, while the get
 * and the paged query do not.
 */
package com.talvibex.laser.service.pos.baseinfo.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.baseinfo.domain.PosTxnInfoDomain;
import com.talvibex.laser.service.pos.baseinfo.model.PosTxnInfo;

import java.util.Map;

/**
 * Registered as txnInfoService, which is separate from txnInfService, the service that handles
 * PosTxnInf. The two differ by one letter in both id and method codes, so pb.baseinfo.getTxnInfo
 * reaches this interface while pb.baseinfo.getTxnInf does not.
 */
@ApiService(id="txnInfoService",name="操作员日志管理",description="操作员日志管理")
public interface TxnInfoService extends BaseService {
    /**
    * 操作员日志新增
    * @param posTxnInfoDomain 入参
    */
    @ApiMethod(code="pb.baseinfo.saveTxnInfo",name="操作员日志新增",paramStr="posTxnInfoDomain",description="")
    void saveTxnInfo(PosTxnInfoDomain posTxnInfoDomain) throws ApiException;

    /**
     * 操作员日志状态更新
     * @param txnInfoId
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code="pb.baseinfo.updateTxnInfoState",name="操作员日志状态更新",paramStr="txnInfoId,dataState,oldDataState",description="")
    void updateTxnInfoState(Integer txnInfoId,Integer dataState,Integer oldDataState) throws ApiException;

    /**
    * 操作员日志修改
    * @param posTxnInfoDomain 入参
    */
    @ApiMethod(code="pb.baseinfo.updateTxnInfo",name="操作员日志修改",paramStr="posTxnInfoDomain",description="")
    void updateTxnInfo(PosTxnInfoDomain posTxnInfoDomain) throws ApiException;

    /**
     * 根据ID获取操作员日志
     *
     * @param txnInfoId
     */
    @ApiMethod(code="pb.baseinfo.getTxnInfo",name="根据ID获取操作员日志",paramStr="txnInfoId",description="")
    PosTxnInfo getTxnInfo(Integer txnInfoId);

    /**
     * 根据ID删除操作员日志
     *
     * @param txnInfoId
     */
    @ApiMethod(code="pb.baseinfo.deleteTxnInfo",name="根据ID删除操作员日志",paramStr="txnInfoId",description="")
    void deleteTxnInfo(Integer txnInfoId) throws ApiException;

    /**
    * 操作员日志分页查询
    * @param map 入参
    * @return QueryResult<PosTxnInfo>
    */
    @ApiMethod(code="pb.baseinfo.queryTxnInfoPage",name="操作员日志分页查询",paramStr="map",description="操作员日志分页查询")
    QueryResult<PosTxnInfo> queryTxnInfoPage(Map<String,Object> map);

}
