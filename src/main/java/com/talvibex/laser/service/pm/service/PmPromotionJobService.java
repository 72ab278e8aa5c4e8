/*
 * Declares the remote contract for promotion jobs. Each method is published under an @ApiMethod
 * code of the form pm.PmPromotionJob.<operation>, and its paramStr names the parameters in
 * argument order. Saves take a PmPromotionJobDomain or a list of them and return a String. Reads
 * return the PmPromotionJob model, or a QueryResult page of it for a Map of criteria. A job is
 * addressed either by an Integer pjobId or by a tenantCode plus pjobCode pair. The two state
 * updates pass only the key, a dataState and an oldDataState, with no extra map argument.
 */
package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.PmPromotionJobDomain;
import com.talvibex.laser.service.pm.model.PmPromotionJob;

import java.util.List;
import java.util.Map;

/**
 * The id pmPromotionJobService and the method codes are literals separate from the Java names, so
 * renaming a Java method does not change how callers reach it. getPromotionJob and
 * queryPromotionJobPage are the only methods that do not declare ApiException; all the others do.
 * Callers of those two therefore see no declared failure. State arguments are boxed Integer
 * values, so null can be passed for either dataState or oldDataState.
 */
@ApiService(id = "pmPromotionJobService", name = "营销任务", description = "营销任务服务")
public interface PmPromotionJobService extends BaseService {

    /**
     * 营销任务新增
     * @param pmPromotionJobDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmPromotionJob.savePromotionJob", name = "营销任务新增", paramStr = "pmPromotionJobDomain", description = "营销任务新增")
    String savePromotionJob(PmPromotionJobDomain pmPromotionJobDomain) throws ApiException;

    /**
     * 营销任务批量新增
     * @param pmPromotionJobDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmPromotionJob.savePromotionJobBatch", name = "营销任务批量新增", paramStr = "pmPromotionJobDomainList", description = "营销任务批量新增")
    String savePromotionJobBatch(List<PmPromotionJobDomain> pmPromotionJobDomainList) throws ApiException;

    /**
     * 营销任务状态更新ID
     * @param pjobId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmPromotionJob.updatePromotionJobState", name = "营销任务状态更新ID", paramStr = "pjobId,dataState,oldDataState", description = "营销任务状态更新ID")
    void updatePromotionJobState(Integer pjobId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 营销任务状态更新CODE
     * @param tenantCode
     * @param pjobCode
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmPromotionJob.updatePromotionJobStateByCode", name = "营销任务状态更新CODE", paramStr = "tenantCode,pjobCode,dataState,oldDataState", description = "营销任务状态更新CODE")
    void updatePromotionJobStateByCode(String tenantCode, String pjobCode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 营销任务修改
     * @param pmPromotionJobDomain
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmPromotionJob.updatePromotionJob", name = "营销任务修改", paramStr = "pmPromotionJobDomain", description = "营销任务修改")
    void updatePromotionJob(PmPromotionJobDomain pmPromotionJobDomain) throws ApiException;

    /**
     * 营销任务查询
     * @param pjobId
     * @return PmPromotionJob
     */
    @ApiMethod(code = "pm.PmPromotionJob.getPromotionJob", name = "根据ID获取营销任务", paramStr = "pjobId", description = "根据ID获取营销任务")
    PmPromotionJob getPromotionJob(Integer pjobId);

    /**
     * 删除营销任务
     * @param pjobId
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmPromotionJob.deletePromotionJob", name = "根据ID删除营销任务", paramStr = "pjobId", description = "根据ID删除营销任务")
    void deletePromotionJob(Integer pjobId) throws ApiException;

    /**
     * 营销任务分页查询
     * @param map
     * @return QueryResult<PmPromotionJob>
     */
    @ApiMethod(code = "pm.PmPromotionJob.queryPromotionJobPage", name = "营销任务分页查询", paramStr = "map", description = "营销任务分页查询")
    QueryResult<PmPromotionJob> queryPromotionJobPage(Map<String, Object> map);

    /**
     * 营销任务查询
     * @param tenantCode
     * @param pjobCode
     * @return PmPromotionJob
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmPromotionJob.getPromotionJobByCode", name = "根据code获取营销任务", paramStr = "tenantCode,pjobCode", description = "根据code获取营销任务")
    PmPromotionJob getPromotionJobByCode(String tenantCode, String pjobCode) throws ApiException;

    /**
     * 删除营销任务
     * @param tenantCode
     * @param pjobCode
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmPromotionJob.deletePromotionJobByCode", name = "根据code删除营销任务", paramStr = "tenantCode,pjobCode", description = "根据code删除营销任务")
    void deletePromotionJobByCode(String tenantCode, String pjobCode) throws ApiException;

}
