/*
 * Declares the remote contract for bpm_流程示例 records, registered under the
 * bpmProcessInstanceService id, with one @ApiMethod code per operation. Every paramStr repeats the
 * parameter names in the order the Java signature declares them. Two keys are supported
 * throughout: an Integer id and a tenantCode plus bpmProcessInstanceCode pair. State updates,
 * single reads and deletes each exist in both keyed forms. Creation accepts one
 * BpmProcessInstanceDomain or a List and returns a String. Listing takes a free-form Map and
 * returns a QueryResult page. The by-id read and the page query declare no ApiException.
 */
package com.talvibex.laser.service.flowable.service;

import com.baomidou.mybatisplus.extension.exceptions.ApiException;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.flowable.domain.BpmProcessInstanceDomain;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * bpm_流程示例表 服务类
 * </p>
 *
 */
@ApiService(id="bpmProcessInstanceService",name="bpm_流程示例",description="bpm_流程示例服务")
public interface BpmProcessInstanceService extends BaseService {

     /**
     * 新增bpm_流程示例
     * 
     */
    @ApiMethod(code = "bpm.bpmProcessInstance.saveProcessInstance", name = "bpm_流程示例新增", paramStr = "bpmProcessInstanceDomain", description = "bpm_流程示例新增")
    public String saveProcessInstance(BpmProcessInstanceDomain bpmProcessInstanceDomain) throws ApiException;
    /**
     * 批量新增bpm_流程示例
     * 
     */
    @ApiMethod(code = "bpm.bpmProcessInstance.saveProcessInstanceBatch", name = "bpm_流程示例批量新增", paramStr = "bpmProcessInstanceDomainList", description = "bpm_流程示例批量新增")
    public String saveProcessInstanceBatch(List<BpmProcessInstanceDomain> bpmProcessInstanceDomainList) throws ApiException;

	/**
     * 更新bpm_流程示例状态
     * 
     */
    @ApiMethod(code = "bpm.bpmProcessInstance.updateProcessInstanceState", name = "bpm_流程示例状态更新ID", paramStr = "bpmProcessInstanceId,dataState,oldDataState,map", description = "bpm_流程示例状态更新ID")
    public void updateProcessInstanceState(Integer bpmProcessInstanceId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
       
    /**
     * Changes the state of a process instance found by tenantCode and bpmProcessInstanceCode
     * rather than by Integer id. The new dataState, the oldDataState and the extra map are passed
     * exactly as updateProcessInstanceState passes them, so both variants can share one calling
     * pattern. The paramStr lists the five names in parameter order, tenantCode first.
     */
    @ApiMethod(code = "bpm.bpmProcessInstance.updateProcessInstanceStateByCode", name = "bpm_流程示例状态更新CODE", paramStr = "tenantCode,bpmProcessInstanceCode,dataState,oldDataState,map", description = "bpm_流程示例状态更新CODE")
    public void updateProcessInstanceStateByCode(String tenantCode, String bpmProcessInstanceCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 更新bpm_流程示例
     * 
     */
    @ApiMethod(code = "bpm.bpmProcessInstance.updateProcessInstance", name = "bpm_流程示例修改", paramStr = "bpmProcessInstanceDomain", description = "bpm_流程示例修改")
    public void updateProcessInstance(BpmProcessInstanceDomain bpmProcessInstanceDomain) throws ApiException;
      
    /**
     * 根据ID获取bpm_流程示例
     * 
     */
    @ApiMethod(code = "bpm.bpmProcessInstance.getProcessInstance", name = "根据ID获取bpm_流程示例", paramStr = "bpmProcessInstanceId", description = "根据ID获取bpm_流程示例")
    public BpmProcessInstanceDomain getProcessInstance(Integer bpmProcessInstanceId);

    /**
     * 根据ID删除bpm_流程示例
     * 
     */
    @ApiMethod(code = "bpm.bpmProcessInstance.deleteProcessInstance", name = "根据ID删除bpm_流程示例", paramStr = "bpmProcessInstanceId", description = "根据ID删除bpm_流程示例")
    public void deleteProcessInstance(Integer bpmProcessInstanceId) throws ApiException;

	/**
     * 获取bpm_流程示例分页列表
     * 
     */
    @ApiMethod(code = "bpm.bpmProcessInstance.queryProcessInstancePage", name = "bpm_流程示例分页查询", paramStr = "map", description = "bpm_流程示例分页查询")
    public QueryResult<BpmProcessInstanceDomain> queryProcessInstancePage(Map<String, Object> map);
    
    /**
     * 根据code获取bpm_流程示例
     * 
     */
    @ApiMethod(code = "bpm.bpmProcessInstance.getProcessInstanceByCode", name = "根据code获取bpm_流程示例", paramStr = "tenantCode,bpmProcessInstanceCode", description = "根据code获取bpm_流程示例")
	public BpmProcessInstanceDomain getProcessInstanceByCode(String tenantCode, String bpmProcessInstanceCode)throws ApiException;

    /**
     * 根据code删除bpm_流程示例
     * 
     */
    @ApiMethod(code = "bpm.bpmProcessInstance.deleteProcessInstanceByCode", name = "根据code删除bpm_流程示例", paramStr = "tenantCode,bpmProcessInstanceCode", description = "根据code删除bpm_流程示例")
    public void deleteProcessInstanceByCode(String tenantCode, String bpmProcessInstanceCode) throws ApiException;

    
}
