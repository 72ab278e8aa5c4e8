/*
 * Declares the remote contract for RecRecruitPersonnel rows, which the service name describes as a
 * member-and-team association table, registered as recRecruitPersonnelService. Its methods follow
 * the same shape as the group and other services: single and batch inserts returning a String, a
 * paged query over a map, and a full update. It also has dataState changes addressed by
 * recruitPersionnelId or by tenantCode and recruitPersionnelCode, plus lookups and deletes by ID
 * or code. Its codes share the rec.recruit prefix with the group service and stay distinct from it
 * by embedding RecRecruitPersonnel. Nothing here holds state or requires an order of calls.
 */
package com.talvibex.laser.service.recruit.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.recruit.domain.RecRecruitPersonnelDomain;
import com.talvibex.laser.service.recruit.model.RecRecruitPersonnel;

import java.util.List;
import java.util.Map;

/**
 * deleteRecRecruitPersonnelByRCode has the same name, description, parameter list and paramStr as
 * deleteRecRecruitPersonnelByCode and differs only in its code. Both therefore take a tenantCode
 * and a second string passed as recruitPersionnelCode. The ID lookup and the page query are the
 * only methods without throws ApiException, so by Java's rules they can fail only with unchecked
 * exceptions. In both state updates the paramStr ends with map while the parameter is paramMap,
 * and the positions still match one to one.
 */
@ApiService(id = "recRecruitPersonnelService", name = "成员和班组关联表", description = "成员和班组关联表服务")
public interface RecRecruitPersonnelService extends BaseService {

    /**
     * 方法描述: 成员和班组关联表新增
     * 
     * @param recRecruitPersonnelDomain
     *            参数：成员和班组关联表
     */
    @ApiMethod(code = "rec.recruit.saveRecRecruitPersonnel", name = "成员和班组关联表新增", paramStr = "recRecruitPersonnelDomain", description = "成员和班组关联表新增")
    public String saveRecRecruitPersonnel(RecRecruitPersonnelDomain recRecruitPersonnelDomain) throws ApiException;

    /**
     * 方法描述: 成员和班组关联表分页查询
     * 
     * @param map
     *            参数：分页，排序
     * @return QueryResult<RecRecruitPersonnel>
     */
    @ApiMethod(code = "rec.recruit.queryRecRecruitPersonnelPage", name = "成员和班组关联表分页查询", paramStr = "map", description = "成员和班组关联表分页查询")
    public QueryResult<RecRecruitPersonnel> queryRecRecruitPersonnelPage(Map<String, Object> map);

    /**
     * 方法描述: 成员和班组关联表批量新增
     * 
     * @param recRecruitPersonnelDomainList
     *            参数：成员和班组关联表列表
     */
    @ApiMethod(code = "rec.recruit.saveRecRecruitPersonnelBatch", name = "成员和班组关联表批量新增", paramStr = "recRecruitPersonnelDomainList", description = "成员和班组关联表批量新增")
    public String saveRecRecruitPersonnelBatch(List<RecRecruitPersonnelDomain> recRecruitPersonnelDomainList) throws ApiException;

    /**
     * 方法描述: 成员和班组关联表状态更新ID
     * 
     * @param recruitPersionnelId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "rec.recruit.updateRecRecruitPersonnelState", name = "成员和班组关联表状态更新ID", paramStr = "recruitPersionnelId,dataState,oldDataState,map", description = "成员和班组关联表状态更新ID")
    public void updateRecRecruitPersonnelState(Integer recruitPersionnelId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException;

    /**
     * 方法描述: 成员和班组关联表状态更新CODE
     * 
     * @param tenantCode
     * @param recruitPersionnelCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "rec.recruit.updateRecRecruitPersonnelStateByCode", name = "成员和班组关联表状态更新CODE", paramStr = "tenantCode,recruitPersionnelCode,dataState,oldDataState,map", description = "成员和班组关联表状态更新CODE")
    public void updateRecRecruitPersonnelStateByCode(String tenantCode, String recruitPersionnelCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException;

    /**
     * 方法描述: 成员和班组关联表修改
     * 
     * @param recRecruitPersonnelDomain
     *            参数：成员和班组关联表
     */
    @ApiMethod(code = "rec.recruit.updateRecRecruitPersonnel", name = "成员和班组关联表修改", paramStr = "recRecruitPersonnelDomain", description = "成员和班组关联表修改")
    public void updateRecRecruitPersonnel(RecRecruitPersonnelDomain recRecruitPersonnelDomain) throws ApiException;

    /**
     * 方法描述: 根据ID获取成员和班组关联表
     * 
     * @param recruitPersionnelId
     */
    @ApiMethod(code = "rec.recruit.getRecRecruitPersonnel", name = "根据ID获取成员和班组关联表", paramStr = "recruitPersionnelId", description = "根据ID获取成员和班组关联表")
    public RecRecruitPersonnel getRecRecruitPersonnel(Integer recruitPersionnelId);

    /**
     * 方法描述: 根据ID删除成员和班组关联表
     * 
     * @param recruitPersionnelId
     */
    @ApiMethod(code = "rec.recruit.deleteRecRecruitPersonnel", name = "根据ID删除成员和班组关联表", paramStr = "recruitPersionnelId", description = "根据ID删除成员和班组关联表")
    public void deleteRecRecruitPersonnel(Integer recruitPersionnelId) throws ApiException;

    /**
     * 方法描述: 根据code获取成员和班组关联表
     * 
     * @param tenantCode
     * @param recruitPersionnelCode
     */
    @ApiMethod(code = "rec.recruit.getRecRecruitPersonnelByCode", name = "根据code获取成员和班组关联表", paramStr = "tenantCode,recruitPersionnelCode", description = "根据code获取成员和班组关联表")
    public RecRecruitPersonnel getRecRecruitPersonnelByCode(String tenantCode, String recruitPersionnelCode) throws ApiException;

    /**
     * 方法描述: 根据code删除成员和班组关联表
     * 
     * @param tenantCode
     * @param recruitPersionnelCode
     */
    @ApiMethod(code = "rec.recruit.deleteRecRecruitPersonnelByCode", name = "根据code删除成员和班组关联表", paramStr = "tenantCode,recruitPersionnelCode", description = "根据code删除成员和班组关联表")
    public void deleteRecRecruitPersonnelByCode(String tenantCode, String recruitPersionnelCode) throws ApiException;
    
    /**
     * 方法描述: 根据code删除成员和班组关联表
     * 
     * @param tenantCode
     * @param recruitPersionnelCode
     */
    @ApiMethod(code = "rec.recruit.deleteRecRecruitPersonnelByRCode", name = "根据code删除成员和班组关联表", paramStr = "tenantCode,recruitPersionnelCode", description = "根据code删除成员和班组关联表")
    public void deleteRecRecruitPersonnelByRCode(String tenantCode, String recruitPersionnelCode) throws ApiException;
    
    
}
