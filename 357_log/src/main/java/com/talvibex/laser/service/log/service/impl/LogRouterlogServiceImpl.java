/*
 * Stores and manages router-log records through LogRouterlogMapper. Public methods check a
 * LogRouterlogDomain, copy it into a LogRouterlog model, fill default fields, then pass it to the
 * mapper to insert, update, change state, look up, delete or page. Each private helper wraps one
 * mapper call: reads log the exception and return null or zero, while writes turn exceptions into
 * ApiException and also throw on an unexpected affected-row count. The mapper is set through its
 * setter and must be in place before any call, and timestamps come from the database clock.
 */
package com.talvibex.laser.service.log.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.log.dao.LogRouterlogMapper;
import com.talvibex.laser.service.log.domain.LogRouterlogDomain;
import com.talvibex.laser.service.log.domain.LogRouterlogReDomain;
import com.talvibex.laser.service.log.model.LogRouterlog;
import com.talvibex.laser.service.log.service.LogRouterlogService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * 路由日志记录信息服务接口实现
 * 
 */
public class LogRouterlogServiceImpl extends BaseServiceImpl implements LogRouterlogService {

	/**
	 * Prefix for every logged error and ApiException code raised here; each site appends its
	 * method name and a suffix such as ".ex", ".num" or ".null".
	 */
	private static final String SYS_CODE = "log.LOG.LogRouterlogServiceImpl";

	private LogRouterlogMapper logRouterlogMapper;

	public void setLogRouterlogMapper(LogRouterlogMapper logRouterlogMapper) {
		this.logRouterlogMapper = logRouterlogMapper;
	}

	/**
	 * Asks the database for the current time, so create and modified stamps follow the database
	 * clock; if the call throws, it logs and returns null, and that null is what the timestamp
	 * fields receive.
	 */
	private Date getSysDate() {
		try {
			return logRouterlogMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * Returns an empty string when the domain passes, otherwise messages joined with semicolons;
	 * callers treat any non-blank result as a failure, e.g. a blank tenantCode yields
	 * "TenantCode为空;".
	 */
	private String checkRouterlog(LogRouterlogDomain logRouterlogDomain) {
		if (null == logRouterlogDomain) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(logRouterlogDomain.getTenantCode())) {
			msg += "TenantCode为空;";
		}
		return msg;
	}

	/**
	 * Fills a new record only where values are absent: dataState defaults to 0 and gmtCreate keeps
	 * any value the caller gave. gmtModified is always overwritten, and a blank routerlogCode gets
	 * a UUID so saveRouterlog always has a code to return.
	 */
	private void setRouterlogDefault(LogRouterlog logRouterlog) {
		if (null == logRouterlog) {
			return;
		}
		if (null == logRouterlog.getDataState()) {
			logRouterlog.setDataState(0);
		}
		if (null == logRouterlog.getGmtCreate()) {
			logRouterlog.setGmtCreate(this.getSysDate());
		}
		logRouterlog.setGmtModified(this.getSysDate());
		if (StringUtils.isBlank(logRouterlog.getRouterlogCode())) {
			logRouterlog.setRouterlogCode(createUUIDString());
		}
	}

	/**
	 * Returns the mapper's highest code, or 0 when the mapper call throws.
	 */
	private int getRouterlogMaxCode() {
		int code =0;
		try {
			return logRouterlogMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getRouterlogMaxCode", e);
			return code;
		}
	}

	/**
	 * The update path only refreshes gmtModified; gmtCreate and the code keep the values copied
	 * from the stored row.
	 */
	private void setRouterlogUpdataDefault(LogRouterlog logRouterlog) {
		if (null == logRouterlog) {
			return;
		}
		logRouterlog.setGmtModified(this.getSysDate());
	}

	private void saveRouterlogModel(LogRouterlog logRouterlog) throws ApiException {
		if (null == logRouterlog) {
			return;
		}
		try {
			logRouterlogMapper.insert(logRouterlog);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveRouterlogModel.ex", e);
		}
	}
	/**
	 * A null or empty list returns early, so insertBatch is never called with nothing to insert.
	 */
	private void saveRouterlogBatchModel(List<LogRouterlog> logRouterlogList) throws ApiException {
		if (null == logRouterlogList || logRouterlogList.isEmpty() ) {
			return;
		}
		try {
			logRouterlogMapper.insertBatch(logRouterlogList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveRouterlogBatchModel.ex", e);
		}
	}
	
	private LogRouterlog getRouterlogModelById(Integer RouterlogId) {
		if (null == RouterlogId) {
			return null;
		}
		try {
			return logRouterlogMapper.selectByPrimaryKey(RouterlogId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getRouterlogModelById", e);
			return null;
		}
	}
	
	private LogRouterlog getRouterlogModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return logRouterlogMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getRouterlogModelByCode", e);
			return null;
		}
	}
	
	/**
	 * Deletes by a tenant/code map; a row count other than exactly one throws, including zero when
	 * nothing matched.
	 */
	private void delRouterlogModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = logRouterlogMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delRouterlogModelByCode.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".delRouterlogModelByCode.num");
		}
	}
	
	private void deleteRouterlogModel(Integer RouterlogId) throws ApiException {
		if (null == RouterlogId) {
			return;
		}
		int num = 0;
		try {
			num = logRouterlogMapper.deleteByPrimaryKey(RouterlogId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteRouterlogModel.ex", e);
		}

		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteRouterlogModel.num");
		}
	}

	private void updateRouterlogModel(LogRouterlog logRouterlog) throws ApiException {
		if (null == logRouterlog) {
			return;
		}
		int num = 0;
		try {
			num = logRouterlogMapper.updateByPrimaryKey(logRouterlog);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateRouterlogModel.ex", e);
		}

		if (1 != num) {
			throw new ApiException(SYS_CODE + ".updateRouterlogModel.num");
		}
	}

	/**
	 * Changes the state conditionally: oldDataState goes to the mapper beside the new state, so
	 * the mapper can match on the current state. Throws when no row changed, for example when the
	 * id is unknown or the old state differs.
	 */
	private void updateStateRouterlogModel(Integer RouterlogId, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
		if (null == RouterlogId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("routerlogId", RouterlogId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// expmap is merged after the fixed keys, so an expmap entry named e.g. "dataState"
		// replaces the value set above.
		if(null!=expmap&&!expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int num = 0;
		try {
			num = logRouterlogMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateRouterlogModel.ex", e);
		}

		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateRouterlogModel.null");
		}
	}

	
	/**
	 * Same conditional state change keyed by tenantCode and RouterlogCode; a blank code or null
	 * state returns without touching the database.
	 */
	private void updateStateRouterlogModelByCode(String tenantCode, String RouterlogCode, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(RouterlogCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("RouterlogCode", RouterlogCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null!=expmap&&!expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int num = 0;
		try {
			num = logRouterlogMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateRouterlogModelByCode.ex", e);
		}

		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateRouterlogModelByCode.null");
		}
	}

	/**
	 * Copies the domain's properties onto the target. On the update path the target is the stored
	 * row, so the copied values overlay what was loaded. A copy failure is logged and yields null.
	 */
	private LogRouterlog makeRouterlog(LogRouterlogDomain logRouterlogDomain, LogRouterlog logRouterlog) {
		if (null == logRouterlogDomain) {
			return null;
		}
		if (null == logRouterlog) {
			logRouterlog = new LogRouterlog();
		}
		try {
			BeanUtils.copyAllPropertys(logRouterlog, logRouterlogDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeRouterlog", e);
			return null;
		}
		return logRouterlog;
	}

	/**
	 * Turns a stored model into the return-domain type; a null input or copy failure yields null.
	 */
	private LogRouterlogReDomain makeLogRouterlogReDomain(LogRouterlog logRouterlog) {
		if (null == logRouterlog) {
			return null;
		}
		LogRouterlogReDomain logRouterlogReDomain =new LogRouterlogReDomain();
		try {
			BeanUtils.copyAllPropertys(logRouterlogReDomain, logRouterlog);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeLogRouterlogReDomain", e);
			return null;
		}
		return logRouterlogReDomain;
	}

	/**
	 * If the query throws, this returns null, not an empty list, and the page result carries that
	 * null.
	 */
	private List<LogRouterlog> queryRouterlogModelPage(Map<String, Object> map) {
		try {
			return logRouterlogMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryRouterlogModel", e);
			return null;
		}
	}

	/**
	 * If counting throws, the record count falls back to 0.
	 */
	private int countRouterlog(Map<String, Object> map) {
		int count = 0;
		try {
			count = logRouterlogMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countRouterlog", e);
		}
		return count;
	}

	/**
	 * Shared by the single and batch saves: validation runs first, so an invalid domain throws
	 * before any model is built, and defaults are filled after the copy so they are not
	 * overwritten.
	 */
	private LogRouterlog createLogRouterlog(LogRouterlogDomain logRouterlogDomain) {
		String msg = checkRouterlog(logRouterlogDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveRouterlog.checkRouterlog", msg);
		}
		LogRouterlog logRouterlog = makeRouterlog(logRouterlogDomain, null);
		setRouterlogDefault(logRouterlog);
		return logRouterlog;
	}

	@Override
	public String saveRouterlog(LogRouterlogDomain logRouterlogDomain) throws ApiException {
		LogRouterlog logRouterlog =createLogRouterlog(logRouterlogDomain);
		saveRouterlogModel(logRouterlog);
		return logRouterlog.getRouterlogCode();
	}

	/**
	 * Builds every model before the single batch insert, so a validation failure on any element
	 * throws before anything is written. Only the last element's code is returned, e.g. three
	 * domains return the third one's code, and an empty list returns null.
	 */
	@Override
	public String saveRouterlogBatch(List<LogRouterlogDomain> logRouterlogDomainList) throws ApiException {
		if (null == logRouterlogDomainList || logRouterlogDomainList.isEmpty()) {
			return null;
		}
		List<LogRouterlog> logRouterlogList=new ArrayList<LogRouterlog>();
		String code="";
		for (LogRouterlogDomain logRouterlogDomain : logRouterlogDomainList) {
			LogRouterlog logRouterlog =createLogRouterlog(logRouterlogDomain);
			code=logRouterlog.getRouterlogCode();
			logRouterlogList.add(logRouterlog);
		}
		saveRouterlogBatchModel(logRouterlogList);
		return code;
	}

	
	@Override
	public void updateRouterlogState(Integer RouterlogId, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
		this.updateStateRouterlogModel(RouterlogId, dataState, oldDataState,map);
	}

	@Override
	public void updateRouterlogStateByCode(String tenantCode, String RouterlogCode, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
		this.updateStateRouterlogModelByCode(tenantCode, RouterlogCode, dataState, oldDataState, map);
	}

	/**
	 * Checks the domain, loads the stored row by routerlogId, overlays the domain's values,
	 * refreshes gmtModified and writes the full row, which must affect exactly one row; an unknown
	 * id throws with "数据为空".
	 */
	@Override
	public void updateRouterlog(LogRouterlogDomain logRouterlogDomain) throws ApiException {
		String msg = this.checkRouterlog(logRouterlogDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateRouterlog.checkRouterlog", msg);
		}
		LogRouterlog oldLogRouterlog = this.getRouterlogModelById(logRouterlogDomain.getRouterlogId());
		if (null == oldLogRouterlog) {
			throw new ApiException(SYS_CODE + ".updateRouterlog.null", "数据为空");
		}
		
		LogRouterlog logRouterlog = this.makeRouterlog(logRouterlogDomain, oldLogRouterlog);
		this.setRouterlogUpdataDefault(logRouterlog);
		this.updateRouterlogModel(logRouterlog);
	}

	@Override
	public LogRouterlog getRouterlog(Integer RouterlogId) {
		return this.getRouterlogModelById(RouterlogId);
	}

	@Override
	public void deleteRouterlog(Integer RouterlogId) throws ApiException {
		this.deleteRouterlogModel(RouterlogId);
	}

	/**
	 * The list query and the count run with the same map, so the record count matches the filter;
	 * only the record count is set on PageTools.
	 */
	@Override
	public QueryResult<LogRouterlog> queryRouterlogPage(Map<String, Object> map) {
		List<LogRouterlog> list = this.queryRouterlogModelPage(map);
		QueryResult<LogRouterlog> result = new QueryResult<LogRouterlog>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countRouterlog(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	/**
	 * The map always holds two entries, so the empty-map guard in the lookup helper never
	 * short-circuits here even when both values are null.
	 */
	@Override
	public LogRouterlog getRouterlogByCode(String tenantCode, String RouterlogCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("RouterlogCode", RouterlogCode);
		return this.getRouterlogModelByCode(map);
	}

	@Override
	public void deleteRouterlogByCode(String tenantCode, String RouterlogCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("RouterlogCode", RouterlogCode);
		this.delRouterlogModelByCode(map);
		
	}

}
