/*
 * Stores, reads, updates and deletes channel-send records and their backup copies through two
 * mappers, and drives the dispatch of pending channel-send records. Each record kind has its own
 * set of private helpers: validate, copy from the domain object, fill defaults, then insert,
 * update or delete with a row-count check. The public interface methods are built from these
 * helpers. saveSendInfChannelsend takes one record and saves detail rows for a fixed comment API
 * and for each configured API whose rules match the record's JSON text, then stores a backup and
 * deletes the original. autoSend pages pending records, oldest first, into one lazily created send
 * service shared by the whole process through a static field.
 */
package com.talvibex.laser.service.infuencer.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.infuencer.dao.InfChannelsendBakMapper;
import com.talvibex.laser.service.infuencer.dao.InfChannelsendMapper;
import com.talvibex.laser.service.infuencer.domain.InfChannelsendBakDomain;
import com.talvibex.laser.service.infuencer.domain.InfChannelsendBakReDomain;
import com.talvibex.laser.service.infuencer.domain.InfChannelsendDomain;
import com.talvibex.laser.service.infuencer.domain.InfChannelsendReDomain;
import com.talvibex.laser.service.infuencer.domain.InfChannelsendlistDomain;
import com.talvibex.laser.service.infuencer.model.InfChannelsend;
import com.talvibex.laser.service.infuencer.model.InfChannelsendApi;
import com.talvibex.laser.service.infuencer.model.InfChannelsendApiconf;
import com.talvibex.laser.service.infuencer.model.InfChannelsendBak;
import com.talvibex.laser.service.infuencer.model.InfChannelsendlist;
import com.talvibex.laser.service.infuencer.send.InfSendPollThread;
import com.talvibex.laser.service.infuencer.send.InfSendPutThread;
import com.talvibex.laser.service.infuencer.send.InfSendService;
import com.talvibex.laser.service.infuencer.service.InfChannelsendApiService;
import com.talvibex.laser.service.infuencer.service.InfChannelsendApiconfService;
import com.talvibex.laser.service.infuencer.service.InfChannelsendService;
import com.talvibex.laser.service.infuencer.service.InfChannelsendlistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 接口-渠道出参表的服务实现
 */
public class InfChannelsendServiceImpl extends BaseServiceImpl implements InfChannelsendService {

    /**
     * Prefix for the log keys written by the dispatch methods further down.
     */
    private static final String SYS_CODE = "inf.InfChannelsendServiceImpl";
	/**
	 * Mapper for the channel-send table, injected through its setter. Every private channel-send
	 * helper dereferences it, so it must be set before any service call.
	 */
	private InfChannelsendMapper infChannelsendMapper;
	/**
	 * Mapper for the backup table, injected the same way. Every backup helper and
	 * saveChannelsendBak depend on it.
	 */
	private InfChannelsendBakMapper infChannelsendBakMapper;

	public void setInfChannelsendMapper(InfChannelsendMapper infChannelsendMapper) {
		this.infChannelsendMapper = infChannelsendMapper;
	}
	public void setInfChannelsendBakMapper(InfChannelsendBakMapper infChannelsendBakMapper) {
		this.infChannelsendBakMapper = infChannelsendBakMapper;
	}
	/**
	 * Saves the per-API detail rows built by loopCallApi and loopCallComApi, and its batch result
	 * becomes their return value.
	 */
	private InfChannelsendlistService infChannelsendlistService;

	public InfChannelsendlistService getInfChannelsendlistService() {
		return infChannelsendlistService;
	}

	public void setInfChannelsendlistService(InfChannelsendlistService infChannelsendlistService) {
		this.infChannelsendlistService = infChannelsendlistService;
	}

	/**
	 * Looked up by channel-send type and tenant in saveSendInfChannelsend to find the candidate
	 * APIs for a record.
	 */
	private InfChannelsendApiService infChannelsendApiService;
	
	public InfChannelsendApiService getInfChannelsendApiService() {
		return infChannelsendApiService;
	}

	public void setInfChannelsendApiService(InfChannelsendApiService infChannelsendApiService) {
		this.infChannelsendApiService = infChannelsendApiService;
	}
	/**
	 * Supplies the condition rows for each API code and tenant, which structureApi evaluates
	 * against the record's JSON text.
	 */
	private InfChannelsendApiconfService infChannelsendApiconfService;

	public InfChannelsendApiconfService getInfChannelsendApiconfService() {
		return infChannelsendApiconfService;
	}

	public void setInfChannelsendApiconfService(InfChannelsendApiconfService infChannelsendApiconfService) {
		this.infChannelsendApiconfService = infChannelsendApiconfService;
	}

	/**
	 * Takes the time from the database, not the JVM clock. When the query fails it logs and
	 * returns null, so the create and modified times set from it can end up null.
	 */
	private Date getSysDate() {
		try {
			return this.infChannelsendMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error("inf.InfChannelsendServiceImpl.getSysDate", e);
			return null;
		}
	}

	/**
	 * Returns an empty string when the input is valid and otherwise a non-blank message. Callers
	 * treat any non-blank result as a failure and throw with it. A null argument yields a message
	 * rather than an exception, so callers reject null before they dereference it.
	 */
	private String checkChannelsend(InfChannelsendDomain infChannelsendDomain) {
		if (null == infChannelsendDomain) {
			return "参数为空";
		}
		String str = "";
		//判断为空字段提示
		if(StringUtils.isBlank(infChannelsendDomain.getTenantCode())) {
			str +="TenantCode为空;";
		}
		return str;
	}

	/**
	 * Fills the insert defaults in place. A null dataState becomes 0, an existing gmtCreate is
	 * kept, gmtModified is always overwritten, and a channel-send code is generated through the
	 * inherited getNo only when none was supplied. The generated code is scoped by the record's
	 * tenant code.
	 */
	private void setChannelsendDefault(InfChannelsend infChannelsend) {
		if (null == infChannelsend) {
			return;
		}
		if (null == infChannelsend.getDataState()) {
			infChannelsend.setDataState(Integer.valueOf(0));
		}
		// The date is read once so that a new row gets identical create and modified times.
		Date sysDate = getSysDate();
		if (null == infChannelsend.getGmtCreate()) {
			infChannelsend.setGmtCreate(sysDate);
		}
		infChannelsend.setGmtModified(sysDate);
		if(StringUtils.isBlank(infChannelsend.getChannelsendCode())) {
			infChannelsend.setChannelsendCode(getNo(null, "InfChannelsend", "infChannelsend", infChannelsend.getTenantCode()));
		}
	}

	/**
	 * Returns the mapper's maximum code. If the query throws, the error is logged and 0 is
	 * returned.
	 */
	private int getChannelsendMaxCode() {
		int intMaxCode = 0;
		try {
			intMaxCode = this.infChannelsendMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("inf.InfChannelsendServiceImpl.getChannelsendMaxCode", e);
		}
		return intMaxCode;
	}

	/**
	 * On update only the modified time is refreshed. The create time and code stay as they were
	 * loaded.
	 */
	private void setChannelsendUpdataDefault(InfChannelsend infChannelsend) {
		if (null == infChannelsend) {
			return;
		}
		infChannelsend.setGmtModified(getSysDate());
	}

	/**
	 * A null entity is a silent no-op. A mapper failure is rethrown as ApiException under this
	 * method's key, so the caller's operation aborts.
	 */
	private void saveChannelsendModel(InfChannelsend infChannelsend) throws ApiException {
		if (null == infChannelsend) {
			return;
		}
		try {
			this.infChannelsendMapper.insert(infChannelsend);
		} catch (Exception e) {
			throw new ApiException("inf.InfChannelsendServiceImpl.saveChannelsendModel.ex", e);
		}
	}

	/**
	 * Null or empty lists return early, so the mapper is never called with an empty batch.
	 */
	private void saveChannelsendBatchModel(List<InfChannelsend> infChannelsendlist) throws ApiException {
		if (null == infChannelsendlist || infChannelsendlist.isEmpty()) {
			return;
		}
		try {
			this.infChannelsendMapper.insertBatch(infChannelsendlist);
		} catch (Exception e) {
			throw new ApiException("inf.InfChannelsendServiceImpl.saveChannelsendBatchModel.ex", e);
		}
	}

	/**
	 * Returns null both for a missing row and for a failed query (the failure is only logged), so
	 * callers cannot tell the two cases apart.
	 */
	private InfChannelsend getChannelsendModelById(Integer channelsendId) {
		if (null == channelsendId) {
			return null;
		}
		try {
			return this.infChannelsendMapper.selectByPrimaryKey(channelsendId);
		} catch (Exception e) {
			this.logger.error("inf.InfChannelsendServiceImpl.getChannelsendModelById", e);
		}
		return null;
	}

	/**
	 * Expects a map holding tenantCode and channelsendCode, as built by getChannelsendByCode. An
	 * empty map returns null without a query.
	 */
	private InfChannelsend getChannelsendModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return this.infChannelsendMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error("inf.InfChannelsendServiceImpl.getChannelsendModelByCode", e);
		}
		return null;
	}
	
	/**
	 * Deletes by tenant and code and requires exactly one affected row.
	 */
	private void delChannelsendModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num=0;
		try {
			num=this.infChannelsendMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("inf.InfChannelsendServiceImpl.delChannelsendModelByCode.ex", e);
		}
		// A count of 0 (no such record) and a count above 1 (code not unique) both raise the
		// ".num" error.
		if(1!=num){
			throw new ApiException("inf.InfChannelsendServiceImpl.delChannelsendModelByCode.num");
		}
		return;
	}

	/**
	 * Deletes by primary key. As with the code-based delete, anything other than exactly one
	 * affected row is an error.
	 */
	private void deleteChannelsendModel(Integer channelsendId) throws ApiException {
		if (null == channelsendId) {
			return;
		}
		int num=0;
		try {
			num=this.infChannelsendMapper.deleteByPrimaryKey(channelsendId);
		} catch (Exception e) {
			throw new ApiException("inf.InfChannelsendServiceImpl.deleteChannelsendModel.ex", e);
		}
		if(1!=num){
			throw new ApiException("inf.InfChannelsendServiceImpl.deleteChannelsendModel.num");
		}
	}

	/**
	 * Writes the whole entity by primary key and requires exactly one updated row.
	 */
	private void updateChannelsendModel(InfChannelsend infChannelsend) throws ApiException {
		if (null == infChannelsend) {
			return;
		}
		int num=0;
		try {
			num=this.infChannelsendMapper.updateByPrimaryKey(infChannelsend);
		} catch (Exception e) {
			throw new ApiException("inf.InfChannelsendServiceImpl.updateChannelsendModel.ex", e);
		}
		if(1!=num){
			throw new ApiException("inf.InfChannelsendServiceImpl.updateChannelsendModel.num");
		}
	}
	
	/**
	 * Builds the parameter map for a state change by id, holding the id, the new state and the
	 * expected old state. The mapper statement decides how these keys are used. A null id or a
	 * null new state returns without any update.
	 */
	private void updateStateChannelsendModel(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (null == channelsendId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("channelsendId", channelsendId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// The extra entries are merged after the fixed keys, so an entry named dataState or
		// channelsendId in expmap replaces the argument value.
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int num = 0;
		try {
			num=this.infChannelsendMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("inf.InfChannelsendServiceImpl.updateStateChannelsendModel.ex", e);
		}
		// Unlike the update and delete helpers, any positive row count is accepted here. Only zero
		// affected rows is an error.
		if (num <= 0) {
			throw new ApiException("inf.InfChannelsendServiceImpl.updateStateChannelsendModel.null");
		}
	}

	/**
	 * Same state change keyed by tenant and code. Only the code and the new state are checked
	 * here; the public wrapper also requires a tenant code.
	 */
	private void updateStateChannelsendModelByCode(String tenantCode,
			String channelsendCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
			throws ApiException {
		if (StringUtils.isBlank(channelsendCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendCode", channelsendCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int num = 0;
		try {
			num=this.infChannelsendMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException("inf.InfChannelsendServiceImpl.updateStateChannelsendModelByCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException("inf.InfChannelsendServiceImpl.updateStateChannelsendModelByCode.null");
		}
	}

	/**
	 * Copies the domain's properties onto the given entity, or onto a new one when none is given.
	 * updateChannelsend passes the loaded row so the copy lands on the stored values. If the copy
	 * throws, the error is logged and null is returned.
	 */
	private InfChannelsend makeChannelsend(InfChannelsendDomain infChannelsendDomain, InfChannelsend infChannelsend) {
		if (null == infChannelsendDomain) {
			return null;
		}
		if (null == infChannelsend) {
			infChannelsend = new InfChannelsend();
		}
		try {
			BeanUtils.copyAllPropertys(infChannelsend, infChannelsendDomain);
		} catch (Exception e) {
			this.logger.error("inf.InfChannelsendServiceImpl.makeChannelsend", e);
			return null;
		}
		return infChannelsend;
	}

	/**
	 * Converts a stored entity into the response domain type. Returns null for null input or when
	 * the property copy fails.
	 */
	private InfChannelsendReDomain makeInfChannelsendReDomain(InfChannelsend infChannelsend) {
		if (null == infChannelsend) {
			return null;
		}
		InfChannelsendReDomain reInfChannelsendDomain = new InfChannelsendReDomain();
		try {
			BeanUtils.copyAllPropertys(reInfChannelsendDomain, infChannelsend);
		} catch (Exception e) {
			this.logger.error("inf.InfChannelsendServiceImpl.makeInfChannelsendReDomain", e);
			return null;
		}
		return reInfChannelsendDomain;
	}

 	/**
 	 * Paging and filter keys pass straight through in the map. A failed query is logged and gives
 	 * null, not an empty list.
 	 */
 	private List<InfChannelsend> queryChannelsendModelPage(Map<String, Object> m) {
 		try {
			return this.infChannelsendMapper.query(m);
		} catch (Exception e) {
			this.logger.error("inf.InfChannelsendServiceImpl.queryChannelsendModel", e);
		}
        return null;
 	}

 	/**
 	 * Counts with the same map as the query. Failures are logged and count as 0.
 	 */
 	private int countChannelsend(Map<String, Object> m) {
		int count = 0;
		try {
			count = this.infChannelsendMapper.count(m);
		} catch (Exception e) {
			this.logger.error("inf.InfChannelsendServiceImpl.countChannelsend", e);
		}
		return count;
	}

	/**
	 * Validates, copies and fills defaults, but writes nothing. A blank tenant code throws before
	 * any copying, so batch callers fail before their single insert.
	 */
	private InfChannelsend createInfChannelsend(InfChannelsendDomain infChannelsendDomain) {
		String errMsg = checkChannelsend(infChannelsendDomain);
 		if(StringUtils.isNotBlank(errMsg)){
 			throw new ApiException("inf.InfChannelsendServiceImpl.saveChannelsend.checkChannelsend",errMsg );
 		}
		InfChannelsend infChannelsend = makeChannelsend(infChannelsendDomain, null);
		// 设置保存默认值
		setChannelsendDefault(infChannelsend);
        return infChannelsend;
	}
	/**
	 * Validation for backup records. It mirrors checkChannelsend: an empty string means valid.
	 */
	private String checkChannelsendBak(InfChannelsendBakDomain infChannelsendBakDomain) {
		if (null == infChannelsendBakDomain) {
			return "参数为空";
		}
		String str = "";
		//判断为空字段提示
		if(StringUtils.isBlank(infChannelsendBakDomain.getTenantCode())) {
			str +="TenantCode为空;";
		}
		return str;
	}

	/**
	 * Insert defaults for backup records: dataState 0, one database date for both timestamps, and
	 * a generated backup code when blank.
	 */
	private void setChannelsendBakDefault(InfChannelsendBak infChannelsendBak) {
		if (null == infChannelsendBak) {
			return;
		}
		if (null == infChannelsendBak.getDataState()) {
			infChannelsendBak.setDataState(Integer.valueOf(0));
		}
		Date sysDate = getSysDate();
		if (null == infChannelsendBak.getGmtCreate()) {
			infChannelsendBak.setGmtCreate(sysDate);
		}
		infChannelsendBak.setGmtModified(sysDate);
		if(StringUtils.isBlank(infChannelsendBak.getChannelsendBakCode())) {
			infChannelsendBak.setChannelsendBakCode(getNo(null, "InfChannelsendBak", "infChannelsendBak", infChannelsendBak.getTenantCode()));
		}
	}

	/**
	 * Maximum backup code from the backup mapper, or 0 when the query throws.
	 */
	private int getChannelsendBakMaxCode() {
		int intMaxCode = 0;
		try {
			intMaxCode = this.infChannelsendBakMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("inf.InfChannelsendServiceImpl.getChannelsendBakMaxCode", e);
		}
		return intMaxCode;
	}

	/**
	 * On backup update only the modified time changes.
	 */
	private void setChannelsendBakUpdataDefault(InfChannelsendBak infChannelsendBak) {
		if (null == infChannelsendBak) {
			return;
		}
		infChannelsendBak.setGmtModified(getSysDate());
	}

	/**
	 * Inserts one backup row. Null is a no-op and mapper errors become ApiException.
	 */
	private void saveChannelsendBakModel(InfChannelsendBak infChannelsendBak) throws ApiException {
		if (null == infChannelsendBak) {
			return;
		}
		try {
			this.infChannelsendBakMapper.insert(infChannelsendBak);
		} catch (Exception e) {
			throw new ApiException("inf.InfChannelsendServiceImpl.saveChannelsendBakModel.ex", e);
		}
	}

	/**
	 * Batch insert of backup rows. Null or empty input is skipped.
	 */
	private void saveChannelsendBakBatchModel(List<InfChannelsendBak> infChannelsendBakList) throws ApiException {
		if (null == infChannelsendBakList || infChannelsendBakList.isEmpty()) {
			return;
		}
		try {
			this.infChannelsendBakMapper.insertBatch(infChannelsendBakList);
		} catch (Exception e) {
			throw new ApiException("inf.InfChannelsendServiceImpl.saveChannelsendBakBatchModel.ex", e);
		}
	}

	/**
	 * Loads a backup by id. Null is returned for a null id, a missing row or a logged failure.
	 */
	private InfChannelsendBak getChannelsendBakModelById(Integer channelsendBakId) {
		if (null == channelsendBakId) {
			return null;
		}
		try {
			return this.infChannelsendBakMapper.selectByPrimaryKey(channelsendBakId);
		} catch (Exception e) {
			this.logger.error("inf.InfChannelsendServiceImpl.getChannelsendBakModelById", e);
		}
		return null;
	}

	/**
	 * Loads a backup by tenantCode and channelsendBakCode held in the map.
	 */
	private InfChannelsendBak getChannelsendBakModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return this.infChannelsendBakMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error("inf.InfChannelsendServiceImpl.getChannelsendBakModelByCode", e);
		}
		return null;
	}
	
	/**
	 * Deletes a backup by code and requires exactly one affected row.
	 */
	private void delChannelsendBakModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num=0;
		try {
			num=this.infChannelsendBakMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("inf.InfChannelsendServiceImpl.delChannelsendBakModelByCode.ex", e);
		}
		if(1!=num){
			throw new ApiException("inf.InfChannelsendServiceImpl.delChannelsendBakModelByCode.num");
		}
		return;
	}

	/**
	 * Deletes a backup by primary key and requires exactly one affected row.
	 */
	private void deleteChannelsendBakModel(Integer channelsendBakId) throws ApiException {
		if (null == channelsendBakId) {
			return;
		}
		int num=0;
		try {
			num=this.infChannelsendBakMapper.deleteByPrimaryKey(channelsendBakId);
		} catch (Exception e) {
			throw new ApiException("inf.InfChannelsendServiceImpl.deleteChannelsendBakModel.ex", e);
		}
		if(1!=num){
			throw new ApiException("inf.InfChannelsendServiceImpl.deleteChannelsendBakModel.num");
		}
	}

	/**
	 * Updates a whole backup row by key and requires exactly one updated row.
	 */
	private void updateChannelsendBakModel(InfChannelsendBak infChannelsendBak) throws ApiException {
		if (null == infChannelsendBak) {
			return;
		}
		int num=0;
		try {
			num=this.infChannelsendBakMapper.updateByPrimaryKey(infChannelsendBak);
		} catch (Exception e) {
			throw new ApiException("inf.InfChannelsendServiceImpl.updateChannelsendBakModel.ex", e);
		}
		if(1!=num){
			throw new ApiException("inf.InfChannelsendServiceImpl.updateChannelsendBakModel.num");
		}
	}
	
	/**
	 * State change for a backup by id. Keys from expmap override the fixed ones, and zero affected
	 * rows throws.
	 */
	private void updateStateChannelsendBakModel(Integer channelsendBakId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (null == channelsendBakId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("channelsendBakId", channelsendBakId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int num = 0;
		try {
			num=this.infChannelsendBakMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("inf.InfChannelsendServiceImpl.updateStateChannelsendBakModel.ex", e);
		}
		if (num <= 0) {
			throw new ApiException("inf.InfChannelsendServiceImpl.updateStateChannelsendBakModel.null");
		}
	}

	/**
	 * State change for a backup by tenant and backup code. It returns silently when the code or
	 * the new state is missing.
	 */
	private void updateStateChannelsendBakModelByCode(String tenantCode,
			String channelsendBakCode, Integer dataState, Integer oldDataState,
			Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(channelsendBakCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendBakCode", channelsendBakCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int num = 0;
		try {
			num=this.infChannelsendBakMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException("inf.InfChannelsendServiceImpl.updateStateChannelsendBakModelByCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException("inf.InfChannelsendServiceImpl.updateStateChannelsendBakModelByCode.null");
		}
	}

	/**
	 * Copies a backup domain onto a given or new entity. Returns null when the copy fails.
	 */
	private InfChannelsendBak makeChannelsendBak(InfChannelsendBakDomain infChannelsendBakDomain, InfChannelsendBak infChannelsendBak) {
		if (null == infChannelsendBakDomain) {
			return null;
		}
		if (null == infChannelsendBak) {
			infChannelsendBak = new InfChannelsendBak();
		}
		try {
			BeanUtils.copyAllPropertys(infChannelsendBak, infChannelsendBakDomain);
		} catch (Exception e) {
			this.logger.error("inf.InfChannelsendServiceImpl.makeChannelsendBak", e);
			return null;
		}
		return infChannelsendBak;
	}

	/**
	 * Converts a backup entity into its response domain. Returns null on a failed copy.
	 */
	private InfChannelsendBakReDomain makeInfChannelsendBakReDomain(InfChannelsendBak infChannelsendBak) {
		if (null == infChannelsendBak) {
			return null;
		}
		InfChannelsendBakReDomain reInfChannelsendBakDomain = new InfChannelsendBakReDomain();
		try {
			BeanUtils.copyAllPropertys(reInfChannelsendBakDomain, infChannelsendBak);
		} catch (Exception e) {
			this.logger.error("inf.InfChannelsendServiceImpl.makeInfChannelsendBakReDomain", e);
			return null;
		}
		return reInfChannelsendBakDomain;
	}

 	/**
 	 * Backup page query. Returns null when the mapper throws.
 	 */
 	private List<InfChannelsendBak> queryChannelsendBakModelPage(Map<String, Object> m) {
 		try {
			return this.infChannelsendBakMapper.query(m);
		} catch (Exception e) {
			this.logger.error("inf.InfChannelsendServiceImpl.queryChannelsendBakModel", e);
		}
        return null;
 	}

 	/**
 	 * Backup count for the same filter map. Returns 0 on failure.
 	 */
 	private int countChannelsendBak(Map<String, Object> m) {
		int count = 0;
		try {
			count = this.infChannelsendBakMapper.count(m);
		} catch (Exception e) {
			this.logger.error("inf.InfChannelsendServiceImpl.countChannelsendBak", e);
		}
		return count;
	}

	/**
	 * Builds a backup entity ready to insert. A blank tenant code throws before anything is
	 * written.
	 */
	private InfChannelsendBak createInfChannelsendBak(InfChannelsendBakDomain infChannelsendBakDomain) {
		String errMsg = checkChannelsendBak(infChannelsendBakDomain);
 		if(StringUtils.isNotBlank(errMsg)){
 			throw new ApiException("inf.InfChannelsendServiceImpl.saveChannelsendBak.checkChannelsendBak",errMsg );
 		}
		InfChannelsendBak infChannelsendBak = makeChannelsendBak(infChannelsendBakDomain, null);
		// 设置保存默认值
		setChannelsendBakDefault(infChannelsendBak);
        return infChannelsendBak;
	}

	/**
	 * Returns the code of the saved row: either the caller's code or the one generated in
	 * setChannelsendDefault.
	 */
	@Override
	public String saveChannelsend(InfChannelsendDomain infChannelsendDomain) throws ApiException {
		InfChannelsend infChannelsend = createInfChannelsend(infChannelsendDomain);
		saveChannelsendModel(infChannelsend);
        return infChannelsend.getChannelsendCode();
	}

	/**
	 * Every element is validated and built before a single batch insert, so one invalid element
	 * aborts the call with nothing written. Only the last element's code is returned: for codes A,
	 * B and C the result is C.
	 */
	@Override
	public String saveChannelsendBatch(List<InfChannelsendDomain> infChannelsendDomainList) throws ApiException {
		if (null == infChannelsendDomainList || infChannelsendDomainList.isEmpty()) {
            return null;
		}
		List<InfChannelsend> infChannelsendlist = new ArrayList<InfChannelsend>();
		String no="";
		for (InfChannelsendDomain infChannelsendDomain : infChannelsendDomainList) {
			InfChannelsend infChannelsend = createInfChannelsend(infChannelsendDomain);
			no = infChannelsend.getChannelsendCode();
			infChannelsendlist.add(infChannelsend);
		}
		saveChannelsendBatchModel(infChannelsendlist);
        return no;
	}

	/**
	 * A null dataState is passed through and then ignored silently inside the helper.
	 */
	@Override
	public void updateChannelsendState(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (null == channelsendId) {
			return;
		}
		updateStateChannelsendModel(channelsendId, dataState, oldDataState, map);
	}
	/**
	 * Both the tenant code and the channel-send code must be non-blank, otherwise the call does
	 * nothing.
	 */
	@Override
	public void updateChannelsendStateByCode(String tenantCode, String channelsendCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (StringUtils.isBlank(channelsendCode) ||  StringUtils.isBlank(tenantCode)) {
			return;
		}
		updateStateChannelsendModelByCode(tenantCode, channelsendCode, dataState, oldDataState, map);
	}

	/**
	 * Same build-then-batch-insert flow as saveChannelsendBatch, but returns the built entities
	 * with their defaults and codes filled in.
	 */
	@Override
	public List<InfChannelsend> saveChannelsendsBatch(List<InfChannelsendDomain> infChannelsendDomainList) throws ApiException {
		if (null == infChannelsendDomainList || infChannelsendDomainList.isEmpty()) {
			return null;
		}
		List<InfChannelsend> resChannelsendlist = new ArrayList<InfChannelsend>();
		for (InfChannelsendDomain resChannelsendDomain : infChannelsendDomainList) {
			InfChannelsend resChannelsend = createInfChannelsend(resChannelsendDomain);
			resChannelsendlist.add(resChannelsend);
		}
		saveChannelsendBatchModel(resChannelsendlist);
		return resChannelsendlist;
	}

	/**
	 * Validation runs first, so a null domain throws with the validation message before
	 * getChannelsendId is called. The row is then loaded by id, overlaid with the domain's
	 * properties, given a new modified time and written back, requiring exactly one updated row.
	 */
	@Override
	public void updateChannelsend(InfChannelsendDomain infChannelsendDomain) throws ApiException {
		String errMsg = checkChannelsend(infChannelsendDomain);
 		if(StringUtils.isNotBlank(errMsg)){
 			throw new ApiException("inf.InfChannelsendServiceImpl.updateChannelsend.checkChannelsend",errMsg );
 		}
		InfChannelsend oldInfChannelsend = getChannelsendModelById(infChannelsendDomain.getChannelsendId());
		if (null == oldInfChannelsend) {
			throw new ApiException("inf.InfChannelsendServiceImpl.updateChannelsend.null", "数据为空");
		}
		InfChannelsend infChannelsend = makeChannelsend(infChannelsendDomain, oldInfChannelsend);
		setChannelsendUpdataDefault(infChannelsend);
		updateChannelsendModel(infChannelsend);
	}

	/**
	 * Plain read by id. Null comes back for a null id, a missing row or a failed query.
	 */
	@Override
	public InfChannelsend getChannelsend(Integer channelsendId) {
		if (null == channelsendId) {
			return null;
		}
		return getChannelsendModelById(channelsendId);
	}

	/**
	 * Deletes by id. A null id is ignored, and a missing row throws because exactly one row must
	 * be affected.
	 */
	@Override
	public void deleteChannelsend(Integer channelsendId) throws ApiException {
		if (null == channelsendId) {
			return;
		}
		deleteChannelsendModel(channelsendId);
	}

	/**
	 * Builds the page result from two calls with the same map: the row list and the total count.
	 * Only the record count is set on PageTools. A failed query leaves the list null while the
	 * count may still be non-zero.
	 */
	@Override
	public QueryResult<InfChannelsend> queryChannelsendPage(Map<String, Object> map) {
		List<InfChannelsend> infChannelsendlist = queryChannelsendModelPage(map);
        QueryResult<InfChannelsend> queryResult = new QueryResult<InfChannelsend>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelsend(map)); 
        queryResult.setPageTools(pageTools);
        queryResult.setList(infChannelsendlist);
		return queryResult;
	}
	
	/**
	 * Blank tenant or code returns null without querying.
	 */
	@Override
	public InfChannelsend getChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException {
		if (StringUtils.isBlank(channelsendCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}	
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendCode", channelsendCode);
		return getChannelsendModelByCode(map);
	}
	
	/**
	 * Blank arguments are ignored. Otherwise exactly one matching row must be deleted or
	 * ApiException is thrown.
	 */
	@Override
	public void deleteChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException { 
		if (StringUtils.isBlank(channelsendCode) || StringUtils.isBlank(tenantCode)) {
			return;	
		}	
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendCode", channelsendCode);
		delChannelsendModelByCode(map);
	}
	/**
	 * Inserts the backup first, then deletes the original by the tenant and channel-send code
	 * carried on the backup domain. A blank channel-send code skips the delete. A code that
	 * matches no single row throws after the backup insert has already been issued.
	 */
	@Override
	public String saveChannelsendBak(InfChannelsendBakDomain infChannelsendBakDomain) throws ApiException {
		InfChannelsendBak infChannelsendBak = createInfChannelsendBak(infChannelsendBakDomain);
		saveChannelsendBakModel(infChannelsendBak);
        //删除渠道单据
        deleteChannelsendByCode(infChannelsendBakDomain.getTenantCode(),infChannelsendBakDomain.getChannelsendCode());
		return infChannelsendBak.getChannelsendBakCode();
	}

	/**
	 * Batch variant that only inserts backups. Unlike the single save, it deletes no originals,
	 * and it returns the last element's backup code.
	 */
	@Override
	public String saveChannelsendBakBatch(List<InfChannelsendBakDomain> infChannelsendBakDomainList) throws ApiException {
		if (null == infChannelsendBakDomainList || infChannelsendBakDomainList.isEmpty()) {
            return null;
		}
		List<InfChannelsendBak> infChannelsendBakList = new ArrayList<InfChannelsendBak>();
		String no = "";
		for (InfChannelsendBakDomain infChannelsendBakDomain : infChannelsendBakDomainList) {
			InfChannelsendBak infChannelsendBak = createInfChannelsendBak(infChannelsendBakDomain);
			no = infChannelsendBak.getChannelsendBakCode();
			infChannelsendBakList.add(infChannelsendBak);
		}
		saveChannelsendBakBatchModel(infChannelsendBakList);
        return no;
	}

	/**
	 * A null id is ignored. Otherwise this delegates to the backup state helper, which throws when
	 * no row changes.
	 */
	@Override
	public void updateChannelsendBakState(Integer channelsendBakId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (null == channelsendBakId) {
			return;
		}
		updateStateChannelsendBakModel(channelsendBakId, dataState, oldDataState, map);
	}
	/**
	 * Needs both the tenant code and the backup code. Blank values make the call a no-op.
	 */
	@Override
	public void updateChannelsendBakStateByCode(String tenantCode, String channelsendBakCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		updateStateChannelsendBakModelByCode(tenantCode, channelsendBakCode, dataState, oldDataState, map);
	}

	/**
	 * Same load-overlay-update flow as updateChannelsend, applied to backups. An unknown id throws
	 * "数据为空".
	 */
	@Override
	public void updateChannelsendBak(InfChannelsendBakDomain infChannelsendBakDomain) throws ApiException {
		String errMsg = checkChannelsendBak(infChannelsendBakDomain);
 		if(StringUtils.isNotBlank(errMsg)){
 			throw new ApiException("inf.InfChannelsendServiceImpl.updateChannelsendBak.checkChannelsendBak",errMsg );
 		}
		InfChannelsendBak oldInfChannelsendBak = getChannelsendBakModelById(infChannelsendBakDomain.getChannelsendBakId());
		if (null == oldInfChannelsendBak) {
			throw new ApiException("inf.InfChannelsendServiceImpl.updateChannelsendBak.null", "数据为空");
		}
		InfChannelsendBak infChannelsendBak = makeChannelsendBak(infChannelsendBakDomain, oldInfChannelsendBak);
		setChannelsendBakUpdataDefault(infChannelsendBak);
		updateChannelsendBakModel(infChannelsendBak);
	}

	/**
	 * Reads a backup by id. Returns null for a null id.
	 */
	@Override
	public InfChannelsendBak getChannelsendBak(Integer channelsendBakId) {
		if (null == channelsendBakId) {
			return null;
		}
		return getChannelsendBakModelById(channelsendBakId);
	}

	/**
	 * Deletes a backup by id. A null id is ignored.
	 */
	@Override
	public void deleteChannelsendBak(Integer channelsendBakId) throws ApiException {
		if (null == channelsendBakId) {
			return;
		}
		deleteChannelsendBakModel(channelsendBakId);
	}

	/**
	 * Backup page result, with the list and the total count taken from the same map.
	 */
	@Override
	public QueryResult<InfChannelsendBak> queryChannelsendBakPage(Map<String, Object> map) {
		List<InfChannelsendBak> infChannelsendBakList = queryChannelsendBakModelPage(map);
        QueryResult<InfChannelsendBak> queryResult = new QueryResult<InfChannelsendBak>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelsendBak(map)); 
        queryResult.setPageTools(pageTools);
        queryResult.setList(infChannelsendBakList);
		return queryResult;
	}
	
	/**
	 * Looks up a backup by tenant and backup code. Blank input returns null.
	 */
	@Override
	public InfChannelsendBak getChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException {
		if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}	
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendBakCode", channelsendBakCode);
		return getChannelsendBakModelByCode(map);
	}
	
	/**
	 * Deletes a backup by tenant and backup code. Blank input is ignored.
	 */
	@Override
	public void deleteChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException {
		if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}	
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendBakCode", channelsendBakCode);
		delChannelsendBakModelByCode(map);
	}
	//写获取渠道接口处理
	@Override
	public List<InfChannelsendlist>  saveSendInfChannelsend(InfChannelsend infChannelsend) throws ApiException {
		if(null == infChannelsend){
			this.logger.error(SYS_CODE + ".saveSendInfChannelsend.infChannelsend");
			return null;
		}  
		// 根据获取的事物对象，组装被调用对象信息
		InfChannelsendBakDomain infChannelsendBakDomain = new InfChannelsendBakDomain();
		try {
			BeanUtils.copyAllPropertys(infChannelsendBakDomain, infChannelsend);
		} catch (Exception e1) {
		}
		// Comment-type detail rows are created regardless of which configured APIs match.
		List<InfChannelsendlist> resChannelsendlistList=loopCallComApi(infChannelsend);//固定api处理
		logger.error(SYS_CODE + "saveSendInfChannelsend", "固定处理API结束");
		// A null result is replaced by an empty list, so the later addAll and size calls always
		// have a list to work on.
		if(null==resChannelsendlistList){
			resChannelsendlistList=new ArrayList<InfChannelsendlist>();
		}
		// 按渠道类型获取api，本租户没有时取默认租户的配置
		Map<String, Object> apiMap = new HashMap<String, Object>();
		// Candidate APIs are chosen by the record's channel-send type within its own tenant.
		apiMap.put("channelsendApiType", infChannelsend.getChannelsendType());
		apiMap.put("tenantCode", infChannelsend.getTenantCode());
		QueryResult<InfChannelsendApi> channelApi = this.infChannelsendApiService.queryChannelsendApiPage(apiMap);
		// When the tenant has no APIs of this type, the query is repeated with tenant code
		// "00000000". This overwrites tenantCode in apiMap, so the log that follows shows the
		// fallback map.
		if (null == channelApi || ListUtil.isEmpty(channelApi.getList())) {
			apiMap.put("tenantCode", "00000000");
			channelApi = this.infChannelsendApiService.queryChannelsendApiPage(apiMap);
		}
		// With no API from either query, the record is backed up and deleted, and only the comment
		// rows are returned.
		if (null == channelApi || ListUtil.isEmpty(channelApi.getList())) {
			logger.error(SYS_CODE + ".apiMap", apiMap.toString()+"="+resChannelsendlistList.size());
			saveChannelsendBak(infChannelsendBakDomain);
			return resChannelsendlistList;
		}
		
		List<InfChannelsendApi> resChannelsendApiList = channelApi.getList();
		logger.error(SYS_CODE + "saveSendInfChannelsend", "resChannelsendApiList : " + JsonUtil.buildNormalBinder().toJson(resChannelsendApiList));
		// api结构化处理
		List<InfChannelsendApi> uApiList = structureApi(resChannelsendApiList,(Map)JsonUtil.buildNormalBinder().getJsonToMap(infChannelsend.getChannelsendTxt(), String.class,Object.class));
		// Every candidate was rejected by its conditions (or the inputs were missing), so the
		// record is backed up and only the comment rows are returned.
		if(null==uApiList||uApiList.isEmpty()){
			logger.error(SYS_CODE +".uApiList");
			saveChannelsendBak(infChannelsendBakDomain);
			return resChannelsendlistList;
		}
		
		// 保存备份并删除渠道单据
		saveChannelsendBak(infChannelsendBakDomain);

		// 生成各api的调用明细
		List<InfChannelsendlist> cdisChannelsendlistList = loopCallApi(uApiList, infChannelsend);
		logger.error(SYS_CODE + "saveSendInfChannelsend", "循环调用结束,结果为 : " + JsonUtil.buildNormalBinder().toJson(cdisChannelsendlistList));
		// Detail rows for configured APIs are appended after the comment rows, and the combined
		// list is returned.
		if (ListUtil.isNotEmpty(cdisChannelsendlistList)) {
			resChannelsendlistList.addAll(cdisChannelsendlistList);
		}

		return resChannelsendlistList;
	}
	/**
	 * Despite its name, this only validates, builds and batch-inserts the records. It does not
	 * dispatch them.
	 */
	@Override
	public List<InfChannelsend> saveSendInfChannelsendBatch(
			List<InfChannelsendDomain> infChannelsendDomainList)
			throws ApiException {
		if (null == infChannelsendDomainList || infChannelsendDomainList.isEmpty()) {
		     return null;
		}
		List<InfChannelsend> disChannelsendlist = new ArrayList<InfChannelsend>();
		for (InfChannelsendDomain pmChannelsendDomain : infChannelsendDomainList) {
			InfChannelsend pmChannelsend = createInfChannelsend(pmChannelsendDomain);
			disChannelsendlist.add(pmChannelsend);
		}
		saveChannelsendBatchModel(disChannelsendlist);
		return disChannelsendlist;
	}
	//分页加载待发送数据并放入发送队列
	@Override
	public void autoSend() {
		loadDb();
	}
	/**
	 * Pages pending records oldest first by GMT_CREATE. Each page size and start row comes from
	 * the shared send service, and each non-empty page is handed to it inside a new
	 * InfSendPutThread. Paging stops after an empty page or a page shorter than the page size:
	 * with a page size of 100, a page of 50 rows ends the loop. The start row is reset only when
	 * the loop ends normally.
	 */
	private void loadDb() {
		int startRow = 0;
		boolean flag = true;
		QueryResult<InfChannelsend> result = null;
		try {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("order", true);
			map.put("orderStr", "GMT_CREATE asc");
			do {
				startRow = getSendService().getStartRow();
				map.put("startRow", startRow);
				map.put("rows", getSendService().getPage());
				result = this.queryChannelsendPage(map);
				// An empty or missing page ends the loop without queuing anything.
				if(null != result && null != result.getPageTools() && null != result.getRows() &&  !result.getRows().isEmpty()){
					startRow = result.getPageTools().getRecordCountNo();
					getSendService().addPutPool(
							new InfSendPutThread(getSendService(), result.getRows()));
					// A short page is taken as the last one, so the loop stops after queuing it.
					if(result.getRows().size() != getSendService().getPage()){
						flag =false;
					}
				}else{
					flag =false;
				}
				// The five-second pause also runs after the final page.
				Thread.sleep(5 * 1000);
			} while (flag);
			getSendService().initStartRow();
		} catch (Exception e) {
			// Any failure, including an interrupted sleep, is wrapped in ApiException, and
			// initStartRow is not reached.
			throw new ApiException(SYS_CODE +".loadDb.an.e", e);
		}
	}
	
	/**
	 * Static monitor guarding the one-time creation of sendService.
	 */
	private static Object lock = new Object();

	/**
	 * Creates the shared send service on the first call, using the "internalRouter" bean from the
	 * Spring context, and registers 50 InfSendPollThread instances with it. Creation and reads
	 * both happen under the lock, so every caller gets the same instance.
	 */
	public static InfSendService getSendService() {
		synchronized (lock) {
			if (null == sendService) {
				sendService = new InfSendService(
						(InternalRouter) SpringApplicationContextUtil
								.getBean("internalRouter"));
				for (int i = 0; i < 50; i++) {
					sendService.addPollPool(new InfSendPollThread(sendService));
				}

			}
			return sendService;
		}

	}
	/**
	 * Null until getSendService first runs. It is written only while the lock is held.
	 */
	private static InfSendService sendService;
	
	/**
	 * 供应商api数据装载
	 * 
	 * @param uApiList
	 * @param resChannelsend
	 * @return
	 */
	private List<InfChannelsendlist> loopCallApi(List<InfChannelsendApi> uApiList, InfChannelsend resChannelsend) {
		if (ListUtil.isEmpty(uApiList)) {
			return null;
		}
		List<InfChannelsendlistDomain> resChannelsendlistDomainList = new ArrayList<InfChannelsendlistDomain>();
		for (InfChannelsendApi resChannelsendApi : uApiList) {
			InfChannelsendlistDomain resChannelsendlistDomain = new InfChannelsendlistDomain();
			resChannelsendlistDomainList.add(resChannelsendlistDomain);
			try {
				BeanUtils.copyAllPropertys(resChannelsendlistDomain, resChannelsend);
				resChannelsendlistDomain.setChannelsendApiApicode(resChannelsendApi.getChannelsendApiApicode());
			} catch (Exception e) {
				logger.error(SYS_CODE + ".loopCallApi.ex", e);
			}
		}
		return this.infChannelsendlistService.saveChannelsendlistsBatch(resChannelsendlistDomainList);

	}
	/**
	 * 参数结构化判断，筛选能够调用的供应api
	 * 
	 * @param resChannelsendApiList
	 * @param obj
	 * @return
	 */
	private List<InfChannelsendApi> structureApi(List<InfChannelsendApi> resChannelsendApiList, Map<String, Object> obj) {
		if (ListUtil.isEmpty(resChannelsendApiList) || (null == obj)) {
			logger.error(SYS_CODE + ".structureApi.param");
			return null;
		}
		List<InfChannelsendApi> usersendApiList = new ArrayList<InfChannelsendApi>();
		for (InfChannelsendApi resChannelsendApi : resChannelsendApiList) {
			// 命令取出供应商接收的参数设置
			Map<String, Object> apiconfMap = new HashMap<String, Object>();
			// Condition rows are looked up by the API's own code and the API row's own tenant,
			// which may be the fallback tenant.
			apiconfMap.put("channelsendApiCode", resChannelsendApi.getChannelsendApiCode());
			apiconfMap.put("tenantCode",resChannelsendApi.getTenantCode());
			QueryResult<InfChannelsendApiconf> apiconf = this.infChannelsendApiconfService.queryChannelsendApiconfPage(apiconfMap);
			if (null == apiconf || ListUtil.isEmpty(apiconf.getList())) {
				usersendApiList.add(resChannelsendApi);
				continue;
			}
			List<InfChannelsendApiconf> apiconfList = apiconf.getList();
			// 判断 是否调用该供应商接口
			Map<String, List<String>> map = makeScopeApiconflist(apiconfList);
			if (null == map || map.isEmpty()) {
				continue;
			}
			// 条件是否满足
			boolean flag = true;
			String term = "";
			String key = "";
			for (String keys : map.keySet()) {
				// Group keys have the form "field|operator" and are split on the literal bar. For
				// example, "amount|>" gives field amount and operator ">".
				String keyStr[] = keys.split("\\|");
				if (null == keyStr || keyStr.length == 0) {
					continue;
				}
				key = keyStr[0];
				if (keyStr.length > 1) {
					term = keyStr[1];
				}
				// Reads the field named by the group key from the parsed JSON map of the record.
				Object objValue = BeanUtils.newForceGetProperty(obj, key);
				List<String> valueList = map.get(keys);
				// A string containing a comma after its first character is split into parts, and
				// the group passes if any part passes cond. For example, value "A,B" with rule "="
				// and values [B] fails on A, passes on B, and so the group passes.
				if (objValue instanceof String && null != objValue && objValue.toString().indexOf(",") > 0) {
					String[] otrs = objValue.toString().split("\\,");
					flag = false;
					for (String o2 : otrs) {
						if (cond(valueList, term, o2)) {
							flag = true;
							break;
						}
					}
					if (!flag) {
						break;
					}

				} else if (!cond(valueList, term, objValue)) {
					flag = false;
					break;
				}
			}

			if (!flag) {
				continue;
			}
			// The contains check relies on InfChannelsendApi.equals to avoid adding the same API
			// twice.
			if (!usersendApiList.contains(resChannelsendApi)) {
				usersendApiList.add(resChannelsendApi);
			}

		}
		return usersendApiList;
	}
	/**
	 * Groups condition rows under "type|term" keys and collects their op values as the comparison
	 * list. A blank term becomes "=" and a blank op becomes "", and these defaults are written
	 * back onto the rows. For example, rows (goodsType, =, X), (goodsType, blank, Y) and (amount,
	 * >, 100) give {"goodsType|=": [X, Y], "amount|>": [100]}.
	 */
	private Map<String, List<String>> makeScopeApiconflist(
			List<InfChannelsendApiconf> apiconfList) {
		if (ListUtil.isEmpty(apiconfList)) {
			return null;
		}
		Map<String, List<String>> map = new HashMap<String, List<String>>();
		for (InfChannelsendApiconf resChannelsendApiconf : apiconfList) {
			if (StringUtils.isBlank(resChannelsendApiconf.getChannelsendApiconfTerm())) {
				resChannelsendApiconf.setChannelsendApiconfTerm("=");
			}
			List<String> list = map.get(resChannelsendApiconf.getChannelsendApiconfType() + "|" + resChannelsendApiconf.getChannelsendApiconfTerm());
			if (null == list) {
				list = new ArrayList<String>();
				map.put(resChannelsendApiconf.getChannelsendApiconfType() + "|" + resChannelsendApiconf.getChannelsendApiconfTerm(), list);
			}
			if (StringUtils.isBlank(resChannelsendApiconf.getChannelsendApiconfOp())) {
				resChannelsendApiconf.setChannelsendApiconfOp("");
			}

			list.add(resChannelsendApiconf.getChannelsendApiconfOp());
		}
		return map;
	}
	
	/**
	 * Tests one record value against a rule group. "<", ">", ">=" and "=<" compare only the first
	 * configured value with the record value as integers, with the configured value on the left.
	 * For example, under ">" with configured 100, a record value of 80 passes and 150 fails. "!="
	 * passes when the value is absent from the list. Every other term, including "=", passes only
	 * when the value is in the list. An empty list always fails.
	 */
	private boolean cond(List<String> valueList, String term, Object objValue) {
		if (ListUtil.isEmpty(valueList)) {
			return false;
		}
		if (StringUtils.isBlank(term)) {
			term = "=";
		}
		boolean flag = true;
		String value = valueList.get(0);
		if ("<".equals(term)) {
			// For the numeric terms, a blank rule value and a null record value both count as 0.
			// Text that is not an integer makes Integer.valueOf throw NumberFormatException.
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			if (null == objValue) {
				objValue = "0";
			}
			if (Integer.valueOf(value) >= Integer.valueOf(objValue.toString())) {
				flag = false;
			}
		} else if (">".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			if (null == objValue) {
				objValue = "0";
			}
			if (Integer.valueOf(value) <= Integer.valueOf(objValue.toString())) {
				flag = false;
			}
		} else if (">=".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			if (null == objValue) {
				objValue = "0";
			}
			if (Integer.valueOf(value) < Integer.valueOf(objValue.toString())) {
				flag = false;
			}
		} else if ("=<".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			if (null == objValue) {
				objValue = "0";
			}
			if (Integer.valueOf(value) > Integer.valueOf(objValue.toString())) {
				flag = false;
			}
		} else if ("!=".equals(term)) {
			// For the membership terms, a null record value becomes "", so it matches a rule whose
			// op was blank.
			if (null == objValue) {
				objValue = "";
			}
			if (valueList.contains(objValue.toString())) {
				flag = false;
			}
		} else {
			if (null == objValue) {
				objValue = "";
			}
			if (!valueList.contains(objValue.toString())) {
				flag = false;
			}
		}
		return flag;
	}
	
	/**
	 * Creates at most one detail row: only for type "DisComment" with non-blank text, using the
	 * fixed API code set here. For every other record, an empty list is passed to the batch save.
	 * Unlike loopCallApi, a failed property copy throws instead of being logged.
	 */
	private List<InfChannelsendlist> loopCallComApi(InfChannelsend infChannelsend) {
		//固定处理评论类api逻辑
		if (null == infChannelsend) {
			return null;
		}
		
		List<InfChannelsendlistDomain> infChannelsendlistDomainList = new ArrayList<InfChannelsendlistDomain>();
		if("DisComment".equals(infChannelsend.getChannelsendType())&&StringUtils.isNotBlank(infChannelsend.getChannelsendTxt())){
			InfChannelsendlistDomain infChannelsendlistDomain = new InfChannelsendlistDomain();
			try {
				BeanUtils.copyAllPropertys(infChannelsendlistDomain, infChannelsend);
				infChannelsendlistDomain.setChannelsendApiApicode("res.evaluateBase.sendSaveEvaluateGoods");
			} catch (Exception e) {
				throw new ApiException("inf.InfChannelsendServiceImpl.disSgSendgoods.loopCallApi.ex", e);
			}
			infChannelsendlistDomainList.add(infChannelsendlistDomain);
		}

		return this.infChannelsendlistService.saveChannelsendlistsBatch(infChannelsendlistDomainList);
	}
}
