/*
 * Manages two parallel record sets, channel send entries and their backup copies, with one mapper
 * each, and feeds pending entries to a send engine. The create paths validate a domain object,
 * copy it into a model, fill defaults from database time and a generated code, then insert. The
 * update paths load the row by id, copy the domain onto it and write it back.
 * saveApiSendChannelsendlist sends one entry through the internal router and, only when the reply
 * reads as success, copies it into the backup table and deletes the live row. loadDb pages through
 * live entries by creation time and hands each page to a single static send engine that is built
 * on first use.
 */
package com.talvibex.laser.service.reb.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.dao.RebChannelsendListBakMapper;
import com.talvibex.laser.service.reb.dao.RebChannelsendListMapper;
import com.talvibex.laser.service.reb.domain.RebChannelsendListBakDomain;
import com.talvibex.laser.service.reb.domain.RebChannelsendListBakReDomain;
import com.talvibex.laser.service.reb.domain.RebChannelsendListDomain;
import com.talvibex.laser.service.reb.domain.RebChannelsendListReDomain;
import com.talvibex.laser.service.reb.es.RebEsSendEnginePollThread;
import com.talvibex.laser.service.reb.es.RebEsSendEnginePutThread;
import com.talvibex.laser.service.reb.es.RebEsSendEngineService;
import com.talvibex.laser.service.reb.model.RebChannelsendList;
import com.talvibex.laser.service.reb.model.RebChannelsendListBak;
import com.talvibex.laser.service.reb.service.RebChannelsendListService;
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
 * Uses the inherited logger and getNo; this class declares neither.
 */
public class RebChannelsendListServiceImpl extends BaseServiceImpl implements RebChannelsendListService {
    /**
     * Holds the prefix that every log and error key in this class spells out in full.
     */
    private static final String SYS_CODE = "reb.RebChannelsendListServiceImpl";

    /**
     * Mapper for the live send-list table. No method checks it for null, so its setter must run
     * before any method is called.
     */
    private RebChannelsendListMapper rebChannelsendListMapper;

    /**
     * Mapper for the backup table that receives entries after a successful send; it is also set
     * through its setter.
     */
    private RebChannelsendListBakMapper rebChannelsendListBakMapper;

    /**
     * The setters are the only way the mappers are assigned; no constructor takes them.
     */
    public void setRebChannelsendListBakMapper(RebChannelsendListBakMapper rebChannelsendListBakMapper) {
        this.rebChannelsendListBakMapper = rebChannelsendListBakMapper;
    }

    public void setRebChannelsendListMapper(RebChannelsendListMapper rebChannelsendListMapper) {
        this.rebChannelsendListMapper = rebChannelsendListMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM clock. On any failure it logs
     * and returns null, so callers may stamp null dates.
     */
    private Date getSysDate() {
        try {
            return this.rebChannelsendListMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("reb.RebChannelsendListServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the domain passes, otherwise a message. Messages are joined
     * with semicolons so further checks could append to them. A null domain returns its own
     * message at once. Only a blank tenant code is checked, and every caller throws ApiException
     * on any non-blank result.
     */
    private String checkChannelsendList(RebChannelsendListDomain rebChannelsendListDomain) {
        if (null == rebChannelsendListDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(rebChannelsendListDomain.getTenantCode())) {
            msg = msg + "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills what a new row needs. dataState defaults to 0. gmtCreate is kept when the caller set
     * it, and gmtModified is always overwritten with database time. A code is generated per tenant
     * only when none was supplied, so a caller-supplied code is kept.
     */
    private void setChannelsendListDefault(RebChannelsendList rebChannelsendList) {
        if (null == rebChannelsendList) {
            return;
        }
        if (null == rebChannelsendList.getDataState()) {
            rebChannelsendList.setDataState(Integer.valueOf(0));
        }
        // One database time read serves both timestamps, so on a fresh row without a caller-set
        // gmtCreate the two are equal.
        Date date = getSysDate();
        if (null == rebChannelsendList.getGmtCreate()) {
            rebChannelsendList.setGmtCreate(date);
        }
        rebChannelsendList.setGmtModified(date);
        if (StringUtils.isBlank(rebChannelsendList.getChannelsendlistCode())) {
            rebChannelsendList.setChannelsendlistCode(getNo(null, "RebChannelsendList", "rebChannelsendList", rebChannelsendList.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query throws; the local code is returned
     * only on that failure path.
     */
    private int getChannelsendListMaxCode() {
        int code = 0;
        try {
            return this.rebChannelsendListMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("reb.RebChannelsendListServiceImpl.getChannelsendListMaxCode", e);
        }
        return code;
    }

    /**
     * An update refreshes only gmtModified; dataState, gmtCreate and the code stay as they were
     * loaded and copied.
     */
    private void setChannelsendListUpdataDefault(RebChannelsendList rebChannelsendList) {
        if (null == rebChannelsendList)
            return;
        rebChannelsendList.setGmtModified(getSysDate());
    }

    /**
     * Insert failures are wrapped in ApiException, unlike the read helpers, which log and return
     * null.
     */
    private void saveChannelsendListModel(RebChannelsendList rebChannelsendList) throws ApiException {
        if (null == rebChannelsendList) {
            return;
        }
        try {
            this.rebChannelsendListMapper.insert(rebChannelsendList);
        } catch (Exception e) {
            throw new ApiException("reb.RebChannelsendListServiceImpl.saveChannelsendListModel.ex", e);
        }
    }

    /**
     * Skips null or empty lists so the mapper never receives an empty batch; the whole list goes
     * in one insertBatch call.
     */
    private void saveChannelsendListBatchModel(List<RebChannelsendList> rebChannelsendListList) throws ApiException {
        if (null == rebChannelsendListList || rebChannelsendListList.isEmpty()) {
            return;
        }
        try {
            this.rebChannelsendListMapper.insertBatch(rebChannelsendListList);
        } catch (Exception e) {
            throw new ApiException("reb.RebChannelsendListServiceImpl.saveChannelsendListBatchModel.ex", e);
        }
    }

    /**
     * The read helpers swallow mapper exceptions, so a null return means either no row or a failed
     * query.
     */
    private RebChannelsendList getChannelsendListModelById(Integer channelsendlistId) {
        if (null == channelsendlistId) {
            return null;
        }
        try {
            return this.rebChannelsendListMapper.selectByPrimaryKey(channelsendlistId);
        } catch (Exception e) {
            this.logger.error("reb.RebChannelsendListServiceImpl.getChannelsendListModelById", e);
        }
        return null;
    }

    /**
     * The map carries tenantCode and channelsendlistCode as built by the public by-code methods; a
     * null or empty map returns null without a query.
     */
    private RebChannelsendList getChannelsendListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.rebChannelsendListMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("reb.RebChannelsendListServiceImpl.getChannelsendListModelByCode", e);
        }
        return null;
    }

    /**
     * Requires exactly one deleted row. Zero rows (no such code) and more than one both throw the
     * num error, so deleting a missing code is an error, not a no-op.
     */
    private void delChannelsendListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) return;
        int i = 0;
        try {
            i = this.rebChannelsendListMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("reb.RebChannelsendListServiceImpl.delChannelsendListModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("reb.RebChannelsendListServiceImpl.delChannelsendListModelByCode.num");
        }
    }

    /**
     * Applies the same exactly-one-row rule as the by-code delete, keyed on the primary key; a
     * null id returns without a query.
     */
    private void deleteChannelsendListModel(Integer channelsendlistId) throws ApiException {
        if (null == channelsendlistId) {
            return;
        }
        int i = 0;
        try {
            i = this.rebChannelsendListMapper.deleteByPrimaryKey(channelsendlistId);
        } catch (Exception e) {
            throw new ApiException("reb.RebChannelsendListServiceImpl.deleteChannelsendListModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("reb.RebChannelsendListServiceImpl.deleteChannelsendListModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and throws unless exactly one row changed.
     */
    private void updateChannelsendListModel(RebChannelsendList rebChannelsendList) throws ApiException {
        if (null == rebChannelsendList) {
            return;
        }
        int i = 0;
        try {
            i = this.rebChannelsendListMapper.updateByPrimaryKey(rebChannelsendList);
        } catch (Exception e) {
            throw new ApiException("reb.RebChannelsendListServiceImpl.updateChannelsendListModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("reb.RebChannelsendListServiceImpl.updateChannelsendListModel.num");
        }
    }

    /**
     * Builds the parameter map for a state change: the id, the new state and the expected old
     * state. expmap entries are merged after the fixed keys, so an expmap entry named dataState or
     * channelsendlistId replaces the value set above. Unlike the update and delete helpers, any
     * positive row count is accepted and only zero throws.
     */
    private void updateStateChannelsendListModel(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // A null id or a null target state returns silently without touching the table.
        if (null == channelsendlistId || null == dataState) return;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelsendlistId", channelsendlistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.rebChannelsendListMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("reb.RebChannelsendListServiceImpl.updateStateChannelsendListModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("reb.RebChannelsendListServiceImpl.updateStateChannelsendListModel.null");
        }
    }

    /**
     * Code-keyed twin of the id-based state change. Only the code and the target state are checked
     * here, so tenantCode goes into the map even when blank; the public wrapper is what rejects a
     * blank tenant.
     */
    private void updateStateChannelsendListModelByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || null == dataState) return;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Merged last, so expmap keys such as tenantCode or dataState override the values put
        // above.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.rebChannelsendListMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("reb.RebChannelsendListServiceImpl.updateStateChannelsendListModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("reb.RebChannelsendListServiceImpl.updateStateChannelsendListModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the target, creating a fresh model when none is given.
     * The update path passes the loaded row, so the domain is copied over it. A copy failure is
     * logged and yields null rather than an exception.
     */
    private RebChannelsendList makeChannelsendList(RebChannelsendListDomain rebChannelsendListDomain, RebChannelsendList rebChannelsendList) {
        if (null == rebChannelsendListDomain) {
            return null;
        }
        if (null == rebChannelsendList) {
            rebChannelsendList = new RebChannelsendList();
        }
        try {
            BeanUtils.copyAllPropertys(rebChannelsendList, rebChannelsendListDomain);
        } catch (Exception e) {
            this.logger.error("reb.RebChannelsendListServiceImpl.makeChannelsendList", e);
            return null;
        }
        return rebChannelsendList;
    }

    /**
     * Builds the response-side domain from a model with the same property copy; a null model or a
     * copy failure gives null.
     */
    private RebChannelsendListReDomain makeRebChannelsendListReDomain(RebChannelsendList rebChannelsendList) {
        if (null == rebChannelsendList) {
            return null;
        }
        RebChannelsendListReDomain rebChannelsendListReDomain = new RebChannelsendListReDomain();
        try {
            BeanUtils.copyAllPropertys(rebChannelsendListReDomain, rebChannelsendList);
        } catch (Exception e) {
            this.logger.error("reb.RebChannelsendListServiceImpl.makeRebChannelsendListReDomain", e);
            return null;
        }
        return rebChannelsendListReDomain;
    }

    /**
     * Passes the caller's map straight to the mapper, so paging and ordering keys such as
     * startRow, rows and orderStr are whatever the caller put in. A failure yields null, not an
     * empty list.
     */
    private List<RebChannelsendList> queryChannelsendListModelPage(Map<String, Object> parammap) {
        try {
            return this.rebChannelsendListMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("reb.RebChannelsendListServiceImpl.queryChannelsendListModel", e);
        }
        return null;
    }

    /**
     * Counts with the same map as the page query; a failed count is logged and reported as 0.
     */
    private int countChannelsendList(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.rebChannelsendListMapper.count(map);
        } catch (Exception e) {
            this.logger.error("reb.RebChannelsendListServiceImpl.countChannelsendList", e);
        }
        return i;
    }

    /**
     * Shared by the single and batch save paths: validate, copy, then fill defaults, throwing
     * before any insert if validation fails.
     */
    private RebChannelsendList createRebChannelsendList(RebChannelsendListDomain rebChannelsendListDomain) {
        String msg = checkChannelsendList(rebChannelsendListDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("reb.RebChannelsendListServiceImpl.saveChannelsendList.checkChannelsendList", msg);
        }
        RebChannelsendList rebChannelsendList = makeChannelsendList(rebChannelsendListDomain, null);
        setChannelsendListDefault(rebChannelsendList);
        return rebChannelsendList;
    }

    /**
     * Returns the stored code, which is the generated one when the domain carried none.
     */
    public String saveChannelsendList(RebChannelsendListDomain rebChannelsendListDomain) throws ApiException {
        RebChannelsendList rebChannelsendList = createRebChannelsendList(rebChannelsendListDomain);
        saveChannelsendListModel(rebChannelsendList);

        return rebChannelsendList.getChannelsendlistCode();
    }

    /**
     * Builds and validates every model first and inserts them all in one batch, so a bad element
     * throws before anything is written. Only the last element's code is returned: for domains
     * that end up with codes A, B and C, the result is C. A null or empty list returns null.
     */
    public String saveChannelsendListBatch(List<RebChannelsendListDomain> rebChannelsendListDomainList) throws ApiException {
        if (null == rebChannelsendListDomainList || rebChannelsendListDomainList.isEmpty()) {
            return null;
        }
        List<RebChannelsendList> rebChannelsendListList = new ArrayList<RebChannelsendList>();
        String code = "";
        for (RebChannelsendListDomain rebChannelsendListDomain : rebChannelsendListDomainList) {
            RebChannelsendList rebChannelsendList = createRebChannelsendList(rebChannelsendListDomain);
            code = rebChannelsendList.getChannelsendlistCode();
            rebChannelsendListList.add(rebChannelsendList);
        }
        saveChannelsendListBatchModel(rebChannelsendListList);
        return code;
    }

    /**
     * Same build-then-batch-insert flow, but returns the built models themselves, with their
     * defaults and generated codes filled in.
     */
    public List<RebChannelsendList> saveChannelsendlistsBatch(List<RebChannelsendListDomain> rebChannelsendListDomainList) throws ApiException {
        if (null == rebChannelsendListDomainList || rebChannelsendListDomainList.isEmpty()) {
            return null;
        }
        List<RebChannelsendList> resChannelsendlistList = new ArrayList<RebChannelsendList>();
        for (RebChannelsendListDomain resChannelsendlistDomain : rebChannelsendListDomainList) {
            RebChannelsendList rebChannelsendList = createRebChannelsendList(resChannelsendlistDomain);
            resChannelsendlistList.add(rebChannelsendList);
        }
        saveChannelsendListBatchModel(resChannelsendlistList);
        return resChannelsendlistList;
    }

    /**
     * Only the id is checked here; a null dataState is dropped silently one level down.
     */
    public void updateChannelsendListState(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == channelsendlistId) {
            return;
        }
        updateStateChannelsendListModel(channelsendlistId, dataState, oldDataState, map);
    }

    /**
     * Rejects a blank code or a blank tenant here; the private helper checks only the code and the
     * target state.
     */
    public void updateChannelsendListStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode))
            return;
        updateStateChannelsendListModelByCode(tenantCode, channelsendlistCode, dataState, oldDataState, map);
    }

    /**
     * Validation throws first, then the row is loaded by id. A missing row, whether absent or lost
     * to a swallowed read error, throws the null error. The domain is copied onto the loaded row,
     * gmtModified is refreshed and the merged row is written back, which must change exactly one
     * row.
     */
    public void updateChannelsendList(RebChannelsendListDomain rebChannelsendListDomain) throws ApiException {
        String msg = checkChannelsendList(rebChannelsendListDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("reb.RebChannelsendListServiceImpl.updateChannelsendList.checkChannelsendList", msg);
        }
        // A null domain never reaches this call, because validation above returns a message for it
        // and throws.
        RebChannelsendList oldRebChannelsendList = getChannelsendListModelById(rebChannelsendListDomain.getChannelsendlistId());
        if (null == oldRebChannelsendList) {
            throw new ApiException("reb.RebChannelsendListServiceImpl.updateChannelsendList.null", "数据为空");
        }
        RebChannelsendList rebChannelsendList = makeChannelsendList(rebChannelsendListDomain, oldRebChannelsendList);
        setChannelsendListUpdataDefault(rebChannelsendList);
        updateChannelsendListModel(rebChannelsendList);
    }

    /**
     * A null id returns null without a query; otherwise read errors are only logged and also give
     * null.
     */
    public RebChannelsendList getChannelsendList(Integer channelsendlistId) {
        if (null == channelsendlistId) {
            return null;
        }
        return getChannelsendListModelById(channelsendlistId);
    }

    /**
     * A null id is ignored; any other id must delete exactly one row or the helper throws.
     */
    public void deleteChannelsendList(Integer channelsendlistId) throws ApiException {
        if (null == channelsendlistId) {
            return;
        }
        deleteChannelsendListModel(channelsendlistId);
    }

    /**
     * Pairs a page of rows with a total count from the same filter map. The list is null when the
     * query fails and the count is 0 when counting fails; both failures are only logged.
     */
    public QueryResult<RebChannelsendList> queryChannelsendListPage(Map<String, Object> map) {
        List<RebChannelsendList> rebChannelsendListList = queryChannelsendListModelPage(map);
        QueryResult<RebChannelsendList> queryResult = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelsendList(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rebChannelsendListList);
        return queryResult;
    }

    /**
     * Tenant and code must both be non-blank, otherwise null is returned without a query.
     */
    public RebChannelsendList getChannelsendListByCode(String tenantCode, String channelsendlistCode) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) return null;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        return getChannelsendListModelByCode(map);
    }

    /**
     * A blank tenant or code is a silent no-op; otherwise exactly one row must be removed.
     */
    public void deleteChannelsendListByCode(String tenantCode, String channelsendlistCode) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) return;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        delChannelsendListModelByCode(map);
    }

    /**
     * Backup-table counterpart of saveChannelsendList, also called from saveApiSendChannelsendlist
     * after a successful send.
     */
    public String saveChannelsendListBak(RebChannelsendListBakDomain rebChannelsendListBakDomain) throws ApiException {
        RebChannelsendListBak rebChannelsendListBak = createRebChannelsendListBak(rebChannelsendListBakDomain);
        saveChannelsendListBakModel(rebChannelsendListBak);
        return rebChannelsendListBak.getChannelsendlistCode();
    }

    /**
     * Validates, copies and fills defaults on a backup row, throwing before any insert when
     * validation fails.
     */
    private RebChannelsendListBak createRebChannelsendListBak(RebChannelsendListBakDomain rebChannelsendListBakDomain) {
        String msg = checkChannelsendListBak(rebChannelsendListBakDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("reb.RebChannelsendListServiceImpl.saveChannelsendListBak.checkChannelsendListBak", msg);
        }
        RebChannelsendListBak rebChannelsendListBak = makeChannelsendListBak(rebChannelsendListBakDomain, null);
        setChannelsendListBakDefault(rebChannelsendListBak);
        return rebChannelsendListBak;
    }

    /**
     * Applies the same defaults as for live rows. A code is generated under the backup's own name
     * only when the copied row has none, so a backup made from a live row keeps that row's code
     * when the copy carries it over.
     */
    private void setChannelsendListBakDefault(RebChannelsendListBak rebChannelsendListBak) {
        if (null == rebChannelsendListBak) {
            return;
        }
        if (null == rebChannelsendListBak.getDataState()) {
            rebChannelsendListBak.setDataState(Integer.valueOf(0));
        }
        Date date = getSysDate();
        if (null == rebChannelsendListBak.getGmtCreate()) {
            rebChannelsendListBak.setGmtCreate(date);
        }
        rebChannelsendListBak.setGmtModified(date);
        if (StringUtils.isBlank(rebChannelsendListBak.getChannelsendlistCode())) {
            rebChannelsendListBak.setChannelsendlistCode(getNo(null, "RebChannelsendListBak", "rebChannelsendListBak", rebChannelsendListBak.getTenantCode()));
        }
    }

    /**
     * Copies the backup domain onto a new or loaded backup row; a copy failure is logged and
     * returns null.
     */
    private RebChannelsendListBak makeChannelsendListBak(RebChannelsendListBakDomain rebChannelsendListBakDomain, RebChannelsendListBak rebChannelsendListBak) {
        if (null == rebChannelsendListBakDomain) {
            return null;
        }
        if (null == rebChannelsendListBak) {
            rebChannelsendListBak = new RebChannelsendListBak();
        }
        try {
            BeanUtils.copyAllPropertys(rebChannelsendListBak, rebChannelsendListBakDomain);
        } catch (Exception e) {
            this.logger.error("reb.RebChannelsendListServiceImpl.makeChannelsendListBak", e);
            return null;
        }
        return rebChannelsendListBak;
    }

    /**
     * Mirrors checkChannelsendList: an empty string means the domain passes, and only the tenant
     * code is checked.
     */
    private String checkChannelsendListBak(RebChannelsendListBakDomain rebChannelsendListBakDomain) {
        if (null == rebChannelsendListBakDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(rebChannelsendListBakDomain.getTenantCode())) {
            msg = msg + "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Insert failures become ApiException; a null row returns without a write.
     */
    private void saveChannelsendListBakModel(RebChannelsendListBak rebChannelsendListBak) throws ApiException {
        if (null == rebChannelsendListBak) {
            return;
        }
        try {
            this.rebChannelsendListBakMapper.insert(rebChannelsendListBak);
        } catch (Exception e) {
            throw new ApiException("reb.RebChannelsendListServiceImpl.saveChannelsendListBakModel.ex", e);
        }
    }

    /**
     * Validates every backup domain before a single batch insert. It returns the code of the last
     * element, or null for a null or empty list.
     */
    public String saveChannelsendListBakBatch(List<RebChannelsendListBakDomain> rebChannelsendListBakDomainList) throws ApiException {
        if (null == rebChannelsendListBakDomainList || rebChannelsendListBakDomainList.isEmpty()) {
            return null;
        }
        List<RebChannelsendListBak> rebChannelsendListBakList = new ArrayList<RebChannelsendListBak>();
        String code = "";
        for (RebChannelsendListBakDomain rebChannelsendListBakDomain : rebChannelsendListBakDomainList) {
            RebChannelsendListBak rebChannelsendListBak = createRebChannelsendListBak(rebChannelsendListBakDomain);
            code = rebChannelsendListBak.getChannelsendlistCode();
            rebChannelsendListBakList.add(rebChannelsendListBak);
        }
        saveChannelsendListBakBatchModel(rebChannelsendListBakList);
        return code;
    }

    /**
     * Null or empty lists are skipped before they reach the mapper.
     */
    private void saveChannelsendListBakBatchModel(List<RebChannelsendListBak> rebChannelsendListBakList) throws ApiException {
        if (null == rebChannelsendListBakList || rebChannelsendListBakList.isEmpty()) {
            return;
        }
        try {
            this.rebChannelsendListBakMapper.insertBatch(rebChannelsendListBakList);
        } catch (Exception e) {
            throw new ApiException("reb.RebChannelsendListServiceImpl.saveChannelsendListBakBatchModel.ex", e);
        }
    }

    /**
     * Only the id is checked here; the helper also ignores a null dataState.
     */
    public void updateChannelsendListBakState(Integer channelsendlistbakId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == channelsendlistbakId) {
            return;
        }
        updateStateChannelsendListBakModel(channelsendlistbakId, dataState, oldDataState, map);
    }

    /**
     * State change on the backup table keyed by channelsendlistbakId. expmap entries merged last
     * override the fixed keys, any positive row count passes, and zero throws.
     */
    private void updateStateChannelsendListBakModel(Integer channelsendlistbakId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == channelsendlistbakId || null == dataState) return;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelsendlistbakId", channelsendlistbakId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.rebChannelsendListBakMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("reb.RebChannelsendListServiceImpl.updateStateChannelsendListBakModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("reb.RebChannelsendListServiceImpl.updateStateChannelsendListBakModel.null");
        }
    }

    /**
     * A blank code or tenant returns silently before the map is built.
     */
    public void updateChannelsendListBakStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) return;
        updateStateChannelsendListBakModelByCode(tenantCode, channelsendlistCode, dataState, oldDataState, map);
    }

    /**
     * Code-keyed state change on the backup table, with the same merge order and row-count rule as
     * the live-table version.
     */
    private void updateStateChannelsendListBakModelByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || null == dataState) return;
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
            i = this.rebChannelsendListBakMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("reb.RebChannelsendListServiceImpl.updateStateChannelsendListBakModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("reb.RebChannelsendListServiceImpl.updateStateChannelsendListBakModelByCode.null");
        }
    }

    /**
     * Same validate, load, copy, refresh and write sequence as updateChannelsendList, keyed on
     * channelsendlistbakId.
     */
    public void updateChannelsendListBak(RebChannelsendListBakDomain rebChannelsendListBakDomain) throws ApiException {
        String msg = checkChannelsendListBak(rebChannelsendListBakDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("reb.RebChannelsendListServiceImpl.updateChannelsendListBak.checkChannelsendListBak", msg);
        }
        RebChannelsendListBak oldRebChannelsendListBak = getChannelsendListBakModelById(rebChannelsendListBakDomain.getChannelsendlistbakId());
        if (null == oldRebChannelsendListBak) {
            throw new ApiException("reb.RebChannelsendListServiceImpl.updateChannelsendListBak.null", "数据为空");
        }
        RebChannelsendListBak rebChannelsendListBak = makeChannelsendListBak(rebChannelsendListBakDomain, oldRebChannelsendListBak);
        setChannelsendListBakUpdataDefault(rebChannelsendListBak);
        updateChannelsendListBakModel(rebChannelsendListBak);
    }

    /**
     * Only gmtModified changes on update.
     */
    private void setChannelsendListBakUpdataDefault(RebChannelsendListBak rebChannelsendListBak) {
        if (null == rebChannelsendListBak) return;
        rebChannelsendListBak.setGmtModified(getSysDate());
    }

    /**
     * Swallows read errors, so null covers both a missing row and a failed query.
     */
    private RebChannelsendListBak getChannelsendListBakModelById(Integer channelsendlistbakId) {
        if (null == channelsendlistbakId) {
            return null;
        }
        try {
            return this.rebChannelsendListBakMapper.selectByPrimaryKey(channelsendlistbakId);
        } catch (Exception e) {
            this.logger.error("reb.RebChannelsendListServiceImpl.getChannelsendListBakModelById", e);
        }
        return null;
    }

    /**
     * Throws unless exactly one row was updated.
     */
    private void updateChannelsendListBakModel(RebChannelsendListBak rebChannelsendListBak) throws ApiException {
        if (null == rebChannelsendListBak) {
            return;
        }
        int i = 0;
        try {
            i = this.rebChannelsendListBakMapper.updateByPrimaryKey(rebChannelsendListBak);
        } catch (Exception e) {
            throw new ApiException("reb.RebChannelsendListServiceImpl.updateChannelsendListBakModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("reb.RebChannelsendListServiceImpl.updateChannelsendListBakModel.num");
        }
    }

    /**
     * A null id returns null without a query.
     */
    public RebChannelsendListBak getChannelsendListBak(Integer channelsendlistbakId) {
        if (null == channelsendlistbakId) {
            return null;
        }
        return getChannelsendListBakModelById(channelsendlistbakId);
    }

    /**
     * A null id is ignored; otherwise exactly one backup row must be deleted.
     */
    public void deleteChannelsendListBak(Integer channelsendlistbakId) throws ApiException {
        if (null == channelsendlistbakId) {
            return;
        }
        deleteChannelsendListBakModel(channelsendlistbakId);
    }

    /**
     * The same exactly-one-row delete rule as on the live table.
     */
    private void deleteChannelsendListBakModel(Integer channelsendlistbakId) throws ApiException {
        if (null == channelsendlistbakId) {
            return;
        }
        int i = 0;
        try {
            i = this.rebChannelsendListBakMapper.deleteByPrimaryKey(channelsendlistbakId);
        } catch (Exception e) {
            throw new ApiException("reb.RebChannelsendListServiceImpl.deleteChannelsendListBakModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("reb.RebChannelsendListServiceImpl.deleteChannelsendListBakModel.num");
        }
    }

    /**
     * Pairs a page with its count, with the same null and zero fallbacks as the live query.
     */
    public QueryResult<RebChannelsendListBak> queryChannelsendListBakPage(Map<String, Object> map) {
        List<RebChannelsendListBak> rebChannelsendListBakList = queryChannelsendListBakModelPage(map);
        QueryResult<RebChannelsendListBak> queryResult = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelsendListBak(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rebChannelsendListBakList);
        return queryResult;
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countChannelsendListBak(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.rebChannelsendListBakMapper.count(map);
        } catch (Exception e) {
            this.logger.error("reb.RebChannelsendListServiceImpl.countChannelsendListBak", e);
        }
        return i;
    }

    /**
     * Returns null, not an empty list, when the query throws.
     */
    private List<RebChannelsendListBak> queryChannelsendListBakModelPage(Map<String, Object> parammap) {
        try {
            return this.rebChannelsendListBakMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("reb.RebChannelsendListServiceImpl.queryChannelsendListBakModel", e);
        }
        return null;
    }

    /**
     * Tenant and code must both be non-blank, else null.
     */
    public RebChannelsendListBak getChannelsendListBakByCode(String tenantCode, String channelsendlistCode) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) return null;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        return getChannelsendListBakModelByCode(map);
    }

    /**
     * Read errors are logged and give null.
     */
    private RebChannelsendListBak getChannelsendListBakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.rebChannelsendListBakMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("reb.RebChannelsendListServiceImpl.getChannelsendListBakModelByCode", e);
        }
        return null;
    }

    /**
     * A blank tenant or code is a silent no-op.
     */
    public void deleteChannelsendListBakByCode(String tenantCode, String channelsendlistCode) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) return;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        delChannelsendListBakModelByCode(map);
    }

    /**
     * Exactly one row must be deleted; none or several throw.
     */
    private void delChannelsendListBakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) return;
        int i = 0;
        try {
            i = this.rebChannelsendListBakMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("reb.RebChannelsendListServiceImpl.delChannelsendListBakModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("reb.RebChannelsendListServiceImpl.delChannelsendListBakModelByCode.num");
        }
    }

    /**
     * Sends one live entry and, on success, moves it to the backup table. The entry must carry a
     * code and a tenant, otherwise the string param is null comes back. The return value is the
     * outcome: an empty string on success, otherwise a reason. Any failure before the backup step
     * leaves the live row untouched.
     */
    public String saveApiSendChannelsendlist(RebChannelsendList rebChannelsendList) throws ApiException {
        if (null == rebChannelsendList || StringUtils.isBlank(rebChannelsendList.getChannelsendlistCode()) || StringUtils.isBlank(rebChannelsendList.getTenantCode())) {
            return "param is null";
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        Map<String, Object> callparamMap = new HashMap<String, Object>();
        // buildParam as written returns only null or an empty string, both blank, so the send goes
        // on past this check.
        String parammsg = buildParam(rebChannelsendList, paramMap, callparamMap);
        if (StringUtils.isNotBlank(parammsg)) {
            this.logger.error("reb.RebChannelsendListServiceImpl.saveApiSendChannelsendlist.buildParam", paramMap.toString());
            return parammsg;
        }
        // The channel type becomes the single payload key and the text its value, so the target
        // API receives the text under a name chosen per entry.
        paramMap.put(rebChannelsendList.getChannelsendType(),rebChannelsendList.getChannelsendTxt());
        try {
            // Calls the entry's API code at version 1.0. The reply is cast to String; a non-string
            // reply throws ClassCastException, which the catch below turns into a call-failure
            // message.
            String msg = (String) getInternalRouter().inInvoke(rebChannelsendList.getChannelsendApiApicode(), "1.0", "0", paramMap);
            // A null or blank reply counts as success and falls through to the backup step.
            if (StringUtils.isNotBlank(msg)) {
                msg = msg.trim();
                // A reply starting with a brace is parsed as a string-to-string JSON map and must
                // hold state equal to success, compared case-sensitively. Any other reply must
                // equal success ignoring case, so SUCCESS passes but ok fails.
                if (msg.indexOf("{") == 0) {
                    Map<String, String> m = (Map<String, String>) (JsonUtil.buildNormalBinder()).getJsonToMap(msg, String.class, String.class);
                    if (MapUtil.isEmpty(m) || StringUtils.isBlank((String) m.get("state")) || !"success".equals(m.get("state"))) {
                        this.logger.error("reb.RebChannelsendListServiceImpl.saveApiSendChannelsendlist.m", msg);
                        // Failure text is cut to its first 200 characters; a 350-character reply
                        // comes back as characters 0 to 199.
                        if (msg.length() > 200)
                            msg = msg.substring(0, 200);
                        return msg;
                    }
                } else if (!"success".equals(msg.toLowerCase())) {
                    this.logger.error("reb.RebChannelsendListServiceImpl.saveApiSendChannelsendlist.m1", msg);
                    if (msg.length() > 200)
                        msg = msg.substring(0, 200);
                    return msg;
                }
            }
        } catch (Exception e) {
            // Router, cast and parsing exceptions end the call here with a prefixed message,
            // before any backup or delete.
            this.logger.error("reb.RebChannelsendListServiceImpl.saveApiSendChannelsendlist.ex", e);
            return "调用异常:" + e.getMessage();
        }
        // Fills the backup domain by copying the live model. A copy failure is only logged; if the
        // tenant code was not carried over, backup validation then throws.
        RebChannelsendListBakReDomain pmChannelsendlistbakDomain = new RebChannelsendListBakReDomain();
        try {
            BeanUtils.copyAllPropertys(pmChannelsendlistbakDomain, rebChannelsendList);
        } catch (Exception e) {
            this.logger.error("reb.RebChannelsendListServiceImpl.saveApiSendChannelsendlist.make", e);
        }
        // The backup keeps the live code when the copy carried it, because a code is generated
        // only when it is blank.
        String usersendBakCode = saveChannelsendListBak(pmChannelsendlistbakDomain);
        // On a blank backup code the live row is not deleted and an error string is returned
        // instead.
        if (StringUtils.isBlank(usersendBakCode)) {
            this.logger.error("reb.RebChannelsendListServiceImpl.saveApiSendChannelsendlist.bak", "添加失败");
            return "bak异常";
        }
        // The live row is removed only after the backup insert. The delete throws unless exactly
        // one row goes, so a live row that is already gone surfaces as an ApiException after the
        // backup exists.
        deleteChannelsendListByCode(rebChannelsendList.getTenantCode(), rebChannelsendList.getChannelsendlistCode());
        return "";
    }

    /**
     * Public entry point that runs one full paging pass over the live table.
     */
    public void loadSendChannelsendlistProcess() {
        loadDb();
    }

    /**
     * Reads live entries in pages sized by the send engine and queues each non-empty page as a put
     * task. The start offset is read from the engine on every pass rather than advanced here.
     * Paging stops after the first empty page or a page shorter than the page size: with a page
     * size of 100, pages of 100 and then 37 rows stop after the second. Any exception, an
     * interrupted sleep included, is rethrown as ApiException.
     */
    private void loadDb() {
        try {
            Map<String, Object> map = new HashMap<String, Object>();
            // Ordering keys for the mapper query, sorting by creation time ascending.
            map.put("order", Boolean.valueOf(true));
            map.put("orderStr", "GMT_CREATE asc");
            int startRow = 0;
            boolean flag = true;
            QueryResult<RebChannelsendList> result = null;
            do {
                startRow = getEsSendEngineService().getStartRow();
                map.put("startRow", Integer.valueOf(startRow));
                map.put("rows", Integer.valueOf(getEsSendEngineService().getPage()));
                result = queryChannelsendListPage(map);
                // A page counts only when the result, its paging tools and its rows are all
                // non-null and the rows are non-empty; anything else ends the loop.
                if (null != result && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()) {
                    startRow = result.getPageTools().getRecordCountNo();
                    // Each page becomes one put task holding that page's rows, added to the
                    // engine's put pool.
                    getEsSendEngineService().addPutPool(new RebEsSendEnginePutThread(getEsSendEngineService(), result.getRows()));
                    // A page smaller than the configured size ends the loop after this pass.
                    if (result.getRows().size() != getEsSendEngineService().getPage())
                        flag = false;
                } else {
                    flag = false;
                }
                // Waits five seconds after every page, the last included, before the next query or
                // the final reset.
                Thread.sleep(5000L);
            } while (flag);
            // Called on the engine only when the loop ends normally; an exception skips it.
            getEsSendEngineService().initStartRow();
        } catch (Exception e) {
            throw new ApiException("reb.RebChannelsendListServiceImpl.loadDb.an.e", e);
        }
    }

    /**
     * Logs the API code at error level on every call. It then returns null when either map is null
     * and an empty string otherwise, and callers treat both as no error.
     */
    private String buildParam(RebChannelsendList pmChannelsendlist, Map<String, Object> paramMap, Map<String, Object> callparamMap) {
        this.logger.error("reb.RebChannelsendListServiceImpl.buildParam" + pmChannelsendlist.getChannelsendApiApicode());
        if (null == pmChannelsendlist || null == paramMap || null == callparamMap) return null;
        return "";
    }

    /**
     * Static lock guarding the lazy creation of the one engine shared by every instance of this
     * class.
     */
    private static Object lock = new Object();
    /**
     * Built on first use by getEsSendEngineService and kept for the life of the class.
     */
    private static RebEsSendEngineService esSendEngineService;

    /**
     * Creates the engine on the first call and returns the same engine on later calls. Every call
     * takes the static lock, so creation happens once even when first calls run concurrently.
     */
    public static RebEsSendEngineService getEsSendEngineService() {
        synchronized (lock) {
            if (null == esSendEngineService) {
                // The engine receives the service bean looked up by name from the Spring context,
                // not this instance, together with the internalRouter bean.
                esSendEngineService = new RebEsSendEngineService((RebChannelsendListService) SpringApplicationContextUtil.getBean("rebChannelsendListService"), (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
                // Exactly 80 poll threads are added, once, when the engine is created.
                for (int i = 0; i < 80; i++)
                    esSendEngineService.addPollPool(new RebEsSendEnginePollThread(esSendEngineService));
            }
            return esSendEngineService;
        }
    }
}
