/*
 * Defines the service contract for FcFranchiUser records, which the annotations name 加盟记录. Writes
 * take an FcFranchiUserDomain or a list of them, single reads return the FcFranchiUser model, and
 * the paged query takes a free-form Map and returns a QueryResult of that model. A record is found
 * either by its Integer franchiUserId or by the pair tenantCode and franchiUserCode, and the state
 * update, fetch and delete each come in both forms. Both save methods return a String, not the
 * stored object.
 */
package com.talvibex.laser.service.fc.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.fc.domain.FcFranchiUserDomain;
import com.talvibex.laser.service.fc.model.FcFranchiUser;

import java.util.List;
import java.util.Map;

@ApiService(id = "fcFranchiUserService", name = "加盟记录", description = "加盟记录服务")
public interface FcFranchiUserService extends BaseService {
	/**
	 * 加盟记录新增
	 * @param fcFranchiUserDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "fc.fcfranchiuser.saveFranchiUser", name = "加盟记录新增", paramStr = "fcFranchiUserDomain", description = "加盟记录新增")
	public String saveFranchiUser( FcFranchiUserDomain fcFranchiUserDomain) throws ApiException;
	/**
	 * 加盟记录批量新增
	 * @param fcFranchiUserDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "fc.fcfranchiuser.saveFranchiUserBatch", name = "加盟记录批量新增", paramStr = "fcFranchiUserDomainList", description = "加盟记录批量新增")
	public String saveFranchiUserBatch(List<FcFranchiUserDomain> fcFranchiUserDomainList) throws ApiException;
	/**
	 * 加盟记录状态更新ID
	 * @param franchiUserId
	 * @throws ApiException
	 */
	@ApiMethod(code = "fc.fcfranchiuser.updateFranchiUserState", name = "加盟记录状态更新ID", paramStr = "franchiUserId,dataState,oldDataState", description = "加盟记录状态更新ID")
	public void updateFranchiUserState(Integer franchiUserId, Integer dataState, Integer oldDataState) throws ApiException;
	/**
	 * 加盟记录状态更新CODE
	 * @param tenantCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "fc.fcfranchiuser.updateFranchiUserStateByCode", name = "加盟记录状态更新CODE", paramStr = "tenantCode,franchiUserCode,dataState,oldDataState", description = "加盟记录状态更新CODE")
	public void updateFranchiUserStateByCode(String tenantCode, String franchiUserCode, Integer dataState, Integer oldDataState) throws ApiException;
	/**
	 * 加盟记录修改
	 * @param fcFranchiUserDomain
	 * @throws ApiException 
	 */
	@ApiMethod(code = "fc.fcfranchiuser.updateFranchiUser", name = "加盟记录修改", paramStr = "fcFranchiUserDomain", description = "加盟记录修改")
	public void  updateFranchiUser( FcFranchiUserDomain fcFranchiUserDomain) throws ApiException;
	
	/**
	 * 根据ID获取加盟记录
	 * @param franchiUserId
	 * @return
	 */
	@ApiMethod(code = "fc.fcfranchiuser.getFranchiUser", name = "根据ID获取加盟记录", paramStr = "franchiUserId", description = "根据ID获取加盟记录")
	public  FcFranchiUser getFranchiUser(Integer franchiUserId);
	/**
	 * 根据ID删除加盟记录
	 * @param franchiUserId
	 * @throws ApiException
	 */
	@ApiMethod(code = "fc.fcfranchiuser.deleteFranchiUser", name = "根据ID删除加盟记录", paramStr = "franchiUserId", description = "根据ID删除加盟记录")
	public void deleteFranchiUser(Integer franchiUserId) throws ApiException;
	
	/**
	 * 加盟记录分页查询
	 * @param maps
	 * @return
	 */
	@ApiMethod(code = "fc.fcfranchiuser.queryFranchiUserPage", name = "加盟记录分页查询", paramStr = "map", description = "加盟记录分页查询")
	public QueryResult<FcFranchiUser> queryFranchiUserPage(Map<String, Object> maps);
	/**
	 * 根据code获取加盟记录 
	 * @param tenantCode
	 * @param franchiUserCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "fc.fcfranchiuser.getFranchiUserByCode", name = "根据code获取加盟记录", paramStr = "tenantCode,franchiUserCode", description = "根据code获取加盟记录")
	public FcFranchiUser getFranchiUserByCode(String tenantCode, String franchiUserCode)  throws ApiException;
	/**
	 * 根据code删除加盟记录
	 * @param tenantCode
	 * @param franchiUserCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "fc.fcfranchiuser.deleteFranchiUserByCode", name = "根据code删除加盟记录", paramStr = "tenantCode,franchiUserCode", description = "根据code删除加盟记录")
	public void deleteFranchiUserByCode(String tenantCode, String franchiUserCode)  throws ApiException;
}
