/*
 * Stores and manages error-log records through LogErrorLogMapper. saveErrorLog checks a
 * LogErrorLogDomain, copies it into a LogErrorLog, fills defaults and inserts it. Other methods
 * update, change state, look up by id or by a caller-built code map, delete, or page. Read helpers
 * log mapper exceptions and return null or zero, and write helpers wrap them in ApiException. The
 * mapper must be set through its setter before use.
 */
package com.talvibex.laser.service.log.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.log.dao.LogErrorLogMapper;
import com.talvibex.laser.service.log.domain.LogErrorLogDomain;
import com.talvibex.laser.service.log.model.LogErrorLog;
import com.talvibex.laser.service.log.service.LogErrorLogService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogErrorLogServiceImpl extends BaseServiceImpl implements LogErrorLogService {
	/**
	 * Prefix for logged errors and ApiException codes; each site appends its method name and a
	 * suffix.
	 */
	public static final String SYS_CODE = "log.LOG.LogErrorLogServiceImpl";

	private LogErrorLogMapper logErrorLogMapper;

	public void setLogErrorLogMapper(LogErrorLogMapper logErrorLogMapper) {
		this.logErrorLogMapper = logErrorLogMapper;
	}

	/**
	 * Current time from the database; if the call throws, it logs and returns null, and that null
	 * is what the timestamp fields receive.
	 */
	private Date getSysDate() {
		try {
			return logErrorLogMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * Only a null domain is rejected; any non-null domain yields an empty message and passes.
	 */
	private String checkErrorLog(LogErrorLogDomain logErrorLogDomain) {
		if (null == logErrorLogDomain) {
			return "参数为空";
		}
		String msg = "";
		return msg;
	}

	/**
	 * dataState defaults to 0 and gmtCreate is kept if already set. gmtModified is always
	 * refreshed, and a blank logErrorCode gets a UUID so saveErrorLog can return it.
	 */
	private void setErrorLogDefault(LogErrorLog logErrorLog) {
		if (null == logErrorLog) {
			return;
		}
		if (null == logErrorLog.getDataState()) {
			logErrorLog.setDataState(0);
		}
		if (null == logErrorLog.getGmtCreate()) {
			logErrorLog.setGmtCreate(this.getSysDate());
		}
		logErrorLog.setGmtModified(this.getSysDate());
		if (StringUtils.isBlank(logErrorLog.getLogErrorCode())) {
			logErrorLog.setLogErrorCode(createUUIDString());
		}
	}

	/**
	 * Returns the mapper's highest code, or 0 when the mapper call throws.
	 */
	private int getErrorLogMaxCode() {
		int code =0;
		try {
			return logErrorLogMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getErrorLogMaxCode", e);
			return code;
		}
	}

	private void setErrorLogUpdataDefault(LogErrorLog logErrorLog) {
		if (null == logErrorLog) {
			return;
		}
		logErrorLog.setGmtModified(this.getSysDate());
	}

	private void saveErrorLogModel(LogErrorLog logErrorLog) throws ApiException {
		if (null == logErrorLog) {
			return;
		}
		try {
			logErrorLogMapper.insert(logErrorLog);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveErrorLogModel.ex", e);
		}
	}
	
	private LogErrorLog getErrorLogModelById(Integer logErrorId) {
		if (null == logErrorId) {
			return null;
		}
		try {
			return logErrorLogMapper.selectByPrimaryKey(logErrorId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getErrorLogModelById", e);
			return null;
		}
	}
	
	/**
	 * Public lookup by a caller-built map; a null or empty map returns null without querying, and
	 * mapper failures are logged and return null.
	 */
	public LogErrorLog getErrorLogModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return logErrorLogMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getErrorLogModelByCode", e);
			return null;
		}
	}
	
	/**
	 * Deletes by a caller-built map; a row count other than exactly one throws, and a null or
	 * empty map does nothing.
	 */
	public void delErrorLogModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = logErrorLogMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delErrorLogModelByCode.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".delErrorLogModelByCode.num");
		}
	}
	
	private void deleteErrorLogModel(Integer logErrorId) throws ApiException {
		if (null == logErrorId) {
			return;
		}
		int num = 0;
		try {
			num = logErrorLogMapper.deleteByPrimaryKey(logErrorId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteErrorLogModel.ex", e);
		}

		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteErrorLogModel.num");
		}
	}

	/**
	 * Writes through the selective update. Unlike the delete and state helpers, it does not check
	 * the affected row count.
	 */
	private void updateErrorLogModel(LogErrorLog logErrorLog) throws ApiException {
		if (null == logErrorLog) {
			return;
		}
		try {
			logErrorLogMapper.updateByPrimaryKeySelective(logErrorLog);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateErrorLogModel.ex", e);
		}
	}

	/**
	 * Conditional state change by id, with oldDataState passed for matching; it throws when no row
	 * changed, and a null id or state returns without a call.
	 */
	private void updateStateErrorLogModel(Integer logErrorId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == logErrorId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("logErrorId", logErrorId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int num = 0;
		try {
			num = logErrorLogMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateErrorLogModel.ex", e);
		}

		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateErrorLogModel.null");
		}
	}

	/**
	 * Copies domain properties onto a new model or, on update, over the stored row; a copy failure
	 * is logged and yields null.
	 */
	private LogErrorLog makeErrorLog(LogErrorLogDomain logErrorLogDomain, LogErrorLog logErrorLog) {
		if (null == logErrorLogDomain) {
			return null;
		}
		if (null == logErrorLog) {
			logErrorLog = new LogErrorLog();
		}
		try {
			BeanUtils.copyAllPropertys(logErrorLog, logErrorLogDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeErrorLog", e);
			return null;
		}
		return logErrorLog;
	}


	/**
	 * If the query throws, this returns null, not an empty list.
	 */
	private List<LogErrorLog> queryErrorLogModelPage(Map<String, Object> map) {
		try {
			return logErrorLogMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryErrorLogModel", e);
			return null;
		}
	}

	private int countErrorLog(Map<String, Object> map) {
		int count = 0;
		try {
			count = logErrorLogMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countErrorLog", e);
		}
		return count;
	}

	/**
	 * Checks, copies into a new model, fills defaults, inserts and returns the generated or
	 * supplied logErrorCode.
	 */
	@Override
	public String saveErrorLog(LogErrorLogDomain logErrorLogDomain) throws ApiException {
		String msg = this.checkErrorLog(logErrorLogDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveErrorLog.checkErrorLog", msg);
		}
		LogErrorLog logErrorLog = this.makeErrorLog(logErrorLogDomain, null);
		this.setErrorLogDefault(logErrorLog);
		this.saveErrorLogModel(logErrorLog);
		return logErrorLog.getLogErrorCode();
	}

	@Override
	public void updateErrorLogState(Integer logErrorId, Integer dataState, Integer oldDataState) throws ApiException {
		this.updateStateErrorLogModel(logErrorId, dataState, oldDataState);
	}

	/**
	 * Loads the stored row by logErrorId, overlays the domain's values, refreshes gmtModified and
	 * writes it; an unknown id throws with "数据为空".
	 */
	@Override
	public void updateErrorLog(LogErrorLogDomain logErrorLogDomain) throws ApiException {
		String msg = this.checkErrorLog(logErrorLogDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateErrorLog.checkErrorLog", msg);
		}
		LogErrorLog oldLogErrorLog = this.getErrorLogModelById(logErrorLogDomain.getLogErrorId());
		if (null == oldLogErrorLog) {
			throw new ApiException(SYS_CODE + ".updateErrorLog.null", "数据为空");
		}
		
		LogErrorLog logErrorLog = this.makeErrorLog(logErrorLogDomain, oldLogErrorLog);
		this.setErrorLogUpdataDefault(logErrorLog);
		this.updateErrorLogModel(logErrorLog);
	}

	@Override
	public LogErrorLog getErrorLog(Integer logErrorId) {
		return this.getErrorLogModelById(logErrorId);
	}

	@Override
	public void deleteErrorLog(Integer logErrorId) throws ApiException {
		this.deleteErrorLogModel(logErrorId);
	}

	/**
	 * List and count share one filter map; only the record count is set on PageTools, and a failed
	 * count gives 0.
	 */
	@Override
	public QueryResult<LogErrorLog> queryErrorLogPage(Map<String, Object> map) {
		List<LogErrorLog> list = this.queryErrorLogModelPage(map);
		QueryResult<LogErrorLog> result = new QueryResult<LogErrorLog>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countErrorLog(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	@Override
	public LogErrorLog getErrorLogByCode(Map<String, Object> map) {
		return this.getErrorLogModelByCode(map);
	}

	@Override
	public void delErrorLogByCode(Map<String, Object> map) throws ApiException {
		this.delErrorLogModelByCode(map);
		
	}

}
