/*
 * Declares the API contract for promotion supplier list (营销供应商列表) records under service id
 * pmPromotionSupService. Every method has an @ApiMethod code beginning pm.pmPromotionSup, with a
 * lower-case p after the dot, unlike the Rangelist, Targetlist and Terminal services, which use
 * Pm. Records are reached by numeric ppsupId, by tenantCode with ppsupCode, or by tenantCode with
 * promotionCode for removal. The two state-update methods take the new and old dataState plus an
 * extra Map, which paramStr exposes under the name map.
 */
package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.PmPromotionSupDomain;
import com.talvibex.laser.service.pm.model.PmPromotionSup;

import java.util.List;
import java.util.Map;

/**
 * 营销供应商列表服务
 *
 */
@ApiService(id = "pmPromotionSupService", name = "营销供应商列表", description = "营销供应商列表服务")
public interface PmPromotionSupService extends BaseService {
    /**
     * 营销供应商列表新增
     *
     * @param pmPromotionSupDomain
     */
    @ApiMethod(code = "pm.pmPromotionSup.savePromotionSup", name = "营销供应商列表新增", paramStr = "pmPromotionSupDomain", description = "营销供应商列表新增")
    String savePromotionSup(PmPromotionSupDomain pmPromotionSupDomain) throws ApiException;

    /**
     * 营销供应商列表批量新增
     *
     * @param pmPromotionSupDomainList
     */
    @ApiMethod(code = "pm.pmPromotionSup.savePromotionSupBatch", name = "营销供应商列表批量新增", paramStr = "pmPromotionSupDomainList", description = "营销供应商列表批量新增")
    String savePromotionSupBatch(List<PmPromotionSupDomain> pmPromotionSupDomainList) throws ApiException;

    /**
     * 营销供应商列表状态更新ID
     *
     * @param ppsupId
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "pm.pmPromotionSup.updatePromotionSupState", name = "营销供应商列表状态更新ID", paramStr = "ppsupId,dataState,oldDataState,map", description = "营销供应商列表状态更新ID")
    void updatePromotionSupState(Integer ppsupId, Integer dataState, Integer oldDataState, Map<String, Object> objectMap) throws ApiException;

    /**
     * 营销供应商列表状态更新CODE
     *
     * @param tenantCode
     * @param ppsupCode
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "pm.pmPromotionSup.updatePromotionSupStateByCode", name = "营销供应商列表状态更新CODE", paramStr = "tenantCode,ppsupCode,dataState,oldDataState,map", description = "营销供应商列表状态更新CODE")
    void updatePromotionSupStateByCode(String tenantCode, String ppsupCode, Integer dataState, Integer oldDataState, Map<String, Object> objectMap) throws ApiException;

    /**
     * 营销供应商列表修改
     *
     * @param pmPromotionSupDomain
     */
    @ApiMethod(code = "pm.pmPromotionSup.updatePromotionSup", name = "营销供应商列表修改", paramStr = "pmPromotionSupDomain", description = "营销供应商列表修改")
    void updatePromotionSup(PmPromotionSupDomain pmPromotionSupDomain) throws ApiException;

    /**
     * 根据ID获取营销供应商列表
     *
     * @param ppsupId
     * @return
     */
    @ApiMethod(code = "pm.pmPromotionSup.getPromotionSup", name = "根据ID获取营销供应商列表", paramStr = "ppsupId", description = "根据ID获取营销供应商列表")
    PmPromotionSup getPromotionSup(Integer ppsupId);

    /**
     * 根据ID删除营销供应商列表
     *
     * @param ppsupId
     */
    @ApiMethod(code = "pm.pmPromotionSup.deletePromotionSup", name = "根据ID删除营销供应商列表", paramStr = "ppsupId", description = "根据ID删除营销供应商列表")
    void deletePromotionSup(Integer ppsupId) throws ApiException;

    /**
     * 营销供应商列表分页查询
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "pm.pmPromotionSup.queryPromotionSupPage", name = "营销供应商列表分页查询", paramStr = "map", description = "营销供应商列表分页查询")
    QueryResult<PmPromotionSup> queryPromotionSupPage(Map<String, Object> map);


    /**
     * Code-based counterpart of getPromotionSup, keyed by tenantCode and ppsupCode. Unlike the ID
     * lookup and the page query, it declares ApiException.
     */
    @ApiMethod(code = "pm.pmPromotionSup.getPromotionSupByCode", name = "根据code获取营销供应商列表", paramStr = "tenantCode,ppsupCode", description = "根据code获取营销供应商列表")
    PmPromotionSup getPromotionSupByCode(String tenantCode, String ppsupCode) throws ApiException;

    /**
     * Deletes by the supplier record's own ppsupCode within a tenant. The method below keys on the
     * promotion's code instead, and of the services shown, only this one offers both forms of
     * delete by code.
     */
    @ApiMethod(code = "pm.pmPromotionSup.deletePromotionSupByCode", name = "根据code删除营销供应商列表", paramStr = "tenantCode,ppsupCode", description = "根据code删除营销供应商列表")
    void deletePromotionSupByCode(String tenantCode, String ppsupCode) throws ApiException;

    /**
     * Keys on tenantCode and promotionCode, so it addresses supplier records through their
     * promotion. It is the only delete here that takes neither the record's ppsupId nor its
     * ppsupCode, and callers must pass the promotion's code, not a supplier record code.
     */
    @ApiMethod(code = "pm.pmPromotionSup.deletePromotionSupByPromotionCode", name = "根据营销code删除营销终端", paramStr = "tenantCode,promotionCode", description = "根据code删除营供应商")
    void deletePromotionSupByPromotionCode(String tenantCode, String promotionCode) throws ApiException;
}
