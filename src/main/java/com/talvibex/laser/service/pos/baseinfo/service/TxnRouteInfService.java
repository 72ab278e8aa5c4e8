/*
 * Declares the remote operations for routing records held as PosTxnRouteInf. It has the usual set:
 * create and modify by PosTxnRouteInfDomain, state change, lookup and delete by Integer ID, and
 * Map-driven paging. It also offers getRouteInst, which returns one PosTxnRouteInf for six String
 * inputs (cardBin, bussType, txnNum, channel, areaNo, merchId), and updateDestInstId, annotated as
 * the route switch, which takes a destInstId and a txnRouteInfId. The cache operation takes no
 * arguments and is marked @Deprecated. Five methods declare ApiException: the four writes plus
 * updateDestInstId.
 */
package com.talvibex.laser.service.pos.baseinfo.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.baseinfo.domain.PosTxnRouteInfDomain;
import com.talvibex.laser.service.pos.baseinfo.model.PosTxnRouteInf;

import java.util.Map;

/**
 * Exposed as txnRouteInfService. Like every method here, getRouteInst's paramStr lists the Java
 * parameter names in signature order, so adding or reordering one of its six inputs means editing
 * both. updateDestInstId puts destInstId first and the record ID second, the reverse of
 * updateTxnRouteInfState, which leads with the ID.
 */
@ApiService(id="txnRouteInfService",name="路由信息管理",description="路由信息管理")
public interface TxnRouteInfService extends BaseService {
    /**
    * 路由信息新增
    * @param posTxnRouteInfDomain 入参
    */
    @ApiMethod(code="pb.baseinfo.saveTxnRouteInf",name="路由信息新增",paramStr="posTxnRouteInfDomain",description="")
    void saveTxnRouteInf(PosTxnRouteInfDomain posTxnRouteInfDomain) throws ApiException;

    /**
     * 路由信息状态更新
     * @param txnRouteInfId
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code="pb.baseinfo.updateTxnRouteInfState",name="路由信息状态更新",paramStr="txnRouteInfId,dataState,oldDataState",description="")
    void updateTxnRouteInfState(Integer txnRouteInfId,Integer dataState,Integer oldDataState) throws ApiException;

    /**
    * 路由信息修改
    * @param posTxnRouteInfDomain 入参
    */
    @ApiMethod(code="pb.baseinfo.updateTxnRouteInf",name="路由信息修改",paramStr="posTxnRouteInfDomain",description="")
    void updateTxnRouteInf(PosTxnRouteInfDomain posTxnRouteInfDomain) throws ApiException;

    /**
     * 根据ID获取路由信息
     *
     * @param txnRouteInfId
     */
    @ApiMethod(code="pb.baseinfo.getTxnRouteInf",name="根据ID获取路由信息",paramStr="txnRouteInfId",description="")
    PosTxnRouteInf getTxnRouteInf(Integer txnRouteInfId);

    /**
     * 根据ID删除路由信息
     *
     * @param txnRouteInfId
     */
    @ApiMethod(code="pb.baseinfo.deleteTxnRouteInf",name="根据ID删除路由信息",paramStr="txnRouteInfId",description="")
    void deleteTxnRouteInf(Integer txnRouteInfId) throws ApiException;

    /**
    * 路由信息分页查询
    * @param map 入参
    * @return QueryResult<PosTxnRouteInf>
    */
    @ApiMethod(code="pb.baseinfo.queryTxnRouteInfPage",name="路由信息分页查询",paramStr="map",description="路由信息分页查询")
    QueryResult<PosTxnRouteInf> queryTxnRouteInfPage(Map<String,Object> map);

    /**
     * 根据ID获取路由信息
     *
     * @param cardBin,bussType,txnNum,channel,areaNo,merchId
     */
    @ApiMethod(code="pb.baseinfo.getRouteInst",name="根据ID获取路由信息",paramStr="cardBin,bussType,txnNum,channel,areaNo,merchId",description="")
    PosTxnRouteInf getRouteInst(String cardBin,String bussType,String txnNum,String channel,String areaNo,String merchId);

    /**
     * 路由切换
     *
     * @param destInstId,txnRouteInfId
     */
    @ApiMethod(code="pb.baseinfo.updateDestInstId",name="路由切换",paramStr="destInstId,txnRouteInfId",description="路由切换")
    void updateDestInstId(String destInstId,Integer txnRouteInfId) throws ApiException;

    /**
     * 路由信息缓存
     */
    @Deprecated
    @ApiMethod(code="pb.baseinfo.queryTxnRouteInfCache",name="路由信息缓存",paramStr="map",description="路由信息缓存")
    void queryTxnRouteInfCache();
}
