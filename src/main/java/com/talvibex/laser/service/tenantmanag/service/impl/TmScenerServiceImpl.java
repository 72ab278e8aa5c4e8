/*
 * Manages scener records through TmScenerMapper: create, batch create, update, state change,
 * lookup, delete and paged query. Writes run in a fixed order: validate with checkScener, copy the
 * domain onto a model with BeanUtils, fill defaults, then call the mapper. Read helpers log mapper
 * failures and return null or 0. Write helpers wrap mapper failures in ApiException, and most also
 * require an exact count of affected rows. The mapper must be injected before any method is
 * called.
 */
package com.talvibex.laser.service.tenantmanag.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tenantmanag.dao.TmScenerMapper;
import com.talvibex.laser.service.tenantmanag.domain.TmScenerDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmScenerReDomain;
import com.talvibex.laser.service.tenantmanag.model.TmScener;
import com.talvibex.laser.service.tenantmanag.service.TmScenerService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TmScenerServiceImpl extends BaseServiceImpl implements TmScenerService {

	private static final String SYS_CODE = "tm.TmScenerServiceImpl";
	private TmScenerMapper tmScenerMapper;

	public void setTmScenerMapper(TmScenerMapper tmScenerMapper) {
		this.tmScenerMapper = tmScenerMapper;
	}

	/**
	 * Timestamps come from the database through the mapper; on failure this returns null, so
	 * gmtCreate or gmtModified can be stored as null.
	 */
	private Date getSysDate() {
		try {
			return this.tmScenerMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error("tm.TmScenerServiceImpl.getSysDate", e);
			return null;
		}
	}

	/**
	 * Returns an empty string when the input is valid, so callers test the result with isNotBlank.
	 * Only tenantCode is checked here.
	 */
	private String checkScener(TmScenerDomain tmScenerDomain) {
		if (null == tmScenerDomain) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(tmScenerDomain.getTenantCode())) {
			msg = msg + "TenantCode为空;";
		}
		return msg;
	}

	/**
	 * Only fields that are still null or blank are filled: dataState becomes 0, gmtCreate is set
	 * and a blank code gets a UUID. gmtModified is always overwritten. getSysDate is called
	 * separately for each timestamp.
	 */
	private void setScenerDefault(TmScener tmScener) {
		if (null == tmScener) {
			return;
		}
		if (null == tmScener.getDataState()) {
			tmScener.setDataState(Integer.valueOf(0));
		}
		if (null == tmScener.getGmtCreate()) {
			tmScener.setGmtCreate(getSysDate());
		}
		tmScener.setGmtModified(getSysDate());
		if (StringUtils.isBlank(tmScener.getScenerCode())) {
			tmScener.setScenerCode(createUUIDString());
		}
	}

	/**
	 * Any mapper exception, including one from unboxing a null result inside the try, is logged
	 * and yields 0.
	 */
	private int getScenerMaxCode() {
		int code = 0;
		try {
			return this.tmScenerMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("tm.TmScenerServiceImpl.getScenerMaxCode", e);
		}
		return code;
	}

	private void setScenerUpdataDefault(TmScener tmScener) {
		if (null == tmScener) {
			return;
		}
		tmScener.setGmtModified(getSysDate());
	}

	private void saveScenerModel(TmScener tmScener) throws ApiException {
		if (null == tmScener) {
			return;
		}
		try {
			this.tmScenerMapper.insert(tmScener);
		} catch (Exception e) {
			throw new ApiException("tm.TmScenerServiceImpl.saveScenerModel.ex", e);
		}
	}

	/**
	 * A null or empty list never reaches the mapper.
	 */
	private void saveScenerBatchModel(List<TmScener> tmScenerList) throws ApiException {
		if ((null == tmScenerList) || (tmScenerList.isEmpty())) {
			return;
		}
		try {
			this.tmScenerMapper.insertBatch(tmScenerList);
		} catch (Exception e) {
			throw new ApiException("tm.TmScenerServiceImpl.saveScenerBatchModel.ex", e);
		}
	}

	private TmScener getScenerModelById(Integer scenerId) {
		if (null == scenerId) {
			return null;
		}
		try {
			return this.tmScenerMapper.selectByPrimaryKey(scenerId);
		} catch (Exception e) {
			this.logger.error("tm.TmScenerServiceImpl.getScenerModelById", e);
			return null;
		}
	}

	/**
	 * A null result means either no match or a logged mapper failure; callers cannot tell the two
	 * apart.
	 */
	private TmScener getScenerModelByCode(Map<String, Object> map) {
		if ((null == map) || (map.isEmpty())) {
			return null;
		}
		try {
			return this.tmScenerMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error("tm.TmScenerServiceImpl.getScenerModelByCode", e);
		}
		return null;
	}

	private void delScenerModelByCode(Map<String, Object> map) {
		if ((null == map) || (map.isEmpty())) {
			return;
		}
		int i = 0;
		try {
			i = this.tmScenerMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("tm.TmScenerServiceImpl.delScenerModelByCode.ex", e);
		}
		// Exactly one row must match: 0 rows or 2 rows both throw the ".num" ApiException after
		// the mapper has run.
		if (1 != i) {
			throw new ApiException("tm.TmScenerServiceImpl.delScenerModelByCode.num");
		}
	}

	private void deleteScenerModel(Integer scenerId) throws ApiException {
		if (null == scenerId) {
			return;
		}
		int i = 0;
		try {
			i = this.tmScenerMapper.deleteByPrimaryKey(scenerId);
		} catch (Exception e) {
			throw new ApiException("tm.TmScenerServiceImpl.deleteScenerModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException("tm.TmScenerServiceImpl.deleteScenerModel.num");
		}
	}

	private void updateScenerModel(TmScener tmScener) throws ApiException {
		if (null == tmScener) {
			return;
		}
		int i = 0;
		try {
			i = this.tmScenerMapper.updateByPrimaryKeySelective(tmScener);
		} catch (Exception e) {
			throw new ApiException("tm.TmScenerServiceImpl.updateScenerModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException("tm.TmScenerServiceImpl.updateScenerModel.num");
		}
	}

	/**
	 * A null id or a null target state returns silently. oldDataState is put into the map even
	 * when it is null.
	 */
	private void updateStateScenerModel(Integer scenerId, Integer dataState, Integer oldDataState) throws ApiException {
		if ((null == scenerId) || (null == dataState)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("scenerId", scenerId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = this.tmScenerMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("tm.TmScenerServiceImpl.updateStateScenerModel.ex", e);
		}
		// Unlike the other write helpers, any positive row count is accepted here, and only 0 rows
		// throws.
		if (i <= 0) {
			throw new ApiException("tm.TmScenerServiceImpl.updateStateScenerModel.null");
		}
	}

	private void updateStateScenerModelByCode(String tenantCode, String scenerCode, Integer dataState, Integer oldDataState) throws ApiException {
		// Only scenerCode and dataState are checked, so a null tenantCode still reaches the
		// mapper.
		if ((StringUtils.isBlank(scenerCode)) || (null == dataState)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("scenerCode", scenerCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = this.tmScenerMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException("tm.TmScenerServiceImpl.updateStateScenerModelByCode.ex", e);
		}
		if (i <= 0) {
			throw new ApiException("tm.TmScenerServiceImpl.updateStateScenerModelByCode.null");
		}
	}

	/**
	 * Copies the domain onto the given model, or onto a new one when null; throws ApiException if
	 * copying fails.
	 */
	private TmScener makeScener(TmScenerDomain tmScenerDomain, TmScener tmScener) {
		if (null == tmScenerDomain) {
			return null;
		}
		if (null == tmScener) {
			tmScener = new TmScener();
		}
		try {
			BeanUtils.copyAllPropertys(tmScener, tmScenerDomain);
		} catch (Exception e) {
			this.logger.error("tm.TmScenerServiceImpl.makeScener", e);
			throw new ApiException("tm.TmScenerServiceImpl.makeScener.ex", e);
		}
		return tmScener;
	}

	/**
	 * A failed copy is logged and returns null rather than throwing, unlike makeScener.
	 */
	private TmScenerReDomain makeTmScenerReDomain(TmScener tmScener) {
		if (null == tmScener) {
			return null;
		}
		TmScenerReDomain tmScenerReDomain = new TmScenerReDomain();
		try {
			BeanUtils.copyAllPropertys(tmScenerReDomain, tmScener);
		} catch (Exception e) {
			this.logger.error("tm.TmScenerServiceImpl.makeTmScenerReDomain", e);
			return null;
		}
		return tmScenerReDomain;
	}

	/**
	 * A failure returns a null list, which queryScenerPage places into the result unchanged.
	 */
	private List<TmScener> queryScenerModelPage(Map<String, Object> parammap) {
		try {
			return this.tmScenerMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error("tm.TmScenerServiceImpl.queryScenerModel", e);
		}
		return null;
	}

	private int countScener(Map<String, Object> map) {
		int i = 0;
		try {
			i = this.tmScenerMapper.count(map);
		} catch (Exception e) {
			// A failed count is logged and reported as 0 records.
			this.logger.error("tm.TmScenerServiceImpl.countScener", e);
		}
		return i;
	}

	private TmScener createTmScener(TmScenerDomain tmScenerDomain) {
		String msg = checkScener(tmScenerDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("tm.TmScenerServiceImpl.saveScener.checkScener", msg);
		}
		// Defaults are applied after the copy, so values taken from the domain win over every
		// default except gmtModified.
		TmScener tmScener = makeScener(tmScenerDomain, null);

		setScenerDefault(tmScener);

		return tmScener;
	}

	public String saveScener(TmScenerDomain tmScenerDomain) throws ApiException {
		TmScener tmScener = createTmScener(tmScenerDomain);
		saveScenerModel(tmScener);
		// makeScener throws rather than returning null on a failed copy, because saveScenerModel
		// skips null silently.
		return tmScener.getScenerCode();
	}

	/**
	 * Each element is validated before anything is inserted, so one invalid element throws and
	 * none are saved. The code of the last element is returned: for three domains with codes A, B
	 * and C, the result is C.
	 */
	public String saveScenerBatch(List<TmScenerDomain> tmScenerDomainList) throws ApiException {
		if ((null == tmScenerDomainList) || (tmScenerDomainList.isEmpty())) {
			return null;
		}
		List<TmScener> tmScenerList = new ArrayList<TmScener>();
		String code = "";
		for (TmScenerDomain tmScenerDomain : tmScenerDomainList) {
			TmScener tmScener = createTmScener(tmScenerDomain);
			code = tmScener.getScenerCode();
			tmScenerList.add(tmScener);
		}
		saveScenerBatchModel(tmScenerList);

		return code;
	}

	public void updateScenerState(Integer scenerId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateScenerModel(scenerId, dataState, oldDataState);
	}

	public void updateScenerStateByCode(String tenantCode, String scenerCode, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateScenerModelByCode(tenantCode, scenerCode, dataState, oldDataState);
	}

	public void updateScener(TmScenerDomain tmScenerDomain) throws ApiException {
		// A null domain yields a non-blank message and throws here, before getScenerId would be
		// called on it.
		String msg = checkScener(tmScenerDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("tm.TmScenerServiceImpl.updateScener.checkScener", msg);
		}

		TmScener oldTmScener = getScenerModelById(tmScenerDomain.getScenerId());
		if (null == oldTmScener) {
			throw new ApiException("tm.TmScenerServiceImpl.updateScener.null", "数据为空");
		}
		// The domain is copied onto the row loaded from the database, so fields it does not set
		// keep their stored values.
		TmScener tmScener = makeScener(tmScenerDomain, oldTmScener);

		setScenerUpdataDefault(tmScener);

		// The write must affect exactly one row, matched by the primary key of the loaded model.
		updateScenerModel(tmScener);
	}

	public TmScener getScener(Integer scenerId) {
		return getScenerModelById(scenerId);
	}

	public void deleteScener(Integer scenerId) throws ApiException {
		deleteScenerModel(scenerId);
	}

	/**
	 * The list query and the count use the same map, but only the record count is set on
	 * PageTools.
	 */
	public QueryResult<TmScener> queryScenerPage(Map<String, Object> map) {
		List<TmScener> list = queryScenerModelPage(map);

		QueryResult<TmScener> result = new QueryResult();

		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countScener(map));
		result.setPageTools(pageTools);

		result.setList(list);
		return result;
	}

	public TmScener getScenerByCode(String tenantCode, String scenerCode) throws ApiException {
		// The map always holds both keys, even when their values are null, so the emptiness guard
		// in getScenerModelByCode never skips this query.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("scenerCode", scenerCode);
		return getScenerModelByCode(map);
	}

	public void deleteScenerByCode(String tenantCode, String scenerCode) throws ApiException {
		// As with the lookup, the delete runs even with null codes and throws unless exactly one
		// row is removed.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("scenerCode", scenerCode);
		delScenerModelByCode(map);
	}
}
