/*
 * Declares the remote contract, registered with @ApiService as ocSendcontractDataService, for two
 * parallel record sets: OcSendcontractData and its OcSendcontractDatabak counterpart. Each set
 * gets a single and a batch save, a state change by ID or by tenant code plus record code, a full
 * update, get and delete by ID or by code, and a paged query driven by a parameter map. Every
 * @ApiMethod code shares the oc.sendcontractData prefix, and its paramStr lists the parameter
 * names in declaration order. State changes take both the new dataState and the prior
 * oldDataState. Sending one record returns a boolean outcome, and synSendcontractData returns a
 * String.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcSendcontractDataDomain;
import com.talvibex.laser.service.contract.domain.OcSendcontractDatabakDomain;
import com.talvibex.laser.service.contract.model.OcSendcontractData;
import com.talvibex.laser.service.contract.model.OcSendcontractDatabak;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 发送数据服务接口服务类
 *
 */
@ApiService(id = "ocSendcontractDataService", name = "发送数据服务", description = "发送数据服务服务")
public interface OcSendcontractDataService extends BaseService{

    /**
     * 新增发送数据服务
     * @param ocSendcontractDataDomain
     * @return OcSendcontractData
     */
    @ApiMethod(code = "oc.sendcontractData.saveSendcontractData", name = "发送数据服务新增", paramStr = "ocSendcontractDataDomain", description = "发送数据服务新增")
    public OcSendcontractData saveSendcontractData(OcSendcontractDataDomain ocSendcontractDataDomain) throws ApiException;
 

    /**
     * 新增发送数据服务（批量）
     * @param ocSendcontractDataDomainList
     * @return String
     */
    @ApiMethod(code = "oc.sendcontractData.saveSendcontractDataBatch", name = "发送数据服务批量新增", paramStr = "ocSendcontractDataDomainList", description = "发送数据服务批量新增")
    public String saveSendcontractDataBatch(List<OcSendcontractDataDomain> ocSendcontractDataDomainList) throws ApiException;

    /**
     * 发送数据服务状态更新ID
     * @param sendcontractDataId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "oc.sendcontractData.updateSendcontractDataState", name = "发送数据服务状态更新ID", paramStr = "sendcontractDataId,dataState,oldDataState,map", description = "发送数据服务状态更新ID")
    public void updateSendcontractDataState(Integer sendcontractDataId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 发送数据服务状态更新CODE
     * @param tenantCode
     * @param sendcontractDataCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "oc.sendcontractData.updateSendcontractDataStateByCode", name = "发送数据服务状态更新CODE", paramStr = "tenantCode,sendcontractDataCode,dataState,oldDataState,map", description = "发送数据服务状态更新CODE")
    public void updateSendcontractDataStateByCode(String tenantCode,String sendcontractDataCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 发送数据服务修改
     * @param ocSendcontractDataDomain
     */
    @ApiMethod(code = "oc.sendcontractData.updateSendcontractData", name = "发送数据服务修改", paramStr = "ocSendcontractDataDomain", description = "发送数据服务修改")
    public void updateSendcontractData(OcSendcontractDataDomain ocSendcontractDataDomain) throws ApiException;
      

    /**
     * 根据ID获取发送数据服务
     * @param sendcontractDataId
     * @return OcSendcontractData
     */
    @ApiMethod(code = "oc.sendcontractData.getSendcontractData", name = "根据ID获取发送数据服务", paramStr = "sendcontractDataId", description = "根据ID获取发送数据服务")
    public OcSendcontractData getSendcontractData(Integer sendcontractDataId);

    /**
     * 根据ID删除发送数据服务
     * @param sendcontractDataId
     */
    @ApiMethod(code = "oc.sendcontractData.deleteSendcontractData", name = "根据ID删除发送数据服务", paramStr = "sendcontractDataId", description = "根据ID删除发送数据服务")    
    public void deleteSendcontractData(Integer sendcontractDataId) throws ApiException;

    /**
     * 发送数据服务分页查询
     * @param map
     * @return QueryResult<OcSendcontractData>
     */
    @ApiMethod(code = "oc.sendcontractData.querySendcontractDataPage", name = "发送数据服务分页查询", paramStr = "map", description = "发送数据服务分页查询")   
    public QueryResult<OcSendcontractData> querySendcontractDataPage(Map<String, Object> map);

    /**
     * 根据代码获取发送数据服务
     * @param tenantCode
     * @param sendcontractDataCode
     * @return OcSendcontractData
     */
    @ApiMethod(code = "oc.sendcontractData.getSendcontractDataByCode", name = "根据code获取发送数据服务", paramStr = "tenantCode,sendcontractDataCode", description = "根据code获取发送数据服务")     
    public OcSendcontractData getSendcontractDataByCode(String tenantCode,String sendcontractDataCode) throws ApiException;

    /**
     * 根据代码删除发送数据服务
     * @param tenantCode
     * @param sendcontractDataCode
     */
    @ApiMethod(code = "oc.sendcontractData.deleteSendcontractDataByCode", name = "根据code删除发送数据服务", paramStr = "tenantCode,sendcontractDataCode", description = "根据code删除发送数据服务")    
    public void deleteSendcontractDataByCode(String tenantCode,String sendcontractDataCode) throws ApiException;

    /**
     * 新增发送数据服务
     * @param ocSendcontractDatabakDomain
     * @return String
     */
    @ApiMethod(code = "oc.sendcontractData.savesendcontractDatabak", name = "发送数据服务新增", paramStr = "ocSendcontractDatabakDomain", description = "发送数据服务新增")
    public String savesendcontractDatabak(OcSendcontractDatabakDomain ocSendcontractDatabakDomain) throws ApiException;
 

    /**
     * 新增发送数据服务（批量）
     * @param ocSendcontractDatabakDomainList
     * @return String
     */
    @ApiMethod(code = "oc.sendcontractData.savesendcontractDatabakBatch", name = "发送数据服务批量新增", paramStr = "ocSendcontractDatabakDomainList", description = "发送数据服务批量新增")
    public String savesendcontractDatabakBatch(List<OcSendcontractDatabakDomain> ocSendcontractDatabakDomainList) throws ApiException;

    /**
     * 发送数据服务状态更新ID
     * @param sendcontractDatabakId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "oc.sendcontractData.updatesendcontractDatabakState", name = "发送数据服务状态更新ID", paramStr = "sendcontractDatabakId,dataState,oldDataState,map", description = "发送数据服务状态更新ID")
    public void updatesendcontractDatabakState(Integer sendcontractDatabakId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 发送数据服务状态更新CODE
     * @param tenantCode
     * @param sendcontractDatabakCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "oc.sendcontractData.updatesendcontractDatabakStateByCode", name = "发送数据服务状态更新CODE", paramStr = "tenantCode,sendcontractDatabakCode,dataState,oldDataState,map", description = "发送数据服务状态更新CODE")
    public void updatesendcontractDatabakStateByCode(String tenantCode,String sendcontractDatabakCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 发送数据服务修改
     * @param ocSendcontractDatabakDomain
     */
    @ApiMethod(code = "oc.sendcontractData.updatesendcontractDatabak", name = "发送数据服务修改", paramStr = "ocSendcontractDatabakDomain", description = "发送数据服务修改")
    public void updatesendcontractDatabak(OcSendcontractDatabakDomain ocSendcontractDatabakDomain) throws ApiException;
      

    /**
     * 根据ID获取发送数据服务
     * @param sendcontractDatabakId
     * @return OcSendcontractDatabak
     */
    @ApiMethod(code = "oc.sendcontractData.getsendcontractDatabak", name = "根据ID获取发送数据服务", paramStr = "sendcontractDatabakId", description = "根据ID获取发送数据服务")
    public OcSendcontractDatabak getsendcontractDatabak(Integer sendcontractDatabakId);

    /**
     * 根据ID删除发送数据服务
     * @param sendcontractDatabakId
     */
    @ApiMethod(code = "oc.sendcontractData.deletesendcontractDatabak", name = "根据ID删除发送数据服务", paramStr = "sendcontractDatabakId", description = "根据ID删除发送数据服务")    
    public void deletesendcontractDatabak(Integer sendcontractDatabakId) throws ApiException;

    /**
     * 发送数据服务分页查询
     * @param map
     * @return QueryResult<OcSendcontractDatabak>
     */
    @ApiMethod(code = "oc.sendcontractData.querysendcontractDatabakPage", name = "发送数据服务分页查询", paramStr = "map", description = "发送数据服务分页查询")   
    public QueryResult<OcSendcontractDatabak> querysendcontractDatabakPage(Map<String, Object> map);

    /**
     * 根据代码获取发送数据服务
     * @param tenantCode
     * @param sendcontractDatabakCode
     * @return OcSendcontractDatabak
     */
    @ApiMethod(code = "oc.sendcontractData.getsendcontractDatabakByCode", name = "根据code获取发送数据服务", paramStr = "tenantCode,sendcontractDatabakCode", description = "根据code获取发送数据服务")     
    public OcSendcontractDatabak getsendcontractDatabakByCode(String tenantCode,String sendcontractDatabakCode) throws ApiException;

    /**
     * 根据代码删除发送数据服务
     * @param tenantCode
     * @param sendcontractDatabakCode
     */
    @ApiMethod(code = "oc.sendcontractData.deletesendcontractDatabakByCode", name = "根据code删除发送数据服务", paramStr = "tenantCode,sendcontractDatabakCode", description = "根据code删除发送数据服务")    
    public void deletesendcontractDatabakByCode(String tenantCode,String sendcontractDatabakCode) throws ApiException;

    /**
     *
     * 发送退款退货数据服务
     * @param ocSendcontractData
     * @throws ApiException
     */
    @ApiMethod(code = "oc.sendcontractData.sendApiOcSendcontractDatasend", name = "发送退款退货数据服务", paramStr = "ocSendcontractData", description = "发送退款退货数据服务")
    public boolean sendApiOcSendcontractDatasend(OcSendcontractData ocSendcontractData) throws ApiException ;


    @ApiMethod(code = "oc.sendcontractData.loadFlowDataProcess", name = "加载db", paramStr = "", description = "加载db")
    public void loadUserSendProcess();

    /**
     * 发送数据服务新增
     * @param ocSendcontractDataDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "oc.sendcontractData.synSendcontractData", name = "发送数据服务新增", paramStr = "ocSendcontractDataDomain", description = "发送数据服务新增")
    public String synSendcontractData(OcSendcontractDataDomain ocSendcontractDataDomain) throws ApiException;

}
