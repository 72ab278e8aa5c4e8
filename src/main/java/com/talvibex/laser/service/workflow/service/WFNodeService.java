package com.talvibex.laser.service.workflow.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.workflow.domain.WfNodeDomain;
import com.talvibex.laser.service.workflow.domain.WfNodeReDomain;
import com.talvibex.laser.service.workflow.model.WfNode;

import java.util.List;
import java.util.Map;

/**
 * description:审核流程服务接口
 * 
 */
@ApiService(id = "wFNodeService",name ="审核流程管理", description = "审核流程管理")
public interface WFNodeService extends BaseService {	

    /**
	 * 审核流程新增
	 * 
	 */
	@ApiMethod(code = "wf.workflow.saveNode", name = "审核流程新增", paramStr = "wfNodeDomain", description = "")
	void saveNode(WfNodeDomain wfNodeDomain) throws ApiException;
    /**
     * 审核流程状态更新
     * 
     */
    @ApiMethod(code = "wf.workflow.updateNodeState", name = "审核流程状态更新", paramStr = "nodeId,dataState,oldDataState", description = "")
	void updateNodeState(Integer nodeId,Integer dataState,Integer oldDataState)throws ApiException;    

    	/**
	 * 审核流程修改
	 * 
	 */
	@ApiMethod(code = "wf.workflow.updateNode", name = "审核流程修改", paramStr = "wfNodeDomain", description = "")
    void updateNode(WfNodeDomain wfNodeDomain) throws ApiException;	
 	/**
    * 根据ID获取审核流程
    * 
    */
    @ApiMethod(code = "wf.workflow.getNode", name = "根据ID获取审核流程", paramStr = "nodeId", description = "")
    WfNodeReDomain getNode(Integer nodeId);

    /**
    * 根据ID删除审核流程
    * 
    */
    @ApiMethod(code = "wf.workflow.deleteNode", name = "根据ID删除审核流程", paramStr = "nodeId", description = "")
    void deleteNode(Integer nodeId) throws ApiException;
	
    /**
   	 * 审核流程分页查询服务
   	 * 
   	 */
    @ApiMethod(code = "wf.workflow.queryNodePage", name = "审核流程分页查询", paramStr = "map", description = "审核流程分页查询")
    public QueryResult<WfNode> queryNodePage(Map<String, Object> paramMap);
	
	/**
   	 * 审核流程列表查询服务
   	 * 
   	 */
    @ApiMethod(code = "wf.workflow.queryNodeList", name = "审核流程列表查询", paramStr = "map", description = "审核流程列表查询")
    public List<WfNodeReDomain> queryNodeList(Map<String, Object> paramMap);


	
}
