/*
 * Implements the LogRouterlogService operations over the injected LogRouterlogMapper. Public
 * methods delegate to private helpers that validate input, fill defaults, make one mapper call and
 * handle failures. Write helpers wrap mapper exceptions in an ApiException keyed by SYS_CODE plus
 * a suffix, while read helpers log and return null or zero. Creation checks the domain, copies it
 * into a new model, sets defaults and inserts. Update loads the stored row by id, copies the
 * domain over it, refreshes the modified time and rewrites the row by primary key.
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

public class LogRouterlogServiceImpl extends BaseServiceImpl implements LogRouterlogService {
    /**
     * Prefix for log entries and ApiException codes; each helper appends its own method name and a
     * suffix such as .ex or .num.
     */
    private static final String SYS_CODE = "log.LOG.LogRouterlogServiceImpl";
    /**
     * Set through setLogRouterlogMapper; every helper calls it without a null check.
     */
    private LogRouterlogMapper logRouterlogMapper;
    
    public void setLogRouterlogMapper(LogRouterlogMapper logRouterlogMapper) {
        this.logRouterlogMapper = logRouterlogMapper;
    }

    /**
     * Reads the current time through the mapper; on any failure it logs and returns null, so
     * timestamps set from it may stay null.
     */
    private Date getSysDate(){
    	try {
    		return logRouterlogMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}    	
    }
    
	/**
	 * Returns an empty string when the domain passes, otherwise the error text: a single message
	 * for a null domain, or one semicolon-terminated message per missing field, so callers test
	 * the result with isNotBlank.
	 */
	private String checkRouterlog(LogRouterlogDomain logRouterlogDomain) {
		String errorInfo = "";
		if (null == logRouterlogDomain) {
			errorInfo = "参数为空";
			return errorInfo;
		}
		if (StringUtils.isBlank(logRouterlogDomain.getTenantCode())) {
			errorInfo = errorInfo + "TenantCode为空;";
		}
		return errorInfo;
	}

	/**
	 * Fills fields the caller left unset before an insert: dataState becomes 0 and gmtCreate the
	 * database time only when null, while gmtModified is always overwritten.
	 */
	private void setRouterlogDefault(LogRouterlog logRouterlog) {
		if (null == logRouterlog) {
			return;
		}
		if (null == logRouterlog.getDataState()) {
			logRouterlog.setDataState(0);
		}
		if (null == logRouterlog.getGmtCreate()) {
			logRouterlog.setGmtCreate(getSysDate());
		}
		logRouterlog.setGmtModified(getSysDate());
		// A blank code is replaced by a generated UUID string, so every saved record has the code
		// that saveRouterlog returns.
		if (StringUtils.isBlank((logRouterlog.getRouterlogCode()))){
			logRouterlog.setRouterlogCode(createUUIDString());
		}
	}
	
	private int getRouterlogMaxCode() {
		int code = 0;
		try {
			return logRouterlogMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getRouterlogMaxCode", e);
			return code;
		}
	}

	/**
	 * On update only the modified time is refreshed; dataState, gmtCreate and the code stay as the
	 * copy left them.
	 */
	private void setRouterlogUpdataDefault(LogRouterlog logRouterlog) {
		if (null == logRouterlog) {
			return;
		}
		logRouterlog.setGmtModified(getSysDate());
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
	 * A null or empty list makes no mapper call, so nothing is written.
	 */
	private void saveRouterlogBatchModel(List<LogRouterlog> logRouterlogList) throws ApiException {
		if (null == logRouterlogList || logRouterlogList.isEmpty()) {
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

	/**
	 * The map carries tenantCode and RouterlogCode; an empty map returns null without querying.
	 */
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

	private void delRouterlogModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int isDeleteInt = 0;
		try {
			isDeleteInt = logRouterlogMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delRouterlogModelByCode.ex", e);
		}
		// Any count other than one, including zero rows for a missing record, raises the .num
		// error.
		if (1 != isDeleteInt) {
			throw new ApiException(SYS_CODE + ".delRouterlogModelByCode.num");
		}
	}
	
	private void deleteRouterlogModel(Integer RouterlogId) throws ApiException {
		if (null == RouterlogId) {
			return;
		}
		int isDeleteInt = 0;
		try {
			isDeleteInt = logRouterlogMapper.deleteByPrimaryKey(RouterlogId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteRouterlogModel.ex", e);
		}
		if (1 != isDeleteInt) {
			throw new ApiException(SYS_CODE + ".deleteRouterlogModel.num");
		}
	}
	
	private void updateRouterlogModel(LogRouterlog logRouterlog) throws ApiException {
		if (null == logRouterlog) {
			return;
		}
		int isDeleteInt = 0;
		try {
			isDeleteInt = logRouterlogMapper.updateByPrimaryKey(logRouterlog);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateRouterlogModel.ex", e);
		}
		// Like the deletes, an update must touch exactly one row, so an unknown id raises .num.
		if (1 != isDeleteInt) {
			throw new ApiException(SYS_CODE + ".updateRouterlogModel.num");
		}
	}
	
	/**
	 * Builds the parameter map from the id, the new state and the expected old state; expmap is
	 * merged last, so its entries replace any same-named key.
	 */
	private void updateStateRouterlogModel(Integer RouterlogId, Integer dataState, Integer oldDataState,
			Map<String, Object> expmap) throws ApiException {
		if (null == RouterlogId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("routerlogId", RouterlogId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int isDeleteInt = 0;
		try {
			isDeleteInt = logRouterlogMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateRouterlogModel.ex", e);
		}
		// Unlike delete and full update, any positive row count is accepted; only zero raises the
		// .null error.
		if (isDeleteInt <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateRouterlogModel.null");
		}
	}

	/**
	 * Same contract as updateStateRouterlogModel but matched by tenant and code; a blank code or
	 * null state returns without updating.
	 */
	private void updateStateRouterlogModelByCode(String tenantCode, String RouterlogCode, Integer dataState,
			Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(RouterlogCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("RouterlogCode", RouterlogCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int isDeleteInt = 0;
		try {
			isDeleteInt = logRouterlogMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateRouterlogModelByCode.ex", e);
		}
		if (isDeleteInt <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateRouterlogModelByCode.null");
		}
	}
	
	/**
	 * Copies the domain's properties into the given model, or into a new one when none is passed,
	 * which is how updateRouterlog overlays changes on the stored row; a copy failure is logged
	 * and yields null.
	 */
	private LogRouterlog makeRouterlog(LogRouterlogDomain logRouterlogDomain,LogRouterlog logRouterlog) {
		if(null == logRouterlogDomain){
			return null;
		}
		if(null==logRouterlog){
			logRouterlog=new LogRouterlog();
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
	 * Builds the response domain from a model with the same property copy, returning null on null
	 * input or copy failure.
	 */
	private LogRouterlogReDomain makeLogRouterlogReDomain(LogRouterlog logRouterlog) {
		if(null == logRouterlog){
			return null;
		}
		LogRouterlogReDomain logRouterlogReDomain = new LogRouterlogReDomain();
		try {
			BeanUtils.copyAllPropertys(logRouterlogReDomain, logRouterlog);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeLogRouterlogReDomain", e);
			return null;
		}
		return logRouterlogReDomain;
	}

	/**
	 * The read helpers from here on log failures and return null or 0 instead of throwing, so a
	 * failed page query yields a null list and a zero record count.
	 */
	private List<LogRouterlog> queryRouterlogModelPage(Map<String, Object> parammap) {
		try {
			return logRouterlogMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryRouterlogModel", e);
			return null;
		}
	}
	
	private int countRouterlog(Map<String, Object> map){
		int countInt = 0;
		try {
			countInt =  logRouterlogMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countRouterlog", e);
		}
		return countInt;
    }

	/**
	 * Shared by single and batch saves: a failed check throws before any model is built, so in a
	 * batch one invalid domain stops the whole list before anything is inserted.
	 */
	private LogRouterlog createLogRouterlog(LogRouterlogDomain logRouterlogDomain) {
		String checkMsg = this.checkRouterlog(logRouterlogDomain);
		if (StringUtils.isNotBlank(checkMsg)) {
			throw new ApiException(SYS_CODE + ".saveRouterlog.checkRouterlog", checkMsg);
		}
		LogRouterlog logRouterlog = makeRouterlog(logRouterlogDomain, null);
		this.setRouterlogDefault(logRouterlog);
		return logRouterlog;
	}
	private List<LogRouterlog> fuzzQueryRouterlog(Map<String, Object> parammap) {
		try {
			return logRouterlogMapper.fuzzQueryRouterlog(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryRouterlogModel", e);
			return null;
		}
	}
	private int countFuzzQueryRouterlog(Map<String, Object> parammap) {
		try {
			return logRouterlogMapper.countFuzzQueryRouterlog(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryRouterlogModel", e);
			return 0;
		}
		
	}
	
	/**
	 * Returns the record's code, generated during defaulting when the domain had none.
	 */
	@Override
	public String saveRouterlog(LogRouterlogDomain logRouterlogDomain) throws ApiException {
		LogRouterlog logRouterlog = createLogRouterlog(logRouterlogDomain);
		this.saveRouterlogModel(logRouterlog);
		return logRouterlog.getRouterlogCode();
	}

	/**
	 * Returns null for a null or empty list; otherwise every element is checked and defaulted
	 * first and then all are inserted in one batch call. The returned code is the last element's:
	 * for three domains it is the third record's code.
	 */
	@Override
	public String saveRouterlogBatch(List<LogRouterlogDomain> logRouterlogDomainList) throws ApiException {
		if(null == logRouterlogDomainList || logRouterlogDomainList.isEmpty()){
			return null;
		}
		List<LogRouterlog> logRouterlogList = new ArrayList<LogRouterlog>();
		String routerlogCode = "";
		for (LogRouterlogDomain logRouterlogDomain : logRouterlogDomainList) {
			LogRouterlog logRouterlog = createLogRouterlog(logRouterlogDomain);
			routerlogCode = logRouterlog.getRouterlogCode();
			logRouterlogList.add(logRouterlog);
		}
		this.saveRouterlogBatchModel(logRouterlogList);
		return routerlogCode;
	}

	@Override
	public void updateRouterlogState(Integer RouterlogId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {
		updateStateRouterlogModel(RouterlogId, dataState, oldDataState, map);
	}

	@Override
	public void updateRouterlogStateByCode(String tenantCode, String RouterlogCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException {
		updateStateRouterlogModelByCode(tenantCode, RouterlogCode, dataState, oldDataState, map);
	}

	/**
	 * The same tenant check as saving runs first, then the id must match a stored row or the .null
	 * error is raised.
	 */
	@Override
	public void updateRouterlog(LogRouterlogDomain logRouterlogDomain) throws ApiException {
		String checkMsg = this.checkRouterlog(logRouterlogDomain);
		if (StringUtils.isNotBlank(checkMsg)) {
			throw new ApiException(SYS_CODE + ".updateRouterlog.checkRouterlog", checkMsg);
		}
		LogRouterlog oldLogRouterlog = this.getRouterlogModelById(logRouterlogDomain.getRouterlogId());
		if (null == oldLogRouterlog) {
			throw new ApiException(SYS_CODE + ".updateRouterlog.null", "数据为空");
		}
		// Copies onto the loaded row rather than a fresh model, then only gmtModified is refreshed
		// before the whole row is written by primary key.
		LogRouterlog logRouterlog = makeRouterlog(logRouterlogDomain, oldLogRouterlog);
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
	 * Chooses between plain and fuzzy queries from the map's fuzzQueryRouterlog entry; each branch
	 * passes the same map to the list query and its count, so the page and recordCount use one
	 * filter.
	 */
	@Override
	public QueryResult<LogRouterlog> queryRouterlogPage(Map<String, Object> map) {
		List<LogRouterlog> list = new ArrayList<LogRouterlog>();
        QueryResult<LogRouterlog> QueryResult = new QueryResult<LogRouterlog>();
        PageTools pageTools =new PageTools();
		// Only the exact string value fuzzQueryRouterlog selects the fuzzy pair; a missing key or
		// any other value uses query and count.
		if(!"fuzzQueryRouterlog".equals(map.get("fuzzQueryRouterlog"))){
			list= this.queryRouterlogModelPage(map);
			pageTools.setRecordCount(countRouterlog(map));
		}else{
			list= fuzzQueryRouterlog(map);
			pageTools.setRecordCount(countFuzzQueryRouterlog(map));
		}
        QueryResult.setPageTools(pageTools);
        QueryResult.setList(list);
		return QueryResult;
	}

	/**
	 * Looks up by tenant and code through getByCode; a mapper failure is logged and returns null.
	 */
	@Override
	public LogRouterlog getRouterlogByCode(String tenantCode, String RouterlogCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("RouterlogCode", RouterlogCode);
		return this.getRouterlogModelByCode(map);
	}

	/**
	 * Deletes by tenant and code; like deleteRouterlog, anything but exactly one removed row
	 * raises an ApiException.
	 */
	@Override
	public void deleteRouterlogByCode(String tenantCode, String RouterlogCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("RouterlogCode", RouterlogCode);
		this.delRouterlogModelByCode(map);
	}

}
