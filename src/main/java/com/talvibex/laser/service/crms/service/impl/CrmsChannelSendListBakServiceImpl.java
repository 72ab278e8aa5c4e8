/*
 * Stores and reads backup records of channel send lists through a mapper that must be injected
 * with the setter before any call. Saves and updates check the input (a tenant code is required)
 * and copy the domain bean onto a model with BeanUtils. They then fill defaults such as dataState
 * 0, timestamps taken from the database clock and a code from the inherited getNo call, and hand
 * the model to the mapper. Failed reads are logged and come back as null or 0. Failed writes are
 * wrapped in ApiException, and deletes and full updates also throw unless exactly one row changed.
 */
package com.talvibex.laser.service.crms.service.impl;

import com.talvibex.laser.service.crms.dao.CrmsChannelSendListBakMapper;
import com.talvibex.laser.service.crms.domain.CrmsChannelSendListBakDomain;
import com.talvibex.laser.service.crms.domain.CrmsChannelSendListBakReDomain;
import com.talvibex.laser.service.crms.model.CrmsChannelSendListBak;
import com.talvibex.laser.service.crms.service.CrmsChannelSendListBakService;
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
 * 
 * ChannelSendList备份接口实现
 *
 */
public class CrmsChannelSendListBakServiceImpl extends BaseServiceImpl implements CrmsChannelSendListBakService {

	/**
	 * Prefix for every log message and ApiException code here, e.g.
	 * "service.crms.CrmsChannelSendListBakServiceImpl.saveChannelSendListBakModel.ex".
	 */
	private static final String SYS_CODE = "service.crms.CrmsChannelSendListBakServiceImpl";

	/**
	 * Set only through the setter below; every database access in this class goes through it.
	 */
	private CrmsChannelSendListBakMapper crmsChannelSendListBakMapper;

	public void setCrmsChannelSendListBakMapper(CrmsChannelSendListBakMapper crmsChannelSendListBakMapper) {
		this.crmsChannelSendListBakMapper = crmsChannelSendListBakMapper;
	}

	/**
	 * The time comes from the database, not the JVM clock, so stored timestamps follow the
	 * database server; on any failure it logs and returns null, which then leaves gmtCreate and
	 * gmtModified null.
	 */
	private Date getSysDate() {
		try {
			return crmsChannelSendListBakMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * Returns an empty string when valid, otherwise messages each ending in ';', e.g. a blank
	 * tenant code gives "TenantCode为空;"; callers treat any non-blank result as a rejection.
	 */
	private String checkChannelSendListBak(CrmsChannelSendListBakDomain crmsChannelSendListBakDomain) {
		if (null == crmsChannelSendListBakDomain) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(crmsChannelSendListBakDomain.getTenantCode())) {
			msg += "TenantCode为空;";
		}

		return msg;
	}

	/**
	 * 设置默认值
	 * 
	 * @param crmsChannelSendListBak
	 */
	private void setChannelSendListBakDefault(CrmsChannelSendListBak crmsChannelSendListBak) {
		if (null == crmsChannelSendListBak) {
			return;
		}
		// Only missing values are filled, so a caller-supplied dataState or gmtCreate is kept,
		// while gmtModified is always overwritten.
		if (null == crmsChannelSendListBak.getDataState()) {
			crmsChannelSendListBak.setDataState(0);
		}
		// A single database date is read and reused, so a new record gets identical create and
		// modify times.
		Date date = getSysDate();
		if (null == crmsChannelSendListBak.getGmtCreate()) {
			crmsChannelSendListBak.setGmtCreate(date);
		}
		crmsChannelSendListBak.setGmtModified(date);
		// A code is generated only when blank, scoped by the record's tenant code;
		// saveChannelSendListBak returns this value to the caller.
		if (StringUtils.isBlank(crmsChannelSendListBak.getChannelsendlistCode())) {
			crmsChannelSendListBak.setChannelsendlistCode(getNo(null, "CrmsChannelSendListBak",
					"crmsChannelSendListBak", crmsChannelSendListBak.getTenantCode()));
		}
	}

	/**
	 * 获取当前最大编号
	 * 
	 * @return
	 */
	private int getChannelSendListBakMaxCode() {
		int code = 0;
		try {
			return crmsChannelSendListBakMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getChannelSendListBakMaxCode", e);
		}
		return code;
	}

	/**
	 * Updates refresh only gmtModified; gmtCreate and the code stay as loaded from the stored row.
	 */
	private void setChannelSendListBakUpdataDefault(CrmsChannelSendListBak crmsChannelSendListBak) {
		if (null == crmsChannelSendListBak) {
			return;
		}
		crmsChannelSendListBak.setGmtModified(getSysDate());
	}

	private void saveChannelSendListBakModel(CrmsChannelSendListBak crmsChannelSendListBak) throws ApiException {
		if (null == crmsChannelSendListBak) {
			return;
		}
		try {
			crmsChannelSendListBakMapper.insert(crmsChannelSendListBak);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveChannelSendListBakModel.ex", e);
		}
	}

	/**
	 * A null or empty list returns before the mapper, so insertBatch is never called with nothing
	 * to insert.
	 */
	private void saveChannelSendListBakBatchModel(List<CrmsChannelSendListBak> crmsChannelSendListBakList) throws ApiException {
		if (null == crmsChannelSendListBakList || crmsChannelSendListBakList.isEmpty()) {
			return;
		}
		try {
			crmsChannelSendListBakMapper.insertBatch(crmsChannelSendListBakList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveChannelSendListBakBatchModel.ex", e);
		}
	}
	/**
	 * Errors are logged and reported as null, the same as a missing row, so callers cannot tell
	 * the two apart.
	 */
	private CrmsChannelSendListBak getChannelSendListBakModelById(Integer channelsendlistbakId) {
		if (null == channelsendlistbakId) {
			return null;
		}
		try {
			return crmsChannelSendListBakMapper.selectByPrimaryKey(channelsendlistbakId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getChannelSendListBakModelById", e);
			return null;
		}
	}

	private CrmsChannelSendListBak getChannelSendListBakModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return crmsChannelSendListBakMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getChannelSendListBakModelByCode", e);
			return null;
		}
	}

	private void delChannelSendListBakModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int i = 0;
		try {
			i = crmsChannelSendListBakMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delChannelSendListBakModelByCode.ex", e);
		}
		// Exactly one row must go: a count of 0 (no match) or more than 1 both throw the ".num"
		// exception.
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".delChannelSendListBakModelByCode.num");
		}
	}

	private void deleteChannelSendListBakModel(Integer channelsendlistbakId) throws ApiException {
		if (null == channelsendlistbakId) {
			return;
		}
		int i = 0;
		try {
			i = crmsChannelSendListBakMapper.deleteByPrimaryKey(channelsendlistbakId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteChannelSendListBakModel.ex", e);
		}
		// As in the by-code delete, the id must remove exactly one row or ".num" is thrown.
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".deleteChannelSendListBakModel.num");
		}
	}

	private void updateChannelSendListBakModel(CrmsChannelSendListBak crmsChannelSendListBak) throws ApiException {
		if (null == crmsChannelSendListBak) {
			return;
		}
		int i = 0;
		try {
			i = crmsChannelSendListBakMapper.updateByPrimaryKey(crmsChannelSendListBak);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateChannelSendListBakModel.ex", e);
		}
		// The update must touch exactly one row; otherwise ".num" is thrown after the mapper call.
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".updateChannelSendListBakModel.num");
		}
	}

	/**
	 * The map carries the id, the new dataState and oldDataState; expmap is merged last, so its
	 * keys can overwrite those fixed entries.
	 */
	private void updateStateChannelSendListBakModel(Integer channelsendlistbakId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
			throws ApiException {
		if (null == channelsendlistbakId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("channelsendlistbakId", channelsendlistbakId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int i = 0;
		try {
			i = crmsChannelSendListBakMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateChannelSendListBakModel.ex", e);
		}
		// Unlike delete and full update, any positive count is accepted here; only zero rows
		// throws ".null".
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateChannelSendListBakModel.null");
		}
	}

	private void updateStateChannelSendListBakModelByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState,
			Map<String, Object> expmap) throws ApiException {
		// tenantCode is not checked here; the public by-code method rejects a blank one before
		// calling.
		if (StringUtils.isBlank(channelsendlistCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendlistCode", channelsendlistCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int i = 0;
		try {
			i = crmsChannelSendListBakMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateChannelSendListBakModelByCode.ex", e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateChannelSendListBakModelByCode.null");
		}
	}

	/**
	 * 处理可更新字段
	 * 
	 * @param crmsChannelSendListBakDomain
	 * @param crmsChannelSendListBak
	 * @return
	 */
	private CrmsChannelSendListBak makeChannelSendListBak(CrmsChannelSendListBakDomain crmsChannelSendListBakDomain, CrmsChannelSendListBak crmsChannelSendListBak) {
		// Copies the domain onto the given model, or onto a new one when it is null; on update the
		// model is the stored row. A copy failure is logged and gives null.
		if (null == crmsChannelSendListBakDomain) {
			return null;
		}
		if (null == crmsChannelSendListBak) {
			crmsChannelSendListBak = new CrmsChannelSendListBak();
		}
		try {
			// The target comes first and the source second, the same order used in
			// makeCrmsChannelSendListBakReDomain.
			BeanUtils.copyAllPropertys(crmsChannelSendListBak, crmsChannelSendListBakDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeChannelSendListBak", e);
			return null;
		}
		return crmsChannelSendListBak;
	}

	private CrmsChannelSendListBakReDomain makeCrmsChannelSendListBakReDomain(CrmsChannelSendListBak crmsChannelSendListBak) {
		if (null == crmsChannelSendListBak) {
			return null;
		}
		CrmsChannelSendListBakReDomain crmsChannelSendListBakReDomain = new CrmsChannelSendListBakReDomain();
		try {
			BeanUtils.copyAllPropertys(crmsChannelSendListBakReDomain, crmsChannelSendListBak);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeCrmsChannelSendListBakReDomain", e);
			return null;
		}
		return crmsChannelSendListBakReDomain;
	}

	/**
	 * On failure this gives null rather than an empty list, and the page result then carries that
	 * null.
	 */
	private List<CrmsChannelSendListBak> queryChannelSendListBakModelPage(Map<String, Object> map) {
		try {
			return crmsChannelSendListBakMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryChannelSendListBakModel", e);
			return null;
		}
	}

	/**
	 * On failure this gives 0, so a broken count looks like an empty result.
	 */
	private int countChannelSendListBak(Map<String, Object> map) {
		int count = 0;
		try {
			count = crmsChannelSendListBakMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countChannelSendListBak", e);
		}
		return count;
	}

	/**
	 * Shared by single and batch save: validate, copy onto a new model, then apply defaults. A
	 * rejected domain throws ApiException carrying the joined messages.
	 */
	private CrmsChannelSendListBak createCrmsChannelSendListBak(CrmsChannelSendListBakDomain crmsChannelSendListBakDomain) {
		String errorMsg = this.checkChannelSendListBak(crmsChannelSendListBakDomain);
		if (StringUtils.isNotBlank(errorMsg)) {
			throw new ApiException(SYS_CODE + ".saveChannelSendListBak.checkChannelSendListBak", errorMsg);
		}
		CrmsChannelSendListBak crmsChannelSendListBak = makeChannelSendListBak(crmsChannelSendListBakDomain, null);
		setChannelSendListBakDefault(crmsChannelSendListBak);
		return crmsChannelSendListBak;
	}

	@Override
	public String saveChannelSendListBak(CrmsChannelSendListBakDomain crmsChannelSendListBakDomain) throws ApiException {
		CrmsChannelSendListBak crmsChannelSendListBak = createCrmsChannelSendListBak(crmsChannelSendListBakDomain);
		saveChannelSendListBakModel(crmsChannelSendListBak);
		return crmsChannelSendListBak.getChannelsendlistCode();
	}

	@Override
	public String saveChannelSendListBakBatch(List<CrmsChannelSendListBakDomain> crmsChannelSendListBakDomainList) throws ApiException {
		// A null or empty list returns null without touching the database.
		if(null==crmsChannelSendListBakDomainList || crmsChannelSendListBakDomainList.isEmpty()){
			return null;
		}
		List<CrmsChannelSendListBak> crmsChannelSendListBakList = new ArrayList<>();
		String code = "";
		// Every item is validated and defaulted before the single batch insert, so one invalid
		// item aborts the whole batch with nothing written. Only the last item's code is returned,
		// e.g. three items return the third one's code.
		for(CrmsChannelSendListBakDomain crmsChannelSendListBakDomain : crmsChannelSendListBakDomainList){
			CrmsChannelSendListBak crmsChannelSendListBak = createCrmsChannelSendListBak(crmsChannelSendListBakDomain);
			code = crmsChannelSendListBak.getChannelsendlistCode();
			crmsChannelSendListBakList.add(crmsChannelSendListBak);
		}
		saveChannelSendListBakBatchModel(crmsChannelSendListBakList);
		return code;
	}

	
	@Override
	public void updateChannelSendListBakState(Integer channelsendlistbakId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		// A null id is ignored here, and a null dataState is ignored one level down, both without
		// error.
		if (null == channelsendlistbakId) {
			return;
		}
		updateStateChannelSendListBakModel(channelsendlistbakId, dataState, oldDataState, map);
	}

	@Override
	public void updateChannelSendListBakStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {
		// Both codes are required here, so the by-code helper always receives a tenant code.
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		updateStateChannelSendListBakModelByCode(tenantCode, channelsendlistCode, dataState, oldDataState, map);
	}

	@Override
	public void updateChannelSendListBak(CrmsChannelSendListBakDomain crmsChannelSendListBakDomain) throws ApiException {
		String errorMsg = this.checkChannelSendListBak(crmsChannelSendListBakDomain);
		if (StringUtils.isNotBlank(errorMsg)) {
			throw new ApiException(SYS_CODE + ".updateChannelSendListBak.checkChannelSendListBak", errorMsg);
		}
		// The stored row is loaded first and domain fields are copied onto it, not onto a fresh
		// object. A missing row, or a lookup error, throws ".null" before any write.
		CrmsChannelSendListBak oldCrmsChannelSendListBak = getChannelSendListBakModelById(crmsChannelSendListBakDomain.getChannelsendlistbakId());
		if (null == oldCrmsChannelSendListBak) {
			throw new ApiException(SYS_CODE + ".updateChannelSendListBak.null", "数据为空");
		}

		CrmsChannelSendListBak crmsChannelSendListBak = makeChannelSendListBak(crmsChannelSendListBakDomain, oldCrmsChannelSendListBak);
		setChannelSendListBakUpdataDefault(crmsChannelSendListBak);
		updateChannelSendListBakModel(crmsChannelSendListBak);
	}

	@Override
	public CrmsChannelSendListBak getChannelSendListBak(Integer channelsendlistbakId) {
		if (null == channelsendlistbakId) {
			return null;
		}
		return getChannelSendListBakModelById(channelsendlistbakId);
	}

	@Override
	public void deleteChannelSendListBak(Integer channelsendlistbakId) throws ApiException {
		if (null == channelsendlistbakId) {
			return;
		}
		deleteChannelSendListBakModel(channelsendlistbakId);
	}

	@Override
	public QueryResult<CrmsChannelSendListBak> queryChannelSendListBakPage(Map<String, Object> map) {
		// The same map drives both the list query and the count. Only the record count is set on
		// PageTools; other paging fields keep their defaults.
		List<CrmsChannelSendListBak> crmsChannelSendListBakList = queryChannelSendListBakModelPage(map);
		QueryResult<CrmsChannelSendListBak> queryResult = new QueryResult<CrmsChannelSendListBak>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countChannelSendListBak(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(crmsChannelSendListBakList);
		return queryResult;

	}

	@Override
	public CrmsChannelSendListBak getChannelSendListBakByCode(String tenantCode, String channelsendlistCode) throws ApiException {
		// Blank input returns null, the same result as a code that matches no row.
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendlistCode", channelsendlistCode);
		return getChannelSendListBakModelByCode(map);
	}

	@Override
	public void deleteChannelSendListBakByCode(String tenantCode, String channelsendlistCode) throws ApiException {
		// Blank input is silently ignored, but a matching call throws unless exactly one row is
		// deleted.
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendlistCode", channelsendlistCode);
		delChannelSendListBakModelByCode(map);
	}

}
