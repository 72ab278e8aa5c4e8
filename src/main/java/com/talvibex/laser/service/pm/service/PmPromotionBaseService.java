/*
 * Declares the remote contract for promotion base records: create one or a batch, change state by
 * pbId or by tenant code plus pbCode, update, fetch, delete, page through with a map of filters,
 * and set a priority. Each annotated method carries an API code of the form
 * pm.PmPromotionBase.<method> and a paramStr that repeats its Java parameter names in declaration
 * order, so renaming or reordering a parameter leaves the two out of step unless both are edited.
 * State changes pass the target dataState together with the oldDataState the caller expects. Only
 * the save, state-update, update, delete and code lookup methods declare ApiException.
 */
package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.PmPromotionBaseDomain;
import com.talvibex.laser.service.pm.model.PmPromotionBase;

import java.util.List;
import java.util.Map;

/**
 * 营销基础 服务类
 */
@ApiService(id = "pmPromotionBaseService", name = "营销基础", description = "营销基础服务")
public interface PmPromotionBaseService extends BaseService {

    /**
     * 营销基础新增
     * 
     * @param pmPromotionBaseDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmPromotionBase.savePromotionBase", name = "营销基础新增", paramStr = "pmPromotionBaseDomain", description = "营销基础新增")
    String savePromotionBase(PmPromotionBaseDomain pmPromotionBaseDomain) throws ApiException;

    /**
     * 营销基础批量新增
     * 
     * @param pmPromotionBaseDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmPromotionBase.savePromotionBaseBatch", name = "营销基础批量新增", paramStr = "pmPromotionBaseDomainList", description = "营销基础批量新增")
    String savePromotionBaseBatch(List<PmPromotionBaseDomain> pmPromotionBaseDomainList) throws ApiException;

    /**
     * 营销基础状态更新ID
     * 
     * @param pbId,dataState,oldDataState
     * @return void
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmPromotionBase.updatePromotionBaseState", name = "营销基础状态更新ID", paramStr = "pbId,dataState,oldDataState", description = "营销基础状态更新ID")
    void updatePromotionBaseState(Integer pbId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 营销基础状态更新CODE
     * 
     * @param tenantCode,pbCode,dataState,oldDataState
     * @return void
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmPromotionBase.updatePromotionBaseStateByCode", name = "营销基础状态更新CODE", paramStr = "tenantCode,pbCode,dataState,oldDataState", description = "营销基础状态更新CODE")
    void updatePromotionBaseStateByCode(String tenantCode, String pbCode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 营销基础修改
     * 
     * @param pmPromotionBaseDomain
     * @return void
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmPromotionBase.updatePromotionBase", name = "营销基础修改", paramStr = "pmPromotionBaseDomain", description = "营销基础修改")
    void updatePromotionBase(PmPromotionBaseDomain pmPromotionBaseDomain) throws ApiException;

    /**
     * 根据ID获取营销基础
     * 
     * @param  pbId
     * @return PmPromotionBase
     */
    @ApiMethod(code = "pm.PmPromotionBase.getPromotionBase", name = "根据ID获取营销基础", paramStr = "pbId", description = "根据ID获取营销基础")
    PmPromotionBase getPromotionBase(Integer pbId);

    /**
     * 根据ID删除营销基础
     * 
     * @param  pbId
     * @return void
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmPromotionBase.deletePromotionBase", name = "根据ID删除营销基础", paramStr = "pbId", description = "根据ID删除营销基础")
    void deletePromotionBase(Integer pbId) throws ApiException;

    /**
     * 营销基础分页查询
     * 
     * @param  map
     * @return QueryResult<PmPromotionBase>
     */
    @ApiMethod(code = "pm.PmPromotionBase.queryPromotionBasePage", name = "营销基础分页查询", paramStr = "map", description = "营销基础分页查询")
    QueryResult<PmPromotionBase> queryPromotionBasePage(Map<String, Object> map);

    /**
     * 根据code获取营销基础
     * 
     * @param  tenantCode,pbCode
     * @return PmPromotionBase
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmPromotionBase.getPromotionBaseByCode", name = "根据code获取营销基础", paramStr = "tenantCode,pbCode", description = "根据code获取营销基础")
    PmPromotionBase getPromotionBaseByCode(String tenantCode, String pbCode) throws ApiException;

    /**
     * 根据code删除营销基础
     * 
     * @param  tenantCode,pbCode
     * @return void
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmPromotionBase.deletePromotionBaseByCode", name = "根据code删除营销基础", paramStr = "tenantCode,pbCode", description = "根据code删除营销基础")
    void deletePromotionBaseByCode(String tenantCode, String pbCode) throws ApiException;

    /**
     * 更新营销的优先级
     * @param pbId
     * @param priority
     * @param tenantCode
     */
    @ApiMethod(code = "pm.PmPromotionBase.updatePromotionBasePriority", name = "更新营销的优先级", paramStr = "pbId,priority,tenantCode", description = "更新营销的优先级")
    int updatePromotionBasePriority(Integer pbId,Integer priority,String tenantCode);

	void loadPromotionBaseCache();

	void savePromotionBaseInit(String tenantCode);


}
