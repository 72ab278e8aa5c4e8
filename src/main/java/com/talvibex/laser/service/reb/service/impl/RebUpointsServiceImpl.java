/*
 * Keeps member point accounts (RebUpoints rows) and their movement ledger (RebUpointsList rows) in
 * step through two injected mappers, and turns orders, contracts, refunds, adjustments, grants and
 * operations into balance changes. Private helpers wrap single mapper calls: reads log and return
 * null or zero on failure, while writes raise ApiException, and most update and delete helpers
 * also check the affected row count. Flows that move a balance look up the member's account with a
 * filter map and take the first match. They change the balance either in Java followed by a row
 * update or through a mapper update that receives the signed amount, and then insert a ledger row
 * carrying before and after balances. Timestamps come from the database through getSysDate and new
 * codes from the inherited getNo, while grants and deduction quotes read rules from the DisUtil
 * cache and reach other services through the internal router.
 */
package com.talvibex.laser.service.reb.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.dao.RebUpointsListMapper;
import com.talvibex.laser.service.reb.dao.RebUpointsMapper;
import com.talvibex.laser.service.reb.domain.OcContractDomain;
import com.talvibex.laser.service.reb.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.reb.domain.OcRefundDomain;
import com.talvibex.laser.service.reb.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.reb.domain.OcReorderDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsClearDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsListDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsListReDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsReDomain;
import com.talvibex.laser.service.reb.domain.TaTransferaBean;
import com.talvibex.laser.service.reb.domain.TaTransferaListBean;
import com.talvibex.laser.service.reb.model.PtePtfchannel;
import com.talvibex.laser.service.reb.model.RebPoints;
import com.talvibex.laser.service.reb.model.RebPointsRule;
import com.talvibex.laser.service.reb.model.RebUpoints;
import com.talvibex.laser.service.reb.model.RebUpointsList;
import com.talvibex.laser.service.reb.service.RebUpointsService;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.talvibex.laser.service.reb.domain.RebUpointsOpDomain;
import com.talvibex.laser.service.reb.model.RebUpointsOp;
import com.talvibex.laser.service.reb.service.RebUpointsOpService;

public class RebUpointsServiceImpl extends BaseServiceImpl implements RebUpointsService {
    /**
     * Prefix for the log and error keys in the operation-based methods near the end of the class;
     * the other methods write the same prefix out as a literal inside each key.
     */
    private static final String SYS_CODE = "reb.RebUpointsServiceImpl";

    /**
     * Account-table mapper, injected through the setter below; the account helpers dereference it
     * without a null check, so it must be set before any account method runs.
     */
    private RebUpointsMapper rebUpointsMapper;

    /**
     * Ledger-table mapper, injected through the setter below and dereferenced by the ledger
     * helpers without a null check.
     */
    private RebUpointsListMapper rebUpointsListMapper;

    public void setRebUpointsMapper(RebUpointsMapper rebUpointsMapper) {
        this.rebUpointsMapper = rebUpointsMapper;
    }

    public void setRebUpointsListMapper(RebUpointsListMapper rebUpointsListMapper) {
        this.rebUpointsListMapper = rebUpointsListMapper;
    }

    /**
     * Reads the current time through the mapper, so create and modify stamps come from the
     * database side, not the JVM clock. On any failure it logs and returns null, and that null is
     * then written into gmtCreate and gmtModified as is.
     */
    private Date getSysDate() {
        try {
            return this.rebUpointsMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("reb.RebUpointsServiceImpl.getSysDate", e);
            return null;
        }
    }

    // 校验 传入的java bean是否符合规范
    private String checkUpoints(RebUpointsDomain rebUpointsDomain) {
        // Returns an empty string when the domain passes; otherwise a message, with each failed
        // rule appended and ended by a semicolon. Only tenantCode is checked, and callers treat
        // any non-blank result as a failure and throw with it.
        if (null == rebUpointsDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(rebUpointsDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills defaults just before insert: dataState 0 when unset, gmtCreate only when unset so a
     * caller-supplied value survives, and gmtModified every time, both from one database time
     * read. A blank upointsCode gets a new code from the inherited getNo keyed by entity name and
     * tenant; a code the caller already set is kept, so callers can choose their own codes.
     */
    private void setUpointsDefault(RebUpoints rebUpoints) {
        if (null == rebUpoints) {
            return;
        }
        if (null == rebUpoints.getDataState()) {
            rebUpoints.setDataState(0);
        }
        Date date = getSysDate();
        if (null == rebUpoints.getGmtCreate()) {
            rebUpoints.setGmtCreate(date);
        }
        rebUpoints.setGmtModified(date);
        if (StringUtils.isBlank(rebUpoints.getUpointsCode())) {
            rebUpoints.setUpointsCode(getNo(null, "RebUpoints", "rebUpoints", rebUpoints.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query throws; the error is logged under
     * this method's key.
     */
    private int getUpointsMaxCode() {
        int code = 0;
        try {
            return this.rebUpointsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("reb.RebUpointsServiceImpl.getUpointsMaxCode", e);
            return code;
        }
    }

    /**
     * The update path only refreshes gmtModified; creation time, state and code stay as they were
     * loaded from the table.
     */
    private void setUpointsUpdataDefault(RebUpoints rebUpoints) {
        if (null == rebUpoints) {
            return;
        }
        rebUpoints.setGmtModified(getSysDate());
    }

    /**
     * Inserts one account row; a null argument is ignored, and any mapper failure becomes an
     * ApiException carrying the cause. The inserted count is not checked, unlike the update and
     * delete helpers.
     */
    private void saveUpointsModel(RebUpoints rebUpoints) throws ApiException {
        if (null == rebUpoints) {
            return;
        }
        try {
            rebUpointsMapper.insert(rebUpoints);
        } catch (Exception e) {
            throw new ApiException("reb.RebUpointsServiceImpl.saveUpointsModel.ex", e);
        }
    }

    /**
     * Inserts all rows in one mapper call; a null or empty list returns at once, so the mapper
     * never receives an empty batch.
     */
    private void saveUpointsBatchModel(List<RebUpoints> rebUpointsList) throws ApiException {
        if (null == rebUpointsList || rebUpointsList.isEmpty()) {
            return;
        }
        try {
            rebUpointsMapper.insertBatch(rebUpointsList);
        } catch (Exception e) {
            throw new ApiException("reb.RebUpointsServiceImpl.saveUpointsBatchModel.ex", e);
        }
    }

    /**
     * Primary-key lookup that logs and returns null on failure, so callers cannot tell a missing
     * row from a failed query; both end the same way in updateUpoints.
     */
    private RebUpoints getUpointsModelById(Integer upointsId) {
        if (null == upointsId) {
            return null;
        }
        try {
            return rebUpointsMapper.selectByPrimaryKey(upointsId);
        } catch (Exception e) {
            this.logger.error("reb.RebUpointsServiceImpl.getUpointsModelById", e);
            return null;
        }
    }

    /**
     * Lookup by a filter map, to which callers pass tenantCode and upointsCode; an empty map
     * returns null instead of running the query without filters.
     */
    private RebUpoints getUpointsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return rebUpointsMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("reb.RebUpointsServiceImpl.getUpointsModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes by code and requires exactly one removed row: zero rows (not found) and more than
     * one both throw with the .num key. A null or empty map returns without deleting anything.
     */
    private void delUpointsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = rebUpointsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("reb.RebUpointsServiceImpl.delUpointsModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("reb.RebUpointsServiceImpl.delUpointsModelByCode.num");
        }
    }

    /**
     * Deletes by primary key with the same exactly-one-row rule; a null id returns without
     * touching the table.
     */
    private void deleteUpointsModel(Integer upointsId) throws ApiException {
        if (null == upointsId) {
            return;
        }
        int i = 0;
        try {
            i = rebUpointsMapper.deleteByPrimaryKey(upointsId);
        } catch (Exception e) {
            throw new ApiException("reb.RebUpointsServiceImpl.deleteUpointsModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("reb.RebUpointsServiceImpl.deleteUpointsModel.num");
        }
    }

    /**
     * Writes the entity back through the mapper's selective primary-key update and demands exactly
     * one affected row. The balance-changing flows call it after setting new amounts on a loaded
     * row in Java.
     */
    private void updateUpointsModel(RebUpoints rebUpoints) throws ApiException {
        if (null == rebUpoints) {
            return;
        }
        int i = 0;
        try {
            i = rebUpointsMapper.updateByPrimaryKeySelective(rebUpoints);
        } catch (Exception e) {
            throw new ApiException("reb.RebUpointsServiceImpl.updateUpointsModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("reb.RebUpointsServiceImpl.updateUpointsModel.num");
        }
    }

    /**
     * Builds the state-change map with upointsId, the new dataState and the expected oldDataState,
     * then merges expmap last, so an expmap key with one of these names replaces the value set
     * here. A null id or null target state returns without an update. Zero affected rows throws
     * with the .null key, so a caller learns when nothing matched.
     */
    private void updateStateUpointsModel(Integer upointsId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if (null == upointsId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("upointsId", upointsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = rebUpointsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("reb.RebUpointsServiceImpl.updateStateUpointsModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("reb.RebUpointsServiceImpl.updateStateUpointsModel.null");
        }
    }

    /**
     * Same as the id variant but keyed by tenantCode and upointsCode; only upointsCode and
     * dataState are guarded here, so a null tenantCode still goes into the map, while the public
     * wrapper rejects a blank one before calling.
     */
    private void updateStateUpointsModelByCode(String tenantCode, String upointsCode, Integer dataState, Integer oldDataState,
            Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(upointsCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("upointsCode", upointsCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = rebUpointsMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("reb.RebUpointsServiceImpl.updateStateUpointsModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("reb.RebUpointsServiceImpl.updateStateUpointsModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given entity, or onto a new one when none is passed;
     * updateUpoints passes the loaded row, so any property the copy does not set keeps its stored
     * value. Returns null when the domain is null or the copy throws, and setUpointsDefault and
     * saveUpointsModel both do nothing for that null.
     */
    private RebUpoints makeUpoints(RebUpointsDomain rebUpointsDomain, RebUpoints rebUpoints) {
        if (null == rebUpointsDomain) {
            return null;
        }
        if (null == rebUpoints) {
            rebUpoints = new RebUpoints();
        }
        try {
            BeanUtils.copyAllPropertys(rebUpoints, rebUpointsDomain);
        } catch (Exception e) {
            this.logger.error("reb.RebUpointsServiceImpl.makeUpoints", e);
            return null;
        }
        return rebUpoints;
    }

    /**
     * Converts an account entity into the response domain by property copy; null input or a failed
     * copy gives null, with the failure logged.
     */
    private RebUpointsReDomain makeRebUpointsReDomain(RebUpoints rebUpoints) {
        if (null == rebUpoints) {
            return null;
        }
        RebUpointsReDomain rebUpointsReDomain = new RebUpointsReDomain();
        try {
            BeanUtils.copyAllPropertys(rebUpointsReDomain, rebUpoints);
        } catch (Exception e) {
            this.logger.error("reb.RebUpointsServiceImpl.makeRebUpointsReDomain", e);
            return null;
        }
        return rebUpointsReDomain;
    }

    /**
     * Runs the filtered list query with whatever keys the caller put in the map. On failure the
     * error is logged and null is returned, so callers must handle a null list; several callers
     * take element 0 of the result as the member's account.
     */
    private List<RebUpoints> queryUpointsModelPage(Map<String, Object> parammap) {
        List<RebUpoints> list = null;
        try {
            list = rebUpointsMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("reb.RebUpointsServiceImpl.queryUpointsModel", e);
        }
        return list;
    }

    /**
     * Row count for the same filter map; 0 when the query fails, which queryUpointsPage then
     * reports as the record count.
     */
    private int countUpoints(Map<String, Object> map) {
        int i = 0;
        try {
            i = rebUpointsMapper.count(map);
        } catch (Exception e) {
            this.logger.error("reb.RebUpointsServiceImpl.countUpoints", e);
        }
        return i;
    }

    /**
     * Validates, copies and defaults a new account entity without inserting it, so the batch save
     * can prepare each row before one insert. A validation failure throws with the collected
     * message and stops before any copy.
     */
    private RebUpoints createRebUpoints(RebUpointsDomain rebUpointsDomain) {
        String checkUpoints = checkUpoints(rebUpointsDomain);
        if (StringUtils.isNotBlank(checkUpoints)) {
            throw new ApiException("reb.RebUpointsServiceImpl.saveUpoints.checkUpoints", checkUpoints);
        }
        RebUpoints rebUpoints = makeUpoints(rebUpointsDomain, null);
        setUpointsDefault(rebUpoints);
        return rebUpoints;
    }

    // 校验 传入的java bean是否符合规范
    private String checkUpointsList(RebUpointsListDomain rebUpointsListDomain) {
        // Same rule as checkUpoints for ledger rows: empty when tenantCode is present, otherwise a
        // message ending in a semicolon.
        if (null == rebUpointsListDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(rebUpointsListDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Defaults for a new ledger row, mirroring setUpointsDefault: state 0 when unset, gmtCreate
     * only when unset, gmtModified from the same database time, and a getNo code only when
     * upointsListCode is blank.
     */
    private void setUpointsListDefault(RebUpointsList rebUpointsList) {
        if (null == rebUpointsList) {
            return;
        }
        if (null == rebUpointsList.getDataState()) {
            rebUpointsList.setDataState(0);
        }
        Date date = getSysDate();
        if (null == rebUpointsList.getGmtCreate()) {
            rebUpointsList.setGmtCreate(date);
        }
        rebUpointsList.setGmtModified(date);
        if (StringUtils.isBlank(rebUpointsList.getUpointsListCode())) {
            rebUpointsList.setUpointsListCode(getNo(null, "RebUpointsList", "rebUpointsList", rebUpointsList.getTenantCode()));
        }
    }

    /**
     * Maximum ledger code from the mapper, or 0 when the query throws.
     */
    private int getUpointsListMaxCode() {
        int code = 0;
        try {
            return this.rebUpointsListMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("reb.RebUpointsServiceImpl.getUpointsListMaxCode", e);
            return code;
        }
    }

    /**
     * Ledger update path only refreshes gmtModified from the database time.
     */
    private void setUpointsListUpdataDefault(RebUpointsList rebUpointsList) {
        if (null == rebUpointsList) {
            return;
        }
        rebUpointsList.setGmtModified(getSysDate());
    }

    /**
     * Inserts one ledger row without checking the count; failures become ApiException with the
     * cause attached.
     */
    private void saveUpointsListModel(RebUpointsList rebUpointsList) throws ApiException {
        if (null == rebUpointsList) {
            return;
        }
        try {
            rebUpointsListMapper.insert(rebUpointsList);
        } catch (Exception e) {
            throw new ApiException("reb.RebUpointsServiceImpl.saveUpointsListModel.ex", e);
        }
    }

    /**
     * Batch insert of ledger rows in one mapper call; null or empty input does nothing.
     */
    private void saveUpointsListBatchModel(List<RebUpointsList> rebUpointsListList) throws ApiException {
        if (null == rebUpointsListList || rebUpointsListList.isEmpty()) {
            return;
        }
        try {
            rebUpointsListMapper.insertBatch(rebUpointsListList);
        } catch (Exception e) {
            throw new ApiException("reb.RebUpointsServiceImpl.saveUpointsListBatchModel.ex", e);
        }
    }

    /**
     * Ledger lookup by primary key; logs and returns null on failure, the same result as a missing
     * row.
     */
    private RebUpointsList getUpointsListModelById(Integer upointsListId) {
        if (null == upointsListId) {
            return null;
        }
        try {
            return rebUpointsListMapper.selectByPrimaryKey(upointsListId);
        } catch (Exception e) {
            this.logger.error("reb.RebUpointsServiceImpl.getUpointsListModelById", e);
            return null;
        }
    }

    /**
     * Ledger lookup by tenantCode and upointsListCode; an empty map returns null without a query.
     */
    private RebUpointsList getUpointsListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return rebUpointsListMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("reb.RebUpointsServiceImpl.getUpointsListModelByCode", e);
            return null;
        }
    }

    /**
     * Runs the mapper's getNumByDate with the filter map and returns its single row;
     * saveUpointsListToReconciliation reads only upointsListNum from it, once for each ledger
     * direction. An empty map or a failed query yields null, which that caller counts as zero.
     */
    private RebUpointsList getNumByDate(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return rebUpointsListMapper.getNumByDate(map);
        } catch (Exception e) {
            this.logger.error("reb.RebUpointsServiceImpl.getUpointsListModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes a ledger row by code and requires exactly one removed row; zero or several removed
     * rows throw with the .num key.
     */
    private void delUpointsListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = rebUpointsListMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("reb.RebUpointsServiceImpl.delUpointsListModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("reb.RebUpointsServiceImpl.delUpointsListModelByCode.num");
        }
    }

    /**
     * Deletes a ledger row by primary key with the same exactly-one-row rule; a null id does
     * nothing.
     */
    private void deleteUpointsListModel(Integer upointsListId) throws ApiException {
        if (null == upointsListId) {
            return;
        }
        int i = 0;
        try {
            i = rebUpointsListMapper.deleteByPrimaryKey(upointsListId);
        } catch (Exception e) {
            throw new ApiException("reb.RebUpointsServiceImpl.deleteUpointsListModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("reb.RebUpointsServiceImpl.deleteUpointsListModel.num");
        }
    }

    /**
     * Writes the whole ledger row back with updateByPrimaryKey, not the selective variant the
     * account helper uses, and requires exactly one affected row.
     */
    private void updateUpointsListModel(RebUpointsList rebUpointsList) throws ApiException {
        if (null == rebUpointsList) {
            return;
        }
        int i = 0;
        try {
            i = rebUpointsListMapper.updateByPrimaryKey(rebUpointsList);
        } catch (Exception e) {
            throw new ApiException("reb.RebUpointsServiceImpl.updateUpointsListModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("reb.RebUpointsServiceImpl.updateUpointsListModel.num");
        }
    }

    /**
     * Ledger counterpart of updateStateUpointsModel: id, new state and expected old state, with
     * expmap merged last and able to replace them; zero affected rows throws.
     */
    private void updateStateUpointsListModel(Integer upointsListId, Integer dataState, Integer oldDataState,
            Map<String, Object> expmap) throws ApiException {
        if (null == upointsListId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("upointsListId", upointsListId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = rebUpointsListMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("reb.RebUpointsServiceImpl.updateStateUpointsListModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("reb.RebUpointsServiceImpl.updateStateUpointsListModel.null");
        }
    }

    /**
     * Ledger state change by tenant and code; saveTo uses it with 0 as the old state and 1 as the
     * new one, and zero affected rows throws with the .null key.
     */
    private void updateStateUpointsListModelByCode(String tenantCode, String upointsListCode, Integer dataState, Integer oldDataState,
            Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(upointsListCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("upointsListCode", upointsListCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = rebUpointsListMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("reb.RebUpointsServiceImpl.updateStateUpointsListModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("reb.RebUpointsServiceImpl.updateStateUpointsListModelByCode.null");
        }
    }

    /**
     * Copies the ledger domain onto the given entity or a new one; null input or a failed copy
     * gives null, which the default and insert helpers then ignore.
     */
    private RebUpointsList makeUpointsList(RebUpointsListDomain rebUpointsListDomain, RebUpointsList rebUpointsList) {
        if (null == rebUpointsListDomain) {
            return null;
        }
        if (null == rebUpointsList) {
            rebUpointsList = new RebUpointsList();
        }
        try {
            BeanUtils.copyAllPropertys(rebUpointsList, rebUpointsListDomain);
        } catch (Exception e) {
            this.logger.error("reb.RebUpointsServiceImpl.makeUpointsList", e);
            return null;
        }
        return rebUpointsList;
    }

    /**
     * Converts a ledger entity into its response domain by property copy; null on null input or a
     * failed copy.
     */
    private RebUpointsListReDomain makeRebUpointsListReDomain(RebUpointsList rebUpointsList) {
        if (null == rebUpointsList) {
            return null;
        }
        RebUpointsListReDomain rebUpointsListReDomain = new RebUpointsListReDomain();
        try {
            BeanUtils.copyAllPropertys(rebUpointsListReDomain, rebUpointsList);
        } catch (Exception e) {
            this.logger.error("reb.RebUpointsServiceImpl.makeRebUpointsListReDomain", e);
            return null;
        }
        return rebUpointsListReDomain;
    }

    /**
     * Filtered ledger list query; logs and returns null on failure.
     */
    private List<RebUpointsList> queryUpointsListModelPage(Map<String, Object> parammap) {
        List<RebUpointsList> list = null;
        try {
            list = rebUpointsListMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("reb.RebUpointsServiceImpl.queryUpointsListModel", e);
        }
        return list;
    }

    /**
     * Ledger row count for the same filter; 0 when the query fails.
     */
    private int countUpointsList(Map<String, Object> map) {
        int i = 0;
        try {
            i = rebUpointsListMapper.count(map);
        } catch (Exception e) {
            this.logger.error("reb.RebUpointsServiceImpl.countUpointsList", e);
        }
        return i;
    }

    /**
     * Validates, copies and defaults a new ledger entity without inserting it, throwing with the
     * collected message when tenantCode is blank.
     */
    private RebUpointsList createRebUpointsList(RebUpointsListDomain rebUpointsListDomain) {
        String checkUpointsList = checkUpointsList(rebUpointsListDomain);
        if (StringUtils.isNotBlank(checkUpointsList)) {
            throw new ApiException("reb.RebUpointsServiceImpl.saveUpointsList.checkUpointsList", checkUpointsList);
        }
        RebUpointsList rebUpointsList = makeUpointsList(rebUpointsListDomain, null);
        setUpointsListDefault(rebUpointsList);
        return rebUpointsList;
    }

    /**
     * Validates, defaults and inserts one account and returns its code, which is either the
     * caller's or the one getNo produced in setUpointsDefault.
     */
    public String saveUpoints(RebUpointsDomain rebUpointsDomain) throws ApiException {
        RebUpoints rebUpoints = createRebUpoints(rebUpointsDomain);
        saveUpointsModel(rebUpoints);
        return rebUpoints.getUpointsCode();
    }

    /**
     * Each element is validated and defaulted before the single batch insert, so one invalid
     * element throws before anything is written. Returns the code of the last element, or null for
     * a null or empty list.
     */
    public String saveUpointsBatch(List<RebUpointsDomain> rebUpointsDomainList) throws ApiException {
        if (null == rebUpointsDomainList || rebUpointsDomainList.isEmpty()) {
            return null;
        }
        List<RebUpoints> rebUpointsList = new ArrayList<RebUpoints>();
        String code = "";
        for (RebUpointsDomain rebUpointsDomain : rebUpointsDomainList) {
            RebUpoints rebUpoints = createRebUpoints(rebUpointsDomain);
            code = rebUpoints.getUpointsCode();
            rebUpointsList.add(rebUpoints);
        }
        saveUpointsBatchModel(rebUpointsList);
        return code;
    }

    /**
     * A null id is a no-op here, and a null dataState is a no-op inside the helper, so neither
     * reaches the mapper.
     */
    public void updateUpointsState(Integer upointsId, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        if (null == upointsId) {
            return;
        }
        updateStateUpointsModel(upointsId, dataState, oldDataState, map);
    }

    /**
     * Both tenantCode and upointsCode must be non-blank; otherwise the call returns without
     * changing anything.
     */
    public void updateUpointsStateByCode(String tenantCode, String upointsCode, Integer dataState, Integer oldDataState,
            Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(upointsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateUpointsModelByCode(tenantCode, upointsCode, dataState, oldDataState, map);
    }

    /**
     * Validates, loads the row by upointsId and overlays the domain on the loaded row before the
     * selective update. A null or unknown upointsId throws with the data-empty message; a domain
     * without tenantCode throws before any read.
     */
    public void updateUpoints(RebUpointsDomain rebUpointsDomain) throws ApiException {
        String checkUpoints = checkUpoints(rebUpointsDomain);
        if (StringUtils.isNotBlank(checkUpoints)) {
            throw new ApiException("reb.RebUpointsServiceImpl.updateUpoints.checkUpoints", checkUpoints);
        }
        RebUpoints oldRebUpoints = getUpointsModelById(rebUpointsDomain.getUpointsId());
        if (null == oldRebUpoints) {
            throw new ApiException("reb.RebUpointsServiceImpl.updateUpoints.null", "数据为空");
        }
        RebUpoints rebUpoints = makeUpoints(rebUpointsDomain, oldRebUpoints);
        setUpointsUpdataDefault(rebUpoints);
        updateUpointsModel(rebUpoints);
    }

    /**
     * Returns the account row for the id, or null for a null id, a missing row or a failed read.
     */
    public RebUpoints getUpoints(Integer upointsId) {
        if (null == upointsId) {
            return null;
        }
        return getUpointsModelById(upointsId);
    }

    /**
     * Deletes by id and throws unless exactly one row is removed; a null id does nothing.
     */
    public void deleteUpoints(Integer upointsId) throws ApiException {
        if (null == upointsId) {
            return;
        }
        deleteUpointsModel(upointsId);
    }

    /**
     * Runs the list query and the count with the same map and packs them into a QueryResult,
     * setting only recordCount on the PageTools. The result object itself is never null, but its
     * list is null when the query fails and its count is then 0.
     */
    public QueryResult<RebUpoints> queryUpointsPage(Map<String, Object> map) {
        List<RebUpoints> list = queryUpointsModelPage(map);
        QueryResult<RebUpoints> queryResult = new QueryResult<RebUpoints>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countUpoints(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(list);
        return queryResult;
    }

    /**
     * Both codes must be non-blank; otherwise returns null without a query.
     */
    public RebUpoints getUpointsByCode(String tenantCode, String upointsCode) throws ApiException {
        if (StringUtils.isBlank(upointsCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("upointsCode", upointsCode);
        return getUpointsModelByCode(map);
    }

    /**
     * Deletes one account by tenant and code; both must be non-blank, and anything other than one
     * removed row throws.
     */
    public void deleteUpointsByCode(String tenantCode, String upointsCode) throws ApiException {
        if (StringUtils.isBlank(upointsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("upointsCode", upointsCode);
        delUpointsModelByCode(map);
    }

    /**
     * Validates, defaults and inserts one ledger row and returns its code, either supplied or
     * generated by getNo.
     */
    public String saveUpointsList(RebUpointsListDomain rebUpointsListDomain) throws ApiException {
        RebUpointsList rebUpointsList = createRebUpointsList(rebUpointsListDomain);
        saveUpointsListModel(rebUpointsList);
        return rebUpointsList.getUpointsListCode();
    }

    /**
     * Same as saveUpointsList but returns the inserted entity with its defaults and generated
     * code; saveUpointsByList hands this entity back to its caller.
     */
    public RebUpointsList saveUpointsListModel(RebUpointsListDomain rebUpointsListDomain) throws ApiException {
        RebUpointsList rebUpointsList = createRebUpointsList(rebUpointsListDomain);
        saveUpointsListModel(rebUpointsList);
        return rebUpointsList;
    }

    /**
     * Each ledger element is validated and defaulted before the single batch insert, so a blank
     * tenantCode in any element throws before anything is written. Returns the code of the last
     * element, or null for a null or empty list.
     */
    public String saveUpointsListBatch(List<RebUpointsListDomain> rebUpointsListDomainList) throws ApiException {
        if (null == rebUpointsListDomainList || rebUpointsListDomainList.isEmpty()) {
            return null;
        }
        List<RebUpointsList> rebUpointsListList = new ArrayList<RebUpointsList>();
        String code = "";
        for (RebUpointsListDomain rebUpointsListDomain : rebUpointsListDomainList) {
            RebUpointsList rebUpointsList = createRebUpointsList(rebUpointsListDomain);
            code = rebUpointsList.getUpointsListCode();
            rebUpointsListList.add(rebUpointsList);
        }
        saveUpointsListBatchModel(rebUpointsListList);
        return code;
    }

    /**
     * A null ledger id does nothing; otherwise the state change must affect at least one row.
     */
    public void updateUpointsListState(Integer upointsListId, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        if (null == upointsListId) {
            return;
        }
        updateStateUpointsListModel(upointsListId, dataState, oldDataState, map);
    }

    /**
     * Both tenantCode and upointsListCode must be non-blank before the state change runs.
     */
    public void updateUpointsListStateByCode(String tenantCode, String upointsListCode, Integer dataState, Integer oldDataState,
            Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(upointsListCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateUpointsListModelByCode(tenantCode, upointsListCode, dataState, oldDataState, map);
    }

    /**
     * Validates, loads the ledger row by id, overlays the domain and writes the whole row back; a
     * null or unknown id throws with the data-empty message.
     */
    public void updateUpointsList(RebUpointsListDomain rebUpointsListDomain) throws ApiException {
        String checkUpointsList = checkUpointsList(rebUpointsListDomain);
        if (StringUtils.isNotBlank(checkUpointsList)) {
            throw new ApiException("reb.RebUpointsServiceImpl.updateUpointsList.checkUpointsList", checkUpointsList);
        }
        RebUpointsList oldRebUpointsList = getUpointsListModelById(rebUpointsListDomain.getUpointsListId());
        if (null == oldRebUpointsList) {
            throw new ApiException("reb.RebUpointsServiceImpl.updateUpointsList.null", "数据为空");
        }
        RebUpointsList rebUpointsList = makeUpointsList(rebUpointsListDomain, oldRebUpointsList);
        setUpointsListUpdataDefault(rebUpointsList);
        updateUpointsListModel(rebUpointsList);
    }

    /**
     * Returns the ledger row for the id, or null for a null id, a missing row or a failed read.
     */
    public RebUpointsList getUpointsList(Integer upointsListId) {
        if (null == upointsListId) {
            return null;
        }
        return getUpointsListModelById(upointsListId);
    }

    /**
     * Deletes a ledger row by id, throwing unless exactly one row is removed.
     */
    public void deleteUpointsList(Integer upointsListId) throws ApiException {
        if (null == upointsListId) {
            return;
        }
        deleteUpointsListModel(upointsListId);
    }

    /**
     * Same pairing of list and count as queryUpointsPage, for ledger rows; a failed query gives a
     * null list and a count of 0.
     */
    public QueryResult<RebUpointsList> queryUpointsListPage(Map<String, Object> map) {
        List<RebUpointsList> list = queryUpointsListModelPage(map);
        QueryResult<RebUpointsList> queryResult = new QueryResult<RebUpointsList>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countUpointsList(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(list);
        return queryResult;
    }

    /**
     * Both codes must be non-blank; otherwise null is returned without a query.
     */
    public RebUpointsList getUpointsListByCode(String tenantCode, String upointsListCode) throws ApiException {
        if (StringUtils.isBlank(upointsListCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("upointsListCode", upointsListCode);
        return getUpointsListModelByCode(map);
    }

    /**
     * Deletes one ledger row by tenant and code, throwing unless exactly one row is removed.
     */
    public void deleteUpointsListByCode(String tenantCode, String upointsListCode) throws ApiException {
        if (StringUtils.isBlank(upointsListCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("upointsListCode", upointsListCode);
        delUpointsListModelByCode(map);
    }

    /**
     * Applies one ledger movement to the member's account and records it. The account is found by
     * upointsType, memberCode, tenantCode, pointsUserqua and memberMcode, and only the first match
     * is used. With no account, only directions 0 and 7 may open one and any other direction
     * throws. With an account, a state update that keeps the current dataState runs first and
     * throws when the mapper reports no affected row.
     */
    public RebUpointsList saveUpointsByList(RebUpointsListDomain rebUpointsListDomain) throws ApiException {
        String checkUpointsList = checkUpointsList(rebUpointsListDomain);
        if (StringUtils.isNotBlank(checkUpointsList)) {
            throw new ApiException("reb.RebUpointsServiceImpl.saveUpointsByList.checkUpointsSave", checkUpointsList);
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("upointsType", rebUpointsListDomain.getUpointsType());
        map.put("memberCode", rebUpointsListDomain.getMemberCode());
        map.put("tenantCode", rebUpointsListDomain.getTenantCode());
        map.put("pointsUserqua", rebUpointsListDomain.getPointsUserqua());
        map.put("memberMcode", rebUpointsListDomain.getMemberMcode());
        List<RebUpoints>  rebUpointsList = queryUpointsModelPage(map);
        RebUpointsDomain rebUpointsDomain = null;
        RebUpoints rebUpoints = null;
        if (ListUtil.isEmpty(rebUpointsList)) {
            if (!"0".equals(rebUpointsListDomain.getUpointsListDirection())
            		&&!"7".equals(rebUpointsListDomain.getUpointsListDirection())) {
                throw new ApiException("reb.RebUpointsServiceImpl.saveUpointsByList.rebUpoints");
            }
            // A new account starts with upointsNum equal to the movement amount and zero lnum and
            // onum, which matches the after-balance makeUmUpointsListDomain computes from zero for
            // directions 0 and 7.
            rebUpointsDomain = makeUmUpointsDomain(rebUpointsListDomain);
        } else {
            rebUpoints = rebUpointsList.get(0);
            // New and old state are the same value, so the row's state is not changed; the call
            // only succeeds when the mapper reports at least one affected row for this id and
            // state.
            updateStateUpointsModel(rebUpoints.getUpointsId(), rebUpoints.getDataState(), rebUpoints.getDataState(), null);
        }
        // Before and after balances are computed before anything is written, so a movement that
        // would take a balance below zero throws without an insert or update.
        RebUpointsListDomain upointsListDomain = makeUmUpointsListDomain(rebUpoints, rebUpointsListDomain);
        if (null == upointsListDomain) {
            throw new ApiException("reb.RebUpointsServiceImpl.saveUpointsByList.rebUpointsListDomain");
        }
        // A new account is inserted through saveUpoints; an existing one takes the three
        // after-balances and is written with the selective update, which must hit exactly one row.
        if (null != rebUpointsDomain) {
            saveUpoints(rebUpointsDomain);
        } else {
            rebUpoints.setUpointsLnum(upointsListDomain.getUpointsAflnum());
            rebUpoints.setUpointsNum(upointsListDomain.getUpointsAfnum());
            rebUpoints.setUpointsOnum(upointsListDomain.getUpointsAfonum());
            updateUpointsModel(rebUpoints);
        }
        // The ledger row is inserted last and returned with its defaults and generated code.
        return saveUpointsListModel(upointsListDomain);
    }

    /**
     * Builds the ledger domain for saveUpointsByList. It copies the request, zeroes all six before
     * and after balances, and, when an account exists, sets both before and after to the account's
     * current lnum, num and onum so untouched balances carry over unchanged. The direction then
     * shifts upointsListNum between balances, and any negative after-balance is logged with the
     * full domain and throws. Returns null only when the request is null or the copy fails.
     */
    private RebUpointsListDomain makeUmUpointsListDomain(RebUpoints rebUpoints, RebUpointsListDomain rebUpointsSaveDomain) {
        if (null == rebUpointsSaveDomain) {
            return null;
        }
        RebUpointsListDomain rebUpointsListDomain = new RebUpointsListDomain();
        try {
            BeanUtils.copyAllPropertys(rebUpointsListDomain, rebUpointsSaveDomain);
        } catch (Exception e) {
            this.logger.error("reb.RebUpointsServiceImpl.makeUmUpointsListDomain.e", e);
            return null;
        }
        rebUpointsListDomain.setUpointsAflnum(BigDecimal.ZERO);
        rebUpointsListDomain.setUpointsAfnum(BigDecimal.ZERO);
        rebUpointsListDomain.setUpointsAfonum(BigDecimal.ZERO);
        rebUpointsListDomain.setUpointsBflnum(BigDecimal.ZERO);
        rebUpointsListDomain.setUpointsBfnum(BigDecimal.ZERO);
        rebUpointsListDomain.setUpointsBfonum(BigDecimal.ZERO);
        if (null != rebUpoints) {
        	 rebUpointsListDomain.setUpointsAflnum(rebUpoints.getUpointsLnum());
             rebUpointsListDomain.setUpointsAfnum(rebUpoints.getUpointsNum());
             rebUpointsListDomain.setUpointsAfonum(rebUpoints.getUpointsOnum());
             rebUpointsListDomain.setUpointsBflnum(rebUpoints.getUpointsLnum());
             rebUpointsListDomain.setUpointsBfnum(rebUpoints.getUpointsNum());
             rebUpointsListDomain.setUpointsBfonum(rebUpoints.getUpointsOnum());
        }
        
        // Each direction changes the after-values by upointsListNum: 0 and 7 add to num, 1
        // subtracts from num, 2 moves from num to onum, 3 moves from num to lnum, 4 moves from
        // lnum to num, 5 moves from lnum to onum and 6 moves from onum to num. An unlisted
        // direction leaves after equal to before. Example, direction 3 with num 100, lnum 20 and
        // listNum 30: num after 70, lnum after 50.
        if ("0".equals(rebUpointsListDomain.getUpointsListDirection())) {
            // 直接加倍金额
            rebUpointsListDomain.setUpointsAfnum(rebUpointsListDomain.getUpointsBfnum().add(rebUpointsListDomain.getUpointsListNum()));
        } else if ("1".equals(rebUpointsListDomain.getUpointsListDirection())) {
            // 直接减倍金额
            rebUpointsListDomain.setUpointsAfnum(rebUpointsListDomain.getUpointsBfnum().subtract(rebUpointsListDomain.getUpointsListNum()));
        } else if ("2".equals(rebUpointsListDomain.getUpointsListDirection())) {
            // 倍转，原倍减少，原已转入优惠券加大倍金额
            rebUpointsListDomain.setUpointsAfnum(rebUpointsListDomain.getUpointsBfnum().subtract(rebUpointsListDomain.getUpointsListNum()));
            // Direction 2 also raises onum: with num 100, onum 0 and listNum 30 the after-values
            // are num 70 and onum 30.
            rebUpointsListDomain.setUpointsAfonum(rebUpointsListDomain.getUpointsBfonum().add(rebUpointsListDomain.getUpointsListNum()));
        } else if ("3".equals(rebUpointsListDomain.getUpointsListDirection())) {
            // Direction 3 takes from num, so listNum 120 against num 100 gives num after -20 and
            // is rejected by the check below.
            rebUpointsListDomain.setUpointsAfnum(rebUpointsListDomain.getUpointsBfnum().subtract(rebUpointsListDomain.getUpointsListNum()));
            rebUpointsListDomain.setUpointsAflnum(rebUpointsListDomain.getUpointsBflnum().add(rebUpointsListDomain.getUpointsListNum()));
        } else if ("4".equals(rebUpointsListDomain.getUpointsListDirection())) {
            // Direction 4 takes from lnum: with lnum 20 and listNum 30, lnum after is -10 and the
            // check below rejects it.
            rebUpointsListDomain.setUpointsAfnum(rebUpointsListDomain.getUpointsBfnum().add(rebUpointsListDomain.getUpointsListNum()));
            rebUpointsListDomain.setUpointsAflnum(rebUpointsListDomain.getUpointsBflnum().subtract(rebUpointsListDomain.getUpointsListNum()));
        } else if ("5".equals(rebUpointsListDomain.getUpointsListDirection())) {
            // Direction 5 takes from lnum and adds to onum; lnum must hold at least listNum for
            // the check below to pass.
            rebUpointsListDomain.setUpointsAfonum(rebUpointsListDomain.getUpointsBfonum().add(rebUpointsListDomain.getUpointsListNum()));
            rebUpointsListDomain.setUpointsAflnum(rebUpointsListDomain.getUpointsBflnum().subtract(rebUpointsListDomain.getUpointsListNum()));
        } else if ("6".equals(rebUpointsListDomain.getUpointsListDirection())) {
            // Direction 6 takes from onum: with onum 10 and listNum 15, onum after is -5 and is
            // rejected below.
            rebUpointsListDomain.setUpointsAfonum(rebUpointsListDomain.getUpointsBfonum().subtract(rebUpointsListDomain.getUpointsListNum()));
            rebUpointsListDomain.setUpointsAfnum(rebUpointsListDomain.getUpointsBfnum().add(rebUpointsListDomain.getUpointsListNum()));
        }else if ("7".equals(rebUpointsListDomain.getUpointsListDirection())) {
        	// Direction 7 adds to num exactly like direction 0; both are the only directions
        	// allowed to open a new account in saveUpointsByList.
        	rebUpointsListDomain.setUpointsAfnum(rebUpointsListDomain.getUpointsBfnum().add(rebUpointsListDomain.getUpointsListNum()));
        }
        // compareTo equal to -1 means strictly below zero, so an after-balance of exactly zero
        // passes. Only the three after-values are checked; the before-values are taken as stored.
        if (rebUpointsListDomain.getUpointsAfnum().compareTo(BigDecimal.ZERO) == -1
                || rebUpointsListDomain.getUpointsAflnum().compareTo(BigDecimal.ZERO) == -1
                || rebUpointsListDomain.getUpointsAfonum().compareTo(BigDecimal.ZERO) == -1) {
            this.logger.error("reb.RebUpointsServiceImpl.makeUmUpointsListDomain.rebUpointsListDomain",
                    JsonUtil.buildNormalBinder().toJson(rebUpointsListDomain));
            throw new ApiException("reb.RebUpointsServiceImpl.makeUmUpointsListDomain.num");
        }
        return rebUpointsListDomain;
    }

    /**
     * Opens an account from a ledger request: num starts at the request amount, lnum and onum at
     * zero, and member, tenant, type, memberMcode and pointsUserqua are carried so the new account
     * matches the lookup filter used in saveUpointsByList.
     */
    private RebUpointsDomain makeUmUpointsDomain(RebUpointsListDomain rebUpointsListDomain) {
        if (null == rebUpointsListDomain) {
            return null;
        }
        RebUpointsDomain rebUpointsDomain = new RebUpointsDomain();
        rebUpointsDomain.setUpointsLnum(BigDecimal.ZERO);
        rebUpointsDomain.setUpointsNum(rebUpointsListDomain.getUpointsListNum());
        rebUpointsDomain.setUpointsOnum(BigDecimal.ZERO);
        rebUpointsDomain.setMemberCode(rebUpointsListDomain.getMemberCode());
        rebUpointsDomain.setMemberName(rebUpointsListDomain.getMemberName());
        rebUpointsDomain.setTenantCode(rebUpointsListDomain.getTenantCode());
        rebUpointsDomain.setUpointsType(rebUpointsListDomain.getUpointsType());
        rebUpointsDomain.setMemberMcode(rebUpointsListDomain.getMemberMcode());
        rebUpointsDomain.setPointsUserqua(rebUpointsListDomain.getPointsUserqua());
        return rebUpointsDomain;
    }

    /**
     * 积分发放
     * 
     * @param rebUpointsList
     */
    public String saveIntegralGrant(RebUpointsList rebUpointsList) {
        // Logs the incoming row as JSON before any check. Returns error for a null row, success
        // for a row that is not eligible, null when no rule is found, and success after the grant
        // has been sent.
        logger.error("reb.RebUpointsServiceImpl.saveIntegralGrant",JsonUtil.buildNormalBinder().toJson(rebUpointsList));
        if (null == rebUpointsList) {
            logger.error("reb.RebUpointsServiceImpl.integralGrant", "rebUpointsList is null");
            return "error";
        }
        // The row is skipped when any condition holds: state not 0, type not "1", or direction
        // neither 0 nor 7. Only a state-0 row of type "1" with direction 0 or 7 goes on to the grant.
        if (0 != rebUpointsList.getDataState()
                || !"1".equals(rebUpointsList.getUpointsType())
                || (!"7".equals(rebUpointsList.getUpointsListDirection())
                && !"0".equals(rebUpointsList.getUpointsListDirection()))) {
            // An ineligible row counts as handled, so the caller gets success without any change.
            // Comparing dataState with 0 unboxes it, so the row must carry a non-null state.
            return "success";
        }
        // The rule key joins upointsType, pointsRuleApi and tenantCode with hyphens; type 1, api A
        // and tenant T give 1-A-T, read as JSON from the REBPointsRule-api cache map.
        String key = rebUpointsList.getUpointsType() + "-" + rebUpointsList.getPointsRuleApi() + "-" + rebUpointsList.getTenantCode();
        RebPointsRule rebPointsRule = DisUtil.getMapJson("REBPointsRule-api", key, RebPointsRule.class);
        if (null == rebPointsRule) {
            // When the tenant has no rule of its own, the same type and api are tried under the
            // fixed tenant code 00000000, so one shared rule can serve tenants without their own.
            key = rebUpointsList.getUpointsType() + "-" + rebUpointsList.getPointsRuleApi() + "-" + "00000000";
            rebPointsRule = DisUtil.getMapJson("REBPointsRule-api", key, RebPointsRule.class);
        }
        // Without a rule nothing is changed, the key tried last is logged, and null is returned
        // rather than error or success.
        if (null == rebPointsRule) {
            logger.error("reb.RebUpointsServiceImpl.integralGrant.rebPointsRule", key);
            return null;
        }
        saveTo(rebUpointsList, rebPointsRule);
        return "success";
    } 

    /**
     * Claims the ledger row by moving its dataState from 0 to 1 by code, then builds a single-line
     * transfer of upointsListNum to the member and sends it. The state change comes first, and the
     * helper throws when the mapper reports no updated row, so in that case no transfer is built
     * or sent.
     */
    private void saveTo(RebUpointsList rebUpointsList,RebPointsRule rebPointsRule) {
        if (null == rebUpointsList || null == rebPointsRule) {
            return;
        }
        updateStateUpointsListModelByCode(rebUpointsList.getTenantCode(), rebUpointsList.getUpointsListCode(), 1, 0, null);
        TaTransferaBean taTransferaBean = new TaTransferaBean();
        // Fund types fall back to 01 when the rule leaves them blank: the header uses the rule's
        // fundOuttype, while the line below uses fundType.
        taTransferaBean.setFundType(StringUtils.isBlank(rebPointsRule.getFundOuttype())?"01":rebPointsRule.getFundOuttype());
        taTransferaBean.setTenantCode(rebUpointsList.getTenantCode());
        taTransferaBean.setTransferaMoney(rebUpointsList.getUpointsListNum());
        taTransferaBean.setTransferaName("发放");
        // Header remark is the external name, empty when null, followed by the operator mark, or
        // by a fixed grant suffix when the mark is blank.
        taTransferaBean.setTransferaRemark((null == rebUpointsList.getUpointsListExname()?"":rebUpointsList.getUpointsListExname()) + 
        		(StringUtils.isBlank(rebUpointsList.getUpointsListOpmark())?" 发放":rebUpointsList.getUpointsListOpmark()));
        taTransferaBean.setTransferaType("10");
        taTransferaBean.setTransferaOpcode(rebUpointsList.getUpointsListOpcode());
        taTransferaBean.setUserinfoCode(rebUpointsList.getUpointsListExcode());
        
        // Exactly one line is added, payable to memberCode for the full upointsListNum, so the
        // header and line amounts are equal.
        List<TaTransferaListBean> taTransferaListBeanList = new ArrayList<>();
        taTransferaBean.setTaTransferaListBeanList(taTransferaListBeanList);
        TaTransferaListBean taTransferaListBean = new TaTransferaListBean();
        taTransferaListBean.setTransferaListUcode(rebUpointsList.getMemberCode());
        taTransferaListBean.setTransferaListMoney(rebUpointsList.getUpointsListNum());
        taTransferaListBean.setTransferaListRemark(rebUpointsList.getUpointsListExname() + 
        		(StringUtils.isBlank(rebUpointsList.getUpointsListOpmark())?" 发放":rebUpointsList.getUpointsListOpmark()));
        taTransferaListBean.setTransferaListFtype(StringUtils.isBlank(rebPointsRule.getFundType())?"01":rebPointsRule.getFundType());
        taTransferaListBeanList.add(taTransferaListBean);
        saveTaTransfera(taTransferaBean);
    }
    
    /**
     * Sends the bean as JSON under the key taTransferaBean to the internal service
     * ta.taTransfera.saveTransferaBeanOne and parses the reply as OcReorderDomain. A reply that
     * does not parse or reports isError throws with the raw reply text; the ledger state already
     * set to 1 by saveTo is not reverted in this method.
     */
    private void saveTaTransfera(TaTransferaBean taTransferaBean){
    	if(null == taTransferaBean){
    		return;
    	}
    	Map<String,Object> pmap = new HashMap<>();
    	pmap.put("taTransferaBean", JsonUtil.buildNormalBinder().toJson(taTransferaBean));
    	String str = internalInvoke("ta.taTransfera.saveTransferaBeanOne",pmap);
    	OcReorderDomain ocReorderDomain = JsonUtil.buildNormalBinder().getJsonToObject(str, OcReorderDomain.class);
    	if(null == ocReorderDomain || ocReorderDomain.isError()){
    		throw new ApiException("reb.RebUpointsServiceImpl.saveTaTransfera.str", str);
    	}
    }
    
    /**
     * 
     * 订单使用优惠券
     * 
     * @param goodsPmoney
     *            订单支持的金额
     * @param userPcode
     *            买家code
     */
    public Map<String, Object> deductible(BigDecimal goodsPmoney, String tenantCode, String userPcode, String upointsType) {
        // Quotes how much of goodsPmoney the member's points can cover; nothing is written. The
        // returned map starts with upointsNum, pointsRatio and disamount at zero and gains
        // upmDataState and integral depending on how far the quote gets. Returns null when any
        // argument is missing or blank.
        logger.error("reb.RebUpointsServiceImpl.deductible",
                "goodsPmoney:" + goodsPmoney + "|tenantCode:" + tenantCode + "|userPcode:" + userPcode + "|upointsType:" + upointsType);
        if (null == goodsPmoney || StringUtils.isBlank(userPcode) || StringUtils.isBlank(upointsType)
                || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // integral starts as the plain order amount; the channel rate is applied to it further
        // down.
        BigDecimal integral = goodsPmoney; // 可抵扣的为积分
        Map<String, Object> iamap = new HashMap<String, Object>();
        iamap.put("upointsNum", BigDecimal.ZERO);
        iamap.put("pointsRatio", BigDecimal.ZERO);
        iamap.put("disamount", BigDecimal.ZERO);
        // Point configuration is read from the RebPoints-type cache map under upointsType and
        // tenantCode joined by a hyphen, e.g. type 1 and tenant T give 1-T.
        String rebPointsKey = upointsType + "-" + tenantCode;
        // 获取配置的积分.
        RebPoints upmPoints = DisUtil.getMapJson("RebPoints-type", rebPointsKey, RebPoints.class);
        // Quoting goes on only when a configuration exists, its pointsUstart is not 1 and it has a
        // ratio; otherwise upmDataState is set to 1 and the zero map returns. The configured ratio
        // is stored as pointsRatio in the result, while the deduction below uses the channel's
        // fchannelPay rate.
        if (null != upmPoints && !upmPoints.getPointsUstart().equals("1") && null != upmPoints.getPointsRatio()) {
            iamap.put("pointsRatio", upmPoints.getPointsRatio());
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("tenantCode", tenantCode);
            map.put("memberCode", userPcode);
            map.put("upointsType", upointsType);
            // The account is looked up by tenant, member and type; without a row the map returns
            // with zeros, the configured ratio and no upmDataState.
            List<RebUpoints> rebUpointsList = queryUpointsModelPage(map);
            if (null != rebUpointsList && !ListUtil.isEmpty(rebUpointsList)) {
                // 积分汇总
                RebUpoints rebUpoints = rebUpointsList.get(0);
                /**
                 * 积分
                 */
                BigDecimal upointsNum = rebUpoints.getUpointsNum();
                // Channel filter for the channel query: order flag true, fchannel code 03, actor
                // BUY_B and the tenant; the whole map is sent as one JSON string under the key
                // map.
                Map<String, Object> param = new HashMap<String, Object>();
                param.put("order", true);
                param.put("fchannelCode", "03");
                param.put("dicActorCode", "BUY_B");
                param.put("tenantCode", tenantCode);

                Map<String, Object> paramMap = new HashMap<String, Object>();
                paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));

                BigDecimal pointsRatio;// 积分比例
                try {
                    // A blank reply, an empty result list or an empty re-parsed list each log and
                    // return the map unchanged. The list is serialized and re-parsed into typed
                    // PtePtfchannel objects, and the first channel's fchannelPay becomes the rate;
                    // any exception along the way is rethrown as ApiException.
                    String json = (String) this.getInternalRouter().inInvoke("pte.ptfchannel.queryPtfchannelPage", paramMap);
                    if (StringUtils.isBlank(json)) {
                        logger.error("reb.RebUpointsServiceImpl.json is null ", JsonUtil.buildNormalBinder().toJson(paramMap));
                        return iamap;
                    }
                    SupQueryResult<PtePtfchannel> supQueryResultStr = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
                    if (null == supQueryResultStr || ListUtil.isEmpty(supQueryResultStr.getList())) {
                        logger.error("reb.RebUpointsServiceImpl.supQueryResultStr is null ", json);
                        return iamap;
                    }
                    List<PtePtfchannel> jsonToList = JsonUtil.buildNormalBinder()
                            .getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), PtePtfchannel.class);
                    if (ListUtil.isEmpty(jsonToList)) {
                        logger.error("reb.RebUpointsServiceImpl.jsonToList" + json);
                        return iamap;
                    }
                    PtePtfchannel ptePtfchannel = jsonToList.get(0);
                    pointsRatio = ptePtfchannel.getFchannelPay();
                } catch (Exception e) {
                    throw new ApiException("reb.RebUpointsServiceImpl.deleteAppmodelValueModel.ex", e);
                }
                // 积分比例
                if (null == pointsRatio || pointsRatio.compareTo(BigDecimal.ZERO) < 1) {
                    // compareTo below 1 means the rate is zero or negative; such a rate, or a
                    // missing one, ends the quote with the map as built so far.
                    logger.error("reb.RebUpointsServiceImpl.pointsRatio" + pointsRatio);
                    return iamap;
                }
                // 可抵扣的为积分
                BigDecimal divide = integral.multiply(pointsRatio).divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP);
                // The quote is goodsPmoney times rate over 100, rounded half up to two decimals:
                // 250.00 at rate 8 gives 20.00. With no positive balance, integral reports the
                // full quote and disamount stays zero.
                if (null == upointsNum || upointsNum.compareTo(BigDecimal.ZERO) < 1) {
                    // 没有积分
                    iamap.put("integral", divide);
                    return iamap;
                }
                iamap.put("upointsNum", upointsNum);
                // A quote below the balance is covered in full: quote 20.00 against balance 50
                // gives disamount 20.00 and upmDataState 0.
                if (divide.compareTo(upointsNum) < 0) {
                    // 积分足够抵扣
                    iamap.put("upmDataState", "0");
                    iamap.put("integral", divide);
                    iamap.put("disamount", divide);
                    return iamap;
                }
                // 部分抵扣
                iamap.put("upmDataState", "0");
                // Otherwise the balance caps the deduction: quote 20.00 against balance 15 gives
                // disamount 15 while integral stays 20.00. A balance exactly equal to the quote
                // lands here and yields the same amount as the branch above.
                iamap.put("integral", divide);
                iamap.put("disamount", upointsNum);
                return iamap;
            }
        } else {
            // 没有开启积分配置.
            iamap.put("upmDataState", "1");
            return iamap;
        }
        // Reached only when the configuration is enabled but the member has no account row.
        return iamap;
    }

    /**
     * Inserts the ledger row first, then adds its upointsListNum to the member's balance. The
     * insert happens before the memberCode check and the account lookup, so a blank memberCode or
     * a missing account leaves the ledger row saved and returns null. The account is the first row
     * found by tenant and member only, with no type filter.
     */
    public String saveUpointsListDemail(RebUpointsListDomain rebUpointsListDomain) throws ApiException {
        if (null == rebUpointsListDomain) {
            return null;
        }
        String code = saveUpointsList(rebUpointsListDomain);
        Map<String, Object> map = new HashMap<String, Object>();
        if (StringUtils.isBlank(rebUpointsListDomain.getMemberCode())) {
            logger.error("reb.RebUpointsServiceImpl.saveUpointsListDemail", "memberCode is null");
            return null;
        }
        map.put("tenantCode", rebUpointsListDomain.getTenantCode());
        map.put("memberCode", rebUpointsListDomain.getMemberCode());
        QueryResult<RebUpoints> queryResult = queryUpointsPage(map);
        if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
            logger.error("reb.RebUpointsServiceImpl.saveUpointsListDemail.map", map);
            return null;
        }
        RebUpoints rebUpoints = queryResult.getList().get(0);
        // A null ledger amount is logged and counted as zero, so the balance update below still
        // runs and writes the unchanged sum.
        if (null == rebUpointsListDomain.getUpointsListNum()) {
            logger.error("reb.RebUpointsServiceImpl.saveUpointsListDemail.rebUpointsListDomain", JsonUtil.buildNonDefaultBinder().toJson(rebUpointsListDomain));
            rebUpointsListDomain.setUpointsListNum(new BigDecimal(0));;
        }
        if (null == rebUpoints.getUpointsNum()) {
            logger.error("reb.RebUpointsServiceImpl.saveUpointsListDemail.upointsNum", JsonUtil.buildNonDefaultBinder().toJson(rebUpointsListDomain));
            rebUpoints.setUpointsNum(new BigDecimal(0));;;
        }
        // Balance 120 plus amount 30 writes 150 through the selective update, which must touch
        // exactly one row; the ledger code from the first step is returned.
        BigDecimal monery = rebUpoints.getUpointsNum().add(rebUpointsListDomain.getUpointsListNum());
        rebUpoints.setUpointsNum(monery);
        updateUpointsModel(rebUpoints);
        return code;
    }

    /**
     * Moves the member's channel account by upointsClearNum through a mapper update, then records
     * the move in the ledger. Direction 8 subtracts: it needs a balance at least the amount, and
     * the amount is negated before use; any other direction adds. Example: balance 100, amount 30,
     * direction 8 gives num -30, before 100, after 70 and a ledger amount of 30.
     */
    public String saveUpointsListToContract(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException {
        if (null == rebUpointsClearDomain) {
            logger.error("reb.RebUpointsServiceImpl.saveUpointsListToContract", "rebUpointsClearDomain is null");
            return null;
        }
        BigDecimal num=rebUpointsClearDomain.getUpointsClearNum();
        Map<String, Object> userMap = new HashMap<String, Object>();
        userMap.put("tenantCode", rebUpointsClearDomain.getTenantCode());
        userMap.put("memberCode", rebUpointsClearDomain.getMemberCode());
        userMap.put("channelCode", rebUpointsClearDomain.getChannelCode());
        QueryResult<RebUpoints> upointsQueryResult = queryUpointsPage(userMap);
        if (null == upointsQueryResult || ListUtil.isEmpty(upointsQueryResult.getList())) {
            logger.error("reb.RebUpointsServiceImpl.saveUpointsListToContract", "upointsQueryResult is null");
            return null;
        }
        RebUpoints rebUpoints = upointsQueryResult.getList().get(0);
        String dir=rebUpointsClearDomain.getUpointsClearDirection();
        // An insufficient balance for direction 8 logs both numbers and returns null before
        // anything is written.
        if("8".equals(dir)&&rebUpoints.getUpointsNum().compareTo(num)<0){
        	 logger.error("reb.RebUpointsServiceImpl.saveUpointsListToContract",rebUpoints.getUpointsNum()+","+num);
        	 return null;
        }
        RebUpointsListDomain rebUpointsListDomain = new RebUpointsListDomain();
        if("8".equals(dir)){
        	num=num.multiply(new BigDecimal("-1"));
        }
        // The update map drops memberCode and adds upointsCode, the signed amount and type 1,
        // keeping tenantCode and channelCode; the affected-row count is not checked.
        userMap.remove("memberCode");
        userMap.put("upointsCode", rebUpoints.getUpointsCode());
        userMap.put("upointsNum", num);
        userMap.put("type", "1");
        updateNumByCodeAndModified(userMap);
        try {
            // Clear-domain properties are copied first, then member, channel and account-derived
            // fields are set explicitly. Before and after come from the balance read before the
            // mapper update, since rebUpoints is not reloaded afterwards.
            BeanUtils.copyAllPropertys(rebUpointsListDomain, rebUpointsClearDomain);
            rebUpointsListDomain.setMemberMname(rebUpointsClearDomain.getMemberMname());
			rebUpointsListDomain.setMemberMcode(rebUpointsClearDomain.getMemberMcode());
			rebUpointsListDomain.setGoodsClass(rebUpointsClearDomain.getGoodsClass());
            rebUpointsListDomain.setChannelCode(rebUpoints.getChannelCode());
			rebUpointsListDomain.setChannelName(rebUpoints.getChannelName());
            rebUpointsListDomain.setUpointsBfnum(rebUpoints.getUpointsNum());
            rebUpointsListDomain.setUpointsAfnum(rebUpoints.getUpointsNum().add(num));
            // The ledger stores the unsigned amount; the sign lives only in the difference between
            // before and after.
            rebUpointsListDomain.setUpointsListNum(num.abs());
            rebUpointsListDomain.setMemberName(rebUpoints.getMemberName());
            rebUpointsListDomain.setMemberCode(rebUpoints.getMemberCode());
            // The account's userinfoCode becomes the ledger's upointsClearCode, and its
            // userinfoName becomes upointsListExname.
            rebUpointsListDomain.setUpointsClearCode(rebUpoints.getUserinfoCode());
            rebUpointsListDomain.setUpointsListExname(rebUpoints.getUserinfoName());
            // upointsListOpcode1 holds the current year and month as yyyyMM, formatted in the
            // JVM's default time zone.
            Date date=new Date();
    		Instant instant = date.toInstant();
    		 DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMM")
                     .withZone(ZoneId.systemDefault());
    		 String formattedDate = formatter.format(instant);
            rebUpointsListDomain.setUpointsListOpcode1(formattedDate);
            rebUpointsListDomain.setUpointsListOpcode2(rebUpointsClearDomain.getUpointsClearOpcode2());
            rebUpointsListDomain.setUserinfoCode(rebUpoints.getUserinfoCode());
            rebUpointsListDomain.setUpointsListDirection(rebUpointsClearDomain.getUpointsClearDirection());
            rebUpointsListDomain.setUpointsListOpcode(rebUpointsClearDomain.getUpointsClearOpcode());
        } catch (Exception e) {
            throw new ApiException("reb.RebUpointsServiceImpl.saveUpointsListToContract.ex", e);
        }
        String code = saveUpointsList(rebUpointsListDomain);
        return code;
    }

    /**
     * Same shape as saveUpointsListToContract, but the account is found by tenant and member only,
     * direction 8 has no balance check, and the update map carries tenantCode and upointsCode
     * without a channel. The ledger row also keeps the clear domain's opmark.
     */
    public String saveUpointsListToOcode(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException {
        if (null == rebUpointsClearDomain) {
            logger.error("reb.RebUpointsServiceImpl.saveUpointsListToOcode", "rebUpointsClearDomain is null");
            return null;
        }
        BigDecimal num=rebUpointsClearDomain.getUpointsClearNum();
        Map<String, Object> userMap = new HashMap<String, Object>();
        userMap.put("tenantCode", rebUpointsClearDomain.getTenantCode());
        userMap.put("memberCode", rebUpointsClearDomain.getMemberCode());
        QueryResult<RebUpoints> upointsQueryResult = queryUpointsPage(userMap);
        // queryUpointsPage returns a QueryResult in each case, so only its list is checked here.
        if (ListUtil.isEmpty(upointsQueryResult.getList())) {
            logger.error("reb.RebUpointsServiceImpl.saveUpointsListToContract", "upointsQueryResult is null");
            return null;
        }
        RebUpoints rebUpoints = upointsQueryResult.getList().get(0);
        if("8".equals(rebUpointsClearDomain.getUpointsClearDirection())){
        	num=num.multiply(new BigDecimal("-1"));
        }
        userMap.remove("memberCode");
        userMap.put("upointsCode", rebUpoints.getUpointsCode());
        userMap.put("upointsNum", num);
        userMap.put("type", "1");
        updateNumByCodeAndModified(userMap);
        RebUpointsListDomain rebUpointsListDomain = new RebUpointsListDomain();
        try {
            BeanUtils.copyAllPropertys(rebUpointsListDomain, rebUpointsClearDomain);
            rebUpointsListDomain.setUpointsBfnum(rebUpoints.getUpointsNum());
            // Before and after use the balance read before the mapper update: balance 100 and a
            // direction 8 amount of 40 record before 100 and after 60.
            rebUpointsListDomain.setUpointsAfnum(rebUpoints.getUpointsNum().add(num));
            rebUpointsListDomain.setUpointsListNum(num.abs());
            rebUpointsListDomain.setUpointsListDirection(rebUpointsClearDomain.getUpointsClearDirection());
            rebUpointsListDomain.setUpointsListOpcode(rebUpointsClearDomain.getUpointsClearOpcode());
            rebUpointsListDomain.setUpointsListOpmark(rebUpointsClearDomain.getUpointsClearOpmark());
        } catch (Exception e) {
            throw new ApiException("reb.RebUpointsServiceImpl.saveUpointsListToOcode.ex", e);
        }
        String code = saveUpointsList(rebUpointsListDomain);
        return code;
    }
    
    /**
     * Passes the map to the mapper's balance update and returns the affected-row count without
     * checking it; a null map returns null. Callers put the signed amount under upointsNum and a
     * type value under type.
     */
    private Integer updateNumByCodeAndModified(Map map) throws ApiException {
        if (null == map) {
            return null;
        }
        int i = 0;
        try {
            i = rebUpointsMapper.updateNumByCodeAndModified(map);
        } catch (Exception e) {
            throw new ApiException("reb.RebUpointsServiceImpl.updateNumByCodeAndModified.ex", e);
        }
        return i;
    }
    /**
     * Like updateNumByCodeAndModified but uses the mapper's adjustment update, to which callers
     * pass the raw clear direction as type.
     */
    private Integer updateNumByAdjustment(Map map) throws ApiException {
        if (null == map) {
            return null;
        }
        int i = 0;
        try {
            i = rebUpointsMapper.updateNumByAdjustment(map);
        } catch (Exception e) {
            throw new ApiException("reb.RebUpointsServiceImpl.updateNumByAdjustment.ex", e);
        }
        return i;
    }
    
	/**
	 * Applies an adjustment to the member's channel account: directions 1 and 19 subtract the
	 * amount, any other direction adds it, and only direction 1 is checked against the balance.
	 * Example: balance 40, direction 1, amount 10 gives num -10, before 40 and after 30. The
	 * ledger row takes the account's fields, then the request's non-null fields, then explicit
	 * balances and opcodes.
	 */
	@Override
	public String saveUpointsListToAdjustment(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException {
		 if (null == rebUpointsClearDomain) {
	            logger.error("reb.RebUpointsServiceImpl.saveUpointsListToContract", "rebUpointsClearDomain is null");
	            return null;
	        }
	        BigDecimal num=rebUpointsClearDomain.getUpointsClearNum();
	        Map<String, Object> userMap = new HashMap<String, Object>();
	        userMap.put("tenantCode", rebUpointsClearDomain.getTenantCode());
	        userMap.put("memberCode", rebUpointsClearDomain.getMemberCode());
	        userMap.put("channelCode", rebUpointsClearDomain.getChannelCode());
	        QueryResult<RebUpoints> upointsQueryResult = queryUpointsPage(userMap);
	        if (null == upointsQueryResult || ListUtil.isEmpty(upointsQueryResult.getList())) {
	            logger.error("reb.RebUpointsServiceImpl.saveUpointsListToAdjustment", "upointsQueryResult is null" + userMap);
	            return null;
	        }
	        RebUpoints rebUpoints = upointsQueryResult.getList().get(0);
	        String dir=rebUpointsClearDomain.getUpointsClearDirection();
	        // A null stored balance is treated as zero for the check and for the before and after
	        // values.
	        if(EmptyUtil.isEmpty(rebUpoints.getUpointsNum())) {
	        	rebUpoints.setUpointsNum(BigDecimal.ZERO);
	        }
	        if("1".equals(dir)&&rebUpoints.getUpointsNum().compareTo(num)<0){
	        	 logger.error("reb.RebUpointsServiceImpl.saveUpointsListToContract",rebUpoints.getUpointsNum()+","+num);
	        	 return null;
	        }
	        RebUpointsListDomain rebUpointsListDomain = new RebUpointsListDomain();
	        if("1".equals(dir)||"19".equals(dir)){
	        	num=num.multiply(new BigDecimal("-1"));
	        }
	        userMap.remove("memberCode");
	        userMap.put("upointsCode", rebUpoints.getUpointsCode());
	        userMap.put("upointsNum", num);
	        // type carries the raw clear direction rather than the fixed 1 that the other clear
	        // flows send.
	        userMap.put("type",rebUpointsClearDomain.getUpointsClearDirection());
	        updateNumByAdjustment(userMap);
	        try {
	            // Account properties are copied first and non-null clear-domain properties on top,
	            // so the request wins where both have a value; the balances and opcodes set after
	            // the copies win over both.
	            BeanUtils.copyAllPropertysNotNull(rebUpointsListDomain, rebUpoints);
	            BeanUtils.copyAllPropertysNotNull(rebUpointsListDomain, rebUpointsClearDomain);
	            rebUpointsListDomain.setUpointsBfnum(rebUpoints.getUpointsNum());
	            rebUpointsListDomain.setUpointsAfnum(rebUpoints.getUpointsNum().add(num));
	            rebUpointsListDomain.setUpointsListNum(num.abs());
	            rebUpointsListDomain.setUpointsListOpcode(rebUpointsClearDomain.getUpointsClearOpcode());
	            rebUpointsListDomain.setUpointsListOpcode1(rebUpointsClearDomain.getUpointsClearOpcode1());
	            rebUpointsListDomain.setUpointsListOpcode2(rebUpointsClearDomain.getUpointsClearOpcode2());
	            rebUpointsListDomain.setUpointsListOpcode3(rebUpointsClearDomain.getUpointsClearOpcode3());
	            rebUpointsListDomain.setUpointsListOpcode4(rebUpointsClearDomain.getUpointsClearOpcode4());
	            rebUpointsListDomain.setUpointsListDirection(rebUpointsClearDomain.getUpointsClearDirection());
	            rebUpointsListDomain.setUpointsListRemark(rebUpointsClearDomain.getUpointsClearRemark());
	       } catch (Exception e) {
	           throw new ApiException("reb.RebUpointsServiceImpl.saveUpointsListToAdjustment.ex", e);
	       }
	       String code = saveUpointsList(rebUpointsListDomain);
	       return code;
	}

	/**
	 * Writes a reconciliation ledger row, direction and type 17, for one account and then rolls
	 * its opening balance forward. Amounts for directions 18, 8, 9, 10, 0 and 1 are read one by
	 * one through getNumByDate with the same member, channel and tenant filter, changing only the
	 * direction key; a missing row or empty amount counts as zero.
	 */
	@Override
	public void saveUpointsListToReconciliation(RebUpoints rebUpoints) throws ApiException {
		if (null == rebUpoints) {
	            logger.error("reb.RebUpointsServiceImpl.saveUpointsListToReconciliation", "rebUpoints is null");
	            return;
	        }
		// 获取当前年月
	    YearMonth currentYearMonth = YearMonth.now();
	    // 获取上个月的年月
	    YearMonth previousYearMonth = currentYearMonth.minusMonths(1);
	    
		Map<String,Object> map = new HashMap<>();
		//入账
		map.put("memberCode", rebUpoints.getMemberCode());
		map.put("channelCode", rebUpoints.getChannelCode());
		map.put("tenantCode", rebUpoints.getTenantCode());
		map.put("upointsListDirection", "18");
		RebUpointsList rebUpointsList = getNumByDate(map);
		BigDecimal accountEntryNum = BigDecimal.ZERO;
		if(rebUpointsList!=null&&!EmptyUtil.isEmpty(rebUpointsList.getUpointsListNum())) {
			accountEntryNum=rebUpointsList.getUpointsListNum();
		}
		logger.info("reb.RebUpointsServiceImpl.accountEntryNum=",accountEntryNum);
		//订单消费-过期 =8-->9-->10
		map.put("upointsListDirection", "8");
		// Each direction reuses the same map, so the previous direction value is overwritten
		// before every lookup.
		RebUpointsList rebUpo = getNumByDate(map);
		BigDecimal consumeNum = BigDecimal.ZERO;
		if(rebUpo!=null&&!EmptyUtil.isEmpty(rebUpo.getUpointsListNum())) {
			consumeNum = rebUpo.getUpointsListNum(); 
		}
		logger.info("reb.RebUpointsServiceImpl.consumeNum=8",consumeNum);
		
		// Net consumption is the direction 8 amount minus those of 9 and 10: 500, 50 and 20 give
		// 430.
		map.put("upointsListDirection", "9");
		rebUpo = getNumByDate(map);
		if(rebUpo!=null&&!EmptyUtil.isEmpty(rebUpo.getUpointsListNum())) {
			logger.info("reb.RebUpointsServiceImpl.consumeNum=9",rebUpo.getUpointsListNum());
			BigDecimal listNum = rebUpo.getUpointsListNum(); 
			consumeNum = consumeNum.subtract(listNum);
		}
		
		map.put("upointsListDirection", "10");
		rebUpo = getNumByDate(map);
		if(rebUpo!=null&&!EmptyUtil.isEmpty(rebUpo.getUpointsListNum())) {
			logger.info("reb.RebUpointsServiceImpl.consumeNum=10",rebUpo.getUpointsListNum());
			BigDecimal listNum = rebUpo.getUpointsListNum(); 
			consumeNum = consumeNum.subtract(listNum);
		}
		logger.info("reb.RebUpointsServiceImpl.consumeNum=",consumeNum);
		//加可倍
		map.put("upointsListDirection", "0");
		rebUpo = getNumByDate(map);
		BigDecimal addRebAmount = BigDecimal.ZERO;
		if(rebUpo!=null&&!EmptyUtil.isEmpty(rebUpo.getUpointsListNum())) {
			addRebAmount = rebUpo.getUpointsListNum(); 
		}
		logger.info("reb.RebUpointsServiceImpl.addRebAmount=",addRebAmount);
		//减可倍
		map.put("upointsListDirection", "1");
		rebUpo = getNumByDate(map);
		BigDecimal minusRebAmount = BigDecimal.ZERO;
		if(rebUpo!=null&&!EmptyUtil.isEmpty(rebUpo.getUpointsListNum())) {
			minusRebAmount = rebUpo.getUpointsListNum(); 
		}
		logger.info("reb.RebUpointsServiceImpl.minusRebAmount=",minusRebAmount);
		
		// Null opening or current balances are set to zero on the passed entity itself, and those
		// zeros are written back by the update below.
		if(EmptyUtil.isEmpty(rebUpoints.getBeginUpointsNum())) {
			rebUpoints.setBeginUpointsNum(BigDecimal.ZERO);
		}
		if(EmptyUtil.isEmpty(rebUpoints.getUpointsNum())) {
			rebUpoints.setUpointsNum(BigDecimal.ZERO);
		}
		
		RebUpointsListDomain rebUpointsListDomain = new RebUpointsListDomain();
		rebUpointsListDomain.setUpointsListNum(accountEntryNum);//入账
		rebUpointsListDomain.setUpointsAfnum(rebUpoints.getBeginUpointsNum());//期初可倍
		rebUpointsListDomain.setUpointsAfonum(consumeNum);//消费金额 -对应消费 过期金额
		rebUpointsListDomain.setUpointsBfnum(rebUpoints.getUpointsNum());//期末可倍
		rebUpointsListDomain.setUpointsBfonum(addRebAmount);//加可倍
		rebUpointsListDomain.setUpointsBflnum(minusRebAmount);//减可倍
		
		rebUpointsListDomain.setMemberCode(rebUpoints.getMemberCode());
		rebUpointsListDomain.setMemberName(rebUpoints.getMemberName());
		rebUpointsListDomain.setMemberMname(rebUpoints.getMemberMname());
		rebUpointsListDomain.setMemberMcode(rebUpoints.getMemberMcode());
		rebUpointsListDomain.setChannelCode(rebUpoints.getChannelCode());
		rebUpointsListDomain.setChannelName(rebUpoints.getChannelName());
		// The month label is the previous month in YearMonth's ISO year-month text, based on the
		// system clock.
		rebUpointsListDomain.setUpointsListOpcode2(previousYearMonth.toString());//对账月份
		rebUpointsListDomain.setTenantCode(rebUpoints.getTenantCode());
		rebUpointsListDomain.setUpointsListDirection("17");
		rebUpointsListDomain.setUpointsType("17");
		rebUpointsListDomain.setUserinfoCode(rebUpoints.getUserinfoCode());
		rebUpointsListDomain.setGoodsClass(rebUpoints.getGoodsClass());
		
		//更新期初可倍
		rebUpoints.setBeginUpointsNum(rebUpoints.getUpointsNum());
		// The opening balance went into the ledger domain before it is overwritten here, so the
		// row shows the old opening value while the account starts the next period at the current
		// balance. The account update must hit exactly one row before the ledger row is inserted.
		updateUpointsModel(rebUpoints);
		
		saveUpointsList(rebUpointsListDomain);
	}

	

	/**
	 * Turns a contract's flagged goods lines into direction 3 ledger rows, one per line whose
	 * settlement money exceeds its goods money. Lines not marked yes, lines missing either amount
	 * and lines with a difference of zero or less are skipped with a log. Only ledger rows are
	 * inserted, in one batch; no account balance changes here. Returns error for a null contract
	 * or empty goods list, otherwise success even when no row qualifies.
	 */
	@Override
	public String saveUpointsListToOcContractDomain(OcContractDomain ocContractDomain) throws ApiException {
		if(null == ocContractDomain || ListUtil.isEmpty(ocContractDomain.getGoodsList())){
			logger.error("reb.RebUpointsServiceImpl.saveUpointsListToOcContractDomain", "ocContractDomain is null");
			return "error";
		}
		logger.error("ocContractDomain=================",JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		List<RebUpointsListDomain> rebUpointsListDomainList = new ArrayList<>();
		RebUpointsListDomain rebUpointsListDomain = null;
		for(OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()){
			if(StringUtils.equals("yes",ocContractGoodsDomain.getContractGoodsValue())){
				if(EmptyUtil.isEmpty(ocContractGoodsDomain.getContractGoodsMoney())){
					logger.error("reb.RebUpointsServiceImpl.saveUpointsListToOcContractDomain", "goodsAhnum is null");
					continue;
				}
				if(EmptyUtil.isEmpty(ocContractGoodsDomain.getContractGoodsPefmoney())){
					logger.error("reb.RebUpointsServiceImpl.saveUpointsListToOcContractDomain", "pricesetNprice is null");
					continue;
				}
				//结算金额-商品金额
				BigDecimal surMoney = ocContractGoodsDomain.getContractGoodsPefmoney().subtract(ocContractGoodsDomain.getContractGoodsMoney());
				// compareTo equal to 1 keeps only strictly positive differences: settlement 120
				// and goods 100 give 20; equal amounts give 0 and are skipped.
				if(surMoney.compareTo(BigDecimal.ZERO) == 1){
					//value大于0
				}else{
					logger.error("reb.RebUpointsServiceImpl.saveUpointsListToOcContractDomain,goodsAhnum", 
							"goodsAhnum:"+ocContractGoodsDomain.getGoodsAhnum()+
							"pricesetNprice:"+ocContractGoodsDomain.getPricesetNprice());
					continue;
				}
				rebUpointsListDomain = new RebUpointsListDomain();
				// The tenant and goods fields come from the line, while member, channel,
				// department and group fields come from the contract header.
				rebUpointsListDomain.setTenantCode(ocContractGoodsDomain.getTenantCode());
				rebUpointsListDomain.setMemberCode(ocContractDomain.getMemberBcode());
				rebUpointsListDomain.setMemberName(ocContractDomain.getMemberBname());
				rebUpointsListDomain.setChannelName(ocContractDomain.getChannelName());
				rebUpointsListDomain.setChannelCode(ocContractDomain.getChannelCode());
				rebUpointsListDomain.setMemberMcode(ocContractDomain.getDepartCode());
				rebUpointsListDomain.setMemberMname(ocContractDomain.getDepartShortname());
				rebUpointsListDomain.setGoodsClass(ocContractDomain.getMemberGcode());
				rebUpointsListDomain.setUpointsListDirection("3");
				rebUpointsListDomain.setUpointsListNum(surMoney);
				rebUpointsListDomain.setUpointsListOpcode3("oc");//单据类型
				rebUpointsListDomain.setUpointsListOpcode(ocContractDomain.getContractBillcode());
				rebUpointsListDomain.setGoodsName(ocContractGoodsDomain.getGoodsName());
				rebUpointsListDomain.setSkuNo(ocContractGoodsDomain.getSkuNo());
				rebUpointsListDomain.setClasstreeShopcode(ocContractGoodsDomain.getClasstreeShopcode());
				rebUpointsListDomain.setClasstreeShopname(ocContractGoodsDomain.getClasstreeShopname());
				rebUpointsListDomain.setClasstreeCode(ocContractGoodsDomain.getClasstreeCode());
				rebUpointsListDomain.setClasstreeName(ocContractGoodsDomain.getClasstreeName());
				rebUpointsListDomain.setUpointsListOpcode2(ocContractDomain.getDepartCode());
				rebUpointsListDomain.setUpointsListOpcode3(ocContractDomain.getDepartShortname());
				rebUpointsListDomain.setUserinfoCode(ocContractDomain.getCustrelCode());
				rebUpointsListDomainList.add(rebUpointsListDomain);
			}
		}
		if(rebUpointsListDomainList.size()>0){
			// The batch validates each row for tenantCode first, so a line whose tenant is blank
			// throws and none of the rows is saved.
			saveUpointsListBatch(rebUpointsListDomainList);
		}
		return "success";
	}

	/**
	 * Mirror of the contract method for a cancelled contract: the same line filter and amount, but
	 * direction 4 and no department values in the opcodes. Only ledger rows are inserted; account
	 * balances are not touched.
	 */
	@Override
	public String saveUpointsListToCannelOcContractDomain(OcContractDomain ocContractDomain) throws ApiException {
		if(null == ocContractDomain || ListUtil.isEmpty(ocContractDomain.getGoodsList())){
			logger.error("reb.RebUpointsServiceImpl.saveUpointsListToCannelOcContractDomain", "ocContractDomain is null");
			return "error";
		}
		logger.error("ocContractDomain=================",JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		List<RebUpointsListDomain> rebUpointsListDomainList = new ArrayList<>();
		RebUpointsListDomain rebUpointsListDomain = null;
		for(OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()){
			if(StringUtils.equals("yes",ocContractGoodsDomain.getContractGoodsValue())){
				if(EmptyUtil.isEmpty(ocContractGoodsDomain.getContractGoodsMoney())){
					logger.error("reb.RebUpointsServiceImpl.saveUpointsListToCannelOcContractDomain", "goodsAhnum is null");
					continue;
				}
				if(EmptyUtil.isEmpty(ocContractGoodsDomain.getContractGoodsPefmoney())){
					logger.error("reb.RebUpointsServiceImpl.saveUpointsListToCannelOcContractDomain", "pricesetNprice is null");
					continue;
				}
				//结算金额-商品金额
				BigDecimal surMoney = ocContractGoodsDomain.getContractGoodsPefmoney().subtract(ocContractGoodsDomain.getContractGoodsMoney());
				if(surMoney.compareTo(BigDecimal.ZERO) == 1){
					//value大于0
				}else{
					logger.error("reb.RebUpointsServiceImpl.saveUpointsListToCannelOcContractDomain,goodsAhnum", 
							"goodsAhnum:"+ocContractGoodsDomain.getGoodsAhnum()+
							"pricesetNprice:"+ocContractGoodsDomain.getPricesetNprice());
					continue;
				}
				rebUpointsListDomain = new RebUpointsListDomain();
				rebUpointsListDomain.setTenantCode(ocContractGoodsDomain.getTenantCode());
				rebUpointsListDomain.setMemberCode(ocContractDomain.getMemberBcode());
				rebUpointsListDomain.setMemberName(ocContractDomain.getMemberBname());
				rebUpointsListDomain.setChannelName(ocContractDomain.getChannelName());
				rebUpointsListDomain.setChannelCode(ocContractDomain.getChannelCode());
				rebUpointsListDomain.setMemberMcode(ocContractDomain.getDepartCode());
				rebUpointsListDomain.setMemberMname(ocContractDomain.getDepartShortname());
				rebUpointsListDomain.setGoodsClass(ocContractDomain.getMemberGcode());
				rebUpointsListDomain.setUpointsListDirection("4");
				rebUpointsListDomain.setUpointsListNum(surMoney);
				rebUpointsListDomain.setUpointsListOpcode3("oc");//单据类型
				rebUpointsListDomain.setUpointsListOpcode(ocContractDomain.getContractBillcode());
				rebUpointsListDomain.setGoodsName(ocContractGoodsDomain.getGoodsName());
				rebUpointsListDomain.setSkuNo(ocContractGoodsDomain.getSkuNo());
				rebUpointsListDomain.setClasstreeShopcode(ocContractGoodsDomain.getClasstreeShopcode());
				rebUpointsListDomain.setClasstreeShopname(ocContractGoodsDomain.getClasstreeShopname());
				rebUpointsListDomain.setClasstreeCode(ocContractGoodsDomain.getClasstreeCode());
				rebUpointsListDomain.setClasstreeName(ocContractGoodsDomain.getClasstreeName());
				rebUpointsListDomain.setUserinfoCode(ocContractDomain.getCustrelCode());
				rebUpointsListDomainList.add(rebUpointsListDomain);
			}
		}
		if(rebUpointsListDomainList.size()>0){
			saveUpointsListBatch(rebUpointsListDomainList);
		}
		return "success";
	}

	/**
	 * Unlike queryUpointsPage, mapper exceptions are not caught here and reach the caller; the
	 * list and count use the mapper's queryUpointsNewPage and countNew with the same map.
	 */
	@Override
	public QueryResult<RebUpoints> queryUpointsNewPage(Map<String, Object> map) {
		List<RebUpoints> list = rebUpointsMapper.queryUpointsNewPage(map);
        QueryResult<RebUpoints> queryResult = new QueryResult<RebUpoints>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(rebUpointsMapper.countNew(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(list);
        return queryResult;
	}

	/**
	 * Turns refund goods lines marked yes into direction 5 ledger rows for their applied rebate
	 * amount. A missing applyRebmoney is set to zero on the input line and then skipped, as are
	 * lines with a non-positive amount or missing contract goods money. The refund code goes into
	 * upointsListOpcode3 and the remark; only ledger rows are inserted, in one batch, and success
	 * is returned even when none qualifies.
	 */
	@Override
	public String saveUpointsListToRefund(OcRefundDomain ocRefundDomain) throws ApiException {
		if(null == ocRefundDomain || ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList())){
			logger.error("reb.RebUpointsServiceImpl.saveUpointsListToRefund", "ocContractDomain is null");
			return "error";
		}
		List<RebUpointsListDomain> rebUpointsListDomainList = new ArrayList<>();
		RebUpointsListDomain rebUpointsListDomain = null;
		for(OcRefundGoodsDomain ocContractGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()){
			if(StringUtils.equals("yes",ocContractGoodsDomain.getContractGoodsValue())){
				if(EmptyUtil.isEmpty(ocContractGoodsDomain.getContractGoodsMoney())){
					logger.error("reb.RebUpointsServiceImpl.saveUpointsListToRefund", "goodsAhnum is null");
					continue;
				}
				if(EmptyUtil.isEmpty(ocContractGoodsDomain.getApplyRebmoney())){
					ocContractGoodsDomain.setApplyRebmoney(BigDecimal.ZERO);
				}
				//申请返利
				if(ocContractGoodsDomain.getApplyRebmoney().compareTo(BigDecimal.ZERO) == 1){
					//value大于0
				}else{
					logger.error("reb.RebUpointsServiceImpl.saveUpointsListToRefund,goodsAhnum", 
							"goodsAhnum:"+ocContractGoodsDomain.getGoodsAhnum()+
							"pricesetNprice:"+ocContractGoodsDomain.getPricesetNprice());
					continue;
				}
				rebUpointsListDomain = new RebUpointsListDomain();
				rebUpointsListDomain.setTenantCode(ocContractGoodsDomain.getTenantCode());
				rebUpointsListDomain.setMemberCode(ocRefundDomain.getMemberBcode());
				rebUpointsListDomain.setMemberName(ocRefundDomain.getMemberBname());
				rebUpointsListDomain.setChannelName(ocRefundDomain.getChannelName());
				rebUpointsListDomain.setChannelCode(ocRefundDomain.getChannelCode());
				rebUpointsListDomain.setMemberMcode(ocRefundDomain.getDepartCode());
				rebUpointsListDomain.setMemberMname(ocRefundDomain.getDepartShortname());
				rebUpointsListDomain.setGoodsClass(ocRefundDomain.getMemberGcode());
				rebUpointsListDomain.setUpointsListDirection("5");
				//申请返利
				rebUpointsListDomain.setUpointsListNum(ocContractGoodsDomain.getApplyRebmoney());
				rebUpointsListDomain.setUpointsListOpcode3(ocRefundDomain.getRefundCode());
				rebUpointsListDomain.setUpointsListOpcode(ocRefundDomain.getContractBillcode());
				rebUpointsListDomain.setGoodsName(ocContractGoodsDomain.getGoodsName());
				rebUpointsListDomain.setSkuNo(ocContractGoodsDomain.getSkuNo());
				rebUpointsListDomain.setClasstreeShopcode(ocContractGoodsDomain.getClasstreeShopcode());
				rebUpointsListDomain.setClasstreeShopname(ocContractGoodsDomain.getClasstreeShopname());
				rebUpointsListDomain.setClasstreeCode(ocContractGoodsDomain.getClasstreeCode());
				rebUpointsListDomain.setClasstreeName(ocContractGoodsDomain.getClasstreeName());
				rebUpointsListDomain.setUserinfoCode(ocRefundDomain.getCustrelCode());
				rebUpointsListDomain.setUpointsListRemark("退单号："+ocRefundDomain.getRefundCode());
				rebUpointsListDomainList.add(rebUpointsListDomain);
			}
		}
		if(rebUpointsListDomainList.size()>0){
			saveUpointsListBatch(rebUpointsListDomainList);
		}
		return "success";
	}

    /**
     * Operation service that saveUpointsByOp uses to store the operation's final state; injected
     * by setter and used without a null check.
     */
    private RebUpointsOpService rebUpointsOpService;
    public void setRebUpointsOpService(RebUpointsOpService rebUpointsOpService) {
        this.rebUpointsOpService = rebUpointsOpService;
    }
    /**
     * Same rule as checkUpoints for an operation entity: empty on success, a message ending in a
     * semicolon when tenantCode is blank.
     */
    private String checkUpointsOp(RebUpointsOp reb) {
        String rString = "";
        if (null == reb) {
            return "参数为空";
        }
        if (StringUtils.isBlank(reb.getTenantCode())) {
            rString += "TenantCode为空;";
        }
        return rString;
    }
    /**
     * Domain overload with the same tenantCode rule.
     */
    private String checkUpointsOp(RebUpointsOpDomain reb) {
        String rString = "";
        if (null == reb) {
            return "参数为空";
        }
        if (StringUtils.isBlank(reb.getTenantCode())) {
            rString += "TenantCode为空;";
        }
        return rString;
    }
	//创建个人积分对象UpointsDomain
	private RebUpointsDomain makeUmUpointsDomain(RebUpointsOpDomain rebUpointsOpDomain) {
		// Opens an account from an operation: num starts at the operation amount, lnum and onum at
		// zero, and channel fields are carried so the account matches saveUpointsByOp's lookup by
		// type, member, tenant and channel.
		if(null  == rebUpointsOpDomain){
			return null;
		}
		RebUpointsDomain rebUpointsDomain = new RebUpointsDomain();
		rebUpointsDomain.setUpointsLnum(BigDecimal.ZERO);
		rebUpointsDomain.setUpointsNum(rebUpointsOpDomain.getUpointsOpNum());
		rebUpointsDomain.setUpointsOnum(BigDecimal.ZERO);
		rebUpointsDomain.setMemberCode(rebUpointsOpDomain.getMemberCode());
		rebUpointsDomain.setMemberName(rebUpointsOpDomain.getMemberName());
		rebUpointsDomain.setTenantCode(rebUpointsOpDomain.getTenantCode());
		rebUpointsDomain.setUpointsType(rebUpointsOpDomain.getUpointsType());
		rebUpointsDomain.setMemberMcode(rebUpointsOpDomain.getMemberMcode());
		rebUpointsDomain.setChannelCode(rebUpointsOpDomain.getChannelCode());
		rebUpointsDomain.setChannelName(rebUpointsOpDomain.getChannelName());
		return rebUpointsDomain;
	}

	/**
	 * Adds an operation's amount to the member's channel account, creating the account when none
	 * exists, marks the operation with dataState 9 and records a direction 0 ledger row. A null
	 * amount counts as zero. Example: balance 60 and amount 15 write 75 and a ledger row with
	 * before 60 and after 75; for a new account the before value is 0.
	 */
	@Override
	public RebUpoints saveUpointsByOp(
			RebUpointsOpDomain rebUpointsOpDomain) throws ApiException {
		if(null == rebUpointsOpDomain){
			this.logger.error(SYS_CODE+".saveUpointsByOp.rebUpointsOp",rebUpointsOpDomain);
            return null;
		}
		if(null == rebUpointsOpDomain.getUpointsOpNum()){
			rebUpointsOpDomain.setUpointsOpNum(BigDecimal.ZERO);
		}
		Map<String, Object> map = new HashMap<String, Object>();
        map.put("upointsType", rebUpointsOpDomain.getUpointsType());
        map.put("memberCode", rebUpointsOpDomain.getMemberCode());
        map.put("tenantCode", rebUpointsOpDomain.getTenantCode());
        map.put("channelCode", rebUpointsOpDomain.getChannelCode());
        List<RebUpoints> UpointsList = this.queryUpointsModelPage(map);
        RebUpointsDomain rebUpointsDomain = null;
        RebUpoints rebUpoints = new RebUpoints();
        BigDecimal bfMoney = BigDecimal.ZERO;
        if(null == UpointsList || ListUtil.isEmpty(UpointsList)){
        	rebUpointsDomain = makeUmUpointsDomain(rebUpointsOpDomain);
        	// A new account gets its code from saveUpoints; the returned entity is built from the
        	// domain plus that code, not re-read from the table.
        	String upointscode = this.saveUpoints(rebUpointsDomain);
        	rebUpointsDomain.setUpointsCode(upointscode);
        	try {
				BeanUtils.copyAllPropertys(rebUpoints, rebUpointsDomain);
			} catch (Exception e) {
				this.logger.error(SYS_CODE+".saveUpointsByOp.getUpointsOpType", e);
	            return null;
			}
        }else{
        	rebUpoints = UpointsList.get(0);
        	bfMoney = rebUpoints.getUpointsNum();
        	// An existing account's balance is raised in Java and written with the selective
        	// update, which must hit exactly one row.
        	rebUpoints.setUpointsNum(rebUpoints.getUpointsNum().add(rebUpointsOpDomain.getUpointsOpNum()));
        	this.updateUpointsModel(rebUpoints);
        }
        rebUpointsOpDomain.setDataState(9);
        // The operation is saved with state 9 only after the account write succeeded, so a failed
        // account write leaves the operation's state as it was.
        this.rebUpointsOpService.updateUpointsOp(rebUpointsOpDomain);
		//保存积分列表
		RebUpointsListDomain rebUpointsListDomain = new RebUpointsListDomain();
		try {
			// A failed copy is logged but not thrown, so the ledger row still saves with only the
			// fields set below.
			BeanUtils.copyAllPropertys(rebUpointsListDomain, rebUpointsOpDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".saveUpointsByOp.getUpointsOpType", e);
		}
		rebUpointsListDomain.setUpointsListDirection("0");
		rebUpointsListDomain.setUpointsListNum(rebUpointsOpDomain.getUpointsOpNum());
		rebUpointsListDomain.setUpointsBfnum(bfMoney);
		rebUpointsListDomain.setUpointsAfnum(bfMoney.add(rebUpointsOpDomain.getUpointsOpNum()));
		rebUpointsListDomain.setUpointsListOpcode(rebUpointsOpDomain.getUpointsOpCode());
		this.saveUpointsListModel(rebUpointsListDomain);
        return rebUpoints;
	}

	@Override
	public String saveUpointsListToFy(
			RebUpointsClearDomain rebUpointsClearDomain) throws ApiException {
		// Credits upointsClearNum to the member's type 2 account for the channel, creating it when
		// absent, and records a ledger row. A null or negative amount returns null before any
		// change; zero is allowed.
		if(null == rebUpointsClearDomain){
			logger.error(SYS_CODE+".saveUpointsListToFy","rebUpointsClearDomain is null");
			return null;
		}
		BigDecimal num = rebUpointsClearDomain.getUpointsClearNum();
		if(num == null || num.compareTo(BigDecimal.ZERO) < 0){
        	logger.error(SYS_CODE+".saveUpointsListToFy.rebUpointsClearDomain", num);
        	return null;
        }
        Map<String, Object> userMap = new HashMap<String, Object>();
        userMap.put("tenantCode", rebUpointsClearDomain.getTenantCode());
		userMap.put("memberCode", rebUpointsClearDomain.getMemberCode());
		userMap.put("channelCode", rebUpointsClearDomain.getChannelCode());
		// The lookup is fixed to type "2", and a newly created account is given the same type.
		userMap.put("upointsType", "2");
		QueryResult<RebUpoints> upointsQueryResult = this.queryUpointsPage(userMap);
		BigDecimal bfMoney = BigDecimal.ZERO;
		if(null == upointsQueryResult || ListUtil.isEmpty(upointsQueryResult.getList())){
			RebUpointsDomain rebUpointsDomain = new RebUpointsDomain();
	        rebUpointsDomain.setUpointsLnum(BigDecimal.ZERO);
	        rebUpointsDomain.setUpointsNum(num);
	        rebUpointsDomain.setUpointsOnum(BigDecimal.ZERO);
	        rebUpointsDomain.setMemberCode(rebUpointsClearDomain.getMemberCode());
	        rebUpointsDomain.setMemberName(rebUpointsClearDomain.getMemberName());
	        rebUpointsDomain.setTenantCode(rebUpointsClearDomain.getTenantCode());
	        rebUpointsDomain.setUpointsType("2");
	        rebUpointsDomain.setMemberMcode(rebUpointsClearDomain.getMemberMcode());
	        rebUpointsDomain.setChannelCode(rebUpointsClearDomain.getChannelCode());
	        rebUpointsDomain.setChannelName(rebUpointsClearDomain.getChannelName());
	        rebUpointsDomain.setTenantCode(rebUpointsClearDomain.getTenantCode());
	        this.saveUpoints(rebUpointsDomain);
		}else{
			RebUpoints rebUpoints = upointsQueryResult.getList().get(0);
			bfMoney = rebUpoints.getUpointsNum();
	        // Here the update map keeps memberCode and upointsType 2 alongside upointsCode, the
	        // unsigned amount and type 1.
	        userMap.put("upointsCode", rebUpoints.getUpointsCode());
	        userMap.put("upointsNum",num);
	        userMap.put("type", "1");
	        this.updateNumByCodeAndModified(userMap);
		}
		//保存积分列表
		RebUpointsListDomain rebUpointsListDomain = new RebUpointsListDomain();
		try {
			// Before and after come from the balance read before the update: 200 plus 50 gives
			// before 200 and after 250. upointsType comes from the request rather than the fixed
			// 2, and a copy failure throws after the account has already been written.
			BeanUtils.copyAllPropertys(rebUpointsListDomain, rebUpointsClearDomain);
			rebUpointsListDomain.setUpointsListDirection(rebUpointsClearDomain.getUpointsClearDirection());
			rebUpointsListDomain.setUpointsType(rebUpointsClearDomain.getUpointsType());
			rebUpointsListDomain.setUpointsBfnum(bfMoney);
			BigDecimal afnum = bfMoney.add(num);
			rebUpointsListDomain.setUpointsAfnum(afnum);
			rebUpointsListDomain.setUpointsListNum(rebUpointsClearDomain.getUpointsClearNum());
			rebUpointsListDomain.setMemberName(rebUpointsClearDomain.getMemberName());
			rebUpointsListDomain.setPointsRuleCode(rebUpointsClearDomain.getUpointsClearOpcode());
			rebUpointsListDomain.setUpointsListOpcode1(rebUpointsClearDomain.getMemberName());
			rebUpointsListDomain.setUpointsListOpcode(rebUpointsClearDomain.getUpointsClearOpcode());
			rebUpointsListDomain.setChannelCode(rebUpointsClearDomain.getChannelCode());
			rebUpointsListDomain.setChannelName(rebUpointsClearDomain.getChannelName());
		} catch (Exception e) {
			logger.error(SYS_CODE+".saveUpointsListToContract.copy", e);
			throw new ApiException(SYS_CODE+".saveUpointsListToFy.copy", e);
		}
		return  this.saveUpointsList(rebUpointsListDomain);	
	}
}
