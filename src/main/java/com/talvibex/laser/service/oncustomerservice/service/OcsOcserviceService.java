package com.talvibex.laser.service.oncustomerservice.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.oncustomerservice.domain.OcsOcserviceConfDomain;
import com.talvibex.laser.service.oncustomerservice.domain.OcsOcserviceDomain;
import com.talvibex.laser.service.oncustomerservice.model.OcsOcservice;
import com.talvibex.laser.service.oncustomerservice.model.OcsOcserviceConf;

import java.util.List;
import java.util.Map;

/**
 * 在线客服接口
 *
 */
@ApiService(id = "ocsOcserviceService", name = "在线客服", description = "在线客服服务")
public interface OcsOcserviceService extends BaseService {
    /**
     * 在线客服新增
     *
     * @param ocsOcserviceDomain ocsOcserviceDomain
     * @throws ApiException 异常
     */
    @ApiMethod(code = "ocs.ocservice.saveOcservice", name = "在线客服新增", paramStr = "ocsOcserviceDomain", description = "在线客服新增")
    String saveOcservice(OcsOcserviceDomain ocsOcserviceDomain) throws ApiException;

    /**
     * 在线客服批量新增
     *
     * @param ocsOcserviceDomainList ocsOcserviceDomainList
     * @throws ApiException 异常
     */
    @ApiMethod(code = "ocs.ocservice.saveOcserviceBatch", name = "在线客服批量新增", paramStr = "ocsOcserviceDomainList", description = "在线客服批量新增")
    String saveOcserviceBatch(List<OcsOcserviceDomain> ocsOcserviceDomainList) throws ApiException;

    /**
     * 在线客服状态更新ID
     *
     * @param ocserviceId  ocserviceId
     * @param dataState    dataState
     * @param oldDataState oldDataState
     * @throws ApiException 异常
     */
    @ApiMethod(code = "ocs.ocservice.updateOcserviceState", name = "在线客服状态更新ID", paramStr = "ocserviceId,dataState,oldDataState", description = "在线客服状态更新ID")
    void updateOcserviceState(Integer ocserviceId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 在线客服状态更新CODE
     *
     * @param tenantCode     tenantCode
     * @param ocserviceCode  ocserviceCode
     * @param dataState      dataState
     * @param oldDataState   oldDataState
     * @throws ApiException 异常
     */
    @ApiMethod(code = "ocs.ocservice.updateOcserviceStateByCode", name = "在线客服状态更新CODE", paramStr = "tenantCode,ocserviceCode,dataState,oldDataState", description = "在线客服状态更新CODE")
    void updateOcserviceStateByCode(String tenantCode, String ocserviceCode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 在线客服修改
     *
     * @param ocsOcserviceDomain ocsOcserviceDomain
     * @throws ApiException 异常
     */
    @ApiMethod(code = "ocs.ocservice.updateOcservice", name = "在线客服修改", paramStr = "ocsOcserviceDomain", description = "在线客服修改")
    void updateOcservice(OcsOcserviceDomain ocsOcserviceDomain) throws ApiException;

    /**
     * 根据ID获取在线客服
     *
     * @param ocserviceId ocserviceId
     */
    @ApiMethod(code = "ocs.ocservice.getOcservice", name = "根据ID获取在线客服", paramStr = "ocserviceId", description = "根据ID获取在线客服")
    OcsOcservice getOcservice(Integer ocserviceId);

    /**
     * 根据ID删除在线客服
     *
     * @param ocserviceId ocserviceId
     * @throws ApiException 异常
     */
    @ApiMethod(code = "ocs.ocservice.deleteOcservice", name = "根据ID删除在线客服", paramStr = "ocserviceId", description = "根据ID删除在线客服")
    void deleteOcservice(Integer ocserviceId) throws ApiException;

    /**
     * 在线客服分页查询
     */
    @ApiMethod(code = "ocs.ocservice.queryOcservicePage", name = "在线客服分页查询", paramStr = "map", description = "在线客服分页查询")
    QueryResult<OcsOcservice> queryOcservicePage(final Map<String, Object> map);

    /**
     * 根据CODE获取在线客服
     */
    @ApiMethod(code = "ocs.ocservice.getOcserviceByCode", name = "根据code获取在线客服", paramStr = "tenantCode,ocserviceCode", description = "根据code获取在线客服")
    OcsOcservice getOcserviceByCode(String tenantCode, String ocserviceCode) throws ApiException;

    /**
     * 根据CODE删除在线客服
     */
    @ApiMethod(code = "ocs.ocservice.deleteOcserviceByCode", name = "根据code删除在线客服", paramStr = "tenantCode,ocserviceCode", description = "根据code删除在线客服")
    void deleteOcserviceByCode(String tenantCode, String ocserviceCode) throws ApiException;

    /**
     * 在线客服配置新增
     *
     * @param ocsOcserviceConfDomain ocsOcserviceConfDomain
     * @throws ApiException 异常
     */
    @ApiMethod(code = "ocs.ocservice.saveOcserviceConf", name = "在线客服配置新增", paramStr = "ocsOcserviceConfDomain", description = "在线客服配置新增")
    String saveOcserviceConf(OcsOcserviceConfDomain ocsOcserviceConfDomain) throws ApiException;

    /**
     * 在线客服配置批量新增
     *
     * @param ocsOcserviceConfDomainList ocsOcserviceConfDomainList
     * @throws ApiException 异常
     */
    @ApiMethod(code = "ocs.ocservice.saveOcserviceConfBatch", name = "在线客服配置批量新增", paramStr = "ocsOcserviceConfDomainList", description = "在线客服配置批量新增")
    String saveOcserviceConfBatch(List<OcsOcserviceConfDomain> ocsOcserviceConfDomainList) throws ApiException;

    /**
     * 在线客服配置状态更新ID
     *
     * @param ocserviceConfId  ocserviceConfId
     * @param dataState        dataState
     * @param oldDataState     oldDataState
     * @throws ApiException 异常
     */
    @ApiMethod(code = "ocs.ocservice.updateOcserviceConfState", name = "在线客服配置状态更新ID", paramStr = "ocserviceConfId,dataState,oldDataState", description = "在线客服配置状态更新ID")
    void updateOcserviceConfState(Integer ocserviceConfId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 在线客服配置状态更新CODE
     *
     * @param tenantCode        tenantCode
     * @param ocserviceConfCode ocserviceConfCode
     * @param dataState         dataState
     * @param oldDataState      oldDataState
     * @throws ApiException 异常
     */
    @ApiMethod(code = "ocs.ocservice.updateOcserviceConfStateByCode", name = "在线客服配置状态更新CODE", paramStr = "tenantCode,ocserviceConfCode,dataState,oldDataState", description = "在线客服配置状态更新CODE")
    void updateOcserviceConfStateByCode(String tenantCode, String ocserviceConfCode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 在线客服配置修改
     *
     * @param ocsOcserviceConfDomain ocsOcserviceConfDomain
     * @throws ApiException 异常
     */
    @ApiMethod(code = "ocs.ocservice.updateOcserviceConf", name = "在线客服配置修改", paramStr = "ocsOcserviceConfDomain", description = "在线客服配置修改")
    void updateOcserviceConf(OcsOcserviceConfDomain ocsOcserviceConfDomain) throws ApiException;

    /**
     * 根据ID获取在线客服配置
     *
     * @param ocserviceConfId ocserviceConfId
     */
    @ApiMethod(code = "ocs.ocservice.getOcserviceConf", name = "根据ID获取在线客服配置", paramStr = "ocserviceConfId", description = "根据ID获取在线客服配置")
    OcsOcserviceConf getOcserviceConf(Integer ocserviceConfId);

    /**
     * 根据ID删除在线客服配置
     *
     * @param ocserviceConfId ocserviceConfId
     * @throws ApiException 异常
     */
    @ApiMethod(code = "ocs.ocservice.deleteOcserviceConf", name = "根据ID删除在线客服配置", paramStr = "ocserviceConfId", description = "根据ID删除在线客服配置")
    void deleteOcserviceConf(Integer ocserviceConfId) throws ApiException;

    /**
     * 在线客服配置分页查询
     */
    @ApiMethod(code = "ocs.ocservice.queryOcserviceConfPage", name = "在线客服配置分页查询", paramStr = "map", description = "在线客服配置分页查询")
    QueryResult<OcsOcserviceConf> queryOcserviceConfPage(final Map<String, Object> map);

    /**
     * 根据CODE获取在线客服配置
     */
    @ApiMethod(code = "ocs.ocservice.getOcserviceConfByCode", name = "根据code获取在线客服配置", paramStr = "tenantCode,ocserviceConfCode", description = "根据code获取在线客服配置")
    OcsOcserviceConf getOcserviceConfByCode(String tenantCode, String ocserviceConfCode) throws ApiException;

    /**
     * 根据CODE删除在线客服配置
     */
    @ApiMethod(code = "ocs.ocservice.deleteOcserviceConfByCode", name = "根据code删除在线客服配置", paramStr = "tenantCode,ocserviceConfCode", description = "根据code删除在线客服配置")
    void deleteOcserviceConfByCode(String tenantCode, String ocserviceConfCode) throws ApiException;


    /**
     * 注册小能服务
     */
    @ApiMethod(code = "ocs.ocservice.registerXiaoneng", name = "注册小能服务", paramStr = "map", description = "注册小能服务")
    void registerXiaoneng(Map<String, Object> param) throws ApiException;
}
