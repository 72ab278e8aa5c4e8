/*
 * Declares the esb-published operations for cflowPservice definitions, each bound by @ApiMethod to
 * a pe.cflowPservice code. The single-record writes take PeCflowPserviceDomain, while
 * saveCflowPserviceByList takes PeCflowPservice models directly. Reads come back as a
 * PeCflowPservice fetched by id, as a QueryResult page, or as a PeCflowPserviceReDomain fetched by
 * cflowPserviceCode and tenantCode. queryCflowPserviceCache and saveCflowPserviceInit return void,
 * so callers get no result back from them.
 */
package com.talvibex.laser.service.payengine.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.payengine.domain.PeCflowPserviceDomain;
import com.talvibex.laser.service.payengine.domain.PeCflowPserviceReDomain;
import com.talvibex.laser.service.payengine.model.PeCflowPservice;

import java.util.List;
import java.util.Map;

/**
 * Registered under the id peCflowPserviceService, which is separate from the interface name; both
 * name and description label it as the payment service definition.
 */
@ApiService(id = "peCflowPserviceService", name = "支付服务定义", description = "支付服务定义")
public interface PeCflowPserviceService extends BaseService{

    /**
     *支付服务新增
     *@param peCflowPserviceDomain
     * @throws ApiException
     */
    @ApiMethod(code = "pe.cflowPservice.saveCflowPservice", name = "支付服务新增", paramStr = "peCflowPserviceDomain", description = "")
    void saveCflowPservice(PeCflowPserviceDomain peCflowPserviceDomain) throws ApiException;

    /**
     *支付服务修改状态
     *@param cflowPserviceId
     *@param dataState
     *@param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "pe.cflowPservice.updateCflowPserviceState", name = "支付服务状态更新", paramStr = "cflowPserviceId,dataState,oldDataState", description = "")
    void updateCflowPserviceState(Integer cflowPserviceId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     *支付服务修改
     *@param peCflowPserviceDomain
     * @throws ApiException
     */
    @ApiMethod(code = "pe.cflowPservice.updateCflowPservice", name = "支付服务修改", paramStr = "peCflowPserviceDomain", description = "")
    void updateCflowPservice(PeCflowPserviceDomain peCflowPserviceDomain) throws ApiException;


    /**
     * 根据ID获取支付服务
     *@param cflowPserviceId
     */
    @ApiMethod(code = "pe.cflowPservice.getCflowPservice", name = "根据ID获取支付服务", paramStr = "cflowPserviceId", description = "")
    PeCflowPservice getCflowPservice(Integer cflowPserviceId);

    /**
     *根据ID删除支付服务
     *@param cflowPserviceId
     * @throws ApiException
     */
    @ApiMethod(code = "pe.cflowPservice.deleteCflowPservice", name = "根据ID删除支付服务", paramStr = "cflowPserviceId", description = "")
    void deleteCflowPservice(Integer cflowPserviceId) throws ApiException;

    /**
     * 支付服务分页查询
     *@param map
     * @return 支付服务
     */
    @ApiMethod(code = "pe.cflowPservice.queryCflowPservicePage", name = "支付服务分页查询", paramStr = "map", description = "支付服务分页查询")
    QueryResult<PeCflowPservice> queryCflowPservicePage(Map<String, Object> map);
    
    /**
     * A Java overload of getCflowPservice that takes a code and tenantCode instead of an id, and
     * returns PeCflowPserviceReDomain instead of the plain model. Its description says the result
     * includes item information.
     */
    @ApiMethod(code = "pe.cflowPservice.getCflowPservice", name = "支付服务获取", paramStr = "cflowPserviceCode,tenantCode", description = "包括条目信息")
    PeCflowPserviceReDomain getCflowPservice(String cflowPserviceCode, String tenantCode);
    /**
     * Takes no arguments and returns nothing. Its description refers to loading rules into a
     * cache.
     */
    @ApiMethod(code = "pe.cflowPservice.queryCflowPserviceCache", name = "加载CACHE", paramStr = "", description = "规则加载缓存")
    void queryCflowPserviceCache();
    /**
     * Works on one tenantCode. Like the cache loader it declares no ApiException, so callers are
     * not forced to catch that checked exception.
     */
    @ApiMethod(code = "pe.cflowPservice.saveCflowPserviceInit", name = "初始化支付服务", paramStr = "tenantCode", description = "")
    void saveCflowPserviceInit(String tenantCode);

    
    /**
     * Saves many records in one call and takes the PeCflowPservice model type rather than the
     * Domain type used by saveCflowPservice. Unlike the two methods above it, it does declare
     * ApiException.
     */
    @ApiMethod(code = "pe.cflowPservice.saveCflowPserviceByList", name = "", paramStr = "list", description = "")
    void saveCflowPserviceByList(List<PeCflowPservice> list)throws ApiException ;
}
