/*
 * Declares the multi-account condition contract registered as cmFchannelBankconfigService. Unlike
 * the other two contracts, code-based calls take typed tenantCode and fchannelBankconfigCode
 * strings instead of a map. Both saves return a String, and both state updates carry an extra
 * trailing map. Records can be reached by integer id, by tenant plus condition code, or, for
 * deletion only, by tenant plus bank code.
 */
package com.talvibex.laser.service.channelmanage.service;

import com.talvibex.laser.service.channelmanage.domain.CmFchannelBankconfigDomain;
import com.talvibex.laser.service.channelmanage.model.CmFchannelBankconfig;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

@ApiService(id = "cmFchannelBankconfigService", name = "多账号条件", description = "多账号条件服务")
public interface CmFchannelBankconfigService extends BaseService {

	/**
	 * Returns a String, where the single saves in the other contracts return void.
	 */
	@ApiMethod(code = "cm.fchannelBankconfig.saveCmFchannelBankconfig", name = "多账号条件新增", paramStr = "cmFchannelBankconfigDomain", description = "多账号条件新增")
	String saveCmFchannelBankconfig(CmFchannelBankconfigDomain cmFchannelBankconfigDomain) throws ApiException;

	/**
	 * Returns a single String for the whole list, not one value per element.
	 */
	@ApiMethod(code = "cm.fchannelBankconfig.saveCmFchannelBankconfigBatch", name = "多账号条件批量新增", paramStr = "cmFchannelBankconfigDomainList", description = "多账号条件批量新增")
	String saveCmFchannelBankconfigBatch(List<CmFchannelBankconfigDomain> cmFchannelBankconfigDomainList) throws ApiException;

	/**
	 * Besides the id and the new and old dataState, it takes a map, which paramStr lists last.
	 */
	@ApiMethod(code = "cm.fchannelBankconfig.updateCmFchannelBankconfigState", name = "多账号条件状态更新ID", paramStr = "fchannelBankconfigId,dataState,oldDataState,map", description = "多账号条件状态更新ID")
	void updateCmFchannelBankconfigState(Integer fchannelBankconfigId, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException;

	/**
	 * Does the same state change as the id variant, but locates the record by tenantCode plus
	 * fchannelBankconfigCode.
	 */
	@ApiMethod(code = "cm.fchannelBankconfig.updateCmFchannelBankconfigStateByCode", name = "多账号条件状态更新CODE", paramStr = "tenantCode,fchannelBankconfigCode,dataState,oldDataState,map", description = "多账号条件状态更新CODE")
	void updateCmFchannelBankconfigStateByCode(String tenantCode,String fchannelBankconfigCode, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "cm.fchannelBankconfig.updateCmFchannelBankconfig", name = "多账号条件修改", paramStr = "cmFchannelBankconfigDomain", description = "多账号条件修改")
	void updateCmFchannelBankconfig(CmFchannelBankconfigDomain cmFchannelBankconfigDomain) throws ApiException;

	@ApiMethod(code = "cm.fchannelBankconfig.getCmFchannelBankconfig", name = "根据ID获取多账号条件", paramStr = "fchannelBankconfigId", description = "根据ID获取多账号条件")
	CmFchannelBankconfig getCmFchannelBankconfig(Integer fchannelBankconfigId);

	@ApiMethod(code = "cm.fchannelBankconfig.deleteCmFchannelBankconfig", name = "根据ID删除多账号条件", paramStr = "fchannelBankconfigId", description = "根据ID删除多账号条件")
	void deleteCmFchannelBankconfig(Integer fchannelBankconfigId) throws ApiException;

	@ApiMethod(code = "cm.fchannelBankconfig.queryCmFchannelBankconfigPage", name = "多账号条件分页查询", paramStr = "map", description = "多账号条件分页查询")
	public QueryResult<CmFchannelBankconfig> queryCmFchannelBankconfigPage(Map<String, Object> map);

	/**
	 * Both keys are plain strings with the tenant first, and this lookup declares ApiException,
	 * which the id lookup does not.
	 */
	@ApiMethod(code = "cm.fchannelBankconfig.getCmFchannelBankconfigByCode", name = "根据code获取多账号条件", paramStr = "tenantCode,fchannelBankconfigCode", description = "根据code获取多账号条件")
	CmFchannelBankconfig getCmFchannelBankconfigByCode(String tenantCode,String fchannelBankconfigCode) throws ApiException;

	@ApiMethod(code = "cm.fchannelBankconfig.deleteCmFchannelBankconfigByCode", name = "根据code删除多账号条件", paramStr = "tenantCode,fchannelBankconfigCode", description = "根据code删除多账号条件")
	void deleteCmFchannelBankconfigByCode(String tenantCode,String fchannelBankconfigCode) throws ApiException;

	/**
	 * Pairs tenantCode with fchannelBankCode rather than fchannelBankconfigCode, so records are
	 * selected by the bank code they carry.
	 */
	@ApiMethod(code = "cm.fchannelBankconfig.delCmFchannelBankconfigModelByBankCode", name = "根据bankcode删除多账号条件", paramStr = "tenantCode,fchannelBankCode", description = "根据code删除多账号条件")
	void delCmFchannelBankconfigModelByBankCode(String tenantCode,String fchannelBankCode) throws ApiException;
}
