package com.talvibex.laser.service.workflow.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.workflow.domain.WfNodeStepDomain;
import com.talvibex.laser.service.workflow.model.WfNodeStep;

import java.util.List;
import java.util.Map;

/**
 * description:审核步骤流程服务接口
 * 
 */
@ApiService(id = "wFNodeStepService",name ="审核步骤流程管理", description = "审核步骤流程管理")
public interface WFNodeStepService extends BaseService {	

    /**
	 * 审核步骤流程新增
	 * 
	 */
	@ApiMethod(code = "wf.workflow.saveNodeStep", name = "审核步骤流程新增", paramStr = "wfNodeStepDomain", description = "")
	WfNodeStep saveNodeStep(WfNodeStepDomain wfNodeStepDomain) throws ApiException;
    /**
     * 审核步骤流程状态更新
     * 
     */
    @ApiMethod(code = "wf.workflow.updateNodeStepState", name = "审核步骤流程状态更新", paramStr = "nodeStepId,dataState,oldDataState", description = "")
	void updateNodeStepState(Integer nodeStepId,Integer dataState,Integer oldDataState)throws ApiException;    

    	/**
	 * 审核步骤流程修改
	 * 
	 */
	@ApiMethod(code = "wf.workflow.updateNodeStep", name = "审核步骤流程修改", paramStr = "wfNodeStepDomain", description = "")
    void updateNodeStep(WfNodeStepDomain wfNodeStepDomain) throws ApiException;
	/**
	 * 批量审核步骤流程修改
	 *
	 */
	@ApiMethod(code = "wf.workflow.updateNodeStepList", name = "批量审核步骤流程修改", paramStr = "nodeStepDomainList", description = "")
	void updateNodeStepList(List<WfNodeStepDomain> nodeStepDomainList) throws ApiException;
 	/**
    * 根据ID获取审核步骤流程
    * 
    */
    @ApiMethod(code = "wf.workflow.getNodeStep", name = "根据ID获取审核步骤流程", paramStr = "nodeStepId", description = "")
    WfNodeStep getNodeStep(Integer nodeStepId);

    /**
    * 根据ID删除审核步骤流程
    * 
    */
    @ApiMethod(code = "wf.workflow.deleteNodeStep", name = "根据ID删除审核步骤流程", paramStr = "nodeStepId", description = "")
    void deleteNodeStep(Integer nodeStepId) throws ApiException;
	
    /**
   	 * 审核步骤流程分页查询服务
   	 * 
   	 */
    @ApiMethod(code = "wf.workflow.queryNodeStepPage", name = "审核步骤流程分页查询", paramStr = "map", description = "审核步骤流程分页查询")
    public QueryResult<WfNodeStep> queryNodeStepPage(Map<String, Object> paramMap);
	
	/**
   	 * 审核步骤流程列表查询服务
   	 * 
   	 */
    @ApiMethod(code = "wf.workflow.queryNodeStepList", name = "审核步骤流程列表查询", paramStr = "map", description = "审核步骤流程列表查询")
    public List<WfNodeStep> queryNodeStepList(Map<String, Object> paramMap);

    /**
     * 根据条件更新审核步骤流程状态
     */
    @ApiMethod(code = "wf.workflow.updateNodeStepStateByMap", name = "审核步骤流程状态更新", paramStr = "map", description = "")
    public Boolean updateNodeStepStateByMap(Map<String,Object> map) throws ApiException;

}
