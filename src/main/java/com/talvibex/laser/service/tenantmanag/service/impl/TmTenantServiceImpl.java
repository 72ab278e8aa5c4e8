/*
 * Manages tenant rows through TmTenantMapper and mirrors each saved, edited or state-changed
 * tenant into DisUtil hash maps, so lookups by tenant code, operator user, member and host domain
 * can skip the database. A save inserts the row and then seeds an initial scene through
 * TmTmsceneService. Every single-tenant cache write ends by asking TmProappService to load that
 * tenant's app environment into the cache. queryTenantCache rebuilds the same maps from the full
 * tenant list, and a state change calls it after its own single-tenant refresh and before copying
 * the state to the secondary mapper.
 */
package com.talvibex.laser.service.tenantmanag.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tenantmanag.dao.TmTenantMapper;
import com.talvibex.laser.service.tenantmanag.dao.TmTenantSecondaryMapper;
import com.talvibex.laser.service.tenantmanag.domain.TmTenantDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmTenantSumDomain;
import com.talvibex.laser.service.tenantmanag.model.TmTenant;
import com.talvibex.laser.service.tenantmanag.service.TmProappService;
import com.talvibex.laser.service.tenantmanag.service.TmTenantService;
import com.talvibex.laser.service.tenantmanag.service.TmTmsceneService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

/**
 * Tenant service: writes tenant rows through the mappers and mirrors each tenant into the
 * distributed cache maps keyed by tenant code, member and domain.
 */
public class TmTenantServiceImpl extends BaseServiceImpl implements TmTenantService {
	public static final String SYS_CODE = "tm.TmTenantServiceImpl";

	private TmTenantMapper tmTenantMapper;

	/**
	 * Only updateTenantState uses it, passing the tenant code with the new and the old data state.
	 */
	private TmTenantSecondaryMapper tmTenantSecondaryMapper;

	private TmTmsceneService tmTmsceneService;

	private TmProappService tmProappService;

	public void setTmProappService(TmProappService tmProappService) {
		this.tmProappService = tmProappService;
	}

	public void setTmTmsceneService(TmTmsceneService tmTmsceneService) {
		this.tmTmsceneService = tmTmsceneService;
	}

	public void setTmTenantMapper(TmTenantMapper tmTenantMapper) {
		this.tmTenantMapper = tmTenantMapper;
	}

	public void setTmTenantSecondaryMapper(TmTenantSecondaryMapper tmTenantSecondaryMapper) {
		this.tmTenantSecondaryMapper = tmTenantSecondaryMapper;
	}

	/**
	 * Takes the timestamp from the database rather than the local clock; on failure it logs and
	 * returns null, so created and modified times can end up null.
	 */
	private Date getSysDate() {
		try {
			return this.tmTenantMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error("tm.TmTenantServiceImpl.getSysDate", e);
		}
		return null;
	}

	/**
	 * Only a null domain fails the check; any non-null input passes with an empty message.
	 */
	private String checkTenant(TmTenantDomain tmTenantDomain) {
		if (null == tmTenantDomain) {
			return "参数为空";
		}
		String errorMsg = "";
		return errorMsg;
	}

	/**
	 * Fills defaults before insert: data state 0, a creation time only if none is set, a fresh
	 * modified time, and a generated tenant code when the code is blank.
	 */
	private void setTenantDefault(TmTenant tenant) {
		if (null == tenant) {
			return;
		}
		if (null == tenant.getDataState()) {
			tenant.setDataState(Integer.valueOf(0));
		}
		if (null == tenant.getGmtCreate()) {
			tenant.setGmtCreate(getSysDate());
		}
		// Unlike the creation time, the modified time is overwritten even when the domain already
		// carried one.
		tenant.setGmtModified(getSysDate());
		if (StringUtils.isBlank(tenant.getTenantCode())) {
			// getNo is inherited from BaseServiceImpl; the code it returns is the key for every
			// per-tenant cache entry, so it has to be set before the insert and before updateCache
			// runs.
			tenant.setTenantCode(getNo(null, "TmTenant", "tenantCode", "00000000"));
		}
	}

	/**
	 * Returns 0 when the query throws, so callers cannot tell a failure from an empty table.
	 */
	public int getTenantMaxCode() {
		int code = 0;
		try {
			return this.tmTenantMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("tm.TmTenantServiceImpl.getTenantMaxCode", e);
			return code;
		}
	}

	/**
	 * Update counterpart of setTenantDefault: only the modified time is reset, so data state,
	 * creation time and code keep the values copied from the stored row and the domain.
	 */
	private void setTenantUpdataDefault(TmTenant tenant) {
		if (null == tenant) {
			return;
		}
		tenant.setGmtModified(getSysDate());
	}

	private void saveTenantModel(TmTenant tenant) throws ApiException {
		if (null == tenant) {
			return;
		}
		try {
			this.tmTenantMapper.insert(tenant);
		} catch (Exception e) {
			// Wrapping the cause in ApiException stops saveTenant before the scene is seeded or
			// the cache is touched.
			throw new ApiException("tm.TmTenantServiceImpl.saveTenantModel.ex", e);
		}
	}

	/**
	 * A null id returns null without a query, and read errors are logged and also come back as
	 * null, so callers handle both as "not found".
	 */
	private TmTenant getTenantModelById(Integer tenantId) {
		if (null == tenantId) {
			return null;
		}
		try {
			return this.tmTenantMapper.selectByPrimaryKey(tenantId);
		} catch (Exception e) {
			this.logger.error("tm.TmTenantServiceImpl.getTenantModelById", e);
			return null;
		}
	}

	/**
	 * The map goes to the mapper as given; upadteTenantOpuser reuses its update map here, so both
	 * tenantCode and tenantOpuser reach the lookup.
	 */
	public TmTenant getTenantModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return this.tmTenantMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error("tm.TmTenantServiceImpl.getTenantModelByCode", e);
			return null;
		}
	}

	/**
	 * Exactly one row must be removed; zero or several matches throw the ".num" error even though
	 * the delete has already run.
	 */
	public void delTenantModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int count = 0;
		try {
			count = this.tmTenantMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("tm.TmTenantServiceImpl.delTenantModelByCode.ex", e);
		}
		if (1 != count) {
			throw new ApiException("tm.TmTenantServiceImpl.delTenantModelByCode.num");
		}
	}

	/**
	 * Same single-row rule as the delete by code: any count other than 1 throws.
	 */
	public void updatetenantModelOpuser(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int count = 0;
		try {
			count = this.tmTenantMapper.updatetenantOpuser(map);
		} catch (Exception e) {
			throw new ApiException("tm.TmTenantServiceImpl.updatetenantModelOpuser.ex", e);
		}
		if (1 != count) {
			throw new ApiException("tm.TmTenantServiceImpl.updatetenantModelOpuser.num");
		}
	}

	/**
	 * Same single-row rule as the deletes by code: zero or several removed rows throw the ".num"
	 * error, and driver failures are wrapped as ".ex".
	 */
	private void deleteTenantModel(Integer tenantId) throws ApiException {
		if (null == tenantId) {
			return;
		}
		int count = 0;
		try {
			count = this.tmTenantMapper.deleteByPrimaryKey(tenantId);
		} catch (Exception e) {
			throw new ApiException("tm.TmTenantServiceImpl.deleteTenantModel.ex", e);
		}
		if (1 != count) {
			throw new ApiException("tm.TmTenantServiceImpl.deleteTenantModel.num");
		}
	}

	private void updateTenantModel(TmTenant tenant) throws ApiException {
		if (null == tenant) {
			return;
		}
		try {
			// Unlike the state update, no row count is checked here; only a thrown mapper error
			// stops updateTenant before its cache refresh.
			this.tmTenantMapper.updateByPrimaryKeySelective(tenant);
		} catch (Exception e) {
			throw new ApiException("tm.TmTenantServiceImpl.updateTenantModel.ex", e);
		}
	}

	/**
	 * The mapper receives oldDataState as well, so the update can depend on the current state;
	 * zero rows updated throws the ".null" error. The cache is refreshed from a fresh read
	 * afterwards.
	 */
	private void updateStateTenantModel(Integer tenantId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == tenantId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantId", tenantId);
		map.put("dataState", dataState);
		// oldDataState is put in the map even when null, leaving it to the mapper how a null old
		// state is matched.
		map.put("oldDataState", oldDataState);
		int count = 0;
		try {
			count = this.tmTenantMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("tm.TmTenantServiceImpl.updateStateTenantModel.ex", e);
		}
		if (count <= 0) {
			throw new ApiException("tm.TmTenantServiceImpl.updateStateTenantModel.null");
		}
		// Re-reading gives the cache the row as stored, including the new state, rather than the
		// three values held in the map.
		TmTenant tenant = getTenant(tenantId);
		updateCache(tenant);
	}

	/**
	 * Copies the domain onto the given tenant, or onto a new one. On a copy failure it returns
	 * null, and the callers would then fail on a null tenant.
	 */
	private TmTenant makeTenant(TmTenantDomain tmTenantDomain, TmTenant tenant) {
		if (null == tmTenantDomain) {
			return null;
		}
		if (null == tenant) {
			tenant = new TmTenant();
		}
		try {
			// The tenant is the target of the copy, so when updateTenant passes the stored row the
			// domain's values are laid over it in place.
			BeanUtils.copyAllPropertys(tenant, tmTenantDomain);
			return tenant;
		} catch (Exception e) {
			this.logger.error("tm.TmTenantServiceImpl.makeTenant", e);
			return null;
		}
	}

	private List<TmTenant> queryTenantModelPage(Map<String, Object> parammap) {
		try {
			return this.tmTenantMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error("tm.TmTenantServiceImpl.queryTenantModel", e);
			// A null here, as opposed to an empty list, makes queryTenantCache return without
			// writing or clearing any cache map.
			return null;
		}
	}

	private List<TmTenant> queryTenantModelPageToTenantCodes(Map<String, Object> parammap) {
		try {
			return this.tmTenantMapper.queryToTenantCodes(parammap);
		} catch (Exception e) {
			this.logger.error("tm.TmTenantServiceImpl.queryTenantModelPageToTenantCodes", e);
			return null;
		}
	}

	/**
	 * Paired with queryTenantModelPage to give queryTenantPage its total; a failed count leaves 0,
	 * so a page can carry rows with a record count of 0.
	 */
	private int countTenant(Map<String, Object> map) {
		int count = 0;
		try {
			count = this.tmTenantMapper.count(map);
		} catch (Exception e) {
			this.logger.error("tm.TmTenantServiceImpl.countTenant", e);
		}
		return count;
	}

	/**
	 * Counterpart of countTenant for queryToTenantCodes, called with the same map as
	 * queryTenantModelPageToTenantCodes.
	 */
	private int countTenants(Map<String, Object> map) {
		int count = 0;
		try {
			count = this.tmTenantMapper.counts(map);
		} catch (Exception e) {
			this.logger.error("tm.TmTenantServiceImpl.countTenants", e);
		}
		return count;
	}

	/**
	 * Saves the tenant, then reloads scene data from the database so the new tenant's initial
	 * scene is picked up.
	 */
	@Override
	public String sendSaveTenant(TmTenantDomain tmTenantDomain) throws ApiException {
		String code = saveTenant(tmTenantDomain);
		this.tmTmsceneService.loadDb();
		return code;
	}

	@Override
	public String saveTenant(TmTenantDomain tmTenantDomain) throws ApiException {
		// checkTenant yields a message only for a null domain, so this throw fires only when no
		// domain is given.
		String checkMsg = checkTenant(tmTenantDomain);
		if (StringUtils.isNotBlank(checkMsg)) {
			throw new ApiException("tm.TmTenantServiceImpl.saveTenant.checkTenant", checkMsg);
		}
		TmTenant tenant = makeTenant(tmTenantDomain, null);
		// Defaults run after the copy, so they fill only the gaps the domain left, except the
		// modified time, which is always reset.
		setTenantDefault(tenant);
		saveTenantModel(tenant);

		// Runs after the insert so the scene is seeded under the final code, which
		// setTenantDefault may have generated; if it throws, the insert has already run and the
		// cache is not written.
		this.tmTmsceneService.saveTmsceneInit("init", tenant.getTenantCode());
		updateCache(tenant);
		return tenant.getTenantCode();
	}

	/**
	 * Writes every cache entry for one tenant. Optional fields are written only when non-blank, so
	 * an old entry stays in place when a field is cleared. Domain keys use the code plus a suffix,
	 * for example "T1-domain0" for the first mobile domain.
	 */
	private void updateCache(TmTenant tenant) {
		if (null == tenant) {
			return;
		}
		DisUtil.setMap("tmtenant-code", tenant.getTenantCode(), JsonUtil.buildNormalBinder().toJson(tenant));
		// Without an operator user no entry is written, so an earlier value for this code stays in
		// "tmtenant-user-code".
		if (StringUtils.isNotBlank(tenant.getTenantOpuser()))
			DisUtil.setMap("tmtenant-user-code", tenant.getTenantCode(), tenant.getTenantOpuser());
		if (StringUtils.isNotBlank(tenant.getTenantMember())) {
			DisUtil.setMap("tmtenant-mem-code", tenant.getTenantMember(), tenant.getTenantCode());
		}

		if (StringUtils.isNotBlank(tenant.getTenantDomain())) {
			DisUtil.setMap("tmtenant-code_dmain", tenant.getTenantCode() + "-domain", tenant.getTenantDomain());
			// The reverse map lets a host name resolve to its tenant code; a domain shared by two
			// tenants keeps only the last written code.
			DisUtil.setMap("tmtenant", tenant.getTenantDomain(), tenant.getTenantCode());
		}
		if (StringUtils.isNotBlank(tenant.getTenantMdomain())) {
			DisUtil.setMap("tmtenant-code_dmain", tenant.getTenantCode() + "-domain0", tenant.getTenantMdomain());
			DisUtil.setMap("tmtenant", tenant.getTenantMdomain(), tenant.getTenantCode());
		}
		if (StringUtils.isNotBlank(tenant.getTenantMdomain1())) {
			DisUtil.setMap("tmtenant-code_dmain", tenant.getTenantCode() + "-domain1", tenant.getTenantMdomain1());
			DisUtil.setMap("tmtenant", tenant.getTenantMdomain1(), tenant.getTenantCode());
		}
		if (StringUtils.isNotBlank(tenant.getTenantMdomain2())) {
			DisUtil.setMap("tmtenant-code_dmain", tenant.getTenantCode() + "-domain2", tenant.getTenantMdomain2());
			DisUtil.setMap("tmtenant", tenant.getTenantMdomain2(), tenant.getTenantCode());
		}

		// Called last so the app environment is loaded for a tenant whose own cache entries are
		// already in place.
		this.tmProappService.queryProappEnvTenantLoadCache(tenant.getTenantCode());
	}

	@Override
	public void upadteTenantOpuser(String tenantOpuser, String tenantCode) throws ApiException {
		// Both values are required, because the update and the follow-up lookup use this same map.
		if (StringUtils.isBlank(tenantOpuser) || StringUtils.isBlank(tenantCode)) {
			throw new ApiException("tm.TmTenantServiceImpl.upadteTenantOpuser.checkTenant");
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantOpuser", tenantOpuser);
		map.put("tenantCode", tenantCode);
		// Throws unless exactly one row changed, so the cache is refreshed only after a single-row
		// update.
		updatetenantModelOpuser(map);
		TmTenant tmTenant = getTenantModelByCode(map);
		updateCache(tmTenant);
	}

	@Override
	public void updateTenantState(Integer tenantId, Integer dataState, Integer oldDataState)
			throws ApiException {
		// This call already refreshed the tenant's own entries; queryTenantCache then rewrites the
		// maps from the full tenant list as well.
		updateStateTenantModel(tenantId, dataState, oldDataState);
		queryTenantCache();

		// Read after the change; its code drives the secondary update, which runs last, so if it
		// fails the primary row and both cache refreshes have already happened.
		TmTenant tenant = getTenant(tenantId);
		try {
			this.tmTenantSecondaryMapper.updateStateBySecondaryTenantCode(tenant.getTenantCode(), dataState,
					oldDataState);
		} catch (Exception ex) {
			this.logger.error("updateTenantState.updateStateBySecondaryTenantCode.ERROR", ex);
			throw new ApiException("UPDATE.SECONDARY.ERROR", "update sencondary tenant fail", ex);
		}
	}

	@Override
	public void upadteTenantStateByOpUser(String tenantOpUser, Integer dataSate, Integer oldDataState)
			throws ApiException {
		assert (StringUtils.isNotBlank(tenantOpUser));
		TmTenant tmTenantSearch = new TmTenant();
		tmTenantSearch.setTenantOpuser(tenantOpUser);
		// Only the operator user is set on the probe; every other field is left null.
		TmTenant result = this.getTenantByUnique(tmTenantSearch);
		if (null == result) {
			throw new ApiException("tm.TmTenantServiceImpl.upadteTenantStateByOpUser.null", "数据为空");
		}
		// The stored row's id, not the user string, drives the state change, the cache refresh and
		// the secondary update.
		updateTenantState(result.getTenantId(), dataSate, oldDataState);
	}

	@Override
	public void updateTenant(TmTenantDomain tmTenantDomain) throws ApiException {
		String checkMsg = checkTenant(tmTenantDomain);
		if (StringUtils.isNotBlank(checkMsg)) {
			throw new ApiException("tm.TmTenantServiceImpl.updateTenant.checkTenant", checkMsg);
		}
		// The domain must carry tenantId; a null id returns null here and ends in the "数据为空" error
		// below.
		TmTenant oldTmTenant = getTenantModelById(tmTenantDomain.getTenantId());
		if (null == oldTmTenant) {
			throw new ApiException("tm.TmTenantServiceImpl.updateTenant.null", "数据为空");
		}
		TmTenant tenant = makeTenant(tmTenantDomain, oldTmTenant);
		setTenantUpdataDefault(tenant);
		// The stored row overlaid with the domain is written back and then cached as it is,
		// without a re-read.
		updateTenantModel(tenant);
		updateCache(tenant);
	}

	@Override
	public TmTenant getTenant(Integer tenantId) {
		return getTenantModelById(tenantId);
	}

	@Override
	public void deleteTenant(Integer tenantId) throws ApiException {
		// Removes the row only; no cache map is written or cleared here.
		deleteTenantModel(tenantId);
	}

	@Override
	public QueryResult<TmTenant> queryTenantPage(Map<String, Object> map) {
		// List and total come from separate queries over the same map, so the page size and offset
		// in the map affect only the list query.
		List<TmTenant> list = queryTenantModelPage(map);
		QueryResult<TmTenant> qr = new QueryResult<TmTenant>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countTenant(map));
		qr.setPageTools(pageTools);
		qr.setList(list);
		return qr;
	}

	@Override
	public QueryResult<TmTenant> queryToTenantCodes(Map<String, Object> map) {
		List<TmTenant> list = queryTenantModelPageToTenantCodes(map);
		QueryResult<TmTenant> qr = new QueryResult<TmTenant>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countTenants(map));
		qr.setPageTools(pageTools);
		qr.setList(list);
		return qr;
	}

	@Override
	public TmTenant getTenantByCode(Map<String, Object> map) {
		return getTenantModelByCode(map);
	}

	@Override
	public void delTenantByCode(Map<String, Object> map) throws ApiException {
		delTenantModelByCode(map);
	}

	@Override
	public void queryTenantCache() {
		info("tm.TmTenantServiceImpl.queryTenantCache.start", "=======Tenant调度start=======");
		// An empty parameter map asks the mapper for every tenant.
		Map<String, Object> params = new HashMap<String, Object>();
		List<TmTenant> tenantList = queryTenantModelPage(params);
		if (null == tenantList) {
			return;
		}
		// the host hash the web layer reads (domain -> tenant code); its "list" entry keeps it present without domains
		DisUtil.setMap("tmtenant", "list", JsonUtil.buildNormalBinder().toJson(tenantList));

		// An empty list removes the code and user maps as a whole; the member, domain and host
		// maps are left as they are.
		if (CollectionUtils.isEmpty(tenantList)) {
			DisUtil.delVer("tmtenant-code");
			DisUtil.delVer("tmtenant-user-code");
			info("tm.TmTenantServiceImpl.queryTenantCache.null", "=======Tenant调度end=======");
			return;
		}
		// Operator users are gathered here and written in one call after the loop, while the other
		// maps are written entry by entry.
		Map<String, String> usermap = new HashMap<String, String>();
		for (TmTenant tmTenant : tenantList) {
			if (StringUtils.isNotBlank(tmTenant.getTenantOpuser())) {
				usermap.put(tmTenant.getTenantCode(), tmTenant.getTenantOpuser());
			}
			if (StringUtils.isNotBlank(tmTenant.getTenantMember())) {
				DisUtil.setMap("tmtenant-mem-code", tmTenant.getTenantMember(), tmTenant.getTenantCode());
			}

			// Each tenant's full JSON goes under its code, the same entry updateCache writes for a
			// single tenant.
			DisUtil.setMap("tmtenant-code", tmTenant.getTenantCode(), JsonUtil.buildNormalBinder().toJson(tmTenant));
			if (StringUtils.isNotBlank(tmTenant.getTenantDomain())) {
				DisUtil.setMap("tmtenant-code_dmain", tmTenant.getTenantCode() + "-domain", tmTenant.getTenantDomain());
				DisUtil.setMap("tmtenant", tmTenant.getTenantDomain(), tmTenant.getTenantCode());
			}
			if (StringUtils.isNotBlank(tmTenant.getTenantMdomain())) {
				DisUtil.setMap("tmtenant-code_dmain", tmTenant.getTenantCode() + "-domain0",
						tmTenant.getTenantMdomain());
				DisUtil.setMap("tmtenant", tmTenant.getTenantMdomain(), tmTenant.getTenantCode());
			}
			if (StringUtils.isNotBlank(tmTenant.getTenantMdomain1())) {
				DisUtil.setMap("tmtenant-code_dmain", tmTenant.getTenantCode() + "-domain1",
						tmTenant.getTenantMdomain1());
				DisUtil.setMap("tmtenant", tmTenant.getTenantMdomain1(), tmTenant.getTenantCode());
			}
			if (StringUtils.isNotBlank(tmTenant.getTenantMdomain2())) {
				DisUtil.setMap("tmtenant-code_dmain", tmTenant.getTenantCode() + "-domain2",
						tmTenant.getTenantMdomain2());
				DisUtil.setMap("tmtenant", tmTenant.getTenantMdomain2(), tmTenant.getTenantCode());
			}
		}
		// Tenants with a blank operator user are simply absent from this batch.
		DisUtil.setMap("tmtenant-user-code", usermap);
		info("tm.TmTenantServiceImpl.queryTenantCache.end", "=======Tenant调度end=======");
	}

	@Override
	public TmTenant getTenantByUnique(TmTenant tmTenantSearch) {
		// A null probe throws instead of returning null, unlike the by-code lookup, which returns
		// null for empty input.
		if (tmTenantSearch == null) {
			throw new ApiException("QUERY.PARAMS.NULL", "params can`t be null");
		}

		// No try block here, so a mapper failure reaches the caller, and upadteTenantStateByOpUser
		// then passes it on.
		return this.tmTenantMapper.getTenantByUnique(tmTenantSearch);
	}

	@Override
	public QueryResult<TmTenantSumDomain> queryTenantProductPage(Map<String, Object> map) {
		// The mapper is called directly, so a query failure reaches the caller; the total comes
		// from countTenant, the same count queryTenantPage uses.
		List<TmTenantSumDomain> list = this.tmTenantMapper.queryByTenant(map);
		QueryResult<TmTenantSumDomain> qr = new QueryResult<TmTenantSumDomain>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countTenant(map));
		qr.setPageTools(pageTools);
		qr.setList(list);
		return qr;
	}
}
