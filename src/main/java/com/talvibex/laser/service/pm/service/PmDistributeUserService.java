/*
 * Declares the remotely callable service for the user records that a coupon-issuing activity
 * distributes to, with each method published under its own code string through the ApiService and
 * ApiMethod annotations. Records are addressed either by a numeric ID or by a tenant code plus
 * record code, and the operations cover insert, state change, update, lookup, delete and paged
 * query.
 */
package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.PmDistributeUserDomain;
import com.talvibex.laser.service.pm.model.PmDistributeUser;

import java.util.List;
import java.util.Map;

/**
 * Registers the service under the id pmDistributeUserService; the Chinese name and description
 * read as the coupon-issuing activity distribution user table service.
 */
@ApiService(id="pmDistributeUserService",name="发券活动派发用户表",description="发券活动派发用户表服务")
public interface PmDistributeUserService extends BaseService {

	@ApiMethod(code = "pm.distributeUser.saveDistributeUser", name = "发券活动派发用户表新增", paramStr = "pmDistributeUserDomain", description = "发券活动派发用户表新增")
	public String saveDistributeUser(PmDistributeUserDomain pmDistributeUserDomain) throws ApiException;
	
	/**
	 * Batch form of the single insert, taking a whole list of domain objects in one call.
	 */
	@ApiMethod(code = "pm.distributeUser.saveDistributeUserBatch", name = "发券活动派发用户表批量新增", paramStr = "pmDistributeUserDomainList", description = "发券活动派发用户表批量新增")
	public String saveDistributeUserBatch(List<PmDistributeUserDomain> pmDistributeUserDomainList) throws ApiException;
	
	/**
	 * Takes both the target dataState and the oldDataState the caller expects the record to hold,
	 * plus an extra parameter map.
	 */
	@ApiMethod(code = "pm.distributeUser.updateDistributeUserState", name = "发券活动派发用户表状态更新ID", paramStr = "distributeUserId,dataState,oldDataState,map", description = "发券活动派发用户表状态更新ID")
	public void updateDistributeUserState(Integer distributeUserId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	
	/**
	 * Same state change as the ID-based method, but the record is located by tenantCode together
	 * with distributeUserCode.
	 */
	@ApiMethod(code = "pm.distributeUser.updateDistributeUserStateByCode", name = "发券活动派发用户表状态更新CODE", paramStr = "tenantCode,distributeUserCode,dataState,oldDataState,map", description = "发券活动派发用户表状态更新CODE")
	public void updateDistributeUserStateByCode(String tenantCode, String distributeUserCode, Integer dataState,	Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	
	@ApiMethod(code = "pm.distributeUser.updateDistributeUser", name = "发券活动派发用户表修改", paramStr = "pmDistributeUserDomain", description = "发券活动派发用户表修改")
	public void updateDistributeUser(PmDistributeUserDomain pmDistributeUserDomain) throws ApiException;
	
	/**
	 * Unlike the code-based lookup, this declares no ApiException, so callers are not forced to
	 * handle one.
	 */
	@ApiMethod(code = "pm.distributeUser.getDistributeUser", name = "根据ID获取发券活动派发用户表", paramStr = "distributeUserId", description = "根据ID获取发券活动派发用户表")
	public PmDistributeUser getDistributeUser(Integer distributeUserId);
	
	@ApiMethod(code = "pm.distributeUser.deleteDistributeUser", name = "根据ID删除发券活动派发用户表", paramStr = "distributeUserId", description = "根据ID删除发券活动派发用户表")
	public void deleteDistributeUser(Integer distributeUserId) throws ApiException;
	
	/**
	 * Filters and paging arrive only through the untyped map, so its keys are not checked at
	 * compile time.
	 */
	@ApiMethod(code = "pm.distributeUser.queryDistributeUserPage", name = "发券活动派发用户表分页查询", paramStr = "map", description = "发券活动派发用户表分页查询")
	public QueryResult<PmDistributeUser> queryDistributeUserPage(Map<String, Object> paramMap);
	
	@ApiMethod(code = "pm.distributeUser.getDistributeUserByCode", name = "根据code获取发券活动派发用户表", paramStr = "tenantCode,distributeUserCode", description = "根据code获取发券活动派发用户表")
	public PmDistributeUser getDistributeUserByCode(String tenantCode, String distributeUserCode) throws ApiException;
	
	@ApiMethod(code = "pm.distributeUser.deleteDistributeUserByCode", name = "根据code删除发券活动派发用户表", paramStr = "tenantCode,distributeUserCode", description = "根据code删除发券活动派发用户表")
	public void deleteDistributeUserByCode(String tenantCode, String distributeUserCode) throws ApiException;

}
