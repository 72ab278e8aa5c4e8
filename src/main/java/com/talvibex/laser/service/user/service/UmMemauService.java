package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmMemauDomain;
import com.talvibex.laser.service.user.model.UmMemau;

import java.util.List;
import java.util.Map;

/**
 * 用户免审核
 *
 * 
 */
@ApiService(id = "umMemauService", name = "用户免审核", description = "用户免审核服务")
public interface UmMemauService extends BaseService {

	/**
	 * 保存用户免审核信息
	 * 
	 * @param umMemauDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "um.memau.saveMemau", name = "用户免审核新增", paramStr = "umMemauDomain", description = "用户免审核新增")
	String saveMemau(UmMemauDomain umMemauDomain) throws ApiException;
	
	/**
	 * 批量保存用户免审核信息
	 * 
	 * @param umMemauDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "um.memau.saveMemauBatch", name = "用户免审核批量新增", paramStr = "umMemauDomainList", description = "用户免审核批量新增")
	String saveMemauBatch(List<UmMemauDomain> umMemauDomainList) throws ApiException;

	/**
	 * 更新用户状态
	 * 
	 * @param memauId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "um.memau.updateMemauState", name = "用户免审核状态更新ID", paramStr = "memauId,dataState,oldDataState,map", description = "用户免审核状态更新ID")
	void updateMemauState(Integer memauId, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException;

	/**
	 * 更新用户状态
	 * 
	 * @param tenantCode,memauCode
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "um.memau.updateMemauStateByCode", name = "用户免审核状态更新CODE", paramStr = "tenantCode,memauCode,dataState,oldDataState,map", description = "用户免审核状态更新CODE")
	void updateMemauStateByCode(String tenantCode,String memauCode, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException;

	/**
	 * 修改用户信息
	 * 
	 * @param umMemauDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "um.memau.updateMemau", name = "用户免审核修改", paramStr = "umMemauDomain", description = "用户免审核修改")
	void updateMemau(UmMemauDomain umMemauDomain) throws ApiException;

	/**
	 * 根据用户编号查询用户
	 * 
	 * @param memauId
	 * 
	 * @return
	 */
	@ApiMethod(code = "um.memau.getMemau", name = "根据ID获取用户免审核", paramStr = "memauId", description = "根据ID获取用户免审核")
	UmMemau getMemau(Integer memauId);

	/**
	 * 根据用户编号删除用户
	 * 
	 * @param memauId
	 *
	 * @throws ApiException
	 */
	@ApiMethod(code = "um.memau.deleteMemau", name = "根据ID删除用户免审核", paramStr = "memauId", description = "根据ID删除用户免审核")
	void deleteMemau(Integer memauId) throws ApiException;

	/**
	 * 用户列表查询
	 * 
	 * @param map
	 * 
	 * @return
	 */
	@ApiMethod(code = "um.memau.queryMemauPage", name = "用户免审核分页查询", paramStr = "map", description = "用户免审核分页查询")
	QueryResult<UmMemau> queryMemauPage(Map<String, Object> map);

	/**
	 * 根据用户Code查询用户
	 * 
	 * @param tenantCode
	 * @param memauCode
	 * 
	 * @return
	 */
	@ApiMethod(code = "um.memau.getMemauByCode", name = "根据code获取用户免审核", paramStr = "tenantCode,memauCode", description = "根据code获取用户免审核")
	UmMemau getMemauByCode(String tenantCode, String memauCode) throws ApiException;

	/**
	 * 根据用户Code删除用户
	 * 
	 * @param tenantCode
	 * @param memauCode
	 */
	@ApiMethod(code = "um.memau.deleteMemauByCode", name = "根据code删除用户免审核", paramStr = "tenantCode,memauCode", description = "根据code删除用户免审核")
	void deleteMemauByCode(String tenantCode, String memauCode) throws ApiException;

	/**
	 * 用户一键启用
	 */
	@ApiMethod(code = "um.memau.updateMemauEnable", name = "用户免审核一键启用", paramStr = "", description = "用户免审核一键启用")
	void updateMemauEnable() throws ApiException;
	


	/**
	 * 用户一键停用
	 */
	@ApiMethod(code = "um.memau.updateMemauDiscontinue", name = "用户免审核一键停用", paramStr = "", description = "用户免审核一键停用")
	void updateMemauDiscontinue() throws ApiException;

	/**
	 * 获取用户信息启用停用
	 * 
	 * @return
	 */
	@ApiMethod(code = "um.memau.getMemauDatastate", name = "获取停用启用状态", paramStr = "map", description = "获取停用启用状态")
	String getMemauDatastate(Map<String, Object> memauMap) throws ApiException;

	/**
	 * 是否免审核
	 *
	 */
	@ApiMethod(code = "um.memau.queryAuditDateState", name = "是否免审核判断", paramStr = "memberCode,tenantCode", description = "是否免审核判断")
	Boolean queryAuditDateState(String memberCode, String tenantCode);

	/**
	 * 合同到期自动闭店脚本
	 */
	@ApiMethod(code = "um.memau.autocontractdateStoreUse", name = "合同到期自动闭店脚本", paramStr = "", description = "合同到期自动闭店脚本")
	void autocontractdateStoreUse() throws  ApiException;

	/**
	 * 自动闭店脚本
	 */
	@ApiMethod(code = "um.memau.autoChangeStoreUse", name = "自动闭店脚本", paramStr = "", description = "自动闭店脚本")
	void autoChangeStoreUse() throws  ApiException;
	
}
