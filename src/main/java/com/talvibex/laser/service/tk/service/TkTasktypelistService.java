/*
 * Declares the remote contract for the detail rows of task type settings, with the same set of
 * operations as the type contract. These are single and batch creation, state change by id or by
 * tenant code plus tasktypelist code, edit, lookup, deletion and paged query. State calls pass the
 * new dataState, an oldDataState and a free-form map. Creates return a String; edits, state
 * changes and deletes return nothing; reads yield a TkTasktypelist or a QueryResult page of them.
 */
package com.talvibex.laser.service.tk.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tk.domain.TkTasktypelistDomain;
import com.talvibex.laser.service.tk.model.TkTasktypelist;

import java.util.List;
import java.util.Map;

/**
 * These ApiMethod codes use the tk.task prefix, the same one TkTaskService uses, followed by the
 * method name, for example tk.task.saveTasktypelist. So they stay apart from that contract's codes
 * only through the method-name part, and a method added here under a name already used there would
 * share its code. Each paramStr lists the parameters in declared order, with tasktypelistId for id
 * and map for paras, and should keep that count and order if a signature changes. getTasktypelist
 * and queryTasktypelistPage declare no ApiException.
 */
@ApiService(id = "tkTasktypelistService", name = "类型设置明细", description = "类型设置明细服务")
public interface TkTasktypelistService extends BaseService{
    	
    /**
     * 类型设置明细新增
     * @param tkTasktypelistDomain
     * @throws ApiException
     */
    @ApiMethod(code = "tk.task.saveTasktypelist", name = "类型设置明细新增", paramStr = "tkTasktypelistDomain", description = "类型设置明细新增")
    String saveTasktypelist(TkTasktypelistDomain tkTasktypelistDomain) throws ApiException;

    /**
     * 类型设置明细批量新增
     * @param tkTasktypelistDomainList
     * @throws ApiException
     */
    @ApiMethod(code = "tk.task.saveTasktypelistBatch", name = "类型设置明细批量新增", paramStr = "tkTasktypelistDomainList", description = "类型设置明细批量新增")
    String saveTasktypelistBatch(List<TkTasktypelistDomain> tkTasktypelistDomainList) throws ApiException;

    /**
     * 类型设置明细状态更新ID
     * @param tasktypelistId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "tk.task.updateTasktypelistState", name = "类型设置明细状态更新ID", paramStr = "tasktypelistId,dataState,oldDataState,map", description = "类型设置明细状态更新ID")
    void updateTasktypelistState(Integer tasktypelistId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap)
    						throws ApiException;
    /**
     * 类型设置明细状态更新CODE
     * @param tenantCode
     * @param tasktypelistCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "tk.task.updateTasktypelistStateByCode", name = "类型设置明细状态更新CODE", paramStr = "tenantCode,tasktypelistCode,dataState,oldDataState,map", description = "类型设置明细状态更新CODE")
    public void updateTasktypelistStateByCode(String tenantCode,String tasktypelistCode,Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;
    	
    /**
     * 类型设置明细修改
     * @param tkTasktypelistDomain
     * @throws ApiException
     */
    @ApiMethod(code = "tk.task.updateTasktypelist", name = "类型设置明细修改", paramStr = "tkTasktypelistDomain", description = "类型设置明细修改")
    public void updateTasktypelist(TkTasktypelistDomain tkTasktypelistDomain) throws ApiException;
    
    /**
     * 根据ID获取类型设置明细
     * @param id
     * @return
     */
    @ApiMethod(code = "tk.task.getTasktypelist", name = "根据ID获取类型设置明细", paramStr = "tasktypelistId", description = "根据ID获取类型设置明细")
    public TkTasktypelist getTasktypelist(Integer id);

    /**
     * 根据ID删除类型设置明细
     * @param id
     */
    @ApiMethod(code = "tk.task.deleteTasktypelist", name = "根据ID删除类型设置明细", paramStr = "tasktypelistId", description = "根据ID删除类型设置明细")
    public void deleteTasktypelist(Integer id)  throws ApiException;

	/**
     * 类型设置明细分页查询
     * @param paras
     * @return
     */
    @ApiMethod(code = "tk.task.queryTasktypelistPage", name = "类型设置明细分页查询", paramStr = "map", description = "类型设置明细分页查询")
    public QueryResult<TkTasktypelist> queryTasktypelistPage(Map<String, Object> paras);
    
    /**
     * 根据code获取类型设置明细
     * @param tasktypelistCode
     * @return
     */
    @ApiMethod(code = "tk.task.getTasktypelistByCode", name = "根据code获取类型设置明细", paramStr = "tenantCode,tasktypelistCode", description = "根据code获取类型设置明细")
    public TkTasktypelist getTasktypelistByCode(String tenantCode,String tasktypelistCode) throws ApiException;
	/**
     *  根据code删除类型设置明细
     * @param tasktypelistCode
     */
    @ApiMethod(code = "tk.task.deleteTasktypelistByCode", name = "根据code删除类型设置明细", paramStr = "tenantCode,tasktypelistCode", description = "根据code删除类型设置明细")
	public void deleteTasktypelistByCode(String tenantCode,String tasktypelistCode) throws ApiException;
}
