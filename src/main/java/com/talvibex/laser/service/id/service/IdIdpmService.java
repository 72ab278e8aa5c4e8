/*
 * Declares the marketing (IdIdpm) API in parallel with the order API: single and batch create,
 * field and state updates, lookups, deletes and paging, plus a send entry point and a load call. A
 * record is addressed either by the Integer ididPmId or by tenantCode with ididPmCode.
 * PmSendService builds its queue key from the item's code and tenantCode.
 */
package com.talvibex.laser.service.id.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.id.domain.IdIdpmDomain;
import com.talvibex.laser.service.id.model.IdIdpm;

import java.util.List;
import java.util.Map;

/**
 * Every code here sits under id.ididpm, the same prefix IdIdInitService uses for its marketing
 * batch save. The batch save returns the stored IdIdpm list, and state changes carry both the new
 * and the old dataState with an extension map. getIdpm, queryIdpmPage and queryLoad declare no
 * ApiException.
 */
@ApiService(id="idIdpmService",name="初始营销",description="初始营销服务")
public interface IdIdpmService extends BaseService {
    /**
     * 初始营销新增
     *
     * @param idIdpmDomain 初始营销信息
     */
    @ApiMethod(code="id.ididpm.saveIdpm",name="初始营销新增",paramStr="idIdpmDomain",description="初始营销新增")
    public String saveIdpm(IdIdpmDomain idIdpmDomain) throws ApiException;

    /**
     * 初始营销批量新增
     *
     * @param idIdpmDomainList 初始营销信息
     */
    @ApiMethod(code="id.ididpm.saveIdpmBatch",name="初始营销批量新增",paramStr="idIdpmDomainList",description="初始营销批量新增")
    public List<IdIdpm> saveIdpmBatch(List<IdIdpmDomain> idIdpmDomainList) throws ApiException;

    /**
    * 初始营销状态更新ID
    *
    * @param ididPmId  主键ID
    * @param dataState  更改后状态
    * @param oldDataState  更改前状态
    * @param map  扩展参数
    */
    @ApiMethod(code="id.ididpm.updateIdpmState",name="初始营销状态更新ID",paramStr="ididPmId,dataState,oldDataState,map",description="初始营销状态更新ID")
    public void updateIdpmState(Integer ididPmId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
    * 初始营销状态更新CODE
    *
    * @param tenantCode  tenantCode
    * @param ididPmCode  编号
    * @param dataState  更改后状态
    * @param oldDataState  更改前状态
    * @param map  扩展参数
    */
    @ApiMethod(code="id.ididpm.updateIdpmStateByCode",name="初始营销状态更新CODE",paramStr="tenantCode,ididPmCode,dataState,oldDataState,map",description="初始营销状态更新CODE")
    public void updateIdpmStateByCode(String tenantCode, String ididPmCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 初始营销修改
     *
     * @param idIdpmDomain 初始营销信息
     */
    @ApiMethod(code="id.ididpm.updateIdpm",name="初始营销修改",paramStr="idIdpmDomain",description="初始营销修改")
    public void updateIdpm(IdIdpmDomain idIdpmDomain) throws ApiException;

    /**
     * 根据ID获取初始营销
     *
     * @param ididPmId 主键ID
     */
    @ApiMethod(code="id.ididpm.getIdpm",name="根据ID获取初始营销",paramStr="ididPmId",description="根据ID获取初始营销")
    public IdIdpm getIdpm(Integer ididPmId);

    /**
     * 根据ID删除初始营销
     *
     * @param ididPmId 主键ID
     */
    @ApiMethod(code="id.ididpm.deleteIdpm",name="根据ID删除初始营销",paramStr="ididPmId",description="根据ID删除初始营销")
    public void deleteIdpm(Integer ididPmId) throws ApiException;

    /**
     * 初始营销分页查询
     */
    @ApiMethod(code="id.ididpm.queryIdpmPage",name="初始营销分页查询",paramStr="map",description="初始营销分页查询")
    public QueryResult<IdIdpm> queryIdpmPage(Map<String, Object> map);

    /**
     * 根据code获取初始营销
     *
     * @param tenantCode tenantCode
     * @param ididPmCode 编号
     */
    @ApiMethod(code="id.ididpm.getIdpmByCode",name="根据code获取初始营销",paramStr="tenantCode,ididPmCode",description="根据code获取初始营销")
    public IdIdpm getIdpmByCode(String tenantCode, String ididPmCode) throws ApiException;

    /**
     * 根据code删除初始营销
     *
     * @param tenantCode tenantCode
     * @param ididPmCode 编号
     */
    @ApiMethod(code="id.ididpm.deleteIdpmByCode",name="根据code删除初始营销",paramStr="tenantCode,ididPmCode",description="根据code删除初始营销")
    public void deleteIdpmByCode(String tenantCode, String ididPmCode) throws ApiException;

    /**
     * PmSendService.doStart calls this method through the internal router under this exact code.
     * Its map has one entry, keyed idIdpm to match paramStr, carrying the item as JSON text.
     * doStart does not use the String it returns. The queryLoad declaration that follows has no
     * parameters and an empty paramStr.
     */
    @ApiMethod(code="id.ididpm.saveSendIdpm",name="初始化营销推送",paramStr="idIdpm",description="初始化营销推送")
    String saveSendIdpm(IdIdpm idIdpm) throws ApiException;
    /**
     * 加载DB。
     */
    @ApiMethod(code = "id.ididpm.queryLoad", name = "加载DB", paramStr = "", description = "加载DB")
    public void queryLoad();
}
