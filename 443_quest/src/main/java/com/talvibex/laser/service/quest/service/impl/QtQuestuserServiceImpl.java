/*
 * Stores and reads two linked record kinds: a questuser header row and its value rows, each
 * through its own mapper. Writes check a domain object for required fields, copy it onto a model
 * with BeanUtils, fill defaults (state 0, database time, a UUID code) and pass it to the mapper.
 * Reads copy models back into ReDomain objects. Value rows are tied to their header by the pair
 * questuserCode plus tenantCode, which saveQuestuser stamps onto each child and makeRe and
 * queryQuestuserPage use to find them again. Most write helpers wrap mapper errors in
 * ApiException, while most read helpers log the error and return null or 0.
 */
package com.talvibex.laser.service.quest.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.quest.dao.QtQuestuserMapper;
import com.talvibex.laser.service.quest.dao.QtQuestuserValueMapper;
import com.talvibex.laser.service.quest.domain.QtQuestuserDomain;
import com.talvibex.laser.service.quest.domain.QtQuestuserReDomain;
import com.talvibex.laser.service.quest.domain.QtQuestuserValueDomain;
import com.talvibex.laser.service.quest.domain.QtQuestuserValueReDomain;
import com.talvibex.laser.service.quest.model.QtQuestuser;
import com.talvibex.laser.service.quest.model.QtQuestuserValue;
import com.talvibex.laser.service.quest.service.QtQuestuserService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QtQuestuserServiceImpl extends BaseServiceImpl implements QtQuestuserService {
    /**
     * Prefix for log entries and ApiException codes. A suffix tells the failure apart: ".ex" wraps
     * a mapper exception, while ".num" and ".null" report an unexpected row count.
     */
    private static final String SYS_CODE = "qt.QtQuestuserServiceImpl";

    /**
     * Header mapper. It also supplies the database clock through selectSysDate, so it must be set
     * even for value-only writes.
     */
    private QtQuestuserMapper qtQuestuserMapper;

    private QtQuestuserValueMapper qtQuestuserValueMapper;

    /**
     * Setter injection. Every method reaches a mapper, so both setters must run before the service
     * is used, or calls fail with a NullPointerException.
     */
    public void setQtQuestuserMapper(QtQuestuserMapper qtQuestuserMapper) {
        this.qtQuestuserMapper = qtQuestuserMapper;
    }

    public void setQtQuestuserValueMapper(QtQuestuserValueMapper qtQuestuserValueMapper) {
        this.qtQuestuserValueMapper = qtQuestuserValueMapper;
    }

    /**
     * Takes the time from the database rather than the JVM, so stored timestamps follow the
     * database clock. If the query fails, it logs and returns null, so timestamp fields can end up
     * null.
     */
    private Date getSysDate() {
        try {
            return qtQuestuserMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid, otherwise the messages concatenated. For
     * example, with both fields blank it returns "QuesttempCode为空;TenantCode为空;". A null domain
     * returns at once with a single message. Callers treat any non-blank result as a failure.
     */
    private String checkQuestuser(QtQuestuserDomain qtQuestuserDomain) {
        String err = "";
        if (null == qtQuestuserDomain) {
            return "参数为空";
        }

        if (StringUtils.isBlank(qtQuestuserDomain.getQuesttempCode())) {
            err += "QuesttempCode为空;";
        }
        if (StringUtils.isBlank(qtQuestuserDomain.getTenantCode())) {
            err += "TenantCode为空;";
        }
        return err;
    }

    /**
     * Fills only missing values, so values copied from the caller's domain win. The exception is
     * gmtModified, which is always overwritten. Each timestamp is a separate database call, so
     * gmtCreate and gmtModified come from two reads of the clock.
     */
    private void setQuestuserDefault(QtQuestuser qtQuestuser) {
        if (null == qtQuestuser) {
            return;
        }
        if (null == qtQuestuser.getDataState()) {
            qtQuestuser.setDataState(0);
        }
        if (null == qtQuestuser.getGmtCreate()) {
            qtQuestuser.setGmtCreate(this.getSysDate());
        }
        qtQuestuser.setGmtModified(this.getSysDate());
        // The business code is generated only when blank, so a caller may supply its own code.
        if (StringUtils.isBlank(qtQuestuser.getQuestuserCode())) {
            qtQuestuser.setQuestuserCode(this.createUUIDString());
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query throws.
     */
    private int getQuestuserMaxCode() {
        int maxCode = 0;
        try {
            return qtQuestuserMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getQuestuserMaxCode", e);
            return maxCode;
        }
    }

    /**
     * On update only the modification time is refreshed; creation time and code keep the values
     * loaded from the stored row.
     */
    private void setQuestuserUpdataDefault(QtQuestuser qtQuestuser) {
        if (null == qtQuestuser) {
            return;
        }
        qtQuestuser.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped silently. An insert failure is rethrown as ApiException, so callers
     * stop at that point.
     */
    private void saveQuestuserModel(QtQuestuser qtQuestuser) throws ApiException {
        if (null == qtQuestuser) {
            return;
        }
        try {
            qtQuestuserMapper.insert(qtQuestuser);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveQuestuserModel.ex", e);
        }
    }

    /**
     * Inserts the whole list with one mapper call. A null or empty list is a no-op.
     */
    private void saveQuestuserBatchModel(List<QtQuestuser> qtQuestuserList) throws ApiException {
        if (null == qtQuestuserList || qtQuestuserList.isEmpty()) {
            return;
        }
        try {
            qtQuestuserMapper.insertBatch(qtQuestuserList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveQuestuserBatchModel.ex", e);
        }
    }

    /**
     * Returns null both for a null id and for a query error, so callers cannot tell "not found"
     * from "failed".
     */
    private QtQuestuser getQuestuserModelById(Integer questuserId) {
        if (null == questuserId) {
            return null;
        }
        try {
            return qtQuestuserMapper.selectByPrimaryKey(questuserId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getQuestuserModelById", e);
            return null;
        }
    }

    /**
     * An empty or null map returns null without querying, so a lookup always needs at least one
     * key.
     */
    private QtQuestuser getQuestuserModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return qtQuestuserMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getQuestuserModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row. Zero or several matching rows throw ".num", after the
     * mapper call has already run.
     */
    private void delQuestuserModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = qtQuestuserMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delQuestuserModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delQuestuserModelByCode.num");
        }
    }

    /**
     * Deletes by primary key with the same exactly-one-row rule. A null id is ignored.
     */
    private void deleteQuestuserModel(Integer questuserId) throws ApiException {
        if (null == questuserId) {
            return;
        }
        int num = 0;
        try {
            num = qtQuestuserMapper.deleteByPrimaryKey(questuserId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteQuestuserModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteQuestuserModel.num");
        }
    }

    /**
     * Selective update by primary key. Any row count other than 1 throws.
     */
    private void updateQuestuserModel(QtQuestuser qtQuestuser) throws ApiException {
        if (null == qtQuestuser) {
            return;
        }
        int num = 0;
        try {
            num = qtQuestuserMapper.updateByPrimaryKeySelective(qtQuestuser);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateQuestuserModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateQuestuserModel.num");
        }
    }

    /**
     * Sends the new state and oldDataState together to the mapper. Unlike update and delete, any
     * positive row count is accepted and only zero throws ".null". A null id or state makes the
     * call a silent no-op.
     */
    private void updateStateQuestuserModel(Integer questuserId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == questuserId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("questuserId", questuserId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = qtQuestuserMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateQuestuserModel.ex", e);
        }
        if (0 >= num) {
            throw new ApiException(SYS_CODE + ".updateStateQuestuserModel.null");
        }
    }

    /**
     * Only the code and the new state are checked; tenantCode and oldDataState go into the map
     * even when null.
     */
    private void updateStateQuestuserModelByCode(String tenantCode, String questuserCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(questuserCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("questuserCode", questuserCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = qtQuestuserMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateQuestuserModelByCode.ex", e);
        }
        if (0 >= num) {
            throw new ApiException(SYS_CODE + ".updateStateQuestuserModelByCode.null");
        }
    }

    /**
     * With an existing model, the domain is copied onto that same instance, so the loaded row is
     * changed in place. Otherwise a new model is built. A copy failure is logged and gives null.
     */
    private QtQuestuser makeQuestuser(QtQuestuserDomain qtQuestuserDomain, QtQuestuser oldQtQuestuser) {
        if (null == qtQuestuserDomain) {
            return null;
        }
        QtQuestuser qtQuestuser = null;
        if (null == oldQtQuestuser) {
            qtQuestuser = new QtQuestuser();
        } else {
            qtQuestuser = oldQtQuestuser;
        }
        try {
            BeanUtils.copyAllPropertys(qtQuestuser, qtQuestuserDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeQuestuser", e);
            return null;
        }
        return qtQuestuser;
    }

    /**
     * Converts a stored model into the returned domain type. A copy failure gives null.
     */
    private QtQuestuserReDomain makeQtQuestuserReDomain(QtQuestuser qtQuestuser) {
        if (null == qtQuestuser) {
            return null;
        }
        QtQuestuserReDomain reDomain = new QtQuestuserReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, qtQuestuser);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeQtQuestuserReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Passes the caller's map to the mapper unchanged, paging keys included. A query error gives
     * null, not an empty list.
     */
    private List<QtQuestuser> queryQuestuserModelPage(Map<String, Object> map) {
        try {
            return qtQuestuserMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryQuestuserModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when counting throws, so a failed count looks like an empty result.
     */
    private int countQuestuser(Map<String, Object> map) {
        int count = 0;
        try {
            count = qtQuestuserMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countQuestuser", e);
        }
        return count;
    }

    /**
     * Runs validation, copying and defaults in that order. The error code always names
     * saveQuestuser, even when the batch save calls it.
     */
    private QtQuestuser createQtQuestuser(QtQuestuserDomain qtQuestuserDomain) {
        String err = checkQuestuser(qtQuestuserDomain);
        if (StringUtils.isNotBlank(err)) {
            throw new ApiException(SYS_CODE+".saveQuestuser.checkQuestuser", err);
        }
        QtQuestuser qtQuestuser = makeQuestuser(qtQuestuserDomain, null);
        // setQuestuserDefault returns quietly when the copy step produced null.
        this.setQuestuserDefault(qtQuestuser);
        return qtQuestuser;
    }

    /**
     * Same contract as checkQuestuser: an empty string means valid. Here QuestproCode and
     * TenantCode are required, and questuserCode is not checked.
     */
    private String checkQuestuserValue(QtQuestuserValueDomain qtQuestuserValueDomain) {
        String err = "";
        if (null == qtQuestuserValueDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(qtQuestuserValueDomain.getQuestproCode())) {
            err += "QuestproCode为空;";
        }
        if (StringUtils.isBlank(qtQuestuserValueDomain.getTenantCode())) {
            err += "TenantCode为空;";
        }
        return err;
    }

    /**
     * Mirrors setQuestuserDefault: state 0 and gmtCreate only when missing, gmtModified always,
     * and a UUID value code when blank.
     */
    private void setQuestuserValueDefault(QtQuestuserValue qtQuestuserValue) {
        if (null == qtQuestuserValue) {
            return;
        }
        if (null == qtQuestuserValue.getDataState()) {
            qtQuestuserValue.setDataState(0);
        }
        if (null == qtQuestuserValue.getGmtCreate()) {
            qtQuestuserValue.setGmtCreate(this.getSysDate());
        }
        qtQuestuserValue.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(qtQuestuserValue.getQuestuserValueCode())) {
            qtQuestuserValue.setQuestuserValueCode(this.createUUIDString());
        }

    }

    /**
     * Returns the value mapper's maximum code, or 0 when the query throws.
     */
    private int getQuestuserValueMaxCode() {
        int maxCode = 0;
        try {
            return qtQuestuserValueMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getQuestuserValueMaxCode", e);
            return maxCode;
        }
    }

    /**
     * An update refreshes only the modification time of the value row.
     */
    private void setQuestuserValueUpdataDefault(QtQuestuserValue qtQuestuserValue) {
        if (null == qtQuestuserValue) {
            return;
        }
        qtQuestuserValue.setGmtModified(this.getSysDate());
    }

    /**
     * Inserts one value row. Null is skipped and mapper errors become ApiException.
     */
    private void saveQuestuserValueModel(QtQuestuserValue qtQuestuserValue) throws ApiException {
        if (null == qtQuestuserValue) {
            return;
        }
        try {
            qtQuestuserValueMapper.insert(qtQuestuserValue);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveQuestuserValueModel.ex", e);
        }
    }

    /**
     * Inserts a list of value rows with one mapper call. A null or empty list does nothing.
     */
    private void saveQuestuserValueBatchModel(List<QtQuestuserValue> qtQuestuserValueList) throws ApiException {
        if (null == qtQuestuserValueList || qtQuestuserValueList.isEmpty()) {
            return;
        }
        try {
            qtQuestuserValueMapper.insertBatch(qtQuestuserValueList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveQuestuserValueBatchModel.ex", e);
        }
    }

    /**
     * Null id or query error gives null, as with the header lookup.
     */
    private QtQuestuserValue getQuestuserValueModelById(Integer questuserValueId) {
        if (null == questuserValueId) {
            return null;
        }
        try {
            return qtQuestuserValueMapper.selectByPrimaryKey(questuserValueId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getQuestuserValueModelById", e);
            return null;
        }
    }

    /**
     * A null or empty map returns null without a query.
     */
    private QtQuestuserValue getQuestuserValueModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return qtQuestuserValueMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getQuestuserValueModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes a value row by code. Exactly one row must be deleted, otherwise ".num" is thrown.
     */
    private void delQuestuserValueModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = qtQuestuserValueMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delQuestuserValueModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delQuestuserValueModelByCode.num");
        }
    }

    /**
     * Deletes a value row by primary key with the exactly-one-row rule.
     */
    private void deleteQuestuserValueModel(Integer questuserValueId) throws ApiException {
        if (null == questuserValueId) {
            return;
        }
        int num = 0;
        try {
            num = qtQuestuserValueMapper.deleteByPrimaryKey(questuserValueId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteQuestuserValueModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteQuestuserValueModel.num");
        }
    }

    /**
     * Selective update of a value row. It must touch exactly one row.
     */
    private void updateQuestuserValueModel(QtQuestuserValue qtQuestuserValue) throws ApiException {
        if (null == qtQuestuserValue) {
            return;
        }
        int num = 0;
        try {
            num = qtQuestuserValueMapper.updateByPrimaryKeySelective(qtQuestuserValue);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateQuestuserValueModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateQuestuserValueModel.num");
        }
    }

    /**
     * Same state-change rule as for headers: any positive count passes, zero throws.
     */
    private void updateStateQuestuserValueModel(Integer questuserValueId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == questuserValueId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("questuserValueId", questuserValueId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = qtQuestuserValueMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateQuestuserValueModel.ex", e);
        }
        if (0 >= num) {
            throw new ApiException(SYS_CODE + ".updateStateQuestuserValueModel.null");
        }
    }

    /**
     * Only the value code and new state are checked before the mapper call.
     */
    private void updateStateQuestuserValueModelByCode(String tenantCode, String questuserValueCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(questuserValueCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("questuserValueCode", questuserValueCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = qtQuestuserValueMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateQuestuserValueModelByCode.ex", e);
        }
        if (0 >= num) {
            throw new ApiException(SYS_CODE + ".updateStateQuestuserValueModelByCode.null");
        }
    }

    /**
     * Overlays the domain onto the loaded value row when one is given, otherwise onto a new
     * instance. A copy failure gives null.
     */
    private QtQuestuserValue makeQuestuserValue(QtQuestuserValueDomain qtQuestuserValueDomain, QtQuestuserValue oldQtQuestuserValue) {
        if (null == qtQuestuserValueDomain) {
            return null;
        }
        QtQuestuserValue qtQuestuserValue = null;
        if (null == oldQtQuestuserValue) {
            qtQuestuserValue = new QtQuestuserValue();
        } else {
            qtQuestuserValue = oldQtQuestuserValue;
        }
        try {
            BeanUtils.copyAllPropertys(qtQuestuserValue, qtQuestuserValueDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeQuestuserValue", e);
            return null;
        }
        return qtQuestuserValue;
    }

    /**
     * Model-to-return-domain copy for value rows. Errors are logged and give null.
     */
    private QtQuestuserValueReDomain makeQtQuestuserValueReDomain(QtQuestuserValue qtQuestuserValue) {
        if (null == qtQuestuserValue) {
            return null;
        }
        QtQuestuserValueReDomain reDomain = new QtQuestuserValueReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, qtQuestuserValue);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeQtQuestuserValueReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * A query error is logged and returns null.
     */
    private List<QtQuestuserValue> queryQuestuserValueModelPage(Map<String, Object> map) {
        try {
            return qtQuestuserValueMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryQuestuserValueModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the count query throws.
     */
    private int countQuestuserValue(Map<String, Object> map) {
        int count = 0;
        try {
            count = qtQuestuserValueMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countQuestuserValue", e);
        }
        return count;
    }

    /**
     * Validate, copy, then fill defaults. The error code names saveQuestuserValue for both single
     * and batch saves.
     */
    private QtQuestuserValue createQtQuestuserValue(QtQuestuserValueDomain qtQuestuserValueDomain) {
        String err = checkQuestuserValue(qtQuestuserValueDomain);
        if (StringUtils.isNotBlank(err)) {
            throw new ApiException(SYS_CODE+".saveQuestuserValue.checkQuestuserValue", err);
        }
        QtQuestuserValue qtQuestuserValue = makeQuestuserValue(qtQuestuserValueDomain, null);
        this.setQuestuserValueDefault(qtQuestuserValue);
        return qtQuestuserValue;
    }


    /**
     * The header is built and inserted first, so its final code exists before any child is
     * written. If the child batch then fails, the ApiException propagates after the header insert
     * has run.
     */
    @Override
    public String saveQuestuser(QtQuestuserDomain qtQuestuserDomain) throws ApiException {
        QtQuestuser qtQuestuser = this.createQtQuestuser(qtQuestuserDomain);
        this.saveQuestuserModel(qtQuestuser);
        if(null != qtQuestuserDomain.getQtQuestuserValueDomainList()&&!qtQuestuserDomain.getQtQuestuserValueDomainList().isEmpty()){
            for(QtQuestuserValueDomain  qtQuestuserValueDomain: qtQuestuserDomain.getQtQuestuserValueDomainList()){
                // Overrides whatever code and tenant each child carried. For example, with a
                // generated header code "X" and tenant "T1", every child gets questuserCode "X"
                // and tenantCode "T1", the same pair makeRe later queries on.
                qtQuestuserValueDomain.setQuestuserCode(qtQuestuser.getQuestuserCode());
                qtQuestuserValueDomain.setTenantCode(qtQuestuser.getTenantCode());
            }
            // Children are still validated here. Since tenantCode was just copied from the header,
            // only a blank questproCode can fail.
            this.saveQuestuserValueBatch(qtQuestuserDomain.getQtQuestuserValueDomainList());
        }
        return qtQuestuser.getQuestuserCode();
    }

    /**
     * Every element is validated and built before the single insert, so one invalid element throws
     * before any row is written. Only header rows are inserted; each domain's value list is not
     * read. The return value is the code of the last element; for inputs A, B, C it returns C's
     * code.
     */
    @Override
    public String saveQuestuserBatch(List<QtQuestuserDomain> qtQuestuserDomainList) throws ApiException {
        if (null == qtQuestuserDomainList || qtQuestuserDomainList.isEmpty()) {
            return null;
        }
        List<QtQuestuser> qtQuestuserList = new ArrayList<QtQuestuser>();
        QtQuestuser qtQuestuser = null;
        String qtQuestuserCode = "";
        for (QtQuestuserDomain qtQuestuserDomain : qtQuestuserDomainList) {
            qtQuestuser = this.createQtQuestuser(qtQuestuserDomain);
            qtQuestuserCode = qtQuestuser.getQuestuserCode();
            qtQuestuserList.add(qtQuestuser);
        }
        this.saveQuestuserBatchModel(qtQuestuserList);
        return qtQuestuserCode;
    }

    /**
     * Delegates to the guarded state change. A null id or state does nothing.
     */
    @Override
    public void updateQuestuserState(Integer questuserId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateQuestuserModel(questuserId, dataState, oldDataState);
    }

    /**
     * Delegates to the code-based state change, which checks only questuserCode and dataState.
     */
    @Override
    public void updateQuestuserStateByCode(String tenantCode, String questuserCode, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateQuestuserModelByCode(tenantCode, questuserCode, dataState, oldDataState);
    }

    /**
     * Validates, loads the stored row by the domain's questuserId, overlays the domain, refreshes
     * gmtModified and runs a selective update. A null or unknown id throws "数据为空" before any
     * write.
     */
    @Override
    public void updateQuestuser(QtQuestuserDomain qtQuestuserDomain) throws ApiException {
        String err = checkQuestuser(qtQuestuserDomain);
        if (StringUtils.isNotBlank(err)) {
            throw new ApiException(SYS_CODE + ".updateQuestuser.checkQuestuser", err);
        }
        QtQuestuser oldQtQuestuser = getQuestuserModelById(qtQuestuserDomain.getQuestuserId());
        if (null == oldQtQuestuser) {
            throw new ApiException(SYS_CODE + ".updateQuestuser.null", "数据为空");
        }
        QtQuestuser qtQuestuser = makeQuestuser(qtQuestuserDomain, oldQtQuestuser);
        setQuestuserUpdataDefault(qtQuestuser);
        updateQuestuserModel(qtQuestuser);
    }

    /**
     * Builds the full view: the header copy plus its value rows, found by questuserCode and
     * tenantCode. A header copy failure returns null without logging.
     */
    private QtQuestuserReDomain makeRe(QtQuestuser qtQuestuser){
        if(null==qtQuestuser){
            return null;
        }
        QtQuestuserReDomain qtQuestuserReDomain = new QtQuestuserReDomain();
        try {
            BeanUtils.copyAllPropertys(qtQuestuserReDomain, qtQuestuser);
        } catch (Exception e) {
            return null;
        }
        Map<String, Object> parammap=new HashMap<>();
        parammap.put("questuserCode", qtQuestuser.getQuestuserCode());
        parammap.put("tenantCode", qtQuestuser.getTenantCode());
        // The map holds only these two keys, so the value query is filtered by the header's code
        // and tenant alone.
        List<QtQuestuserValue> templist = queryQuestuserValueModelPage(parammap);
        qtQuestuserReDomain.setQtQuestuserValueReDomainList(makeValueList(templist));
        return qtQuestuserReDomain;
    }

    /**
     * A null or empty child list gives null rather than an empty list. Each element is converted
     * one by one, so an element whose copy fails shows up as a null entry.
     */
    private List<QtQuestuserValueReDomain> makeValueList(List<QtQuestuserValue> templist){
        if(null!=templist&&!templist.isEmpty()){
            List<QtQuestuserValueReDomain> qtQuestuserValueDomainList=new ArrayList<>();
            for(QtQuestuserValue qtQuestuserValue:templist){
                qtQuestuserValueDomainList.add(makeListReDomain(qtQuestuserValue));
            }
            return qtQuestuserValueDomainList;
        }
        return null;
    }

    /**
     * Copies one value row into its return domain, or gives null on a copy failure.
     */
    private QtQuestuserValueReDomain makeListReDomain(QtQuestuserValue qtQuestuserValue){
        if(null==qtQuestuserValue){
            return null;
        }
        QtQuestuserValueReDomain qtQuestuserValueReDomain=new QtQuestuserValueReDomain();
        try{
            BeanUtils.copyAllPropertys( qtQuestuserValueReDomain,qtQuestuserValue);
            return qtQuestuserValueReDomain;
        }catch (Exception e){
            return null;
        }
    }

    /**
     * An unknown id makes the lookup return null, and makeRe passes that null through.
     */
    @Override
    public QtQuestuserReDomain getQuestuser(Integer questuserId) {
        QtQuestuser qtQuestuser=getQuestuserModelById(questuserId);
        return makeRe(qtQuestuser);
    }

    /**
     * A null id is ignored. Otherwise exactly one row must be deleted.
     */
    @Override
    public void deleteQuestuser(Integer questuserId) throws ApiException {
        deleteQuestuserModel(questuserId);
    }

    /**
     * The same map drives both the page query and the count, so both use the same filters. The
     * childFlag branch adds one extra value query per returned header row.
     */
    @Override
    public QueryResult<QtQuestuser> queryQuestuserPage(Map<String, Object> map) {
        List<QtQuestuser> list = queryQuestuserModelPage(map);
        // with childFlag "true", attach each questuser's value list
        if(map.containsKey("childFlag")&&map.get("childFlag").equals("true")&& ListUtil.isNotEmpty(list)){
            // Records how many header rows are about to be expanded.
            logger.error(SYS_CODE+".queryQuestuserPage"+".childFlag.true",list.size());
            Map<String,Object> childMap = new HashMap<>();
            // The same map is reused across rows. tenantCode and questuserCode are set from each
            // row in turn.
            for(QtQuestuser qtQuestuser : list){
                childMap.put("tenantCode",qtQuestuser.getTenantCode());
                childMap.put("questuserCode",qtQuestuser.getQuestuserCode());
                // This calls the mapper directly instead of the catching wrapper, so a failure
                // here propagates out of the page query instead of being logged.
                qtQuestuser.setQuestuserValueList(qtQuestuserValueMapper.query(childMap));
            }
        }
        // The record count comes from a separate count query rather than from the list size, so it
        // can exceed the page length.
        QueryResult<QtQuestuser> result = new QueryResult<>();
        PageTools tools = new PageTools();
        tools.setRecordCount(countQuestuser(map));
        result.setPageTools(tools);
        result.setList(list);
        return result;
    }

    /**
     * Looks the header up by tenant and code, then attaches its value rows through makeRe. A
     * missing header gives null.
     */
    @Override
    public QtQuestuserReDomain getQuestuserByCode(String tenantCode, String questuserCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("questuserCode", questuserCode);
        QtQuestuser qtQuestuser= getQuestuserModelByCode(map);
        return makeRe(qtQuestuser);
    }

    /**
     * Deletes only the header row, with the exactly-one-row rule. Value rows sharing its code are
     * not touched here.
     */
    @Override
    public void deleteQuestuserByCode(String tenantCode, String questuserCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("questuserCode", questuserCode);
        delQuestuserModelByCode(map);
    }

    /**
     * Returns the stored value code, either the caller's own or the generated UUID.
     */
    @Override
    public String saveQuestuserValue(QtQuestuserValueDomain qtQuestuserValueDomain) throws ApiException {
        QtQuestuserValue qtQuestuserValue = this.createQtQuestuserValue(qtQuestuserValueDomain);
        this.saveQuestuserValueModel(qtQuestuserValue);
        return qtQuestuserValue.getQuestuserValueCode();
    }

    /**
     * As with the header batch, every element is built before one insert, and the last element's
     * code is returned.
     */
    @Override
    public String saveQuestuserValueBatch(List<QtQuestuserValueDomain> qtQuestuserValueDomainList) throws ApiException {
        if (null == qtQuestuserValueDomainList || qtQuestuserValueDomainList.isEmpty()) {
            return null;
        }
        List<QtQuestuserValue> qtQuestuserValueList = new ArrayList<QtQuestuserValue>();
        QtQuestuserValue qtQuestuserValue = null;
        String qtQuestuserValueCode = "";
        for (QtQuestuserValueDomain qtQuestuserValueDomain : qtQuestuserValueDomainList) {
            qtQuestuserValue = this.createQtQuestuserValue(qtQuestuserValueDomain);
            qtQuestuserValueCode = qtQuestuserValue.getQuestuserValueCode();
            qtQuestuserValueList.add(qtQuestuserValue);
        }
        this.saveQuestuserValueBatchModel(qtQuestuserValueList);
        return qtQuestuserValueCode;
    }
    /**
     *
     * 用户数据保存状态更新
     * @param questuserValueId 主键
     * @param dataState 数据状态
     * @param oldDataState 原匹配状态
     * @throws ApiException
     *
     */
    @Override
    public void updateQuestuserValueState(Integer questuserValueId, Integer dataState, Integer oldDataState) throws ApiException {
        // A null id or state makes this a no-op. Zero matched rows throw.
        updateStateQuestuserValueModel(questuserValueId, dataState, oldDataState);
    }
    /**
     *
     * 用户数据保存状态更新
     * @param tenantCode 租户码
     * @param questuserValueCode 用户数据保存编码
     * @param dataState 数据状态
     * @param oldDataState 原匹配状态
     *
     */
    @Override
    public void updateQuestuserValueStateByCode(String tenantCode, String questuserValueCode, Integer dataState, Integer oldDataState) throws ApiException {
        // Only the code and state are required; the tenant may be null.
        updateStateQuestuserValueModelByCode(tenantCode, questuserValueCode, dataState, oldDataState);
    }

    /**
     *
     * 用户数据保存更新
     * @param qtQuestuserValueDomain 修改对象
     *
     */
    @Override
    public void updateQuestuserValue(QtQuestuserValueDomain qtQuestuserValueDomain) throws ApiException {
        // The same validation as for inserts, so TenantCode and QuestproCode must be present on
        // every update.
        String err = checkQuestuserValue(qtQuestuserValueDomain);
        if (StringUtils.isNotBlank(err)) {
            throw new ApiException(SYS_CODE + ".updateQuestuserValue.checkQuestuserValue", err);
        }
        // The target row is chosen by questuserValueId. A missing row throws before anything is
        // written.
        QtQuestuserValue oldQtQuestuserValue = getQuestuserValueModelById(qtQuestuserValueDomain.getQuestuserValueId());
        if (null == oldQtQuestuserValue) {
            throw new ApiException(SYS_CODE + ".updateQuestuserValue.null", "数据为空");
        }
        // Overlays the domain onto the loaded row, so fields absent from the domain keep their
        // stored values as far as the copy allows.
        QtQuestuserValue qtQuestuserValue = makeQuestuserValue(qtQuestuserValueDomain, oldQtQuestuserValue);
        setQuestuserValueUpdataDefault(qtQuestuserValue);
        updateQuestuserValueModel(qtQuestuserValue);
    }
    /**
     *
     * 获取用户数据保存
     * @param questuserValueId 主键id
     * @return QtQuestuserValue
     *
     */
    @Override
    public QtQuestuserValue getQuestuserValue(Integer questuserValueId) {
        // Returns the raw model, not a ReDomain. It is null when the row is missing or the query
        // fails.
        return getQuestuserValueModelById(questuserValueId);
    }

    @Override
    public void deleteQuestuserValue(Integer questuserValueId) throws ApiException {
        // Exactly one value row must be deleted, otherwise ".num" is thrown.
        deleteQuestuserValueModel(questuserValueId);
    }
    /**
     *
     * 获取用户数据保存分页
     * @param map 查询参数
     * @return QueryResult<QtQuestuserValue>
     *
     */
    @Override
    public QueryResult<QtQuestuserValue> queryQuestuserValuePage(Map<String, Object> map) {
        // A failed query gives a null list, while the count still comes from its own query.
        List<QtQuestuserValue> list = queryQuestuserValueModelPage(map);
        QueryResult<QtQuestuserValue> result = new QueryResult<QtQuestuserValue>();
        PageTools tools = new PageTools();
        tools.setRecordCount(countQuestuserValue(map));
        result.setPageTools(tools);
        result.setList(list);
        return result;
    }
    /**
     *
     * 获取用户数据保存
     * @param tenantCode 租户码
     * @param questuserValueCode 用户数据保存编码
     * @return QtQuestuserValue
     *
     */
    @Override
    public QtQuestuserValue getQuestuserValueByCode(String tenantCode, String questuserValueCode) throws ApiException {
        // Returns null if no row matches or the lookup throws.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("questuserValueCode", questuserValueCode);
        return getQuestuserValueModelByCode(map);
    }
    /**
     *
     * 用户数据保存删除
     * @param tenantCode 租户码
     * @param questuserValueCode 用户数据保存编码
     * @throws ApiException
     *
     */
    @Override
    public void deleteQuestuserValueByCode(String tenantCode, String questuserValueCode) throws ApiException {
        // Deletes by tenant and value code. More or fewer than one deleted row throws.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("questuserValueCode", questuserValueCode);
        delQuestuserValueModelByCode(map);
    }
}
