/*
 * Declares the service contract for UmUserinfoSignseal records, exposed through the @ApiService
 * and @ApiMethod annotations of the esb layer, as an interface with no logic of its own. Its
 * methods match UmUserinfoSignService one for one in shape. Writes take UmUserinfoSignsealDomain
 * objects, singly or in a List. Reads return UmUserinfoSignseal, singly or as a QueryResult page
 * chosen by a parameter map. A record is found either by an Integer id or by tenantCode plus
 * userinfoSignsealCode. State changes carry the new dataState, oldDataState and a parameter map.
 * The send-prefixed save, update and state-by-code methods take exactly the arguments of their
 * plain counterparts.
 */
package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmUserinfoSignsealDomain;
import com.talvibex.laser.service.user.model.UmUserinfoSignseal;

import java.util.List;
import java.util.Map;

@ApiService(id = "umUserinfoSignsealService", name = "用户签章印章信息", description = "用户签章印章信息服务")
public interface UmUserinfoSignsealService extends BaseService{

	/**
     * 用户签章印章信息新增
     *
     * @param umUserinfoSignsealDomain
     * @return String
     */
	@ApiMethod(code = "um.umUserinfoSignseal.saveUserinfoSignseal", name = "用户签章印章信息新增", paramStr = "umUserinfoSignsealDomain", description = "用户签章印章信息新增")
	String saveUserinfoSignseal(UmUserinfoSignsealDomain umUserinfoSignsealDomain) throws ApiException;
	
	/**
     * 用户签章印章信息批量新增
     *
     * @param umUserinfoSignsealDomainList
     * @return String
     */
	@ApiMethod(code = "um.umUserinfoSignseal.saveUserinfoSignsealBatch", name = "用户签章印章信息批量新增", paramStr = "umUserinfoSignsealDomainList", description = "用户签章印章信息批量新增")
	String saveUserinfoSignsealBatch(List<UmUserinfoSignsealDomain> umUserinfoSignsealDomainList) throws ApiException;
	
	/**
     * 用户签章印章信息状态更新ID
     *
     * @param userinfoSignsealId,dataState,oldDataState,map
     * @return void
     */
	@ApiMethod(code = "um.umUserinfoSignseal.updateUserinfoSignsealState", name = "用户签章印章信息状态更新ID", paramStr = "userinfoSignsealId,dataState,oldDataState,map", description = "用户签章印章信息状态更新ID")
	void updateUserinfoSignsealState(Integer userinfoSignsealId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	
	/**
     * 用户签章印章信息状态更新CODE
     *
     * @param tenantCode,userinfoSignsealCode,dataState,oldDataState,map
     * @return void
     */
	@ApiMethod(code = "um.umUserinfoSignseal.updateUserinfoSignsealStateByCode", name = "用户签章印章信息状态更新CODE", paramStr = "tenantCode,userinfoSignsealCode,dataState,oldDataState,map", description = "用户签章印章信息状态更新CODE")
	void updateUserinfoSignsealStateByCode(String tenantCode, String userinfoSignsealCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)throws ApiException;

	
	
	
	/**
     * 用户签章印章信息修改
     *
     * @param umUserinfoSignsealDomain
     * @return void
     */
	@ApiMethod(code = "um.umUserinfoSignseal.updateUserinfoSignseal", name = "用户签章印章信息修改", paramStr = "umUserinfoSignsealDomain", description = "用户签章印章信息修改")
	void updateUserinfoSignseal(UmUserinfoSignsealDomain umUserinfoSignsealDomain) throws ApiException;
	
	/**
     * 根据ID获取用户签章印章信息
     *
     * @param userinfoSignsealId
     * @return UmUserinfoSignseal
     */
	@ApiMethod(code = "um.umUserinfoSignseal.getUserinfoSignseal", name = "根据ID获取用户签章印章信息", paramStr = "userinfoSignsealId", description = "根据ID获取用户签章印章信息")
	UmUserinfoSignseal getUserinfoSignseal(Integer userinfoSignsealId);
	
	/**
     * 根据ID删除用户签章印章信息
     *
     * @param userinfoSignsealId
     * @return void
     */
	@ApiMethod(code = "um.umUserinfoSignseal.deleteUserinfoSignseal", name = "根据ID删除用户签章印章信息", paramStr = "userinfoSignsealId", description = "根据ID删除用户签章印章信息")
	void deleteUserinfoSignseal(Integer userinfoSignsealId) throws ApiException;

	/**
     * 用户签章印章信息分页查询
     *
     * @param paramMap
     * @return QueryResult<UmUserinfoSignseal>
     */
	@ApiMethod(code = "um.umUserinfoSignseal.queryUserinfoSignsealPage", name = "用户签章印章信息分页查询", paramStr = "map", description = "用户签章印章信息分页查询")
	QueryResult<UmUserinfoSignseal> queryUserinfoSignsealPage(Map<String, Object> paramMap);
	
	
	/**
     * 根据code获取用户签章印章信息
     *
     * @param tenantCode,userinfoSignsealCode
     * @return UmUserinfoSignseal
     */
	@ApiMethod(code = "um.umUserinfoSignseal.getUserinfoSignsealByCode", name = "根据code获取用户签章印章信息", paramStr = "tenantCode,userinfoSignsealCode", description = "根据code获取用户签章印章信息")
	UmUserinfoSignseal getUserinfoSignsealByCode(String tenantCode, String userinfoSignsealCode) throws ApiException;
	
	/**
     * 根据code删除用户签章印章信息
     *
     * @param tenantCode,userinfoSignsealCode
     * @return void
     */
	@ApiMethod(code = "um.umUserinfoSignseal.deleteUserinfoSignsealByCode", name = "根据code删除用户签章印章信息", paramStr = "tenantCode,userinfoSignsealCode", description = "根据code删除用户签章印章信息")
	void deleteUserinfoSignsealByCode(String tenantCode, String userinfoSignsealCode)throws ApiException;

	
	/**
     * 用户签章印章信息新增
     *
     * @param umUserinfoSignsealDomain
     * @return String
     */
	@ApiMethod(code = "um.umUserinfoSignseal.sendSaveUserinfoSignseal", name = "用户签章印章信息新增推送", paramStr = "umUserinfoSignsealDomain", description = "用户签章印章信息新增")
	String sendSaveUserinfoSignseal(UmUserinfoSignsealDomain umUserinfoSignsealDomain) throws ApiException;
	
	/**
     * 用户签章印章信息修改
     *
     * @param umUserinfoSignsealDomain
     * @return void
     */
	@ApiMethod(code = "um.umUserinfoSignseal.sendUpdateUserinfoSignseal", name = "用户签章印章信息修改", paramStr = "umUserinfoSignsealDomain", description = "用户签章印章信息修改")
	void sendUpdateUserinfoSignseal(UmUserinfoSignsealDomain umUserinfoSignsealDomain) throws ApiException;
	
	/**
     * 用户签章印章信息状态更新CODE
     *
     * @param tenantCode,userinfoSignsealCode,dataState,oldDataState,map
     * @return void
     */
	@ApiMethod(code = "um.umUserinfoSignseal.sendUpdateUserinfoSignsealStateByCode", name = "用户签章印章信息状态更新CODE", paramStr = "tenantCode,userinfoSignsealCode,dataState,oldDataState,map", description = "用户签章印章信息状态更新CODE")
	void sendUpdateUserinfoSignsealStateByCode(String tenantCode, String userinfoSignsealCode, Integer dataState,
			Integer oldDataState, Map<String, Object> paramMap)throws ApiException;
	
	
	/**
     * 签章印章信息修改
     *
     * @param paramMap
     * @return void
     */
	@ApiMethod(code = "um.umUserinfoSignseal.updateUserinfoSignsealByCode", name = "签章印章信息修改", paramStr = "map", description = "签章印章信息修改")
	void updateUserinfoSignsealByCode(Map<String, Object> paramMap)throws ApiException;
	
}
