/*
 * Stores, reads, updates and deletes channel-send rows and their backup copies through two
 * mappers, and turns pending send rows into per-target send-list rows. saveSendChannelsend finds
 * the tenant's APIs for the row's type, keeps those whose configured "property|operator" rules
 * pass against the parsed send text, deletes the pending row, may back it up, and hands the kept
 * APIs to loopCallApi. For SKU-number APIs the SKU in the send text is adjusted by the first
 * matching cached number rule and fanned out to members and channels resolved from cached settings
 * and remote user queries. loadDb pages through pending rows oldest first and passes each page to
 * one static SendService, created lazily under a lock together with its poll threads. Rule checks
 * share one evaluator, cond, reached through checkConf and structureApi, and several helpers
 * mutate their inputs in place, above all the SKU whose member and channel fields are rewritten
 * between rows.
 */
package com.talvibex.laser.service.warehouse.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.warehouse.ches.SendPollThread;
import com.talvibex.laser.service.warehouse.ches.SendPutThread;
import com.talvibex.laser.service.warehouse.ches.SendService;
import com.talvibex.laser.service.warehouse.dao.WhChannelsendBakMapper;
import com.talvibex.laser.service.warehouse.dao.WhChannelsendMapper;
import com.talvibex.laser.service.warehouse.domain.DisChannel;
import com.talvibex.laser.service.warehouse.domain.UmUserinfo;
import com.talvibex.laser.service.warehouse.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.warehouse.domain.WhChannelsendBakDomain;
import com.talvibex.laser.service.warehouse.domain.WhChannelsendBakReDomain;
import com.talvibex.laser.service.warehouse.domain.WhChannelsendDomain;
import com.talvibex.laser.service.warehouse.domain.WhChannelsendReDomain;
import com.talvibex.laser.service.warehouse.domain.WhChannelsendlistDomain;
import com.talvibex.laser.service.warehouse.domain.WhDgnumDomain;
import com.talvibex.laser.service.warehouse.domain.WhUserwhConfDomain;
import com.talvibex.laser.service.warehouse.domain.WhUserwhDomain;
import com.talvibex.laser.service.warehouse.domain.WhUserwhMemDomain;
import com.talvibex.laser.service.warehouse.model.WhChannelsend;
import com.talvibex.laser.service.warehouse.model.WhChannelsendApi;
import com.talvibex.laser.service.warehouse.model.WhChannelsendApiconf;
import com.talvibex.laser.service.warehouse.model.WhChannelsendBak;
import com.talvibex.laser.service.warehouse.model.WhChannelsendlist;
import com.talvibex.laser.service.warehouse.model.WhDgnumList;
import com.talvibex.laser.service.warehouse.model.WhStoreSku;
import com.talvibex.laser.service.warehouse.model.WhUserwh;
import com.talvibex.laser.service.warehouse.model.WhWarehouse;
import com.talvibex.laser.service.warehouse.service.WhChannelsendApiService;
import com.talvibex.laser.service.warehouse.service.WhChannelsendService;
import com.talvibex.laser.service.warehouse.service.WhChannelsendlistService;
import com.talvibex.laser.service.warehouse.service.WhStoreGoodsBaseService;
import com.talvibex.laser.service.warehouse.service.WhStoreGoodsService;
import com.talvibex.laser.service.warehouse.service.WhUserwhService;
import com.talvibex.laser.service.warehouse.service.WhWarehouseService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * logger, getNo, getQueryMapParam, getQueryResutl and readObj are used here without being declared
 * in this class, so they are inherited. ApiException is thrown from methods with no throws clause,
 * so it is unchecked and passes straight through callers.
 */
public class WhChannelsendServiceImpl extends BaseServiceImpl implements WhChannelsendService {
    /**
     * Prefix for the log keys of the push component; the CRUD helpers above it spell the same text
     * out literally.
     */
    private static final String SYS_CODE = "wh.WhChannelsendServiceImpl";

    /**
     * Injected through the setter below; every read and write of the pending send table goes
     * through this mapper.
     */
    private WhChannelsendMapper whChannelsendMapper;
    private WhChannelsendBakMapper whChannelsendBakMapper;

    public void setWhChannelsendMapper(WhChannelsendMapper whChannelsendMapper) {
        this.whChannelsendMapper = whChannelsendMapper;
    }

    public void setWhChannelsendBakMapper(WhChannelsendBakMapper whChannelsendBakMapper) {
        this.whChannelsendBakMapper = whChannelsendBakMapper;
    }

    /**
     * Timestamps come from the database clock rather than the JVM clock. A mapper failure is
     * logged and null is returned, so gmtCreate and gmtModified can end up null.
     */
    private Date getSysDate() {
        try {
            return this.whChannelsendMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("wh.WhChannelsendServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * An empty string means valid; callers throw with any non-blank message. A null domain gives
     * its own message, and apart from that only a blank tenantCode is rejected.
     */
    private String checkChannelsend(WhChannelsendDomain whChannelsendDomain) {
        if (null == whChannelsendDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(whChannelsendDomain.getTenantCode())) {
            msg = msg + "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Called once per new row before insert. dataState defaults to 0 and an existing gmtCreate is
     * kept, while gmtModified is always reset to the database time. A blank code is generated by
     * getNo under "WhChannelsend" for the row's tenant, so a caller-supplied code is never
     * replaced.
     */
    private void setChannelsendDefault(WhChannelsend whChannelsend) {
        if (null == whChannelsend) {
            return;
        }
        if (null == whChannelsend.getDataState()) {
            whChannelsend.setDataState(Integer.valueOf(0));
        }
        Date date = getSysDate();
        if (null == whChannelsend.getGmtCreate()) {
            whChannelsend.setGmtCreate(date);
        }
        whChannelsend.setGmtModified(date);
        if (StringUtils.isBlank(whChannelsend.getChannelsendCode())) {
            whChannelsend.setChannelsendCode(getNo(null, "WhChannelsend", "whChannelsend", whChannelsend.getTenantCode()));
        }
    }

    /**
     * Logs a mapper failure and returns 0 in that case.
     */
    private int getChannelsendMaxCode() {
        int code = 0;
        try {
            return this.whChannelsendMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("wh.WhChannelsendServiceImpl.getChannelsendMaxCode", e);
        }
        return code;
    }

    /**
     * Only gmtModified is refreshed on update; gmtCreate and dataState keep whatever the merged
     * row holds.
     */
    private void setChannelsendUpdataDefault(WhChannelsend whChannelsend) {
        if (null == whChannelsend) {
            return;
        }
        whChannelsend.setGmtModified(getSysDate());
    }

    /**
     * A null row is ignored; a mapper failure is wrapped in ApiException with the cause attached.
     */
    private void saveChannelsendModel(WhChannelsend whChannelsend) throws ApiException {
        if (null == whChannelsend) {
            return;
        }
        try {
            this.whChannelsendMapper.insert(whChannelsend);
        } catch (Exception e) {
            throw new ApiException("wh.WhChannelsendServiceImpl.saveChannelsendModel.ex", e);
        }
    }

    /**
     * A null or empty list returns without touching the database; otherwise the whole list goes to
     * the mapper in one insertBatch call.
     */
    private void saveChannelsendBatchModel(List<WhChannelsend> whChannelsendList) throws ApiException {
        if (null == whChannelsendList || whChannelsendList.isEmpty()) {
            return;
        }
        try {
            this.whChannelsendMapper.insertBatch(whChannelsendList);
        } catch (Exception e) {
            throw new ApiException("wh.WhChannelsendServiceImpl.saveChannelsendBatchModel.ex", e);
        }
    }

    /**
     * Returns null for a null id, for a missing row, and for a mapper error, which is logged, so
     * callers cannot tell these cases apart.
     */
    private WhChannelsend getChannelsendModelById(Integer channelsendId) {
        if (null == channelsendId) {
            return null;
        }
        try {
            return (WhChannelsend) this.whChannelsendMapper.selectByPrimaryKey(channelsendId);
        } catch (Exception e) {
            this.logger.error("wh.WhChannelsendServiceImpl.getChannelsendModelById", e);
        }
        return null;
    }

    /**
     * Callers pass tenantCode and channelsendCode; an empty map returns null without querying.
     */
    private WhChannelsend getChannelsendModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return (WhChannelsend) this.whChannelsendMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("wh.WhChannelsendServiceImpl.getChannelsendModelByCode", e);
        }
        return null;
    }

    /**
     * Exactly one row must be deleted. Zero rows (already gone) or more than one both throw the
     * ".num" ApiException, and a mapper error throws the ".ex" one.
     */
    private void delChannelsendModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.whChannelsendMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("wh.WhChannelsendServiceImpl.delChannelsendModelByCode.ex", e);
        }

        if (1 != i) {
            throw new ApiException("wh.WhChannelsendServiceImpl.delChannelsendModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the code-based delete, keyed by primary key.
     */
    private void deleteChannelsendModel(Integer channelsendId) throws ApiException {
        if (null == channelsendId) {
            return;
        }
        int i = 0;
        try {
            i = this.whChannelsendMapper.deleteByPrimaryKey(channelsendId);
        } catch (Exception e) {
            throw new ApiException("wh.WhChannelsendServiceImpl.deleteChannelsendModel.ex", e);
        }

        if (1 != i) {
            throw new ApiException("wh.WhChannelsendServiceImpl.deleteChannelsendModel.num");
        }
    }

    /**
     * Writes the whole row by primary key; anything other than one affected row throws.
     */
    private void updateChannelsendModel(WhChannelsend whChannelsend) throws ApiException {
        if (null == whChannelsend) {
            return;
        }
        int i = 0;
        try {
            i = this.whChannelsendMapper.updateByPrimaryKey(whChannelsend);
        } catch (Exception e) {
            throw new ApiException("wh.WhChannelsendServiceImpl.updateChannelsendModel.ex", e);
        }

        if (1 != i) {
            throw new ApiException("wh.WhChannelsendServiceImpl.updateChannelsendModel.num");
        }
    }

    /**
     * A null id or null dataState returns without updating. expmap is merged after the fixed keys,
     * so an expmap entry named "dataState", "oldDataState" or "channelsendId" replaces the
     * argument value. Unlike full updates, any positive count is accepted and only zero rows
     * throws.
     */
    private void updateStateChannelsendModel(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == channelsendId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("channelsendId", channelsendId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.whChannelsendMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("wh.WhChannelsendServiceImpl.updateStateChannelsendModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("wh.WhChannelsendServiceImpl.updateStateChannelsendModel.null");
        }
    }

    /**
     * Code-based twin of updateStateChannelsendModel; tenantCode is put into the map even when
     * blank, and expmap entries again override the fixed keys.
     */
    private void updateStateChannelsendModelByCode(String tenantCode, String channelsendCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(channelsendCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendCode", channelsendCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.whChannelsendMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("wh.WhChannelsendServiceImpl.updateStateChannelsendModelByCode.ex", e);
        }

        if (i <= 0) {
            throw new ApiException("wh.WhChannelsendServiceImpl.updateStateChannelsendModelByCode.null");
        }
    }

    /**
     * Properties are copied from the domain onto the target, which is a new row when none is given
     * or the stored row on update. A copy failure is logged and yields null.
     */
    private WhChannelsend makeChannelsend(WhChannelsendDomain whChannelsendDomain, WhChannelsend whChannelsendReturn) {
        if (null == whChannelsendDomain) {
            return null;
        }
        if (null == whChannelsendReturn) {
            whChannelsendReturn = new WhChannelsend();
        }
        try {
            BeanUtils.copyAllPropertys(whChannelsendReturn, whChannelsendDomain);
            return whChannelsendReturn;
        } catch (Exception e) {
            this.logger.error("wh.WhChannelsendServiceImpl.makeChannelsend", e);
        }
        return null;
    }

    /**
     * Copies a stored row into the outward-facing domain type; null in or a copy failure gives
     * null.
     */
    private WhChannelsendReDomain makeWhChannelsendReDomain(WhChannelsend whChannelsend) {
        if (null == whChannelsend) {
            return null;
        }
        WhChannelsendReDomain whChannelsendReDomain = new WhChannelsendReDomain();
        try {
            BeanUtils.copyAllPropertys(whChannelsendReDomain, whChannelsend);
            return whChannelsendReDomain;
        } catch (Exception e) {
            this.logger.error("wh.WhChannelsendServiceImpl.makeWhChannelsendReDomain", e);
        }
        return null;
    }

    /**
     * The paging keys in parammap (startRow, rows, order, orderStr as set by loadDb) are handed
     * straight to the mapper. A mapper error is logged and null is returned.
     */
    private List<WhChannelsend> queryChannelsendModelPage(Map<String, Object> parammap) {
        try {
            return this.whChannelsendMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("wh.WhChannelsendServiceImpl.queryChannelsendModel", e);
        }
        return null;
    }


    /**
     * Uses the same filter map as the page query; a mapper error is logged and counted as 0.
     */
    private int countChannelsend(Map<String, Object> parammap) {
        int count = 0;
        try {
            return this.whChannelsendMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error("wh.WhChannelsendServiceImpl.countChannelsend", e);
        }
        return count;
    }

    /**
     * Validates, copies and fills defaults but does not insert; save methods persist the result so
     * a batch can be fully built before any write.
     */
    private WhChannelsend createWhChannelsend(WhChannelsendDomain whChannelsendDomain) {
        String msg = checkChannelsend(whChannelsendDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("wh.WhChannelsendServiceImpl.saveChannelsend.checkChannelsend", msg);
        }
        WhChannelsend whChannelsend = makeChannelsend(whChannelsendDomain, (WhChannelsend) null);
        setChannelsendDefault(whChannelsend);
        return whChannelsend;
    }

    /**
     * Mirrors checkChannelsend for backup rows: a null domain or blank tenantCode yields a
     * message.
     */
    private String checkChannelsendBak(WhChannelsendBakDomain whChannelsendBakDomain) {
        if (null == whChannelsendBakDomain) {
            return "参数为空";
        }
        String msg = "";

        if (StringUtils.isBlank(whChannelsendBakDomain.getTenantCode())) {
            msg = msg + "TenantCode为空;";
        }

        return msg;
    }

    /**
     * Same defaults as setChannelsendDefault, with the generated code taken from the
     * "WhChannelsendBak" sequence.
     */
    private void setChannelsendBakDefault(WhChannelsendBak whChannelsendBak) {
        if (null == whChannelsendBak) {
            return;
        }
        if (null == whChannelsendBak.getDataState()) {
            whChannelsendBak.setDataState(Integer.valueOf(0));
        }
        Date date = getSysDate();
        if (null == whChannelsendBak.getGmtCreate()) {
            whChannelsendBak.setGmtCreate(date);
        }
        whChannelsendBak.setGmtModified(date);
        if (StringUtils.isBlank(whChannelsendBak.getChannelsendBakCode())) {
            whChannelsendBak.setChannelsendBakCode(getNo(null, "WhChannelsendBak", "whChannelsendBak", whChannelsendBak.getTenantCode()));
        }
    }

    /**
     * Backup-table twin of getChannelsendMaxCode; failures give 0.
     */
    private int getChannelsendBakMaxCode() {
        int code = 0;
        try {
            return this.whChannelsendBakMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("wh.WhChannelsendServiceImpl.getChannelsendBakMaxCode", e);
        }
        return code;
    }

    /**
     * Only gmtModified is refreshed when a backup row is updated.
     */
    private void setChannelsendBakUpdataDefault(WhChannelsendBak whChannelsendBak) {
        if (null == whChannelsendBak) {
            return;
        }
        whChannelsendBak.setGmtModified(getSysDate());
    }

    /**
     * Null is ignored; mapper errors become ApiException.
     */
    private void saveChannelsendBakModel(WhChannelsendBak whChannelsendBak) throws ApiException {
        if (null == whChannelsendBak) {
            return;
        }
        try {
            this.whChannelsendBakMapper.insert(whChannelsendBak);
        } catch (Exception e) {
            throw new ApiException("wh.WhChannelsendServiceImpl.saveChannelsendBakModel.ex", e);
        }
    }

    /**
     * Empty or null input is a no-op; one insertBatch call otherwise.
     */
    private void saveChannelsendBakBatchModel(List<WhChannelsendBak> whChannelsendBakList) throws ApiException {
        if (null == whChannelsendBakList || whChannelsendBakList.isEmpty()) {
            return;
        }
        try {
            this.whChannelsendBakMapper.insertBatch(whChannelsendBakList);
        } catch (Exception e) {
            throw new ApiException("wh.WhChannelsendServiceImpl.saveChannelsendBakBatchModel.ex", e);
        }
    }

    /**
     * Null for a null id, a missing row or a logged mapper error.
     */
    private WhChannelsendBak getChannelsendBakModelById(Integer channelsendBakId) {
        if (null == channelsendBakId) {
            return null;
        }
        try {
            return (WhChannelsendBak) this.whChannelsendBakMapper.selectByPrimaryKey(channelsendBakId);
        } catch (Exception e) {
            this.logger.error("wh.WhChannelsendServiceImpl.getChannelsendBakModelById", e);
        }
        return null;
    }

    /**
     * Expects tenantCode and channelsendBakCode in the map.
     */
    private WhChannelsendBak getChannelsendBakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return (WhChannelsendBak) this.whChannelsendBakMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("wh.WhChannelsendServiceImpl.getChannelsendBakModelByCode", e);
        }
        return null;
    }

    /**
     * Throws unless exactly one backup row is deleted.
     */
    private void delChannelsendBakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.whChannelsendBakMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("wh.WhChannelsendServiceImpl.delChannelsendBakModelByCode.ex", e);
        }

        if (1 != i) {
            throw new ApiException("wh.WhChannelsendServiceImpl.delChannelsendBakModelByCode.num");
        }
    }


    /**
     * Exactly one backup row must be removed by primary key.
     */
    private void deleteChannelsendBakModel(Integer channelsendBakId) throws ApiException {
        if (null == channelsendBakId) {
            return;
        }
        int i = 0;
        try {
            i = this.whChannelsendBakMapper.deleteByPrimaryKey(channelsendBakId);
        } catch (Exception e) {
            throw new ApiException("wh.WhChannelsendServiceImpl.deleteChannelsendBakModel.ex", e);
        }

        if (1 != i) {
            throw new ApiException("wh.WhChannelsendServiceImpl.deleteChannelsendBakModel.num");
        }
    }

    /**
     * Exactly one backup row must be updated by primary key.
     */
    private void updateChannelsendBakModel(WhChannelsendBak whChannelsendBak) throws ApiException {
        if (null == whChannelsendBak) {
            return;
        }
        int i = 0;
        try {
            i = this.whChannelsendBakMapper.updateByPrimaryKey(whChannelsendBak);
        } catch (Exception e) {
            throw new ApiException("wh.WhChannelsendServiceImpl.updateChannelsendBakModel.ex", e);
        }

        if (1 != i) {
            throw new ApiException("wh.WhChannelsendServiceImpl.updateChannelsendBakModel.num");
        }
    }

    /**
     * As for pending rows, expmap overrides the fixed keys and only a zero count is treated as
     * failure.
     */
    private void updateStateChannelsendBakModel(Integer channelsendBakId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == channelsendBakId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("channelsendBakId", channelsendBakId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.whChannelsendBakMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("wh.WhChannelsendServiceImpl.updateStateChannelsendBakModel.ex", e);
        }

        if (i <= 0) {
            throw new ApiException("wh.WhChannelsendServiceImpl.updateStateChannelsendBakModel.null");
        }
    }

    /**
     * Code-based state change for backup rows; blank code or null state returns silently.
     */
    private void updateStateChannelsendBakModelByCode(String tenantCode, String channelsendBakCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(channelsendBakCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendBakCode", channelsendBakCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.whChannelsendBakMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("wh.WhChannelsendServiceImpl.updateStateChannelsendBakModelByCode.ex", e);
        }

        if (i <= 0) {
            throw new ApiException("wh.WhChannelsendServiceImpl.updateStateChannelsendBakModelByCode.null");
        }
    }

    /**
     * Copies the backup domain onto the target; a copy error returns null after logging.
     */
    private WhChannelsendBak makeChannelsendBak(WhChannelsendBakDomain whChannelsendBakDomain, WhChannelsendBak whChannelsendBakReturn) {
        if (null == whChannelsendBakDomain) {
            return null;
        }
        if (null == whChannelsendBakReturn) {
            whChannelsendBakReturn = new WhChannelsendBak();
        }
        try {
            BeanUtils.copyAllPropertys(whChannelsendBakReturn, whChannelsendBakDomain);
            return whChannelsendBakReturn;
        } catch (Exception e) {
            this.logger.error("wh.WhChannelsendServiceImpl.makeChannelsendBak", e);
        }
        return null;
    }

    /**
     * Builds the outward backup domain; null on null input or copy failure.
     */
    private WhChannelsendBakReDomain makeWhChannelsendBakReDomain(WhChannelsendBak whChannelsendBak) {
        if (null == whChannelsendBak) {
            return null;
        }
        WhChannelsendBakReDomain whChannelsendBakReDomain = new WhChannelsendBakReDomain();
        try {
            BeanUtils.copyAllPropertys(whChannelsendBakReDomain, whChannelsendBak);
            return whChannelsendBakReDomain;
        } catch (Exception e) {
            this.logger.error("wh.WhChannelsendServiceImpl.makeWhChannelsendBakReDomain", e);
        }
        return null;
    }

    /**
     * Passes the filter and paging map through to the backup mapper; null on error.
     */
    private List<WhChannelsendBak> queryChannelsendBakModelPage(Map<String, Object> parammap) {
        try {
            return this.whChannelsendBakMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("wh.WhChannelsendServiceImpl.queryChannelsendBakModel", e);
        }
        return null;
    }

    /**
     * Backup count; 0 on error.
     */
    private int countChannelsendBak(Map<String, Object> parammap) {
        int count = 0;
        try {
            return this.whChannelsendBakMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error("wh.WhChannelsendServiceImpl.countChannelsendBak", e);
        }
        return count;
    }

    /**
     * Validates and prepares a backup row without inserting it.
     */
    private WhChannelsendBak createWhChannelsendBak(WhChannelsendBakDomain whChannelsendBakDomain) {
        String msg = checkChannelsendBak(whChannelsendBakDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("wh.WhChannelsendServiceImpl.saveChannelsendBak.checkChannelsendBak", msg);
        }
        WhChannelsendBak whChannelsendBak = makeChannelsendBak(whChannelsendBakDomain, (WhChannelsendBak) null);
        setChannelsendBakDefault(whChannelsendBak);
        return whChannelsendBak;
    }

    /**
     * Returns the supplied code or the one generated in setChannelsendDefault.
     */
    public String saveChannelsend(WhChannelsendDomain whChannelsendDomain) throws ApiException {
        WhChannelsend whChannelsend = createWhChannelsend(whChannelsendDomain);
        saveChannelsendModel(whChannelsend);
        return whChannelsend.getChannelsendCode();
    }


    /**
     * Every item is validated and prepared before the single batch insert, so one invalid item
     * throws before anything is written. The returned rows carry their generated codes.
     */
    public List<WhChannelsend> saveChannelsendBatch(List<WhChannelsendDomain> whChannelsendDomainList) throws ApiException {
        if (null == whChannelsendDomainList || whChannelsendDomainList.isEmpty()) {
            return null;
        }
        List<WhChannelsend> whChannelsendList = new ArrayList<>();
        for (WhChannelsendDomain whChannelsendDomain : whChannelsendDomainList) {
            WhChannelsend whChannelsend = createWhChannelsend(whChannelsendDomain);
            whChannelsendList.add(whChannelsend);
        }
        saveChannelsendBatchModel(whChannelsendList);
        return whChannelsendList;
    }


    /**
     * A null id returns here; a null dataState returns inside the helper, so neither updates
     * anything nor throws.
     */
    public void updateChannelsendState(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == channelsendId) {
            return;
        }
        updateStateChannelsendModel(channelsendId, dataState, oldDataState, paramMap);
    }


    /**
     * Blank tenant or code is a silent no-op; otherwise a zero-row update throws.
     */
    public void updateChannelsendStateByCode(String tenantCode, String channelsendCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(channelsendCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateChannelsendModelByCode(tenantCode, channelsendCode, dataState, oldDataState, paramMap);
    }

    /**
     * Validation also rejects a null domain before its id is read. The domain's id selects the
     * stored row.
     */
    public void updateChannelsend(WhChannelsendDomain whChannelsendDomain) throws ApiException {
        String msg = checkChannelsend(whChannelsendDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("wh.WhChannelsendServiceImpl.updateChannelsend.checkChannelsend", msg);
        }
        // Properties of the domain are copied over the stored row, so the update writes the merged
        // row; exactly one row must change.
        WhChannelsend oldWhChannelsend = getChannelsendModelById(whChannelsendDomain.getChannelsendId());
        if (null == oldWhChannelsend) {
            throw new ApiException("wh.WhChannelsendServiceImpl.updateChannelsend.null", "数据为空");
        }
        WhChannelsend whChannelsend = makeChannelsend(whChannelsendDomain, oldWhChannelsend);
        setChannelsendUpdataDefault(whChannelsend);
        updateChannelsendModel(whChannelsend);
    }


    /**
     * Null id gives null without a query.
     */
    public WhChannelsend getChannelsend(Integer channelsendId) {
        if (null == channelsendId) {
            return null;
        }
        return getChannelsendModelById(channelsendId);
    }


    /**
     * Null id is ignored; otherwise exactly one row must be deleted.
     */
    public void deleteChannelsend(Integer channelsendId) throws ApiException {
        if (null == channelsendId) {
            return;
        }
        deleteChannelsendModel(channelsendId);
    }

    /**
     * paramMap drives both the page query and the count. A failed page query leaves the list null
     * while the count may still be set.
     */
    public QueryResult<WhChannelsend> queryChannelsendPage(Map<String, Object> paramMap) {
        List<WhChannelsend> list = queryChannelsendModelPage(paramMap);
        QueryResult<WhChannelsend> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelsend(paramMap));
        queryResult.setPageTools(pageTools);
        queryResult.setList(list);
        // Count and page run as two separate queries, so the total can differ from the list if
        // rows change between them.
        return queryResult;
    }

    /**
     * Both tenant and code must be non-blank, otherwise null is returned without a query.
     */
    public WhChannelsend getChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException {
        if (StringUtils.isBlank(channelsendCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendCode", channelsendCode);
        return getChannelsendModelByCode(map);
    }


    /**
     * Blank inputs are ignored; a missing row throws, since exactly one row must be deleted.
     */
    public void deleteChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException {
        if (StringUtils.isBlank(channelsendCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendCode", channelsendCode);
        delChannelsendModelByCode(map);
    }


    /**
     * The flag is read with type and code "WhChannelsendBak" for the domain's tenant.
     */
    public String saveChannelsendBak(WhChannelsendBakDomain whChannelsendBakDomain) throws ApiException {
        // When the backup flag is off nothing is stored and "" is returned instead of a code.
        Boolean getddflagsetting = getddflagsetting(whChannelsendBakDomain.getTenantCode(), "WhChannelsendBak", "WhChannelsendBak");
        if (!getddflagsetting.booleanValue()) {
            return "";
        }
        WhChannelsendBak whChannelsendBak = createWhChannelsendBak(whChannelsendBakDomain);
        saveChannelsendBakModel(whChannelsendBak);
        return whChannelsendBak.getChannelsendBakCode();
    }

    /**
     * Flag is on unless a value is present and not exactly "true". Tenant entry first, then the
     * "00000000" entry as fallback; absent in both means true. Blank inputs mean false.
     */
    private Boolean getddflagsetting(String tenantCode, String flagSettingType, String flagSettingCode) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
            return Boolean.valueOf(false);
        }
        // Example: tenant "T1" gives field "T1-WhChannelsendBak-WhChannelsendBak" under the hash
        // key "DdFalgSetting-key".
        String key = "DdFalgSetting-key";
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        String value = (String) SupDisUtil.getMap(key, field);
        if (StringUtils.isEmpty(value)) {
            key = "DdFalgSetting-key";
            field = "00000000".concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
            value = (String) SupDisUtil.getMap(key, field);
        }
        // The comparison is case-sensitive, so a stored "TRUE" or "false" both turn the flag off,
        // while an empty value in both entries leaves it on.
        if (!StringUtils.isEmpty(value) && !"true".equals(value)) {
            return Boolean.valueOf(false);
        }
        return Boolean.valueOf(true);
    }

    /**
     * Unlike saveChannelsendBak this does not consult the backup flag, so the rows are stored
     * whenever the list is non-empty and valid.
     */
    public String saveChannelsendBakBatch(List<WhChannelsendBakDomain> whChannelsendBakDomainList) throws ApiException {
        if (null == whChannelsendBakDomainList || whChannelsendBakDomainList.isEmpty()) {
            return null;
        }
        List<WhChannelsendBak> whChannelsendBakList = new ArrayList<>();
        String code = "";
        for (WhChannelsendBakDomain whChannelsendBakDomain : whChannelsendBakDomainList) {
            WhChannelsendBak whChannelsendBak = createWhChannelsendBak(whChannelsendBakDomain);
            code = whChannelsendBak.getChannelsendBakCode();
            whChannelsendBakList.add(whChannelsendBak);
        }
        saveChannelsendBakBatchModel(whChannelsendBakList);
        // Returns only the code of the last item saved.
        return code;
    }


    /**
     * A null id returns here; a null dataState returns inside the helper.
     */
    public void updateChannelsendBakState(Integer channelsendBakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == channelsendBakId) {
            return;
        }
        updateStateChannelsendBakModel(channelsendBakId, dataState, oldDataState, paramMap);
    }


    /**
     * Blank tenant or code returns without updating.
     */
    public void updateChannelsendBakStateByCode(String tenantCode, String channelsendBakCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateChannelsendBakModelByCode(tenantCode, channelsendBakCode, dataState, oldDataState, paramMap);
    }

    /**
     * The stored backup row is merged with the domain's properties and written back; exactly one
     * row must change.
     */
    public void updateChannelsendBak(WhChannelsendBakDomain whChannelsendBakDomain) throws ApiException {
        String msg = checkChannelsendBak(whChannelsendBakDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("wh.WhChannelsendServiceImpl.updateChannelsendBak.checkChannelsendBak", msg);
        }
        WhChannelsendBak oldWhChannelsendBak = getChannelsendBakModelById(whChannelsendBakDomain.getChannelsendBakId());
        if (null == oldWhChannelsendBak) {
            throw new ApiException("wh.WhChannelsendServiceImpl.updateChannelsendBak.null", "数据为空");
        }
        WhChannelsendBak whChannelsendBak = makeChannelsendBak(whChannelsendBakDomain, oldWhChannelsendBak);
        setChannelsendBakUpdataDefault(whChannelsendBak);
        updateChannelsendBakModel(whChannelsendBak);
    }


    /**
     * Null id gives null.
     */
    public WhChannelsendBak getChannelsendBak(Integer channelsendBakId) {
        if (null == channelsendBakId) {
            return null;
        }
        return getChannelsendBakModelById(channelsendBakId);
    }


    /**
     * Null id is ignored; otherwise exactly one backup row must be deleted.
     */
    public void deleteChannelsendBak(Integer channelsendBakId) throws ApiException {
        if (null == channelsendBakId) {
            return;
        }
        deleteChannelsendBakModel(channelsendBakId);
    }


    /**
     * Page and count are separate queries over the same map, as for pending rows.
     */
    public QueryResult<WhChannelsendBak> queryChannelsendBakPage(Map<String, Object> paramMap) {
        List<WhChannelsendBak> list = queryChannelsendBakModelPage(paramMap);
        QueryResult<WhChannelsendBak> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelsendBak(paramMap));
        queryResult.setPageTools(pageTools);
        queryResult.setList(list);
        return queryResult;
    }


    /**
     * Blank tenant or code gives null without querying.
     */
    public WhChannelsendBak getChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException {
        if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendBakCode", channelsendBakCode);
        return getChannelsendBakModelByCode(map);
    }


    /**
     * Blank inputs are ignored; otherwise exactly one backup row must be deleted.
     */
    public void deleteChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException {
        if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendBakCode", channelsendBakCode);
        delChannelsendBakModelByCode(map);
    }


    /**
     * Static, so the lock and the service it guards are shared by every instance of this class in
     * the process.
     */
    private static Object lock = new Object();
    /**
     * Set once inside getSendService and read by loadDb on each page.
     */
    private static SendService sendService;

    /**
     * Lazily creates one process-wide SendService with 50 poll threads; lock makes the creation
     * happen once even with concurrent first calls.
     */
    public static SendService getSendService() {
        synchronized (lock) {
            if (null == sendService) {
                sendService = new SendService(
                        (WhStoreGoodsBaseService) SpringApplicationContextUtil.getBean("whStoreGoodsBaseService"));
                // Each poll thread receives the service itself; the loop runs only on the call
                // that creates the service.
                for (int i = 0; i < 50; i++) {
                    sendService.addPollPool(new SendPollThread(sendService));
                }
            }
        }
        return sendService;
    }

    /**
     * Injected by setter; used to find the APIs for a send type and their conf rows.
     */
    WhChannelsendApiService  whChannelsendApiService;

    public void setWhChannelsendApiService(WhChannelsendApiService whChannelsendApiService) {
        this.whChannelsendApiService = whChannelsendApiService;
    }

    /*    推送组件    */

    public List<WhChannelsendlist> saveSendChannelsend(WhChannelsend whChannelsend) {
        // Returns null when the row is null, when no API of its type exists, when no API passes
        // its rules, or when the backup copy fails; otherwise it returns what loopCallApi yields.
        if (null == whChannelsend) {
            logger.error(SYS_CODE + ".saveSendChannelsend.atChannelsend");
            return null;
        }
        // The API type comes from the row's channelsendType, and the tenant scopes the API query.
        Map<String, Object> apiMap = new HashMap<>();
        apiMap.put("channelsendApiType", whChannelsend.getChannelsendType());
        apiMap.put("tenantCode", whChannelsend.getTenantCode());
        QueryResult<WhChannelsendApi> qPteChannelApi = whChannelsendApiService.queryChannelsendApiPage(apiMap);
        if (null == qPteChannelApi || (ListUtil.isEmpty(qPteChannelApi.getList()))) {
            logger.error(SYS_CODE + ".apiMap", apiMap.toString());
            // With no API of this type the pending row is removed so it is not picked up again by
            // loadDb.
            deleteChannelsendByCode(whChannelsend.getTenantCode(), whChannelsend.getChannelsendCode());
            return null;
        }

        List<WhChannelsendApi> pteChannelApiList = qPteChannelApi.getList();
        // 范围接口匹配
        Map<String, Object> obj = JsonUtil.buildNormalBinder().getJsonToMap(whChannelsend.getChannelsendTxt(), String.class, Object.class);
        if (null == obj)
            obj = new HashMap<>();
        obj.putAll(apiMap);
        obj.put("whChannelsend", whChannelsend);
        List<WhChannelsendApi> uApiList = structureApi(pteChannelApiList, obj);
        if (null == uApiList || uApiList.isEmpty()) {
            logger.error(SYS_CODE + ".uApiList");
            deleteChannelsendByCode(whChannelsend.getTenantCode(), whChannelsend.getChannelsendCode());
            return null; // 无接口返回直接删除
        }
        // Deletion happens before the backup and list rows are written; delChannelsendModelByCode
        // throws when no row or more than one row matches, which aborts the whole send.
        deleteChannelsendByCode(whChannelsend.getTenantCode(), whChannelsend.getChannelsendCode());
        // 加入备份表
        WhChannelsendBakDomain atChannelsendBakDomain = new WhChannelsendBakDomain();
        try {
            BeanUtils.copyAllPropertys(atChannelsendBakDomain, whChannelsend);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".copyAllPropertys", e);
            return null;
        }
        // saveChannelsendBak may skip the backup when the tenant flag says so; the send continues
        // either way.
        saveChannelsendBak(atChannelsendBakDomain);
        // The row is sent to the kept APIs after the pending row is gone, so any rows produced
        // exist only as send-list rows and the optional backup.
        return loopCallApi(uApiList, whChannelsend);
    }

    /**
     * No setter is shown for this field; getWhChannelsendlistService fills it on first use.
     */
    WhChannelsendlistService whChannelsendlistService;

    /**
     * Returns only rows produced by the sku-number paths. For other API types a list domain is
     * built and filled but never saved or returned, so those calls yield an empty list here.
     */
    private List<WhChannelsendlist> loopCallApi(List<WhChannelsendApi> uApiList, WhChannelsend whChannelsend) {
        // Empty input is logged and gives null rather than an empty list.
        if(ListUtil.isEmpty(uApiList)){
            logger.error(SYS_CODE + ".loopCallApi.ex",uApiList+"=="+whChannelsend);
            return null;
        }
        List<WhChannelsendlistDomain> atChannelsendlistDomainList= new ArrayList<>();
        List<WhChannelsendlist> sendList=null;
        // Accumulates rows returned by the SKU-number paths across all APIs in this call.
        List<WhChannelsendlist> WhChannelsendlist= new ArrayList<>();
        // An API code that contains "rs.resource.sendUpdateSku" or
        // "exterp.resource.sendMakeUpUpdateSkuNum" anywhere takes the SKU-number path; the match
        // is by substring, not equality.
        for (WhChannelsendApi whChannelsendApi : uApiList) {
            logger.error(SYS_CODE + ".createSkuNum.loopCallApi",whChannelsendApi.getChannelsendApiApicode());

            //判断是否是updateSkuNum 或者makeUpUpdateSkuNum ，直接走新流程
            if(whChannelsendApi.getChannelsendApiApicode().indexOf("rs.resource.sendUpdateSku")>=0||
                    whChannelsendApi.getChannelsendApiApicode().indexOf("exterp.resource.sendMakeUpUpdateSkuNum")>=0) {
                logger.error(SYS_CODE + ".createSkuNum.loopCallApi1",whChannelsendApi.getChannelsendApiApicode());
                // The setting is read per API, so a change in the cache between APIs of one send
                // can switch paths.
                String warehouseRules = getWarehouseRules(whChannelsendApi.getTenantCode(), "warehouseRules", "warehouseRules");
                // The tenant setting "warehouseRules" must hold exactly the text "warehouseRules"
                // to take the rule-based path; any other value or none uses createSkuNum.
                if (StringUtils.isNotBlank(warehouseRules) && (warehouseRules.equals("warehouseRules"))) {
                    sendList = createNewSkuNum(whChannelsendApi, whChannelsend);
                    if (ListUtil.isNotEmpty(sendList)) {
                        WhChannelsendlist.addAll(sendList);
                    }
                }else{
                    sendList = createSkuNum(whChannelsendApi, whChannelsend);
                    if (ListUtil.isNotEmpty(sendList)) {
                        WhChannelsendlist.addAll(sendList);
                    }
                }

            }
            else if(whChannelsendApi.getChannelsendApiType().equals("whOpstoreDomain")){
                // Null checks here come after whChannelsendApi was already dereferenced above, and
                // returning null drops results collected for earlier APIs in the loop.
                if(null==whChannelsendApi||null==whChannelsend) {
                    logger.error(SYS_CODE+"createWhOpstore",whChannelsendApi+"==:==" +whChannelsend);
                    return null;
                }
                WhChannelsendlistDomain atChannelsendlistDomain= new WhChannelsendlistDomain();
                atChannelsendlistDomainList.add(atChannelsendlistDomain);
                try {
                    BeanUtils.copyAllPropertys(atChannelsendlistDomain,whChannelsend);
                    BeanUtils.copyAllPropertys(atChannelsendlistDomain,whChannelsendApi);
                    atChannelsendlistDomain.setChannelsendApiApicode(whChannelsendApi.getChannelsendApiApicode());
                    atChannelsendlistDomain.setChannelsendTxt(whChannelsend.getChannelsendTxt());
                    atChannelsendlistDomain.setChannelsendType(whChannelsend.getChannelsendType());
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".loopCallApi.ex",e);
                }

            }else{
                // Apart from the opstore branch, the same copy is made without overriding send
                // text and type, which therefore keep the values copied from the row and then from
                // the API.
                WhChannelsendlistDomain atChannelsendlistDomain= new WhChannelsendlistDomain();
                atChannelsendlistDomainList.add(atChannelsendlistDomain);
                try {
                    BeanUtils.copyAllPropertys(atChannelsendlistDomain,whChannelsend);
                    BeanUtils.copyAllPropertys(atChannelsendlistDomain,whChannelsendApi);
                    atChannelsendlistDomain.setChannelsendApiApicode(whChannelsendApi.getChannelsendApiApicode());
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".loopCallApi.ex",e);
                }
            }
        }
        return WhChannelsendlist;
    }


    /**
     * Reads the tenant-specific setting only, without the "00000000" fallback used by
     * getddflagsetting. Returns null for blank inputs or a missing entry.
     */
    public static String getWarehouseRules(String tenantCode, String flagSettingType, String flagSettingCode) {
        // Blank arguments give null, which callers treat as the setting being absent.
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        String key = "DdFalgSetting-key";
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        String value = (String) SupDisUtil.getMap(key, field);
        return value;
    }
    /**
     * Legacy path: one SKU parsed from the send text, adjusted by the first matching number rule,
     * then sent according to dgnumSync: "2" per warehouse user mapping, "3" with the supply totals
     * summed across the member's stock, anything else as-is.
     */
    private List<WhChannelsendlist> createSkuNum(WhChannelsendApi whChannelsendApi, WhChannelsend whChannelsend){
        // Null inputs are logged and give null, so loopCallApi adds nothing for this API.
        if(null==whChannelsendApi||null==whChannelsend) {
            logger.error(SYS_CODE+".createSkuNum",whChannelsendApi+"==:==" +whChannelsend);
            return null;
        }
        // getDgnumSync is read from the rule matched in makeNum, which has already rewritten
        // goodsNum and goodsWeight on whStoreSku.
        WhStoreSku whStoreSku=JsonUtil.buildNormalBinder().getJsonToObject(whChannelsend.getChannelsendTxt(),WhStoreSku.class);
        // makeNum returns null when no rule in either the member or the "all" list passes its
        // conditions; then nothing is sent.
        WhDgnumDomain whDgnumDomain=makeNum(whStoreSku);

        if(null==whDgnumDomain){
            logger.error(SYS_CODE+".createSkuNum.whDgnumDomain",JsonUtil.buildNonNullBinder().toJson(whStoreSku));
            return null;
        }
        String dgnumSync = whDgnumDomain.getDgnumSync();
        logger.error(SYS_CODE+".createSkuNum.dgnumSync",dgnumSync);
        if("2".equals(dgnumSync)){
            //根据仓库发布
            //根据 warehouseCode  memberCode(平台) memberCcode(供应商)
            return queryByWh(whChannelsendApi,whStoreSku,whDgnumDomain,whChannelsend.getChannelsendDir(),whChannelsend);
        }else if("3".equals(dgnumSync)){//发供货库存
            // Filters the stock sum by member, store type, tenant and SKU number of the parsed
            // SKU.
            Map<String, Object> qmap=getQueryMapParam("memberCode,storeType,tenantCode,skuNo",
                    new Object[]{whStoreSku.getMemberCode(),whStoreSku.getStoreType(),whStoreSku.getTenantCode(),
                            whStoreSku.getSkuNo()});
            Map<String, Object> sum = getWhStoreGoodsService().querySumStoreSku(qmap);
            if (null == sum) {
                logger.error(SYS_CODE+".createSkuNum.dgnumSync3",whStoreSku.getMemberCode()+"="+whStoreSku.getStoreType()+"="+whStoreSku.getSkuNo());
                return null;
            }
            logger.error(SYS_CODE+".createSkuNum.dgnumSync3.all",qmap.toString()+"===>"+sum.toString());
            // In the "3" branch the supply totals replace the rule-adjusted quantities computed in
            // makeNum. Both sum fields must be present here; a null value throws
            // NullPointerException.
            whStoreSku.setGoodsNum(new BigDecimal(sum.get("goodsSupplynum").toString()));
            whStoreSku.setGoodsWeight(new BigDecimal(sum.get("goodsSupplyweight").toString()));
            return makeSendlist( whChannelsendApi, whStoreSku, whChannelsend);
        }else{
            return makeSendlist( whChannelsendApi, whStoreSku, whChannelsend);
        }
    }


    /**
     * Rule-based path: target warehouse user mappings come from the cache keyed by tenant and
     * warehouse and must pass their conf checks; with none, nothing is sent. Each mapping yields
     * send rows through queryBywhUserwhDomain.
     */
    private List<WhChannelsendlist> createNewSkuNum(WhChannelsendApi whChannelsendApi, WhChannelsend whChannelsend){
        if(null==whChannelsendApi||null==whChannelsend) {
            logger.error(SYS_CODE+".createSkuNum",whChannelsendApi+"==:==" +whChannelsend);
            return null;
        }
        // The SKU is parsed again here, independently of the copy parsed in any earlier path, so
        // changes made by one API's path do not carry into the next API.
        WhStoreSku whStoreSku=JsonUtil.buildNormalBinder().getJsonToObject(whChannelsend.getChannelsendTxt(),WhStoreSku.class);
        String warehouseRules = getWarehouseRules(whChannelsendApi.getTenantCode(), "warehouseRules", "warehouseRules");
        if (StringUtils.isNotBlank(warehouseRules)) {
            // Needs a non-null warehouseCode once the setting exists, otherwise
            // NullPointerException.
            if(whStoreSku.getWarehouseCode().equals("LDC")||whStoreSku.getWarehouseCode().equals("LDCHD")){
                // The contract type is changed before the mapping checks and the number rules, so
                // conditions on contractType see "86" for these two warehouse codes.
                whStoreSku.setContractType("86");
            }
        }
        // Mappings are checked against quantities as parsed, because makeNum only rewrites them
        // afterwards.
        List<WhUserwhDomain> whUserwhDomainList=makeWhUserwh(whStoreSku);
        if(ListUtil.isEmpty(whUserwhDomainList)) {
            logger.error(SYS_CODE + ".createNewSkuNum.whUserwhDomain", JsonUtil.buildNonNullBinder().toJson(whStoreSku));
            return null;
        }
        logger.info(SYS_CODE + ".createSkuNum.whUserwhDomainList",JsonUtil.buildNonNullBinder().toJson(whUserwhDomainList));

        // From here on goodsNum and goodsWeight on the SKU hold the rule-adjusted values.
        WhDgnumDomain whDgnumDomain=makeNum(whStoreSku);
        if(null==whDgnumDomain){
            logger.error(SYS_CODE+".createSkuNum.whDgnumDomain",JsonUtil.buildNonNullBinder().toJson(whStoreSku));
            return null;
        }
        List<WhChannelsendlist> whChannelsendlistList=new ArrayList<>();
        String dgnumSync = whDgnumDomain.getDgnumSync();
        logger.error(SYS_CODE+".createNewSkuNum.dgnumSync",dgnumSync);
        // "2" and the default branch build rows the same way, one queryBywhUserwhDomain pass per
        // mapping; only "3" first replaces the quantities with supply totals.
        if("2".equals(dgnumSync)){
            //根据仓库发布
            //根据 warehouseCode  memberCode(平台) memberCcode(供应商)
            for (WhUserwhDomain whUserwhDomain:whUserwhDomainList) {
                // The SKU object is shared by all mappings, so member and channel fields set for
                // one mapping stay on it for the next unless that mapping's branch overwrites
                // them.
                List<WhChannelsendlist> whChannelsendlists = queryBywhUserwhDomain(whChannelsendApi, whStoreSku, whUserwhDomain, whChannelsend.getChannelsendDir(), whChannelsend);
                if (ListUtil.isNotEmpty(whChannelsendlists)) {
                    whChannelsendlistList.addAll(whChannelsendlists);
                }
            }
            return whChannelsendlistList;
        }else if("3".equals(dgnumSync)){//发供货库存
            // Assigned in both branches below before use.
            Map<String, Object> qmap=null;
            String warehouseType = getWarehouseRules(whChannelsendApi.getTenantCode(), "warehouseType", "warehouseType");
            // Only when the tenant "warehouseType" setting equals "warehouseType" is the supply
            // sum restricted to the SKU's own warehouse; otherwise it spans all warehouses of the
            // tenant.
            if (StringUtils.isNotBlank(warehouseType)&&"warehouseType".equals(warehouseType)) {
               qmap=getQueryMapParam("storeType,tenantCode,skuNo,warehouseCode",
                        new Object[]{whStoreSku.getStoreType(),whStoreSku.getTenantCode(),
                                whStoreSku.getSkuNo(),whStoreSku.getWarehouseCode()});
            }else{
                qmap=getQueryMapParam("storeType,tenantCode,skuNo",
                        new Object[]{whStoreSku.getStoreType(),whStoreSku.getTenantCode(),
                                whStoreSku.getSkuNo()});
            }


            // The sum service is looked up lazily on first use.
            Map<String, Object> sum = getWhStoreGoodsService().querySumStoreSku(qmap);
            if (null == sum) {
                logger.error(SYS_CODE+".createSkuNum.dgnumSync3",whStoreSku.getMemberCode()+"="+whStoreSku.getStoreType()+"="+whStoreSku.getSkuNo());
                return null;
            }
            logger.error(SYS_CODE+".createSkuNum.dgnumSync3.all",qmap.toString()+"===>"+sum.toString());
            whStoreSku.setGoodsNum(new BigDecimal(sum.get("goodsSupplynum").toString()));
            // Unlike createSkuNum, a missing supply weight keeps the current weight; a missing
            // supply number still throws.
            if(null!=sum.get("goodsSupplyweight"))
            whStoreSku.setGoodsWeight(new BigDecimal(sum.get("goodsSupplyweight").toString()));
            // The summed quantities are then sent to every mapping alike.
            for (WhUserwhDomain whUserwhDomain:whUserwhDomainList) {
                List<WhChannelsendlist> whChannelsendlists = queryBywhUserwhDomain(whChannelsendApi, whStoreSku, whUserwhDomain, whChannelsend.getChannelsendDir(), whChannelsend);
                if (ListUtil.isNotEmpty(whChannelsendlists)) {
                    whChannelsendlistList.addAll(whChannelsendlists);
                }
            }
            return whChannelsendlistList;
        }else{
            // Quantities here are the rule-adjusted ones from makeNum.
            for (WhUserwhDomain whUserwhDomain:whUserwhDomainList) {
                List<WhChannelsendlist> whChannelsendlists = queryBywhUserwhDomain(whChannelsendApi, whStoreSku, whUserwhDomain, whChannelsend.getChannelsendDir(), whChannelsend);
                if (ListUtil.isNotEmpty(whChannelsendlists)) {
                    whChannelsendlistList.addAll(whChannelsendlists);
                }
            }

            return whChannelsendlistList;
        }
    }

    /**
     * Hash key under which warehouse user mappings are cached as JSON lists; only makeWhUserwh
     * reads it.
     */
    private String cachekey="userwhCode-TenantCode";
    /**
     * Builds send rows for one warehouse user mapping by its userwhUpro: "all" sends once to the
     * platform member on channel sort "0", "areaCode" once per comma-separated area on sort "5",
     * "memberCode" once per member entry on sort "6". Any other value yields null.
     */
    private List<WhChannelsendlist> queryBywhUserwhDomain(WhChannelsendApi whChannelsendApi, WhStoreSku whStoreSku, WhUserwhDomain whUserwhDomain, String channelsendDir,WhChannelsend whChannelsend) {
        // Null inputs are logged and give null, which callers skip.
        if(null==whStoreSku||null==whChannelsendApi||null==whUserwhDomain||null==whChannelsend) {
            logger.error(SYS_CODE+"queryBywhUserwhDomain.param",whStoreSku+"==:==" +whChannelsendApi+"==:==" +whUserwhDomain);
            return null;
        }

        // PlatCode
        String userwhUpro = whUserwhDomain.getUserwhUpro();
        String channelSort=null;
        // A missing disChannel is logged and nothing is sent for this mapping in this branch.
        if(StringUtils.isNotBlank(userwhUpro)&&"all".equals(userwhUpro)){
            // The platform member may come from the cached "getPlatCode" setting, in which case
            // only its code is set on the bean.
            UmUserinfoDomainBean umUserinfoDomainBean=getPlatCode(whStoreSku.getTenantCode());
            if(null==umUserinfoDomainBean) {
                logger.error(SYS_CODE+"queryBywhUserwhDomain.getPlatCode",whStoreSku.getTenantCode());
                return null;
            }
            channelSort="0";
            // The platform code is found with the SKU's tenant, while the channel lookup uses the
            // mapping's tenant.
            DisChannel disChannel = getChannel(umUserinfoDomainBean.getUserinfoCode(), channelSort, whUserwhDomain.getTenantCode());
            if (null == disChannel){
                logger.error(SYS_CODE + "queryBywhUserwhDomain.disChannel.1",umUserinfoDomainBean.getUserinfoCode()+"="+channelSort+"="+whUserwhDomain.getTenantCode());
                return null;
            }
            whStoreSku.setChannelCode(disChannel.getChannelCode());
            whStoreSku.setChannelName(disChannel.getChannelName());
            // Both member codes are set to the platform member, so the row targets that member
            // alone; this branch saves its single row at once through makeSendlist.
            whStoreSku.setMemberCcode(umUserinfoDomainBean.getUserinfoCode());
            whStoreSku.setMemberCode(umUserinfoDomainBean.getUserinfoCode());
            //给供应商的
            return makeSendlist( whChannelsendApi, whStoreSku,whChannelsend);

        }else if(StringUtils.isNotBlank(userwhUpro)&&"areaCode".equals(userwhUpro)) {
            //拆分areaCode
            List<WhChannelsendlistDomain> whChannelsendlistDomainList=new ArrayList<>();
            // Example: "A,B" gives two rows. An interior empty entry such as in "A,,B" reaches
            // getUmUserinfoDomainBean with a blank name and no code, so the remote query is
            // filtered by tenant only.
            String userwhUprovalue = whUserwhDomain.getUserwhUprovalue();
            // userwhUprovalue must be non-null here. One unknown area or missing channel returns
            // null and discards rows built for earlier areas, while the memberCode branch skips
            // such entries instead.
            String[] split = userwhUprovalue.split(",");
            for (String areaCode : split) {



                // Each area text is passed as the company name, so it is resolved through a cached
                // setting keyed by that text first, then by a remote company-name query.
                UmUserinfoDomainBean umUserinfoDomainBean = getUmUserinfoDomainBean(whStoreSku.getTenantCode(), areaCode, null);
                if (null == umUserinfoDomainBean) {
                    logger.error(SYS_CODE + "queryBywhUserwhDomain.getCompname", whStoreSku.getTenantCode() + "=" + areaCode);
                    return null;
                }

                channelSort = "5";
                DisChannel disChannel = getChannel(umUserinfoDomainBean.getUserinfoCode(), channelSort, whUserwhDomain.getTenantCode());
                if (null == disChannel) {
                    logger.error(SYS_CODE + "queryBywhUserwhDomain.disChannel.2", umUserinfoDomainBean.getUserinfoCode() + "=" + channelSort + "=" + whUserwhDomain.getTenantCode());
                    return null;
                }
                // whStoreSku is shared and mutated per iteration; each row is serialised to JSON
                // in makeSendlistDomain before the next iteration overwrites the fields.
                whStoreSku.setChannelCode(disChannel.getChannelCode());
                whStoreSku.setChannelName(disChannel.getChannelName());
                whStoreSku.setMemberCcode(umUserinfoDomainBean.getUserinfoCode());
                whStoreSku.setMemberCode(umUserinfoDomainBean.getUserinfoCode());
                //平台的

                List<WhChannelsendlistDomain> reList = makeSendlistDomain(whChannelsendApi, whStoreSku, whChannelsend);
                if(ListUtil.isNotEmpty(reList)){
                    whChannelsendlistDomainList.addAll(reList);
                }
            }
            // All area rows are saved in one batch only after every area resolved.
            return getWhChannelsendlistService().saveChannelsendlistBatch(whChannelsendlistDomainList);
        }else if(StringUtils.isNotBlank(userwhUpro)&&"memberCode".equals(userwhUpro)) {
            //拆分memCOde
            List<WhChannelsendlistDomain> whChannelsendlistDomainList=new ArrayList<>();
            channelSort = "6";

           // With a null or empty member list no rows are built and an empty list is passed on to
           // the batch save.
           List <WhUserwhMemDomain> whUserwhMemDomainList=whUserwhDomain.getWhUserwhMemDomainList();
           if (ListUtil.isNotEmpty(whUserwhMemDomainList))
           for (WhUserwhMemDomain whUserwhMemDomain:whUserwhMemDomainList) {
                // Each entry's value is used as the user code in the remote lookup, with no
                // company name.
                UmUserinfoDomainBean umUserinfoDomainBean = getUmUserinfoDomainBean(whStoreSku.getTenantCode(), null, whUserwhMemDomain.getUserwhMemValue());
                if (null == umUserinfoDomainBean) {
                    logger.error(SYS_CODE + "queryBywhUserwhDomain.umUserinfoDomainBean", whStoreSku.getTenantCode() + "=" + channelSort + "=" + whStoreSku.getTenantCode());
                    continue;
                }
                // The member name is written before the channel check, so an entry skipped for a
                // missing channel still leaves its name on the shared SKU.
                whStoreSku.setMemberName(umUserinfoDomainBean.getUserinfoCompname());
                DisChannel disChannel = getChannel(umUserinfoDomainBean.getUserinfoCode(), channelSort, whStoreSku.getTenantCode());
                if (null == disChannel) {
                    logger.error(SYS_CODE + "queryBywhUserwhDomain.disChannel.3", umUserinfoDomainBean.getUserinfoCode() + "=" + channelSort + "=" + whUserwhDomain.getTenantCode());
                    continue;
                }
                whStoreSku.setChannelCode(disChannel.getChannelCode());
                whStoreSku.setChannelName(disChannel.getChannelName());
                whStoreSku.setMemberCcode(umUserinfoDomainBean.getUserinfoCode());
                whStoreSku.setMemberCode(umUserinfoDomainBean.getUserinfoCode());
                //平台的
                List<WhChannelsendlistDomain> reList = makeSendlistDomain(whChannelsendApi, whStoreSku, whChannelsend);
                if (ListUtil.isNotEmpty(reList)) {
                    whChannelsendlistDomainList.addAll(reList);
                }
            }
            return getWhChannelsendlistService().saveChannelsendlistBatch(whChannelsendlistDomainList);
        }

        // Reached for a blank userwhUpro or any value other than "all", "areaCode" and
        // "memberCode".
        return null;
    }

    /**
     * 获取平台码码
     **/
    protected String getPlatCodeByUserinfoCode(String tenantCode, String flagSettingType, String flagSettingCode) {
        // Same tenant-only setting lookup as getWarehouseRules, with no "00000000" fallback.
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        String key = "DdFalgSetting-key";
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        String value = (String) SupDisUtil.getMap(key, field);
        return value;
    }

    /**
     * Platform member code is taken from the cached "getPlatCode" setting if present, yielding a
     * bean with only the code set; otherwise the first user with quality "plat" for the tenant is
     * fetched remotely.
     */
    public UmUserinfoDomainBean getPlatCode(String tenantCode) {
        String userinfoCode = getPlatCodeByUserinfoCode(tenantCode, "getPlatCode", "getPlatCode");
        if (StringUtils.isBlank(userinfoCode)) {
            Map paramMap = new HashMap();
            paramMap.put("tenantCode", tenantCode);
            paramMap.put("userinfoQuality", "plat");
            // startRow 0 and rows 1 ask for one record, the first of the first page.
            paramMap.put("startRow", 0);
            paramMap.put("rows", 1);
            Map invokeMap = new HashMap();
            // The filter is sent as one JSON string under "map", with null entries left out by the
            // non-null binder.
            invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
            QueryResult<UmUserinfoDomainBean> quresult = this.getQueryResutl("um.user.queryUserinfoPage", invokeMap, UmUserinfoDomainBean.class);
            if (quresult == null || ListUtil.isEmpty(quresult.getList())) {
                logger.error(SYS_CODE + ".getPlatCode", invokeMap.toString());
                return null;
            }
            return quresult.getList().get(0);
        }else{
            UmUserinfoDomainBean umUserinfoDomainBean = new UmUserinfoDomainBean();
            umUserinfoDomainBean.setUserinfoCode(userinfoCode);
            return umUserinfoDomainBean;
        }
    }

    /**
     * When a company name is given, the cached setting keyed by that name (used as both type and
     * code) is preferred; if it exists only the code is filled in. Otherwise the first matching
     * remote user is returned, or null.
     */
    public UmUserinfoDomainBean getUmUserinfoDomainBean(String tenantCode,String userinfoCompname,String userinfoCode) {
        Map paramMap = new HashMap();
        paramMap.put("tenantCode", tenantCode);
        if(StringUtils.isNotBlank(userinfoCompname)) {
            // The company name stays in the remote filter, used when the cached setting is
            // missing.
            paramMap.put("userinfoCompname", userinfoCompname);

            String userinfoCompnameByUserinfoCode = getUserinfoCompnameByUserinfoCode(tenantCode, userinfoCompname, userinfoCompname);
            if(StringUtils.isNotBlank(userinfoCompnameByUserinfoCode)){
                UmUserinfoDomainBean umUserinfoDomainBean = new UmUserinfoDomainBean();
                umUserinfoDomainBean.setUserinfoCode(userinfoCompnameByUserinfoCode);
                return umUserinfoDomainBean;
            }

        }
        // A user code narrows the same remote query; with neither name nor code the query is
        // filtered by tenant only.
        if(StringUtils.isNotBlank(userinfoCode)) {
            paramMap.put("userinfoCode", userinfoCode);
        }

        paramMap.put("startRow", 0);
        paramMap.put("rows", 1);
        Map invokeMap = new HashMap();
        invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
        QueryResult<UmUserinfoDomainBean> quresult = this.getQueryResutl("um.user.queryUserinfoPage", invokeMap, UmUserinfoDomainBean.class);
        if (quresult == null || ListUtil.isEmpty(quresult.getList())) {
            logger.error(SYS_CODE + ".getCompname", invokeMap.toString());
            return null;
        }
        return quresult.getList().get(0);
    }


    /**
     * 获取用户码码
     **/
    protected String getUserinfoCompnameByUserinfoCode(String tenantCode, String flagSettingType, String flagSettingCode) {
        // Tenant-specific lookup only; blank inputs give null.
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        String key = "DdFalgSetting-key";
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        String value = (String) SupDisUtil.getMap(key, field);
        return value;
    }

    /**
     * Mappings are read from the cache under the "userwhCode-TenantCode" key with field
     * "tenantCode-warehouseCode". A mapping with no conf rows is excluded, since makeCheckConf
     * returns false for an empty list.
     */
    private List<WhUserwhDomain> makeWhUserwh(WhStoreSku whStoreSku) {
        if(null== whStoreSku) {
            logger.error(SYS_CODE+".makeWhUserwh","is null");
             return null;
        }

        List<WhUserwhDomain> userwhDomainList=new ArrayList<>();
        // Example: tenant "T1" and warehouse "W1" read field "T1-W1".
        String key=whStoreSku.getTenantCode()+"-"+whStoreSku.getWarehouseCode();
        List<WhUserwhDomain> whUserwhDomainList = DisUtil.getMapListJson(cachekey, key, WhUserwhDomain.class);
        if(ListUtil.isNotEmpty(whUserwhDomainList)){
            for (WhUserwhDomain whUserwhDomain:whUserwhDomainList) {
                //遍历check

                List<WhUserwhConfDomain> whUserwhConfDomainList=whUserwhDomain.getWhUserwhConfDomainList();
                // Each mapping is checked on its own against the SKU, and passing mappings keep
                // their cached order.
                boolean falg=makeCheckConf( whStoreSku, whUserwhConfDomainList);

                if(falg){
                    userwhDomainList.add(whUserwhDomain);
                }
            }
        }


        return userwhDomainList;
    }

    /**
     * Returns false for a null SKU or a mapping without conf rows; otherwise the result of
     * checkConf over the grouped conf rows.
     */
    private boolean makeCheckConf(WhStoreSku whStoreSku, List<WhUserwhConfDomain> whUserwhConfDomainList) {
        if(null==whStoreSku||ListUtil.isEmpty(whUserwhConfDomainList))
            return false;
        boolean falg=false;
        if(ListUtil.isNotEmpty(whUserwhConfDomainList)){
            Map<String,List<String>> map=null;
            map=makeWhUserwhConf(whUserwhConfDomainList);
            if(checkConf(map,whStoreSku)){
                // 检查通过
                falg=true;
                return  falg;
            }
        }
        return falg;
    }
    /**
     * Groups conf values by "type|term", defaulting blank terms to "="; several values under one
     * key act as alternatives for equality. The input rows are changed in place.
     */
    private Map<String, List<String>> makeWhUserwhConf( List<WhUserwhConfDomain> whUserwhConfDomainList) {
        if(ListUtil.isEmpty(whUserwhConfDomainList)) return null;
        Map<String,List<String>> map=new HashMap<>();
        for (WhUserwhConfDomain whUserwhConfDomain:whUserwhConfDomainList) {
            if(StringUtils.isBlank(whUserwhConfDomain.getUserwhConfTerm()))
                whUserwhConfDomain.setUserwhConfTerm("=");
            // Example: rows (warehouseCode, "", A) and (warehouseCode, "=", B) both land under
            // "warehouseCode|=" as [A, B], so either value passes.
            List<String> list=map.get(whUserwhConfDomain.getUserwhConfType()+"|"+whUserwhConfDomain.getUserwhConfTerm());
            if(null==list){
                list=new ArrayList<>();
                map.put(whUserwhConfDomain.getUserwhConfType()+"|"+whUserwhConfDomain.getUserwhConfTerm(),list);
            }
            list.add(whUserwhConfDomain.getUserwhConfValue());
        }
        return map;
    }
    /**
     * Null inputs give null; otherwise the single row from makeSendlistDomain is saved at once and
     * the save's result is returned.
     */
    private List<WhChannelsendlist> makeSendlist(WhChannelsendApi whChannelsendApi, WhStoreSku whStoreSku,WhChannelsend whChannelsend) {
        if(null==whChannelsendApi||null==whStoreSku||null==whChannelsend) return null;
        return getWhChannelsendlistService().saveChannelsendlistBatch(makeSendlistDomain( whChannelsendApi, whStoreSku,whChannelsend));
    }

    /**
     * Returns a list with one row, or an empty list when the copy or serialisation throws, because
     * the row is added only after both succeed.
     */
    private List<WhChannelsendlistDomain> makeSendlistDomain(WhChannelsendApi whChannelsendApi, WhStoreSku whStoreSku,WhChannelsend whChannelsend) {
        if(null==whChannelsendApi||null==whStoreSku||null==whChannelsend) {
            logger.error(SYS_CODE+".makeSendlistDomain",whChannelsendApi+"===:==="+whStoreSku);
            return null;
        }
        List<WhChannelsendlistDomain> whChannelsendlistDomainList=new ArrayList<>();
        WhChannelsendlistDomain whChannelsendlistDomain=new WhChannelsendlistDomain();
        try {
            BeanUtils.copyAllPropertys(whChannelsendlistDomain,whChannelsend);
            whChannelsendlistDomain.setChannelsendApiApicode(whChannelsendApi.getChannelsendApiApicode());
            // The SKU is serialised at this moment, which freezes the member and channel fields
            // set for the current target.
            whChannelsendlistDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(whStoreSku));
            whChannelsendlistDomainList.add(whChannelsendlistDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeSendlistDomain.ex",e);
        }
        return whChannelsendlistDomainList;
    }


    /**
     * Picks the number rule: member-specific rules for "memberCode-tenantCode" first, then the
     * tenant's "all" rules. If the member list exists but none matches, the "all" list is also
     * tried. Returns null when nothing matches.
     */
    private WhDgnumDomain makeNum(WhStoreSku whStoreSku) {
        if(null==whStoreSku) return  null;

        // Example: member "M1" and tenant "T1" read field "M1-T1", and the fallback reads
        // "all-T1".
        List<WhDgnumDomain> whDgnumDomainList = DisUtil.getMapListJson("WhDgnumList-memberCode", whStoreSku.getMemberCode() + "-" + whStoreSku.getTenantCode(), WhDgnumDomain.class);
        boolean flag=false;
        if(ListUtil.isEmpty(whDgnumDomainList)){
            flag=true;
            whDgnumDomainList = DisUtil.getMapListJson("WhDgnumList-memberCode", "all" + "-" + whStoreSku.getTenantCode(), WhDgnumDomain.class);
        }
        WhDgnumDomain whDgnumDomain=makeNum(whDgnumDomainList, whStoreSku);
        if(null!=whDgnumDomain) return  whDgnumDomain;
        // flag is true when the "all" list was already the first list tried, so it is not read and
        // evaluated a second time.
        if(!flag){
            whDgnumDomainList = DisUtil.getMapListJson("WhDgnumList-memberCode", "all" + "-" + whStoreSku.getTenantCode(), WhDgnumDomain.class);
             whDgnumDomain=makeNum(whDgnumDomainList, whStoreSku);
            if(null!=whDgnumDomain) return  whDgnumDomain;
        }

        return null;
    }

    /**
     * First rule whose conditions pass wins, so list order decides priority; a rule with no
     * conditions matches anything. The matched rule is applied to whStoreSku as a side effect.
     */
    private WhDgnumDomain makeNum( List<WhDgnumDomain> whDgnumDomainList, WhStoreSku whStoreSku) {
        if(ListUtil.isEmpty(whDgnumDomainList)) return null;
        for (WhDgnumDomain whDgnumDomain:whDgnumDomainList ) {
            Map<String,List<String>> map;
            // A rule without condition rows gives a null map, which checkConf passes.
            map=makeDgnumlist(whDgnumDomain.getWhDgnumListList());
            if(!checkConf(map, whStoreSku)) continue;
            buileNum(whDgnumDomain, whStoreSku);
            return whDgnumDomain;
        }
        return null;
    }

    /**
     * Rewrites quantity and weight by dgnumPro: "0" adds dgnumPrice, "1" takes dgnumPrice percent,
     * "2" sets dgnumPrice; any other value sets both to zero. Example with price 80, goodsNum 50:
     * "0" gives 130, "1" gives 0.80000 × 50 = 40.00000, "2" gives 80. dgnumPrice must be non-null
     * for these three.
     */
    private Map<String, Object> buileNum(WhDgnumDomain whDgnumDomain, WhStoreSku whStoreSku) {
        if(null==whDgnumDomain||null==whStoreSku) return null;
        String pro=whDgnumDomain.getDgnumPro();
        BigDecimal rnum=BigDecimal.ZERO;
        BigDecimal rweight=BigDecimal.ZERO;
        // Missing quantities become zero first, so with "0" a SKU with no goodsNum ends up with
        // just the price.
        if(null==whStoreSku.getGoodsNum()){whStoreSku.setGoodsNum(BigDecimal.ZERO);}
        if(null==whStoreSku.getGoodsWeight()){whStoreSku.setGoodsWeight(BigDecimal.ZERO);}
        BigDecimal goodsNum=whStoreSku.getGoodsNum();
        BigDecimal goodsWeight=whStoreSku.getGoodsWeight();
        if("0".equals(pro)){
            rnum=goodsNum.add(whDgnumDomain.getDgnumPrice());
            rweight=goodsWeight.add(whDgnumDomain.getDgnumPrice());
        }else if("1".equals(pro)){
            // Divided with scale 5 and ROUND_HALF_DOWN, so 1/3 percent becomes 0.00333.
            rnum= whDgnumDomain.getDgnumPrice().divide(new BigDecimal("100"),5,BigDecimal.ROUND_HALF_DOWN).multiply(goodsNum);
            rweight= whDgnumDomain.getDgnumPrice().divide(new BigDecimal("100"),5,BigDecimal.ROUND_HALF_DOWN).multiply(goodsWeight);
        }else if("2".equals(pro)){
            rnum= whDgnumDomain.getDgnumPrice();
            rweight=whDgnumDomain.getDgnumPrice();
        }
        // The same values are returned in a map keyed goodsNum and goodsWeight besides being
        // written to the SKU.
        Map<String,Object> numMap=new HashMap<>();
        numMap.put("goodsNum",rnum);
        numMap.put("goodsWeight",rweight);
        whStoreSku.setGoodsNum(rnum);
        whStoreSku.setGoodsWeight(rweight);
        return numMap;

    }

    /**
     * Groups number-rule conditions by "type|term" the same way as makeWhUserwhConf, changing
     * blank terms on the input rows to "="; an empty list gives null.
     */
    private Map<String, List<String>> makeDgnumlist(List<WhDgnumList> whDgnumListList) {
        if(ListUtil.isEmpty(whDgnumListList)) return null;
        Map<String,List<String>> map=new HashMap<>();
        for (WhDgnumList dhDgnumList:whDgnumListList) {
            // A blank term defaults to "=".
            if(StringUtils.isBlank(dhDgnumList.getDgnumListTerm()))
                dhDgnumList.setDgnumListTerm("=");
            List<String> list=map.get(dhDgnumList.getDgnumListType()+"|"+dhDgnumList.getDgnumListTerm());
            if(null==list){
                list=new ArrayList<>();
                map.put(dhDgnumList.getDgnumListType()+"|"+dhDgnumList.getDgnumListTerm(),list);
            }
            list.add(dhDgnumList.getDgnumListValue());
        }
        return map;
    }


    /**
     * Each map key is "property|operator"; all keys must pass for a true result. A null or empty
     * map passes everything, so an SKU with no conditions matches any rule set.
     */
    private boolean checkConf(Map<String, List<String>> map, Object obj) {

        if(null==map||map.isEmpty()) return true;
        boolean flag=true;
        String term="";
        String key="";
        // Keys come from a HashMap, so their order is unspecified and every key is checked until
        // the first failure.
        for (String keys:map.keySet()) {
            String[] keyStr= keys.split("\\|");

            if(null==keyStr||keyStr.length==0) continue;
            key=keyStr[0];
            // term is not reset between keys, so a key without an operator part reuses the
            // operator of the previous key in HashMap iteration order, or "" (treated as "=") if
            // it is the first.
            if(keyStr.length>1)
                term=keyStr[1];
            // The property named by the key is read from obj, whether that is a SKU or the map
            // built in saveSendChannelsend.
            Object objValue = BeanUtils.newForceGetProperty(obj, key);
            List<String> valueList = map.get(keys);
            // comma-separated values pass when any value meets the condition, else the check fails
            if( objValue instanceof String&&null!=objValue&&objValue.toString().indexOf(",")>0){

                // Example: objValue "A,B" against "warehouseCode|=" with [B] splits into A and B,
                // and B passes. A value starting with a comma, such as ",A", has its first comma
                // at index 0 and is compared whole.
                String[] otrs = objValue.toString().split("\\,");
                boolean matched=false;
               for(String o:otrs){
                   if(cond(valueList, term, o)){
                       matched=true;
                       break;
                   }
               }
                if(!matched){
                    flag=false;
                    break;
                }
                continue;
            }
            // Non-string and comma-free values are compared as a whole.
            if(!cond(valueList, term, objValue)){
                flag=false;
                break;
            }
        }
        return  flag;
    }

    WhStoreGoodsService whStoreGoodsService;

    /**
     * Fetched from ApplicationContextUtil on first use and kept afterwards.
     */
    public  WhStoreGoodsService getWhStoreGoodsService() {
        if (null == whStoreGoodsService) {
            whStoreGoodsService = (WhStoreGoodsService) ApplicationContextUtil.getService("whStoreGoodsService");
        }
        return whStoreGoodsService;
    }

    /**
     * Fetched from the Spring context on first use and kept afterwards.
     */
    public WhChannelsendlistService getWhChannelsendlistService() {
        if(null==whChannelsendlistService)
            whChannelsendlistService=(WhChannelsendlistService) SpringApplicationContextUtil.getBean("whChannelsendlistService");
        return whChannelsendlistService;
    }

    /**
     * Groups API conf rows by "type|term", defaulting blank terms to "=" and blank op values to
     * "". The rows passed in are changed in place.
     */
    private Map<String, List<String>> makeScopeApiconflist(List<WhChannelsendApiconf> apiconfList) {
        if (ListUtil.isEmpty(apiconfList)) {
            return null;
        }
        Map<String, List<String>> map = new HashMap<>();
        for (WhChannelsendApiconf atChannelsendApiconf : apiconfList) {
            if (StringUtils.isBlank(atChannelsendApiconf.getChannelsendApiconfTerm())) {
                atChannelsendApiconf.setChannelsendApiconfTerm("=");
            }
            List<String> list = map.get(atChannelsendApiconf.getChannelsendApiconfType() + "|"
                    + atChannelsendApiconf.getChannelsendApiconfTerm());
            if (null == list) {
                list = new ArrayList<>();
                map.put(atChannelsendApiconf.getChannelsendApiconfType() + "|"
                        + atChannelsendApiconf.getChannelsendApiconfTerm(), list);
            }
            if (StringUtils.isBlank(atChannelsendApiconf.getChannelsendApiconfOp())) {
                atChannelsendApiconf.setChannelsendApiconfOp("");
            }
            // The collected values are the op fields, not a value field; cond compares property
            // values against these. Example: two rows for "storeType" with blank term and ops "1"
            // and "2" give "storeType|=" with ["1", "2"].
            list.add(atChannelsendApiconf.getChannelsendApiconfOp());
        }
        return map;
    }

    /**
     * Keeps an API when it has no conf rows at all, or when every "property|operator" rule passes
     * against obj. obj holds the parsed send text plus channelsendApiType, tenantCode and the
     * whChannelsend itself, so rules can address those keys too.
     */
    private List<WhChannelsendApi> structureApi(List<WhChannelsendApi> pmChannelsendApiList, Map<String, Object> obj) {
        if (ListUtil.isEmpty(pmChannelsendApiList) || null == obj) {
            logger.error(SYS_CODE + ".structureApi.param");
            return null;
        }
        List<WhChannelsendApi> usersendApiList = new ArrayList<>();
        for (WhChannelsendApi disChannelsendApi : pmChannelsendApiList) {
            Map<String, Object> apiconfMap = new HashMap<>();
            apiconfMap.put("channelsendApiCode", disChannelsendApi.getChannelsendApiCode());
            apiconfMap.put("tenantCode", disChannelsendApi.getTenantCode());
            // One conf query is made per candidate API, filtered by its code and tenant.
            QueryResult<WhChannelsendApiconf> apiconf = whChannelsendApiService.queryChannelsendApiconfPage(apiconfMap);
            // An API without configuration is kept unconditionally, so it receives every send of
            // its type.
            if (null == apiconf || ListUtil.isEmpty(apiconf.getList())) {
                logger.error(SYS_CODE + ".apiconf.null", apiconfMap);
                usersendApiList.add(disChannelsendApi);
                continue;
            }
            List<WhChannelsendApiconf> apiconfList = apiconf.getList();
            Map<String, List<String>> map = makeScopeApiconflist(apiconfList);
            // An API whose conf rows exist but yield an empty map is dropped, unlike the no-conf
            // case above.
            if (null == map || map.isEmpty()) {
                continue;
            }
            boolean flag = true;
            // As in checkConf, term carries over between keys of one API, and a comma-valued
            // property fails a rule only when none of its values passes.
            String term = "";
            String key = "";
            for (String keys : map.keySet()) {
                String[] keyStr = keys.split("\\|");
                if (null == keyStr || keyStr.length == 0) {
                    continue;
                }
                key = keyStr[0];
                if (keyStr.length > 1) {
                    term = keyStr[1];
                }
                Object objValue = BeanUtils.newForceGetProperty(obj, key);
                List<String> valueList = map.get(keys);
                if (objValue instanceof String && null != objValue && objValue.toString().indexOf(",") > 0) {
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
                    continue;
                }
                if (!cond(valueList, term, objValue)) {
                    flag = false;
                    break;
                }
            }
            // An API already kept is not added again, so a repeated entry in the input list
            // produces one result entry.
            if (flag && !usersendApiList.contains(disChannelsendApi)) {
                usersendApiList.add(disChannelsendApi);
            }
        }
        return usersendApiList;
    }

    /**
     * Compares objValue against the first configured value for ordering operators and against the
     * whole list for "=" and "!=". Blank term means "=". An empty list always fails. Example: term
     * "<", value "10", objValue 7 gives 10 >= 7, so the result is false; "<" holds only when value
     * < objValue.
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
        // Ordering operators compare both sides as decimal numbers, so a non-numeric value or
        // property value throws NumberFormatException. A blank value and a null property value
        // both become 0.
        if ("<".equals(term)) {
            // Example for ">": value "10" with objValue 7 compares 10 to 7, which is greater, so
            // the rule passes.
            if (StringUtils.isBlank(value)) {
                value = "0";
            }
            if (null == objValue) {
                objValue = "0";
            }
            if (new BigDecimal(value).compareTo(new BigDecimal(objValue.toString())) >= 0) {
                flag = false;
            }
        } else if (">".equals(term)) {
            if (StringUtils.isBlank(value)) {
                value = "0";
            }
            if (null == objValue) {
                objValue = "0";
            }
            if (new BigDecimal(value).compareTo(new BigDecimal(objValue.toString())) <= 0) {
                flag = false;
            }
        } else if (">=".equals(term)) {
            // ">=" holds when the configured value is at least objValue; value "5" with objValue 5
            // passes.
            if (StringUtils.isBlank(value)) {
                value = "0";
            }
            if (null == objValue) {
                objValue = "0";
            }
            if (new BigDecimal(value).compareTo(new BigDecimal(objValue.toString())) < 0) {
                flag = false;
            }
        } else if ("=<".equals(term)) {
            // Only the spelling "=<" is recognised as an ordering operator, holding when value is
            // at most objValue; "<=" falls through to the equality branch below.
            if (StringUtils.isBlank(value)) {
                value = "0";
            }
            if (null == objValue) {
                objValue = "0";
            }
            if (new BigDecimal(value).compareTo(new BigDecimal(objValue.toString())) > 0) {
                flag = false;
            }
        } else if ("!=".equals(term)) {
            // "!=" passes when objValue's text equals none of the listed values; a null property
            // becomes "", so a list containing "" rejects it.
            if (null == objValue) {
                objValue = "";
            }
            if (valueList.contains(objValue.toString())) {
                flag = false;
            }
        } else {
            // Any other term is equality against the whole list, and a null property is compared
            // as "".
            if (null == objValue) {
                objValue = "";
            }
            if (!valueList.contains(objValue.toString())) {
                flag = false;
            }
        }
        return flag;
    }

    WhUserwhService whUserwhService;

    /**
     * Injected service used to list warehouse user mappings in queryByWh and the sum helpers.
     */
    public void setWhUserwhService(WhUserwhService whUserwhService) {
        this.whUserwhService = whUserwhService;
    }

    WhWarehouseService whWarehouseService;


    /**
     * Injected service used to resolve a warehouse when it has no mapping.
     */
    public void setWhWarehouseService(WhWarehouseService whWarehouseService) {
        this.whWarehouseService = whWarehouseService;
    }
    /**
     * Channel lookup from the cache keyed "memberCode-channelSort-tenantCode"; null on any blank
     * input or cache miss.
     */
    protected    DisChannel getChannel(String memberCode,  String channelSort, String tenantCode) {
        if(StringUtils.isBlank(memberCode)||StringUtils.isBlank(tenantCode)||StringUtils.isBlank(channelSort)) return null;
        // Example: member "M1", sort "5", tenant "T1" read field "M1-5-T1".
        DisChannel disChannel = (DisChannel) SupDisUtil.getMapJson("DisChannel-memberCode", memberCode + "-" + channelSort+ "-" + tenantCode, DisChannel.class);
              return disChannel;
    }


    /**
     * With two or more mappings sharing the same rpro and uprovalue, adds each warehouse's stock
     * to the SKU's current quantities; a single mapping leaves them untouched. Called once per
     * mapping in queryByWh, so totals accumulate across iterations.
     */
    private  void makeWhSum(WhUserwh whUserwh, WhStoreSku whStoreSku, WhDgnumDomain whDgnumDomain ) {
        if(null==whStoreSku||null==whUserwh||null==whDgnumDomain)
            return ;

        // The group is found by userwhRpro and userwhUprovalue within the SKU's tenant.
        Map<String, Object> param=getQueryMapParam("userwhRpro,userwhUprovalue,tenantCode",new Object[]{whUserwh.getUserwhRpro(),whUserwh.getUserwhUprovalue(),whStoreSku.getTenantCode()});
        QueryResult<WhUserwh> qwh= whUserwhService.queryUserwhPage(param);
        if(null==qwh||ListUtil.isEmpty(qwh.getList()))
            return ;
        if(qwh.getList().size()==1)
            return ;
        for (WhUserwh whUserwh1:qwh.getList()) {
            Map<String, Object> sum=getWhStoreGoodsService().querySumStoreSku(
                    getQueryMapParam("warehouseCode,tenantCode,skuNo",new Object[]{whUserwh1.getWarehouseCode(),whStoreSku.getTenantCode(),whStoreSku.getSkuNo()}));
            if (null==sum) {
                                   logger.error(SYS_CODE+".makeWhSum.sum",whUserwh1.getWarehouseCode()+"==="+whStoreSku.getSkuNo());
                                   continue;
                                   }
            // Example: goodsNum 10 and a group of two warehouses holding 3 and 4 gives 17; a
            // missing sum field adds 0 and a missing sum skips that warehouse.
            whStoreSku.setGoodsNum(whStoreSku.getGoodsNum().add( sum.get("goodsNum")==null? new BigDecimal(0) :new BigDecimal(sum.get("goodsNum").toString())));
            whStoreSku.setGoodsWeight(whStoreSku.getGoodsWeight().add( sum.get("goodsWeight")==null? new BigDecimal(0) :new BigDecimal(sum.get("goodsWeight").toString())));

        }
    }

    /**
     * Same grouping by upro but replaces the SKU quantities with the sum over the group's
     * warehouses, matched by barcode, rather than adding to them.
     */
    private  void makeWhSumByEdit(WhUserwh whUserwh, WhStoreSku whStoreSku, WhDgnumDomain whDgnumDomain) {
        if(null==whStoreSku||null==whUserwh||null==whDgnumDomain)
            return ;

        // Here the group is found by userwhUpro rather than userwhRpro.
        Map<String, Object> param=getQueryMapParam("userwhUpro,userwhUprovalue,tenantCode",new Object[]{whUserwh.getUserwhUpro(),whUserwh.getUserwhUprovalue(),whStoreSku.getTenantCode()});
        QueryResult<WhUserwh> qwh= whUserwhService.queryUserwhPage(param);
        if(null==qwh||ListUtil.isEmpty(qwh.getList()))
            return ;
        if(qwh.getList().size()==1)
            return ;
        BigDecimal goodsNum=new BigDecimal(0) ;
        BigDecimal goodsWeight=new BigDecimal(0) ;
        for (WhUserwh whUserwh1:qwh.getList()) {
            Map<String, Object> sum=getWhStoreGoodsService().querySumStoreSku(
                    getQueryMapParam("warehouseCode,tenantCode,skuBarcode",new Object[]{whUserwh1.getWarehouseCode(),whStoreSku.getTenantCode(),whStoreSku.getSkuBarcode()}));
            if (null==sum) {
                logger.error(SYS_CODE+".makeWhSum.sum",whUserwh1.getWarehouseCode()+"==="+whStoreSku.getSkuNo());
                continue;
            }
            // Example: two warehouses holding 3 and 4 give 7 whatever the SKU held before;
            // warehouses without a sum are skipped.
            goodsNum= goodsNum.add( sum.get("goodsNum")==null? new BigDecimal(0) :new BigDecimal(sum.get("goodsNum").toString()));
            goodsWeight= goodsWeight.add( sum.get("goodsWeight")==null? new BigDecimal(0) :new BigDecimal(sum.get("goodsWeight").toString()));

        }
        whStoreSku.setGoodsNum(goodsNum);
        whStoreSku.setGoodsWeight(goodsWeight);

    }
    /**
     * dgnumType defaults to "12"; the channel sort is everything after its first character, e.g.
     * "12" gives "2", and a one-character type keeps sort "5".
     */
    private List<WhChannelsendlist> queryByWh(WhChannelsendApi whChannelsendApi, WhStoreSku whStoreSku, WhDgnumDomain whDgnumDomain, String channelsendDir,WhChannelsend whChannelsend) {
        //根据仓库code查询渠道代码
        if(null==whStoreSku ||null==whChannelsendApi||null==whDgnumDomain||null==whChannelsend){
            logger.error(SYS_CODE+"queryByWh.param",whStoreSku +"==:=="+whChannelsendApi+"==:=="+whDgnumDomain);
            return null;
        }

        // The same map filters the mappings and, when there are none, the warehouse lookup.
        Map<String, Object> param=getQueryMapParam("warehouseCode,tenantCode",new Object[]{whStoreSku.getWarehouseCode(),whStoreSku.getTenantCode()});
        QueryResult<WhUserwh> qwh= whUserwhService.queryUserwhPage(param);

        String dgnumType = whDgnumDomain.getDgnumType();
        if(StringUtils.isBlank(dgnumType))
            dgnumType="12";
        String channelSort="5";
        if(dgnumType.length()>1){
            channelSort=dgnumType.substring(1);
        }
        // Without any mapping for the warehouse, the row is sent to the warehouse's own member; a
        // missing channel leaves the SKU's channel fields as parsed.
        if(null==qwh||ListUtil.isEmpty(qwh.getList())){

            // The warehouse's member becomes memberCcode and memberCname; memberCode keeps its
            // parsed value.
            WhWarehouse whWarehouse=whWarehouseService.getWarehouseByCode(param);
            if (null == whWarehouse) {
                logger.error(SYS_CODE+"queryByWh.whWarehouse",param.toString());
                return null;
            }
            whStoreSku.setMemberCcode(whWarehouse.getMemberCode());

            whStoreSku.setMemberCname(whWarehouse.getMemberName());
            DisChannel disChannel=getChannel(whWarehouse.getMemberCode(), channelSort, whWarehouse.getTenantCode());
            if(null!=disChannel) {
                whStoreSku.setChannelCode(disChannel.getChannelCode());
                whStoreSku.setChannelName(disChannel.getChannelName());
            }

            return makeSendlist( whChannelsendApi, whStoreSku, whChannelsend);
        }else{
            List<WhChannelsendlistDomain> whChannelsendlistDomainList=new ArrayList<>();
            List<String> checkDepartList=new ArrayList<>();
            // 上架
            for (WhUserwh whUserwh:qwh.getList()) {

                // For "edit" only mappings whose uprovalue equals the SKU's memberBcode are used,
                // and only the first such one.
                if ("edit".equals(channelsendDir)) {
                    // checkDepartList holds the memberBcode once a mapping was used, so later
                    // matches are skipped and the group sum runs at most once.
                    if (checkDepartList.contains(whStoreSku.getMemberBcode())
                            || !whUserwh.getUserwhUprovalue().equals(whStoreSku.getMemberBcode())) {
                        logger.error(SYS_CODE + ".queryByWh.checkDepartList", checkDepartList + "====" + whStoreSku.getMemberBcode() + "===" + whUserwh.getUserwhUprovalue());
                        continue;
                    }
                    if (whUserwh.getUserwhUprovalue().equals(whStoreSku.getMemberBcode())) {
                        makeWhSumByEdit(whUserwh,whStoreSku,whDgnumDomain);
                        checkDepartList.add(whStoreSku.getMemberBcode());
                    }
                }else {
                    makeWhSum(whUserwh,whStoreSku,whDgnumDomain);
                }

                // A "memberCode" mapping sends one row to the mapping's member; without a channel
                // the SKU keeps whatever channel it held before.
                if("memberCode".equals(whUserwh.getUserwhUpro())){
                    whStoreSku.setMemberCode(whUserwh.getUserwhUprovalue());

                    whStoreSku.setMemberName(whUserwh.getUserwhUproname());
                    DisChannel disChannel=getChannel(whUserwh.getUserwhUprovalue(), channelSort, whStoreSku.getTenantCode());
                    if(null!=disChannel) {
                        whStoreSku.setChannelCode(disChannel.getChannelCode());
                        whStoreSku.setChannelName(disChannel.getChannelName());
                    }
                    List<WhChannelsendlistDomain> reList = makeSendlistDomain(whChannelsendApi, whStoreSku, whChannelsend);
                    if (ListUtil.isNotEmpty(reList)) {
                        whChannelsendlistDomainList.addAll(reList);
                    }
                }else {
                    // userwhRpro is used as the filter key and userwhUprovalue as its value in the
                    // remote user query; each returned user gets its own row.
                    List<UmUserinfo> ulist = queryUserinfo(whUserwh.getUserwhRpro(), whUserwh.getUserwhUprovalue());
                    if (ListUtil.isNotEmpty(ulist)) {
                        for (UmUserinfo umUserinfo : ulist) {
                            whStoreSku.setMemberCode(umUserinfo.getUserinfoCode());
                            whStoreSku.setMemberName(umUserinfo.getUserinfoCompname());
                            DisChannel disChannel=getChannel(whStoreSku.getMemberCode(), channelSort, whStoreSku.getTenantCode());
                            if(null!=disChannel) {
                                whStoreSku.setChannelCode(disChannel.getChannelCode());
                                whStoreSku.setChannelName(disChannel.getChannelName());
                            }else{
                                // The channel is cleared so a user without one does not inherit
                                // the previous user's channel on the shared SKU.
                                whStoreSku.setChannelCode(null);
                                whStoreSku.setChannelName(null);
                            }
                            List<WhChannelsendlistDomain> reList= makeSendlistDomain(whChannelsendApi, whStoreSku, whChannelsend);
                            if(ListUtil.isNotEmpty(reList)){
                                whChannelsendlistDomainList.addAll(reList);
                            }

                        }


                    }
                }

            }
            // All rows collected over the mappings are saved in one batch.
            return getWhChannelsendlistService().saveChannelsendlistBatch(whChannelsendlistDomainList);
        }

    }
    /**
     * Remote API code used by queryUserinfo.
     */
    String userinfoApicode = "um.userbase.queryUserinfoList";

    /**
     * key and value become one filter entry of the remote user-list query; the result is cast
     * unchecked.
     */
    private List<UmUserinfo> queryUserinfo(String key, String value) {
        // Blank key or value gives null without a remote call.
        if(StringUtils.isBlank(key)||StringUtils.isBlank(value)) return null;
        Map<String, Object> paramMap=new HashMap<>();
        paramMap.put(key,value);

        Map<String, Object> callparamMap = new HashMap<>();
        // The single-entry filter is sent as JSON under "map".
        callparamMap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));

        Object o= readObj(userinfoApicode, callparamMap, "list", new Object[]{UmUserinfo.class});
        return (List<UmUserinfo>) o;
    }

    /**
     * Runs one full loadDb pass on the calling thread, so it blocks at least 5 s per page queried.
     */
    public void autoSend(){
        loadDb();
    }

    /**
     * Pages through pending sends oldest first and hands each page to a put thread. Paging stops
     * on an empty page or a page shorter than the page size, with a 5 s pause after each query,
     * and the start row is reset at the end.
     */
    private void loadDb() {
        try {
            Map<String, Object> map = new HashMap<String, Object>();
            // Ordering keys for the mapper query, oldest rows first by GMT_CREATE.
            map.put("order", true);
            map.put("orderStr", "GMT_CREATE asc");
            int startRow = 0;
            boolean flag = true;
            QueryResult<WhChannelsend> result = null;
            do {
                // The start row comes from the SendService each round; the value computed below
                // from the result is not used for the next query.
                startRow = getSendService().getStartRow();
                // The start row and page size both come from the shared SendService.
                map.put("startRow", startRow);
                map.put("rows", getSendService().getPage());
                // Each round runs both the page query and the count.
                result = queryChannelsendPage(map);
                if (null == result || null == result.getPageTools() || null == result.getRows()
                        || result.getRows().isEmpty()) {
                    flag = false;
                } else {
                    startRow = result.getPageTools().getRecordCountNo();
                    // Each non-empty page goes to a new put thread together with the shared
                    // service.
                    getSendService().addPutPool(new SendPutThread(getSendService(), result.getRows()));
                    // A full page keeps the loop going even if it was the last one, costing one
                    // more empty query.
                    if (result.getRows().size() != getSendService().getPage()) {
                        flag = false;
                    }
                }
                // The pause follows every query, including the final empty or short page.
                Thread.sleep(5000);
            }
            while (flag);
            // Reset only after the loop ends normally; an exception skips it.
            getSendService().initStartRow();
        }
        catch (Exception e){
            // Any failure, including an interrupted sleep, is rethrown as ApiException with the
            // cause.
            throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
        }
    }
}
