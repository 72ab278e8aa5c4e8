/*
 * Stores the elevator fault dictionary in the database through PtElevatorBadDtMapper and mirrors
 * its active entries into a shared cache. Inserts pass through makeElevatorBadDt, which copies a
 * domain onto a model, and then setElevatorBadDtDefault, which fills in state, timestamps and
 * code; updates instead overlay the domain onto the stored row fetched by id. Reads log mapper
 * failures and return null or an empty result, while writes wrap failures in ApiException. The
 * mapper must be injected through its setter before any call.
 */
package com.talvibex.laser.service.project.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.project.dao.PtElevatorBadDtMapper;
import com.talvibex.laser.service.project.domain.PtElevatorBadDtDomain;
import com.talvibex.laser.service.project.model.PtElevatorBadDt;
import com.talvibex.laser.service.project.service.PtElevatorBadDtService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 电梯故障字典(PtElevatorBadDt)逻辑实现类: 440_project holds the interface and no part its implementation; this
 * one follows its sibling PtElevatorWarnServiceImpl. The pages and the devices' event callback read the
 * dictionary by controllerType (queryElevatorBadDtList).
 */
public class PtElevatorBadDtServiceImpl extends BaseServiceImpl implements PtElevatorBadDtService {

	public static final String SYS_CODE = "pt.PROJECT.PtElevatorBadDtServiceImpl";

	/** the cache queryElevatorBadDtCache fills: controllerType-badCode -> the entry's json (no reader in the code yet) */
	public static final String CACHE_KEY = "PtElevatorBadDt-list";

	private PtElevatorBadDtMapper ptElevatorBadDtMapper;

	public void setPtElevatorBadDtMapper(PtElevatorBadDtMapper ptElevatorBadDtMapper) {
		this.ptElevatorBadDtMapper = ptElevatorBadDtMapper;
	}

	/**
	 * Reads the current time from the database rather than the JVM; on any failure it logs and
	 * returns null, so callers may store a null timestamp.
	 */
	private Date getSysDate() {
		try {
			return this.ptElevatorBadDtMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
		}
		return null;
	}

	/**
	 * When model is null a fresh one is made; otherwise the domain's properties are copied onto
	 * the passed model, which is how updates overlay the stored row.
	 */
	private PtElevatorBadDt makeElevatorBadDt(PtElevatorBadDtDomain domain, PtElevatorBadDt model) throws ApiException {
		if (null == domain) {
			throw new ApiException(SYS_CODE + ".makeElevatorBadDt.null", "参数为空");
		}
		if (null == model) {
			model = new PtElevatorBadDt();
		}
		try {
			BeanUtils.copyAllPropertys(model, domain);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".makeElevatorBadDt.ex", e);
		}
		return model;
	}

	private void setElevatorBadDtDefault(PtElevatorBadDt model) {
		if (null == model.getDataState()) {
			model.setDataState(0);
		}
		if (null == model.getGmtCreate()) {
			model.setGmtCreate(getSysDate());
		}
		// Each getSysDate call queries the database separately, so on a new row gmtCreate and
		// gmtModified may differ slightly.
		model.setGmtModified(getSysDate());
		// A caller-supplied badDtCode is kept; only a blank one gets a new code from
		// createUUIDString.
		if (StringUtils.isBlank(model.getBadDtCode())) {
			model.setBadDtCode(createUUIDString());
		}
	}

	@Override
	public String saveElevatorBadDt(PtElevatorBadDtDomain ptElevatorBadDtDomain) throws ApiException {
		PtElevatorBadDt model = makeElevatorBadDt(ptElevatorBadDtDomain, null);
		setElevatorBadDtDefault(model);
		try {
			ptElevatorBadDtMapper.insert(model);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveElevatorBadDt.ex", e);
		}
		return model.getBadDtCode();
	}

	/**
	 * A null badDtId or dataState returns silently without touching the database; oldDataState is
	 * passed to the mapper even when null.
	 */
	@Override
	public void updateElevatorBadDtState(Integer badDtId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == badDtId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("badDtId", badDtId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int num;
		try {
			num = ptElevatorBadDtMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateElevatorBadDtState.ex", e);
		}
		// Zero updated rows raise ApiException, so a call the mapper matches to no row fails
		// loudly rather than silently.
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateElevatorBadDtState.null");
		}
	}

	@Override
	public void updateElevatorBadDt(PtElevatorBadDtDomain ptElevatorBadDtDomain) throws ApiException {
		if (null == ptElevatorBadDtDomain) {
			throw new ApiException(SYS_CODE + ".updateElevatorBadDt.null", "参数为空");
		}
		// A null badDtId, or a mapper failure inside getElevatorBadDt, yields null here and is
		// reported as missing data.
		PtElevatorBadDt old = getElevatorBadDt(ptElevatorBadDtDomain.getBadDtId());
		if (null == old) {
			throw new ApiException(SYS_CODE + ".updateElevatorBadDt.null", "数据为空");
		}
		PtElevatorBadDt model = makeElevatorBadDt(ptElevatorBadDtDomain, old);
		model.setGmtModified(getSysDate());
		try {
			ptElevatorBadDtMapper.updateByPrimaryKeySelective(model);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateElevatorBadDt.ex", e);
		}
	}

	@Override
	public PtElevatorBadDt getElevatorBadDt(Integer badDtId) {
		if (null == badDtId) {
			return null;
		}
		try {
			return ptElevatorBadDtMapper.selectByPrimaryKey(badDtId);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getElevatorBadDt", e);
			return null;
		}
	}

	@Override
	public void deleteElevatorBadDt(Integer badDtId) throws ApiException {
		if (null == badDtId) {
			return;
		}
		int num;
		try {
			num = ptElevatorBadDtMapper.deleteByPrimaryKey(badDtId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteElevatorBadDt.ex", e);
		}
		// Exactly one row must go: zero (unknown id) and more than one both raise ApiException.
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteElevatorBadDt.num");
		}
	}

	@Override
	public QueryResult<PtElevatorBadDt> queryElevatorBadDtPage(Map<String, Object> map) {
		QueryResult<PtElevatorBadDt> result = new QueryResult<PtElevatorBadDt>();
		PageTools pages = new PageTools();
		try {
			// Errors are logged and the result is still returned; if query succeeds and count
			// fails, the list is set but the record count is left unset.
			result.setList(ptElevatorBadDtMapper.query(map));
			pages.setRecordCount(ptElevatorBadDtMapper.count(map));
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryElevatorBadDtPage", e);
		}
		result.setPageTools(pages);
		return result;
	}

	@Override
	public PtElevatorBadDt getElevatorBadDtByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return ptElevatorBadDtMapper.getByCode(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getElevatorBadDtByCode", e);
			return null;
		}
	}

	/**
	 * Throws ApiException without a throws clause, which compiles only because ApiException is
	 * unchecked.
	 */
	@Override
	public void delElevatorBadDtByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num;
		try {
			num = ptElevatorBadDtMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delElevatorBadDtByCode.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".delElevatorBadDtByCode.num");
		}
	}

	/**
	 * Only entries with dataState 0, the value setElevatorBadDtDefault assigns when none is given,
	 * go into the cache.
	 */
	@Override
	public void queryElevatorBadDtCache() {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("dataState", 0);
		List<PtElevatorBadDt> list = queryElevatorBadDtList(param);
		// A null list means the query failed, so the existing cache is left as it is; an empty
		// list deletes the cache entry instead.
		if (null == list) {
			return;
		}
		if (list.isEmpty()) {
			DisUtil.delVer(CACHE_KEY);
			return;
		}
		Map<String, String> cache = new HashMap<String, String>();
		for (PtElevatorBadDt badDt : list) {
			// Keys join controllerType and badCode with a dash, e.g. controllerType 3 and badCode
			// 101 give "3-101"; a later entry with the same pair overwrites an earlier one, and a
			// null part appears as "null".
			cache.put(badDt.getControllerType() + "-" + badDt.getBadCode(), JsonUtil.buildNormalBinder().toJson(badDt));
		}
		DisUtil.setVer(CACHE_KEY, JsonUtil.buildNormalBinder().toJson(cache));
	}

	/** the entries map picks (its controllerType, badCode, tenantCode...), all of them: no paging */
	@Override
	public List<PtElevatorBadDt> queryElevatorBadDtList(Map<String, Object> map) {
		if (null == map) {
			map = new HashMap<String, Object>();
		}
		// Removing startRow and rows makes the query unpaged; the removal also changes the
		// caller's map.
		map.remove("startRow");
		map.remove("rows");
		try {
			return ptElevatorBadDtMapper.query(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryElevatorBadDtList", e);
			return null;
		}
	}

	@Override
	public Boolean saveElevatorBadDtBatch(List<PtElevatorBadDtDomain> list) throws ApiException {
		if (null == list || list.isEmpty()) {
			return false;
		}
		List<PtElevatorBadDt> models = new ArrayList<PtElevatorBadDt>();
		for (PtElevatorBadDtDomain domain : list) {
			// Every model is built before the insert, so a conversion failure throws before
			// anything is written.
			PtElevatorBadDt model = makeElevatorBadDt(domain, null);
			setElevatorBadDtDefault(model);
			models.add(model);
		}
		try {
			// Returns true when insertBatch reports at least one row; an empty or null list
			// returns false before any database call.
			return ptElevatorBadDtMapper.insertBatch(models) > 0;
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveElevatorBadDtBatch.ex", e);
		}
	}
}
