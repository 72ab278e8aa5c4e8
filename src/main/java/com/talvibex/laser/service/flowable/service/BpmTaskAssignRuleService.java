/*
 * Declares the remote contract for bpm_任务分配规则 records, registered under the
 * bpmTaskAssignRuleService id. Each operation is exposed through an @ApiMethod code, and its
 * paramStr names the arguments in signature order. A rule is addressed either by its Integer id or
 * by a tenantCode plus bpmTaskAssignRuleCode pair. State updates, reads and deletes come in both
 * of these forms, while a full update takes a whole domain object. Saving accepts one rule or a
 * List and returns a String. Paged listing reads its criteria from a Map and returns a
 * QueryResult. Every write operation declares ApiException.
 */
package com.talvibex.laser.service.flowable.service;

import com.baomidou.mybatisplus.extension.exceptions.ApiException;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.flowable.domain.BpmTaskAssignRuleDomain;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * bpm_任务分配规则表 服务类
 * </p>
 *
 */
@ApiService(id="bpmTaskAssignRuleService",name="bpm_任务分配规则",description="bpm_任务分配规则服务")
public interface BpmTaskAssignRuleService extends BaseService {

     /**
     * 新增bpm_任务分配规则
     * 
     */
    @ApiMethod(code = "bpm.bpmTaskAssignRule.saveTaskAssignRule", name = "bpm_任务分配规则新增", paramStr = "bpmTaskAssignRuleDomain", description = "bpm_任务分配规则新增")
    public String saveTaskAssignRule(BpmTaskAssignRuleDomain bpmTaskAssignRuleDomain) throws ApiException;
    /**
     * 批量新增bpm_任务分配规则
     * 
     */
    @ApiMethod(code = "bpm.bpmTaskAssignRule.saveTaskAssignRuleBatch", name = "bpm_任务分配规则批量新增", paramStr = "bpmTaskAssignRuleDomainList", description = "bpm_任务分配规则批量新增")
    public String saveTaskAssignRuleBatch(List<BpmTaskAssignRuleDomain> bpmTaskAssignRuleDomainList) throws ApiException;

	/**
     * 更新bpm_任务分配规则状态
     * 
     */
    @ApiMethod(code = "bpm.bpmTaskAssignRule.updateTaskAssignRuleState", name = "bpm_任务分配规则状态更新ID", paramStr = "bpmTaskAssignRuleId,dataState,oldDataState,map", description = "bpm_任务分配规则状态更新ID")
    public void updateTaskAssignRuleState(Integer bpmTaskAssignRuleId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
       
    /**
     * This is the by-code variant of updateTaskAssignRuleState. The rule is identified by
     * tenantCode and bpmTaskAssignRuleCode instead of the Integer id, while dataState,
     * oldDataState and map keep their by-id meaning and order. The paramStr lists the five names
     * in the same sequence as the Java parameters. Change both together if the signature is
     * altered.
     */
    @ApiMethod(code = "bpm.bpmTaskAssignRule.updateTaskAssignRuleStateByCode", name = "bpm_任务分配规则状态更新CODE", paramStr = "tenantCode,bpmTaskAssignRuleCode,dataState,oldDataState,map", description = "bpm_任务分配规则状态更新CODE")
    public void updateTaskAssignRuleStateByCode(String tenantCode, String bpmTaskAssignRuleCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 更新bpm_任务分配规则
     * 
     */
    @ApiMethod(code = "bpm.bpmTaskAssignRule.updateTaskAssignRule", name = "bpm_任务分配规则修改", paramStr = "bpmTaskAssignRuleDomain", description = "bpm_任务分配规则修改")
    public void updateTaskAssignRule(BpmTaskAssignRuleDomain bpmTaskAssignRuleDomain) throws ApiException;
      
    /**
     * 根据ID获取bpm_任务分配规则
     * 
     */
    @ApiMethod(code = "bpm.bpmTaskAssignRule.getTaskAssignRule", name = "根据ID获取bpm_任务分配规则", paramStr = "bpmTaskAssignRuleId", description = "根据ID获取bpm_任务分配规则")
    public BpmTaskAssignRuleDomain getTaskAssignRule(Integer bpmTaskAssignRuleId);

    /**
     * 根据ID删除bpm_任务分配规则
     * 
     */
    @ApiMethod(code = "bpm.bpmTaskAssignRule.deleteTaskAssignRule", name = "根据ID删除bpm_任务分配规则", paramStr = "bpmTaskAssignRuleId", description = "根据ID删除bpm_任务分配规则")
    public void deleteTaskAssignRule(Integer bpmTaskAssignRuleId) throws ApiException;

	/**
     * 获取bpm_任务分配规则分页列表
     * 
     */
    @ApiMethod(code = "bpm.bpmTaskAssignRule.queryTaskAssignRulePage", name = "bpm_任务分配规则分页查询", paramStr = "map", description = "bpm_任务分配规则分页查询")
    public QueryResult<BpmTaskAssignRuleDomain> queryTaskAssignRulePage(Map<String, Object> map);
    
    /**
     * 根据code获取bpm_任务分配规则
     * 
     */
    @ApiMethod(code = "bpm.bpmTaskAssignRule.getTaskAssignRuleByCode", name = "根据code获取bpm_任务分配规则", paramStr = "tenantCode,bpmTaskAssignRuleCode", description = "根据code获取bpm_任务分配规则")
	public BpmTaskAssignRuleDomain getTaskAssignRuleByCode(String tenantCode, String bpmTaskAssignRuleCode)throws ApiException;

    /**
     * 根据code删除bpm_任务分配规则
     * 
     */
    @ApiMethod(code = "bpm.bpmTaskAssignRule.deleteTaskAssignRuleByCode", name = "根据code删除bpm_任务分配规则", paramStr = "tenantCode,bpmTaskAssignRuleCode", description = "根据code删除bpm_任务分配规则")
    public void deleteTaskAssignRuleByCode(String tenantCode, String bpmTaskAssignRuleCode) throws ApiException;

    
}
