/*
 * Declares the remote API for CrpUrechargePeriod records, which the annotations name as user
 * repayment periods. Callers write through CrpUrechargePeriodDomain objects and read back
 * CrpUrechargePeriod models or a paged QueryResult. The @ApiService id and each @ApiMethod code
 * expose the methods under the crp.crpUrechargePeriod prefix, and each paramStr lists the Java
 * parameter names in declaration order. Records are reached either by Integer ID or by the pair of
 * tenantCode and urechargePeriodCode.
 */
package com.talvibex.laser.service.crp.service;

import com.talvibex.laser.service.crp.domain.CrpUrechargePeriodDomain;
import com.talvibex.laser.service.crp.model.CrpUrechargePeriod;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

@ApiService(id="crpUrechargePeriodService",name="用户还款周期",description="用户还款周期")
public interface CrpUrechargePeriodService extends BaseService {

	/**
	 * 
	 * 添加用户还款周期
	 * 
	 * @param crpUrechargePeriodDomain
	 * @return
	 */
	@ApiMethod(code = "crp.crpUrechargePeriod.saveCrpUrechargePeriod", name = "用户还款周期新增", paramStr="crpUrechargePeriodDomain", description = "用户还款周期新增")
	public String saveCrpUrechargePeriod(CrpUrechargePeriodDomain crpUrechargePeriodDomain) throws ApiException;

	/**
	 * Batch form of the single save: the whole list goes in one call, and like the single save it
	 * returns a String.
	 */
	@ApiMethod(code = "crp.crpUrechargePeriod.saveCrpUrechargePeriodBatch", name = "用户还款周期批量新增", paramStr="crpUrechargePeriodDomainList", description = "用户还款周期批量新增")
	public String saveCrpUrechargePeriodBatch(List<CrpUrechargePeriodDomain> crpUrechargePeriodDomainList) throws ApiException;
	/**
	 * 
	 * 修改用户还款周期状态
	 * 
	 * @param urechargePeriodId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	@ApiMethod(code = "crp.crpUrechargePeriod.updateCrpUrechargePeriodState", name = "用户还款周期状态更新ID", paramStr="urechargePeriodId,dataState,oldDataState,map", description = "用户还款周期状态更新ID")
	public void updateCrpUrechargePeriodState(Integer urechargePeriodId, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException;

	/**
	 * Code-based twin of the ID state update: tenantCode and urechargePeriodCode replace the ID,
	 * and paramStr grows to five names in the same order as the parameters.
	 */
	@ApiMethod(code = "crp.crpUrechargePeriod.updateCrpUrechargePeriodStateByCode", name = "用户还款周期状态更新CODE", paramStr="tenantCode,urechargePeriodCode,dataState,oldDataState,map", description = "用户还款周期状态更新CODE")
	public void updateCrpUrechargePeriodStateByCode(String tenantCode, String urechargePeriodCode, Integer dataState,
			Integer oldDataState,Map<String, Object> map) throws ApiException;

	/**
	 * The domain object is the only argument, so any key for the record must travel inside it.
	 */
	@ApiMethod(code = "crp.crpUrechargePeriod.updateCrpUrechargePeriod", name = "用户还款周期修改", paramStr="crpUrechargePeriodDomain", description = "用户还款周期修改")
	public void updateCrpUrechargePeriod(CrpUrechargePeriodDomain crpUrechargePeriodDomain) throws ApiException;

	/**
	 * Unlike the by-code getter, this one declares no ApiException.
	 */
	@ApiMethod(code = "crp.crpUrechargePeriod.getCrpUrechargePeriod", name = "根据ID获取用户还款周期", paramStr="urechargePeriodId", description = "根据ID获取用户还款周期")
	public CrpUrechargePeriod getCrpUrechargePeriod(Integer urechargePeriodId);

	@ApiMethod(code = "crp.crpUrechargePeriod.deleteCrpUrechargePeriod", name = "根据ID删除用户还款周期", paramStr="urechargePeriodId", description = "根据ID删除用户还款周期")
	public void deleteCrpUrechargePeriod(Integer urechargePeriodId) throws ApiException;

	/**
	 * All filter and paging input comes in the single map, which is also the only paramStr entry.
	 */
	@ApiMethod(code = "crp.crpUrechargePeriod.queryCrpUrechargePeriodPage", name = "用户还款周期分页查询", paramStr="map", description = "用户还款周期分页查询")
	public QueryResult<CrpUrechargePeriod> queryCrpUrechargePeriodPage(Map<String, Object> map);

	@ApiMethod(code = "crp.crpUrechargePeriod.getCrpUrechargePeriodByCode", name = "根据code获取用户还款周期", paramStr="tenantCode,urechargePeriodCode", description = "根据code获取用户还款周期")
	public CrpUrechargePeriod getCrpUrechargePeriodByCode(String tenantCode, String urechargePeriodCode) throws ApiException;

	/**
	 * Needs both tenantCode and the code, matching the by-code getter's parameters.
	 */
	@ApiMethod(code = "crp.crpUrechargePeriod.deleteCrpUrechargePeriodByCode", name = "根据code删除用户还款周期", paramStr="tenantCode,urechargePeriodCode", description = "根据code删除用户还款周期")
	public void deleteCrpUrechargePeriodByCode(String tenantCode, String urechargePeriodCode) throws ApiException;
}
