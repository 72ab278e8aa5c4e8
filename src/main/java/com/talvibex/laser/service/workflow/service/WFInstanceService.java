/*
 * Declares the audit-file (instance) operations published through the service bus: each method
 * carries an @ApiMethod whose code, a "wf.workflow." key, names the call, and whose paramStr lists
 * the argument names in parameter order. Callers create an instance with saveInstance or
 * saveInstanceSync and read it back by numeric id, or by a code string paired with a tenant code.
 * They change it with updateInstance or updateInstanceState, which takes both the new and the
 * previous data state. They remove it with deleteInstance, or find many through the paged or list
 * queries, which take a filter map. autoWaitStartInstance takes no arguments.
 */
package com.talvibex.laser.service.workflow.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.workflow.domain.WfInstanceDomain;
import com.talvibex.laser.service.workflow.model.WfInstance;

import java.util.List;
import java.util.Map;

/**
 * description:审核文件服务接口
 * 
 */
@ApiService(id = "wFInstanceService",name ="审核文件管理", description = "审核文件管理")
public interface WFInstanceService extends BaseService {	

    /**
	 * 审核文件新增
	 * 
	 */
	@ApiMethod(code = "wf.workflow.saveInstance", name = "审核文件新增", paramStr = "wfInstanceDomain", description = "")
	WfInstance saveInstance(WfInstanceDomain wfInstanceDomain) throws ApiException;
    /**
     * 审核文件状态更新
     * 
     */
    @ApiMethod(code = "wf.workflow.updateInstanceState", name = "审核文件状态更新", paramStr = "instanceId,dataState,oldDataState", description = "")
	void updateInstanceState(Integer instanceId,Integer dataState,Integer oldDataState)throws ApiException;    

    	/**
	 * 审核文件修改
	 * 
	 */
	@ApiMethod(code = "wf.workflow.updateInstance", name = "审核文件修改", paramStr = "wfInstanceDomain", description = "")
    void updateInstance(WfInstanceDomain wfInstanceDomain) throws ApiException;	
 	/**
    * 根据ID获取审核文件
    * 
    */
    @ApiMethod(code = "wf.workflow.getInstance", name = "根据ID获取审核文件", paramStr = "instanceId", description = "")
    WfInstance getInstance(Integer instanceId);
	/**
	 * 根据instanceCode获取审核文件
	 *
	 */
	@ApiMethod(code = "wf.workflow.getInstanceByInstanceCode", name = "根据instanceCode获取审核文件", paramStr = "instanceCode,tenantCode", description = "")
	WfInstance getInstanceByInstanceCode(String instanceCode, String tenantCode);
	/**
	 * 根据code获取审核文件
	 *
	 */
	@ApiMethod(code = "wf.workflow.getInstanceByCode", name = "根据code获取审核文件", paramStr = "instanceCode,tenantCode", description = "")
	WfInstance getInstanceByCode(String code, String tenantCode);
    /**
    * 根据ID删除审核文件
    * 
    */
    @ApiMethod(code = "wf.workflow.deleteInstance", name = "根据ID删除审核文件", paramStr = "instanceId", description = "")
    void deleteInstance(Integer instanceId) throws ApiException;
	
    /**
   	 * 审核文件分页查询服务
   	 * 
   	 */
    @ApiMethod(code = "wf.workflow.queryInstancePage", name = "审核文件分页查询", paramStr = "map", description = "审核文件分页查询")
    public QueryResult<WfInstance> queryInstancePage(Map<String, Object> paramMap);
	
	/**
   	 * 审核文件列表查询服务
   	 * 
   	 */
    @ApiMethod(code = "wf.workflow.queryInstanceList", name = "审核文件列表查询", paramStr = "map", description = "审核文件列表查询")
    public List<WfInstance> queryInstanceList(Map<String, Object> paramMap);
   	 
    	 /**
    	 * 自动将待启动的流程开启
    	 * 
    	 */
    @ApiMethod(code = "wf.workflow.autoWaitStartInstance", name = "将待启动的流程开启", paramStr = "", description = "将待启动的流程开启")
    public void autoWaitStartInstance();


    /**
     * Published under its own code, separate from saveInstance, though both share the display name
     * "审核文件新增". Like saveInstance, it takes a WfInstanceDomain, returns the stored WfInstance and
     * may throw ApiException, so callers read the saved record from the return value.
     */
    @ApiMethod(code = "wf.workflow.saveInstanceSync", name = "审核文件新增", paramStr = "wfInstanceDomain", description = "")
    WfInstance saveInstanceSync(WfInstanceDomain wfInstanceDomainnel) throws ApiException;

}
