/*
 * Declares the callable operations for PmPtaskConfig records (marketing activity task detail
 * configuration), each reachable two ways: by its Integer ptaskConfigId, or by the pair tenantCode
 * plus ptaskConfigCode. Write methods take a PmPtaskConfigDomain, alone or in a List, while read
 * methods return the PmPtaskConfig model, so input and output use different types. A state change
 * passes both the new dataState and the oldDataState the caller expects, plus a free-form map. The
 * paged query takes its filters and paging values in a single Map and returns the rows wrapped in
 * a QueryResult.
 */
package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.PmPtaskConfigDomain;
import com.talvibex.laser.service.pm.model.PmPtaskConfig;

import java.util.List;
import java.util.Map;

@ApiService(id = "pmPtaskConfig", name = "营销活动任务明细配置", description = "营销活动任务明细配置服务")
public interface PmPtaskConfigService extends BaseService {
	/**
	 * 增加营销活动任务明细配置
	 * @param pmPtaskConfigDomain
	 * @return String 业务主键
	 * @exception ApiException
	 */
	@ApiMethod(code = "pm.PmPtaskConfig.savePtaskConfig", name = "营销活动任务明细配置新增", paramStr = "pmPtaskConfigDomain", description = "营销活动任务明细配置新增")
	public String savePtaskConfig(PmPtaskConfigDomain pmPtaskConfigDomain) throws ApiException;

	/**
	 * 批量增加营销活动任务明细配置
	 * @param pmPtaskConfigDomainList
	 * @return String 业务主键
	 * @exception ApiException
	 */
	@ApiMethod(code = "pm.PmPtaskConfig.savePtaskConfigBatch", name = "营销活动任务明细配置批量新增", paramStr = "pmPtaskConfigDomainList", description = "营销活动任务明细配置批量新增")
	public String savePtaskConfigBatch(List<PmPtaskConfigDomain> pmPtaskConfigDomainList) throws ApiException;
		
	/**
	 * 营销活动任务明细配置状态更新ID
	 * @param ptaskConfigId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	@ApiMethod(code = "pm.PmPtaskConfig.updatePtaskConfigState", name = "营销活动任务明细配置状态更新ID", paramStr = "ptaskConfigId,dataState,oldDataState,map", description = "营销活动任务明细配置状态更新ID")
	public void updatePtaskConfigState(Integer ptaskConfigId,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException;
	
	/**
	 * 营销活动任务明细配置状态更新CODE
	 * @param tenantCode
	 * @param ptaskConfigCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	@ApiMethod(code = "pm.PmPtaskConfig.updatePtaskConfigStateByCode", name = "营销活动任务明细配置状态更新CODE", paramStr = "tenantCode,ptaskConfigCode,dataState,oldDataState,map", description = "营销活动任务明细配置状态更新CODE")
	public void updatePtaskConfigStateByCode(String tenantCode,String ptaskConfigCode,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException;
		
	/**
	 * 更新营销活动任务明细配置
	 * @param pmPtaskConfigDomain
	 */
	@ApiMethod(code = "pm.PmPtaskConfig.updatePtaskConfig", name = "营销活动任务明细配置修改", paramStr = "pmPtaskConfigDomain", description = "营销活动任务明细配置修改")
	public void updatePtaskConfig(PmPtaskConfigDomain pmPtaskConfigDomain) throws ApiException;
	
	/**
	 * 获取营销活动任务明细配置
	 * @param ptaskConfigId
	 */
	@ApiMethod(code = "pm.PmPtaskConfig.getPtaskConfig", name = "根据ID获取营销活动任务明细配置", paramStr = "ptaskConfigId", description = "根据ID获取营销活动任务明细配置")
	public PmPtaskConfig getPtaskConfig(Integer ptaskConfigId);
	
	/**
	 * 删除营销活动任务明细配置
	 * @param ptaskConfigId
	 */
	@ApiMethod(code = "pm.PmPtaskConfig.deletePtaskConfig", name = "根据ID删除营销活动任务明细配置", paramStr = "ptaskConfigId", description = "根据ID删除营销活动任务明细配置")
	public void deletePtaskConfig(Integer ptaskConfigId) throws ApiException;
	/**
	 * 
	 *查询分页方法.
	 * 
	 * @param map
	 */
	@ApiMethod(code = "pm.PmPtaskConfig.queryPtaskConfigPage", name = "营销活动任务明细配置分页查询", paramStr = "map", description = "营销活动任务明细配置分页查询")
	public QueryResult<PmPtaskConfig> queryPtaskConfigPage(Map<String, Object> map);
	
	/**
	 * 根据CODE获取营销活动任务明细配置
	 * @param tenantCode
	 * @param ptaskConfigCode
	 */
	@ApiMethod(code = "pm.PmPtaskConfig.getPtaskConfigByCode", name = "根据code获取营销活动任务明细配置", paramStr = "tenantCode,ptaskConfigCode", description = "根据code获取营销活动任务明细配置")
	public PmPtaskConfig getPtaskConfigByCode( String tenantCode,String ptaskConfigCode)throws ApiException;
	
	/**
	 * 根据CODE删除营销活动任务明细配置
	 * @param tenantCode
	 * @param ptaskConfigCode
	 */
	@ApiMethod(code = "pm.PmPtaskConfig.deletePtaskConfigByCode", name = "根据code删除营销活动任务明细配置", paramStr = "tenantCode,ptaskConfigCode", description = "根据code删除营销活动任务明细配置")
	public void deletePtaskConfigByCode( String tenantCode,String ptaskConfigCode)throws ApiException;

}
