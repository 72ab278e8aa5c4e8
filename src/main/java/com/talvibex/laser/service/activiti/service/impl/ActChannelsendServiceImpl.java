/*
 * Stores channel-send records and their backup copies through two mappers, and turns one send
 * record into per-API list entries. Each entity has create, update, state-change, lookup, delete
 * and paged-query paths: public methods check keys, private helpers copy properties, fill defaults
 * and call the mapper, and failed writes become ApiException. saveSendActChannelsend stores a
 * backup and deletes the original, then filters the tenant's APIs for the send type by their
 * configured conditions against the parsed send text. It saves one list entry per API that passes,
 * plus a fixed entry for the "DisComment" type. autoSend reads the main table oldest first in
 * pages and hands each page to a lazily built shared SendService that starts 50 poll threads.
 */
package com.talvibex.laser.service.activiti.service.impl;

import com.talvibex.laser.service.activiti.dao.ActChannelsendBakMapper;
import com.talvibex.laser.service.activiti.dao.ActChannelsendMapper;
import com.talvibex.laser.service.activiti.domain.ActChannelsendBakDomain;
import com.talvibex.laser.service.activiti.domain.ActChannelsendBakReDomain;
import com.talvibex.laser.service.activiti.domain.ActChannelsendDomain;
import com.talvibex.laser.service.activiti.domain.ActChannelsendListDomain;
import com.talvibex.laser.service.activiti.domain.ActChannelsendReDomain;
import com.talvibex.laser.service.activiti.engine.SendPollThread;
import com.talvibex.laser.service.activiti.engine.SendPutThread;
import com.talvibex.laser.service.activiti.engine.SendService;
import com.talvibex.laser.service.activiti.model.ActChannelsend;
import com.talvibex.laser.service.activiti.model.ActChannelsendApi;
import com.talvibex.laser.service.activiti.model.ActChannelsendApiconf;
import com.talvibex.laser.service.activiti.model.ActChannelsendBak;
import com.talvibex.laser.service.activiti.model.ActChannelsendList;
import com.talvibex.laser.service.activiti.service.ActChannelsendApiService;
import com.talvibex.laser.service.activiti.service.ActChannelsendApiconfService;
import com.talvibex.laser.service.activiti.service.ActChannelsendListService;
import com.talvibex.laser.service.activiti.service.ActChannelsendService;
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

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Keeps no per-call state: the two mappers and three collaborating services are injected, and the
 * only shared mutable state is the static SendService and its lock.
 */
public class ActChannelsendServiceImpl extends BaseServiceImpl implements ActChannelsendService {
	/**
	 * Prefix for the error code thrown from loadDb; the other messages write the class path out in
	 * full.
	 */
	private static final String SYS_CODE = "act.activiti.ActChannelsendServiceImpl";

    /**
     * Mapper for the main send table; every non-Bak helper below reads or writes through it.
     */
    @Autowired
    private ActChannelsendMapper actChannelsendMapper;
    public void setActChannelsendMapper(ActChannelsendMapper actChannelsendMapper) {
        this.actChannelsendMapper = actChannelsendMapper;
    }
    /**
     * Mapper for the backup table that saveChannelsendBak copies records into before the original
     * row is deleted.
     */
    @Autowired
    private ActChannelsendBakMapper actChannelsendBakMapper;
    public void setActChannelsendBakMapper(ActChannelsendBakMapper actChannelsendBakMapper) {
        this.actChannelsendBakMapper = actChannelsendBakMapper;
    }
    private ActChannelsendListService actChannelsendListService;
    private ActChannelsendApiService actChannelsendApiService;
    private ActChannelsendApiconfService actChannelsendApiconfService;
    
    public ActChannelsendListService getActChannelsendListService() {
		return actChannelsendListService;
	}

	public void setActChannelsendListService(ActChannelsendListService actChannelsendListService) {
		this.actChannelsendListService = actChannelsendListService;
	}

	public ActChannelsendApiService getActChannelsendApiService() {
		return actChannelsendApiService;
	}

	public void setActChannelsendApiService(ActChannelsendApiService actChannelsendApiService) {
		this.actChannelsendApiService = actChannelsendApiService;
	}

	public ActChannelsendApiconfService getActChannelsendApiconfService() {
		return actChannelsendApiconfService;
	}

	public void setActChannelsendApiconfService(ActChannelsendApiconfService actChannelsendApiconfService) {
		this.actChannelsendApiconfService = actChannelsendApiconfService;
	}

	/**
	 * Takes the time from the database rather than the JVM, so create and modify stamps follow the
	 * database clock.
	 */
	private Date getSysDate() {
        try {
            return this.actChannelsendMapper.selectSysDate();
        } catch (Exception e) {
        	// A failure is only printed to standard output and null is returned, so callers may
        	// stamp gmtCreate and gmtModified with null.
        	System.out.println("出错了");
        }
        return null;
    }
    
    /**
     * Returns an empty string for valid input and the collected messages otherwise; callers reject
     * on any non-blank result, which also covers a null argument.
     */
    private String checkChannelsend(ActChannelsendDomain ctChannelsendDomain) {
        if (null == ctChannelsendDomain) {
            return "参数为空";
        }
        String msg = "";

        // Tenant code is the only required field; every by-code lookup, delete and state change
        // below also keys on it.
        if (StringUtils.isBlank(ctChannelsendDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills create-time defaults in place on a freshly copied model; null input is ignored.
     */
    private void setChannelsendDefault(ActChannelsend ctChannelsend) {
       if (null == ctChannelsend) {
            return;
        }
        // A missing dataState becomes 0, so new rows start in that state unless the caller sets
        // one.
        if (null == ctChannelsend.getDataState()) {
            ctChannelsend.setDataState(0);
        }
        // One database time is read and used for both stamps, so a new record has gmtCreate equal
        // to gmtModified unless the caller supplied gmtCreate.
        Date date = getSysDate();
        if (null == ctChannelsend.getGmtCreate()) {
            ctChannelsend.setGmtCreate(date);
        }
        ctChannelsend.setGmtModified(date);

        // A blank code gets a UUID string from the base class, so each saved record has a code for
        // the tenant-and-code lookups.
        if (StringUtils.isBlank(ctChannelsend.getChannelsendCode())) {
            ctChannelsend.setChannelsendCode(createUUIDString());
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query throws; the error is logged.
     */
    private int getChannelsendMaxCode() {
        int code = 0;
        try {
            return this.actChannelsendMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("act.activiti.ActChannelsendServiceImpl.getChannelsendMaxCode", e);
        }
        return code;
    }

    /**
     * Update path: only gmtModified is refreshed, and gmtCreate keeps the value loaded from the
     * existing row.
     */
    private void setChannelsendUpdataDefault(ActChannelsend ctChannelsend) {
        if (null == ctChannelsend) {
            return;
        }
        ctChannelsend.setGmtModified(getSysDate());
    }

    /**
     * Null is a silent no-op, so a model whose property copy failed is skipped without an insert
     * or an error.
     */
    private void saveChannelsendModel(ActChannelsend ctChannelsend) throws ApiException {
        if (null == ctChannelsend) {
            return;
        }
        try {
            this.actChannelsendMapper.insert(ctChannelsend);
        } catch (Exception e) {
            throw new ApiException("act.activiti.ActChannelsendServiceImpl.saveChannelsendModel.ex", e);
        }
    }

    /**
     * All rows go to the mapper in one insertBatch call; null or empty lists do nothing.
     */
    private void saveChannelsendBatchModel(List<ActChannelsend> ctChannelsendList) throws ApiException {
        if (null == ctChannelsendList || ctChannelsendList.isEmpty()) {
            return;
        }
        try {
            this.actChannelsendMapper.insertBatch(ctChannelsendList);
        } catch (Exception e) {
            throw new ApiException("act.activiti.ActChannelsendServiceImpl.saveChannelsendBatchModel.ex", e);
        }
    }

    /**
     * Returns null both for a missing row and for a query error (the error is logged), so callers
     * cannot tell the two cases apart.
     */
    private ActChannelsend getChannelsendModelById(Integer channelsendId) {
        if (null == channelsendId) {
            return null;
        }
        try {
            return this.actChannelsendMapper.selectByPrimaryKey(channelsendId);
        } catch (Exception e) {
            this.logger.error("act.activiti.ActChannelsendServiceImpl.getChannelsendModelById", e);
        }
        return null;
    }

    /**
     * Expects the map to hold tenantCode and channelsendCode, as the public by-code methods build
     * it.
     */
    private ActChannelsend getChannelsendModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.actChannelsendMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("act.activiti.ActChannelsendServiceImpl.getChannelsendModelByCode", e);
        }
        return null;
    }

    /**
     * Unlike the lookups, mapper errors are rethrown as ApiException here instead of being logged.
     */
    private void delChannelsendModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.actChannelsendMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("act.activiti.ActChannelsendServiceImpl.delChannelsendModelByCode.ex", e);
        }
        // Exactly one deleted row counts as success; 0 (no match) or more than one raises the
        // ".num" error.
        if (1 != i) {
            throw new ApiException("act.activiti.ActChannelsendServiceImpl.delChannelsendModelByCode.num");
        }
    }

    /**
     * Deletes by primary key with the same rule: a count other than 1 throws.
     */
    private void deleteChannelsendModel(Integer channelsendId) throws ApiException {
        if (null == channelsendId) {
            return;
        }
        int i = 0;
        try {
            i = this.actChannelsendMapper.deleteByPrimaryKey(channelsendId);
        } catch (Exception e) {
            throw new ApiException("act.activiti.ActChannelsendServiceImpl.deleteChannelsendModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("act.activiti.ActChannelsendServiceImpl.deleteChannelsendModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and requires exactly one updated row.
     */
    private void updateChannelsendModel(ActChannelsend ctChannelsend) throws ApiException {
        if (null == ctChannelsend) {
            return;
        }
        int i = 0;
        try {
            i = this.actChannelsendMapper.updateByPrimaryKey(ctChannelsend);
        } catch (Exception e) {
            throw new ApiException("act.activiti.ActChannelsendServiceImpl.updateChannelsendModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("act.activiti.ActChannelsendServiceImpl.updateChannelsendModel.num");
        }
    }

    /**
     * Builds the parameter map for a conditional state change; oldDataState may be null, and its
     * use in the statement is up to the mapper.
     */
    private void updateStateChannelsendModel(Integer channelsendId, Integer dataState, Integer oldDataState,Map<String, Object> expmap)
            throws ApiException {
        if (null == channelsendId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("channelsendId", channelsendId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // expmap is merged last, so an entry there with the same key, such as "dataState",
        // replaces the value set above.
        if(null != expmap && !expmap.isEmpty()){
        	map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.actChannelsendMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("act.activiti.ActChannelsendServiceImpl.updateStateChannelsendModel.ex", e);
        }
        // Zero updated rows throws the ".null" error; for example, id 7 with no row matching the
        // mapper's conditions gives 0 and fails.
        if (i <= 0) {
            throw new ApiException("act.activiti.ActChannelsendServiceImpl.updateStateChannelsendModel.null");
        }
    }

    /**
     * Same as the by-id state change but keyed on tenant and code; tenantCode is not checked here
     * because the public wrapper already rejects a blank one.
     */
    private void updateStateChannelsendModelByCode(String tenantCode, String channelsendCode, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(channelsendCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("channelsendCode", channelsendCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
        	map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.actChannelsendMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("act.activiti.ActChannelsendServiceImpl.updateStateChannelsendModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("act.activiti.ActChannelsendServiceImpl.updateStateChannelsendModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the target; on update the target is the loaded row, so
     * copied values replace the stored ones.
     */
    private ActChannelsend makeChannelsend(ActChannelsendDomain ctChannelsendDomain, ActChannelsend ctChannelsend) {
        if (null == ctChannelsendDomain) {
            return null;
        }
        if (null == ctChannelsend) {
            ctChannelsend = new ActChannelsend();
        }
        try {
            BeanUtils.copyAllPropertys(ctChannelsend, ctChannelsendDomain);
        } catch (Exception e) {
            this.logger.error("act.activiti.ActChannelsendServiceImpl.makeChannelsend", e);
            // A copy failure is logged and turns into null, which the default setters and save or
            // update helpers then skip silently.
            return null;
        }
        return ctChannelsend;
    }

    /**
     * Builds a fresh return domain from the model; null in gives null out, and a copy failure also
     * gives null.
     */
    private ActChannelsendReDomain makeActChannelsendReDomain(ActChannelsend ctChannelsend) {
        if (null == ctChannelsend) {
            return null;
        }
        ActChannelsendReDomain ctChannelsendReDomain = new ActChannelsendReDomain();
        try {
            BeanUtils.copyAllPropertys(ctChannelsendReDomain, ctChannelsend);
        } catch (Exception e) {
            this.logger.error("act.activiti.ActChannelsendServiceImpl.makeActChannelsendReDomain", e);
            return null;
        }
        return ctChannelsendReDomain;
    }

    /**
     * Passes the caller's map straight to the mapper, so paging and ordering keys such as
     * startRow, rows and orderStr come from the caller; returns null on error.
     */
    private List<ActChannelsend> queryChannelsendModelPage(Map<String, Object> parammap) {
        try {
            return this.actChannelsendMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("act.activiti.ActChannelsendServiceImpl.queryChannelsendModel", e);
        }
        return null;
    }

    /**
     * Counts with the same filter map; an error is logged and yields 0.
     */
    private int countChannelsend(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.actChannelsendMapper.count(map);
        } catch (Exception e) {
            this.logger.error("act.activiti.ActChannelsendServiceImpl.countChannelsend", e);
        }
        return i;
    }

    /**
     * Checks, copies and fills defaults without touching the database; an invalid domain throws
     * before any write.
     */
    private ActChannelsend createActChannelsend(ActChannelsendDomain ctChannelsendDomain) {
        String msg = checkChannelsend(ctChannelsendDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("act.activiti.ActChannelsendServiceImpl.saveChannelsend.checkChannelsend", msg);
        }

        ActChannelsend ctChannelsend = makeChannelsend(ctChannelsendDomain, null);
        setChannelsendDefault(ctChannelsend);

        return ctChannelsend;
    }

    /**
     * Same rule as checkChannelsend, applied to the backup domain: only the tenant code is
     * required.
     */
    private String checkChannelsendBak(ActChannelsendBakDomain ctChannelsendBakDomain) {
        if (null == ctChannelsendBakDomain) {
            return "参数为空";
        }
        String msg = "";

        if (StringUtils.isBlank(ctChannelsendBakDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Create-time defaults for a backup row, in the same order as for the main record.
     */
    private void setChannelsendBakDefault(ActChannelsendBak ctChannelsendBak) {
       if (null == ctChannelsendBak) {
            return;
        }
        if (null == ctChannelsendBak.getDataState()) {
            ctChannelsendBak.setDataState(0);
        }
        Date date = this.getSysDate();
        if (null == ctChannelsendBak.getGmtCreate()) {
            ctChannelsendBak.setGmtCreate(date);
        }
        ctChannelsendBak.setGmtModified(date);

        if (StringUtils.isBlank(ctChannelsendBak.getChannelsendBakCode())) {
            // Unlike the main record's UUID code, a blank backup code is numbered by the base
            // class getNo using the tenant code.
            ctChannelsendBak.setChannelsendBakCode(getNo(null, "ActChannelsendBak", "ctChannelsendBak", ctChannelsendBak.getTenantCode()));
        }
    }

    /**
     * Returns the backup mapper's maximum code, or 0 when the query throws.
     */
    private int getChannelsendBakMaxCode() {
        int code = 0;
        try {
            return this.actChannelsendBakMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("act.activiti.ActChannelsendServiceImpl.getChannelsendBakMaxCode", e);
        }
        return code;
    }

    /**
     * On update only the modify stamp is refreshed from the database clock.
     */
    private void setChannelsendBakUpdataDefault(ActChannelsendBak ctChannelsendBak) {
        if (null == ctChannelsendBak) {
            return;
        }
        ctChannelsendBak.setGmtModified(getSysDate());
    }

    /**
     * Inserts one backup row; null is ignored and mapper errors become ApiException.
     */
    private void saveChannelsendBakModel(ActChannelsendBak ctChannelsendBak) throws ApiException {
        if (null == ctChannelsendBak) {
            return;
        }
        try {
            this.actChannelsendBakMapper.insert(ctChannelsendBak);
        } catch (Exception e) {
            throw new ApiException("act.activiti.ActChannelsendServiceImpl.saveChannelsendBakModel.ex", e);
        }
    }

    /**
     * Inserts the backup rows in one mapper call; null or empty lists do nothing.
     */
    private void saveChannelsendBakBatchModel(List<ActChannelsendBak> ctChannelsendBakList) throws ApiException {
        if (null == ctChannelsendBakList || ctChannelsendBakList.isEmpty()) {
            return;
        }
        try {
            this.actChannelsendBakMapper.insertBatch(ctChannelsendBakList);
        } catch (Exception e) {
            throw new ApiException("act.activiti.ActChannelsendServiceImpl.saveChannelsendBakBatchModel.ex", e);
        }
    }

    /**
     * Returns null both for a missing id and for a query error.
     */
    private ActChannelsendBak getChannelsendBakModelById(Integer channelsendBakId) {
        if (null == channelsendBakId) {
            return null;
        }
        try {
            return this.actChannelsendBakMapper.selectByPrimaryKey(channelsendBakId);
        } catch (Exception e) {
            this.logger.error("act.activiti.ActChannelsendServiceImpl.getChannelsendBakModelById", e);
            return null;
        }
    }

    /**
     * Expects tenantCode and channelsendBakCode in the map.
     */
    private ActChannelsendBak getChannelsendBakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.actChannelsendBakMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("act.activiti.ActChannelsendServiceImpl.getChannelsendBakModelByCode", e);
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
        int i = 0;
        try {
            i = this.actChannelsendBakMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("act.activiti.ActChannelsendServiceImpl.delChannelsendBakModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("act.activiti.ActChannelsendServiceImpl.delChannelsendBakModelByCode.num");
        }
    }

    /**
     * Deletes a backup by primary key; a count other than 1 throws.
     */
    private void deleteChannelsendBakModel(Integer channelsendBakId) throws ApiException {
        if (null == channelsendBakId) {
            return;
        }
        int i = 0;
        try {
            i = this.actChannelsendBakMapper.deleteByPrimaryKey(channelsendBakId);
        } catch (Exception e) {
            throw new ApiException("act.activiti.ActChannelsendServiceImpl.deleteChannelsendBakModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("act.activiti.ActChannelsendServiceImpl.deleteChannelsendBakModel.num");
        }
    }

    /**
     * Full update by primary key; exactly one row must change.
     */
    private void updateChannelsendBakModel(ActChannelsendBak ctChannelsendBak) throws ApiException {
        if (null == ctChannelsendBak) {
            return;
        }
        int i = 0;
        try {
            i = this.actChannelsendBakMapper.updateByPrimaryKey(ctChannelsendBak);
        } catch (Exception e) {
            throw new ApiException("act.activiti.ActChannelsendServiceImpl.updateChannelsendBakModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("act.activiti.ActChannelsendServiceImpl.updateChannelsendBakModel.num");
        }
    }

    /**
     * State change by backup id; expmap entries override the fixed keys and zero updated rows
     * throws.
     */
    private void updateStateChannelsendBakModel(Integer channelsendBakId, Integer dataState, Integer oldDataState,Map<String, Object> expmap)
            throws ApiException {
        if (null == channelsendBakId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("channelsendBakId", channelsendBakId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
        	map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.actChannelsendBakMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("act.activiti.ActChannelsendServiceImpl.updateStateChannelsendBakModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("act.activiti.ActChannelsendServiceImpl.updateStateChannelsendBakModel.null");
        }
    }

    /**
     * State change by tenant and backup code, with the same override and row-count rules.
     */
    private void updateStateChannelsendBakModelByCode(String tenantCode, String channelsendBakCode, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(channelsendBakCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("channelsendBakCode", channelsendBakCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
        	map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.actChannelsendBakMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("act.activiti.ActChannelsendServiceImpl.updateStateChannelsendBakModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("act.activiti.ActChannelsendServiceImpl.updateStateChannelsendBakModelByCode.null");
        }
    }

    /**
     * Copies the domain onto a new or loaded backup model; returns null if the copy throws.
     */
    private ActChannelsendBak makeChannelsendBak(ActChannelsendBakDomain ctChannelsendBakDomain, ActChannelsendBak ctChannelsendBak) {
        if (null == ctChannelsendBakDomain) {
            return null;
        }
        if (null == ctChannelsendBak) {
            ctChannelsendBak = new ActChannelsendBak();
        }
        try {
            BeanUtils.copyAllPropertys(ctChannelsendBak, ctChannelsendBakDomain);
        } catch (Exception e) {
            this.logger.error("act.activiti.ActChannelsendServiceImpl.makeChannelsendBak", e);
            return null;
        }
        return ctChannelsendBak;
    }

    /**
     * Builds the backup return domain; null on null input or copy failure.
     */
    private ActChannelsendBakReDomain makeActChannelsendBakReDomain(ActChannelsendBak ctChannelsendBak) {
        if (null == ctChannelsendBak) {
            return null;
        }
        ActChannelsendBakReDomain ctChannelsendBakReDomain = new ActChannelsendBakReDomain();
        try {
            BeanUtils.copyAllPropertys(ctChannelsendBakReDomain, ctChannelsendBak);
        } catch (Exception e) {
            this.logger.error("act.activiti.ActChannelsendServiceImpl.makeActChannelsendBakReDomain", e);
            return null;
        }
        return ctChannelsendBakReDomain;
    }

    /**
     * Backup page query; the caller's map supplies filters and paging, and errors give null.
     */
    private List<ActChannelsendBak> queryChannelsendBakModelPage(Map<String, Object> parammap) {
        try {
            return this.actChannelsendBakMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("act.activiti.ActChannelsendServiceImpl.queryChannelsendBakModel", e);
        }
        return null;
    }

    /**
     * Backup count with the same map; errors give 0.
     */
    private int countChannelsendBak(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.actChannelsendBakMapper.count(map);
        } catch (Exception e) {
            this.logger.error("act.activiti.ActChannelsendServiceImpl.countChannelsendBak", e);
        }
        return i;
    }
    /**
     * Checks, copies and fills defaults for one backup row with no write.
     */
    private ActChannelsendBak createActChannelsendBak(ActChannelsendBakDomain ctChannelsendBakDomain) {
        String msg = checkChannelsendBak(ctChannelsendBakDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("act.activiti.ActChannelsendServiceImpl.saveChannelsendBak.checkChannelsendBak", msg);
        }

        ActChannelsendBak ctChannelsendBak = makeChannelsendBak(ctChannelsendBakDomain, null);
        setChannelsendBakDefault(ctChannelsendBak);

        return ctChannelsendBak;
    }

	@Override
	public ActChannelsend saveChannelsend(ActChannelsendDomain ctChannelsendDomain) throws ApiException {
		ActChannelsend ctChannelsend = createActChannelsend(ctChannelsendDomain);
        this.saveChannelsendModel(ctChannelsend);
        return ctChannelsend;
	}

	@Override
	public List<ActChannelsend> saveChannelsendBatch(List<ActChannelsendDomain> ctChannelsendDomainList) throws ApiException {
		if (null == ctChannelsendDomainList || ctChannelsendDomainList.isEmpty()) {
            return null;
        }
        List<ActChannelsend> ctChannelsendList = new ArrayList();
        for (ActChannelsendDomain ctChannelsendDomain : ctChannelsendDomainList) {
            // 检查
            ActChannelsend ctChannelsend = createActChannelsend(ctChannelsendDomain);
            ctChannelsendList.add(ctChannelsend);
        }
        saveChannelsendBatchModel(ctChannelsendList);
        return ctChannelsendList;
	}

	@Override
	public void updateChannelsendState(Integer channelsendId, Integer dataState, Integer oldDataState,Map<String, Object> map)
			throws ApiException {
		 if (null == channelsendId) {
	            return;
	        }
	        updateStateChannelsendModel(channelsendId, dataState, oldDataState,map);
	}

	@Override
	public void updateChannelsendStateByCode(String tenantCode, String channelsendCode, Integer dataState, Integer oldDataState,Map<String, Object> map)
			throws ApiException {
		if (StringUtils.isBlank(channelsendCode) || StringUtils.isBlank(tenantCode)) {
	            return;
	        }
		updateStateChannelsendModelByCode(tenantCode, channelsendCode, dataState, oldDataState,map);

		
	}

	@Override
	public List<ActChannelsend> saveChannelsendsBatch(List<ActChannelsendDomain> ctChannelsendDomainList) throws ApiException {
		if (null == ctChannelsendDomainList || ctChannelsendDomainList.isEmpty()) {
            return null;
        }
        List<ActChannelsend> resChannelsendList = new ArrayList();
        for (ActChannelsendDomain resChannelsendDomain : ctChannelsendDomainList) {
            // 检查
            ActChannelsend resChannelsend = createActChannelsend(resChannelsendDomain);
            resChannelsendList.add(resChannelsend);
        }
        saveChannelsendBatchModel(resChannelsendList);
        return resChannelsendList;
	}

	@Override
	public void updateChannelsend(ActChannelsendDomain ctChannelsendDomain) throws ApiException {
		String msg = checkChannelsend(ctChannelsendDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("act.activiti.ActChannelsendServiceImpl.updateChannelsend.checkChannelsend", msg);
        }

        ActChannelsend oldActChannelsend = getChannelsendModelById(ctChannelsendDomain.getChannelsendId());
        if (null == oldActChannelsend) {
            throw new ApiException("act.activiti.ActChannelsendServiceImpl.updateChannelsend.null", "数据为空");
        }

        // The loaded row is the copy target, so fields the domain leaves unset keep their stored
        // values only if the copy does not overwrite them with null.
        ActChannelsend ctChannelsend = makeChannelsend(ctChannelsendDomain, oldActChannelsend);
        setChannelsendUpdataDefault(ctChannelsend);
        updateChannelsendModel(ctChannelsend);

	}

	@Override
	public ActChannelsend getChannelsend(Integer channelsendId) {
		  if (null == channelsendId) {
	            return null;
	        }
	        return getChannelsendModelById(channelsendId);
	}

	@Override
	public void deleteChannelsend(Integer channelsendId) throws ApiException {
		if (null == channelsendId) {
            return;
        }
        deleteChannelsendModel(channelsendId);

	}

	@Override
	public QueryResult<ActChannelsend> queryChannelsendPage(Map<String, Object> map) {
		List<ActChannelsend> ctChannelsendList = queryChannelsendModelPage(map);
        QueryResult<ActChannelsend> queryResult = new QueryResult<ActChannelsend>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelsend(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ctChannelsendList);
        return queryResult;
	}

	@Override
	public ActChannelsend getChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException {
		if (StringUtils.isBlank(channelsendCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("channelsendCode", channelsendCode);
        return getChannelsendModelByCode(map);
	}

	@Override
	public void deleteChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException {
		if (StringUtils.isBlank(channelsendCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("channelsendCode", channelsendCode);
        delChannelsendModelByCode(map);
	}

	@Override
	public String saveChannelsendBak(ActChannelsendBakDomain ctChannelsendBakDomain) throws ApiException {
		ActChannelsendBak ctChannelsendBak = createActChannelsendBak(ctChannelsendBakDomain);
        this.saveChannelsendBakModel(ctChannelsendBak);
        // The delete needs exactly one matching original, so a domain whose channelsendCode
        // matches no row throws after the backup insert has run.
        this.deleteChannelsendByCode(ctChannelsendBakDomain.getTenantCode(), ctChannelsendBakDomain.getChannelsendCode());
        return ctChannelsendBak.getChannelsendBakCode();
	}

	@Override
	public String saveChannelsendBakBatch(List<ActChannelsendBakDomain> ctChannelsendBakDomainList) throws ApiException {
		if (null == ctChannelsendBakDomainList || ctChannelsendBakDomainList.isEmpty()) {
            return null;
        }
        List<ActChannelsendBak> ctChannelsendBakList = new ArrayList();
        String code = "";
        for (ActChannelsendBakDomain ctChannelsendBakDomain : ctChannelsendBakDomainList) {
            // 检查
            ActChannelsendBak ctChannelsendBak = createActChannelsendBak(ctChannelsendBakDomain);
            // Overwritten on each pass, so the code returned is that of the last element; for
            // three domains, only the third code is returned.
            code = ctChannelsendBak.getChannelsendBakCode();
            ctChannelsendBakList.add(ctChannelsendBak);
        }
        saveChannelsendBakBatchModel(ctChannelsendBakList);
        return code;
	}

	@Override
	public void updateChannelsendBakState(Integer channelsendBakId, Integer dataState,Integer oldDataState, Map<String, Object> map)
			throws ApiException {
		if (null == channelsendBakId) {
            return;
        }
        updateStateChannelsendBakModel(channelsendBakId, dataState, oldDataState,map);

	}

	@Override
	public void updateChannelsendBakStateByCode(String tenantCode, String channelsendBakCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateChannelsendBakModelByCode(tenantCode, channelsendBakCode, dataState, oldDataState,map);

	}

	@Override
	public void updateChannelsendBak(ActChannelsendBakDomain ctChannelsendBakDomain) throws ApiException {
		String msg = checkChannelsendBak(ctChannelsendBakDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("act.activiti.ActChannelsendServiceImpl.updateChannelsendBak.checkChannelsendBak", msg);
        }
        ActChannelsendBak oldActChannelsendBak = getChannelsendBakModelById(ctChannelsendBakDomain.getChannelsendBakId());
        if (null == oldActChannelsendBak) {
            throw new ApiException("act.activiti.ActChannelsendServiceImpl.updateChannelsendBak.null", "数据为空");
        }

        ActChannelsendBak ctChannelsendBak = makeChannelsendBak(ctChannelsendBakDomain, oldActChannelsendBak);
        setChannelsendBakUpdataDefault(ctChannelsendBak);
        updateChannelsendBakModel(ctChannelsendBak);

	}

	@Override
	public ActChannelsendBak getChannelsendBak(Integer channelsendBakId) {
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
	public QueryResult<ActChannelsendBak> queryChannelsendBakPage(Map<String, Object> map) {
		List<ActChannelsendBak> ctChannelsendBakList = queryChannelsendBakModelPage(map);
        QueryResult<ActChannelsendBak> queryResult = new QueryResult<ActChannelsendBak>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelsendBak(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ctChannelsendBakList);
        return queryResult;
	}

	@Override
	public ActChannelsendBak getChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException {
		if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("channelsendBakCode", channelsendBakCode);
        return getChannelsendBakModelByCode(map);
	}

	@Override
	public void deleteChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException {
		if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("channelsendBakCode", channelsendBakCode);
        delChannelsendBakModelByCode(map);

	}

	@Override
	public List<ActChannelsendList> saveSendActChannelsend(ActChannelsend actChannelsend) throws ApiException {
		 if (null == actChannelsend) {
			 logger.error("act.activiti.ActChannelsendServiceImpl.saveSendActChannelsend.actChannelsend");
	         return null;
	        }
		 // The backup domain is copied from the record now, while it still carries the original
		 // channelsendCode that saveChannelsendBak uses to delete the source row.
		 ActChannelsendBakDomain ctChannelsendBakDomain = new ActChannelsendBakDomain();
		 try {
			BeanUtils.copyAllPropertys(ctChannelsendBakDomain, actChannelsend);
		 }catch (Exception e) {}
		// 先过公共接口
        List<ActChannelsendList> resChannelsendlistList = loopCallComApi(actChannelsend);
        // The fixed-type entries start the result, and a null from that step becomes an empty
        // list.
        if (null == resChannelsendlistList) {
            resChannelsendlistList = new ArrayList();
        }
        
        //查接口
        Map<String, Object> apiMap = new HashMap<String, Object>();
        // APIs are selected by the tenant and by the send type, which is stored in
        // channelsendApiType.
        apiMap.put("channelsendApiType", actChannelsend.getChannelsendType());
        apiMap.put("tenantCode", actChannelsend.getTenantCode());
        QueryResult<ActChannelsendApi> channelApi = actChannelsendApiService.queryChannelsendApiPage(apiMap);
        if(null==channelApi ||ListUtil.isEmpty(channelApi.getList())){
        	 logger.error("act.activiti.ActChannelsendServiceImpl.apiMap", apiMap.toString()+"="+resChannelsendlistList.size());
        	 // With no API configured the record is still archived and removed, and only the
        	 // fixed-type entries are returned.
        	 saveChannelsendBak(ctChannelsendBakDomain);
             return resChannelsendlistList;
        }
        List<ActChannelsendApi> resChannelsendApiList=channelApi.getList();
        
        // The send text is parsed as JSON into a map whose values the API conditions test; a null
        // map makes structureApi return null, which takes the archive-and-return branch.
        List<ActChannelsendApi> uApiList = structureApi(resChannelsendApiList,JsonUtil.buildNormalBinder().getJsonToMap(actChannelsend.getChannelsendTxt(), String.class, Object.class));
        if(null==uApiList||uApiList.isEmpty()){
        	logger.error("act.activiti.ActChannelsendServiceImpl.uApiList");
        	saveChannelsendBak(ctChannelsendBakDomain);
            return resChannelsendlistList;
        }
        // Each path that reaches this point archives exactly once; here the archive runs before
        // the list entries are created, so an error in that step comes after the original is
        // already moved.
        this.saveChannelsendBak(ctChannelsendBakDomain);
        List<ActChannelsendList> cdisChannelsendlistList = loopCallApi(uApiList, actChannelsend);
        // The list entries for the matching APIs are appended after the fixed-type entries.
        if (ListUtil.isNotEmpty(cdisChannelsendlistList)) {
            resChannelsendlistList.addAll(cdisChannelsendlistList);
        }
        return resChannelsendlistList;
	}

	@Override
	public List<ActChannelsend> saveSendActChannelsendBatch(List<ActChannelsendDomain> ctChannelsendDomainList)
			throws ApiException {
		 if (null == ctChannelsendDomainList || ctChannelsendDomainList.isEmpty()) {
	            return null;
	        }
	        List<ActChannelsend> disChannelsendList = new ArrayList();
	        for (ActChannelsendDomain pmChannelsendDomain : ctChannelsendDomainList) {
	        	ActChannelsend pmChannelsend = createActChannelsend(pmChannelsendDomain);
	            disChannelsendList.add(pmChannelsend);
	        }
	        saveChannelsendBatchModel(disChannelsendList);
	        return disChannelsendList;
	}

	@Override
	public void autoSend() {
		loadDb();
	}
	/**
	 * Pages through the main table oldest first and queues each non-empty page as a SendPutThread
	 * on the shared SendService.
	 */
	private void loadDb() {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("order",true);
            // Sorting by creation time ascending means older records are queued first.
            map.put("orderStr","GMT_CREATE asc");
            int startRow = 0;
            boolean flag = true;
            QueryResult<ActChannelsend> result = null;
            do {
            	// The start row is read from SendService on each pass, so paging progress is kept
            	// there rather than in this loop.
            	startRow = this.getSendService().getStartRow();
                map.put("startRow", startRow);
                map.put("rows", this.getSendService().getPage());
                result = queryChannelsendPage(map);
                // An empty or malformed result ends the loop without queuing a put thread.
                if (null == result || null == result.getPageTools() || null == result.getRows() || result.getRows().isEmpty()) {
                    flag = false;
                } else {
                    startRow = result.getPageTools().getRecordCountNo();
                    this.getSendService().addPutPool(new SendPutThread(this.getSendService(), result.getRows()));
                    // A short page ends the loop: with page size 100 and pages of 100, 100 and 40
                    // rows, three put threads are queued and the third pass stops.
                    if (result.getRows().size() != this.getSendService().getPage()) {
                        flag = false;
                    }
                }
                // Waits five seconds after each page, including the last, so each page adds at
                // least that much to a pass.
                Thread.sleep(5000L);
            } while (flag);
            // Resets the shared start row for the next pass; it is skipped when an exception (an
            // interrupted sleep included) leaves the loop, since that goes straight to the catch.
            this.getSendService().initStartRow();
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
        }

    }
	
	/**
	 * Shared by all instances and created on first use by getSendService.
	 */
	private static SendService sendService = null;

    private static Object lock = new Object();

    /**
     * Each call takes the lock, so creation happens at most once even with concurrent callers.
     */
    public static SendService getSendService() {
        synchronized (lock) {
            if (null == sendService) {
                // The router is taken from the Spring context by the bean name "internalRouter",
                // so the context must be up before the first call.
                sendService = new SendService((InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
                // Exactly 50 poll threads are registered, once, when the service is first created.
                for (int i = 0; i < 50; i++) {
                    sendService.addPollPool(new SendPollThread(sendService));
                }
            }
            return sendService;
        }
    }

     /**
      * Builds one list entry per selected API from the send record's properties plus that API's
      * code, then saves them all in one batch.
      */
     private List<ActChannelsendList> loopCallApi(List<ActChannelsendApi> uApiList,ActChannelsend resChannelsend) {
         if (ListUtil.isEmpty(uApiList)) {
             return null;
         }
         List<ActChannelsendListDomain> resChannelsendlistDomainList = new ArrayList<ActChannelsendListDomain>();
         for (ActChannelsendApi resChannelsendApi : uApiList) {
        	 ActChannelsendListDomain resChannelsendlistDomain = new ActChannelsendListDomain();
        	 resChannelsendlistDomainList.add(resChannelsendlistDomain);
             try {
                 BeanUtils.copyAllPropertys(resChannelsendlistDomain, resChannelsend);
                 resChannelsendlistDomain.setChannelsendApiApicode(resChannelsendApi.getChannelsendApiApicode());
             } catch (Exception e) {
                 logger.error("act.activiti.ActChannelsendServiceImpl.loopCallApi.ex", e);
             }
         }
         return this.actChannelsendListService.saveChannelsendlistsBatch(resChannelsendlistDomainList);
     }

	/**
	 * Returns the APIs whose conditions all pass against the parsed send text; an API with no
	 * condition rows is always included.
	 */
	private List<ActChannelsendApi> structureApi(List<ActChannelsendApi> resChannelsendApiList, Map<String, Object> obj) {
		if(ListUtil.isEmpty(resChannelsendApiList)||null==obj){
			logger.error("act.activiti.ActChannelsendServiceImpl.structureApi.param");
			return null;
		}
		List<ActChannelsendApi>	usersendApiList = new ArrayList<ActChannelsendApi>();
		  for (ActChannelsendApi resChannelsendApi : resChannelsendApiList) {
			  Map<String, Object> apiconfMap = new HashMap<String, Object>();
			  apiconfMap.put("channelsendApiCode", resChannelsendApi.getChannelsendApiCode());
			  apiconfMap.put("tenantCode", resChannelsendApi.getTenantCode());
			  QueryResult<ActChannelsendApiconf> apiconf= actChannelsendApiconfService.queryChannelsendApiconfPage(apiconfMap);
			  if(null==apiconf ||ListUtil.isEmpty(apiconf.getList())){
				 usersendApiList.add(resChannelsendApi);
				 continue;
			  }
			  List<ActChannelsendApiconf>	apiconfList =apiconf.getList();
			  // Groups this API's condition rows under "field|operator" keys, each holding a list
			  // of values.
			  Map<String, List<String>> map = makeScopeApiconflist(apiconfList);
			  if(null==map||map.isEmpty()){
				  continue;
			  }
			  boolean flag = true;
			  String term = "";
			  String key = "";
			  // Keys combine with AND: the first key that fails sets flag to false and the API is
			  // dropped. Values under one key are alternatives for "=" and exclusions for "!=".
			  for (String  keys : map.keySet()) {
				  // Splits "field|operator": the first part names the value to read from the send
				  // text and the second is the operator passed to cond.
				  String[] keyStr = keys.split("\\|");
				  if(null==keyStr||keyStr.length==0){
					  continue;
				  }
				  key = keyStr[0];
				  if(keyStr.length>1){
					  term = keyStr[1];
				  }
				// Reads the value that the key names from the parsed send-text map.
				Object objValue = BeanUtils.newForceGetProperty(obj, key);
				List<String> valueList = map.get(keys);
				// A string containing a comma after its first character is split and each part is
				// tested. The key passes when any part passes; when no part does, flag is set to
				// false and the API is dropped.
				if(objValue instanceof String && null!=objValue && objValue.toString().indexOf(",")>0){
					// For example, "A,B" tested with "=" against ["B"] passes on its second part.
					String[] otrs = objValue.toString().split("\\,");
					boolean matched = false;
					for (String o2 : otrs) {
						if(cond(valueList, term, o2)){
							matched = true;
							break;
						}
					}
					if (!matched) {
						flag=false;
						break;
					}
					continue;
				}
				if(!cond(valueList, term, objValue)){
					flag=false;
					break;
				}
			}
			  // The contains check keeps an API from being added twice if the source list repeats
			  // it.
			  if(flag){
				  if(!usersendApiList.contains(resChannelsendApi)){
					  usersendApiList.add(resChannelsendApi);
				  }
			  }
		}
		  return usersendApiList;
	}

	/**
	 * Groups condition rows by their type and operator: rows (amount,>,100), (city,,X) and
	 * (city,,Y) give {"amount|>":[100], "city|=":[X,Y]}.
	 */
	private Map<String, List<String>> makeScopeApiconflist(List<ActChannelsendApiconf> apiconfList) {
		if(ListUtil.isEmpty(apiconfList)){
			return null;
		}
		Map<String, List<String>> map = new HashMap<String, List<String>>();
		for (ActChannelsendApiconf resChannelsendApiconf : apiconfList) {
			// A blank operator is written back onto the condition row as "=", so the input objects
			// are changed as well as grouped.
			if(StringUtils.isBlank(resChannelsendApiconf.getChannelsendApiconfTerm())){
				resChannelsendApiconf.setChannelsendApiconfTerm("=");
			}
			List<String> list = map.get(resChannelsendApiconf.getChannelsendApiconfType()+"|"+resChannelsendApiconf.getChannelsendApiconfTerm());
			if (null == list) {
				list = new ArrayList<String>();
				map.put(resChannelsendApiconf.getChannelsendApiconfType()+"|"+resChannelsendApiconf.getChannelsendApiconfTerm(), list);
			}
			// A blank value is stored as "", so a null value never enters the list and the list
			// can match an empty field.
			if(StringUtils.isBlank(resChannelsendApiconf.getChannelsendApiconfOp())){
				 resChannelsendApiconf.setChannelsendApiconfOp("");
			}
			list.add(resChannelsendApiconf.getChannelsendApiconfOp());
		}
		return map;
	}
	/**
	 * Compares one field value with the configured values; the numeric operators read the
	 * configured value first, as in "configured < field".
	 */
	private boolean cond(List<String> valueList,String term,Object objValue){
		if(ListUtil.isEmpty(valueList)){
			return false;
		}
		// Blank or unknown operators fall through to the final branch, which is a membership test.
		if(StringUtils.isBlank(term)){
			term="=";
		}
		boolean flag = true;
		// Numeric operators use only the first configured value; the list matters only for "=" and
		// "!=".
		String value = valueList.get(0);
		// "<" passes when the configured value is below the field value: configured 100 with field
		// 150 passes, field 80 fails.
		if("<".equals(term)){
			if(StringUtils.isBlank(value)){
				value="0";
			}
			if(null==objValue){
				objValue="0";
			}
			// Both sides go through Integer.valueOf, so non-integer text throws
			// NumberFormatException, while a blank value or null field counts as 0.
			if(Integer.valueOf(value)>=Integer.valueOf(objValue.toString())){
				flag=false;
			}
		}else if(">".equals(term)){
			if(StringUtils.isBlank(value)){
				value="0";
			}
			if(null==objValue){
				objValue="0";
			}
			if(Integer.valueOf(value)<=Integer.valueOf(objValue.toString())){
				flag=false;
			}
		}else if(">=".equals(term)){
			if(StringUtils.isBlank(value)){
				value="0";
			}
			if(null==objValue){
				objValue="0";
			}
			if(Integer.valueOf(value)<Integer.valueOf(objValue.toString())){
				flag=false;
			}
		}else if("=<".equals(term)){
			if(StringUtils.isBlank(value)){
				value="0";
			}
			if(null==objValue){
				objValue="0";
			}
			if(Integer.valueOf(value)>Integer.valueOf(objValue.toString())){
				flag=false;
			}
		}else if("!=".equals(term)){
			if(null==objValue){
				objValue="";
			}
			if(valueList.contains(objValue.toString())){
				flag=false;
			}
		}else{
			// The default ("=") passes only when the field's text is one of the configured values,
			// so a null field matches only a blank condition value.
			if(null==objValue){
				objValue="";
			}
			if(!valueList.contains(objValue.toString())){
				flag=false;
			}
		}
		return flag;
	}
	
	/**
	 * Adds one entry with a fixed API code when the type is "DisComment" and the send text is
	 * non-blank; otherwise an empty list goes to the batch save.
	 */
	private List<ActChannelsendList> loopCallComApi(ActChannelsend ctChannelsend) {
        if (null == ctChannelsend) {
            return null;
        }
        List<ActChannelsendListDomain> ctChannelsendlistDomainList = new ArrayList<ActChannelsendListDomain>();
        if(("DisComment".equals(ctChannelsend.getChannelsendType()))&&StringUtils.isNotBlank(ctChannelsend.getChannelsendTxt())){
        	ActChannelsendListDomain ctChannelsendListDomain = new ActChannelsendListDomain();
        try {
            BeanUtils.copyAllPropertys(ctChannelsendListDomain, ctChannelsend);
            ctChannelsendListDomain.setChannelsendApiApicode("res.evaluateBase.sendSaveEvaluateGoods");
        } catch (Exception e) {
            // Unlike loopCallApi, a copy failure here throws, which stops saveSendActChannelsend
            // before any archive or API lookup.
            throw new ApiException("act.activiti.ActChannelsendServiceImpl.disSgSendgoods.loopCallApi.ex", e);
        }
        ctChannelsendlistDomainList.add(ctChannelsendListDomain);
      }
        return this.actChannelsendListService.saveChannelsendlistsBatch(ctChannelsendlistDomainList);
    }

}
