/*
 * Manages a channel send queue table and a matching backup table through two mappers. For each
 * table it offers create, batch create, update, state change, lookup, delete and paged query,
 * keyed either by numeric id or by tenant code plus list code. New rows are validated, copied from
 * the domain object and given defaults (state 0, database timestamps, generated code) before
 * insertion. Sending works row by row: saveApiSendChannelsendlist calls an internal API and, only
 * on an accepted reply, copies the row into the backup table and then deletes it from the queue.
 * loadDb pages through the queue oldest first and hands each page to a lazily built send engine
 * held in a static field.
 */
package com.talvibex.laser.service.userpointsmanager.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.userpointsmanager.dao.UpmChannelsendListBakMapper;
import com.talvibex.laser.service.userpointsmanager.dao.UpmChannelsendListMapper;
import com.talvibex.laser.service.userpointsmanager.domain.UpmChannelsendListBakDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmChannelsendListBakReDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmChannelsendListDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmChannelsendListReDomain;
import com.talvibex.laser.service.userpointsmanager.es.EsSendEnginePollThread;
import com.talvibex.laser.service.userpointsmanager.es.EsSendEnginePutThread;
import com.talvibex.laser.service.userpointsmanager.es.EsSendEngineService;
import com.talvibex.laser.service.userpointsmanager.model.UpmChannelsendList;
import com.talvibex.laser.service.userpointsmanager.model.UpmChannelsendListBak;
import com.talvibex.laser.service.userpointsmanager.service.UpmChannelsendListService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 渠道发送队列
 *
 */
public class UpmChannelsendListServiceImpl extends BaseServiceImpl implements UpmChannelsendListService {
    /**
     * Prefix for the error codes raised from loadDb.
     */
    private static final String SYS_CODE = "upm.UpmChannelsendListServiceImpl";

    /**
     * Mapper for the live queue table; it is injected by setter, so it must be set before any
     * method that reads or writes queue rows runs.
     */
    private UpmChannelsendListMapper upmChannelsendListMapper;
    /**
     * Mapper for the backup table, which receives rows after a successful send; it is also
     * injected by setter.
     */
    private UpmChannelsendListBakMapper upmChannelsendListBakMapper;

    public void setUpmChannelsendListBakMapper(UpmChannelsendListBakMapper upmChannelsendListBakMapper) {
        this.upmChannelsendListBakMapper = upmChannelsendListBakMapper;
    }

    public void setUpmChannelsendListMapper(UpmChannelsendListMapper upmChannelsendListMapper) {
        this.upmChannelsendListMapper = upmChannelsendListMapper;
    }

    /**
     * Reads the current time from the database rather than the JVM clock, so created and modified
     * stamps follow the database's time. If the query fails it logs and returns null, and the
     * stamps that use it are then left null.
     */
    private Date getSysDate() {
        try {
            return this.upmChannelsendListMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("upm.UpmChannelsendListServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the domain is acceptable and a non-blank message otherwise;
     * callers treat any non-blank result as a rejection. A null domain returns its own message at
     * once, and a blank tenant code appends a message ending in a semicolon, so further checks
     * could be concatenated onto it.
     */
    private String checkChannelsendList(UpmChannelsendListDomain upmChannelsendListDomain) {
        if (null == upmChannelsendListDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(upmChannelsendListDomain.getTenantCode())) {
            msg = msg + "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills defaults on a model about to be inserted: data state 0 if unset, creation time only if
     * unset, modification time always, and a code from getNo keyed by the entity names and tenant
     * when the code is blank. A code or creation time supplied by the caller is kept.
     */
    private void setChannelsendListDefault(UpmChannelsendList upmChannelsendList) {
        if (null == upmChannelsendList) {
            return;
        }
        if (null == upmChannelsendList.getDataState()) {
            upmChannelsendList.setDataState(new Integer(0));
        }
        // One database time is used for both stamps, so a new row has equal creation and
        // modification times unless the caller set a creation time.
        Date date = getSysDate();
        if (null == upmChannelsendList.getGmtCreate()) {
            upmChannelsendList.setGmtCreate(date);
        }
        upmChannelsendList.setGmtModified(date);

        if (StringUtils.isBlank(upmChannelsendList.getChannelsendlistCode())) {
            upmChannelsendList.setChannelsendlistCode(getNo(null, "UpmChannelsendList", "upmChannelsendList", upmChannelsendList.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 if the query throws; the error is logged, not
     * rethrown.
     */
    private int getChannelsendListMaxCode() {
        int code = 0;
        try {
            return this.upmChannelsendListMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("upm.UpmChannelsendListServiceImpl.getChannelsendListMaxCode", e);
        }
        return code;
    }

    /**
     * Refreshes only the modification stamp; unlike the insert defaults, it leaves state, creation
     * time and code as loaded.
     */
    private void setChannelsendListUpdataDefault(UpmChannelsendList upmChannelsendList) {
        if (null == upmChannelsendList) {
            return;
        }
        upmChannelsendList.setGmtModified(getSysDate());
    }

    /**
     * Inserts a single row; any mapper failure is wrapped in an ApiException so the caller sees an
     * error. Null input is ignored without error.
     */
    private void saveChannelsendListModel(UpmChannelsendList upmChannelsendList) throws ApiException {
        if (null == upmChannelsendList) {
            return;
        }
        try {
            this.upmChannelsendListMapper.insert(upmChannelsendList);
        } catch (Exception e) {
            throw new ApiException("upm.UpmChannelsendListServiceImpl.saveChannelsendListModel.ex", e);
        }
    }

    /**
     * Inserts the whole list in one mapper call; a null or empty list does nothing.
     */
    private void saveChannelsendListBatchModel(List<UpmChannelsendList> upmChannelsendListList) throws ApiException {
        if ((null == upmChannelsendListList) || (upmChannelsendListList.isEmpty())) {
            return;
        }
        try {
            this.upmChannelsendListMapper.insertBatch(upmChannelsendListList);
        } catch (Exception e) {
            throw new ApiException("upm.UpmChannelsendListServiceImpl.saveChannelsendListBatchModel.ex", e);
        }
    }

    /**
     * Looks up a row by primary key, logging and returning null on failure, so callers cannot tell
     * a missing row from a query error.
     */
    private UpmChannelsendList getChannelsendListModelById(Integer channelsendlistId) {
        if (null == channelsendlistId) {
            return null;
        }
        try {
            return this.upmChannelsendListMapper.selectByPrimaryKey(channelsendlistId);
        } catch (Exception e) {
            this.logger.error("upm.UpmChannelsendListServiceImpl.getChannelsendListModelById", e);
        }
        return null;
    }

    /**
     * The map is expected to hold tenantCode and channelsendlistCode; a null or empty map returns
     * null without querying.
     */
    private UpmChannelsendList getChannelsendListModelByCode(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return null;
        }
        try {
            return this.upmChannelsendListMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("upm.UpmChannelsendListServiceImpl.getChannelsendListModelByCode", e);
        }
        return null;
    }

    /**
     * A delete by tenant and code must remove exactly one row. Zero or several deleted rows both
     * raise an ApiException with the .num code, and a mapper exception raises one with the .ex
     * code.
     */
    private void delChannelsendListModelByCode(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return;
        }
        int i = 0;
        try {
            i = this.upmChannelsendListMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("upm.UpmChannelsendListServiceImpl.delChannelsendListModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("upm.UpmChannelsendListServiceImpl.delChannelsendListModelByCode.num");
        }
    }

    /**
     * Applies the same exactly-one-row rule as the code-based delete, here to the primary key.
     */
    private void deleteChannelsendListModel(Integer channelsendlistId) throws ApiException {
        if (null == channelsendlistId) {
            return;
        }
        int i = 0;
        try {
            i = this.upmChannelsendListMapper.deleteByPrimaryKey(channelsendlistId);
        } catch (Exception e) {
            throw new ApiException("upm.UpmChannelsendListServiceImpl.deleteChannelsendListModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("upm.UpmChannelsendListServiceImpl.deleteChannelsendListModel.num");
        }
    }

    /**
     * Writes the full row by primary key; an affected count other than 1 raises an ApiException.
     */
    private void updateChannelsendListModel(UpmChannelsendList upmChannelsendList) throws ApiException {
        if (null == upmChannelsendList) {
            return;
        }
        int i = 0;
        try {
            i = this.upmChannelsendListMapper.updateByPrimaryKey(upmChannelsendList);
        } catch (Exception e) {
            throw new ApiException("upm.UpmChannelsendListServiceImpl.updateChannelsendListModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("upm.UpmChannelsendListServiceImpl.updateChannelsendListModel.num");
        }
    }

    /**
     * Builds the parameter map for a state change, passing the mapper both the new state and the
     * old state as given, which may be null. Returns without doing anything when the id or the new
     * state is null.
     */
    private void updateStateChannelsendListModel(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if ((null == channelsendlistId) || (null == dataState)) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("channelsendlistId", channelsendlistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Extra entries are merged last, so a key in expmap such as dataState replaces the value
        // set above.
        if ((null != expmap) && (!expmap.isEmpty())) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.upmChannelsendListMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("upm.UpmChannelsendListServiceImpl.updateStateChannelsendListModel.ex", e);
        }
        // Any positive count passes here, unlike the exactly-one rule on delete and full update;
        // zero affected rows raises an ApiException with the .null code.
        if (i <= 0) {
            throw new ApiException("upm.UpmChannelsendListServiceImpl.updateStateChannelsendListModel.null");
        }
    }

    /**
     * Code-based variant of the state change. tenantCode goes into the map as given, even if
     * blank, because only the code and the new state are checked here.
     */
    private void updateStateChannelsendListModelByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if ((StringUtils.isBlank(channelsendlistCode)) || (null == dataState)) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if ((null != expmap) && (!expmap.isEmpty())) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.upmChannelsendListMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("upm.UpmChannelsendListServiceImpl.updateStateChannelsendListModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("upm.UpmChannelsendListServiceImpl.updateStateChannelsendListModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is passed;
     * update paths pass the loaded row, so the copy is applied on top of the stored values. If the
     * copy fails it logs and returns null.
     */
    private UpmChannelsendList makeChannelsendList(UpmChannelsendListDomain upmChannelsendListDomain, UpmChannelsendList upmChannelsendList) {
        if (null == upmChannelsendListDomain) {
            return null;
        }
        if (null == upmChannelsendList) {
            upmChannelsendList = new UpmChannelsendList();
        }
        try {
            BeanUtils.copyAllPropertys(upmChannelsendList, upmChannelsendListDomain);
        } catch (Exception e) {
            this.logger.error("upm.UpmChannelsendListServiceImpl.makeChannelsendList", e);
            return null;
        }
        return upmChannelsendList;
    }

    /**
     * Converts a model to its response domain by property copy; returns null on null input or on
     * copy failure.
     */
    private UpmChannelsendListReDomain makeUpmChannelsendListReDomain(UpmChannelsendList upmChannelsendList) {
        if (null == upmChannelsendList) {
            return null;
        }
        UpmChannelsendListReDomain upmChannelsendListReDomain = new UpmChannelsendListReDomain();
        try {
            BeanUtils.copyAllPropertys(upmChannelsendListReDomain, upmChannelsendList);
        } catch (Exception e) {
            this.logger.error("upm.UpmChannelsendListServiceImpl.makeUpmChannelsendListReDomain", e);
            return null;
        }
        return upmChannelsendListReDomain;
    }

    /**
     * Returns the mapper's page of rows, or null after logging if the query fails.
     */
    private List<UpmChannelsendList> queryChannelsendListModelPage(Map<String, Object> parammap) {
        try {
            return this.upmChannelsendListMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("upm.UpmChannelsendListServiceImpl.queryChannelsendListModel", e);
        }
        return null;
    }

    /**
     * Counts matching rows using the same filter map; a failure is logged and yields 0.
     */
    private int countChannelsendList(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.upmChannelsendListMapper.count(map);
        } catch (Exception e) {
            this.logger.error("upm.UpmChannelsendListServiceImpl.countChannelsendList", e);
        }
        return i;
    }

    /**
     * Validates, copies, then fills defaults, in that order. Defaults run after the copy so they
     * only fill what the caller left empty. A validation failure throws before anything is built.
     */
    private UpmChannelsendList createUpmChannelsendList(UpmChannelsendListDomain upmChannelsendListDomain) {
        String msg = checkChannelsendList(upmChannelsendListDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("upm.UpmChannelsendListServiceImpl.saveChannelsendList.checkChannelsendList", msg);
        }

        UpmChannelsendList upmChannelsendList = makeChannelsendList(upmChannelsendListDomain, null);
        setChannelsendListDefault(upmChannelsendList);

        return upmChannelsendList;
    }

    /**
     * Inserts one row and returns its code, which is the generated one when the caller left it
     * blank.
     */
    public String saveChannelsendList(UpmChannelsendListDomain upmChannelsendListDomain) throws ApiException {
        UpmChannelsendList upmChannelsendList = createUpmChannelsendList(upmChannelsendListDomain);
        saveChannelsendListModel(upmChannelsendList);
        return upmChannelsendList.getChannelsendlistCode();
    }

    /**
     * All domains are validated and built before the single batch insert, so one invalid element
     * throws and nothing is inserted. Only the code of the last element is returned; for three
     * elements, the third element's code comes back.
     */
    public String saveChannelsendListBatch(List<UpmChannelsendListDomain> upmChannelsendListDomainList) throws ApiException {
        if ((null == upmChannelsendListDomainList) || (upmChannelsendListDomainList.isEmpty())) {
            return null;
        }
        List<UpmChannelsendList> upmChannelsendListList = new ArrayList();
        String code = "";
        for (UpmChannelsendListDomain upmChannelsendListDomain : upmChannelsendListDomainList) {
            UpmChannelsendList upmChannelsendList = createUpmChannelsendList(upmChannelsendListDomain);
            code = upmChannelsendList.getChannelsendlistCode();

            upmChannelsendListList.add(upmChannelsendList);
        }

        saveChannelsendListBatchModel(upmChannelsendListList);
        return code;
    }

    /**
     * Follows the same build-then-batch-insert sequence, but returns the built models so callers
     * get every generated code and timestamp.
     */
    public List<UpmChannelsendList> saveChannelsendlistsBatch(List<UpmChannelsendListDomain> upmChannelsendListDomainList) throws ApiException {
        if ((null == upmChannelsendListDomainList) || (upmChannelsendListDomainList.isEmpty())) {
            return null;
        }
        List<UpmChannelsendList> resChannelsendlistList = new ArrayList();
        for (UpmChannelsendListDomain resChannelsendlistDomain : upmChannelsendListDomainList) {
            UpmChannelsendList upmChannelsendList = createUpmChannelsendList(resChannelsendlistDomain);
            resChannelsendlistList.add(upmChannelsendList);
        }

        saveChannelsendListBatchModel(resChannelsendlistList);
        return resChannelsendlistList;
    }

    /**
     * Public entry for a state change by id; a null id is ignored here, and a null state is
     * ignored by the helper.
     */
    public void updateChannelsendListState(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == channelsendlistId) {
            return;
        }
        updateStateChannelsendListModel(channelsendlistId, dataState, oldDataState, map);
    }

    /**
     * Requires both tenant and code to be non-blank before delegating.
     */
    public void updateChannelsendListStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if ((StringUtils.isBlank(channelsendlistCode)) || (StringUtils.isBlank(tenantCode))) {
            return;
        }
        updateStateChannelsendListModelByCode(tenantCode, channelsendlistCode, dataState, oldDataState, map);
    }

    /**
     * Validates, loads the stored row by the domain's id, overlays the domain on it, refreshes the
     * modification stamp and writes the full row back. A missing row raises an ApiException before
     * any write.
     */
    public void updateChannelsendList(UpmChannelsendListDomain upmChannelsendListDomain) throws ApiException {
        String msg = checkChannelsendList(upmChannelsendListDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("upm.UpmChannelsendListServiceImpl.updateChannelsendList.checkChannelsendList", msg);
        }
        UpmChannelsendList oldUpmChannelsendList = getChannelsendListModelById(upmChannelsendListDomain.getChannelsendlistId());
        if (null == oldUpmChannelsendList) {
            throw new ApiException("upm.UpmChannelsendListServiceImpl.updateChannelsendList.null", "数据为空");
        }
        UpmChannelsendList upmChannelsendList = makeChannelsendList(upmChannelsendListDomain, oldUpmChannelsendList);
        setChannelsendListUpdataDefault(upmChannelsendList);
        updateChannelsendListModel(upmChannelsendList);
    }

    public UpmChannelsendList getChannelsendList(Integer channelsendlistId) {
        if (null == channelsendlistId) {
            return null;
        }
        return getChannelsendListModelById(channelsendlistId);
    }

    public void deleteChannelsendList(Integer channelsendlistId) throws ApiException {
        if (null == channelsendlistId) {
            return;
        }
        deleteChannelsendListModel(channelsendlistId);
    }

    /**
     * Runs the list query and the count with the same map, so the count also receives any paging
     * keys in it. A failure in either shows up as a null list or a record count of 0 rather than
     * an exception.
     */
    public QueryResult<UpmChannelsendList> queryChannelsendListPage(Map<String, Object> map) {
        List<UpmChannelsendList> upmChannelsendListList = queryChannelsendListModelPage(map);
        QueryResult<UpmChannelsendList> queryResult = new QueryResult<UpmChannelsendList>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelsendList(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(upmChannelsendListList);
        return queryResult;
    }

    /**
     * A blank tenant or code returns null without querying.
     */
    public UpmChannelsendList getChannelsendListByCode(String tenantCode, String channelsendlistCode) throws ApiException {
        if ((StringUtils.isBlank(channelsendlistCode)) || (StringUtils.isBlank(tenantCode))) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        return getChannelsendListModelByCode(map);
    }

    /**
     * A blank tenant or code is ignored; otherwise exactly one row must be deleted, or an
     * ApiException is thrown.
     */
    public void deleteChannelsendListByCode(String tenantCode, String channelsendlistCode) throws ApiException {
        if ((StringUtils.isBlank(channelsendlistCode)) || (StringUtils.isBlank(tenantCode))) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        delChannelsendListModelByCode(map);
    }

    @Override
    public String saveChannelsendListBak(UpmChannelsendListBakDomain upmChannelsendListBakDomain) throws ApiException {
        UpmChannelsendListBak upmChannelsendListBak = createUpmChannelsendListBak(upmChannelsendListBakDomain);
        saveChannelsendListBakModel(upmChannelsendListBak);
        return upmChannelsendListBak.getChannelsendlistCode();
    }

    /**
     * Mirrors createUpmChannelsendList for backup rows, with the same validation rule and the same
     * validate-copy-default order.
     */
    private UpmChannelsendListBak createUpmChannelsendListBak(UpmChannelsendListBakDomain upmChannelsendListBakDomain) {
        String msg = checkChannelsendListBak(upmChannelsendListBakDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("upm.UpmChannelsendListServiceImpl.saveChannelsendListBak.checkChannelsendListBak", msg);
        }
        UpmChannelsendListBak upmChannelsendListBak = makeChannelsendListBak(upmChannelsendListBakDomain, null);
        setChannelsendListBakDefault(upmChannelsendListBak);
        return upmChannelsendListBak;
    }

    /**
     * Applies the same default rules as for queue rows, with getNo keyed by the backup entity
     * names. A code carried over from a queue row is kept, because only a blank code is replaced.
     */
    private void setChannelsendListBakDefault(UpmChannelsendListBak upmChannelsendListBak) {
        if (null == upmChannelsendListBak) {
            return;
        }
        if (null == upmChannelsendListBak.getDataState()) {
            upmChannelsendListBak.setDataState(0);
        }
        Date date = getSysDate();
        if (null == upmChannelsendListBak.getGmtCreate()) {
            upmChannelsendListBak.setGmtCreate(date);
        }
        upmChannelsendListBak.setGmtModified(date);

        if (StringUtils.isBlank(upmChannelsendListBak.getChannelsendlistCode())) {
            upmChannelsendListBak.setChannelsendlistCode(getNo(null, "UpmChannelsendListBak", "upmChannelsendListBak", upmChannelsendListBak.getTenantCode()));
        }
    }

    /**
     * Copies the domain onto the given or a new backup model; logs and returns null if the copy
     * fails.
     */
    private UpmChannelsendListBak makeChannelsendListBak(UpmChannelsendListBakDomain upmChannelsendListBakDomain, UpmChannelsendListBak upmChannelsendListBak) {
        if (null == upmChannelsendListBakDomain) {
            return null;
        }
        if (null == upmChannelsendListBak) {
            upmChannelsendListBak = new UpmChannelsendListBak();
        }
        try {
            BeanUtils.copyAllPropertys(upmChannelsendListBak, upmChannelsendListBakDomain);
        } catch (Exception e) {
            this.logger.error("upm.UpmChannelsendListServiceImpl.makeChannelsendListBak", e);
            return null;
        }
        return upmChannelsendListBak;
    }

    /**
     * Uses the same rule as checkChannelsendList: an empty string means valid.
     */
    private String checkChannelsendListBak(UpmChannelsendListBakDomain upmChannelsendListBakDomain) {
        if (null == upmChannelsendListBakDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(upmChannelsendListBakDomain.getTenantCode())) {
            msg = msg + "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Inserts a single backup row; mapper errors become an ApiException.
     */
    private void saveChannelsendListBakModel(UpmChannelsendListBak upm) throws ApiException {
        if (null == upm) {
            return;
        }
        try {
            this.upmChannelsendListBakMapper.insert(upm);
        } catch (Exception e) {
            throw new ApiException("upm.UpmChannelsendListServiceImpl.saveChannelsendListBakModel.ex", e);
        }
    }

    @Override
    public String saveChannelsendListBakBatch(List<UpmChannelsendListBakDomain> upmChannelsendListBakDomainList) throws ApiException {
        if ((null == upmChannelsendListBakDomainList) || (upmChannelsendListBakDomainList.isEmpty())) {
            return null;
        }
        List<UpmChannelsendListBak> upmChannelsendListBakList = new ArrayList();
        String code = "";
        for (UpmChannelsendListBakDomain upmChannelsendListBakDomain : upmChannelsendListBakDomainList) {
            UpmChannelsendListBak upmChannelsendListBak = createUpmChannelsendListBak(upmChannelsendListBakDomain);
            code = upmChannelsendListBak.getChannelsendlistCode();

            upmChannelsendListBakList.add(upmChannelsendListBak);
        }

        saveChannelsendListBakBatchModel(upmChannelsendListBakList);
        return code;
    }

    /**
     * A null or empty list does nothing; otherwise one mapper call inserts all rows.
     */
    private void saveChannelsendListBakBatchModel(List<UpmChannelsendListBak> upmsList) throws ApiException {
        if ((null == upmsList) || (upmsList.isEmpty())) {
            return;
        }
        try {
            this.upmChannelsendListBakMapper.insertBatch(upmsList);
        } catch (Exception e) {
            throw new ApiException("upm.UpmChannelsendListServiceImpl.saveChannelsendListBakBatchModel.ex", e);
        }
    }

    @Override
    public void updateChannelsendListBakState(Integer channelsendlistbakId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == channelsendlistbakId) {
            return;
        }
        updateStateChannelsendListBakModel(channelsendlistbakId, dataState, oldDataState, map);
    }

    /**
     * Backup-table state change with the same map layout as the queue version, but keyed by
     * channelsendlistbakId, with expmap entries applied last so they override.
     */
    private void updateStateChannelsendListBakModel(Integer channelsendlistbakId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if ((null == channelsendlistbakId) || (null == dataState)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelsendlistbakId", channelsendlistbakId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if ((null != expmap) && (!expmap.isEmpty())) {
            map.putAll(expmap);
        }

        int i = 0;
        try {
            i = this.upmChannelsendListBakMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("upm.UpmChannelsendListServiceImpl.updateStateChannelsendListBakModel.ex", e);
        }
        // Any positive count is accepted; zero affected rows raises an ApiException.
        if (i <= 0) {
            throw new ApiException("upm.UpmChannelsendListServiceImpl.updateStateChannelsendListBakModel.null");
        }
    }

    @Override
    public void updateChannelsendListBakStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if ((StringUtils.isBlank(channelsendlistCode)) || (StringUtils.isBlank(tenantCode))) {
            return;
        }
        updateStateChannelsendListBakModelByCode(tenantCode, channelsendlistCode, dataState, oldDataState, map);
    }

    /**
     * Only the code and new state are checked here; the public caller has already checked the
     * tenant.
     */
    private void updateStateChannelsendListBakModelByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if ((StringUtils.isBlank(channelsendlistCode)) || (null == dataState)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if ((null != expmap) && (!expmap.isEmpty())) {
            map.putAll(expmap);
        }

        int i = 0;
        try {
            i = this.upmChannelsendListBakMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("upm.UpmChannelsendListServiceImpl.updateStateChannelsendListBakModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("upm.UpmChannelsendListServiceImpl.updateStateChannelsendListBakModelByCode.null");
        }
    }

    @Override
    public void updateChannelsendListBak(UpmChannelsendListBakDomain upmChannelsendListBakDomain) throws ApiException {
        String msg = checkChannelsendListBak(upmChannelsendListBakDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("upm.UpmChannelsendListServiceImpl.updateChannelsendListBak.checkChannelsendListBak", msg);
        }
        UpmChannelsendListBak oldUpmChannelsendListBak = getChannelsendListBakModelById(upmChannelsendListBakDomain.getChannelsendlistbakId());
        if (null == oldUpmChannelsendListBak) {
            throw new ApiException("upm.UpmChannelsendListServiceImpl.updateChannelsendListBak.null", "数据为空");
        }
        UpmChannelsendListBak upmChannelsendListBak = makeChannelsendListBak(upmChannelsendListBakDomain, oldUpmChannelsendListBak);
        setChannelsendListBakUpdataDefault(upmChannelsendListBak);
        updateChannelsendListBakModel(upmChannelsendListBak);
    }

    private void setChannelsendListBakUpdataDefault(UpmChannelsendListBak upmChannelsendListBak) {
        if (null == upmChannelsendListBak) {
            return;
        }
        upmChannelsendListBak.setGmtModified(getSysDate());
    }

    /**
     * Logs and returns null on failure, like the queue lookup.
     */
    private UpmChannelsendListBak getChannelsendListBakModelById(Integer channelsendlistbakId) {
        if (null == channelsendlistbakId) {
            return null;
        }
        try {
            return this.upmChannelsendListBakMapper.selectByPrimaryKey(channelsendlistbakId);
        } catch (Exception e) {
            this.logger.error("upm.UpmChannelsendListServiceImpl.getChannelsendListBakModelById", e);
        }
        return null;
    }

    /**
     * Exactly one row must be updated, otherwise an ApiException is raised.
     */
    private void updateChannelsendListBakModel(UpmChannelsendListBak upmChannelsendListBak) throws ApiException {
        if (null == upmChannelsendListBak) {
            return;
        }
        int i = 0;
        try {
            i = this.upmChannelsendListBakMapper.updateByPrimaryKey(upmChannelsendListBak);
        } catch (Exception e) {
            throw new ApiException("upm.UpmChannelsendListServiceImpl.updateChannelsendListBakModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("upm.UpmChannelsendListServiceImpl.updateChannelsendListBakModel.num");
        }
    }

    @Override
    public UpmChannelsendListBak getChannelsendListBak(Integer channelsendlistbakId) {
        if (null == channelsendlistbakId) {
            return null;
        }
        return getChannelsendListBakModelById(channelsendlistbakId);
    }

    @Override
    public void deleteChannelsendListBak(Integer channelsendlistbakId) throws ApiException {
        if (null == channelsendlistbakId) {
            return;
        }
        deleteChannelsendListBakModel(channelsendlistbakId);
    }

    /**
     * Exactly one row must be deleted, otherwise an ApiException is raised.
     */
    private void deleteChannelsendListBakModel(Integer channelsendlistbakId) throws ApiException {
        if (null == channelsendlistbakId) {
            return;
        }
        int i = 0;
        try {
            i = this.upmChannelsendListBakMapper.deleteByPrimaryKey(channelsendlistbakId);
        } catch (Exception e) {
            throw new ApiException("upm.UpmChannelsendListServiceImpl.deleteChannelsendListBakModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("upm.UpmChannelsendListServiceImpl.deleteChannelsendListBakModel.num");
        }
    }

    @Override
    public QueryResult<UpmChannelsendListBak> queryChannelsendListBakPage(Map<String, Object> map) {
        List<UpmChannelsendListBak> upmChannelsendListBakList = queryChannelsendListBakModelPage(map);
        QueryResult<UpmChannelsendListBak> queryResult = new QueryResult<UpmChannelsendListBak>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelsendListBak(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(upmChannelsendListBakList);
        return queryResult;
    }

    /**
     * A count failure is logged and yields 0.
     */
    private int countChannelsendListBak(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.upmChannelsendListBakMapper.count(map);
        } catch (Exception e) {
            this.logger.error("upm.UpmChannelsendListServiceImpl.countChannelsendListBak", e);
        }
        return i;
    }

    /**
     * Returns null after logging if the backup query fails.
     */
    private List<UpmChannelsendListBak> queryChannelsendListBakModelPage(Map<String, Object> parammap) {
        try {
            return this.upmChannelsendListBakMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("upm.UpmChannelsendListServiceImpl.queryChannelsendListBakModel", e);
        }
        return null;
    }

    @Override
    public UpmChannelsendListBak getChannelsendListBakByCode(String tenantCode, String channelsendlistCode) throws ApiException {
        if ((StringUtils.isBlank(channelsendlistCode)) || (StringUtils.isBlank(tenantCode))) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        return getChannelsendListBakModelByCode(map);
    }

    private UpmChannelsendListBak getChannelsendListBakModelByCode(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return null;
        }
        try {
            return this.upmChannelsendListBakMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("upm.UpmChannelsendListServiceImpl.getChannelsendListBakModelByCode", e);
        }
        return null;
    }

    @Override
    public void deleteChannelsendListBakByCode(String tenantCode, String channelsendlistCode) throws ApiException {
        if ((StringUtils.isBlank(channelsendlistCode)) || (StringUtils.isBlank(tenantCode))) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        delChannelsendListBakModelByCode(map);
    }

    /**
     * Zero or several deleted backup rows raise an ApiException with the .num code.
     */
    private void delChannelsendListBakModelByCode(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return;
        }
        int i = 0;
        try {
            i = this.upmChannelsendListBakMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("upm.UpmChannelsendListServiceImpl.delChannelsendListBakModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("upm.UpmChannelsendListServiceImpl.delChannelsendListBakModelByCode.num");
        }
    }

    @Override
    public String saveApiSendChannelsendlist(UpmChannelsendList pmChannelsendlist) throws ApiException {
        // Code and tenant are required because the final delete goes by tenant and code.
        if ((null == pmChannelsendlist) || (StringUtils.isBlank(pmChannelsendlist.getChannelsendlistCode())) || (StringUtils.isBlank(pmChannelsendlist.getTenantCode()))) {
            return "param is null";
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        Map<String, Object> callparamMap = new HashMap<String, Object>();

        // buildParam yields null when any argument is null and an empty string otherwise; only a
        // non-blank result would stop the send here.
        String parammsg = buildParam(pmChannelsendlist, paramMap, callparamMap);
        if (StringUtils.isNotBlank(parammsg)) {
            this.logger.error("upm.UpmChannelsendListServiceImpl.saveApiSendChannelsendlist.buildParam", paramMap.toString());
            return parammsg;
        }
        // The request payload holds one entry whose key is the row's send type and whose value is
        // its text.
        paramMap.put(pmChannelsendlist.getChannelsendType(), pmChannelsendlist.getChannelsendTxt());
        String msg;
        try {
            // Calls the API named by the row's api code with version "1.0". The result is cast to
            // String, so a reply of another type ends in the catch below.
            msg = (String) getInternalRouter().inInvoke(pmChannelsendlist.getChannelsendApiApicode(), "1.0", "0", paramMap);
            // A blank reply skips every check and counts as success.
            if (StringUtils.isNotBlank(msg)) {
                msg = msg.trim();
                // Replies starting with a brace are read as a JSON object of string values and
                // must carry a state equal to "success". Other replies must equal "success"
                // ignoring case. For example, {"state":"fail"} and "OK" are rejected, while
                // "SUCCESS" is accepted.
                if (msg.indexOf("{") == 0) {
                    Map<String, String> m = JsonUtil.buildNormalBinder().getJsonToMap(msg, String.class, String.class);
                    if (MapUtil.isEmpty(m)) {
                        this.logger.error("upm.UpmChannelsendListServiceImpl.saveApiSendChannelsendlist.m", msg);
                        // Rejected replies are returned cut to their first 200 characters; a
                        // 350-character reply comes back as 200.
                        if (msg.length() > 200) {
                            msg = msg.substring(0, 200);
                        }
                        return msg;
                    }
                    if ((StringUtils.isBlank(m.get("state"))) || (!"success".equals(m.get("state")))) {
                        this.logger.error("upm.UpmChannelsendListServiceImpl.saveApiSendChannelsendlist.m", msg);
                        if (msg.length() > 200) {
                            msg = msg.substring(0, 200);
                        }
                        return msg;
                    }
                } else if (!"success".equals(msg.toLowerCase())) {
                    this.logger.error("upm.UpmChannelsendListServiceImpl.saveApiSendChannelsendlist.m1", msg);
                    if (msg.length() > 200) {
                        msg = msg.substring(0, 200);
                    }
                    return msg;
                }
            }
        } catch (Exception e) {
            this.logger.error("upm.UpmChannelsendListServiceImpl.saveApiSendChannelsendlist.ex", e);
            // Any exception from the call or the parsing becomes a returned message rather than a
            // thrown one, and the row stays in the queue.
            return "调用异常:" + e.getMessage();
        }
        // The backup row is copied from the sent queue row, so it keeps the queue row's code and
        // tenant. A copy failure is only logged, and the insert still proceeds.
        UpmChannelsendListBakReDomain pmChannelsendlistbakDomain = new UpmChannelsendListBakReDomain();
        try {
            BeanUtils.copyAllPropertys(pmChannelsendlistbakDomain, pmChannelsendlist);
        } catch (Exception e) {
            this.logger.error("upm.UpmChannelsendListServiceImpl.saveApiSendChannelsendlist.make", e);
        }
        String usersendBakCode = saveChannelsendListBak(pmChannelsendlistbakDomain);
        // A blank code stops the method before the delete, leaving the queue row in place.
        if (StringUtils.isBlank(usersendBakCode)) {
            this.logger.error("upm.UpmChannelsendListServiceImpl.saveApiSendChannelsendlist.bak", "添加失败");
            return "bak异常";
        }
        // The queue row is deleted only after its backup is stored; the delete throws if it does
        // not remove exactly one row.
        deleteChannelsendListByCode(pmChannelsendlist.getTenantCode(), pmChannelsendlist.getChannelsendlistCode());
        return "";
    }

    @Override
    public void loadSendChannelsendlistProcess() {
        loadDb();
    }

    //加载数据库
    private void loadDb() {
        try {
            try {
                //获得当前开始行Id
                boolean f = true;
                int startRow = 0;
                Map<String, Object> map = new HashMap<String, Object>();
                // Ordering by creation time ascending sends the oldest queued rows first.
                map.put("order", true);
                map.put("orderStr", "GMT_CREATE asc");
                QueryResult<UpmChannelsendList> result = null;
                do {
                    // The start row is read from the shared engine on every pass, so the engine
                    // decides where each page begins.
                    startRow = getEsSendEngineService().getStartRow();
                    //获取需要处理的数据
                    map.put("startRow", startRow);
                    map.put("rows", getEsSendEngineService().getPage());
                    result = queryChannelsendListPage(map);//查询
                    // A missing result, missing page info or empty page ends the loop.
                    if (null == result || null == result.getPageTools()
                            || null == result.getRows() || result.getRows().isEmpty()) {
                        f = false;
                    } else {
                        startRow = result.getPageTools().getRecordCountNo();
                        getEsSendEngineService().addPutPool(new EsSendEnginePutThread(getEsSendEngineService(), result.getRows()));
                        // A full page means more rows may follow. With a page size of 100, a page
                        // of 100 rows continues the loop and a page of 37 rows stops it.
                        f = result.getRows().size() == getEsSendEngineService().getPage();
                    }
                    // The five-second sleep also runs after the last page, before the loop exits.
                    Thread.sleep(5000);
                } while (f);
                //处理结束，初始化StartRow
                getEsSendEngineService().initStartRow();
            } catch (Exception e) {
                // Any failure, including an interrupted sleep, is rethrown as an ApiException;
                // initStartRow is then skipped, leaving the start row where it was.
                throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
            }
        } finally {
        }
    }

    /**
     * Returns null when any argument is null and an empty string otherwise, logging the api code
     * at error level on each call.
     */
    private String buildParam(UpmChannelsendList pmChannelsendlist, Map<String, Object> paramMap, Map<String, Object> callparamMap) {
        logger.error("upm.UpmChannelsendListServiceImpl.buildParam" + pmChannelsendlist.getChannelsendApiApicode());
        return (null == pmChannelsendlist || null == paramMap || null == callparamMap) ? null : "";
    }


    /**
     * Static, so one engine is shared by all instances of this service; it is created on first
     * use.
     */
    private static EsSendEngineService esSendEngineService;
    /**
     * Guards the lazy creation so concurrent callers build only one engine.
     */
    private static Object lock = new Object();

    /**
     * Lazily builds the engine from two Spring beans looked up by name, the queue service and the
     * internal router, and registers 80 poll threads with it. Every call takes the lock, so later
     * callers also wait on it, but all get the same instance.
     */
    public static EsSendEngineService getEsSendEngineService() {
        synchronized (lock) {
            if (null == esSendEngineService) {
                esSendEngineService = new EsSendEngineService((UpmChannelsendListService) SpringApplicationContextUtil.getBean("upmChannelsendListService"), (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
                for (int i = 0; i < 80; i++) {
                    esSendEngineService.addPollPool(new EsSendEnginePollThread(esSendEngineService));
                }
            }
            return esSendEngineService;
        }
    }
}
