/*
 * Declares the remote contract for sending channel data and managing tasks under the service id
 * tkChannelsendBaseService. Three send methods take a single TkChannelsend, a list of
 * TkChannelsendlist detail rows, or a list of TkChannelsendDomain. The remaining methods create
 * and update TkTaskDomain tasks, addressed by id or by the tenantCode plus taskCode pair. Unlike
 * the other two services here, it does not extend BaseService.
 */
package com.talvibex.laser.service.tk.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.tk.domain.TkChannelsendDomain;
import com.talvibex.laser.service.task.domain.TkTaskDomain;
import com.talvibex.laser.service.tk.model.TkChannelsend;
import com.talvibex.laser.service.tk.model.TkChannelsendlist;

import java.util.List;
import java.util.Map;

/**
 * 数据发送
 *
 */
@ApiService(id="tkChannelsendBaseService",name="数据发送",description="数据发送服务")
public interface TkChannelsendBaseService {
	/**
	 * 发送数据
	 * @param tkChannelsend
	 */
	@ApiMethod(code = "tk.channelsendBase.sendSaveChannelSend", name = "发送数据", paramStr = "tkChannelsend", description = "发送数据")
	public void sendSaveChannelSend(TkChannelsend tkChannelsend);
	
	/**
	 * 发送推送明细数据
	 * @param tkChannelsendlists
	 */
	@ApiMethod(code = "tk.channelsendBase.sendSaveChannelSendLists", name = "发送推送明细数据", paramStr = "tkChannelsendlists", description = "发送数据")
	public String sendSaveChannelSendLists(List<TkChannelsendlist> tkChannelsendlists);
	
	/**
	 * 发送数据
	 * @param tkChannelsendDomainList
	 */
	@ApiMethod(code = "tk.channelsendBase.sendChannelSendBatch", name = "渠道数据发送批量新增", paramStr = "tkChannelsendDomainList", description = "渠道数据发送批量新增")
	public String sendChannelSendBatch(List<TkChannelsendDomain> tkChannelsendDomainList)throws ApiException;
	
	/**
	 * Task writes take TkTaskDomain from the task domain package rather than a tk domain type. The
	 * single and batch saves both return a String.
	 */
	@ApiMethod(code = "tk.channelsendBase.saveTask", name = "任务新增", paramStr = "tkTaskDomain", description = "任务新增")
	String saveTask(TkTaskDomain tkTaskDomain)throws ApiException;
	@ApiMethod(code = "tk.channelsendBase.saveTaskBatch", name = "任务批量新增", paramStr = "tkTaskDomainList", description = "任务批量新增")
    String saveTaskBatch(List<TkTaskDomain> tkTaskDomainList) throws ApiException;

    /**
     * As in the other services, the caller states both the new dataState and the expected
     * oldDataState, and paramMap is listed as map.
     */
    @ApiMethod(code = "tk.channelsendBase.updateTaskState", name = "任务状态更新ID", paramStr = "taskId,dataState,oldDataState,map", description = "任务状态更新ID")
    void updateTaskState(Integer taskId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * Performs the same task state transition, but locates the task by the tenantCode and taskCode
     * pair instead of taskId.
     */
    @ApiMethod(code = "tk.channelsendBase.updateTaskStateByCode", name = "任务状态更新CODE", paramStr = "tenantCode,taskCode,dataState,oldDataState,map", description = "任务状态更新CODE")
    void updateTaskStateByCode(String tenantCode, String taskCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    @ApiMethod(code = "tk.task.updateTask", name = "任务修改", paramStr = "tkTaskDomain", description = "任务修改")
    void updateTask(TkTaskDomain taskDomain) throws ApiException;
    
}
