/*
 * Declares the remote contract for task type settings: create one or a batch, switch state, edit,
 * fetch, delete and query a page. A type is addressed by integer id or by tenant code plus
 * tasktype code, and the state calls carry dataState, oldDataState and an extra map. Creates
 * return a String, while edits, state changes and deletes return nothing. Reads give a single
 * TkTasktype or a QueryResult page of them.
 */
package com.talvibex.laser.service.tk.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tk.domain.TkTasktypeDomain;
import com.talvibex.laser.service.tk.model.TkTasktype;

import java.util.List;
import java.util.Map;

/**
 * ApiMethod codes follow the pattern tk.tasktype plus the method name, for example
 * tk.tasktype.updateTasktypeStateByCode. Each paramStr is a comma list matching the parameters in
 * order. Its exposed names can differ from the Java ones: tasktypeId stands for id in getTasktype
 * and deleteTasktype, and map stands for paras in queryTasktypePage. When a signature changes,
 * keep paramStr the same length and order. getTasktype and queryTasktypePage are the only methods
 * without throws ApiException.
 */
@ApiService(id = "tkTasktypeService", name = "类型设置", description = "类型设置服务")
public interface TkTasktypeService extends BaseService{
    	
    /**
     * 类型设置新增
     * @param tkTasktypeDomain
     * @throws ApiException
     */
    @ApiMethod(code = "tk.tasktype.saveTasktype", name = "类型设置新增", paramStr = "tkTasktypeDomain", description = "类型设置新增")
    String saveTasktype(TkTasktypeDomain tkTasktypeDomain) throws ApiException;

    /**
     * 类型设置批量新增
     * @param tkTasktypeDomainList
     * @throws ApiException
     */
    @ApiMethod(code = "tk.tasktype.saveTasktypeBatch", name = "类型设置批量新增", paramStr = "tkTasktypeDomainList", description = "类型设置批量新增")
    String saveTasktypeBatch(List<TkTasktypeDomain> tkTasktypeDomainList) throws ApiException;

    /**
     * 类型设置状态更新ID
     * @param tasktypeId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "tk.tasktype.updateTasktypeState", name = "类型设置状态更新ID", paramStr = "tasktypeId,dataState,oldDataState,map", description = "类型设置状态更新ID")
    void updateTasktypeState(Integer tasktypeId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap)
    						throws ApiException;
    /**
     * 类型设置状态更新CODE
     * @param tenantCode
     * @param tasktypeCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "tk.tasktype.updateTasktypeStateByCode", name = "类型设置状态更新CODE", paramStr = "tenantCode,tasktypeCode,dataState,oldDataState,map", description = "类型设置状态更新CODE")
    public void updateTasktypeStateByCode(String tenantCode,String tasktypeCode,Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;
    	
    /**
     * 类型设置修改
     * @param tkTasktypeDomain
     * @throws ApiException
     */
    @ApiMethod(code = "tk.tasktype.updateTasktype", name = "类型设置修改", paramStr = "tkTasktypeDomain", description = "类型设置修改")
    public void updateTasktype(TkTasktypeDomain tkTasktypeDomain) throws ApiException;
    
    /**
     * 根据ID获取类型设置
     * @param id
     * @return
     */
    @ApiMethod(code = "tk.tasktype.getTasktype", name = "根据ID获取类型设置", paramStr = "tasktypeId", description = "根据ID获取类型设置")
    public TkTasktype getTasktype(Integer id);

    /**
     * 根据ID删除类型设置
     * @param id
     */
    @ApiMethod(code = "tk.tasktype.deleteTasktype", name = "根据ID删除类型设置", paramStr = "tasktypeId", description = "根据ID删除类型设置")
    public void deleteTasktype(Integer id)  throws ApiException;

	/**
     * 类型设置分页查询
     * @param paras
     * @return
     */
    @ApiMethod(code = "tk.tasktype.queryTasktypePage", name = "类型设置分页查询", paramStr = "map", description = "类型设置分页查询")
    public QueryResult<TkTasktype> queryTasktypePage(Map<String, Object> paras);
    
    /**
     * 根据code获取类型设置
     * @param tasktypeCode
     * @return
     */
    @ApiMethod(code = "tk.tasktype.getTasktypeByCode", name = "根据code获取类型设置", paramStr = "tenantCode,tasktypeCode", description = "根据code获取类型设置")
    public TkTasktype getTasktypeByCode(String tenantCode,String tasktypeCode) throws ApiException;
	/**
     *  根据code删除类型设置
     * @param tasktypeCode
     */
    @ApiMethod(code = "tk.tasktype.deleteTasktypeByCode", name = "根据code删除类型设置", paramStr = "tenantCode,tasktypeCode", description = "根据code删除类型设置")
	public void deleteTasktypeByCode(String tenantCode,String tasktypeCode) throws ApiException;
}
