/*
 * Stores channel send records and routes them to configured APIs. Two tables, a main send table
 * and a backup table, get the same set of private helpers. Those helpers validate, fill defaults,
 * copy fields through BeanUtils, and turn mapper failures into ApiException, null or 0. autoSend
 * pages pending rows oldest first and hands each page to the put pool of a process-wide
 * SendService. saveSendChannelsend handles one record: it finds the APIs for the record's type and
 * direction, filters them by conditions read from the record's JSON text, deletes the record,
 * saves a backup copy and writes one list row per matching API. The mappers and the API service
 * arrive through setters, while the list service and SendService are fetched from the Spring
 * context.
 */
package com.talvibex.laser.service.ats.service.impl;

import com.talvibex.laser.service.ats.dao.AtsChannelsendBakMapper;
import com.talvibex.laser.service.ats.dao.AtsChannelsendMapper;
import com.talvibex.laser.service.ats.domain.AtChannelsendBakDomain;
import com.talvibex.laser.service.ats.domain.AtChannelsendBakReDomain;
import com.talvibex.laser.service.ats.domain.AtChannelsendDomain;
import com.talvibex.laser.service.ats.domain.AtChannelsendReDomain;
import com.talvibex.laser.service.ats.domain.AtChannelsendlistDomain;
import com.talvibex.laser.service.ats.es.SendPollThread;
import com.talvibex.laser.service.ats.es.SendPutThread;
import com.talvibex.laser.service.ats.es.SendService;
import com.talvibex.laser.service.ats.model.AtSingleChannelsend;
import com.talvibex.laser.service.ats.model.AtSingleChannelsendApi;
import com.talvibex.laser.service.ats.model.AtSingleChannelsendApiconf;
import com.talvibex.laser.service.ats.model.AtSingleChannelsendBak;
import com.talvibex.laser.service.ats.model.AtSingleChannelsendlist;
import com.talvibex.laser.service.ats.service.AtsAuctionBaseService;
import com.talvibex.laser.service.ats.service.AtsChannelsendApiService;
import com.talvibex.laser.service.ats.service.AtsChannelsendService;
import com.talvibex.laser.service.ats.service.AtsChannelsendlistService;
import com.talvibex.laser.service.esb.core.ApiException;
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
 * Extends BaseServiceImpl, which supplies the logger and getNo used below. Both mapper setters
 * must run before any method that reads or writes a table, because the helpers call the mappers
 * with no null check.
 */
public class AtsChannelsendServiceImpl extends BaseServiceImpl implements AtsChannelsendService {

    /**
     * Prefix for every ApiException code thrown here. Codes are built as prefix, method name and a
     * suffix: mostly .ex for a wrapped mapper exception and .num or .null for an unexpected row
     * count.
     */
    private static final String SYS_CODE = "ats.AtChannelsendImpl";

    /**
     * Mapper for the main send table. It also serves selectSysDate, so the timestamps of both
     * tables depend on it.
     */
    private AtsChannelsendMapper atsChannelsendMapper;

    /**
     * Mapper for the backup table, which saveSendChannelsend fills with a copy of each routed
     * record.
     */
    private AtsChannelsendBakMapper atsChannelsendBakMapper;

    public void setAtsChannelsendMapper(AtsChannelsendMapper atsChannelsendMapper) {
        this.atsChannelsendMapper = atsChannelsendMapper;
    }

    public void setAtsChannelsendBakMapper(AtsChannelsendBakMapper atsChannelsendBakMapper) {
        this.atsChannelsendBakMapper = atsChannelsendBakMapper;
    }

    /**
     * Uses the database clock so that timestamps agree across nodes. On error it returns null, and
     * callers then store null gmtCreate or gmtModified.
     */
    private Date getSysDate() {
        try {
            return this.atsChannelsendMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("ats.AtChannelsendImpl.getSysDate",e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid, or the messages of the failed rules joined
     * together. Callers treat any non-blank result as a rejection. A null domain returns a fixed
     * message at once, without checking fields.
     */
    private String checkChannelsend(AtChannelsendDomain atChannelsendDomain) {
        if (null == atChannelsendDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(atChannelsendDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills in insert defaults: dataState 0, gmtCreate only if absent, gmtModified always
     * overwritten. A code is generated only when none was supplied, so caller-given codes are
     * kept.
     */
    private void setChannelsendDefault(AtSingleChannelsend atSingleChannelsend) {
        if (null == atSingleChannelsend) {
            return;
        }
        if (null == atSingleChannelsend.getDataState()) {
            atSingleChannelsend.setDataState(0);
        }
        // One database time is read and used for both stamps, so a new row's gmtCreate and
        // gmtModified match. If getSysDate fails, both become null unless gmtCreate was already
        // set.
        Date date = getSysDate();
        if (null == atSingleChannelsend.getGmtCreate()) {
            atSingleChannelsend.setGmtCreate(date);
        }

        atSingleChannelsend.setGmtModified(date);

        if (StringUtils.isBlank(atSingleChannelsend.getChannelsendCode())) {
            // getNo comes from BaseServiceImpl and receives the tenant code along with the entity
            // names. When called through createAtChannelsend, the tenant is already known to be
            // non-blank.
            atSingleChannelsend.setChannelsendCode(this.getNo(null, "AtChannelsend", "atChannelsend", atSingleChannelsend.getTenantCode()));
        }
    }

    /**
     * A failed lookup returns 0, the same as an empty table.
     */
    private int getChannelsendMaxCode() {
        int code = 0;
        try {
            return this.atsChannelsendMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("ats.AtChannelsendImpl.getChannelsendMaxCode",e);
            return code;
        }

    }

    /**
     * On update only gmtModified is stamped. gmtCreate keeps the value loaded from the stored row.
     */
    private void setChannelsendUpdataDefault(AtSingleChannelsend atSingleChannelsend) {
        if (null == atSingleChannelsend) {
            return;
        }
        atSingleChannelsend.setGmtModified(this.getSysDate());
    }

    /**
     * Inserts one row. Unlike update and delete, it does not check the row count, so only a thrown
     * exception signals failure. A null model is ignored.
     */
    private void saveChannelsendModel(AtSingleChannelsend atSingleChannelsend)
            throws ApiException {
        if (null == atSingleChannelsend) {
            return;
        }
        try {
            this.atsChannelsendMapper.insert(atSingleChannelsend);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendModel.ex", e);
        }
    }

    /**
     * The whole list goes to the mapper in a single call, so one mapper exception fails the call
     * with a single .ex code. A null or empty list writes nothing.
     */
    private void saveChannelsendBatchModel(List<AtSingleChannelsend> atSingleChannelsendList)
            throws ApiException {
        if (null == atSingleChannelsendList || atSingleChannelsendList.isEmpty()) {
            return;
        }
        try {
            this.atsChannelsendMapper.insertBatch(atSingleChannelsendList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendBatchModel.ex", e);
        }
    }

    /**
     * Returns null both for a missing row and for a mapper error, which is only logged. Callers
     * such as updateChannelsend cannot tell the two apart.
     */
    private AtSingleChannelsend getChannelsendModelById(Integer channelsendId) {
        if (null == channelsendId) {
            return null;
        }
        try {
            return this.atsChannelsendMapper.selectByPrimaryKey(channelsendId);
        } catch (Exception e) {
            this.logger.error("ats.AtChannelsendImpl.getChannelsendModelById",e);
            return null;
        }
    }

    /**
     * The map carries tenantCode and channelsendCode, as built by getChannelsendByCode. An empty
     * map returns null without a query.
     */
    private AtSingleChannelsend getChannelsendModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.atsChannelsendMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("ats.AtChannelsendImpl.getChannelsendModelByCode",e);
            return null;
        }

    }

    /**
     * Deletes by tenant and code. Exactly one row must be removed, otherwise it throws.
     * saveSendChannelsend relies on this to stop a record being handled twice.
     */
    private void delChannelsendModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            // A mapper exception is wrapped with .ex, while a wrong count later gets .num. Callers
            // can therefore tell a database error from a missing or repeated record by the code.
            i = this.atsChannelsendMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelsendModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delChannelsendModelByCode.num");
        }
    }

    /**
     * Deletes by primary key. A null id returns without touching the table, and an id with no row
     * throws .num.
     */
    private void deleteChannelsendModel(Integer channelsendId)
            throws ApiException {
        if (null == channelsendId) {
            return;
        }
        int i = 0;
        try {
            i = this.atsChannelsendMapper.deleteByPrimaryKey(channelsendId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendModel.num");
        }
    }

    /**
     * The id inside the model chooses the row. Exactly one updated row is required, otherwise .num
     * is thrown.
     */
    private void updateChannelsendModel(AtSingleChannelsend atChannelsend)
            throws ApiException {
        if (null == atChannelsend) {
            return;
        }
        int i = 0;
        try {
            i = this.atsChannelsendMapper.updateByPrimaryKey(atChannelsend);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelsendModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateChannelsendModel.num");
        }
    }

    /**
     * Conditional state change. oldDataState goes to the mapper beside the new state, and expmap
     * entries are merged last, so they can override the id or states. Zero rows updated is an
     * error. A null id or null dataState makes this a silent no-op.
     */
    private void updateStateChannelsendModel(
            Integer channelsendId,
            Integer dataState,
            Integer oldDataState,
            Map<String, Object> expmap) throws ApiException {
        if (null == channelsendId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelsendId", channelsendId);
        map.put("dataState", dataState);
        // oldDataState is put even when it is null. How a null old state is matched is decided by
        // the mapper query.
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            // Example: expmap {"dataState": 2} replaces the dataState argument, because putAll
            // runs after the base entries are put.
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.atsChannelsendMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendModel.ex", e);
        }
        // Unlike the full update, more than one matching row is accepted. Only a count of zero or
        // less throws.
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendModel.null");
        }
    }

    /**
     * Same as updateStateChannelsendModel but keyed by tenant and code. tenantCode itself is not
     * checked here; the public wrapper checks it.
     */
    private void updateStateChannelsendModelByCode(
            String tenantCode,
            String channelsendCode,
            Integer dataState,
            Integer oldDataState,
            Map<String, Object> expmap) throws ApiException {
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
        int i = 0;
        try {
            i = this.atsChannelsendMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendModelByCode.ex", e);
        }
        // Zero rows throws .null. A positive count of any size is accepted, the same as the
        // id-keyed variant.
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendModelByCode.null");
        }
    }

    /**
     * Copies the domain onto the target. When the target is an existing row, fields set on the
     * domain overwrite it. A copy failure returns null, and the save and update paths then skip
     * the write silently.
     */
    private AtSingleChannelsend makeChannelsend(
            AtChannelsendDomain atChannelsendDomain,
            AtSingleChannelsend atSingleChannelsend) {
        if (null == atChannelsendDomain) {
            return null;
        }
        if (null == atSingleChannelsend) {
            atSingleChannelsend = new AtSingleChannelsend();
        }
        try {
            // The first argument is the target being filled and the second is the source, as in
            // every copy call in this class. When the target is a loaded row, fields not copied
            // keep their stored values.
            BeanUtils.copyAllPropertys(atSingleChannelsend, atChannelsendDomain);
        } catch (Exception e) {
            this.logger.error("ats.AtChannelsendImpl.makeChannelsend",e);
            return null;
        }
        return atSingleChannelsend;
    }

    /**
     * Converts a stored row into the response domain. A copy failure is logged and gives null
     * rather than a partly filled object.
     */
    private AtChannelsendReDomain makeAtChannelsendReDomain(AtSingleChannelsend atSingleChannelsend) {
        if (null == atSingleChannelsend) {
            return null;
        }
        AtChannelsendReDomain atChannelsendReDomain = new AtChannelsendReDomain();
        try {
            BeanUtils.copyAllPropertys(atChannelsendReDomain, atSingleChannelsend);
        } catch (Exception e) {
            this.logger.error("ats.AtChannelsendImpl.makeAtChannelsendReDomain",e);
            return null;
        }
        return atChannelsendReDomain;
    }

    /**
     * parammap goes to the mapper unchanged, so paging keys such as startRow and rows, as set by
     * loadDb, are read there. An error gives null, not an empty list.
     */
    private List<AtSingleChannelsend> queryChannelsendModelPage(Map<String, Object> parammap) {
        try {
            return this.atsChannelsendMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("ats.AtChannelsendImpl.queryChannelsendModel",e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0, so it looks the same as a filter that matches
     * nothing.
     */
    private int countChannelsend(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.atsChannelsendMapper.count(map);
        } catch (Exception e) {
            this.logger.error("ats.AtChannelsendImpl.countChannelsend",e);
        }
        return i;
    }

    /**
     * Validation only requires tenantCode. A null domain or blank tenant throws with the collected
     * message.
     */
    private AtSingleChannelsend createAtChannelsend(AtChannelsendDomain atChannelsendDomain) {
        String msg = this.checkChannelsend(atChannelsendDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveChannelsend.checkChannelsend", msg);
        }
        // Passing null as the target builds a fresh model. Only updateChannelsend merges into an
        // existing row.
        AtSingleChannelsend atSingleChannelsend = this.makeChannelsend(atChannelsendDomain, null);
        this.setChannelsendDefault(atSingleChannelsend);
        return atSingleChannelsend;
    }

    /**
     * Same rule as checkChannelsend, applied to the backup domain: only tenantCode is required.
     */
    private String checkChannelsendBak(AtChannelsendBakDomain atChannelsendBakDomain) {
        if (null == atChannelsendBakDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(atChannelsendBakDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Same defaulting as setChannelsendDefault. The generated number goes into channelsendBakCode
     * and uses the backup entity names.
     */
    private void setChannelsendBakDefault(AtSingleChannelsendBak atSingleChannelsendBak) {
        if (null == atSingleChannelsendBak) {
            return;
        }
        if (null == atSingleChannelsendBak.getDataState()) {
            atSingleChannelsendBak.setDataState(0);
        }
        // The time comes from the main table's mapper, so backup stamps use the same database
        // clock as send rows.
        Date date = getSysDate();
        if (null == atSingleChannelsendBak.getGmtCreate()) {
            atSingleChannelsendBak.setGmtCreate(date);
        }

        atSingleChannelsendBak.setGmtModified(date);

        if (StringUtils.isBlank(atSingleChannelsendBak.getChannelsendBakCode())) {
            atSingleChannelsendBak.setChannelsendBakCode(this.getNo(null, "AtChannelsendBak", "atChannelsendBak", atSingleChannelsendBak.getTenantCode()));
        }
    }

    /**
     * Falls back to 0 on a mapper error, like getChannelsendMaxCode.
     */
    private int getChannelsendBakMaxCode() {
        int code = 0;
        try {
            return this.atsChannelsendBakMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("ats.AtChannelsendImpl.getChannelsendBakMaxCode",e);
            return code;
        }

    }

    /**
     * On update only gmtModified changes on a backup row.
     */
    private void setChannelsendBakUpdataDefault(AtSingleChannelsendBak atSingleChannelsendBak) {
        if (null == atSingleChannelsendBak) {
            return;
        }
        atSingleChannelsendBak.setGmtModified(this.getSysDate());
    }

    /**
     * Inserts one backup row. saveSendChannelsend reaches it through saveChannelsendBak after the
     * source record has been deleted.
     */
    private void saveChannelsendBakModel(AtSingleChannelsendBak atSingleChannelsendBak)
            throws ApiException {
        if (null == atSingleChannelsendBak) {
            return;
        }
        try {
            this.atsChannelsendBakMapper.insert(atSingleChannelsendBak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendBakModel.ex", e);
        }
    }

    /**
     * Batch counterpart for backups: one mapper call for the whole list, and nothing is written
     * for null or empty input.
     */
    private void saveChannelsendBakBatchModel(List<AtSingleChannelsendBak> atSingleChannelsendBakList)
            throws ApiException {
        if (null == atSingleChannelsendBakList || atSingleChannelsendBakList.isEmpty()) {
            return;
        }
        try {
            this.atsChannelsendBakMapper.insertBatch(atSingleChannelsendBakList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendBakBatchModel.ex", e);
        }
    }

    /**
     * Returns null both for a missing backup row and for a logged mapper error.
     */
    private AtSingleChannelsendBak getChannelsendBakModelById(Integer channelsendBakId) {
        if (null == channelsendBakId) {
            return null;
        }
        try {
            return this.atsChannelsendBakMapper.selectByPrimaryKey(channelsendBakId);
        } catch (Exception e) {
            this.logger.error("ats.AtChannelsendImpl.getChannelsendBakModelById",e);
            return null;
        }
    }

    private AtSingleChannelsendBak getChannelsendBakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.atsChannelsendBakMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("ats.AtChannelsendImpl.getChannelsendBakModelByCode",e);
            return null;
        }

    }

    /**
     * Same contract as delChannelsendModelByCode: exactly one deleted row, or .num is thrown.
     */
    private void delChannelsendBakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.atsChannelsendBakMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelsendBakModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delChannelsendBakModelByCode.num");
        }
    }

    /**
     * A null id is a no-op. An id with no matching row throws .num.
     */
    private void deleteChannelsendBakModel(Integer channelsendBakId)
            throws ApiException {
        if (null == channelsendBakId) {
            return;
        }
        int i = 0;
        try {
            i = this.atsChannelsendBakMapper.deleteByPrimaryKey(channelsendBakId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendBakModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendBakModel.num");
        }
    }

    /**
     * Requires exactly one updated backup row, chosen by the id inside the model.
     */
    private void updateChannelsendBakModel(AtSingleChannelsendBak atChannelsendBak)
            throws ApiException {
        if (null == atChannelsendBak) {
            return;
        }
        int i = 0;
        try {
            i = this.atsChannelsendBakMapper.updateByPrimaryKey(atChannelsendBak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelsendBakModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateChannelsendBakModel.num");
        }
    }

    /**
     * Conditional backup state change by channelsendBakId. expmap entries are merged last and may
     * replace the base entries, and zero updated rows throws.
     */
    private void updateStateChannelsendBakModel(
            Integer channelsendBakId,
            Integer dataState,
            Integer oldDataState,
            Map<String, Object> expmap) throws ApiException {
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
        int i = 0;
        try {
            i = this.atsChannelsendBakMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendBakModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendBakModel.null");
        }
    }

    /**
     * Keyed by tenant and backup code. A blank code or null state returns quietly, and tenantCode
     * is passed as given.
     */
    private void updateStateChannelsendBakModelByCode(
            String tenantCode,
            String channelsendBakCode,
            Integer dataState,
            Integer oldDataState,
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
        int i = 0;
        try {
            i = this.atsChannelsendBakMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendBakModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendBakModelByCode.null");
        }
    }

    /**
     * Same merge behaviour as makeChannelsend: an existing target keeps every field the domain
     * does not overwrite.
     */
    private AtSingleChannelsendBak makeChannelsendBak(
            AtChannelsendBakDomain atChannelsendBakDomain,
            AtSingleChannelsendBak atSingleChannelsendBak) {
        if (null == atChannelsendBakDomain) {
            return null;
        }
        if (null == atSingleChannelsendBak) {
            atSingleChannelsendBak = new AtSingleChannelsendBak();
        }
        try {
            BeanUtils.copyAllPropertys(atSingleChannelsendBak, atChannelsendBakDomain);
        } catch (Exception e) {
            this.logger.error("ats.AtChannelsendImpl.makeChannelsendBak",e);
            return null;
        }
        return atSingleChannelsendBak;
    }

    private AtChannelsendBakReDomain makeAtChannelsendBakReDomain(AtSingleChannelsendBak atSingleChannelsendBak) {
        if (null == atSingleChannelsendBak) {
            return null;
        }
        AtChannelsendBakReDomain atChannelsendBakReDomain = new AtChannelsendBakReDomain();
        try {
            BeanUtils.copyAllPropertys(atChannelsendBakReDomain, atSingleChannelsendBak);
        } catch (Exception e) {
            this.logger.error("ats.AtChannelsendImpl.makeAtChannelsendBakReDomain",e);
            return null;
        }
        return atChannelsendBakReDomain;
    }

    /**
     * Errors give null. The count runs separately, so a failed query can still come with a
     * non-zero total.
     */
    private List<AtSingleChannelsendBak> queryChannelsendBakModelPage(Map<String, Object> parammap) {
        try {
            return this.atsChannelsendBakMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("ats.AtChannelsendImpl.queryChannelsendBakModel",e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countChannelsendBak(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.atsChannelsendBakMapper.count(map);
        } catch (Exception e) {
            this.logger.error("ats.AtChannelsendImpl.countChannelsendBak",e);
        }
        return i;
    }

    /**
     * Checks tenantCode, then builds and defaults a new backup model. A rejected domain throws
     * with the collected message.
     */
    private AtSingleChannelsendBak createAtChannelsendBak(AtChannelsendBakDomain atChannelsendBakDomain) {
        String msg = this.checkChannelsendBak(atChannelsendBakDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveChannelsendBak.checkChannelsendBak", msg);
        }
        AtSingleChannelsendBak atSingleChannelsendBak = this.makeChannelsendBak(atChannelsendBakDomain, null);
        this.setChannelsendBakDefault(atSingleChannelsendBak);
        return atSingleChannelsendBak;
    }

    /**
     * Returns the stored code, either the one the caller supplied or the one generated in
     * setChannelsendDefault. Callers can use it later with getChannelsendByCode.
     */
    @Override
    public String saveChannelsend(AtChannelsendDomain atChannelsendDomain) throws ApiException {
        AtSingleChannelsend atSingleChannelsend = this.createAtChannelsend(atChannelsendDomain);
        this.saveChannelsendModel(atSingleChannelsend);
        return atSingleChannelsend.getChannelsendCode();
    }

    /**
     * Validates and defaults every item before the single batch insert, so one bad item stops the
     * whole batch before anything is written.
     */
    @Override
    public List<AtSingleChannelsend> saveChannelsendBatch(List<AtChannelsendDomain> atChannelsendDomainList) throws ApiException {
        // A null or empty list returns null rather than an empty list.
        if (null == atChannelsendDomainList || atChannelsendDomainList.isEmpty()) {
            return null;
        }
        List<AtSingleChannelsend> atSingleChannelsendList = new ArrayList<AtSingleChannelsend>();
        for (AtChannelsendDomain atChannelsendDomain : atChannelsendDomainList) {
            AtSingleChannelsend atSingleChannelsend = this.createAtChannelsend(atChannelsendDomain);
            atSingleChannelsendList.add(atSingleChannelsend);
        }

        // Returns the built models in input order, each with its code, state and timestamps
        // filled.
        this.saveChannelsendBatchModel(atSingleChannelsendList);
        return atSingleChannelsendList;
    }

    @Override
    public void updateChannelsendState(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        // Only the id is checked here. A null dataState is caught one level down and also does
        // nothing.
        if (null == channelsendId) {
            return;
        }
        this.updateStateChannelsendModel(channelsendId, dataState, oldDataState, map);
    }

    @Override
    public void updateChannelsendStateByCode(String tenantCode, String channelsendCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        // Both tenant and code must be non-blank. If either is blank, the method returns without
        // updating anything and without throwing.
        if (StringUtils.isBlank(channelsendCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }

        this.updateStateChannelsendModelByCode(tenantCode,channelsendCode, dataState, oldDataState, map);
    }

    @Override
    public void updateChannelsend(AtChannelsendDomain atChannelsendDomain) throws ApiException {
        // Uses the same tenantCode check as save, so an update must carry tenantCode even though
        // the row is found by id.
        String msg = this.checkChannelsend(atChannelsendDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateChannelsend.checkChannelsend", msg);
        }
        // The row must already exist by id. The domain is merged into the loaded row so that unset
        // domain fields keep their stored values.
        AtSingleChannelsend oldAtSingleChannelsend = this.getChannelsendModelById(atChannelsendDomain.getChannelsendId());
        if (null == oldAtSingleChannelsend) {
            throw new ApiException(SYS_CODE + ".updateChannelsend.null", "数据为空");
        }
        AtSingleChannelsend atSingleChannelsend = this.makeChannelsend(atChannelsendDomain, oldAtSingleChannelsend);
        // Runs after the merge, so any gmtModified on the domain is replaced by the database time.
        this.setChannelsendUpdataDefault(atSingleChannelsend);
        this.updateChannelsendModel(atSingleChannelsend);
    }

    @Override
    public AtSingleChannelsend getChannelsend(Integer channelsendId) {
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
        // A null id is a no-op, but an id with no row throws from deleteChannelsendModel.
        this.deleteChannelsendModel(channelsendId);
    }

    /**
     * The count uses the same map as the query, so recordCount is the total for the filter, not
     * just this page. If the query fails the list is null but the count is still set.
     */
    @Override
    public QueryResult<AtSingleChannelsend> queryChannelsendPage(Map<String, Object> map) {
        List<AtSingleChannelsend> atSingleChannelsendList = this.queryChannelsendModelPage(map);
        QueryResult<AtSingleChannelsend> queryResult = new QueryResult<AtSingleChannelsend>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countChannelsend(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(atSingleChannelsendList);
        return queryResult;
    }


    @Override
    public AtSingleChannelsend getChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException {
        if (StringUtils.isBlank(channelsendCode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // The map carries exactly the tenant and code, the same pair deleteChannelsendByCode sends
        // to the delete.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendCode", channelsendCode);
        return this.getChannelsendModelByCode(map);
    }


    @Override
    public void deleteChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException {
        if (StringUtils.isBlank(channelsendCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendCode", channelsendCode);
        delChannelsendModelByCode(map);
    }

    @Override
    public String saveChannelsendBak(AtChannelsendBakDomain atChannelsendBakDomain) throws ApiException {
        AtSingleChannelsendBak atSingleChannelsendBak = this.createAtChannelsendBak(atChannelsendBakDomain);
        this.saveChannelsendBakModel(atSingleChannelsendBak);
        return atSingleChannelsendBak.getChannelsendBakCode();
    }

    /**
     * Returns only the code of the last item in the batch.
     */
    @Override
    public String saveChannelsendBakBatch(List<AtChannelsendBakDomain> atChannelsendBakDomainList) throws ApiException {
        if (null == atChannelsendBakDomainList || atChannelsendBakDomainList.isEmpty()) {
            return null;
        }
        List<AtSingleChannelsendBak> atSingleChannelsendBakList = new ArrayList<AtSingleChannelsendBak>();
        // Starts empty and is overwritten on every pass, so after the loop it holds the last
        // item's code.
        String code = "";
        for (AtChannelsendBakDomain atChannelsendBakDomain : atChannelsendBakDomainList) {
            AtSingleChannelsendBak atSingleChannelsendBak = this.createAtChannelsendBak(atChannelsendBakDomain);
            code =  atSingleChannelsendBak.getChannelsendBakCode();
            atSingleChannelsendBakList.add(atSingleChannelsendBak);
        }

        // Every validation throw happens in the loop above, before this insert, so a rejected
        // batch writes nothing.
        this.saveChannelsendBakBatchModel(atSingleChannelsendBakList);
        return code;
    }

    @Override
    public void updateChannelsendBakState(Integer channelsendBakId, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        // Only the id is checked here. A null dataState does nothing one level down.
        if (null == channelsendBakId) {
            return;
        }
        this.updateStateChannelsendBakModel(channelsendBakId, dataState, oldDataState, map);
    }

    @Override
    public void updateChannelsendBakStateByCode(String tenantCode, String channelsendBakCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        // Blank tenant or code returns without updating anything and without throwing.
        if (StringUtils.isBlank(channelsendBakCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }

        this.updateStateChannelsendBakModelByCode(tenantCode,channelsendBakCode, dataState, oldDataState, map);
    }

    @Override
    public void updateChannelsendBak(AtChannelsendBakDomain atChannelsendBakDomain) throws ApiException {
        // Mirrors updateChannelsend: tenantCode is required, the row is loaded by
        // channelsendBakId, the domain is merged in and gmtModified is refreshed.
        String msg = this.checkChannelsendBak(atChannelsendBakDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateChannelsendBak.checkChannelsendBak", msg);
        }
        AtSingleChannelsendBak oldAtSingleChannelsendBak = this.getChannelsendBakModelById(atChannelsendBakDomain.getChannelsendBakId());
        if (null == oldAtSingleChannelsendBak) {
            throw new ApiException(SYS_CODE + ".updateChannelsendBak.null", "数据为空");
        }
        AtSingleChannelsendBak atSingleChannelsendBak = this.makeChannelsendBak(atChannelsendBakDomain, oldAtSingleChannelsendBak);
        this.setChannelsendBakUpdataDefault(atSingleChannelsendBak);
        this.updateChannelsendBakModel(atSingleChannelsendBak);
    }

    @Override
    public AtSingleChannelsendBak getChannelsendBak(Integer channelsendBakId) {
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
        this.deleteChannelsendBakModel(channelsendBakId);
    }

    @Override
    public QueryResult<AtSingleChannelsendBak> queryChannelsendBakPage(Map<String, Object> map) {
        List<AtSingleChannelsendBak> atSingleChannelsendBakList = this.queryChannelsendBakModelPage(map);
        QueryResult<AtSingleChannelsendBak> queryResult = new QueryResult<AtSingleChannelsendBak>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countChannelsendBak(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(atSingleChannelsendBakList);
        return queryResult;
    }

    @Override
    public AtSingleChannelsendBak getChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException {
        if (StringUtils.isBlank(channelsendBakCode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendBakCode", channelsendBakCode);
        return this.getChannelsendBakModelByCode(map);
    }


    @Override
    public void deleteChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException {
        if (StringUtils.isBlank(channelsendBakCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendBakCode", channelsendBakCode);
        delChannelsendBakModelByCode(map);
    }


    @Override
    public void autoSend() {
        loadDb();
    }
    /**
     * Pages through pending send records oldest first, handing each page to the shared SendService
     * put pool. It stops on an empty page or a short page. The paging cursor lives in SendService,
     * not in this loop, and is reset to 0 at the end so the next run starts over. It pauses 5
     * seconds after every read, including the last. Any failure, including interruption during the
     * sleep, is rethrown as ApiException; the cursor is reset in either case.
     */
    private void loadDb(){
        try {
            // The map is reused for every page. Only startRow and rows change per pass, so the
            // ordering entries stay set throughout.
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("order", true);
            map.put("orderStr", "GMT_CREATE asc");
            int startRow = 0;
            boolean flag = true;
            QueryResult<AtSingleChannelsend> result = null;
            do{
                // startRow is read from SendService on every pass, so whatever moves that cursor
                // between pages decides which rows come next. This loop does not move it itself.
                startRow = getSendService().getStartRow();
                map.put("startRow", startRow);
                // getPage is the page size. It is also compared with the returned row count below
                // to find the last page.
                map.put("rows", getSendService().getPage());
                // Every page runs both the query and a count over the same filter.
                result = queryChannelsendPage(map);
                if(null == result || null == result.getPageTools() || null == result.getRows() || result.getRows().isEmpty()){
                    flag = false;
                }else{
                    // This assignment is not used. The next loop pass reads startRow from
                    // SendService again.
                    startRow  =  result.getPageTools().getRecordCountNo();
                    //调用放入线程池
                    getSendService().addPutPool(new SendPutThread(getSendService(), result.getRows()));
                    // A page shorter than the page size means the last rows were reached.
                    if(result.getRows().size() != (getSendService().getPage())){
                        // Example: with page size 100, a page of 37 rows is queued and then ends
                        // the loop. A full page of 100 always causes one more read, which may come
                        // back empty.
                        flag = false;
                    }
                }
                //每次读取后暂停5秒
                Thread.sleep(5*1000l);
            }while(flag);
        } catch (Exception e) {
            // The thrown exception is kept as the cause, so the log shows whether the query, the
            // pool call or the sleep failed.
            throw new ApiException("ats.AtChannelsendImpl.loadDb.an.e",e);
        } finally {
            //重置起始行，从0开始
            getSendService().initStartRow();
        }
    }
    /**
     * Created on the first getSendService call and never replaced afterwards. It holds the paging
     * cursor that loadDb reads.
     */
    private static SendService sendService;
    /**
     * Guards only the creation and read of sendService. Calls on the returned service are not
     * serialized by this lock.
     */
    private static Object lock = new Object();
    /**
     * Lazily creates one process-wide SendService under a static lock and starts 5 poll threads
     * once. Every instance of this class shares it.
     */
    public static SendService getSendService(){
        synchronized (lock) {
            if (null == sendService) {
                // The bean is looked up by name and cast. A bean of another type fails here with
                // ClassCastException, and sendService then stays null.
                sendService = new SendService((AtsAuctionBaseService) SpringApplicationContextUtil.getBean("atsAuctiondtBaseService"));
                for (int i = 0; i < 5; i++) {
                    sendService.addPollPool(new SendPollThread(sendService));
                }
            }
            return sendService;
        }
    }

    /**
     * Set through its setter. saveSendChannelsend and structureApi call it with no null check, so
     * it must be injected first.
     */
    AtsChannelsendApiService atsChannelsendApiService;
    public void setAtsChannelsendApiService(AtsChannelsendApiService atsChannelsendApiService) {
        this.atsChannelsendApiService = atsChannelsendApiService;
    }
    /**
     * Read through getAtsChannelsendlistService, which fills it on first use. loopCallApi uses the
     * getter, not the field.
     */
    AtsChannelsendlistService atsChannelsendlistService;
    /**
     * Routes one queued send record. It finds the APIs registered for "type-dir" in the tenant,
     * keeps those whose conditions match the JSON in channelsendTxt, then writes one list row per
     * matching API. The record is deleted by code on every path past the null check, so it is
     * processed at most once. When at least one API matches, it is first copied into the backup
     * table. Returns null when nothing matches.
     */
    @Override
    public List<AtSingleChannelsendlist> saveSendChannelsend(AtSingleChannelsend atSingleChannelsend){
        // A null record is only logged. Nothing is deleted and nothing is backed up.
        if (null == atSingleChannelsend) {
            this.logger.error(SYS_CODE+".saveSendChannelsend.atChannelsend");
            return null;
        }
        Map<String, Object> apiMap=new HashMap<>();
        // Lookup key is type and direction joined by "-", for example type "order" and direction
        // "out" give "order-out".
        apiMap.put("channelsendApiType",atSingleChannelsend.getChannelsendType()+"-"+atSingleChannelsend.getChannelsendDir());
        // The API query is filtered by the record's tenant as well as by the type-direction key.
        apiMap.put("tenantCode",atSingleChannelsend.getTenantCode());
        QueryResult<AtSingleChannelsendApi> qPteChannelApi = this.atsChannelsendApiService.queryChannelsendApiPage(apiMap);
        if(null==qPteChannelApi||ListUtil.isEmpty(qPteChannelApi.getList())) {
            this.logger.error(SYS_CODE+".apiMap", apiMap.toString()+"atChannelsend"+atSingleChannelsend.toString());
            // A record with no API configured is removed rather than retried.
            this.deleteChannelsendByCode(atSingleChannelsend.getTenantCode(),atSingleChannelsend.getChannelsendCode());
            return null;
        }
        List<AtSingleChannelsendApi> pteChannelApiList = qPteChannelApi.getList();
        // channelsendTxt is parsed as a JSON object into a map from field name to value, and
        // structureApi reads its condition fields from it. If parsing yields null, structureApi
        // returns null and the record is deleted as unmatched.
        List<AtSingleChannelsendApi> uApiList = structureApi(pteChannelApiList,JsonUtil.buildNormalBinder().getJsonToMap(atSingleChannelsend.getChannelsendTxt(),String.class,Object.class));
        // When every API fails its conditions, the record is handled as if no API existed: it is
        // deleted, and nothing is backed up or listed.
        if(null==uApiList||uApiList.isEmpty()){
            this.logger.error(SYS_CODE +".uApiListatChannelsend"+atSingleChannelsend.toString());
            this.deleteChannelsendByCode(atSingleChannelsend.getTenantCode(),atSingleChannelsend.getChannelsendCode());
            return null;
        }else{
            // Delete comes before the backup save. delChannelsendModelByCode throws unless exactly
            // one row is removed, so a record already deleted elsewhere stops here before it is
            // backed up or sent again.
            this.deleteChannelsendByCode(atSingleChannelsend.getTenantCode(),atSingleChannelsend.getChannelsendCode());
            // saveChannelsendBak validates the copied tenantCode and generates a separate backup
            // code, so the copy needs a tenant to be saved.
            AtChannelsendBakDomain atChannelsendBakDomain=new AtChannelsendBakDomain();
            // A copy failure is swallowed, so the backup may be saved with only the fields copied
            // so far.
            try {
                BeanUtils.copyAllPropertys(atChannelsendBakDomain,atSingleChannelsend);
            }catch (Exception e){
            }
            // If this save throws, the delete above has already run and no list rows are written.
            this.saveChannelsendBak(atChannelsendBakDomain);
            // The list rows returned by saveChannelsendlistBatch become this method's result.
            return this.loopCallApi(uApiList,atSingleChannelsend);
        }
    }
    /**
     * Builds one list entry per API, each a copy of the send record stamped with that API's code.
     * An entry whose copy fails is still added and saved with whatever was copied.
     */
    private List<AtSingleChannelsendlist> loopCallApi(List<AtSingleChannelsendApi> uApiList, AtSingleChannelsend atSingleChannelsend){
        // Null or empty input returns null, the same value saveSendChannelsend returns when
        // nothing matches.
        if(ListUtil.isEmpty(uApiList))
            return null;

        List<AtChannelsendlistDomain> atChannelsendlistDomainList = new ArrayList<>();
        for (AtSingleChannelsendApi atSingleChannelsendApi : uApiList) {
            AtChannelsendlistDomain atChannelsendlistDomain = new AtChannelsendlistDomain();
            atChannelsendlistDomainList.add(atChannelsendlistDomain);
            try {
                BeanUtils.copyAllPropertys(atChannelsendlistDomain,atSingleChannelsend);
                // Entries differ only in this API code. Every other field comes from the same send
                // record.
                atChannelsendlistDomain.setChannelsendApiApicode(atSingleChannelsendApi.getChannelsendApiApicode());
            }  catch (Exception ex) {
                logger.error(SYS_CODE + ".loopCallApi.ex", ex);
            }
        }
        // All entries are saved in one batch call. The returned list is whatever
        // saveChannelsendlistBatch gives back.
        return getAtsChannelsendlistService().saveChannelsendlistBatch(atChannelsendlistDomainList);
    }
    /**
     * Looked up from the Spring context on first use, because no setter for this service is shown.
     * The check is not synchronized.
     */
    public AtsChannelsendlistService getAtsChannelsendlistService() {
        if(null==atsChannelsendlistService) {
            atsChannelsendlistService = (AtsChannelsendlistService) SpringApplicationContextUtil.getBean("atsChannelsendlistService");
        }
        return atsChannelsendlistService;
    }

    /**  构建结构集合
     */
    private Map<String,List<String>> makeScopeApiconflist(List<AtSingleChannelsendApiconf> apiconfList) {
        // Groups conditions by field and operator. Example: confs (status,=,1), (status,=,2) and
        // (amount,>,10) become {"status|=": ["1","2"], "amount|>": ["10"]}. Null or empty input
        // returns null.
        if (ListUtil.isEmpty(apiconfList))
            return null;

        Map<String,List<String>> map=new HashMap<>();
        for (AtSingleChannelsendApiconf atSingleChannelsendApiconf : apiconfList) {
            // A blank term is set to "=" on the conf object itself, so the caller's list also sees
            // the changed term.
            if(StringUtils.isBlank(atSingleChannelsendApiconf.getChannelsendApiconfTerm())){
                atSingleChannelsendApiconf.setChannelsendApiconfTerm("=");
            }
            // A null type becomes the text "null" in the key, because string concatenation prints
            // null that way.
            List<String> list=map.get(atSingleChannelsendApiconf.getChannelsendApiconfType()+"|"+atSingleChannelsendApiconf.getChannelsendApiconfTerm());
            if(null==list){
                list=new ArrayList<>();
                map.put(atSingleChannelsendApiconf.getChannelsendApiconfType()+"|"+atSingleChannelsendApiconf.getChannelsendApiconfTerm(),list);
            }
            // A blank op is stored as "". For example, with term "=" and op blank, a field missing
            // from the JSON becomes "" in cond and passes.
            if(StringUtils.isBlank(atSingleChannelsendApiconf.getChannelsendApiconfOp())){
                atSingleChannelsendApiconf.setChannelsendApiconfOp("");
            }
            list.add(atSingleChannelsendApiconf.getChannelsendApiconfOp());
        }
        return map;
    }
    /**
     * 筛选满足配置条件的接口
     * @param pteChannelApiList
     * @param obj, 支持多值 增加“,分隔” ="0,1"
     * @return
     */
    private List<AtSingleChannelsendApi> structureApi(List<AtSingleChannelsendApi> pteChannelApiList, Map<String, Object> obj) {
        // A null parsed map or an empty API list gives null, not an empty list.
        // saveSendChannelsend treats both the same way.
        if(ListUtil.isEmpty(pteChannelApiList) || null==obj) {
            this.logger.error(SYS_CODE + ".userApiList is null  || obj is null ");
            return null;
        }
        List<AtSingleChannelsendApi> usersendApiList = new ArrayList<>();
        for (AtSingleChannelsendApi atSingleChannelsendApi : pteChannelApiList) {
            // Conditions are fetched separately for each API, using its own code and tenant, so
            // this issues one query per API.
            Map<String, Object> apiconfMap = new HashMap<>();
            apiconfMap.put("channelsendApiCode", atSingleChannelsendApi.getChannelsendApiCode());
            apiconfMap.put("tenantCode", atSingleChannelsendApi.getTenantCode());
            QueryResult<AtSingleChannelsendApiconf> apiconf = this.atsChannelsendApiService.queryChannelsendApiconfPage(apiconfMap);
            if (null == apiconf || ListUtil.isEmpty(apiconf.getList())) {
                // 不存在 条件认为全部成立
                usersendApiList.add(atSingleChannelsendApi);
                continue;
            }
            List<AtSingleChannelsendApiconf> apiconfList = apiconf.getList();
            Map<String, List<String>> map = this.makeScopeApiconflist(apiconfList);
            // Unlike an API with no conditions, which is accepted above, a null or empty grouped
            // map skips the API.
            if(null==map||map.isEmpty()){
                continue;
            }
            boolean flag = true;
            String term="",key="";
            // All groups must pass (AND). Inside a group any configured value may match, and "="
            // or "!=" check the whole list.
            for (String keys : map.keySet()) {
                // The key is "field|term", as built by makeScopeApiconflist. Split keeps only the
                // field when the term part is empty.
                String[] keyStr = keys.split("\\|");
                // split drops trailing empty strings, so a key such as "|" yields an empty array
                // and is skipped.
                if(null==keyStr||keyStr.length==0)
                    continue;
                // key is the field name looked up in the parsed JSON map.
                key=keyStr[0];
                // term is declared outside this loop and is not reset, so a key with no term part
                // reuses the term from an earlier group.
                if(keyStr.length>1)
                    term=keyStr[1];
                // Looks the field up in the parsed JSON map by name. cond treats a null result as
                // "0" for numeric terms and as "" for = and !=.
                Object objValue = BeanUtils.newForceGetProperty(obj, key);
                // Holds every op configured for this field and term, in the order of the conf
                // list.
                List<String> valueList = map.get(keys);
                // A string field with a comma after its first character is treated as several
                // values, and one passing value is enough. For example, "0,1" against "=" with
                // config ["1"] passes. A value that starts with a comma is not split, because
                // indexOf must be greater than 0.
                if(objValue instanceof String && null!=objValue&&objValue.toString().indexOf(",") > 0){
                    // Each comma-separated part is tested on its own with the same term and list.
                    // Example with term "!=" and config ["1"]: "1,2" passes because the part "2"
                    // is not in the list.
                    String[] otrs = objValue.toString().split("\\,");
                    boolean matched = false;
                    for (String o2:otrs)
                    {
                        if(cond(valueList,term,o2)) {
                            matched = true;
                            break;
                        }
                    }
                    // No part passed, so this group fails and the API is rejected without checking
                    // the remaining groups.
                    if(!matched) {
                        flag = false;
                        break;
                    }
                }
                else if(!cond(valueList,term,objValue)) {
                    // A single-valued field that fails its group ends checking for this API.
                    flag = false;
                    break;
                }
            }
            if (flag) {
                // Guards against adding the same API twice if pteChannelApiList holds duplicates.
                if(!usersendApiList.contains(atSingleChannelsendApi))
                    usersendApiList.add(atSingleChannelsendApi);
            }
        }
        // Keeps the order of pteChannelApiList for the APIs that passed.
        return usersendApiList;
    }

    /**
     * Compares a field value against configured values. Only the first configured value is used
     * for "<", ">", ">=" and "=<"; "=" and "!=" test membership in the whole list. An empty list
     * never matches. The numeric comparisons read as "configured value op field value": with term
     * "<" and config "5", field "7" passes (5 < 7) and field "3" fails.
     */
    private boolean cond(List<String> valueList,String term,Object objValue){
        // A null or empty list returns false before the term is defaulted.
        if(ListUtil.isEmpty(valueList)){
            return false;
        }
        // A blank term here means "=", the same default makeScopeApiconflist applies.
        if(StringUtils.isBlank(term)){
            term="=";
        }
        boolean flag = true;
        // Only the numeric branches read value. = and != use the whole list.
        String value = valueList.get(0);
        // A blank configured value or a null field value counts as "0" here, so a missing field
        // compares as zero. Any other non-numeric text makes Integer.valueOf throw
        // NumberFormatException, which leaves this method and saveSendChannelsend uncaught.
        if("<".equals(term)){
            if(StringUtils.isBlank(value)){
                value="0";
            }
            if(null==objValue){
                objValue="0";
            }
            // Values are compared as ints, so "007" and "7" are equal here, although = would treat
            // them as different strings.
            if( Integer.valueOf(value) >= Integer.valueOf(objValue.toString())){
                flag = false;
            }
        }else if(">".equals(term)){
            if(StringUtils.isBlank(value)){
                value="0";
            }
            if(null==objValue){
                objValue="0";
            }
            // With term ">" and config "5", field "3" passes (5 > 3) and field "5" fails.
            if( Integer.valueOf(value) <= Integer.valueOf(objValue.toString())){
                flag = false;
            }
        }else if(">=".equals(term)){
            if(StringUtils.isBlank(value)){
                value="0";
            }
            if(null==objValue){
                objValue="0";
            }
            // With term ">=" and config "5", field "5" passes and field "7" fails (5 < 7).
            if( Integer.valueOf(value) < Integer.valueOf(objValue.toString())){
                flag = false;
            }
        }else if("=<".equals(term)){
            if(StringUtils.isBlank(value)){
                value="0";
            }
            if(null==objValue){
                objValue="0";
            }
            // With term "=<" and config "5", field "5" passes and field "3" fails (5 > 3).
            if( Integer.valueOf(value) > Integer.valueOf(objValue.toString())){
                flag = false;
            }
        }else if("!=".equals(term)){
            if(null==objValue){
                objValue="";
            }
            // Matching is by exact string after toString on the field. Example: config ["1","2"]
            // rejects field "2" and passes field "3".
            if(valueList.contains(objValue.toString()))
            {
                flag = false;
            }
        }else {
            if(null==objValue){
                objValue="";
            }
            // = is also the fallback for any term not listed above. A term such as "<=" is
            // therefore handled as equality, not as a numeric test.
            if(!valueList.contains(objValue.toString()))
            {
                flag = false;
            }
        }
        return flag;
    }
}
