/*
 * Declares the user-skuno contract under the service id rsUserSkunoService, with every operation
 * carrying an rs.userSkuno.* code and a paramStr that lists its parameters in order. A record is
 * addressed either by its Integer id or by the pair tenantCode and userSkunoCode, and the by-code
 * methods take these two strings directly instead of a criteria map. saveuserSkunoBatch accepts a
 * whole list yet returns a single String. Both state updates take an extra map, listed as map in
 * paramStr, alongside the new and old state values. Every method except getuserSkuno and
 * queryuserSkunoPage declares ApiException.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsUserSkunoDomain;
import com.talvibex.laser.service.resources.model.RsUserSkuno;

import java.util.List;
import java.util.Map;

/**
 * Id-based and code-based variants come in pairs for state update, get and delete, while
 * updateuserSkuno and the two saves work from the domain object alone; in each code-based method
 * tenantCode comes before userSkunoCode.
 */
@ApiService(id="rsUserSkunoService",name="用户表格",description="用户表格服务")
public interface RsUserSkunoService extends BaseService{
	/**
	 * 用户表格新增
	 *
	 * @param rsUserSkunoDomain
	 * @return
	 */
	@ApiMethod(code = "rs.userSkuno.saveuserSkuno", name = "用户表格新增", paramStr = "rsUserSkunoDomain", description = "用户表格新增")
	public String saveuserSkuno(RsUserSkunoDomain rsUserSkunoDomain) throws ApiException;
	/**
	 * 用户表格批量新增
	 *
	 * @param rsUserSkunoDomainList
	 * @return
	 */
	@ApiMethod(code = "rs.userSkuno.saveuserSkunoBatch", name = "用户表格批量新增", paramStr = "rsUserSkunoDomainList", description = "用户表格批量新增")
	public String saveuserSkunoBatch(List<RsUserSkunoDomain> rsUserSkunoDomainList) throws ApiException;
	/**
	 * 用户表格状态更新ID
	 *
	 * @param userSkunoId
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 */
	@ApiMethod(code = "rs.userSkuno.updateuserSkunoState", name = "用户表格状态更新ID", paramStr = "userSkunoId,dataState,oldDataState,map", description = "用户表格状态更新ID")
	public void updateuserSkunoState(Integer userSkunoId, Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException;
	/**
	 * 用户表格状态更新CODE
	 *
	 * @param tenantCode
	 * @param userSkunoCode
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 */
	@ApiMethod(code = "rs.userSkuno.updateuserSkunoStateByCode", name = "用户表格状态更新CODE", paramStr = "tenantCode,userSkunoCode,dataState,oldDataState,map", description = "用户表格状态更新CODE")
	public void updateuserSkunoStateByCode(String tenantCode, String userSkunoCode, Integer dataState,Integer oldDataState,Map<String, Object> paramMap)  throws ApiException;
	/**
	 * 用户表格修改
	 *
	 * @param rsUserSkunoDomain
	 */
	@ApiMethod(code = "rs.userSkuno.updateuserSkuno", name = "用户表格修改", paramStr = "rsUserSkunoDomain", description = "用户表格修改")
	public void updateuserSkuno(RsUserSkunoDomain rsUserSkunoDomain) throws ApiException;
	/**
	 * 根据ID获取用户表格
	 *
	 * @param userSkunoId
	 * @return
	 */
	@ApiMethod(code = "rs.userSkuno.getuserSkuno", name = "根据ID获取用户表格", paramStr = "userSkunoId", description = "根据ID获取用户表格")
	public RsUserSkuno getuserSkuno(Integer userSkunoId);
	/**
	 * 根据ID删除用户表格
	 *
	 * @param userSkunoId
	 */
	@ApiMethod(code = "rs.userSkuno.deleteuserSkuno", name = "根据ID删除用户表格", paramStr = "userSkunoId", description = "根据ID删除用户表格")
	public void deleteuserSkuno(Integer userSkunoId) throws ApiException;
	/**
	 * 用户表格分页查询
	 *
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "rs.userSkuno.queryuserSkunoPage", name = "用户表格分页查询", paramStr = "map", description = "用户表格分页查询")
	public QueryResult<RsUserSkuno> queryuserSkunoPage(Map<String, Object> map);
	
	/**
	 * 根据code获取用户表格
	 * @param tenantCode
	 * @param userSkunoCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code="rs.userSkuno.getuserSkunoByCode",name="根据code获取用户表格",paramStr="tenantCode,userSkunoCode",description="根据code获取用户表格")
	public RsUserSkuno getuserSkunoByCode(String tenantCode, String userSkunoCode) throws ApiException;
	/**
	 * 根据code删除用户表格
	 * @param tenantCode
	 * @param userSkunoCode
	 * @throws ApiException
	 */
	@ApiMethod(code="rs.userSkuno.deleteuserSkunoByCode",name="根据code删除用户表格",paramStr="tenantCode,userSkunoCode",description="根据code删除用户表格")
	public void deleteuserSkunoByCode(String tenantCode, String userSkunoCode) throws ApiException;
}
