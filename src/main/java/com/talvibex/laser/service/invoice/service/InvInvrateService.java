package com.talvibex.laser.service.invoice.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.invoice.domain.InvInvrateDomain;
import com.talvibex.laser.service.invoice.model.InvInvrate;

import java.util.List;
import java.util.Map;

/**
 * 开票税率设置 服务类
 *
 */
@ApiService(id = "invInvrateService", name = "开票税率设置", description = "开票税率设置服务")
public interface InvInvrateService extends BaseService {

	/**
	 * 开票税率设置新增
	 *
	 * @param invInvrateDomain
	 * @return String
	 * @throws ApiException
	 */
	@ApiMethod(code = "inv.invset.saveInvrate", name = "开票税率设置新增", paramStr = "invInvrateDomain", description = "开票税率设置新增")
	String saveInvrate(InvInvrateDomain invInvrateDomain) throws ApiException;

	/**
	 * 开票税率设置批量新增
	 *
	 * @param invInvrateDomainList
	 * @return String
	 * @throws ApiException
	 */
	@ApiMethod(code = "inv.invset.saveInvrateBatch", name = "开票税率设置批量新增", paramStr = "invInvrateDomainList", description = "开票税率设置批量新增")
	String saveInvrateBatch(List<InvInvrateDomain> invInvrateDomainList) throws ApiException;

	/**
	 * 开票税率设置状态更新ID
	 *
	 * @param invrateId
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 *             扩展参数
	 * @return void
	 * @throws ApiException
	 */
	@ApiMethod(code = "inv.invset.updateInvrateState", name = "开票税率设置状态更新ID", paramStr = "invrateId,dataState,oldDataState,map", description = "开票税率设置状态更新ID")
	void updateInvrateState(Integer invrateId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
			throws ApiException;

	/**
	 * 开票税率设置状态更新CODE
	 *
	 * @param tenantCode
	 * @param invrateCode
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 *             扩展参数
	 * @return void
	 * @throws ApiException
	 */
	@ApiMethod(code = "inv.invset.updateInvrateStateByCode", name = "开票税率设置状态更新CODE", paramStr = "tenantCode,invrateCode,dataState,oldDataState,map", description = "开票税率设置状态更新CODE")
	void updateInvrateStateByCode(String tenantCode, String invrateCode, Integer dataState, Integer oldDataState,
								  Map<String, Object> paramMap) throws ApiException;

	/**
	 * 开票税率设置修改
	 *
	 * @param invInvrateDomain
	 * @return void
	 * @throws ApiException
	 */
	@ApiMethod(code = "inv.invset.updateInvrate", name = "开票税率设置修改", paramStr = "invInvrateDomain", description = "开票税率设置修改")
	void updateInvrate(InvInvrateDomain invInvrateDomain) throws ApiException;



	/**
	 * 根据ID获取开票税率设置
	 *
	 * @param invrateId
	 * @return InvInvrate
	 */
	@ApiMethod(code = "inv.invset.getInvrate", name = "根据ID获取开票税率设置", paramStr = "invrateId", description = "根据ID获取开票税率设置")
	InvInvrate getInvrate(Integer invrateId);

	/**
	 * 根据ID删除开票税率设置
	 *
	 * @param invrateId
	 * @return void
	 */
	@ApiMethod(code = "inv.invset.deleteInvrate", name = "根据ID删除开票税率设置", paramStr = "invrateId", description = "根据ID删除开票税率设置")
	void deleteInvrate(Integer invrateId) throws ApiException;

	/**
	 * 开票税率设置分页查询
	 *
	 * @param paramMap
	 * @return QueryResult<InvInvrate>
	 */
	@ApiMethod(code = "inv.invset.queryInvratePage", name = "开票税率设置分页查询", paramStr = "map", description = "开票税率设置分页查询")
	QueryResult<InvInvrate> queryInvratePage(Map<String, Object> paramMap);

	/**
	 * 根据code获取开票税率设置
	 *
	 * @param tenantCode
	 * @param invrateCode
	 * @return InvInvrate
	 */
	@ApiMethod(code = "inv.invset.getInvrateByCode", name = "根据code获取开票税率设置", paramStr = "tenantCode,invrateCode", description = "根据code获取开票税率设置")
	InvInvrate getInvrateByCode(String tenantCode, String invrateCode) throws ApiException;

	/**
	 * 根据code删除开票税率设置
	 *
	 * @param tenantCode
	 * @param invrateCode
	 * @return void
	 */
	@ApiMethod(code = "inv.invset.deleteInvrateByCode", name = "根据code删除开票税率设置", paramStr = "tenantCode,invrateCode", description = "根据code删除开票税率设置")
	void deleteInvrateByCode(String tenantCode, String invrateCode) throws ApiException;
}
