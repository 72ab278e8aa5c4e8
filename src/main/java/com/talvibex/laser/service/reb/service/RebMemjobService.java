/*
 * Declares the remote contract for user tasks, one entry point per @ApiMethod code, and leaves all
 * behaviour to an implementation. It covers create, update and delete by numeric id or by tenant
 * code plus task code, and paged queries that return either stored RebMemjob records or
 * RebMemjobReDomain views. It also covers settlement and state-change calls that hand back lists
 * of RebChannelsend, a monthly statistics query, and a callback that writes a task detail's
 * status. Callers pass settlement input as a RebUpointsClearDomain and filters as a string-keyed
 * map.
 */
package com.talvibex.laser.service.reb.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.domain.RebMemJobByMonthDomain;
import com.talvibex.laser.service.reb.domain.RebMemjobDomain;
import com.talvibex.laser.service.reb.domain.RebMemjobListReDomain;
import com.talvibex.laser.service.reb.domain.RebMemjobReDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsClearDomain;
import com.talvibex.laser.service.reb.model.RebChannelsend;
import com.talvibex.laser.service.reb.model.RebMemjob;

import java.util.List;
import java.util.Map;

/**
 * Each state-change method takes a target dataState and an oldDataState together with an extra
 * parameter map, so a caller must know a record's current state as well as the one wanted. Four
 * methods return List<RebChannelsend>: saveSendMemjob, updateMemjobDate, updateMemjobListState and
 * queryHistoryMemjobList. Callers of these receive channel-send records rather than a plain
 * acknowledgement. Four of the eighteen methods declare no ApiException: getMemjob,
 * queryMemjobPage, queryMemjobReDomainPage and queryMemJobByMonth. Callers of those four are not
 * forced to catch a checked error. Each paramStr value names the arguments in the order the Java
 * signature declares them.
 */
@ApiService(id = "rebMemjobService", name = "用户任务", description = "用户任务服务")
public interface RebMemjobService extends BaseService{
    /**
     * 用户任务新增接口
     * @param rebMemjobDomain
     * @throws ApiException
     */
    @ApiMethod(code = "reb.memjob.saveMemjob", name = "用户任务新增", paramStr = "rebMemjobDomain", description = "用户任务新增")
    public String saveMemjob(RebMemjobDomain rebMemjobDomain) throws ApiException;

    /**
     * 用户任务新增批量接口
     * @param rebMemjobDomainList
     * @throws ApiException
     */
    @ApiMethod(code = "reb.memjob.saveMemjobBatch", name = "用户任务批量新增", paramStr = "rebMemjobDomainList", description = "用户任务批量新增")
    public String saveMemjobBatch(List<RebMemjobDomain> rebMemjobDomainList) throws ApiException;

    /**
     * 用户任务状态更新ID接口
     * @param memjobId,dataState,oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "reb.memjob.updateMemjobState", name = "用户任务状态更新ID", paramStr = "memjobId,dataState,oldDataState,map", description = "用户任务状态更新ID")
    public void updateMemjobState(Integer memjobId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 用户任务状态更新CODE接口
     * @param tenantCode,memjobCode,dataState,oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "reb.memjob.updateMemjobStateByCode", name = "用户任务状态更新CODE", paramStr = "tenantCode,memjobCode,dataState,oldDataState,map", description = "用户任务状态更新CODE")
    public void updateMemjobStateByCode(String tenantCode, String memjobCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 用户任务修改接口
     * @param rebMemjobDomain
     * @throws ApiException
     */
    @ApiMethod(code = "reb.memjob.updateMemjob", name = "用户任务修改", paramStr = "rebMemjobDomain", description = "用户任务修改")
    public void updateMemjob(RebMemjobDomain rebMemjobDomain) throws ApiException;

    /**
     * 查单个用户任务接口
     * @param memjobId
     * @return RebMemjob
     */
    @ApiMethod(code = "reb.memjob.getMemjob", name = "根据ID获取用户任务", paramStr = "memjobId", description = "根据ID获取用户任务")
    public RebMemjob getMemjob(Integer memjobId);

    /**
     * 删除用户任务接口
     * @param memjobId
     * @throws ApiException
     */
    @ApiMethod(code = "reb.memjob.deleteMemjob", name = "根据ID删除用户任务", paramStr = "memjobId", description = "根据ID删除用户任务")
    public void deleteMemjob(Integer memjobId) throws ApiException;

    /**
     * 用户任务分页查询方法
     * @param map
     * @return QueryResult<RebMemjob>
     */
    @ApiMethod(code = "reb.memjob.queryMemjobPage", name = "用户任务分页查询", paramStr = "map", description = "用户任务分页查询")
    public QueryResult<RebMemjob> queryMemjobPage(Map<String, Object> map);

    /**
     * 用户任务分页查询方法
     * @param map
     * @return QueryResult<RebMemjobReDomain>
     */
    @ApiMethod(code = "reb.memjob.queryMemjobReDomainPage", name = "用户任务分页查询", paramStr = "map", description = "用户任务分页查询")
    public QueryResult<RebMemjobReDomain> queryMemjobReDomainPage(Map<String, Object> map);

    /**
     * 用户任务查询方法
     * @param tenantCode,memjobCode
     * @return RebMemjob
     * @throws ApiException
     */
    @ApiMethod(code = "reb.memjob.getMemjobByCode", name = "根据code获取用户任务", paramStr = "tenantCode,memjobCode", description = "根据code获取用户任务")
    public RebMemjob getMemjobByCode(String tenantCode, String memjobCode) throws ApiException;

    /**
     * 根据code删除用户任务接口
     * @param tenantCode,memjobCode
     * @throws ApiException
     */
    @ApiMethod(code = "reb.memjob.deleteMemjobByCode", name = "根据code删除用户任务", paramStr = "tenantCode,memjobCode", description = "根据code删除用户任务")
    public void deleteMemjobByCode(String tenantCode, String memjobCode) throws ApiException;

    /**
     * 异步结算任务
     * 
     * @param rebUpointsClearDomain
     * @throws ApiException
     */

    @ApiMethod(code = "reb.memjob.saveSendMemjob", name = "异步结算任务", paramStr = "rebUpointsClearDomain", description = "异步结算任务")
    public List<RebChannelsend> saveSendMemjob(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException;

    /**
     * 状态修改
     * 
     * @param memjobListId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */

    @ApiMethod(code = "reb.memjob.updateMemjobDateState", name = "状态修改", paramStr = "memjobListId,dataState,oldDataState,map", description = "状态修改")
    public List<RebChannelsend> updateMemjobDate(Integer memjobListId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 提审
     * 
     * @param memjobListId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */

    @ApiMethod(code = "reb.memjob.updateMemjobStr", name = "提审", paramStr = "memjobListId,dataState,oldDataState,map", description = "提审")
    public void updateMemjobStr(Integer memjobListId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 任务明细状态回传
     * 
     * @param rebMemjobListReDomain
     * @throws ApiException
     */
    @ApiMethod(code = "reb.memjob.updateMemjobDetail", name = "任务明细状态回传", paramStr = "rebMemjobListReDomain", description = "任务明细状态回传")
    public String updateMemjobDetail(RebMemjobListReDomain rebMemjobListReDomain) throws ApiException;
    
    
    /**
	 * 按月任务信息统计
	 * 
	 * @param map
	 * @return RebMemJobByMonthDomain
	 */
	@ApiMethod(code = "reb.memjob.queryMemJobByMonth", name = "按月任务信息统计", paramStr = "map", description = "按月任务信息统计")
	public RebMemJobByMonthDomain queryMemJobByMonth(Map<String, Object> map);

	/**
     * 用户任务明细状态更新ID接口
     * @param memjobListId,dataState,oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "reb.memjobList.updateMemjobListState", name = "用户任务明细状态更新ID", paramStr = "memjobListId,dataState,oldDataState,map", description = "用户任务明细状态更新ID")
    public List<RebChannelsend> updateMemjobListState(Integer memjobListId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 历史任务发起结算
     * 
     * @param tenanteCode
     * @throws ApiException
     */
    @ApiMethod(code = "reb.memjobList.queryHistoryMemjobList", name = "历史任务发起结算", paramStr = "tenanteCode", description = "历史任务发起结算")
    public List<RebChannelsend> queryHistoryMemjobList(String tenanteCode) throws ApiException;

}
