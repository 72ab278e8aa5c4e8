/*
 * Declares the API contract for promotion target list (营销对象列表) records under service id
 * pmPromotionTargetlistService. Each method has an @ApiMethod code beginning
 * pm.PmPromotionTargetlist and a paramStr listing its arguments in declaration order. Create and
 * update take a PmPromotionTargetlistDomain. Reads return the PmPromotionTargetlist model, or a
 * QueryResult page built from a free-form parameter map. Records are reached by numeric pptlId or
 * by tenantCode with pptlCode. Each state change passes the new dataState together with the
 * oldDataState.
 */
package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.PmPromotionTargetlistDomain;
import com.talvibex.laser.service.pm.model.PmPromotionTargetlist;

import java.util.List;
import java.util.Map;

/**
 * 营销对象列表服务
 *
 */
@ApiService(id = "pmPromotionTargetlistService", name = "营销对象列表", description = "营销对象列表服务")
public interface PmPromotionTargetlistService extends BaseService {
    /**
     * 营销对象列表新增
     *
     * @param pmPromotionTargetlistDomain
     */
    @ApiMethod(code = "pm.PmPromotionTargetlist.savePromotionTargetlist", name = "营销对象列表新增", paramStr = "pmPromotionTargetlistDomain", description = "营销对象列表新增")
    String savePromotionTargetlist(PmPromotionTargetlistDomain pmPromotionTargetlistDomain) throws ApiException;

    /**
     * 营销对象列表批量新增
     *
     * @param pmPromotionTargetlistDomainList
     */
    @ApiMethod(code = "pm.PmPromotionTargetlist.savePromotionTargetlistBatch", name = "营销对象列表批量新增", paramStr = "pmPromotionTargetlistDomainList", description = "营销对象列表批量新增")
    String savePromotionTargetlistBatch(List<PmPromotionTargetlistDomain> pmPromotionTargetlistDomainList) throws ApiException;

    /**
     * 营销对象列表状态更新ID
     *
     * @param pptlId
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "pm.PmPromotionTargetlist.updatePromotionTargetlistState", name = "营销对象列表状态更新ID", paramStr = "pptlId,dataState,oldDataState", description = "营销对象列表状态更新ID")
    void updatePromotionTargetlistState(Integer pptlId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 营销对象列表状态更新CODE
     *
     * @param tenantCode
     * @param pptlCode
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "pm.PmPromotionTargetlist.updatePromotionTargetlistStateByCode", name = "营销对象列表状态更新CODE", paramStr = "tenantCode,pptlCode,dataState,oldDataState", description = "营销对象列表状态更新CODE")
    void updatePromotionTargetlistStateByCode(String tenantCode, String pptlCode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 营销对象列表修改
     *
     * @param pmPromotionTargetlistDomain
     */
    @ApiMethod(code = "pm.PmPromotionTargetlist.updatePromotionTargetlist", name = "营销对象列表修改", paramStr = "pmPromotionTargetlistDomain", description = "营销对象列表修改")
    void updatePromotionTargetlist(PmPromotionTargetlistDomain pmPromotionTargetlistDomain) throws ApiException;

    /**
     * 根据ID获取营销对象列表
     *
     * @param pptlId
     * @return
     */
    @ApiMethod(code = "pm.PmPromotionTargetlist.getPromotionTargetlist", name = "根据ID获取营销对象列表", paramStr = "pptlId", description = "根据ID获取营销对象列表")
    PmPromotionTargetlist getPromotionTargetlist(Integer pptlId);

    /**
     * 根据ID删除营销对象列表
     *
     * @param pptlId
     */
    @ApiMethod(code = "pm.PmPromotionTargetlist.deletePromotionTargetlist", name = "根据ID删除营销对象列表", paramStr = "pptlId", description = "根据ID删除营销对象列表")
    void deletePromotionTargetlist(Integer pptlId) throws ApiException;

    /**
     * 营销对象列表分页查询
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "pm.PmPromotionTargetlist.queryPromotionTargetlistPage", name = "营销对象列表分页查询", paramStr = "map", description = "营销对象列表分页查询")
    QueryResult<PmPromotionTargetlist> queryPromotionTargetlistPage(Map<String, Object> map);


    /**
     * Looks up one target-list record by tenantCode and pptlCode and is the code-based twin of
     * getPromotionTargetlist. It declares ApiException, which the ID lookup and the page query do
     * not.
     */
    @ApiMethod(code = "pm.PmPromotionTargetlist.getPromotionTargetlistByCode", name = "根据code获取营销对象列表", paramStr = "tenantCode,pptlCode", description = "根据code获取营销对象列表")
    PmPromotionTargetlist getPromotionTargetlistByCode(String tenantCode, String pptlCode) throws ApiException;

    /**
     * Although the name ends in ByCode, the second key is promotionCode rather than pptlCode,
     * which matches the annotation name for deletion by promotion code. Callers supply the
     * promotion's code here, not the record code that getPromotionTargetlistByCode takes.
     */
    @ApiMethod(code = "pm.PmPromotionTargetlist.deletePromotionTargetlistByCode", name = "根据营销code删除营销对象列表", paramStr = "tenantCode,promotionCode", description = "根据code删除营销对象列表")
    void deletePromotionTargetlistByCode(String tenantCode, String promotionCode) throws ApiException;
}
