/*
 * Declares the remote contract for two parallel record kinds, action log entries and action
 * summaries, each with the same set of operations. Callers pass domain objects in for saves and
 * full updates, and get model objects back from lookups and paged queries. Each record can be
 * reached by its integer ID, or by a tenant code paired with the record's own code. State changes
 * take both a target dataState and an oldDataState plus a parameter map. Batch saves take a list
 * and, like single saves, return a String. Reads by ID and paged queries declare no ApiException,
 * while the code-based reads and all writes and deletes do.
 */
package com.talvibex.laser.service.action.service;

import com.talvibex.laser.service.action.domain.AcActionLogDomain;
import com.talvibex.laser.service.action.domain.AcActionSummaryDomain;
import com.talvibex.laser.service.action.model.AcActionLog;
import com.talvibex.laser.service.action.model.AcActionSummary;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * The annotation publishes this interface under the id acActionLogService, and each ApiMethod
 * below exposes one method under its code string. Every code shares the ac.AcActionLog prefix,
 * including those of the summary methods. The summary methods reuse the same Chinese name and
 * description text as their log counterparts, so in each pair only the code tells them apart. For
 * example, saveAcActionLog and saveAcActionSummary have the same name but different codes. Each
 * paramStr gives one comma-separated name per Java parameter, in declaration order. For the
 * four-parameter state update by ID it reads actionLogId,dataState,oldDataState,map, where map
 * stands for the paramMap argument.
 */
@ApiService(id="acActionLogService",name="操作日志",description="操作日志服务")
public interface AcActionLogService extends BaseService {
    
	/**
	 * 操作日志新增
	 * @param acActionLogDomain
	 */
    @ApiMethod(code = "ac.AcActionLog.saveAcActionLog", name = "操作日志新增", paramStr = "acActionLogDomain", description = "操作日志新增")
	String saveAcActionLog(AcActionLogDomain acActionLogDomain) throws ApiException;

	/**
	 * 操作日志批量新增
	 * @param acActionLogDomainList
	 */
    @ApiMethod(code = "ac.AcActionLog.saveAcActionLogBatch", name = "操作日志批量新增", paramStr = "acActionLogDomainList", description = "操作日志批量新增")
	String saveAcActionLogBatch(List<AcActionLogDomain> acActionLogDomainList) throws ApiException;

	/**
	 * 操作日志状态更新ID
	 * @param actionLogId,dataState
	 */
    @ApiMethod(code = "ac.AcActionLog.updateAcActionLogState", name = "操作日志状态更新ID", paramStr = "actionLogId,dataState,oldDataState,map", description = "操作日志状态更新ID")
	void updateAcActionLogState(Integer actionLogId, Integer dataState, Integer oldDataState, Map<String,Object> paramMap) throws ApiException;

	/**
	 * 操作日志状态更新CODE
	 * @param tenantCode,actionLogCode,dataState,oldDataState,paramMap
	 */
    @ApiMethod(code = "ac.AcActionLog.updateAcActionLogStateByCode", name = "操作日志状态更新CODE", paramStr = "tenantCode,actionLogCode,dataState,oldDataState,map", description = "操作日志状态更新CODE")
	void updateAcActionLogStateByCode(String tenantCode, String actionLogCode, Integer dataState, Integer oldDataState, Map<String,Object> paramMap) throws ApiException;

	/**
	 * 操作日志修改
	 * @param acActionLogDomain
	 */
    @ApiMethod(code = "ac.AcActionLog.updateAcActionLog", name = "操作日志修改", paramStr = "acActionLogDomain", description = "操作日志修改")
	void updateAcActionLog(AcActionLogDomain acActionLogDomain) throws ApiException;

	/**
	 * 根据ID获取操作日志
	 * @param actionLogId
	 */
    @ApiMethod(code = "ac.AcActionLog.getAcActionLog", name = "根据ID获取操作日志", paramStr = "actionLogId", description = "根据ID获取操作日志")
	AcActionLog getAcActionLog(Integer actionLogId);

	/**
	 * 根据ID删除操作日志
	 * @param actionLogId
	 */
    @ApiMethod(code = "ac.AcActionLog.deleteAcActionLog", name = "根据ID删除操作日志", paramStr = "actionLogId", description = "根据ID删除操作日志")
	void deleteAcActionLog(Integer actionLogId) throws ApiException;

	/**
	 * 操作日志分页查询
	 * @param paramMap
	 */
    @ApiMethod(code = "ac.AcActionLog.queryAcActionLogPage", name = "操作日志分页查询", paramStr = "map", description = "操作日志分页查询")
    QueryResult<AcActionLog> queryAcActionLogPage(Map<String, Object> paramMap);

	/**
	 * 根据code获取操作日志
	 * @param tenantCode,actionLogCode
	 */
    @ApiMethod(code = "ac.AcActionLog.getAcActionLogByCode", name = "根据code获取操作日志", paramStr = "tenantCode,actionLogCode", description = "根据code获取操作日志")
	 AcActionLog getAcActionLogByCode(String tenantCode, String actionLogCode) throws ApiException;

	/**
	 * 根据code删除操作日志
	 * @param tenantCode,actionLogCode
	 */
    @ApiMethod(code = "ac.AcActionLog.deleteAcActionLogByCode", name = "根据code删除操作日志", paramStr = "tenantCode,actionLogCode", description = "根据code删除操作日志")
	void deleteAcActionLogByCode(String tenantCode, String actionLogCode) throws ApiException;

	/**
	 * 操作日志新增
	 * @param acActionSummaryDomain
	 */
    @ApiMethod(code = "ac.AcActionLog.saveAcActionSummary", name = "操作日志新增", paramStr = "acActionSummaryDomain", description = "操作日志新增")
	String saveAcActionSummary(AcActionSummaryDomain acActionSummaryDomain) throws ApiException;

	/**
	 * 操作日志批量新增
	 * @param acActionSummaryDomainList
	 */
    @ApiMethod(code = "ac.AcActionLog.saveAcActionSummaryBatch", name = "操作日志批量新增", paramStr = "acActionSummaryDomainList", description = "操作日志批量新增")
	String saveAcActionSummaryBatch(List<AcActionSummaryDomain> acActionSummaryDomainList) throws ApiException;

	/**
	 * 操作日志状态更新ID
	 * @param actionSummaryId,dataState
	 */
    @ApiMethod(code = "ac.AcActionLog.updateAcActionSummaryState", name = "操作日志状态更新ID", paramStr = "actionSummaryId,dataState,oldDataState,map", description = "操作日志状态更新ID")
	void updateAcActionSummaryState(Integer actionSummaryId, Integer dataState, Integer oldDataState, Map<String,Object> paramMap) throws ApiException;

	/**
	 * 操作日志状态更新CODE
	 * @param tenantCode,actionSummaryCode,dataState,oldDataState,paramMap
	 */
    @ApiMethod(code = "ac.AcActionLog.updateAcActionSummaryStateByCode", name = "操作日志状态更新CODE", paramStr = "tenantCode,actionSummaryCode,dataState,oldDataState,map", description = "操作日志状态更新CODE")
	void updateAcActionSummaryStateByCode(String tenantCode, String actionSummaryCode, Integer dataState, Integer oldDataState, Map<String,Object> paramMap) throws ApiException;

	/**
	 * 操作日志修改
	 * @param acActionSummaryDomain
	 */
    @ApiMethod(code = "ac.AcActionLog.updateAcActionSummary", name = "操作日志修改", paramStr = "acActionSummaryDomain", description = "操作日志修改")
	void updateAcActionSummary(AcActionSummaryDomain acActionSummaryDomain) throws ApiException;

	/**
	 * 根据ID获取操作日志
	 * @param actionSummaryId
	 */
    @ApiMethod(code = "ac.AcActionLog.getAcActionSummary", name = "根据ID获取操作日志", paramStr = "actionSummaryId", description = "根据ID获取操作日志")
	AcActionSummary getAcActionSummary(Integer actionSummaryId);

	/**
	 * 根据ID删除操作日志
	 * @param actionSummaryId
	 */
    @ApiMethod(code = "ac.AcActionLog.deleteAcActionSummary", name = "根据ID删除操作日志", paramStr = "actionSummaryId", description = "根据ID删除操作日志")
	void deleteAcActionSummary(Integer actionSummaryId) throws ApiException;

	/**
	 * 操作日志分页查询
	 * @param paramMap
	 */
    @ApiMethod(code = "ac.AcActionLog.queryAcActionSummaryPage", name = "操作日志分页查询", paramStr = "map", description = "操作日志分页查询")
    QueryResult<AcActionSummary> queryAcActionSummaryPage(Map<String, Object> paramMap);

	/**
	 * 根据code获取操作日志
	 * @param tenantCode,actionSummaryCode
	 */
    @ApiMethod(code = "ac.AcActionLog.getAcActionSummaryByCode", name = "根据code获取操作日志", paramStr = "tenantCode,actionSummaryCode", description = "根据code获取操作日志")
	 AcActionSummary getAcActionSummaryByCode(String tenantCode, String actionSummaryCode) throws ApiException;

	/**
	 * 根据code删除操作日志
	 * @param tenantCode,actionSummaryCode
	 */
    @ApiMethod(code = "ac.AcActionLog.deleteAcActionSummaryByCode", name = "根据code删除操作日志", paramStr = "tenantCode,actionSummaryCode", description = "根据code删除操作日志")
	void deleteAcActionSummaryByCode(String tenantCode, String actionSummaryCode) throws ApiException;


}
