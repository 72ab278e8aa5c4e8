/*
 * Manages channel records and their child list records for a tenant: saving, batch saving,
 * updating, state changes, deletes, lookups by id or code, and paged queries. Public methods
 * validate the domain object and copy it onto a model with BeanUtils. New rows then get defaults:
 * a data state, database time stamps and a code from getNo. Private wrappers call the two mappers;
 * writes turn mapper exceptions into ApiException codes built from SYS_CODE, while reads log the
 * error and return null or zero. Saving or updating a channel also saves or updates its child
 * list. A cache builder groups every channel row into two maps and hands them to DisUtil.
 */
package com.talvibex.laser.service.paytradeengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.dao.PtePtfmemchannelMapper;
import com.talvibex.laser.service.paytradeengine.dao.PtePtfmemchannellistMapper;
import com.talvibex.laser.service.paytradeengine.domain.PtePtfmemchannelDomain;
import com.talvibex.laser.service.paytradeengine.domain.PtePtfmemchannelReDomain;
import com.talvibex.laser.service.paytradeengine.domain.PtePtfmemchannellistDomain;
import com.talvibex.laser.service.paytradeengine.domain.PtePtfmemchannellistReDomain;
import com.talvibex.laser.service.paytradeengine.model.PtePtfmemchannel;
import com.talvibex.laser.service.paytradeengine.model.PtePtfmemchannellist;
import com.talvibex.laser.service.paytradeengine.service.PtePtfmemchannelService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

/**
 * Both mappers are injected through setters and must be set before any method runs. Every database
 * call goes through them.
 */
public class PtePtfmemchannelServiceImpl extends BaseServiceImpl implements PtePtfmemchannelService {
	/**
	 * Prefix for every ApiException code thrown here. For example, a failed insert throws
	 * "pte.PtePtfmemchannelServiceImpl.savePtfmemchannelModel.ex".
	 */
	private static final String SYS_CODE = "pte.PtePtfmemchannelServiceImpl";
	private PtePtfmemchannelMapper ptePtfmemchannelMapper;
	private PtePtfmemchannellistMapper ptePtfmemchannellistMapper;

	public void setPtePtfmemchannelMapper(PtePtfmemchannelMapper ptePtfmemchannelMapper) {
		this.ptePtfmemchannelMapper = ptePtfmemchannelMapper;
	}

	public void setPtePtfmemchannellistMapper(PtePtfmemchannellistMapper ptePtfmemchannellistMapper) {
		this.ptePtfmemchannellistMapper = ptePtfmemchannellistMapper;
	}
		/**
		 * Takes the current time from the database, not the JVM, so that time stamps follow the
		 * database clock. If the query fails, the error is logged and null is returned, and
		 * callers then store null dates.
		 */
		private Date getSysDate() {
		try {
			return ptePtfmemchannelMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error("pte.PtePtfmemchannelServiceImpl.getSysDate", e);
			return null;
		}
	}
	/**
	 * Returns an empty string when the domain is valid; a non-blank result means rejection. Each
	 * failed rule appends its text ending in ";", so messages add up. Only the tenant code is
	 * checked here, and a null domain returns a fixed message at once.
	 */
	private String checkPtfmemchannel( PtePtfmemchannelDomain ptePtfmemchannelDomain) {
		if (null == ptePtfmemchannelDomain) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(ptePtfmemchannelDomain.getTenantCode())) {
			msg += "TenantCode为空;";
		}

		return msg;
	}
	/**
	 * Fills in values an insert needs but the caller may leave out. A null data state becomes 0,
	 * and an existing gmtCreate or code is kept.
	 */
	private void setPtfmemchannelDefault(PtePtfmemchannel ptePtfmemchannel) {
		if (null == ptePtfmemchannel) {
			return;
		}
		if (null == ptePtfmemchannel.getDataState()) {
			ptePtfmemchannel.setDataState(0);
		}
		// One database time serves both gmtCreate and gmtModified, so a new row starts with the
		// two equal.
		Date date = getSysDate();
		if (null == ptePtfmemchannel.getGmtCreate()) {
			ptePtfmemchannel.setGmtCreate(date);
		}
		ptePtfmemchannel.setGmtModified(date);
		// The code is only generated when blank, so callers may supply their own. It must be set
		// before insert, because savePtfmemchannel returns it and copies it to child records.
		if (StringUtils.isBlank(ptePtfmemchannel.getPtfmemchannelCode())) {
			ptePtfmemchannel.setPtfmemchannelCode(getNo(null, "PtePtfmemchannel","ptePtfmemchannel", ptePtfmemchannel.getTenantCode()));
		}
	}
	/**
	 * Returns the mapper's maximum code, or 0 after logging if the query throws.
	 */
	private int getPtfmemchannelMaxCode() {
		int code = 0;
		try {
			return ptePtfmemchannelMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("pte.PtePtfmemchannelServiceImpl.getPtfmemchannelMaxCode", e);
			return code;
		}
	}
	/**
	 * On update only gmtModified is refreshed, and gmtCreate and the code stay as loaded.
	 */
	private void setPtfmemchannelUpdataDefault(PtePtfmemchannel ptePtfmemchannel) {
		if (null == ptePtfmemchannel) {
			return;
		}
		ptePtfmemchannel.setGmtModified(getSysDate());
	}
	/**
	 * Inserts one row; a null model is a silent no-op. Any mapper exception is rethrown as
	 * ApiException with the ".ex" suffix.
	 */
	private void savePtfmemchannelModel(PtePtfmemchannel ptePtfmemchannel) throws ApiException {
		if (null == ptePtfmemchannel) {
			return;
		}
		try {
			ptePtfmemchannelMapper.insert(ptePtfmemchannel);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".savePtfmemchannelModel.ex", e);
		}
	}
	/**
	 * A null or empty list returns without touching the database. Otherwise all rows go to the
	 * mapper in one insertBatch call.
	 */
	private void savePtfmemchannelBatchModel(List<PtePtfmemchannel> ptePtfmemchannelList) throws ApiException {
		if (null == ptePtfmemchannelList || ptePtfmemchannelList.isEmpty()) {
			return;
		}
		try {
			ptePtfmemchannelMapper.insertBatch(ptePtfmemchannelList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".savePtfmemchannelBatchModel.ex", e);
		}
	}
	/**
	 * A null id gives null without a query. A lookup error is logged and also gives null, so
	 * callers cannot tell "not found" from "failed".
	 */
	private PtePtfmemchannel getPtfmemchannelModelById(Integer ptfmemchannelId) {
		if (null == ptfmemchannelId) {
			return null;
		}
		try {
			return ptePtfmemchannelMapper.selectByPrimaryKey(ptfmemchannelId);
		} catch (Exception e) {
			this.logger.error("pte.PtePtfmemchannelServiceImpl.getPtfmemchannelModelById", e);
			return null;
		}
	}
	/**
	 * An empty or null key map gives null rather than running an unfiltered getByCode.
	 */
	private PtePtfmemchannel getPtfmemchannelModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return ptePtfmemchannelMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error("pte.PtePtfmemchannelServiceImpl.getPtfmemchannelModelByCode", e);
			return null;
		}
	}
	/**
	 * Deleting by code must remove exactly one row. Zero rows (no match) or several rows throw the
	 * ".num" error after the mapper call has already run.
	 */
	private void delPtfmemchannelModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int i = 0;
		try {
			i = ptePtfmemchannelMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delPtfmemchannelModelByCode.ex", e);
		}
		// Exactly one row must be affected. Otherwise ".num" is thrown, and the caller's
		// transaction handling decides whether the change is rolled back.
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".delPtfmemchannelModelByCode.num");
		}
	}
	/**
	 * Deletes by primary key, with the same exactly-one-row rule as the delete by code.
	 */
	private void deletePtfmemchannelModel(Integer ptfmemchannelId) throws ApiException {
		if (null == ptfmemchannelId) {
			return;
		}
		int i = 0;
		try {
			i = ptePtfmemchannelMapper.deleteByPrimaryKey(ptfmemchannelId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deletePtfmemchannelModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".deletePtfmemchannelModel.num");
		}
	}
	/**
	 * Writes the whole model by primary key and requires exactly one affected row.
	 */
	private void updatePtfmemchannelModel( PtePtfmemchannel ptePtfmemchannel) throws ApiException {
		if (null == ptePtfmemchannel) {
			return;
		}
		int i = 0;
		try {
			i = ptePtfmemchannelMapper.updateByPrimaryKey(ptePtfmemchannel);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updatePtfmemchannelModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".updatePtfmemchannelModel.num");
		}
	}
	/**
	 * A null id or a null target state makes this a silent no-op. The id, new state and expected
	 * old state are packed into one parameter map for the mapper.
	 */
	private void updateStatePtfmemchannelModel(Integer ptfmemchannelId, Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
		if (null == ptfmemchannelId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("ptfmemchannelId", ptfmemchannelId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// expmap is merged last, so its entries replace the fixed keys. For example, expmap
		// {"dataState": 2} sends 2 even if dataState was 1.
		if (null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
		}
		int i = 0;
		try {
			i = ptePtfmemchannelMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStatePtfmemchannelModel.ex", e);
		}
		// State changes only need at least one row, unlike the exact-one check of update and
		// delete. Zero affected rows throws ".null".
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStatePtfmemchannelModel.null");
		}
	}
	/**
	 * Same as the id-based state change, but the row is found by tenant and code. A blank code or
	 * a null state returns without a query.
	 */
	private void updateStatePtfmemchannelModelByCode(String tenantCode, String ptfmemchannelCode, Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(ptfmemchannelCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode",tenantCode);
		map.put("ptfmemchannelCode", ptfmemchannelCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
		}
		int i = 0;
		try {
			i = ptePtfmemchannelMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStatePtfmemchannelModelByCode.ex", e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStatePtfmemchannelModelByCode.null");
		}
	}
	/**
	 * With a null target a new model is made; on update the loaded row is passed in and
	 * overwritten from the domain. If the copy fails, the error is logged and null is returned.
	 */
	private PtePtfmemchannel makePtfmemchannel(PtePtfmemchannelDomain ptePtfmemchannelDomain, PtePtfmemchannel ptePtfmemchannel) {
		if (null == ptePtfmemchannelDomain) {
			return null;
		}
		if (null == ptePtfmemchannel) {
			ptePtfmemchannel = new PtePtfmemchannel();
		}
		try {
			BeanUtils.copyAllPropertys(ptePtfmemchannel, ptePtfmemchannelDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makePtfmemchannel", e);
			return null;
		}
		return ptePtfmemchannel;
	}
	/**
	 * Builds the response object from a stored model by property copy. It returns null on null
	 * input or a failed copy.
	 */
	private PtePtfmemchannelReDomain makePtePtfmemchannelReDomain(PtePtfmemchannel ptePtfmemchannel) {
		if (null == ptePtfmemchannel) {
			return null;
		}
		PtePtfmemchannelReDomain ptePtfmemchannelReDomain = new PtePtfmemchannelReDomain();
		try {
			BeanUtils.copyAllPropertys(ptePtfmemchannelReDomain, ptePtfmemchannel);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makePtePtfmemchannelReDomain", e);
			return null;
		}
		return ptePtfmemchannelReDomain;
	}
	/**
	 * Passes the caller's map straight to the mapper. It returns null, not an empty list, when the
	 * query throws.
	 */
	private List<PtePtfmemchannel> queryPtfmemchannelModelPage(Map<String, Object> parammap) {
		try {
			return ptePtfmemchannelMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryPtfmemchannelModel", e);
			return null;
		}
	}
	/**
	 * Returns 0 on a query error, so a failed count looks the same as an empty result.
	 */
	private int countPtfmemchannel(Map<String, Object> map) {
		int i = 0;
		try {
			i = ptePtfmemchannelMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countPtfmemchannel", e);
		}
		return i;
	}
	/**
	 * Validation comes first, so an invalid domain throws before any code is generated. The
	 * check's message becomes the exception text.
	 */
	private PtePtfmemchannel createPtePtfmemchannel(PtePtfmemchannelDomain ptePtfmemchannelDomain) {
		String msg = checkPtfmemchannel(ptePtfmemchannelDomain);
			if(StringUtils.isNotBlank(msg)){
				throw new ApiException(SYS_CODE+".savePtfmemchannel.checkPtfmemchannel", msg);
			}
		PtePtfmemchannel ptePtfmemchannel = makePtfmemchannel(ptePtfmemchannelDomain, null);
			setPtfmemchannelDefault(ptePtfmemchannel);
		return ptePtfmemchannel;
	}
	/**
	 * Same validation rules as for channels, applied to a list domain.
	 */
	private String checkPtfmemchannellist( PtePtfmemchannellistDomain ptePtfmemchannellistDomain) {
		if (null == ptePtfmemchannellistDomain) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(ptePtfmemchannellistDomain.getTenantCode())) {
			msg += "TenantCode为空;";
		}
		
		return msg;
	}
	/**
	 * Gives a new list row the same defaults as a channel row, with its code from getNo under the
	 * list names.
	 */
	private void setPtfmemchannellistDefault(PtePtfmemchannellist ptePtfmemchannellist) {
		if (null == ptePtfmemchannellist) {
			return;
		}
		if (null == ptePtfmemchannellist.getDataState()) {
			ptePtfmemchannellist.setDataState(0);
		}
		Date date = getSysDate();
		if (null == ptePtfmemchannellist.getGmtCreate()) {
			ptePtfmemchannellist.setGmtCreate(date);
		}
		ptePtfmemchannellist.setGmtModified(date);
		if (StringUtils.isBlank(ptePtfmemchannellist.getPtfmemchannellistCode())) {
			ptePtfmemchannellist.setPtfmemchannellistCode(getNo(null, "PtePtfmemchannellist","ptePtfmemchannellist", ptePtfmemchannellist.getTenantCode()));
		}
	}
	/**
	 * Maximum list code from the list mapper, or 0 after a logged failure.
	 */
	private int getPtfmemchannellistMaxCode() {
		int code = 0;
		try {
			return ptePtfmemchannellistMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("pte.PtePtfmemchannelServiceImpl.getPtfmemchannellistMaxCode", e);
			return code;
		}
	}
	/**
	 * List update default: only gmtModified is refreshed, from the database time.
	 */
	private void setPtfmemchannellistUpdataDefault(PtePtfmemchannellist ptePtfmemchannellist) {
		if (null == ptePtfmemchannellist) {
			return;
		}
		ptePtfmemchannellist.setGmtModified(getSysDate());
	}
	/**
	 * List insert wrappers follow the channel ones: null or empty input is skipped, and mapper
	 * failures become ApiException.
	 */
	private void savePtfmemchannellistModel(PtePtfmemchannellist ptePtfmemchannellist) throws ApiException {
		if (null == ptePtfmemchannellist) {
			return;
		}
		try {
			ptePtfmemchannellistMapper.insert(ptePtfmemchannellist);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".savePtfmemchannellistModel.ex", e);
		}
	}
	private void savePtfmemchannellistBatchModel(List<PtePtfmemchannellist> ptePtfmemchannellistList) throws ApiException {
		if (null == ptePtfmemchannellistList || ptePtfmemchannellistList.isEmpty()) {
			return;
		}
		try {
			ptePtfmemchannellistMapper.insertBatch(ptePtfmemchannellistList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".savePtfmemchannellistBatchModel.ex", e);
		}
	}
	/**
	 * List reads return null on a null id, an empty key map or a query error.
	 */
	private PtePtfmemchannellist getPtfmemchannellistModelById(Integer ptfmemchannellistId) {
		if (null == ptfmemchannellistId) {
			return null;
		}
		try {
			return ptePtfmemchannellistMapper.selectByPrimaryKey(ptfmemchannellistId);
		} catch (Exception e) {
			this.logger.error("pte.PtePtfmemchannelServiceImpl.getPtfmemchannellistModelById", e);
			return null;
		}
	}
	private PtePtfmemchannellist getPtfmemchannellistModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return ptePtfmemchannellistMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error("pte.PtePtfmemchannelServiceImpl.getPtfmemchannellistModelByCode", e);
			return null;
		}
	}
	/**
	 * List deletes by code or id require exactly one affected row, as channel deletes do.
	 */
	private void delPtfmemchannellistModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int i = 0;
		try {
			i = ptePtfmemchannellistMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delPtfmemchannellistModelByCode.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".delPtfmemchannellistModelByCode.num");
		}
	}
	private void deletePtfmemchannellistModel(Integer ptfmemchannellistId) throws ApiException {
		if (null == ptfmemchannellistId) {
			return;
		}
		int i = 0;
		try {
			i = ptePtfmemchannellistMapper.deleteByPrimaryKey(ptfmemchannellistId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deletePtfmemchannellistModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".deletePtfmemchannellistModel.num");
		}
	}
	/**
	 * Full list update by primary key, requiring exactly one affected row.
	 */
	private void updatePtfmemchannellistModel( PtePtfmemchannellist ptePtfmemchannellist) throws ApiException {
		if (null == ptePtfmemchannellist) {
			return;
		}
		int i = 0;
		try {
			i = ptePtfmemchannellistMapper.updateByPrimaryKey(ptePtfmemchannellist);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updatePtfmemchannellistModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".updatePtfmemchannellistModel.num");
		}
	}
	/**
	 * List state change: the expmap entries override the fixed keys, and zero affected rows
	 * throws.
	 */
	private void updateStatePtfmemchannellistModel(Integer ptfmemchannellistId, Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
		if (null == ptfmemchannellistId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("ptfmemchannellistId", ptfmemchannellistId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
		}
		int i = 0;
		try {
			i = ptePtfmemchannellistMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStatePtfmemchannellistModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStatePtfmemchannellistModel.null");
		}
	}
	/**
	 * Code-based list state change. A blank code or null state is a no-op, and the tenant code is
	 * passed even when blank.
	 */
	private void updateStatePtfmemchannellistModelByCode(String tenantCode, String ptfmemchannellistCode, Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(ptfmemchannellistCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode",tenantCode);
		map.put("ptfmemchannellistCode", ptfmemchannellistCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
		}
		int i = 0;
		try {
			i = ptePtfmemchannellistMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStatePtfmemchannellistModelByCode.ex", e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStatePtfmemchannellistModelByCode.null");
		}
	}
	/**
	 * Copies a list domain onto a new or loaded list model. It returns null if the copy fails.
	 */
	private PtePtfmemchannellist makePtfmemchannellist(PtePtfmemchannellistDomain ptePtfmemchannellistDomain, PtePtfmemchannellist ptePtfmemchannellist) {
		if (null == ptePtfmemchannellistDomain) {
			return null;
		}
		if (null == ptePtfmemchannellist) {
			ptePtfmemchannellist = new PtePtfmemchannellist();
		}
		try {
			BeanUtils.copyAllPropertys(ptePtfmemchannellist, ptePtfmemchannellistDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makePtfmemchannellist", e);
			return null;
		}
		return ptePtfmemchannellist;
	}
	/**
	 * Builds the list response object from a stored model.
	 */
	private PtePtfmemchannellistReDomain makePtePtfmemchannellistReDomain(PtePtfmemchannellist ptePtfmemchannellist) {
		if (null == ptePtfmemchannellist) {
			return null;
		}
		PtePtfmemchannellistReDomain ptePtfmemchannellistReDomain = new PtePtfmemchannellistReDomain();
		try {
			BeanUtils.copyAllPropertys(ptePtfmemchannellistReDomain, ptePtfmemchannellist);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makePtePtfmemchannellistReDomain", e);
			return null;
		}
		return ptePtfmemchannellistReDomain;
	}
	/**
	 * List query and count behave like the channel ones: a failure gives null or 0.
	 */
	private List<PtePtfmemchannellist> queryPtfmemchannellistModelPage(Map<String, Object> parammap) {
		try {
			return ptePtfmemchannellistMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryPtfmemchannellistModel", e);
			return null;
		}
	}
	private int countPtfmemchannellist(Map<String, Object> map) {
		int i = 0;
		try {
			i = ptePtfmemchannellistMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countPtfmemchannellist", e);
		}
		return i;
	}
	/**
	 * Validates and then builds a list model with defaults; validation errors throw before a code
	 * is generated.
	 */
	private PtePtfmemchannellist createPtePtfmemchannellist(PtePtfmemchannellistDomain ptePtfmemchannellistDomain) {
		String msg = checkPtfmemchannellist(ptePtfmemchannellistDomain);
			if(StringUtils.isNotBlank(msg)){
				throw new ApiException(SYS_CODE+".savePtfmemchannellist.checkPtfmemchannellist", msg);
			}
		PtePtfmemchannellist ptePtfmemchannellist = makePtfmemchannellist(ptePtfmemchannellistDomain, null);
			setPtfmemchannellistDefault(ptePtfmemchannellist);
		return ptePtfmemchannellist;
	}
	/**
	 * Inserts the channel first, then its child list. The parent row must exist and carry its
	 * generated code before the children are prepared.
	 */
	@Override
	public String savePtfmemchannel(PtePtfmemchannelDomain ptePtfmemchannelDomain) throws ApiException {
		PtePtfmemchannel ptePtfmemchannel =  createPtePtfmemchannel(ptePtfmemchannelDomain);
				savePtfmemchannelModel(ptePtfmemchannel);
		// A null or empty child list means only the parent is stored.
		List<PtePtfmemchannellistDomain> ptfmemchannellistDomainList = ptePtfmemchannelDomain.getPtfmemchannellistDomainList();
	    if (CollectionUtils.isNotEmpty(ptfmemchannellistDomainList)) {
	    	for (PtePtfmemchannellistDomain ptfmemchannellistDomain : ptfmemchannellistDomainList) {
	    		try {
					// Copies the saved parent's properties onto each child domain wherever
					// property names match. This is how the children take over the parent's
					// values, such as the code generated above. A copy failure aborts the save.
					BeanUtils.copyAllPropertys(ptfmemchannellistDomain, ptePtfmemchannel);
				} catch (Exception e) {
					throw new ApiException(SYS_CODE+".savePtfmemchannel.e", e);
				}
	    	}
	    // The children are validated and inserted together in one batch after the parent insert.
	    savePtfmemchannellistBatch(ptfmemchannellistDomainList);
	    }
		return ptePtfmemchannel.getPtfmemchannelCode();
	}
	/**
	 * Every domain is validated and converted before anything is inserted, so one invalid element
	 * throws and no row of the batch is written. Nested child lists are not saved by this method.
	 */
	@Override
	public String savePtfmemchannelBatch(List<PtePtfmemchannelDomain> ptePtfmemchannelDomainList) throws ApiException {
		if(null == ptePtfmemchannelDomainList || ptePtfmemchannelDomainList.isEmpty()){
			return null;
		}
		List<PtePtfmemchannel> ptePtfmemchannelList = new ArrayList<PtePtfmemchannel>();
		String code = "";
		for(PtePtfmemchannelDomain ptePtfmemchannelDomain : ptePtfmemchannelDomainList){
			PtePtfmemchannel ptePtfmemchannel = createPtePtfmemchannel(ptePtfmemchannelDomain);
			// Only the code of the last element survives the loop and is returned. For example,
			// three domains coded C1, C2 and C3 return "C3".
			code = ptePtfmemchannel.getPtfmemchannelCode();
			ptePtfmemchannelList.add(ptePtfmemchannel);
		}
		savePtfmemchannelBatchModel(ptePtfmemchannelList);
		return code;
	}
	/**
	 * The public method checks only the id. A null dataState is still dropped silently by the
	 * private method.
	 */
	@Override
	public void updatePtfmemchannelState(Integer ptfmemchannelId, Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
		if (null == ptfmemchannelId) {
			return;
		}
		updateStatePtfmemchannelModel(ptfmemchannelId, dataState,oldDataState,map);
	}
	/**
	 * The public variant also requires a tenant code, which the private method does not check.
	 */
	@Override
	public void updatePtfmemchannelStateByCode(String tenantCode, String ptfmemchannelCode, Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
			if (StringUtils.isBlank(ptfmemchannelCode) || StringUtils.isBlank(tenantCode)) {
				return;
			}
			updateStatePtfmemchannelModelByCode(tenantCode, ptfmemchannelCode, dataState,oldDataState,map);
	}
	/**
	 * Validates the domain, loads the stored row by id and merges the domain onto it. It then
	 * writes the row and finally syncs the child list.
	 */
	@Override
	public void updatePtfmemchannel(PtePtfmemchannelDomain ptePtfmemchannelDomain) throws ApiException {
		String msg = checkPtfmemchannel(ptePtfmemchannelDomain);
			if(StringUtils.isNotBlank(msg)){
				throw new ApiException(SYS_CODE+".updatePtfmemchannel.checkPtfmemchannel", msg);
			}
			// The id comes from the domain. A missing id or a row that is not found both end in
			// the ".null" exception.
			PtePtfmemchannel oldPtePtfmemchannel =  getPtfmemchannelModelById(ptePtfmemchannelDomain.getPtfmemchannelId());
		if(null == oldPtePtfmemchannel){
			throw new ApiException(SYS_CODE+".updatePtfmemchannel.null", "数据为空");
		}
		// A domain copy failure is logged and gives null here, and the update then throws.
		PtePtfmemchannel ptePtfmemchannel = makePtfmemchannel(ptePtfmemchannelDomain, oldPtePtfmemchannel);
		if (null == ptePtfmemchannel) {
			throw new ApiException(SYS_CODE+".updatePtfmemchannel.make", "数据为空");
		}
			// The time stamp is refreshed after the merge, so a gmtModified sent by the caller is
			// replaced.
			setPtfmemchannelUpdataDefault(ptePtfmemchannel);
			updatePtfmemchannelModel(ptePtfmemchannel);
		// Child records are handled only when the update domain carries a non-empty list. Children
		// that are not listed are neither changed nor removed.
		List<PtePtfmemchannellistDomain> ptfmemchannellistDomainList = ptePtfmemchannelDomain.getPtfmemchannellistDomainList();
	    if (CollectionUtils.isNotEmpty(ptfmemchannellistDomainList)) {
	    	for (PtePtfmemchannellistDomain ptfmemchannellistDomain : ptfmemchannellistDomainList) {
	    		try {
					BeanUtils.copyAllPropertys(ptfmemchannellistDomain, ptePtfmemchannel);
				} catch (Exception e) {
					throw new ApiException(SYS_CODE+".updatePtfmemchannel.e", e);
				}
				// A child with a code is treated as existing and updated, but it is then looked up
				// by its id. A child without a code is inserted as a new record, getting defaults
				// and a generated code.
				if(StringUtils.isNotBlank(ptfmemchannellistDomain.getPtfmemchannellistCode())){
	    		updatePtfmemchannellist(ptfmemchannellistDomain);
	    		}else{
				savePtfmemchannellist(ptfmemchannellistDomain);
	    		}
	    	}
	    }
	}
	/**
	 * Thin public lookup by id; a null id or a failed query gives null.
	 */
	@Override
	public PtePtfmemchannel getPtfmemchannel(Integer ptfmemchannelId) {
			if(null == ptfmemchannelId){
			return null;
		}
			return getPtfmemchannelModelById(ptfmemchannelId);
	}

	/**
	 * Deletes by id; a null id is a silent no-op, and otherwise exactly one row must be removed.
	 */
	@Override
	public void deletePtfmemchannel(Integer ptfmemchannelId) throws ApiException {
			if(null == ptfmemchannelId){
			return;
		}
			deletePtfmemchannelModel(ptfmemchannelId);
	}

	/**
	 * Returns one page of channels with each channel's child list attached, plus a total count.
	 */
	@Override
	public QueryResult<PtePtfmemchannel> queryPtfmemchannelPage(Map<String, Object> map) {
		List<PtePtfmemchannel> ptePtfmemchannelList = queryPtfmemchannelModelPage(map);
		// Each channel in the page needs its own child query, so a page of 20 channels makes 20
		// extra queries.
		for (PtePtfmemchannel ptePtfmemchannel : ptePtfmemchannelList) {
		Map<String,Object> objectMap = new HashMap<String, Object>();
		objectMap.put("tenantCode", ptePtfmemchannel.getTenantCode());
		objectMap.put("ptfmemchannelCode", ptePtfmemchannel.getPtfmemchannelCode());
		// Children are looked up by the parent's tenant and code. A failed child query leaves that
		// channel's list null.
		ptePtfmemchannel.setPtfmemchannellistDomainList(queryPtfmemchannellistModelPage(objectMap));
		}

		QueryResult<PtePtfmemchannel> queryResult = new QueryResult<PtePtfmemchannel>();
		PageTools pageTools = new PageTools();
		// The total is counted with the same parameter map as the page query, so it follows the
		// same filter.
		pageTools.setRecordCount(countPtfmemchannel(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(ptePtfmemchannelList);
		return queryResult;
	}

	/**
	 * Both tenant and code must be non-blank, or null is returned without a query.
	 */
	@Override
	public PtePtfmemchannel getPtfmemchannelByCode(String tenantCode, String ptfmemchannelCode) throws ApiException {
			if (StringUtils.isBlank(ptfmemchannelCode) || StringUtils.isBlank(tenantCode)) {
				return null;
			}
		Map<String, Object> map = new HashMap<String, Object>();
			map.put("tenantCode", tenantCode);
			map.put("ptfmemchannelCode", ptfmemchannelCode);
		return getPtfmemchannelModelByCode(map);
	}

	/**
	 * A blank tenant or code returns quietly. Otherwise exactly one row must be deleted, or the
	 * ".num" error is thrown.
	 */
	@Override
	public void deletePtfmemchannelByCode(String tenantCode, String ptfmemchannelCode) throws ApiException {
			if (StringUtils.isBlank(ptfmemchannelCode) || StringUtils.isBlank(tenantCode)) {
				return;
			}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("ptfmemchannelCode", ptfmemchannelCode);
		delPtfmemchannelModelByCode(map);
	}
	/**
	 * Saves one list record on its own, with validation, defaults and a generated code. It returns
	 * that code.
	 */
	@Override
	public String savePtfmemchannellist(PtePtfmemchannellistDomain ptePtfmemchannellistDomain) throws ApiException {
		PtePtfmemchannellist ptePtfmemchannellist =  createPtePtfmemchannellist(ptePtfmemchannellistDomain);
				savePtfmemchannellistModel(ptePtfmemchannellist);
		return ptePtfmemchannellist.getPtfmemchannellistCode();
	}
	/**
	 * Validates all list domains before one batch insert, and returns the code of the last
	 * element.
	 */
	@Override
	public String savePtfmemchannellistBatch(List<PtePtfmemchannellistDomain> ptePtfmemchannellistDomainList) throws ApiException {
		if(null == ptePtfmemchannellistDomainList || ptePtfmemchannellistDomainList.isEmpty()){
			return null;
		}
		List<PtePtfmemchannellist> ptePtfmemchannellistList = new ArrayList<PtePtfmemchannellist>();
		String code = "";
		for(PtePtfmemchannellistDomain ptePtfmemchannellistDomain : ptePtfmemchannellistDomainList){
			PtePtfmemchannellist ptePtfmemchannellist = createPtePtfmemchannellist(ptePtfmemchannellistDomain);
			code = ptePtfmemchannellist.getPtfmemchannellistCode();
			ptePtfmemchannellistList.add(ptePtfmemchannellist);
		}
		savePtfmemchannellistBatchModel(ptePtfmemchannellistList);
		return code;
	}
	/**
	 * List state change by id; only a null id is filtered here.
	 */
	@Override
	public void updatePtfmemchannellistState(Integer ptfmemchannellistId, Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
		if (null == ptfmemchannellistId) {
			return;
		}
		updateStatePtfmemchannellistModel(ptfmemchannellistId, dataState,oldDataState,map);
	}
	/**
	 * List state change by code; both tenant and code must be non-blank.
	 */
	@Override
	public void updatePtfmemchannellistStateByCode(String tenantCode, String ptfmemchannellistCode, Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
			if (StringUtils.isBlank(ptfmemchannellistCode) || StringUtils.isBlank(tenantCode)) {
				return;
			}
			updateStatePtfmemchannellistModelByCode(tenantCode, ptfmemchannellistCode, dataState,oldDataState,map);
	}
	/**
	 * Validates the list domain and loads the stored row by the domain's id. It throws ".null" if
	 * the row is absent.
	 */
	@Override
	public void updatePtfmemchannellist(PtePtfmemchannellistDomain ptePtfmemchannellistDomain) throws ApiException {
		String msg = checkPtfmemchannellist(ptePtfmemchannellistDomain);
			if(StringUtils.isNotBlank(msg)){
				throw new ApiException(SYS_CODE+".updatePtfmemchannellist.checkPtfmemchannellist", msg);
			}
			PtePtfmemchannellist oldPtePtfmemchannellist =  getPtfmemchannellistModelById(ptePtfmemchannellistDomain.getPtfmemchannellistId());
		if(null == oldPtePtfmemchannellist){
			throw new ApiException(SYS_CODE+".updatePtfmemchannellist.null", "数据为空");
		}
		// The domain is merged onto the loaded row. gmtModified is then refreshed, and the row is
		// written with the exactly-one-row check.
		PtePtfmemchannellist ptePtfmemchannellist = makePtfmemchannellist(ptePtfmemchannellistDomain, oldPtePtfmemchannellist);
			setPtfmemchannellistUpdataDefault(ptePtfmemchannellist);
			updatePtfmemchannellistModel(ptePtfmemchannellist);
	}
	/**
	 * List lookup and delete by id skip null ids and otherwise go through the private wrappers.
	 */
	@Override
	public PtePtfmemchannellist getPtfmemchannellist(Integer ptfmemchannellistId) {
			if(null == ptfmemchannellistId){
			return null;
		}
			return getPtfmemchannellistModelById(ptfmemchannellistId);
	}

	@Override
	public void deletePtfmemchannellist(Integer ptfmemchannellistId) throws ApiException {
			if(null == ptfmemchannellistId){
			return;
		}
			deletePtfmemchannellistModel(ptfmemchannellistId);
	}

	/**
	 * Returns one page of list records and a count for the same filter, with no nested lookups.
	 */
	@Override
	public QueryResult<PtePtfmemchannellist> queryPtfmemchannellistPage(Map<String, Object> map) {
		List<PtePtfmemchannellist> ptePtfmemchannellistList = queryPtfmemchannellistModelPage(map);
		QueryResult<PtePtfmemchannellist> queryResult = new QueryResult<PtePtfmemchannellist>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countPtfmemchannellist(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(ptePtfmemchannellistList);
		return queryResult;
	}

	/**
	 * List lookup by code; a blank tenant or code gives null.
	 */
	@Override
	public PtePtfmemchannellist getPtfmemchannellistByCode(String tenantCode, String ptfmemchannellistCode) throws ApiException {
			if (StringUtils.isBlank(ptfmemchannellistCode) || StringUtils.isBlank(tenantCode)) {
				return null;
			}
		Map<String, Object> map = new HashMap<String, Object>();
			map.put("tenantCode", tenantCode);
			map.put("ptfmemchannellistCode", ptfmemchannellistCode);
		return getPtfmemchannellistModelByCode(map);
	}

	/**
	 * List delete by code; a blank tenant or code is a no-op, and otherwise exactly one row must
	 * go.
	 */
	@Override
	public void deletePtfmemchannellistByCode(String tenantCode, String ptfmemchannellistCode) throws ApiException {
			if (StringUtils.isBlank(ptfmemchannellistCode) || StringUtils.isBlank(tenantCode)) {
				return;
			}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("ptfmemchannellistCode", ptfmemchannellistCode);
		delPtfmemchannellistModelByCode(map);
	}

	/**
	 * Rebuilds both DisUtil entries from every channel row. The empty map means the query applies
	 * no filter.
	 */
	@Override
	public void getPtfmemchannelByCache() {
		List<PtePtfmemchannel> list = this.queryPtfmemchannelModelPage(new HashMap<>());
		// A failed query (null) leaves the caches untouched.
		if (null == list) {
			return;
		}
		// When the table has no channels, DisUtil.delVer is called on both keys instead of storing
		// empty maps.
		if (ListUtil.isEmpty(list)) {
			DisUtil.delVer("PtePtfmemchannel_key");
			DisUtil.delVer("PtePtfmemchannel_dr_key");
			return;
		}
		// map holds one JSON object per tenant and partner pair. fmemchannel collects the channel
		// rows for each grouping key.
		Map<String, String> map = new HashMap<>();
		Map<String, List<PtePtfmemchannel>> fmemchannel = new HashMap<>();
		for (PtePtfmemchannel v : list) {
			makeCache(v, map,fmemchannel);
		}
        // Each group is turned into a JSON array of its channel rows before it is stored.
        Map<String,String> cmap = new HashMap<>();
        for(String key : fmemchannel.keySet()) {
            cmap.put(key, JsonUtil.buildNormalBinder().toJson(fmemchannel.get(key)));
        }
        // Both maps are built in full first and then stored, the grouped map before the
        // per-partner map.
        DisUtil.setMap("PtePtfmemchannel_dr_key", cmap);
		DisUtil.setMap("PtePtfmemchannel_key", map);
	}

	/**
	 * Adds one channel row to both maps. A null argument, a blank code or a blank fchannelDr skips
	 * the row entirely, including the per-partner entry.
	 */
	private void makeCache(PtePtfmemchannel v, Map<String, String> map,Map<String, List<PtePtfmemchannel>> fmemchannel) {
		if (v != null && null != map && null != fmemchannel) {
			String ckey = "";
			String drStr = "";
			String pmodeStr = v.getPtfmemchannelCode();
			if (StringUtils.isBlank(pmodeStr)) {
				return;
			}
			// The code may hold several comma-separated values. Empty middle items stay in the
			// array and trailing ones are dropped: "A,,B" gives "A", "" and "B", while "A,B,"
			// gives "A" and "B".
			String[] pmodeStrArr = pmodeStr.split("\\,");
			if (null == pmodeStrArr) {
				return;
			}

			drStr = v.getFchannelDr();
			if (StringUtils.isBlank(drStr)) {
				return;
			}
			String[] drArr = drStr.split("\\,");
			if (null == drArr) {
				return;
			}

			// A blank memberCode leaves that part out of the key, so no empty segment appears.
			String memberCode = v.getMemberCode();
			if (StringUtils.isBlank(memberCode)) {
				memberCode = "";
			} else {
				memberCode = "-" + memberCode;
			}
			// group key: code-partnerCode[-memberCode]-tenantCode-dr
			ckey = "-" + v.getPartnerCode() + memberCode + "-" + v.getTenantCode() + "-";
			// One key is made for every code and dr pair. With code "A,B", dr "1,2", partner P,
			// member M and tenant T, v goes into "A-P-M-T-1", "A-P-M-T-2", "B-P-M-T-1" and
			// "B-P-M-T-2". Without a member code the first key is "A-P-T-1".
			for (String pmode : pmodeStrArr) {
				for (String dr : drArr) {
					List<PtePtfmemchannel> flist = fmemchannel.get(pmode+ckey+dr);
					if(null == flist) {
						flist = new ArrayList<>();
						fmemchannel.put(pmode+ckey+dr, flist);
					}
					flist.add(v);
				}
			}
			// The key is tenant-partner, so several rows with the same tenant and partner
			// overwrite each other. The last row processed wins.
			String key = v.getTenantCode() + "-" + v.getPartnerCode();
			String json = JsonUtil.buildNormalBinder().toJson(v);
			map.put(key, json);
		}
	}
	
}
