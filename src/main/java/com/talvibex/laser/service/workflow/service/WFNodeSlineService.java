package com.talvibex.laser.service.workflow.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.workflow.domain.WfNodeSlineDomain;
import com.talvibex.laser.service.workflow.model.WfNodeSline;

import java.util.List;
import java.util.Map;

/**
 * description:审核步骤流程服务接口
 * 
 */
@ApiService(id = "wFNodeSlineService",name ="审核步骤流程管理", description = "审核步骤流程管理")
public interface WFNodeSlineService extends BaseService {	

    /**
	 * 审核步骤流程新增
	 * 
	 */
	@ApiMethod(code = "wf.workflow.saveNodeSline", name = "审核步骤流程新增", paramStr = "wfNodeSlineDomain", description = "")
	WfNodeSline saveNodeSline(WfNodeSlineDomain wfNodeSlineDomain) throws ApiException;
    /**
     * 审核步骤流程状态更新
     * 
     */
    @ApiMethod(code = "wf.workflow.updateNodeSlineState", name = "审核步骤流程状态更新", paramStr = "nodeSlineId,dataState,oldDataState", description = "")
	void updateNodeSlineState(Integer nodeSlineId,Integer dataState,Integer oldDataState)throws ApiException;    

    	/**
	 * 审核步骤流程修改
	 * 
	 */
	@ApiMethod(code = "wf.workflow.updateNodeSline", name = "审核步骤流程修改", paramStr = "wfNodeSlineDomain", description = "")
    void updateNodeSline(WfNodeSlineDomain wfNodeSlineDomain) throws ApiException;	
 	/**
    * 根据ID获取审核步骤流程
    * 
    */
    @ApiMethod(code = "wf.workflow.getNodeSline", name = "根据ID获取审核步骤流程", paramStr = "nodeSlineId", description = "")
    WfNodeSline getNodeSline(Integer nodeSlineId);

    /**
    * 根据ID删除审核步骤流程
    * 
    */
    @ApiMethod(code = "wf.workflow.deleteNodeSline", name = "根据ID删除审核步骤流程", paramStr = "nodeSlineId", description = "")
    void deleteNodeSline(Integer nodeSlineId) throws ApiException;
	
    /**
   	 * 审核步骤流程分页查询服务
   	 * 
   	 */
    @ApiMethod(code = "wf.workflow.queryNodeSlinePage", name = "审核步骤流程分页查询", paramStr = "map", description = "审核步骤流程分页查询")
    public QueryResult<WfNodeSline> queryNodeSlinePage(Map<String, Object> paramMap);
	
	/**
   	 * 审核步骤流程列表查询服务
   	 * 
   	 */
    @ApiMethod(code = "wf.workflow.queryNodeSlineList", name = "审核步骤流程查询", paramStr = "map", description = "审核步骤流程查询")
    public List<WfNodeSline> queryNodeSlineList(Map<String, Object> paramMap);
    /**
     * 根据条件修改步骤信息
     *
     */
    @ApiMethod(code = "wf.workflow.updateNodeSlineStateByMap", name = "审核步骤流程查询", paramStr = "map", description = "审核步骤流程查询")
    public Boolean updateNodeSlineStateByMap(Map<String,Object> objMap);
}
