/*
 * Declares the service contract for UmUserinfoSign records, exposed through the @ApiService and
 * @ApiMethod annotations of the esb layer, as an interface with no logic of its own. Callers write
 * records as UmUserinfoSignDomain objects, one at a time or as a List. They read them back as
 * UmUserinfoSign, either singly or as a QueryResult page chosen by a parameter map. A record is
 * addressed either by its Integer id or by the pair tenantCode and userinfoSignCode. State changes
 * pass the new dataState together with oldDataState and a parameter map. Beside the plain save,
 * update and state-by-code calls sits a parallel set whose names begin with send and which take
 * the same arguments.
 */
package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmUserinfoSignDomain;
import com.talvibex.laser.service.user.model.UmUserinfoSign;

import java.util.List;
import java.util.Map;

@ApiService(id = "umUserinfoSignService", name = "用户签章开户信息", description = "用户签章开户信息服务")
public interface UmUserinfoSignService  extends BaseService{
	/**
     * 用户签章开户信息新增
     *
     * @param umUserinfoSignDomain
     * @return String
     */
	@ApiMethod(code = "um.umUserinfoSign.saveUserinfoSign", name = "用户签章开户信息新增", paramStr = "umUserinfoSignDomain", description = "用户签章开户信息新增")
	String saveUserinfoSign(UmUserinfoSignDomain umUserinfoSignDomain) throws ApiException;
	
	/**
     * 用户签章开户信息批量新增
     *
     * @param umUserinfoSignDomainList
     * @return String
     */
	@ApiMethod(code = "um.umUserinfoSign.saveUserinfoSignBatch", name = "用户签章开户信息批量新增", paramStr = "umUserinfoSignDomainList", description = "用户签章开户信息批量新增")
	String saveUserinfoSignBatch(List<UmUserinfoSignDomain> umUserinfoSignDomainList) throws ApiException;
	
	/**
     * 用户签章开户信息状态更新ID
     *
     * @param userinfoSignId,dataState,oldDataState,map
     * @return void
     */
	@ApiMethod(code = "um.umUserinfoSign.updateUserinfoSignState", name = "用户签章开户信息状态更新ID", paramStr = "userinfoSignId,dataState,oldDataState,map", description = "用户签章开户信息状态更新ID")
	void updateUserinfoSignState(Integer userinfoSignId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)throws ApiException;
	
	
	/**
     * 用户签章开户信息状态更新CODE
     *
     * @param tenantCode,userinfoSignCode,dataState,oldDataState,map
     * @return void
     */
	@ApiMethod(code = "um.umUserinfoSign.updateUserinfoSignStateByCode", name = "用户签章开户信息状态更新CODE", paramStr = "tenantCode,userinfoSignCode,dataState,oldDataState,map", description = "用户签章开户信息状态更新CODE")
	void updateUserinfoSignStateByCode(String tenantCode, String userinfoSignCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)throws ApiException;

	
	
	
	/**
     * 用户签章开户信息修改
     *
     * @param umUserinfoSignDomain
     * @return void
     */
	@ApiMethod(code = "um.umUserinfoSign.updateUserinfoSign", name = "用户签章开户信息修改", paramStr = "umUserinfoSignDomain", description = "用户签章开户信息修改")
	void updateUserinfoSign(UmUserinfoSignDomain umUserinfoSignDomain) throws ApiException;
	
	/**
     * 根据ID获取用户签章开户信息
     *
     * @param userinfoSignId
     * @return UmUserinfoSign
     */
	@ApiMethod(code = "um.umUserinfoSign.getUserinfoSign", name = "根据ID获取用户签章开户信息", paramStr = "userinfoSignId", description = "根据ID获取用户签章开户信息")
	UmUserinfoSign getUserinfoSign(Integer userinfoSignId);
	
	/**
     * 根据ID删除用户签章开户信息
     *
     * @param userinfoSignId
     * @return void
     */
	@ApiMethod(code = "um.umUserinfoSign.deleteUserinfoSign", name = "根据ID删除用户签章开户信息", paramStr = "userinfoSignId", description = "根据ID删除用户签章开户信息")
	void deleteUserinfoSign(Integer userinfoSignId) throws ApiException;

	/**
     * 用户签章开户信息分页查询
     *
     * @param paramMap
     * @return QueryResult<UmUserinfoSign>
     */
	@ApiMethod(code = "um.umUserinfoSign.queryUserinfoSignPage", name = "用户签章开户信息分页查询", paramStr = "map", description = "用户签章开户信息分页查询")
	QueryResult<UmUserinfoSign> queryUserinfoSignPage(Map<String, Object> paramMap);
	
	
	/**
     * 根据code获取用户签章开户信息
     *
     * @param tenantCode,userinfoSignCode
     * @return UmUserinfoSign
     */
	@ApiMethod(code = "um.umUserinfoSign.getUserinfoSignByCode", name = "根据code获取用户签章开户信息", paramStr = "tenantCode,userinfoSignCode", description = "根据code获取用户签章开户信息")
	UmUserinfoSign getUserinfoSignByCode(String tenantCode, String userinfoSignCode) throws ApiException;
	
	/**
     * 根据code删除用户签章开户信息
     *
     * @param tenantCode,userinfoSignCode
     * @return void
     */
	@ApiMethod(code = "um.umUserinfoSign.deleteUserinfoSignByCode", name = "根据code删除用户签章开户信息", paramStr = "tenantCode,userinfoSignCode", description = "根据code删除用户签章开户信息")
	void deleteUserinfoSignByCode(String tenantCode, String userinfoSignCode)throws ApiException;
	
	
	/**
     * 用户签章开户信息新增
     *
     * @param umUserinfoSignDomain
     * @return String
     */
	@ApiMethod(code = "um.umUserinfoSign.sendSaveUserinfoSign", name = "用户签章开户信息新增", paramStr = "umUserinfoSignDomain", description = "用户签章开户信息新增")
	String sendSaveUserinfoSign(UmUserinfoSignDomain umUserinfoSignDomain) throws ApiException;
	
	/**
     * 用户签章开户信息修改
     *
     * @param umUserinfoSignDomain
     * @return void
     */
	@ApiMethod(code = "um.umUserinfoSign.sendUpdateUserinfoSign", name = "用户签章开户信息修改", paramStr = "umUserinfoSignDomain", description = "用户签章开户信息修改")
	void sendUpdateUserinfoSign(UmUserinfoSignDomain umUserinfoSignDomain) throws ApiException;
	
	/**
     * 用户签章开户信息状态更新CODE
     *
     * @param tenantCode,userinfoSignCode,dataState,oldDataState,map
     * @return void
     */
	@ApiMethod(code = "um.umUserinfoSign.sendUpdateUserinfoSignStateByCode", name = "用户签章开户信息状态更新CODE", paramStr = "tenantCode,userinfoSignCode,dataState,oldDataState,map", description = "用户签章开户信息状态更新CODE")
	void sendUpdateUserinfoSignStateByCode(String tenantCode, String userinfoSignCode, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException;
	
	
	/**
	 * 用户签章开户信息
	 *
	 * @param paramMap
	 * @return void
	 */
	@ApiMethod(code = "um.umUserinfoSign.updateUserinfoSignByCode", name = "用户签章开户信息", paramStr = "map", description = "用户签章开户信息状态更新CODE")
	void updateUserinfoSignByCode(Map<String, Object> paramMap) throws ApiException;

}
