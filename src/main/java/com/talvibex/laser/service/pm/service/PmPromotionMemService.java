/*
 * Declares the remote contract for promotion member records. Each method is published under an
 * @ApiMethod code of the form pm.PmPromotionMem.<operation>, and its paramStr names the parameters
 * in argument order. Writes take a PmPromotionMemDomain or a list of them, while reads return the
 * PmPromotionMem model, or a QueryResult page of it for a Map of criteria. A record is addressed
 * by an Integer ppmemId or by a tenantCode plus ppmemCode pair. Both state updates also carry a
 * map beside dataState and oldDataState. A further delete selects rows by tenantCode plus
 * promotionCode instead of the record's own code.
 */
package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.PmPromotionMemDomain;
import com.talvibex.laser.service.pm.model.PmPromotionMem;

import java.util.List;
import java.util.Map;

/**
 * The id pmPromotionMemService and the method codes are literals independent of the Java names, so
 * renaming a method does not change its code. getPromotionMem and queryPromotionMemPage are the
 * only methods that do not declare ApiException. Two delete methods share the shape (tenantCode,
 * String) but key on different codes. For example, deletePromotionMemByCode takes a ppmemCode
 * naming one record, while deletePromotionMemByPromotionCode takes a promotionCode, so passing one
 * code where the other is expected compiles without error.
 */
@ApiService(id = "pmPromotionMemService", name = "营销商家列表", description = "营销商家列表服务")
public interface PmPromotionMemService extends BaseService {

    /**
     * 营销商家列表新增
     * @param pmPromotionMemDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmPromotionMem.savePromotionMem", name = "营销商家列表新增", paramStr = "pmPromotionMemDomain", description = "营销商家列表新增")
    String savePromotionMem(PmPromotionMemDomain pmPromotionMemDomain) throws ApiException;

    /**
     * 营销商家列表批量新增
     * @param pmPromotionMemDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmPromotionMem.savePromotionMemBatch", name = "营销商家列表批量新增", paramStr = "pmPromotionMemDomainList", description = "营销商家列表批量新增")
    String savePromotionMemBatch(List<PmPromotionMemDomain> pmPromotionMemDomainList) throws ApiException;

    /**
     * 营销商家列表状态更新ID
     * @param ppmemId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmPromotionMem.updatePromotionMemState", name = "营销商家列表状态更新ID", paramStr = "ppmemId,dataState,oldDataState,map", description = "营销商家列表状态更新ID")
    void updatePromotionMemState(Integer ppmemId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 营销商家列表状态更新CODE
     * @param tenantCode
     * @param ppmemCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmPromotionMem.updatePromotionMemStateByCode", name = "营销商家列表状态更新CODE", paramStr = "tenantCode,ppmemCode,dataState,oldDataState,map", description = "营销商家列表状态更新CODE")
    void updatePromotionMemStateByCode(String tenantCode, String ppmemCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 营销商家列表修改
     * @param pmPromotionMemDomain
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmPromotionMem.updatePromotionMem", name = "营销商家列表修改", paramStr = "pmPromotionMemDomain", description = "营销商家列表修改")
    void updatePromotionMem(PmPromotionMemDomain pmPromotionMemDomain) throws ApiException;

    /**
     * 营销商家列表查询
     * @param ppmemId
     * @return PmPromotionMem
     */
    @ApiMethod(code = "pm.PmPromotionMem.getPromotionMem", name = "根据ID获取营销商家列表", paramStr = "ppmemId", description = "根据ID获取营销商家列表")
    PmPromotionMem getPromotionMem(Integer ppmemId);

    /**
     * 删除营销商家列表
     * @param ppmemId
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmPromotionMem.deletePromotionMem", name = "根据ID删除营销商家列表", paramStr = "ppmemId", description = "根据ID删除营销商家列表")
    void deletePromotionMem(Integer ppmemId) throws ApiException;

    /**
     * 营销商家列表分页查询
     * @param map
     * @return QueryResult<PmPromotionMem>
     */
    @ApiMethod(code = "pm.PmPromotionMem.queryPromotionMemPage", name = "营销商家列表分页查询", paramStr = "map", description = "营销商家列表分页查询")
    QueryResult<PmPromotionMem> queryPromotionMemPage(Map<String, Object> map);

    /**
     * 营销商家列表查询
     * @param tenantCode
     * @param ppmemCode
     * @return PmPromotionMem
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmPromotionMem.getPromotionMemByCode", name = "根据code获取营销商家列表", paramStr = "tenantCode,ppmemCode", description = "根据code获取营销商家列表")
    PmPromotionMem getPromotionMemByCode(String tenantCode, String ppmemCode) throws ApiException;

    /**
     * 删除营销商家列表
     * @param tenantCode
     * @param ppmemCode
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmPromotionMem.deletePromotionMemByCode", name = "根据code删除营销商家列表", paramStr = "tenantCode,ppmemCode", description = "根据code删除营销商家列表")
    void deletePromotionMemByCode(String tenantCode, String ppmemCode) throws ApiException;

    /**
     * 根据营销code删除营销终端
     * @param tenantCode
     * @param promotionCode
     */
    @ApiMethod(code = "pm.PmPromotionMem.deletePromotionMemByPromotionCode", name = "根据营销code删除营销终端", paramStr = "tenantCode,promotionCode", description = "根据code删除营销终端")
    void deletePromotionMemByPromotionCode(String tenantCode, String promotionCode) throws ApiException;
}
