package com.talvibex.laser.service.esb.appmanage.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.appmanage.domain.AmPushLogDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AmPushLoglistDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AmPushRuleDomain;
import com.talvibex.laser.service.esb.appmanage.model.AmPushLog;
import com.talvibex.laser.service.esb.appmanage.model.AmPushLoglist;
import com.talvibex.laser.service.esb.appmanage.model.AmPushRule;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

@ApiService(id = "amPushRuleService", name = "Api推送", description = "Api推送服务")
public interface AmPushRuleService extends BaseService {
	// AmPushRule Api推送------------------ Start

	/**
	 * Api推送新增
	 * 
	 * @param amPushRuleDomain
	 * @return
	 * @throws ApiException
	 *             *
	 */
	@ApiMethod(code = "am.amPushRule.savePushRule", name = "Api推送新增", paramStr = "amPushRuleDomain", description = "Api推送新增")
	public String savePushRule(AmPushRuleDomain amPushRuleDomain) throws ApiException;

	/**
	 * Api推送批量新增
	 * 
	 * @param amPushRuleDomainList
	 * @return
	 * @throws ApiException
	 *             *
	 */
	@ApiMethod(code = "am.amPushRule.savePushRuleBatch", name = "Api推送批量新增", paramStr = "amPushRuleDomainList", description = "Api推送批量新增")
	public String savePushRuleBatch(List<AmPushRuleDomain> amPushRuleDomainList) throws ApiException;

	/**
	 * Api推送状态更新ID
	 * 
	 * @param pushRuleId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 *             *
	 */
	@ApiMethod(code = "am.amPushRule.updatePushRuleState", name = "Api推送状态更新ID", paramStr = "pushRuleId,dataState,oldDataState,map", description = "Api推送状态更新ID")
	public void updatePushRuleState(Integer pushRuleId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * Api推送状态更新code
	 * 
	 * @param tenantCode
	 * @param pushRuleCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 *             *
	 */
	@ApiMethod(code = "am.amPushRule.updatePushRuleStateByCode", name = "Api推送状态更新CODE", paramStr = "tenantCode,pushRuleCode,dataState,oldDataState,map", description = "Api推送状态更新CODE")
	public void updatePushRuleStateByCode(String tenantCode, String pushRuleCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * Api推送修改
	 * 
	 * @param amPushRuleDomain
	 * @throws ApiException
	 *             *
	 */
	@ApiMethod(code = "am.amPushRule.updatePushRule", name = "Api推送修改", paramStr = "amPushRuleDomain", description = "Api推送修改")
	public void updatePushRule(AmPushRuleDomain amPushRuleDomain) throws ApiException;

	/**
	 * 根据ID获取Api推送
	 * 
	 * @param pushRuleId
	 * @return
	 */
	@ApiMethod(code = "am.amPushRule.getPushRule", name = "根据ID获取Api推送", paramStr = "pushRuleId", description = "根据ID获取Api推送")
	public AmPushRule getPushRule(Integer pushRuleId);

	/**
	 * 根据ID删除Api推送
	 * 
	 * @param pushRuleId
	 * @throws ApiException
	 *             *
	 */
	@ApiMethod(code = "am.amPushRule.deletePushRule", name = "根据ID删除Api推送", paramStr = "pushRuleId", description = "根据ID删除Api推送")
	public void deletePushRule(Integer pushRuleId) throws ApiException;

	/**
	 * Api推送分页查询
	 * 
	 * @param map
	 * @return *
	 */
	@ApiMethod(code = "am.amPushRule.queryPushRulePage", name = "Api推送分页查询", paramStr = "map", description = "Api推送分页查询")
	public QueryResult<AmPushRule> queryPushRulePage(Map<String, Object> map);

	/**
	 * 根据code获取Api推送
	 * 
	 * @param tenantCode
	 * @param pushRuleCode
	 * @return
	 * @throws ApiException
	 *             *
	 */
	@ApiMethod(code = "am.amPushRule.getPushRuleByCode", name = "根据code获取Api推送", paramStr = "tenantCode,pushRuleCode", description = "根据code获取Api推送")
	public AmPushRule getPushRuleByCode(String tenantCode, String pushRuleCode) throws ApiException;

	/**
	 * 根据code获取Api推送
	 * 
	 * @param tenantCode
	 * @param appapiCode
	 * @return
	 * @throws ApiException
	 *             *
	 */
	@ApiMethod(code = "am.amPushRule.getPushRuleByappapiCode", name = "根据code获取Api推送", paramStr = "tenantCode,appapiCode", description = "根据code获取Api推送")
	public AmPushRule getPushRuleByappapiCode(String tenantCode, String appapiCode) throws ApiException;

	/**
	 * 根据code删除Api推送
	 * 
	 * @param tenantCode
	 * @param pushRuleCode
	 * @throws ApiException
	 *             *
	 */
	@ApiMethod(code = "am.amPushRule.deletePushRuleByCode", name = "根据code删除Api推送", paramStr = "tenantCode,pushRuleCode", description = "根据code删除Api推送")
	public void deletePushRuleByCode(String tenantCode, String pushRuleCode) throws ApiException;

	// AmPushRule Api推送------------------ End
	// AmPushLog 推送日志------------------ Start

	/**
	 * 推送日志新增
	 * 
	 * @param amPushLogDomain
	 * @return
	 * @throws ApiException
	 *             *
	 */
	@ApiMethod(code = "am.amPushRule.savePushLog", name = "推送日志新增", paramStr = "amPushLogDomain", description = "推送日志新增")
	public String savePushLog(AmPushLogDomain amPushLogDomain) throws ApiException;

	/**
	 * 推送日志批量新增
	 * 
	 * @param amPushLogDomainList
	 * @return
	 * @throws ApiException
	 *             *
	 */
	@ApiMethod(code = "am.amPushRule.savePushLogBatch", name = "推送日志批量新增", paramStr = "amPushLogDomainList", description = "推送日志批量新增")
	public String savePushLogBatch(List<AmPushLogDomain> amPushLogDomainList) throws ApiException;

	/**
	 * 推送日志状态更新ID
	 * 
	 * @param pushLogId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 *             *
	 */
	@ApiMethod(code = "am.amPushRule.updatePushLogState", name = "推送日志状态更新ID", paramStr = "pushLogId,dataState,oldDataState,map", description = "推送日志状态更新ID")
	public void updatePushLogState(Integer pushLogId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 推送日志状态更新code
	 * 
	 * @param tenantCode
	 * @param pushLogCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 *             *
	 */
	@ApiMethod(code = "am.amPushRule.updatePushLogStateByCode", name = "推送日志状态更新CODE", paramStr = "tenantCode,pushLogCode,dataState,oldDataState,map", description = "推送日志状态更新CODE")
	public void updatePushLogStateByCode(String tenantCode, String pushLogCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 推送日志修改
	 * 
	 * @param amPushLogDomain
	 * @throws ApiException
	 *             *
	 */
	@ApiMethod(code = "am.amPushRule.updatePushLog", name = "推送日志修改", paramStr = "amPushLogDomain", description = "推送日志修改")
	public void updatePushLog(AmPushLogDomain amPushLogDomain) throws ApiException;

	/**
	 * 根据ID获取推送日志
	 * 
	 * @param pushLogId
	 * @return
	 */
	@ApiMethod(code = "am.amPushRule.getPushLog", name = "根据ID获取推送日志", paramStr = "pushLogId", description = "根据ID获取推送日志")
	public AmPushLog getPushLog(Integer pushLogId);

	/**
	 * 根据ID删除推送日志
	 * 
	 * @param pushLogId
	 * @throws ApiException
	 *             *
	 */
	@ApiMethod(code = "am.amPushRule.deletePushLog", name = "根据ID删除推送日志", paramStr = "pushLogId", description = "根据ID删除推送日志")
	public void deletePushLog(Integer pushLogId) throws ApiException;

	/**
	 * 推送日志分页查询
	 * 
	 * @param map
	 * @return *
	 */
	@ApiMethod(code = "am.amPushRule.queryPushLogPage", name = "推送日志分页查询", paramStr = "map", description = "推送日志分页查询")
	public QueryResult<AmPushLog> queryPushLogPage(Map<String, Object> map);

	/**
	 * 根据code获取推送日志
	 * 
	 * @param tenantCode
	 * @param pushLogCode
	 * @return
	 * @throws ApiException
	 *             *
	 */
	@ApiMethod(code = "am.amPushRule.getPushLogByCode", name = "根据code获取推送日志", paramStr = "tenantCode,pushLogCode", description = "根据code获取推送日志")
	public AmPushLog getPushLogByCode(String tenantCode, String pushLogCode) throws ApiException;

	/**
	 * 根据code删除推送日志
	 * 
	 * @param tenantCode
	 * @param pushLogCode
	 * @throws ApiException
	 *             *
	 */
	@ApiMethod(code = "am.amPushRule.deletePushLogByCode", name = "根据code删除推送日志", paramStr = "tenantCode,pushLogCode", description = "根据code删除推送日志")
	public void deletePushLogByCode(String tenantCode, String pushLogCode) throws ApiException;

	// AmPushLog 推送日志------------------ End
	// AmPushLoglist 推送日志流水------------------ Start

	/**
	 * 推送日志流水新增
	 * 
	 * @param amPushLoglistDomain
	 * @return
	 * @throws ApiException
	 *             *
	 */
	@ApiMethod(code = "am.amPushRule.savePushLoglist", name = "推送日志流水新增", paramStr = "amPushLoglistDomain", description = "推送日志流水新增")
	public String savePushLoglist(AmPushLoglistDomain amPushLoglistDomain) throws ApiException;

	/**
	 * 推送日志流水批量新增
	 * 
	 * @param amPushLoglistDomainList
	 * @return
	 * @throws ApiException
	 *             *
	 */
	@ApiMethod(code = "am.amPushRule.savePushLoglistBatch", name = "推送日志流水批量新增", paramStr = "amPushLoglistDomainList", description = "推送日志流水批量新增")
	public String savePushLoglistBatch(List<AmPushLoglistDomain> amPushLoglistDomainList) throws ApiException;

	/**
	 * 推送日志流水状态更新ID
	 * 
	 * @param pushLoglistId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 *             *
	 */
	@ApiMethod(code = "am.amPushRule.updatePushLoglistState", name = "推送日志流水状态更新ID", paramStr = "pushLoglistId,dataState,oldDataState,map", description = "推送日志流水状态更新ID")
	public void updatePushLoglistState(Integer pushLoglistId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 推送日志流水状态更新code
	 * 
	 * @param tenantCode
	 * @param pushLoglistCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 *             *
	 */
	@ApiMethod(code = "am.amPushRule.updatePushLoglistStateByCode", name = "推送日志流水状态更新CODE", paramStr = "tenantCode,pushLoglistCode,dataState,oldDataState,map", description = "推送日志流水状态更新CODE")
	public void updatePushLoglistStateByCode(String tenantCode, String pushLoglistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 推送日志流水修改
	 * 
	 * @param amPushLoglistDomain
	 * @throws ApiException
	 *             *
	 */
	@ApiMethod(code = "am.amPushRule.updatePushLoglist", name = "推送日志流水修改", paramStr = "amPushLoglistDomain", description = "推送日志流水修改")
	public void updatePushLoglist(AmPushLoglistDomain amPushLoglistDomain) throws ApiException;

	/**
	 * 根据ID获取推送日志流水
	 * 
	 * @param pushLoglistId
	 * @return
	 */
	@ApiMethod(code = "am.amPushRule.getPushLoglist", name = "根据ID获取推送日志流水", paramStr = "pushLoglistId", description = "根据ID获取推送日志流水")
	public AmPushLoglist getPushLoglist(Integer pushLoglistId);

	/**
	 * 根据ID删除推送日志流水
	 * 
	 * @param pushLoglistId
	 * @throws ApiException
	 *             *
	 */
	@ApiMethod(code = "am.amPushRule.deletePushLoglist", name = "根据ID删除推送日志流水", paramStr = "pushLoglistId", description = "根据ID删除推送日志流水")
	public void deletePushLoglist(Integer pushLoglistId) throws ApiException;

	/**
	 * 推送日志流水分页查询
	 * 
	 * @param map
	 * @return *
	 */
	@ApiMethod(code = "am.amPushRule.queryPushLoglistPage", name = "推送日志流水分页查询", paramStr = "map", description = "推送日志流水分页查询")
	public QueryResult<AmPushLoglist> queryPushLoglistPage(Map<String, Object> map);

	/**
	 * 根据code获取推送日志流水
	 * 
	 * @param tenantCode
	 * @param pushLoglistCode
	 * @return
	 * @throws ApiException
	 *             *
	 */
	@ApiMethod(code = "am.amPushRule.getPushLoglistByCode", name = "根据code获取推送日志流水", paramStr = "tenantCode,pushLoglistCode", description = "根据code获取推送日志流水")
	public AmPushLoglist getPushLoglistByCode(String tenantCode, String pushLoglistCode) throws ApiException;

	/**
	 * 根据code删除推送日志流水
	 * 
	 * @param tenantCode
	 * @param pushLoglistCode
	 * @throws ApiException
	 *             *
	 */
	@ApiMethod(code = "am.amPushRule.deletePushLoglistByCode", name = "根据code删除推送日志流水", paramStr = "tenantCode,pushLoglistCode", description = "根据code删除推送日志流水")
	public void deletePushLoglistByCode(String tenantCode, String pushLoglistCode) throws ApiException;
	// AmPushLoglist 推送日志流水------------------ End

	/**
	 *  处理推送记录
	 * 
	 * @throws ApiException
	 *             *
	 */
	@ApiMethod(code = "am.amPushRule.sendPushLog", name = "", paramStr = "", description = "处理推送记录")
	public void sendPushLog() throws ApiException;
}
