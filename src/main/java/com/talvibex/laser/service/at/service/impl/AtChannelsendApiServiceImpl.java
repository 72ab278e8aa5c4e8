/*
 * Provides create, read, update, state-change, delete and paged query operations for two record
 * kinds, send-interface configurations and send interfaces, each backed by its own mapper injected
 * through a setter. Both halves follow the same path. A public method validates the incoming
 * domain object, copies it onto a model with BeanUtils, fills in defaults such as data state,
 * timestamps and a generated code, then calls the mapper. Write failures and unexpected row counts
 * become an ApiException whose code starts with SYS_CODE, while read failures are only logged and
 * yield null or zero. The database clock for both halves is read through the interface mapper, so
 * if that mapper is not set, timestamps stay null.
 */
package com.talvibex.laser.service.at.service.impl;

import com.talvibex.laser.service.at.dao.AtChannelsendApiMapper;
import com.talvibex.laser.service.at.dao.AtChannelsendApiconfMapper;
import com.talvibex.laser.service.at.domain.AtChannelsendApiDomain;
import com.talvibex.laser.service.at.domain.AtChannelsendApiReDomain;
import com.talvibex.laser.service.at.domain.AtChannelsendApiconfDomain;
import com.talvibex.laser.service.at.domain.AtChannelsendApiconfReDomain;
import com.talvibex.laser.service.at.model.AtChannelsendApi;
import com.talvibex.laser.service.at.model.AtChannelsendApiconf;
import com.talvibex.laser.service.at.service.AtChannelsendApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 接口-发送接口表配置
 */
public class AtChannelsendApiServiceImpl extends BaseServiceImpl implements AtChannelsendApiService {

	/**
	 * Prefix for every log key and ApiException code raised here, for example
	 * "at.AtChannelsendApiImpl.deleteChannelsendApiModel.num".
	 */
	private static final String SYS_CODE = "at.AtChannelsendApiImpl";
    
    /**
     * Mapper for configuration rows, set through the setter below; every configuration helper
     * dereferences it, so it must be injected before any configuration call.
     */
    private AtChannelsendApiconfMapper atChannelsendApiconfMapper;

	public void setAtChannelsendApiconfMapper(AtChannelsendApiconfMapper atChannelsendApiconfMapper) {
		this.atChannelsendApiconfMapper = atChannelsendApiconfMapper;
	}
	public void setAtChannelsendApiMapper(AtChannelsendApiMapper atChannelsendApiMapper) {
		this.atChannelsendApiMapper = atChannelsendApiMapper;
	}
	/**
	 * Mapper for interface rows; besides interface CRUD it also serves getSysDate for both record
	 * kinds, so configuration writes depend on it as well.
	 */
	private AtChannelsendApiMapper atChannelsendApiMapper;


	/**
	 * Asks the database for its current time through the interface mapper. Any exception,
	 * including a missing mapper, is logged and turns into null, so callers may store null
	 * timestamps instead of failing.
	 */
	private Date getSysDate(){
		Date d=null;
		try {
			d=atChannelsendApiMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getSysDate", e);
		}
		return d;
	}

	/**
	 * Returns an empty string when the domain passes and a non-empty message otherwise; callers
	 * test it with isNotBlank. A null domain short-circuits with a fixed message, and a blank
	 * tenant code appends "TenantCode为空;", so further checks can be added by appending to the
	 * builder.
	 */
	private String checkChannelsendApiconf(AtChannelsendApiconfDomain atChannelsendApiconfDomain) {
		StringBuilder sb = new StringBuilder();
		if (null == atChannelsendApiconfDomain) {
			return "参数为空";
		}

		if (StringUtils.isBlank(atChannelsendApiconfDomain.getTenantCode())) {
			sb.append("TenantCode为空;");
		}

		return sb.toString();
	}

	/**
	 * Fills insert-time defaults in place: data state 0 when unset, creation time only when
	 * absent, and modification time always, both from one getSysDate call so a new row gets equal
	 * create and modify times. A caller-supplied code is kept; only a blank one is replaced by the
	 * inherited getNo, keyed by the tenant.
	 */
	private void setChannelsendApiconfDefault(AtChannelsendApiconf atChannelsendApiconf) {
		if (null == atChannelsendApiconf) {
			return;
		}
		if (null == atChannelsendApiconf.getDataState()) {
			atChannelsendApiconf.setDataState(0);
		}
		Date sysDate = this.getSysDate();
		if (null == atChannelsendApiconf.getGmtCreate()) {
			atChannelsendApiconf.setGmtCreate(sysDate);
		}
		atChannelsendApiconf.setGmtModified(sysDate);
		if (StringUtils.isBlank(atChannelsendApiconf.getChannelsendApiconfCode())) {
			atChannelsendApiconf.setChannelsendApiconfCode(this.getNo(null, "AtChannelsendApiconf", "atChannelsendApiconf", atChannelsendApiconf.getTenantCode()));
		}
	}

	/**
	 * Returns the mapper's maximum code, or 0 when the query throws, so 0 cannot be told apart
	 * from a failed lookup.
	 */
	private int getChannelsendApiconfMaxCode() {
		int maxCode = 0;
		try {
			maxCode=atChannelsendApiconfMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getChannelsendApiconfMaxCode", e);
		}
		return maxCode;
	}

	/**
	 * On update only the modification time is refreshed; the creation time and the code already on
	 * the loaded row are left as they were.
	 */
	private void setChannelsendApiconfUpdataDefault(AtChannelsendApiconf atChannelsendApiconf) {
		if (null == atChannelsendApiconf) {
			return;
		}
		atChannelsendApiconf.setGmtModified(this.getSysDate());
	}

	/**
	 * A null model is silently ignored; any mapper failure is wrapped in ApiException so the
	 * caller sees a single exception type.
	 */
	private void saveChannelsendApiconfModel(AtChannelsendApiconf atChannelsendApiconf) throws ApiException {
		if (null == atChannelsendApiconf) {
			return;
		}
		try {
			atChannelsendApiconfMapper.insert(atChannelsendApiconf);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveChannelsendApiconfModel.ex", e);
		}
	}

	/**
	 * A null or empty list is a no-op. Otherwise all rows go to the mapper in one insertBatch
	 * call, so a failure is reported once for the whole batch, not per row.
	 */
	private void saveChannelsendApiconfBatchModel(List<AtChannelsendApiconf> atChannelsendApiconfs) throws ApiException {
		if (null == atChannelsendApiconfs || atChannelsendApiconfs.isEmpty()) {
			return;
		}
		try {
			atChannelsendApiconfMapper.insertBatch(atChannelsendApiconfs);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveChannelsendApiconfBatchModel.ex", e);
		}
	}

	/**
	 * Returns null both for a null id and for a failed query, because the exception is only
	 * logged; callers cannot tell "not found" from "lookup failed".
	 */
	private AtChannelsendApiconf getChannelsendApiconfModelById(Integer id) {
		if (null == id) {
			return null;
		}
		AtChannelsendApiconf atChannelsendApiconf = null;
		try {
			atChannelsendApiconf=atChannelsendApiconfMapper.selectByPrimaryKey(id);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getChannelsendApiconfModelById", e);
		}
		return atChannelsendApiconf;
	}

	/**
	 * The map must carry tenantCode and the configuration code. A null or empty map returns null
	 * without a query, and query errors are logged and also give null.
	 */
	private AtChannelsendApiconf getChannelsendApiconfModelByCode(Map<String, Object> parametes) {
		if (null == parametes || parametes.isEmpty()) {
			return null;
		}
		AtChannelsendApiconf atChannelsendApiconf = null;
		try {
			atChannelsendApiconf=atChannelsendApiconfMapper.getByCode(parametes);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getChannelsendApiconfModelByCode", e);
		}
		return atChannelsendApiconf;
	}

	/**
	 * ApiException is thrown here without a throws clause, which compiles only because it is
	 * unchecked. Deletion must remove exactly one row: zero rows (no match) or two rows (duplicate
	 * code) both raise the ".num" error.
	 */
	private void delChannelsendApiconfModelByCode(Map<String, Object> parametes) {
		if (null == parametes || parametes.isEmpty()) {
			return;
		}
		int rows = 0;
		try {
			rows=atChannelsendApiconfMapper.delByCode(parametes);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delChannelsendApiconfModelByCode.ex", e);
		}
		if (1 != (rows)) {
			throw new ApiException(SYS_CODE+".delChannelsendApiconfModelByCode.num");
		}
	}

	/**
	 * Same contract as the code-based delete: a null id is ignored, a mapper error raises ".ex",
	 * and any row count other than 1 raises ".num".
	 */
	private void deleteChannelsendApiconfModel(Integer id) throws ApiException {

		if (null == id) {
			return;
		}
		int rows=0;
		try {
			rows=atChannelsendApiconfMapper.deleteByPrimaryKey(id);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteChannelsendApiconfModel.ex", e);
		}
		// Guards against deleting nothing; for example, an id that was already removed returns 0
		// rows and fails here rather than passing silently.
		if (1 != rows) {
			throw new ApiException(SYS_CODE+".deleteChannelsendApiconfModel.num");
		}
	}

	/**
	 * The whole model is written by primary key. Exactly one affected row is required, so a row
	 * removed after it was loaded makes the update fail with ".num".
	 */
	private void updateChannelsendApiconfModel(AtChannelsendApiconf atChannelsendApiconf) throws ApiException {
		if (null == atChannelsendApiconf) {
			return;
		}
		int rows=0;
		try {
			rows=atChannelsendApiconfMapper.updateByPrimaryKey(atChannelsendApiconf);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateChannelsendApiconfModel.ex", e);
		}
		if (1 != rows) {
			throw new ApiException(SYS_CODE+".updateChannelsendApiconfModel.num");
		}
	}

	/**
	 * Changes only the data state, keyed by the configuration id. A null id or a null target state
	 * returns quietly without touching the database. oldDataState goes into the parameters even
	 * when null, so the mapper's statement decides how it is used.
	 */
	private void updateStateChannelsendApiconfModel(Integer id, Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (null == id || null == dataState) {
			return;
		}
		Map<String, Object> paramp = new HashMap<String, Object>();
		paramp.put("channelsendApiconfId", id);
		paramp.put("dataState", dataState);
		paramp.put("oldDataState", oldDataState);
		// Caller entries are added after the fixed keys and win on a clash; for example, a map
		// holding "dataState"=2 overrides the dataState argument.
		if (null != map && !map.isEmpty()) {
			paramp.putAll(map);
		}
		int rows=0;
		try {
			rows=atChannelsendApiconfMapper.updateStateByPrimaryKey(paramp);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateChannelsendApiconfModel.ex", e);
		}
		// Unlike the deletes, this accepts any positive row count and fails only when nothing
		// matched, for example when the row is no longer in oldDataState.
		if (rows <= 0) {
			throw new ApiException(SYS_CODE+".updateStateChannelsendApiconfModel.null");
		}
	}

	/**
	 * Code-based counterpart of the state change. This helper only checks the code and the target
	 * state; the public entry point adds the tenant-code check, so a blank tenant can reach here
	 * only through a direct internal call.
	 */
	private void updateStateChannelsendApiconfModelByCode(String tenantCode, String code, Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (StringUtils.isBlank(code) || null == dataState) {
			return;
		}
		Map<String, Object> paramp = new HashMap<String, Object>();
		paramp.put("tenantCode", tenantCode);
		paramp.put("channelsendApiconfCode", code);
		paramp.put("dataState", dataState);
		paramp.put("oldDataState", oldDataState);
		if (null != map && !map.isEmpty()) {
			paramp.putAll(map);
		}
		int rows=0;
		try {
			rows=atChannelsendApiconfMapper.updateStateByCode(paramp);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateChannelsendApiconfModelByCode.ex", e);
		}
		if (rows <= 0) {
			throw new ApiException(SYS_CODE+".updateStateChannelsendApiconfModelByCode.null");
		}
	}

	/**
	 * Copies the domain onto the given model, or onto a fresh one when none is passed. Create
	 * passes null; update passes the row it just loaded, so the copy is layered over the stored
	 * values. A null domain yields null.
	 */
	private AtChannelsendApiconf makeChannelsendApiconf(AtChannelsendApiconfDomain atChannelsendApiconfDomain, AtChannelsendApiconf atChannelsendApiconf) {
		if (null == atChannelsendApiconfDomain) {
			return null;
		}
		if (null == atChannelsendApiconf) {
			atChannelsendApiconf = new AtChannelsendApiconf();
		}
		try {
			// A copy failure is logged and thrown as an ApiException.
			BeanUtils.copyAllPropertys(atChannelsendApiconf, atChannelsendApiconfDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeChannelsendApiconf", e);
			throw new ApiException(SYS_CODE+".makeChannelsendApiconf.ex", e);
		}
		return atChannelsendApiconf;
	}

	/**
	 * Converts a stored model into the return-domain type. Unlike the inbound copy, a failure here
	 * is logged and answered with null rather than thrown.
	 */
	private AtChannelsendApiconfReDomain makeAtChannelsendApiconfReDomain(AtChannelsendApiconf atChannelsendApiconf) {
		if (null == atChannelsendApiconf) {
			return null;
		}
		AtChannelsendApiconfReDomain atChannelsendApiconfReDomain = new AtChannelsendApiconfReDomain();
		try {
			BeanUtils.copyAllPropertys(atChannelsendApiconfReDomain, atChannelsendApiconf);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeAtChannelsendApiconfReDomain", e);
			return null;
		}
		return atChannelsendApiconfReDomain;
	}

	/**
	 * 
	 * 根据查询参数查询符合条件的数据集
	 * 
	 * @param parametes
	 *            查询条件
	 * @return 数据集
	 */
	private List<AtChannelsendApiconf> queryChannelsendApiconfModelPage(Map<String, Object> parametes) {
		// Stays null when the mapper throws, so paged results can carry a null list rather than an
		// empty one.
		List<AtChannelsendApiconf> list = null;
		try {
			list=atChannelsendApiconfMapper.query(parametes);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryChannelsendApiconfModel", e);
		}
		return list;
	}

	/**
	 * Counts with the same filter map as the page query; an exception is logged and reported as 0
	 * records.
	 */
	private int countChannelsendApiconf(Map<String, Object> parametes) {
		int count = 0;
		try {

			count=atChannelsendApiconfMapper.count(parametes);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countChannelsendApiconf", e);
		}
		return count;
	}

	/**
	 * Shared by single and batch save. Validation runs first, and a non-empty message is raised as
	 * an ApiException carrying that text, so no model is built for invalid input.
	 */
	private AtChannelsendApiconf createAtChannelsendApiconf(AtChannelsendApiconfDomain atChannelsendApiconfDomain) {
		String errorMsg = this.checkChannelsendApiconf(atChannelsendApiconfDomain);
		if (StringUtils.isNotBlank(errorMsg)) {
			throw new ApiException(SYS_CODE+".saveChannelsendApiconf.checkChannelsendApiconf", errorMsg);
		}
		AtChannelsendApiconf atChannelsendApiconf = this.makeChannelsendApiconf(atChannelsendApiconfDomain, null);
		this.setChannelsendApiconfDefault(atChannelsendApiconf);
		return atChannelsendApiconf;
	}

	/**
	 * Builds the model with defaults, inserts it and returns its code, which is either the
	 * caller's own code or the one generated in setChannelsendApiconfDefault.
	 */
	@Override
	public String saveChannelsendApiconf(AtChannelsendApiconfDomain atChannelsendApiconfDomain) throws ApiException {
		AtChannelsendApiconf atChannelsendApiconf = this.createAtChannelsendApiconf(atChannelsendApiconfDomain);
		this.saveChannelsendApiconfModel(atChannelsendApiconf);
		return atChannelsendApiconf.getChannelsendApiconfCode();
	}

	/**
	 * Each domain is validated and defaulted in order before anything is inserted, so one invalid
	 * element aborts the batch with nothing written. A null or empty list returns null.
	 */
	@Override
	public String saveChannelsendApiconfBatch(List<AtChannelsendApiconfDomain> atChannelsendApiconfDomainList) throws ApiException {
		if (null == atChannelsendApiconfDomainList || atChannelsendApiconfDomainList.isEmpty()) {
			return null;
		}
		List<AtChannelsendApiconf> atChannelsendApiconfs = new ArrayList<AtChannelsendApiconf>();
		String reStr="";
		for (AtChannelsendApiconfDomain domain : atChannelsendApiconfDomainList) {
			AtChannelsendApiconf atChannelsendApiconf = this.createAtChannelsendApiconf(domain);
			// Overwritten on every pass, so the method returns only the last element's code; for
			// three domains with codes A, B and C the result is C.
			reStr=atChannelsendApiconf.getChannelsendApiconfCode();
			atChannelsendApiconfs.add(atChannelsendApiconf);
		}

		this.saveChannelsendApiconfBatchModel(atChannelsendApiconfs);
		return reStr;
	}

	/**
	 * A null id returns quietly; a null dataState is also ignored, one level down in
	 * updateStateChannelsendApiconfModel.
	 */
	@Override
	public void updateChannelsendApiconfState(Integer channelsendApiconfId, Integer dataState,
			Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
		if (null == channelsendApiconfId) {
			return;
		}
		this.updateStateChannelsendApiconfModel(channelsendApiconfId, dataState,oldDataState, paramMap);
	}

	/**
	 * Both the tenant code and the record code must be non-blank, otherwise the call does nothing
	 * and raises no error.
	 */
	@Override
	public void updateChannelsendApiconfStateByCode(String tenantCode, String code, Integer dataState,
			Integer oldDataState, Map<String, Object> paramMap) throws ApiException{
		if (StringUtils.isBlank(code) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		this.updateStateChannelsendApiconfModelByCode(tenantCode, code, dataState,oldDataState, paramMap);
	}

	/**
	 * Validates, loads the stored row by the domain's id, overlays the domain onto it, refreshes
	 * the modification time and writes it back. A missing row raises ".null", which also covers a
	 * null id, since the lookup then returns null.
	 */
	@Override
	public void updateChannelsendApiconf(AtChannelsendApiconfDomain atChannelsendApiconfDomain) throws ApiException {
		String errorMsg = this.checkChannelsendApiconf(atChannelsendApiconfDomain);
		if (StringUtils.isNotBlank(errorMsg)) {
			throw new ApiException(SYS_CODE+".updateChannelsendApiconf.checkChannelsendApiconf", errorMsg);
		}
		// Loading first means fields the copy leaves unset keep their stored values instead of
		// being written as null.
		AtChannelsendApiconf atChannelsendApiconf_ = this.getChannelsendApiconfModelById(atChannelsendApiconfDomain.getChannelsendApiconfId());
		if (null == atChannelsendApiconf_) {
			throw new ApiException(SYS_CODE+".updateChannelsendApiconf.null", "数据为空");
		}
		// Reuses the loaded instance as the copy target, so the same object is changed and then
		// passed to updateByPrimaryKey.
		AtChannelsendApiconf atChannelsendApiconf = this.makeChannelsendApiconf(atChannelsendApiconfDomain,atChannelsendApiconf_);
		this.setChannelsendApiconfUpdataDefault(atChannelsendApiconf);
		this.updateChannelsendApiconfModel(atChannelsendApiconf);
	}

	/**
	 * Thin public wrapper; null comes back for a null id, no match, or a logged query failure.
	 */
	@Override
	public AtChannelsendApiconf getChannelsendApiconf(Integer id) {
		if (null == id) {
			return null;
		}
		return getChannelsendApiconfModelById(id);
	}

	/**
	 * A null id is ignored; otherwise exactly one row must be deleted or an ApiException is
	 * raised.
	 */
	@Override
	public void deleteChannelsendApiconf(Integer id) throws ApiException {
		if (null == id) {
			return;
		}
		this.deleteChannelsendApiconfModel(id);
	}

	/**
	 * Runs the list query and the count query as two separate calls with the same map. Only the
	 * record count is set on PageTools, and because the calls are independent, the list and the
	 * count can differ if either fails or the data changes between them.
	 */
	@Override
	public QueryResult<AtChannelsendApiconf> queryChannelsendApiconfPage(Map<String, Object> map) {
		List<AtChannelsendApiconf> list = queryChannelsendApiconfModelPage(map);
		QueryResult<AtChannelsendApiconf> result = new QueryResult<AtChannelsendApiconf>();

		PageTools pageTools = new PageTools();
		// The total row count for the filter, not the size of the returned list; page limits are
		// whatever the map carries for the mapper.
		pageTools.setRecordCount(this.countChannelsendApiconf(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	/**
	 * Blank tenant or code returns null without a query; otherwise the lookup is scoped by both
	 * keys.
	 */
	@Override
	public AtChannelsendApiconf getChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException {
		if (StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> parametes = new HashMap<String, Object>();
		parametes.put("tenantCode", tenantCode);
		parametes.put("channelsendApiconfCode", channelsendApiconfCode);
		return getChannelsendApiconfModelByCode(parametes);
	}

	/**
	 * Blank arguments are ignored; otherwise exactly one row matching tenant and code must be
	 * removed, or ApiException is raised.
	 */
	@Override
	public void deleteChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException {
		if (StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> parametes = new HashMap<String, Object>();
		parametes.put("tenantCode", tenantCode);
		parametes.put("channelsendApiconfCode", channelsendApiconfCode);
		delChannelsendApiconfModelByCode(parametes);
	}

// Channelsendapi //
    private String checkChannelsendApi(AtChannelsendApiDomain atChannelsendApiDomain) {
		// Same rule as the configuration check: empty string means valid, and a null domain or a
		// blank tenant code produces a message that makes create or update throw.
		StringBuilder sb = new StringBuilder();
		if (null == atChannelsendApiDomain) {
			return "参数为空";
		}
		
		if (StringUtils.isBlank(atChannelsendApiDomain.getTenantCode())) {
			sb.append("TenantCode为空;");
		}
		return sb.toString();
	}
	
	/**
	 * Insert defaults for interface rows: data state 0 if unset, shared create and modify time,
	 * and a tenant-scoped generated code only when the caller left it blank.
	 */
	private void setChannelsendApiDefault(AtChannelsendApi atChannelsendApi) {
		if (null == atChannelsendApi) {
			return;
		}
		if (null == atChannelsendApi.getDataState()) {
			atChannelsendApi.setDataState(0);
		}
		// One clock read for both timestamps; if it fails, null is stored and the error is only
		// logged.
		Date sysDate = this.getSysDate();
		if (null == atChannelsendApi.getGmtCreate()) {
			atChannelsendApi.setGmtCreate(sysDate);
		}
		atChannelsendApi.setGmtModified(sysDate);
		if (StringUtils.isBlank(atChannelsendApi.getChannelsendApiCode())) {
			atChannelsendApi.setChannelsendApiCode(this.getNo(null, "AtChannelsendApi", "atChannelsendApi", atChannelsendApi.getTenantCode()));
		}
	}
	
	/**
	 * Reports 0 when the mapper throws, the same as an empty table would.
	 */
	private int getChannelsendApiMaxCode() {
		int maxCode = 0;
		try {
			maxCode=atChannelsendApiMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getChannelsendApiMaxCode", e);
		}
		return maxCode;
	}
	
	/**
	 * Only the modification time changes on update.
	 */
	private void setChannelsendApiUpdataDefault(AtChannelsendApi atChannelsendApi) {
		if (null == atChannelsendApi) {
			return;
		}
		atChannelsendApi.setGmtModified(this.getSysDate());
	}
	
	/**
	 * A null model is ignored; insert failures are wrapped as ".saveChannelsendApiModel.ex".
	 */
	private void saveChannelsendApiModel(AtChannelsendApi atChannelsendApi) throws ApiException {
		if (null == atChannelsendApi) {
			return;
		}
		try {
			atChannelsendApiMapper.insert(atChannelsendApi);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveChannelsendApiModel.ex", e);
		}
	}
	
	/**
	 * One insertBatch call for the whole list; an empty or null list writes nothing.
	 */
	private void saveChannelsendApiBatchModel(List<AtChannelsendApi> atChannelsendApis) throws ApiException {
		if (null == atChannelsendApis || atChannelsendApis.isEmpty()) {
			return;
		}
		try {
			atChannelsendApiMapper.insertBatch(atChannelsendApis);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveChannelsendApiBatchModel.ex", e);
		}
	}

	/**
	 * A null id, no match, or a logged query error all produce null.
	 */
	private AtChannelsendApi getChannelsendApiModelById(Integer id) {
		if (null == id) {
			return null;
		}
		AtChannelsendApi atChannelsendApi = null;
		try {
			atChannelsendApi=atChannelsendApiMapper.selectByPrimaryKey(id);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getChannelsendApiModelById", e);
		}
		return atChannelsendApi;
	}
	
	/**
	 * Expects tenantCode and channelsendApiCode in the map; an empty map skips the query and
	 * returns null.
	 */
	private AtChannelsendApi getChannelsendApiModelByCode(Map<String, Object> parametes) {
		if (null == parametes || parametes.isEmpty()) {
			return null;
		}
		AtChannelsendApi atChannelsendApi = null;
		try {
			atChannelsendApi=atChannelsendApiMapper.getByCode(parametes);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getChannelsendApiModelByCode", e);
		}
		return atChannelsendApi;
	}
	
	/**
	 * Requires exactly one deleted row, so both a missing code and a duplicate match raise the
	 * ".num" error.
	 */
	private void delChannelsendApiModelByCode(Map<String, Object> parametes) {
		if (null == parametes || parametes.isEmpty()) {
			return;
		}
		int rows = 0;
		try {
			rows=atChannelsendApiMapper.delByCode(parametes);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delChannelsendApiModelByCode.ex", e);
		}
		if (1 != (rows)) {
			throw new ApiException(SYS_CODE+".delChannelsendApiModelByCode.num");
		}
	}
	
	/**
	 * A null id is ignored; a mapper error raises ".ex" and any count other than 1 raises ".num".
	 */
	private void deleteChannelsendApiModel(Integer id) throws ApiException {
		
		if (null == id) {
			return;
		}
		int rows=0;
		try {
			rows=atChannelsendApiMapper.deleteByPrimaryKey(id);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteChannelsendApiModel.ex", e);
		}
		if (1 != rows) {
			throw new ApiException(SYS_CODE+".deleteChannelsendApiModel.num");
		}
	}

	/**
	 * Full-row update by primary key that must touch exactly one row.
	 */
	private void updateChannelsendApiModel(AtChannelsendApi atChannelsendApi) throws ApiException {
		if (null == atChannelsendApi) {
			return;
		}
		int rows=0;
		try {
			rows=atChannelsendApiMapper.updateByPrimaryKey(atChannelsendApi);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateChannelsendApiModel.ex", e);
		}
		if (1 != rows) {
			throw new ApiException(SYS_CODE+".updateChannelsendApiModel.num");
		}
	}
	
	/**
	 * Keyed by channelsendApiId. A null id or target state skips the update silently, and any
	 * positive row count counts as success.
	 */
	private void updateStateChannelsendApiModel(Integer id, Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (null == id || null == dataState) {
			return;
		}
		Map<String, Object> paramp = new HashMap<String, Object>();
		paramp.put("channelsendApiId", id);
		paramp.put("dataState", dataState);
		paramp.put("oldDataState", oldDataState);
		// Caller entries override the fixed keys, since putAll runs last.
		if (null != map && !map.isEmpty()) {
			paramp.putAll(map);
		}
		int rows=0;
		try {
			rows=atChannelsendApiMapper.updateStateByPrimaryKey(paramp);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateChannelsendApiModel.ex", e);
		}
		if (rows <= 0) {
			throw new ApiException(SYS_CODE+".updateStateChannelsendApiModel.null");
		}
	}
	
	/**
	 * Tenant code goes into the filter even when blank here; the public wrapper is the one that
	 * rejects a blank tenant.
	 */
	private void updateStateChannelsendApiModelByCode(String tenantCode, String code, Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (StringUtils.isBlank(code) || null == dataState) {
			return;
		}
		Map<String, Object> paramp = new HashMap<String, Object>();
		paramp.put("tenantCode", tenantCode);
		paramp.put("channelsendApiCode", code);
		paramp.put("dataState", dataState);
		paramp.put("oldDataState", oldDataState);
		if (null != map && !map.isEmpty()) {
			paramp.putAll(map);
		}
		int rows=0;
		try {
			rows=atChannelsendApiMapper.updateStateByCode(paramp);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateChannelsendApiModelByCode.ex", e);
		}
		if (rows <= 0) {
			throw new ApiException(SYS_CODE+".updateStateChannelsendApiModelByCode.null");
		}
	}
	
	/**
	 * A null target makes a new model (create); a loaded row is overlaid in place (update). Copy
	 * errors are logged and rethrown.
	 */
	private AtChannelsendApi makeChannelsendApi(AtChannelsendApiDomain atChannelsendApiDomain, AtChannelsendApi atChannelsendApi) {
		if (null == atChannelsendApiDomain) {
			return null;
		}
		if (null == atChannelsendApi) {
			atChannelsendApi = new AtChannelsendApi();
		}
		try {
			BeanUtils.copyAllPropertys(atChannelsendApi, atChannelsendApiDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeChannelsendApi", e);
			throw new ApiException(SYS_CODE+".makeChannelsendApi.ex", e);
		}
		return atChannelsendApi;
	}
	
	/**
	 * A copy failure gives null, not an exception.
	 */
	private AtChannelsendApiReDomain makeAtChannelsendApiReDomain(AtChannelsendApi atChannelsendApi) {
		if (null == atChannelsendApi) {
			return null;
		}
		AtChannelsendApiReDomain atChannelsendApiReDomain = new AtChannelsendApiReDomain();
		try {
			BeanUtils.copyAllPropertys(atChannelsendApiReDomain, atChannelsendApi);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeAtChannelsendApiReDomain", e);
			return null;
		}
		return atChannelsendApiReDomain;
	}
	
	/**
	 * 
	 * 根据查询参数查询符合条件的数据集
	 * 
	 * @param parametes
	 *            查询条件
	 * @return 数据集
	 */
	private List<AtChannelsendApi> queryChannelsendApiModelPage(Map<String, Object> parametes) {
		// Null when the mapper throws, so callers must allow for a null list.
		List<AtChannelsendApi> list = null;
		try {
			list=atChannelsendApiMapper.query(parametes);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryChannelsendApiModel", e);
		}
		return list;
	}
	
	/**
	 * Logged failures read as a count of 0.
	 */
	private int countChannelsendApi(Map<String, Object> parametes) {
		int count = 0;
		try {
			
			count=atChannelsendApiMapper.count(parametes);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countChannelsendApi", e);
		}
		return count;
	}
	
	/**
	 * Check, copy and apply defaults, in that order, so the defaults see the copied tenant code
	 * when generating a code.
	 */
	private AtChannelsendApi createAtChannelsendApi(AtChannelsendApiDomain atChannelsendApiDomain) {
		String errorMsg = this.checkChannelsendApi(atChannelsendApiDomain);
		if (StringUtils.isNotBlank(errorMsg)) {
			throw new ApiException(SYS_CODE+".saveChannelsendApi.checkChannelsendApi", errorMsg);
		}
		AtChannelsendApi atChannelsendApi = this.makeChannelsendApi(atChannelsendApiDomain, null);
		this.setChannelsendApiDefault(atChannelsendApi);
		return atChannelsendApi;
	}
	
	/**
	 * Returns the stored code, generated when the domain left it blank.
	 */
	@Override
	public String saveChannelsendApi(AtChannelsendApiDomain atChannelsendApiDomain) throws ApiException {
		AtChannelsendApi atChannelsendApi = this.createAtChannelsendApi(atChannelsendApiDomain);
		this.saveChannelsendApiModel(atChannelsendApi);
		return atChannelsendApi.getChannelsendApiCode();
	}

	/**
	 * All elements are built and validated before the single batch insert, so a bad element stops
	 * the batch before any row is written.
	 */
	@Override
	public String saveChannelsendApiBatch(List<AtChannelsendApiDomain> atChannelsendApiDomainList) throws ApiException {
		if (null == atChannelsendApiDomainList || atChannelsendApiDomainList.isEmpty()) {
			return null;
		}
		List<AtChannelsendApi> atChannelsendApis = new ArrayList<AtChannelsendApi>();
		// Holds the most recent code only; the method returns the code of the last element.
		String c="";
		for (AtChannelsendApiDomain domain : atChannelsendApiDomainList) {
			AtChannelsendApi atChannelsendApi = this.createAtChannelsendApi(domain);
			c=atChannelsendApi.getChannelsendApiCode();
			atChannelsendApis.add(atChannelsendApi);
		}
		
		this.saveChannelsendApiBatchModel(atChannelsendApis);
		return c;
	}

	/**
	 * A null id returns early; a null dataState is skipped inside the helper.
	 */
	@Override
	public void updateChannelsendApiState(Integer channelsendApiId, Integer dataState,
			Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
		if (null == channelsendApiId) {
			return;
		}
		this.updateStateChannelsendApiModel(channelsendApiId, dataState,oldDataState, paramMap);
	}

	/**
	 * No-op unless both tenant code and code are non-blank.
	 */
	@Override
	public void updateChannelsendApiStateByCode(String tenantCode, String code, Integer dataState,
			Integer oldDataState, Map<String, Object> paramMap) throws ApiException{
		if (StringUtils.isBlank(code) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		this.updateStateChannelsendApiModelByCode(tenantCode, code, dataState,oldDataState, paramMap);
	}

	/**
	 * Fails with the validation message, or with ".null" when no row exists for the domain's id;
	 * otherwise the stored row is overlaid, its modification time set, and the row written back
	 * requiring one affected row.
	 */
	@Override
	public void updateChannelsendApi(AtChannelsendApiDomain atChannelsendApiDomain) throws ApiException {
		String errorMsg = this.checkChannelsendApi(atChannelsendApiDomain);
		if (StringUtils.isNotBlank(errorMsg)) {
			throw new ApiException(SYS_CODE+".updateChannelsendApi.checkChannelsendApi", errorMsg);
		}
		// The loaded row becomes the base of the update, so values not copied from the domain keep
		// their stored state.
		AtChannelsendApi atChannelsendApi_ = this.getChannelsendApiModelById(atChannelsendApiDomain.getChannelsendApiId());
		if (null == atChannelsendApi_) {
			throw new ApiException(SYS_CODE+".updateChannelsendApi.null", "数据为空");
		}
		AtChannelsendApi atChannelsendApi = this.makeChannelsendApi(atChannelsendApiDomain,atChannelsendApi_);
		this.setChannelsendApiUpdataDefault(atChannelsendApi);
		this.updateChannelsendApiModel(atChannelsendApi);
	}

	/**
	 * Returns null for a null id, no match, or a logged query failure.
	 */
	@Override
	public AtChannelsendApi getChannelsendApi(Integer id) {
		if (null == id) {
			return null;
		}
		return getChannelsendApiModelById(id);
	}

	/**
	 * A null id is ignored; anything other than a single deleted row raises an ApiException.
	 */
	@Override
	public void deleteChannelsendApi(Integer id) throws ApiException {
		if (null == id) {
			return;
		}
		this.deleteChannelsendApiModel(id);
	}

	/**
	 * The list and the count come from separate queries on the same map; the count fills
	 * PageTools, and either side degrades to null or 0 on error.
	 */
	@Override
	public QueryResult<AtChannelsendApi> queryChannelsendApiPage(Map<String, Object> map) {
		List<AtChannelsendApi> list = queryChannelsendApiModelPage(map);
		QueryResult<AtChannelsendApi> result = new QueryResult<AtChannelsendApi>();
		
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countChannelsendApi(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	/**
	 * Blank inputs return null without touching the database.
	 */
	@Override
	public AtChannelsendApi getChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException {
		if (StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> parametes = new HashMap<String, Object>();
		parametes.put("tenantCode", tenantCode);
		parametes.put("channelsendApiCode", channelsendApiCode);
		return getChannelsendApiModelByCode(parametes);
	}

	/**
	 * Blank inputs do nothing; otherwise exactly one row for the tenant and code must be deleted.
	 */
	@Override
	public void deleteChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException {
		if (StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> parametes = new HashMap<String, Object>();
		parametes.put("tenantCode", tenantCode);
		parametes.put("channelsendApiCode", channelsendApiCode);
		delChannelsendApiModelByCode(parametes);
	}

}
