package com.talvibex.laser.service.tenantmanag.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tenantmanag.domain.TmSceneSproappDomain;
import com.talvibex.laser.service.tenantmanag.model.TmSceneSproapp;

import java.util.List;
import java.util.Map;

/**
 * 开通产品支付方式信息服务
 *
 */
@ApiService(id = "tmSceneSproappService", name = "开通产品支付方式信息", description = "开通产品支付方式信息服务")
public interface TmSceneSproappService extends BaseService {


    /**
     * 新增
     *
     * @param tmSceneSproappDomain
     * @throws ApiException
     */
    @ApiMethod(code = "tm.tmscene.saveSceneSproapp", name = "开通产品支付方式信息新增", paramStr = "tmSceneSproappDomain", description = "配置信息新增")
    String saveSceneSproapp(TmSceneSproappDomain tmSceneSproappDomain) throws ApiException;


    /**
     * 批量新增
     *
     * @param tmSceneSproappDomainList
     * @throws ApiException
     */
    @ApiMethod(code = "tm.tmscene.saveSceneSproappBatch", name = "开通产品支付方式信息批量新增", paramStr = "tmSceneSproappDomainList", description = "配置信息批量新增")
    String saveSceneSproappBatch(List<TmSceneSproappDomain> tmSceneSproappDomainList) throws ApiException;


    /**
     * 状态更新
     *
     * @param sceneSproappId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "tm.tmscene.updateSceneSproappState", name = "开通产品支付方式信息状态更新ID", paramStr = "sceneSproappId,dataState,oldDataState,map", description = "配置信息状态更新ID")
    void updateSceneSproappState(Integer sceneSproappId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;


    /**
     * 状态更新
     *
     * @param tenantCode
     * @param sceneSproappCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "tm.tmscene.updateSceneSproappStateByCode", name = "开通产品支付方式信息状态更新CODE", paramStr = "tenantCode,sceneSproappCode,dataState,oldDataState,map", description = "配置信息状态更新CODE")
    void updateSceneSproappStateByCode(String tenantCode, String sceneSproappCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;


    /**
     * 修改
     *
     * @param tmSceneSproappDomain
     * @throws ApiException
     */
    @ApiMethod(code = "tm.tmscene.updateSceneSproapp", name = "开通产品支付方式信息修改", paramStr = "tmSceneSproappDomain", description = "配置信息修改")
    void updateSceneSproapp(TmSceneSproappDomain tmSceneSproappDomain) throws ApiException;


    /**
     * 根据ID获取
     *
     * @param sceneSproappId
     */
    @ApiMethod(code = "tm.tmscene.getSceneSproapp", name = "根据ID获取开通产品支付方式信息", paramStr = "sceneSproappId", description = "根据ID获取配置信息")
    TmSceneSproapp getSceneSproapp(Integer sceneSproappId);


    /**
     * 根据ID删除
     *
     * @param sceneSproappId
     * @throws ApiException
     */
    @ApiMethod(code = "tm.tmscene.deleteSceneSproapp", name = "根据ID删除开通产品支付方式信息", paramStr = "sceneSproappId", description = "根据ID删除配置信息")
    void deleteSceneSproapp(Integer sceneSproappId) throws ApiException;


    /**
     * 分页查询
     *
     * @param map
     */
    @ApiMethod(code = "tm.tmscene.querySceneSproappPage", name = "开通产品支付方式信息分页查询", paramStr = "map", description = "配置信息分页查询")
    QueryResult<TmSceneSproapp> querySceneSproappPage(Map<String, Object> map);


    /**
     * 根据code获取
     *
     * @param tenantCode
     * @param sceneSproappCode
     * @throws ApiException
     */
    @ApiMethod(code = "tm.tmscene.getSceneSproappByCode", name = "根据code获取开通产品支付方式信息", paramStr = "tenantCode,sceneSproappCode", description = "根据code获取配置信息")
    TmSceneSproapp getSceneSproappByCode(String tenantCode, String sceneSproappCode) throws ApiException;


    /**
     * 根据code删除
     *
     * @param tenantCode
     * @param sceneSproappCode
     * @throws ApiException
     */
    @ApiMethod(code = "tm.tmscene.deleteSceneSproappByCode", name = "根据code删除开通产品支付方式信息", paramStr = "tenantCode,sceneSproappCode", description = "根据code删除配置信息")
    void deleteSceneSproappByCode(String tenantCode, String sceneSproappCode) throws ApiException;

}
