/*
 * Declares the rule operations published under estRuleService: the same lookup, save, update,
 * state-change, delete and paged-query shape as the rule-queue service, plus autoReportByRule,
 * saveReportCustomers and updateIntention. Every method except updateIntention carries an
 * @ApiMethod with an "est.estate." code. updateIntention has no bus code or paramStr of its own.
 */
package com.talvibex.laser.service.estate.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.dd.DdEntity;
import com.talvibex.laser.service.esb.core.dd.DdTransUtil;
import com.talvibex.laser.service.esb.core.flow.SoaUtil;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.estate.dao.EstRuleMapper;
import com.talvibex.laser.service.estate.domain.EstIntentionDomain;
import com.talvibex.laser.service.estate.domain.EstReportDomain;
import com.talvibex.laser.service.estate.domain.EstRuleDomain;
import com.talvibex.laser.service.estate.domain.EstRuleQueueDomain;
import com.talvibex.laser.service.estate.domain.EstStateDomain;
import com.talvibex.laser.service.estate.model.EstIntention;
import com.talvibex.laser.service.estate.model.EstReport;
import com.talvibex.laser.service.estate.model.EstRule;
import com.talvibex.laser.service.estate.model.EstRuleQueue;
import com.talvibex.laser.service.estate.service.EstIntentionService;
import com.talvibex.laser.service.estate.service.EstReportService;
import com.talvibex.laser.service.estate.service.EstRuleQueueService;
import com.talvibex.laser.service.estate.service.EstRuleService;
import com.talvibex.laser.service.estate.service.EstStateService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * EstRuleService: the service of EstRuleServiceImpl, its methods as the implementation and its callers use them.
 */
@ApiService(id = "estRuleService", name = "EstRuleService", description = "EstRuleService")
public interface EstRuleService extends BaseService {

	@ApiMethod(code = "est.estate.getRuleModelByCode", name = "getRuleModelByCode", paramStr = "map", description = "")
	EstRule getRuleModelByCode(Map<String, Object> map);

	@ApiMethod(code = "est.estate.delRuleModelByCode", name = "delRuleModelByCode", paramStr = "map", description = "")
	void delRuleModelByCode(Map<String, Object> map);

	/**
	 * Returns a String, like saveRuleQueue; the value is set by the implementation.
	 */
	@ApiMethod(code = "est.estate.saveRule", name = "saveRule", paramStr = "estRuleDomain", description = "")
	String saveRule(EstRuleDomain estRuleDomain) throws ApiException;

	/**
	 * paramStr lists ruleId, dataState and oldDataState in the same order as the parameters.
	 */
	@ApiMethod(code = "est.estate.updateRuleState", name = "updateRuleState", paramStr = "ruleId,dataState,oldDataState", description = "")
	void updateRuleState(Integer ruleId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "est.estate.updateRule", name = "updateRule", paramStr = "estRuleDomain", description = "")
	void updateRule(EstRuleDomain estRuleDomain) throws ApiException;

	@ApiMethod(code = "est.estate.getRule", name = "getRule", paramStr = "ruleId", description = "")
	EstRule getRule(Integer ruleId);

	@ApiMethod(code = "est.estate.deleteRule", name = "deleteRule", paramStr = "ruleId", description = "")
	void deleteRule(Integer ruleId) throws ApiException;

	/**
	 * Paged query returning QueryResult<EstRule> for an untyped criteria map.
	 */
	@ApiMethod(code = "est.estate.queryRulePage", name = "queryRulePage", paramStr = "map", description = "")
	QueryResult<EstRule> queryRulePage(Map<String, Object> map);

	@ApiMethod(code = "est.estate.getRuleByCode", name = "getRuleByCode", paramStr = "map", description = "")
	EstRule getRuleByCode(Map<String, Object> map);

	@ApiMethod(code = "est.estate.delRuleByCode", name = "delRuleByCode", paramStr = "map", description = "")
	void delRuleByCode(Map<String, Object> map) throws ApiException;

	/**
	 * Takes no parameters and has an empty paramStr, so whatever it processes must be found by the
	 * implementation itself; it returns nothing and declares no ApiException.
	 */
	@ApiMethod(code = "est.estate.autoReportByRule", name = "autoReportByRule", paramStr = "", description = "")
	void autoReportByRule();

	/**
	 * Takes an EstReport model rather than a domain object, returns nothing and declares no
	 * ApiException.
	 */
	@ApiMethod(code = "est.estate.saveReportCustomers", name = "saveReportCustomers", paramStr = "estReport", description = "")
	void saveReportCustomers(EstReport estReport);

	/**
	 * All four parameters are Strings in the order memberCode, projectCode, state, tenantCode, so
	 * the compiler will not catch two of them passed in swapped order.
	 */
	void updateIntention(String memberCode, String projectCode, String state, String tenantCode);
}
