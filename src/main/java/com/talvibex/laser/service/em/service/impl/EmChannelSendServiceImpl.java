/*
 * Stores, updates, looks up and deletes channel-send records and their backup copies through two
 * mappers. Mapper failures are handled in one of two ways: writes throw ApiException with codes
 * prefixed by SYS_CODE, while reads log and return null or 0. Save paths check the tenant code,
 * copy domain properties onto a model and fill defaults (data state, database-clock timestamps,
 * generated codes) before inserting. saveSendUpmChannelsend does the dispatch: it finds the send
 * APIs configured for a record's type, keeps those whose rules pass against the record's JSON
 * text, archives the record (which deletes the live row) and saves one send-list entry per kept
 * API. autoSend pages through live records oldest first and hands each page to a shared
 * ChannelSendService, which is built once under a static lock.
 */
package com.talvibex.laser.service.em.service.impl;

import com.talvibex.laser.service.em.dao.EmChannelSendBakMapper;
import com.talvibex.laser.service.em.dao.EmChannelSendMapper;
import com.talvibex.laser.service.em.domain.EmChannelSendBakDomain;
import com.talvibex.laser.service.em.domain.EmChannelSendBakReDomain;
import com.talvibex.laser.service.em.domain.EmChannelSendDomain;
import com.talvibex.laser.service.em.domain.EmChannelSendListDomain;
import com.talvibex.laser.service.em.domain.EmChannelSendReDomain;
import com.talvibex.laser.service.em.es.ChannelSendPollThread;
import com.talvibex.laser.service.em.es.ChannelSendPutThread;
import com.talvibex.laser.service.em.es.ChannelSendService;
import com.talvibex.laser.service.em.model.EmChannelSend;
import com.talvibex.laser.service.em.model.EmChannelSendApi;
import com.talvibex.laser.service.em.model.EmChannelSendApiConf;
import com.talvibex.laser.service.em.model.EmChannelSendBak;
import com.talvibex.laser.service.em.model.EmChannelSendList;
import com.talvibex.laser.service.em.service.EmChannelSendApiConfService;
import com.talvibex.laser.service.em.service.EmChannelSendApiService;
import com.talvibex.laser.service.em.service.EmChannelSendListService;
import com.talvibex.laser.service.em.service.EmChannelSendService;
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

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every private helper wraps a single mapper call. Write helpers raise ApiException, but read
 * helpers log and return null or 0, so callers of the get and query methods must handle null lists
 * and missing rows.
 */
public class EmChannelSendServiceImpl  extends BaseServiceImpl implements EmChannelSendService {
	 /**
	  * Prefix of every ApiException code thrown here, e.g.
	  * "em.EmChannelSendServiceImpl.deleteChannelSendModel.num" when a delete does not remove
	  * exactly one row.
	  */
	 private static final String SYS_CODE = "em.EmChannelSendServiceImpl";
	/**
	 * Mapper for the live channel-send table; it also supplies the database time used for every
	 * timestamp set here, including those on backup rows.
	 */
	private EmChannelSendMapper emChannelSendMapper;
	/**
	 * Mapper for the backup table that saveChannelsendBak fills when a record is archived.
	 */
	private EmChannelSendBakMapper emChannelSendBakMapper;
	/**
	 * Persists the per-API send-list entries built by loopCallApi.
	 */
	private EmChannelSendListService emChannelSendListService;
	/**
	 * Queried by send type and tenant in saveSendUpmChannelsend to find the candidate APIs.
	 */
	private EmChannelSendApiService emChannelSendApiService;
	/**
	 * Supplies the rule rows that structureApi evaluates to keep or drop each candidate API.
	 */
	private EmChannelSendApiConfService emChannelSendApiConfService;
	public EmChannelSendMapper getEmChannelSendMapper() {
		return emChannelSendMapper;
	}

	public void setEmChannelSendMapper(
			EmChannelSendMapper emChannelSendMapper) {
		this.emChannelSendMapper = emChannelSendMapper;
	}
	

	public EmChannelSendBakMapper getEmChannelSendBakMapper() {
		return emChannelSendBakMapper;
	}

	public void setEmChannelSendBakMapper(
			EmChannelSendBakMapper emChannelSendBakMapper) {
		this.emChannelSendBakMapper = emChannelSendBakMapper;
	}

	public EmChannelSendListService getEmChannelSendListService() {
		return emChannelSendListService;
	}
	public void setEmChannelSendListService(
			EmChannelSendListService emChannelSendListService) {
		this.emChannelSendListService = emChannelSendListService;
	}

	public EmChannelSendApiService getEmChannelSendApiService() {
		return emChannelSendApiService;
	}
	public void setEmChannelSendApiService(
			EmChannelSendApiService emChannelSendApiService) {
		this.emChannelSendApiService = emChannelSendApiService;
	}

	public EmChannelSendApiConfService getEmChannelSendApiConfService() {
		return emChannelSendApiConfService;
	}
	public void setEmChannelSendApiConfService(
			EmChannelSendApiConfService emChannelSendApiConfService) {
		this.emChannelSendApiConfService = emChannelSendApiConfService;
	}

	/**
	 * Reads the current time from the database rather than the JVM clock, so every row shares one
	 * time source. On failure it logs and returns null, and the timestamps set from it are then
	 * null.
	 */
	private Date getSysDate() {
        try {
            return this.emChannelSendMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("em.EmChannelSendServiceImpl.getSysDate", e);
            return null;
        }
    }
	
	/**
	 * Returns an empty string when the domain is valid, otherwise a message, and callers throw
	 * when it is non-blank. A null domain returns at once, so the later checks appended with +=
	 * never see null. Only tenantCode is required.
	 */
	private String checkChannelsend(EmChannelSendDomain emChannelSendDomain) {
        String errorMsg = "";
        if (null == emChannelSendDomain) {
            errorMsg = "参数为空";
            return errorMsg;
        }
        if (StringUtils.isBlank(emChannelSendDomain.getTenantCode())) {
            errorMsg += "TenantCode为空;";
        }
        return errorMsg;
    }
	
	/**
	 * Fills insert defaults: dataState 0 if absent, gmtCreate only when unset so a caller-supplied
	 * creation time survives, gmtModified always, and a channelsendCode from getNo when blank. The
	 * database time is read once, so a new row's gmtCreate and gmtModified match.
	 */
	private void setChannelSendDefault(EmChannelSend emChannelSend) {
        if (null == emChannelSend) {
            return;
        }
        if (null == emChannelSend.getDataState()) {
        	emChannelSend.setDataState(0);
        }
        Date sysdate = getSysDate();
        if (null == emChannelSend.getGmtCreate()) {
        	emChannelSend.setGmtCreate(sysdate);
        }
        emChannelSend.setGmtModified(sysdate);
        // getNo is given the model's tenant code, so the validated tenantCode must already have
        // been copied onto the model.
        if (StringUtils.isBlank(emChannelSend.getChannelsendCode())) {
        	emChannelSend.setChannelsendCode(this.getNo(null, "EmChannelSend", "channelsendCode", emChannelSend.getTenantCode()));
        }
    }
	private int getChannelSendMaxCode() {
        int maxCode = 0;
        try {
            maxCode = emChannelSendMapper.getMaxCode();
            return maxCode;
        } catch (Exception e) {
            this.logger.error("em.EmChannelSendServiceImpl.getChannelsendMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Updates refresh only gmtModified; gmtCreate and the code keep the values from the stored row
     * or the copied domain.
     */
    private void setChannelSendUpdateDefault(EmChannelSend emChannelSend) {
        if (null == emChannelSend) {
            return;
        }
        Date sysdate = getSysDate();
        emChannelSend.setGmtModified(sysdate);
    }

    /**
     * A null model is skipped silently; mapper errors become ApiException with the .ex suffix.
     */
    private void saveChannelSendModel(EmChannelSend emChannelSend) throws ApiException {
        if (null == emChannelSend) {
            return;
        }
        try{
        	emChannelSendMapper.insert(emChannelSend);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveChannelSendModel.ex", e);
        }
    }
    /**
     * Inserts the whole list in one mapper call; a null or empty list does nothing and throws
     * nothing.
     */
    private void saveChannelSendBatchModel(List<EmChannelSend> upmChannelSendList) throws ApiException {
        if (null == upmChannelSendList || upmChannelSendList.isEmpty()) {
            return;
        }
        try{
        	emChannelSendMapper.insertBatch(upmChannelSendList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveChannelSendBatchModel.ex", e);
        }
    }
    
    private EmChannelSend getChannelSendModelById(Integer channelSendId) {
        if (null == channelSendId) {
            return null;
        }
        EmChannelSend emChannelSend = null;
        try {
        	emChannelSend =emChannelSendMapper.selectByPrimaryKey(channelSendId);
        } catch (Exception e) {
            this.logger.error("em.EmChannelSendServiceImpl.getChannelSendModelById", e);
            return null;
        }
        return emChannelSend;
    }

    /**
     * paramMap carries tenantCode and channelsendCode as built by getChannelsendByCode; an empty
     * map or a mapper failure gives null, the same as a missing row.
     */
    private EmChannelSend getChannelSendModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        EmChannelSend emChannelSend = null;
        try {
        	emChannelSend = emChannelSendMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error("em.EmChannelSendServiceImpl.getChannelSendModelByCode", e);
            return null;
        }
        return emChannelSend;
    }
    /**
     * Anything other than exactly one deleted row throws, so deleting a missing record fails with
     * the .num code instead of passing quietly.
     */
    private void delChannelSendModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return;
        }
        int num = 0;
        try {
        	num = emChannelSendMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delChannelSendModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE+".delChannelSendModelByCode.num");
        }
    }

    /**
     * A null id is ignored; otherwise exactly one row must be removed, or the .num code is thrown.
     */
    private void deleteChannelSendModel(Integer channelSendId) throws ApiException {
        if (null == channelSendId) {
            return;
        }
        int num = 0;
        try {
        	num = emChannelSendMapper.deleteByPrimaryKey(channelSendId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteChannelSendModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE+".deleteChannelSendModel.num");
        }
    }
    
    /**
     * updateByPrimaryKey must report exactly one row; zero, e.g. when the row has gone, raises the
     * .num code.
     */
    private void updateChannelSendModel(EmChannelSend emChannelSend) throws ApiException {
        if (null == emChannelSend) {
            return;
        }
        int num = 0;
        try {
        	num = emChannelSendMapper.updateByPrimaryKey(emChannelSend);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateChannelSendModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE+".updateChannelSendModel.num");
        }
    }
    
    /**
     * Builds the mapper parameters from the id, the new state and the expected old state. paramMap
     * is merged last, so an entry named dataState or channelSendId in it replaces the value set
     * above. Unlike the update and delete helpers, this accepts any positive row count and rejects
     * only zero.
     */
    private void updateStateChannelSendModel(Integer channelSendId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == channelSendId || null == dataState) {
            return;
        }
        Map<String, Object> upmap = new HashMap<String, Object>();
        upmap.put("channelSendId", channelSendId);
        upmap.put("dataState", dataState);
        upmap.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            upmap.putAll(paramMap);
        }
        int num = 0;
        try {
        	num = emChannelSendMapper.updateStateByPrimaryKey(upmap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateChannelSendModel.ex", e);
        }
        if(num <=0){
        	throw new ApiException(SYS_CODE+".updateStateChannelSendModel.null");
        }
    }

    /**
     * Same as the id form but keyed on tenantCode and channelSendCode; a null tenantCode is passed
     * through here, and only the public caller rejects a blank tenant.
     */
    private void updateStateChannelSendModelByCode(String tenantCode, String channelSendCode, Integer dataState,
            Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(channelSendCode) || null == dataState) {
            return;
        }
        Map<String, Object> upmap = new HashMap<String, Object>();
        upmap.put("tenantCode", tenantCode);
        upmap.put("channelSendCode", channelSendCode);
        upmap.put("dataState", dataState);
        upmap.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            upmap.putAll(paramMap);
        }
        int num = 0;
        try {
        	num = emChannelSendMapper.updateStateByCode(upmap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateChannelSendModelByCode.ex", e);
        }
        if(num <=0){
        	throw new ApiException(SYS_CODE+".updateStateChannelSendModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is passed;
     * updateChannelsend passes the stored row, so the copy is applied on top of it. A copy failure
     * is logged and gives null rather than throwing.
     */
    private EmChannelSend makeChannelSend(EmChannelSendDomain emChannelSendDomain, EmChannelSend emChannelSend) {
        if (null == emChannelSendDomain) {
            return null;
        }
        if (null == emChannelSend) {
            emChannelSend = new EmChannelSend();
        }
        try {
            BeanUtils.copyAllPropertys(emChannelSend, emChannelSendDomain);
        } catch (Exception e) {
            this.logger.error("em.EmChannelSendServiceImpl.makeChannelSend", e);
            return null;
        }
        return emChannelSend;
    }

    private EmChannelSendReDomain makeUpmChannelSendReDomain(EmChannelSend emChannelSend) {
        if (null == emChannelSend) {
            return null;
        }
        EmChannelSendReDomain emChannelSendReDomain = new EmChannelSendReDomain();
        try {
            BeanUtils.copyAllPropertys(emChannelSendReDomain, emChannelSend);
        } catch (Exception e) {
            this.logger.error("em.EmChannelSendServiceImpl.makeUpmChannelSendReDomain", e);
            return null;
        }
        return emChannelSendReDomain;
    }
    
    /**
     * Returns null, not an empty list, when the mapper fails; paging keys such as startRow and
     * rows travel inside paramMap.
     */
    private List<EmChannelSend> queryChannelSendModelPage(Map<String, Object> paramMap) {
        List<EmChannelSend> list = null;
        try {
            list =emChannelSendMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error("em.EmChannelSendServiceImpl.queryChannelsendModel", e);
        }
        return list;
    }
    
	/**
	 * Counts with the same paramMap as the page query; a failure reads as 0 records.
	 */
	private int countChannelSend(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = emChannelSendMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error("em.EmChannelSendServiceImpl.countChannelSend", e);
        }
        return count;
    }
	/**
	 * Validation runs first and throws ApiException carrying the message; a valid domain is copied
	 * into a new model and given insert defaults, but nothing is written here.
	 */
	private EmChannelSend createUpmChannelSend(EmChannelSendDomain emChannelSendDomain) {
        String errMsg = this.checkChannelsend(emChannelSendDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".saveChannelsend.checkChannelsend", errMsg);
        }
        EmChannelSend upmChannelsend = makeChannelSend(emChannelSendDomain, null);
        setChannelSendDefault(upmChannelsend);
        return upmChannelsend;
    }

	/**
	 * Same rule as checkChannelsend: only tenantCode is required on a backup.
	 */
	private String checkChannelSendBak(EmChannelSendBakDomain emChannelSendBakDomain) {
        String errorMsg = "";
        if (null == emChannelSendBakDomain) {
            errorMsg = "参数为空";
            return errorMsg;
        }
        if (StringUtils.isBlank(emChannelSendBakDomain.getTenantCode())) {
            errorMsg += "TenantCode为空;";
        }
        return errorMsg;
    }
	
	/**
	 * Mirrors setChannelSendDefault for backup rows: dataState 0 and gmtCreate only when absent,
	 * gmtModified always, and channelsendBakCode generated when blank.
	 */
	private void setChannelSendBakDefault(EmChannelSendBak emChannelSendBak) {
        if (null == emChannelSendBak) {
            return;
        }
        if (null == emChannelSendBak.getDataState()) {
        	emChannelSendBak.setDataState(0);
        }
        Date sysdate = getSysDate();
        if (null == emChannelSendBak.getGmtCreate()) {
        	emChannelSendBak.setGmtCreate(sysdate);
        }
        emChannelSendBak.setGmtModified(sysdate);
        if (StringUtils.isBlank(emChannelSendBak.getChannelsendBakCode())) {
        	emChannelSendBak.setChannelsendBakCode(this.getNo(null, "EmChannelSendBak", "channelsendBakCode", emChannelSendBak.getTenantCode()));
        }
    }
	private int getChannelSendBakMaxCode() {
        int maxCode = 0;
        try {
            maxCode = emChannelSendBakMapper.getMaxCode();
            return maxCode;
        } catch (Exception e) {
            this.logger.error("em.EmChannelSendServiceImpl.getChannelSendBakMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Only refreshes gmtModified before a backup update.
     */
    private void setChannelsendBakUpdataDefault(EmChannelSendBak emChannelSendBak) {
        if (null == emChannelSendBak) {
            return;
        }
        Date sysdate = getSysDate();
        emChannelSendBak.setGmtModified(sysdate);
    }

    /**
     * A null backup is skipped; mapper errors become ApiException with the .ex suffix.
     */
    private void saveChannelsendBakModel(EmChannelSendBak emChannelSendBak) throws ApiException {
        if (null == emChannelSendBak) {
            return;
        }
        try{
        	emChannelSendBakMapper.insert(emChannelSendBak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveChannelsendBakModel.ex", e);
        }
    }
    /**
     * One batch insert for all backups; a null or empty list does nothing.
     */
    private void saveChannelsendBakBatchModel(List<EmChannelSendBak> emChannelSendBaks) throws ApiException {
        if (null == emChannelSendBaks || emChannelSendBaks.isEmpty()) {
            return;
        }
        try{
        	emChannelSendBakMapper.insertBatch(emChannelSendBaks);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveChannelsendBakBatchModel.ex", e);
        }
    }
    
    /**
     * Logs and returns null on a mapper failure, the same as for a missing row.
     */
    private EmChannelSendBak getChannelsendBakModelById(Integer channelsendBakId) {
        if (null == channelsendBakId) {
            return null;
        }
        EmChannelSendBak emChannelSendBak = null;
        try {
        	emChannelSendBak =emChannelSendBakMapper.selectByPrimaryKey(channelsendBakId);
        } catch (Exception e) {
            this.logger.error("em.EmChannelSendServiceImpl.getChannelsendBakModelById", e);
            return null;
        }
        return emChannelSendBak;
    }

    private EmChannelSendBak getChannelsendBakModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        EmChannelSendBak emChannelSendBak = null;
        try {
        	emChannelSendBak = emChannelSendBakMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error("em.EmChannelSendServiceImpl.getChannelsendBakModelByCode", e);
            return null;
        }
        return emChannelSendBak;
    }
    /**
     * Needs tenantCode and channelsendBakCode; exactly one row must be deleted, or the .num code
     * is thrown.
     */
    private void delChannelsendBakModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return;
        }
        int num = 0;
        try {
        	num = emChannelSendBakMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delChannelsendBakModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE+".delChannelsendBakModelByCode.num");
        }
    }

    /**
     * Exactly one backup row must be removed by id, or the .num code is thrown.
     */
    private void deleteChannelsendBakModel(Integer channelsendBakId) throws ApiException {
        if (null == channelsendBakId) {
            return;
        }
        int num = 0;
        try {
        	num = emChannelSendBakMapper.deleteByPrimaryKey(channelsendBakId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteChannelsendBakModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE+".deleteChannelsendBakModel.num");
        }
    }
    
    /**
     * The backup update must touch exactly one row.
     */
    private void updateChannelsendBakModel(EmChannelSendBak emChannelSendBak) throws ApiException {
        if (null == emChannelSendBak) {
            return;
        }
        int num = 0;
        try {
        	num = emChannelSendBakMapper.updateByPrimaryKey(emChannelSendBak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateChannelsendBakModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE+".updateChannelsendBakModel.num");
        }
    }
    
    /**
     * Same as updateStateChannelSendModel for backups: paramMap is merged last and can override
     * the id or state keys, and only a zero row count fails.
     */
    private void updateStateChannelsendBakModel(Integer channelsendBakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == channelsendBakId || null == dataState) {
            return;
        }
        Map<String, Object> upmap = new HashMap<String, Object>();
        upmap.put("channelsendBakId", channelsendBakId);
        upmap.put("dataState", dataState);
        upmap.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            upmap.putAll(paramMap);
        }
        int num = 0;
        try {
        	num = emChannelSendBakMapper.updateStateByPrimaryKey(upmap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateChannelsendBakModel.ex", e);
        }
        if(num <=0){
        	throw new ApiException(SYS_CODE+".updateStateChannelsendBakModel.null");
        }
    }

    /**
     * Keyed on tenant and backup code; a blank code or null state returns without any update.
     */
    private void updateStateChannelsendBakModelByCode(String tenantCode, String channelsendBakCode, Integer dataState,
            Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(channelsendBakCode) || null == dataState) {
            return;
        }
        Map<String, Object> upmap = new HashMap<String, Object>();
        upmap.put("tenantCode", tenantCode);
        upmap.put("channelsendBakCode", channelsendBakCode);
        upmap.put("dataState", dataState);
        upmap.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            upmap.putAll(paramMap);
        }
        int num = 0;
        try {
        	num = emChannelSendBakMapper.updateStateByCode(upmap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateChannelsendBakModelByCode.ex", e);
        }
        if(num <=0){
        	throw new ApiException(SYS_CODE+".updateStateChannelsendBakModelByCode.null");
        }
    }

    /**
     * Same copy-onto-target pattern as makeChannelSend, for backup rows.
     */
    private EmChannelSendBak makeChannelsendBak(EmChannelSendBakDomain emChannelSendBakDomain, EmChannelSendBak emChannelSendBak) {
        if (null == emChannelSendBakDomain) {
            return null;
        }
        if (null == emChannelSendBak) {
        	emChannelSendBak = new EmChannelSendBak();
        }
        try {
            BeanUtils.copyAllPropertys(emChannelSendBak, emChannelSendBakDomain);
        } catch (Exception e) {
            this.logger.error("em.EmChannelSendServiceImpl.makeChannelsendBak", e);
            return null;
        }
        return emChannelSendBak;
    }

    private EmChannelSendBakReDomain makeUpmChannelsendBakReDomain(EmChannelSendBak emChannelSendBak) {
        if (null == emChannelSendBak) {
            return null;
        }
        EmChannelSendBakReDomain upmChannelsendBakReDomain = new EmChannelSendBakReDomain();
        try {
            BeanUtils.copyAllPropertys(upmChannelsendBakReDomain, emChannelSendBak);
        } catch (Exception e) {
            this.logger.error("em.EmChannelSendServiceImpl.makeUpmChannelsendBakReDomain", e);
            return null;
        }
        return upmChannelsendBakReDomain;
    }
    
    /**
     * Null on mapper failure, so callers may receive a null list.
     */
    private List<EmChannelSendBak> queryChannelsendBakModelPage(Map<String, Object> parammap) {
    	List<EmChannelSendBak> emChannelSendBaks = null;
        try {
        	emChannelSendBaks =emChannelSendBakMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("em.EmChannelSendServiceImpl.queryChannelsendBakModel", e);
        }
        return emChannelSendBaks;
    }
    
	/**
	 * Uses the same filters as the backup page query; a failure counts as 0.
	 */
	private int countChannelsendBak(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = emChannelSendBakMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error("em.EmChannelSendServiceImpl.countChannelsendBak", e);
        }
        return count;
    }
	/**
	 * Validates, copies and defaults a backup row without inserting it.
	 */
	private EmChannelSendBak createUpmChannelsendBak(EmChannelSendBakDomain emChannelSendBakDomain) {
        String errMsg = this.checkChannelSendBak(emChannelSendBakDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".saveChannelsendBak.checkChannelSendBak", errMsg);
        }
        EmChannelSendBak upmChannelsendBak = makeChannelsendBak(emChannelSendBakDomain, null);
        setChannelSendBakDefault(upmChannelsendBak);
        return upmChannelsendBak;
    }

    /**
     * Returns the stored code, which is the generated one when the domain had none.
     */
    @Override
    public String saveChannelsend(EmChannelSendDomain emChannelSendDomain) throws ApiException {
    	EmChannelSend upmChannelsend = createUpmChannelSend(emChannelSendDomain);
    	saveChannelSendModel(upmChannelsend);
        return upmChannelsend.getChannelsendCode();
    }

    @Override
    public String saveChannelsendBatch(List<EmChannelSendDomain> emChannelSendDomainList) throws ApiException {
        if (null == emChannelSendDomainList || emChannelSendDomainList.isEmpty()) {
            return null;
        }
        List<EmChannelSend> upmChannelsendList = new ArrayList<EmChannelSend>();
        String code="";
        for (EmChannelSendDomain upmChannelsendDomain : emChannelSendDomainList) {
        	EmChannelSend upmChannelsend = createUpmChannelSend(upmChannelsendDomain);
        	code=upmChannelsend.getChannelsendCode();
        	upmChannelsendList.add(upmChannelsend);
        }
        saveChannelSendBatchModel(upmChannelsendList);
        return code;
    }

    @Override
    public void updateChannelsendState(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == channelsendId) {
            return;
        }
        updateStateChannelSendModel(channelsendId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateChannelsendStateByCode(String tenantCode, String channelsendCode, Integer dataState, Integer oldDataState,
            Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(channelsendCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateChannelSendModelByCode(tenantCode, channelsendCode, dataState, oldDataState, paramMap);
    }

    @Override
    public List<EmChannelSend> saveChannelsendsBatch(List<EmChannelSendDomain> emChannelSendDomainList) throws ApiException {
        if (null == emChannelSendDomainList || emChannelSendDomainList.isEmpty()) {
            return null;
        }
        List<EmChannelSend> resChannelsendList = new ArrayList<EmChannelSend>();
        for (EmChannelSendDomain resChannelsendDomain : emChannelSendDomainList) {
        	EmChannelSend resChannelsend = createUpmChannelSend(resChannelsendDomain);
        	resChannelsendList.add(resChannelsend);
        }
        saveChannelSendBatchModel(resChannelsendList);
        return resChannelsendList;
    }

    @Override
    public void updateChannelsend(EmChannelSendDomain emChannelSendDomain) throws ApiException {
        String errMsg = this.checkChannelsend(emChannelSendDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".updateChannelsend.checkChannelsend", errMsg);
        }
        EmChannelSend oldUpmChannelsend = getChannelSendModelById(emChannelSendDomain.getChannelsendId());
        if (null == oldUpmChannelsend) {
            throw new ApiException(SYS_CODE+".updateChannelsend.null", "数据为空");
        }
        EmChannelSend upmChannelsend = makeChannelSend(emChannelSendDomain, oldUpmChannelsend);
        setChannelSendUpdateDefault(upmChannelsend);
        updateChannelSendModel(upmChannelsend);
    }

    @Override
    public EmChannelSend getChannelsend(Integer channelsendId) {
        if (null == channelsendId) {
            return null;
        }
        return getChannelSendModelById(channelsendId);
    }

    @Override
    public void deleteChannelsend(Integer channelsendId) throws ApiException {
        if (null == channelsendId) {
            return;
        }
        deleteChannelSendModel(channelsendId);
    }

    @Override
    public QueryResult<EmChannelSend> queryChannelsendPage(Map<String, Object> paramMap) {
        List<EmChannelSend> upmChannelsendList = queryChannelSendModelPage(paramMap);
        QueryResult<EmChannelSend> QueryResult = new QueryResult<EmChannelSend>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelSend(paramMap));
        QueryResult.setPageTools(pageTools);
        QueryResult.setList(upmChannelsendList);
        return QueryResult;
    }

    @Override
    public EmChannelSend getChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException  {
        if (StringUtils.isBlank(channelsendCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelsendCode", channelsendCode);
        return getChannelSendModelByCode(paramMap);
    }

    @Override
    public void deleteChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException {
        if (StringUtils.isBlank(channelsendCode) ||  StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelsendCode", channelsendCode);
        delChannelSendModelByCode(paramMap);
    }

    
    @Override
    public String saveChannelsendBak(EmChannelSendBakDomain emChannelSendBakDomain) throws ApiException {
    	EmChannelSendBak upmChannelsendBak = createUpmChannelsendBak(emChannelSendBakDomain);
    	saveChannelsendBakModel(upmChannelsendBak);
        deleteChannelsendByCode(emChannelSendBakDomain.getTenantCode(), emChannelSendBakDomain.getChannelsendCode());
        return upmChannelsendBak.getChannelsendBakCode();
    }

    @Override
    public String saveChannelsendBakBatch(List<EmChannelSendBakDomain> emChannelSendBakDomainList) throws ApiException {
        if (null == emChannelSendBakDomainList || emChannelSendBakDomainList.isEmpty()) {
            return null;
        }
        List<EmChannelSendBak> upmChannelsendBakList = new ArrayList<EmChannelSendBak>();
        String code="";
        for (EmChannelSendBakDomain upmChannelsendBakDomain : emChannelSendBakDomainList) {
        	EmChannelSendBak upmChannelsendBak = createUpmChannelsendBak(upmChannelsendBakDomain);
        	code=upmChannelsendBak.getChannelsendBakCode();
        	upmChannelsendBakList.add(upmChannelsendBak);
        }
        saveChannelsendBakBatchModel(upmChannelsendBakList);
        return code;
    }

    @Override
    public void updateChannelsendBakState(Integer channelsendBakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == channelsendBakId) {
            return;
        }
        updateStateChannelsendBakModel(channelsendBakId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateChannelsendBakStateByCode(String tenantCode, String channelsendBakCode, Integer dataState, Integer oldDataState,
            Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateChannelsendBakModelByCode(tenantCode, channelsendBakCode, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateChannelsendBak(EmChannelSendBakDomain emChannelSendBakDomain) throws ApiException {
        String errMsg = this.checkChannelSendBak(emChannelSendBakDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".updateChannelsendBak.checkChannelSendBak", errMsg);
        }
        EmChannelSendBak oldUpmChannelsendBak = getChannelsendBakModelById(emChannelSendBakDomain.getChannelsendBakId());
        if (null == oldUpmChannelsendBak) {
            throw new ApiException(SYS_CODE+".updateChannelsendBak.null", "数据为空");
        }
        EmChannelSendBak upmChannelsendBak = makeChannelsendBak(emChannelSendBakDomain, oldUpmChannelsendBak);
        setChannelsendBakUpdataDefault(upmChannelsendBak);
        updateChannelsendBakModel(upmChannelsendBak);
    }

    @Override
    public EmChannelSendBak getChannelsendBak(Integer channelsendBakId) {
        if (null == channelsendBakId) {
            return null;
        }
        return getChannelsendBakModelById(channelsendBakId);
    }

    @Override
    public void deleteChannelsendBak(Integer channelsendBakId) throws ApiException {
        if (null == channelsendBakId) {
            return;
        }
        deleteChannelsendBakModel(channelsendBakId);
    }

    @Override
    public QueryResult<EmChannelSendBak> queryChannelsendBakPage(Map<String, Object> paramMap) {
        List<EmChannelSendBak> emChannelSendBaks = queryChannelsendBakModelPage(paramMap);
        QueryResult<EmChannelSendBak> QueryResult = new QueryResult<EmChannelSendBak>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelsendBak(paramMap));
        QueryResult.setPageTools(pageTools);
        QueryResult.setList(emChannelSendBaks);
        return QueryResult;
    }

    @Override
    public EmChannelSendBak getChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException  {
        if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelsendBakCode", channelsendBakCode);
        return getChannelsendBakModelByCode(paramMap);
    }

    @Override
    public void deleteChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException {
        if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelsendBakCode", channelsendBakCode);
        delChannelsendBakModelByCode(paramMap);
    }

	@Override
	public List<EmChannelSendList> saveSendUpmChannelsend(EmChannelSend emChannelSend)throws ApiException {
        // A null record is only logged and gives null, while every later early exit returns an
        // empty list.
        if (null == emChannelSend) {
        	logger.error(SYS_CODE + ".saveSendUpmChannelsend.emChannelSend" );
            return null;
        }
        // The record is copied into a backup domain up front. A copy exception is ignored, so
        // whether archiving can proceed depends on whether tenantCode reached the domain.
        EmChannelSendBakDomain upmChannelsendBakDomain = new EmChannelSendBakDomain();
        try {
			BeanUtils.copyAllPropertys(upmChannelsendBakDomain, emChannelSend);
		} catch (Exception e) {
		}
        
        List<EmChannelSendList> resChannelsendlistList = null;
        resChannelsendlistList = new ArrayList<EmChannelSendList>();
        Map<String, Object> apiMap = new HashMap<String, Object>();
	        // Candidate APIs are those whose channelsendApiType equals the record's
	        // channelsendType, for the record's tenant.
	        apiMap.put("channelsendApiType", emChannelSend.getChannelsendType());
	        apiMap.put("tenantCode", emChannelSend.getTenantCode());
	    QueryResult<EmChannelSendApi> channelApi = emChannelSendApiService.queryChannelsendApiPage(apiMap);
	    if (null == channelApi|| ListUtil.isEmpty(channelApi.getList())) {
	    	 // The fixed fallback tenant is tried only when the record's own tenant has no APIs,
	    	 // so tenant-specific APIs replace the fallback ones rather than adding to them.
	    	 apiMap.put("tenantCode", "00000000");
    	   channelApi = emChannelSendApiService.queryChannelsendApiPage(apiMap);
	    }
    	if (null == channelApi|| ListUtil.isEmpty(channelApi.getList())){
    		 // With no APIs at all, the record is still archived, which moves it out of the live
    		 // table, and an empty list is returned.
    		 logger.error(SYS_CODE + ".apiMap", apiMap.toString()+"="+resChannelsendlistList.size());
    		 saveChannelsendBak(upmChannelsendBakDomain);
	    	 return resChannelsendlistList;
    	}
    	List<EmChannelSendApi> resChannelsendApiList = channelApi.getList();
    	// channelsendTxt is parsed as a JSON object into a String-to-Object map, whose entries are
    	// what the API rules test.
    	List<EmChannelSendApi> uApiList = structureApi(resChannelsendApiList,JsonUtil.buildNormalBinder().getJsonToMap(emChannelSend.getChannelsendTxt(), String.class, Object.class));
    	if(null == uApiList || uApiList.isEmpty()){
    		 // No API passed its rules: the record is archived and an empty list is returned.
    		 logger.error(SYS_CODE + ".uApiList");
    		 saveChannelsendBak(upmChannelsendBakDomain);
    		 return resChannelsendlistList;
    	}
    	 // Archiving, including the live-row delete, runs before the send-list entries are
    	 // written.
    	 saveChannelsendBak(upmChannelsendBakDomain);
    	 // One send-list entry per kept API; a null result from the list service adds nothing to
    	 // the returned list.
    	 List<EmChannelSendList> cdisChannelsendlistList = loopCallApi(uApiList, emChannelSend);
    	 if(ListUtil.isNotEmpty(cdisChannelsendlistList)){
    		 resChannelsendlistList.addAll(cdisChannelsendlistList);
    	 }
   return resChannelsendlistList;
	}
    @Override
    public List<EmChannelSend> saveSendUpmChannelsendBatch(List<EmChannelSendDomain> emChannelSendDomainList)throws ApiException {
        if (null == emChannelSendDomainList || emChannelSendDomainList.isEmpty()) {
            return null;
        }
        List<EmChannelSend> disChannelsendList = new ArrayList<EmChannelSend>();
        for (EmChannelSendDomain pmChannelsendDomain : emChannelSendDomainList) {
            EmChannelSend pmChannelsend = createUpmChannelSend(pmChannelsendDomain);
            disChannelsendList.add(pmChannelsend);
        }
        saveChannelSendBatchModel(disChannelsendList);
        return disChannelsendList;
    }

	@Override
	public void autoSend() {
		 // Runs one full paging pass over the live table.
		 loadDb();
		
	}

	

/**
 * Pages through live records oldest first (GMT_CREATE ascending) and hands each non-empty page to
 * the shared send service as a ChannelSendPutThread. The start row comes from the send service on
 * every pass rather than being advanced here, and the page size is the service's getPage value.
 * The loop stops on a missing or empty page or on a short page: with a page size of 100, a page of
 * 37 rows is queued and ends the loop.
 */
private void loadDb() {
    try {

        Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("order", true);
        pmap.put("orderStr", "GMT_CREATE asc");
        int startRow = 0;
        boolean flag = true;
        QueryResult<EmChannelSend> result=null;
        do {
            startRow = getSendService().getStartRow();
            pmap.put("startRow", startRow);
            pmap.put("rows", getSendService().getPage());

            result = this.queryChannelsendPage(pmap);
            // A null result, PageTools or row list counts as the end of the data.
            if (null == result || null == result.getPageTools() || null == result.getRows() || result.getRows().isEmpty()) {
                flag = false;
            } else {
                startRow = result.getPageTools().getRecordCountNo();
                getSendService().addPutPool(new ChannelSendPutThread(getSendService(), result.getRows()));
                if (result.getRows().size() != getSendService().getPage()) {
                    flag = false;
                }
            }

            // The pause follows every query, including the last, so a run over n pages lasts at
            // least 5n seconds.
            Thread.sleep(5000l);
        } while (flag);
        // Reset only after the loop ends normally; an exception skips it.
        getSendService().initStartRow();

    } catch (Exception e) {
        // Any failure, including an interrupted sleep, is rethrown as ApiException with the
        // .loadDb.an.e code.
        throw new ApiException(SYS_CODE + ".loadDb.an.e",e);
    }
}
/**
 * Static monitor guarding the one-time creation of sendService, shared by every instance of this
 * class.
 */
private static Object lock = new Object();
/**
 * Created on first use and then reused by every instance.
 */
private static ChannelSendService sendService ;
/**
 * Lazily builds the service with the Spring bean named internalRouter and registers 50
 * ChannelSendPollThread workers. The lock is held across the null check and the creation, so
 * concurrent first calls build only one service and one set of workers; every later call still
 * takes the lock.
 */
public static ChannelSendService getSendService() {
    synchronized (lock) {
        if (null == sendService) {
        	sendService = new ChannelSendService((InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
            for (int i = 0; i < 50; i++) {
            	sendService.addPollPool(new ChannelSendPollThread(sendService));
            }
        }
        return sendService;
    }
}

/**
 * Builds one send-list domain per API, copying the record's fields and setting
 * channelsendApiApicode to that API's code, then saves them all in one batch and returns the saved
 * entries. Each domain is added to the list before its copy, so an entry whose copy threw is
 * logged and still saved.
 */
private List<EmChannelSendList> loopCallApi(List<EmChannelSendApi> uApiList, EmChannelSend resChannelsend) {
	if(ListUtil.isEmpty(uApiList)){
		return null;
	}
    List<EmChannelSendListDomain> resChannelsendlistDomainList = new ArrayList<EmChannelSendListDomain>();
    for (EmChannelSendApi resChannelsendApi : uApiList) {
    	EmChannelSendListDomain resChannelsendlistDomain = new EmChannelSendListDomain();
    	resChannelsendlistDomainList.add(resChannelsendlistDomain);
        try {
			BeanUtils.copyAllPropertys(resChannelsendlistDomain, resChannelsend);
			resChannelsendlistDomain.setChannelsendApiApicode(resChannelsendApi.getChannelsendApiCode());
		} catch (Exception e) {
			logger.error(SYS_CODE+".loopCallApi.ex", e);
		} 
    }
    return emChannelSendListService.saveChannelsendlistsBatch(resChannelsendlistDomainList);
}
/**
 * Keeps each API whose rules all pass against obj, the map parsed from channelsendTxt. Rules are
 * grouped by field and operator, e.g. key "city|=" with values ["A", "B"], and every group must
 * pass for the API to be kept.
 */
private List<EmChannelSendApi> structureApi(List<EmChannelSendApi> resChannelsendApiList ,
		Map<String, Object> obj) {
	// A null JSON map or an empty API list returns null, which the caller treats the same as no
	// match.
	if(ListUtil.isEmpty(resChannelsendApiList) || null == obj){
		logger.error(SYS_CODE + ".structureApi.param");
		return null;
	}
	List<EmChannelSendApi> usersendApiList = new ArrayList<EmChannelSendApi>();
	for (EmChannelSendApi resChannelsendApi : resChannelsendApiList) {
		Map<String, Object> apiconfMap = new HashMap<String, Object>();
		apiconfMap.put("channelsendApiCode", resChannelsendApi.getChannelsendApiCode());
		apiconfMap.put("tenantCode", resChannelsendApi.getTenantCode());
		QueryResult<EmChannelSendApiConf> apiconf = emChannelSendApiConfService.queryChannelSendApiConfPage(apiconfMap);
		// No rule rows for this API code and tenant means no restriction, so the API is kept.
		if (null == apiconf || ListUtil.isEmpty(apiconf.getList())) {
			usersendApiList.add(resChannelsendApi);
   	       continue;
    	}
		List<EmChannelSendApiConf> apiconfList = apiconf.getList();
		Map<String, List<String>> map = makeScopeApiconflist(apiconfList);
		if(null == map || map.isEmpty()){
			continue;
		}
		// flag records whether every rule group has passed for this API; term keeps the previous
		// group's operator when a key has no part after the bar.
		boolean flag = true;
		String term = "";
		String key = "";
		for (String keys : map.keySet()) {
			// Keys have the form type|term, as built by makeScopeApiconflist; the part before the
			// bar names the field to read from obj.
			String[] keyStr = keys.split("\\|");
			if (null == keyStr || keyStr.length == 0) {
				continue;
			}
			key = keyStr[0];
			if (keyStr.length > 1) {
				term = keyStr[1];
			}
			
			// Value of the named field in the JSON map, tested by cond against the group's allowed
			// values.
			Object objValue = BeanUtils.newForceGetProperty(obj, key);
			List<String> valueList = map.get(keys);
			// A String value holding a comma after its first character is split and each part is
			// tried until one passes; when none passes, flag is set to false and the API is
			// excluded. A value starting with a comma has indexOf 0 and goes to the
			// single-value branch instead.
			if ((objValue instanceof String) && (null != objValue) && (objValue.toString().indexOf(",") > 0)) {
				String[] otrs = objValue.toString().split("\\,");
				boolean matched = false;
				for (String o2 : otrs) {
					if (cond(valueList, term, o2)) {
						matched = true;
						break;
					}
				}
				if (!matched) {
					flag = false;
					break;
				}
			} else {
				if (!cond(valueList, term, objValue)) {
					flag = false;
					break;
				}
			}
		}
		if (flag) {
			// The contains check keeps the same API from being listed twice.
			if (!usersendApiList.contains(resChannelsendApi)) {
				usersendApiList.add(resChannelsendApi);
			}
		}
		
	}
	return usersendApiList;
}


/**
 * Groups rule rows into keys of the form type|term, collecting each row's op value into that key's
 * list. For example, rows (grade, blank, 3) and (grade, =, 5) both land under "grade|=" as ["3",
 * "5"]. A blank term becomes "=" and a blank op becomes "", and these defaults are written back
 * onto the passed rows.
 */
private Map<String, List<String>> makeScopeApiconflist(List<EmChannelSendApiConf> emChannelSendApiConfs) {
	if (ListUtil.isEmpty(emChannelSendApiConfs))
		 return null;
	Map<String, List<String>> map = new HashMap<String, List<String>>();
	for (EmChannelSendApiConf resChannelsendApiconf : emChannelSendApiConfs) {
		if (StringUtils.isBlank(resChannelsendApiconf.getChannelsendApiconfTerm()))
			resChannelsendApiconf.setChannelsendApiconfTerm("=");
		List<String> list = map.get(resChannelsendApiconf.getChannelsendApiconfType() + "|" + resChannelsendApiconf.getChannelsendApiconfTerm());
		if (null == list) {
			list = new ArrayList<String>();
			map.put(resChannelsendApiconf.getChannelsendApiconfType() + "|" + resChannelsendApiconf.getChannelsendApiconfTerm(),
				list);
		}
		if (StringUtils.isBlank(resChannelsendApiconf.getChannelsendApiconfOp()))
			resChannelsendApiconf.setChannelsendApiconfOp("");
		list.add(resChannelsendApiconf.getChannelsendApiconfOp());
	}

	return map;
}
/**
 * Tests one field value against a rule group. For "=" (the default) and any unrecognised operator,
 * the value's string must be in the list, and for "!=" it must not be. The ordered operators use
 * only the first list entry, as the left operand: "<" passes when that entry is less than the
 * field, e.g. entry 10 passes field 15 and fails field 5. Blank entries and null fields count as 0
 * for ordered operators and as "" for the others.
 */
private boolean cond(List<String> valueList, String term, Object objValue) {
	// An empty value list fails the rule, which drops the API in structureApi.
	if (ListUtil.isEmpty(valueList))
		 return false;
	if (StringUtils.isBlank(term))
		 term = "=";
	boolean flag = true;
	String value = valueList.get(0);
	if ("<".equals(term)) {
		if (StringUtils.isBlank(value)) {
			value = "0";
		}
		if (null == objValue)
			objValue = "0";
		// Both sides are parsed as int, so a non-numeric field or entry throws
		// NumberFormatException.
		if (Integer.valueOf(value) >= Integer.valueOf(objValue.toString()))
			 flag = false;
	} else if (">".equals(term)) {
		if (StringUtils.isBlank(value)) {
			value = "0";
		}
		if (null == objValue)
			objValue = "0";
		// ">" passes only when the entry exceeds the field, e.g. entry 10 with field 3.
		if (Integer.valueOf(value) <= Integer.valueOf(objValue.toString()))
			 flag = false;
	} else if (">=".equals(term)) {
		if (StringUtils.isBlank(value)) {
			value = "0";
		}
		if (null == objValue)
			objValue = "0";
		// ">=" passes when the entry is at least the field: entry 10 passes field 10 and fails
		// field 11.
		if (Integer.valueOf(value) < Integer.valueOf(objValue.toString()))
			 flag = false;
	} else if ("=<".equals(term)) {
		if (StringUtils.isBlank(value)) {
			value = "0";
		}
		if (null == objValue)
			objValue = "0";
		// "=<" passes when the entry is at most the field: entry 10 passes field 12 and fails
		// field 9.
		if (Integer.valueOf(value) > Integer.valueOf(objValue.toString()))
			 flag = false;
	} else if ("!=".equals(term)) {
		if (null == objValue)
			objValue = "";
		// "!=" checks against every list entry, not only the first.
		if (valueList.contains(objValue.toString())) {
			 flag = false;
		}
	} else {
		if (null == objValue)
			objValue = "";
		if (!valueList.contains(objValue.toString())) {
			 flag = false;
		}
	}

	return flag;
}

private List<EmChannelSendList> loopCallComApi(EmChannelSend emChannelSend) {
	if (null == emChannelSend) {
            return null;
        }
        List<EmChannelSendListDomain> upmChannelsendlistDomainList = new ArrayList<EmChannelSendListDomain>();
        if ("DisComment".equals(emChannelSend.getChannelsendType()) && StringUtils.isNotBlank(emChannelSend.getChannelsendTxt())) {
            EmChannelSendListDomain upmChannelsendListDomain = new EmChannelSendListDomain();
            try {
                BeanUtils.copyAllPropertys(upmChannelsendListDomain, emChannelSend);
                upmChannelsendListDomain.setChannelsendApiApicode("res.evaluateBase.sendSaveEvaluateGoods");
            } catch (Exception e) {
                throw new ApiException(SYS_CODE+".disSgSendgoods.loopCallApi.ex", e);
            }
            upmChannelsendlistDomainList.add(upmChannelsendListDomain);
        }
         return emChannelSendListService.saveChannelsendlistsBatch(upmChannelsendlistDomainList);
    }
}
