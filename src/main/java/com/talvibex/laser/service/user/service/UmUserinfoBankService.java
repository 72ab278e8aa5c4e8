/*
 * Declares the remotely callable operations on user bank records, registered through @ApiService
 * and one @ApiMethod code per method. The paramStr of each method lists the parameter names in the
 * same order as its Java signature. Records can be saved singly or as a list, with a String
 * returned, and can be read or deleted either by Integer id or by tenantCode plus
 * userinfoBankCode. The state updates take both dataState and oldDataState plus a free-form map.
 */
package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmUserinfoBankDomain;
import com.talvibex.laser.service.user.model.UmUserinfoBank;

import java.util.List;
import java.util.Map;

/**
 * Every method code in this interface shares the prefix um.umUserinfoBank., followed by the method
 * name.
 */
@ApiService(id="umUserinfoBankService",name="用户资金通道开户",description = "用户资金通道开户服务")
public interface UmUserinfoBankService extends BaseService {

	/**
	 * 用户资金通道开户新增
	 * @param umUserinfoBankDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "um.umUserinfoBank.saveUserinfoBank", name = "用户资金通道开户新增", paramStr = "umUserinfoBankDomain", description = "用户资金通道开户新增")
	String saveUserinfoBank(UmUserinfoBankDomain umUserinfoBankDomain) throws ApiException;

	/**
	 * 用户资金通道开户批量新增
	 * @param umUserinfoBankDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "um.umUserinfoBank.saveUserinfoBankBatch", name = "用户资金通道开户批量新增", paramStr = "umUserinfoBankDomainList", description = "用户资金通道开户批量新增")
	String saveUserinfoBankBatch(List<UmUserinfoBankDomain> umUserinfoBankDomainList) throws ApiException;

	
	/**
	 * 用户资金通道开户状态更新ID
	 * @param userinfoBankId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "um.umUserinfoBank.updateUserinfoBankState", name = "用户资金通道开户状态更新ID", paramStr = "userinfoBankId,dataState,oldDataState,map", description = "用户资金通道开户状态更新ID")
    void updateUserinfoBankState(Integer userinfoBankId,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException;
	
	/**
	 * 用户资金通道开户状态更新CODE
	 * @param tenantCode
	 * @param userinfoBankCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "um.umUserinfoBank.updateUserinfoBankStateByCode", name = "用户资金通道开户状态更新CODE", paramStr = "tenantCode,userinfoBankCode,dataState,oldDataState,map", description = "用户资金通道开户状态更新CODE")
    void updateUserinfoBankStateByCode(String tenantCode,String userinfoBankCode,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException;
    

	/**
	 * 用户资金通道开户修改
	 * @param umUserinfoBankDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "um.umUserinfoBank.updateUserinfoBank", name = "用户资金通道开户修改", paramStr = "umUserinfoBankDomain", description = "用户资金通道开户修改")
    void updateUserinfoBank(UmUserinfoBankDomain umUserinfoBankDomain) throws ApiException;
	
	/**
	 * Unlike the lookup by code, this lookup by numeric id declares no checked ApiException.
	 */
	@ApiMethod(code = "um.umUserinfoBank.getUserinfoBank", name = "根据ID获取用户资金通道开户", paramStr = "userinfoBankId", description = "根据ID获取用户资金通道开户")
    UmUserinfoBank getUserinfoBank(Integer userinfoBankId);

	/**
	 * 根据ID删除用户资金通道开户
	 * @param userinfoBankId
	 * @throws ApiException
	 */
	@ApiMethod(code = "um.umUserinfoBank.deleteUserinfoBank", name = "根据ID删除用户资金通道开户", paramStr = "userinfoBankId", description = "根据ID删除用户资金通道开户")
    void deleteUserinfoBank(Integer userinfoBankId) throws ApiException;
	
	/**
	 * Paging and filter criteria arrive only through the untyped map, so the keys the
	 * implementation reads are not fixed by this signature, and no checked exception is declared.
	 */
	@ApiMethod(code = "um.umUserinfoBank.queryUserinfoBankPage", name = "用户资金通道开户分页查询", paramStr = "map", description = "用户资金通道开户分页查询")
	QueryResult<UmUserinfoBank> queryUserinfoBankPage(Map<String, Object> map);
	
	/**
	 * Takes the tenant code alongside the record code, so a caller holding only userinfoBankCode
	 * cannot use this lookup.
	 */
	@ApiMethod(code = "um.umUserinfoBank.getUserinfoBankByCode", name = "根据code获取用户资金通道开户", paramStr = "tenantCode,userinfoBankCode", description = "根据code获取用户资金通道开户")
	UmUserinfoBank getUserinfoBankByCode(String tenantCode,String userinfoBankCode) throws ApiException;

	
	/**
	 * Deletes by the same tenantCode and userinfoBankCode pair used by getUserinfoBankByCode.
	 */
	@ApiMethod(code = "um.umUserinfoBank.deleteUserinfoBankByCode", name = "根据code删除用户资金通道开户", paramStr = "tenantCode,userinfoBankCode", description = "根据code删除用户资金通道开户")
    void deleteUserinfoBankByCode(String tenantCode,String userinfoBankCode) throws ApiException;
	
	
	/**
	 * This is the only state update that takes tenantCode together with the numeric
	 * userinfoBankId, and its paramStr names all five parameters in signature order.
	 */
	@ApiMethod(code = "um.umUserinfoBank.updateUserinfoStateAndBankById", name = "用户资金通道开户状态更新(INFO和bank)", paramStr = "tenantCode,userinfoBankId,dataState,oldDataState,map", description = "用户资金通道开户状态更新(INFO和bank)")
	void updateUserinfoStateAndBankById(String tenantCode,Integer userinfoBankId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
	
}
