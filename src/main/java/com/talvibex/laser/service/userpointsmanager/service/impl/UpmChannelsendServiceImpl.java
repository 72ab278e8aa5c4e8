/*
 * Stores, reads, updates and deletes channel-send records and their backup copies through two
 * mappers, and dispatches a send to the APIs configured for it. saveSendUpmChannelsend first
 * copies the send into a backup domain and queues common list entries through loopCallComApi. It
 * then loads the APIs matching the send's type and direction for its tenant, falling back to a
 * fixed general tenant code. It keeps only the APIs whose rules pass against the send's parsed
 * JSON text (structureApi, makeScopeApiconflist, cond), saves the backup (which also deletes the
 * live record by code) and writes one list entry per kept API. autoSend pages stored sends into a
 * ChannelSendService held in a static field, so every instance in the class loader shares it.
 */
package com.talvibex.laser.service.userpointsmanager.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.userpointsmanager.dao.UpmChannelsendBakMapper;
import com.talvibex.laser.service.userpointsmanager.dao.UpmChannelsendMapper;
import com.talvibex.laser.service.userpointsmanager.domain.UpmChannelsendBakDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmChannelsendBakReDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmChannelsendDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmChannelsendListDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmChannelsendReDomain;
import com.talvibex.laser.service.userpointsmanager.es.ChannelSendPollThread;
import com.talvibex.laser.service.userpointsmanager.es.ChannelSendPutThread;
import com.talvibex.laser.service.userpointsmanager.es.ChannelSendService;
import com.talvibex.laser.service.userpointsmanager.model.UpmChannelsend;
import com.talvibex.laser.service.userpointsmanager.model.UpmChannelsendApi;
import com.talvibex.laser.service.userpointsmanager.model.UpmChannelsendApiconf;
import com.talvibex.laser.service.userpointsmanager.model.UpmChannelsendBak;
import com.talvibex.laser.service.userpointsmanager.model.UpmChannelsendList;
import com.talvibex.laser.service.userpointsmanager.service.UpmChannelsendApiService;
import com.talvibex.laser.service.userpointsmanager.service.UpmChannelsendApiconfService;
import com.talvibex.laser.service.userpointsmanager.service.UpmChannelsendListService;
import com.talvibex.laser.service.userpointsmanager.service.UpmChannelsendService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpmChannelsendServiceImpl extends BaseServiceImpl implements UpmChannelsendService {
	/**
	 * Prefix for every log key and ApiException code raised here, so errors can be traced to the
	 * method that threw them.
	 */
	private static final String SYS_CODE = "upm.UpmChannelsendServiceImpl";

	/**
	 * Mapper for the live table; besides the live-record helpers, getSysDate reads the database
	 * clock through it, so backup timestamps depend on it too.
	 */
	private UpmChannelsendMapper upmChannelsendMapper;

	/**
	 * Setter injection; none of the helpers checks this field for null before use.
	 */
	public void setUpmChannelsendMapper(UpmChannelsendMapper upmChannelsendMapper) {
		this.upmChannelsendMapper = upmChannelsendMapper;
	}
	
	/**
	 * Mapper for the backup table; only the ChannelsendBak helpers use it.
	 */
	private UpmChannelsendBakMapper upmChannelsendBakMapper;
	
	public void setUpmChannelsendBakMapper(UpmChannelsendBakMapper upmChannelsendBakMapper) {
		this.upmChannelsendBakMapper = upmChannelsendBakMapper;
	}
	/**
	 * Persists the per-API list entries that loopCallApi and loopCallComApi build.
	 */
	private UpmChannelsendListService upmChannelsendListService;
	public UpmChannelsendListService getUpmChannelsendListService() {
		return upmChannelsendListService;
	}

	public void setUpmChannelsendListService(
			UpmChannelsendListService upmChannelsendListService) {
		this.upmChannelsendListService = upmChannelsendListService;
	}
	/**
	 * Looked up by "type-direction" key and tenant in saveSendUpmChannelsend to find the candidate
	 * APIs for a send.
	 */
	private UpmChannelsendApiService upmChannelsendApiService;
	public UpmChannelsendApiService getUpmChannelsendApiService() {
		return upmChannelsendApiService;
	}

	public void setUpmChannelsendApiService(
			UpmChannelsendApiService upmChannelsendApiService) {
		this.upmChannelsendApiService = upmChannelsendApiService;
	}
	/**
	 * Supplies the filter rules per API code and tenant that structureApi checks against the
	 * send's JSON text.
	 */
	private UpmChannelsendApiconfService upmChannelsendApiconfService;
	public UpmChannelsendApiconfService getUpmChannelsendApiconfService() {
		return upmChannelsendApiconfService;
	}

	public void setUpmChannelsendApiconfService(
			UpmChannelsendApiconfService upmChannelsendApiconfService) {
		this.upmChannelsendApiconfService = upmChannelsendApiconfService;
	}
	/**
	 * Reads the time from the database rather than the JVM, so records from several servers share
	 * one clock; any failure is logged and yields null.
	 */
	private Date getSysDate() {
		try {
			return this.upmChannelsendMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * Returns null only for a null domain; otherwise it returns "" or an error text. Callers treat
	 * any non-blank result as a validation failure, so a null return lets them go on, and they
	 * then fail on the null domain.
	 */
	private String checkChannelsend(UpmChannelsendDomain upmChannelsendDomain) {
		String errorMsg = null;
		if (null == upmChannelsendDomain) {
			errorMsg = "参数为空";
			return errorMsg;
		}
        String msg = "";
        if (StringUtils.isBlank(upmChannelsendDomain.getTenantCode())) {
            // Messages end with ';' so that further checks could append to the same string.
            msg += "TenantCode为空;";
        }
		return msg;
	}

	/**
	 * The timestamp comes from the database clock; if that lookup fails, getSysDate returns null
	 * and the dates stay null. A code is generated only when none was supplied.
	 */
	private void setChannelsendDefault(UpmChannelsend upmChannelsend) {
		if (null == upmChannelsend) {
			return;
		}
		if (null == upmChannelsend.getDataState()) {
			// New records start in data state 0 unless the caller set one.
			upmChannelsend.setDataState(0);
		}
		// The date is read once so a new record gets the same value for gmtCreate and gmtModified.
		Date now = getSysDate();
		if (null == upmChannelsend.getGmtCreate()) {
			upmChannelsend.setGmtCreate(now);
		}
		upmChannelsend.setGmtModified(now);
		if(StringUtils.isBlank(upmChannelsend.getChannelsendCode())){
			// The code comes from the inherited getNo, keyed by the tenant code; a caller-supplied
			// code is kept as is.
			upmChannelsend.setChannelsendCode(this.getNo(null,"UpmChannelsend", "upmChannelsend",upmChannelsend.getTenantCode()));
		}
	}

	/**
	 * Returns the mapper's maximum code, or 0 when the query throws, so 0 can mean either an empty
	 * result or a failure.
	 */
	private int getChannelsendMaxCode() {
		int maxCode =0;
		try {
			return this.upmChannelsendMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getChannelsendMaxCode", e);
		}
		return maxCode;
	}
	
	/**
	 * Updates only refresh gmtModified; gmtCreate and the code keep the values copied from the
	 * loaded row.
	 */
	private void setChannelsendUpdataDefault(UpmChannelsend upmChannelsend) {
		if (null == upmChannelsend) {
			return;
		}
		upmChannelsend.setGmtModified(this.getSysDate());
	}

	/**
	 * A null model is skipped silently; insert failures become ApiException with the ".ex" suffix
	 * so the caller's transaction can roll back.
	 */
	private void saveChannelsendModel(UpmChannelsend upmChannelsend) throws ApiException {
		if (null == upmChannelsend) {
			return;
		}
		try {
			this.upmChannelsendMapper.insert(upmChannelsend);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveChannelsendModel.ex", e);
		}
	}

	/**
	 * All rows go to the mapper in one insertBatch call; a null or empty list inserts nothing and
	 * does not throw.
	 */
	private void saveChannelsendBatchModel(List<UpmChannelsend> upmChannelsendList) throws ApiException {
		if (null == upmChannelsendList || upmChannelsendList.isEmpty()) {
			return;
		}
		try {
			this.upmChannelsendMapper.insertBatch(upmChannelsendList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveChannelsendBatchModel.ex", e);
		}
	}

	/**
	 * Both a missing row and a query failure give null, so callers cannot tell them apart;
	 * updateChannelsend reports both as missing data.
	 */
	private UpmChannelsend getChannelsendModelById(Integer channelsendId) {
		if (null == channelsendId) {
			return null;
		}
		try {
			return this.upmChannelsendMapper.selectByPrimaryKey(channelsendId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getChannelsendModelById", e);
			return null;
		}
	}

	/**
	 * The map carries tenantCode and channelsendCode, as built by getChannelsendByCode; an empty
	 * map returns null without querying.
	 */
	private UpmChannelsend getChannelsendModelByCode(Map<String,Object> map) {
		if(null==map||map.isEmpty()){
			return null;
		}
		try {
			return this.upmChannelsendMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getChannelsendModelByCode", e);
			return null;
		}
	}

	/**
	 * An empty map returns without deleting and without an error, unlike a zero-row delete, which
	 * throws below.
	 */
	private void delChannelsendModelByCode(Map<String,Object> map) {
		if(null==map||map.isEmpty()){
			return;
		}
		int row=0;
		try {
			row =this.upmChannelsendMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delChannelsendModelByCode.ex", e);
		}
		// Deleting by code must hit exactly one row; zero or several rows roll back with an
		// exception.
		if(1!=row){
			throw new ApiException(SYS_CODE + ".delChannelsendModelByCode.num");
		}
	}

	/**
	 * Deletion by id must affect exactly one row; zero rows, for example an id already deleted,
	 * throws the ".num" error.
	 */
	private void deleteChannelsendModel(Integer channelsendId) throws ApiException {
		if (null == channelsendId) {
			return;
		}
		int rows =0;
		try {
			rows=this.upmChannelsendMapper.deleteByPrimaryKey(channelsendId);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE+".deleteChannelsendModel.ex",e);
		}
		if(1!=rows){
	    	throw new ApiException(SYS_CODE+".deleteChannelsendModel.num");
	    }
	}

	/**
	 * The whole model is written by primary key and must change exactly one row; zero rows throws
	 * ".num".
	 */
	private void updateChannelsendModel(UpmChannelsend upmChannelsend) throws ApiException {
		if (null == upmChannelsend) {
			return;
		}
		int rows =0;
		try {
			rows=this.upmChannelsendMapper.updateByPrimaryKey(upmChannelsend);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE+".updateChannelsendModel.ex",e);
		}
		if(1!=rows){
	    	throw new ApiException(SYS_CODE+".updateChannelsendModel.num");
	    }
	}

	/**
	 * A null id or null target state makes this a no-op. expmap is merged last, so any of its keys
	 * named channelsendId, dataState or oldDataState replace the values set above.
	 */
	private void updateStateChannelsendModel(Integer channelsendId, Integer dataState,Integer oldDataState , Map<String,Object> expmap) throws ApiException {
		if (null == channelsendId||null==dataState) {
			return;
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("channelsendId", channelsendId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null!=expmap&&!expmap.isEmpty()){
			map.putAll(expmap);
		}
		int rows =0;
		try {
			rows = this.upmChannelsendMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE+".updateStateChannelsendModel.ex",e);
		}
		// The state change needs at least one row; this lets the mapper reject the change when the
		// current state differs from oldDataState.
		if(rows<=0){
	    	throw new ApiException(SYS_CODE+".updateStateChannelsendModel.null");
	    }
	}

	/**
	 * Only the code and target state are checked here; tenantCode may be null, and the public
	 * wrapper is what rejects a blank tenant.
	 */
	private void updateStateChannelsendModelByCode(String tenantCode, String channelsendCode, Integer dataState,Integer oldDataState , Map<String,Object> expmap) throws ApiException {
		if (StringUtils.isBlank(channelsendCode) || null == dataState) {
			return;
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendCode", channelsendCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null!=expmap&&!expmap.isEmpty()){
			map.putAll(expmap);
		}
		int rows =0;
		try {
			rows =this.upmChannelsendMapper.updateStateByCode(map);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE+".updateStateChannelsendModelByCode.ex",e);
		}
		// Unlike the delete helpers, several matching rows are accepted; only zero rows fails.
		if(rows<=0){
	    	throw new ApiException(SYS_CODE+".updateStateChannelsendModelByCode.null");
	    }
	}

	/**
	 * Copies the domain onto the given model, or onto a new one when none is passed; a copy
	 * failure is logged and gives null, which later steps skip or fail on.
	 */
	private UpmChannelsend makeChannelsend(UpmChannelsendDomain upmChannelsendDomain, UpmChannelsend upmChannelsend) {
		if (null == upmChannelsendDomain) {
			return null;
		}
		if(null == upmChannelsend){
			upmChannelsend = new UpmChannelsend();
		}
		try {
			BeanUtils.copyAllPropertys(upmChannelsend,upmChannelsendDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeChannelsend", e);
			return null;
		}
		return upmChannelsend;
	}

	/**
	 * Builds a response domain from a stored model; a null model or a copy failure gives null.
	 */
	private UpmChannelsendReDomain makeUpmChannelsendReDomain(UpmChannelsend upmChannelsend) {
		if(null == upmChannelsend){
			return null;
		}
		UpmChannelsendReDomain reDomain = new UpmChannelsendReDomain();
		try {
			BeanUtils.copyAllPropertys(reDomain, upmChannelsend);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeUpmChannelsendReDomain", e);
			return null;
		}
		return reDomain;
	}

	/**
	 * The parameter map goes to the mapper as is, including any paging keys such as startRow and
	 * rows; a failure is logged and gives null.
	 */
	private List<UpmChannelsend> queryChannelsendModelPage(Map<String,Object>parammap) {
		try {
			return this.upmChannelsendMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryChannelsendModel", e);
			return null;
		}
	}

	/**
	 * A failing count is logged and reported as 0 records.
	 */
	private int countChannelsend(Map<String, Object> map) {
		int total =0;
		try {
			total = this.upmChannelsendMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countChannelsend", e);
		}
		return total;
	}

	/**
	 * Validation, building and defaults happen here, before any database write, so batch callers
	 * can reject a bad item before inserting anything.
	 */
	private UpmChannelsend createUpmChannelsend(UpmChannelsendDomain upmChannelsendDomain) {
		String errMsg = this.checkChannelsend(upmChannelsendDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE + ".saveChannelsend.checkChannelsend", errMsg);
		}
		UpmChannelsend upmChannelsend = this.makeChannelsend(upmChannelsendDomain, null);
		this.setChannelsendDefault(upmChannelsend);
		return upmChannelsend;
	}
	
	
	/**
	 * For a null domain this returns a non-blank error text; otherwise it returns "" or the tenant
	 * message, so callers fail on any non-blank result.
	 */
	private String checkChannelsendBak(UpmChannelsendBakDomain upmChannelsendBakDomain) {
		String errorMsg = null;
		if (null == upmChannelsendBakDomain) {
			errorMsg = "参数为空";
			return errorMsg;
		}
        String msg = "";
        if (StringUtils.isBlank(upmChannelsendBakDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
		return msg;
	}

	/**
	 * Same defaults as for live records: state 0, database timestamps and a generated backup code
	 * when none is given.
	 */
	private void setChannelsendBakDefault(UpmChannelsendBak upmChannelsendBak) {
		if (null == upmChannelsendBak) {
			return;
		}
		if (null == upmChannelsendBak.getDataState()) {
			upmChannelsendBak.setDataState(0);
		}
		// The value is read once so gmtCreate and gmtModified match on a new backup row.
		Date now = getSysDate();
		if (null == upmChannelsendBak.getGmtCreate()) {
			upmChannelsendBak.setGmtCreate(now);
		}
		upmChannelsendBak.setGmtModified(now);
		if(StringUtils.isBlank(upmChannelsendBak.getChannelsendBakCode())){
			upmChannelsendBak.setChannelsendBakCode(this.getNo(null,"UpmChannelsendBak", "upmChannelsendBak",upmChannelsendBak.getTenantCode()));
		}
	}

	/**
	 * Returns the backup mapper's maximum code, or 0 when the query throws.
	 */
	private int getChannelsendBakMaxCode() {
		int maxCode =0;
		try {
			return this.upmChannelsendBakMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getChannelsendBakMaxCode", e);
		}
		return maxCode;
	}
	
	/**
	 * Only gmtModified is refreshed when a backup row is updated.
	 */
	private void setChannelsendBakUpdataDefault(UpmChannelsendBak upmChannelsendBak) {
		if (null == upmChannelsendBak) {
			return;
		}
		upmChannelsendBak.setGmtModified(this.getSysDate());
	}

	/**
	 * A null backup model is skipped; insert errors become ApiException so the surrounding
	 * transaction can roll back.
	 */
	private void saveChannelsendBakModel(UpmChannelsendBak upmChannelsendBak) throws ApiException {
		if (null == upmChannelsendBak) {
			return;
		}
		try {
			this.upmChannelsendBakMapper.insert(upmChannelsendBak);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveChannelsendBakModel.ex", e);
		}
	}

	/**
	 * Sends the whole list to the mapper in one insertBatch call; null or empty lists are ignored.
	 */
	private void saveChannelsendBakBatchModel(List<UpmChannelsendBak> upmChannelsendBakList) throws ApiException {
		if (null == upmChannelsendBakList || upmChannelsendBakList.isEmpty()) {
			return;
		}
		try {
			this.upmChannelsendBakMapper.insertBatch(upmChannelsendBakList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveChannelsendBakBatchModel.ex", e);
		}
	}

	/**
	 * Returns null for a null id, a missing row or a failed query alike.
	 */
	private UpmChannelsendBak getChannelsendBakModelById(Integer channelsendBakId) {
		if (null == channelsendBakId) {
			return null;
		}
		try {
			return this.upmChannelsendBakMapper.selectByPrimaryKey(channelsendBakId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getChannelsendBakModelById", e);
			return null;
		}
	}

	/**
	 * Expects tenantCode and channelsendBakCode in the map; an empty map gives null.
	 */
	private UpmChannelsendBak getChannelsendBakModelByCode(Map<String,Object> map) {
		if(null==map||map.isEmpty()){
			return null;
		}
		try {
			return this.upmChannelsendBakMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getChannelsendBakModelByCode", e);
			return null;
		}
	}

	/**
	 * A delete by code must remove exactly one backup row; an empty map returns without doing
	 * anything.
	 */
	private void delChannelsendBakModelByCode(Map<String,Object> map) {
		if(null==map||map.isEmpty()){
			return;
		}
		int row=0;
		try {
			row =this.upmChannelsendBakMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delChannelsendBakModelByCode.ex", e);
		}
		if(1!=row){
			throw new ApiException(SYS_CODE + ".delChannelsendBakModelByCode.num");
		}
	}

	/**
	 * Exactly one row must be deleted, otherwise ".num" is thrown.
	 */
	private void deleteChannelsendBakModel(Integer channelsendBakId) throws ApiException {
		if (null == channelsendBakId) {
			return;
		}
		int rows =0;
		try {
			rows=this.upmChannelsendBakMapper.deleteByPrimaryKey(channelsendBakId);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE+".deleteChannelsendBakModel.ex",e);
		}
		if(1!=rows){
	    	throw new ApiException(SYS_CODE+".deleteChannelsendBakModel.num");
	    }
	}

	/**
	 * The full backup model is written by primary key and must change exactly one row.
	 */
	private void updateChannelsendBakModel(UpmChannelsendBak upmChannelsendBak) throws ApiException {
		if (null == upmChannelsendBak) {
			return;
		}
		int rows =0;
		try {
			rows=this.upmChannelsendBakMapper.updateByPrimaryKey(upmChannelsendBak);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE+".updateChannelsendBakModel.ex",e);
		}
		if(1!=rows){
	    	throw new ApiException(SYS_CODE+".updateChannelsendBakModel.num");
	    }
	}

	/**
	 * A null id or state is a no-op; expmap entries with the same keys overwrite the id and state
	 * values.
	 */
	private void updateStateChannelsendBakModel(Integer channelsendBakId, Integer dataState,Integer oldDataState , Map<String,Object> expmap) throws ApiException {
		if (null == channelsendBakId||null == dataState) {
			return;
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("channelsendBakId", channelsendBakId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null!=expmap&&!expmap.isEmpty()){
			map.putAll(expmap);
		}
		int rows =0;
		try {
			rows = this.upmChannelsendBakMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE+".updateStateChannelsendBakModel.ex",e);
		}
		if(rows<=0){
	    	throw new ApiException(SYS_CODE+".updateStateChannelsendBakModel.null");
	    }
	}

	/**
	 * Zero changed rows throws, which happens when no row matches the code and the optional
	 * oldDataState filter.
	 */
	private void updateStateChannelsendBakModelByCode(String tenantCode, String channelsendBakCode, Integer dataState,Integer oldDataState , Map<String,Object> expmap) throws ApiException {
		if (StringUtils.isBlank(channelsendBakCode) || null == dataState) {
			return;
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendBakCode", channelsendBakCode);
		map.put("dataState", dataState);
		map.put("oldDataState",oldDataState);
		if(null!=expmap&&!expmap.isEmpty()){
			map.putAll(expmap);
		}
		int rows =0;
		try {
			rows =this.upmChannelsendBakMapper.updateStateByCode(map);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE+".updateStateChannelsendBakModelByCode.ex",e);
		}
		if(rows<=0){
	    	throw new ApiException(SYS_CODE+".updateStateChannelsendBakModelByCode.null");
	    }
	}

	/**
	 * Copies the domain onto the loaded or a new backup model; a copy failure is logged and yields
	 * null.
	 */
	private UpmChannelsendBak makeChannelsendBak(UpmChannelsendBakDomain upmChannelsendBakDomain, UpmChannelsendBak upmChannelsendBak) {
		if (null == upmChannelsendBakDomain) {
			return null;
		}
		if(null == upmChannelsendBak){
			upmChannelsendBak = new UpmChannelsendBak();
		}
		try {
			BeanUtils.copyAllPropertys(upmChannelsendBak,upmChannelsendBakDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeChannelsendBak", e);
			return null;
		}
		return upmChannelsendBak;
	}

	/**
	 * Response domain for a backup row; null in, or a copy failure, gives null.
	 */
	private UpmChannelsendBakReDomain makeUpmChannelsendBakReDomain(UpmChannelsendBak upmChannelsendBak) {
		if(null == upmChannelsendBak){
			return null;
		}
		UpmChannelsendBakReDomain reDomain = new UpmChannelsendBakReDomain();
		try {
			BeanUtils.copyAllPropertys(reDomain, upmChannelsendBak);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeUpmChannelsendBakReDomain", e);
			return null;
		}
		return reDomain;
	}

	/**
	 * Paging keys in the map reach the backup mapper unchanged; failures give null.
	 */
	private List<UpmChannelsendBak> queryChannelsendBakModelPage(Map<String,Object>parammap) {
		try {
			return this.upmChannelsendBakMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryChannelsendBakModel", e);
			return null;
		}
	}

	/**
	 * A failed backup count is logged and reported as 0.
	 */
	private int countChannelsendBak(Map<String, Object> map) {
		int total =0;
		try {
			total = this.upmChannelsendBakMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countChannelsendBak", e);
		}
		return total;
	}

	/**
	 * Rejects the domain with the check text as the ApiException message before any row is built.
	 */
	private UpmChannelsendBak createUpmChannelsendBak(UpmChannelsendBakDomain upmChannelsendBakDomain) {
		String errMsg = this.checkChannelsendBak(upmChannelsendBakDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE + ".saveChannelsendBak.checkChannelsendBak", errMsg);
		}
		UpmChannelsendBak upmChannelsendBak = this.makeChannelsendBak(upmChannelsendBakDomain, null);
		this.setChannelsendBakDefault(upmChannelsendBak);
		return upmChannelsendBak;
	}
	
	/**
	 * Returns the stored code, either the one supplied or the one generated by
	 * setChannelsendDefault.
	 */
	public String saveChannelsend(UpmChannelsendDomain upmChannelsendDomain) throws ApiException {
		UpmChannelsend upmChannelsend = this.createUpmChannelsend(upmChannelsendDomain);
		this.saveChannelsendModel(upmChannelsend);
		return upmChannelsend.getChannelsendCode();
	}

	/**
	 * Returns only the code of the last item. All items are validated and built before any insert,
	 * so one invalid item stops the whole batch.
	 */
	public String saveChannelsendBatch(List<UpmChannelsendDomain> upmChannelsendDomainList) throws ApiException {
		// A null or empty list returns null rather than an empty code.
		if (null == upmChannelsendDomainList || upmChannelsendDomainList.isEmpty()) {
			return null;
		}
		List<UpmChannelsend> upmChannelsendList = new ArrayList<UpmChannelsend>();
		String code="";
		for (UpmChannelsendDomain upmChannelsendDomain : upmChannelsendDomainList) {
			UpmChannelsend upmChannelsend = this.createUpmChannelsend(upmChannelsendDomain);
			code=upmChannelsend.getChannelsendCode();
			upmChannelsendList.add(upmChannelsend);
		}
		// One batch insert runs only after every item has passed validation.
		this.saveChannelsendBatchModel(upmChannelsendList);
		return code;
	}

	/**
	 * A null id is ignored here and a null dataState is ignored in the helper, so neither raises
	 * an error.
	 */
	public void updateChannelsendState(Integer channelsendId, Integer dataState,Integer oldDataState ,  Map<String,Object> map) throws ApiException {
		if (null == channelsendId) {
			return;
		}
		this.updateStateChannelsendModel(channelsendId, dataState, oldDataState,map);
	}

	/**
	 * Blank tenant or code makes this a no-op instead of an error.
	 */
	public void updateChannelsendStateByCode(String tenantCode, String channelsendCode, Integer dataState,Integer oldDataState , Map<String,Object> map) throws ApiException {
		if (StringUtils.isBlank(channelsendCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		this.updateStateChannelsendModelByCode(tenantCode, channelsendCode, dataState, oldDataState,map);
	}

	/**
	 * Returns the built models themselves, so callers see the defaulted states, dates and codes
	 * that were inserted.
	 */
	public List<UpmChannelsend> saveChannelsendsBatch(List<UpmChannelsendDomain> upmChannelsendDomainList) throws ApiException {
		if (null == upmChannelsendDomainList || upmChannelsendDomainList.isEmpty()) {
			return null;
		}
		List<UpmChannelsend> resChannelsendList = new ArrayList<UpmChannelsend>();
		for (UpmChannelsendDomain resChannelsendDomain : upmChannelsendDomainList) {
			UpmChannelsend resChannelsend = this.createUpmChannelsend(resChannelsendDomain);
			resChannelsendList.add(resChannelsend);
		}
		this.saveChannelsendBatchModel(resChannelsendList);
		return resChannelsendList;
	}


	public void updateChannelsend(UpmChannelsendDomain upmChannelsendDomain) throws ApiException {
		String errMsg = this.checkChannelsend(upmChannelsendDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE + ".updateChannelsend.checkChannelsend", errMsg);
		}
		// A null channelsendId makes the lookup return null, so it is reported as missing data
		// rather than a bad parameter.
		UpmChannelsend oldUpmChannelsend = this.getChannelsendModelById(upmChannelsendDomain.getChannelsendId());
		if(null == oldUpmChannelsend){
			throw new ApiException(SYS_CODE + ".updateChannelsend.null", "数据为空");
		}
		// Properties from the domain are copied onto the loaded row, so fields not set in the
		// domain may keep their stored values, depending on BeanUtils.
		UpmChannelsend upmChannelsend = this.makeChannelsend(upmChannelsendDomain, oldUpmChannelsend);
		// Only gmtModified is refreshed, so gmtCreate and the code stay as loaded.
		this.setChannelsendUpdataDefault(upmChannelsend);
		this.updateChannelsendModel(upmChannelsend);
	}

	/**
	 * Null for a null id, a missing row or a failed read.
	 */
	public UpmChannelsend getChannelsend(Integer channelsendId) {
		if(null == channelsendId){
			return null;
		}
		return this.getChannelsendModelById(channelsendId);
	}

	/**
	 * A null id is ignored; an id with no row throws from deleteChannelsendModel.
	 */
	public void deleteChannelsend(Integer channelsendId) throws ApiException {
		if (null == channelsendId) {
			return;
		}
		this.deleteChannelsendModel(channelsendId);
	}

	/**
	 * The list and the count run as two separate queries on the same map; a failed query gives a
	 * null list, and a failed count gives 0.
	 */
	public QueryResult<UpmChannelsend> queryChannelsendPage(Map<String, Object> map) {
		List<UpmChannelsend> upmChannelsendList = this.queryChannelsendModelPage(map);
		QueryResult<UpmChannelsend> result = new QueryResult<UpmChannelsend>();
		PageTools pageTool = new PageTools();
		// Only the record count is set on the page tools here; the list and the count come from
		// the same map.
		pageTool.setRecordCount(this.countChannelsend(map));
		result.setPageTools(pageTool);
		result.setList(upmChannelsendList);
		return result;
	}

	/**
	 * Blank tenant or code returns null before any query; a query failure also returns null.
	 */
	public UpmChannelsend getChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException {
		if (StringUtils.isBlank(channelsendCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendCode", channelsendCode);
		return this.getChannelsendModelByCode(map);
	}

	/**
	 * Blank keys are ignored, but valid keys that match no row throw the ".num" error.
	 */
	public void deleteChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException {
		if (StringUtils.isBlank(channelsendCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendCode", channelsendCode);
		this.delChannelsendModelByCode(map);
	}

	@Override
	public String saveChannelsendBak(UpmChannelsendBakDomain upmChannelsendBakDomain) throws ApiException {
		// Validation and defaults run first, so a missing tenant code stops the call before
		// anything is inserted.
		UpmChannelsendBak upmChannelsendBak = this.createUpmChannelsendBak(upmChannelsendBakDomain);
		this.saveChannelsendBakModel(upmChannelsendBak);
		// Saving the backup removes the live record with the same tenant and code. If no live row
		// matches, delChannelsendModelByCode throws, even though the backup row has already been
		// inserted.
		this.deleteChannelsendByCode(upmChannelsendBakDomain.getTenantCode(),upmChannelsendBakDomain.getChannelsendCode());
		return upmChannelsendBak.getChannelsendBakCode();
	}

	/**
	 * Unlike saveChannelsendBak, the batch form only inserts backups and leaves the live records
	 * in place.
	 */
	public String saveChannelsendBakBatch(List<UpmChannelsendBakDomain> upmChannelsendBakDomainList) throws ApiException {
		if (null == upmChannelsendBakDomainList || upmChannelsendBakDomainList.isEmpty()) {
			return null;
		}
		List<UpmChannelsendBak> upmChannelsendBakList = new ArrayList<UpmChannelsendBak>();
		String code="";
		for (UpmChannelsendBakDomain upmChannelsendBakDomain : upmChannelsendBakDomainList) {
			UpmChannelsendBak upmChannelsendBak = this.createUpmChannelsendBak(upmChannelsendBakDomain);
			code=upmChannelsendBak.getChannelsendBakCode();
			upmChannelsendBakList.add(upmChannelsendBak);
		}
		this.saveChannelsendBakBatchModel(upmChannelsendBakList);
		// Only the code of the last backup in the list is returned.
		return code;
	}

	/**
	 * A null id is ignored; a null dataState makes the helper return without updating.
	 */
	public void updateChannelsendBakState(Integer channelsendBakId, Integer dataState,Integer oldDataState , Map<String,Object> map) throws ApiException {
		if (null == channelsendBakId) {
			return;
		}
		this.updateStateChannelsendBakModel(channelsendBakId, dataState, oldDataState,map);
	}

	/**
	 * Blank tenant or backup code makes this a no-op.
	 */
	public void updateChannelsendBakStateByCode(String tenantCode, String channelsendBakCode, Integer dataState,Integer oldDataState ,Map<String,Object> map) throws ApiException {
		if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		this.updateStateChannelsendBakModelByCode(tenantCode, channelsendBakCode, dataState, oldDataState,map);
	}

	/**
	 * Validation, lookup by id, copy onto the loaded row, then the update, which must change
	 * exactly one row.
	 */
	public void updateChannelsendBak(UpmChannelsendBakDomain upmChannelsendBakDomain) throws ApiException {
		String errMsg = this.checkChannelsendBak(upmChannelsendBakDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE + ".updateChannelsendBak.checkChannelsendBak", errMsg);
		}
		// A null channelsendBakId leads to the missing-data error, not a parameter error.
		UpmChannelsendBak oldUpmChannelsendBak = this.getChannelsendBakModelById(upmChannelsendBakDomain.getChannelsendBakId());
		if(null == oldUpmChannelsendBak){
			throw new ApiException(SYS_CODE + ".updateChannelsendBak.null", "数据为空");
		}
		UpmChannelsendBak upmChannelsendBak = this.makeChannelsendBak(upmChannelsendBakDomain, oldUpmChannelsendBak);
		this.setChannelsendBakUpdataDefault(upmChannelsendBak);
		this.updateChannelsendBakModel(upmChannelsendBak);
	}

	/**
	 * Null id, missing row and read failure all return null.
	 */
	public UpmChannelsendBak getChannelsendBak(Integer channelsendBakId) {
		if(null == channelsendBakId){
			return null;
		}
		return this.getChannelsendBakModelById(channelsendBakId);
	}

	/**
	 * A null id is ignored; a missing row throws from the delete helper.
	 */
	public void deleteChannelsendBak(Integer channelsendBakId) throws ApiException {
		if (null == channelsendBakId) {
			return;
		}
		this.deleteChannelsendBakModel(channelsendBakId);
	}

	/**
	 * List and count are two queries on the same map; failures give a null list or a count of 0.
	 */
	public QueryResult<UpmChannelsendBak> queryChannelsendBakPage(Map<String, Object> map) {
		List<UpmChannelsendBak> upmChannelsendBakList = this.queryChannelsendBakModelPage(map);
		QueryResult<UpmChannelsendBak> result = new QueryResult<UpmChannelsendBak>();
		PageTools pageTool = new PageTools();
		pageTool.setRecordCount(this.countChannelsendBak(map));
		result.setPageTools(pageTool);
		result.setList(upmChannelsendBakList);
		return result;
	}

	/**
	 * Both keys must be non-blank, otherwise null is returned without a query.
	 */
	public UpmChannelsendBak getChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException {
		if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendBakCode", channelsendBakCode);
		return this.getChannelsendBakModelByCode(map);
	}

	/**
	 * Blank keys return silently; a code that matches no backup row throws.
	 */
	public void deleteChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException {
		if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendBakCode", channelsendBakCode);
		this.delChannelsendBakModelByCode(map);
	}
	@Override
	 public   List<UpmChannelsendList> saveSendUpmChannelsend(UpmChannelsend upmChannelsend) throws ApiException{
		 // A null send is logged and gives null, not an empty list.
		 if(null==upmChannelsend){
			 this.logger.error(SYS_CODE+".saveSendUpmChannelsend.upmChannelsend");
			 return null;
		 }
		//	返回结果集
		 List<UpmChannelsendList> resChannelsendlistList=null;
	    	//备份对象
	    	   UpmChannelsendBakDomain upmChannelsendBakDomain=new UpmChannelsendBakDomain();
	    	   // Copy failures are swallowed, so the backup may be saved with partly empty fields.
	    	   try {
				// The copy is taken before any dispatch step, so the backup holds the send exactly
				// as it was passed in.
				BeanUtils.copyAllPropertys(upmChannelsendBakDomain, upmChannelsend);
			} catch (Exception e) {}

		// 先结构通用 结果集
		 resChannelsendlistList =this.loopCallComApi(upmChannelsend);
		 // A null result from the list service is replaced with an empty list so later addAll and
		 // size calls work.
		 if(null==resChannelsendlistList){
			 resChannelsendlistList=new ArrayList<UpmChannelsendList>();
		 }
		//根据开关找到需要执行的接口。
		Map<String,Object> apiMap=new HashMap<String,Object>();
		// The lookup key joins type and direction with a hyphen; for type "A" and direction "B"
		// the key is "A-B".
		apiMap.put("channelsendApiType", upmChannelsend.getChannelsendType()+"-"+upmChannelsend.getChannelsendDir());
		apiMap.put("tenantCode",upmChannelsend.getTenantCode());
		 QueryResult<UpmChannelsendApi> channelApi=this.upmChannelsendApiService.queryChannelsendApiPage(apiMap);
	
		 //	    	搜索出总配置
	    	if(null==channelApi||ListUtil.isEmpty(channelApi.getList())){
	    		// Tenant-specific APIs take precedence; the general configuration is queried only
	    		// when the tenant has none.
	    		apiMap.put("tenantCode","00000000");//总配置
	    		channelApi=this.upmChannelsendApiService.queryChannelsendApiPage(apiMap);
	    	}
		 if(null==channelApi||ListUtil.isEmpty(channelApi.getList())){
			 // With no APIs configured anywhere, the backup is still saved and the live record
			 // deleted, and only the common entries are returned.
			 this.logger.error(SYS_CODE+".apiMap",apiMap.toString()+"="+resChannelsendlistList.size());
				this.saveChannelsendBak(upmChannelsendBakDomain);
			 return resChannelsendlistList;
		 }
		 List<UpmChannelsendApi> resChannelsendApiList=channelApi.getList();
		 //根据规则，将不需要执行的接口剔除。 
		//转化为对象 KEY里面可以点.。例如 ad.ke1.key2,则为ad对象中的ke1中的key2
		 List<UpmChannelsendApi> uApiList =this.structureApi(resChannelsendApiList, JsonUtil.buildNormalBinder().getJsonToMap(upmChannelsend.getChannelsendTxt(),String.class, Object.class));
		 if(null==uApiList||uApiList.isEmpty()){
			this.logger.error(SYS_CODE+".uApiList");
			
			// Even when every API is filtered out, the send is moved to the backup table, so it is
			// not sent again.
			this.saveChannelsendBak(upmChannelsendBakDomain);
			return resChannelsendlistList;
		 }
		
		 //创建log
		 this.saveChannelsendBak(upmChannelsendBakDomain);
		 //循环调用接口。
		List<UpmChannelsendList> cdisChannelsendlistList=this.loopCallApi(uApiList,upmChannelsend);
		 // Entries for the kept APIs are appended after the common entries, so the common ones
		 // come first in the result.
		 if(ListUtil.isNotEmpty(cdisChannelsendlistList)){
			 resChannelsendlistList.addAll(cdisChannelsendlistList);
		 }
		 return resChannelsendlistList;
	 }
	        
	 /**
	  * Unlike saveSendUpmChannelsend, this only validates and batch-inserts the sends; it calls no
	  * APIs and writes no backups or list entries.
	  */
	 @Override
	 public   List<UpmChannelsend> saveSendUpmChannelsendBatch(List<UpmChannelsendDomain> upmChannelsendDomainList) throws ApiException{
		 if (null == upmChannelsendDomainList || upmChannelsendDomainList.isEmpty()) {
				return null;
			}
         //消息组 结果集
         List<UpmChannelsend> disChannelsendList = new ArrayList<UpmChannelsend>();
             for (UpmChannelsendDomain pmChannelsendDomain : upmChannelsendDomainList) {
                 UpmChannelsend pmChannelsend = this.createUpmChannelsend(pmChannelsendDomain);
                 disChannelsendList.add(pmChannelsend);
             }
         
         this.saveChannelsendBatchModel(disChannelsendList);
         
		 return disChannelsendList;
	 }

    @Override
    public void autoSend() {
         // Runs on the calling thread and returns only after the last page has been queued and the
         // final 5-second pause has passed.
         loadDb();
    }

    /**
     * Pages through pending sends in GMT_CREATE order and hands each page to the send service. The
     * loop stops when a page is shorter than the page size or is empty. It sleeps 5 seconds after
     * every page, including the last one. The start row comes from the send service on each pass,
     * not from n_start.
     */
    private void loadDb() {
        try {
            try {
                Map<String, Object> map = new HashMap<String, Object>();
                // Sorting oldest first lets each page continue where the previous start row left
                // off.
                map.put("order", true);
                map.put("orderStr", "GMT_CREATE asc");
                int n_start = 0;
                boolean flag = true;
                QueryResult<UpmChannelsend> result = null;
                do {
                    // The service decides the start row and page size, so its paging state carries
                    // over between passes.
                    n_start = getSendService().getStartRow();
                    map.put("startRow", n_start);
                    map.put("rows", getSendService().getPage());
                    result = this.queryChannelsendPage(map);

                    if (null != result && null != result.getPageTools() && null != result.getRows()
                            && !result.getRows().isEmpty()) {
                        n_start = result.getPageTools().getRecordCountNo();
                        // Each non-empty page is wrapped in a put thread and handed to the
                        // service's put pool.
                        getSendService().addPutPool(new ChannelSendPutThread(getSendService(), result.getRows()));

                        // A full page means more rows may remain, so the loop fetches again.
                        if (result.getRows().size() != getSendService().getPage()) {
                            flag = false;
                        }
                    } else {
                        flag = false;
                    }
                    // An interrupt here throws InterruptedException, which the catch below wraps
                    // in ApiException.
                    Thread.sleep(5000);
                } while (flag);
                // Resets the service's start row so the next autoSend begins from the first page
                // again.
                getSendService().initStartRow();
            } catch (Exception e) {
                // Any failure is wrapped, and initStartRow is skipped, so the service keeps its
                // current start row.
                throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
            }
        } catch (Throwable e) {
            // The outer catch rethrows the wrapped exception unchanged.
            throw e;
        }
    }
    /**
     * Static, so all instances in the class loader share one send service and its thread pools.
     */
    private static ChannelSendService sendService = null;
    /**
     * Guards the lazy creation of sendService.
     */
    private static Object lock = new Object();
    /**
     * Lazily builds one shared send service per class loader under the lock, with 50 poll threads;
     * later calls reuse it and never add threads again.
     */
    public static ChannelSendService getSendService() {
        synchronized (lock) {
            if (null == sendService) {
                sendService = new ChannelSendService(
                        (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
                for (int i = 0; i < 50; i++) {
                    sendService.addPollPool(new ChannelSendPollThread(sendService));
                }
            }
        }
        return sendService;
    }
    /**
     *	循环调用接口。
     */
    private  List<UpmChannelsendList>  loopCallApi(List<UpmChannelsendApi> uApiList,UpmChannelsend resChannelsend){
    	// An empty or null API list returns null, which the caller treats as nothing to add.
    	if(ListUtil.isEmpty(uApiList)){
    		return null;
    	}
    	//获取配置项内的内容。
    	List<UpmChannelsendListDomain> resChannelsendlistDomainList =new ArrayList<UpmChannelsendListDomain>();
    	for(UpmChannelsendApi resChannelsendApi:uApiList){
    		// One list entry is built per kept API, carrying the send's properties plus that API's
    		// code.
    		UpmChannelsendListDomain resChannelsendlistDomain=new UpmChannelsendListDomain();
    		// The entry is added before copying, so a copy failure is only logged and a partly
    		// filled entry is still saved.
    		resChannelsendlistDomainList.add(resChannelsendlistDomain);
    		try {
				BeanUtils.copyAllPropertys(resChannelsendlistDomain, resChannelsend);
				resChannelsendlistDomain.setChannelsendApiApicode(resChannelsendApi.getChannelsendApiApicode());
			} catch (Exception e) {
				this.logger.error(SYS_CODE+".loopCallApi.ex", e);
			}
    	}
    	// All entries are saved in one batch call, and the service's result is returned as is.
    	return this.upmChannelsendListService.saveChannelsendlistsBatch(resChannelsendlistDomainList);
    }
    /**
     * 根据规则，将不需要执行的接口剔除。 
     * 转化为对象 KEY里面可以点.。例如 ad.ke1.key2,则为ad对象中的ke1中的key2
     */
    private List<UpmChannelsendApi> structureApi(List<UpmChannelsendApi> resChannelsendApiList,Map<String, Object> obj){
    	// Without parsed JSON no rule can be checked, so no API is kept.
    	if( ListUtil.isEmpty(resChannelsendApiList)||null==obj){
    		
    		this.logger.error(SYS_CODE+".structureApi.param");
    		return null;
    	}
    	List<UpmChannelsendApi> usersendApiList=new ArrayList<UpmChannelsendApi>();
    	for(UpmChannelsendApi resChannelsendApi:resChannelsendApiList){
    		Map<String,Object> apiconfMap=new HashMap<String,Object>();
	    	//搜索出规则。
	    	apiconfMap.put("channelsendApiCode", resChannelsendApi.getChannelsendApiCode());
	    	apiconfMap.put("tenantCode",resChannelsendApi.getTenantCode());
	    	// The rules are queried once per API, so the number of queries grows with the number
	    	// of candidate APIs.
	    	QueryResult<UpmChannelsendApiconf> apiconf=this.upmChannelsendApiconfService.queryChannelsendApiconfPage(apiconfMap);
	    	
	    	 //如果没有配置，则默认保留此接口。
	    	if(null==apiconf||ListUtil.isEmpty(apiconf.getList())){
	    		// An API with no rules is always kept.
	    		usersendApiList.add(resChannelsendApi);
	    		continue;
	    	}
	    	List<UpmChannelsendApiconf> apiconfList=apiconf.getList();
	    	 //根据配置为同类进行合并。key=配置key|配置条件 会有多个配置,list。
	    	Map<String, List<String>> map=this.makeScopeApiconflist(apiconfList);
	    	
	    	if(null!=map&&!map.isEmpty()){
	    		// Starts true and turns false on the first group that fails, so every group must
	    		// pass for the API to be kept.
	    		boolean flag=true;
	    		String term="";
	    		String key="";
	    		 // Each key is "fieldPath|term" as built by makeScopeApiconflist. term and key are
	    		 // declared outside the loop, so a key without a "|" reuses the term of the
	    		 // previous key.
	    		 for(String keys:map.keySet()){
	    			 String[] keyStr=keys.split("\\|");
	    			 if(null==keyStr||keyStr.length==0){
	    				 continue;
	    			 }
	    			 key=keyStr[0];
	    			 if(keyStr.length>1){
	    				 term=keyStr[1];
	    			 }
	    			 // The key may be a dotted path into nested maps of the parsed JSON, as the
	    			 // comment above describes.
	    			 Object objValue=BeanUtils.newForceGetProperty(obj, key);
	    			 // All configured values for this field and operator are in this list; cond
	    			 // reads the first one for numeric operators.
	    			 List<String>valueList=map.get(keys);
	    			 
	    			 
	    			 // A comma-separated string field is split into parts; the loop breaks on the
	    			 // first part that matches, and if no part matches, flag is set to false and
	    			 // the API is dropped.
	    			 if(objValue instanceof String&&null!=objValue&&objValue.toString().indexOf(",")>0){
	    				 String[] otrs=objValue.toString().split("\\,");
	    				 boolean anyMatch=false;
	    				 for(String o2:otrs){
	    					 if(cond(valueList,term,o2)){ // 如果其中有一个满足就ok
	    						 anyMatch=true;
	    						 break;
	    					 } 
	    				 }
	    				 if(!anyMatch){
	    					 flag=false;
	    					 break;
	    				 }
	    			 }else{
	    				 if(!cond(valueList,term,objValue )){
	    					 flag=false;
	    					 break;
	    				 }
	    			 }
	    			 
	    		 }
	    		 // The contains check stops the same API object from being added twice to the
	    		 // result.
	    		 if(flag&&!usersendApiList.contains(resChannelsendApi)){
	    			 usersendApiList.add(resChannelsendApi);
	    		 }
	    	}
    	}
    	return usersendApiList;
    }
    
    /**
     * Groups confs by "type|term" so that all ops for the same field and operator collect in one
     * list. For example, two "=" confs on field a with ops x and y become the key "a|=" mapped to
     * [x, y]. A blank term is stored as "=" and a blank op as "", and both defaults are written
     * back into the conf objects.
     */
    private Map<String, List<String>> makeScopeApiconflist(List<UpmChannelsendApiconf> apiconfList){
    	// Null for an empty list; structureApi does not reach this with an empty list.
    	if(ListUtil.isEmpty(apiconfList)){
    		return null;
    	}
    	Map<String, List<String>> map=new HashMap<String, List<String>>();
    	for(UpmChannelsendApiconf resChannelsendApiconf:apiconfList){
    		if(StringUtils.isBlank(resChannelsendApiconf.getChannelsendApiconfTerm())){
    			resChannelsendApiconf.setChannelsendApiconfTerm("=");
    		}
    		// A null type turns into the text "null" in the key, for example "null|=".
    		List<String> list=map.get(resChannelsendApiconf.getChannelsendApiconfType()+"|"+resChannelsendApiconf.getChannelsendApiconfTerm());
    		if(null==list){
    			list=new ArrayList<String>();
    			map.put(resChannelsendApiconf.getChannelsendApiconfType()+"|"+resChannelsendApiconf.getChannelsendApiconfTerm(), list);
    		}
    		if(StringUtils.isBlank(resChannelsendApiconf.getChannelsendApiconfOp())){
    			resChannelsendApiconf.setChannelsendApiconfOp("");
    		}
    		// Each op is appended under its key, so the same op configured twice appears twice in
    		// the list.
    		list.add(resChannelsendApiconf.getChannelsendApiconfOp());
    	}
    
    	return map;
    }
    /**
     * Tests one config group against a field value; only valueList.get(0) is used for the numeric
     * terms, while "=" and "!=" test membership in the whole list. For "<" the value 5 and a field
     * of 3 fail (5 >= 3), while a field of 7 passes, so the rule reads "configured value < field
     * value".
     */
    private boolean cond(List<String> valueList,String term,Object objValue){
    	// With no configured values every test fails, so the API is dropped.
    	if(ListUtil.isEmpty(valueList)){
    		return false;
    	}
    	// A blank term falls through to the final else branch, which is the equality membership
    	// test.
    	if(StringUtils.isBlank(term)){//定义一个默认逻辑，为空的话是 eq。
    		term="=";
    	}
    	boolean flag=true;
    	// Numeric terms read only this first value; any others in the list are ignored for them.
    	String value=valueList.get(0);
    	if("<".equals(term)){
    		if(StringUtils.isBlank(value)){
    			value="0";
    		}
    		if(null==objValue){
    			objValue="0";
    		}
			// Integer.valueOf throws NumberFormatException on non-numeric text, and nothing in
			// this class catches it, so the whole send fails. A blank config value or a null field
			// counts as 0 before parsing.
			if(Integer.valueOf(value)>= Integer.valueOf(objValue.toString())){
				flag=false;
			  }
		}else if(">".equals(term)){
			if(StringUtils.isBlank(value)){
				value="0";
			}
			if(null==objValue){
    			objValue="0";
    		}
			// Passes only when the configured value is strictly greater than the field value; for
			// example a value of 10 passes a field of 4 but not a field of 10.
			if(Integer.valueOf(value)<= Integer.valueOf(objValue.toString())){
				flag=false;
			  }
		}else if(">=".equals(term)){
			if(StringUtils.isBlank(value)){
				value="0";
			}
			if(null==objValue){
    			objValue="0";
    		}
			// Passes when the configured value is greater than or equal to the field value; for
			// example a value of 3 passes a field of 3 and fails a field of 4.
			if(Integer.valueOf(value) < Integer.valueOf(objValue.toString())){
				flag=false;
			  }
			 
		}else if("=<".equals(term)){
			if(StringUtils.isBlank(value)){
				value="0";
			}
			if(null==objValue){
    			objValue="0";
    		}
			// Passes when the configured value is less than or equal to the field value; for
			// example a value of 3 passes a field of 3 and fails a field of 2.
			if(Integer.valueOf(value) > Integer.valueOf(objValue.toString())){
				flag=false;
			  }
			 
		}else if("!=".equals(term)){
			// A null field is compared as "", so a config with a blank op treats a missing field
			// as a match for "!=" and "=".
			if(null==objValue){
    			objValue="";
    		}
			// The field passes "!=" only when its text equals none of the configured values.
			if(valueList.contains(objValue.toString())){
				flag=false;
			  }
		}else{
			if(null==objValue){
    			objValue="";
    		}
			// Any other term, including an unknown one, is treated as equality against every
			// configured value.
			if(!valueList.contains(objValue.toString())){
				flag=false;
			  }
		} 	
    	return flag;
    }
    /**
     * 结构通用调用通知。
     */
    private  List<UpmChannelsendList>  loopCallComApi(UpmChannelsend upmChannelsend){
    	// A null send returns null; the caller then uses an empty list.
    	if(null==upmChannelsend){
    		return null;
    	}
    	//获取配置项内的内容。
    	List<UpmChannelsendListDomain> upmChannelsendlistDomainList =new ArrayList<UpmChannelsendListDomain>();
    	
    	//先发评论
	    	if("DisComment".equals(upmChannelsend.getChannelsendType())&&StringUtils.isNotBlank(upmChannelsend.getChannelsendTxt())){
	    		UpmChannelsendListDomain upmChannelsendListDomain=new UpmChannelsendListDomain();
		    		try {
						BeanUtils.copyAllPropertys(upmChannelsendListDomain, upmChannelsend);
						// The API code is fixed here rather than read from the API configuration.
						upmChannelsendListDomain.setChannelsendApiApicode("res.evaluateBase.sendSaveEvaluateGoods");
					} catch (Exception e) {
						// Unlike loopCallApi, a copy failure here aborts the whole send.
						throw new ApiException(SYS_CODE + ".disSgSendgoods.loopCallApi.ex", e);
					}
	    		upmChannelsendlistDomainList.add(upmChannelsendListDomain);
	    	}
    		
    	// The list service is called even with an empty list, and its result is returned directly.
    	return this.upmChannelsendListService.saveChannelsendlistsBatch(upmChannelsendlistDomainList);
    }
}
