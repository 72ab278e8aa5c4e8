/*
 * Stores and reads rule records through EstRuleMapper, and stamps defaults and the database time
 * on save and update. It also runs an assignment job. autoReportByRule takes the rules with
 * dataState 1 whose daily time window contains the database clock. For each one it gets or builds
 * that day's rule queue of users and hands the day's eligible reports to those users in turn. Each
 * assignment saves a copy of the report through saveReportCustomers, which also marks the
 * customer's intention and writes a follow-up state. The rotated user order is written back to the
 * queue, so a later run continues where the last one stopped.
 */
package com.talvibex.laser.service.estate.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.dd.DdEntity;
import com.talvibex.laser.service.esb.core.dd.DdTransUtil;
import com.talvibex.laser.service.esb.core.flow.SoaUtil;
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

public class EstRuleServiceImpl extends BaseServiceImpl implements EstRuleService {

	/**
	 * Prefix for the error codes and log keys raised here; each method appends its own suffix,
	 * such as ".saveRule.checkRule".
	 */
	private static final String SYS_CODE = "estate.EstRuleServiceImpl";

	// 主表
	private EstRuleMapper estRuleMapper;

	private EstReportService estReportService;

	private EstRuleQueueService estRuleQueueService;

	private EstStateService estStateService;

	private EstIntentionService estIntentionService;

	public void setEstRuleQueueService(EstRuleQueueService estRuleQueueService) {
		this.estRuleQueueService = estRuleQueueService;
	}

	public void setEstReportService(EstReportService estReportService) {
		this.estReportService = estReportService;
	}

	public void setEstRuleMapper(EstRuleMapper estRuleMapper) {
		this.estRuleMapper = estRuleMapper;
	}

	public void setEstStateService(EstStateService estStateService) {
		this.estStateService = estStateService;
	}

	public void setEstIntentionService(EstIntentionService estIntentionService) {
		this.estIntentionService = estIntentionService;
	}

	/**
	 * Reads the current time from the database, not the JVM clock, so timestamps and window checks
	 * here follow the database's time. A mapper error is logged and yields null.
	 */
	private Date getSysDate() {
		try {
			return estRuleMapper.selectSysDate();
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * Only a null domain is rejected; for any other input the message is empty, which the callers
	 * read as valid.
	 */
	private String checkRule(EstRuleDomain estRuleDomain) {
		if (null == estRuleDomain) {
			return "参数为空";
		}
		String msg = "";
		return msg;
	}

	/**
	 * Fills only what is missing: a null dataState becomes 0, a null gmtCreate becomes the
	 * database time, and a blank ruleCode gets a value from createUUIDString. gmtModified is
	 * overwritten on every call.
	 */
	private void setRuleDefault(EstRule estRule) {
		if (null == estRule) {
			return;
		}
		if (null == estRule.getDataState()) {
			estRule.setDataState(0);
		}
		if (null == estRule.getGmtCreate()) {
			estRule.setGmtCreate(getSysDate());
		}
		estRule.setGmtModified(getSysDate());
		if (StringUtils.isBlank(estRule.getRuleCode())) {
			estRule.setRuleCode(createUUIDString());
		}
	}

	private int getRuleMaxCode() {
		int code = 0;
		try {
			return estRuleMapper.getMaxCode();
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getRuleMaxCode", e);
			return code;
		}
	}

	private void setRuleUpdataDefault(EstRule estRule) {
		if (null == estRule) {
			return;
		}
		estRule.setGmtModified(getSysDate());
	}

	private void saveRuleModel(EstRule estRule) throws ApiException {
		if (null == estRule) {
			return;
		}
		try {
			estRuleMapper.insert(estRule);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveRuleModel.ex", e);
		}
	}

	/**
	 * Mapper failures are logged and reported as null, so callers cannot tell a lookup error from
	 * a missing row.
	 */
	private EstRule getRuleModelById(Integer ruleId) {
		if (null == ruleId) {
			return null;
		}
		EstRule estRule = null;
		try {
			estRule = estRuleMapper.selectByPrimaryKey(ruleId);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getRuleModelById", e);
			return null;
		}
		return estRule;
	}

	public EstRule getRuleModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		EstRule estRule = null;
		try {
			estRule = estRuleMapper.getByCode(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getRuleModelByCode", e);
			return null;
		}
		return estRule;
	}

	/**
	 * Anything other than exactly one deleted row, whether zero or several, raises the ".num"
	 * error, so a code matching nothing fails instead of passing silently.
	 */
	public void delRuleModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int i = 0;
		try {
			i = estRuleMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delRuleModelByCode.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".delRuleModelByCode.num");
		}
	}

	/**
	 * Same single-row rule as delRuleModelByCode, keyed by primary key; a null id returns without
	 * deleting.
	 */
	private void deleteRuleModel(Integer ruleId) throws ApiException {
		if (null == ruleId) {
			return;
		}
		int i = 0;
		try {
			i = estRuleMapper.deleteByPrimaryKey(ruleId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteRuleModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".deleteRuleModel.num");
		}
	}

	/**
	 * Selective update by primary key; unlike the delete and state paths, the affected row count
	 * is not checked here.
	 */
	private void updateRuleModel(EstRule estRule) throws ApiException {
		if (null == estRule) {
			return;
		}
		try {
			estRuleMapper.updateByPrimaryKeySelective(estRule);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateRuleModel.ex", e);
		}
	}

	/**
	 * oldDataState travels in the same parameter map as the new state, and zero affected rows
	 * raises the ".null" error. A null ruleId or dataState returns without any update.
	 */
	private void updateStateRuleModel(Integer ruleId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == ruleId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("ruleId", ruleId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = estRuleMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateRuleModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateRuleModel.null");
		}
	}

	/**
	 * Copies the domain onto the given target, or onto a new EstRule when none is passed; a copy
	 * failure is logged and gives null.
	 */
	private EstRule makeRule(EstRuleDomain estRuleDomain, EstRule estRule) {
		if (null == estRuleDomain) {
			return null;
		}
		if (null == estRule) {
			estRule = new EstRule();
		}
		try {
			BeanUtils.copyAllPropertys(estRule, estRuleDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeRule", e);
			return null;
		}
		return estRule;
	}

	/**
	 * Errors are logged and give null rather than an empty list, so queryRulePage may hand back a
	 * null list.
	 */
	private List<EstRule> queryRuleModelPage(Map<String, Object> parammap) {
		List<EstRule> list = null;
		try {
			list = estRuleMapper.query(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryRuleModel", e);
			return null;
		}
		return list;
	}

	private int countRule(Map<String, Object> map) {
		int i = 0;
		try {
			i = estRuleMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countRule", e);
		}
		return i;
	}

	/**
	 * The returned code is either the one the caller supplied or the UUID that setRuleDefault
	 * generated.
	 */
	@Override
	public String saveRule(EstRuleDomain estRuleDomain) throws ApiException {
		String msg = checkRule(estRuleDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveRule.checkRule", msg);
		}

		EstRule estRule = this.makeRule(estRuleDomain, null);
		this.setRuleDefault(estRule);
		this.saveRuleModel(estRule);
		return estRule.getRuleCode();
	}

	@Override
	public void updateRuleState(Integer ruleId, Integer dataState, Integer oldDataState) throws ApiException {
		this.updateStateRuleModel(ruleId, dataState, oldDataState);
	}

	/**
	 * Loads the stored row first, so the domain's values are copied onto the existing model. Only
	 * gmtModified is then refreshed before the selective update; a missing row raises
	 * ".updateRule.null".
	 */
	@Override
	public void updateRule(EstRuleDomain estRuleDomain) throws ApiException {
		String msg = checkRule(estRuleDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateRule.checkRule", msg);
		}
		EstRule oldEstRule = this.getRuleModelById(estRuleDomain.getRuleId());
		if (null == oldEstRule) {
			throw new ApiException(SYS_CODE + ".updateRule.null", "数据为空");
		}
		EstRule estRule = this.makeRule(estRuleDomain, oldEstRule);
		this.setRuleUpdataDefault(estRule);
		this.updateRuleModel(estRule);
	}

	@Override
	public EstRule getRule(Integer ruleId) {
		return this.getRuleModelById(ruleId);
	}

	@Override
	public void deleteRule(Integer ruleId) throws ApiException {
		this.deleteRuleModel(ruleId);
	}

	/**
	 * One map drives both the page query and the count, so the record count uses the same filters
	 * as the listed rows; a failing count shows as 0.
	 */
	@Override
	public QueryResult<EstRule> queryRulePage(Map<String, Object> map) {
		List<EstRule> estRuleList = this.queryRuleModelPage(map);
		QueryResult<EstRule> queryResult = new QueryResult<EstRule>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countRule(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(estRuleList);
		return queryResult;
	}

	@Override
	public EstRule getRuleByCode(Map<String, Object> map) {
		return this.getRuleModelByCode(map);
	}

	@Override
	public void delRuleByCode(Map<String, Object> map) throws ApiException {
		this.delRuleModelByCode(map);
	}

	/**
	 * 自动分配报备客户到营销人员
	 */
	@Override
	public void autoReportByRule() {
		List<EstRule> estRuleList = queryRuleModelPage(getQueryParamMap("dataState", new Object[] { 1 }));
		if (ListUtil.isEmpty(estRuleList)) {
			return;
		}
		for (EstRule estRule : estRuleList) {
			if (!this.filterDate(estRule)) {
				continue;
			}
			// Today's queue key, taken from the database clock in yyyyMMdd form and used with the
			// tenant and rule code in the lookup below.
			String ruleQueueDate = DateUtil.getDateString(getSysDate(), "yyyyMMdd");
			// 获取规则队列(保证每天生成一条队列)
			QueryResult<EstRuleQueue> qresult = estRuleQueueService.queryRuleQueuePage(getQueryParamMap("tenantCode,ruleCode,ruleQueueDate",
					new Object[] { estRule.getTenantCode(), estRule.getRuleCode(), ruleQueueDate }));
			// Reuses today's stored queue or builds and saves one; null means the build failed,
			// and the rule is skipped.
			EstRuleQueue ruleQueue = this.makeRuleQueue(qresult, estRule, ruleQueueDate);
			if (ruleQueue == null) {
				logger.error(SYS_CODE + ".autoReportByRule.ruleQueue.null", "规则队列为空");
				continue;
			}
			// The rotation works on the ordered content (Ocontent), not on the raw service
			// response; an empty list skips the rule.
			List<Map<String, Object>> reportUserList = (List<Map<String, Object>>) JsonUtil.buildNormalBinder().getJsonToList(ruleQueue.getRuleQueueOcontent(),
					HashMap.class);
			if (ListUtil.isEmpty(reportUserList)) {
				continue;
			}
			Queue<Map<String, Object>> reportUserQueue = new LinkedBlockingQueue<Map<String, Object>>();
			for (Map<String, Object> map : reportUserList) {
				reportUserQueue.add(map);
			}
			// Candidate reports are filtered by the rule's query role, assigned role, project and
			// tenant, and by today's creation date in yyyy-MM-dd form.
			QueryResult<EstReport> reportResult = estReportService.queryReportListByAssigning(
					getQueryParamMap("roleCode,reRoleCode,projectCode,tenantCode,gmtCreate",
							new Object[] { estRule.getReportTypeQuery(), estRule.getReportType(), estRule.getProjectCode(), estRule.getTenantCode(), DateUtil.getDateString(getSysDate(), "yyyy-MM-dd") }));
			// makeRuleQueue fills qresult's list even on a fresh build, so this mainly stops rules
			// with no candidate reports.
			if (!ListUtil.isNotEmpty(qresult.getList()) || !ListUtil.isNotEmpty(reportResult.getList())) {
				continue;
			}

			for (EstReport estReport : reportResult.getList()) {
				// Reports whose dataState is not 1 are skipped and do not use up a user.
				if (this.checkReportState(estReport, estRule)) {
					continue;
				}
				// Round robin: the head user takes this report and goes back to the tail. With
				// queue [B, C, A] and four eligible reports, B, C, A and B receive them and the
				// queue ends as [C, A, B]. The queue is never empty here, because an empty user
				// list was skipped above.
				Map<String, Object> user = reportUserQueue.poll();
				this.setReportInfo(estReport, user, estRule);
				this.saveReportCustomers(estReport);
				reportUserQueue.add(user);
			}
			// The rotated order is saved even when no report was assigned, so the next run for
			// this rule and day starts with the user now at the head.
			this.updateRuleQueue(ruleQueue, reportUserQueue);
		}
	}

	/**
	 * Reuses the source report object. Its id and code are nulled, so the domain copied from it in
	 * saveReportCustomers carries neither, and it gets the rule's assigned role and the polled
	 * user's details. A missing user field becomes the text "null" through String.valueOf.
	 */
	private void setReportInfo(EstReport estReport, Map<String, Object> user, EstRule estRule) {
		estReport.setReportId(null);
		estReport.setReportCode(null);
		estReport.setUserCode(String.valueOf(user.get("userCode")));
		estReport.setRoleCode(estRule.getReportType());
		estReport.setReportUname(String.valueOf(user.get("userRelname")));
		estReport.setReportUphone(String.valueOf(user.get("userPhone")));
		estReport.setReportDate(new Date());
		// 设置失效时间
		setReportEdate(estReport);
	}

	/**
	 * The three writes run in order inside one try. If saveReport throws, the intention and state
	 * writes are skipped and the error is only logged, and autoReportByRule still moves the user
	 * to the tail.
	 */
	@Override
	public void saveReportCustomers(EstReport estReport) {
		if (null == estReport) {
			return;
		}

		try {
			EstReportDomain estReportDomain = new EstReportDomain();
			BeanUtils.copyAllPropertys(estReportDomain, estReport);
			estReportService.saveReport(estReportDomain);
			// 更新客户意向
			this.updateIntention(estReport.getMemberCode(), estReport.getProjectCode(), "2", estReport.getTenantCode());
			// 写跟进信息：分配客户
			this.saveState(estReport.getMemberCode(), estReport.getProjectCode(), "分配客户", estReport.getUserCode(), "系统", 2, estReport.getTenantCode());
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeReport", e);
		}
	}

	/**
	 * 设置分配报备信息失效时间
	 * 
	 * @param estReport
	 */
	private void setReportEdate(EstReport estReport) {
		// Expiry starts at now and moves forward by the day count that the EstReport-roleCode
		// dictionary holds for the report's roleCode; a value of 7 gives now plus seven days.
		// Without the dictionary or a matching entry, the expiry stays at now. A non-numeric value
		// makes parseInt throw, and neither setReportInfo nor autoReportByRule catches it.
		estReport.setReportEdate(new Date());
		List<DdEntity> ddEntities = DdTransUtil.getDdList("EstReport-roleCode");
		if (ddEntities == null) {
			return;
		}
		Map<String, String> ddICListMap = new HashMap<String, String>();
		for (DdEntity dd : ddEntities) {
			ddICListMap.put(dd.getDdCode(), dd.getDdValue());
		}
		Calendar rightNow = Calendar.getInstance();
		rightNow.setTime(estReport.getReportEdate());
		String days = ddICListMap.get(estReport.getRoleCode());
		if (days == null) {
			return;
		}
		rightNow.add(Calendar.DAY_OF_MONTH, Integer.parseInt(days));
		estReport.setReportEdate(rightNow.getTime());
	}

	/**
	 * Writes one follow-up record with the stateType passed in; any failure is logged and
	 * swallowed.
	 */
	void saveState(String memberCode, String projectCode, String content, String userCode, String userName, Integer stateType, String tenantCode) {
		try {
			EstStateDomain estStateDomain = new EstStateDomain();
			estStateDomain.setProjectCode(projectCode);
			estStateDomain.setMemberCode(memberCode);
			estStateDomain.setStateContent(content);
			estStateDomain.setUserCode(userCode);
			estStateDomain.setUserName(userName);
			if (estStateDomain == null) {
				estStateDomain.setStateType(1);
			} else {
				estStateDomain.setStateType(stateType);
			}
			estStateDomain.setTenantCode(tenantCode);
			estStateService.saveState(estStateDomain);
		} catch (Exception ex) {
			logger.error(SYS_CODE, "method sysSaveState.", ex);
		}
	}

	/**
	 * 更新客户意向内容
	 * 
	 * @param memberCode
	 * @param projectCode
	 * @param state
	 * @param tenantCode
	 */
	public void updateIntention(String memberCode, String projectCode, String state, String tenantCode) {
		// Looks up the intention by member, project and tenant, and writes nothing when none
		// exists. Otherwise intentionContent is set to the given state ("2" from
		// saveReportCustomers), and the whole record is copied into a domain for the update.
		try {
			Map<String, Object> map = new HashMap<>();
			map.put("memberCode", memberCode);
			map.put("projectCode", projectCode);
			map.put("tenantCode", tenantCode);
			EstIntention estIntention = estIntentionService.getIntentionByCode(map);
			if (estIntention == null) {
				return;
			}
			estIntention.setIntentionContent(state);
			estIntentionService.updateIntention(this.makeIntention(null, estIntention));
		} catch (Exception ex) {
			logger.error(SYS_CODE, "method updateIntention.", ex);
		}
	}

	/**
	 * Mirrors makeRule for intentions: copies onto the given or a new domain, and returns null on
	 * a copy failure.
	 */
	private EstIntentionDomain makeIntention(EstIntentionDomain estIntentionDomain, EstIntention estIntention) {
		if (null == estIntention) {
			return null;
		}
		if (null == estIntentionDomain) {
			estIntentionDomain = new EstIntentionDomain();
		}
		try {
			BeanUtils.copyAllPropertys(estIntentionDomain, estIntention);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeIntention", e);
			return null;
		}
		return estIntentionDomain;
	}

	/**
	 * 保存规则队列
	 * 
	 * @param ruleQueue
	 * @param reportUserQueue
	 */
	private void updateRuleQueue(EstRuleQueue ruleQueue, Queue<Map<String, Object>> reportUserQueue) {
		// Serializes the queue in iteration order, head first, so the stored Ocontent list starts
		// with the next user to serve; the other fields come from ruleQueue. A failure logs the
		// content that was not saved.
		if (null == reportUserQueue) {
			return;
		}
		EstRuleQueueDomain estRuleQueueDomain = new EstRuleQueueDomain();
		List<Map<String, Object>> reportUserList = new LinkedList<Map<String, Object>>();
		for (Iterator<Map<String, Object>> iterator = reportUserQueue.iterator(); iterator.hasNext();) {
			reportUserList.add(iterator.next());
		}
		try {
			BeanUtils.copyAllPropertys(estRuleQueueDomain, ruleQueue);
			estRuleQueueDomain.setRuleQueueOcontent(JsonUtil.buildNormalBinder().toJson(reportUserList));
			estRuleQueueService.updateRuleQueue(estRuleQueueDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".updateRuleQueue.ex", estRuleQueueDomain.getRuleQueueOcontent());
		}
	}

	/**
	 * Returns true, meaning skip, for any report whose dataState is not 1; the rule argument is
	 * not consulted.
	 */
	private boolean checkReportState(EstReport estReport, EstRule estRule) {
		boolean flag = false;
		if (!estReport.getDataState().equals(1)) {
			flag = true;
		}
		return flag;
	}

	/**
	 * 生成规则队列
	 * 
	 * @param qresult
	 * @param estRule
	 * @param ruleQueueDate
	 * @return
	 */
	private EstRuleQueue makeRuleQueue(QueryResult<EstRuleQueue> qresult, EstRule estRule, String ruleQueueDate) {
		EstRuleQueue ruleQueue = null;
		Map<String, Object> makeMap = new HashMap<String, Object>();
		// The rule is exposed under its simple class name, "EstRule", to SoaUtil.makeParam, which
		// builds the call parameters from dataCallparam and dataCom.
		makeMap.put(EstRule.class.getSimpleName(), estRule);
		// A new queue is built only when none exists for today; otherwise the first stored one is
		// reused.
		if (null == qresult || ListUtil.isEmpty(qresult.getList())) {
			try {
				String jsonParam = SoaUtil.makeParam(estRule.getDataCallparam(), estRule.getDataCom(), makeMap);
				Map<String, Object> paramMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(jsonParam, String.class, Object.class);
				SoaUtil.transferParam(paramMap);
				// The service at dataCallurl returns the user list as JSON, and this raw text is
				// stored unchanged as ruleQueueContent.
				String jsonStr = internalInvoke(estRule.getDataCallurl(), paramMap);
				// 按上次队列顺序调整后的json字符串，默认为原顺序
				String onJsonStr = jsonStr;
				EstRuleQueueDomain estRuleQueueDomain = new EstRuleQueueDomain();
				estRuleQueueDomain.setTenantCode(estRule.getTenantCode());
				estRuleQueueDomain.setRuleCode(estRule.getRuleCode());
				estRuleQueueDomain.setRuleQueueDate(ruleQueueDate);
				// 获取上次队列中用户的顺序
				Calendar date = Calendar.getInstance();
				date.setTime(getSysDate());
				// Setting DATE to one less than today relies on Calendar's lenient rollover, so on
				// the 1st this gives the last day of the previous month.
				date.set(Calendar.DATE, date.get(Calendar.DATE) - 1);
				String lastQueueDate = DateUtil.getDateString(date.getTime(), "yyyyMMdd");
				QueryResult<EstRuleQueue> lastQresult = estRuleQueueService.queryRuleQueuePage(getQueryParamMap("tenantCode,ruleCode,ruleQueueDate",
						new Object[] { estRule.getTenantCode(), estRule.getRuleCode(), lastQueueDate }));
				Queue<Map<String, Object>> reportUserQueue = new LinkedBlockingQueue<Map<String, Object>>();
				// Reordering happens only when yesterday's queue exists; otherwise Ocontent equals
				// the raw response.
				if (null != lastQresult && ListUtil.isNotEmpty(lastQresult.getList())) {
					EstRuleQueue lastRuleQueue = (EstRuleQueue) lastQresult.getList().get(0);

					List<Map<String, Object>> lastReportUserList = (List<Map<String, Object>>) JsonUtil.buildNormalBinder()
							.getJsonToList(lastRuleQueue.getRuleQueueOcontent(), HashMap.class);
					List<Map<String, Object>> reportUserList = (List<Map<String, Object>>) JsonUtil.buildNormalBinder().getJsonToList(jsonStr, HashMap.class);
					for (Map<String, Object> map : reportUserList) {
						reportUserQueue.add(map);
					}
					Map<String, Object> objMap = null;
					if (ListUtil.isNotEmpty(lastReportUserList)) {
						// Yesterday's stored head, the user who would have been served next,
						// becomes today's starting point.
						objMap = lastReportUserList.get(0);
					}
					if (MapUtil.isNotEmpty(objMap)) {
						// Rotates the fresh list until yesterday's head is in front, matching by
						// userId. The iterated element equals the current head, because both
						// advance one step per turn. With [A, B, C] and yesterday's head B, A
						// moves to the tail and the loop stops at B, giving [B, C, A]. If no
						// userId matches, every element moves once and the original order returns.
						for (Iterator<Map<String, Object>> iterator = reportUserList.iterator(); iterator.hasNext();) {
							Map<String, Object> userQueue = iterator.next();
							Map<String, Object> user = reportUserQueue.peek();
							if (null == user) {
								break;
							}
							if (userQueue.get("userId").equals(objMap.get("userId"))) {
								break;
							}
							reportUserQueue.remove();
							reportUserQueue.add(user);
						}
					}
					// An empty user list leaves onJsonStr as the raw response text.
					if (ListUtil.isNotEmpty(reportUserQueue)) {
						onJsonStr = JsonUtil.buildNormalBinder().toJson(reportUserQueue);
					}
				}
				estRuleQueueDomain.setRuleQueueContent(jsonStr);
				estRuleQueueDomain.setRuleQueueOcontent(onJsonStr);
				String ruleQueueCode = estRuleQueueService.saveRuleQueue(estRuleQueueDomain);
				// The saved record is read back by the code that saveRuleQueue returns, so the
				// caller works with the stored row.
				ruleQueue = estRuleQueueService.getRuleQueueByCode(getQueryParamMap("tenantCode,ruleQueueCode", new Object[] { estRule.getTenantCode(), ruleQueueCode }));
				List<EstRuleQueue> queueList = new ArrayList<EstRuleQueue>();
				queueList.add(ruleQueue);
				// Written into the caller's qresult, so the later emptiness check in
				// autoReportByRule sees the new queue.
				qresult.setList(queueList);
			} catch (Exception e) {
				// Any failure in the call, parsing or saving is logged with its message only, and
				// the null result makes the caller skip this rule.
				logger.error(SYS_CODE + ".makeRuleQueue.ex", e.getMessage());
				return null;
			}
		} else {
			ruleQueue = qresult.getList().get(0);
		}
		return ruleQueue;
	}

	private boolean filterDate(EstRule estRule) {
		String sdate = estRule.getRuleSdate();
		String edate = estRule.getRuleEdate();
		// Both bounds are required; a rule missing either one never runs.
		if (StringUtils.isBlank(sdate) || StringUtils.isBlank(edate)) {
			return false;
		}
		try {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(getSysDate());
			int hour = calendar.get(Calendar.HOUR_OF_DAY);
			int minute = calendar.get(Calendar.MINUTE);
			int second = calendar.get(Calendar.SECOND);
			// Bounds are HHmmss strings. For example, 083000 splits into 8, 30 and 0, which is
			// 30600 seconds after midnight. Anything after the fourth character is read as
			// seconds, and a malformed string makes parsing throw, so the rule is skipped.
			int shour = Integer.valueOf(sdate.substring(0, 2));
			int sminute = Integer.valueOf(sdate.substring(2, 4));
			int ssecond = Integer.valueOf(sdate.substring(4));
			int ehour = Integer.valueOf(edate.substring(0, 2));
			int eminute = Integer.valueOf(edate.substring(2, 4));
			int esecond = Integer.valueOf(edate.substring(4));
			int now = hour * 3600 + minute * 60 + second;
			int start = shour * 3600 + sminute * 60 + ssecond;
			int end = ehour * 3600 + eminute * 60 + esecond;
			// A window whose end is before its start runs overnight, across midnight.
			if (start <= end ? (now < start || now > end) : (now < start && now > end)) {
				return false;
			}
		} catch (Exception e) {
			return false;
		}
		return true;
	}
}
