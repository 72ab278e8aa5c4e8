/*
 * Stores channel-send records and their backup copies through two mappers, and dispatches a send
 * into per-API list entries. Create paths validate a domain, copy it into a model, fill defaults
 * from the database clock and a generated code, then insert. Update paths load the record by id,
 * copy the domain over it and stamp the modified time. saveSendRebChannelsend looks up the APIs
 * configured for the send's type and direction, filters them by conditions matched against its
 * parsed text, archives the send and saves one list entry per API. autoSend pages stored sends
 * oldest first into one static send service, which gets 50 poll threads on first use.
 */
package com.talvibex.laser.service.reb.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.dao.RebChannelsendBakMapper;
import com.talvibex.laser.service.reb.dao.RebChannelsendMapper;
import com.talvibex.laser.service.reb.domain.RebChannelsendBakDomain;
import com.talvibex.laser.service.reb.domain.RebChannelsendBakReDomain;
import com.talvibex.laser.service.reb.domain.RebChannelsendDomain;
import com.talvibex.laser.service.reb.domain.RebChannelsendListDomain;
import com.talvibex.laser.service.reb.domain.RebChannelsendReDomain;
import com.talvibex.laser.service.reb.es.RebChannelSendPollThread;
import com.talvibex.laser.service.reb.es.RebChannelSendPutThread;
import com.talvibex.laser.service.reb.es.RebChannelSendService;
import com.talvibex.laser.service.reb.model.RebChannelsend;
import com.talvibex.laser.service.reb.model.RebChannelsendApi;
import com.talvibex.laser.service.reb.model.RebChannelsendApiconf;
import com.talvibex.laser.service.reb.model.RebChannelsendBak;
import com.talvibex.laser.service.reb.model.RebChannelsendList;
import com.talvibex.laser.service.reb.service.RebChannelsendApiService;
import com.talvibex.laser.service.reb.service.RebChannelsendApiconfService;
import com.talvibex.laser.service.reb.service.RebChannelsendListService;
import com.talvibex.laser.service.reb.service.RebChannelsendService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RebChannelsendServiceImpl extends BaseServiceImpl  implements RebChannelsendService {
	/**
	 * Prefix for every error code and log key raised here, followed by the method name and a
	 * suffix such as .ex for a wrapped mapper failure, .num for an unexpected row count or .null
	 * for no match.
	 */
	private static final String SYS_CODE = "reb.RebChannelsendServiceImpl";
	
	/**
	 * Both mappers are injected by setter and must be set before any method runs. The second holds
	 * the backup records that saveChannelsendBak writes when a send is archived.
	 */
	private RebChannelsendMapper rebChannelsendMapper;
	private RebChannelsendBakMapper rebChannelsendBakMapper;
	public void setRebChannelsendMapper(RebChannelsendMapper rebChannelsendMapper) {
		this.rebChannelsendMapper = rebChannelsendMapper;
	}
	public void setRebChannelsendBakMapper(RebChannelsendBakMapper rebChannelsendBakMapper) {
		this.rebChannelsendBakMapper = rebChannelsendBakMapper;
	}
	
	
	/**
	 * Saves the per-API list entries built when a send is dispatched; loopCallApi and
	 * loopCallComApi both depend on it.
	 */
	private RebChannelsendListService rebChannelsendListService;
	
	public RebChannelsendListService getRebChannelsendListService() {
		return rebChannelsendListService;
	}
	public void setRebChannelsendListService(RebChannelsendListService rebChannelsendListService) {
		this.rebChannelsendListService = rebChannelsendListService;
	}
	
	/**
	 * Looks up the APIs configured for a send type and direction, per tenant.
	 */
	private RebChannelsendApiService rebChannelsendApiService;
	
	public RebChannelsendApiService getRebChannelsendApiService() {
		return rebChannelsendApiService;
	}
	public void setRebChannelsendApiService(RebChannelsendApiService rebChannelsendApiService) {
		this.rebChannelsendApiService = rebChannelsendApiService;
	}
	
	/**
	 * Looks up the condition rows that decide whether a configured API applies to a given send.
	 */
	private RebChannelsendApiconfService rebChannelsendApiconfService;
	
	public RebChannelsendApiconfService getRebChannelsendApiconfService() {
		return rebChannelsendApiconfService;
	}
	public void setRebChannelsendApiconfService(RebChannelsendApiconfService rebChannelsendApiconfService) {
		this.rebChannelsendApiconfService = rebChannelsendApiconfService;
	}
	





	/**
	 * Reads the current time from the database rather than the JVM, so create and modified stamps
	 * follow the database clock. On failure it logs and returns null, and callers then store null
	 * timestamps.
	 */
	private Date getSysDate() {
		try {
			return rebChannelsendMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}
	
	
	/**
	 * Returns an empty string when the domain is valid and the collected messages otherwise. Only
	 * the tenant code is checked, and a null domain yields its own message, so callers need no
	 * null check before this.
	 */
	private String checkChannelsend(RebChannelsendDomain rebChannelsendDomain) {
		if (null == rebChannelsendDomain) {
			return "参数为空";
		}
		String info = "";
		if (StringUtils.isBlank(rebChannelsendDomain.getTenantCode())) {
			info += "TenantCode为空;";
		}		
		return info;
	}

	
	/**
	 * Fills what a new record needs before insert. dataState becomes 0 only when unset, gmtCreate
	 * is kept if the caller supplied it, gmtModified is always overwritten with the database time,
	 * and a blank code is replaced by one that getNo generates for the record's tenant.
	 */
	private void setChannelsendDefault(RebChannelsend rebChannelsend) {
		if (null == rebChannelsend) {
			return;
		}
		if(null == rebChannelsend.getDataState()){
			rebChannelsend.setDataState(0);
		}
		Date sysDate = this.getSysDate();
		if(null == rebChannelsend.getGmtCreate()){
			rebChannelsend.setGmtCreate(sysDate);
		}
		rebChannelsend.setGmtModified(sysDate);
		if(StringUtils.isBlank(rebChannelsend.getChannelsendCode())){
			rebChannelsend.setChannelsendCode(getNo(null, "RebChannelsend", "rebChannelsend", rebChannelsend.getTenantCode()));
		}
	}
	
	
	/**
	 * Returns the mapper's maximum code, or 0 when the query fails, so a failure and a zero result
	 * look the same to the caller.
	 */
	private int getChannelsendMaxCode() {
		int maxCode = 0;
		try {
			maxCode = this.rebChannelsendMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getChannelsendMaxCode", e);
		}
		return maxCode;
	}

	
	/**
	 * Only the modified time changes on update; gmtCreate and the code stay as loaded.
	 */
	private void setChannelsendUpdataDefault(RebChannelsend rebChannelsend) {
		if (null == rebChannelsend) {
			return;
		}
		rebChannelsend.setGmtModified(this.getSysDate());
	}

	
	/**
	 * Mapper failures are wrapped in ApiException with the .ex code; a null record is skipped
	 * without error.
	 */
	private void saveChannelsendModel(RebChannelsend rebChannelsend) throws ApiException {
		if (null == rebChannelsend) {
			return;
		}
		try{
			rebChannelsendMapper.insert(rebChannelsend);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".saveChannelsendModel.ex", e);
		}
	}

	
	/**
	 * Inserts the whole list in one mapper call; a null or empty list does nothing.
	 */
	private void saveChannelsendBatchModel(List<RebChannelsend> rebChannelsendList) throws ApiException {
		if (null == rebChannelsendList || rebChannelsendList.isEmpty()) {
			return;
		}
		try{
			rebChannelsendMapper.insertBatch(rebChannelsendList);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".saveChannelsendBatchModel.ex", e);
		}
	}

	
	/**
	 * Returns null both for a missing row and for a failed query, because the exception is logged,
	 * not rethrown.
	 */
	private RebChannelsend getChannelsendModelById(Integer channelsendId) {
		if(null == channelsendId){
			return null;
		}
		try {
			return rebChannelsendMapper.selectByPrimaryKey(channelsendId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getChannelsendModelById", e);
			return null;
		}
	}

	
	/**
	 * The map must carry tenantCode and the code key; an empty map returns null without touching
	 * the database.
	 */
	private RebChannelsend getChannelsendModelByCode(Map<String,Object> map) {
		if(null == map || map.isEmpty()){
			return null;
		}
		try {
			return rebChannelsendMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getChannelsendModelByCode", e);
			return null;
		}
	}

	
	/**
	 * ApiException is unchecked, since this method throws it without declaring it. Deleting
	 * anything other than exactly one row, zero rows for an absent code included, raises the .num
	 * error.
	 */
	private void delChannelsendModelByCode(Map<String,Object> map) {
		if(null == map || map.isEmpty()){
        	return;
        }
		int num = 0;
		try {
			num = rebChannelsendMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delChannelsendModelByCode.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".delChannelsendModelByCode.num");
		}
		return;
	}

	
	/**
	 * Same exactly-one-row rule as the code-based delete: zero matches raise the .num error rather
	 * than passing quietly.
	 */
	private void deleteChannelsendModel(Integer channelsendId) throws ApiException {
		if (null == channelsendId) {
			return;
		}
		int num = 0;
		try {
			num = rebChannelsendMapper.deleteByPrimaryKey(channelsendId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteChannelsendModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteChannelsendModel.num");
		}
		return;
	}

	
	/**
	 * The record is written whole by primary key; a row count other than one raises the .num
	 * error.
	 */
	private void updateChannelsendModel(RebChannelsend rebChannelsend) throws ApiException {
		if (null == rebChannelsend) {
			return;
		}
		int num = 0;
		try {
			num = rebChannelsendMapper.updateByPrimaryKey(rebChannelsend);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateChannelsendModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".updateChannelsendModel.num");
		}
		return;
	}

	
	/**
	 * Unlike the update and delete helpers, any positive row count is accepted here and only zero
	 * raises the .null error. Entries in expmap are merged after the fixed keys, so they can
	 * replace channelsendId, dataState or oldDataState.
	 */
	private void updateStateChannelsendModel(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String,Object> expmap) throws ApiException{
		if (null == channelsendId || null == dataState) {
			return;
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("channelsendId", channelsendId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
		}
		int num = 0;
		try {
			num = rebChannelsendMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateChannelsendModel.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateChannelsendModel.null");
		}
		return;
	}

	
	/**
	 * Same as the id-based state change but keyed by tenant and code. A blank tenantCode is not
	 * rejected here; the public caller rejects it first.
	 */
	private void updateStateChannelsendModelByCode(String tenantCode, String channelsendCode, Integer dataState, Integer oldDataState, Map<String,Object> expmap) throws ApiException{
		if (StringUtils.isBlank(channelsendCode) || null == dataState) {
			return;
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendCode", channelsendCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
		}
		int num = 0;
		try {
			num = rebChannelsendMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateChannelsendModelByCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateChannelsendModelByCode.null");
		}
		return;
	}
	
	
	/**
	 * Copies the domain's properties onto the given model, or onto a new one when none is passed;
	 * update passes the loaded record so it serves as the base. Returns null if the copy fails.
	 */
	private RebChannelsend makeChannelsend(RebChannelsendDomain rebChannelsendDomain, RebChannelsend rebChannelsend) {
		if (null == rebChannelsendDomain) {
			return null;
		}
		if(null == rebChannelsend){
			rebChannelsend = new RebChannelsend();
		}
		try {
			BeanUtils.copyAllPropertys(rebChannelsend, rebChannelsendDomain);
			return rebChannelsend;
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeChannelsend", e);
			return null;
		} 
	}
	
	
	/**
	 * Builds the response domain from a model by property copy; returns null for a null model or a
	 * failed copy.
	 */
	private RebChannelsendReDomain makeRebChannelsendReDomain(RebChannelsend rebChannelsend) {
		if (null == rebChannelsend) {
			return null;
		}
		RebChannelsendReDomain reRebChannelsendDomain = new RebChannelsendReDomain();
		try {
			BeanUtils.copyAllPropertys(reRebChannelsendDomain, rebChannelsend);
			return reRebChannelsendDomain;
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeRebChannelsendReDomain", e);
			return null;
		} 
	}
	
	
	/**
	 * The map carries both the filters and the paging keys startRow and rows; a failed query
	 * yields null, not an empty list.
	 */
	private List<RebChannelsend> queryChannelsendModelPage(Map<String,Object> map) {
		try {
			return rebChannelsendMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryChannelsendModel", e);
			return null;
		}
	}

	
	/**
	 * Counts with the same map as the page query, so the total follows the filters; an error
	 * counts as 0.
	 */
	private int countChannelsend(Map<String,Object> map) {
		int count = 0;
		try {
			count = rebChannelsendMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countChannelsend", e);
		}
		return count;
	}
	
	
	/**
	 * Validates, copies into a fresh model and fills defaults. A validation failure throws before
	 * anything is built, which lets the batch savers reject a whole list before any insert.
	 */
	private RebChannelsend createRebChannelsend(RebChannelsendDomain rebChannelsendDomain) {
		String checkStr = this.checkChannelsend(rebChannelsendDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE + ".saveChannelsend.checkChannelsend", checkStr);
		}
		RebChannelsend rebChannelsend = makeChannelsend(rebChannelsendDomain, null);
		this.setChannelsendDefault(rebChannelsend);
		return rebChannelsend;
	}
	
	
	/**
	 * Same rule as checkChannelsend: only the tenant code is required.
	 */
	private String checkChannelsendBak(RebChannelsendBakDomain rebChannelsendBakDomain) {
		if (null == rebChannelsendBakDomain) {
			return "参数为空";
		}
		String info = "";
		if (StringUtils.isBlank(rebChannelsendBakDomain.getTenantCode())) {
			info += "TenantCode为空;";
		}		
		return info;
	}

	
	/**
	 * Mirrors setChannelsendDefault for backup records and generates a blank code under the
	 * RebChannelsendBak name.
	 */
	private void setChannelsendBakDefault(RebChannelsendBak rebChannelsendBak) {
		if (null == rebChannelsendBak) {
			return;
		}
		if(null == rebChannelsendBak.getDataState()){
			rebChannelsendBak.setDataState(0);
		}
		Date sysDate = this.getSysDate();
		if(null == rebChannelsendBak.getGmtCreate()){
			rebChannelsendBak.setGmtCreate(sysDate);
		}
		rebChannelsendBak.setGmtModified(sysDate);
		if(StringUtils.isBlank(rebChannelsendBak.getChannelsendBakCode())){
			rebChannelsendBak.setChannelsendBakCode(getNo(null, "RebChannelsendBak", "rebChannelsendBak", rebChannelsendBak.getTenantCode()));
		}
	}
	
	
	/**
	 * Returns 0 when the query fails, as getChannelsendMaxCode does.
	 */
	private int getChannelsendBakMaxCode() {
		int maxCode = 0;
		try {
			maxCode = this.rebChannelsendBakMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getChannelsendBakMaxCode", e);
		}
		return maxCode;
	}

	
	private void setChannelsendBakUpdataDefault(RebChannelsendBak rebChannelsendBak) {
		if (null == rebChannelsendBak) {
			return;
		}
		rebChannelsendBak.setGmtModified(this.getSysDate());
	}

	
	/**
	 * A null backup is skipped; mapper failures are wrapped with the .ex code.
	 */
	private void saveChannelsendBakModel(RebChannelsendBak rebChannelsendBak) throws ApiException {
		if (null == rebChannelsendBak) {
			return;
		}
		try{
			rebChannelsendBakMapper.insert(rebChannelsendBak);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".saveChannelsendBakModel.ex", e);
		}
	}

	
	private void saveChannelsendBakBatchModel(List<RebChannelsendBak> rebChannelsendBakList) throws ApiException {
		if (null == rebChannelsendBakList || rebChannelsendBakList.isEmpty()) {
			return;
		}
		try{
			rebChannelsendBakMapper.insertBatch(rebChannelsendBakList);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".saveChannelsendBakBatchModel.ex", e);
		}
	}

	
	/**
	 * Returns null both for a missing row and for a failed query.
	 */
	private RebChannelsendBak getChannelsendBakModelById(Integer channelsendBakId) {
		if(null == channelsendBakId){
			return null;
		}
		try {
			return rebChannelsendBakMapper.selectByPrimaryKey(channelsendBakId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getChannelsendBakModelById", e);
			return null;
		}
	}

	
	private RebChannelsendBak getChannelsendBakModelByCode(Map<String,Object> map) {
		if(null == map || map.isEmpty()){
			return null;
		}
		try {
			return rebChannelsendBakMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getChannelsendBakModelByCode", e);
			return null;
		}
	}

	
	/**
	 * Throws unless exactly one backup row is deleted; an empty map does nothing.
	 */
	private void delChannelsendBakModelByCode(Map<String,Object> map) {
		if(null == map || map.isEmpty()){
        	return;
        }
		int num = 0;
		try {
			num = rebChannelsendBakMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delChannelsendBakModelByCode.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".delChannelsendBakModelByCode.num");
		}
		return;
	}

	
	/**
	 * Zero or several deleted rows raise the .num error.
	 */
	private void deleteChannelsendBakModel(Integer channelsendBakId) throws ApiException {
		if (null == channelsendBakId) {
			return;
		}
		int num = 0;
		try {
			num = rebChannelsendBakMapper.deleteByPrimaryKey(channelsendBakId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteChannelsendBakModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteChannelsendBakModel.num");
		}
		return;
	}

	
	/**
	 * A row count other than one raises the .num error.
	 */
	private void updateChannelsendBakModel(RebChannelsendBak rebChannelsendBak) throws ApiException {
		if (null == rebChannelsendBak) {
			return;
		}
		int num = 0;
		try {
			num = rebChannelsendBakMapper.updateByPrimaryKey(rebChannelsendBak);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateChannelsendBakModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".updateChannelsendBakModel.num");
		}
		return;
	}

	
	/**
	 * Any positive row count passes and only zero raises .null; expmap entries override the fixed
	 * keys.
	 */
	private void updateStateChannelsendBakModel(Integer channelsendBakId, Integer dataState, Integer oldDataState, Map<String,Object> expmap) throws ApiException{
		if (null == channelsendBakId || null == dataState) {
			return;
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("channelsendBakId", channelsendBakId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
		}
		int num = 0;
		try {
			num = rebChannelsendBakMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateChannelsendBakModel.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateChannelsendBakModel.null");
		}
		return;
	}

	
	/**
	 * A blank backup code or a null dataState turns the call into a no-op.
	 */
	private void updateStateChannelsendBakModelByCode(String tenantCode, String channelsendBakCode, Integer dataState, Integer oldDataState, Map<String,Object> expmap) throws ApiException{
		if (StringUtils.isBlank(channelsendBakCode) || null == dataState) {
			return;
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendBakCode", channelsendBakCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
		}
		int num = 0;
		try {
			num = rebChannelsendBakMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateChannelsendBakModelByCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateChannelsendBakModelByCode.null");
		}
		return;
	}
	
	
	/**
	 * Copies onto the loaded record on update or onto a new one on create; returns null on copy
	 * failure.
	 */
	private RebChannelsendBak makeChannelsendBak(RebChannelsendBakDomain rebChannelsendBakDomain, RebChannelsendBak rebChannelsendBak) {
		if (null == rebChannelsendBakDomain) {
			return null;
		}
		if(null == rebChannelsendBak){
			rebChannelsendBak = new RebChannelsendBak();
		}
		try {
			BeanUtils.copyAllPropertys(rebChannelsendBak, rebChannelsendBakDomain);
			return rebChannelsendBak;
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeChannelsendBak", e);
			return null;
		} 
	}
	
	
	private RebChannelsendBakReDomain makeRebChannelsendBakReDomain(RebChannelsendBak rebChannelsendBak) {
		if (null == rebChannelsendBak) {
			return null;
		}
		RebChannelsendBakReDomain reRebChannelsendBakDomain = new RebChannelsendBakReDomain();
		try {
			BeanUtils.copyAllPropertys(reRebChannelsendBakDomain, rebChannelsendBak);
			return reRebChannelsendBakDomain;
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeRebChannelsendBakReDomain", e);
			return null;
		} 
	}
	
	
	/**
	 * A failed query yields null rather than an empty list.
	 */
	private List<RebChannelsendBak> queryChannelsendBakModelPage(Map<String,Object> map) {
		try {
			return rebChannelsendBakMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryChannelsendBakModel", e);
			return null;
		}
	}

	
	/**
	 * Uses the same map as the page query; an error counts as 0.
	 */
	private int countChannelsendBak(Map<String,Object> map) {
		int count = 0;
		try {
			count = rebChannelsendBakMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countChannelsendBak", e);
		}
		return count;
	}
	
	
	/**
	 * A validation failure throws before the backup model is built.
	 */
	private RebChannelsendBak createRebChannelsendBak(RebChannelsendBakDomain rebChannelsendBakDomain) {
		String checkStr = this.checkChannelsendBak(rebChannelsendBakDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE + ".saveChannelsendBak.checkChannelsendBak", checkStr);
		}
		RebChannelsendBak rebChannelsendBak = makeChannelsendBak(rebChannelsendBakDomain, null);
		this.setChannelsendBakDefault(rebChannelsendBak);
		return rebChannelsendBak;
	}
	
	
	/**
	 * Returns the code that the caller supplied or that setChannelsendDefault generated, so the
	 * record can be looked up by code afterwards.
	 */
	public String saveChannelsend(RebChannelsendDomain rebChannelsendDomain) throws ApiException {
		RebChannelsend rebChannelsend = createRebChannelsend(rebChannelsendDomain);
		this.saveChannelsendModel(rebChannelsend);
		return rebChannelsend.getChannelsendCode();
	}

	
	/**
	 * Every domain is validated and built before the single batch insert, so one invalid entry
	 * rejects the whole list with nothing written. The returned code is the last entry's: for
	 * three domains it is the third one's code.
	 */
	public String saveChannelsendBatch(List<RebChannelsendDomain> rebChannelsendDomainList) throws ApiException {
		if (null == rebChannelsendDomainList || rebChannelsendDomainList.isEmpty()) {
			return null;
		}
		List<RebChannelsend> rebChannelsendList = new ArrayList<RebChannelsend>();
		String code = "";
		for (RebChannelsendDomain rebChannelsendDomain : rebChannelsendDomainList) {
			RebChannelsend rebChannelsend = createRebChannelsend(rebChannelsendDomain);
			code = rebChannelsend.getChannelsendCode();
			rebChannelsendList.add(rebChannelsend);
		}
		saveChannelsendBatchModel(rebChannelsendList);
		return code;
	}

	
	/**
	 * A null dataState is skipped one level down, in updateStateChannelsendModel.
	 */
	public void updateChannelsendState(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException{
		if (null == channelsendId) {
			return;
		}
		this.updateStateChannelsendModel(channelsendId, dataState, oldDataState, map);
	}

	
	/**
	 * Both codes are required; a blank one makes the call a no-op rather than an error.
	 */
	public void updateChannelsendStateByCode(String tenantCode, String channelsendCode, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException{
		if (StringUtils.isBlank(channelsendCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		this.updateStateChannelsendModelByCode(tenantCode, channelsendCode, dataState, oldDataState, map);
	}

	
	/**
	 * Like saveChannelsendBatch but returns every built model, with its generated code and
	 * defaults, instead of only the last code.
	 */
	public List<RebChannelsend> saveChannelsendsBatch(List<RebChannelsendDomain> rebChannelsendDomainList) throws ApiException {
		if (null == rebChannelsendDomainList || rebChannelsendDomainList.isEmpty()) {
			return null;
		}
		List<RebChannelsend> resChannelsendList = new ArrayList<RebChannelsend>();
		for (RebChannelsendDomain resChannelsendDomain : rebChannelsendDomainList) {
			RebChannelsend resChannelsend = createRebChannelsend(resChannelsendDomain);
			resChannelsendList.add(resChannelsend);
		}
		this.saveChannelsendBatchModel(resChannelsendList);
		return resChannelsendList;
	}

	
	/**
	 * Fails with the .null error when no record has the domain's id, a null id included. The
	 * domain's fields are copied onto the loaded record, so the update writes the merged result.
	 */
	public void updateChannelsend(RebChannelsendDomain rebChannelsendDomain) throws ApiException {
		String checkStr = checkChannelsend(rebChannelsendDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE + ".updateChannelsend.checkChannelsend", checkStr);
		}
		RebChannelsend oldRebChannelsend = this.getChannelsendModelById(rebChannelsendDomain.getChannelsendId());
		if (null == oldRebChannelsend) {
			throw new ApiException(SYS_CODE + ".updateChannelsend.null","数据为空");
		}
		RebChannelsend rebChannelsend = makeChannelsend(rebChannelsendDomain, oldRebChannelsend);
		this.setChannelsendUpdataDefault(rebChannelsend);
		this.updateChannelsendModel(rebChannelsend);
	}

	
	public RebChannelsend getChannelsend(Integer channelsendId) {
		if(null == channelsendId){
            return null;
        }
        return this.getChannelsendModelById(channelsendId);
	}

	
	public void deleteChannelsend(Integer channelsendId) throws ApiException {
		if(null == channelsendId){
			return;
		}
		this.deleteChannelsendModel(channelsendId);
	}

	
	/**
	 * The record count comes from a separate count over the same map, so it is the total across
	 * pages while the list holds only the requested page.
	 */
	public QueryResult<RebChannelsend> queryChannelsendPage(Map<String, Object> map) {
		List<RebChannelsend> rebChannelsendList = queryChannelsendModelPage(map);
		QueryResult<RebChannelsend> queryResult = new QueryResult<RebChannelsend>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countChannelsend(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(rebChannelsendList);
		return queryResult;
	}

	
	/**
	 * Returns null when either code is blank or nothing matches; lookup errors are logged, not
	 * thrown.
	 */
	public RebChannelsend getChannelsendByCode(String tenantCode,String channelsendCode) throws ApiException {
		if (StringUtils.isBlank(channelsendCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendCode", channelsendCode);
		return this.getChannelsendModelByCode(map);
	}

	
	/**
	 * A blank code returns quietly, while a code that matches no row throws from
	 * delChannelsendModelByCode.
	 */
	public void deleteChannelsendByCode(String tenantCode,String channelsendCode) throws ApiException {
		if (StringUtils.isBlank(channelsendCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendCode", channelsendCode);
		this.delChannelsendModelByCode(map);
	}
	

	
	/**
	 * Archiving inserts the backup first and then deletes the send record with the same tenant and
	 * channelsend code. If that record is already gone the delete throws after the insert; if the
	 * domain's channelsend code is blank the delete is skipped.
	 */
	public String saveChannelsendBak(RebChannelsendBakDomain rebChannelsendBakDomain) throws ApiException {
		RebChannelsendBak rebChannelsendBak = createRebChannelsendBak(rebChannelsendBakDomain);
		this.saveChannelsendBakModel(rebChannelsendBak);
		this.deleteChannelsendByCode(rebChannelsendBakDomain.getTenantCode(), rebChannelsendBakDomain.getChannelsendCode());
		return rebChannelsendBak.getChannelsendBakCode();
	}

	
	/**
	 * Unlike saveChannelsendBak, the batch form only inserts backups and deletes no send records;
	 * it returns the last entry's backup code.
	 */
	public String saveChannelsendBakBatch(List<RebChannelsendBakDomain> rebChannelsendBakDomainList) throws ApiException {
		if (null == rebChannelsendBakDomainList || rebChannelsendBakDomainList.isEmpty()) {
			return null;
		}
		List<RebChannelsendBak> rebChannelsendBakList = new ArrayList<RebChannelsendBak>();
		String code = "";
		for (RebChannelsendBakDomain rebChannelsendBakDomain : rebChannelsendBakDomainList) {
			RebChannelsendBak rebChannelsendBak = createRebChannelsendBak(rebChannelsendBakDomain);
			code = rebChannelsendBak.getChannelsendBakCode();
			rebChannelsendBakList.add(rebChannelsendBak);
		}
		saveChannelsendBakBatchModel(rebChannelsendBakList);
		return code;
	}

	
	public void updateChannelsendBakState(Integer channelsendBakId, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException{
		if (null == channelsendBakId) {
			return;
		}
		this.updateStateChannelsendBakModel(channelsendBakId, dataState, oldDataState, map);
	}

	
	public void updateChannelsendBakStateByCode(String tenantCode, String channelsendBakCode, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException{
		if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		this.updateStateChannelsendBakModelByCode(tenantCode, channelsendBakCode, dataState, oldDataState, map);
	}

	
	/**
	 * Fails with the .null error when no backup has the domain's id; the domain is copied over the
	 * loaded backup before the update.
	 */
	public void updateChannelsendBak(RebChannelsendBakDomain rebChannelsendBakDomain) throws ApiException {
		String checkStr = checkChannelsendBak(rebChannelsendBakDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE + ".updateChannelsendBak.checkChannelsendBak", checkStr);
		}
		RebChannelsendBak oldRebChannelsendBak = this.getChannelsendBakModelById(rebChannelsendBakDomain.getChannelsendBakId());
		if (null == oldRebChannelsendBak) {
			throw new ApiException(SYS_CODE + ".updateChannelsendBak.null","数据为空");
		}
		RebChannelsendBak rebChannelsendBak = makeChannelsendBak(rebChannelsendBakDomain, oldRebChannelsendBak);
		this.setChannelsendBakUpdataDefault(rebChannelsendBak);
		this.updateChannelsendBakModel(rebChannelsendBak);
	}

	
	public RebChannelsendBak getChannelsendBak(Integer channelsendBakId) {
		if(null == channelsendBakId){
            return null;
        }
        return this.getChannelsendBakModelById(channelsendBakId);
	}

	
	public void deleteChannelsendBak(Integer channelsendBakId) throws ApiException {
		if(null == channelsendBakId){
			return;
		}
		this.deleteChannelsendBakModel(channelsendBakId);
	}

	
	public QueryResult<RebChannelsendBak> queryChannelsendBakPage(Map<String, Object> map) {
		List<RebChannelsendBak> rebChannelsendBakList = queryChannelsendBakModelPage(map);
		QueryResult<RebChannelsendBak> queryResult = new QueryResult<RebChannelsendBak>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countChannelsendBak(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(rebChannelsendBakList);
		return queryResult;
	}

	
	public RebChannelsendBak getChannelsendBakByCode(String tenantCode,String channelsendBakCode) throws ApiException {
		if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendBakCode", channelsendBakCode);
		return this.getChannelsendBakModelByCode(map);
	}

	
	public void deleteChannelsendBakByCode(String tenantCode,String channelsendBakCode) throws ApiException {
		if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendBakCode", channelsendBakCode);
		this.delChannelsendBakModelByCode(map);
	}
	
	
	
	/**
	 * A DisComment send with text first gets one fixed list entry, then the APIs for its type and
	 * direction are looked up. With none found, or none passing the conditions, the send is
	 * archived and only the comment entries are returned. Otherwise the send is archived, the
	 * per-API entries are saved, and both sets are returned together.
	 */
	public List<RebChannelsendList> saveSendRebChannelsend(RebChannelsend rebChannelsend) throws ApiException {
		if (null == rebChannelsend) {
			this.logger.error(SYS_CODE + ".saveSendRebChannelsend.rebChannelsend");
			return null;
		}
		// An exception from this copy is ignored, so the archive below runs with whatever fields
		// were copied.
		RebChannelsendBakDomain rebChannelsendBakDomain=new RebChannelsendBakDomain();
		try {
			BeanUtils.copyAllPropertys(rebChannelsendBakDomain, rebChannelsend);
		} catch (Exception e) {
		}
		List<RebChannelsendList> resChannelsendlistList=loopCallComApi(rebChannelsend);
		if(null==resChannelsendlistList){
			resChannelsendlistList = new ArrayList<RebChannelsendList>();
		}
		Map<String,Object> apiMap = new HashMap<String,Object>();
		// API rows are keyed by type and direction joined with a dash: type DisComment with
		// direction 1 looks up DisComment-1.
		apiMap.put("channelsendApiType", rebChannelsend.getChannelsendType()+"-"+rebChannelsend.getChannelsendDir());
		apiMap.put("tenantCode", rebChannelsend.getTenantCode());
		QueryResult<RebChannelsendApi> channelApi  =rebChannelsendApiService.queryChannelsendApiPage(apiMap);
		if(null==channelApi || ListUtil.isEmpty(channelApi.getList())){
			//处理默认租户
			apiMap.put("tenantCode", "00000000");
			channelApi  =rebChannelsendApiService.queryChannelsendApiPage(apiMap);
		}
		// With no API found under either tenant, the send is still archived, so it leaves the send
		// table with no per-API entry made.
		if(null==channelApi || ListUtil.isEmpty(channelApi.getList())){
			this.logger.error(SYS_CODE + ".apiMap", apiMap.toString()+"="+resChannelsendlistList.size());
			saveChannelsendBak(rebChannelsendBakDomain);
			return resChannelsendlistList;
		}
		List<RebChannelsendApi> resChannelsendApiList=channelApi.getList();
		// The send text is parsed as a JSON object into a map, and each API's conditions are
		// matched against its entries.
		List<RebChannelsendApi> uApiList=structureApi(resChannelsendApiList,(Map<String, Object>)JsonUtil.buildNormalBinder().getJsonToMap(rebChannelsend.getChannelsendTxt(), String.class, Object.class));
		if(null==uApiList || uApiList.isEmpty()){
			this.logger.error(SYS_CODE + ".uApiList");
			saveChannelsendBak(rebChannelsendBakDomain);
			return resChannelsendlistList;
		}
		// The archive runs before the per-API entries are saved.
		saveChannelsendBak(rebChannelsendBakDomain);
		List<RebChannelsendList> cdisChannelsendlistList=loopCallApi(uApiList,rebChannelsend);
		if(ListUtil.isNotEmpty(cdisChannelsendlistList)){
			resChannelsendlistList.addAll(cdisChannelsendlistList);
		}
		return resChannelsendlistList;
	}
	

	
	/**
	 * Only validates, builds and inserts the records in one batch; it does not dispatch them as
	 * saveSendRebChannelsend does.
	 */
	public List<RebChannelsend> saveSendRebChannelsendBatch(List<RebChannelsendDomain> rebChannelsendDomainList) throws ApiException {
		if (null == rebChannelsendDomainList || rebChannelsendDomainList.isEmpty()) {
			return null;
		}
		List<RebChannelsend> disChannelsendList = new ArrayList<RebChannelsend>();
		for (RebChannelsendDomain pmChannelsendDomain : rebChannelsendDomainList) {
			RebChannelsend pmChannelsend = createRebChannelsend(pmChannelsendDomain);
			disChannelsendList.add(pmChannelsend);
		}
		this.saveChannelsendBatchModel(disChannelsendList);
		return disChannelsendList;
	}
	
	/**
	 * Runs one load pass through loadDb.
	 */
	public void autoSend() {		
		loadDb();
	}
	/**
	 * Pages through stored sends oldest first by creation time and hands each non-empty page to
	 * the shared send service in a put thread. The start row and page size for each query are read
	 * from the send service, not kept here. A page shorter than the page size, or an empty one,
	 * ends the loop: with page size 100, a page of 100 rows continues and one of 40 stops. Any
	 * failure, an interrupted sleep included, is rethrown as ApiException.
	 */
	private void loadDb(){
		try {
				Map<String,Object> map = new HashMap<String,Object>();
				map.put("order", true);
				map.put("orderStr", "GMT_CREATE asc");
				int startRow=0;
				boolean flag = true;
				QueryResult<RebChannelsend> result = null;
				while (flag) {
					startRow=getSendService().getStartRow();
					map.put("startRow", startRow);
					map.put("rows", getSendService().getPage());					
					result = queryChannelsendPage(map);
					if (null != result && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()) {
						startRow = result.getPageTools().getRecordCountNo();
						getSendService().addPutPool(new RebChannelSendPutThread(getSendService(),result.getRows()));
						if (result.getRows().size() != getSendService().getPage()) {
							flag = false;
						}
					} else {
						flag = false;				
					}
					// Waits five seconds after every page, the last one included, before the next
					// query or before returning.
					Thread.sleep(5000);
				}
				// Resets the send service's start row once the loop ends, before the next pass.
				getSendService().initStartRow();
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".loadDb.an.e",e);
		}
	}
	

		/**
		 * Static, so one send service is shared by every instance of this class in the JVM; lock
		 * guards its lazy creation.
		 */
		private static Object lock = new Object();
		private static RebChannelSendService sendService;
		/**
		 * Creates the send service on first call with the internalRouter bean from the Spring
		 * context and adds 50 poll threads to it; later calls return the same instance. Each call
		 * takes the lock, so the check and creation never run twice at once.
		 */
		public static RebChannelSendService getSendService(){
	        synchronized(lock) {
	        	if(null==sendService){
	        		sendService=new RebChannelSendService((InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
	        		for (int i=0;i<50;i++){
	        			sendService.addPollPool(new RebChannelSendPollThread(sendService));
	        		}
	        		
	        	}
	            return sendService;
	        }
	    } 
		/**
		 * 推送处理
		 * @param uApiList
		 * @param resChannelsend
		 * @return
		 */
		private List<RebChannelsendList> loopCallApi(List<RebChannelsendApi> uApiList,RebChannelsend resChannelsend) {
			// Builds one list entry per matched API, copying the send's fields and setting that
			// API's code, then saves all entries in one batch call whose result is returned.
			if(ListUtil.isEmpty(uApiList)){
				return null;
			}
			List<RebChannelsendListDomain> resChannelsendlistDomainList = new ArrayList<RebChannelsendListDomain>();
			for(RebChannelsendApi resChannelsendApi:uApiList){
				RebChannelsendListDomain resChannelsendlistDomain = new RebChannelsendListDomain();
				// The entry is added before the copy, so if the copy fails the error is logged and
				// the entry still goes into the batch with whatever was set.
				resChannelsendlistDomainList.add(resChannelsendlistDomain);
				try {
					BeanUtils.copyAllPropertys(resChannelsendlistDomain, resChannelsend);
					resChannelsendlistDomain.setChannelsendApiApicode(resChannelsendApi.getChannelsendApiApicode());
				} catch (Exception e) {
					this.logger.error(SYS_CODE + ".loopCallApi.ex", e);					
				} 				
			}
			return rebChannelsendListService.saveChannelsendlistsBatch(resChannelsendlistDomainList);
		}
		/**
		 * 架构成API集合
		 * @param resChannelsendApiList
		 * @param obj
		 * @return
		 */
		private List<RebChannelsendApi> structureApi(List<RebChannelsendApi> resChannelsendApiList,Map<String, Object> obj){
			// An API with no condition rows is always kept. An API with condition rows is kept
			// only when every grouped condition passes, so conditions of different keys combine
			// with AND.
			if(ListUtil.isEmpty(resChannelsendApiList) || null==obj){
				this.logger.error(SYS_CODE + ".structureApi.param");	
				return null;
			}
			List<RebChannelsendApi> usersendApiList=new ArrayList<RebChannelsendApi>();
			for(RebChannelsendApi resChannelsendApi:resChannelsendApiList){
				// Condition rows are looked up per API by its code and tenant.
				Map<String, Object> apiconfMap =new HashMap<String, Object>();
				apiconfMap.put("channelsendApiCode", resChannelsendApi.getChannelsendApiCode());
				apiconfMap.put("tenantCode", resChannelsendApi.getTenantCode());
				QueryResult<RebChannelsendApiconf> apiconf=rebChannelsendApiconfService.queryChannelsendApiconfPage(apiconfMap);
				if(null != apiconf && !ListUtil.isEmpty(apiconf.getList())){
					List<RebChannelsendApiconf> apiconfList = apiconf.getList();
					//封装成条件平台
					Map<String, List<String>> map=makeScopeApiconflist(apiconfList);
					//获取条件判定
					if(null != map && !map.isEmpty()){
						boolean flag = true;
						String term = "", key="";
						for(String keys:map.keySet()){
							// Each key has the form type|term, so the first part names the field
							// to read and the second the comparison: goodsType|= gives field
							// goodsType and term =.
							String[] keyStr  = keys.split("\\|");
							if(null == keyStr || keyStr.length == 0){
								continue;
							}
							key = keyStr[0];
							if(keyStr.length>1){
								term = keyStr[1];
							}
							// Reads the named field from the map parsed from the send text.
							Object objValue = BeanUtils.newForceGetProperty(obj, key);
							List<String> valueList = map.get(keys);
							// A comma-separated string value is checked item by item. It passes when
							// any item passes, and flag is set to false when none does, rejecting the
							// API. A value that starts with a comma has indexOf 0, which is not
							// above 0, so it goes through the single-value branch instead.
							if(objValue instanceof String && null != objValue && objValue.toString().indexOf(",")>0){
								String[] otrs = objValue.toString().split("\\,");
								boolean matched = false;
								for(String o2:otrs){
									if(cond(valueList, term, o2)){
										matched = true;
										break;
									}
								}
								if(!matched){
									flag = false;
									break;
								}
							}else{
								if(!cond(valueList, term, objValue)){
									flag = false;
									break;
								}
							}	
						}
						// Skips an API already in the result list, as judged by its equals.
						if(flag && !usersendApiList.contains(resChannelsendApi)){
							usersendApiList.add(resChannelsendApi);
						}
					}
				}else{
					// No condition rows: the API applies to the send whatever its text holds.
					usersendApiList.add(resChannelsendApi);
				}
			}
			return usersendApiList;
		}
		/**
		 * 封装成条件平台
		 * @param apiconfList
		 * @return
		 */
		private Map<String, List<String>> makeScopeApiconflist(List<RebChannelsendApiconf> apiconfList){
			// Groups condition rows by type and term joined with a pipe and collects each row's op
			// value. Rows (goodsType, =, A) and (goodsType, blank term, B) both land under
			// goodsType|= as [A, B], since a blank term is set to = first. The rows themselves are
			// changed: a blank term becomes = and a blank op becomes an empty string.
			if(ListUtil.isEmpty(apiconfList)){
				return null;
			}
			Map<String, List<String>> map = new HashMap<String, List<String>>();
			for(RebChannelsendApiconf resChannelsendApiconf:apiconfList){
				if(StringUtils.isBlank(resChannelsendApiconf.getChannelsendApiconfTerm())){
					resChannelsendApiconf.setChannelsendApiconfTerm("=");
				}
				List<String> list = map.get(resChannelsendApiconf.getChannelsendApiconfType()+"|"+resChannelsendApiconf.getChannelsendApiconfTerm());
				if(null == list){
					list = new ArrayList<String>();
					map.put(resChannelsendApiconf.getChannelsendApiconfType()+"|"+resChannelsendApiconf.getChannelsendApiconfTerm(), list);
				}
				if(StringUtils.isBlank(resChannelsendApiconf.getChannelsendApiconfOp())){
					resChannelsendApiconf.setChannelsendApiconfOp("");
				}
				list.add(resChannelsendApiconf.getChannelsendApiconfOp());
			}
			return map;
		}
		
		
		/**
		 * Compares one value from the send with the configured list under a term. Numeric terms
		 * use only the first list entry and parse both sides with Integer.valueOf, treating a
		 * blank entry or a null value as 0; a non-numeric side throws NumberFormatException. Any
		 * other term, blank included, checks whether the value's string form is in the list.
		 */
		private boolean cond(List<String> valueList, String term, Object objValue){
			if(ListUtil.isEmpty(valueList)){
				return false;
			}
			if(StringUtils.isBlank(term)){
				term = "=";
			}
			boolean flag = true;
			String value = valueList.get(0);
			// Passes only when the configured number is below the send's: value 5 against send
			// value 3 gives 5 >= 3, so false; against 8 it passes.
			if("<".equals(term)){
				if(StringUtils.isBlank(value)){
					value = "0";
				}
				if(null == objValue){
					objValue = "0";
				}
				if(Integer.valueOf(value) >= Integer.valueOf(objValue.toString())){
					flag = false;
				}
			}else if(">".equals(term)){
				// Passes only when the configured number is above the send's: value 5 against 3
				// passes, against 5 fails.
				if(StringUtils.isBlank(value)){
					value = "0";
				}
				if(null == objValue){
					objValue = "0";
				}
				if(Integer.valueOf(value) <= Integer.valueOf(objValue.toString())){
					flag = false;
				}
			}else if(">=".equals(term)){
				// Passes when the configured number is at least the send's: value 5 against 5
				// passes, against 6 fails.
				if(StringUtils.isBlank(value)){
					value = "0";
				}
				if(null == objValue){
					objValue = "0";
				}
				if(Integer.valueOf(value) < Integer.valueOf(objValue.toString())){
					flag = false;
				}
			}else if("=<".equals(term)){
				// Passes when the configured number is at most the send's: value 5 against 5
				// passes, against 4 fails.
				if(StringUtils.isBlank(value)){
					value = "0";
				}
				if(null == objValue){
					objValue = "0";
				}
				if(Integer.valueOf(value) > Integer.valueOf(objValue.toString())){
					flag = false;
				}
			}else if("!=".equals(term)){
				// Fails when the value's string appears anywhere in the list, so a null value
				// fails only if the list holds an empty string.
				if(null == objValue){
					objValue = "";
				}
				if(valueList.contains(objValue.toString())){
					flag = false;
				}
			}else{
				// Passes when the value's string is in the list: with list [A, B], A passes and C
				// fails.
				if(null == objValue){
					objValue = "";
				}
				if(!valueList.contains(objValue.toString())){
					flag = false;
				}
			}
			return flag;
		}
		/**
		 * 推送评论处理
		 * @param rebChannelsend
		 * @return
		 */
		private List<RebChannelsendList> loopCallComApi(RebChannelsend rebChannelsend) {
			// Only a DisComment send with non-blank text gets an entry, bound to one fixed API
			// code. A copy failure here throws, unlike in loopCallApi. The batch save is called
			// even when no entry was built.
			if(null==rebChannelsend){
				return null;
			}
			List<RebChannelsendListDomain> rebChannelsendlistDomainList = new ArrayList<RebChannelsendListDomain>();
			//根据类型分发
			if("DisComment".equals(rebChannelsend.getChannelsendType())
					&& StringUtils.isNotBlank(rebChannelsend.getChannelsendTxt())){				
					RebChannelsendListDomain rebChannelsendListDomain = new RebChannelsendListDomain();				
					try {
						BeanUtils.copyAllPropertys(rebChannelsendListDomain, rebChannelsend);
						rebChannelsendListDomain.setChannelsendApiApicode("res.evaluateBase.sendSaveEvaluateGoods");
					} catch (Exception e) {
						throw new ApiException(SYS_CODE + ".disSgSendgoods.loopCallApi.ex", e);					
					} 
					rebChannelsendlistDomainList.add(rebChannelsendListDomain);				
			}
			return rebChannelsendListService.saveChannelsendlistsBatch(rebChannelsendlistDomainList);
		}
	
}
