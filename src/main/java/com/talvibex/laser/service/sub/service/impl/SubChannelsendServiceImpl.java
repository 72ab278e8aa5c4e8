/*
 * Stores and maintains two kinds of rows through two mappers, SubChannelsend records and their Bak
 * copies, with matching validate, default, insert, update, state-change, lookup, delete and
 * paged-query paths. Writes wrap mapper failures in ApiException, while reads log the failure and
 * return null or zero. saveSendChannelsend dispatches one record: it fetches the APIs registered
 * for the record's type and tenant and filters them by each API's configured conditions against
 * the record's JSON text. It then deletes the record, saves a Bak copy and batch-saves one
 * SubChannelsendlist entry per surviving API through the list service. autoSend pages through
 * stored records oldest first and hands each page to a single static SendService, which is created
 * lazily with 50 poll threads and shared by every instance of this class.
 */
package com.talvibex.laser.service.sub.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sub.ches.SendPollThread;
import com.talvibex.laser.service.sub.ches.SendPutThread;
import com.talvibex.laser.service.sub.ches.SendService;
import com.talvibex.laser.service.sub.dao.SubChannelsendBakMapper;
import com.talvibex.laser.service.sub.dao.SubChannelsendMapper;
import com.talvibex.laser.service.sub.domain.SubChannelsendBakDomain;
import com.talvibex.laser.service.sub.domain.SubChannelsendBakReDomain;
import com.talvibex.laser.service.sub.domain.SubChannelsendDomain;
import com.talvibex.laser.service.sub.domain.SubChannelsendReDomain;
import com.talvibex.laser.service.sub.domain.SubChannelsendlistDomain;
import com.talvibex.laser.service.sub.model.SubChannelsend;
import com.talvibex.laser.service.sub.model.SubChannelsendApi;
import com.talvibex.laser.service.sub.model.SubChannelsendApiconf;
import com.talvibex.laser.service.sub.model.SubChannelsendBak;
import com.talvibex.laser.service.sub.model.SubChannelsendlist;
import com.talvibex.laser.service.sub.service.SubChannelsendApiService;
import com.talvibex.laser.service.sub.service.SubChannelsendService;
import com.talvibex.laser.service.sub.service.SubChannelsendlistService;
import com.talvibex.laser.service.sub.service.SubStitleBaseService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubChannelsendServiceImpl extends BaseServiceImpl implements SubChannelsendService {
	/**
	 * Prefix for the log keys and ApiException codes raised in this class, so a failure can be
	 * traced back to the method that produced it.
	 */
	private static final String SYS_CODE = "sub.SubChannelsendServiceImpl";

	/**
	 * Mapper for SubChannelsend rows, injected through the setter below; it also supplies the
	 * database clock read by getSysDate, which the Bak defaults use too.
	 */
	private com.talvibex.laser.service.sub.dao.SubChannelsendMapper subChannelsendMapper;

	public void setSubChannelsendMapper(SubChannelsendMapper subChannelsendMapper) {
		this.subChannelsendMapper = subChannelsendMapper;
	}
	
	/**
	 * Mapper for SubChannelsendBak rows, used only by the Bak helpers; their timestamps still come
	 * from the SubChannelsend mapper's clock.
	 */
	private com.talvibex.laser.service.sub.dao.SubChannelsendBakMapper subChannelsendBakMapper;

	public void setSubChannelsendBakMapper(SubChannelsendBakMapper subChannelsendBakMapper) {
		this.subChannelsendBakMapper = subChannelsendBakMapper;
	}

	/**
	 * Reads the current time from the database rather than the JVM, so create and modify stamps
	 * follow the database clock; on any failure it logs and returns null, and callers then set
	 * that null as the timestamp.
	 */
	private Date getSysDate() {
		try {
			return subChannelsendMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * 校验下发记录信息
	 */
	private String checkChannelsend(SubChannelsendDomain subChannelsendDomain) {
		// An empty result means valid; each failed rule appends its own message ending in ';', and
		// callers throw ApiException carrying the joined text whenever it is not blank.
		String rMsg = "";
		// A null domain returns at once with a message, so callers that check first never reach
		// the getters on a null domain.
		if (null == subChannelsendDomain) {
			return "参数为空";
		}

		if (StringUtils.isBlank(subChannelsendDomain.getTenantCode())) {
			rMsg += "TenantCode为空;";
		}
		return rMsg;
	}

	/**
	 * Fills insert-time defaults in place: dataState 0 when unset, gmtCreate only when unset so a
	 * caller-supplied creation time is kept, gmtModified always overwritten, and a channelsendCode
	 * from the inherited getNo when blank, passing the record's tenant code.
	 */
	private void setChannelsendDefault(SubChannelsend subChannelsend) {
		if (null == subChannelsend) {
			return;
		}
		if (null == subChannelsend.getDataState()) {
			subChannelsend.setDataState(0);
		}
		// One clock read serves both stamps, so a new row starts with gmtCreate equal to
		// gmtModified unless gmtCreate was already given.
		Date sysDate = this.getSysDate();
		if (null == subChannelsend.getGmtCreate()) {
			subChannelsend.setGmtCreate(sysDate);
		}
		subChannelsend.setGmtModified(sysDate);

		if (StringUtils.isBlank(subChannelsend.getChannelsendCode())) {
			subChannelsend.setChannelsendCode(getNo(null, "SubChannelsend", "subChannelsend", subChannelsend.getTenantCode()));
		}
	}

	private int getChannelsendMaxCode() {
		int rMaxCode = 0;
		try {
			return subChannelsendMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getChannelsendMaxCode", e);
		}
		return rMaxCode;
	}

	/**
	 * The update path touches only gmtModified; gmtCreate, dataState and the code keep whatever
	 * the merged model already holds.
	 */
	private void setChannelsendUpdataDefault(SubChannelsend subChannelsend) {
		if (null == subChannelsend) {
			return;
		}
		subChannelsend.setGmtModified(this.getSysDate());
	}

	/**
	 * A null model is ignored and a mapper failure becomes ApiException; no affected-row count is
	 * checked on insert, unlike update and delete.
	 */
	private void saveChannelsendModel(SubChannelsend subChannelsend) throws ApiException {
		if (null == subChannelsend) {
			return;
		}
		try {
			subChannelsendMapper.insert(subChannelsend);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveChannelsendModel.ex", e);
		}
	}

	/**
	 * Writes the whole list in one mapper call; a null or empty list writes nothing and returns
	 * quietly.
	 */
	private void saveChannelsendBatchModel(List<SubChannelsend> subChannelsendList) throws ApiException {
		if (null == subChannelsendList || subChannelsendList.isEmpty()) {
			return;
		}
		try {
			subChannelsendMapper.insertBatch(subChannelsendList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveChannelsendBatchModel.ex", e);
		}
	}

	/**
	 * Returns null both for a null id and when the lookup throws, so callers cannot tell a failed
	 * read from a missing row.
	 */
	private SubChannelsend getChannelsendModelById(Integer channelsendId) {
		if (null == channelsendId) {
			return null;
		}
		try {
			return subChannelsendMapper.selectByPrimaryKey(channelsendId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getChannelsendModelById", e);
			return null;
		}
	}

	/**
	 * Looks up one row using the tenantCode and channelsendCode entries the public caller puts in
	 * the map; an empty map or a failure gives null.
	 */
	private SubChannelsend getChannelsendModelByCode(Map<String, Object> paramMap) {
		if (null == paramMap || paramMap.isEmpty()) {
			return null;
		}
		try {
			return subChannelsendMapper.getByCode(paramMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getChannelsendModelByCode", e);
			return null;
		}
	}

	/**
	 * Requires exactly one affected row: zero matches or more than one both throw ApiException, as
	 * does a mapper failure.
	 */
	private void delChannelsendModelByCode(Map<String, Object> paramMap) {
		if (null == paramMap || paramMap.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = subChannelsendMapper.delByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delChannelsendModelByCode.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".delChannelsendModelByCode.num");
		}
	}

	/**
	 * Deletes by primary key and, like the code variant, throws unless exactly one row was
	 * removed, so deleting an id that is already gone fails loudly.
	 */
	private void deleteChannelsendModel(Integer channelsendId) throws ApiException {
		if (null == channelsendId) {
			return;
		}
		int num = 0;
		try {
			num = subChannelsendMapper.deleteByPrimaryKey(channelsendId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteChannelsendModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteChannelsendModel.num");
		}
	}

	/**
	 * Writes the full model by primary key and demands exactly one affected row, so an id that no
	 * longer exists surfaces as ApiException rather than being ignored.
	 */
	private void updateChannelsendModel(SubChannelsend subChannelsend) throws ApiException {
		if (null == subChannelsend) {
			return;
		}
		int num = 0;
		try {
			num = subChannelsendMapper.updateByPrimaryKey(subChannelsend);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateChannelsendModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".updateChannelsendModel.num");
		}
	}

	/**
	 * Builds the mapper map from the id, the new state and the old state, then merges paramMap;
	 * any positive row count is accepted and zero affected rows throws ApiException.
	 */
	private void updateStateChannelsendModel(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (null == channelsendId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("channelsendId", channelsendId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// putAll runs after the three puts, so same-named entries in paramMap win; for example
		// paramMap {dataState: 2} replaces the dataState argument.
		if (null != paramMap && !paramMap.isEmpty()) {
			map.putAll(paramMap);
		}
		int num = 0;
		try {
			num = subChannelsendMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateChannelsendModel.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateChannelsendModel.null");
		}
	}

	/**
	 * Same as the id variant but keyed by tenant and code; here only a blank code or null state
	 * short-circuits, while the public wrapper also returns early on a blank tenant.
	 */
	private void updateStateChannelsendModelByCode(String tenantCode, String channelsendCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
			throws ApiException {
		if (StringUtils.isBlank(channelsendCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendCode", channelsendCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != paramMap && !paramMap.isEmpty()) {
			map.putAll(paramMap);
		}
		int num = 0;
		try {
			num = subChannelsendMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateChannelsendModelByCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateChannelsendModelByCode.null");
		}
	}

	/**
	 * Copies every property of the domain onto the given model, or onto a fresh one when none is
	 * passed, and returns that model; a copy failure is logged and yields null. updateChannelsend
	 * passes the stored row so the request is applied onto it.
	 */
	private SubChannelsend makeChannelsend(SubChannelsendDomain subChannelsendDomain, SubChannelsend subChannelsend) {
		if (null == subChannelsendDomain) {
			return null;
		}
		if (null == subChannelsend) {
			subChannelsend = new SubChannelsend();
		}
		try {
			BeanUtils.copyAllPropertys(subChannelsend, subChannelsendDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeChannelsend", e);
			return null;
		}
		return subChannelsend;
	}

	private SubChannelsendReDomain makeSubChannelsendReDomain(SubChannelsend subChannelsend) {
		if (null == subChannelsend) {
			return null;
		}
		SubChannelsendReDomain subChannelsendReDomain = new SubChannelsendReDomain();
		try {
			BeanUtils.copyAllPropertys(subChannelsendReDomain, subChannelsend);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeSubChannelsendReDomain", e);
			return null;
		}
		return subChannelsendReDomain;
	}

	/**
	 * Passes paramMap straight to the mapper, so paging and ordering keys such as startRow, rows
	 * and orderStr are whatever the caller put there; a failure yields null, not an empty list.
	 */
	private List<SubChannelsend> queryChannelsendModelPage(Map<String, Object> paramMap) {
		try {
			return subChannelsendMapper.query(paramMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryChannelsendModel", e);
			return null;
		}
	}

	/**
	 * Counts with the same filter map as the query; a failure is logged and counts as 0.
	 */
	private int countChannelsend(Map<String, Object> paramMap) {
		int count = 0;
		try {
			count = subChannelsendMapper.count(paramMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countChannelsend", e);
		}
		return count;
	}

	/**
	 * Validates, copies and defaults a new model without writing it; invalid input throws
	 * ApiException with the joined messages, under a saveChannelsend code for both the single and
	 * batch paths.
	 */
	private SubChannelsend createSubChannelsend(SubChannelsendDomain subChannelsendDomain) {
		String checkStr = this.checkChannelsend(subChannelsendDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE + ".saveChannelsend.checkChannelsend", checkStr);
		}
		SubChannelsend subChannelsend = this.makeChannelsend(subChannelsendDomain, null);
		this.setChannelsendDefault(subChannelsend);
		return subChannelsend;
	}

	/**
	 * 校验下发记录归档信息
	 */
	private String checkChannelsendBak(SubChannelsendBakDomain subChannelsendBakDomain) {
		String rMsg = "";
		if (null == subChannelsendBakDomain) {
			return "参数为空";
		}

		// Same single rule as the SubChannelsend check: the tenant code must not be blank.
		if (StringUtils.isBlank(subChannelsendBakDomain.getTenantCode())) {
			rMsg += "TenantCode为空;";
		}
		return rMsg;
	}

	/**
	 * Mirror of setChannelsendDefault for Bak rows; the code comes from getNo with the Bak names,
	 * so a Bak row gets its own code unless one is already set.
	 */
	private void setChannelsendBakDefault(SubChannelsendBak subChannelsendBak) {
		if (null == subChannelsendBak) {
			return;
		}
		if (null == subChannelsendBak.getDataState()) {
			subChannelsendBak.setDataState(0);
		}
		Date sysDate = this.getSysDate();
		if (null == subChannelsendBak.getGmtCreate()) {
			subChannelsendBak.setGmtCreate(sysDate);
		}
		subChannelsendBak.setGmtModified(sysDate);

		if (StringUtils.isBlank(subChannelsendBak.getChannelsendBakCode())) {
			subChannelsendBak.setChannelsendBakCode(getNo(null, "SubChannelsendBak", "subChannelsendBak", subChannelsendBak.getTenantCode()));
		}
	}

	private int getChannelsendBakMaxCode() {
		int rMaxCode = 0;
		try {
			return subChannelsendBakMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getChannelsendBakMaxCode", e);
		}
		return rMaxCode;
	}

	private void setChannelsendBakUpdataDefault(SubChannelsendBak subChannelsendBak) {
		if (null == subChannelsendBak) {
			return;
		}
		subChannelsendBak.setGmtModified(this.getSysDate());
	}

	/**
	 * Bak insert; as with the SubChannelsend insert, null is a no-op and no row count is checked.
	 */
	private void saveChannelsendBakModel(SubChannelsendBak subChannelsendBak) throws ApiException {
		if (null == subChannelsendBak) {
			return;
		}
		try {
			subChannelsendBakMapper.insert(subChannelsendBak);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveChannelsendBakModel.ex", e);
		}
	}

	/**
	 * One mapper call for the whole Bak list; null or empty input writes nothing.
	 */
	private void saveChannelsendBakBatchModel(List<SubChannelsendBak> subChannelsendBakList) throws ApiException {
		if (null == subChannelsendBakList || subChannelsendBakList.isEmpty()) {
			return;
		}
		try {
			subChannelsendBakMapper.insertBatch(subChannelsendBakList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveChannelsendBakBatchModel.ex", e);
		}
	}

	/**
	 * Null for a null id or a failed lookup, the two cases being indistinguishable to callers.
	 */
	private SubChannelsendBak getChannelsendBakModelById(Integer channelsendBakId) {
		if (null == channelsendBakId) {
			return null;
		}
		try {
			return subChannelsendBakMapper.selectByPrimaryKey(channelsendBakId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getChannelsendBakModelById", e);
			return null;
		}
	}

	/**
	 * Lookup by the tenantCode and channelsendBakCode the public caller puts in the map; empty map
	 * or failure gives null.
	 */
	private SubChannelsendBak getChannelsendBakModelByCode(Map<String, Object> paramMap) {
		if (null == paramMap || paramMap.isEmpty()) {
			return null;
		}
		try {
			return subChannelsendBakMapper.getByCode(paramMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getChannelsendBakModelByCode", e);
			return null;
		}
	}

	/**
	 * Throws ApiException unless exactly one Bak row matched the code, and on any mapper failure.
	 */
	private void delChannelsendBakModelByCode(Map<String, Object> paramMap) {
		if (null == paramMap || paramMap.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = subChannelsendBakMapper.delByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delChannelsendBakModelByCode.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".delChannelsendBakModelByCode.num");
		}
	}

	/**
	 * Deletes by Bak id and requires exactly one removed row.
	 */
	private void deleteChannelsendBakModel(Integer channelsendBakId) throws ApiException {
		if (null == channelsendBakId) {
			return;
		}
		int num = 0;
		try {
			num = subChannelsendBakMapper.deleteByPrimaryKey(channelsendBakId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteChannelsendBakModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteChannelsendBakModel.num");
		}
	}

	/**
	 * Writes the full Bak model back and throws unless exactly one row was updated.
	 */
	private void updateChannelsendBakModel(SubChannelsendBak subChannelsendBak) throws ApiException {
		if (null == subChannelsendBak) {
			return;
		}
		int num = 0;
		try {
			num = subChannelsendBakMapper.updateByPrimaryKey(subChannelsendBak);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateChannelsendBakModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".updateChannelsendBakModel.num");
		}
	}

	/**
	 * paramMap is merged last, so its same-named entries replace the id and state values; zero
	 * affected rows throws.
	 */
	private void updateStateChannelsendBakModel(Integer channelsendBakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (null == channelsendBakId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("channelsendBakId", channelsendBakId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != paramMap && !paramMap.isEmpty()) {
			map.putAll(paramMap);
		}
		int num = 0;
		try {
			num = subChannelsendBakMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateChannelsendBakModel.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateChannelsendBakModel.null");
		}
	}

	/**
	 * Only a blank Bak code or null state returns early here; the public wrapper also requires a
	 * non-blank tenant.
	 */
	private void updateStateChannelsendBakModelByCode(String tenantCode, String channelsendBakCode, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException {
		if (StringUtils.isBlank(channelsendBakCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendBakCode", channelsendBakCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != paramMap && !paramMap.isEmpty()) {
			map.putAll(paramMap);
		}
		int num = 0;
		try {
			num = subChannelsendBakMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateChannelsendBakModelByCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateChannelsendBakModelByCode.null");
		}
	}

	/**
	 * Copies the domain onto the given Bak model or a new one; a copy failure is logged and
	 * returns null.
	 */
	private SubChannelsendBak makeChannelsendBak(SubChannelsendBakDomain subChannelsendBakDomain, SubChannelsendBak subChannelsendBak) {
		if (null == subChannelsendBakDomain) {
			return null;
		}
		if (null == subChannelsendBak) {
			subChannelsendBak = new SubChannelsendBak();
		}
		try {
			BeanUtils.copyAllPropertys(subChannelsendBak, subChannelsendBakDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeChannelsendBak", e);
			return null;
		}
		return subChannelsendBak;
	}

	private SubChannelsendBakReDomain makeSubChannelsendBakReDomain(SubChannelsendBak subChannelsendBak) {
		if (null == subChannelsendBak) {
			return null;
		}
		SubChannelsendBakReDomain subChannelsendBakReDomain = new SubChannelsendBakReDomain();
		try {
			BeanUtils.copyAllPropertys(subChannelsendBakReDomain, subChannelsendBak);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeSubChannelsendBakReDomain", e);
			return null;
		}
		return subChannelsendBakReDomain;
	}

	/**
	 * Hands the caller's map, paging keys included, to the Bak mapper; failure yields null.
	 */
	private List<SubChannelsendBak> queryChannelsendBakModelPage(Map<String, Object> paramMap) {
		try {
			return subChannelsendBakMapper.query(paramMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryChannelsendBakModel", e);
			return null;
		}
	}

	/**
	 * Bak count with the same filter map; failure counts as 0.
	 */
	private int countChannelsendBak(Map<String, Object> paramMap) {
		int count = 0;
		try {
			count = subChannelsendBakMapper.count(paramMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countChannelsendBak", e);
		}
		return count;
	}

	/**
	 * Validates, copies and defaults a Bak model without writing it; invalid input throws under a
	 * saveChannelsendBak code for both single and batch paths.
	 */
	private SubChannelsendBak createSubChannelsendBak(SubChannelsendBakDomain subChannelsendBakDomain) {
		String checkStr = this.checkChannelsendBak(subChannelsendBakDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE + ".saveChannelsendBak.checkChannelsendBak", checkStr);
		}
		SubChannelsendBak subChannelsendBak = this.makeChannelsendBak(subChannelsendBakDomain, null);
		this.setChannelsendBakDefault(subChannelsendBak);
		return subChannelsendBak;
	}

	/**
	 * Returns the record's code, which setChannelsendDefault generated if the domain carried none,
	 * so the caller can find the row again by code.
	 */
	@Override
	public String saveChannelsend(SubChannelsendDomain subChannelsendDomain) throws ApiException {
		SubChannelsend subChannelsend = this.createSubChannelsend(subChannelsendDomain);
		this.saveChannelsendModel(subChannelsend);
		return subChannelsend.getChannelsendCode();
	}

	/**
	 * Every element is validated and defaulted before the single batch insert, so one invalid
	 * element throws before any row is written. Returns the built models with their generated
	 * codes and timestamps; null or empty input returns null.
	 */
	@Override
	public List<SubChannelsend> saveChannelsendBatch(List<SubChannelsendDomain> subChannelsendDomainList) throws ApiException {
		if (null == subChannelsendDomainList || subChannelsendDomainList.isEmpty()) {
			return null;
		}
		List<SubChannelsend> subChannelsendList = new ArrayList<SubChannelsend>();
		for (SubChannelsendDomain subChannelsendDomain : subChannelsendDomainList) {
			SubChannelsend subChannelsend = this.createSubChannelsend(subChannelsendDomain);
			subChannelsendList.add(subChannelsend);
		}
		this.saveChannelsendBatchModel(subChannelsendList);
		return subChannelsendList;
	}

	/**
	 * A null id returns silently here, and a null dataState returns silently inside the helper;
	 * otherwise zero affected rows throws.
	 */
	@Override
	public void updateChannelsendState(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (null == channelsendId) {
			return;
		}
		this.updateStateChannelsendModel(channelsendId, dataState, oldDataState, paramMap);
	}

	/**
	 * Both tenant and code must be non-blank or nothing happens; otherwise zero matching rows
	 * throws ApiException.
	 */
	@Override
	public void updateChannelsendStateByCode(String tenantCode, String channelsendCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
			throws ApiException {
		if (StringUtils.isBlank(channelsendCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		this.updateStateChannelsendModelByCode(tenantCode, channelsendCode, dataState, oldDataState, paramMap);
	}

	/**
	 * Load, modify, write: validation first, then the stored row by channelsendId, throwing with
	 * '数据为空' when missing, then the domain copied onto it, gmtModified refreshed and the full row
	 * written back, requiring exactly one updated row.
	 */
	@Override
	public void updateChannelsend(SubChannelsendDomain subChannelsendDomain) throws ApiException {
		String checkStr = this.checkChannelsend(subChannelsendDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE + ".updateChannelsend.checkChannelsend", checkStr);
		}
		SubChannelsend oldSubChannelsend = this.getChannelsendModelById(subChannelsendDomain.getChannelsendId());
		if (null == oldSubChannelsend) {
			throw new ApiException(SYS_CODE + ".updateChannelsend.null", "数据为空");
		}
		SubChannelsend subChannelsend = this.makeChannelsend(subChannelsendDomain, oldSubChannelsend);
		this.setChannelsendUpdataDefault(subChannelsend);
		this.updateChannelsendModel(subChannelsend);
	}

	@Override
	public SubChannelsend getChannelsend(Integer channelsendId) {
		if (null == channelsendId) {
			return null;
		}
		return this.getChannelsendModelById(channelsendId);
	}

	/**
	 * A missing row throws, because the helper requires exactly one deletion.
	 */
	@Override
	public void deleteChannelsend(Integer channelsendId) throws ApiException {
		if (null == channelsendId) {
			return;
		}
		this.deleteChannelsendModel(channelsendId);
	}

	/**
	 * The list and the total both use the same paramMap, and only the record count is set on
	 * PageTools here. A failed query leaves the list null while the count may still be positive,
	 * and a failed count reports 0.
	 */
	@Override
	public QueryResult<SubChannelsend> queryChannelsendPage(Map<String, Object> paramMap) {
		List<SubChannelsend> list = this.queryChannelsendModelPage(paramMap);
		QueryResult<SubChannelsend> result = new QueryResult<SubChannelsend>();
		PageTools pt = new PageTools();
		pt.setRecordCount(this.countChannelsend(paramMap));
		result.setPageTools(pt);
		result.setList(list);
		return result;
	}

	/**
	 * A blank tenant or code returns null without touching the database.
	 */
	@Override
	public SubChannelsend getChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException {
		if (StringUtils.isBlank(channelsendCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendCode", channelsendCode);
		return this.getChannelsendModelByCode(map);
	}

	/**
	 * Also used by saveSendChannelsend to remove a record once it is handled; throws unless
	 * exactly one row matched tenant and code.
	 */
	@Override
	public void deleteChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException {
		if (StringUtils.isBlank(channelsendCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendCode", channelsendCode);
		this.delChannelsendModelByCode(map);
	}

	/**
	 * Returns the Bak code, generated by the defaults when the domain had none.
	 */
	@Override
	public String saveChannelsendBak(SubChannelsendBakDomain subChannelsendBakDomain) throws ApiException {
		SubChannelsendBak subChannelsendBak = this.createSubChannelsendBak(subChannelsendBakDomain);
		this.saveChannelsendBakModel(subChannelsendBak);
		return subChannelsendBak.getChannelsendBakCode();
	}

	/**
	 * Validates and defaults every element before one batch insert, but returns only the code of
	 * the last element: for three inputs coded A, B and C it returns C. Null or empty input
	 * returns null.
	 */
	@Override
	public String saveChannelsendBakBatch(List<SubChannelsendBakDomain> subChannelsendBakDomainList) throws ApiException {
		if (null == subChannelsendBakDomainList || subChannelsendBakDomainList.isEmpty()) {
			return null;
		}
		List<SubChannelsendBak> subChannelsendBakList = new ArrayList<SubChannelsendBak>();
		String rCode = "";
		for (SubChannelsendBakDomain subChannelsendBakDomain : subChannelsendBakDomainList) {
			SubChannelsendBak subChannelsendBak = this.createSubChannelsendBak(subChannelsendBakDomain);
			rCode = subChannelsendBak.getChannelsendBakCode();
			subChannelsendBakList.add(subChannelsendBak);
		}
		this.saveChannelsendBakBatchModel(subChannelsendBakList);
		return rCode;
	}

	/**
	 * A null Bak id returns silently; zero affected rows throws.
	 */
	@Override
	public void updateChannelsendBakState(Integer channelsendBakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (null == channelsendBakId) {
			return;
		}
		this.updateStateChannelsendBakModel(channelsendBakId, dataState, oldDataState, paramMap);
	}

	/**
	 * Returns early on a blank tenant or Bak code; otherwise zero matching rows throws.
	 */
	@Override
	public void updateChannelsendBakStateByCode(String tenantCode, String channelsendBakCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
			throws ApiException {
		if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		this.updateStateChannelsendBakModelByCode(tenantCode, channelsendBakCode, dataState, oldDataState, paramMap);
	}

	/**
	 * Same load, modify, write sequence as updateChannelsend, against the Bak table.
	 */
	@Override
	public void updateChannelsendBak(SubChannelsendBakDomain subChannelsendBakDomain) throws ApiException {
		String checkStr = this.checkChannelsendBak(subChannelsendBakDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE + ".updateChannelsendBak.checkChannelsendBak", checkStr);
		}
		SubChannelsendBak oldSubChannelsendBak = this.getChannelsendBakModelById(subChannelsendBakDomain.getChannelsendBakId());
		if (null == oldSubChannelsendBak) {
			throw new ApiException(SYS_CODE + ".updateChannelsendBak.null", "数据为空");
		}
		SubChannelsendBak subChannelsendBak = this.makeChannelsendBak(subChannelsendBakDomain, oldSubChannelsendBak);
		this.setChannelsendBakUpdataDefault(subChannelsendBak);
		this.updateChannelsendBakModel(subChannelsendBak);
	}

	@Override
	public SubChannelsendBak getChannelsendBak(Integer channelsendBakId) {
		if (null == channelsendBakId) {
			return null;
		}
		return this.getChannelsendBakModelById(channelsendBakId);
	}

	/**
	 * Throws unless exactly one Bak row was deleted.
	 */
	@Override
	public void deleteChannelsendBak(Integer channelsendBakId) throws ApiException {
		if (null == channelsendBakId) {
			return;
		}
		this.deleteChannelsendBakModel(channelsendBakId);
	}

	/**
	 * Bak list and total come from the same map; a failed query gives a null list and a failed
	 * count gives 0.
	 */
	@Override
	public QueryResult<SubChannelsendBak> queryChannelsendBakPage(Map<String, Object> paramMap) {
		List<SubChannelsendBak> list = this.queryChannelsendBakModelPage(paramMap);
		QueryResult<SubChannelsendBak> result = new QueryResult<SubChannelsendBak>();
		PageTools pt = new PageTools();
		pt.setRecordCount(this.countChannelsendBak(paramMap));
		result.setPageTools(pt);
		result.setList(list);
		return result;
	}

	/**
	 * A blank tenant or Bak code returns null without a query.
	 */
	@Override
	public SubChannelsendBak getChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException {
		if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendBakCode", channelsendBakCode);
		return this.getChannelsendBakModelByCode(map);
	}

	/**
	 * Throws unless exactly one Bak row matched tenant and code.
	 */
	@Override
	public void deleteChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException {
		if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendBakCode", channelsendBakCode);
		this.delChannelsendBakModelByCode(map);
	}

	/**
	 * Static monitor guarding the lazy creation of the shared SendService, so concurrent first
	 * callers build it only once.
	 */
	private static Object lock = new Object();

	/**
	 * Creates the static SendService on the first call with the SubStitleBaseService bean and adds
	 * 50 SendPollThread workers to its poll pool, then returns the same instance on later calls.
	 * Every call takes the lock, including after creation, and loadDb calls this several times per
	 * page.
	 */
	public static SendService getSendService() {
		synchronized (lock) {
			if (null == sendService) {
				sendService = new SendService((SubStitleBaseService) SpringApplicationContextUtil.getBean("SubStitleBaseService"));
				for (int i = 0; i < 50; i++) {
					sendService.addPollPool(new SendPollThread(sendService));
				}
			}
			return sendService;
		}
	}

	/**
	 * Static, so the service and its poll threads belong to the class rather than to any one
	 * instance.
	 */
	private static SendService sendService;

	/**
	 * Supplies the API list and the per-API conditions used by saveSendChannelsend and
	 * structureApi; set through the setter below.
	 */
	SubChannelsendApiService subChannelsendApiService;

	public void setSubChannelsendApiService(SubChannelsendApiService subChannelsendApiService) {
		this.subChannelsendApiService = subChannelsendApiService;
	}

	/**
	 * Dispatches one stored record and returns the saved list entries. When no API is registered
	 * or none passes the filter, the record is deleted and null is returned.
	 */
	@Override
	public List<SubChannelsendlist> saveSendChannelsend(SubChannelsend atChannelsend) {
		if (null == atChannelsend) {

			this.logger.error(SYS_CODE + ".saveSendChannelsend.atChannelsend");
			return null;
		}
		// These two keys select the APIs and are later merged into the parsed payload, so API
		// conditions can test channelsendApiType and tenantCode as well as fields of the JSON
		// text.
		Map<String, Object> apiMap = new HashMap<String, Object>();
		apiMap.put("channelsendApiType", atChannelsend.getChannelsendType());
		apiMap.put("tenantCode", atChannelsend.getTenantCode());
		
		QueryResult<SubChannelsendApi> qPteChannelApi = subChannelsendApiService.queryChannelsendApiPage(apiMap);
		if (null == qPteChannelApi || ListUtil.isEmpty(qPteChannelApi.getList())) {
			this.logger.error(SYS_CODE + ".apiMap", apiMap.toString());
			deleteChannelsendByCode(atChannelsend.getTenantCode(), atChannelsend.getChannelsendCode());
			return null;
		}
		List<SubChannelsendApi> pteChannelApiList = qPteChannelApi.getList();

		// The record's channelsendTxt is parsed as a JSON object into a map; a null result becomes
		// an empty map so the filter still runs on the two keys.
		Map<String, Object> obj = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(atChannelsend.getChannelsendTxt(), String.class, Object.class);

		if (null == obj) {
			obj = new HashMap<String, Object>();
		}
		// apiMap wins over same-named keys in the text: text {"tenantCode":"x"} on a record whose
		// tenant is y leaves tenantCode y in the payload.
		obj.putAll(apiMap);
		
        logger.error("pteChannelApiList-------"+JsonUtil.buildNonEmptyBinder().toJson(pteChannelApiList));

       logger.error("obj=======" + JsonUtil.buildNonEmptyBinder().toJson(obj));
		List<SubChannelsendApi> uApiList = structureApi(pteChannelApiList, obj);
		if (null == uApiList || uApiList.isEmpty()) {
			logger.error(SYS_CODE + ".uApiList");
			deleteChannelsendByCode(atChannelsend.getTenantCode(), atChannelsend.getChannelsendCode());
			return null;
		}
		
		// Reached only when at least one API passes; the delete requires exactly one matching row,
		// so a record already removed elsewhere makes this throw before the Bak copy is saved.
		deleteChannelsendByCode(atChannelsend.getTenantCode(), atChannelsend.getChannelsendCode());
		
		// The Bak copy is built from the record's properties and goes through the normal Bak
		// validation and defaults, so a blank copied tenant code throws ApiException here.
		SubChannelsendBakDomain atChannelsendBakDomain=new SubChannelsendBakDomain();
		try {
			BeanUtils.copyAllPropertys(atChannelsendBakDomain, atChannelsend);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".copyAllPropertys",e);
			return null;
		}
		this.saveChannelsendBak(atChannelsendBakDomain);
		
		return loopCallApi(uApiList, atChannelsend);
	}

	/**
	 * Turns each filtered API into a SubChannelsendlistDomain copied from the API's properties
	 * with its api code set, then saves them in one batch through the list service and returns
	 * what that call returns. An empty input list is logged and returns null.
	 */
	private List<SubChannelsendlist> loopCallApi(List<SubChannelsendApi> uApiList, SubChannelsend subChannelsend) {
		if (ListUtil.isEmpty(uApiList)) {
			logger.error(SYS_CODE + ".loopCallApi.ex", uApiList + "==" + subChannelsend);
			return null;
		}
		List<SubChannelsendlistDomain> atChannelsendlistDomainList = new ArrayList<SubChannelsendlistDomain>();
		List<SubChannelsendlist> sendList = null;
		for (SubChannelsendApi subChannelsendApi : uApiList) {
			
			logger.error(SYS_CODE+"loopCallApi.getChannelsendApiApicode",subChannelsendApi.getChannelsendApiApicode());
			// APIs whose api code contains this fixed text are left out of the dispatch list.
			if(subChannelsendApi.getChannelsendApiApicode().indexOf("rs.resource.sendUpdateSkuNumByBarcode")>=0){
				continue;
			}
			// For APIs of type subOpstoreDomain the entry also carries the record's text, type,
			// opcode and tenant; other APIs keep only what was copied from the API itself.
			if (subChannelsendApi.getChannelsendApiType().equals("subOpstoreDomain")) {
				if (null == subChannelsendApi||null == subChannelsend ) {
					logger.error(SYS_CODE + "createSubOpstore", subChannelsendApi +"==:=="+ subChannelsend);
					return null;
				}
				SubChannelsendlistDomain atChannelsendlistDomain = new SubChannelsendlistDomain();
				
				atChannelsendlistDomainList.add(atChannelsendlistDomain);
				try {
					BeanUtils.copyAllPropertys(atChannelsendlistDomain, subChannelsendApi);
					atChannelsendlistDomain.setChannelsendApiApicode(subChannelsendApi.getChannelsendApiApicode());
					atChannelsendlistDomain.setChannelsendTxt(subChannelsend.getChannelsendTxt());
					atChannelsendlistDomain.setChannelsendType(subChannelsend.getChannelsendType());
					atChannelsendlistDomain.setChannelsendOpcode(subChannelsend.getChannelsendOpcode());
					atChannelsendlistDomain.setTenantCode(subChannelsend.getTenantCode());
				} catch (Exception e) {
					logger.error(SYS_CODE + ".loopCallApi.ex", e);
					continue;
				}
			} else {
				SubChannelsendlistDomain atChannelsendlistDomain = new SubChannelsendlistDomain();
				atChannelsendlistDomainList.add(atChannelsendlistDomain);
				try {
					BeanUtils.copyAllPropertys(atChannelsendlistDomain, subChannelsendApi);
					atChannelsendlistDomain.setChannelsendApiApicode(subChannelsendApi.getChannelsendApiApicode());
				} catch (Exception e) {
					logger.error(SYS_CODE + ".loopCallApi.ex", e);
					continue;
				}
			}
		}
		logger.error(SYS_CODE+"loopCallApi.sendList", JsonUtil.buildNonNullBinder().toJson(sendList));
		if (ListUtil.isEmpty(sendList)) {
			// The collected domains go to the list service in a single batch call; that service is
			// looked up from Spring on first use.
			sendList = getSubChannelsendlistService().saveChannelsendlistBatch(atChannelsendlistDomainList);
		}
		return sendList;
	}

	private boolean checkConf(Map<String, List<String>> scopeapiMap, Object obj) {
		if (null == scopeapiMap || scopeapiMap.isEmpty()) {
			return true;
		}
		boolean flag = true;
		String key = "", term = "";
		for (String keys : scopeapiMap.keySet()) {
			String[] keyStr = keys.split("\\|");
			if (null == keyStr || keyStr.length == 0) {
				continue;
			}
			key = keyStr[0];
			if(keyStr.length>1){
				term=keyStr[1];
			}
			Object objValue = BeanUtils.newForceGetProperty(obj, key);
			List<String> valueList = scopeapiMap.get(keys);
			
			if(objValue instanceof String && null != objValue && objValue.toString().indexOf(",")>0){
				String[] otrs=objValue.toString().split("\\,");
				for (String o : otrs) {
					if(cond(valueList, term, o))break;
				}
				continue;
			}
			
			flag = cond(valueList, term, objValue);
			if (!flag) {
				break;
			}
		}
		return flag;
	}
	SubChannelsendlistService subChannelsendlistService;

	/**
	 * Fetches the subChannelsendlistService bean from the Spring context the first time it is
	 * needed and caches it in the field; the check takes no lock, so concurrent first callers may
	 * each do the lookup.
	 */
	public SubChannelsendlistService getSubChannelsendlistService() {
		if (null == subChannelsendlistService) {
			subChannelsendlistService = (SubChannelsendlistService) SpringApplicationContextUtil.getBean("subChannelsendlistService");
		}
		return subChannelsendlistService;
	}

	/**
	 * Groups an API's condition rows by 'field|operator', where field is the conf type and
	 * operator is the conf term, defaulted to '='; each group collects the conf op values, a blank
	 * op stored as ''. Rows (channelsendType, blank, A) and (channelsendType, '=', B) give
	 * {'channelsendType|=': ['A','B']}. The defaults are written back onto the conf objects
	 * themselves, and an empty list returns null.
	 */
	private Map<String, List<String>> makeScopeApiconflist(List<SubChannelsendApiconf> apiconfList) {
		if (ListUtil.isEmpty(apiconfList)) {
			return null;
		}

		Map<String, List<String>> map = new HashMap<String, List<String>>();
		List<String> list;
		for (SubChannelsendApiconf atChannelsendApiconf : apiconfList) {
			if(StringUtils.isBlank(atChannelsendApiconf.getChannelsendApiconfTerm())){
				atChannelsendApiconf.setChannelsendApiconfTerm("=");
			}
			
			list = map.get(atChannelsendApiconf.getChannelsendApiconfType()+"|"+atChannelsendApiconf.getChannelsendApiconfTerm());
			if (null == list) {
				list = new ArrayList<String>();
				map.put(atChannelsendApiconf.getChannelsendApiconfType()+"|"+atChannelsendApiconf.getChannelsendApiconfTerm(), list);
			}
			if(StringUtils.isBlank(atChannelsendApiconf.getChannelsendApiconfOp())){
				atChannelsendApiconf.setChannelsendApiconfOp("");
			}
			list.add(atChannelsendApiconf.getChannelsendApiconfOp());
		}

		return map;
	}

	// 按接口配置的条件筛选出需要下发的接口，无配置的接口直接保留
	private List<SubChannelsendApi> structureApi(List<SubChannelsendApi> pmChannelsendApiList, Map<String, Object> obj) {
		// Missing APIs or a null payload returns null, which saveSendChannelsend handles like an
		// empty result by deleting the record.
		if (ListUtil.isEmpty(pmChannelsendApiList) || null == obj) {
			this.logger.error(SYS_CODE + ".structureApi.param");
			return null;
		}
		
		List<SubChannelsendApi> usersendApiList = new ArrayList<SubChannelsendApi>();
		Map<String, Object> apiconfMap;
		QueryResult<SubChannelsendApiconf> apiconf;
		// Each API is judged on its own: its conditions are fetched by api code and tenant, and an
		// API with no conditions is kept without testing.
		for (SubChannelsendApi disChannelsendApi : pmChannelsendApiList) {
			apiconfMap = new HashMap<String, Object>();
			apiconfMap.put("channelsendApiCode", disChannelsendApi.getChannelsendApiCode());
			apiconfMap.put("tenantCode", disChannelsendApi.getTenantCode());
			apiconf = subChannelsendApiService.queryChannelsendApiconfPage(apiconfMap);
			if (null == apiconf || ListUtil.isEmpty(apiconf.getList())) {
				this.logger.error(SYS_CODE + ".apiconf.null", apiconfMap);
				usersendApiList.add(disChannelsendApi);
				continue;
			}
			
			List<SubChannelsendApiconf> apiconfList = apiconf.getList();
			Map<String, List<String>> map =makeScopeApiconflist(apiconfList);
			if (null == map || map.isEmpty()) {
				continue;
			}
			
			// Every group must pass, an AND across fields, and the first failing group stops the
			// loop. Within an '=' group any listed value matches. With {'tenantCode|=': ['T1']} a
			// payload tenantCode of T1 keeps the API, and T2 drops it.
			boolean flag = true;
			String key = "", term = "";
			for (String keys : map.keySet()) {
				String[] keyStr = keys.split("\\|");
				if (null == keyStr || keyStr.length == 0) {
					continue;
				}
				key = keyStr[0];
				if(keyStr.length>1){
					term=keyStr[1];
				}
				// The field value is read from the payload map by the conf type name.
				Object objValue = BeanUtils.newForceGetProperty(obj, key);
				List<String> valueList = map.get(keys);
				
				// A String containing a comma after its first character is split and each piece is
				// tested; the key passes when any piece matches, otherwise the API is rejected.
				if(objValue instanceof String && null != objValue && objValue.toString().indexOf(",")>0){
					String[] otrs=objValue.toString().split("\\,");
					flag = false;
					for (String o : otrs) {
						if(cond(valueList, term, o)){
							flag = true;
							break;
						}
					}
					if (!flag) {
						break;
					}
					continue;
				}
				
				flag = cond(valueList, term, objValue);
				if (!flag) {
					break;
				}
			}
			
			// contains keeps an API from being added twice when the input list repeats it, as
			// judged by SubChannelsendApi's equals.
			if (flag && !usersendApiList.contains(disChannelsendApi)) {
				usersendApiList.add(disChannelsendApi);
			}
		}
		
		return usersendApiList;
	}

	// 以配置值在左、对象值在右，按 term 比较
	private boolean cond(List<String> valueList, String term, Object objValue) {
		// With no configured values the test fails, whatever the operator.
		if(ListUtil.isEmpty(valueList)){
			return false;
		}
		if(StringUtils.isBlank(term)){
			term="=";
		}
		boolean flag=true;
		// The numeric operators use only the first configured value; only the equality branches
		// look at the whole list.
		String value=valueList.get(0);
		
		// '<' passes when the configured value is less than the object value, both parsed as
		// Integer, with blank or null read as 0. Value '10' and object 15 give 10 >= 15 false, so
		// the test passes, while object 10 fails. Non-integer text makes Integer.valueOf throw
		// NumberFormatException, which propagates out of the filter.
		if ("<".equals(term)) {
			if(StringUtils.isBlank(value)){
				value="0";
			}
			if(null==objValue){
				objValue="0";
			}
			if(Integer.valueOf(value)>=Integer.valueOf(objValue.toString())){
				flag = false;
			}
		} else if (">".equals(term)) {
			if(StringUtils.isBlank(value)){
				value="0";
			}
			if(null==objValue){
				objValue="0";
			}
			if(Integer.valueOf(value)<=Integer.valueOf(objValue.toString())){
					flag = false;
			}
		}else if ("!=".equals(term)) {
			if(null==objValue){
				objValue="";
			}
			if(!valueList.contains(objValue.toString())){
				flag = true;
			}else{
				flag = false;
			}
		}else if (">=".equals(term)) {
			if(StringUtils.isBlank(value)){
				value="0";
			}
			if(null==objValue){
				objValue="0";
			}
			if(Integer.valueOf(value)>=Integer.valueOf(objValue.toString())){
				flag = true;
			}else{
				flag = false;
			}
		}else if ("=<".equals(term)) {
			if(StringUtils.isBlank(value)){
				value="0";
			}
			if(null==objValue){
				objValue="0";
			}
			if(Integer.valueOf(value)<=Integer.valueOf(objValue.toString())){
				flag = true;
			}else{
				flag = false;
			}
		}else{
			if(null==objValue){
				objValue="";
			}
			if(valueList.contains(objValue.toString())){
				flag = true;
			}else{
				flag = false;
			}
		}
		return flag;
	}

	/**
	 * Runs one full pass of loadDb on the calling thread, which blocks for at least five seconds
	 * per page read.
	 */
	@Override
	public void autoSend() {
		loadDb();
	}
	
	/**
	 * Reads stored SubChannelsend rows ordered by GMT_CREATE ascending, using the shared
	 * SendService for the page size and the start offset, and hands each non-empty page to a new
	 * SendPutThread in its put pool. The loop ends on an empty page or on a short page: with a
	 * page size of 100, a page of 100 rows loops again, while a page of 50 or of 0 stops.
	 */
	private void loadDb() {
		try {
			Map<String, Object> maps = new HashMap<String, Object>();
			maps.put("order", true);
			maps.put("orderStr", "GMT_CREATE asc");
			int startRow = 0;
			boolean flag = true;
			QueryResult<SubChannelsend> result = null;
			do {
				// The offset comes from SendService on every pass rather than from the page
				// result, so which rows the next read returns depends on that service's start row.
				startRow = getSendService().getStartRow();
				maps.put("startRow", startRow);
				maps.put("rows", getSendService().getPage());
				result = this.queryChannelsendPage(maps);
				if (null != result && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()) {

					startRow = result.getPageTools().getRecordCountNo();
					getSendService().addPutPool(new SendPutThread(getSendService(), result.getRows()));
					if (result.getRows().size() != getSendService().getPage()) {
						flag = false;
					}
				} else {
					flag = false;
				}
				// Five-second pause after every read, the last one included, before the loop
				// condition is checked.
				Thread.sleep(5000);
			} while (flag);
			
			// Resets the service's start row only when the pass ends normally. Any exception skips
			// the reset and is rethrown wrapped in ApiException, and that includes
			// InterruptedException from the sleep.
			getSendService().initStartRow();
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
		}
	}
}
