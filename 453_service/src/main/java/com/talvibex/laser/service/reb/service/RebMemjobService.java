/*
 * Declares the remote operations on user task records that a service bus exposes: each method's
 * @ApiMethod gives the code callers address it by, and paramStr lists its parameter names in
 * declared order. Most operations create, change, fetch, delete or page task records by numeric id
 * or by tenant code plus task code. State changes pass the new state, the expected old state and
 * an extra map. The last five operations settle tasks, change or submit task states, take back
 * task detail states and report monthly figures.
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
 * 用户任务表
 * 
 *
 */
@ApiService(id = "rebMemjobService", name = "用户任务", description = "用户任务服务")
public interface RebMemjobService extends BaseService {

	/**
     * 用户任务新增
	 * @param rebMemjobDomain 输入参数
     * @return 返回结果
	 * @exception ApiException
     * 
     */
	@ApiMethod(code = "reb.memjob.saveMemjob", name = "用户任务新增", paramStr = "rebMemjobDomain", description = "用户任务新增")
    public String saveMemjob(RebMemjobDomain rebMemjobDomain) throws ApiException;

	/**
     * 用户任务批量新增
	 * @param rebMemjobDomainList
	 * @return 返回结果
	 * @exception ApiException
	 */
	@ApiMethod(code = "reb.memjob.saveMemjobBatch", name = "用户任务批量新增", paramStr = "rebMemjobDomainList", description = "用户任务批量新增")
    public String saveMemjobBatch(List<RebMemjobDomain> rebMemjobDomainList) throws ApiException;

    /**
     * 用户任务状态更新ID
	 * @param memjobId 主键ID
	 * @param dataState 状态
	 * @param oldDataState 旧状态
     * 
     */
	@ApiMethod(code = "reb.memjob.updateMemjobState", name = "用户任务状态更新ID", paramStr = "memjobId,dataState,oldDataState,map", description = "用户任务状态更新ID")
    public void updateMemjobState(Integer memjobId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
    /**
      * 用户任务状态更新CODE
	 * @param tenantCode 租户
	 * @param memjobCode 用户任务编码
	 * @param dataState 数据状态
	 * @param oldDataState 老的数据状态
     * 
     */
	@ApiMethod(code = "reb.memjob.updateMemjobStateByCode", name = "用户任务状态更新CODE", paramStr = "tenantCode,memjobCode,dataState,oldDataState,map", description = "用户任务状态更新CODE")
    public void updateMemjobStateByCode(String tenantCode, String memjobCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 用户任务修改
	 * @param rebMemjobDomain 输入参数
	 * @exception ApiException
     * 
     */
	@ApiMethod(code = "reb.memjob.updateMemjob", name = "用户任务修改", paramStr = "rebMemjobDomain", description = "用户任务修改")
    public void updateMemjob(RebMemjobDomain rebMemjobDomain) throws ApiException;
	
	 /**
     * 根据ID获取用户任务
	 * @param memjobId 主键ID
	 * @return 返回结果
     * 
     */
	@ApiMethod(code = "reb.memjob.getMemjob", name = "根据ID获取用户任务", paramStr = "memjobId", description = "根据ID获取用户任务")
    public  RebMemjob getMemjob(Integer memjobId);
    
    /**
     * 根据ID删除用户任务
	 * @param memjobId 主键ID
     * 
     */
	@ApiMethod(code = "reb.memjob.deleteMemjob", name = "根据ID删除用户任务", paramStr = "memjobId", description = "根据ID删除用户任务")
    public void deleteMemjob(Integer memjobId) throws ApiException;
    
	/**
     * 用户任务分页查询
	 * @param map 输入参数
	 * @return 返回结果
     * 
     */
	@ApiMethod(code = "reb.memjob.queryMemjobPage", name = "用户任务分页查询", paramStr = "map", description = "用户任务分页查询")
    public QueryResult<RebMemjob> queryMemjobPage(Map<String, Object> map);
	
	/**
	 * Shares its name and description with queryMemjobPage, so only the code tells the two apart.
	 * It takes the same map of filters and paging values but returns RebMemjobReDomain rows
	 * instead of RebMemjob models.
	 */
	@ApiMethod(code = "reb.memjob.queryMemjobReDomainPage", name = "用户任务分页查询", paramStr = "map", description = "用户任务分页查询")
    public QueryResult<RebMemjobReDomain> queryMemjobReDomainPage(Map<String, Object> map);
    
    
    /**
     * 根据code获取用户任务
	 * @param tenantCode 租户
	 * @param memjobCode 用户任务编码
	 * @return 返回结果
     * 
     */
	@ApiMethod(code = "reb.memjob.getMemjobByCode", name = "根据code获取用户任务", paramStr = "tenantCode,memjobCode", description = "根据code获取用户任务")
    public RebMemjob getMemjobByCode(String tenantCode, String memjobCode) throws ApiException;


    /**
     * 根据code删除用户任务
	 * @param tenantCode 租户
	 * @param memjobCode 用户任务编码
     * 
     */
	@ApiMethod(code = "reb.memjob.deleteMemjobByCode", name = "根据code删除用户任务", paramStr = "tenantCode,memjobCode", description = "根据code删除用户任务")
    public void deleteMemjobByCode(String tenantCode, String memjobCode) throws ApiException;


	  /**
	   * Settles tasks asynchronously from a RebUpointsClearDomain and returns a list of
	   * RebChannelsend records; the annotation is indented and not aligned like the ones above it,
	   * but the code string is still what callers use.
	   */
	  @ApiMethod(code = "reb.memjob.saveSendMemjob", name = "异步结算任务", paramStr = "rebUpointsClearDomain", description = "异步结算任务")
      public List<RebChannelsend> saveSendMemjob(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException;

	  /**
	   * The bus code ends in updateMemjobDateState while the Java method is updateMemjobDate, so a
	   * bus caller must use the code and a direct caller must use the method name. paramStr calls
	   * the first argument memjobListId, so that is the name the bus binds it by. Unlike the plain
	   * state updates it returns a list of RebChannelsend.
	   */
	  @ApiMethod(code = "reb.memjob.updateMemjobDateState", name = "状态修改", paramStr = "memjobListId,dataState,oldDataState,map", description = "状态修改")
	    public List<RebChannelsend> updateMemjobDate(Integer memjobListId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
	
	  /**
	   * Submits for review ("提审") using the same four parameters, in the same order, as
	   * updateMemjobDate. It returns nothing, so a caller that needs RebChannelsend results must
	   * use updateMemjobDate.
	   */
	  @ApiMethod(code = "reb.memjob.updateMemjobStr", name = "提审", paramStr = "memjobListId,dataState,oldDataState,map", description = "提审")
	  public void updateMemjobStr(Integer memjobListId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	  /**
	   * Takes back task detail states ("任务明细状态回传") in one RebMemjobListReDomain and returns a
	   * String result.
	   */
	  @ApiMethod(code = "reb.memjob.updateMemjobDetail", name = "任务明细状态回传", paramStr = "rebMemjobListReDomain", description = "任务明细状态回传")
	    public String updateMemjobDetail(RebMemjobListReDomain rebMemjobListReDomain) throws ApiException;


	  /**
	   * Gathers monthly task statistics from the filter map into one RebMemJobByMonthDomain. It is
	   * not paged and declares no ApiException, unlike the update operations.
	   */
	  @ApiMethod(code = "reb.memjob.queryMemJobByMonth", name = "按月任务信息统计", paramStr = "map", description = "按月任务信息统计")
	    public RebMemJobByMonthDomain queryMemJobByMonth(Map<String, Object> map);
}
