/*
 * Manages two tables of recharge send records: a pending table and a backup table that takes each
 * record once it has been sent. Both tables get create, batch create, full update, conditional
 * state change, lookup, delete and paged query. Each public method goes through private helpers.
 * These validate tenantCode, fill defaults from the database clock and call the mapper. Write
 * helpers turn mapper errors and wrong row counts into ApiException, while read helpers log and
 * return null or 0. The send operation builds request parameters from a pending record's JSON text
 * and calls the internal router with that record's api code; when the reply is accepted, it copies
 * the record into the backup table and then deletes the pending row by tenant and code.
 */
package com.talvibex.laser.service.chargeProvided.recharge.service.impl;

import com.talvibex.laser.service.chargeProvided.recharge.dao.CpRechargeSendListBankMapper;
import com.talvibex.laser.service.chargeProvided.recharge.dao.CpRechargeSendListMapper;
import com.talvibex.laser.service.chargeProvided.recharge.domain.CpRechargeSendListBankDomain;
import com.talvibex.laser.service.chargeProvided.recharge.domain.CpRechargeSendListBankReDomain;
import com.talvibex.laser.service.chargeProvided.recharge.domain.CpRechargeSendListDomain;
import com.talvibex.laser.service.chargeProvided.recharge.domain.CpRechargeSendListReDomain;
import com.talvibex.laser.service.chargeProvided.recharge.model.CpRecharge;
import com.talvibex.laser.service.chargeProvided.recharge.model.CpRechargeSendList;
import com.talvibex.laser.service.chargeProvided.recharge.model.CpRechargeSendListBank;
import com.talvibex.laser.service.chargeProvided.recharge.service.CpRechargeSendListService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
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
 * Beyond the two injected mappers the class keeps no state between calls, so each public method
 * works only from its arguments and the database.
 */
public class CpRechargeSendListServiceImpl extends BaseServiceImpl implements CpRechargeSendListService {
    private static final String SYS_CODE = "cp.CpRechargeSendListServiceImpl";

    /**
     * Mapper for the pending table; it must be injected through its setter before any method runs,
     * because every helper calls it without a null check.
     */
    private CpRechargeSendListMapper cpRechargeSendListMapper;
    /**
     * Mapper for the backup table that receives pending records after a successful send; the same
     * setter precondition applies.
     */
    private CpRechargeSendListBankMapper cpRechargeSendListBankMapper;

    public void setCpRechargeSendListMapper(CpRechargeSendListMapper cpRechargeSendListMapper) {
        this.cpRechargeSendListMapper = cpRechargeSendListMapper;
    }

    public void setCpRechargeSendListBankMapper(CpRechargeSendListBankMapper cpRechargeSendListBankMapper) {
    	this.cpRechargeSendListBankMapper = cpRechargeSendListBankMapper;
    }

    
    
    /**
     * Takes the current time from the database rather than the JVM, so record stamps follow the
     * database clock; if the query throws, the error is logged and null is returned, and that null
     * then becomes the timestamp.
     */
    private Date getSysDate() {
        try {
            return this.cpRechargeSendListMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("cp.CpRechargeSendListServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Reports problems as text instead of throwing; an empty string means the domain passed. A
     * null domain gives a fixed message, otherwise each failed rule appends its own message ending
     * in a semicolon, and only tenantCode is checked.
     */
    private String checkrechargeSendList(CpRechargeSendListDomain cpRechargeSendListDomain) {

        if(null == cpRechargeSendListDomain){
            return "参数为空";
        }
        String msg = "";

        if(StringUtils.isBlank(cpRechargeSendListDomain.getTenantCode())){
            msg += "TenantCode为空;";

        }

        return msg;
    }

    /**
     * Prepares a model for insert: a null dataState becomes 0, a caller-supplied gmtCreate is
     * kept, gmtModified is always overwritten, and a blank code is generated.
     */
    private void setrechargeSendListDefault(CpRechargeSendList cpRechargeSendList) {
        if (null == cpRechargeSendList) {
            return;
        }
        if (null == cpRechargeSendList.getDataState()) {
            cpRechargeSendList.setDataState(Integer.valueOf(0));
        }
        // One database time is fetched and used for both stamps, so a fresh record has gmtCreate
        // equal to gmtModified.
        Date date = getSysDate();
        if (null == cpRechargeSendList.getGmtCreate()) {
            cpRechargeSendList.setGmtCreate(date);
        }
        cpRechargeSendList.setGmtModified(date);
        // The generated number is scoped by the record's tenantCode; a non-blank code from the
        // caller is kept as given, and nothing here checks it for duplicates.
        if (StringUtils.isBlank(cpRechargeSendList.getChannelsendlistCode())) {
            cpRechargeSendList.setChannelsendlistCode(getNo((String)null, "CpRechargeSendList", "cpRechargeSendList",cpRechargeSendList.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query throws.
     */
    private int getrechargeSendListMaxCode() {
        int code = 0;
        try {
            return this.cpRechargeSendListMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("cp.CpRechargeSendListServiceImpl.getrechargeSendListMaxCode", e);
        }
        return code;
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate and dataState come from the loaded row as
     * merged with the domain.
     */
    private void setrechargeSendListUpdataDefault(CpRechargeSendList cpRechargeSendList) {
        if (null == cpRechargeSendList) {
            return;
        }
        cpRechargeSendList.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped; insert errors are wrapped in ApiException with a key naming this
     * helper, so callers see one exception type for every mapper failure.
     */
    private void saverechargeSendListModel(CpRechargeSendList cpRechargeSendList) throws ApiException {
        if (null == cpRechargeSendList) {
            return;
        }
        try {
            this.cpRechargeSendListMapper.insert(cpRechargeSendList);
        } catch (Exception e) {
            throw new ApiException("cp.CpRechargeSendListServiceImpl.saverechargeSendListModel.ex", e);
        }
    }

    /**
     * A null or empty list is a no-op, so the mapper never receives an empty batch; otherwise all
     * rows go in a single insertBatch call.
     */
    private void saverechargeSendListBatchModel(List<CpRechargeSendList> cpRechargeSendListList) throws ApiException {
        if (null == cpRechargeSendListList || cpRechargeSendListList.isEmpty()) {
            return;
        }
        try {
            this.cpRechargeSendListMapper.insertBatch(cpRechargeSendListList);
        } catch (Exception e) {
            throw new ApiException("cp.CpRechargeSendListServiceImpl.saverechargeSendListBatchModel.ex", e);
        }
    }

    /**
     * Lookup failures are logged and reported as null, so callers cannot tell a database error
     * from a missing row.
     */
    private CpRechargeSendList getrechargeSendListModelById(Integer channelsendlistId) {
        if (null == channelsendlistId) {
            return null;
        }
        try {
            return this.cpRechargeSendListMapper.selectByPrimaryKey(channelsendlistId);
        } catch (Exception e) {
            this.logger.error("cp.CpRechargeSendListServiceImpl.getrechargeSendListModelById", e);
            return null;
        }
    }

    /**
     * Expects the tenantCode and channelsendlistCode keys built by the public lookup and delete
     * methods; a null or empty map returns null without a query.
     */
    private CpRechargeSendList getrechargeSendListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.cpRechargeSendListMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("cp.CpRechargeSendListServiceImpl.getrechargeSendListModelByCode", e);
            return null;
        }
    }

    /**
     * Deleting by code requires exactly one affected row. Zero rows, as when the code is already
     * gone, and more than one row both raise the .num key, while mapper errors raise the .ex key.
     */
    private void delrechargeSendListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.cpRechargeSendListMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("cp.CpRechargeSendListServiceImpl.delrechargeSendListModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("cp.CpRechargeSendListServiceImpl.delrechargeSendListModelByCode.num");
        }
    }

    /**
     * The same exactly-one-row rule, keyed by primary id; a null id returns without touching the
     * database.
     */
    private void deleterechargeSendListModel(Integer channelsendlistId) throws ApiException {
        if (null == channelsendlistId) {
            return;
        }
        int i = 0;
        try {
            i = this.cpRechargeSendListMapper.deleteByPrimaryKey(channelsendlistId);
        } catch (Exception e) {
            throw new ApiException("cp.CpRechargeSendListServiceImpl.deleterechargeSendListModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("cp.CpRechargeSendListServiceImpl.deleterechargeSendListModel.num");
        }
    }

    /**
     * The full update must touch exactly one row, so an id that no longer exists raises the .num
     * key.
     */
    private void updaterechargeSendListModel(CpRechargeSendList cpRechargeSendList) throws ApiException {
        if (null == cpRechargeSendList) {
            return;
        }
        int i = 0;
        try {
            i = this.cpRechargeSendListMapper.updateByPrimaryKey(cpRechargeSendList);
        } catch (Exception e) {
            throw new ApiException("cp.CpRechargeSendListServiceImpl.updaterechargeSendListModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("cp.CpRechargeSendListServiceImpl.updaterechargeSendListModel.num");
        }
    }

    /**
     * Sets dataState on the row whose id matches, with oldDataState passed as the expected current
     * state; a null id or a null dataState returns quietly with no write.
     */
    private void updateStaterechargeSendListModel(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == channelsendlistId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelsendlistId", channelsendlistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // expmap is merged after the three fixed keys, so an entry with the same name replaces
        // them; for example, dataState 1 with expmap {dataState=2} sends 2 to the mapper.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.cpRechargeSendListMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("cp.CpRechargeSendListServiceImpl.updateStaterechargeSendListModel.ex", e);
        }
        // Unlike the deletes, any positive count is accepted; only zero affected rows raises the
        // .null key, which is what a non-matching stored state produces.
        if (i <= 0) {
            throw new ApiException("cp.CpRechargeSendListServiceImpl.updateStaterechargeSendListModel.null");
        }
    }

    /**
     * Code-based twin of the state change; tenantCode goes into the map as given, because the
     * public wrapper has already rejected blank values.
     */
    private void updateStaterechargeSendListModelByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {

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
        int i = 0;
        try {
            i = this.cpRechargeSendListMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("cp.CpRechargeSendListServiceImpl.updateStaterechargeSendListModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("cp.CpRechargeSendListServiceImpl.updateStaterechargeSendListModelByCode.null");
        }
    }

    /**
     * Copies domain fields onto a target, which is a new model on create or the loaded row on
     * update, so fields the copy does not set keep their stored values; a copy failure is logged
     * and yields null.
     */
    private CpRechargeSendList makerechargeSendList(CpRechargeSendListDomain cpRechargeSendListDomain, CpRechargeSendList cpRechargeSendList) {
        if (null == cpRechargeSendListDomain) {
            return null;
        }
        if (null == cpRechargeSendList) {
            cpRechargeSendList = new CpRechargeSendList();
        }
        try {
            BeanUtils.copyAllPropertys(cpRechargeSendList, cpRechargeSendListDomain);
        } catch (Exception e) {
            this.logger.error("cp.CpRechargeSendListServiceImpl.makerechargeSendList", e);
            return null;
        }
        return cpRechargeSendList;
    }

    /**
     * Turns a model into its return domain by property copy; null input or a copy failure gives
     * null.
     */
    private CpRechargeSendListReDomain makeCpRechargeSendListReDomain(CpRechargeSendList cpRechargeSendList) {
        if (null == cpRechargeSendList) {
            return null;
        }
        CpRechargeSendListReDomain cpRechargeSendListReDomain = new CpRechargeSendListReDomain();
        try {
            BeanUtils.copyAllPropertys(cpRechargeSendListReDomain, cpRechargeSendList);
        } catch (Exception e) {
            this.logger.error("cp.CpRechargeSendListServiceImpl.makeCpRechargeSendListReDomain", e);
            return null;
        }
        return cpRechargeSendListReDomain;
    }

    /**
     * Passes the caller's map straight to the mapper, so the filter and paging keys are whatever
     * its query reads; a failure is logged and gives a null list.
     */
    private List<CpRechargeSendList> queryrechargeSendListModelPage(Map<String, Object> map) {
        try {
            return this.cpRechargeSendListMapper.query(map);
        } catch (Exception e) {
            this.logger.error("cp.CpRechargeSendListServiceImpl.queryrechargeSendListModel", e);
            return null;
        }
    }

    /**
     * Runs on the same map as the query, so the total matches the same filter; a failure counts as
     * 0.
     */
    private int countrechargeSendList(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.cpRechargeSendListMapper.count(map);
        } catch (Exception e) {
            this.logger.error("cp.CpRechargeSendListServiceImpl.countrechargeSendList", e);
        }
        return i;
    }

    /**
     * The order is validate, copy, default: validation throws with the collected messages before
     * any model exists, and defaults run last so they only fill what the domain left empty.
     */
    private CpRechargeSendList createCpRechargeSendList(CpRechargeSendListDomain cpRechargeSendListDomain) {
        String errMsg = checkrechargeSendList(cpRechargeSendListDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("cp.CpRechargeSendListServiceImpl.saverechargeSendList.checkrechargeSendList", errMsg);
        }
        CpRechargeSendList cpRechargeSendList = makerechargeSendList(cpRechargeSendListDomain, null);
        setrechargeSendListDefault(cpRechargeSendList);
        return cpRechargeSendList;
    }
    
    /**
     * Applies the same tenantCode rule to the backup domain and returns text the same way, with
     * empty meaning valid.
     */
    private String checkCpRechargeSendListBank(CpRechargeSendListBankDomain cpRechargeSendListBankDomain) {

        if(null == cpRechargeSendListBankDomain){
            return "参数为空";
        }
        String msg = "";

        if(StringUtils.isBlank(cpRechargeSendListBankDomain.getTenantCode())){
            msg += "TenantCode为空;";

        }
        
        return msg;
    }

    /**
     * Mirrors the pending defaults, but a blank code draws its number from the backup table's own
     * sequence names, still scoped by tenantCode.
     */
    private void setCpRechargeSendListBankDefault(CpRechargeSendListBank cpRechargeSendListBank) {
        if (null == cpRechargeSendListBank) {
            return;
        }
        if (null == cpRechargeSendListBank.getDataState()) {
        	cpRechargeSendListBank.setDataState(Integer.valueOf(0));
        }
        Date date = getSysDate();
        if (null == cpRechargeSendListBank.getGmtCreate()) {
        	cpRechargeSendListBank.setGmtCreate(date);
        }
        cpRechargeSendListBank.setGmtModified(date);
        if (StringUtils.isBlank(cpRechargeSendListBank.getChannelsendlistCode())) {
        	cpRechargeSendListBank.setChannelsendlistCode(getNo((String)null, "CpRechargeSendListBank", "cpRechargeSendListBank",cpRechargeSendListBank.getTenantCode()));
        }
    }

    /**
     * Returns the backup mapper's maximum code, or 0 when the query throws.
     */
    private int getCpRechargeSendListBankMaxCode() {
        int code = 0;
        try {
            return this.cpRechargeSendListBankMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("cp.CpRechargeSendListServiceImpl.getCpRechargeSendListBankMaxCode", e);
        }
        return code;
    }

    private void setCpRechargeSendListBankUpdataDefault(CpRechargeSendListBank cpRechargeSendListBank) {
        if (null == cpRechargeSendListBank) {
            return;
        }
        cpRechargeSendListBank.setGmtModified(getSysDate());
    }

    /**
     * Backup inserts wrap mapper errors in ApiException under this helper's key; a null model is
     * skipped.
     */
    private void saveCpRechargeSendListBankModel(CpRechargeSendListBank cpRechargeSendListBank) throws ApiException {
        if (null == cpRechargeSendListBank) {
            return;
        }
        try {
        	cpRechargeSendListBankMapper.insert(cpRechargeSendListBank);
        } catch (Exception e) {
            throw new ApiException("cp.CpRechargeSendListServiceImpl.saveCpRechargeSendListBankModel.ex", e);
        }
    }
    private void saveCpRechargeSendListBankBatchModel(List<CpRechargeSendListBank> cpRechargeSendListBankList) throws ApiException {
        if (null == cpRechargeSendListBankList || cpRechargeSendListBankList.isEmpty()) {
            return;
        }
        try {
        	cpRechargeSendListBankMapper.insertBatch(cpRechargeSendListBankList);
        } catch (Exception e) {
            throw new ApiException("cp.CpRechargeSendListServiceImpl.saveCpRechargeSendListBankBatchModel.ex", e);
        }
    }

    /**
     * Backup rows are addressed by channelsendlistbakId, while code lookups still use
     * channelsendlistCode, so a backup copied from a pending record can be found by that record's
     * code.
     */
    private CpRechargeSendListBank getCpRechargeSendListBankModelById(Integer channelsendlistbakId) {
        if (null == channelsendlistbakId) {
            return null;
        }
        try {
            return cpRechargeSendListBankMapper.selectByPrimaryKey(channelsendlistbakId);
        } catch (Exception e) {
            this.logger.error("cp.CpRechargeSendListServiceImpl.getCpRechargeSendListBankModelById", e);
            return null;
        }
    }

    private CpRechargeSendListBank getCpRechargeSendListBankModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return cpRechargeSendListBankMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("cp.CpRechargeSendListServiceImpl.getCpRechargeSendListBankModelByCode", e);
            return null;
        }
    }

    /**
     * The same exactly-one-row rule as pending deletes: zero or several matches raise the .num
     * key.
     */
    private void delCpRechargeSendListBankModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.cpRechargeSendListBankMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("cp.CpRechargeSendListServiceImpl.delCpRechargeSendListBankModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("cp.CpRechargeSendListServiceImpl.delCpRechargeSendListBankModelByCode.num");
        }
    }

    private void deleteCpRechargeSendListBankModel(Integer channelsendlistbakId) throws ApiException {
        if (null == channelsendlistbakId) {
            return;
        }
        int i = 0;
        try {
            i = this.cpRechargeSendListBankMapper.deleteByPrimaryKey(channelsendlistbakId);
        } catch (Exception e) {
            throw new ApiException("cp.CpRechargeSendListServiceImpl.deleteCpRechargeSendListBankModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("cp.CpRechargeSendListServiceImpl.deleteCpRechargeSendListBankModel.num");
        }
    }

    /**
     * The full backup update must touch exactly one row, or the .num key is raised.
     */
    private void updateCpRechargeSendListBankModel(CpRechargeSendListBank cpRechargeSendListBank) throws ApiException {
        if (null == cpRechargeSendListBank) {
            return;
        }
        int i = 0;
        try {
            i = this.cpRechargeSendListBankMapper.updateByPrimaryKey(cpRechargeSendListBank);
        } catch (Exception e) {
            throw new ApiException("cp.CpRechargeSendListServiceImpl.updateCpRechargeSendListBankModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("cp.CpRechargeSendListServiceImpl.updateCpRechargeSendListBankModel.num");
        }
    }

    /**
     * Same merge order and zero-row rule as the pending state change, keyed by
     * channelsendlistbakId.
     */
    private void updateStateCpRechargeSendListBankModel(Integer channelsendlistbakId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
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
        int i = 0;
        try {
            i = this.cpRechargeSendListBankMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("cp.CpRechargeSendListServiceImpl.updateStateCpRechargeSendListBankModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("cp.CpRechargeSendListServiceImpl.updateStateCpRechargeSendListBankModel.null");
        }
    }

    /**
     * Code-based state change for backup rows; a blank code or null dataState returns without a
     * write.
     */
    private void updateStateCpRechargeSendListBankModelByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {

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
        int i = 0;
        try {
            i = this.cpRechargeSendListBankMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("cp.CpRechargeSendListServiceImpl.updateStateCpRechargeSendListBankModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("cp.CpRechargeSendListServiceImpl.updateStateCpRechargeSendListBankModelByCode.null");
        }
    }

    /**
     * The same copy-onto-target rule as pending models; a copy failure is logged and yields null.
     */
    private CpRechargeSendListBank makeCpRechargeSendListBank(CpRechargeSendListBankDomain cpRechargeSendListBankDomain, CpRechargeSendListBank cpRechargeSendListBank) {
        if (null == cpRechargeSendListBankDomain) {
            return null;
        }
        if (null == cpRechargeSendListBank) {
        	cpRechargeSendListBank = new CpRechargeSendListBank();
        }
        try {
            BeanUtils.copyAllPropertys(cpRechargeSendListBank, cpRechargeSendListBankDomain);
        } catch (Exception e) {
            this.logger.error("cp.CpRechargeSendListServiceImpl.makeCpRechargeSendListBank", e);
            return null;
        }
        return cpRechargeSendListBank;
    }

    private CpRechargeSendListBankReDomain makeCpRechargeSendListBankReDomain(CpRechargeSendListBank cpRechargeSendListBank) {
        if (null == cpRechargeSendListBank) {
            return null;
        }
        CpRechargeSendListBankReDomain cpRechargeSendListBankReDomain = new CpRechargeSendListBankReDomain();
        try {
            BeanUtils.copyAllPropertys(cpRechargeSendListBankReDomain, cpRechargeSendListBank);
        } catch (Exception e) {
            this.logger.error("cp.CpRechargeSendListServiceImpl.makeCpRechargeSendListBankReDomain", e);
            return null;
        }
        return cpRechargeSendListBankReDomain;
    }

    /**
     * Backup query with the caller's map passed through unchanged; failures give null.
     */
    private List<CpRechargeSendListBank> queryCpRechargeSendListBankModelPage(Map<String, Object> map) {
        try {
            return cpRechargeSendListBankMapper.query(map);
        } catch (Exception e) {
            this.logger.error("cp.CpRechargeSendListServiceImpl.queryCpRechargeSendListBankModel", e);
            return null;
        }
    }

    private int countCpRechargeSendListBank(Map<String, Object> map) {
        int i = 0;
        try {
            i = cpRechargeSendListBankMapper.count(map);
        } catch (Exception e) {
            this.logger.error("cp.CpRechargeSendListServiceImpl.countCpRechargeSendListBank", e);
        }
        return i;
    }

    /**
     * The same validate, copy, default pipeline as pending records, throwing with the collected
     * messages when tenantCode is blank.
     */
    private CpRechargeSendListBank createCpRechargeSendListBank(CpRechargeSendListBankDomain cpRechargeSendListBankDomain) {
        String errMsg = checkCpRechargeSendListBank(cpRechargeSendListBankDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("cp.CpRechargeSendListServiceImpl.saveCpRechargeSendListBank.checkCpRechargeSendListBank", errMsg);
        }
        CpRechargeSendListBank cpRechargeSendListBank = makeCpRechargeSendListBank(cpRechargeSendListBankDomain, null);
        setCpRechargeSendListBankDefault(cpRechargeSendListBank);
        return cpRechargeSendListBank;
    }


    /**
     * Returns the saved record's code, which is either the caller's own or the generated one.
     */
    @Override
	public String saverechargeSendList(CpRechargeSendListDomain cpRechargeSendListDomain) throws ApiException {
		CpRechargeSendList cpRechargeSendList = createCpRechargeSendList(cpRechargeSendListDomain);
	    saverechargeSendListModel(cpRechargeSendList);
		return cpRechargeSendList.getChannelsendlistCode();
	}


	/**
	 * Every domain is validated and built before the single batch insert, so a bad item throws
	 * before anything is written. Only the last item's code is returned: items with codes A, B and
	 * C return C, and a null or empty list returns null.
	 */
	@Override
	public String saverechargeSendListBatch(List<CpRechargeSendListDomain> cpRechargeSendListDomainList)
			throws ApiException {
		if(null == cpRechargeSendListDomainList || cpRechargeSendListDomainList.isEmpty()){
            return null;
        }
        List<CpRechargeSendList> cpRechargeSendListList = new ArrayList<CpRechargeSendList>();
        String code = "";
        for (CpRechargeSendListDomain cpRechargeSendListDomain : cpRechargeSendListDomainList){
        	CpRechargeSendList cpRechargeSendList = createCpRechargeSendList(cpRechargeSendListDomain);
            code = cpRechargeSendList.getChannelsendlistCode();
            cpRechargeSendListList.add(cpRechargeSendList);
        }
        saverechargeSendListBatchModel(cpRechargeSendListList);
        return code;
	}


	/**
	 * Same build-then-insert flow, but it returns the built models with their defaults and
	 * generated codes, so the caller can read each code; a null or empty list gives null.
	 */
	@Override
	public List<CpRechargeSendList> saveChannelsendlistsBatch(List<CpRechargeSendListDomain> cpRechargeSendListDomainList)
			throws ApiException {
		if (null != cpRechargeSendListDomainList && !cpRechargeSendListDomainList.isEmpty()) {
			List<CpRechargeSendList> resChannelsendlistList = new ArrayList<CpRechargeSendList>();
			for (CpRechargeSendListDomain resChannelsendlistDomain : cpRechargeSendListDomainList) {
				CpRechargeSendList orgChannelsendList = createCpRechargeSendList(resChannelsendlistDomain);
				resChannelsendlistList.add(orgChannelsendList);
			}
			saverechargeSendListBatchModel(resChannelsendlistList);
			return resChannelsendlistList;
		}
		return null;
	}


	/**
	 * Only the id is checked here; a null dataState is still dropped silently by the helper rather
	 * than raising an error.
	 */
	@Override
	public void updaterechargeSendListState(Integer channelsendlistId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {
		if (null == channelsendlistId) {
            return;
        }
        updateStaterechargeSendListModel(channelsendlistId, dataState, oldDataState, map);
	}


	/**
	 * A blank tenantCode or code returns without error, so nothing is changed and the caller is
	 * not told.
	 */
	@Override
	public void updaterechargeSendListStateByCode(String tenantCode, String channelsendlistCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
		updateStaterechargeSendListModelByCode(tenantCode,channelsendlistCode, dataState, oldDataState, map);
		
	}


	/**
	 * Validates, loads the current row by id, merges the domain onto it, stamps gmtModified and
	 * writes the whole row; a missing row raises the .null key before any write.
	 */
	@Override
	public void updaterechargeSendList(CpRechargeSendListDomain cpRechargeSendListDomain) throws ApiException {

		String errMsg = checkrechargeSendList(cpRechargeSendListDomain);
		if(StringUtils.isNotBlank(errMsg)){
		    throw new ApiException("cp.CpRechargeSendListServiceImpl.updaterechargeSendList.checkrechargeSendList", errMsg);
		}
		
		CpRechargeSendList oldCpRechargeSendList = getrechargeSendListModelById(cpRechargeSendListDomain.getChannelsendlistId());
		if(null == oldCpRechargeSendList){
		    throw new ApiException("cp.CpRechargeSendListServiceImpl.updaterechargeSendList.null", "数据为空");
		}
		CpRechargeSendList cpRechargeSendList = makerechargeSendList(cpRechargeSendListDomain, oldCpRechargeSendList);
		setrechargeSendListUpdataDefault(cpRechargeSendList);
		updaterechargeSendListModel(cpRechargeSendList);
	}


	/**
	 * Returns null for a null id, a missing row or a lookup error alike.
	 */
	@Override
	public CpRechargeSendList getrechargeSendList(Integer channelsendlistId) {
		if (null == channelsendlistId) {
            return null;
        }
        return getrechargeSendListModelById(channelsendlistId);
	}


	/**
	 * A null id returns quietly; otherwise the exactly-one-row delete rule applies and may throw.
	 */
	@Override
	public void deleterechargeSendList(Integer channelsendlistId) throws ApiException {
		if (null == channelsendlistId) {
            return ;
        }
        deleterechargeSendListModel(channelsendlistId);
		
	}


	/**
	 * The list and the total come from two separate mapper calls on the same map, and only the
	 * record count is set on PageTools here.
	 */
	@Override
	public QueryResult<CpRechargeSendList> queryrechargeSendListPage(Map<String, Object> map) {

		List<CpRechargeSendList> cpRechargeSendListList = queryrechargeSendListModelPage(map);
        QueryResult<CpRechargeSendList> queryResult = new QueryResult<CpRechargeSendList>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countrechargeSendList(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(cpRechargeSendListList);
        return queryResult;
	}


	/**
	 * Blank tenantCode or code returns null without querying; both values form the lookup key.
	 */
	@Override
	public CpRechargeSendList getrechargeSendListByCode(String tenantCode, String channelsendlistCode) throws ApiException {
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        return getrechargeSendListModelByCode(map);
	}


	/**
	 * Blank inputs return quietly; otherwise the delete must remove exactly one row or
	 * ApiException is raised.
	 */
	@Override
	public void deleterechargeSendListByCode(String tenantCode, String channelsendlistCode) throws ApiException {
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        delrechargeSendListModelByCode(map);
		
	}


	/**
	 * Returns the backup row's code; when the domain already has one, as in a copy from a pending
	 * record, that code is kept.
	 */
	@Override
	public String saveCpRechargeSendListBank(CpRechargeSendListBankDomain cpRechargeSendListBankDomain)
			throws ApiException {
		CpRechargeSendListBank cpRechargeSendListBank = createCpRechargeSendListBank(cpRechargeSendListBankDomain);
		saveCpRechargeSendListBankModel(cpRechargeSendListBank);
		return cpRechargeSendListBank.getChannelsendlistCode();
	}


	/**
	 * Builds and validates all items before one batch insert and returns only the last item's
	 * code; a null or empty list gives null.
	 */
	@Override
	public String saveCpRechargeSendListBankBatch(List<CpRechargeSendListBankDomain> cpRechargeSendListBankDomainList)
			throws ApiException {
		if(null == cpRechargeSendListBankDomainList || cpRechargeSendListBankDomainList.isEmpty()){
            return null;
        }
        List<CpRechargeSendListBank> cpRechargeSendListBankList = new ArrayList<CpRechargeSendListBank>();
        String code = "";
        for (CpRechargeSendListBankDomain cpRechargeSendListBankDomain : cpRechargeSendListBankDomainList){
        	CpRechargeSendListBank cpRechargeSendListBank = createCpRechargeSendListBank(cpRechargeSendListBankDomain);
            code = cpRechargeSendListBank.getChannelsendlistCode();
            cpRechargeSendListBankList.add(cpRechargeSendListBank);
        }
        saveCpRechargeSendListBankBatchModel(cpRechargeSendListBankList);
        return code;
	}


	/**
	 * Only the id is checked here; a null dataState is still skipped by the helper.
	 */
	@Override
	public void updateCpRechargeSendListBankState(Integer channelsendlistbakId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {
		if (null == channelsendlistbakId) {
            return;
        }
        updateStateCpRechargeSendListBankModel(channelsendlistbakId, dataState, oldDataState, map);
	}


	/**
	 * A blank tenantCode or code returns without error or change.
	 */
	@Override
	public void updateCpRechargeSendListBankStateByCode(String tenantCode, String channelsendlistCode,
			Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateCpRechargeSendListBankModelByCode(tenantCode,channelsendlistCode, dataState, oldDataState, map);
	}


	/**
	 * Loads the backup row by channelsendlistbakId, merges the domain, stamps gmtModified and
	 * writes the whole row; a missing row raises the .null key.
	 */
	@Override
	public void updateCpRechargeSendListBank(CpRechargeSendListBankDomain cpRechargeSendListBankDomain)
			throws ApiException {
		String errMsg = checkCpRechargeSendListBank(cpRechargeSendListBankDomain);
		if(StringUtils.isNotBlank(errMsg)){
		    throw new ApiException("cp.CpRechargeSendListServiceImpl.updateCpRechargeSendListBank.checkCpRechargeSendListBank", errMsg);
		}
		
		CpRechargeSendListBank oldCpRechargeSendListBank = getCpRechargeSendListBankModelById(cpRechargeSendListBankDomain.getChannelsendlistbakId());
		if(null == oldCpRechargeSendListBank){
		    throw new ApiException("cp.CpRechargeSendListServiceImpl.updateCpRechargeSendListBank.null", "数据为空");
		}
		CpRechargeSendListBank cpRechargeSendListBank = makeCpRechargeSendListBank(cpRechargeSendListBankDomain, oldCpRechargeSendListBank);
		setCpRechargeSendListBankUpdataDefault(cpRechargeSendListBank);
		updateCpRechargeSendListBankModel(cpRechargeSendListBank);
	}


	/**
	 * Null id, missing row and lookup error all give null.
	 */
	@Override
	public CpRechargeSendListBank getCpRechargeSendListBank(Integer channelsendlistbakId) {
		if (null == channelsendlistbakId) {
            return null;
        }
        return getCpRechargeSendListBankModelById(channelsendlistbakId);
	}


	/**
	 * A null id returns quietly; otherwise exactly one row must be deleted.
	 */
	@Override
	public void deleteCpRechargeSendListBank(Integer channelsendlistbakId) throws ApiException {
		if (null == channelsendlistbakId) {
            return ;
        }
        deleteCpRechargeSendListBankModel(channelsendlistbakId);
		
	}


	/**
	 * Separate query and count calls on the same map; only the record count goes into PageTools.
	 */
	@Override
	public QueryResult<CpRechargeSendListBank> queryCpRechargeSendListBankPage(Map<String, Object> map) {
		List<CpRechargeSendListBank> cpRechargeSendListBankList = queryCpRechargeSendListBankModelPage(map);
        QueryResult<CpRechargeSendListBank> queryResult = new QueryResult<CpRechargeSendListBank>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countCpRechargeSendListBank(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(cpRechargeSendListBankList);
        return queryResult;
	}


	/**
	 * Blank inputs return null without querying the backup table.
	 */
	@Override
	public CpRechargeSendListBank getCpRechargeSendListBankByCode(String tenantCode, String channelsendlistCode)
			throws ApiException {
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        return getCpRechargeSendListBankModelByCode(map);
	}


	/**
	 * Blank inputs return quietly; otherwise the exactly-one-row delete rule applies.
	 */
	@Override
	public void deleteCpRechargeSendListBankByCode(String tenantCode, String channelsendlistCode) throws ApiException {
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        delCpRechargeSendListBankModelByCode(map);
		
	}


	/**
	 * Returns an empty string on success and failure text otherwise; parameter, call and reply
	 * failures are reported as text rather than thrown, and in those cases the pending row stays
	 * in place.
	 */
	@Override
	public String saveApiSendChannelsendlist(CpRechargeSendList cpRechargeSendList) throws ApiException {
		logger.error("cp.CpRechargeSendListServiceImplsaveApiSendChannelsendlist", "准备发送的参数为:" + cpRechargeSendList);
        // Code and tenantCode are required because the final delete finds the pending row by
        // exactly these two values.
        if(null == cpRechargeSendList || StringUtils.isBlank(cpRechargeSendList.getChannelsendlistCode()) || StringUtils.isBlank(cpRechargeSendList.getTenantCode())){
            return "param is null";
        }
        //接口调用开始
        Map<String, Object> paramMap = new HashMap<String, Object>();
        Map<String, Object> callparamMap = new HashMap<String, Object>();
        // buildParam fills paramMap in place; it runs outside the try, so a JSON parse error in it
        // propagates to the caller instead of becoming failure text.
        String parammsg = buildParam(cpRechargeSendList, paramMap, callparamMap);
        // Any non-blank text from buildParam stops the send and is returned as the failure reason.
        if (StringUtils.isNotBlank(parammsg)) {
            logger.error("cp.CpRechargeSendListServiceImpl.saveApiSendChannelsendlist.buildParam", paramMap.toString());
            return parammsg;
        }
        logger.error("cp.CpRechargeSendListServiceImplsaveApiSendChannelsendlist", "准备推送的数据为" + paramMap);
        try {
            // The router is called with the record's own api code, so each pending row decides
            // which service receives it; the reply is cast to String.
            String msg = (String) getInternalRouter().inInvoke(cpRechargeSendList.getChannelsendApiApicode(), "1.0", "0", paramMap);
            // A blank or null reply skips every check and counts as success.
            if (StringUtils.isNotBlank(msg)) {
                msg = msg.trim();
                //约定，如果是json的判断state=success,如果是字符串类型判断是否等于success（不区分大小写）
                if (msg.indexOf("{") == 0) {
                    @SuppressWarnings({ "rawtypes", "unchecked" })
					Map<String, String> m = (Map) JsonUtil.buildNormalBinder().getJsonToMap(msg, String.class, String.class);
                    if (MapUtil.isEmpty(m) || StringUtils.isBlank(m.get("state")) || !"success".equals(m.get("state"))) {
                        logger.error("cp.CpRechargeSendListServiceImpl.saveApiSendChannelsendlist.m", msg);
                        // Failure replies are cut to 200 characters before being returned; a
                        // 350-character error body returns its first 200.
                        if (msg.length() > 200) {
                            msg = msg.substring(0, 200);
                        }
                        return msg;
                    }
                }else if(!"success".equals(msg.toLowerCase())){
                    logger.error("cp.CpRechargeSendListServiceImpl.saveApiSendChannelsendlist.m1", msg);
                    if (msg.length() > 200) {
                        msg = msg.substring(0, 200);
                    }
                    return msg;
                }
            }
        } catch (Exception e) {
            logger.error("cp.CpRechargeSendListServiceImpl.saveApiSendChannelsendlist.ex", e);
            return "调用异常:" + e.getMessage();
        }

        // The backup copy is made only after the reply is accepted; if the property copy throws,
        // it is logged and the save goes on with whatever fields were set.
        CpRechargeSendListBankDomain whChannelsendlistbakDomain = new CpRechargeSendListBankDomain();
        try {
            BeanUtils.copyAllPropertys(whChannelsendlistbakDomain, cpRechargeSendList);
        } catch (Exception e) {
            logger.error("cp.CpRechargeSendListServiceImpl.saveApiSendChannelsendlist.make", e);
        }
        // The copy carries the pending tenantCode and code, so validation passes and the returned
        // code is the pending one; insert errors throw ApiException out of this method rather than
        // returning text.
        String usersendBakCode = saveCpRechargeSendListBank(whChannelsendlistbakDomain);
        if(StringUtils.isBlank(usersendBakCode)){
            logger.error("cp.CpRechargeSendListServiceImpl.saveApiSendChannelsendlist.bak", "添加失败");
            return "bak异常";
        }

        // The delete runs only after the backup insert has returned, so a failed backup never
        // removes the pending row; if the delete matches other than one row, ApiException
        // propagates to the caller.
        deleterechargeSendListByCode(cpRechargeSendList.getTenantCode(), cpRechargeSendList.getChannelsendlistCode());

        return "";
	}
	
	/**
	 * For every api code except the one literal compared here, the record's channelsendTxt is
	 * parsed into CpRecharge and stored back as a JSON string under the cpRechargeDomain key; for
	 * that literal, paramMap stays empty. It returns an empty string, or null when a map is null,
	 * and callparamMap is only checked for null.
	 */
	private String buildParam(CpRechargeSendList cpRechargeSendList, Map<String, Object> paramMap, Map<String, Object> callparamMap) {
        logger.error("cp.CpRechargeSendListServiceImpl.buildParam" + cpRechargeSendList.getChannelsendApiApicode());
        if (null == cpRechargeSendList || null == paramMap || null == callparamMap) {
            return null;
        }
        if(!"act.actCommonService.activateProcess".equals(cpRechargeSendList.getChannelsendApiApicode())){
	        // The text is parsed into CpRecharge and serialized again, so the request carries the
	        // JSON produced from the CpRecharge object rather than the stored text itself.
	        CpRecharge cpRecharge = (CpRecharge) JsonUtil.buildNormalBinder().getJsonToObject(cpRechargeSendList.getChannelsendTxt(), CpRecharge.class);
	        paramMap.put("cpRechargeDomain", JsonUtil.buildNormalBinder().toJson(cpRecharge));
    	}
        return "";
    }
}
