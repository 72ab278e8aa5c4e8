/*
 * Declares the remote contract for task list items. It offers the same operations as the task
 * contract except order intake: single and batch creation, state changes, edits, lookup, deletion
 * and paged query. Items are reached by integer id or by a tenant code plus a tasklist code, and
 * the state calls pass a new dataState, an oldDataState and a free-form map. The two create calls
 * return a String and the edit and state calls return nothing, so callers get no TkChannelsend
 * list back from this contract.
 */
package com.talvibex.laser.service.tk.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tk.domain.TkTasklistDomain;
import com.talvibex.laser.service.tk.model.TkTasklist;

import java.util.List;
import java.util.Map;

/**
 * Every ApiMethod code here is tk.tasklist plus the method name, for example
 * tk.tasklist.updateTasklistStateByCode. Each paramStr lists the parameters in declared order
 * under the names the call exposes, which differ from the Java names in places: getTasklist and
 * deleteTasklist use tasklistId for id, and queryTasklistPage uses map for paras. Keep paramStr
 * equal to the parameter list in count and order when a signature changes. Only getTasklist and
 * queryTasklistPage omit the throws ApiException clause.
 */
@ApiService(id = "tkTasklistService", name = "任务项目", description = "任务项目服务")
public interface TkTasklistService extends BaseService{
    	
    /**
     * 任务项目新增
     * @param tkTasklistDomain
     * @throws ApiException
     */
    @ApiMethod(code = "tk.tasklist.saveTasklist", name = "任务项目新增", paramStr = "tkTasklistDomain", description = "任务项目新增")
    String saveTasklist(TkTasklistDomain tkTasklistDomain) throws ApiException;

    /**
     * 任务项目批量新增
     * @param tkTasklistDomainList
     * @throws ApiException
     */
    @ApiMethod(code = "tk.tasklist.saveTasklistBatch", name = "任务项目批量新增", paramStr = "tkTasklistDomainList", description = "任务项目批量新增")
    String saveTasklistBatch(List<TkTasklistDomain> tkTasklistDomainList) throws ApiException;

    /**
     * 任务项目状态更新ID
     * @param tasklistId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "tk.tasklist.updateTasklistState", name = "任务项目状态更新ID", paramStr = "tasklistId,dataState,oldDataState,map", description = "任务项目状态更新ID")
    void updateTasklistState(Integer tasklistId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap)
    						throws ApiException;
    /**
     * 任务项目状态更新CODE
     * @param tenantCode
     * @param tasklistCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "tk.tasklist.updateTasklistStateByCode", name = "任务项目状态更新CODE", paramStr = "tenantCode,tasklistCode,dataState,oldDataState,map", description = "任务项目状态更新CODE")
    public void updateTasklistStateByCode(String tenantCode,String tasklistCode,Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;
    	
    /**
     * 任务项目修改
     * @param tkTasklistDomain
     * @throws ApiException
     */
    @ApiMethod(code = "tk.tasklist.updateTasklist", name = "任务项目修改", paramStr = "tkTasklistDomain", description = "任务项目修改")
    public void updateTasklist(TkTasklistDomain tkTasklistDomain) throws ApiException;
    
    /**
     * 根据ID获取任务项目
     * @param id
     * @return
     */
    @ApiMethod(code = "tk.tasklist.getTasklist", name = "根据ID获取任务项目", paramStr = "tasklistId", description = "根据ID获取任务项目")
    public TkTasklist getTasklist(Integer id);

    /**
     * 根据ID删除任务项目
     * @param id
     */
    @ApiMethod(code = "tk.tasklist.deleteTasklist", name = "根据ID删除任务项目", paramStr = "tasklistId", description = "根据ID删除任务项目")
    public void deleteTasklist(Integer id)  throws ApiException;

	/**
     * 任务项目分页查询
     * @param paras
     * @return
     */
    @ApiMethod(code = "tk.tasklist.queryTasklistPage", name = "任务项目分页查询", paramStr = "map", description = "任务项目分页查询")
    public QueryResult<TkTasklist> queryTasklistPage(Map<String, Object> paras);
    
    /**
     * 根据code获取任务项目
     * @param tasklistCode
     * @return
     */
    @ApiMethod(code = "tk.tasklist.getTasklistByCode", name = "根据code获取任务项目", paramStr = "tenantCode,tasklistCode", description = "根据code获取任务项目")
    public TkTasklist getTasklistByCode(String tenantCode,String tasklistCode) throws ApiException;
	/**
     *  根据code删除任务项目
     * @param tasklistCode
     */
    @ApiMethod(code = "tk.tasklist.deleteTasklistByCode", name = "根据code删除任务项目", paramStr = "tenantCode,tasklistCode", description = "根据code删除任务项目")
	public void deleteTasklistByCode(String tenantCode,String tasklistCode) throws ApiException;
}
