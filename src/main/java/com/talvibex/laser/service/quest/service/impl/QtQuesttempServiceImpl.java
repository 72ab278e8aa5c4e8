/*
 * Manages question templates, the list rows that belong to each template and the option rows
 * attached to each list row, using three mappers and QtQuestproService. Save methods validate a
 * domain object, copy it onto a model and fill missing defaults: data state, timestamps and a
 * generated code. Several of them then push those codes down to list rows and options before
 * inserting them. Updates load the stored row by id, overlay the domain, refresh gmtModified and
 * require one updated row, while the nested updates and batch saves delete child rows by code
 * before inserting new ones. Reads rebuild a return domain from the template's list rows, each
 * row's options and a question record read as JSON from the DisUtil cache. Private helpers either
 * log a mapper error and return null or 0, or wrap it in an ApiException whose code starts with
 * SYS_CODE.
 */
package com.talvibex.laser.service.quest.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.quest.dao.QtQuestproOptionMapper;
import com.talvibex.laser.service.quest.dao.QtQuesttempListMapper;
import com.talvibex.laser.service.quest.dao.QtQuesttempMapper;
import com.talvibex.laser.service.quest.domain.QtQuestproDomain;
import com.talvibex.laser.service.quest.domain.QtQuestproOptionDomain;
import com.talvibex.laser.service.quest.domain.QtQuesttempDomain;
import com.talvibex.laser.service.quest.domain.QtQuesttempListDomain;
import com.talvibex.laser.service.quest.domain.QtQuesttempListReDomain;
import com.talvibex.laser.service.quest.domain.QtQuesttempReDomain;
import com.talvibex.laser.service.quest.model.QtQuestproOption;
import com.talvibex.laser.service.quest.model.QtQuesttemp;
import com.talvibex.laser.service.quest.model.QtQuesttempList;
import com.talvibex.laser.service.quest.service.QtQuestproService;
import com.talvibex.laser.service.quest.service.QtQuesttempService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.transaction.annotation.Transactional;

/**
 * Dependencies are injected only through setters, and nothing in this class checks that they were
 * set before a method uses them.
 */
public class QtQuesttempServiceImpl extends BaseServiceImpl implements QtQuesttempService {
    /**
     * Prefix for every ApiException code and log tag raised here; for example SYS_CODE +
     * ".saveQuesttempModel.ex" gives "qt.QtQuesttempServiceImpl.saveQuesttempModel.ex".
     */
    private static final String SYS_CODE = "qt.QtQuesttempServiceImpl";

    /**
     * Reads and writes template rows and also supplies the database clock through selectSysDate.
     */
    private QtQuesttempMapper qtQuesttempMapper;
    /**
     * Holds each template's list rows, reached in bulk by tenantCode plus questtempCode and one at
     * a time by questtempListCode.
     */
    private QtQuesttempListMapper qtQuesttempListMapper;

    /**
     * Used for batch option saves, option queries and option deletes by code. Other option deletes
     * in this class go straight through qtQuestproOptionMapper.
     */
    private QtQuestproService qtQuestproService;

    /**
     * Deletes all options of one list row by tenantCode plus questtempListCode; the cascading
     * deletes call it directly.
     */
    private QtQuestproOptionMapper qtQuestproOptionMapper;

    public void setQtQuestproOptionMapper(QtQuestproOptionMapper qtQuestproOptionMapper) {
        this.qtQuestproOptionMapper = qtQuestproOptionMapper;
    }

    public QtQuestproService getQtQuestproService() {
        return qtQuestproService;
    }

    public void setQtQuestproService(QtQuestproService qtQuestproService) {
        this.qtQuestproService = qtQuestproService;
    }

    public void setQtQuesttempMapper(QtQuesttempMapper qtQuesttempMapper) {
        this.qtQuesttempMapper = qtQuesttempMapper;
    }

    public void setQtQuesttempListMapper(QtQuesttempListMapper qtQuesttempListMapper) {
        this.qtQuesttempListMapper = qtQuesttempListMapper;
    }

    /**
     * Timestamps come from the database through selectSysDate, not from the JVM clock. On any
     * error it logs and returns null, and that null goes unchanged into the timestamp fields.
     */
    private Date getSysDate() {
        try {
            return qtQuesttempMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid, otherwise a message that callers turn into
     * an ApiException. Only tenantCode is checked, so a domain with a blank questtempCode passes
     * and gets a generated code later.
     */
    private String checkQuesttemp(QtQuesttempDomain qtQuesttempDomain) {
        if (null == qtQuesttempDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(qtQuesttempDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills only what is missing: dataState becomes 0 and gmtCreate is set when they are null, and
     * questtempCode is set when it is blank, so a code or create time from the caller survives.
     * gmtModified is overwritten on every call. Each timestamp makes its own selectSysDate call,
     * so the two values may differ slightly.
     */
    private void setQuesttempDefault(QtQuesttemp qtQuesttemp) {
        if (null == qtQuesttemp) {
            return;
        }
        if (null == qtQuesttemp.getDataState()) {
            qtQuesttemp.setDataState(0);
        }
        if (null == qtQuesttemp.getGmtCreate()) {
            qtQuesttemp.setGmtCreate(getSysDate());
        }
        qtQuesttemp.setGmtModified(getSysDate());
        if (StringUtils.isBlank(qtQuesttemp.getQuesttempCode())) {
            qtQuesttemp.setQuesttempCode(createUUIDString());
        }
    }

    /**
     * Returns whatever getMaxCode yields and falls back to 0 when the query throws, so a caller
     * cannot tell a failure from a real 0.
     */
    private int getQuesttempMaxCode() {
        int code = 0;
        try {
            return qtQuesttempMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getQuesttempMaxCode", e);
            return code;
        }
    }

    /**
     * Update-path partner of setQuesttempDefault. It sets only gmtModified, leaving dataState,
     * gmtCreate and the code as they came from the stored row and the domain.
     */
    private void setQuesttempUpdataDefault(QtQuesttemp qtQuesttemp) {
        if (null == qtQuesttemp) {
            return;
        }
        qtQuesttemp.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped without error; any mapper exception becomes an ApiException that
     * keeps the cause.
     */
    private void saveQuesttempModel(QtQuesttemp qtQuesttemp) throws ApiException {
        if (null == qtQuesttemp) {
            return;
        }
        try {
            qtQuesttempMapper.insert(qtQuesttemp);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveQuesttempModel.ex", e);
        }
    }

    /**
     * A null or empty list returns without a database call; otherwise all rows go into a single
     * insertBatch call.
     */
    private void saveQuesttempBatchModel(List<QtQuesttemp> qtQuesttempList) throws ApiException {
        if (null == qtQuesttempList || qtQuesttempList.isEmpty()) {
            return;
        }
        try {
            qtQuesttempMapper.insertBatch(qtQuesttempList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveQuesttempBatchModel.ex", e);
        }
    }

    /**
     * Never throws: a null id, a missing row and a logged mapper error all give null, and callers
     * read null as not found.
     */
    private QtQuesttemp getQuesttempModelById(Integer questtempId) {
        if (null == questtempId) {
            return null;
        }
        try {
            return qtQuesttempMapper.selectByPrimaryKey(questtempId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getQuesttempModelById", e);
            return null;
        }
    }

    /**
     * The map carries tenantCode and questtempCode as built by getQuesttempByCode; an empty map
     * returns null without a query.
     */
    private QtQuesttemp getQuesttempModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return qtQuesttempMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getQuesttempModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted: zero matches or more than one both throw the ".num"
     * ApiException. No throws clause is declared, yet ApiException is thrown here, which shows it
     * is an unchecked exception.
     */
    private void delQuesttempModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = qtQuesttempMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delQuesttempModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delQuesttempModelByCode.num");
        }
    }

    /**
     * Same exactly-one rule, applied by primary key; a null id deletes nothing and raises nothing.
     */
    private void deleteQuesttempModel(Integer questtempId) throws ApiException {
        if (null == questtempId) {
            return;
        }
        int i = 0;
        try {
            i = qtQuesttempMapper.deleteByPrimaryKey(questtempId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteQuesttempModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteQuesttempModel.num");
        }
    }

    /**
     * Updates by the model's primary key. A count other than 1, for instance when the row was
     * removed after it was read, throws ".num".
     */
    private void updateQuesttempModel(QtQuesttemp qtQuesttemp) throws ApiException {
        if (null == qtQuesttemp) {
            return;
        }
        int i = 0;
        try {
            i = qtQuesttempMapper.updateByPrimaryKeySelective(qtQuesttemp);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateQuesttempModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateQuesttempModel.num");
        }
    }

    /**
     * Builds the parameter map for updateStateByPrimaryKey; oldDataState is put in even when null,
     * so how it is used is up to the mapper statement. Unlike the other update helpers, any
     * positive count is accepted, and ".null" is thrown only when the statement reports zero rows.
     */
    private void updateStateQuesttempModel(Integer questtempId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == questtempId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("questtempId", questtempId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = qtQuesttempMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateQuesttempModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateQuesttempModel.null");
        }
    }

    /**
     * Same as the id version but keyed by tenantCode and questtempCode. A blank code or a null
     * dataState returns without updating, while a null tenantCode is still passed on.
     */
    private void updateStateQuesttempModelByCode(String tenantCode, String questtempCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(questtempCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("questtempCode", questtempCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = qtQuesttempMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateQuesttempModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateQuesttempModelByCode.null");
        }
    }

    /**
     * Copies the domain onto the model it is given, or onto a new one when that is null, so update
     * callers pass in the stored row. A copy failure is logged and returns null instead of
     * throwing; setQuesttempDefault and the save and update helpers do nothing with a null model.
     */
    private QtQuesttemp makeQuesttemp(QtQuesttempDomain qtQuesttempDomain, QtQuesttemp qtQuesttemp) {
        if (null == qtQuesttempDomain) {
            return null;
        }
        if (null == qtQuesttemp) {
            qtQuesttemp = new QtQuesttemp();
        }
        try {
            BeanUtils.copyAllPropertys(qtQuesttemp, qtQuesttempDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeQuesttemp", e);
            return null;
        }
        return qtQuesttemp;
    }

    /**
     * Same as makeQuesttemp except that it calls copyAllPropertysNotNull. It logs under the same
     * ".makeQuesttemp" tag, so log lines from the two helpers look alike.
     */
    private QtQuesttemp makeQuesttempNotNull(QtQuesttempDomain qtQuesttempDomain, QtQuesttemp qtQuesttemp) {
        if (null == qtQuesttempDomain) {
            return null;
        }
        if (null == qtQuesttemp) {
            qtQuesttemp = new QtQuesttemp();
        }
        try {
            BeanUtils.copyAllPropertysNotNull(qtQuesttemp, qtQuesttempDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeQuesttemp", e);
            return null;
        }
        return qtQuesttemp;
    }

    /**
     * Plain copy from model to return domain, without list rows; getQuesttemp and
     * getQuesttempByCode use makeRe instead, which adds them.
     */
    private QtQuesttempReDomain makeQtQuesttempReDomain(QtQuesttemp qtQuesttemp) {
        if (null == qtQuesttemp) {
            return null;
        }
        QtQuesttempReDomain qtQuesttempReDomain = new QtQuesttempReDomain();
        try {
            BeanUtils.copyAllPropertys(qtQuesttempReDomain, qtQuesttemp);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeQtQuesttempReDomain", e);
            return null;
        }
        return qtQuesttempReDomain;
    }

    /**
     * Passes the caller's map straight to query, so any paging keys are whatever the map holds.
     * Errors are logged and give null, which queryQuesttempPage passes on as its list.
     */
    private List<QtQuesttemp> queryQuesttempModelPage(Map<String, Object> map) {
        try {
            return qtQuesttempMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryQuesttempModel", e);
            return null;
        }
    }

    /**
     * On an error the count stays 0, so a failed count looks the same as an empty result.
     */
    private int countQuesttemp(Map<String, Object> map) {
        int count = 0;
        try {
            count = qtQuesttempMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countQuesttemp", e);
        }
        return count;
    }

    /**
     * Validation, copy and defaults for a new template, without inserting it. It throws before
     * building anything when checkQuesttemp reports a problem, including a null domain.
     */
    private QtQuesttemp createQtQuesttemp(QtQuesttempDomain qtQuesttempDomain) {
        String errorMsg = null;
        errorMsg = checkQuesttemp(qtQuesttempDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".saveQuesttemp.checkQuesttemp", errorMsg);
        }
        QtQuesttemp qtQuesttemp = makeQuesttemp(qtQuesttempDomain, null);
        setQuesttempDefault(qtQuesttemp);
        return qtQuesttemp;
    }

    /**
     * List-row version of checkQuesttemp: only tenantCode is required, so questtempCode may still
     * be blank when this passes.
     */
    private String checkQuesttempList(QtQuesttempListDomain qtQuesttempListDomain) {
        if (null == qtQuesttempListDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(qtQuesttempListDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Same fill-if-missing rules as setQuesttempDefault, applied to a list row. The cascading
     * saves read questtempListCode back from this model after the call, which is how a generated
     * list code reaches the options.
     */
    private void setQuesttempListDefault(QtQuesttempList qtQuesttempList) {
        if (null == qtQuesttempList) {
            return;
        }
        if (null == qtQuesttempList.getDataState()) {
            qtQuesttempList.setDataState(0);
        }
        if (null == qtQuesttempList.getGmtCreate()) {
            qtQuesttempList.setGmtCreate(getSysDate());
        }
        qtQuesttempList.setGmtModified(getSysDate());
        if (StringUtils.isBlank(qtQuesttempList.getQuesttempListCode())) {
            qtQuesttempList.setQuesttempListCode(createUUIDString());
        }
    }

    /**
     * Same fallback to 0 as getQuesttempMaxCode, on the list mapper.
     */
    private int getQuesttempListMaxCode() {
        int code = 0;
        try {
            return qtQuesttempListMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getQuesttempListMaxCode", e);
            return code;
        }
    }

    /**
     * Sets only gmtModified, for the list-row update path.
     */
    private void setQuesttempListUpdataDefault(QtQuesttempList qtQuesttempList) {
        if (null == qtQuesttempList) {
            return;
        }
        qtQuesttempList.setGmtModified(getSysDate());
    }

    /**
     * Single-row insert; the nested saves call it once per list row before saving that row's
     * options.
     */
    private void saveQuesttempListModel(QtQuesttempList qtQuesttempList) throws ApiException {
        if (null == qtQuesttempList) {
            return;
        }
        try {
            qtQuesttempListMapper.insert(qtQuesttempList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveQuesttempListModel.ex", e);
        }
    }

    /**
     * One insertBatch for all rows. The batch saves build every row, and so every code, before
     * this runs.
     */
    private void saveQuesttempListBatchModel(List<QtQuesttempList> qtQuesttempListList) throws ApiException {
        if (null == qtQuesttempListList || qtQuesttempListList.isEmpty()) {
            return;
        }
        try {
            qtQuesttempListMapper.insertBatch(qtQuesttempListList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveQuesttempListBatchModel.ex", e);
        }
    }

    /**
     * Returns null for a null id, a missing row or a logged mapper error.
     */
    private QtQuesttempList getQuesttempListModelById(Integer questtempListId) {
        if (null == questtempListId) {
            return null;
        }
        try {
            return qtQuesttempListMapper.selectByPrimaryKey(questtempListId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getQuesttempListModelById", e);
            return null;
        }
    }

    /**
     * Keyed by tenantCode and questtempListCode as built by getQuesttempListByCode; an empty map
     * gives null without a query.
     */
    private QtQuesttempList getQuesttempListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return qtQuesttempListMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getQuesttempListModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted, otherwise ".num" is thrown. The row's options are not
     * deleted here.
     */
    private void delQuesttempListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = qtQuesttempListMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delQuesttempListModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delQuesttempListModelByCode.num");
        }
    }

    /**
     * Primary-key delete with the same exactly-one rule; the row's options are left in place.
     */
    private void deleteQuesttempListModel(Integer questtempListId) throws ApiException {
        if (null == questtempListId) {
            return;
        }
        int i = 0;
        try {
            i = qtQuesttempListMapper.deleteByPrimaryKey(questtempListId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteQuesttempListModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteQuesttempListModel.num");
        }
    }

    /**
     * Selective update by primary key that requires a count of exactly 1.
     */
    private void updateQuesttempListModel(QtQuesttempList qtQuesttempList) throws ApiException {
        if (null == qtQuesttempList) {
            return;
        }
        int i = 0;
        try {
            i = qtQuesttempListMapper.updateByPrimaryKeySelective(qtQuesttempList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateQuesttempListModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateQuesttempListModel.num");
        }
    }

    /**
     * Any positive count is accepted; only zero throws ".null".
     */
    private void updateStateQuesttempListModel(Integer questtempListId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == questtempListId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("questtempListId", questtempListId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = qtQuesttempListMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateQuesttempListModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateQuesttempListModel.null");
        }
    }

    /**
     * A blank questtempListCode or a null dataState makes this do nothing.
     */
    private void updateStateQuesttempListModelByCode(String tenantCode, String questtempListCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(questtempListCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("questtempListCode", questtempListCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = qtQuesttempListMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateQuesttempListModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateQuesttempListModelByCode.null");
        }
    }

    /**
     * Full copy onto the given or a new list model; a failed copy is logged and gives null.
     */
    private QtQuesttempList makeQuesttempList(QtQuesttempListDomain qtQuesttempListDomain, QtQuesttempList qtQuesttempList) {
        if (null == qtQuesttempListDomain) {
            return null;
        }
        if (null == qtQuesttempList) {
            qtQuesttempList = new QtQuesttempList();
        }
        try {
            BeanUtils.copyAllPropertys(qtQuesttempList, qtQuesttempListDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeQuesttempList", e);
            return null;
        }
        return qtQuesttempList;
    }

    /**
     * Copy from model to return domain without options or question data; reads use
     * makeListReDomain, which adds both.
     */
    private QtQuesttempListReDomain makeQtQuesttempListReDomain(QtQuesttempList qtQuesttempList) {
        if (null == qtQuesttempList) {
            return null;
        }
        QtQuesttempListReDomain qtQuesttempListReDomain = new QtQuesttempListReDomain();
        try {
            BeanUtils.copyAllPropertys(qtQuesttempListReDomain, qtQuesttempList);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeQtQuesttempListReDomain", e);
            return null;
        }
        return qtQuesttempListReDomain;
    }

    /**
     * Serves paged list reads, and with only tenantCode and questtempCode it finds every list row
     * of a template before a cascading delete.
     */
    private List<QtQuesttempList> queryQuesttempListModelPage(Map<String, Object> map) {
        try {
            return qtQuesttempListMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryQuesttempListModel", e);
            return null;
        }
    }

    /**
     * Counts list rows for the same map; returns 0 on error.
     */
    private int countQuesttempList(Map<String, Object> map) {
        int count = 0;
        try {
            count = qtQuesttempListMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countQuesttempList", e);
        }
        return count;
    }

    /**
     * Validates, copies and fills defaults for a list row, and throws on a null domain or a blank
     * tenantCode. When tenantCode and questtempCode come from the parent template, the caller must
     * set them first, as saveQuesttemp and updateQuesttemp do.
     */
    private QtQuesttempList createQtQuesttempList(QtQuesttempListDomain qtQuesttempListDomain) {
        String errorMsg = null;
        errorMsg = checkQuesttempList(qtQuesttempListDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".saveQuesttempList.checkQuesttempList", errorMsg);
        }
        QtQuesttempList qtQuesttempList = makeQuesttempList(qtQuesttempListDomain, null);
        setQuesttempListDefault(qtQuesttempList);
        return qtQuesttempList;
    }

    /**
     * Single-template save that ignores any list rows in the domain. Unlike saveQuesttemp it uses
     * insertSelective and checks the reported count, throwing when it is below 1. Example: a
     * domain with tenantCode "T1" and no code is stored with a generated code, and that code is
     * returned.
     */
    public String saveQuesttempManager(QtQuesttempDomain qtQuesttempDomain) throws ApiException {
        QtQuesttemp qtQuesttemp = createQtQuesttemp(qtQuesttempDomain);
        int insertSelective = 0;
        try {
            insertSelective = qtQuesttempMapper.insertSelective(qtQuesttemp);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveQuesttempManager", e);
        }
        if (insertSelective < 1) {
            throw new ApiException(SYS_CODE + "添加失败");
        }
        return qtQuesttemp.getQuesttempCode();
    }

    /**
     * Inserts the template, then handles its list rows in order. Each row takes tenantCode,
     * questtempCode and appmanageIcode from the saved template and is validated and inserted; its
     * options then take the row's tenant, code and appmanageIcode and are saved in one batch per
     * row. The caller's domain objects are changed in place. Example: two list rows with three
     * options each give three inserts and two option batches of three.
     */
    public String saveQuesttemp(QtQuesttempDomain qtQuesttempDomain) throws ApiException {
        QtQuesttemp qtQuesttemp = createQtQuesttemp(qtQuesttempDomain);
        saveQuesttempModel(qtQuesttemp);
        // A null or empty list means the template is saved on its own.
        if (ListUtil.isNotEmpty(qtQuesttempDomain.getQuesttempListDomainList())) {
            for (QtQuesttempListDomain qtQuesttempListDomain : qtQuesttempDomain.getQuesttempListDomainList()) {
                //设置内容
                qtQuesttempListDomain.setTenantCode(qtQuesttemp.getTenantCode());
                qtQuesttempListDomain.setQuesttempCode(qtQuesttemp.getQuesttempCode());
                qtQuesttempListDomain.setAppmanageIcode(qtQuesttemp.getAppmanageIcode());
                QtQuesttempList qtQuesttempList = createQtQuesttempList(qtQuesttempListDomain);
                saveQuesttempListModel(qtQuesttempList);
                if(ListUtil.isNotEmpty(qtQuesttempListDomain.getQtQuestproOptionDomainList())){
                    for(QtQuestproOptionDomain qtQuestproOptionDomain:qtQuesttempListDomain.getQtQuestproOptionDomainList()){
                        qtQuestproOptionDomain.setTenantCode(qtQuesttempList.getTenantCode());
                        qtQuestproOptionDomain.setQuesttempListCode(qtQuesttempList.getQuesttempListCode());
                        qtQuestproOptionDomain.setAppmanageIcode(qtQuesttempList.getAppmanageIcode());
                    }
                    // Runs after the list-row insert, so the options carry the row's final code,
                    // whether supplied or generated.
                    qtQuestproService.saveQuestproOptionBatch(qtQuesttempListDomain.getQtQuestproOptionDomainList());
                }
            }
        }
        return qtQuesttemp.getQuesttempCode();
    }

    /**
     * Builds and validates every template before inserting any, so an invalid element throws with
     * nothing inserted; then all rows go in one batch insert. Only the last element's code is
     * returned: for three domains, the third one's. Null or empty input returns null, and list
     * rows inside the domains are ignored.
     */
    public String saveQuesttempBatch(List<QtQuesttempDomain> qtQuesttempDomainList) throws ApiException {
        if (null == qtQuesttempDomainList || qtQuesttempDomainList.isEmpty()) {
            return null;
        }
        List<QtQuesttemp> qtQuesttempList = new ArrayList<QtQuesttemp>();
        String code = "";
        for (QtQuesttempDomain qtQuesttempDomain : qtQuesttempDomainList) {
            QtQuesttemp qtQuesttemp = createQtQuesttemp(qtQuesttempDomain);
            code = qtQuesttemp.getQuesttempCode();
            qtQuesttempList.add(qtQuesttemp);
        }
        saveQuesttempBatchModel(qtQuesttempList);
        return code;
    }

    /**
     * Thin public wrapper; any positive count is accepted and zero throws.
     */
    public void updateQuesttempState(Integer questtempId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateQuesttempModel(questtempId, dataState, oldDataState);
    }

    /**
     * Thin public wrapper keyed by tenant and template code; a blank code or a null dataState
     * makes it do nothing.
     */
    public void updateQuesttempStateByCode(String tenantCode, String questtempCode, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateQuesttempModelByCode(tenantCode, questtempCode, dataState, oldDataState);
    }

    /**
     * Full-copy update by questtempId: validate, load the stored row (a missing row throws
     * ".updateQuesttemp.null"), overlay it with makeQuesttemp, set gmtModified, and update exactly
     * one row. Unlike updateQuesttemp, list rows and options are not touched.
     */
    public void updateQuesttempFuze(QtQuesttempDomain qtQuesttempDomain) throws ApiException {
        String errorMsg = null;
        errorMsg = checkQuesttemp(qtQuesttempDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".updateQuesttemp.checkQuesttemp", errorMsg);
        }
        QtQuesttemp oldQtQuesttemp = getQuesttempModelById(qtQuesttempDomain.getQuesttempId());
        if (null == oldQtQuesttemp) {
            throw new ApiException(SYS_CODE + ".updateQuesttemp.null", "数据为空");
        }

        QtQuesttemp qtQuesttemp = makeQuesttemp(qtQuesttempDomain, oldQtQuesttemp);
        setQuesttempUpdataDefault(qtQuesttemp);
        updateQuesttempModel(qtQuesttemp);
    }

    /**
     * Updates the template row and, when the domain carries a list, replaces its list rows and
     * their options. It uses the same ".updateQuesttemp" error codes as updateQuesttempFuze.
     */
    public void updateQuesttemp(QtQuesttempDomain qtQuesttempDomain) throws ApiException {
        String errorMsg = null;
        errorMsg = checkQuesttemp(qtQuesttempDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".updateQuesttemp.checkQuesttemp", errorMsg);
        }
        QtQuesttemp oldQtQuesttemp = getQuesttempModelById(qtQuesttempDomain.getQuesttempId());
        if (null == oldQtQuesttemp) {
            throw new ApiException(SYS_CODE + ".updateQuesttemp.null", "数据为空");
        }

        // makeQuesttemp copies all domain properties onto the stored row, so null fields in the
        // domain, other than the template code, overwrite stored values; updateQuesttempBatch
        // uses the not-null copy instead.
        String oldQuesttempCode = oldQtQuesttemp.getQuesttempCode();
        QtQuesttemp qtQuesttemp = makeQuesttemp(qtQuesttempDomain, oldQtQuesttemp);
        // If the copy leaves questtempCode blank, the stored code is put back so the row keeps its
        // code and the lookups below still find its list rows.
        if (null != qtQuesttemp && StringUtils.isBlank(qtQuesttemp.getQuesttempCode())) {
            qtQuesttemp.setQuesttempCode(oldQuesttempCode);
        }
        setQuesttempUpdataDefault(qtQuesttemp);
        updateQuesttempModel(qtQuesttemp);
        // A request without list rows keeps the stored list rows and their options.
        if (null == qtQuesttempDomain.getQuesttempListDomainList()) {
            return;
        }
//        设置内容
        Map<String,Object> map=new HashMap<String,Object>();
        // The map uses the template's final code and tenant; it drives both the lookup of old list
        // rows and the bulk delete of list rows.
        map.put("questtempCode",qtQuesttemp.getQuesttempCode());
        map.put("tenantCode",qtQuesttemp.getTenantCode());
        //删除临时推荐题库
        List<QtQuesttempList> oldQtQuesttempListList = queryQuesttempListModelPage(map);
        if (ListUtil.isNotEmpty(oldQtQuesttempListList)) {
            List<String> newQuesttempListCodes = new ArrayList<String>();
            for (QtQuesttempListDomain newListDomain : qtQuesttempDomain.getQuesttempListDomainList()) {
                newQuesttempListCodes.add(newListDomain.getQuesttempListCode());
            }
            for (QtQuesttempList oldQtQuesttempList : oldQtQuesttempListList) {
                if (!newQuesttempListCodes.contains(oldQtQuesttempList.getQuesttempListCode())) {
                    Map<String,Object> optionMap=new HashMap<String,Object>();
                    optionMap.put("questtempListCode",oldQtQuesttempList.getQuesttempListCode());
                    optionMap.put("tenantCode",qtQuesttemp.getTenantCode());
                    deleteByQtQuesttempListCode(optionMap);
                }
            }
        }
        // Removes every list row of the template, kept ones included; no count is checked, so a
        // template without rows passes.
        deleteByQtQuesttempCode(map);
        // The list rows were just deleted by template code, so every row in the domain list is
        // inserted fresh; a null getQuesttempListDomainList has already returned above.
        for(QtQuesttempListDomain qtQuesttempListDomain:qtQuesttempDomain.getQuesttempListDomainList()){
            // Each request row takes the template's code, tenant and appmanageIcode. A row sent
            // with a questtempListCode keeps it, so resent rows return under the same code and
            // their remaining options still point at them.
            qtQuesttempListDomain.setQuesttempCode(qtQuesttemp.getQuesttempCode());
            qtQuesttempListDomain.setTenantCode(qtQuesttemp.getTenantCode());
            qtQuesttempListDomain.setAppmanageIcode(qtQuesttemp.getAppmanageIcode());
            QtQuesttempList qtQuesttempList = createQtQuesttempList(qtQuesttempListDomain);
            saveQuesttempListModel(qtQuesttempList);

            // A row's old options are replaced only when options are sent for it. The delete is
            // keyed by the request's list code, while the new options get the saved row's code;
            // the two are the same unless the request left the code blank and one was generated.
            if(ListUtil.isNotEmpty(qtQuesttempListDomain.getQtQuestproOptionDomainList())){
                //删除
                Map<String,Object> maps=new HashMap<String,Object>();
                maps.put("questtempListCode",qtQuesttempListDomain.getQuesttempListCode());
                maps.put("tenantCode",qtQuesttempListDomain.getTenantCode());
                deleteByQtQuesttempListCode(maps);
                for(QtQuestproOptionDomain qtQuestproOptionDomain:qtQuesttempListDomain.getQtQuestproOptionDomainList()){
                    qtQuestproOptionDomain.setQuesttempListCode(qtQuesttempList.getQuesttempListCode());
                    qtQuestproOptionDomain.setTenantCode(qtQuesttempList.getTenantCode());
                    qtQuestproOptionDomain.setAppmanageIcode(qtQuesttempList.getAppmanageIcode());
                }
                // One batch save for each list row that carries options.
                qtQuestproService.saveQuestproOptionBatch(qtQuesttempListDomain.getQtQuestproOptionDomainList());
            }
        }
    }

    /**
     * Elements are validated, loaded and updated one by one, and processing stops at the first
     * element that fails validation, is missing from the database or does not update exactly one
     * row.
     */
    public void updateQuesttempBatch(List<QtQuesttempDomain> qtQuesttempDomainList) throws ApiException {
        if (ListUtil.isEmpty(qtQuesttempDomainList)) {
            return;
        }
        for (QtQuesttempDomain qtQuesttempDomain : qtQuesttempDomainList) {
            String errorMsg = null;
            errorMsg = checkQuesttemp(qtQuesttempDomain);
            if (StringUtils.isNotBlank(errorMsg)) {
                throw new ApiException(SYS_CODE + ".updateQuesttempBatch.checkQuesttemp", errorMsg);
            }
            QtQuesttemp oldQtQuesttemp = getQuesttempModelById(qtQuesttempDomain.getQuesttempId());
            if (null == oldQtQuesttemp) {
                throw new ApiException(SYS_CODE + ".updateQuesttempBatch.null", "数据为空");
            }
            QtQuesttemp qtQuesttemp = makeQuesttempNotNull(qtQuesttempDomain, oldQtQuesttemp);
            setQuesttempUpdataDefault(qtQuesttemp);
            updateQuesttempModel(qtQuesttemp);
        }
    }

    /**
     * Builds the read view: copies the template, then loads all its list rows by questtempCode and
     * tenantCode and converts each one with makeListReDomain. A failed copy returns null without
     * logging.
     */
    private QtQuesttempReDomain makeRe(QtQuesttemp qtQuesttemp){
        if(null==qtQuesttemp){
            return null;
        }
        QtQuesttempReDomain qtQuesttempReDomain=new QtQuesttempReDomain();
        try {
            BeanUtils.copyAllPropertys(qtQuesttempReDomain,qtQuesttemp);
        }catch (Exception e){
            return null;
        }
        //临时推荐题库内容
        Map<String, Object> parammap = new HashMap<>();
        parammap.put("questtempCode",qtQuesttemp.getQuesttempCode());
        parammap.put("tenantCode",qtQuesttemp.getTenantCode());
        // The map holds only the two codes, so every list row the query matches for this template
        // is loaded.
        List<QtQuesttempList> templist = queryQuesttempListModelPage(parammap);
        // makeTempList gives null for a template without rows, so the return domain's list field
        // is null, not empty, in that case.
        qtQuesttempReDomain.setQtQuesttempListReDomainList(makeTempList(templist));
        logger.error(SYS_CODE+".qtQuesttempReDomain====",JsonUtil.buildNormalBinder().toJson(qtQuesttempReDomain));
        return qtQuesttempReDomain;
    }

    /**
     * Returns null rather than an empty list when there are no rows or the query failed. An
     * element can be null when copying that one row fails.
     */
    private List<QtQuesttempListReDomain> makeTempList(List<QtQuesttempList> templist){
        if(null==templist||templist.isEmpty()){
            return null;
        }
        List<QtQuesttempListReDomain> listReList = new ArrayList<QtQuesttempListReDomain>();
        for (QtQuesttempList qtQuesttempList : templist) {
            listReList.add(makeListReDomain(qtQuesttempList));
        }
        return listReList;
    }

    /**
     * Each list row gets its options from qtQuestproService, one query per row, and its question
     * record from the DisUtil cache. Neither is required: no options or an empty cache entry leave
     * those fields unset.
     */
    private QtQuesttempListReDomain makeListReDomain(QtQuesttempList qtQuesttempList){
        if(null==qtQuesttempList){
            return null;
        }
        QtQuesttempListReDomain qtQuesttempListReDomain=new QtQuesttempListReDomain();
        try {
            BeanUtils.copyAllPropertys(qtQuesttempListReDomain,qtQuesttempList);
        }catch (Exception e){
            return null;
        }
        Map<String, Object> m =new HashMap<>();
        m.put("questtempListCode",qtQuesttempList.getQuesttempListCode());
        m.put("tenantCode",qtQuesttempList.getTenantCode());
        // Keyed by the row's questtempListCode and tenantCode, the same pair used when options are
        // deleted.
        QueryResult<QtQuestproOption> qtQuestproOptionQueryResult=  qtQuestproService.queryQuestproOptionPage(m);
        if(null!=qtQuestproOptionQueryResult&&null!=qtQuestproOptionQueryResult.getList()){
            qtQuesttempListReDomain.setQuestproOptionList(qtQuestproOptionQueryResult.getList());
        }
        // Cache lookup in the "QtQuestpro-QuestproCode" map under questproCode + "-" + tenantCode;
        // for questproCode "Q7" and tenantCode "T1" the key is "Q7-T1". A null questproCode
        // becomes the text "null" inside that key.
        String json = DisUtil.getMap("QtQuestpro-QuestproCode",qtQuesttempList.getQuestproCode()+"-"+qtQuesttempList.getTenantCode());
        if(StringUtils.isNotBlank(json)){
            // The cached JSON is parsed into a QtQuestproDomain; the database is not queried if
            // the cache has no entry.
            QtQuestproDomain qtQuestproDomain= (QtQuestproDomain) JsonUtil.buildNormalBinder().getJsonToObject(json,QtQuestproDomain.class);
            qtQuesttempListReDomain.setQtQuestpro(qtQuestproDomain);
        }
        return qtQuesttempListReDomain;
    }

    /**
     * Returns null for a null id, a missing row or a lookup error, because makeRe passes null
     * through.
     */
    public QtQuesttempReDomain getQuesttemp(Integer questtempId) {
        QtQuesttemp qtQuesttemp = getQuesttempModelById(questtempId);
        return makeRe(qtQuesttemp);
    }

    /**
     * Deletes exactly one template row by id; unlike delQuesttempAndQuesttempList, its list rows
     * and options are not removed.
     */
    public void deleteQuesttemp(Integer questtempId) throws ApiException {
        deleteQuesttempModel(questtempId);
    }

    /**
     * The list and the count use the same map, and only the record count is set on PageTools. A
     * failed query gives a null list next to whatever the count query returned.
     */
    public QueryResult<QtQuesttemp> queryQuesttempPage(Map<String, Object> map) {
        List<QtQuesttemp> qtQuesttempList = queryQuesttempModelPage(map);
        QueryResult<QtQuesttemp> queryResult = new QueryResult<QtQuesttemp>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countQuesttemp(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(qtQuesttempList);
        return queryResult;
    }

    /**
     * Cascading delete by code: the options of each list row first, then the list rows, then the
     * template. Child mapper calls are not wrapped, so their exceptions pass up unchanged, while
     * the template delete is wrapped and must remove at least one row. Example: two list rows give
     * two option deletes, one list delete and one template delete.
     */
    public void delQuesttempAndQuesttempList(String tenantCode, String questtempCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("questtempCode", questtempCode);
        List<QtQuesttempList> query = qtQuesttempListMapper.query(map);
        if (!ListUtil.isEmpty(query)) {
            for (QtQuesttempList qtQuesttempList : query) {
                String questtempListCode = qtQuesttempList.getQuesttempListCode();
                // The shared map gets questtempListCode for each option delete, and each pass
                // overwrites the previous value.
                map.put("questtempListCode", questtempListCode);
                qtQuestproOptionMapper.deleteByQtQuesttempListCode(map);
            }
            // The key is removed before the list and template deletes, so those statements get
            // only tenantCode and questtempCode.
            map.remove("questtempListCode");
            qtQuesttempListMapper.deleteByQtQuesttempCode(map);
        }
        int delByCode = 0;
        try {
            delByCode = qtQuesttempMapper.delByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".delQuesttempAndQuesttempList", e);
            throw new ApiException(SYS_CODE + ".delQuesttempAndQuesttempList", e);
        }
        // Zero deleted template rows throws. More than one is accepted, unlike in
        // delQuesttempModelByCode.
        if (delByCode < 1) {
            this.logger.error(SYS_CODE + ".delQuesttempAndQuesttempList", "删除失败");
            throw new ApiException(SYS_CODE + ".delQuesttempAndQuesttempList", "删除失败");
        }
    }


    /**
     * Loads by tenantCode plus questtempCode and builds the same view as getQuesttemp; returns
     * null when the row is not found.
     */
    public QtQuesttempReDomain getQuesttempByCode(String tenantCode, String questtempCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("questtempCode", questtempCode);
        QtQuesttemp qtQuesttemp = this.getQuesttempModelByCode(map);
        return makeRe(qtQuesttemp);
    }

    /**
     * Deletes only the template row and requires exactly one match; its list rows and options
     * stay.
     */
    public void deleteQuesttempByCode(String tenantCode, String questtempCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("questtempCode", questtempCode);
        delQuesttempModelByCode(map);
    }

    /**
     * Single list-row save. Nothing is copied from a parent, so tenantCode and questtempCode must
     * already be on the domain. Returns the supplied or generated questtempListCode.
     */
    public String saveQuesttempList(QtQuesttempListDomain qtQuesttempListDomain) throws ApiException {
        QtQuesttempList qtQuesttempList = createQtQuesttempList(qtQuesttempListDomain);
        saveQuesttempListModel(qtQuesttempList);
        return qtQuesttempList.getQuesttempListCode();
    }

    /**
     * Replaces all list rows of one template with those parsed from paramStr, a JSON array of
     * QtQuesttempListDomain. Options of the old rows are deleted, then the old rows; the new rows
     * are created, batch inserted, and their options saved. A null or empty parse returns null
     * before any delete. New rows take tenantCode and questtempCode from the JSON items, while the
     * parameters pick what is deleted and set the options' tenant. Returns the last row's code.
     */
    @Override
    public String saveQuesttempListBatchAndOption(String paramStr, String tenantCode, String questtempCode) throws ApiException {
        List<QtQuesttempListDomain> qtQuesttempListDomainList = (List<QtQuesttempListDomain>) JsonUtil.buildNormalBinder().getJsonToList(paramStr, QtQuesttempListDomain.class);
        if (null == qtQuesttempListDomainList || qtQuesttempListDomainList.isEmpty()) {
            return null;
        }
        List<QtQuesttempList> qtQuesttempListList = new ArrayList<QtQuesttempList>();
        String code = "";
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("questtempCode", questtempCode);
        // Goes through queryQuesttempListPage, so a failed query gives a null list and no option
        // deletes, while the bulk list delete below still runs.
        QueryResult<QtQuesttempList> qtQuesttempListQueryResult = queryQuesttempListPage(map);
        List<QtQuesttempList> list = qtQuesttempListQueryResult.getList();
        //删除全部下级列表数据
        if (ListUtil.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                QtQuesttempList qtQuesttempListModel = list.get(i);
                Map<String, Object> map1 = new HashMap<>();
                map1.put("tenantCode", tenantCode);
                map1.put("questtempListCode", qtQuesttempListModel.getQuesttempListCode());
                qtQuestproOptionMapper.deleteByQtQuesttempListCode(map1);
            }
        }
        // Deletes all list rows of the template after their options have been removed.
        deleteByQtQuesttempCode(map);
        for (QtQuesttempListDomain qtQuesttempListDomain : qtQuesttempListDomainList) {
            // Each JSON item must carry its own tenantCode, which this call checks; the code is
            // created here, before the batch insert, so it is known without reading the row back.
            QtQuesttempList qtQuesttempList = createQtQuesttempList(qtQuesttempListDomain);
            code = qtQuesttempList.getQuesttempListCode();
            qtQuesttempListList.add(qtQuesttempList);
        }
        saveQuesttempListBatchModel(qtQuesttempListList);
        //插入全部题目选型
        if (!ListUtil.isEmpty(qtQuesttempListList)) {
            // Rows were built in the same order as the parsed domains, so index i pairs a model
            // with its domain. This copies each row's code back, so a domain sent without a code
            // receives the one created for its row.
            for (int i = 0; i < qtQuesttempListList.size(); i++) {
                String questtempListCode = qtQuesttempListList.get(i).getQuesttempListCode();
                qtQuesttempListDomainList.get(i).setQuesttempListCode(questtempListCode);
            }
            for (QtQuesttempListDomain domain : qtQuesttempListDomainList) {
                List<QtQuestproOptionDomain> qtQuestproOptionDomainList = domain.getQtQuestproOptionDomainList();
                if (!ListUtil.isEmpty(qtQuestproOptionDomainList)) {
                    for (int i = 0; i < qtQuestproOptionDomainList.size(); i++) {
                        // Options get the method's tenantCode and their row's code; appmanageIcode
                        // is not set here.
                        qtQuestproOptionDomainList.get(i).setTenantCode(tenantCode);
                        qtQuestproOptionDomainList.get(i).setQuesttempListCode(domain.getQuesttempListCode());
                    }
                    qtQuestproService.saveQuestproOptionBatch(qtQuestproOptionDomainList);
                }
            }
        }
        return code;
    }

    /**
     * When called through a Spring transactional proxy, an unchecked exception such as
     * ApiException rolls back the deletes and inserts made here. For each domain's template, its
     * stored list rows and their options are removed, and stored options matching a sent
     * questproOptionCode are removed. Then all new rows go in one batch and all options in
     * another. Returns the last row's code.
     */
    @Transactional
    public String saveQuesttempListBatch(List<QtQuesttempListDomain> qtQuesttempListDomainList) throws ApiException {
        if (null == qtQuesttempListDomainList || qtQuesttempListDomainList.isEmpty()) {
            return null;
        }
        List<QtQuesttempList> qtQuesttempListList = new ArrayList<QtQuesttempList>();
        String questtempListCode = "";
        // 题目选项集合
        List<QtQuestproOptionDomain> qtQuestproOptionDomainLists = new ArrayList<QtQuestproOptionDomain>();
        for (QtQuesttempListDomain qtQuesttempListDomain : qtQuesttempListDomainList) {
        	System.out.println("qtQuesttempListDomain.getQuesttempListName-------------------11111----------------------" + qtQuesttempListDomain.getQuesttempListName());
            QtQuesttempList qtQuesttempList = createQtQuesttempList(qtQuesttempListDomain);
            System.out.println("qtQuesttempList.getQuesttempListName----------------------22222---------------------------" + qtQuesttempList.getQuesttempListName());
            questtempListCode = qtQuesttempList.getQuesttempListCode();
            //判断是否存在
            Map<String,Object> map0=new HashMap<String,Object>();
            // Looks up the template's stored list rows with fuzzy set to false. New rows are
            // inserted only after the loop, so when several domains share a template, later passes
            // find nothing left and only rows stored before the call are removed.
            map0.put("tenantCode",qtQuesttempListDomain.getTenantCode());
            map0.put("questtempCode",qtQuesttempListDomain.getQuesttempCode());
            map0.put("fuzzy",false);
            List<QtQuesttempList> qtQuesttempListList0=qtQuesttempListMapper.query(map0);
            if(null!=qtQuesttempListList0&&qtQuesttempListList0.size()>0){
                int cont=0;
                for (QtQuesttempList questtempList : qtQuesttempListList0) {
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("tenantCode", qtQuesttempListDomain.getTenantCode());
                    map1.put("questtempListCode", questtempList.getQuesttempListCode());
                    // Options are deleted before their list row, both keyed by tenantCode and the
                    // stored questtempListCode.
                    qtQuestproOptionMapper.deleteByQtQuesttempListCode(map1);
                    cont += qtQuesttempListMapper.delByCode(map1);
                }
            }

            qtQuesttempListList.add(qtQuesttempList);

            List<QtQuestproOptionDomain> qtQuestproOptionDomainList = qtQuesttempListDomain.getQtQuestproOptionDomainList();
            System.out.println("qtQuestproOptionDomainList-----------------------------------" + qtQuestproOptionDomainList);
            if (null != qtQuestproOptionDomainList && qtQuestproOptionDomainList.size() > 0) {
                for (int i = 0; i < qtQuestproOptionDomainList.size(); i++) {
                    // Options are pointed at the new row's code and the domain's tenant.
                    qtQuestproOptionDomainList.get(i).setQuesttempListCode(questtempListCode);
                    qtQuestproOptionDomainList.get(i).setTenantCode(qtQuesttempListDomain.getTenantCode());
                    // An option sent with a questproOptionCode replaces any stored option with
                    // that code: each match found through qtQuestproService is deleted by code
                    // before the batch insert adds it again. Options without a code are only
                    // inserted.
                    if(StringUtils.isNotBlank(qtQuestproOptionDomainList.get(i).getQuestproOptionCode())){
                        Map<String, Object> map2 = new HashMap<>();
                        map2.put("tenantCode", qtQuesttempListDomain.getTenantCode());
                        map2.put("questproOptionCode", qtQuestproOptionDomainList.get(i).getQuestproOptionCode());
                        map2.put("fuzzy", false);
                        QueryResult<QtQuestproOption> queryResult = qtQuestproService.queryQuestproOptionPage(map2);
                        if (ListUtil.isNotEmpty(queryResult.getList())) {
                            for (QtQuestproOption qtQuestproOption : queryResult.getList()) {
                                if (StringUtils.isNotBlank(qtQuestproOption.getQuestproOptionCode())) {
                                    qtQuestproService.deleteQuestproOptionByCode(qtQuesttempListDomain.getTenantCode(), qtQuestproOption.getQuestproOptionCode());
                                }
                            }
                        }
                    }
                }
                // Options are collected across all list rows and saved once, after the rows exist.
                qtQuestproOptionDomainLists.addAll(qtQuestproOptionDomainList);
            }
        }
        System.out.println("qtQuesttempListList------------------------------aaaaaaaa-----------------------------------" + qtQuesttempListList);
        // All list rows are inserted in one batch, after every delete in the loop.
        saveQuesttempListBatchModel(qtQuesttempListList);
        System.out.println("qtQuestproOptionDomainLists-----------------------------------bbbbb,size----------------------" + qtQuestproOptionDomainLists.size());
        System.out.println("qtQuestproOptionDomainLists-------------------------bbbbb------------------------" + qtQuestproOptionDomainLists);
        if(ListUtil.isNotEmpty(qtQuestproOptionDomainLists)){
            qtQuestproService.saveQuestproOptionBatch(qtQuestproOptionDomainLists);
        }
        // Returns the last processed row's code; null or empty input returned null earlier.
        return questtempListCode;
    }

    /**
     * Thin wrapper: any positive count is accepted and zero throws.
     */
    public void updateQuesttempListState(Integer questtempListId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateQuesttempListModel(questtempListId, dataState, oldDataState);
    }

    /**
     * Thin wrapper keyed by tenant and list code; a blank code or a null dataState makes it do
     * nothing.
     */
    public void updateQuesttempListStateByCode(String tenantCode, String questtempListCode, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateQuesttempListModelByCode(tenantCode, questtempListCode, dataState, oldDataState);
    }

    /**
     * Full-copy update of one list row by questtempListId with an exactly-one update count; its
     * options are left as they are.
     */
    public void updateQuesttempList(QtQuesttempListDomain qtQuesttempListDomain) throws ApiException {
        String errorMsg = null;
        errorMsg = checkQuesttempList(qtQuesttempListDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".updateQuesttempList.checkQuesttempList", errorMsg);
        }
        QtQuesttempList oldQtQuesttempList = getQuesttempListModelById(qtQuesttempListDomain.getQuesttempListId());
        if (null == oldQtQuesttempList) {
            throw new ApiException(SYS_CODE + ".updateQuesttempList.null", "数据为空");
        }
        QtQuesttempList qtQuesttempList = makeQuesttempList(qtQuesttempListDomain, oldQtQuesttempList);
        setQuesttempListUpdataDefault(qtQuesttempList);
        updateQuesttempListModel(qtQuesttempList);
    }

    /**
     * Returns the stored model, not a return domain, with no options attached; null when missing
     * or on a lookup error.
     */
    public QtQuesttempList getQuesttempList(Integer questtempListId) {
        return getQuesttempListModelById(questtempListId);
    }

    /**
     * Deletes exactly one list row by id and leaves its options.
     */
    public void deleteQuesttempList(Integer questtempListId) throws ApiException {
        deleteQuesttempListModel(questtempListId);
    }

    /**
     * Same shape as queryQuesttempPage; saveQuesttempListBatchAndOption also uses it to find a
     * template's rows.
     */
    public QueryResult<QtQuesttempList> queryQuesttempListPage(Map<String, Object> map) {
        List<QtQuesttempList> qtQuesttempListList = queryQuesttempListModelPage(map);
        QueryResult<QtQuesttempList> queryResult = new QueryResult<QtQuesttempList>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countQuesttempList(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(qtQuesttempListList);
        return queryResult;
    }

    /**
     * Model lookup by tenantCode and questtempListCode; null when absent.
     */
    public QtQuesttempList getQuesttempListByCode(String tenantCode, String questtempListCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("questtempListCode", questtempListCode);
        return getQuesttempListModelByCode(map);
    }

    /**
     * Requires exactly one deleted list row; its options are not deleted.
     */
    public void deleteQuesttempListByCode(String tenantCode, String questtempListCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("questtempListCode", questtempListCode);
        delQuesttempListModelByCode(map);
    }

    /**
     * Bulk delete of a template's list rows. Any count, zero included, is accepted, and an empty
     * map skips the call.
     */
    private void deleteByQtQuesttempCode(Map<String, Object> map) throws ApiException {
        if (null == map || map.isEmpty()) {
            return;
        }
        try {
            qtQuesttempListMapper.deleteByQtQuesttempCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteByQtQuesttempCode.ex", e);
        }
    }

    /**
     * Bulk delete of one list row's options by the map's keys; any count is accepted, and errors
     * become ApiException.
     */
    private void deleteByQtQuesttempListCode(Map<String, Object> map){
        if (null == map || map.isEmpty()) {
            return;
        }
        try {
            qtQuestproOptionMapper.deleteByQtQuesttempListCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteByQtQuesttempListCode.ex", e);
        }
    }

    /**
     * Sends a map whose only entry is dataState 2 to updateEndState; which rows change, and how,
     * is set by that mapper statement.
     */
    @Override
    public void updateLoad() {
        Map<String, Object> map = new HashMap<>();
        map.put("dataState", 2);
        updateModleEndState(map);
    }

    /**
     * An empty map skips the call. No row count is checked, so updating nothing is not an error.
     */
    private void updateModleEndState(Map<String, Object> map){
        if (null == map || map.isEmpty()) {
            return;
        }
        try {
            qtQuesttempMapper.updateEndState(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateModleEndState.ex", e);
        }
    }
}
