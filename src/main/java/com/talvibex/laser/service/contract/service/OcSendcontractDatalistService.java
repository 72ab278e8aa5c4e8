/*
 * Declares the remote contract, registered with @ApiService as ocSendcontractDatalistService, for
 * two parallel record sets: OcSendcontractDatalist and its OcSendcontractDatalistbak counterpart.
 * Each set gets a save and a batch save, a state change by ID or by tenant code plus code, a full
 * update, get and delete by ID or by code, and a paged query from a parameter map. Every
 * @ApiMethod code shares the oc.sendcontractDatalist prefix. Return types differ between the sets:
 * the main batch save returns the saved OcSendcontractDatalist list, while the counterpart batch
 * save returns a String. Pushing one record through saveApiSendcontractsendList returns a boolean
 * outcome.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcSendcontractDatalistDomain;
import com.talvibex.laser.service.contract.domain.OcSendcontractDatalistbakDomain;
import com.talvibex.laser.service.contract.model.OcSendcontractDatalist;
import com.talvibex.laser.service.contract.model.OcSendcontractDatalistbak;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 发送数据明细服务接口服务类
 *
 */
@ApiService(id = "ocSendcontractDatalistService", name = "发送数据明细服务", description = "发送数据明细服务服务")
public interface OcSendcontractDatalistService extends BaseService{

    /**
     * 新增发送数据明细服务
     * @param ocSendcontractDatalistDomain
     * @return String
     */
    @ApiMethod(code = "oc.sendcontractDatalist.saveSendcontractDatalist", name = "发送数据明细服务新增", paramStr = "ocSendcontractDatalistDomain", description = "发送数据明细服务新增")
    public String saveSendcontractDatalist(OcSendcontractDatalistDomain ocSendcontractDatalistDomain) throws ApiException;
 

    /**
     * 新增发送数据明细服务（批量）
     * @param ocSendcontractDatalistDomainList
     * @return List<OcSendcontractDatalist>
     */
    @ApiMethod(code = "oc.sendcontractDatalist.saveSendcontractDatalistBatch", name = "发送数据明细服务批量新增", paramStr = "ocSendcontractDatalistDomainList", description = "发送数据明细服务批量新增")
    public List<OcSendcontractDatalist> saveSendcontractDatalistBatch(List<OcSendcontractDatalistDomain> ocSendcontractDatalistDomainList) throws ApiException;

    /**
     * 发送数据明细服务状态更新ID
     * @param sendcontractDatalistId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "oc.sendcontractDatalist.updateSendcontractDatalistState", name = "发送数据明细服务状态更新ID", paramStr = "sendcontractDatalistId,dataState,oldDataState,map", description = "发送数据明细服务状态更新ID")
    public void updateSendcontractDatalistState(Integer sendcontractDatalistId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 发送数据明细服务状态更新CODE
     * @param tenantCode
     * @param sendcontractDatalistCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "oc.sendcontractDatalist.updateSendcontractDatalistStateByCode", name = "发送数据明细服务状态更新CODE", paramStr = "tenantCode,sendcontractDatalistCode,dataState,oldDataState,map", description = "发送数据明细服务状态更新CODE")
    public void updateSendcontractDatalistStateByCode(String tenantCode,String sendcontractDatalistCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 发送数据明细服务修改
     * @param ocSendcontractDatalistDomain
     */
    @ApiMethod(code = "oc.sendcontractDatalist.updateSendcontractDatalist", name = "发送数据明细服务修改", paramStr = "ocSendcontractDatalistDomain", description = "发送数据明细服务修改")
    public void updateSendcontractDatalist(OcSendcontractDatalistDomain ocSendcontractDatalistDomain) throws ApiException;
      

    /**
     * 根据ID获取发送数据明细服务
     * @param sendcontractDatalistId
     * @return OcSendcontractDatalist
     */
    @ApiMethod(code = "oc.sendcontractDatalist.getSendcontractDatalist", name = "根据ID获取发送数据明细服务", paramStr = "sendcontractDatalistId", description = "根据ID获取发送数据明细服务")
    public OcSendcontractDatalist getSendcontractDatalist(Integer sendcontractDatalistId);

    /**
     * 根据ID删除发送数据明细服务
     * @param sendcontractDatalistId
     */
    @ApiMethod(code = "oc.sendcontractDatalist.deleteSendcontractDatalist", name = "根据ID删除发送数据明细服务", paramStr = "sendcontractDatalistId", description = "根据ID删除发送数据明细服务")    
    public void deleteSendcontractDatalist(Integer sendcontractDatalistId) throws ApiException;

    /**
     * 发送数据明细服务分页查询
     * @param map
     * @return QueryResult<OcSendcontractDatalist>
     */
    @ApiMethod(code = "oc.sendcontractDatalist.querySendcontractDatalistPage", name = "发送数据明细服务分页查询", paramStr = "map", description = "发送数据明细服务分页查询")   
    public QueryResult<OcSendcontractDatalist> querySendcontractDatalistPage(Map<String, Object> map);

    /**
     * 根据代码获取发送数据明细服务
     * @param tenantCode
     * @param sendcontractDatalistCode
     * @return OcSendcontractDatalist
     */
    @ApiMethod(code = "oc.sendcontractDatalist.getSendcontractDatalistByCode", name = "根据code获取发送数据明细服务", paramStr = "tenantCode,sendcontractDatalistCode", description = "根据code获取发送数据明细服务")     
    public OcSendcontractDatalist getSendcontractDatalistByCode(String tenantCode,String sendcontractDatalistCode) throws ApiException;

    /**
     * 根据代码删除发送数据明细服务
     * @param tenantCode
     * @param sendcontractDatalistCode
     */
    @ApiMethod(code = "oc.sendcontractDatalist.deleteSendcontractDatalistByCode", name = "根据code删除发送数据明细服务", paramStr = "tenantCode,sendcontractDatalistCode", description = "根据code删除发送数据明细服务")    
    public void deleteSendcontractDatalistByCode(String tenantCode,String sendcontractDatalistCode) throws ApiException;

    /**
     * 新增发送数据明细服务
     * @param ocSendcontractDatalistbakDomain
     * @return String
     */
    @ApiMethod(code = "oc.sendcontractDatalist.savesendcontractDatalistbak", name = "发送数据明细服务新增", paramStr = "ocSendcontractDatalistbakDomain", description = "发送数据明细服务新增")
    public String savesendcontractDatalistbak(OcSendcontractDatalistbakDomain ocSendcontractDatalistbakDomain) throws ApiException;
 

    /**
     * 新增发送数据明细服务（批量）
     * @param ocSendcontractDatalistbakDomainList
     * @return String
     */
    @ApiMethod(code = "oc.sendcontractDatalist.savesendcontractDatalistbakBatch", name = "发送数据明细服务批量新增", paramStr = "ocSendcontractDatalistbakDomainList", description = "发送数据明细服务批量新增")
    public String savesendcontractDatalistbakBatch(List<OcSendcontractDatalistbakDomain> ocSendcontractDatalistbakDomainList) throws ApiException;

    /**
     * 发送数据明细服务状态更新ID
     * @param sendcontractDatalistbakId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "oc.sendcontractDatalist.updatesendcontractDatalistbakState", name = "发送数据明细服务状态更新ID", paramStr = "sendcontractDatalistbakId,dataState,oldDataState,map", description = "发送数据明细服务状态更新ID")
    public void updatesendcontractDatalistbakState(Integer sendcontractDatalistbakId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 发送数据明细服务状态更新CODE
     * @param tenantCode
     * @param sendcontractDatalistCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "oc.sendcontractDatalist.updatesendcontractDatalistbakStateByCode", name = "发送数据明细服务状态更新CODE", paramStr = "tenantCode,sendcontractDatalistCode,dataState,oldDataState,map", description = "发送数据明细服务状态更新CODE")
    public void updatesendcontractDatalistbakStateByCode(String tenantCode,String sendcontractDatalistCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 发送数据明细服务修改
     * @param ocSendcontractDatalistbakDomain
     */
    @ApiMethod(code = "oc.sendcontractDatalist.updatesendcontractDatalistbak", name = "发送数据明细服务修改", paramStr = "ocSendcontractDatalistbakDomain", description = "发送数据明细服务修改")
    public void updatesendcontractDatalistbak(OcSendcontractDatalistbakDomain ocSendcontractDatalistbakDomain) throws ApiException;
      

    /**
     * 根据ID获取发送数据明细服务
     * @param sendcontractDatalistbakId
     * @return OcSendcontractDatalistbak
     */
    @ApiMethod(code = "oc.sendcontractDatalist.getsendcontractDatalistbak", name = "根据ID获取发送数据明细服务", paramStr = "sendcontractDatalistbakId", description = "根据ID获取发送数据明细服务")
    public OcSendcontractDatalistbak getsendcontractDatalistbak(Integer sendcontractDatalistbakId);

    /**
     * 根据ID删除发送数据明细服务
     * @param sendcontractDatalistbakId
     */
    @ApiMethod(code = "oc.sendcontractDatalist.deletesendcontractDatalistbak", name = "根据ID删除发送数据明细服务", paramStr = "sendcontractDatalistbakId", description = "根据ID删除发送数据明细服务")    
    public void deletesendcontractDatalistbak(Integer sendcontractDatalistbakId) throws ApiException;

    /**
     * 发送数据明细服务分页查询
     * @param map
     * @return QueryResult<OcSendcontractDatalistbak>
     */
    @ApiMethod(code = "oc.sendcontractDatalist.querysendcontractDatalistbakPage", name = "发送数据明细服务分页查询", paramStr = "map", description = "发送数据明细服务分页查询")   
    public QueryResult<OcSendcontractDatalistbak> querysendcontractDatalistbakPage(Map<String, Object> map);

    /**
     * 根据代码获取发送数据明细服务
     * @param tenantCode
     * @param sendcontractDatalistbakCode
     * @return OcSendcontractDatalistbak
     */
    @ApiMethod(code = "oc.sendcontractDatalist.getsendcontractDatalistbakByCode", name = "根据code获取发送数据明细服务", paramStr = "tenantCode,sendcontractDatalistCode", description = "根据code获取发送数据明细服务")     
    public OcSendcontractDatalistbak getsendcontractDatalistbakByCode(String tenantCode,String sendcontractDatalistbakCode) throws ApiException;

    /**
     * 根据代码删除发送数据明细服务
     * @param tenantCode
     * @param sendcontractDatalistbakCode
     */
    @ApiMethod(code = "oc.sendcontractDatalist.deletesendcontractDatalistbakByCode", name = "根据code删除发送数据明细服务", paramStr = "tenantCode,sendcontractDatalistCode", description = "根据code删除发送数据明细服务")    
    public void deletesendcontractDatalistbakByCode(String tenantCode,String sendcontractDatalistbakCode) throws ApiException;


    /**
     * 推送数据
     * @param ocSendcontractDatalist
     * @throws ApiException
     */
    @ApiMethod(code = "oc.sendcontractDatalist.saveApiSendcontractsendList", name = "推送数据", paramStr = "ocSendcontractDatalist", description = "推送数据")
    public  boolean saveApiSendcontractsendList(OcSendcontractDatalist ocSendcontractDatalist)throws ApiException;


    @ApiMethod(code = "oc.sendcontractDatalist.loadSendcontractListSendProcess", name = "加载db", paramStr = "", description = "加载db")
    public void loadSendcontractListSendProcess();



}
