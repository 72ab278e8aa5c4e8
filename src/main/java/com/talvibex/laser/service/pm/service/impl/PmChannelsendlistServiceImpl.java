/*
 * Persists and manages channel send-list records and their backup copies through two mappers, and
 * dispatches each record to an internal API. Public methods check the tenant code, fill in
 * defaults (state 0, database timestamps, a generated code) and delegate to private helpers that
 * wrap one mapper call each. Write failures or unexpected affected-row counts become ApiException,
 * while read failures are logged and yield null or zero. Dispatching a record builds a parameter
 * map, copies the record into the backup table, deletes the original by code, then invokes the API
 * and returns an empty string on success or a message otherwise. A loader pages through records,
 * oldest first, and hands each page to a lazily built, shared send engine.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmChannelsendlistMapper;
import com.talvibex.laser.service.pm.dao.PmChannelsendlistbakMapper;
import com.talvibex.laser.service.pm.domain.DisChannel;
import com.talvibex.laser.service.pm.domain.DisChannelsendDomain;
import com.talvibex.laser.service.pm.domain.PmChannelsendlistDomain;
import com.talvibex.laser.service.pm.domain.PmChannelsendlistReDomain;
import com.talvibex.laser.service.pm.domain.PmChannelsendlistbakDomain;
import com.talvibex.laser.service.pm.domain.PmChannelsendlistbakReDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDomain;
import com.talvibex.laser.service.pm.es.EsSendEnginePollThread;
import com.talvibex.laser.service.pm.es.EsSendEnginePutThread;
import com.talvibex.laser.service.pm.es.EsSendEngineService;
import com.talvibex.laser.service.pm.model.PmChannelsendlist;
import com.talvibex.laser.service.pm.model.PmChannelsendlistbak;
import com.talvibex.laser.service.pm.service.PmChannelsendlistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 渠道执行表服务实现类
 * 
 *
 */
public class PmChannelsendlistServiceImpl extends BaseServiceImpl implements PmChannelsendlistService {

    /**
     * Prefix for every log key and ApiException code raised here. Each method appends its own
     * suffix, so a failed batch insert reports
     * "pm.PROMOTION.PmChannelsendlistServiceImpl.saveChannelsendlistBatchModel.ex".
     */
    private static final String SYS_CODE = "pm.PROMOTION.PmChannelsendlistServiceImpl";

    public static String DISCHANNEL_SALE = "0";
    /**
     * Forms the middle segment of the cache key built in queryThirdChannel. The field is public
     * and not final, so reassigning it changes every key built afterward.
     */
    public static String DISCHANNEL_TYPE_THRID = "2";

    /**
     * Mapper for the live send-list table, injected through the setter below. It must be set
     * before any method here runs, because every helper dereferences it without a null check.
     */
    private PmChannelsendlistMapper pmChannelsendlistMapper;

    /**
     * Mapper for the backup table. It is written by saveApiSendChannelsendlist before the live row
     * is deleted, and by the backup CRUD methods.
     */
    private PmChannelsendlistbakMapper pmChannelsendlistbakMapper;

    public void setPmChannelsendlistMapper(PmChannelsendlistMapper pmChannelsendlistMapper) {
        this.pmChannelsendlistMapper = pmChannelsendlistMapper;
    }

    public void setPmChannelsendlistbakMapper(PmChannelsendlistbakMapper pmChannelsendlistbakMapper) {
        this.pmChannelsendlistbakMapper = pmChannelsendlistbakMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM, so stored timestamps follow
     * the database clock. If the query throws, the error is logged and null is returned, and
     * callers then store null gmtCreate or gmtModified values instead of failing.
     */
    private Date getSysDate() {
        try {
            return pmChannelsendlistMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns a non-blank message when the input is null or its tenant code is blank, and an empty
     * string otherwise. Callers treat any non-blank result as a rejection. Messages are appended
     * with a trailing ";" so that further checks can be added to the same string.
     */
    private String checkChannelsendlist(PmChannelsendlistDomain pmChannelsend) {
        if (null == pmChannelsend) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(pmChannelsend.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Prepares a new live row before insert. A missing data state becomes 0, a missing creation
     * time is filled, the modified time is always overwritten, and a blank code is generated
     * through getNo using the row's tenant code.
     */
    private void setChannelsendlistDefault(PmChannelsendlist pmChannelsendlist) {
        if (null == pmChannelsendlist) {
            return;
        }
        if (null == pmChannelsendlist.getDataState()) {
            pmChannelsendlist.setDataState(0);
        }
        // One database read feeds both timestamps, so a new row gets identical gmtCreate and
        // gmtModified values.
        Date date = getSysDate();
        if (null == pmChannelsendlist.getGmtCreate()) {
            pmChannelsendlist.setGmtCreate(date);
        }
        pmChannelsendlist.setGmtModified(date);
        // A code supplied by the caller is kept; only a blank code is replaced by a generated one.
        if (StringUtils.isBlank(pmChannelsendlist.getChannelsendlistCode())) {
            pmChannelsendlist.setChannelsendlistCode( getNo(null, "PmChannelsendlist", "pmChannelsendlist", pmChannelsendlist.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the call throws, so a result of 0 can also mean
     * the query failed.
     */
    private int getChannelsendlistMaxCode() {
        int code = 0;
        try {
            code = pmChannelsendlistMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendlistMaxCode", e);
        }
        return code;
    }

    /**
     * On update only the modification time is refreshed; the creation time and code keep the
     * values that were loaded or copied in.
     */
    private void setChannelsendlistUpdataDefault(PmChannelsendlist pmChannelsendlist) {
        if (null == pmChannelsendlist) {
            return;
        }
        pmChannelsendlist.setGmtModified(getSysDate());
    }

    /**
     * Null input is skipped silently. Any mapper exception is wrapped in ApiException with the
     * ".ex" suffix, so callers see one exception type for insert failures.
     */
    private void saveChannelsendlistModel(PmChannelsendlist pmChannelsendlist) throws ApiException {
        if (null == pmChannelsendlist) {
            return;
        }
        try {
        	pmChannelsendlistMapper.insert(pmChannelsendlist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendlistModel.ex", e);
        }
    }

    /**
     * Null or empty lists return early, so the mapper never receives an empty batch. All rows go
     * to the mapper in a single insertBatch call.
     */
    private void saveChannelsendlistBatchModel(List<PmChannelsendlist> disChannelsendlistList) throws ApiException {
        if (null == disChannelsendlistList || disChannelsendlistList.isEmpty()) {
            return;
        }
        try {
        	pmChannelsendlistMapper.insertBatch(disChannelsendlistList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendlistBatchModel.ex", e);
        }
    }

    /**
     * A null id returns null without a query. A query failure is logged and also returns null, so
     * callers cannot tell a missing row from a failed read.
     */
    private PmChannelsendlist getChannelsendlistModelById(Integer channelsendlistId) {
        if (null == channelsendlistId) {
            return null;
        }
        PmChannelsendlist pmChannelsendlist = null;
        try {
        	pmChannelsendlist = pmChannelsendlistMapper.selectByPrimaryKey(channelsendlistId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendlistModelById", e);
            return null;
        }
        return pmChannelsendlist;
    }

    /**
     * The map is expected to carry tenantCode and channelsendlistCode, as built by
     * getChannelsendlistByCode. A null or empty map returns null, and so does a failed query after
     * logging.
     */
    private PmChannelsendlist getChannelsendlistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
        	return pmChannelsendlistMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendlistModelByCode", e);
            return null;
        }
    }

    /**
     * No throws clause is declared, yet ApiException is thrown, so it must be an unchecked
     * exception. Exactly one deleted row is required: zero rows (nothing matched) and more than
     * one row both raise the ".num" error.
     */
    private void delChannelsendlistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }    
        int rows=0;
        try {
            rows=pmChannelsendlistMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelsendlistModelByCode.ex", e);
        }
        if(1!=rows){
            throw new ApiException(SYS_CODE + ".delChannelsendlistModelByCode.num");
        }
    } 
    
    /**
     * A null id is ignored. Otherwise the delete must affect exactly one row, or ApiException
     * ".num" is raised; mapper exceptions are wrapped with ".ex".
     */
    private void deleteChannelsendlistModel(Integer channelsendlistId) throws ApiException {
        if (null == channelsendlistId) {
            return;
        }
        int rows = 0;
        try {
        	rows = pmChannelsendlistMapper.deleteByPrimaryKey(channelsendlistId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendlistModel.ex", e);
        }
        if(1!=rows){
            throw new ApiException(SYS_CODE + ".deleteChannelsendlistModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and requires exactly one affected row. A null model is
     * ignored without error.
     */
    private void updateChannelsendlistModel(PmChannelsendlist pmChannelsendlist) throws ApiException {
        if (null == pmChannelsendlist) {
            return;
        }
        int rows = 0;
        try {
        	rows = pmChannelsendlistMapper.updateByPrimaryKey(pmChannelsendlist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelsendlistModel.ex", e);
        }
        if(1!=rows){
            throw new ApiException(SYS_CODE + ".updateChannelsendlistModel.num");
        }
    }

    /**
     * Builds the update map from the id, the new state and the expected old state, then merges
     * expmap last. A key that expmap repeats therefore wins: expmap {"dataState": 5} replaces the
     * dataState argument. Unlike the delete and update helpers, any positive row count is
     * accepted, and zero rows raises ".null". A null id or null dataState returns without touching
     * the database.
     */
    private void updateStateChannelsendlistModel(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == channelsendlistId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelsendlistId", channelsendlistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int rows = 0;
        try {
        	rows = pmChannelsendlistMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistModel.ex", e);
        }
        if (rows > 0) {
            return;
        }
        throw new ApiException(SYS_CODE + ".updateStateChannelsendlistModel.null");
    }

    /**
     * Same as the id-based state update, but keyed by tenant and code. Only the code and dataState
     * are checked, so a blank or null tenantCode still reaches the mapper.
     */
    private void updateStateChannelsendlistModelByCode( String tenantCode,String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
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
        int rows = 0;
        try {
            rows = pmChannelsendlistMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistModelByCode.ex", e);
        }
        if (rows > 0) {
            return;
        }
        throw new ApiException(SYS_CODE + ".updateStateChannelsendlistModelByCode.null");
    }

    /**
     * With an existing model (the update path) the domain's values are copied onto that instance;
     * with null (the create path) a new model is created. A copy failure is logged and null is
     * returned instead of a partly filled model.
     */
    private PmChannelsendlist makeChannelsendlist(PmChannelsendlistDomain pmChannelsend, PmChannelsendlist pmChannelsendlist) {
        if (null == pmChannelsend) {
            return null;
        }
        if (null == pmChannelsendlist) {
        	pmChannelsendlist = new PmChannelsendlist();
        }
        try {
            BeanUtils.copyAllPropertys(pmChannelsendlist, pmChannelsend);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeChannelsendlist", e);
            return null;
        }
        return pmChannelsendlist;
    }

    /**
     * Builds a fresh response domain from a model by property copy. It returns null for null input
     * or when the copy throws.
     */
    private PmChannelsendlistReDomain makeDisChannelsendlistReDomain(PmChannelsendlist pmChannelsendlist) {
        if (null == pmChannelsendlist) {
            return null;
        }
        PmChannelsendlistReDomain pmChannelsendlistReDomain = new PmChannelsendlistReDomain();
        try {
            BeanUtils.copyAllPropertys(pmChannelsendlistReDomain, pmChannelsendlist);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDisChannelsendlistReDomain", e);
            return null;
        }
        return pmChannelsendlistReDomain;
    }

    /**
     * Returns the mapper's rows for the given filter and paging map, or null after logging if the
     * query throws.
     */
    private List<PmChannelsendlist> queryChannelsendlistModelPage(Map<String, Object> map) {
        try {
            return pmChannelsendlistMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryChannelsendlistModel", e);
            return null;
        }
    }

    /**
     * Counts rows for the same filter map. A failure is logged and reported as 0, which looks the
     * same as an empty result.
     */
    private int countChannelsendlist(Map<String, Object> map) {
        int count = 0;
        try {
            count = pmChannelsendlistMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countChannelsendlist", e);
        }
        return count;
    }

    /**
     * Validates, copies and applies defaults, but does not insert. The single-save and batch-save
     * paths both rely on this, so the validation error code always names saveChannelsendlist, even
     * for a batch.
     */
    private PmChannelsendlist createDisChannelsendlist(PmChannelsendlistDomain pmChannelsend) {
        String errMsg = checkChannelsendlist(pmChannelsend);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveChannelsendlist.checkChannelsendlist", errMsg);
        }
        PmChannelsendlist pmChannelsendlist = makeChannelsendlist(pmChannelsend, null);
        setChannelsendlistDefault(pmChannelsendlist);
        return pmChannelsendlist;
    }

    /**
     * Backup counterpart of checkChannelsendlist, with the same rule: a null domain or blank
     * tenant code gives a non-blank message.
     */
    private String checkChannelsendlistbak(PmChannelsendlistbakDomain pmChannelsendlistbakDomain) {
        if (null == pmChannelsendlistbakDomain) {
            return   "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(pmChannelsendlistbakDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Prepares a new backup row in the same way as the live one. A generated code uses the
     * backup's own getNo keys, so the two tables draw their generated codes separately.
     */
    private void setChannelsendlistbakDefault(PmChannelsendlistbak pmChannelsendlistbak) {
        if (null == pmChannelsendlistbak) {
            return;
        }
        if (null == pmChannelsendlistbak.getDataState()) {
            pmChannelsendlistbak.setDataState(0);
        }
        Date date = getSysDate();
        if (null == pmChannelsendlistbak.getGmtCreate()) {
            pmChannelsendlistbak.setGmtCreate(date);
        }
        pmChannelsendlistbak.setGmtModified(date);
        if (StringUtils.isBlank(pmChannelsendlistbak.getChannelsendlistCode())) {
            // When a backup is built from a live record that already carries a code, that code is
            // kept here rather than regenerated, which keeps the backup findable by the live
            // record's code.
            pmChannelsendlistbak.setChannelsendlistCode( getNo(null, "PmChannelsendlistbak", "pmChannelsendlistbak", pmChannelsendlistbak.getTenantCode()));
        }
    }

    /**
     * Returns the backup mapper's maximum code, with 0 on failure.
     */
    private int getChannelsendlistbakMaxCode() {
        int code = 0;
        try {
            code = pmChannelsendlistbakMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendlistbakMaxCode", e);
        }
        return code;
    }

    /**
     * Only the modified time changes when a backup row is updated.
     */
    private void setChannelsendlistbakUpdataDefault(PmChannelsendlistbak pmChannelsendlistbak) {
        if (null == pmChannelsendlistbak) {
            return;
        }
        pmChannelsendlistbak.setGmtModified(getSysDate());
    }

    /**
     * Inserts one backup row. Null input is skipped, and mapper exceptions are wrapped as ".ex".
     */
    private void saveChannelsendlistbakModel(PmChannelsendlistbak pmChannelsendlistbak) throws ApiException {
        if (null == pmChannelsendlistbak) {
            return;
        }
        try {
        	pmChannelsendlistbakMapper.insert(pmChannelsendlistbak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendlistbakModel.ex", e);
        }
    }

    /**
     * Inserts all backup rows in one mapper call. Null or empty lists are skipped.
     */
    private void saveChannelsendlistbakBatchModel(List<PmChannelsendlistbak> disChannelsendlistbakList) throws ApiException {
        if (null == disChannelsendlistbakList || disChannelsendlistbakList.isEmpty()) {
            return;
        }
        try {
        	pmChannelsendlistbakMapper.insertBatch(disChannelsendlistbakList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendlistbakBatchModel.ex", e);
        }
    }

    /**
     * Loads a backup by id. A null id or a failed query both give null.
     */
    private PmChannelsendlistbak getChannelsendlistbakModelById(Integer channelsendlistbakId) {
        if (null == channelsendlistbakId) {
            return null;
        }
        PmChannelsendlistbak pmChannelsendlistbak = null;
        try {
        	pmChannelsendlistbak = pmChannelsendlistbakMapper.selectByPrimaryKey(channelsendlistbakId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendlistbakModelById", e);
            return null;
        }
        return pmChannelsendlistbak;
    }

    /**
     * Loads a backup by tenant and code map. An empty or null map, or a failure, gives null.
     */
    private PmChannelsendlistbak getChannelsendlistbakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
        	return pmChannelsendlistbakMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendlistbakModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes a backup by code and requires exactly one affected row; like the live version, it
     * throws ApiException without declaring it.
     */
    private void delChannelsendlistbakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }    
        int rows=0;
        try {
            rows=pmChannelsendlistbakMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelsendlistbakModelByCode.ex", e);
        }
        if(1!=rows){
            throw new ApiException(SYS_CODE + ".delChannelsendlistbakModelByCode.num");
        }
    } 
    
    /**
     * Deletes a backup by id and requires exactly one affected row.
     */
    private void deleteChannelsendlistbakModel(Integer channelsendlistbakId) throws ApiException {
        if (null == channelsendlistbakId) {
            return;
        }
        int rows = 0;
        try {
        	rows = pmChannelsendlistbakMapper.deleteByPrimaryKey(channelsendlistbakId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendlistbakModel.ex", e);
        }
        if(1!=rows){
            throw new ApiException(SYS_CODE + ".deleteChannelsendlistbakModel.num");
        }
    }

    /**
     * Writes the whole backup row by primary key and requires exactly one affected row.
     */
    private void updateChannelsendlistbakModel(PmChannelsendlistbak pmChannelsendlistbak) throws ApiException {
        if (null == pmChannelsendlistbak) {
            return;
        }
        int rows = 0;
        try {
        	rows = pmChannelsendlistbakMapper.updateByPrimaryKey(pmChannelsendlistbak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelsendlistbakModel.ex", e);
        }
        if(1!=rows){
            throw new ApiException(SYS_CODE + ".updateChannelsendlistbakModel.num");
        }
    }

    /**
     * The id goes in under "channelsendlistbakId", not "channelsendlistId". expmap entries are
     * merged last and override the built keys, and zero updated rows raises ".null".
     */
    private void updateStateChannelsendlistbakModel(Integer channelsendlistbakId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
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
        int rows = 0;
        try {
        	rows = pmChannelsendlistbakMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistbakModel.ex", e);
        }
        if (rows > 0) {
            return;
        }
        throw new ApiException(SYS_CODE + ".updateStateChannelsendlistbakModel.null");
    }

    /**
     * Code-keyed backup state update. The code parameter is stored under "channelsendlistCode",
     * the same key that the live table uses.
     */
    private void updateStateChannelsendlistbakModelByCode( String tenantCode,String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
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
        int rows = 0;
        try {
            rows = pmChannelsendlistbakMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendlistbakModelByCode.ex", e);
        }
        if (rows > 0) {
            return;
        }
        throw new ApiException(SYS_CODE + ".updateStateChannelsendlistbakModelByCode.null");
    }

    /**
     * Copies the backup domain onto the given backup model, or onto a new one. A copy failure
     * yields null after logging.
     */
    private PmChannelsendlistbak makeChannelsendlistbak(PmChannelsendlistbakDomain pmChannelsendlistbakDomain, PmChannelsendlistbak pmChannelsendlistbak) {
        if (null == pmChannelsendlistbakDomain) {
            return null;
        }
        if (null == pmChannelsendlistbak) {
        	pmChannelsendlistbak = new PmChannelsendlistbak();
        }
        try {
            BeanUtils.copyAllPropertys(pmChannelsendlistbak, pmChannelsendlistbakDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeChannelsendlistbak", e);
            return null;
        }
        return pmChannelsendlistbak;
    }

    /**
     * Builds a backup response domain by property copy, returning null on null input or copy
     * failure.
     */
    private PmChannelsendlistbakReDomain makeDisChannelsendlistbakReDomain(PmChannelsendlistbak pmChannelsendlistbak) {
        if (null == pmChannelsendlistbak) {
            return null;
        }
        PmChannelsendlistbakReDomain disChannelsendlistbakReDomain = new PmChannelsendlistbakReDomain();
        try {
            BeanUtils.copyAllPropertys(disChannelsendlistbakReDomain, pmChannelsendlistbak);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDisChannelsendlistbakReDomain", e);
            return null;
        }
        return disChannelsendlistbakReDomain;
    }

    /**
     * Backup page query; null on failure.
     */
    private List<PmChannelsendlistbak> queryChannelsendlistbakModelPage(Map<String, Object> map) {
        try {
            return pmChannelsendlistbakMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryChannelsendlistbakModel", e);
            return null;
        }
    }

    /**
     * Backup row count for the filter map; 0 on failure.
     */
    private int countChannelsendlistbak(Map<String, Object> map) {
        int count = 0;
        try {
            count = pmChannelsendlistbakMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countChannelsendlistbak", e);
        }
        return count;
    }

    /**
     * Validates and builds a backup model with defaults but does not persist it; a blank tenant
     * code throws here.
     */
    private PmChannelsendlistbak createDisChannelsendlistbak(PmChannelsendlistbakDomain pmChannelsendlistbakDomain) {
        String errMsg = checkChannelsendlistbak(pmChannelsendlistbakDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveChannelsendlistbak.checkChannelsendlistbak", errMsg);
        }
        PmChannelsendlistbak pmChannelsendlistbak = makeChannelsendlistbak(pmChannelsendlistbakDomain, null);
        setChannelsendlistbakDefault(pmChannelsendlistbak);
        return pmChannelsendlistbak;
    }

    @Override
    public String saveChannelsendlist(PmChannelsendlistDomain pmChannelsendlistDomain) throws ApiException {
        // Throws from validation before anything is inserted. The returned code is either the
        // caller's own or one generated in setChannelsendlistDefault.
        PmChannelsendlist pmChannelsendlist = createDisChannelsendlist(pmChannelsendlistDomain);
        saveChannelsendlistModel(pmChannelsendlist);
        return pmChannelsendlist.getChannelsendlistCode();
    }

    /**
     * Every element is validated and prepared before the single batch insert, so one invalid
     * element throws and nothing from the batch is written. The returned models carry any
     * generated codes; null or empty input returns null.
     */
    @Override
    public List<PmChannelsendlist> saveChannelsendlistBatch(List<PmChannelsendlistDomain> disChannelsendlistDomainList) throws ApiException {
        if (null == disChannelsendlistDomainList || disChannelsendlistDomainList.isEmpty()) {
            return null;
        }
        List<PmChannelsendlist> disChannelsendlistList = new ArrayList<PmChannelsendlist>();
        for (PmChannelsendlistDomain pmChannelsend : disChannelsendlistDomainList) {
            PmChannelsendlist pmChannelsendlist = createDisChannelsendlist(pmChannelsend);
            disChannelsendlistList.add(pmChannelsendlist);
        }
        saveChannelsendlistBatchModel(disChannelsendlistList);
        return disChannelsendlistList;
    }

    /**
     * Thin delegate to the id-based state update; the same expmap override and zero-row rules
     * apply.
     */
    @Override
    public void updateChannelsendlistState(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateChannelsendlistModel(channelsendlistId, dataState, oldDataState, map);
    }

    /**
     * Thin delegate to the code-based state update.
     */
    @Override
    public void updateChannelsendlistStateByCode( String tenantCode,String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateChannelsendlistModelByCode(tenantCode,channelsendlistCode, dataState, oldDataState, map);
    }

    @Override
    public void updateChannelsendlist(PmChannelsendlistDomain pmChannelsend) throws ApiException {
        // Runs first so that a null domain is rejected before getChannelsendlistId is
        // dereferenced.
        String errMsg = checkChannelsendlist(pmChannelsend);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateChannelsendlist.checkChannelsendlist", errMsg);
        }
        // A null id makes the lookup return null, which is reported below as the "not found" error
        // rather than as a database error.
        PmChannelsendlist oldDisChannelsendlist = getChannelsendlistModelById(pmChannelsend.getChannelsendlistId());
        if (null == oldDisChannelsendlist) {
            throw new ApiException(SYS_CODE + ".updateChannelsendlist.null", "数据为空");
        }
        // The domain is laid over the loaded row, so the full row written back combines stored
        // values with the caller's changes.
        PmChannelsendlist pmChannelsendlist = makeChannelsendlist(pmChannelsend, oldDisChannelsendlist);
        setChannelsendlistUpdataDefault(pmChannelsendlist);
        updateChannelsendlistModel(pmChannelsendlist);
    }

    @Override
    public PmChannelsendlist getChannelsendlist(Integer channelsendlistId) {
        // Returns null both when no row matches and when the query fails.
        return getChannelsendlistModelById(channelsendlistId);
    }

    @Override
    public void deleteChannelsendlist(Integer channelsendlistId) throws ApiException {
        // Throws unless exactly one row is deleted.
        deleteChannelsendlistModel(channelsendlistId);
    }

    @Override
    public QueryResult<PmChannelsendlist> queryChannelsendlistPage(Map<String, Object> map) {
        // The row query and the count use the same map, and both swallow failures. A broken query
        // gives a result with a null list and a count of 0 instead of an exception.
        List<PmChannelsendlist> disChannelsendlistList = queryChannelsendlistModelPage(map);
        QueryResult<PmChannelsendlist> queryResult = new QueryResult<PmChannelsendlist>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelsendlist(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(disChannelsendlistList);
        return queryResult;
    }

    @Override
    public PmChannelsendlist getChannelsendlistByCode( String tenantCode,String channelsendlistCode) throws ApiException {
        // No validation is done here; a null tenant or code is passed to the mapper as-is.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);            
        return getChannelsendlistModelByCode(map);
    }

    @Override
    public void deleteChannelsendlistByCode( String tenantCode,String channelsendlistCode) throws ApiException {
        // The delete must remove exactly one row. Otherwise ApiException is thrown, which
        // saveApiSendChannelsendlist relies on to stop before invoking the API.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        delChannelsendlistModelByCode(map);
    }

    @Override
    public String saveChannelsendlistbak(PmChannelsendlistbakDomain pmChannelsendlistbakDomain) throws ApiException {
        // Returns the backup code, which is the live code when the domain carried one.
        PmChannelsendlistbak pmChannelsendlistbak = createDisChannelsendlistbak(pmChannelsendlistbakDomain);
        saveChannelsendlistbakModel(pmChannelsendlistbak);
        return pmChannelsendlistbak.getChannelsendlistCode();
    }

    @Override
    public String saveChannelsendlistbakBatch(List<PmChannelsendlistbakDomain> disChannelsendlistbakDomainList) throws ApiException {
        if (null == disChannelsendlistbakDomainList || disChannelsendlistbakDomainList.isEmpty()) {
            return null;
        }
        List<PmChannelsendlistbak> disChannelsendlistbakList = new ArrayList<PmChannelsendlistbak>();
        // Reassigned on every pass, so the method returns the code of the last element. With three
        // domains, the third one's code comes back.
        String code="";
        for (PmChannelsendlistbakDomain pmChannelsendlistbakDomain : disChannelsendlistbakDomainList) {
            PmChannelsendlistbak pmChannelsendlistbak = createDisChannelsendlistbak(pmChannelsendlistbakDomain);
            code=pmChannelsendlistbak.getChannelsendlistCode();
            disChannelsendlistbakList.add(pmChannelsendlistbak);
        }
        saveChannelsendlistbakBatchModel(disChannelsendlistbakList);
        return code;
    }

    @Override
    public void updateChannelsendlistbakState(Integer channelsendlistbakId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Delegates to the id-based backup state update.
        updateStateChannelsendlistbakModel(channelsendlistbakId, dataState, oldDataState, map);
    }

    @Override
    public void updateChannelsendlistbakStateByCode( String tenantCode,String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Delegates to the code-based backup state update.
        updateStateChannelsendlistbakModelByCode(tenantCode,channelsendlistCode, dataState, oldDataState, map);
    }

    @Override
    public void updateChannelsendlistbak(PmChannelsendlistbakDomain pmChannelsendlistbakDomain) throws ApiException {
        // Validation comes first, so a null domain is rejected before its id is read.
        String errMsg = checkChannelsendlistbak(pmChannelsendlistbakDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateChannelsendlistbak.checkChannelsendlistbak", errMsg);
        }
        // A missing row, or a failed read, leads to the "not found" ApiException below.
        PmChannelsendlistbak oldDisChannelsendlistbak = getChannelsendlistbakModelById(pmChannelsendlistbakDomain.getChannelsendlistbakId()) ;
        if (null == oldDisChannelsendlistbak) {
            throw new ApiException(SYS_CODE + ".updateChannelsendlistbak.null", "数据为空");
        }
        // The caller's values are laid over the stored backup row, then the modified time is
        // refreshed and the full row is written back.
        PmChannelsendlistbak pmChannelsendlistbak = makeChannelsendlistbak(pmChannelsendlistbakDomain, oldDisChannelsendlistbak);
        setChannelsendlistbakUpdataDefault(pmChannelsendlistbak);
        updateChannelsendlistbakModel(pmChannelsendlistbak);
    }

    @Override
    public PmChannelsendlistbak getChannelsendlistbak(Integer channelsendlistbakId) {
        // Null when absent or when the query fails.
        return getChannelsendlistbakModelById(channelsendlistbakId);
    }

    @Override
    public void deleteChannelsendlistbak(Integer channelsendlistbakId) throws ApiException {
        // Throws unless exactly one backup row is deleted.
        deleteChannelsendlistbakModel(channelsendlistbakId);
    }

    @Override
    public QueryResult<PmChannelsendlistbak> queryChannelsendlistbakPage(Map<String, Object> map) {
        // Same pattern as the live page query: list and count come from the same map, with
        // failures turned into null and 0.
        List<PmChannelsendlistbak> disChannelsendlistbakList = queryChannelsendlistbakModelPage(map);
        QueryResult<PmChannelsendlistbak> queryResult = new QueryResult<PmChannelsendlistbak>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelsendlistbak(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(disChannelsendlistbakList);
        return queryResult;
    }

    @Override
    public PmChannelsendlistbak getChannelsendlistbakByCode( String tenantCode,String channelsendlistCode) throws ApiException {
        // Builds the tenant and code lookup map without checking either value.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);            
        return getChannelsendlistbakModelByCode(map);
    }

    @Override
    public void deleteChannelsendlistbakByCode( String tenantCode,String channelsendlistCode) throws ApiException {
        // Exactly one backup row must match, or ApiException is thrown.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        delChannelsendlistbakModelByCode(map);
    }

    /**
     * Guards the lazy creation of the shared static engine below.
     */
    private static Object lock = new Object();

    /**
     * Creates the shared engine on first call. It is bound to the Spring bean named
     * "pmChannelsendlistService", and 80 poll threads are registered once. Every call takes the
     * lock, so two threads can never build two engines. Later calls return the same instance,
     * which is what lets loadDb and the put threads share one start-row and page state.
     */
    public static EsSendEngineService getEsSendEngineService() {
        synchronized (lock) {
            if (null == esSendEngineService) {
                esSendEngineService = new EsSendEngineService((PmChannelsendlistService) SpringApplicationContextUtil.getBean("pmChannelsendlistService"));
                int queuesize = 80;
                for (int k = 0; k < queuesize; k++) {
                    esSendEngineService.addPollPool(new EsSendEnginePollThread(esSendEngineService));
                }
            }
            return esSendEngineService;
        }
    }
    /**
     * Static, so one engine is shared by every instance of this class; it is only assigned inside
     * the synchronized block above.
     */
    private static EsSendEngineService esSendEngineService;
    /**
     * Fills paramMap according to the first matching case, in this order: the batch-send API code,
     * the promotion-save API code, the coupon-notice send type, the promotion-edit send type, then
     * a default set of fields. A blank return tells the caller to proceed; callparamMap is not
     * written. Even when the promotion text cannot be parsed, "" is returned, so the caller
     * continues with an empty paramMap.
     */
    private String buildParam(PmChannelsendlist pmChannelsendlist, Map<String, Object> paramMap, Map<String, Object> callparamMap) {
    	logger.error("pm.PROMOTION.PmChannelsendlistServiceImpl.buildParam.api:"+pmChannelsendlist.getChannelsendApiApicode());
        if (null == pmChannelsendlist || null == paramMap || null == callparamMap) {
            return null;
        }
        // The API code comparisons call equals on the record's value, while the send-type checks
        // put the constant first, so a null send type just falls through to the default branch.
        if(pmChannelsendlist.getChannelsendApiApicode().equals("dis.channelsendBase.sendChannelsendBatch")){
            List<DisChannelsendDomain> disChannelsendDomainList = new ArrayList<DisChannelsendDomain>();
            // The send text is parsed as a promotion only to obtain its channel code; the raw text
            // itself is forwarded unchanged in channelsendTxt.
            PmPromotionDomain pmPromotionDomain = (PmPromotionDomain) JsonUtil.buildNormalBinder().getJsonToObject(pmChannelsendlist.getChannelsendTxt(),PmPromotionDomain.class);
            if (pmPromotionDomain == null) {
                logger.error("pm.PROMOTION.PmChannelsendlistServiceImpl.buildParam.pmPromotionDomain", JsonUtil.buildNonDefaultBinder().toJson(pmChannelsendlist));
                return "";
            }
            DisChannelsendDomain disChannelsendDomain = new DisChannelsendDomain();
            disChannelsendDomain.setChannelCode(pmPromotionDomain.getChannelCode());
            disChannelsendDomain.setChannelsendDir(pmChannelsendlist.getChannelsendDir());
            disChannelsendDomain.setChannelsendTxt(pmChannelsendlist.getChannelsendTxt());
            disChannelsendDomain.setChannelsendType(pmChannelsendlist.getChannelsendType());
            disChannelsendDomain.setTenantCode(pmChannelsendlist.getTenantCode());
            disChannelsendDomainList.add(disChannelsendDomain);

            // The single-element list is passed as a JSON string, not as a list object.
            paramMap.put("disChannelsendDomainList", JsonUtil.buildNormalBinder().toJson(disChannelsendDomainList));
        }else if(pmChannelsendlist.getChannelsendApiApicode().equals("pm.channelsendBase.sendSaveDisPromotion")){  //营销活动异步
        	// The whole live record is serialized into one JSON parameter.
        	paramMap.put("pmChannelsendlist",JsonUtil.buildNormalBinder().toJson(pmChannelsendlist));
        }else if ("PmUserCouponsend".equals(pmChannelsendlist.getChannelsendType())){ //用户获得优惠券通知
        	paramMap.put("pmUserCouponsend", pmChannelsendlist.getChannelsendTxt());
        }else if ("PmPromotionEdit".equals(pmChannelsendlist.getChannelsendType())){  //营销活动修改
        	paramMap.put("pmPromotionEdit", pmChannelsendlist.getChannelsendTxt());
        }  else {
            // Default case: the record's operation code is passed to the API under the name
            // "promotionCode".
            paramMap.put("channelCode", pmChannelsendlist.getChannelCode());
            paramMap.put("tenantCode", pmChannelsendlist.getTenantCode());
            String memberCode = pmChannelsendlist.getMemberCode();
            paramMap.put("memberCode", memberCode);
            paramMap.put("promotionCode", pmChannelsendlist.getChannelsendOpcode());
        }
        return "";
    }
    @Override
    public String saveApiSendChannelsendlist(PmChannelsendlist pmChannelsendlist) throws ApiException {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        Map<String, Object> callparamMap = new HashMap<String, Object>();
        // Returns a message instead of throwing, so callers must check the returned string.
        if (null == pmChannelsendlist || StringUtils.isBlank(pmChannelsendlist.getChannelsendlistCode()) || StringUtils.isBlank(pmChannelsendlist.getTenantCode())) {
            return "param is null";
        }
        String parammsg = buildParam(pmChannelsendlist, paramMap, callparamMap);
        if (StringUtils.isNotBlank(parammsg)) {
            logger.error(SYS_CODE + ".saveApiSendChannelsendlist.buildParam", paramMap.toString());
            return parammsg;
        }
        // A failed copy is only logged. The save below still validates the tenant code and throws
        // if the copy left it blank.
        PmChannelsendlistbakDomain pmChannelsendlistbakDomain = new PmChannelsendlistbakDomain();
        try {
            BeanUtils.copyAllPropertys(pmChannelsendlistbakDomain, pmChannelsendlist);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".saveApiSendChannelsendlist.make", e);
        }
        String usersendBakCode = saveChannelsendlistbak(pmChannelsendlistbakDomain);
        if (StringUtils.isBlank(usersendBakCode)) {
            logger.error(SYS_CODE + ".saveApiSendChannelsendlist.bak", "添加失败");
            return "bak异常";
        }
        // Exactly one live row must be deleted. Otherwise ApiException propagates out of this
        // method, after the backup has been written but before the API is called.
        deleteChannelsendlistByCode(pmChannelsendlist.getTenantCode(), pmChannelsendlist.getChannelsendlistCode());
        String msg = null;
        try {
            // The reply is cast straight to String, so any other reply type fails the cast and is
            // handled by the catch below.
            msg = (String) getInternalRouter().inInvoke(pmChannelsendlist.getChannelsendApiApicode(), "1.0", "0",paramMap);
            if (StringUtils.isNotBlank(msg)) {
                msg = msg.trim();
                // A reply starting with "{" is read as a JSON map, and only a "state" equal to
                // "success" (case-sensitive) counts as success. For example, {"state":"success"}
                // returns "", while {"state":"fail","msg":"x"} is logged and returned.
                if(msg.indexOf("{")==0){
                    Map<String, String> m = (Map<String, String>) JsonUtil.buildNormalBinder().getJsonToMap(msg,String.class, String.class);
                    if (!MapUtil.isEmpty(m) && !StringUtils.isBlank(m.get("state")) && "success".equals(m.get("state"))) {
                        return "";
                    }
                    logger.error(SYS_CODE + ".saveApiSendChannelsendlist.m", msg);
                    // Long error replies are cut to their first 200 characters. A 350-character
                    // reply comes back as characters 0 to 199.
                    if(msg.length()>200){
                        msg=msg.substring(0,200);
                    }
                    return msg;
                }
                // Plain-text replies are compared case-insensitively, so "SUCCESS" or "Success"
                // both return "".
                if ("success".equals(msg.toLowerCase())) {
                    return "";
                }
                logger.error(SYS_CODE + ".saveApiSendChannelsendlist.m1", msg);
                if(msg.length()>200){
                    msg=msg.substring(0,200);
                }
                return msg;
            } else {
                return "";
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".saveApiSendChannelsendlist.ex", e);
            // Invocation failures are returned as text, not rethrown. The live row is already
            // deleted and backed up at this point.
            return "调用异常:"+e.getMessage();
        }
    }

    @Override
    public void loadSendChannelsendlistProcess() {
        // Public entry point for the background load; it just runs loadDb.
        loadDb();
    }

    /**
     * Loads live rows in creation order, one page at a time. The start row and page size come from
     * the shared engine each pass. Each non-empty page is wrapped in a put thread on that engine.
     * The loop ends when a page is empty or shorter than the page size: with a page size of 100, a
     * page of 40 rows ends it. Then the engine's start row is reset.
     */
    private void loadDb() {
        try {
        	Map<String, Object> map = new HashMap<String, Object>();
        	// The order settings make the query return the oldest records first.
        	map.put("order", true);
        	map.put("orderStr", "GMT_CREATE asc");
            int startRow = 0;
            boolean flag = true;
            QueryResult<PmChannelsendlist> result = null;
            do {
                startRow = getEsSendEngineService().getStartRow();
                map.put("startRow", startRow);
                map.put("rows", getEsSendEngineService().getPage());
                result = queryChannelsendlistPage(map);
                if (null == result || null==result.getPageTools() || null == result.getRows() || result.getRows().isEmpty()) {
                    flag = false;
                } else {
                    startRow = result.getPageTools().getRecordCountNo();
                    getEsSendEngineService().addPutPool(new EsSendEnginePutThread(getEsSendEngineService(), result.getRows()));
                    // A short page is taken to be the last one, so the loop stops without making
                    // an extra empty query.
                    if (result.getRows().size() != getEsSendEngineService().getPage()) {
                        flag = false;
                    }
                }
                // The five-second pause also runs after the final page, so every run takes at
                // least five seconds. An interrupt here ends up in the catch below.
                Thread.sleep(5 * 1000);
            } while (flag);
            // Reached only on normal completion; when an exception is thrown, the start row is not
            // reset.
            getEsSendEngineService().initStartRow();
        } catch (Exception e) {
            // Any failure, including an interrupted sleep, is rethrown as ApiException with the
            // cause attached.
            throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
        }
    }

    /**
     * Reads a cached JSON list of channels from DisUtil under the group
     * "DisChannel-thirdmemberCode". The key is memberCode, DISCHANNEL_TYPE_THRID and tenantCode
     * joined by "-", so member "M1" of tenant "T1" gives the key "M1-2-T1".
     */
    private List<DisChannel> queryThirdChannel(String memberCode, String tenantCode) {
        return (List<DisChannel>) DisUtil.getMapListJson("DisChannel-thirdmemberCode", memberCode + "-" + DISCHANNEL_TYPE_THRID + "-" + tenantCode, DisChannel.class);
    }
	


}
