package com.talvibex.laser.service.logistics.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.logistics.domain.WlExporgApiDomain;
import com.talvibex.laser.service.logistics.domain.WlExporgConfigDomain;
import com.talvibex.laser.service.logistics.domain.WlExporgDomain;
import com.talvibex.laser.service.logistics.domain.WlExporgExpDomain;
import com.talvibex.laser.service.logistics.model.WlExporg;
import com.talvibex.laser.service.logistics.model.WlExporgApi;
import com.talvibex.laser.service.logistics.model.WlExporgConfig;
import com.talvibex.laser.service.logistics.model.WlExporgExp;

import java.util.List;
import java.util.Map;

@ApiService(id = "wlExporgService", name = "物流机构", description = "物流机构服务")
public interface WlExporgService extends BaseService {

	/**
	 * 物流机构新增
	 * 
	 * @param wlExporgDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "wl.exporg.saveExporg", name = "物流机构新增", paramStr = "wlExporgDomain", description = "物流机构新增")
	public String saveExporg(WlExporgDomain wlExporgDomain) throws ApiException;

	/**
	 * 物流机构批量新增
	 * 
	 * @param wlExporgDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "wl.exporg.saveExporgBatch", name = "物流机构批量新增", paramStr = "wlExporgDomainList", description = "物流机构批量新增")
	public String saveExporgBatch(List<WlExporgDomain> wlExporgDomainList) throws ApiException;

	/**
	 * 物流机构状态更新ID
	 * 
	 * @param exporgId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "wl.exporg.updateExporgState", name = "物流机构状态更新ID", paramStr = "exporgId,dataState,oldDataState", description = "物流机构状态更新ID")
	public void updateExporgState(Integer exporgId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 物流机构状态更新CODE
	 * 
	 * @param tenantCode
	 * @param exporgCode
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "wl.exporg.updateExporgStateByCode", name = "物流机构状态更新CODE", paramStr = "tenantCode,exporgCode,dataState,oldDataState", description = "物流机构状态更新CODE")
	public void updateExporgStateByCode(String tenantCode, String exporgCode, Integer dataState, Integer oldDataState)
			throws ApiException;

	/**
	 * 物流机构修改
	 * 
	 * @param wlExporgDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "wl.exporg.updateExporg", name = "物流机构修改", paramStr = "wlExporgDomain", description = "物流机构修改")
	public void updateExporg(WlExporgDomain wlExporgDomain) throws ApiException;

	/**
	 * 根据ID获取物流机构
	 * 
	 * @param exporgId
	 * @return
	 */
	@ApiMethod(code = "wl.exporg.getExporg", name = "根据ID获取物流机构", paramStr = "exporgId", description = "根据ID获取物流机构")
	public WlExporg getExporg(Integer exporgId);

	/**
	 * 根据ID删除物流机构
	 * 
	 * @param exporgId
	 * @throws ApiException
	 */
	@ApiMethod(code = "wl.exporg.deleteExporg", name = "根据ID删除物流机构", paramStr = "exporgId", description = "根据ID删除物流机构")
	public void deleteExporg(Integer exporgId) throws ApiException;

	/**
	 * 物流机构分页查询
	 * 
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "wl.exporg.queryExporgPage", name = "物流机构分页查询", paramStr = "map", description = "物流机构分页查询")
	public QueryResult<WlExporg> queryExporgPage(Map<String, Object> map);

	/**
	 * 根据code获取物流机构
	 * 
	 * @param tenantCode
	 * @param exporgCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "wl.exporg.getExporgByCode", name = "根据code获取物流机构", paramStr = "tenantCode,exporgCode", description = "根据code获取物流机构")
	public WlExporg getExporgByCode(String tenantCode, String exporgCode) throws ApiException;

	/**
	 * 根据code删除物流机构
	 * 
	 * @param tenantCode
	 * @param exporgCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "wl.exporg.deleteExporgByCode", name = "根据code删除物流机构", paramStr = "tenantCode,exporgCode", description = "根据code删除物流机构")
	public void deleteExporgByCode(String tenantCode, String exporgCode) throws ApiException;

	/**
	 * 物流机构新增
	 * 
	 * @param wlExporgConfigDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "wl.exporg.saveExporgConfig", name = "物流机构新增", paramStr = "wlExporgConfigDomain", description = "物流机构新增")
	public String saveExporgConfig(WlExporgConfigDomain wlExporgConfigDomain) throws ApiException;

	/**
	 * 物流机构批量新增
	 * 
	 * @param wlExporgConfigDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "wl.exporg.saveExporgConfigBatch", name = "物流机构批量新增", paramStr = "wlExporgConfigDomainList", description = "物流机构批量新增")
	public String saveExporgConfigBatch(List<WlExporgConfigDomain> wlExporgConfigDomainList) throws ApiException;

	/**
	 * 物流机构状态更新ID
	 * 
	 * @param exporgConfigId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "wl.exporg.updateExporgConfigState", name = "物流机构状态更新ID", paramStr = "exporgConfigId,dataState,oldDataState", description = "物流机构状态更新ID")
	public void updateExporgConfigState(Integer exporgConfigId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 物流机构状态更新CODE
	 * 
	 * @param tenantCode
	 * @param exporgConfigCode
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "wl.exporg.updateExporgConfigStateByCode", name = "物流机构状态更新CODE", paramStr = "tenantCode,exporgConfigCode,dataState,oldDataState", description = "物流机构状态更新CODE")
	public void updateExporgConfigStateByCode(String tenantCode, String exporgConfigCode, Integer dataState, Integer oldDataState)
			throws ApiException;

	/**
	 * 物流机构修改
	 * 
	 * @param wlExporgConfigDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "wl.exporg.updateExporgConfig", name = "物流机构修改", paramStr = "wlExporgConfigDomain", description = "物流机构修改")
	public void updateExporgConfig(WlExporgConfigDomain wlExporgConfigDomain) throws ApiException;

	/**
	 * 根据ID获取物流机构
	 * 
	 * @param exporgConfigId
	 * @return
	 */
	@ApiMethod(code = "wl.exporg.getExporgConfig", name = "根据ID获取物流机构", paramStr = "exporgConfigId", description = "根据ID获取物流机构")
	public WlExporgConfig getExporgConfig(Integer exporgConfigId);

	/**
	 * 根据ID删除物流机构
	 * 
	 * @param exporgConfigId
	 * @throws ApiException
	 */
	@ApiMethod(code = "wl.exporg.deleteExporgConfig", name = "根据ID删除物流机构", paramStr = "exporgConfigId", description = "根据ID删除物流机构")
	public void deleteExporgConfig(Integer exporgConfigId) throws ApiException;

	/**
	 * 物流机构分页查询
	 * 
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "wl.exporg.queryExporgConfigPage", name = "物流机构分页查询", paramStr = "map", description = "物流机构分页查询")
	public QueryResult<WlExporgConfig> queryExporgConfigPage(Map<String, Object> map);

	/**
	 * 根据code获取物流机构
	 * 
	 * @param tenantCode
	 * @param exporgConfigCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "wl.exporg.getExporgConfigByCode", name = "根据code获取物流机构", paramStr = "tenantCode,exporgConfigCode", description = "根据code获取物流机构")
	public WlExporgConfig getExporgConfigByCode(String tenantCode, String exporgConfigCode) throws ApiException;

	/**
	 * 根据code删除物流机构
	 * 
	 * @param tenantCode
	 * @param exporgConfigCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "wl.exporg.deleteExporgConfigByCode", name = "根据code删除物流机构", paramStr = "tenantCode,exporgConfigCode", description = "根据code删除物流机构")
	public void deleteExporgConfigByCode(String tenantCode, String exporgConfigCode) throws ApiException;

	/**
	 * 物流机构新增
	 * 
	 * @param wlExporgExpDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "wl.exporg.saveExporgExp", name = "物流机构新增", paramStr = "wlExporgExpDomain", description = "物流机构新增")
	public String saveExporgExp(WlExporgExpDomain wlExporgExpDomain) throws ApiException;

	/**
	 * 物流机构批量新增
	 * 
	 * @param wlExporgExpDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "wl.exporg.saveExporgExpBatch", name = "物流机构批量新增", paramStr = "wlExporgExpDomainList", description = "物流机构批量新增")
	public String saveExporgExpBatch(List<WlExporgExpDomain> wlExporgExpDomainList) throws ApiException;

	/**
	 * 物流机构状态更新ID
	 * 
	 * @param exporgExpId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "wl.exporg.updateExporgExpState", name = "物流机构状态更新ID", paramStr = "exporgExpId,dataState,oldDataState", description = "物流机构状态更新ID")
	public void updateExporgExpState(Integer exporgExpId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 物流机构状态更新CODE
	 * 
	 * @param tenantCode
	 * @param exporgExpCode
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "wl.exporg.updateExporgExpStateByCode", name = "物流机构状态更新CODE", paramStr = "tenantCode,exporgExpCode,dataState,oldDataState", description = "物流机构状态更新CODE")
	public void updateExporgExpStateByCode(String tenantCode, String exporgExpCode, Integer dataState, Integer oldDataState)
			throws ApiException;

	/**
	 * 物流机构修改
	 * 
	 * @param wlExporgExpDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "wl.exporg.updateExporgExp", name = "物流机构修改", paramStr = "wlExporgExpDomain", description = "物流机构修改")
	public void updateExporgExp(WlExporgExpDomain wlExporgExpDomain) throws ApiException;

	/**
	 * 根据ID获取物流机构
	 * 
	 * @param exporgExpId
	 * @return
	 */
	@ApiMethod(code = "wl.exporg.getExporgExp", name = "根据ID获取物流机构", paramStr = "exporgExpId", description = "根据ID获取物流机构")
	public WlExporgExp getExporgExp(Integer exporgExpId);

	/**
	 * 根据ID删除物流机构
	 * 
	 * @param exporgExpId
	 * @throws ApiException
	 */
	@ApiMethod(code = "wl.exporg.deleteExporgExp", name = "根据ID删除物流机构", paramStr = "exporgExpId", description = "根据ID删除物流机构")
	public void deleteExporgExp(Integer exporgExpId) throws ApiException;

	/**
	 * 物流机构分页查询
	 * 
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "wl.exporg.queryExporgExpPage", name = "物流机构分页查询", paramStr = "map", description = "物流机构分页查询")
	public QueryResult<WlExporgExp> queryExporgExpPage(Map<String, Object> map);

	/**
	 * 根据code获取物流机构
	 * 
	 * @param tenantCode
	 * @param exporgExpCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "wl.exporg.getExporgExpByCode", name = "根据code获取物流机构", paramStr = "tenantCode,exporgExpCode", description = "根据code获取物流机构")
	public WlExporgExp getExporgExpByCode(String tenantCode, String exporgExpCode) throws ApiException;

	/**
	 * 根据code删除物流机构
	 * 
	 * @param tenantCode
	 * @param exporgExpCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "wl.exporg.deleteExporgExpByCode", name = "根据code删除物流机构", paramStr = "tenantCode,exporgExpCode", description = "根据code删除物流机构")
	public void deleteExporgExpByCode(String tenantCode, String exporgExpCode) throws ApiException;

	/**
	 * 物流机构新增
	 * 
	 * @param wlExporgApiDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "wl.exporg.saveExporgApi", name = "物流机构新增", paramStr = "wlExporgApiDomain", description = "物流机构新增")
	public String saveExporgApi(WlExporgApiDomain wlExporgApiDomain) throws ApiException;

	/**
	 * 物流机构批量新增
	 * 
	 * @param wlExporgApiDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "wl.exporg.saveExporgApiBatch", name = "物流机构批量新增", paramStr = "wlExporgApiDomainList", description = "物流机构批量新增")
	public String saveExporgApiBatch(List<WlExporgApiDomain> wlExporgApiDomainList) throws ApiException;

	/**
	 * 物流机构状态更新ID
	 * 
	 * @param exporgApiId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "wl.exporg.updateExporgApiState", name = "物流机构状态更新ID", paramStr = "exporgApiId,dataState,oldDataState", description = "物流机构状态更新ID")
	public void updateExporgApiState(Integer exporgApiId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 物流机构状态更新CODE
	 * 
	 * @param tenantCode
	 * @param exporgApiCode
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "wl.exporg.updateExporgApiStateByCode", name = "物流机构状态更新CODE", paramStr = "tenantCode,exporgApiCode,dataState,oldDataState", description = "物流机构状态更新CODE")
	public void updateExporgApiStateByCode(String tenantCode, String exporgApiCode, Integer dataState, Integer oldDataState)
			throws ApiException;

	/**
	 * 物流机构修改
	 * 
	 * @param wlExporgApiDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "wl.exporg.updateExporgApi", name = "物流机构修改", paramStr = "wlExporgApiDomain", description = "物流机构修改")
	public void updateExporgApi(WlExporgApiDomain wlExporgApiDomain) throws ApiException;

	/**
	 * 根据ID获取物流机构
	 * 
	 * @param exporgApiId
	 * @return
	 */
	@ApiMethod(code = "wl.exporg.getExporgApi", name = "根据ID获取物流机构", paramStr = "exporgApiId", description = "根据ID获取物流机构")
	public WlExporgApi getExporgApi(Integer exporgApiId);

	/**
	 * 根据ID删除物流机构
	 * 
	 * @param exporgApiId
	 * @throws ApiException
	 */
	@ApiMethod(code = "wl.exporg.deleteExporgApi", name = "根据ID删除物流机构", paramStr = "exporgApiId", description = "根据ID删除物流机构")
	public void deleteExporgApi(Integer exporgApiId) throws ApiException;

	/**
	 * 物流机构分页查询
	 * 
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "wl.exporg.queryExporgApiPage", name = "物流机构分页查询", paramStr = "map", description = "物流机构分页查询")
	public QueryResult<WlExporgApi> queryExporgApiPage(Map<String, Object> map);

	/**
	 * 根据code获取物流机构
	 * 
	 * @param tenantCode
	 * @param exporgApiCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "wl.exporg.getExporgApiByCode", name = "根据code获取物流机构", paramStr = "tenantCode,exporgApiCode", description = "根据code获取物流机构")
	public WlExporgApi getExporgApiByCode(String tenantCode, String exporgApiCode) throws ApiException;

	/**
	 * 根据code删除物流机构
	 * 
	 * @param tenantCode
	 * @param exporgApiCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "wl.exporg.deleteExporgApiByCode", name = "根据code删除物流机构", paramStr = "tenantCode,exporgApiCode", description = "根据code删除物流机构")
	public void deleteExporgApiByCode(String tenantCode, String exporgApiCode) throws ApiException;

	/**
	 * 加载cache
	 */
	@ApiMethod(code = "wl.exporg.loadExporg", name = "加载cache", paramStr = "", description = "订阅物流信息定时任务")
	public void loadExporg();

	/**
	 * 查询物流信息
	 * 
	 * @param expressCode
	 * @param traceCode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "wl.exporg.queryExpInfo", name = "查询物流信息", paramStr = "expressCode,traceCode,tenantCode", description = "查询物流信息接口")
	public String queryExpInfo(String expressCode, String traceCode, String tenantCode) throws ApiException;

	/**
	 * 查询物流信息
	 * 
	 * @param expressCode
	 * @param traceCode
	 * @param tenantCode
	 * @param phone
	 * @return
	 */
	@ApiMethod(code = "wl.exporg.queryExpInfoByPhone", name = "查询物流信息", paramStr = "expressCode,traceCode,tenantCode,phone", description = "查询物流信息接口")
	public String queryExpInfoByPhone(String expressCode, String traceCode, String tenantCode, String phone) throws ApiException;

	/**
	 * 查询物流信息
	 * 
	 * @param exporgExpCode
	 * @param traceCode
	 * @param tenantCode
	 * @param phone
	 * @return
	 */
	@ApiMethod(code = "wl.exporg.queryExpInfoByFX", name = "查询物流信息（青岚）", paramStr = "exporgExpCode,traceCode,tenantCode,phone", description = "查询物流信息接口")
	public String queryExpInfoByFX(String exporgExpCode, String traceCode, String tenantCode, String phone) throws ApiException;

}
