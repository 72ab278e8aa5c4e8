/*
 * Declares the remote contract for bpm_流程定义 records, registered under the
 * bpmProcessDefinitionService id. Each method's @ApiMethod code names the operation, and its
 * paramStr lists the argument names in signature order. Records are keyed either by an Integer id
 * or by a tenantCode plus bpmProcessDefinitionCode pair. Writes cover single or List creation,
 * each returning a String, a full update from a domain object, and a state change that carries a
 * new dataState, an oldDataState and an extra Map. Reads return a BpmProcessDefinitionDomain, and
 * paging takes a criteria Map and yields a QueryResult. Only getProcessDefinition and
 * queryProcessDefinitionPage leave ApiException out of their signatures, so callers of those two
 * need no checked-exception handling.
 */
package com.talvibex.laser.service.flowable.service;

import com.baomidou.mybatisplus.extension.exceptions.ApiException;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.flowable.domain.BpmProcessDefinitionDomain;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * bpm_流程定义表 服务类
 * </p>
 *
 */
@ApiService(id="bpmProcessDefinitionService",name="bpm_流程定义",description="bpm_流程定义")
public interface BpmProcessDefinitionService extends BaseService {

     /**
     * 新增bpm_流程定义
     * 
     */
    @ApiMethod(code = "bpm.bpmProcessDefinition.saveProcessDefinition", name = "bpm_流程定义新增", paramStr = "bpmProcessDefinitionDomain", description = "bpm_流程定义新增")
    public String saveProcessDefinition(BpmProcessDefinitionDomain bpmProcessDefinitionDomain) throws ApiException;
    /**
     * 批量新增bpm_流程定义
     * 
     */
    @ApiMethod(code = "bpm.bpmProcessDefinition.saveProcessDefinitionBatch", name = "bpm_流程定义批量新增", paramStr = "bpmProcessDefinitionDomainList", description = "bpm_流程定义批量新增")
    public String saveProcessDefinitionBatch(List<BpmProcessDefinitionDomain> bpmProcessDefinitionDomainList) throws ApiException;

	/**
     * 更新bpm_流程定义状态
     * 
     */
    @ApiMethod(code = "bpm.bpmProcessDefinition.updateProcessDefinitionState", name = "bpm_流程定义状态更新ID", paramStr = "bpmProcessDefinitionId,dataState,oldDataState,map", description = "bpm_流程定义状态更新ID")
    public void updateProcessDefinitionState(Integer bpmProcessDefinitionId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
       
    /**
     * This is the by-code counterpart of updateProcessDefinitionState. The record is chosen by
     * tenantCode together with bpmProcessDefinitionCode, while dataState, oldDataState and map
     * keep the same meaning and position as in the by-id variant. The paramStr lists the five
     * names in the order of the Java parameters, with tenantCode first and map last. Keep the
     * annotation and the signature in step when either one changes.
     */
    @ApiMethod(code = "bpm.bpmProcessDefinition.updateProcessDefinitionStateByCode", name = "bpm_流程定义状态更新CODE", paramStr = "tenantCode,bpmProcessDefinitionCode,dataState,oldDataState,map", description = "bpm_流程定义状态更新CODE")
    public void updateProcessDefinitionStateByCode(String tenantCode, String bpmProcessDefinitionCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 更新bpm_流程定义
     * 
     */
    @ApiMethod(code = "bpm.bpmProcessDefinition.updateProcessDefinition", name = "bpm_流程定义修改", paramStr = "bpmProcessDefinitionDomain", description = "bpm_流程定义修改")
    public void updateProcessDefinition(BpmProcessDefinitionDomain bpmProcessDefinitionDomain) throws ApiException;
      
    /**
     * 根据ID获取bpm_流程定义
     * 
     */
    @ApiMethod(code = "bpm.bpmProcessDefinition.getProcessDefinition", name = "根据ID获取bpm_流程定义", paramStr = "bpmProcessDefinitionId", description = "根据ID获取bpm_流程定义")
    public BpmProcessDefinitionDomain getProcessDefinition(Integer bpmProcessDefinitionId);

    /**
     * 根据ID删除bpm_流程定义
     * 
     */
    @ApiMethod(code = "bpm.bpmProcessDefinition.deleteProcessDefinition", name = "根据ID删除bpm_流程定义", paramStr = "bpmProcessDefinitionId", description = "根据ID删除bpm_流程定义")
    public void deleteProcessDefinition(Integer bpmProcessDefinitionId) throws ApiException;

	/**
     * 获取bpm_流程定义分页列表
     * 
     */
    @ApiMethod(code = "bpm.bpmProcessDefinition.queryProcessDefinitionPage", name = "bpm_流程定义分页查询", paramStr = "map", description = "bpm_流程定义分页查询")
    public QueryResult<BpmProcessDefinitionDomain> queryProcessDefinitionPage(Map<String, Object> map);
    
    /**
     * 根据code获取bpm_流程定义
     * 
     */
    @ApiMethod(code = "bpm.bpmProcessDefinition.getProcessDefinitionByCode", name = "根据code获取bpm_流程定义", paramStr = "tenantCode,bpmProcessDefinitionCode", description = "根据code获取bpm_流程定义")
	public BpmProcessDefinitionDomain getProcessDefinitionByCode(String tenantCode, String bpmProcessDefinitionCode)throws ApiException;

    /**
     * 根据code删除bpm_流程定义
     * 
     */
    @ApiMethod(code = "bpm.bpmProcessDefinition.deleteProcessDefinitionByCode", name = "根据code删除bpm_流程定义", paramStr = "tenantCode,bpmProcessDefinitionCode", description = "根据code删除bpm_流程定义")
    public void deleteProcessDefinitionByCode(String tenantCode, String bpmProcessDefinitionCode) throws ApiException;

    
}
