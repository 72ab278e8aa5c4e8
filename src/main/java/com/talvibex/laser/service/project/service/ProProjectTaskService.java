package com.talvibex.laser.service.project.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.project.domain.ProProjectTaskDomain;
import com.talvibex.laser.service.project.model.ProProjectTask;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 项目任务服务类接口
 * </p>
 *
 */
@ApiService(id ="proProjectTaskService", name = "项目任务", description = "项目任务服务")
public interface ProProjectTaskService  extends BaseService  {

    /**
	 * 项目任务新增
	 * @param proProjectTaskDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "pro.projectTask.saveProjectTask", name = "项目任务新增", paramStr = "proProjectTaskDomain", description = "项目任务新增")
	public String saveProjectTask(ProProjectTaskDomain proProjectTaskDomain) throws ApiException;

	/**
	 * 项目任务批量新增
	 * @param proProjectTaskDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "pro.projectTask.saveProjectTaskBatch", name = "项目任务批量新增", paramStr = "proProjectTaskDomainList", description = "项目任务批量新增")
	public String saveProjectTaskBatch(List<ProProjectTaskDomain> proProjectTaskDomainList) throws ApiException;

	/**
	 * 项目任务状态更新ID
	 * @param projectTaskId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "pro.projectTask.updateProjectTaskState", name = "项目任务状态更新ID", paramStr = "projectTaskId,dataState,oldDataState", description = "项目任务状态更新ID")
	public void updateProjectTaskState(Integer projectTaskId, Integer dataState, Integer oldDataState)  throws ApiException;

	/**
	 * 项目任务状态更新CODE
	 * @param tenantCode
	 * @param projectTaskCode
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "pro.projectTask.updateProjectTaskStateByCode", name = "项目任务状态更新CODE", paramStr = "tenantCode,projectTaskCode,dataState,oldDataState", description = "项目任务状态更新CODE")
	public void updateProjectTaskStateByCode(String tenantCode, String projectTaskCode, Integer dataState, Integer oldDataState)  throws ApiException;

	/**
	 * 项目任务修改
	 * @param proProjectTaskDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "pro.projectTask.updateProjectTask", name = "项目任务修改", paramStr = "proProjectTaskDomain", description = "项目任务修改")
	public void updateProjectTask(ProProjectTaskDomain proProjectTaskDomain) throws ApiException;

	/**
	 * 根据ID获取项目任务
	 * @param projectTaskId
	 * @return
	 */
	@ApiMethod(code = "pro.projectTask.getProjectTask", name = "根据ID获取项目任务", paramStr = "projectTaskId", description = "根据ID获取项目任务")
	public ProProjectTask getProjectTask(Integer projectTaskId) ;

	/**
	 * 根据ID删除项目任务
	 * @param projectTaskId
	 * @throws ApiException
	 */
	@ApiMethod(code = "pro.projectTask.deleteProjectTask", name = "根据ID删除项目任务", paramStr = "projectTaskId", description = "根据ID删除项目任务")
	public void deleteProjectTask(Integer projectTaskId) throws ApiException;

    /**
	 * 项目任务分页查询
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "pro.projectTask.queryProjectTaskPage", name = "项目任务分页查询", paramStr = "map", description = "项目任务分页查询")
	public QueryResult<ProProjectTask> queryProjectTaskPage(Map<String, Object> paramMap);

	/**
	 * 根据code获取项目任务
	 * @param tenantCode
	 * @param projectTaskCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "pro.projectTask.getProjectTaskByCode", name = "根据code获取项目任务", paramStr = "tenantCode,projectTaskCode", description = "根据code获取项目任务")
	public ProProjectTask getProjectTaskByCode(String tenantCode, String projectTaskCode)throws ApiException ;

	/**
	 * 根据code删除项目任务
	 * @param tenantCode
	 * @param projectTaskCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "pro.projectTask.deleteProjectTaskByCode", name = "根据code删除项目任务", paramStr = "tenantCode,projectTaskCode", description = "根据code删除项目任务")
	public void deleteProjectTaskByCode(String tenantCode, String projectTaskCode) throws ApiException ;

}
