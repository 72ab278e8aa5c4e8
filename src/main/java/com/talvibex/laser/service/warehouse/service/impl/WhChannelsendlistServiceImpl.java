/*
 * Stores channel send records and a backup table of records that were sent, with create, read,
 * update, delete and paging through one mapper per table. saveApiSendChannelsendlist turns a
 * stored record's JSON text into a parameter map, invokes the internal router with the record's
 * API code, and on an accepted reply copies the record into the backup table and deletes it by
 * code; on a rejected reply or error it writes the reply into the record's memo instead.
 * loadSendChannelsendlistProcess pages through the records oldest first and hands each page to one
 * static send engine. That engine is built lazily with 50 poll threads and sets the start row and
 * page size. Both mappers must be injected through their setters before any method that touches
 * them runs.
 */
package com.talvibex.laser.service.warehouse.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.warehouse.ches.EsSendEnginePollThread;
import com.talvibex.laser.service.warehouse.ches.EsSendEnginePutThread;
import com.talvibex.laser.service.warehouse.ches.EsSendEngineService;
import com.talvibex.laser.service.warehouse.dao.WhChannelsendlistMapper;
import com.talvibex.laser.service.warehouse.dao.WhChannelsendlistbakMapper;
import com.talvibex.laser.service.warehouse.domain.DisChannel;
import com.talvibex.laser.service.warehouse.domain.EditSkuDomain;
import com.talvibex.laser.service.warehouse.domain.WhChannelsendlistDomain;
import com.talvibex.laser.service.warehouse.domain.WhChannelsendlistReDomain;
import com.talvibex.laser.service.warehouse.domain.WhChannelsendlistbakDomain;
import com.talvibex.laser.service.warehouse.domain.WhChannelsendlistbakReDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreSkuDomain;
import com.talvibex.laser.service.warehouse.model.WhChannelsendlist;
import com.talvibex.laser.service.warehouse.model.WhChannelsendlistbak;
import com.talvibex.laser.service.warehouse.model.WhStoreSku;
import com.talvibex.laser.service.warehouse.service.WhChannelsendlistService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WhChannelsendlistServiceImpl extends BaseServiceImpl implements WhChannelsendlistService {

	/**
	 * Used only as the prefix of the error code thrown by loadDb.
	 */
	private static final String SYS_CODE = "wh.WhChannelsendlistServiceImpl";

	/**
	 * Injected by its setter; every send-record helper dereferences it, so it must be set before
	 * the first call.
	 */
	private WhChannelsendlistMapper whChannelsendlistMapper;

	/**
	 * Injected by its setter; backs every backup-record helper and, through
	 * saveChannelsendlistbak, the last step of a successful send.
	 */
	private WhChannelsendlistbakMapper whChannelsendlistbakMapper;

	public void setWhChannelsendlistMapper(WhChannelsendlistMapper whChannelsendlistMapper) {
		this.whChannelsendlistMapper = whChannelsendlistMapper;
	}

	public void setWhChannelsendlistbakMapper(WhChannelsendlistbakMapper whChannelsendlistbakMapper) {
		this.whChannelsendlistbakMapper = whChannelsendlistbakMapper;
	}

	/**
	 * Reads the current time from the database so that timestamps follow the database clock. On
	 * any failure it logs and returns null, and the default setters then store null timestamps
	 * without noticing.
	 */
	private Date getSysDate() {
		try {
			return this.whChannelsendlistMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error("wh.WhChannelsendlistServiceImpl.getSysDate", e);
		}
		return null;
	}

	/**
	 * Returns an empty string when the domain is valid and a non-blank message otherwise, which
	 * callers turn into an ApiException. A null domain gives "参数为空". A domain with a blank tenant
	 * code gives "TenantCode为空;". Further checks would append to the same string.
	 */
	private String checkChannelsendlist(WhChannelsendlistDomain whChannelsendlistDomain) {
		if (null == whChannelsendlistDomain) {
			return "参数为空";
		}
		String sb = "";
		if (StringUtils.isBlank(whChannelsendlistDomain.getTenantCode())) {
			sb += "TenantCode为空;";
		}
		return sb;
	}

	/**
	 * Fills insert defaults in place. dataState becomes 0 only when null, and gmtCreate is set
	 * only when null. gmtModified is always overwritten with the same sysDate value, so a new
	 * record gets equal create and modify times. A blank code is replaced by a number from getNo,
	 * scoped by the record's tenant code, so a code supplied by the caller is kept as given.
	 */
	private void setChannelsendlistDefault(WhChannelsendlist whChannelsendlist) {
		if (null == whChannelsendlist) {
			return;
		}
		if (null == whChannelsendlist.getDataState()) {
			whChannelsendlist.setDataState(Integer.valueOf(0));
		}
		Date sysDate = getSysDate();
		if (null == whChannelsendlist.getGmtCreate()) {
			whChannelsendlist.setGmtCreate(sysDate);
		}
		whChannelsendlist.setGmtModified(sysDate);
		// 生成推送id
		if (StringUtils.isBlank(whChannelsendlist.getChannelsendlistCode())) {
			whChannelsendlist
					.setChannelsendlistCode(getNo(null, "WhChannelsendlist", "whChannelsendlist", whChannelsendlist.getTenantCode()));
		}
	}

	/**
	 * Returns 0 when the mapper call fails, which callers cannot tell apart from a real maximum of
	 * 0.
	 */
	private int getChannelsendlistMaxCode() {
		int maxCode = 0;
		try {
			maxCode = this.whChannelsendlistMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("wh.WhChannelsendlistServiceImpl.getChannelsendlistMaxCode", e);
		}
		return maxCode;
	}

	/**
	 * Update defaults touch only gmtModified; dataState, gmtCreate and the code are left as copied
	 * from the domain.
	 */
	private void setChannelsendlistUpdataDefault(WhChannelsendlist whChannelsendlist) {
		if (null == whChannelsendlist) {
			return;
		}
		whChannelsendlist.setGmtModified(getSysDate());
	}

	/**
	 * A null model is skipped silently; any mapper failure is wrapped in an ApiException so the
	 * caller's insert fails as a whole.
	 */
	private void saveChannelsendlistModel(WhChannelsendlist whChannelsendlist) throws ApiException {
		if (null == whChannelsendlist) {
			return;
		}
		try {
			this.whChannelsendlistMapper.insert(whChannelsendlist);
		} catch (Exception e) {
			throw new ApiException("wh.WhChannelsendlistServiceImpl.saveChannelsendlistModel.ex", e);
		}
	}

	/**
	 * Inserts the whole list in one mapper call; a null or empty list is a no-op rather than an
	 * error.
	 */
	private void saveChannelsendlistBatchModel(List<WhChannelsendlist> whChannelsendlistList) throws ApiException {
		if (null == whChannelsendlistList || whChannelsendlistList.isEmpty()) {
			return;
		}
		try {
			this.whChannelsendlistMapper.insertBatch(whChannelsendlistList);
		} catch (Exception e) {
			throw new ApiException("wh.WhChannelsendlistServiceImpl.saveChannelsendlistBatchModel.ex", e);
		}
	}

	/**
	 * Errors are logged and turned into null, so callers see a failed query the same way as a
	 * missing row.
	 */
	private WhChannelsendlist getChannelsendlistModelById(Integer channelsendlistId) {
		if (null == channelsendlistId) {
			return null;
		}
		try {
			return this.whChannelsendlistMapper.selectByPrimaryKey(channelsendlistId);
		} catch (Exception e) {
			this.logger.error("wh.WhChannelsendlistServiceImpl.getChannelsendlistModelById", e);
		}
		return null;
	}

	/**
	 * The map carries tenantCode and channelsendlistCode; a null or empty map returns null without
	 * querying.
	 */
	private WhChannelsendlist getChannelsendlistModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return this.whChannelsendlistMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error("wh.WhChannelsendlistServiceImpl.getChannelsendlistModelByCode", e);
		}
		return null;
	}

	/**
	 * Requires exactly one deleted row. Zero rows, for example a record that was already removed,
	 * or more than one row throws with the key map in the message. ApiException is thrown here
	 * without a throws clause, so it is unchecked and reaches callers that do not declare it.
	 */
	private void delChannelsendlistModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = this.whChannelsendlistMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("wh.WhChannelsendlistServiceImpl.delChannelsendlistModelByCode.ex", e);
		}
		if (1 != num) {
			throw new ApiException("wh.WhChannelsendlistServiceImpl.delChannelsendlistModelByCode.num====" + map);
		}
	}

	/**
	 * Same exactly-one-row rule as the delete by code; a null id is ignored.
	 */
	private void deleteChannelsendlistModel(Integer channelsendlistId) throws ApiException {
		if (null == channelsendlistId) {
			return;
		}
		int num = 0;
		try {
			num = this.whChannelsendlistMapper.deleteByPrimaryKey(channelsendlistId);
		} catch (Exception e) {
			throw new ApiException("wh.WhChannelsendlistServiceImpl.deleteChannelsendlistModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException("wh.WhChannelsendlistServiceImpl.deleteChannelsendlistModel.num");
		}
	}

	/**
	 * Writes the full row by primary key and throws unless exactly one row changed.
	 */
	private void updateChannelsendlistModel(WhChannelsendlist whChannelsendlist) throws ApiException {
		if (null == whChannelsendlist) {
			return;
		}
		int num = 0;
		try {
			num = this.whChannelsendlistMapper.updateByPrimaryKey(whChannelsendlist);
		} catch (Exception e) {
			throw new ApiException("wh.WhChannelsendlistServiceImpl.updateChannelsendlistModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException("wh.WhChannelsendlistServiceImpl.updateChannelsendlistModel.num");
		}
	}

	/**
	 * Packs the id, the new state and the expected old state into one map for the mapper. expmap
	 * is merged last, so any of its keys, even "dataState", replace the values set above. Any
	 * positive row count passes; zero throws, so a record whose state no longer matches makes the
	 * call fail.
	 */
	private void updateStateChannelsendlistModel(Integer channelsendlistId, Integer dataState, Integer oldDataState,
			Map<String, Object> expmap) throws ApiException {
		if (null == channelsendlistId || null == dataState) {
			return;
		}
		Map<String, Object> obj = new HashMap<String, Object>();
		obj.put("channelsendlistId", channelsendlistId);
		obj.put("dataState", dataState);
		obj.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			obj.putAll(expmap);
		}

		int num = 0;
		try {
			num = this.whChannelsendlistMapper.updateStateByPrimaryKey(obj);
		} catch (Exception e) {
			throw new ApiException("wh.WhChannelsendlistServiceImpl.updateStateChannelsendlistModel.ex", e);
		}
		if (num <= 0) {
			throw new ApiException("wh.WhChannelsendlistServiceImpl.updateStateChannelsendlistModel.null");
		}
	}

	/**
	 * Same as the id-based state update but keyed on tenant and code. Only a blank code or null
	 * state is rejected here; the public wrapper also rejects a blank tenant.
	 */
	private void updateStateChannelsendlistModelByCode(String tenantCode, String channelsendlistCode, Integer dataState,
			Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(channelsendlistCode) || null == dataState) {
			return;
		}
		Map<String, Object> obj = new HashMap<String, Object>();
		obj.put("tenantCode", tenantCode);
		obj.put("channelsendlistCode", channelsendlistCode);
		obj.put("dataState", dataState);
		obj.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			obj.putAll(expmap);
		}

		int num = 0;
		try {
			num = this.whChannelsendlistMapper.updateStateByCode(obj);
		} catch (Exception e) {
			throw new ApiException("wh.WhChannelsendlistServiceImpl.updateStateChannelsendlistModelByCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException("wh.WhChannelsendlistServiceImpl.updateStateChannelsendlistModelByCode.null");
		}
	}

	/**
	 * Copies the domain's properties onto the given model, or onto a new one when none is given,
	 * so updates overlay an existing row. A copy failure is logged and yields null instead of
	 * throwing.
	 */
	private WhChannelsendlist makeChannelsendlist(WhChannelsendlistDomain whChannelsendlistDomain,
			WhChannelsendlist whChannelsendlist) {
		if (null == whChannelsendlistDomain) {
			return null;
		}
		if (null == whChannelsendlist) {
			whChannelsendlist = new WhChannelsendlist();
		}
		try {
			BeanUtils.copyAllPropertys(whChannelsendlist, whChannelsendlistDomain);
		} catch (Exception e) {
			this.logger.error("wh.WhChannelsendlistServiceImpl.makeChannelsendlist", e);
			return null;
		}
		return whChannelsendlist;
	}

	/**
	 * Builds the return domain by copying the model's properties; a null model or a copy failure
	 * gives null.
	 */
	private WhChannelsendlistReDomain makeWhChannelsendlistReDomain(WhChannelsendlist whChannelsendlist) {
		if (null == whChannelsendlist) {
			return null;
		}
		WhChannelsendlistReDomain reDomain = new WhChannelsendlistReDomain();
		try {
			BeanUtils.copyAllPropertys(reDomain, whChannelsendlist);
		} catch (Exception e) {
			this.logger.error("wh.WhChannelsendlistServiceImpl.makeWhChannelsendlistReDomain", e);
			return null;
		}
		return reDomain;
	}

	/**
	 * Returns null on any query error, so the page result list may be null while the count is
	 * still filled in.
	 */
	private List<WhChannelsendlist> queryChannelsendlistModelPage(Map<String, Object> map) {
		try {
			return this.whChannelsendlistMapper.query(map);
		} catch (Exception e) {
			this.logger.error("wh.WhChannelsendlistServiceImpl.queryChannelsendlistModel", e);
		}
		return null;
	}

	/**
	 * A failed count logs and returns 0.
	 */
	private int countChannelsendlist(Map<String, Object> map) {
		int count = 0;
		try {
			count = this.whChannelsendlistMapper.count(map);
		} catch (Exception e) {
			this.logger.error("wh.WhChannelsendlistServiceImpl.countChannelsendlist", e);
		}
		return count;
	}

	/**
	 * Validates first and throws with the check message; only a valid domain is copied and given
	 * its defaults.
	 */
	private WhChannelsendlist createWhChannelsendlist(WhChannelsendlistDomain whChannelsendlistDomain) {
		String errorMsg = checkChannelsendlist(whChannelsendlistDomain);
		if (StringUtils.isNotBlank(errorMsg)) {
			throw new ApiException("wh.WhChannelsendlistServiceImpl.saveChannelsendlist.checkChannelsendlist", errorMsg);
		}
		WhChannelsendlist whChannelsendlist = makeChannelsendlist(whChannelsendlistDomain, null);
		setChannelsendlistDefault(whChannelsendlist);
		return whChannelsendlist;
	}

	/**
	 * Same validation rule as for send records: an empty string means valid, and a blank tenant
	 * code is the only field check.
	 */
	private String checkChannelsendlistbak(WhChannelsendlistbakDomain whChannelsendlistbakDomain) {
		if (null == whChannelsendlistbakDomain) {
			return "参数为空";
		}
		String sb = "";
		if (StringUtils.isBlank(whChannelsendlistbakDomain.getTenantCode())) {
			sb += "TenantCode为空;";
		}
		return sb;
	}

	/**
	 * Backup insert defaults: dataState 0 when null, creation time when null, modification time
	 * always. A code is generated from the backup sequence only when the copied record has none,
	 * so a record copied from a sent one keeps its original code.
	 */
	private void setChannelsendlistbakDefault(WhChannelsendlistbak whChannelsendlistbak) {
		if (null == whChannelsendlistbak) {
			return;
		}
		if (null == whChannelsendlistbak.getDataState()) {
			whChannelsendlistbak.setDataState(Integer.valueOf(0));
		}
		Date sysDate = getSysDate();
		if (null == whChannelsendlistbak.getGmtCreate()) {
			whChannelsendlistbak.setGmtCreate(sysDate);
		}
		whChannelsendlistbak.setGmtModified(sysDate);
		// 生成推送id
		if (StringUtils.isBlank(whChannelsendlistbak.getChannelsendlistCode())) {
			whChannelsendlistbak
					.setChannelsendlistCode(getNo(null, "WhChannelsendlistbak", "whChannelsendlistbak", whChannelsendlistbak.getTenantCode()));
		}
	}

	/**
	 * Returns 0 on mapper failure.
	 */
	private int getChannelsendlistbakMaxCode() {
		int maxCode = 0;
		try {
			maxCode = this.whChannelsendlistbakMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("wh.WhChannelsendlistServiceImpl.getChannelsendlistbakMaxCode", e);
		}
		return maxCode;
	}

	/**
	 * Only gmtModified is refreshed on a backup update.
	 */
	private void setChannelsendlistbakUpdataDefault(WhChannelsendlistbak whChannelsendlistbak) {
		if (null == whChannelsendlistbak) {
			return;
		}
		whChannelsendlistbak.setGmtModified(getSysDate());
	}

	/**
	 * A null backup model is skipped; mapper failures become an ApiException.
	 */
	private void saveChannelsendlistbakModel(WhChannelsendlistbak whChannelsendlistbak) throws ApiException {
		if (null == whChannelsendlistbak) {
			return;
		}
		try {
			this.whChannelsendlistbakMapper.insert(whChannelsendlistbak);
		} catch (Exception e) {
			throw new ApiException("wh.WhChannelsendlistServiceImpl.saveChannelsendlistbakModel.ex", e);
		}
	}

	/**
	 * One mapper call for the whole list; a null or empty list does nothing.
	 */
	private void saveChannelsendlistbakBatchModel(List<WhChannelsendlistbak> whChannelsendlistbakList) throws ApiException {
		if (null == whChannelsendlistbakList || whChannelsendlistbakList.isEmpty()) {
			return;
		}
		try {
			this.whChannelsendlistbakMapper.insertBatch(whChannelsendlistbakList);
		} catch (Exception e) {
			throw new ApiException("wh.WhChannelsendlistServiceImpl.saveChannelsendlistbakBatchModel.ex", e);
		}
	}

	/**
	 * Lookup errors are logged and returned as null.
	 */
	private WhChannelsendlistbak getChannelsendlistbakModelById(Integer channelsendlistbakId) {
		if (null == channelsendlistbakId) {
			return null;
		}
		try {
			return this.whChannelsendlistbakMapper.selectByPrimaryKey(channelsendlistbakId);
		} catch (Exception e) {
			this.logger.error("wh.WhChannelsendlistServiceImpl.getChannelsendlistbakModelById", e);
		}
		return null;
	}

	/**
	 * Keyed by the tenantCode and channelsendlistCode entries of the map; an empty map returns
	 * null.
	 */
	private WhChannelsendlistbak getChannelsendlistbakModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return this.whChannelsendlistbakMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error("wh.WhChannelsendlistServiceImpl.getChannelsendlistbakModelByCode", e);
		}
		return null;
	}

	/**
	 * Throws unless exactly one backup row was deleted.
	 */
	private void delChannelsendlistbakModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = this.whChannelsendlistbakMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("wh.WhChannelsendlistServiceImpl.delChannelsendlistbakModelByCode.ex", e);
		}
		if (1 != num) {
			throw new ApiException("wh.WhChannelsendlistServiceImpl.delChannelsendlistbakModelByCode.num");
		}
	}

	/**
	 * Throws unless exactly one backup row was deleted by id.
	 */
	private void deleteChannelsendlistbakModel(Integer channelsendlistbakId) throws ApiException {
		if (null == channelsendlistbakId) {
			return;
		}
		int num = 0;
		try {
			num = this.whChannelsendlistbakMapper.deleteByPrimaryKey(channelsendlistbakId);
		} catch (Exception e) {
			throw new ApiException("wh.WhChannelsendlistServiceImpl.deleteChannelsendlistbakModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException("wh.WhChannelsendlistServiceImpl.deleteChannelsendlistbakModel.num");
		}
	}

	/**
	 * Throws unless exactly one backup row was updated.
	 */
	private void updateChannelsendlistbakModel(WhChannelsendlistbak whChannelsendlistbak) throws ApiException {
		if (null == whChannelsendlistbak) {
			return;
		}
		int num = 0;
		try {
			num = this.whChannelsendlistbakMapper.updateByPrimaryKey(whChannelsendlistbak);
		} catch (Exception e) {
			throw new ApiException("wh.WhChannelsendlistServiceImpl.updateChannelsendlistbakModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException("wh.WhChannelsendlistServiceImpl.updateChannelsendlistbakModel.num");
		}
	}

	/**
	 * expmap entries override the id and state keys. Zero affected rows throws.
	 */
	private void updateStateChannelsendlistbakModel(Integer channelsendlistbakId, Integer dataState, Integer oldDataState,
			Map<String, Object> expmap) throws ApiException {
		if (null == channelsendlistbakId || null == dataState) {
			return;
		}
		Map<String, Object> obj = new HashMap<String, Object>();
		obj.put("channelsendlistbakId", channelsendlistbakId);
		obj.put("dataState", dataState);
		obj.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			obj.putAll(expmap);
		}

		int num = 0;
		try {
			num = this.whChannelsendlistbakMapper.updateStateByPrimaryKey(obj);
		} catch (Exception e) {
			throw new ApiException("wh.WhChannelsendlistServiceImpl.updateStateChannelsendlistbakModel.ex", e);
		}
		if (num <= 0) {
			throw new ApiException("wh.WhChannelsendlistServiceImpl.updateStateChannelsendlistbakModel.null");
		}
	}

	/**
	 * Keyed on tenant and code; a zero row count throws.
	 */
	private void updateStateChannelsendlistbakModelByCode(String tenantCode, String channelsendlistCode, Integer dataState,
			Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(channelsendlistCode) || null == dataState) {
			return;
		}
		Map<String, Object> obj = new HashMap<String, Object>();
		obj.put("tenantCode", tenantCode);
		obj.put("channelsendlistCode", channelsendlistCode);
		obj.put("dataState", dataState);
		obj.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			obj.putAll(expmap);
		}

		int num = 0;
		try {
			num = this.whChannelsendlistbakMapper.updateStateByCode(obj);
		} catch (Exception e) {
			throw new ApiException("wh.WhChannelsendlistServiceImpl.updateStateChannelsendlistbakModelByCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException("wh.WhChannelsendlistServiceImpl.updateStateChannelsendlistbakModelByCode.null");
		}
	}

	/**
	 * Overlays the domain onto the given or a new backup model; a copy failure returns null.
	 */
	private WhChannelsendlistbak makeChannelsendlistbak(WhChannelsendlistbakDomain whChannelsendlistbakDomain,
			WhChannelsendlistbak whChannelsendlistbak) {
		if (null == whChannelsendlistbakDomain) {
			return null;
		}
		if (null == whChannelsendlistbak) {
			whChannelsendlistbak = new WhChannelsendlistbak();
		}
		try {
			BeanUtils.copyAllPropertys(whChannelsendlistbak, whChannelsendlistbakDomain);
		} catch (Exception e) {
			this.logger.error("wh.WhChannelsendlistServiceImpl.makeChannelsendlistbak", e);
			return null;
		}
		return whChannelsendlistbak;
	}

	/**
	 * A copy failure is logged and gives null.
	 */
	private WhChannelsendlistbakReDomain makeWhChannelsendlistbakReDomain(WhChannelsendlistbak whChannelsendlistbak) {
		if (null == whChannelsendlistbak) {
			return null;
		}
		WhChannelsendlistbakReDomain reDomain = new WhChannelsendlistbakReDomain();
		try {
			BeanUtils.copyAllPropertys(reDomain, whChannelsendlistbak);
		} catch (Exception e) {
			this.logger.error("wh.WhChannelsendlistServiceImpl.makeWhChannelsendlistbakReDomain", e);
			return null;
		}
		return reDomain;
	}

	/**
	 * A query error gives null.
	 */
	private List<WhChannelsendlistbak> queryChannelsendlistbakModelPage(Map<String, Object> map) {
		try {
			return this.whChannelsendlistbakMapper.query(map);
		} catch (Exception e) {
			this.logger.error("wh.WhChannelsendlistServiceImpl.queryChannelsendlistbakModel", e);
		}
		return null;
	}

	/**
	 * A count error gives 0.
	 */
	private int countChannelsendlistbak(Map<String, Object> map) {
		int count = 0;
		try {
			count = this.whChannelsendlistbakMapper.count(map);
		} catch (Exception e) {
			this.logger.error("wh.WhChannelsendlistServiceImpl.countChannelsendlistbak", e);
		}
		return count;
	}

	/**
	 * Throws on a failed check; otherwise copies the domain and applies the insert defaults.
	 */
	private WhChannelsendlistbak createWhChannelsendlistbak(WhChannelsendlistbakDomain whChannelsendlistbakDomain) {
		String errorMsg = checkChannelsendlistbak(whChannelsendlistbakDomain);
		if (StringUtils.isNotBlank(errorMsg)) {
			throw new ApiException("wh.WhChannelsendlistServiceImpl.saveChannelsendlistbak.checkChannelsendlistbak", errorMsg);
		}
		WhChannelsendlistbak whChannelsendlistbak = makeChannelsendlistbak(whChannelsendlistbakDomain, null);
		setChannelsendlistbakDefault(whChannelsendlistbak);
		return whChannelsendlistbak;
	}

	/**
	 * Returns the record's code, either the caller's own or the one generated by the defaults, so
	 * callers can address the new row by tenant and code.
	 */
	@Override
	public String saveChannelsendlist(WhChannelsendlistDomain whChannelsendlistDomain) throws ApiException {
		WhChannelsendlist whChannelsendlist = createWhChannelsendlist(whChannelsendlistDomain);// 检验数据，新建WhChannelsendlist模型
		saveChannelsendlistModel(whChannelsendlist);
		return whChannelsendlist.getChannelsendlistCode();
	}

	/**
	 * Every domain is checked and built before anything is inserted, so one invalid entry throws
	 * and none of the batch is written. The returned models carry their generated codes and
	 * timestamps.
	 */
	@Override
	public List<WhChannelsendlist> saveChannelsendlistBatch(List<WhChannelsendlistDomain> whChannelsendlistDomainList) throws ApiException {
		if (null == whChannelsendlistDomainList || whChannelsendlistDomainList.isEmpty()) {
			return null;
		}
		List<WhChannelsendlist> whChannelsendlistList = new ArrayList<>();
		for (WhChannelsendlistDomain whChannelsendlistDomain : whChannelsendlistDomainList) {
			WhChannelsendlist whChannelsendlist = createWhChannelsendlist(whChannelsendlistDomain); // 检验数据，新建WhChannelsendlist模型
			whChannelsendlistList.add(whChannelsendlist);
		}
		saveChannelsendlistBatchModel(whChannelsendlistList);
		return whChannelsendlistList;
	}

	/**
	 * A null id returns quietly; a null dataState is also ignored further down.
	 */
	@Override
	public void updateChannelsendlistState(Integer channelsendlistId, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException {
		if (null == channelsendlistId) {
			return;
		}
		updateStateChannelsendlistModel(channelsendlistId, dataState, oldDataState, paramMap);
	}

	/**
	 * A blank tenant or code returns without error instead of throwing.
	 */
	@Override
	public void updateChannelsendlistStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException {
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		updateStateChannelsendlistModelByCode(tenantCode, channelsendlistCode, dataState, oldDataState, paramMap);
	}

	/**
	 * Loads the current row by the domain's id, overlays the domain, refreshes gmtModified and
	 * writes the whole row back. A null id or a missing row throws "数据为空".
	 */
	@Override
	public void updateChannelsendlist(WhChannelsendlistDomain whChannelsendlistDomain) throws ApiException {
		String errorMsg = checkChannelsendlist(whChannelsendlistDomain);
		if (StringUtils.isNotBlank(errorMsg)) {
			throw new ApiException("wh.WhChannelsendlistServiceImpl.updateChannelsendlist.checkChannelsendlist", errorMsg);
		}
		WhChannelsendlist oldWhChannelsendlist = getChannelsendlistModelById(whChannelsendlistDomain.getChannelsendlistId());
		if (null == oldWhChannelsendlist) {
			throw new ApiException("wh.WhChannelsendlistServiceImpl.updateChannelsendlist.null", "数据为空");
		}
		WhChannelsendlist whChannelsendlist = makeChannelsendlist(whChannelsendlistDomain, oldWhChannelsendlist);
		setChannelsendlistUpdataDefault(whChannelsendlist);
		updateChannelsendlistModel(whChannelsendlist);
	}

	/**
	 * Returns null for a null id or a failed lookup.
	 */
	@Override
	public WhChannelsendlist getChannelsendlist(Integer channelsendlistId) {
		if (null == channelsendlistId) {
			return null;
		}
		return getChannelsendlistModelById(channelsendlistId);
	}

	/**
	 * Silently ignores a null id; an existing id must delete exactly one row.
	 */
	@Override
	public void deleteChannelsendlist(Integer channelsendlistId) throws ApiException {
		if (null == channelsendlistId) {
			return;
		}
		deleteChannelsendlistModel(channelsendlistId);
	}

	/**
	 * Runs the list query and the count query as two calls with the same map. Only the record
	 * count is set on PageTools, and the list may be null if its query failed.
	 */
	@Override
	public QueryResult<WhChannelsendlist> queryChannelsendlistPage(Map<String, Object> map) {
		List<WhChannelsendlist> list = queryChannelsendlistModelPage(map);
		QueryResult<WhChannelsendlist> result = new QueryResult<>();
		PageTools pt = new PageTools();
		pt.setRecordCount(countChannelsendlist(map));
		result.setPageTools(pt);
		result.setList(list);
		return result;
	}

	/**
	 * Returns null when either key is blank, without querying.
	 */
	@Override
	public WhChannelsendlist getChannelsendlistByCode(String tenantCode, String channelsendlistCode) throws ApiException {
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendlistCode", channelsendlistCode);
		return getChannelsendlistModelByCode(map);
	}

	/**
	 * Blank keys return quietly; otherwise exactly one row must be deleted.
	 */
	@Override
	public void deleteChannelsendlistByCode(String tenantCode, String channelsendlistCode) throws ApiException {
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendlistCode", channelsendlistCode);
		delChannelsendlistModelByCode(map);
	}

	/**
	 * Writes the backup only when the tenant's flag setting allows it. When the flag is off, it
	 * returns an empty string and saves nothing, which saveApiSendChannelsendlist treats as a
	 * failed backup, so the send record is kept.
	 */
	@Override
	public String saveChannelsendlistbak(WhChannelsendlistbakDomain whChannelsendlistbakDomain) throws ApiException {
		Boolean flag = getddflagsetting(whChannelsendlistbakDomain.getTenantCode(), "WhChannelsendlistbak", "WhChannelsendlistbak");
		if (!flag) {
			return "";
		}
		WhChannelsendlistbak whChannelsendlistbak = createWhChannelsendlistbak(whChannelsendlistbakDomain);// 检验数据，新建WhChannelsendlistbak模型
		saveChannelsendlistbakModel(whChannelsendlistbak);
		return whChannelsendlistbak.getChannelsendlistCode();
	}

	// 设置标识
	private Boolean getddflagsetting(String tenantCode, String flagSettingType, String flagSettingCode) {
		// Looks up a flag in the "DdFalgSetting-key" cache map. For tenant "T1" the key is
		// "T1-WhChannelsendlistbak-WhChannelsendlistbak". If that key has no value, the same key
		// with the fixed "00000000" prefix is tried. A missing value or "true" enables the flag;
		// any other value, such as "false", disables it. Blank input disables it.
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
			return false;
		}
		String key = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
		String value = SupDisUtil.getMap("DdFalgSetting-key", key);
		if (StringUtils.isEmpty(value)) {
			key = "00000000".concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
			value = SupDisUtil.getMap("DdFalgSetting-key", key);
		}
		if (StringUtils.isEmpty(value) || "true".equals(value)) {
			return true;
		}
		return false;
	}

	/**
	 * Unlike the single save, the batch ignores the flag setting. It returns only the code of the
	 * last entry, and null for an empty list.
	 */
	@Override
	public String saveChannelsendlistbakBatch(List<WhChannelsendlistbakDomain> whChannelsendlistbakDomainList) throws ApiException {
		if (null == whChannelsendlistbakDomainList || whChannelsendlistbakDomainList.isEmpty()) {
			return null;
		}
		List<WhChannelsendlistbak> whChannelsendlistbakList = new ArrayList<>();
		String channelsendlistCode = "";
		for (WhChannelsendlistbakDomain whChannelsendlistbakDomain : whChannelsendlistbakDomainList) {
			WhChannelsendlistbak whChannelsendlistbak = createWhChannelsendlistbak(whChannelsendlistbakDomain); // 检验数据，新建WhChannelsendlistbak模型
			channelsendlistCode = whChannelsendlistbak.getChannelsendlistCode();
			whChannelsendlistbakList.add(whChannelsendlistbak);
		}
		saveChannelsendlistbakBatchModel(whChannelsendlistbakList);
		return channelsendlistCode;
	}

	/**
	 * A null id returns quietly.
	 */
	@Override
	public void updateChannelsendlistbakState(Integer channelsendlistbakId, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException {
		if (null == channelsendlistbakId) {
			return;
		}
		updateStateChannelsendlistbakModel(channelsendlistbakId, dataState, oldDataState, paramMap);
	}

	/**
	 * Blank tenant or code returns without error.
	 */
	@Override
	public void updateChannelsendlistbakStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException {
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		updateStateChannelsendlistbakModelByCode(tenantCode, channelsendlistCode, dataState, oldDataState, paramMap);
	}

	/**
	 * Loads by backup id, overlays the domain and writes the full row; a missing row throws
	 * "数据为空".
	 */
	@Override
	public void updateChannelsendlistbak(WhChannelsendlistbakDomain whChannelsendlistbakDomain) throws ApiException {
		String errorMsg = checkChannelsendlistbak(whChannelsendlistbakDomain);
		if (StringUtils.isNotBlank(errorMsg)) {
			throw new ApiException("wh.WhChannelsendlistServiceImpl.updateChannelsendlistbak.checkChannelsendlistbak", errorMsg);
		}
		WhChannelsendlistbak oldWhChannelsendlistbak = getChannelsendlistbakModelById(whChannelsendlistbakDomain.getChannelsendlistbakId());
		if (null == oldWhChannelsendlistbak) {
			throw new ApiException("wh.WhChannelsendlistServiceImpl.updateChannelsendlistbak.null", "数据为空");
		}
		WhChannelsendlistbak whChannelsendlistbak = makeChannelsendlistbak(whChannelsendlistbakDomain, oldWhChannelsendlistbak);
		setChannelsendlistbakUpdataDefault(whChannelsendlistbak);
		updateChannelsendlistbakModel(whChannelsendlistbak);
	}

	/**
	 * Returns null for a null id or a failed lookup.
	 */
	@Override
	public WhChannelsendlistbak getChannelsendlistbak(Integer channelsendlistbakId) {
		if (null == channelsendlistbakId) {
			return null;
		}
		return getChannelsendlistbakModelById(channelsendlistbakId);
	}

	/**
	 * A null id is ignored; otherwise exactly one row must go.
	 */
	@Override
	public void deleteChannelsendlistbak(Integer channelsendlistbakId) throws ApiException {
		if (null == channelsendlistbakId) {
			return;
		}
		deleteChannelsendlistbakModel(channelsendlistbakId);
	}

	/**
	 * Separate list and count queries; only the record count is set on the page tools.
	 */
	@Override
	public QueryResult<WhChannelsendlistbak> queryChannelsendlistbakPage(Map<String, Object> map) {
		List<WhChannelsendlistbak> list = queryChannelsendlistbakModelPage(map);
		QueryResult<WhChannelsendlistbak> result = new QueryResult<>();
		PageTools pt = new PageTools();
		pt.setRecordCount(countChannelsendlistbak(map));
		result.setPageTools(pt);
		result.setList(list);
		return result;
	}

	/**
	 * Blank keys give null without a query.
	 */
	@Override
	public WhChannelsendlistbak getChannelsendlistbakByCode(String tenantCode, String channelsendlistCode) throws ApiException {
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendlistCode", channelsendlistCode);
		return getChannelsendlistbakModelByCode(map);
	}

	/**
	 * Blank keys return quietly; otherwise exactly one backup row must be deleted.
	 */
	@Override
	public void deleteChannelsendlistbakByCode(String tenantCode, String channelsendlistCode) throws ApiException {
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendlistCode", channelsendlistCode);
		delChannelsendlistbakModelByCode(map);
	}

	/**
	 * One engine shared by every instance of this class and by every loadDb run; created on first
	 * use.
	 */
	private static EsSendEngineService esSendEngineService = null;

	/**
	 * Guards the lazy creation so concurrent callers cannot build two engines.
	 */
	private static Object lock = new Object();

	/**
	 * Every call takes the lock, even after creation. On first use it builds the engine around the
	 * bean named "whChannelsendlistService" from the Spring context, not around this instance, and
	 * adds 50 poll threads once; later calls return the same engine.
	 */
	public static EsSendEngineService getEsSendEngineService() {

		synchronized (lock) {
			if (null == esSendEngineService) {
				esSendEngineService = new EsSendEngineService((WhChannelsendlistService)SpringApplicationContextUtil.getBean("whChannelsendlistService"));
				for (int i = 0; i < 50; i++) {
					esSendEngineService.addPollPool(new EsSendEnginePollThread(esSendEngineService));
				}
			}
		}
		return esSendEngineService;

	}
	/**
	 * Fills paramMap from the record's JSON text according to its API code. One branch instead
	 * tests the send type. The first matching branch wins, so the order of the checks decides
	 * which payload is built. Some branches also change the record's API code in memory. That
	 * changes the operation saveApiSendChannelsendlist invokes, and the renamed code is also what
	 * gets copied into the backup.
	 */
	private void buildParam(WhChannelsendlist whChannelsendlist, Map<String, Object> paramMap){
		// The barcode is sent as skuNo, and the call is redirected to the plain sendUpdateSkuNum
		// operation.
		if("rs.resource.sendUpdateSkuNumByBarcode".equals(whChannelsendlist.getChannelsendApiApicode())){
			WhStoreSku whStoreSku = JsonUtil.buildNormalBinder().getJsonToObject(whChannelsendlist.getChannelsendTxt(), WhStoreSku.class);
			paramMap.put("skuNo", whStoreSku.getSkuBarcode());
			paramMap.put("goodsNum", whStoreSku.getGoodsNum());
			paramMap.put("goodsWeight", whStoreSku.getGoodsWeight());
			paramMap.put("memberCode", whStoreSku.getMemberCode());
			paramMap.put("channelCode", whStoreSku.getChannelCode());
			paramMap.put("tenantCode", whStoreSku.getTenantCode());
			// Drops the raw entry that saveApiSendChannelsendlist put under the send type's name;
			// this only matters when that type is "whStoreSku".
			paramMap.remove("whStoreSku");
			whChannelsendlist.setChannelsendApiApicode("rs.resource.sendUpdateSkuNum");
		}else if("rs.resource.sendUpdateSkuNum".equals(whChannelsendlist.getChannelsendApiApicode())){
			WhStoreSku whStoreSku = JsonUtil.buildNormalBinder().getJsonToObject(whChannelsendlist.getChannelsendTxt(), WhStoreSku.class);
			paramMap.put("skuNo", whStoreSku.getSkuNo());
			paramMap.put("goodsNum", whStoreSku.getGoodsNum());
			paramMap.put("goodsWeight", whStoreSku.getGoodsWeight());
			paramMap.put("memberCode", whStoreSku.getMemberCcode());
			paramMap.put("channelCode", whStoreSku.getChannelCode());
			paramMap.put("tenantCode", whStoreSku.getTenantCode());
			paramMap.remove("whStoreSku");
		}else if("rs.resource.sendUpdateSkuNumByMemberCode".equals(whChannelsendlist.getChannelsendApiApicode())){
			WhStoreSku whStoreSku = JsonUtil.buildNormalBinder().getJsonToObject(whChannelsendlist.getChannelsendTxt(), WhStoreSku.class);
			EditSkuDomain editSkuDomain = new EditSkuDomain();
			editSkuDomain.setGoodsCode(whStoreSku.getGoodsCode());
			editSkuDomain.setSkuCode(whStoreSku.getSkuCode());
			editSkuDomain.setGoodsNum(whStoreSku.getGoodsNum());
			editSkuDomain.setGoodsWeight(whStoreSku.getGoodsWeight());
			editSkuDomain.setSkuNo(whStoreSku.getSkuNo());
			editSkuDomain.setTenantCode(whStoreSku.getTenantCode());
			editSkuDomain.setMemberCode(whStoreSku.getMemberCode());
			editSkuDomain.setMemberCcode(whStoreSku.getMemberCcode());
			editSkuDomain.setSkuEdit(true);
			editSkuDomain.setType("1");
			paramMap.remove("whStoreSku");
			paramMap.put("editSkuDomain",JsonUtil.buildNormalBinder().toJson(editSkuDomain));
			whChannelsendlist.setChannelsendApiApicode("rs.resource.sendUpdateSkuEdit");
		}else if("rs.resource.sendToUpdateSkuNumAndHouse".equals(whChannelsendlist.getChannelsendApiApicode())){
			WhStoreSku whStoreSku = JsonUtil.buildNormalBinder().getJsonToObject(whChannelsendlist.getChannelsendTxt(), WhStoreSku.class);
			paramMap.put("skuNo", whStoreSku.getSkuNo());
			paramMap.put("goodsNum", whStoreSku.getGoodsNum());
			paramMap.put("tenantCode", whStoreSku.getTenantCode());
			paramMap.put("type", Integer.valueOf(3));
			// An anonymous HashMap subclass whose initializer block fills the three entries; it
			// reads the whStoreSku local, which is effectively final.
			paramMap.put("map", JsonUtil.buildNormalBinder().toJson(new HashMap<String,Object>(){{
				put("goodsSupplynum",convertMinZero(whStoreSku.getGoodsSupplynum()));
				put("warehouseCode",whStoreSku.getWarehouseCode());
				put("warehouseName",whStoreSku.getWarehouseName());
			}}));
			paramMap.remove("whStoreSku");
			whChannelsendlist.setChannelsendApiApicode("rs.resource.sendToUpdateSkuNumAndHouse");
		}else if("whOpstoreSkuDomain".equals(whChannelsendlist.getChannelsendType())){
			WhOpstoreSkuDomain whOpstoreSkuDomain = JsonUtil.buildNormalBinder().getJsonToObject(whChannelsendlist.getChannelsendTxt(), WhOpstoreSkuDomain.class);
			paramMap.put("skuNo", whOpstoreSkuDomain.getSkuNo());
			paramMap.put("goodsNum", whOpstoreSkuDomain.getGoodsNum());
			paramMap.put("type", whOpstoreSkuDomain.getStoreGoodsType());
			paramMap.put("tenantCode", whOpstoreSkuDomain.getTenantCode());
		}else if("exterp.resource.sendMakeUpUpdateSkuNum".equals(whChannelsendlist.getChannelsendApiApicode())){
			WhStoreSku whStoreSku = JsonUtil.buildNormalBinder().getJsonToObject(whChannelsendlist.getChannelsendTxt(), WhStoreSku.class);
			paramMap.put("warehouseCode", whStoreSku.getWarehouseCode());
			paramMap.put("skuNo", whStoreSku.getSkuNo());
			paramMap.put("channelCode", whStoreSku.getChannelCode());
			paramMap.put("tenantCode", whStoreSku.getTenantCode());
			paramMap.remove("whStoreSku");
		}else if(whChannelsendlist.getChannelsendApiApicode().contains("cmc.diswarehouse.sendPurchase")){
			@SuppressWarnings("unused")
			WhOpstoreDomain whOpstoreDomain = JsonUtil.buildNormalBinder().getJsonToObject(whChannelsendlist.getChannelsendTxt(), WhOpstoreDomain.class);
			DisChannel disChannel = this.getChannel("jdoms", whChannelsendlist.getTenantCode());
			paramMap.put("whOpstoreDomain", whChannelsendlist.getChannelsendTxt());
			if( null != disChannel){
				paramMap.put("memberCode", disChannel.getMemberCode());
			}
			paramMap.put("channelCode", "jdoms");
			paramMap.put("tenantCode", whChannelsendlist.getTenantCode());
		}else{
			paramMap.put("whOpstoreDomain", whChannelsendlist.getChannelsendTxt());
			paramMap.put("whOpstoreReDomain", whChannelsendlist.getChannelsendTxt());
		}
	}
	/**
	 * Returns zero for negative values and the value itself otherwise: compareTo gives 1 only when
	 * zero is greater, so -2.5 becomes 0 while 0 and 7 are returned unchanged.
	 */
	private BigDecimal convertMinZero(BigDecimal num){
		return BigDecimal.ZERO.compareTo(num) == 1 ? BigDecimal.ZERO :num;
	}
	/**
	 * Reads the channel from the "DisChannel-channelCode" cache map under
	 * "channelCode-tenantCode", for example "jdoms-T1". Blank input returns null without a lookup.
	 */
	protected DisChannel getChannel(String channelCode, String tenantCode) {
		if(StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		DisChannel disChannel = (DisChannel) SupDisUtil.getMapJson("DisChannel-channelCode", channelCode+"-"+tenantCode, DisChannel.class);
		return disChannel;
	}
	/**
	 * Sends one stored record and reports whether it was sent and archived. A null record, blank
	 * code or blank tenant returns false without calling anything. The raw text is first put under
	 * the send type as key, and then buildParam adds or replaces entries. Any exception from the
	 * invoke or from reply parsing is logged with the parameters, stored in the memo, and gives
	 * false.
	 */
	@Override
	public boolean saveApiSendChannelsendlist(WhChannelsendlist whChannelsendlist) throws ApiException {
		if(null == whChannelsendlist || StringUtils.isBlank( whChannelsendlist.getChannelsendlistCode()) || StringUtils.isBlank(  whChannelsendlist.getTenantCode()) ){
			return false;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put(whChannelsendlist.getChannelsendType(), whChannelsendlist.getChannelsendTxt());
		buildParam(whChannelsendlist, paramMap);
		try{
			// The router call uses the API code, possibly renamed by buildParam, and a reply that
			// is not a String would fail the cast and land in the catch.
			String msg = (String) getInternalRouter().inInvoke(whChannelsendlist.getChannelsendApiApicode(), "1.0","0",paramMap);
			// 验证返回值
			if(StringUtils.isBlank(msg)){
				updateChannelsendlistMsg(whChannelsendlist,"无返回值");
			}else{
				// Any reply containing "{" is read as a JSON map. It passes when state is
				// "success" or success is "true", so {"state":"fail","success":"true"} still
				// counts as sent. Other replies must equal "success" ignoring case.
				if(msg.indexOf("{") >= 0){
					Map<String,String> m = JsonUtil.buildNormalBinder().getJsonToMap(msg, String.class,String.class);
					if(!"success".equals(m.get("state")) && !"true".equals(m.get("success"))){
						this.logger.error("wh.WhChannelsendlistServiceImpl.saveApiSendChannelsendlist.m", msg);
						updateChannelsendlistMsg(whChannelsendlist,msg);
						return false;
					}
				}else{
					if(!"success".equals(msg.toLowerCase())){
						this.logger.error("wh.WhChannelsendlistServiceImpl.saveApiSendChannelsendlist.m1", msg);
						updateChannelsendlistMsg(whChannelsendlist,msg);
						return false;
					}
				}
			}
		}catch (Exception e) {
			this.logger.error("wh.WhChannelsendlistServiceImpl.saveApiSendChannelsendlist.ex", paramMap,e);
			updateChannelsendlistMsg(whChannelsendlist,e.getMessage());
			return false;
		}
		// A failed property copy is only logged, and the possibly incomplete domain is still
		// passed to the backup save.
		WhChannelsendlistbakDomain whChannelsendlistbakDomain = new WhChannelsendlistbakDomain();
		try {
			BeanUtils.copyAllPropertys(whChannelsendlistbakDomain, whChannelsendlist);
		} catch (Exception e) {
			this.logger.error("wh.WhChannelsendlistServiceImpl.saveApiSendChannelsendlist.make", e);
		}
		// An empty code means the backup was skipped, either by the flag setting or because
		// nothing was written. The record then stays in place with "备份失败" in its memo.
		String usersendBakCode = this.saveChannelsendlistbak(whChannelsendlistbakDomain);
		if(StringUtils.isBlank(usersendBakCode)){
			this.logger.error("wh.WhChannelsendlistServiceImpl.saveApiSendChannelsendlist.bak" , "添加失败");
			updateChannelsendlistMsg(whChannelsendlist,"备份失败");
			return false;
		}
		// Deletes only after the backup exists, so a failure before this point leaves the original
		// record for another attempt. If this delete throws, nothing in this method removes the
		// backup row already written.
		this.deleteChannelsendlistByCode(whChannelsendlist.getTenantCode(), whChannelsendlist.getChannelsendlistCode());
		return true;
	}

	/**
	 * Stores a reply or error text, cut to its first 200 characters, as "memo" in the extra map.
	 * The record's current dataState is passed as both the new and the expected old state. If no
	 * row matches, the state update throws, even when this is called from the catch in
	 * saveApiSendChannelsendlist, and that exception replaces the false result.
	 */
	private void updateChannelsendlistMsg( WhChannelsendlist whChannelsendlist,String msg){
		if(null == whChannelsendlist ){
			return;
		}
		if(null != msg && msg.length() > 200){
			msg = msg.substring(0,200);
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("memo", msg);
		this.updateChannelsendlistStateByCode(whChannelsendlist.getTenantCode(), whChannelsendlist.getChannelsendlistCode(),
				whChannelsendlist.getDataState(),whChannelsendlist.getDataState(),map);
	}
	/**
	 * Entry point for one full pass over the stored records.
	 */
	@Override
	public void loadSendChannelsendlistProcess() {
		loadDb();
	}
	/**
	 * Pages through the records, oldest gmtCreate first, and hands each non-empty page to the
	 * shared engine as a put thread. Each round asks the engine for the start row and page size
	 * and sleeps five seconds, including after the last query. The loop stops on an empty page or
	 * a page shorter than the page size: with 100 rows per page and 40 returned, it stops after
	 * handing over those 40. The start row is reset afterwards. Any error, including an
	 * interrupted sleep, is rethrown as an ApiException.
	 */
	private void loadDb() {
	
	try {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("order", true);
		map.put("orderStr", "GMT_CREATE asc");//排序
		int startRow = 0;
		boolean contin = true;
		QueryResult<WhChannelsendlist> result = null;
		do {
			startRow = this.getEsSendEngineService().getStartRow();
			map.put("startRow", startRow);
			map.put("rows", this.getEsSendEngineService().getPage());
			result = this.queryChannelsendlistPage(map);
			// A missing result, page tools or row list ends the loop in the same way as an empty
			// page.
			if (null == result || null == result.getPageTools() || null == result.getRows() || result.getRows().isEmpty()) {
				contin = false;
			} else {
				startRow = result.getPageTools().getRecordCountNo();
				this.getEsSendEngineService().addPutPool(new EsSendEnginePutThread(this.getEsSendEngineService(), result.getRows()));
				// A full page means more rows may follow, so only a short page ends the loop
				// early.
				if (result.getRows().size() != this.getEsSendEngineService().getPage()) {// 不满足一页，不必再查
					contin = false;
				}
			}
			Thread.sleep(5000L);// 休眠一会
		} while (contin);
		// Runs only when the loop ends normally; an exception skips this reset, and the engine
		// keeps its last start row.
		this.getEsSendEngineService().initStartRow();
		return;

		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
		}

}
}
