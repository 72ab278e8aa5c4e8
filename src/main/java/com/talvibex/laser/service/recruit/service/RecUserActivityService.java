/*
 * Declares the user activity operations exposed through the @ApiService and @ApiMethod
 * annotations, each method bound to its own rec.userActivity code and a paramStr naming its
 * parameters. Writes take RecUserActivityDomain objects, singly or as a list. Reads return
 * RecUserActivity models, or a QueryResult page of them built from a free-form criteria map.
 * Records are addressed either by the integer userinfoActivityId alone or by tenantCode plus
 * userinfoActivityCode.
 */
package com.talvibex.laser.service.recruit.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.recruit.domain.RecUserActivityDomain;
import com.talvibex.laser.service.recruit.model.RecUserActivity;

import java.util.List;
import java.util.Map;

/**
 * paramStr repeats each method's parameter names in declaration order; for example,
 * updateUserActivityStateByCode lists tenantCode,userinfoActivityCode,dataState,oldDataState,map
 * to match its five arguments, so keep the two in step when editing a signature. Both state
 * updates take the new dataState, an oldDataState and a map, and return nothing. saveUserActivity
 * and saveUserActivityBatch return a String. getUserActivity and queryUserActivityPage are the
 * only methods that declare no ApiException.
 */
@ApiService(id = "recUserActivityService", name = "用户活跃度", description = "用户活跃度服务")
public interface RecUserActivityService extends BaseService{
	/**
	 * 用户活跃度新增
	 */
	@ApiMethod(code = "rec.userActivity.saveUserActivity", name = "用户活跃度新增", paramStr = "recUserActivityDomain", description = "用户活跃度新增")
	public String saveUserActivity(RecUserActivityDomain recUserActivityDomain) throws ApiException;

	/**
	 * 用户活跃度批量新增
	 */
	@ApiMethod(code = "rec.userActivity.saveUserActivityBatch", name = "用户活跃度批量新增", paramStr = "recUserActivityDomainList", description = "用户活跃度批量新增")
	public String saveUserActivityBatch(List<RecUserActivityDomain> recUserActivityDomainList) throws ApiException;

	/**
	 * 用户活跃度状态更新ID
	 */
	@ApiMethod(code = "rec.userActivity.updateUserActivityState", name = "用户活跃度状态更新ID", paramStr = "userinfoActivityId,dataState,oldDataState,map", description = "用户活跃度状态更新ID")
	public void updateUserActivityState(Integer userinfoActivityId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 用户活跃度状态更新CODE
	 */
	@ApiMethod(code = "rec.userActivity.updateUserActivityStateByCode", name = "用户活跃度状态更新CODE", paramStr = "tenantCode,userinfoActivityCode,dataState,oldDataState,map", description = "用户活跃度状态更新CODE")
	public void updateUserActivityStateByCode( String tenantCode, String userinfoActivityCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 用户活跃度修改
	 */
	@ApiMethod(code = "rec.userActivity.updateUserActivity", name = "用户活跃度修改", paramStr = "recUserActivityDomain", description = "用户活跃度修改")
	public void updateUserActivity(RecUserActivityDomain recUserActivityDomain) throws ApiException;


	/**
	 * 根据ID获取用户活跃度
	 */
	@ApiMethod(code = "rec.userActivity.getUserActivity", name = "根据ID获取用户活跃度", paramStr = "userinfoActivityId", description = "根据ID获取用户活跃度")
	public RecUserActivity getUserActivity( Integer userinfoActivityId);

	/**
	 * 根据ID删除用户活跃度
	 */
	@ApiMethod(code = "rec.userActivity.deleteUserActivity", name = "根据ID删除用户活跃度", paramStr = "userinfoActivityId", description = "根据ID删除用户活跃度")
	public void deleteUserActivity( Integer userinfoActivityId) throws ApiException;

	/**
	 * 用户活跃度分页查询
	 */
	@ApiMethod(code = "rec.userActivity.queryUserActivityPage", name = "用户活跃度分页查询", paramStr = "map", description = "用户活跃度分页查询")
	public QueryResult<RecUserActivity> queryUserActivityPage(Map<String, Object> map);

	/**
	 * 根据code获取用户活跃度
	 */
	@ApiMethod(code = "rec.userActivity.getUserActivityByCode", name = "根据code获取用户活跃度", paramStr = "tenantCode,userinfoActivityCode", description = "根据code获取用户活跃度")
	public RecUserActivity getUserActivityByCode(String tenantCode, String userinfoActivityCode) throws ApiException;

	/**
	 * 根据code删除用户活跃度
	 */
	@ApiMethod(code = "rec.userActivity.deleteUserActivityByCode", name = "根据code删除用户活跃度", paramStr = "tenantCode,userinfoActivityCode", description = "根据code删除用户活跃度")
	public void deleteUserActivityByCode(String tenantCode,String  userinfoActivityCode) throws ApiException;
}
