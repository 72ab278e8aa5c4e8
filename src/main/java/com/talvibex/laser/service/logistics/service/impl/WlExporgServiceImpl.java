/*
 * Manages four related record kinds (logistics organisations, their configuration entries, their
 * express mappings and their API entries), each through its own mapper, and uses them to answer
 * shipment-tracking queries. The four kinds share one layering. Public methods validate input with
 * a check method, copy the domain onto a model, fill defaults from database time, and then call a
 * private model helper. That helper wraps the mapper and turns exceptions or unexpected
 * affected-row counts into ApiException codes prefixed by SYS_CODE. loadExporg reads organisations
 * with dataState 1, attaches their api, config and exp rows as maps, and writes the result as JSON
 * into shared cache maps. The tracking queries read that cache plus a "WlExpress-domain" map, pick
 * credentials and an API code, and then either post a signed form over HTTP or call the internal
 * router.
 */
package com.talvibex.laser.service.logistics.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.logistics.LogisticsConstants;
import com.talvibex.laser.service.logistics.dao.WlExporgApiMapper;
import com.talvibex.laser.service.logistics.dao.WlExporgConfigMapper;
import com.talvibex.laser.service.logistics.dao.WlExporgExpMapper;
import com.talvibex.laser.service.logistics.dao.WlExporgMapper;
import com.talvibex.laser.service.logistics.domain.WlExporgApiDomain;
import com.talvibex.laser.service.logistics.domain.WlExporgApiReDomain;
import com.talvibex.laser.service.logistics.domain.WlExporgConfigDomain;
import com.talvibex.laser.service.logistics.domain.WlExporgConfigReDomain;
import com.talvibex.laser.service.logistics.domain.WlExporgDomain;
import com.talvibex.laser.service.logistics.domain.WlExporgExpDomain;
import com.talvibex.laser.service.logistics.domain.WlExporgExpReDomain;
import com.talvibex.laser.service.logistics.domain.WlExporgReDomain;
import com.talvibex.laser.service.logistics.model.WlExporg;
import com.talvibex.laser.service.logistics.model.WlExporgApi;
import com.talvibex.laser.service.logistics.model.WlExporgConfig;
import com.talvibex.laser.service.logistics.model.WlExporgExp;
import com.talvibex.laser.service.logistics.service.WlExporgService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MD5Util;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 物流机构(含配置、快递、接口)
 *  服务实现类
 * 
 */
public class WlExporgServiceImpl extends BaseServiceImpl implements WlExporgService {
	/**
	 * Prefix for every log key and ApiException code raised by this class.
	 */
	private static final String SYS_CODE = "wl.LOGISTICS.WlExporgServiceImpl";
	/**
	 * Organisation mapper. It also supplies the database clock through selectSysDate, so the
	 * default timestamps of all four record kinds depend on it.
	 */
	private WlExporgMapper wlExporgMapper;


	/**
	 * The four mappers are assigned only through these setters. No constructor in this class sets
	 * them, so each must be injected before the methods that use it run.
	 */
	public void setWlExporgMapper(WlExporgMapper wlExporgMapper) {
		this.wlExporgMapper = wlExporgMapper;
	}
	/**
	 * Configuration-row mapper. makeConfig queries it by exporgCode and tenantCode to build the
	 * cached config map.
	 */
	private WlExporgConfigMapper wlExporgConfigMapper;


	public void setWlExporgConfigMapper(WlExporgConfigMapper wlExporgConfigMapper) {
		this.wlExporgConfigMapper = wlExporgConfigMapper;
	}
	/**
	 * Express-mapping mapper. makeExp queries it to build the expMap that the tracking lookup
	 * searches by expressCode.
	 */
	private WlExporgExpMapper wlExporgExpMapper;


	public void setWlExporgExpMapper(WlExporgExpMapper wlExporgExpMapper) {
		this.wlExporgExpMapper = wlExporgExpMapper;
	}
	/**
	 * API-entry mapper. makeApi queries it to build the apiMap that decides which call path a
	 * tracking query takes.
	 */
	private WlExporgApiMapper wlExporgApiMapper;


	public void setWlExporgApiMapper(WlExporgApiMapper wlExporgApiMapper) {
		this.wlExporgApiMapper = wlExporgApiMapper;
	}
	/**
	 * Uses the database clock rather than the JVM clock. On failure it logs the error and returns
	 * null, so the timestamps end up null.
	 */
	private Date getSysDate() {
		try {
			return this.wlExporgMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getSysDate", e);
		}
		return null;
	}

	/**
	 * Returns "" when valid. Otherwise it returns accumulated messages, and callers treat any
	 * non-blank result as a rejection.
	 */
	private String checkExporg(WlExporgDomain wlExporgDomain) {
		if (null == wlExporgDomain) {
			return "参数为空";
		}
		// Only the tenant code is checked. A domain with any non-blank tenant code therefore
		// yields "", and a blank one yields the single message ending in a semicolon.
		String info = "";
		if (StringUtils.isBlank(wlExporgDomain.getTenantCode())) {
			info += "TenantCode为空;";
		}
		return info;
	}

	/**
	 * Fills only missing values: dataState defaults to 0, gmtCreate is kept if already set,
	 * gmtModified is always refreshed, and a blank code gets a UUID.
	 */
	private void setExporgDefault(WlExporg wlExporg) {
		if (null == wlExporg) {
			return;
		}
		if (null == wlExporg.getDataState()) {
			wlExporg.setDataState(0);
		}
		if (null == wlExporg.getGmtCreate()) {
			// getSysDate is called separately for gmtCreate and gmtModified, so a new row costs
			// two database round trips and the two times can differ slightly.
			wlExporg.setGmtCreate(getSysDate());
		}
		wlExporg.setGmtModified(getSysDate());
		if (StringUtils.isBlank(wlExporg.getExporgCode())) {
			// The code filled in here is the value saveExporg and saveExporgBatch hand back to the
			// caller.
			wlExporg.setExporgCode(createUUIDString());
		}
	}

	/**
	 * Returns 0 when the query fails, so 0 cannot be told apart from an empty table.
	 */
	private int getExporgMaxCode() {
		int maxCode = 0;
		try {
			maxCode = this.wlExporgMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getExporgMaxCode", e);
		}
		return maxCode;
	}

	/**
	 * Update-path default. Only gmtModified is refreshed, so gmtCreate, dataState and the code
	 * keep whatever the merge of the stored row and the domain produced.
	 */
	private void setExporgUpdataDefault(WlExporg wlExporg) {
		if (null == wlExporg) {
			return;
		}
		wlExporg.setGmtModified(getSysDate());
	}

	/**
	 * Inserts one row. Any mapper exception is rethrown as ".saveExporgModel.ex" with the cause
	 * attached, and a null model returns without touching the database.
	 */
	private void saveExporgModel(WlExporg wlExporg) throws ApiException {
		if (null == wlExporg) {
			return;
		}
		try {
			wlExporgMapper.insert(wlExporg);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveExporgModel.ex", e);
		}
		return;
	}

    /**
     * A null or empty list returns quietly. Otherwise all rows go to the mapper in one insertBatch
     * call, so a failure is reported once for the whole batch.
     */
    private void saveExporgBatchModel(List<WlExporg> wlExporgList) throws ApiException {
		if (null == wlExporgList || wlExporgList.isEmpty()) {
			return;
		}
		try {
			wlExporgMapper.insertBatch(wlExporgList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveExporgBatchModel.ex", e);
		}
		return;
	}

    /**
     * Failures are logged and yield null rather than an exception, so a caller cannot tell a
     * missing row from a failed query.
     */
    private WlExporg getExporgModelById(Integer exporgId) {
		if (null == exporgId) {
			return null;
		}
		WlExporg reExporg = null;
		try {
			reExporg = wlExporgMapper.selectByPrimaryKey(exporgId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getExporgModelById", e);
		}
		return reExporg;
	}

	/**
	 * A null or empty map returns null without querying. getExporgByCode fills it with the
	 * tenantCode and exporgCode keys.
	 */
	private WlExporg getExporgModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		WlExporg reExporg = null;
		try {
			reExporg = wlExporgMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getExporgModelByCode", e);
		}
		return reExporg;
	}

	/**
	 * Exactly one row must be deleted. Zero or several matching rows both throw, after the delete
	 * has already run.
	 */
	private void delExporgModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = wlExporgMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delExporgModelByCode.ex", e);
		}
		// A count other than 1 means the tenantCode/exporgCode pair did not identify a single row.
		if (1 != num) {
			throw new ApiException(SYS_CODE+".delExporgModelByCode.num");
		}
		return;
	}
	/**
	 * Deletes by primary key. Mapper exceptions are wrapped as ".deleteExporgModel.ex".
	 */
	private void deleteExporgModel(Integer exporgId) throws ApiException {
		if (null == exporgId) {
			return;
		}
		int num = 0;
		try {
			num = wlExporgMapper.deleteByPrimaryKey(exporgId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteExporgModel.ex", e);
		}
		// Zero affected rows, meaning the id is absent, throws here. A null id is silently ignored
		// above.
		if (1 != num) {
			throw new ApiException(SYS_CODE+".deleteExporgModel.num");
		}
		return;
	}

	/**
	 * Writes the model merged in updateExporg, whose primary key came from the stored row. Mapper
	 * exceptions become ".updateExporgModel.ex".
	 */
	private void updateExporgModel(WlExporg wlExporg) throws ApiException {
		if (null == wlExporg) {
			return;
		}
		int num = 0;
		try {
			num = wlExporgMapper.updateByPrimaryKeySelective(wlExporg);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateExporgModel.ex", e);
		}
		// The update must hit exactly one row. A stale id throws ".num".
		if (1 != num) {
			throw new ApiException(SYS_CODE+".updateExporgModel.num");
		}
		return;
	}

	/**
	 * oldDataState is passed to the mapper together with the new state. Zero affected rows throws
	 * ".null", for example when no row matches the id and the old state.
	 */
	private void updateStateExporgModel(Integer exporgId, Integer dataState,Integer oldDataState) throws ApiException {
		if (null == exporgId || null == dataState) {
			return;
		}
		// The key names must match the parameter names used by the mapper statement. For example,
		// exporgId 7, dataState 1 and oldDataState 0 pass {exporgId=7, dataState=1,
		// oldDataState=0}, and a returned count of 0 ends in ".null".
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("exporgId", exporgId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int num = 0;
		try {
			num = wlExporgMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateExporgModel.ex", e);
		}
		// Unlike the delete and update helpers, several affected rows are accepted here; only num
		// <= 0 fails.
		if (num<= 0) {
			throw new ApiException(SYS_CODE+".updateStateExporgModel.null");
		}
		return;
	}

	private void updateStateExporgModelByCode(String tenantCode, String exporgCode, Integer dataState,
			Integer oldDataState) throws ApiException {
		// A blank code or null state is a silent no-op. tenantCode is passed through even when it
		// is null.
		if (StringUtils.isBlank(exporgCode) || null == dataState) {
			return;
		}
		// oldDataState is put even when null, so the mapper always receives all four keys for a
		// non-blank code.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("exporgCode", exporgCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int num = 0;
		try {
			num = wlExporgMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateExporgModelByCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE+".updateStateExporgModelByCode.null");
		}
		return;
	}

	/**
	 * When wlExporg is supplied, the domain is copied onto that same instance. A copy failure logs
	 * and returns null instead of throwing.
	 */
	private WlExporg makeExporg(WlExporgDomain wlExporgDomain, WlExporg wlExporg) {
		if (null == wlExporgDomain) {
			return null;
		}
		if (null == wlExporg) {
			wlExporg = new WlExporg();
		}
		try {
			// The target comes first and the source second. The same argument order is used by
			// every copyAllPropertys call in this class.
			BeanUtils.copyAllPropertys(wlExporg, wlExporgDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeExporg", e);
			return null;
		}
		return wlExporg;
	}

	/**
	 * Builds a fresh return domain from a model. A copy failure is logged and gives null.
	 */
	private WlExporgReDomain makeWlExporgReDomain(WlExporg wlExporg) {
		if (null == wlExporg) {
			return null;
		}
		WlExporgReDomain reDomain = new WlExporgReDomain();
		try {
			BeanUtils.copyAllPropertys(reDomain, wlExporg);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeWlExporgReDomain", e);
			return null;
		}
		return reDomain;
	}

	/**
	 * A query failure is logged and null is returned, so callers must handle a null list.
	 */
	private List<WlExporg> queryExporgModelPage(Map<String, Object> map) {
		List<WlExporg> list = null;
		try {
			// loadExporg also calls this with a map holding only dataState 1, and relies on a null
			// result to clear the cache.
			list = wlExporgMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryExporgModel", e);
		}
		return list;
	}

	/**
	 * A failed count is logged and reported as 0, which the paged queries then show as the record
	 * count.
	 */
	private int countExporg(Map<String, Object> map) {
		int count = 0;
		try {
			count = wlExporgMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countExporg", e);
		}
		return count;
	}

	/**
	 * Validation runs before anything is built. A failed check throws with the accumulated message
	 * as the detail.
	 */
	private WlExporg createWlExporg(WlExporgDomain wlExporgDomain) {
		String info = checkExporg(wlExporgDomain);
		if (StringUtils.isNotBlank(info)) {
			throw new ApiException(SYS_CODE+".saveExporg.checkExporg", info);
		}
		WlExporg wlExporg = makeExporg(wlExporgDomain, null);
		// Defaults are applied after the copy, so dataState, gmtCreate and a code supplied in the
		// domain win over the defaults.
		setExporgDefault(wlExporg);
		return wlExporg;
	}

	/**
	 * Same rule as checkExporg: only a blank tenant code is rejected.
	 */
	private String checkExporgConfig(WlExporgConfigDomain wlExporgConfigDomain) {
		if (null == wlExporgConfigDomain) {
			return "参数为空";
		}
		String info = "";
		if (StringUtils.isBlank(wlExporgConfigDomain.getTenantCode())) {
			info += "TenantCode为空;";
		}
		return info;
	}

	/**
	 * Same defaulting as setExporgDefault, applied to config rows. A blank exporgConfigCode
	 * receives a generated UUID string.
	 */
	private void setExporgConfigDefault(WlExporgConfig wlExporgConfig) {
		if (null == wlExporgConfig) {
			return;
		}
		if (null == wlExporgConfig.getDataState()) {
			wlExporgConfig.setDataState(0);
		}
		if (null == wlExporgConfig.getGmtCreate()) {
			wlExporgConfig.setGmtCreate(getSysDate());
		}
		wlExporgConfig.setGmtModified(getSysDate());
		if (StringUtils.isBlank(wlExporgConfig.getExporgConfigCode())) {
			wlExporgConfig.setExporgConfigCode(createUUIDString());
		}
	}

	/**
	 * A failed max-code query is logged and read as 0.
	 */
	private int getExporgConfigMaxCode() {
		int maxCode = 0;
		try {
			maxCode = this.wlExporgConfigMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getExporgConfigMaxCode", e);
		}
		return maxCode;
	}

	/**
	 * Refreshes only gmtModified before a config update.
	 */
	private void setExporgConfigUpdataDefault(WlExporgConfig wlExporgConfig) {
		if (null == wlExporgConfig) {
			return;
		}
		wlExporgConfig.setGmtModified(getSysDate());
	}

	/**
	 * Single config insert. Mapper exceptions are wrapped as ".saveExporgConfigModel.ex", and a
	 * null model is a silent no-op.
	 */
	private void saveExporgConfigModel(WlExporgConfig wlExporgConfig) throws ApiException {
		if (null == wlExporgConfig) {
			return;
		}
		try {
			wlExporgConfigMapper.insert(wlExporgConfig);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveExporgConfigModel.ex", e);
		}
		return;
	}

    /**
     * One insertBatch call for the whole list. A null or empty list writes nothing.
     */
    private void saveExporgConfigBatchModel(List<WlExporgConfig> wlExporgConfigList) throws ApiException {
		if (null == wlExporgConfigList || wlExporgConfigList.isEmpty()) {
			return;
		}
		try {
			wlExporgConfigMapper.insertBatch(wlExporgConfigList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveExporgConfigBatchModel.ex", e);
		}
		return;
	}

    /**
     * Returns null for a null id, a missing row or a logged query failure.
     */
    private WlExporgConfig getExporgConfigModelById(Integer exporgConfigId) {
		if (null == exporgConfigId) {
			return null;
		}
		WlExporgConfig reExporgConfig = null;
		try {
			reExporgConfig = wlExporgConfigMapper.selectByPrimaryKey(exporgConfigId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getExporgConfigModelById", e);
		}
		return reExporgConfig;
	}

	/**
	 * Code lookup with tenantCode and exporgConfigCode. A null or empty map skips the query.
	 */
	private WlExporgConfig getExporgConfigModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		WlExporgConfig reExporgConfig = null;
		try {
			reExporgConfig = wlExporgConfigMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getExporgConfigModelByCode", e);
		}
		return reExporgConfig;
	}

	/**
	 * Exactly one row must be deleted. Any other count throws ".delExporgConfigModelByCode.num"
	 * after the delete has already run.
	 */
	private void delExporgConfigModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = wlExporgConfigMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delExporgConfigModelByCode.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE+".delExporgConfigModelByCode.num");
		}
		return;
	}
	/**
	 * A null id is ignored. An id that deletes no row, or more than one, throws ".num".
	 */
	private void deleteExporgConfigModel(Integer exporgConfigId) throws ApiException {
		if (null == exporgConfigId) {
			return;
		}
		int num = 0;
		try {
			num = wlExporgConfigMapper.deleteByPrimaryKey(exporgConfigId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteExporgConfigModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE+".deleteExporgConfigModel.num");
		}
		return;
	}

	/**
	 * The selective update must affect exactly one row, or ".updateExporgConfigModel.num" is
	 * thrown.
	 */
	private void updateExporgConfigModel(WlExporgConfig wlExporgConfig) throws ApiException {
		if (null == wlExporgConfig) {
			return;
		}
		int num = 0;
		try {
			num = wlExporgConfigMapper.updateByPrimaryKeySelective(wlExporgConfig);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateExporgConfigModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE+".updateExporgConfigModel.num");
		}
		return;
	}

	/**
	 * Any positive affected count is accepted. Zero throws ".updateStateExporgConfigModel.null".
	 */
	private void updateStateExporgConfigModel(Integer exporgConfigId, Integer dataState,Integer oldDataState) throws ApiException {
		if (null == exporgConfigId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("exporgConfigId", exporgConfigId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int num = 0;
		try {
			num = wlExporgConfigMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateExporgConfigModel.ex", e);
		}
		if (num<= 0) {
			throw new ApiException(SYS_CODE+".updateStateExporgConfigModel.null");
		}
		return;
	}

	/**
	 * A blank config code or null state returns without a query. tenantCode is forwarded even when
	 * null.
	 */
	private void updateStateExporgConfigModelByCode(String tenantCode, String exporgConfigCode, Integer dataState,
			Integer oldDataState) throws ApiException {
		if (StringUtils.isBlank(exporgConfigCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("exporgConfigCode", exporgConfigCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int num = 0;
		try {
			num = wlExporgConfigMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateExporgConfigModelByCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE+".updateStateExporgConfigModelByCode.null");
		}
		return;
	}

	/**
	 * With a supplied target, the domain is copied onto it in place. A copy failure logs and
	 * returns null.
	 */
	private WlExporgConfig makeExporgConfig(WlExporgConfigDomain wlExporgConfigDomain, WlExporgConfig wlExporgConfig) {
		if (null == wlExporgConfigDomain) {
			return null;
		}
		if (null == wlExporgConfig) {
			wlExporgConfig = new WlExporgConfig();
		}
		try {
			BeanUtils.copyAllPropertys(wlExporgConfig, wlExporgConfigDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeExporgConfig", e);
			return null;
		}
		return wlExporgConfig;
	}

	/**
	 * Copies a config model into a new return domain, or returns null on a copy failure.
	 */
	private WlExporgConfigReDomain makeWlExporgConfigReDomain(WlExporgConfig wlExporgConfig) {
		if (null == wlExporgConfig) {
			return null;
		}
		WlExporgConfigReDomain reDomain = new WlExporgConfigReDomain();
		try {
			BeanUtils.copyAllPropertys(reDomain, wlExporgConfig);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeWlExporgConfigReDomain", e);
			return null;
		}
		return reDomain;
	}

	/**
	 * makeConfig calls this with exporgCode and tenantCode. A failed query gives null, which
	 * makeConfig turns into a null map.
	 */
	private List<WlExporgConfig> queryExporgConfigModelPage(Map<String, Object> map) {
		List<WlExporgConfig> list = null;
		try {
			list = wlExporgConfigMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryExporgConfigModel", e);
		}
		return list;
	}

	/**
	 * A failed count is logged and shows as 0 records.
	 */
	private int countExporgConfig(Map<String, Object> map) {
		int count = 0;
		try {
			count = wlExporgConfigMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countExporgConfig", e);
		}
		return count;
	}

	/**
	 * Validates first and throws ".saveExporgConfig.checkExporgConfig" with the accumulated
	 * message. Only then does it copy and apply the defaults.
	 */
	private WlExporgConfig createWlExporgConfig(WlExporgConfigDomain wlExporgConfigDomain) {
		String info = checkExporgConfig(wlExporgConfigDomain);
		if (StringUtils.isNotBlank(info)) {
			throw new ApiException(SYS_CODE+".saveExporgConfig.checkExporgConfig", info);
		}
		WlExporgConfig wlExporgConfig = makeExporgConfig(wlExporgConfigDomain, null);
		setExporgConfigDefault(wlExporgConfig);
		return wlExporgConfig;
	}

	/**
	 * Only the tenant code is required for express mappings.
	 */
	private String checkExporgExp(WlExporgExpDomain wlExporgExpDomain) {
		if (null == wlExporgExpDomain) {
			return "参数为空";
		}
		String info = "";
		if (StringUtils.isBlank(wlExporgExpDomain.getTenantCode())) {
			info += "TenantCode为空;";
		}
		return info;
	}

	/**
	 * Fills dataState 0, the two timestamps and a UUID exporgExpCode when any of them is missing.
	 */
	private void setExporgExpDefault(WlExporgExp wlExporgExp) {
		if (null == wlExporgExp) {
			return;
		}
		if (null == wlExporgExp.getDataState()) {
			wlExporgExp.setDataState(0);
		}
		if (null == wlExporgExp.getGmtCreate()) {
			wlExporgExp.setGmtCreate(getSysDate());
		}
		wlExporgExp.setGmtModified(getSysDate());
		if (StringUtils.isBlank(wlExporgExp.getExporgExpCode())) {
			wlExporgExp.setExporgExpCode(createUUIDString());
		}
	}

	/**
	 * A failed max-code query is logged and read as 0.
	 */
	private int getExporgExpMaxCode() {
		int maxCode = 0;
		try {
			maxCode = this.wlExporgExpMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getExporgExpMaxCode", e);
		}
		return maxCode;
	}

	/**
	 * Refreshes only gmtModified before an express-mapping update.
	 */
	private void setExporgExpUpdataDefault(WlExporgExp wlExporgExp) {
		if (null == wlExporgExp) {
			return;
		}
		wlExporgExp.setGmtModified(getSysDate());
	}

	/**
	 * Single insert. Mapper exceptions become ".saveExporgExpModel.ex".
	 */
	private void saveExporgExpModel(WlExporgExp wlExporgExp) throws ApiException {
		if (null == wlExporgExp) {
			return;
		}
		try {
			wlExporgExpMapper.insert(wlExporgExp);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveExporgExpModel.ex", e);
		}
		return;
	}

    /**
     * Batch insert in one mapper call. A null or empty list does nothing.
     */
    private void saveExporgExpBatchModel(List<WlExporgExp> wlExporgExpList) throws ApiException {
		if (null == wlExporgExpList || wlExporgExpList.isEmpty()) {
			return;
		}
		try {
			wlExporgExpMapper.insertBatch(wlExporgExpList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveExporgExpBatchModel.ex", e);
		}
		return;
	}

    /**
     * Returns null for a null id, a missing row or a logged failure.
     */
    private WlExporgExp getExporgExpModelById(Integer exporgExpId) {
		if (null == exporgExpId) {
			return null;
		}
		WlExporgExp reExporgExp = null;
		try {
			reExporgExp = wlExporgExpMapper.selectByPrimaryKey(exporgExpId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getExporgExpModelById", e);
		}
		return reExporgExp;
	}

	/**
	 * Lookup by tenantCode and exporgExpCode. An empty map returns null without a query.
	 */
	private WlExporgExp getExporgExpModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		WlExporgExp reExporgExp = null;
		try {
			reExporgExp = wlExporgExpMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getExporgExpModelByCode", e);
		}
		return reExporgExp;
	}

	/**
	 * Requires exactly one deleted row and throws ".delExporgExpModelByCode.num" otherwise.
	 */
	private void delExporgExpModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = wlExporgExpMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delExporgExpModelByCode.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE+".delExporgExpModelByCode.num");
		}
		return;
	}
	/**
	 * A null id is ignored. A count other than 1 throws ".deleteExporgExpModel.num".
	 */
	private void deleteExporgExpModel(Integer exporgExpId) throws ApiException {
		if (null == exporgExpId) {
			return;
		}
		int num = 0;
		try {
			num = wlExporgExpMapper.deleteByPrimaryKey(exporgExpId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteExporgExpModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE+".deleteExporgExpModel.num");
		}
		return;
	}

	/**
	 * The selective update must hit exactly one row.
	 */
	private void updateExporgExpModel(WlExporgExp wlExporgExp) throws ApiException {
		if (null == wlExporgExp) {
			return;
		}
		int num = 0;
		try {
			num = wlExporgExpMapper.updateByPrimaryKeySelective(wlExporgExp);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateExporgExpModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE+".updateExporgExpModel.num");
		}
		return;
	}

	/**
	 * Zero affected rows throws ".updateStateExporgExpModel.null". Several are accepted.
	 */
	private void updateStateExporgExpModel(Integer exporgExpId, Integer dataState,Integer oldDataState) throws ApiException {
		if (null == exporgExpId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("exporgExpId", exporgExpId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int num = 0;
		try {
			num = wlExporgExpMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateExporgExpModel.ex", e);
		}
		if (num<= 0) {
			throw new ApiException(SYS_CODE+".updateStateExporgExpModel.null");
		}
		return;
	}

	/**
	 * A blank exporgExpCode or null state returns silently.
	 */
	private void updateStateExporgExpModelByCode(String tenantCode, String exporgExpCode, Integer dataState,
			Integer oldDataState) throws ApiException {
		if (StringUtils.isBlank(exporgExpCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("exporgExpCode", exporgExpCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int num = 0;
		try {
			num = wlExporgExpMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateExporgExpModelByCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE+".updateStateExporgExpModelByCode.null");
		}
		return;
	}

	/**
	 * Copies the domain onto the given model or onto a new one. Null is returned on a copy
	 * failure.
	 */
	private WlExporgExp makeExporgExp(WlExporgExpDomain wlExporgExpDomain, WlExporgExp wlExporgExp) {
		if (null == wlExporgExpDomain) {
			return null;
		}
		if (null == wlExporgExp) {
			wlExporgExp = new WlExporgExp();
		}
		try {
			BeanUtils.copyAllPropertys(wlExporgExp, wlExporgExpDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeExporgExp", e);
			return null;
		}
		return wlExporgExp;
	}

	/**
	 * Builds a return domain from an express-mapping model.
	 */
	private WlExporgExpReDomain makeWlExporgExpReDomain(WlExporgExp wlExporgExp) {
		if (null == wlExporgExp) {
			return null;
		}
		WlExporgExpReDomain reDomain = new WlExporgExpReDomain();
		try {
			BeanUtils.copyAllPropertys(reDomain, wlExporgExp);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeWlExporgExpReDomain", e);
			return null;
		}
		return reDomain;
	}

	/**
	 * makeExp calls this with exporgCode and tenantCode only. A failure returns null and leaves
	 * that organisation without an expMap.
	 */
	private List<WlExporgExp> queryExporgExpModelPage(Map<String, Object> map) {
		List<WlExporgExp> list = null;
		try {
			list = wlExporgExpMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryExporgExpModel", e);
		}
		return list;
	}

	/**
	 * A failed count is logged and reported as 0.
	 */
	private int countExporgExp(Map<String, Object> map) {
		int count = 0;
		try {
			count = wlExporgExpMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countExporgExp", e);
		}
		return count;
	}

	/**
	 * Throws ".saveExporgExp.checkExporgExp" on a blank tenant code before any model is built.
	 */
	private WlExporgExp createWlExporgExp(WlExporgExpDomain wlExporgExpDomain) {
		String info = checkExporgExp(wlExporgExpDomain);
		if (StringUtils.isNotBlank(info)) {
			throw new ApiException(SYS_CODE+".saveExporgExp.checkExporgExp", info);
		}
		WlExporgExp wlExporgExp = makeExporgExp(wlExporgExpDomain, null);
		setExporgExpDefault(wlExporgExp);
		return wlExporgExp;
	}

	/**
	 * Only the tenant code is required for API entries.
	 */
	private String checkExporgApi(WlExporgApiDomain wlExporgApiDomain) {
		if (null == wlExporgApiDomain) {
			return "参数为空";
		}
		String info = "";
		if (StringUtils.isBlank(wlExporgApiDomain.getTenantCode())) {
			info += "TenantCode为空;";
		}
		return info;
	}

	/**
	 * Fills dataState 0, the timestamps and a UUID exporgApiCode when they are missing.
	 */
	private void setExporgApiDefault(WlExporgApi wlExporgApi) {
		if (null == wlExporgApi) {
			return;
		}
		if (null == wlExporgApi.getDataState()) {
			wlExporgApi.setDataState(0);
		}
		if (null == wlExporgApi.getGmtCreate()) {
			wlExporgApi.setGmtCreate(getSysDate());
		}
		wlExporgApi.setGmtModified(getSysDate());
		if (StringUtils.isBlank(wlExporgApi.getExporgApiCode())) {
			wlExporgApi.setExporgApiCode(createUUIDString());
		}
	}

	/**
	 * A failed max-code query is logged and read as 0.
	 */
	private int getExporgApiMaxCode() {
		int maxCode = 0;
		try {
			maxCode = this.wlExporgApiMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getExporgApiMaxCode", e);
		}
		return maxCode;
	}

	/**
	 * Refreshes only gmtModified before an API-entry update.
	 */
	private void setExporgApiUpdataDefault(WlExporgApi wlExporgApi) {
		if (null == wlExporgApi) {
			return;
		}
		wlExporgApi.setGmtModified(getSysDate());
	}

	/**
	 * Single insert. Mapper exceptions become ".saveExporgApiModel.ex".
	 */
	private void saveExporgApiModel(WlExporgApi wlExporgApi) throws ApiException {
		if (null == wlExporgApi) {
			return;
		}
		try {
			wlExporgApiMapper.insert(wlExporgApi);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveExporgApiModel.ex", e);
		}
		return;
	}

    /**
     * Batch insert in one mapper call. A null or empty list writes nothing.
     */
    private void saveExporgApiBatchModel(List<WlExporgApi> wlExporgApiList) throws ApiException {
		if (null == wlExporgApiList || wlExporgApiList.isEmpty()) {
			return;
		}
		try {
			wlExporgApiMapper.insertBatch(wlExporgApiList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveExporgApiBatchModel.ex", e);
		}
		return;
	}

    /**
     * Returns null for a null id, a missing row or a logged failure.
     */
    private WlExporgApi getExporgApiModelById(Integer exporgApiId) {
		if (null == exporgApiId) {
			return null;
		}
		WlExporgApi reExporgApi = null;
		try {
			reExporgApi = wlExporgApiMapper.selectByPrimaryKey(exporgApiId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getExporgApiModelById", e);
		}
		return reExporgApi;
	}

	/**
	 * Lookup by tenantCode and exporgApiCode. An empty map returns null.
	 */
	private WlExporgApi getExporgApiModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		WlExporgApi reExporgApi = null;
		try {
			reExporgApi = wlExporgApiMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getExporgApiModelByCode", e);
		}
		return reExporgApi;
	}

	/**
	 * Requires exactly one deleted row and throws ".delExporgApiModelByCode.num" otherwise.
	 */
	private void delExporgApiModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = wlExporgApiMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delExporgApiModelByCode.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE+".delExporgApiModelByCode.num");
		}
		return;
	}
	/**
	 * A null id is ignored. A count other than 1 throws ".deleteExporgApiModel.num".
	 */
	private void deleteExporgApiModel(Integer exporgApiId) throws ApiException {
		if (null == exporgApiId) {
			return;
		}
		int num = 0;
		try {
			num = wlExporgApiMapper.deleteByPrimaryKey(exporgApiId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteExporgApiModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE+".deleteExporgApiModel.num");
		}
		return;
	}

	/**
	 * The selective update must hit exactly one row.
	 */
	private void updateExporgApiModel(WlExporgApi wlExporgApi) throws ApiException {
		if (null == wlExporgApi) {
			return;
		}
		int num = 0;
		try {
			num = wlExporgApiMapper.updateByPrimaryKeySelective(wlExporgApi);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateExporgApiModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE+".updateExporgApiModel.num");
		}
		return;
	}

	/**
	 * Zero affected rows throws ".updateStateExporgApiModel.null".
	 */
	private void updateStateExporgApiModel(Integer exporgApiId, Integer dataState,Integer oldDataState) throws ApiException {
		if (null == exporgApiId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("exporgApiId", exporgApiId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int num = 0;
		try {
			num = wlExporgApiMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateExporgApiModel.ex", e);
		}
		if (num<= 0) {
			throw new ApiException(SYS_CODE+".updateStateExporgApiModel.null");
		}
		return;
	}

	/**
	 * A blank exporgApiCode or null state returns silently.
	 */
	private void updateStateExporgApiModelByCode(String tenantCode, String exporgApiCode, Integer dataState,
			Integer oldDataState) throws ApiException {
		if (StringUtils.isBlank(exporgApiCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("exporgApiCode", exporgApiCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int num = 0;
		try {
			num = wlExporgApiMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateExporgApiModelByCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE+".updateStateExporgApiModelByCode.null");
		}
		return;
	}

	/**
	 * Copies the domain onto the given model or onto a new one, returning null on a copy failure.
	 */
	private WlExporgApi makeExporgApi(WlExporgApiDomain wlExporgApiDomain, WlExporgApi wlExporgApi) {
		if (null == wlExporgApiDomain) {
			return null;
		}
		if (null == wlExporgApi) {
			wlExporgApi = new WlExporgApi();
		}
		try {
			BeanUtils.copyAllPropertys(wlExporgApi, wlExporgApiDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeExporgApi", e);
			return null;
		}
		return wlExporgApi;
	}

	/**
	 * Builds a return domain from an API-entry model.
	 */
	private WlExporgApiReDomain makeWlExporgApiReDomain(WlExporgApi wlExporgApi) {
		if (null == wlExporgApi) {
			return null;
		}
		WlExporgApiReDomain reDomain = new WlExporgApiReDomain();
		try {
			BeanUtils.copyAllPropertys(reDomain, wlExporgApi);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeWlExporgApiReDomain", e);
			return null;
		}
		return reDomain;
	}

	/**
	 * makeApi calls this per organisation. A failure returns null and leaves the organisation
	 * without an apiMap.
	 */
	private List<WlExporgApi> queryExporgApiModelPage(Map<String, Object> map) {
		List<WlExporgApi> list = null;
		try {
			list = wlExporgApiMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryExporgApiModel", e);
		}
		return list;
	}

	/**
	 * A failed count is logged and reported as 0.
	 */
	private int countExporgApi(Map<String, Object> map) {
		int count = 0;
		try {
			count = wlExporgApiMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countExporgApi", e);
		}
		return count;
	}

	/**
	 * Throws ".saveExporgApi.checkExporgApi" on a blank tenant code before building the model.
	 */
	private WlExporgApi createWlExporgApi(WlExporgApiDomain wlExporgApiDomain) {
		String info = checkExporgApi(wlExporgApiDomain);
		if (StringUtils.isNotBlank(info)) {
			throw new ApiException(SYS_CODE+".saveExporgApi.checkExporgApi", info);
		}
		WlExporgApi wlExporgApi = makeExporgApi(wlExporgApiDomain, null);
		setExporgApiDefault(wlExporgApi);
		return wlExporgApi;
	}

    @Override
    public String saveExporg(WlExporgDomain wlExporgDomain) throws ApiException {
		// The generated or supplied exporgCode is returned. setExporgDefault assigns a UUID when
		// the code is blank.
		WlExporg wlExporg = createWlExporg(wlExporgDomain);
        // The insert runs only after validation and defaults have succeeded. A mapper failure
        // surfaces as ".saveExporgModel.ex".
        saveExporgModel(wlExporg);
        return wlExporg.getExporgCode();
    }

    @Override
    public String saveExporgBatch(List<WlExporgDomain> wlExporgDomainList) throws ApiException {
		// Every entry is validated and built before the single batch insert, so one invalid entry
		// throws before anything is written. The code returned belongs to the last entry; for a
		// list of three it is the third item's exporgCode. A null or empty list returns null.
		if (null != wlExporgDomainList && !wlExporgDomainList.isEmpty()) {
			List<WlExporg> wlExporgList = new ArrayList<WlExporg>();
			String code = "";
			for (WlExporgDomain wlExporgDomain : wlExporgDomainList) {
				WlExporg wlExporg = createWlExporg(wlExporgDomain);
				code = wlExporg.getExporgCode();
				wlExporgList.add(wlExporg);
			}
			saveExporgBatchModel(wlExporgList);
			return code;
		}
		return null;
    }

    @Override
    public void updateExporgState(Integer exporgId, Integer dataState,Integer oldDataState) throws ApiException {
        updateStateExporgModel(exporgId, dataState, oldDataState);
		// A state change by id refreshes the cache, because loadExporg only caches dataState 1
		// rows. State changes by code and updates to config, exp or api do not refresh it.
		loadExporg();
        return;
    }

	@Override
	public void updateExporgStateByCode(String tenantCode, String exporgCode, Integer dataState, Integer oldDataState)
			throws ApiException {
		updateStateExporgModelByCode(tenantCode, exporgCode, dataState, oldDataState);
		return;
	}

	@Override
	public void updateExporg(WlExporgDomain wlExporgDomain) throws ApiException {
		// A null domain is caught by checkExporg, so getExporgId is reached only with a non-null
		// domain.
		String info = checkExporg(wlExporgDomain);
        if (StringUtils.isNotBlank(info)) {
            throw new ApiException(SYS_CODE+".updateExporg.checkExporg", info);
        }

		// The existing row is loaded first and the domain is copied onto it, so fields absent from
		// the domain keep their stored values. The selective update then writes the merged row.
		WlExporg oldWlExporg = getExporgModelById(wlExporgDomain.getExporgId());
		// A missing id, or a lookup failure (which is logged and yields null), both end in this
		// "数据为空" error.
		if(null==oldWlExporg){
            throw new ApiException(SYS_CODE+".updateExporg.null", "数据为空");
		}

		// Passing the loaded row makes makeExporg copy onto it in place. setExporgUpdataDefault
		// then overwrites gmtModified with the database time.
		WlExporg wlExporg = makeExporg(wlExporgDomain,oldWlExporg);
        setExporgUpdataDefault(wlExporg);
        updateExporgModel(wlExporg);
	}

	@Override
	public WlExporg getExporg(Integer exporgId) {
		// Returns null for a null id, a missing row or a logged query failure.
		return getExporgModelById(exporgId);
    }

	@Override
	public void deleteExporg(Integer exporgId) throws ApiException {
		deleteExporgModel(exporgId);
	}

	/**
	 * The list and the total count are queried separately with the same map. A query failure
	 * yields a null list and count 0 instead of an exception.
	 */
	@Override
	public QueryResult<WlExporg> queryExporgPage(Map<String, Object> map) {
        List<WlExporg> list = queryExporgModelPage(map);
        QueryResult<WlExporg> result = new QueryResult<WlExporg>();
		// Only the record count is set on PageTools here.
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countExporg(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
	}

	@Override
	public WlExporg getExporgByCode(String tenantCode, String exporgCode) throws ApiException {
		// Both keys are always put, even with null values, so the map is never empty and the
		// mapper is always called.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("exporgCode", exporgCode);
		return getExporgModelByCode(map);
	}

	@Override
	public void deleteExporgByCode(String tenantCode, String exporgCode) throws ApiException {
		// delExporgModelByCode requires exactly one deleted row, so deleting an already-missing
		// code throws.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("exporgCode", exporgCode);
		delExporgModelByCode(map);
	}

    @Override
    public String saveExporgConfig(WlExporgConfigDomain wlExporgConfigDomain) throws ApiException {
		// Returns the config code, which is generated when the domain leaves it blank.
		WlExporgConfig wlExporgConfig = createWlExporgConfig(wlExporgConfigDomain);
        saveExporgConfigModel(wlExporgConfig);
        return wlExporgConfig.getExporgConfigCode();
    }

    @Override
    public String saveExporgConfigBatch(List<WlExporgConfigDomain> wlExporgConfigDomainList) throws ApiException {
		// As in saveExporgBatch, all entries are built before the single insert, and the last
		// entry's config code is returned.
		if (null != wlExporgConfigDomainList && !wlExporgConfigDomainList.isEmpty()) {
			List<WlExporgConfig> wlExporgConfigList = new ArrayList<WlExporgConfig>();
			String code = "";
			for (WlExporgConfigDomain wlExporgConfigDomain : wlExporgConfigDomainList) {
				WlExporgConfig wlExporgConfig = createWlExporgConfig(wlExporgConfigDomain);
				code = wlExporgConfig.getExporgConfigCode();
				wlExporgConfigList.add(wlExporgConfig);
			}
			saveExporgConfigBatchModel(wlExporgConfigList);
			return code;
		}
		return null;
    }

    /**
     * Unlike updateExporgState, this does not call loadExporg, so the cached config maps keep
     * their old state until the next reload.
     */
    @Override
    public void updateExporgConfigState(Integer exporgConfigId, Integer dataState,Integer oldDataState) throws ApiException {
        updateStateExporgConfigModel(exporgConfigId, dataState, oldDataState);
        return;
    }

	@Override
	public void updateExporgConfigStateByCode(String tenantCode, String exporgConfigCode, Integer dataState, Integer oldDataState)
			throws ApiException {
		// Does not reload the cache, so cached config maps keep their old rows until loadExporg
		// runs again.
		updateStateExporgConfigModelByCode(tenantCode, exporgConfigCode, dataState, oldDataState);
		return;
	}

	@Override
	public void updateExporgConfig(WlExporgConfigDomain wlExporgConfigDomain) throws ApiException {
		// A null or tenant-less domain throws ".updateExporgConfig.checkExporgConfig" before any
		// lookup.
		String info = checkExporgConfig(wlExporgConfigDomain);
        if (StringUtils.isNotBlank(info)) {
            throw new ApiException(SYS_CODE+".updateExporgConfig.checkExporgConfig", info);
        }

		// Config, exp and api updates follow the same load, merge and selective-update sequence as
		// updateExporg.
		WlExporgConfig oldWlExporgConfig = getExporgConfigModelById(wlExporgConfigDomain.getExporgConfigId());
		if(null==oldWlExporgConfig){
            throw new ApiException(SYS_CODE+".updateExporgConfig.null", "数据为空");
		}

		WlExporgConfig wlExporgConfig = makeExporgConfig(wlExporgConfigDomain,oldWlExporgConfig);
        setExporgConfigUpdataDefault(wlExporgConfig);
        updateExporgConfigModel(wlExporgConfig);
	}

	@Override
	public WlExporgConfig getExporgConfig(Integer exporgConfigId) {
		// Returns null for a null id, a missing row or a failed query.
		return getExporgConfigModelById(exporgConfigId);
    }

	@Override
	public void deleteExporgConfig(Integer exporgConfigId) throws ApiException {
		// A null id does nothing. An id that deletes no row throws.
		deleteExporgConfigModel(exporgConfigId);
	}

	@Override
	public QueryResult<WlExporgConfig> queryExporgConfigPage(Map<String, Object> map) {
        // The list and the count are read with the same map. A failure gives a null list and count
        // 0.
        List<WlExporgConfig> list = queryExporgConfigModelPage(map);
        QueryResult<WlExporgConfig> result = new QueryResult<WlExporgConfig>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countExporgConfig(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
	}

	@Override
	public WlExporgConfig getExporgConfigByCode(String tenantCode, String exporgConfigCode) throws ApiException {
		// Looks up by tenant and config code. A failed query is logged and returns null, the same
		// as a missing row.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("exporgConfigCode", exporgConfigCode);
		return getExporgConfigModelByCode(map);
	}

	@Override
	public void deleteExporgConfigByCode(String tenantCode, String exporgConfigCode) throws ApiException {
		// Exactly one row must be removed, or ".delExporgConfigModelByCode.num" is thrown after
		// the delete has run.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("exporgConfigCode", exporgConfigCode);
		delExporgConfigModelByCode(map);
	}

    @Override
    public String saveExporgExp(WlExporgExpDomain wlExporgExpDomain) throws ApiException {
		// Returns the express-mapping code, generated when blank.
		WlExporgExp wlExporgExp = createWlExporgExp(wlExporgExpDomain);
        saveExporgExpModel(wlExporgExp);
        return wlExporgExp.getExporgExpCode();
    }

    @Override
    public String saveExporgExpBatch(List<WlExporgExpDomain> wlExporgExpDomainList) throws ApiException {
		// Builds all entries first, inserts them in one batch and returns the last entry's code.
		if (null != wlExporgExpDomainList && !wlExporgExpDomainList.isEmpty()) {
			List<WlExporgExp> wlExporgExpList = new ArrayList<WlExporgExp>();
			String code = "";
			for (WlExporgExpDomain wlExporgExpDomain : wlExporgExpDomainList) {
				WlExporgExp wlExporgExp = createWlExporgExp(wlExporgExpDomain);
				code = wlExporgExp.getExporgExpCode();
				wlExporgExpList.add(wlExporgExp);
			}
			saveExporgExpBatchModel(wlExporgExpList);
			return code;
		}
		return null;
    }

    @Override
    public void updateExporgExpState(Integer exporgExpId, Integer dataState,Integer oldDataState) throws ApiException {
        // No cache reload follows. makeExp also passes no dataState to its query, so a state
        // change alone does not remove a row from the next cached expMap unless the mapper filters
        // by state.
        updateStateExporgExpModel(exporgExpId, dataState, oldDataState);
        return;
    }

	@Override
	public void updateExporgExpStateByCode(String tenantCode, String exporgExpCode, Integer dataState, Integer oldDataState)
			throws ApiException {
		// A blank code or null state returns without touching the database.
		updateStateExporgExpModelByCode(tenantCode, exporgExpCode, dataState, oldDataState);
		return;
	}

	@Override
	public void updateExporgExp(WlExporgExpDomain wlExporgExpDomain) throws ApiException {
		// A null or tenant-less domain throws ".updateExporgExp.checkExporgExp".
		String info = checkExporgExp(wlExporgExpDomain);
        if (StringUtils.isNotBlank(info)) {
            throw new ApiException(SYS_CODE+".updateExporgExp.checkExporgExp", info);
        }

		// A missing id, or a failed lookup, ends in ".updateExporgExp.null".
		WlExporgExp oldWlExporgExp = getExporgExpModelById(wlExporgExpDomain.getExporgExpId());
		if(null==oldWlExporgExp){
            throw new ApiException(SYS_CODE+".updateExporgExp.null", "数据为空");
		}

		WlExporgExp wlExporgExp = makeExporgExp(wlExporgExpDomain,oldWlExporgExp);
        setExporgExpUpdataDefault(wlExporgExp);
        updateExporgExpModel(wlExporgExp);
	}

	@Override
	public WlExporgExp getExporgExp(Integer exporgExpId) {
		// Returns null for a null id, a missing row or a failed query.
		return getExporgExpModelById(exporgExpId);
    }

	@Override
	public void deleteExporgExp(Integer exporgExpId) throws ApiException {
		// A null id does nothing. An id that deletes no row throws.
		deleteExporgExpModel(exporgExpId);
	}

	@Override
	public QueryResult<WlExporgExp> queryExporgExpPage(Map<String, Object> map) {
        // The list and the count come from separate queries with the same map.
        List<WlExporgExp> list = queryExporgExpModelPage(map);
        QueryResult<WlExporgExp> result = new QueryResult<WlExporgExp>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countExporgExp(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
	}

	@Override
	public WlExporgExp getExporgExpByCode(String tenantCode, String exporgExpCode) throws ApiException {
		// Looks up by tenant and express-mapping code. Failure and absence both return null.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("exporgExpCode", exporgExpCode);
		return getExporgExpModelByCode(map);
	}

	@Override
	public void deleteExporgExpByCode(String tenantCode, String exporgExpCode) throws ApiException {
		// Requires exactly one deleted row.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("exporgExpCode", exporgExpCode);
		delExporgExpModelByCode(map);
	}

    @Override
    public String saveExporgApi(WlExporgApiDomain wlExporgApiDomain) throws ApiException {
		// Returns the API-entry code, generated when blank.
		WlExporgApi wlExporgApi = createWlExporgApi(wlExporgApiDomain);
        saveExporgApiModel(wlExporgApi);
        return wlExporgApi.getExporgApiCode();
    }

    @Override
    public String saveExporgApiBatch(List<WlExporgApiDomain> wlExporgApiDomainList) throws ApiException {
		// Builds all entries first, inserts them in one batch and returns the last entry's code.
		if (null != wlExporgApiDomainList && !wlExporgApiDomainList.isEmpty()) {
			List<WlExporgApi> wlExporgApiList = new ArrayList<WlExporgApi>();
			String code = "";
			for (WlExporgApiDomain wlExporgApiDomain : wlExporgApiDomainList) {
				WlExporgApi wlExporgApi = createWlExporgApi(wlExporgApiDomain);
				code = wlExporgApi.getExporgApiCode();
				wlExporgApiList.add(wlExporgApi);
			}
			saveExporgApiBatchModel(wlExporgApiList);
			return code;
		}
		return null;
    }

    @Override
    public void updateExporgApiState(Integer exporgApiId, Integer dataState,Integer oldDataState) throws ApiException {
        // No cache reload follows, so the cached apiMap that selects the call path keeps its old
        // entries until loadExporg runs.
        updateStateExporgApiModel(exporgApiId, dataState, oldDataState);
        return;
    }

	@Override
	public void updateExporgApiStateByCode(String tenantCode, String exporgApiCode, Integer dataState, Integer oldDataState)
			throws ApiException {
		// A blank code or null state returns without touching the database.
		updateStateExporgApiModelByCode(tenantCode, exporgApiCode, dataState, oldDataState);
		return;
	}

	@Override
	public void updateExporgApi(WlExporgApiDomain wlExporgApiDomain) throws ApiException {
		// A null or tenant-less domain throws ".updateExporgApi.checkExporgApi".
		String info = checkExporgApi(wlExporgApiDomain);
        if (StringUtils.isNotBlank(info)) {
            throw new ApiException(SYS_CODE+".updateExporgApi.checkExporgApi", info);
        }

		// A missing id, or a failed lookup, ends in ".updateExporgApi.null".
		WlExporgApi oldWlExporgApi = getExporgApiModelById(wlExporgApiDomain.getExporgApiId());
		if(null==oldWlExporgApi){
            throw new ApiException(SYS_CODE+".updateExporgApi.null", "数据为空");
		}

		WlExporgApi wlExporgApi = makeExporgApi(wlExporgApiDomain,oldWlExporgApi);
        setExporgApiUpdataDefault(wlExporgApi);
        updateExporgApiModel(wlExporgApi);
	}

	@Override
	public WlExporgApi getExporgApi(Integer exporgApiId) {
		// Returns null for a null id, a missing row or a failed query.
		return getExporgApiModelById(exporgApiId);
    }

	@Override
	public void deleteExporgApi(Integer exporgApiId) throws ApiException {
		// A null id does nothing. An id that deletes no row throws.
		deleteExporgApiModel(exporgApiId);
	}

	@Override
	public QueryResult<WlExporgApi> queryExporgApiPage(Map<String, Object> map) {
        // The list and the count come from separate queries with the same map.
        List<WlExporgApi> list = queryExporgApiModelPage(map);
        QueryResult<WlExporgApi> result = new QueryResult<WlExporgApi>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countExporgApi(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
	}

	@Override
	public WlExporgApi getExporgApiByCode(String tenantCode, String exporgApiCode) throws ApiException {
		// Looks up by tenant and API-entry code. Failure and absence both return null.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("exporgApiCode", exporgApiCode);
		return getExporgApiModelByCode(map);
	}

	@Override
	public void deleteExporgApiByCode(String tenantCode, String exporgApiCode) throws ApiException {
		// Requires exactly one deleted row.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("exporgApiCode", exporgApiCode);
		delExporgApiModelByCode(map);
	}
    
	/**
	 * Rebuilds the shared caches from every exporg with dataState 1. "WlExporg-all" maps
	 * "<exporgCode>-<tenantCode>" to the JSON of the organisation with its api, config and exp
	 * maps. "WlExporg-mp" holds the JSON of the lists collected in mapmp.
	 */
	@Override
	public void loadExporg() {
		logger.info(SYS_CODE+".loadExporg.start", "=======调度start=======");
		Map<String, Object> parammap = new HashMap<String, Object>();
		// Only dataState 1 is loaded. A new organisation saved with the default dataState 0 stays
		// out of the cache until its state is changed.
		parammap.put("dataState", 1);
		// A failed query returns null, which takes the delete branch below and empties both cache
		// keys.
		List<WlExporg> wlExporgList = queryExporgModelPage(parammap);

		String cachekey = "WlExporg-all";
		String mpkey = "WlExporg-mp";
		// When no active exporg exists, both cache keys are deleted, so readers see an empty cache
		// rather than stale entries.
		if (null != wlExporgList && !wlExporgList.isEmpty()) {
			Map<String, String> map = new HashMap<String, String>();
			Map<String, List<String>> mapmp = new HashMap<String, List<String>>();
			String mapkey = "";
			for (WlExporg wlExporg : wlExporgList) {
				// For example, exporgCode "A1" with tenantCode "T9" gives key "A1-T9". The
				// tracking queries build the same shape from an API code and a tenant.
				mapkey = wlExporg.getExporgCode() + "-" + wlExporg.getTenantCode();
				// mapmp is passed through so that entries can be collected per organisation.
				// makeWlExporgDomain returns null only on a copy failure, and that null is then
				// serialized as the cached value.
				WlExporgReDomain wlExporgReDomain = makeWlExporgDomain(wlExporg, mapmp);
				map.put(mapkey, JsonUtil.buildNormalBinder().toJson(wlExporgReDomain));
			}
			// Each list collected in mapmp is stored as its own JSON string under the same key.
			Map<String, String> macachepmp = new HashMap<String, String>();
			for(String key : mapmp.keySet()){
				macachepmp.put(key, JsonUtil.buildNormalBinder().toJson(mapmp.get(key)));
			}
			// The "-mp" map is written before the "-all" map. Each write replaces that key's whole
			// map.
			DisUtil.setMapVer(mpkey,macachepmp);
			DisUtil.setMapVer(cachekey, map);
			logger.info(SYS_CODE+".loadExporg.end", "=======调度end=======");
			return;
		}
		DisUtil.del(mpkey);
		DisUtil.del(cachekey);
		logger.info(SYS_CODE+".loadExporg.del.end", "=======调度del-end=======");
	}
	/**
	 * Each organisation costs three additional queries (api, config, exp), filtered by its
	 * exporgCode and tenantCode.
	 */
	private WlExporgReDomain makeWlExporgDomain(WlExporg wlExporg,Map<String, List<String>> mapmp) {
		if(null==wlExporg || null==mapmp){
			return null;
		}
		WlExporgReDomain wlExporgReDomain = new WlExporgReDomain();
		try {
			BeanUtils.copyAllPropertys(wlExporgReDomain, wlExporg);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeWlExporgDomain.e", e);
			return null;
		}
		// One parameter map is shared by all three queries, so they filter on exporgCode and
		// tenantCode and carry no dataState key.
		Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("exporgCode", wlExporg.getExporgCode());
		parammap.put("tenantCode", wlExporg.getTenantCode());
		// Each of these maps can be null when that kind has no rows, so the cached JSON for an
		// organisation can lack a map. queryExpInfoByPhone checks expMap for that case.
		wlExporgReDomain.setApiMap(makeApi(parammap));
		wlExporgReDomain.setConfigMap(makeConfig(parammap));
		wlExporgReDomain.setExpMap(makeExp(parammap));
		return wlExporgReDomain;
	}
	/**
	 * Keyed by expressCode. If two rows share an expressCode, the later one in query order
	 * overwrites the earlier. An empty result gives null, not an empty map.
	 */
	private Map<String,WlExporgExp> makeExp(Map<String, Object> parammap) {
		List<WlExporgExp> list = queryExporgExpModelPage(parammap);
		if(null!=list && !list.isEmpty()){
			Map<String,WlExporgExp> expMap = new HashMap<String,WlExporgExp>();
			for(WlExporgExp wlExporgExp : list){
				// HashMap accepts a null key, so a row without an expressCode is stored under null
				// rather than skipped.
				expMap.put(wlExporgExp.getExpressCode(), wlExporgExp);
			}
			return expMap;
		}
		return null;
	}

	/**
	 * Keyed by exporgConfigKey. Duplicate keys keep the last row, and an empty result gives null.
	 */
	private Map<String,WlExporgConfig> makeConfig(Map<String, Object> parammap) {
		List<WlExporgConfig> list = queryExporgConfigModelPage(parammap);
		if(null!=list && !list.isEmpty()){
			Map<String,WlExporgConfig> configMap = new HashMap<String,WlExporgConfig>();
			for(WlExporgConfig wlExporgConfig : list){
				// queryExpInfoByPhone reads the EBusinessID and AppKey constants from this map, so
				// each organisation needs config rows with those keys.
				configMap.put(wlExporgConfig.getExporgConfigKey(), wlExporgConfig);
			}
			return configMap;
		}
		return null;
	}

	/**
	 * Keyed by exporgApiApitype. Duplicate types keep the last row, and an empty result gives
	 * null.
	 */
	private Map<String,WlExporgApi> makeApi(Map<String, Object> parammap) {
		List<WlExporgApi> list = queryExporgApiModelPage(parammap);
		if(null!=list && !list.isEmpty()){
			Map<String,WlExporgApi> apiMap = new HashMap<String,WlExporgApi>();
			for(WlExporgApi wlExporgApi : list){
				// The query api type is looked up by this key, and its exporgApiApicode decides
				// between the HTTP path and the router path.
				apiMap.put(wlExporgApi.getExporgApiApitype(), wlExporgApi);
			}
			return apiMap;
		}
		return null;
	}
	@Override
	public String queryExpInfo(String expressCode, String traceCode, String tenantCode)
			throws ApiException {
		// Delegates with a null phone, so the signed parameter JSON on the HTTP path has no phone
		// field.
		return queryExpInfoByPhone(expressCode, traceCode, tenantCode, null);
	}
	@Override
	public String queryExpInfoByPhone(String expressCode,String traceCode, String tenantCode,String phone)
			throws ApiException {
        String cachekey = "WlExporg-all";
        // The early-return branches share errorMap. Each sets result to false and a message, then
        // returns the map as JSON.
        Map<String,Object> errorMap = new HashMap<String, Object>();
        String keyDomain = "WlExpress-domain";
        // The lookup key is "<expressCode>-<tenantCode>". For example, expressCode "X1" with
        // tenantCode "T9" reads field "X1-T9" of the "WlExpress-domain" map, and that field holds
        // the API code.
        String domainkey = expressCode+"-"+ tenantCode;
        String apiCode= DisUtil.getMap(keyDomain, domainkey);
        logger.debug(SYS_CODE + ".queryExpInfoByPhone.phone", phone);
        if (StringUtils.isBlank(apiCode)) {
            logger.error(SYS_CODE+".queryExpInfoByPhone.apiCode",apiCode);
            errorMap.put("result",false);
            errorMap.put("message","当前快递代码不存在,请检查当前快递是否开启");
            return JsonUtil.buildNonDefaultBinder().toJson(errorMap);
        }
        // The whole "WlExporg-all" map written by loadExporg is fetched with getMapAll and
        // searched locally.
        Map<String, String> map = DisUtil.getMapAll(cachekey);
        // The organisation cache written by loadExporg is keyed "<exporgCode>-<tenantCode>". Here
        // the API code fetched above is used as the exporgCode part.
        String key = apiCode +"-"+tenantCode; 
        logger.debug(SYS_CODE + ".queryExpInfoByPhone.key", key);
        String sfd = map.get(key);
        // If there is no tenant-specific entry, the lookup retries once with the fixed tenant part
        // "00000000". If that also misses, sfd stays blank and the deserialized object below is
        // expected to be null.
        if (StringUtils.isBlank(sfd)) {
        	key = apiCode +"-"+ "00000000";
            sfd = map.get(key);
        }
        WlExporgReDomain wlExporg = (WlExporgReDomain) JsonUtil.buildNormalBinder().getJsonToObject(sfd, WlExporgReDomain.class);
        // Each lookup failure returns a JSON error body with result=false rather than throwing, so
        // callers must inspect "result".
        if (null == wlExporg) {
            logger.error(SYS_CODE+".queryExpInfoByPhone.expMap.sfd",sfd);
            errorMap.put("result",false);
            errorMap.put("message","未根据快递代码找到物流配置,请联系管理员查看");
            return JsonUtil.buildNonDefaultBinder().toJson(errorMap);
        }
        Map<String, WlExporgExp> expMap = wlExporg.getExpMap();
        if (null == expMap || expMap.isEmpty()) {
            logger.error(SYS_CODE+".queryExpInfoByPhone.expMap",apiCode+":"+ key);
            errorMap.put("result",false);
            errorMap.put("message","未根据快递代码找到物流配置,请联系管理员查看");
            return JsonUtil.buildNonDefaultBinder().toJson(errorMap);
        }
        // expMap is keyed by WlExporgExp.expressCode (see makeExp), so this lookup uses the
        // caller's expressCode, not the exporg express code.
        WlExporgExp wlExporgExp = expMap.get(expressCode);
        if(null==wlExporgExp){
            errorMap.put("result",false);
            errorMap.put("message","未根据快递代码找到物流对应的快递配置,请联系管理员查看");
            return JsonUtil.buildNonDefaultBinder().toJson(errorMap);
        }
        
		// The mapped code exporgExpMpcode takes precedence. The record's own exporgExpCode is sent
		// only when the mapped code is blank.
		String exporgExpCode = wlExporgExp.getExporgExpMpcode();
		if(StringUtils.isBlank(exporgExpCode)){
		    exporgExpCode =wlExporgExp.getExporgExpCode();
		}
		Map<String, WlExporgConfig> configMap = wlExporg.getConfigMap();
		// configMap is keyed by exporgConfigKey and apiMap by exporgApiApitype (see
		// makeConfig/makeApi). These constants must match the values stored in those columns.
		WlExporgConfig idConfig = configMap.get(LogisticsConstants.EXPORG_CONFIG_KEY_EBUSINESSID);
		// idVaule is sent as EBusinessID on the router path and as the customer field on the HTTP
		// path.
		String idVaule = idConfig.getExporgConfigVaule();
		Map<String, WlExporgApi> apiMap = wlExporg.getApiMap();
		WlExporgApi wlExporgApi = apiMap.get(LogisticsConstants.EXPORG_API_APITYPE_QUERY);
		// This value is compared by exact string equality below, so a stray space or a different
		// case sends the call down the router path.
		String exporgApiApicode = wlExporgApi.getExporgApiApicode();
		WlExporgConfig AppKeyConfig = configMap.get(LogisticsConstants.EXPORG_CONFIG_KEY_APPKEY);
		// On the HTTP path the app key goes only into the signed text and is not posted as a form
		// field. The router path receives it directly as AppKey.
		String appKeyVaule = AppKeyConfig.getExporgConfigVaule();
		// paramMap holds the four values the router branch sends.
		Map<String,Object>paramMap=new HashMap<String, Object>();
		String expressinfo="";
		paramMap.put("expCode", exporgExpCode);
		paramMap.put("expNo", traceCode);
		paramMap.put("EBusinessID", idVaule);
		paramMap.put("AppKey", appKeyVaule);

		// Only this API code is posted straight to the external HTTP endpoint with a signed form;
		// every other API code goes through the internal router with paramMap instead.
		if(exporgApiApicode.equals("kuaidi100.kuaidi100.adapter.queryExpressInfo")){
	           Map<String, String> pas = new HashMap<String, String>();
	            Map<String,Object> parMap=new HashMap<String,Object>();
	            parMap.put("com", exporgExpCode);
	            parMap.put("num", traceCode);
	            // phone is added only when it is non-blank, so a blank phone leaves the signed
	            // JSON without a "phone" key at all.
	            if (StringUtils.isNotBlank(phone)) {
                    parMap.put("phone", phone);
                }
	            // param is serialized once and reused both in the signature and as the posted
	            // field. Re-serializing it could reorder keys and break the signature match.
	            String param =JsonUtil.buildNonDefaultBinder().toJson(parMap);
	            // 签名原文含AppKey,不写入日志
	            String sign = param+ appKeyVaule+idVaule;
	            // The signed text is the exact param JSON, then the app key, then the customer id,
	            // with no separators. For param P, key K and customer U it is P+K+U.
	            pas.put("customer", idVaule);
	            // The 32-character MD5 hex digest is upper-cased before sending, so the remote
	            // side must compare against the upper-case form.
	            pas.put("sign", MD5Util.generate32md5(sign).toUpperCase());
	            pas.put("param",param);
	            logger.debug(SYS_CODE + ".queryExpInfoByPhone.pas", JsonUtil.buildNormalBinder().toJson(pas));
	            
	            // The endpoint base URL is read from the "DdFalgSetting-key" cache map, and
	            // "/poll/query.do" is appended.
	            try {
	                // The two numbers are the connect and read timeouts in milliseconds (1 s and
	                // 10 s). On IOException, expressinfo stays "" and that empty string is
	                // returned to the caller.
	                expressinfo = WebUtils.doPost(DisUtil.getMap("DdFalgSetting-key", "00000000-wl-kuaidi100Url") + "/poll/query.do", pas, 1000, 10000);
	            } catch (IOException e) {
	                logger.error(SYS_CODE + ".queryExpInfoByPhone.e", e);
	            }
		}else{
	        // The internal router receives expCode, expNo, EBusinessID and AppKey. Its return
	        // value is cast to String, so the routed API must return a String.
	        expressinfo = (String) getInternalRouter().inInvoke(exporgApiApicode, "1.0", "0", paramMap);
		}
        // The raw response body or router result is returned unparsed. The error JSON shape comes
        // only from the lookup failures above.
        return expressinfo;
	}

	/**
	 * Takes an express code that is already in its final form. It skips the expMap lookup and the
	 * exporgExpMpcode mapping, and otherwise builds the same request as queryExpInfoByPhone.
	 */
	@Override
	public String queryExpInfoByFX(String exporgExpCode , String traceCode, String tenantCode, String phone) throws ApiException {
		String cachekey = "WlExporg-all";
		Map<String,Object> errorMap = new HashMap<String, Object>();
		String keyDomain = "WlExpress-domain";
		// Here the first argument is used both for the domain lookup key and as the expCode/com
		// sent to the remote side. No mapping through exporgExpMpcode is applied.
		String domainkey = exporgExpCode+"-"+ tenantCode;
		String apiCode= DisUtil.getMap(keyDomain, domainkey);
		logger.error(SYS_CODE+".queryExpInfo.apiCode",apiCode);
		// Unlike queryExpInfoByPhone, a missing domain entry does not fail here. The API code
		// falls back to a fixed value instead.
		if (StringUtils.isBlank(apiCode)) {//找不到对应的接口代码时默认使用kuaidi100fufei
			logger.error(SYS_CODE+".insertExpInfo.apiCode",apiCode);
			apiCode = "kuaidi100fufei";
		}
		// Reads the same "WlExporg-all" cache that loadExporg writes.
		Map<String, String> map = DisUtil.getMapAll(cachekey);
		logger.error(SYS_CODE+".queryExpInfo.map",JsonUtil.buildNonDefaultBinder().toJson(map));
		// The key has the same "<code>-<tenantCode>" shape as in queryExpInfoByPhone. It falls
		// back once to the fixed tenant part, as there.
		String key = apiCode +"-"+tenantCode;
		logger.error(SYS_CODE+".queryExpInfo.key",key);
		String sfd = map.get(key);
		if (StringUtils.isBlank(sfd)) {
			key = apiCode +"-"+ "00000000";
			sfd = map.get(key);
		}
		// This path does no null checks on the deserialized organisation or on its maps. The
		// organisation must be present in the cache under the tenant key or the fallback key.
		WlExporgReDomain wlExporg = (WlExporgReDomain) JsonUtil.buildNormalBinder().getJsonToObject(sfd, WlExporgReDomain.class);
		String exporgApiApicode = "";
		Map<String, WlExporgConfig> configMap = wlExporg.getConfigMap();
		// The EBusinessID and AppKey config rows and the query API row are read exactly as in
		// queryExpInfoByPhone.
		WlExporgConfig idConfig = configMap.get(LogisticsConstants.EXPORG_CONFIG_KEY_EBUSINESSID);
		String idVaule = idConfig.getExporgConfigVaule();
		Map<String, WlExporgApi> apiMap = wlExporg.getApiMap();
		WlExporgApi wlExporgApi = apiMap.get(LogisticsConstants.EXPORG_API_APITYPE_QUERY);
		exporgApiApicode = wlExporgApi.getExporgApiApicode();
		WlExporgConfig AppKeyConfig = configMap.get(LogisticsConstants.EXPORG_CONFIG_KEY_APPKEY);
		String appKeyVaule = AppKeyConfig.getExporgConfigVaule();
		Map<String,Object>paramMap=new HashMap<String, Object>();
		String expressinfo="";
		// The first argument is placed unchanged into both the router parameters and the HTTP com
		// field.
		paramMap.put("expCode", exporgExpCode);
		paramMap.put("expNo", traceCode);
		paramMap.put("EBusinessID", idVaule);
		paramMap.put("AppKey", appKeyVaule);
		// Same branch rule as queryExpInfoByPhone: an exact string match on the API code picks the
		// signed HTTP post.
		if(exporgApiApicode.equals("kuaidi100.kuaidi100.adapter.queryExpressInfo")){
			Map<String, String> pas = new HashMap<String, String>();
			Map<String,Object> parMap=new HashMap<String,Object>();
			parMap.put("com", exporgExpCode);
			parMap.put("num", traceCode);
			if (StringUtils.isNotBlank(phone)) {
				parMap.put("phone", phone);
			}
			// param is serialized once and reused in both the signature and the posted form, so
			// the two match.
			String param =JsonUtil.buildNonDefaultBinder().toJson(parMap);
			logger.error(SYS_CODE+".insertExpInfo.param",param);
			// 签名原文含AppKey,不写入日志
			String sign = param+ appKeyVaule+idVaule;
			// The signature is the upper-cased MD5 of param, the app key and the customer id
			// joined in that order.
			pas.put("customer", idVaule);
			pas.put("sign", MD5Util.generate32md5(sign).toUpperCase());
			pas.put("param",param);
			logger.error(SYS_CODE+".insertExpInfo.pas",JsonUtil.buildNormalBinder().toJson(pas));

			try {
				// Same endpoint and timeouts as queryExpInfoByPhone. On IOException the stack
				// trace goes to standard error and the empty expressinfo is returned.
				expressinfo = WebUtils.doPost(DisUtil.getMap("DdFalgSetting-key", "00000000-wl-kuaidi100Url") + "/poll/query.do", pas, 1000, 10000);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}else{
			// The router receives expCode, expNo, EBusinessID and AppKey, and its result is cast
			// to String.
			expressinfo = (String) getInternalRouter().inInvoke(exporgApiApicode, "1.0", "0", paramMap);
		}
		// Returns the response body or router result as received, or "" after an IOException on
		// the HTTP path.
		return expressinfo;
	}
}
