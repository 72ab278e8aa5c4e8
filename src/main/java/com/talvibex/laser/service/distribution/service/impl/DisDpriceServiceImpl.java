/*
 * Stores distribution prices, their conditions and a backup condition table through three mappers,
 * and mirrors live prices and conditions into a shared cache through DisUtil. Private helpers wrap
 * each mapper call: write failures become ApiException, row-count mismatches throw, and read
 * failures are logged and return null or 0. Public operations validate input, fill defaults from
 * the database clock, write rows, and then refresh or remove cache entries: a weight-sorted price
 * list per channel and tenant, plus a key hash and a value hash of conditions per price. A
 * scheduled sweep moves prices through states by their start and end dates, bumps channel versions
 * through DisChannelService and queues one send record per channel. Condition approval starts a
 * remote process with a payload that comes back through updateAuditCall.
 */
package com.talvibex.laser.service.distribution.service.impl;

import com.talvibex.laser.service.distribution.DistributionConstants;
import com.talvibex.laser.service.distribution.dao.DisDpriceConfMapper;
import com.talvibex.laser.service.distribution.dao.DisDpriceConfbakMapper;
import com.talvibex.laser.service.distribution.dao.DisDpriceMapper;
import com.talvibex.laser.service.distribution.domain.ActCommonDomain;
import com.talvibex.laser.service.distribution.domain.DisChannelsendDomain;
import com.talvibex.laser.service.distribution.domain.DisDpriceConfDomain;
import com.talvibex.laser.service.distribution.domain.DisDpriceConfReDomain;
import com.talvibex.laser.service.distribution.domain.DisDpriceConfbakDomain;
import com.talvibex.laser.service.distribution.domain.DisDpriceConfbakReDomain;
import com.talvibex.laser.service.distribution.domain.DisDpriceDomain;
import com.talvibex.laser.service.distribution.domain.DisDpriceReDomain;
import com.talvibex.laser.service.distribution.esdis.SenddisPutThread;
import com.talvibex.laser.service.distribution.model.DisChannel;
import com.talvibex.laser.service.distribution.model.DisChannelsend;
import com.talvibex.laser.service.distribution.model.DisDprice;
import com.talvibex.laser.service.distribution.model.DisDpriceConf;
import com.talvibex.laser.service.distribution.model.DisDpriceConfbak;
import com.talvibex.laser.service.distribution.service.DisChannelService;
import com.talvibex.laser.service.distribution.service.DisChannelsendService;
import com.talvibex.laser.service.distribution.service.DisDpriceService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.json.JSONArray;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Every collaborator arrives through the setters below rather than a constructor, so all five must
 * be wired before any public method runs. Apart from them, the class holds only strings that are
 * never reassigned: SYS_CODE, the three cache key names and the flag update type.
 */
public class DisDpriceServiceImpl extends BaseServiceImpl implements DisDpriceService {
    /**
     * Prefixes every log tag and ApiException code raised here. For example, a failed insert is
     * reported as "dis.DisDpriceServiceImpl.saveDpriceModel.ex".
     */
    private static final String SYS_CODE = "dis.DisDpriceServiceImpl";

    private DisDpriceMapper disDpriceMapper;
    private DisDpriceConfMapper disDpriceConfMapper;
    private DisDpriceConfbakMapper disDpriceConfbakMapper;
    private DisChannelService disChannelService;
    /**
     * Used only by updateDpriceLoadCacheDataState, which persists one channel send record per
     * changed channel.
     */
    DisChannelsendService disChannelsendService;

    public void setDisChannelsendService(DisChannelsendService disChannelsendService) {
        this.disChannelsendService = disChannelsendService;
    }

    public void setDisChannelService(DisChannelService disChannelService) {
        this.disChannelService = disChannelService;
    }

    public void setDisDpriceMapper(DisDpriceMapper disDpriceMapper) {
        this.disDpriceMapper = disDpriceMapper;
    }

    public void setDisDpriceConfMapper(DisDpriceConfMapper disDpriceConfMapper) {
        this.disDpriceConfMapper = disDpriceConfMapper;
    }

    public void setDisDpriceConfbakMapper(DisDpriceConfbakMapper disDpriceConfbakMapper) {
        this.disDpriceConfbakMapper = disDpriceConfbakMapper;
    }

    /**
     * Database time is used for all timestamps and date checks. A failure yields null.
     */
    private Date getSysDate() {
        try {
            return disDpriceMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the price is valid. Otherwise it returns one message per
     * missing field, each ending in ";". Example: blank channel and blank tenant give
     * "ChannelCode为空;TenantCode为空;". Callers treat any non-blank result as a validation failure
     * and throw it as the ApiException message.
     */
    private String checkDprice(DisDpriceDomain disDpriceDomain) {
        // A null domain returns a fixed message at once, so the field checks never run against
        // null.
        if (null == disDpriceDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(disDpriceDomain.getChannelCode())) {
            msg += "ChannelCode为空;";
        }
        if (StringUtils.isBlank(disDpriceDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills values left empty on create: state 0, creation and modified time from the database
     * clock, a UUID code, and channel "all".
     */
    private void setDpriceDefault(DisDprice disDprice, boolean priceFlag) {
        if (null == disDprice) {
            return;
        }
        if (null == disDprice.getDataState()) {
            disDprice.setDataState(0);
        }
        // The database clock is read once, so on a fresh row the creation time and the modified
        // time are the same instant.
        Date date = getSysDate();
        if (null == disDprice.getGmtCreate()) {
            disDprice.setGmtCreate(date);
        }
        // The modified time is always overwritten. The state and the creation time are kept when
        // the caller supplied them.
        disDprice.setGmtModified(date);
        if (StringUtils.isBlank(disDprice.getDpriceCode())) {

            // The generated code is the key that conditions and every cache entry use. It has to
            // be set here, before saveDprice reads it back to link conditions.
            disDprice.setDpriceCode(createUUIDString());
        }
        // A blank channel becomes "all". This is the same channel name the cache loaders and
        // deleteDpriceCache substitute, so the price lands in the channel list they read.
        if (StringUtils.isBlank(disDprice.getChannelCode())) {
            disDprice.setChannelCode("all");
        }

    }

    /**
     * Returns 0 when the query fails, so 0 cannot tell an empty table from an error.
     */
    private int getDpriceMaxCode() {
        int code = 0;
        try {
            // The mapper's value is returned directly. The local variable exists only as the
            // fallback in the catch branch.
            return disDpriceMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDpriceMaxCode", e);
            return code;
        }

    }

    /**
     * On update the state is always reset to 0, or to -1 when the end date is at or before
     * database time. Example: an end date one second in the past gives -1. A start date is not
     * considered.
     */
    private void setDpriceUpdataDefault(DisDprice disDprice) {
        if (null == disDprice) {
            return;
        }
        Date date = getSysDate();
        disDprice.setGmtModified(date);
        // A blank channel is mapped to "all" here too, so an update cannot move a price into a
        // channel list keyed by an empty name.
        if (StringUtils.isBlank(disDprice.getChannelCode())) {
            disDprice.setChannelCode("all");
        }
        // The state copied in from the caller's domain is discarded at this point. updateDprice
        // can therefore only leave a price in state 0 or -1. Other states are reached through the
        // updateDpriceState family.
        disDprice.setDataState(0);
        if (null != disDprice.getDpriceEydate()) {
            if (disDprice.getDpriceEydate().getTime() <= date.getTime()) {
                disDprice.setDataState(-1);
            }
        }
    }

    private void saveDpriceModel(DisDprice disDprice) throws ApiException {
        if (null == disDprice) {
            return;
        }
        try {
            // Any mapper exception propagates as an ApiException that keeps the cause. A failed
            // insert therefore stops saveDprice before conditions are written.
            disDpriceMapper.insert(disDprice);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveDpriceModel.ex", e);
        }
    }

    /**
     * No defaults are filled here. Callers must pass fully prepared rows. A null or empty list
     * returns without touching the database.
     */
    public void saveDpriceBatchModel(List<DisDprice> disDpriceList) throws ApiException {
        if (null == disDpriceList || disDpriceList.isEmpty()) {
            return;
        }
        try {
            disDpriceMapper.insertBatch(disDpriceList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveDpriceBatchModel.ex", e);
        }
    }

    /**
     * A null id returns null without a query. A query error is logged and also returns null, so
     * callers cannot tell a missing row from a failed read.
     */
    private DisDprice getDpriceModelById(Integer dpriceId) {
        if (null == dpriceId) {
            return null;
        }
        try {
            return disDpriceMapper.selectByPrimaryKey(dpriceId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDpriceModelById", e);
            return null;
        }
    }

    /**
     * The map is expected to carry tenantCode and dpriceCode, as getDpriceByCode builds it. A null
     * or empty map returns null without a query.
     */
    private DisDprice getDpriceModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return disDpriceMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDpriceModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted. Zero rows or several rows both throw, which rolls back with
     * the caller.
     */
    private void delDpriceModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            // The mapper's result is the number of rows removed. It is checked against exactly 1
            // after the try block.
            i = disDpriceMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delDpriceModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delDpriceModelByCode.num");
        }
    }

    /**
     * Removes every price the mapper matches for the given goods map. Unlike the by-code delete,
     * the row count is not checked, so zero matches is not an error. No cache entry is touched
     * here.
     */
    public void delDpriceModelByDgoodesCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        try {
            disDpriceMapper.deleteByDgGoodsCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delDpriceModelByDgoodesCode.ex", e);
        }

    }

    /**
     * Deletes by primary key. A null id returns silently, and any row count other than 1 throws
     * ".num".
     */
    private void deleteDpriceModel(Integer dpriceId) throws ApiException {
        if (null == dpriceId) {
            return;
        }
        int i = 0;
        try {
            i = disDpriceMapper.deleteByPrimaryKey(dpriceId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDpriceModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteDpriceModel.num");
        }
    }

    /**
     * Writes the model by primary key and requires exactly one row to change. An id that no longer
     * exists throws ".num" rather than passing silently.
     */
    private void updateDpriceModel(DisDprice disDprice) throws ApiException {
        if (null == disDprice) {
            return;
        }
        int i = 0;
        try {
            // The selective variant is what updateDprice relies on when it overlays the domain
            // onto the row it just loaded.
            i = disDpriceMapper.updateByPrimaryKeySelective(disDprice);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateDpriceModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateDpriceModel.num");
        }
    }

    /**
     * oldDataState and channelVer are sent to the mapper alongside the new state. Extra entries
     * from remap may override them. Zero rows updated throws, so a row that has already moved is
     * reported as an error.
     */
    private void updateStateDpriceModel(Integer dpriceId, Integer dataState, Integer oldDataState, Integer channelVer, Map<String, Object> remap) throws ApiException {
        if (null == dpriceId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dpriceId", dpriceId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        map.put("channelVer", channelVer);
        if(MapUtil.isNotEmpty(remap)){
            map.putAll(remap);
        }
        int i = 0;
        try {
            i = disDpriceMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDpriceModel.ex", e);
        }
        // Any positive count passes. Zero means the row is gone or no longer matches the guard,
        // and the caller's cache refresh never runs.
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateDpriceModel.null");
        }
    }

    /**
     * Same guarded state write as the map overload, but with a fixed "memo" entry in place of
     * caller-supplied extra entries. The memo goes to the mapper together with the state guard.
     */
    private void updateStateDpriceModel(Integer dpriceId, Integer dataState, Integer oldDataState, Integer channelVer, String memo) throws ApiException {
        if (null == dpriceId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dpriceId", dpriceId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        map.put("channelVer", channelVer);
        map.put("memo", memo);
        int i = 0;
        try {
            i = disDpriceMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDpriceModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateDpriceModel.null");
        }
    }

    /**
     * The by-code counterpart of the guarded state write. Rows are selected by tenant and price
     * code instead of id. A blank code or null state returns without any write, and a zero count
     * throws.
     */
    private void updateStateDpriceModelByCode(String tenantCode, String dpriceCode, Integer dataState, Integer oldDataState, Integer channelVer, Map<String, Object> remap) throws ApiException {
        if (StringUtils.isBlank(dpriceCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("dpriceCode", dpriceCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        map.put("channelVer", channelVer);
        if(MapUtil.isNotEmpty(remap)){
            map.putAll(remap);
        }
        int i = 0;
        try {
            i = disDpriceMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDpriceModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateDpriceModelByCode.null");
        }
    }

    /**
     * Copies every property from the domain onto the given model, or onto a new one when none is
     * passed. Passing the stored row, as updateDprice does, overlays the caller's values on it. A
     * copy failure returns null and, unlike the other converters, is not logged.
     */
    private static DisDprice makeDprice(DisDpriceDomain disDpriceDomain, DisDprice disDprice) {
        if (null == disDpriceDomain) {
            return null;
        }
        if (null == disDprice) {
            disDprice = new DisDprice();
        }
        try {
            BeanUtils.copyAllPropertys(disDprice, disDpriceDomain);
        } catch (Exception e) {
            return null;
        }
        return disDprice;
    }

    /**
     * Converts a stored price into its response type. A copy failure is logged and yields null.
     */
    private DisDpriceReDomain makeDisDpriceReDomain(DisDprice disDprice) {
        if (null == disDprice) {
            return null;
        }
        DisDpriceReDomain disDpriceReDomain = new DisDpriceReDomain();
        try {
            BeanUtils.copyAllPropertys(disDpriceReDomain, disDprice);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDisDpriceReDomain", e);
            return null;
        }
        return disDpriceReDomain;
    }

    /**
     * Passes the caller's parameters straight to the mapper. An error is logged and returns null,
     * which the callers here treat the same as an empty result.
     */
    private List<DisDprice> queryDpriceModelPage(Map<String, Object> parammap) {
        try {
            return disDpriceMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryDpriceModel", e);
            return null;
        }
    }

    /**
     * Returns 0 on failure, so a page's record count reads 0 whenever the count query errors.
     */
    private int countDprice(Map<String, Object> map) {
        int i = 0;
        try {
            i = disDpriceMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countDprice", e);
        }
        return i;
    }

    /**
     * Validation runs before any conversion, so a price with a blank channel or tenant throws
     * ".saveDprice.checkDprice" with the joined messages and nothing is written.
     */
    private DisDprice createDisDprice(DisDpriceDomain disDpriceDomain) {
        String msg = checkDprice(disDpriceDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveDprice.checkDprice", msg);
        }
        DisDprice disDprice = makeDprice(disDpriceDomain, null);
        // Defaults are applied after the copy, so caller values for state, creation time, code and
        // channel take precedence over the defaults.
        setDpriceDefault(disDprice, disDpriceDomain.isPriceFlag());
        return disDprice;
    }

    /**
     * Conditions require a type and a tenant. The value, the term and the price code are not
     * checked, and a missing price code only surfaces later when the parent price is looked up.
     */
    private String checkDpriceConf(DisDpriceConfDomain disDpriceConfDomain) {
        if (null == disDpriceConfDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(disDpriceConfDomain.getDpriceConfType())) {
            msg += "DpriceConfType为空;";
        }
        if (StringUtils.isBlank(disDpriceConfDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Same defaulting as for prices, without a channel: state 0 and database times when absent,
     * and a UUID-based condition code when blank.
     */
    private void setDpriceConfDefault(DisDpriceConf disDpriceConf) {
        if (null == disDpriceConf) {
            return;
        }
        if (null == disDpriceConf.getDataState()) {
            disDpriceConf.setDataState(0);
        }
        Date date = getSysDate();
        if (null == disDpriceConf.getGmtCreate()) {
            disDpriceConf.setGmtCreate(date);
        }
        disDpriceConf.setGmtModified(date);
        // The condition code is what the by-code lookups and deletes use. A caller-supplied code
        // is kept as given.
        if (StringUtils.isBlank(disDpriceConf.getDpriceConfCode())) {

            disDpriceConf.setDpriceConfCode(createUUIDString());
        }

    }

    private int getDpriceConfMaxCode() {
        int code = 0;
        try {
            return disDpriceConfMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDpriceConfMaxCode", e);
            return code;
        }

    }

    /**
     * Only the modified time is refreshed on update. Unlike price updates, the caller's state is
     * kept.
     */
    private void setDpriceConfUpdataDefault(DisDpriceConf disDpriceConf) {
        if (null == disDpriceConf) {
            return;
        }
        disDpriceConf.setGmtModified(getSysDate());
    }

    private void saveDpriceConfModel(DisDpriceConf disDpriceConf) throws ApiException {
        if (null == disDpriceConf) {
            return;
        }
        try {
            // An insert failure is wrapped in ApiException, so saveDpriceConf never reaches its
            // cache refresh for a row that was not stored.
            disDpriceConfMapper.insert(disDpriceConf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveDpriceConfModel.ex", e);
        }
    }

    private void saveDpriceConfBatchModel(List<DisDpriceConf> disDpriceConfList) throws ApiException {
        if (null == disDpriceConfList || disDpriceConfList.isEmpty()) {
            return;
        }
        try {
            // The whole list is inserted in one mapper call. A failure aborts all of it and skips
            // the cache refresh loops that follow at the call sites.
            disDpriceConfMapper.insertBatch(disDpriceConfList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveDpriceConfBatchModel.ex", e);
        }
    }

    /**
     * Returns null both for a null id and for a failed read. The failure is logged.
     */
    private DisDpriceConf getDpriceConfModelById(Integer dpriceConfId) {
        if (null == dpriceConfId) {
            return null;
        }
        try {
            return disDpriceConfMapper.selectByPrimaryKey(dpriceConfId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDpriceConfModelById", e);
            return null;
        }
    }

    /**
     * The map carries tenantCode and dpriceConfCode, as built by getDpriceConfByCode.
     */
    private DisDpriceConf getDpriceConfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return disDpriceConfMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDpriceConfModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one row to be removed by code. Zero or several throw ".num", so a repeated
     * delete of the same code fails.
     */
    private void delDpriceConfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = disDpriceConfMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delDpriceConfModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delDpriceConfModelByCode.num");
        }
    }

    /**
     * Unlike the other deletes here, the row count is not checked. A missing id therefore passes
     * silently, and deleteDpriceConf still goes on to clear the cache.
     */
    private void deleteDpriceConfModel(Integer dpriceConfId) throws ApiException {
        if (null == dpriceConfId) {
            return;
        }
        try {
            disDpriceConfMapper.deleteByPrimaryKey(dpriceConfId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDpriceConfModel.ex", e);
        }
    }

    /**
     * The condition is written selectively by primary key, and the update must hit exactly one
     * row.
     */
    private void updateDpriceConfModel(DisDpriceConf disDpriceConf) throws ApiException {
        if (null == disDpriceConf) {
            return;
        }
        int i = 0;
        try {
            i = disDpriceConfMapper.updateByPrimaryKeySelective(disDpriceConf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateDpriceConfModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateDpriceConfModel.num");
        }
    }

    /**
     * The condition counterpart of the guarded state write. sendActiviti uses it to move
     * conditions to 13, and a rejected approval uses it to move them back from 13.
     */
    private void updateStateDpriceConfModel(Integer dpriceConfId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == dpriceConfId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dpriceConfId", dpriceConfId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = disDpriceConfMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDpriceConfModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateDpriceConfModel.null");
        }
    }

    /**
     * Same guarded write keyed by tenant and condition code. A blank code or null state returns
     * without writing.
     */
    private void updateStateDpriceConfModelByCode(String tenantCode, String dpriceConfCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(dpriceConfCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("dpriceConfCode", dpriceConfCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = disDpriceConfMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDpriceConfModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateDpriceConfModelByCode.null");
        }
    }

    /**
     * Overlays the domain on the given row, or on a new one. A copy failure is logged and yields
     * null.
     */
    private DisDpriceConf makeDpriceConf(DisDpriceConfDomain disDpriceConfDomain, DisDpriceConf disDpriceConf) {
        if (null == disDpriceConfDomain) {
            return null;
        }
        if (null == disDpriceConf) {
            disDpriceConf = new DisDpriceConf();
        }
        try {
            BeanUtils.copyAllPropertys(disDpriceConf, disDpriceConfDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDpriceConf", e);
            return null;
        }
        return disDpriceConf;
    }

    private DisDpriceConfReDomain makeDisDpriceConfReDomain(DisDpriceConf disDpriceConf) {
        if (null == disDpriceConf) {
            return null;
        }
        DisDpriceConfReDomain disDpriceConfReDomain = new DisDpriceConfReDomain();
        try {
            BeanUtils.copyAllPropertys(disDpriceConfReDomain, disDpriceConf);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDisDpriceConfReDomain", e);
            return null;
        }
        return disDpriceConfReDomain;
    }

    /**
     * Used both for paging and for fetching all conditions of one price by code and tenant. Errors
     * give null.
     */
    private List<DisDpriceConf> queryDpriceConfModelPage(Map<String, Object> parammap) {
        try {
            return disDpriceConfMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryDpriceConfModel", e);
            return null;
        }
    }

    private int countDpriceConf(Map<String, Object> map) {
        int i = 0;
        try {
            i = disDpriceConfMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countDpriceConf", e);
        }
        return i;
    }

    /**
     * Validation failures throw ".saveDpriceConf.checkDpriceConf" before conversion. Otherwise the
     * copy gets the defaults above.
     */
    private DisDpriceConf createDisDpriceConf(DisDpriceConfDomain disDpriceConfDomain) {
        String msg = checkDpriceConf(disDpriceConfDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveDpriceConf.checkDpriceConf", msg);
        }
        DisDpriceConf disDpriceConf = makeDpriceConf(disDpriceConfDomain, null);
        setDpriceConfDefault(disDpriceConf);
        return disDpriceConf;
    }

    /**
     * Backup rows only require a tenant. No code or type is checked.
     */
    private String checkDpriceConfbak(DisDpriceConfbakDomain disDpriceConfbakDomain) {
        if (null == disDpriceConfbakDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(disDpriceConfbakDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * The clock is read separately for the creation time and the modified time, so the two may
     * differ slightly on a fresh row.
     */
    private void setDpriceConfbakDefault(DisDpriceConfbak disDpriceConfbak) {
        if (null == disDpriceConfbak) {
            return;
        }
        if (null == disDpriceConfbak.getDataState()) {
            disDpriceConfbak.setDataState(0);
        }
        if (null == disDpriceConfbak.getGmtCreate()) {
            disDpriceConfbak.setGmtCreate(getSysDate());
        }
        disDpriceConfbak.setGmtModified(getSysDate());
        if (StringUtils.isBlank(disDpriceConfbak.getDpriceConfbakCode())) {

            disDpriceConfbak.setDpriceConfbakCode(createUUIDString());
        }

    }

    private int getDpriceConfbakMaxCode() {
        int code = 0;
        try {
            return disDpriceConfbakMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDpriceConfbakMaxCode", e);
            return code;
        }

    }

    /**
     * Only the modified time is refreshed. Every other backup field keeps whatever the caller
     * copied in.
     */
    private void setDpriceConfbakUpdataDefault(DisDpriceConfbak disDpriceConfbak) {
        if (null == disDpriceConfbak) {
            return;
        }
        disDpriceConfbak.setGmtModified(getSysDate());
    }

    private void saveDpriceConfbakModel(DisDpriceConfbak disDpriceConfbak) throws ApiException {
        if (null == disDpriceConfbak) {
            return;
        }
        try {
            disDpriceConfbakMapper.insert(disDpriceConfbak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveDpriceConfbakModel.ex", e);
        }
    }

    /**
     * Inserted in one mapper call. Nothing about backup rows is ever cached.
     */
    private void saveDpriceConfbakBatchModel(List<DisDpriceConfbak> disDpriceConfbakList) throws ApiException {
        if (null == disDpriceConfbakList || disDpriceConfbakList.isEmpty()) {
            return;
        }
        try {
            disDpriceConfbakMapper.insertBatch(disDpriceConfbakList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveDpriceConfbakBatchModel.ex", e);
        }
    }

    private DisDpriceConfbak getDpriceConfbakModelById(Integer dpriceConfbakId) {
        if (null == dpriceConfbakId) {
            return null;
        }
        try {
            return disDpriceConfbakMapper.selectByPrimaryKey(dpriceConfbakId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDpriceConfbakModelById", e);
            return null;
        }
    }

    private DisDpriceConfbak getDpriceConfbakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return disDpriceConfbakMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDpriceConfbakModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one backup row must be removed by code, or ".num" is thrown.
     */
    private void delDpriceConfbakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = disDpriceConfbakMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delDpriceConfbakModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delDpriceConfbakModelByCode.num");
        }
    }

    /**
     * Deletes one backup row by id. Any other row count throws.
     */
    private void deleteDpriceConfbakModel(Integer dpriceConfbakId) throws ApiException {
        if (null == dpriceConfbakId) {
            return;
        }
        int i = 0;
        try {
            i = disDpriceConfbakMapper.deleteByPrimaryKey(dpriceConfbakId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDpriceConfbakModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteDpriceConfbakModel.num");
        }
    }

    /**
     * Backup updates must change exactly one row, matching the price and condition variants.
     */
    private void updateDpriceConfbakModel(DisDpriceConfbak disDpriceConfbak) throws ApiException {
        if (null == disDpriceConfbak) {
            return;
        }
        int i = 0;
        try {
            i = disDpriceConfbakMapper.updateByPrimaryKeySelective(disDpriceConfbak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateDpriceConfbakModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateDpriceConfbakModel.num");
        }
    }

    /**
     * Guarded backup state change by id. A zero count throws ".null".
     */
    private void updateStateDpriceConfbakModel(Integer dpriceConfbakId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == dpriceConfbakId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dpriceConfbakId", dpriceConfbakId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = disDpriceConfbakMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDpriceConfbakModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateDpriceConfbakModel.null");
        }
    }

    /**
     * By-code backup state change. A blank code or null state returns without writing.
     */
    private void updateStateDpriceConfbakModelByCode(String tenantCode, String dpriceConfbakCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(dpriceConfbakCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("dpriceConfbakCode", dpriceConfbakCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = disDpriceConfbakMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDpriceConfbakModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateDpriceConfbakModelByCode.null");
        }
    }

    /**
     * Overlays the backup domain on the given or a new row. A copy failure is logged and yields
     * null.
     */
    private DisDpriceConfbak makeDpriceConfbak(DisDpriceConfbakDomain disDpriceConfbakDomain, DisDpriceConfbak disDpriceConfbak) {
        if (null == disDpriceConfbakDomain) {
            return null;
        }
        if (null == disDpriceConfbak) {
            disDpriceConfbak = new DisDpriceConfbak();
        }
        try {
            BeanUtils.copyAllPropertys(disDpriceConfbak, disDpriceConfbakDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDpriceConfbak", e);
            return null;
        }
        return disDpriceConfbak;
    }

    /**
     * Builds the backup response type. A copy failure gives null.
     */
    private DisDpriceConfbakReDomain makeDisDpriceConfbakReDomain(DisDpriceConfbak disDpriceConfbak) {
        if (null == disDpriceConfbak) {
            return null;
        }
        DisDpriceConfbakReDomain disDpriceConfbakReDomain = new DisDpriceConfbakReDomain();
        try {
            BeanUtils.copyAllPropertys(disDpriceConfbakReDomain, disDpriceConfbak);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDisDpriceConfbakReDomain", e);
            return null;
        }
        return disDpriceConfbakReDomain;
    }

    /**
     * Backup query. Errors are logged and give null.
     */
    private List<DisDpriceConfbak> queryDpriceConfbakModelPage(Map<String, Object> parammap) {
        try {
            return disDpriceConfbakMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryDpriceConfbakModel", e);
            return null;
        }
    }

    /**
     * Backup count. Errors are logged and give 0.
     */
    private int countDpriceConfbak(Map<String, Object> map) {
        int i = 0;
        try {
            i = disDpriceConfbakMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countDpriceConfbak", e);
        }
        return i;
    }

    /**
     * A blank tenant throws ".saveDpriceConfbak.checkDpriceConfbak". Otherwise the copy gets its
     * defaults.
     */
    private DisDpriceConfbak createDisDpriceConfbak(DisDpriceConfbakDomain disDpriceConfbakDomain) {
        String msg = checkDpriceConfbak(disDpriceConfbakDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveDpriceConfbak.checkDpriceConfbak", msg);
        }
        DisDpriceConfbak disDpriceConfbak = makeDpriceConfbak(disDpriceConfbakDomain, null);
        setDpriceConfbakDefault(disDpriceConfbak);
        return disDpriceConfbak;
    }

    /**
     * Inserts the price, then its conditions. The price goes into the cache only if it is saved
     * directly in state start or startFinish.
     */
    @Override
    public String saveDprice(DisDpriceDomain disDpriceDomain) throws ApiException {
        // Validation and defaults run here, so an invalid domain throws before any row exists.
        DisDprice disDprice = createDisDprice(disDpriceDomain);

        // The price row is inserted before any condition so that its code, fixed by the defaults,
        // is final before conditions are linked to it.
        saveDpriceModel(disDprice);

        String dpriceCode = disDprice.getDpriceCode();
        String tenantCode = disDprice.getTenantCode();
        // Conditions arrive in one of two forms. The domain list takes precedence, and the model
        // list is read only when the domain list is empty.
        List<DisDpriceConfDomain> disDpriceConfDomainList = disDpriceDomain.getDisDpriceConfDomainList();
        if (ListUtil.isNotEmpty(disDpriceConfDomainList)) {
            // If the caller supplied a code that already has conditions, they are removed before
            // the new set goes in. The cache is not cleared for them here.
            deleteDisPriceConfBypriceCode(dpriceCode, tenantCode);
            if (ListUtil.isNotEmpty(disDpriceConfDomainList)) {
                for (DisDpriceConfDomain disDpriceConfDomain : disDpriceConfDomainList) {
                    disDpriceConfDomain.setDpriceCode(disDprice.getDpriceCode());
                }
                // saveDpriceConfBatch validates each condition, inserts them, bumps the price's
                // channel version through a guarded self-update, and caches each condition. A
                // first element whose valuen is "removeAll" makes it do nothing.
                this.saveDpriceConfBatch(disDpriceConfDomainList);
            }
        }
        else {
            // In the model form the rows are defaulted and linked to the price directly. They are
            // not validated, and the channel version is not bumped.
            List<DisDpriceConf> disDpriceConfList = disDpriceDomain.getDisDpriceConfList();
            if(ListUtil.isEmpty(disDpriceConfList)){
                // A price with neither list is logged with its full JSON and still saved without
                // conditions.
                logger.error(SYS_CODE + ".saveDprice.disDpriceConfList", JsonUtil.buildNormalBinder().toJson(disDpriceDomain));
            }
            if (ListUtil.isNotEmpty(disDpriceConfList)) {
                deleteDisPriceConfBypriceCode(dpriceCode, tenantCode);
                List<DisDpriceConf> list = new ArrayList<DisDpriceConf>();
                for (DisDpriceConf disDpriceConf : disDpriceConfList) {
                    this.setDpriceConfDefault(disDpriceConf);
                    disDpriceConf.setDpriceCode(disDprice.getDpriceCode());
                    list.add(disDpriceConf);
                }
                this.saveDpriceConfBatchModel(list);
                for(DisDpriceConf disDpriceConf : list){
                	updateDpriceConfCache(disDpriceConf);
                }
            }
        }

        // The state is non-null here because setDpriceDefault fills it. A price saved in any other
        // state is not put into the cache.
        if ((DistributionConstants.dataState_start == disDprice.getDataState().intValue()) || (DistributionConstants.dataState_startFinish == disDprice.getDataState().intValue())) {
            this.updateDpriceCache(disDprice);
        }
        return disDprice.getDpriceCode();
    }

    /**
     * Each price is saved separately, and only the last code is returned.
     */
    @Override
    public String saveDpriceBatch(List<DisDpriceDomain> disDpriceDomainList) throws ApiException {
        // A null or empty list returns null, but a non-empty list returns a code string.
        if (null == disDpriceDomainList || disDpriceDomainList.isEmpty()) {
            return null;
        }

        String code = "";
        for (DisDpriceDomain disDpriceDomain : disDpriceDomainList) {
            // Each price goes through its own validation, insert and cache steps. An exception
            // stops the loop after the earlier prices have already been written.
            code = this.saveDprice(disDpriceDomain);
        }

        return code;
    }

    @Override
    public void updateDpriceState(Integer dpriceId, Integer dataState, Integer oldDataState) throws ApiException {
       // Passes no channel version and no extra map entries to the guarded state write.
       this.updateDpriceState(dpriceId, dataState, oldDataState, null,null);
    }

    /**
     * Changes the state only if the row is still in oldDataState. The cache then follows the new
     * state: start or startFinish refreshes it, and anything else removes the price.
     */
    public void updateDpriceState(Integer dpriceId, Integer dataState, Integer oldDataState, Integer channelVer, Map<String, Object> map) throws ApiException {
        // This throws if the row is no longer in oldDataState. The cache step below then never
        // runs, so the cache keeps reflecting the earlier state.
        updateStateDpriceModel(dpriceId, dataState, oldDataState, channelVer, map);

        // The row is re-read by id after the write, so the cache receives the stored values,
        // including the new channel version. Example: moving a price to start rebuilds its hashes
        // and places it in its channel list. Moving it to "no" removes both.
        if ((DistributionConstants.dataState_start != dataState.intValue()) && (DistributionConstants.dataState_startFinish != dataState.intValue())) {
            DisDprice disDprice = this.getDprice(dpriceId);
            this.deleteDpriceCache(disDprice);
        } else if ((DistributionConstants.dataState_start == dataState.intValue()) || (DistributionConstants.dataState_startFinish == dataState.intValue())) {
			DisDprice disDprice = this.getDprice(dpriceId);
			this.updateDpriceCache(disDprice);
        }

    }
    /**
     * The by-code entry with extra mapper entries and no channel version.
     */
    @Override
    public void updateDpriceStateByCodeNew (String tenantCode, String dpriceCode, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
        this.updateDpriceStateByCode(tenantCode, dpriceCode, dataState, oldDataState, null, map);
    }

    /**
     * The by-id entry with extra mapper entries and no channel version.
     */
    @Override
    public void updateDpriceStateNew(Integer dpriceId, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
        this.updateDpriceState(dpriceId, dataState, oldDataState, null,map);
    }

    /**
     * Mirrors the by-id state change. The guarded write is keyed by tenant and code, and the price
     * is then re-read by code to decide between refreshing and removing its cache entries.
     */
    public void updateDpriceStateByCode(String tenantCode, String dpriceCode, Integer dataState, Integer oldDataState, Integer channelVer,Map<String, Object> map) throws ApiException {
        updateStateDpriceModelByCode(tenantCode, dpriceCode, dataState, oldDataState, channelVer, map);

        if ((DistributionConstants.dataState_start != dataState.intValue()) && (DistributionConstants.dataState_startFinish != dataState.intValue())) {
            DisDprice disDprice = this.getDpriceByCode(tenantCode, dpriceCode);
            this.deleteDpriceCache(disDprice);
        } else if ((DistributionConstants.dataState_start == dataState.intValue()) || (DistributionConstants.dataState_startFinish == dataState.intValue())) {
        	DisDprice disDprice = this.getDpriceByCode(tenantCode, dpriceCode);
			this.updateDpriceCache(disDprice);
        }
    }

    @Override
    public void updateDpriceStateByCode(String tenantCode, String dpriceCode, Integer dataState, Integer oldDataState) throws ApiException {
        // Passes no channel version and no extra entries.
        this.updateDpriceStateByCode(tenantCode, dpriceCode, dataState, oldDataState, null,null);
    }

    /**
     * The conditions are replaced before the price row is written. After the write the row is
     * re-read, so the cache follows the stored state rather than the input.
     */
    @Override
    public void updateDprice(DisDpriceDomain disDpriceDomain) throws ApiException {
        // The same channel and tenant checks as on create apply. A failure throws
        // ".updateDprice.checkDprice".
        String msg = checkDprice(disDpriceDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateDprice.checkDprice", msg);
        }
        // The existing row must be found by the domain's id. Otherwise "数据为空" is thrown before
        // anything changes.
        DisDprice oldDisDprice = getDpriceModelById(disDpriceDomain.getDpriceId());
        if (null == oldDisDprice) {
            throw new ApiException(SYS_CODE + ".updateDprice.null", "数据为空");
        }
        // The domain's values are copied over the loaded row, and then the update defaults reset
        // the state and the modified time.
        DisDprice disDprice = makeDprice(disDpriceDomain, oldDisDprice);
        this.setDpriceUpdataDefault(disDprice);
        // Conditions are replaced only when the domain carries a non-empty list. Otherwise the
        // existing ones are kept. Each is given its defaults and the price code before insert.
        List<DisDpriceConf> disDpriceConfList = disDpriceDomain.getDisDpriceConfList();
        if(ListUtil.isNotEmpty(disDpriceConfList)){
            // The stored code and tenant are used for the delete, so the conditions removed are
            // those of the row as it is in the database.
            deleteDisPriceConfBypriceCode(oldDisDprice.getDpriceCode(), oldDisDprice.getTenantCode());
            for(DisDpriceConf disDpriceConf: disDpriceConfList){
                this.setDpriceConfDefault(disDpriceConf);
                disDpriceConf.setDpriceCode(oldDisDprice.getDpriceCode());
            }
            this.saveDpriceConfBatchModel(disDpriceConfList);
            for(DisDpriceConf disDpriceConf: disDpriceConfList){
                updateDpriceConfCache(disDpriceConf);
            }
        }

        // The write must hit exactly one row. Any failure here comes after the conditions were
        // already replaced.
        updateDpriceModel(disDprice);
        // The stored row is re-read so that the cache decision uses the state the database now
        // holds, 0 or -1 from the update defaults.
        oldDisDprice = this.getDpriceModelById(disDpriceDomain.getDpriceId());
        if (null == oldDisDprice) {
            throw new ApiException(SYS_CODE + ".updateDprice.null", "数据为空");
        }
        if ((oldDisDprice.getDataState().intValue() != DistributionConstants.dataState_start.intValue()) && (oldDisDprice.getDataState().intValue() != DistributionConstants.dataState_startFinish.intValue())) {
            this.deleteDpriceCache(oldDisDprice);
        } else {
            this.updateDpriceCache(oldDisDprice);
        }
    }

    /**
     * A plain lookup by id. It returns null for a missing row or a failed read.
     */
    @Override
    public DisDprice getDprice(Integer dpriceId) {
        DisDprice dpriceModelById = getDpriceModelById(dpriceId);
        return dpriceModelById;
    }

    /**
     * Bulk-deletes every condition of one price. A blank code or tenant returns early, so this
     * never runs without both keys. Mapper exceptions propagate unwrapped, and the cache is left
     * for the caller.
     */
    private void deleteDisPriceConfBypriceCode(String dpriceCode, String tenantCode) {
        if (StringUtils.isBlank(dpriceCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dpriceCode", dpriceCode);
        map.put("tenantCode", tenantCode);
        disDpriceConfMapper.deleteDisPriceConfBypriceCode(map);
    }

    /**
     * The price row is read before it is deleted so that its code and tenant remain available. Its
     * conditions are removed with the price passed in, since a lookup by code would no longer find
     * it.
     */
    @Override
    public void deleteDprice(Integer dpriceId) throws ApiException {
        DisDprice disDprice = this.getDprice(dpriceId);
        // Throws unless exactly one price row is removed. The conditions and the cache are then
        // handled below.
        deleteDpriceModel(dpriceId);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dpriceCode", disDprice.getDpriceCode());
        map.put("tenantCode", disDprice.getTenantCode());
		// The conditions live in their own table, so they are still found after the price row is
		// gone.
		List<DisDpriceConf> disDpriceConfs = this.queryDpriceConfModelPage(map);
        if (ListUtil.isNotEmpty(disDpriceConfs)) {
            for (DisDpriceConf disDpriceConf : disDpriceConfs) {
                // Each condition is deleted by id with the already-loaded price passed along, so
                // its cache field is removed under that price's keys.
                this.deleteDpriceConfAndCache(disDpriceConf.getDpriceConfId(),disDprice);
            }
        }
		// Last, the price's key and value hashes and its entry in the channel list are removed.
		deleteDpriceCache(disDprice);
    }

    /**
     * The count runs as a separate query with the same map. The list is null when empty.
     * Conditions are attached to each price unless the map has a "dpriceConf" key.
     */
    @Override
    public QueryResult<DisDprice> queryDpricePage(Map<String, Object> map) {
        // The list and the count are separate queries on the same map. The count is 0 if its query
        // fails.
        List<DisDprice> disDpriceList = queryDpriceModelPage(map);
        QueryResult<DisDprice> queryResult = new QueryResult<DisDprice>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countDprice(map));
        queryResult.setPageTools(pageTools);
        if (ListUtil.isEmpty(disDpriceList)) {
            queryResult.setList(null);
            return queryResult;
        }
        if (MapUtil.isEmpty(map) || null == map.get("dpriceConf")) {
            for (DisDprice disDprice : disDpriceList) {
                // Adds one condition query per returned price, keyed by that price's code and
                // tenant.
                disDprice.setDisDpriceConfList(queryDpriceConfModelPage(getQueryMapParam("dpriceCode,tenantCode", new Object[] { disDprice.getDpriceCode(), disDprice.getTenantCode() })));
            }
        }

        queryResult.setList(disDpriceList);
        return queryResult;
    }

    @Override
    public DisDprice getDpriceByCode(String tenantCode, String dpriceCode) throws ApiException {
        // Both keys are always put, even with null values, so the map is never empty and the
        // lookup query always runs.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("dpriceCode", dpriceCode);
        return getDpriceModelByCode(map);
    }

    @Override
    public void deleteDpriceByCode(String tenantCode, String dpriceCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("dpriceCode", dpriceCode);
		// The price is read before the delete so that the cache helpers still have its code,
		// tenant and channel.
		DisDprice disDprice = this.getDpriceByCode(tenantCode,dpriceCode);
        // The by-code delete must remove exactly one price row, or it throws.
        delDpriceModelByCode(map);
        // The same map, holding only tenant and price code, is reused to find that price's
        // conditions.
        List<DisDpriceConf> disDpriceConfs = this.queryDpriceConfModelPage(map);
        if (ListUtil.isNotEmpty(disDpriceConfs)) {
            for (DisDpriceConf disDpriceConf : disDpriceConfs) {
                this.deleteDpriceConfAndCache(disDpriceConf.getDpriceConfId(),disDprice);
            }
        }
		deleteDpriceCache(disDprice);
    }

    /**
     * The parent price must exist. Its channel version is bumped and stamped on the price by
     * rewriting its current state onto itself before the condition is inserted.
     */
    @Override
    public String saveDpriceConf(DisDpriceConfDomain disDpriceConfDomain) throws ApiException {
        // The condition is validated and defaulted before the parent lookup, so an invalid
        // condition fails first.
        DisDpriceConf disDpriceConf = createDisDpriceConf(disDpriceConfDomain);
        DisDprice disDprice = this.getDpriceByCode(disDpriceConf.getTenantCode(),disDpriceConf.getDpriceCode());
        if(null== disDprice){
            // A condition whose price code and tenant match no price is rejected before anything
            // is written.
            throw new ApiException(SYS_CODE + ".saveDpriceConf.disDprice");
        }
        // Bumps the version of the price's channel and returns the new value, which is then stored
        // on the price row.
        Integer channelVer = disChannelService.updateChannelVer(disDprice.getChannelCode(),disDprice.getTenantCode());
        // Passing the current state as both the new and the old state keeps the state unchanged
        // while the same guarded statement writes the channel version. If the state changed since
        // it was read, zero rows match and this throws.
        this.updateStateDpriceModelByCode(disDprice.getTenantCode(),disDprice.getDpriceCode(),disDprice.getDataState(), disDprice.getDataState(), channelVer, null);
        // The condition is inserted only after the parent price has been stamped.
        saveDpriceConfModel(disDpriceConf);
        updateDpriceConfCache(disDpriceConf);
        return disDpriceConf.getDpriceConfCode();
    }

    @Override
    public String saveDpriceConfBatch(List<DisDpriceConfDomain> disDpriceConfDomainList) throws ApiException {
        if (null == disDpriceConfDomainList || disDpriceConfDomainList.isEmpty()) {
            return null;
        }
        // Collects the validated conditions for a single batch insert after the loop.
        List<DisDpriceConf> disDpriceConfList = new ArrayList<DisDpriceConf>();
        String code = "";
        String tenantCode = "";
        // Used as a set of price codes. Key and value are the same string.
        Map<String,String> map = new HashMap<String, String>();
        // A first element whose valuen is "removeAll" makes the whole call a no-op that returns
        // "". Otherwise every element is inserted.
        if(!"removeAll".equals(disDpriceConfDomainList.get(0).getDpriceConfValuen())){//部分更新
            for (DisDpriceConfDomain disDpriceConfDomain : disDpriceConfDomainList) {
                DisDpriceConf disDpriceConf = createDisDpriceConf(disDpriceConfDomain);
                code = disDpriceConf.getDpriceConfCode();
                disDpriceConfList.add(disDpriceConf);
                tenantCode = disDpriceConf.getTenantCode();
                // Prices are deduplicated by code, so each affected price's channel is bumped
                // once. The tenant used for the lookup is the last element's tenant.
                map.put(disDpriceConf.getDpriceCode(),disDpriceConf.getDpriceCode());
            }
            // All conditions are inserted before their prices are looked up. A missing price then
            // throws after the insert.
            this.saveDpriceConfBatchModel(disDpriceConfList);
            if(MapUtil.isNotEmpty(map)){
                for(String key : map.keySet()){
                    DisDprice disDprice = this.getDpriceByCode(tenantCode,key);
                    if(null== disDprice){
                        throw new ApiException(SYS_CODE + ".saveDpriceConfBatch.disDprice");
                    }
                    // One version bump and one guarded self-update per distinct price code, as in
                    // saveDpriceConf.
                    Integer channelVer = disChannelService.updateChannelVer(disDprice.getChannelCode(),disDprice.getTenantCode());
                    this.updateStateDpriceModelByCode(disDprice.getTenantCode(),disDprice.getDpriceCode(),disDprice.getDataState(), disDprice.getDataState(), channelVer, null);
                }
            }
            // Each inserted condition is added to its price's hashes without rebuilding the
            // channel list.
            for(DisDpriceConf disDpriceConf: disDpriceConfList){
                updateDpriceConfCache(disDpriceConf);
            }
        }


        return code;
    }
    /**
     * Builds one approval process for a set of price conditions. It looks up their SKUs, picks the
     * reference prices to show the approver, marks the conditions as state 13, and starts the
     * process with the price as the business key. The first element supplies the tenant and price
     * code for everything.
     */
    private void sendActiviti(List<DisDpriceConfDomain> disDpriceConfDomainList){
        /*根据skuCodes批量查询sku信息*/
        StringBuffer skuCodeStr = new StringBuffer();
        StringBuffer codes = new StringBuffer();
        // Both strings keep a trailing comma, for example "A,B,". They are passed on as
        // comma-separated lists.
        for(DisDpriceConfDomain disDpriceConf :disDpriceConfDomainList){
            skuCodeStr.append(disDpriceConf.getDpriceConfValueno());
            skuCodeStr.append(",");
            codes.append(disDpriceConf.getDpriceConfCode()).append(",");
        }
        Map<String,Object> skuMap = new HashMap<String, Object>();
        Map<String, Object> skuMapStr = new HashMap<String, Object>();
        skuMapStr.put("skuCodeStr",skuCodeStr.toString());
        // The tenant of the first condition is used for the whole SKU query.
        skuMapStr.put("tenantCode",disDpriceConfDomainList.get(0).getTenantCode());
        skuMap.put("map", JsonUtil.buildNormalBinder().toJson(skuMapStr));
        // The SKU lookup is a remote call through the inherited internalInvoke. The codes travel
        // as a JSON string under "map".
        String result = internalInvoke("rs.sku.querySkuOnePage", skuMap);
        // A blank reply aborts the approval with the request parameters in the message. No
        // condition state has changed at that point.
        if (StringUtils.isBlank(result)) {
            throw new ApiException(SYS_CODE + ".sendActivitiData.ex", "查询sku数据错误！参数-"+JsonUtil.buildNormalBinder().toJson(skuMap));
        }
        QueryResult jsonToObject = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(result, QueryResult.class);
        String s = JsonUtil.buildNormalBinder().toJson(jsonToObject.getList());
        Map<String, JSONObject> jsonObjectMap = new HashMap<String, JSONObject>();
        if(StringUtils.isNotBlank(result)){
            JSONArray jsonObjects = JSONArray.json2array(s);
            for(JSONObject jsonObject:jsonObjects){
                // The reference prices are indexed by skuCode. A SKU that appears twice in the
                // reply keeps the last row.
                jsonObjectMap.put(jsonObject.getString("skuCode"),jsonObject);
            }
        }
        // All six approval figures start at zero and stay zero if no condition undercuts any
        // reference price.
        BigDecimal gjjlPrice = BigDecimal.ZERO;//国际集采价
        BigDecimal dqPrice = BigDecimal.ZERO;//地区价
        BigDecimal pqPrice = BigDecimal.ZERO;//普惠价
        BigDecimal gjyzPrice = BigDecimal.ZERO;//国内越站价
        BigDecimal gjPrice = BigDecimal.ZERO;//国际价
        BigDecimal payPrice = BigDecimal.ZERO;//零售价
        int index = 0;
        // The highest tier reached so far across conditions. It is only raised by strictly greater
        // values.
        int max = 0;

        // For each condition, the checks run in the fixed order base, area, preferential, inside,
        // top. Each check that finds the condition price below that reference overwrites index.
        // Index therefore ends as the last tier in that order which is undercut. Example: price 90
        // against base 100, area 80 and preferential 95 gives index 3.
        for(DisDpriceConfDomain disDpriceConfDomain:disDpriceConfDomainList){
            index = 0;
            JSONObject jsonObject = jsonObjectMap.get(disDpriceConfDomain.getDpriceConfValueno());
            // A SKU the lookup did not return is logged and skipped. It never contributes
            // reference prices.
            if(jsonObject==null){//查询为空时，跳过
                logger.error("dis.DisDpriceServiceImpl.sendActiviti.skuCode is null",disDpriceConfDomain.getDpriceConfValueno());
                continue;
            }
            if(jsonObject.getBigDecimal("pricesetBaseprice")!=null){//国际集采价
                // Only a strictly lower price counts. A condition price equal to the reference,
                // for example 100 against 100, leaves the index unchanged.
                if(disDpriceConfDomain.getDpriceConfPrice().compareTo(jsonObject.getBigDecimal("pricesetBaseprice"))<0){
                    index = 1;
                }
            }
            if(jsonObject.getBigDecimal("pricesetAsprice")!=null){//地区价
                if(disDpriceConfDomain.getDpriceConfPrice().compareTo(jsonObject.getBigDecimal("pricesetAsprice"))<0){
                    index = 2;
                }
            }
            if(jsonObject.getBigDecimal("pricesetPrefprice")!=null){//普惠价
                if(disDpriceConfDomain.getDpriceConfPrice().compareTo(jsonObject.getBigDecimal("pricesetPrefprice"))<0){
                    index = 3;
                }
            }
            if(jsonObject.getBigDecimal("pricesetInsideprice")!=null){//国内越站价
                if(disDpriceConfDomain.getDpriceConfPrice().compareTo(jsonObject.getBigDecimal("pricesetInsideprice"))<0){
                    index = 4;
                }
            }
            if(jsonObject.getBigDecimal("goodsTopweight")!=null){//国际价
                if(disDpriceConfDomain.getDpriceConfPrice().compareTo(jsonObject.getBigDecimal("goodsTopweight"))<0){
                    index = 5;
                }
            }
            // Undercutting the last tier is the highest level. It stops the scan, and that
            // condition's reference prices are the ones sent.
            if(index==5){//发生中跳出循环，取当前的价格
                gjjlPrice = jsonObject.getBigDecimal("pricesetBaseprice");
                dqPrice = jsonObject.getBigDecimal("pricesetAsprice");
                pqPrice = jsonObject.getBigDecimal("pricesetPrefprice");
                gjyzPrice = jsonObject.getBigDecimal("pricesetInsideprice");
                gjPrice = jsonObject.getBigDecimal("goodsTopweight");
                // payPrice is the condition's own price, sent beside the reference prices of the
                // same SKU.
                payPrice = disDpriceConfDomain.getDpriceConfPrice();
                break;
            }
            // Otherwise the condition with the highest index seen so far wins. Ties keep the
            // earlier one. If nothing is undercut, all six values stay zero.
            if(index > max){//取价格最大的值，假如没有发生价格低于集采价时，需存此值
                max = index;
                gjjlPrice = jsonObject.getBigDecimal("pricesetBaseprice");
                dqPrice = jsonObject.getBigDecimal("pricesetAsprice");
                pqPrice = jsonObject.getBigDecimal("pricesetPrefprice");
                gjyzPrice = jsonObject.getBigDecimal("pricesetInsideprice");
                gjPrice = jsonObject.getBigDecimal("goodsTopweight");
                payPrice = disDpriceConfDomain.getDpriceConfPrice();
            }
        }


        Map<String,Object> paramMap = new HashMap<String, Object>();
        // The stored conditions are fetched by the codes collected above, within the first
        // element's tenant.
        paramMap.put("tenantCode",disDpriceConfDomainList.get(0).getTenantCode());
        paramMap.put("colName","DPRICE_CONF_CODE");
        paramMap.put("colValue",codes.toString());
        // The conditions are re-read by their codes so that the approval payload carries the
        // stored rows with their ids. Each one is then set to state 13, guarded by its current
        // state.
        List<DisDpriceConf> confList = queryDpriceConfPage(paramMap).getList();
        for(DisDpriceConf disDpriceConf:confList){
            // Each condition moves to 13 only if it is still in the state just read. A concurrent
            // change makes this throw and stops the process from starting.
            updateStateDpriceConfModel(disDpriceConf.getDpriceConfId(),13,disDpriceConf.getDataState());
        }
        /*发送流程*/
        DisDpriceConfDomain disDpriceConfDomain = disDpriceConfDomainList.get(0);
        // The business key and starter come from the price of the first condition. Conditions of
        // other prices in the same list share this process.
        DisDprice disDprice = getDpriceByCode(disDpriceConfDomain.getTenantCode(),disDpriceConfDomain.getDpriceCode());
        Map<String,Object> actParamMap = new HashMap<String, Object>();
        Map<String,Object> sendparamMap = new HashMap<String, Object>();
        ActCommonDomain actCommonDomain = new ActCommonDomain();
        actCommonDomain.setTenantCode(disDprice.getTenantCode());
        actCommonDomain.setBusinessKey(disDprice.getDpriceCode());
        actCommonDomain.setInterfaceType("DisDpriceDomain");
        // The process calls back "dis.dprice.updateAuditCall" with its result. The confList placed
        // in the parameters below is what updateAuditCall reads back.
        actCommonDomain.setCallUrl("dis.dprice.updateAuditCall");
        actCommonDomain.setParamMap(sendparamMap);
        actCommonDomain.setStartUserType("1");
        // The price's member code is used as the start user and as the user code.
        actCommonDomain.setStartUser(disDprice.getMemberCode());
        actCommonDomain.setStartName(disDprice.getMemberName());
        actCommonDomain.setUserCode(disDprice.getMemberCode());

        sendparamMap.put("gjjlPrice",gjjlPrice);//国际集采价
        sendparamMap.put("pqPrice",pqPrice);//普惠价
        sendparamMap.put("dqPrice",dqPrice);//地区价
        sendparamMap.put("gjyzPrice",gjyzPrice);//国内越站价
        sendparamMap.put("gjPrice",gjPrice);//国际价
        sendparamMap.put("payPrice",payPrice);//零售价
        sendparamMap.put("disDprice",disDprice);
        sendparamMap.put("confList",confList);
        // The title is the price id and name joined by "-", for example "15-Spring list".
        sendparamMap.put("title",disDprice.getDpriceId()+"-"+disDprice.getDpriceName());
        actParamMap.put("actCommonDomain", JsonUtil.buildNormalBinder().toJson(actCommonDomain));
        // The reply of the process start is not inspected. Only an exception from the call would
        // surface.
        internalInvoke("act.actCommonService.activateProcess", actParamMap);
    }

    /**
     * Only the first condition matching price, type, value and tenant is deleted.
     */
    @Override
    public void delDpriceConfByGoods(DisDpriceConfDomain disDpriceConfDomain) throws ApiException {
        if (null == disDpriceConfDomain) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        // The lookup matches on price code, type, value and tenant. Any further matches beyond the
        // first are kept.
        map.put("dpriceCode",disDpriceConfDomain.getDpriceCode());
        map.put("dpriceConfType",disDpriceConfDomain.getDpriceConfType());
        map.put("dpriceConfValue",disDpriceConfDomain.getDpriceConfValue());
        map.put("tenantCode",disDpriceConfDomain.getTenantCode());
        List<DisDpriceConf> confList = this.queryDpriceConfModelPage(map);
        if(ListUtil.isNotEmpty(confList)){
            // deleteDpriceConf also clears the deleted condition from its price's value hash.
            deleteDpriceConf(confList.get(0).getDpriceConfId());
        }
    }

    /**
     * A price without an id is created, and one with an id is updated.
     */
    @Override
    public void saveOrUpdateDpriceBatch(List<DisDpriceDomain> disDpriceDomainList) throws ApiException {
        if(ListUtil.isEmpty(disDpriceDomainList)){
            // A null or empty list is only logged. Nothing is thrown.
            logger.error(".saveOrUpdateDpriceBatch","disDpriceDomainList is null");
            return;
        }
        for(DisDpriceDomain disDpriceDomain : disDpriceDomainList){
            // The id alone decides the path. An id that does not exist makes updateDprice throw
            // "数据为空".
            if(disDpriceDomain.getDpriceId() == null){
                this.saveDprice(disDpriceDomain);
            }else{
                this.updateDprice(disDpriceDomain);
            }
        }
    }

    /**
     * Approval callback. auditStatus is required, and the auditing user's code and name must be
     * present because toString is called on them.
     */
    @Override
    public void updateAuditCall(Map<String, Object> map) throws ApiException {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        Map<String, Object> disMap = new HashMap<String, Object>();
        // A missing status throws before any condition is touched.
        if(map.get("auditStatus") == null){
            throw new ApiException(SYS_CODE + ".updateAuditCall.ex", "审批参数错误！");
        }
        String auditStatus = map.get("auditStatus").toString();
        // The confList sent by sendActiviti comes back as generic JSON and is re-bound to typed
        // conditions through a JSON round trip.
        List<DisDpriceConf> confList = (List<DisDpriceConf>)JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(map.get("confList")), DisDpriceConf.class);
        paramMap.put("userCode",map.get("auditUserCode").toString());
        paramMap.put("userName",map.get("auditUserName").toString());
        StringBuffer sb = new StringBuffer();
        // On "YES" every returned condition is set to state 1 and its memo to "price-YES", for
        // example "12.50-YES". Each condition's cache entry is then refreshed.
        if("YES".equals(auditStatus)){
            List<String> skuIdList = new ArrayList<>();
            for(DisDpriceConf disDpriceConf:confList){
                // On approval the state is set to 1 by a full selective update by id. No state
                // guard is applied, so the row is written whatever its current state.
                disDpriceConf.setDataState(1);
                disDpriceConf.setMemo(disDpriceConf.getDpriceConfPrice().toString()+"-"+auditStatus);
                updateDpriceConfModel(disDpriceConf);
                skuIdList.add(disDpriceConf.getDpriceConfValueno());
                // A comma is added only between SKU codes, so two conditions give "S1,S2" with no
                // trailing comma.
                if(StringUtils.isNotBlank(sb.toString())){
                    sb.append(",");
                }
                sb.append(disDpriceConf.getDpriceConfValueno());
            }
            for(DisDpriceConf disDpriceConf:confList){
                updateDpriceConfCache(disDpriceConf);
            }
            // The related goods are sent first to the sold-out update and then to the shelve
            // update. A failure in either is logged and does not undo the approval.
            try{
                // Goods are resolved from the approved SKU codes within the tenant of the first
                // condition.
                List<Integer> goodsIds = getGoodsIds(sb.toString(),confList.get(0).getTenantCode());
                disMap.put("goodsIds",goodsIds);
                internalInvoke("rs.resource.sendUpdateSoldOutGoods",  disMap);
                // The map is cleared and refilled, so the second call receives only goodsIds.
                disMap.clear();
                disMap.put("goodsIds",goodsIds);
                internalInvoke("rs.resource.sendUpdateShelveGoods",  disMap);
            }catch (Exception e){
                logger.error(".updateAuditCall","商品上下架失败！",e);
            }
        }else{
            // On rejection each condition is moved from state 13 back to the state carried in the
            // callback payload. A row no longer in 13 makes the update throw.
            for(DisDpriceConf disDpriceConf:confList){
                //审批未通过
                updateStateDpriceConfModel(disDpriceConf.getDpriceConfId(),disDpriceConf.getDataState(),13);
            }
        }

    }
    /**
     * skuCodes is a comma-separated list. Every goodsId in the returned page is collected,
     * duplicates included.
     */
    private List<Integer> getGoodsIds(String skuCodes, String tenantCode) {
        List<Integer> goodsIds = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();

        paramMap.put("skuCode",skuCodes);
        paramMap.put("tenantCode",tenantCode);
        Map<String, Object> invokeQueryMap = new HashMap<>();
        // The query parameters travel as JSON under "map", as in the SKU lookup.
        invokeQueryMap.put("map",JsonUtil.buildNonNullBinder().toJson(paramMap));
        String goodsStr = this.internalInvoke("rs.resourceGoods.queryRsGoodsSkuPage",invokeQueryMap);
        // A blank reply is only logged here. Parsing continues with it.
        if(StringUtils.isBlank(goodsStr)){
            logger.error("dis.DisDpriceServiceImpl.getGoodsIds:未查询到商品信息！-",JsonUtil.buildNormalBinder().toJson(invokeQueryMap));
        }
        QueryResult<?> queryResult = (QueryResult)JsonUtil.buildNormalBinder().getJsonToObject(goodsStr,QueryResult.class);
        if(null==queryResult){
            logger.error("dis.DisDpriceServiceImpl.getGoodsIds:未查询到商品信息1！-",JsonUtil.buildNormalBinder().toJson(invokeQueryMap));
        }
        JSONArray skuListArr = JSONArray.json2array(JsonUtil.buildNormalBinder().toJson(queryResult.getList()));
        for (JSONObject jsonObject: skuListArr) {
            // One id is added per returned row, in reply order.
            goodsIds.add(jsonObject.getInteger("goodsId"));
        }
        return goodsIds;
    }

    @Override
    public void saveDpriceToApprovalProcess(List<DisDpriceConfDomain> disDpriceConfDomainList) throws ApiException {
        // A null or empty list starts no process and changes no state.
        if(null == disDpriceConfDomainList || disDpriceConfDomainList.isEmpty()) {
            return;
        }
        sendActiviti(disDpriceConfDomainList);
    }

    /**
     * Matches an existing condition on price code, type, value and tenant. The first match is
     * updated in place, keeping its id and code, and unmatched ones are batch-inserted. The code
     * returned is the last inserted one, or "" if none were inserted.
     */
    @Override
    public String saveDpriceConfBatchByGoods(List<DisDpriceConfDomain> disDpriceConfDomainList) throws ApiException {
        if (null == disDpriceConfDomainList || disDpriceConfDomainList.isEmpty()) {
            return null;
        }
        List<DisDpriceConf> disDpriceConfList = new ArrayList<DisDpriceConf>();
        String code = "";
        // One map is reused for every element. All four keys are overwritten on each pass, so
        // nothing carries over between conditions.
        Map<String, Object> map = new HashMap<String, Object>();
        DisDpriceConf oldDisDpriceConf = null;
        for (DisDpriceConfDomain disDpriceConfDomain : disDpriceConfDomainList) {
            map.put("dpriceCode",disDpriceConfDomain.getDpriceCode());
            map.put("dpriceConfType",disDpriceConfDomain.getDpriceConfType());
            map.put("dpriceConfValue",disDpriceConfDomain.getDpriceConfValue());
            map.put("tenantCode",disDpriceConfDomain.getTenantCode());
            List<DisDpriceConf> confList = this.queryDpriceConfModelPage(map);
            if(ListUtil.isNotEmpty(confList)){
                oldDisDpriceConf = confList.get(0);
                disDpriceConfDomain.setDpriceConfId(oldDisDpriceConf.getDpriceConfId());
                disDpriceConfDomain.setDpriceConfCode(oldDisDpriceConf.getDpriceConfCode());
                // The matched row is updated immediately, with validation and a cache refresh.
                // Only unmatched conditions wait for the batch insert.
                this.updateDpriceConf(disDpriceConfDomain);
            }else{
                DisDpriceConf disDpriceConf = createDisDpriceConf(disDpriceConfDomain);
                code = disDpriceConf.getDpriceConfCode();
                disDpriceConfList.add(disDpriceConf);
            }
        }
        // New conditions go in as one batch after the loop. An empty list returns without a
        // database call.
        this.saveDpriceConfBatchModel(disDpriceConfList);
        for(DisDpriceConf disDpriceConf: disDpriceConfList){
            updateDpriceConfCache(disDpriceConf);
        }
        return code;
    }

    /**
     * State -1 removes the condition from the cache. Any other state rewrites it.
     */
    @Override
    public void updateDpriceConfState(Integer dpriceConfId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateDpriceConfModel(dpriceConfId, dataState, oldDataState);
        // The condition is re-read after the guarded write so that the cache gets the stored row.
        DisDpriceConf disDpriceConf = this.getDpriceConf(dpriceConfId);
        // Only state -1 removes the cache field. Every other state, including 13, rewrites the
        // condition into the price's value hash.
        if(-1==dataState){
            this.deleteDpriceConfCache(disDpriceConf,null);
        }else{
            this.updateDpriceConfCache(disDpriceConf);
        }
    }

    @Override
    public void updateDpriceConfStateByCode(String tenantCode, String dpriceConfCode, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateDpriceConfModelByCode(tenantCode, dpriceConfCode, dataState, oldDataState);
        // Re-read by code after the guarded write. It follows the same cache rule as the by-id
        // variant.
        DisDpriceConf disDpriceConf = this.getDpriceConfByCode(tenantCode, dpriceConfCode);
        if(-1==dataState){
            this.deleteDpriceConfCache(disDpriceConf,null);
        }else{
            this.updateDpriceConfCache(disDpriceConf);
        }
    }

    @Override
    public void updateDpriceConf(DisDpriceConfDomain disDpriceConfDomain) throws ApiException {
        String msg = checkDpriceConf(disDpriceConfDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateDpriceConf.checkDpriceConf", msg);
        }
        // The condition must exist by id, or "数据为空" is thrown before any write.
        DisDpriceConf oldDisDpriceConf = getDpriceConfModelById(disDpriceConfDomain.getDpriceConfId());
        if (null == oldDisDpriceConf) {
            throw new ApiException(SYS_CODE + ".updateDpriceConf.null", "数据为空");
        }
        DisDpriceConf disDpriceConf = makeDpriceConf(disDpriceConfDomain, oldDisDpriceConf);
        this.setDpriceConfUpdataDefault(disDpriceConf);
        // The write must change exactly one row before the cache is refreshed with the merged row.
        updateDpriceConfModel(disDpriceConf);
        // Only this condition's fields in the price hashes change. The price's channel list is
        // left alone.
        updateDpriceConfCache(disDpriceConf);
    }

    @Override
    public DisDpriceConf getDpriceConf(Integer dpriceConfId) {
        return getDpriceConfModelById(dpriceConfId);
    }

    @Override
    public void deleteDpriceConf(Integer dpriceConfId) throws ApiException {
        // Read before the delete so that its type, term and value can still name the cache field.
        DisDpriceConf disDpriceConf = this.getDpriceConf(dpriceConfId);
        deleteDpriceConfModel(dpriceConfId);
        // With no price passed, the helper looks the price up by code. The price still exists in
        // this path.
        deleteDpriceConfCache(disDpriceConf,null);
    }
    /**
     * Used when the parent price row has already been deleted. The caller passes the price in so
     * that the cache keys can still be built.
     */
    private void deleteDpriceConfAndCache(Integer dpriceConfId,DisDprice disDprice) throws ApiException {
        DisDpriceConf disDpriceConf = this.getDpriceConf(dpriceConfId);
        deleteDpriceConfModel(dpriceConfId);
        deleteDpriceConfCache(disDpriceConf,disDprice);
    }
    @Override
    public void deleteBatchDpriceConf(List<Integer> dpriceConfIdList) throws ApiException {
        // Each id gets its own delete and cache removal. An exception stops the remaining ids.
        for(Integer dpriceConfId : dpriceConfIdList){
            deleteDpriceConf(dpriceConfId);
        }
    }

    @Override
    public QueryResult<DisDpriceConf> queryDpriceConfPage(Map<String, Object> map) {
        // Unlike the price page, the list is passed through as returned, so a failed query yields
        // a null list with a 0 count.
        List<DisDpriceConf> disDpriceConfList = queryDpriceConfModelPage(map);
        QueryResult<DisDpriceConf> queryResult = new QueryResult<DisDpriceConf>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countDpriceConf(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(disDpriceConfList);
        return queryResult;
    }

    @Override
    public DisDpriceConf getDpriceConfByCode(String tenantCode, String dpriceConfCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("dpriceConfCode", dpriceConfCode);
        return getDpriceConfModelByCode(map);
    }

    @Override
    public void deleteDpriceConfByCode(String tenantCode, String dpriceConfCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("dpriceConfCode", dpriceConfCode);
        // Read before the delete so that the cache helper still has its fields.
        DisDpriceConf disDpriceConf = this.getDpriceConfByCode(tenantCode, dpriceConfCode);
        // Exactly one row must be removed by code, or this throws before the cache is touched.
        delDpriceConfModelByCode(map);
        deleteDpriceConfCache(disDpriceConf,null);
    }

    @Override
    public String saveDpriceConfbak(DisDpriceConfbakDomain disDpriceConfbakDomain) throws ApiException {
        // Backup rows are saved without any cache step.
        DisDpriceConfbak disDpriceConfbak = createDisDpriceConfbak(disDpriceConfbakDomain);
        saveDpriceConfbakModel(disDpriceConfbak);
        return disDpriceConfbak.getDpriceConfbakCode();
    }

    @Override
    public String saveDpriceConfbakBatch(List<DisDpriceConfbakDomain> disDpriceConfbakDomainList) throws ApiException {
        // A null or empty list returns null. Otherwise the last generated code is returned.
        if (null == disDpriceConfbakDomainList || disDpriceConfbakDomainList.isEmpty()) {
            return null;
        }
        List<DisDpriceConfbak> disDpriceConfbakList = new ArrayList<DisDpriceConfbak>();
        String code = "";
        for (DisDpriceConfbakDomain disDpriceConfbakDomain : disDpriceConfbakDomainList) {
            // A validation failure on any element throws before the batch insert, so none of the
            // list is written.
            DisDpriceConfbak disDpriceConfbak = createDisDpriceConfbak(disDpriceConfbakDomain);
            code = disDpriceConfbak.getDpriceConfbakCode();
            disDpriceConfbakList.add(disDpriceConfbak);
        }
        this.saveDpriceConfbakBatchModel(disDpriceConfbakList);
        return code;
    }

    @Override
    public void updateDpriceConfbakState(Integer dpriceConfbakId, Integer dataState, Integer oldDataState) throws ApiException {
        // A guarded state change with no cache side effects.
        updateStateDpriceConfbakModel(dpriceConfbakId, dataState, oldDataState);
    }

    @Override
    public void updateDpriceConfbakStateByCode(String tenantCode, String dpriceConfbakCode, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateDpriceConfbakModelByCode(tenantCode, dpriceConfbakCode, dataState, oldDataState);
    }

    @Override
    public void updateDpriceConfbak(DisDpriceConfbakDomain disDpriceConfbakDomain) throws ApiException {
        // Only the tenant is checked. A failure throws ".updateDpriceConfbak.checkDpriceConfbak".
        String msg = checkDpriceConfbak(disDpriceConfbakDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateDpriceConfbak.checkDpriceConfbak", msg);
        }
        // The backup row must exist by id, or "数据为空" is thrown.
        DisDpriceConfbak oldDisDpriceConfbak = getDpriceConfbakModelById(disDpriceConfbakDomain.getDpriceConfbakId());
        if (null == oldDisDpriceConfbak) {
            throw new ApiException(SYS_CODE + ".updateDpriceConfbak.null", "数据为空");
        }
        DisDpriceConfbak disDpriceConfbak = makeDpriceConfbak(disDpriceConfbakDomain, oldDisDpriceConfbak);
        this.setDpriceConfbakUpdataDefault(disDpriceConfbak);
        updateDpriceConfbakModel(disDpriceConfbak);
    }

    @Override
    public DisDpriceConfbak getDpriceConfbak(Integer dpriceConfbakId) {
        return getDpriceConfbakModelById(dpriceConfbakId);
    }

    @Override
    public void deleteDpriceConfbak(Integer dpriceConfbakId) throws ApiException {
        // Exactly one row must be removed, or this throws.
        deleteDpriceConfbakModel(dpriceConfbakId);
    }

    @Override
    public QueryResult<DisDpriceConfbak> queryDpriceConfbakPage(Map<String, Object> map) {
        // The list is passed through as returned, and the count comes from a separate query.
        List<DisDpriceConfbak> disDpriceConfbakList = queryDpriceConfbakModelPage(map);
        QueryResult<DisDpriceConfbak> queryResult = new QueryResult<DisDpriceConfbak>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countDpriceConfbak(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(disDpriceConfbakList);
        return queryResult;
    }

    @Override
    public DisDpriceConfbak getDpriceConfbakByCode(String tenantCode, String dpriceConfbakCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("dpriceConfbakCode", dpriceConfbakCode);
        // Both keys are always present, so the lookup runs even with null arguments.
        return getDpriceConfbakModelByCode(map);
    }

    @Override
    public void deleteDpriceConfbakByCode(String tenantCode, String dpriceConfbakCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("dpriceConfbakCode", dpriceConfbakCode);
        // Removed by code with an exactly-one-row check. No cache is involved.
        delDpriceConfbakModelByCode(map);
    }

    /**
     * Removes one price from every cache level. It drops the price's key and value hashes, then
     * rewrites its channel's list without it. A blank channel is mapped to "all" so that the same
     * field written by the loaders is targeted.
     */
    private void deleteDpriceCache(DisDprice disDprice) {
        if (null == disDprice) {
            return;
        }
        // This writes "all" into the caller's object, so later use of the same instance sees the
        // substituted channel.
        if(StringUtils.isBlank(disDprice.getChannelCode())){
            disDprice.setChannelCode("all");
        }

        // Whole-key deletes of the per-price hashes. The price code and tenant are used as stored.
        DisUtil.del(cachekey_key + "-" + disDprice.getDpriceCode() + "-" + disDprice.getTenantCode());
        DisUtil.del(cachekey_value + "-" + disDprice.getDpriceCode() + "-" + disDprice.getTenantCode());

        // The channel list is stored as one JSON string in the field "channel-tenant" of the
        // cachekey hash. A missing field means nothing is left to remove.
        String json = DisUtil.getRemotMap(cachekey, disDprice.getChannelCode() + "-" + disDprice.getTenantCode());
        if (StringUtils.isBlank(json)) {
            return;
        }
        // Entries are matched by dpriceCode only. The rest are written back re-sorted by weight.
        List<DisDpriceDomain> dlist = (List<DisDpriceDomain>) JsonUtil.buildNormalBinder().getJsonToList(json, DisDpriceDomain.class);
        List<DisDpriceDomain> dlist2 = new ArrayList<DisDpriceDomain>();
        if (ListUtil.isNotEmpty(dlist)) {
            for (DisDpriceDomain disDpriceDomain2 : dlist) {
                if (disDpriceDomain2.getDpriceCode().equals(disDprice.getDpriceCode())) {
                	continue;
                }
                dlist2.add(disDpriceDomain2);
            }
        }
        // If the removed price was the only one, disDomainsort returns null and that null list is
        // what gets written back into the field.
        DisUtil.setMapVer(cachekey, disDprice.getChannelCode() + "-" + disDprice.getTenantCode(), JsonUtil.buildNormalBinder().toJson(disDomainsort(dlist2)));
    }

    /**
     * The value-hash field depends on the term. "=" and "!=" include the value as
     * "type-term-value", while other terms use "type-term". A blank term counts as "=". The key
     * hash is left untouched.
     */
    private void deleteDpriceConfCache(DisDpriceConf disDpriceConf, DisDprice disDprice) {
        if (null == disDpriceConf) {
            return;
        }
        // The blank-term default is written into the caller's object so that it matches the "="
        // stored by the cache writers.
        if(StringUtils.isBlank(disDpriceConf.getDpriceConfTerm())){
            disDpriceConf.setDpriceConfTerm("=");
        }
        // When no price is given, it is looked up by code. Callers that have already deleted the
        // price row must pass the price in, because the lookup would find nothing.
        if(null == disDprice){
        	disDprice = this.getDpriceByCode(disDpriceConf.getTenantCode(),disDpriceConf.getDpriceCode());
        }
		// Example: type "goods", term "=", value "A1" removes the field "goods-=-A1", while term
		// ">" removes "goods->".
		if (disDpriceConf.getDpriceConfTerm().equals("=") || disDpriceConf.getDpriceConfTerm().equals("!=")) {
			DisUtil.delMapVer(cachekey_value + "-" + disDprice.getDpriceCode() + "-" + disDprice.getTenantCode(), new String[] { disDpriceConf.getDpriceConfType() + "-" + disDpriceConf.getDpriceConfTerm() + "-" + disDpriceConf.getDpriceConfValue() });
		}else{
			DisUtil.delMapVer(cachekey_value + "-" + disDprice.getDpriceCode() + "-" + disDprice.getTenantCode(), new String[] { disDpriceConf.getDpriceConfType() + "-" + disDpriceConf.getDpriceConfTerm() });
		}
    }

    

    /**
     * Rebuilds a price's key and value hashes from its current conditions, or deletes both when it
     * has none. It then replaces the price in its channel list, or appends it if absent, and
     * re-sorts.
     */
    private void updateDpriceCache(DisDprice disDprice) {
        if (null == disDprice) {
            return;
        }
        // The domain copy placed in the channel list is made before the conditions are read, so
        // the list entry does not carry them.
        DisDpriceDomain disDpriceDomain = this.makeDisDpriceDomain(disDprice);
        Map<String, Object> confparammap = new HashMap<String,Object>();
        confparammap.put("dpriceCode", disDprice.getDpriceCode());
        confparammap.put("tenantCode", disDprice.getTenantCode());
        // The query carries only code and tenant and passes no state filter, so conditions
        // awaiting approval in state 13 are cached as well.
        List<DisDpriceConf> upcachelist =  this.queryDpriceConfModelPage(confparammap);
        if(ListUtil.isNotEmpty(upcachelist)){
        	Map<String, String> keymap = new HashMap<String, String>();
        	Map<String, String> valuemap = new HashMap<String, String>();
        	for(DisDpriceConf disDpriceConf : upcachelist){
        		if(StringUtils.isBlank(disDpriceConf.getDpriceConfTerm()))
        		disDpriceConf.setDpriceConfTerm("=");
        		// The key hash stores each distinct "type-term" once. The value hash stores one
        		// JSON condition per field, so a later condition with the same field replaces an
        		// earlier one.
        		keymap.put(disDpriceConf.getDpriceConfType()+"-"+disDpriceConf.getDpriceConfTerm(), disDpriceConf.getDpriceConfType()+"-"+disDpriceConf.getDpriceConfTerm());
        		if(disDpriceConf.getDpriceConfTerm().equals("=") || disDpriceConf.getDpriceConfTerm().equals("!=")){
        			valuemap.put(disDpriceConf.getDpriceConfType()+"-"+disDpriceConf.getDpriceConfTerm()+"-"+disDpriceConf.getDpriceConfValue(), JsonUtil.buildNormalBinder().toJson(disDpriceConf));
        		}else{
        			valuemap.put(disDpriceConf.getDpriceConfType()+"-"+disDpriceConf.getDpriceConfTerm(), JsonUtil.buildNormalBinder().toJson(disDpriceConf));
        		}
        	}
        	// Both hashes are written from the maps just built under "-dpriceCode-tenantCode"
        	// keys.
        	DisUtil.setMapVer(cachekey_key+"-"+disDprice.getDpriceCode()+"-"+disDprice.getTenantCode(), keymap);
        	DisUtil.setMapVer(cachekey_value+"-"+disDprice.getDpriceCode()+"-"+disDprice.getTenantCode(), valuemap);
        }else{
        	DisUtil.del(cachekey_key+"-"+disDprice.getDpriceCode()+"-"+disDprice.getTenantCode());
        	DisUtil.del(cachekey_value+"-"+disDprice.getDpriceCode()+"-"+disDprice.getTenantCode());
        }

        // The channel code is used as stored. Rows written through the defaults above already
        // carry "all" when none was given.
        String json = DisUtil.getRemotMap(cachekey, disDprice.getChannelCode() + "-" + disDprice.getTenantCode());
        if (StringUtils.isBlank(json)) {
        	List<DisDpriceDomain> dlist = new ArrayList<DisDpriceDomain>();
        	dlist.add(disDpriceDomain);
            DisUtil.setMapVer(cachekey, disDprice.getChannelCode() + "-" + disDprice.getTenantCode(), JsonUtil.buildNormalBinder().toJson(disDomainsort(dlist)));
            return;
        }
        List<DisDpriceDomain> dlist = (List<DisDpriceDomain>) JsonUtil.buildNormalBinder().getJsonToList(json, DisDpriceDomain.class);
        List<DisDpriceDomain> redlist = new ArrayList<DisDpriceDomain>();
        if (ListUtil.isNotEmpty(dlist)) {
            boolean flag = false;
            for (DisDpriceDomain disDpriceDomain2 : dlist) {
                // A matching code is replaced in place by the fresh copy and then re-sorted with
                // the rest.
                if (disDpriceDomain2.getDpriceCode().equals(disDprice.getDpriceCode())) {
                	flag = true;
                	redlist.add(disDpriceDomain);
                }else{
                	redlist.add(disDpriceDomain2);
                }
            }
            // A price not yet present in its channel list is appended.
            if(!flag){
            	redlist.add(disDpriceDomain);
            }
        }else{
        	redlist.add(disDpriceDomain);
        }

        // The rebuilt list is written back to the same "channel-tenant" field it was read from.
        DisUtil.setMapVer(cachekey, disDprice.getChannelCode() + "-" + disDprice.getTenantCode(), JsonUtil.buildNormalBinder().toJson(disDomainsort(redlist)));

    }

    /**
     * Adds or overwrites a single condition in both hashes without touching the channel list. The
     * field rules are the same as in deleteDpriceConfCache.
     */
    private void updateDpriceConfCache(DisDpriceConf disDpriceConf) {
        if (null == disDpriceConf) {
            return;
        }
        if(StringUtils.isBlank(disDpriceConf.getDpriceConfTerm())){
            disDpriceConf.setDpriceConfTerm("=");
        }
		// The key hash uses "type-term" as both field and value, so repeated conditions of that
		// kind collapse to one entry.
		DisUtil.setMapVer(cachekey_key + "-" + disDpriceConf.getDpriceCode() + "-" + disDpriceConf.getTenantCode(), disDpriceConf.getDpriceConfType() + "-" + disDpriceConf.getDpriceConfTerm(), disDpriceConf.getDpriceConfType() + "-" + disDpriceConf.getDpriceConfTerm());
        if (disDpriceConf.getDpriceConfTerm().equals("=") || disDpriceConf.getDpriceConfTerm().equals("!=")) {
			DisUtil.setMapVer(cachekey_value + "-" + disDpriceConf.getDpriceCode() + "-" + disDpriceConf.getTenantCode(), disDpriceConf.getDpriceConfType() + "-" + disDpriceConf.getDpriceConfTerm() + "-" + disDpriceConf.getDpriceConfValue(), JsonUtil.buildNormalBinder().toJson(disDpriceConf));
        }else{
			DisUtil.setMapVer(cachekey_value + "-" + disDpriceConf.getDpriceCode() + "-" + disDpriceConf.getTenantCode(), disDpriceConf.getDpriceConfType() + "-" + disDpriceConf.getDpriceConfTerm(), JsonUtil.buildNormalBinder().toJson(disDpriceConf));
        }
		
    }

    /**
     * Cache layout: cachekey maps "channel-tenant" to the weight-sorted JSON list of prices.
     * cachekey_key and cachekey_value, suffixed with "-dpriceCode-tenantCode", hold each price's
     * condition keys and conditions.
     */
    private String cachekey = "DisDpriceConf-channelCode";
    private String cachekey_key = "DisDpriceConf-channelCode-key";
    private String cachekey_value = "DisDpriceConf-channelCode-value";

    /**
     * Full reload from the database of prices in states 2 and 4. It rebuilds each price's hashes,
     * groups prices by "channel-tenant", and writes every channel list in one call.
     */
    @Override
    public void queryDpriceLoadCache() {
        this.logger.info("DisDpriceService.queryDpriceLoadCache", "===========start==========");
        Map<String, Object> parammap = new HashMap<String, Object>();
        // The live states are passed to the mapper as one comma-separated string.
        parammap.put("dataStateStr", "2,4");
        List<DisDprice> disDpriceList = queryDpriceModelPage(parammap);
        // With no live prices, the channel hash is removed. The key and value entries are then
        // deleted using the price codes and tenants listed in that hash's values.
        if (null == disDpriceList || disDpriceList.isEmpty()) {
        	// The old hash is read before it is deleted, so that the listed price codes can be
        	// used to clear their per-price hashes.
        	Map<String, String> ddMap = DisUtil.getMapAll(cachekey);
            DisUtil.delVer(cachekey);
            if (MapUtil.isNotEmpty(ddMap)) {
            	for(String key : ddMap.keySet()){
            		List<DisDpriceDomain> dlist = (List<DisDpriceDomain>) JsonUtil.buildNormalBinder().getJsonToList(ddMap.get(key), DisDpriceDomain.class);
            		if (ListUtil.isNotEmpty(dlist)) {
            			for (DisDpriceDomain disDpriceDomain : dlist) {
            				DisUtil.del(cachekey_key+"-"+disDpriceDomain.getDpriceCode()+"-"+disDpriceDomain.getTenantCode());
            				DisUtil.del(cachekey_value+"-"+disDpriceDomain.getDpriceCode()+"-"+disDpriceDomain.getTenantCode());
            			}
            		}
            	}
            }
            this.logger.info("DisDpriceService.queryDpriceLoadCache", "===========del-end==========");
            return;
        }
        // Collects one serialised, sorted list per "channel-tenant" key for the single bulk write
        // at the end.
        Map<String, String> ddMap = new ConcurrentHashMap<String, String>();

        // This parameter map is reused for every price. Both keys are overwritten on each pass, so
        // nothing leaks between prices.
        Map<String, Object> confparammap = new HashMap<String,Object>();
        Map<String, List<DisDpriceDomain>> ddListMap = new ConcurrentHashMap<String, List<DisDpriceDomain>>();
        for (DisDprice disDprice : disDpriceList) {
            // A blank channel is set to "all" before grouping, matching the field that
            // deleteDpriceCache targets.
            if(StringUtils.isBlank(disDprice.getChannelCode())){
                disDprice.setChannelCode("all");
            }

        	DisDpriceDomain disDpriceDomain = this.makeDisDpriceDomain(disDprice);
            confparammap.put("dpriceCode", disDprice.getDpriceCode());
            confparammap.put("tenantCode", disDprice.getTenantCode());
            List<DisDpriceConf> upcachelist =  this.queryDpriceConfModelPage(confparammap);
            if(ListUtil.isNotEmpty(upcachelist)){
            	Map<String, String> keymap = new HashMap<String, String>();
            	Map<String, String> valuemap = new HashMap<String, String>();
            	for(DisDpriceConf disDpriceConf : upcachelist){
            		if(StringUtils.isBlank(disDpriceConf.getDpriceConfTerm()))
            		disDpriceConf.setDpriceConfTerm("=");
            		keymap.put(disDpriceConf.getDpriceConfType()+"-"+disDpriceConf.getDpriceConfTerm(), disDpriceConf.getDpriceConfType()+"-"+disDpriceConf.getDpriceConfTerm());
            		if(disDpriceConf.getDpriceConfTerm().equals("=") || disDpriceConf.getDpriceConfTerm().equals("!=")){
            			valuemap.put(disDpriceConf.getDpriceConfType()+"-"+disDpriceConf.getDpriceConfTerm()+"-"+disDpriceConf.getDpriceConfValue(), JsonUtil.buildNormalBinder().toJson(disDpriceConf));
            		}else{
            			valuemap.put(disDpriceConf.getDpriceConfType()+"-"+disDpriceConf.getDpriceConfTerm(), JsonUtil.buildNormalBinder().toJson(disDpriceConf));
            		}
            	}
            	// Each live price's hashes are rewritten during the loop. The channel lists follow
            	// only after every price has been processed.
            	DisUtil.setMapVer(cachekey_key+"-"+disDprice.getDpriceCode()+"-"+disDprice.getTenantCode(), keymap);
            	DisUtil.setMapVer(cachekey_value+"-"+disDprice.getDpriceCode()+"-"+disDprice.getTenantCode(), valuemap);
            }else{
            	DisUtil.del(cachekey_key+"-"+disDprice.getDpriceCode()+"-"+disDprice.getTenantCode());
            	DisUtil.del(cachekey_value+"-"+disDprice.getDpriceCode()+"-"+disDprice.getTenantCode());
            }
           

            // Prices are grouped by "channel-tenant". The sort by weight happens later, once per
            // group.
            List<DisDpriceDomain> dlist = ddListMap.get(disDprice.getChannelCode() + "-" + disDprice.getTenantCode());
            if (null == dlist) {
                dlist = new ArrayList<DisDpriceDomain>();
                ddListMap.put(disDprice.getChannelCode() + "-" + disDprice.getTenantCode(), dlist);
            }
            dlist.add(disDpriceDomain);
        }
        for (String key : ddListMap.keySet()) {
            List<DisDpriceDomain> dlist = ddListMap.get(key);
            ddMap.put(key, JsonUtil.buildNormalBinder().toJson(disDomainsort(dlist)));
        }


        // All channel lists are written in one call. Fields of channels that have no live price in
        // this reload are not named in it.
        DisUtil.setMapVer(cachekey, ddMap);
        this.logger.info("DisDpriceService.queryDpriceLoadCache", "===========add-end==========");
    }

    /**
     * Sorts in place by ascending dpriceWeight. An empty or null list returns null, and that null
     * is what gets serialised into the cache.
     */
    private List<DisDpriceDomain> disDomainsort(List<DisDpriceDomain> dlist) {
        if (ListUtil.isEmpty(dlist)) {
            return null;
        }
        // 列表排序
        Collections.sort(dlist, new Comparator<DisDpriceDomain>() {
            @Override
            public int compare(DisDpriceDomain arg0, DisDpriceDomain arg1) {
                if (arg0.getDpriceWeight() > arg1.getDpriceWeight()) {
                    return 1;
                }
                if (arg0.getDpriceWeight() < arg1.getDpriceWeight()) {
                    return -1;
                }
                return arg0.getDpriceWeight().compareTo(arg0.getDpriceWeight());
            }
        });

        return dlist;
    }

    /**
     * Copies a price into the domain type stored in channel lists. A copy failure returns null
     * without logging.
     */
    private DisDpriceDomain makeDisDpriceDomain(DisDprice disDprice) {
        if (null == disDprice) {
            return null;
        }
        DisDpriceDomain disDpriceDomain = new DisDpriceDomain();
        try {
            BeanUtils.copyAllPropertys(disDpriceDomain, disDprice);
        } catch (Exception e) {
            return null;
        }
        return disDpriceDomain;
    }

    @Override
    public void saveDpriceLoadCache() {

    }

    @Override
    public void makeDpriceLoadCacheDataState() {
        // The send records are persisted before they are handed to the shared send pool. An empty
        // result queues nothing.
        List<DisChannelsend> disChannelsendList = updateDpriceLoadCacheDataState();
        if (ListUtil.isNotEmpty(disChannelsendList))
            DisChannelsendServiceImpl.getSenddisService().addPutPool(new SenddisPutThread(DisChannelsendServiceImpl.getSenddisService(),disChannelsendList));
    }

    @Override
    public List<DisChannelsend> updateDpriceLoadCacheDataState() {
        // Runs the scheduled state sweep in a fixed order. saveStart moves audited prices whose
        // start date has passed to start. saveStartFinish then moves start to startFinish. saveEnd
        // moves startFinish prices whose end date has passed to the "no" state. saveEndFinish
        // moves "no" to noFinish, and saveDel moves del to "no". Because each step reads rows the
        // step before may have just written, one run can carry a price across several states.
        // Reordering the calls changes how far a price advances per run.
        Map<String, DisDprice> map = new HashMap<String, DisDprice>();
        // The map is keyed "channelCode-tenantCode" and holds only the first price seen per key.
        // Each channel therefore gets at most one send record per run, however many of its prices
        // changed.
        this.saveStart(map);
        this.saveStartFinish();
        this.saveEnd(map, DistributionConstants.dataState_startFinish);
        this.saveEndFinish();
        this.saveDel(map);
        List<DisChannelsend> disChannelsendList = new ArrayList<DisChannelsend>();
        // One channel send record ("price" direction, "DisChannel" type) is built per channel key,
        // with the price row as JSON text. A null entry in the map is skipped.
        if (MapUtil.isNotEmpty(map)) {
            for (String key : map.keySet()) {
                DisDprice disDprice = map.get(key);
                if(null == disDprice){
                    continue;
                }
                DisChannelsendDomain disChannelsendDomain = new DisChannelsendDomain();
                disChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(disDprice));
                disChannelsendDomain.setChannelCode(disDprice.getChannelCode());
                disChannelsendDomain.setChannelsendDir("price");
                disChannelsendDomain.setChannelsendType("DisChannel");
                disChannelsendDomain.setTenantCode(disDprice.getTenantCode());
                // The stored send record returned by saveChannelsend is what
                // makeDpriceLoadCacheDataState hands to the send pool.
                DisChannelsend disChannelsend = disChannelsendService.saveChannelsend(disChannelsendDomain);
                disChannelsendList.add(disChannelsend);

            }
        }
        return disChannelsendList;
    }

    /**
     * Moves deleted-state prices to "no". A missing channel still gets the state change but no
     * send record. A failure is logged and the loop goes on with the next price.
     */
    private void saveDel(Map<String, DisDprice> map) {
        Map<String, Object> parammap = new HashMap<String, Object>();
        // Only prices in the deleted state are read. Each is then moved to "no" through the
        // guarded state write.
        parammap.put("dataState", DistributionConstants.dataState_del);
        List<DisDprice> disDpriceList = queryDpriceModelPage(parammap);
        if (null == disDpriceList || disDpriceList.isEmpty()) {
            return;
        }
        // Carries over between iterations. A price without a channel is written with the last
        // bumped version, or null if none has been bumped yet.
        Integer channelVer = null;
        for (DisDprice disDprice : disDpriceList) {
            DisChannel disChannel = disChannelService.getChannelByCode(disDprice.getTenantCode(), disDprice.getChannelCode());
            if (null == disChannel) {
                // A missing channel still changes the state, but outside the try, so a failure
                // here ends the whole sweep instead of being logged.
                this.updateDpriceState(disDprice.getDpriceId(), DistributionConstants.dataState_no, DistributionConstants.dataState_del, channelVer, null);
                continue;
            }
            try {
                // The version bump and the guarded state change share one try block. A failure in
                // either is logged and the loop moves on.
                channelVer = disChannelService.updateChannelVer(disDprice.getChannelCode(), disDprice.getTenantCode());

                this.updateDpriceState(disDprice.getDpriceId(), DistributionConstants.dataState_no, DistributionConstants.dataState_del, channelVer, null);
                // The first price seen per channel is kept, so later changes in the same channel
                // add no further send records.
                if (null == map.get(disDprice.getChannelCode() + "-" + disDprice.getTenantCode())) {
                    map.put(disDprice.getChannelCode() + "-" + disDprice.getTenantCode(), disDprice);
                }
            } catch (Exception e) {
                logger.error(SYS_CODE+".saveDel.e", disDprice.getDpriceCode(), e);
                continue;
            }

        }
    }

    /**
     * Expires prices in the given state. A price with no end date never expires here. A price
     * expires once its end date is at or before the database time.
     */
    private void saveEnd(Map<String, DisDprice> map, Integer dataState) {
        Map<String, Object> parammap = new HashMap<String, Object>();
        // The state to expire is a parameter. The sweep passes startFinish.
        parammap.put("dataState", dataState);
        List<DisDprice> disDpriceList = queryDpriceModelPage(parammap);
        if (null == disDpriceList || disDpriceList.isEmpty()) {
            return;
        }
        Integer channelVer = null;
        for (DisDprice disDprice : disDpriceList) {
            if (null == disDprice.getDpriceEydate()) {
                continue;
            }
            // The database clock is read for each price, so each comparison uses the current time.
            // Example: an end date equal to now expires the price.
            if (disDprice.getDpriceEydate().getTime() > this.getSysDate().getTime()) {
                continue;
            }
            DisChannel disChannel = disChannelService.getChannelByCode(disDprice.getTenantCode(), disDprice.getChannelCode());
            // With the channel gone, the price still moves to "no", using whatever channelVer the
            // loop last held.
            if (null == disChannel) {
                // This write sits outside the try, so its failure is not caught by the loop.
                this.updateDpriceState(disDprice.getDpriceId(), DistributionConstants.dataState_no, dataState, channelVer,null);
                continue;
            }
            try {
                // The version is bumped before the state change so that the expired price carries
                // the new channel version.
                channelVer = disChannelService.updateChannelVer(disDprice.getChannelCode(), disDprice.getTenantCode());

                this.updateDpriceState(disDprice.getDpriceId(), DistributionConstants.dataState_no, dataState, channelVer,null);
                // Only the first changed price per channel is recorded for the send step.
                if (null == map.get(disDprice.getChannelCode() + "-" + disDprice.getTenantCode())) {
                    map.put(disDprice.getChannelCode() + "-" + disDprice.getTenantCode(), disDprice);
                }
            } catch (Exception e) {
                logger.error(SYS_CODE+".saveEnd.e", disDprice.getDpriceCode(), e);
                continue;
            }

        }
    }
    /**
     * Same flag gate as saveStartFinish. It moves "no" to noFinish without bumping the channel
     * version and without adding anything to the send map.
     */
    private void saveEndFinish() {
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("dataState", DistributionConstants.dataState_no);
        List<DisDprice> disDpriceList = queryDpriceModelPage(parammap);
        if (null == disDpriceList || disDpriceList.isEmpty()) {
            return;
        }
        Integer channelVer = null;
        int ver = 0;
        for (DisDprice disDprice : disDpriceList) {
            // Tenants without the flag keep their prices in "no" until the flag reads true.
            Boolean getddflagsetting = getddflagsetting(disDprice.getTenantCode(), "dd_dis_Dprice",updateType);
            if(!getddflagsetting){
        	  continue;
            }
            DisChannel disChannel = disChannelService.getChannelByCode(disDprice.getTenantCode(), disDprice.getChannelCode());
            if (null == disChannel) {
                continue;
            }
            // This default is applied to the fetched channel object only and is not saved.
            if(null == disChannel.getChannelVer()){
            	disChannel.setChannelVer(0);
            }

            // The version passed is null, since this method never assigns it.
            this.updateDpriceState(disDprice.getDpriceId(), DistributionConstants.dataState_noFinish, DistributionConstants.dataState_no, channelVer,null);

        }
    }
    /**
     * Promotes audited prices to start. A price with no start date is treated as already started.
     * A price whose start date is still in the future is left for a later run.
     */
    private void saveStart(Map<String, DisDprice> map) {
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("dataState", DistributionConstants.dataState_audt);
        List<DisDprice> disDpriceList = queryDpriceModelPage(parammap);
        if (null == disDpriceList || disDpriceList.isEmpty()) {
            return;
        }
        // channelVer carries over between iterations. A price whose channel is missing is written
        // with the version from the last successful channel bump in this loop, or null if there
        // was none yet.
        Integer channelVer = null;
        for (DisDprice disDprice : disDpriceList) {
            // A null start date skips the date check, so the price is promoted on this run.
            if (null != disDprice.getDpriceSydate()) {
                if (disDprice.getDpriceSydate().getTime() > this.getSysDate().getTime()) {
                    continue;
                }
            }
            DisChannel disChannel = disChannelService.getChannelByCode(disDprice.getTenantCode(), disDprice.getChannelCode());
            logger.error(SYS_CODE+".saveStart.disChannel", JsonUtil.buildNormalBinder().toJson(disChannel));
            // A price whose channel no longer exists is moved to the "no" state instead of start,
            // and it is not added to the send map.
            if (null == disChannel) {
                this.updateDpriceState(disDprice.getDpriceId(), DistributionConstants.dataState_no, DistributionConstants.dataState_audt, channelVer,null);
                continue;
            }
            try {
                // The channel version is bumped before the state change so that the new version is
                // stored on the price row.
                channelVer = disChannelService.updateChannelVer(disDprice.getChannelCode(), disDprice.getTenantCode());

                // The guard expects the audited state. A price changed by another caller since the
                // query makes this throw, and the loop logs it and continues.
                this.updateDpriceState(disDprice.getDpriceId(), DistributionConstants.dataState_start, DistributionConstants.dataState_audt, channelVer,null);
                // Only the first promoted price per channel is kept for the send step.
                if (null == map.get(disDprice.getChannelCode() + "-" + disDprice.getTenantCode())) {
                    map.put(disDprice.getChannelCode() + "-" + disDprice.getTenantCode(), disDprice);
                }
            } catch (Exception e) {
                logger.error(SYS_CODE+".saveStart.e", disDprice.getDpriceCode(), e);
                continue;
            }

        }
    }

    /**
     * Moves start to startFinish, but only for tenants whose "dd_dis_Dprice" flag for "disDprice"
     * reads true. Prices with a missing channel are skipped, not demoted.
     */
    private void saveStartFinish() {
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("dataState", DistributionConstants.dataState_start);
        // Reads prices in start, including those saveStart promoted just before in the same run.
        List<DisDprice> disDpriceList = queryDpriceModelPage(parammap);
        if (null == disDpriceList || disDpriceList.isEmpty()) {
            return;
        }
        Integer channelVer = null;
        int ver = 0;
        logger.error(SYS_CODE+".saveStartFinish", JsonUtil.buildNormalBinder().toJson(disDpriceList));
        for (DisDprice disDprice : disDpriceList) {
            Boolean getddflagsetting = getddflagsetting(disDprice.getTenantCode(), "dd_dis_Dprice",updateType);
            if(!getddflagsetting){
              continue;
            }
            DisChannel disChannel = disChannelService.getChannelByCode(disDprice.getTenantCode(), disDprice.getChannelCode());
            logger.error(SYS_CODE+".saveStartFinish.disChannel", JsonUtil.buildNormalBinder().toJson(disChannel));
            if (null == disChannel) {
                continue;
            }
            // This only sets a default on the local channel object. It is not saved, and the
            // version passed below stays null.
            if(null == disChannel.getChannelVer()){
            	disChannel.setChannelVer(0);
            }

            // The version passed is null, since this method never assigns it.
            this.updateDpriceState(disDprice.getDpriceId(), DistributionConstants.dataState_startFinish, DistributionConstants.dataState_start, channelVer,null);

        }
    }
    /**
     * The third part of the flag field read by saveStartFinish and saveEndFinish.
     */
    private static String updateType = "disDprice";
    /**
     * The flag is read from the "DdFalgSetting-key" hash under the field
     * "tenant-flagType-updateType". If the tenant has no entry, the same field is tried under the
     * default tenant code. Only the exact string "true" enables the flag. Any blank argument
     * yields false.
     */
    private Boolean getddflagsetting(String tenantCode, String flagSettingType, String updateType){
    	if(!StringUtils.isBlank(tenantCode)&&!StringUtils.isBlank(flagSettingType)&&!StringUtils.isBlank(updateType)){
	    	// Example: tenant "T1" reads the field "T1-dd_dis_Dprice-disDprice".
	    	String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(updateType);
	    	String value = SupDisUtil.getMap("DdFalgSetting-key",field);
	    	logger.error(SYS_CODE+".getddflagsetting.field", field);
	    	logger.error(SYS_CODE+".getddflagsetting.value", value);
	    	// The default-tenant field is tried only when the tenant's own value is empty. A
	    	// tenant value of "false" is not overridden.
	    	if(StringUtils.isEmpty(value)){
	    		field = DistributionConstants.tenantCode.concat("-").concat(flagSettingType).concat("-").concat(updateType);
	    		value = SupDisUtil.getMap("DdFalgSetting-key",field);
	        }
	        if(StringUtils.isNotBlank(value)&&"true".equals(value)){
	            return true;
	        }
    	}
        return false;
    }

    @Override
    public void deleteDpriceConfByPriceCode(String tenantCode, String dpriceCode) throws ApiException {
        // Both keys are required. The conditions are deleted without any cache change.
        if(StringUtils.isBlank(dpriceCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        deleteDisPriceConfBypriceCode(dpriceCode, tenantCode);
    }

    @Override
    public String getLoadCache(String key, String field) throws ApiException {
        // A direct read of any hash field through SupDisUtil, with no key or field check.
        return  SupDisUtil.getMap(key,field);
    }
}
