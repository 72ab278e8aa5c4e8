/*
 * Exposes task member operations as API methods. Each @ApiMethod gives a code under the tk.task
 * prefix it shares with TkTaskService, and paramStr lists the parameter names in declaration
 * order. Writes take a TkTaskMmDomain or an id, reads return TkTaskMm, and each map-taking method
 * has a TkTaskMmMapper method with the same map type.
 */
package com.talvibex.laser.service.task.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.task.domain.TkTaskMmDomain;
import com.talvibex.laser.service.task.model.TkTaskMm;

import java.util.List;
import java.util.Map;

/**
 * 任务成员: the users of a task and the customers each has won for it.
 */
@ApiService(id = "tkTaskMmService", name = "任务成员", description = "任务成员服务")
public interface TkTaskMmService extends BaseService {

	@ApiMethod(code = "tk.task.saveTaskMm", name = "任务成员新增", paramStr = "tkTaskMmDomain", description = "任务成员新增")
	public void saveTaskMm(TkTaskMmDomain tkTaskMmDomain) throws ApiException;

	@ApiMethod(code = "tk.task.updateTaskMmState", name = "任务成员状态更新", paramStr = "tmmId,dataState,oldDataState", description = "任务成员状态更新")
	public void updateTaskMmState(Integer tmmId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "tk.task.updateTaskMm", name = "任务成员修改", paramStr = "tkTaskMmDomain", description = "任务成员修改")
	public void updateTaskMm(TkTaskMmDomain tkTaskMmDomain) throws ApiException;

	@ApiMethod(code = "tk.task.getTaskMm", name = "根据ID获取任务成员", paramStr = "tmmId", description = "根据ID获取任务成员")
	public TkTaskMm getTaskMm(Integer tmmId);

	@ApiMethod(code = "tk.task.deleteTaskMm", name = "根据ID删除任务成员", paramStr = "tmmId", description = "根据ID删除任务成员")
	public void deleteTaskMm(Integer tmmId) throws ApiException;

	/**
	 * Returns a QueryResult rather than a List; TkTaskMmMapper offers query and count over the
	 * same map, giving a page and its total.
	 */
	@ApiMethod(code = "tk.task.queryTaskMmPage", name = "任务成员分页查询", paramStr = "map", description = "任务成员分页查询")
	public QueryResult<TkTaskMm> queryTaskMmPage(Map<String, Object> map);

	@ApiMethod(code = "tk.task.getTaskMmByCode", name = "根据code获取任务成员", paramStr = "map", description = "根据code获取任务成员")
	public TkTaskMm getTaskMmByCode(Map<String, Object> map);

	@ApiMethod(code = "tk.task.delTaskMmByCode", name = "根据code删除任务成员", paramStr = "map", description = "根据code删除任务成员")
	public void delTaskMmByCode(Map<String, Object> map) throws ApiException;

	/**
	 * Like the read methods, and unlike the other write methods here, it declares no ApiException.
	 */
	@ApiMethod(code = "tk.task.updateTokerNum", name = "已拓客人数更新", paramStr = "map", description = "已拓客人数更新")
	public void updateTokerNum(Map<String, String> map);

	/**
	 * Returns its members as a plain List rather than a QueryResult page.
	 */
	@ApiMethod(code = "tk.task.getTaskMmByTaskCode", name = "根据任务code获取成员", paramStr = "map", description = "根据任务code获取成员")
	public List<TkTaskMm> getTaskMmByTaskCode(Map<String, Object> map);
}
