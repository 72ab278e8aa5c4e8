/*
 * Declares one interface covering four kinds of records: TeamTask, TeamAfp, TeamTaskj and TeamMsg.
 * Each kind gets the same eight operations: save, state update, update, get by key, delete by key,
 * paged query, get by code and delete by code, for 32 methods in all. Every method code begins
 * with wt.teamTask., even for the Afp, Taskj and Msg records, and ends with the method's own name,
 * so each of the 32 codes is distinct. As elsewhere in this package, writes take a Domain type,
 * reads return the matching model type, and save returns a String key, while get and delete take
 * an Integer key. The Map-based query, get-by-code and delete-by-code methods leave the Map's keys
 * open at this level.
 */
package com.talvibex.laser.service.workteam.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.workteam.domain.WtTeamAfpDomain;
import com.talvibex.laser.service.workteam.domain.WtTeamMsgDomain;
import com.talvibex.laser.service.workteam.domain.WtTeamTaskDomain;
import com.talvibex.laser.service.workteam.domain.WtTeamTaskjDomain;
import com.talvibex.laser.service.workteam.model.WtTeamAfp;
import com.talvibex.laser.service.workteam.model.WtTeamMsg;
import com.talvibex.laser.service.workteam.model.WtTeamTask;
import com.talvibex.laser.service.workteam.model.WtTeamTaskj;

import java.util.Map;

/**
 * All four record kinds are grouped under the single id wtTeamTaskService, so they share one
 * ApiService entry rather than each having its own. In every group, save, state update, update and
 * delete by key declare ApiException, while get by key, paged query, get by code and delete by
 * code do not. A new record kind added here keeps the pattern only if it copies all eight methods
 * with fresh wt.teamTask. codes. Each paramStr must also match its real parameter names, since
 * these strings are not checked by the compiler.
 */
@ApiService(id = "wtTeamTaskService", name = "任务", description = "任务")
public interface WtTeamTaskService extends BaseService{
	/**
	 * 
	 * 任务描述-新增接口
	 * 
	 * @param wtTeamTaskDomain
	 * @return 任务描述数据主键
	 * @throws ApiException
	 */
	@ApiMethod(code = "wt.teamTask.saveTeamTask", name = "任务描述新增", paramStr = "wtTeamTaskDomain", description = "")
	public String saveTeamTask(WtTeamTaskDomain wtTeamTaskDomain) throws ApiException;

	/**
	 * 
	 * 任务描述-状态更新接口
	 * 
	 * @param teamTaskId 任务描述数据主键
	 * @param dataState 更新后状态
	 * @param oldDataState 更新前状态
	 * @throws ApiException
	 */
	@ApiMethod(code = "wt.teamTask.updateTeamTaskState", name = "任务描述状态更新", paramStr = "teamTaskId,dataState,oldDataState", description = "")
	public void updateTeamTaskState(Integer teamTaskId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 
	 * 任务描述-信息更新接口
	 * 
	 * @param wtTeamTaskDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "wt.teamTask.updateTeamTask", name = "任务描述修改", paramStr = "wtTeamTaskDomain", description = "")
	public void updateTeamTask(WtTeamTaskDomain wtTeamTaskDomain) throws ApiException;

    /**
     * 
     * 任务描述-根据主键获取指定信息接口
     * 
     * @param teamTaskId
     */
	@ApiMethod(code = "wt.teamTask.getTeamTask", name = "根据ID获取任务描述", paramStr = "teamTaskId", description = "")
	public WtTeamTask getTeamTask(Integer teamTaskId);

    /**
     * 任务描述-根据主键删除接口
     * 
     * @param teamTaskId
     * @throws ApiException
     */
    @ApiMethod(code = "wt.teamTask.deleteTeamTask", name = "根据ID删除任务描述", paramStr = "teamTaskId", description = "")
    public void deleteTeamTask(Integer teamTaskId) throws ApiException;

    /**
     * 任务描述-任务描述分页查询
     * 
     * @param map
     */
    @ApiMethod(code = "wt.teamTask.queryTeamTaskPage", name = "任务描述分页查询", paramStr = "map", description = "任务描述分页查询")
    public QueryResult<WtTeamTask> queryTeamTaskPage(Map<String, Object> map);
    /**
     * 任务描述-任务描述根据code获取信息
     * 
     * @param map
     */
    @ApiMethod(code = "wt.teamTask.getTeamTaskByCode", name = "根据code获取任务描述", paramStr = "map", description = "根据code获取任务描述")
    public WtTeamTask getTeamTaskByCode(Map<String, Object> map);

    /**
     * 任务描述-任务描述根据code删除
     * 
     * @param map
     */
    @ApiMethod(code = "wt.teamTask.delTeamTaskByCode", name = "根据code删除任务描述", paramStr = "map", description = "根据code删除任务描述")
    public void delTeamTaskByCode(Map<String, Object> map);
	/**
	 * 
	 * 任务参与者-新增接口
	 * 
	 * @param wtTeamAfpDomain
	 * @return 任务参与者数据主键
	 * @throws ApiException
	 */
	@ApiMethod(code = "wt.teamTask.saveTeamAfp", name = "任务参与者新增", paramStr = "wtTeamAfpDomain", description = "")
	public String saveTeamAfp(WtTeamAfpDomain wtTeamAfpDomain) throws ApiException;

	/**
	 * 
	 * 任务参与者-状态更新接口
	 * 
	 * @param teamAfpId 任务参与者数据主键
	 * @param dataState 更新后状态
	 * @param oldDataState 更新前状态
	 * @throws ApiException
	 */
	@ApiMethod(code = "wt.teamTask.updateTeamAfpState", name = "任务参与者状态更新", paramStr = "teamAfpId,dataState,oldDataState", description = "")
	public void updateTeamAfpState(Integer teamAfpId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 
	 * 任务参与者-信息更新接口
	 * 
	 * @param wtTeamAfpDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "wt.teamTask.updateTeamAfp", name = "任务参与者修改", paramStr = "wtTeamAfpDomain", description = "")
	public void updateTeamAfp(WtTeamAfpDomain wtTeamAfpDomain) throws ApiException;

    /**
     * 
     * 任务参与者-根据主键获取指定信息接口
     * 
     * @param teamAfpId
     */
	@ApiMethod(code = "wt.teamTask.getTeamAfp", name = "根据ID获取任务参与者", paramStr = "teamAfpId", description = "")
	public WtTeamAfp getTeamAfp(Integer teamAfpId);

    /**
     * 任务参与者-根据主键删除接口
     * 
     * @param teamAfpId
     * @throws ApiException
     */
    @ApiMethod(code = "wt.teamTask.deleteTeamAfp", name = "根据ID删除任务参与者", paramStr = "teamAfpId", description = "")
    public void deleteTeamAfp(Integer teamAfpId) throws ApiException;

    /**
     * 任务参与者-任务参与者分页查询
     * 
     * @param map
     */
    @ApiMethod(code = "wt.teamTask.queryTeamAfpPage", name = "任务参与者分页查询", paramStr = "map", description = "任务参与者分页查询")
    public QueryResult<WtTeamAfp> queryTeamAfpPage(Map<String, Object> map);
    /**
     * 任务参与者-任务参与者根据code获取信息
     * 
     * @param map
     */
    @ApiMethod(code = "wt.teamTask.getTeamAfpByCode", name = "根据code获取任务参与者", paramStr = "map", description = "根据code获取任务参与者")
    public WtTeamAfp getTeamAfpByCode(Map<String, Object> map);

    /**
     * 任务参与者-任务参与者根据code删除
     * 
     * @param map
     */
    @ApiMethod(code = "wt.teamTask.delTeamAfpByCode", name = "根据code删除任务参与者", paramStr = "map", description = "根据code删除任务参与者")
    public void delTeamAfpByCode(Map<String, Object> map);
	
	/**
	 * 
	 * 任务对应JAR-新增接口
	 * 
	 * @param wtTeamTaskjDomain
	 * @return 任务对应JAR数据主键
	 * @throws ApiException
	 */
	@ApiMethod(code = "wt.teamTask.saveTeamTaskj", name = "任务对应JAR新增", paramStr = "wtTeamTaskjDomain", description = "")
	public String saveTeamTaskj(WtTeamTaskjDomain wtTeamTaskjDomain) throws ApiException;

	/**
	 * 
	 * 任务对应JAR-状态更新接口
	 * 
	 * @param teamTaskjId 任务对应JAR数据主键
	 * @param dataState 更新后状态
	 * @param oldDataState 更新前状态
	 * @throws ApiException
	 */
	@ApiMethod(code = "wt.teamTask.updateTeamTaskjState", name = "任务对应JAR状态更新", paramStr = "teamTaskjId,dataState,oldDataState", description = "")
	public void updateTeamTaskjState(Integer teamTaskjId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 
	 * 任务对应JAR-信息更新接口
	 * 
	 * @param wtTeamTaskjDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "wt.teamTask.updateTeamTaskj", name = "任务对应JAR修改", paramStr = "wtTeamTaskjDomain", description = "")
	public void updateTeamTaskj(WtTeamTaskjDomain wtTeamTaskjDomain) throws ApiException;

    /**
     * 
     * 任务对应JAR-根据主键获取指定信息接口
     * 
     * @param teamTaskjId
     */
	@ApiMethod(code = "wt.teamTask.getTeamTaskj", name = "根据ID获取任务对应JAR", paramStr = "teamTaskjId", description = "")
	public WtTeamTaskj getTeamTaskj(Integer teamTaskjId);

    /**
     * 任务对应JAR-根据主键删除接口
     * 
     * @param teamTaskjId
     * @throws ApiException
     */
    @ApiMethod(code = "wt.teamTask.deleteTeamTaskj", name = "根据ID删除任务对应JAR", paramStr = "teamTaskjId", description = "")
    public void deleteTeamTaskj(Integer teamTaskjId) throws ApiException;

    /**
     * 任务对应JAR-任务对应JAR分页查询
     * 
     * @param map
     */
    @ApiMethod(code = "wt.teamTask.queryTeamTaskjPage", name = "任务对应JAR分页查询", paramStr = "map", description = "任务对应JAR分页查询")
    public QueryResult<WtTeamTaskj> queryTeamTaskjPage(Map<String, Object> map);
    /**
     * 任务对应JAR-任务对应JAR根据code获取信息
     * 
     * @param map
     */
    @ApiMethod(code = "wt.teamTask.getTeamTaskjByCode", name = "根据code获取任务对应JAR", paramStr = "map", description = "根据code获取任务对应JAR")
    public WtTeamTaskj getTeamTaskjByCode(Map<String, Object> map);

    /**
     * 任务对应JAR-任务对应JAR根据code删除
     * 
     * @param map
     */
    @ApiMethod(code = "wt.teamTask.delTeamTaskjByCode", name = "根据code删除任务对应JAR", paramStr = "map", description = "根据code删除任务对应JAR")
    public void delTeamTaskjByCode(Map<String, Object> map);
	
	/**
	 * 
	 * 任务消息-新增接口
	 * 
	 * @param wtTeamMsgDomain
	 * @return 任务消息数据主键
	 * @throws ApiException
	 */
	@ApiMethod(code = "wt.teamTask.saveTeamMsg", name = "任务消息新增", paramStr = "wtTeamMsgDomain", description = "")
	public String saveTeamMsg(WtTeamMsgDomain wtTeamMsgDomain) throws ApiException;

	/**
	 * 
	 * 任务消息-状态更新接口
	 * 
	 * @param teamMsgId 任务消息数据主键
	 * @param dataState 更新后状态
	 * @param oldDataState 更新前状态
	 * @throws ApiException
	 */
	@ApiMethod(code = "wt.teamTask.updateTeamMsgState", name = "任务消息状态更新", paramStr = "teamMsgId,dataState,oldDataState", description = "")
	public void updateTeamMsgState(Integer teamMsgId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 
	 * 任务消息-信息更新接口
	 * 
	 * @param wtTeamMsgDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "wt.teamTask.updateTeamMsg", name = "任务消息修改", paramStr = "wtTeamMsgDomain", description = "")
	public void updateTeamMsg(WtTeamMsgDomain wtTeamMsgDomain) throws ApiException;

    /**
     * 
     * 任务消息-根据主键获取指定信息接口
     * 
     * @param teamMsgId
     */
	@ApiMethod(code = "wt.teamTask.getTeamMsg", name = "根据ID获取任务消息", paramStr = "teamMsgId", description = "")
	public WtTeamMsg getTeamMsg(Integer teamMsgId);

    /**
     * 任务消息-根据主键删除接口
     * 
     * @param teamMsgId
     * @throws ApiException
     */
    @ApiMethod(code = "wt.teamTask.deleteTeamMsg", name = "根据ID删除任务消息", paramStr = "teamMsgId", description = "")
    public void deleteTeamMsg(Integer teamMsgId) throws ApiException;

    /**
     * 任务消息-任务消息分页查询
     * 
     * @param map
     */
    @ApiMethod(code = "wt.teamTask.queryTeamMsgPage", name = "任务消息分页查询", paramStr = "map", description = "任务消息分页查询")
    public QueryResult<WtTeamMsg> queryTeamMsgPage(Map<String, Object> map);
    /**
     * 任务消息-任务消息根据code获取信息
     * 
     * @param map
     */
    @ApiMethod(code = "wt.teamTask.getTeamMsgByCode", name = "根据code获取任务消息", paramStr = "map", description = "根据code获取任务消息")
    public WtTeamMsg getTeamMsgByCode(Map<String, Object> map);

    /**
     * 任务消息-任务消息根据code删除
     * 
     * @param map
     */
    @ApiMethod(code = "wt.teamTask.delTeamMsgByCode", name = "根据code删除任务消息", paramStr = "map", description = "根据code删除任务消息")
    public void delTeamMsgByCode(Map<String, Object> map);
	
	
}
