/*
 * Declares the remote contract for bpm_模型 records. Each method carries an @ApiMethod code under
 * the bpmModelService id, and its paramStr names the arguments in signature order. A record is
 * addressed either by an Integer id or by a tenantCode plus bpmModelCode pair, and state updates,
 * reads and deletes are offered in both forms. Creation takes one domain object or a List and
 * returns a String. Paged listing takes a free-form Map of criteria and returns a QueryResult.
 * State changes pass a new dataState, an oldDataState and an extra Map alongside the key.
 */
package com.talvibex.laser.service.flowable.service;

import com.baomidou.mybatisplus.extension.exceptions.ApiException;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.flowable.domain.BpmModelDomain;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * bpm_模型表 服务类
 * </p>
 *
 */
@ApiService(id="bpmModelService",name="bpm_模型",description="bpm_模型服务")
public interface BpmModelService extends BaseService {

     /**
     * 新增bpm_模型
     * 
     */
    @ApiMethod(code = "bpm.bpmModel.saveModel", name = "bpm_模型新增", paramStr = "bpmModelDomain", description = "bpm_模型新增")
    public String saveModel(BpmModelDomain bpmModelDomain) throws ApiException;
    /**
     * 批量新增bpm_模型
     * 
     */
    @ApiMethod(code = "bpm.bpmModel.saveModelBatch", name = "bpm_模型批量新增", paramStr = "bpmModelDomainList", description = "bpm_模型批量新增")
    public String saveModelBatch(List<BpmModelDomain> bpmModelDomainList) throws ApiException;

	/**
     * 更新bpm_模型状态
     * 
     */
    @ApiMethod(code = "bpm.bpmModel.updateModelState", name = "bpm_模型状态更新ID", paramStr = "bpmModelId,dataState,oldDataState,map", description = "bpm_模型状态更新ID")
    public void updateModelState(Integer bpmModelId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
       
    /**
     * Performs the same state change as updateModelState, but locates the record by tenantCode
     * together with bpmModelCode instead of the Integer id. A caller that holds only the business
     * code can therefore call it without fetching the id first. Its paramStr lists the five names
     * in the same order as the Java parameters.
     */
    @ApiMethod(code = "bpm.bpmModel.updateModelStateByCode", name = "bpm_模型状态更新CODE", paramStr = "tenantCode,bpmModelCode,dataState,oldDataState,map", description = "bpm_模型状态更新CODE")
    public void updateModelStateByCode(String tenantCode, String bpmModelCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 更新bpm_模型
     * 
     */
    @ApiMethod(code = "bpm.bpmModel.updateModel", name = "bpm_模型修改", paramStr = "bpmModelDomain", description = "bpm_模型修改")
    public void updateModel(BpmModelDomain bpmModelDomain) throws ApiException;
      
    /**
     * 根据ID获取bpm_模型
     * 
     */
    @ApiMethod(code = "bpm.bpmModel.getModel", name = "根据ID获取bpm_模型", paramStr = "bpmModelId", description = "根据ID获取bpm_模型")
    public BpmModelDomain getModel(Integer bpmModelId);

    /**
     * 根据ID删除bpm_模型
     * 
     */
    @ApiMethod(code = "bpm.bpmModel.deleteModel", name = "根据ID删除bpm_模型", paramStr = "bpmModelId", description = "根据ID删除bpm_模型")
    public void deleteModel(Integer bpmModelId) throws ApiException;

	/**
     * 获取bpm_模型分页列表
     * 
     */
    @ApiMethod(code = "bpm.bpmModel.queryModelPage", name = "bpm_模型分页查询", paramStr = "map", description = "bpm_模型分页查询")
    public QueryResult<BpmModelDomain> queryModelPage(Map<String, Object> map);
    
    /**
     * 根据code获取bpm_模型
     * 
     */
    @ApiMethod(code = "bpm.bpmModel.getModelByCode", name = "根据code获取bpm_模型", paramStr = "tenantCode,bpmModelCode", description = "根据code获取bpm_模型")
	public BpmModelDomain getModelByCode(String tenantCode, String bpmModelCode)throws ApiException;

    /**
     * 根据code删除bpm_模型
     * 
     */
    @ApiMethod(code = "bpm.bpmModel.deleteModelByCode", name = "根据code删除bpm_模型", paramStr = "tenantCode,bpmModelCode", description = "根据code删除bpm_模型")
    public void deleteModelByCode(String tenantCode, String bpmModelCode) throws ApiException;

    /**
     * Labelled in its annotation as publishing a model by id. Unlike getModel and deleteModel, it
     * takes the id as a String named modelId, so callers must pass the id in text form. Like the
     * other write operations, it declares ApiException.
     */
    @ApiMethod(code = "bpm.bpmModel.putModelById", name = "根据id发布bpm_模型", paramStr = "bpmModelId", description = "根据id发布bpm_模型")
    public void putModelById(String modelId) throws ApiException;
}
