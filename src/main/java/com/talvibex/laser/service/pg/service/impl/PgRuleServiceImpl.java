/*
 * Provides create, read, update, delete and paged query operations for rule records backed by
 * PgRuleMapper, which must be injected through the setter before any call. Creation runs
 * checkRule, makeRule and setRuleDefault, then inserts. Updates load the stored row and copy the
 * domain onto it before writing. Write failures become ApiException with a code built from
 * SYS_CODE. Read failures are logged and yield null or 0 instead.
 */
package com.talvibex.laser.service.pg.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.dao.PgRuleMapper;
import com.talvibex.laser.service.pg.domain.PgRuleDomain;
import com.talvibex.laser.service.pg.domain.PgRuleReDomain;
import com.talvibex.laser.service.pg.model.PgRule;
import com.talvibex.laser.service.pg.service.PgRuleService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 规则(PgRule)服务实现类
 *
 */
public class PgRuleServiceImpl extends BaseServiceImpl implements PgRuleService {
	/**
	 * Every log entry and exception code starts with this prefix plus the method name, e.g.
	 * "pg.PICK.PgRuleServiceImpl.saveRuleModel.ex".
	 */
	private static final String SYS_CODE = "pg.PICK.PgRuleServiceImpl";

	private PgRuleMapper pgRuleMapper;

	public void setPgRuleMapper(PgRuleMapper pgRuleMapper) {
		this.pgRuleMapper = pgRuleMapper;
	}

	/**
	 * Timestamps come from the database rather than the JVM clock. On any mapper failure the error
	 * is logged and null is returned, so callers may then store null timestamps.
	 */
	private Date getSysDate() {
		try {
			return this.pgRuleMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * 校验规则参数，返回错误信息，无错误时返回空串
	 */
	private String checkRule(PgRuleDomain pgRuleDomain) {
		if (null == pgRuleDomain) {
			return "参数为空";
		}
		// Messages accumulate with ";" separators, e.g. a blank tenant gives "TenantCode为空;".
		// Callers treat any non-blank result as a validation failure.
		String str = "";
		// 租户
		if (StringUtils.isBlank(pgRuleDomain.getTenantCode())){
			str += "TenantCode为空;";
		}
		return str;
	}

	/**
	 * Must run after makeRule, because the property copy would otherwise overwrite these defaults.
	 */
	private void setRuleDefault(PgRule pgRule) {
		if (null == pgRule) {
			return;
		}
		if (null == pgRule.getDataState()) {
			pgRule.setDataState(0);
		}
		// A single database time is reused, so a new record gets equal gmtCreate and gmtModified.
		Date sysDate = this.getSysDate();
		if (null == pgRule.getGmtCreate()) {
			pgRule.setGmtCreate(sysDate);
		}
		pgRule.setGmtModified(sysDate);

		if (StringUtils.isBlank(pgRule.getRuleCode())) {
			// A code is generated only when blank. A caller-supplied code is kept as is, and
			// saveRule returns whichever code ends up set.
			pgRule.setRuleCode(this.getNo(null, "PgRule", "pgRule", pgRule.getTenantCode()));
		}
	}

	/**
	 * 获取最大编号
	 */
	private int getRuleMaxCode() {
		// Starts at 0, so a mapper failure returns 0 rather than throwing.
		int ruleMaxCode = 0;
		try {
			ruleMaxCode = pgRuleMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getRuleMaxCode", e);
		}
		return ruleMaxCode;
	}

	private void setRuleUpdataDefault(PgRule pgRule) {
		if (null == pgRule) {
			return;
		}
		// Only gmtModified is refreshed here; gmtCreate and dataState keep what the loaded row and
		// the copied domain carry.
		pgRule.setGmtModified(this.getSysDate());
	}

	private void saveRuleModel(PgRule pgRule) throws ApiException {
		if (null == pgRule) {
			return;
		}
		try {
			pgRuleMapper.insert(pgRule);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveRuleModel.ex", e);
		}
	}

	private void saveRuleBatchModel(List<PgRule> pgRuleList) throws ApiException {
		// A null or empty list skips the database call entirely.
		if (null != pgRuleList && !pgRuleList.isEmpty()) {
			try {
				pgRuleMapper.insertBatch(pgRuleList);
			} catch (Exception e) {
				throw new ApiException(SYS_CODE + ".saveRuleBatchModel.ex", e);
			}
		}
	}

	private PgRule getRuleModelById(Integer ruleId) {
		if (null == ruleId) {
			return null;
		}
		try {
			return pgRuleMapper.selectByPrimaryKey(ruleId);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getRuleModelById", e);
		}
		return null;
	}

	private PgRule getRuleModelByCode(Map<String, Object> map) {
		// An empty map returns null instead of running the lookup without a tenant and code
		// filter.
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return pgRuleMapper.getByCode(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getRuleModelByCode", e);
		}
		return null;
	}

	private void delRuleModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = pgRuleMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delRuleModelByCode.ex", e);
		}
		// Zero or several affected rows both raise the ".num" code, so a missing code is reported
		// as an error.
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".delRuleModelByCode.num");
		}
	}

	private void deleteRuleModel(Integer ruleId) throws ApiException {
		if (null == ruleId) {
			return;
		}
		int num = 0;
		try {
			num = pgRuleMapper.deleteByPrimaryKey(ruleId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteRuleModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteRuleModel.num");
		}
	}

	private void updateRuleModel(PgRule pgRule) throws ApiException {
		if (null == pgRule) {
			return;
		}

		int num = 0;
		try {
			num = pgRuleMapper.updateByPrimaryKey(pgRule);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateRuleModel.ex", e);
		}

		if (1 != num) {
			throw new ApiException(SYS_CODE + ".updateRuleModel.num");
		}
	}

	/**
	 * Entries in expmap are added last. A key such as "dataState" in expmap therefore overrides
	 * the dataState argument.
	 */
	private void updateStateRuleModel(Integer ruleId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
			throws ApiException {
		if (null == ruleId || null == dataState) {
			return;
		}
		Map<String, Object> paramap = new HashMap<String, Object>();
		paramap.put("ruleId", ruleId);
		paramap.put("dataState", dataState);
		paramap.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			paramap.putAll(expmap);
		}
		int num = 0;
		try {
			num = pgRuleMapper.updateStateByPrimaryKey(paramap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateRuleModel.ex", e);
		}
		// Unlike the other writes, any positive count passes. Only zero affected rows raises
		// ".null".
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateRuleModel.null");
		}
	}

	private void updateStateRuleModelByCode(String tenantCode, String ruleCode, Integer dataState, Integer oldDataState,
			Map<String, Object> expmap) throws ApiException {
		// A blank ruleCode or a null dataState returns silently, with no exception and no update.
		if (StringUtils.isBlank(ruleCode) || null == dataState) {
			return;
		}
		Map<String, Object> paramap = new HashMap<String, Object>();
		paramap.put("tenantCode",tenantCode);
		paramap.put("ruleCode", ruleCode);
		paramap.put("dataState", dataState);
		paramap.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			paramap.putAll(expmap);
		}
		int num = 0;
		try {
			num = pgRuleMapper.updateStateByCode(paramap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateRuleModelByCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateRuleModelByCode.null");
		}
	}

	/**
	 * Copies the domain's properties onto pgRule: the stored row for updates, a fresh object for
	 * creates. A copy failure is logged and yields null.
	 */
	private PgRule makeRule(PgRuleDomain pgRuleDomain, PgRule pgRule) {
		if (null == pgRuleDomain) {
			return null;
		}
		if (null == pgRule) {
			pgRule = new PgRule();
		}
		try {
			BeanUtils.copyAllPropertys(pgRule, pgRuleDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeRule", e);
			return null;
		}
		return pgRule;
	}

	/**
	 * Builds the return-side object from a model the same way. On copy failure it logs and returns
	 * null.
	 */
	private PgRuleReDomain makePgRuleReDomain(PgRule pgRule) {
		if (null == pgRule) {
			return null;
		}
		PgRuleReDomain reDomain = new PgRuleReDomain();
		try {
			BeanUtils.copyAllPropertys(reDomain, pgRule);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makePgRuleReDomain", e);
			return null;
		}
		return reDomain;
	}

	/**
	 * paramap is passed to the mapper unchanged. A query failure gives a null list, not an empty
	 * one.
	 */
	private List<PgRule> queryRuleModelPage(Map<String, Object> paramap) {
		try {
			return pgRuleMapper.query(paramap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryRuleModel", e);
			return null;
		}
	}

	/**
	 * A failed count yields 0, so a page may report recordCount 0 while its list holds rows.
	 */
	private int countRule(Map<String, Object> paramap) {
		int count = 0;
		try {
			count = pgRuleMapper.count(paramap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countRule", e);
		}
		return count;
	}

	private PgRule createPgRule(PgRuleDomain pgRuleDomain) {
		String checkPgRule = this.checkRule(pgRuleDomain);
		if (StringUtils.isNotBlank(checkPgRule)) {
			// The accumulated validation messages travel as the exception's second argument.
			throw new ApiException(SYS_CODE + ".saveRule.checkRule", checkPgRule);
		}
		PgRule pgRule = this.makeRule(pgRuleDomain, null);
		this.setRuleDefault(pgRule);
		return pgRule;
	}

	@Override
	public String saveRule(PgRuleDomain pgRuleDomain) throws ApiException {
		PgRule pgRule = createPgRule(pgRuleDomain);
		saveRuleModel(pgRule);
		return pgRule.getRuleCode();
	}

	@Override
	public String saveRuleBatch(List<PgRuleDomain> pgRuleDomainList) throws ApiException {
		if (null != pgRuleDomainList && !pgRuleDomainList.isEmpty()) {
			List<PgRule> pgRuleList = new ArrayList<PgRule>();
			// ret is overwritten on each pass, so only the last rule's code is returned; three
			// rules give the third one's code.
			String ret = "";
			for (PgRuleDomain pgRuleDomain : pgRuleDomainList) {
				PgRule pgRule = createPgRule(pgRuleDomain);
				ret = pgRule.getRuleCode();
				pgRuleList.add(pgRule);
			}
			// All rules are built and validated before this single batch insert. A validation
			// failure on the second item therefore throws before anything is inserted.
			saveRuleBatchModel(pgRuleList);
			return ret;
		}
		// A null or empty list returns null.
		return null;
	}

	@Override
	public void updateRuleState(Integer ruleId, Integer dataState, Integer oldDataState, Map<String, Object> paramap) throws ApiException {
		// A null dataState also returns silently, inside updateStateRuleModel.
		if (null == ruleId) {
			return;
		}
		updateStateRuleModel(ruleId, dataState, oldDataState, paramap);
	}

	@Override
	public void updateRuleStateByCode(String tenantCode, String ruleCode, Integer dataState, Integer oldDataState, Map<String, Object> paramap)
			throws ApiException {
		// Both codes are required here, although the helper itself checks only ruleCode.
		if (StringUtils.isBlank(ruleCode)|| StringUtils.isBlank(tenantCode)) {
			return;
		}
		updateStateRuleModelByCode(tenantCode, ruleCode, dataState, oldDataState, paramap);
	}

	@Override
	public void updateRule(PgRuleDomain pgRuleDomain) throws ApiException {

		String checkPgRule = this.checkRule(pgRuleDomain);
		if (StringUtils.isNotBlank(checkPgRule)) {
			throw new ApiException(SYS_CODE + ".updateRule.checkRule", checkPgRule);
		}
		// A null ruleId makes getRuleModelById return null, which raises ".updateRule.null".
		PgRule oldPgRule = getRuleModelById(pgRuleDomain.getRuleId());
		if (null == oldPgRule) {
			throw new ApiException(SYS_CODE + ".updateRule.null", "数据为空");
		}
		// The copy goes onto the loaded row instead of a new object, so the write starts from the
		// stored record.
		PgRule pgRule = this.makeRule(pgRuleDomain, oldPgRule);
		if (null == pgRule) {
			throw new ApiException(SYS_CODE + ".updateRule.makeRule", "数据转换失败");
		}
		this.setRuleUpdataDefault(pgRule);
		updateRuleModel(pgRule);
	}

	@Override
	public PgRule getRule(Integer ruleId) {
		if (null == ruleId) {
			return null;
		}
		return getRuleModelById(ruleId);
	}

	@Override
	public void deleteRule(Integer ruleId) throws ApiException {
		if (null == ruleId) {
			return;
		}
		deleteRuleModel(ruleId);
	}

	@Override
	public QueryResult<PgRule> queryRulePage(Map<String, Object> paramap) {
		// The list and the count run as two separate queries over the same paramap. Only the
		// record count is set on PageTools.
		List<PgRule> list = queryRuleModelPage(paramap);
		QueryResult<PgRule> result = new QueryResult<>();
		PageTools pageTool = new PageTools();
		pageTool.setRecordCount(countRule(paramap));
		result.setPageTools(pageTool);
		result.setList(list);
		return result;
	}

	@Override
	public PgRule getRuleByCode(String tenantCode,String ruleCode) throws ApiException {
		// A blank code of either kind returns null without querying.
		if (StringUtils.isBlank(ruleCode)||StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode",tenantCode);
		map.put("ruleCode", ruleCode);
		return this.getRuleModelByCode(map);
	}

	@Override
	public void deleteRuleByCode(String tenantCode,String ruleCode) throws ApiException {
		if (StringUtils.isBlank(ruleCode)||StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode",tenantCode);
		map.put("ruleCode", ruleCode);
		// Throws unless exactly one row is removed.
		delRuleModelByCode(map);
	}
}
