/*
 * Stores channel send records in two tables: a live one reached through tkChannelsendlistMapper
 * and a backup one reached through tkChannelsendlistbakMapper. Each table has parallel create,
 * batch create, update, state change, lookup, delete and paged query paths. Create paths validate
 * a domain object, copy it into a model, fill defaults from database time and a generated code,
 * then insert; the mapper helpers either turn database exceptions into ApiException or log them
 * and return null or zero. saveApiSendChannelsendlist pushes one live record to an internal API
 * through the router, and on success copies it into the backup table and deletes it from the live
 * table. Both mappers must be injected through their setters before use, and a shared static
 * engine with 80 poll threads is built lazily on first request.
 */
package com.talvibex.laser.service.tk.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tk.dao.TkChannelsendlistMapper;
import com.talvibex.laser.service.tk.dao.TkChannelsendlistbakMapper;
import com.talvibex.laser.service.tk.domain.TkChannelsendlistDomain;
import com.talvibex.laser.service.tk.domain.TkChannelsendlistReDomain;
import com.talvibex.laser.service.tk.domain.TkChannelsendlistbakDomain;
import com.talvibex.laser.service.tk.domain.TkChannelsendlistbakReDomain;
import com.talvibex.laser.service.tk.engine.EsSendEnginePollThread;
import com.talvibex.laser.service.tk.engine.EsSendEngineService;
import com.talvibex.laser.service.tk.model.TkChannelsendlist;
import com.talvibex.laser.service.tk.model.TkChannelsendlistbak;
import com.talvibex.laser.service.tk.service.TkChannelsendlistService;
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
 * Inherits the logger, getNo and getInternalRouter used below from BaseServiceImpl; instance state
 * is the two injected mappers, while the engine singleton and its lock are static.
 */
public class TkChannelsendlistServiceImpl extends BaseServiceImpl implements TkChannelsendlistService {
    private static final String SYS_CODE = "tk.TkChannelsendlistServiceImpl";

    /**
     * Mapper for the live send-list table; every live-table method dereferences it, so it must be
     * set before first use.
     */
    private TkChannelsendlistMapper tkChannelsendlistMapper;
    /**
     * Mapper for the backup table, written by the bak methods and by saveApiSendChannelsendlist
     * after a successful send.
     */
    private TkChannelsendlistbakMapper tkChannelsendlistbakMapper;

    public void setTkChannelsendlistMapper(TkChannelsendlistMapper tkChannelsendlistMapper) {
        this.tkChannelsendlistMapper = tkChannelsendlistMapper;
    }

    public void setTkChannelsendlistbakMapper(TkChannelsendlistbakMapper tkChannelsendlistbakMapper) {

        this.tkChannelsendlistbakMapper = tkChannelsendlistbakMapper;
    }



    /**
     * Reads the current time from the database rather than the JVM clock; on failure it logs and
     * returns null, and that null then lands in gmtCreate or gmtModified.
     */
    private Date getSysDate() {
        try {
            return this.tkChannelsendlistMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("tk.TkChannelsendlistServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the domain passes, otherwise the accumulated messages; callers
     * treat any non-blank result as failure. A null domain returns its own message first, so
     * getTenantCode is never reached on null.
     */
    private String checkChannelsendlist(TkChannelsendlistDomain tkChannelsendlistDomain) {
        if (null == tkChannelsendlistDomain) {
            return "参数为空";
        }
        // Messages are appended with a trailing semicolon so further checks can chain into one
        // string, e.g. a blank tenant code yields exactly "TenantCode为空;".
        String msg = "";
        if (StringUtils.isBlank(tkChannelsendlistDomain.getTenantCode())) {
            msg = msg + "TenantCode为空;";
        }

        return msg;
    }

    /**
     * Fills fields the caller left unset before insert: dataState becomes 0 when null, gmtCreate
     * takes database time only if missing, gmtModified is overwritten every time, and a blank code
     * is replaced by a generated one.
     */
    private void setChannelsendlistDefault(TkChannelsendlist tkChannelsendlist) {
        if (null == tkChannelsendlist) {
            return;
        }
        if (null == tkChannelsendlist.getDataState()) {
            tkChannelsendlist.setDataState(Integer.valueOf(0));
        }
        // One database time read is shared by gmtCreate and gmtModified, so a new row gets equal
        // create and modify times.
        Date date = getSysDate();
        if (null == tkChannelsendlist.getGmtCreate()) {
            tkChannelsendlist.setGmtCreate(date);
        }
        tkChannelsendlist.setGmtModified(date);
        // The generated code is requested with the record's tenant code; a code supplied by the
        // caller is kept as it is.
        if (StringUtils.isBlank(tkChannelsendlist.getChannelsendlistCode())) {
            tkChannelsendlist.setChannelsendlistCode(getNo(null, "TkChannelsendlist", "tkChannelsendlist", tkChannelsendlist.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 if the query throws, so a 0 result does not tell an
     * empty table from a failed read.
     */
    private int getChannelsendlistMaxCode() {
        int code = 0;
        try {
            return this.tkChannelsendlistMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("tk.TkChannelsendlistServiceImpl.getChannelsendlistMaxCode", e);
        }
        return code;
    }

    /**
     * Updates only touch gmtModified; gmtCreate and dataState keep whatever the merged model
     * holds.
     */
    private void setChannelsendlistUpdataDefault(TkChannelsendlist tkChannelsendlist) {
        if (null == tkChannelsendlist) {
            return;
        }

        tkChannelsendlist.setGmtModified(getSysDate());
    }

    /**
     * Inserts the model as given with no defaults applied; a null model is ignored and any mapper
     * exception is rethrown as ApiException with the cause attached.
     */
    private void saveChannelsendlistModel(TkChannelsendlist tkChannelsendlist) throws ApiException {
        if (null == tkChannelsendlist) {
            return;
        }
        try {
            this.tkChannelsendlistMapper.insert(tkChannelsendlist);
        } catch (Exception e) {
            throw new ApiException("tk.TkChannelsendlistServiceImpl.saveChannelsendlistModel.ex", e);
        }
    }

    /**
     * Hands the whole list to one insertBatch call; a null or empty list returns without touching
     * the database.
     */
    private void saveChannelsendlistBatchModel(List<TkChannelsendlist> tkChannelsendlistList) throws ApiException {
        if (null == tkChannelsendlistList || tkChannelsendlistList.isEmpty()) {
            return;
        }
        try {
            this.tkChannelsendlistMapper.insertBatch(tkChannelsendlistList);
        } catch (Exception e) {
            throw new ApiException("tk.TkChannelsendlistServiceImpl.saveChannelsendlistBatchModel.ex", e);
        }
    }

    /**
     * Returns null both for a null id and for a query that throws, the error only being logged, so
     * a null result does not prove the row is absent.
     */
    private TkChannelsendlist getChannelsendlistModelById(Integer channelsendlistId) {
        if (null == channelsendlistId) {
            return null;
        }
        try {
            return this.tkChannelsendlistMapper.selectByPrimaryKey(channelsendlistId);
        } catch (Exception e) {
            this.logger.error("tk.TkChannelsendlistServiceImpl.getChannelsendlistModelById", e);
        }
        return null;
    }

    /**
     * The public by-code methods fill the map with tenantCode and channelsendlistCode; an empty
     * map returns null without querying.
     */
    private TkChannelsendlist getChannelsendlistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.tkChannelsendlistMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("tk.TkChannelsendlistServiceImpl.getChannelsendlistModelByCode", e);
        }
        return null;
    }

    /**
     * Deletes by tenant and code and requires that exactly one row went away: zero rows or several
     * both raise the ".num" ApiException, while a mapper failure raises ".ex".
     */
    private void delChannelsendlistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = this.tkChannelsendlistMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("tk.TkChannelsendlistServiceImpl.delChannelsendlistModelByCode.ex", e);
        }
        if (1 != count) {
            throw new ApiException("tk.TkChannelsendlistServiceImpl.delChannelsendlistModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the by-code delete, applied to the primary key; a null id is a
     * silent no-op.
     */
    private void deleteChannelsendlistModel(Integer channelsendlistId) throws ApiException {
        if (null == channelsendlistId) {
            return;
        }
        int count = 0;
        try {
            count = this.tkChannelsendlistMapper.deleteByPrimaryKey(channelsendlistId);
        } catch (Exception e) {
            throw new ApiException("tk.TkChannelsendlistServiceImpl.deleteChannelsendlistModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException("tk.TkChannelsendlistServiceImpl.deleteChannelsendlistModel.num");
        }
    }

    /**
     * Writes the full model by primary key and fails with ".num" unless exactly one row changed,
     * so a row deleted since it was read makes the update throw.
     */
    private void updateChannelsendlistModel(TkChannelsendlist tkChannelsendlist) throws ApiException {
        if (null == tkChannelsendlist) {
            return;
        }
        int count = 0;
        try {
            count = this.tkChannelsendlistMapper.updateByPrimaryKey(tkChannelsendlist);
        } catch (Exception e) {
            throw new ApiException("tk.TkChannelsendlistServiceImpl.updateChannelsendlistModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException("tk.TkChannelsendlistServiceImpl.updateChannelsendlistModel.num");
        }
    }

    /**
     * State change keyed by id: the map carries both the new dataState and oldDataState for the
     * mapper. Unlike the full update, any positive count is accepted and only zero rows fails,
     * with the ".null" ApiException; a null id or null dataState returns without querying.
     */
    private void updateStateChannelsendlistModel(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == channelsendlistId) {
            return;
        }
        if (null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelsendlistId", channelsendlistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // putAll runs after the fixed keys, so an expmap entry with the same name, such as
        // "dataState", replaces the value set above.
        if (null != expmap && !expmap.isEmpty())
            map.putAll(expmap);
        int count = 0;
        try {
            count = this.tkChannelsendlistMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("tk.TkChannelsendlistServiceImpl.updateStateChannelsendlistModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException("tk.TkChannelsendlistServiceImpl.updateStateChannelsendlistModel.null");
        }
    }

    /**
     * By-code twin of the state change; tenantCode is put into the map without a check here
     * because only the code and dataState are tested, the public wrapper checking the tenant.
     */
    private void updateStateChannelsendlistModelByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode)) {
            return;
        }
        if (null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty())
            map.putAll(expmap);
        int count = 0;
        try {
            count = this.tkChannelsendlistMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("tk.TkChannelsendlistServiceImpl.updateStateChannelsendlistModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException("tk.TkChannelsendlistServiceImpl.updateStateChannelsendlistModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is passed;
     * update passes the loaded row so the copy lands on it. A copy failure is logged and yields
     * null.
     */
    private TkChannelsendlist makeChannelsendlist(TkChannelsendlistDomain tkChannelsendlistDomain, TkChannelsendlist tkChannelsendlist) {
        if (null == tkChannelsendlistDomain) {
            return null;
        }
        if (null == tkChannelsendlist) {
            tkChannelsendlist = new TkChannelsendlist();
        }
        try {
            BeanUtils.copyAllPropertys(tkChannelsendlist, tkChannelsendlistDomain);
        } catch (Exception e) {
            this.logger.error("tk.TkChannelsendlistServiceImpl.makeChannelsendlist", e);
            return null;
        }
        return tkChannelsendlist;
    }

    /**
     * Builds a response domain from a model by the same property copy; null input or a copy
     * failure gives null.
     */
    private TkChannelsendlistReDomain makeTkChannelsendlistReDomain(TkChannelsendlist tkChannelsendlist) {
        if (null == tkChannelsendlist) {
            return null;
        }
        TkChannelsendlistReDomain tkChannelsendlistReDomain = new TkChannelsendlistReDomain();
        try {
            BeanUtils.copyAllPropertys(tkChannelsendlistReDomain, tkChannelsendlist);
        } catch (Exception e) {
            this.logger.error("tk.TkChannelsendlistServiceImpl.makeTkChannelsendlistReDomain", e);
            return null;
        }
        return tkChannelsendlistReDomain;
    }

    /**
     * Runs the filter map through the mapper's query; a failing query is logged and returns null
     * rather than an empty list.
     */
    private List<TkChannelsendlist> queryChannelsendlistModelPage(Map<String, Object> map) {
        try {
            return this.tkChannelsendlistMapper.query(map);
        } catch (Exception e) {
            this.logger.error("tk.TkChannelsendlistServiceImpl.queryChannelsendlistModel", e);
        }
        return null;
    }

    /**
     * Count for the same filter; a failure is logged and gives 0.
     */
    private int countChannelsendlist(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.tkChannelsendlistMapper.count(map);
        } catch (Exception e) {
            this.logger.error("tk.TkChannelsendlistServiceImpl.countChannelsendlist", e);
        }
        return count;
    }

    /**
     * Validation comes first, so a bad domain throws before getNo is called; the returned model is
     * ready for insert but not yet saved.
     */
    private TkChannelsendlist createTkChannelsendlist(TkChannelsendlistDomain tkChannelsendlistDomain) {
        String errMsg = checkChannelsendlist(tkChannelsendlistDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("tk.TkChannelsendlistServiceImpl.saveChannelsendlist.checkChannelsendlist", errMsg);
        }

        TkChannelsendlist tkChannelsendlist = makeChannelsendlist(tkChannelsendlistDomain, null);
        setChannelsendlistDefault(tkChannelsendlist);
        return tkChannelsendlist;
    }

    /**
     * Inserts an already built model without validation or defaults, so the caller must supply the
     * code and timestamps; the returned code is whatever the model held.
     */
    @Override
    public String saveChannelsendlist(TkChannelsendlist tkChannelsendlist) throws ApiException {
        saveChannelsendlistModel(tkChannelsendlist);
        return tkChannelsendlist.getChannelsendlistCode();
    }

    /**
     * Builds and validates every record before one batch insert, so an invalid entry anywhere
     * throws before anything is written. Returns the built models with their codes, or null for a
     * null or empty input list.
     */
    @Override
    public List<TkChannelsendlist> saveChannelsendlistBatch(List<TkChannelsendlistDomain> tkChannelsendlistDomainList) throws ApiException {
        if (null == tkChannelsendlistDomainList || tkChannelsendlistDomainList.isEmpty()) {
            return null;
        }

        List<TkChannelsendlist> tkChannelsendlistList = new ArrayList<TkChannelsendlist>();
        String code = "";
        // Each domain with a blank code gets its code from its own getNo call, and the models keep
        // the input order.
        for (TkChannelsendlistDomain tkChannelsendlistDomain : tkChannelsendlistDomainList) {
            TkChannelsendlist tkChannelsendlist = createTkChannelsendlist(tkChannelsendlistDomain);
            code = tkChannelsendlist.getChannelsendlistCode();
            tkChannelsendlistList.add(tkChannelsendlist);
        }
        saveChannelsendlistBatchModel(tkChannelsendlistList);
        return tkChannelsendlistList;
    }

    /**
     * A null id does nothing here, and a null dataState is also a no-op inside the helper.
     */
    @Override
    public void updateChannelsendlistState(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == channelsendlistId) {
            return;
        }
        updateStateChannelsendlistModel(channelsendlistId, dataState, oldDataState, map);
    }

    /**
     * Both tenant and code must be non-blank; a blank one returns silently instead of throwing.
     */
    @Override
    public void updateChannelsendlistStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode))
            return;
        updateStateChannelsendlistModelByCode(tenantCode, channelsendlistCode, dataState, oldDataState, map);
    }

    /**
     * Validates, loads the current row by id, merges the domain onto it, stamps gmtModified and
     * writes it back; a missing row raises ".null", and the write must touch exactly one row.
     */
    @Override
    public void updateChannelsendlist(TkChannelsendlistDomain tkChannelsendlistDomain) throws ApiException {
        String errMsg = checkChannelsendlist(tkChannelsendlistDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("tk.TkChannelsendlistServiceImpl.updateChannelsendlist.checkChannelsendlist", errMsg);
        }
        // The id comes from the domain; a null id makes the lookup return null, which is reported
        // the same way as a missing row.
        TkChannelsendlist oldTkChannelsendlist = getChannelsendlistModelById(tkChannelsendlistDomain.getChannelsendlistId());
        if (null == oldTkChannelsendlist) {
            throw new ApiException("tk.TkChannelsendlistServiceImpl.updateChannelsendlist.null", "数据为空");
        }
        // If the property copy fails this is null, and updateChannelsendlistModel then returns
        // without writing or throwing.
        TkChannelsendlist tkChannelsendlist = makeChannelsendlist(tkChannelsendlistDomain, oldTkChannelsendlist);
        setChannelsendlistUpdataDefault(tkChannelsendlist);
        updateChannelsendlistModel(tkChannelsendlist);
    }

    @Override
    public TkChannelsendlist getChannelsendlist(Integer channelsendlistId) {
        if (null == channelsendlistId) {
            return null;
        }
        return getChannelsendlistModelById(channelsendlistId);
    }

    /**
     * Null id is ignored; otherwise exactly one row must be deleted or ApiException is raised.
     */
    public void deleteChannelsendlist(Integer channelsendlistId) throws ApiException {
        if (null == channelsendlistId) {
            return;
        }
        deleteChannelsendlistModel(channelsendlistId);
    }

    /**
     * The same map is passed to the list query and to the count, and the count becomes the
     * PageTools record count; a failed query leaves the list null and a failed count leaves it at
     * 0.
     */
    public QueryResult<TkChannelsendlist> queryChannelsendlistPage(Map<String, Object> map) {
        List<TkChannelsendlist> list = queryChannelsendlistModelPage(map);
        QueryResult<TkChannelsendlist> result = new QueryResult<TkChannelsendlist>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countChannelsendlist(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    /**
     * Blank tenant or code returns null without a query, the same result as a missing or
     * unreadable row.
     */
    @Override
    public TkChannelsendlist getChannelsendlistByCode(String tenantCode, String channelsendlistCode) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode))
            return null;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        return getChannelsendlistModelByCode(map);
    }

    /**
     * Blank arguments are a silent no-op; otherwise exactly one row matching tenant and code must
     * be deleted, which saveApiSendChannelsendlist relies on after archiving.
     */
    public void deleteChannelsendlistByCode(String tenantCode, String channelsendlistCode) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode))
            return;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        delChannelsendlistModelByCode(map);
    }

    /**
     * Backup-table counterpart of the live validation, with the same contract that an empty string
     * means valid.
     */
    private String checkChannelsendlistbak(TkChannelsendlistbakDomain tkChannelsendlistbakDomain) {
        if (null == tkChannelsendlistbakDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(tkChannelsendlistbakDomain.getTenantCode())) {
            msg = msg + "TenantCode为空;";
        }

        return msg;
    }

    /**
     * Same defaults as the live table: a missing dataState becomes 0, a missing gmtCreate takes
     * database time, gmtModified is always refreshed and a blank code is generated.
     */
    private void setChannelsendlistbakDefault(TkChannelsendlistbak tkChannelsendlistbak) {
        if (null == tkChannelsendlistbak) {
            return;
        }
        if (null == tkChannelsendlistbak.getDataState()) {
            tkChannelsendlistbak.setDataState(Integer.valueOf(0));
        }
        Date date = getSysDate();
        if (null == tkChannelsendlistbak.getGmtCreate()) {
            tkChannelsendlistbak.setGmtCreate(date);
        }
        tkChannelsendlistbak.setGmtModified(date);
        // The code column here is channelsendlistCode, so an archived row carrying its live code
        // is looked up by that same code.
        if (StringUtils.isBlank(tkChannelsendlistbak.getChannelsendlistCode())) {
            tkChannelsendlistbak.setChannelsendlistCode(getNo(null, "TkChannelsendlistbak", "tkChannelsendlistbak", tkChannelsendlistbak.getTenantCode()));
        }
    }

    /**
     * Backup-table max code, 0 on any query failure.
     */
    private int getChannelsendlistbakMaxCode() {
        int code = 0;
        try {
            return this.tkChannelsendlistbakMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("tk.TkChannelsendlistServiceImpl.getChannelsendlistbakMaxCode", e);
        }
        return code;
    }

    /**
     * Only the modification time is refreshed on update.
     */
    private void setChannelsendlistbakUpdataDefault(TkChannelsendlistbak tkChannelsendlistbak) {
        if (null == tkChannelsendlistbak) {
            return;
        }

        tkChannelsendlistbak.setGmtModified(getSysDate());
    }

    /**
     * Inserts without applying defaults; a null model is ignored and a mapper failure becomes
     * ApiException.
     */
    private void saveChannelsendlistbakModel(TkChannelsendlistbak tkChannelsendlistbak) throws ApiException {
        if (null == tkChannelsendlistbak) {
            return;
        }
        try {
            this.tkChannelsendlistbakMapper.insert(tkChannelsendlistbak);
        } catch (Exception e) {
            throw new ApiException("tk.TkChannelsendlistServiceImpl.saveChannelsendlistbakModel.ex", e);
        }
    }

    /**
     * One insertBatch call for the whole list; null or empty input is skipped.
     */
    private void saveChannelsendlistbakBatchModel(List<TkChannelsendlistbak> tkChannelsendlistbakList) throws ApiException {
        if (null == tkChannelsendlistbakList || tkChannelsendlistbakList.isEmpty()) {
            return;
        }
        try {
            this.tkChannelsendlistbakMapper.insertBatch(tkChannelsendlistbakList);
        } catch (Exception e) {
            throw new ApiException("tk.TkChannelsendlistServiceImpl.saveChannelsendlistbakBatchModel.ex", e);
        }
    }

    /**
     * Returns null for a null id or for a failed query, logging the error.
     */
    private TkChannelsendlistbak getChannelsendlistbakModelById(Integer channelsendlistbakId) {
        if (null == channelsendlistbakId) {
            return null;
        }
        try {
            return this.tkChannelsendlistbakMapper.selectByPrimaryKey(channelsendlistbakId);
        } catch (Exception e) {
            this.logger.error("tk.TkChannelsendlistServiceImpl.getChannelsendlistbakModelById", e);
        }
        return null;
    }

    /**
     * An empty map returns null without a query; a failed query is logged and also gives null.
     */
    private TkChannelsendlistbak getChannelsendlistbakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.tkChannelsendlistbakMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("tk.TkChannelsendlistServiceImpl.getChannelsendlistbakModelByCode", e);
        }
        return null;
    }

    /**
     * Exactly one backup row matching tenant and code must be deleted; otherwise ".num" is thrown.
     */
    private void delChannelsendlistbakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = this.tkChannelsendlistbakMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("tk.TkChannelsendlistServiceImpl.delChannelsendlistbakModelByCode.ex", e);
        }
        if (1 != count) {
            throw new ApiException("tk.TkChannelsendlistServiceImpl.delChannelsendlistbakModelByCode.num");
        }
    }

    /**
     * Primary-key delete under the same exactly-one-row rule; a null id is a no-op.
     */
    private void deleteChannelsendlistbakModel(Integer channelsendlistbakId) throws ApiException {
        if (null == channelsendlistbakId) {
            return;
        }
        int count = 0;
        try {
            count = this.tkChannelsendlistbakMapper.deleteByPrimaryKey(channelsendlistbakId);
        } catch (Exception e) {
            throw new ApiException("tk.TkChannelsendlistServiceImpl.deleteChannelsendlistbakModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException("tk.TkChannelsendlistServiceImpl.deleteChannelsendlistbakModel.num");
        }
    }

    /**
     * Full write by primary key, failing unless exactly one row changed.
     */
    private void updateChannelsendlistbakModel(TkChannelsendlistbak tkChannelsendlistbak) throws ApiException {
        if (null == tkChannelsendlistbak) {
            return;
        }
        int count = 0;
        try {
            count = this.tkChannelsendlistbakMapper.updateByPrimaryKey(tkChannelsendlistbak);
        } catch (Exception e) {
            throw new ApiException("tk.TkChannelsendlistServiceImpl.updateChannelsendlistbakModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException("tk.TkChannelsendlistServiceImpl.updateChannelsendlistbakModel.num");
        }
    }

    /**
     * Keys the update by channelsendlistbakId; expmap entries are merged last and override
     * same-named keys, and zero rows updated throws ".null".
     */
    private void updateStateChannelsendlistbakModel(Integer channelsendlistbakId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == channelsendlistbakId) {
            return;
        }
        if (null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelsendlistbakId", channelsendlistbakId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty())
            map.putAll(expmap);
        int count = 0;
        try {
            count = this.tkChannelsendlistbakMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("tk.TkChannelsendlistServiceImpl.updateStateChannelsendlistbakModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException("tk.TkChannelsendlistServiceImpl.updateStateChannelsendlistbakModel.null");
        }
    }

    /**
     * By-code state change on the backup table, using the shared channelsendlistCode column
     * together with the tenant code.
     */
    private void updateStateChannelsendlistbakModelByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode)) {
            return;
        }
        if (null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) map.putAll(expmap);
        int count = 0;
        try {
            count = this.tkChannelsendlistbakMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("tk.TkChannelsendlistServiceImpl.updateStateChannelsendlistbakModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException("tk.TkChannelsendlistServiceImpl.updateStateChannelsendlistbakModelByCode.null");
        }
    }

    /**
     * Copies onto the given backup model or onto a fresh one; null on copy failure.
     */
    private TkChannelsendlistbak makeChannelsendlistbak(TkChannelsendlistbakDomain tkChannelsendlistbakDomain, TkChannelsendlistbak tkChannelsendlistbak) {
        if (null == tkChannelsendlistbakDomain) {
            return null;
        }
        if (null == tkChannelsendlistbak) {
            tkChannelsendlistbak = new TkChannelsendlistbak();
        }
        try {
            BeanUtils.copyAllPropertys(tkChannelsendlistbak, tkChannelsendlistbakDomain);
        } catch (Exception e) {
            this.logger.error("tk.TkChannelsendlistServiceImpl.makeChannelsendlistbak", e);
            return null;
        }
        return tkChannelsendlistbak;
    }

    /**
     * Response domain built by property copy, null on null input or copy failure.
     */
    private TkChannelsendlistbakReDomain makeTkChannelsendlistbakReDomain(TkChannelsendlistbak tkChannelsendlistbak) {
        if (null == tkChannelsendlistbak) {
            return null;
        }
        TkChannelsendlistbakReDomain tkChannelsendlistbakReDomain = new TkChannelsendlistbakReDomain();
        try {
            BeanUtils.copyAllPropertys(tkChannelsendlistbakReDomain, tkChannelsendlistbak);
        } catch (Exception e) {
            this.logger.error("tk.TkChannelsendlistServiceImpl.makeTkChannelsendlistbakReDomain", e);
            return null;
        }
        return tkChannelsendlistbakReDomain;
    }

    /**
     * A query failure is logged and yields null.
     */
    private List<TkChannelsendlistbak> queryChannelsendlistbakModelPage(Map<String, Object> map) {
        try {
            return this.tkChannelsendlistbakMapper.query(map);
        } catch (Exception e) {
            this.logger.error("tk.TkChannelsendlistServiceImpl.queryChannelsendlistbakModel", e);
        }
        return null;
    }

    /**
     * A count failure is logged and yields 0.
     */
    private int countChannelsendlistbak(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.tkChannelsendlistbakMapper.count(map);
        } catch (Exception e) {
            this.logger.error("tk.TkChannelsendlistServiceImpl.countChannelsendlistbak", e);
        }
        return count;
    }

    /**
     * Validation throws before the model is built, then defaults fill missing fields.
     */
    private TkChannelsendlistbak createTkChannelsendlistbak(TkChannelsendlistbakDomain tkChannelsendlistbakDomain) {
        String errMsg = checkChannelsendlistbak(tkChannelsendlistbakDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("tk.TkChannelsendlistServiceImpl.saveChannelsendlistbak.checkChannelsendlistbak", errMsg);
        }

        TkChannelsendlistbak tkChannelsendlistbak = makeChannelsendlistbak(tkChannelsendlistbakDomain, null);
        setChannelsendlistbakDefault(tkChannelsendlistbak);
        return tkChannelsendlistbak;
    }

    /**
     * Validates, builds, defaults and inserts one backup row, returning its code;
     * saveApiSendChannelsendlist reads a blank result as a failed archive.
     */
    public String saveChannelsendlistbak(TkChannelsendlistbakDomain tkChannelsendlistbakDomain) throws ApiException {
        TkChannelsendlistbak tkChannelsendlistbak = createTkChannelsendlistbak(tkChannelsendlistbakDomain);
        saveChannelsendlistbakModel(tkChannelsendlistbak);
        return tkChannelsendlistbak.getChannelsendlistCode();
    }

    /**
     * Validates all entries before the single batch insert and returns only the last entry's code,
     * e.g. three domains yield the code of the third; null or empty input returns null.
     */
    @Override
    public String saveChannelsendlistbakBatch(List<TkChannelsendlistbakDomain> tkChannelsendlistbakDomainList) throws ApiException {
        if (null == tkChannelsendlistbakDomainList || tkChannelsendlistbakDomainList.isEmpty()) {
            return null;
        }

        List<TkChannelsendlistbak> tkChannelsendlistbakList = new ArrayList<TkChannelsendlistbak>();
        String code = "";
        for (TkChannelsendlistbakDomain tkChannelsendlistbakDomain : tkChannelsendlistbakDomainList) {
            TkChannelsendlistbak tkChannelsendlistbak = createTkChannelsendlistbak(tkChannelsendlistbakDomain);
            code = tkChannelsendlistbak.getChannelsendlistCode();
            tkChannelsendlistbakList.add(tkChannelsendlistbak);
        }
        saveChannelsendlistbakBatchModel(tkChannelsendlistbakList);
        return code;
    }

    /**
     * Null id is a no-op; otherwise at least one row must change.
     */
    public void updateChannelsendlistbakState(Integer channelsendlistbakId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == channelsendlistbakId) {
            return;
        }
        updateStateChannelsendlistbakModel(channelsendlistbakId, dataState, oldDataState, map);
    }

    /**
     * Blank tenant or code returns silently.
     */
    @Override
    public void updateChannelsendlistbakStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode))
            return;
        updateStateChannelsendlistbakModelByCode(tenantCode, channelsendlistCode, dataState, oldDataState, map);
    }

    /**
     * Same load, merge, stamp and write sequence as the live update, against the backup table.
     */
    @Override
    public void updateChannelsendlistbak(TkChannelsendlistbakDomain tkChannelsendlistbakDomain) throws ApiException {
        String errMsg = checkChannelsendlistbak(tkChannelsendlistbakDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("tk.TkChannelsendlistServiceImpl.updateChannelsendlistbak.checkChannelsendlistbak", errMsg);
        }
        // A null id in the domain is reported as missing data.
        TkChannelsendlistbak oldTkChannelsendlistbak = getChannelsendlistbakModelById(tkChannelsendlistbakDomain.getChannelsendlistbakId());
        if (null == oldTkChannelsendlistbak) {
            throw new ApiException("tk.TkChannelsendlistServiceImpl.updateChannelsendlistbak.null", "数据为空");
        }
        TkChannelsendlistbak tkChannelsendlistbak = makeChannelsendlistbak(tkChannelsendlistbakDomain, oldTkChannelsendlistbak);
        setChannelsendlistbakUpdataDefault(tkChannelsendlistbak);
        updateChannelsendlistbakModel(tkChannelsendlistbak);
    }

    /**
     * Returns null for a null id or a failed lookup.
     */
    @Override
    public TkChannelsendlistbak getChannelsendlistbak(Integer channelsendlistbakId) {
        if (null == channelsendlistbakId) {
            return null;
        }
        return getChannelsendlistbakModelById(channelsendlistbakId);
    }

    /**
     * Null id is ignored; exactly one deleted row is required.
     */
    public void deleteChannelsendlistbak(Integer channelsendlistbakId) throws ApiException {
        if (null == channelsendlistbakId) {
            return;
        }
        deleteChannelsendlistbakModel(channelsendlistbakId);
    }

    /**
     * Same list-plus-count result shape as the live page query.
     */
    public QueryResult<TkChannelsendlistbak> queryChannelsendlistbakPage(Map<String, Object> map) {
        List<TkChannelsendlistbak> list = queryChannelsendlistbakModelPage(map);
        QueryResult<TkChannelsendlistbak> result = new QueryResult<TkChannelsendlistbak>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countChannelsendlistbak(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    /**
     * Blank tenant or code returns null without querying.
     */
    @Override
    public TkChannelsendlistbak getChannelsendlistbakByCode(String tenantCode, String channelsendlistCode) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode))
            return null;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        return getChannelsendlistbakModelByCode(map);
    }

    /**
     * Blank arguments are ignored; exactly one matching backup row must be deleted.
     */
    @Override
    public void deleteChannelsendlistbakByCode(String tenantCode, String channelsendlistCode) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode))
            return;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        delChannelsendlistbakModelByCode(map);
    }

    /**
     * Sends one live record and returns an empty string on success or a non-empty message when the
     * send is rejected, without throwing for a rejection. A successful send goes on in this order:
     * the router call, an insert into the backup table, then deletion of the live row by tenant
     * and code.
     */
    @Override
    public String saveApiSendChannelsendlist(TkChannelsendlist tkChannelsendlist) throws ApiException {
        this.logger.error("tk.TkChannelsendlistServiceImplsaveApiSendChannelsendlist", "准备发送的参数为:" + tkChannelsendlist);
        // A null record, or a blank code or tenant, returns "param is null" rather than throwing;
        // the code and tenant are needed for the final delete.
        if (null == tkChannelsendlist || StringUtils.isBlank(tkChannelsendlist.getChannelsendlistCode()) || StringUtils.isBlank(tkChannelsendlist.getTenantCode()))
            return "param is null";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        Map<String, Object> callparamMap = new HashMap<String, Object>();
        // buildParam fills paramMap; a non-blank return aborts the send and is returned as the
        // message.
        String parammsg = buildParam(tkChannelsendlist, paramMap, callparamMap);
        if (StringUtils.isNotBlank(parammsg)) {
            this.logger.error("tk.TkChannelsendlistServiceImpl.saveApiSendChannelsendlist.buildParam", paramMap.toString());
            return parammsg;
        }
        this.logger.error("tk.TkChannelsendlistServiceImplsaveApiSendChannelsendlist", "准备推送的数据为" + paramMap);
        try {
            // Calls the API named by the record's api code with version "1.0" and the fixed "0"
            // argument, casting the reply to String. A blank reply counts as success and falls
            // through to archiving.
            String msg = (String)getInternalRouter().inInvoke(tkChannelsendlist.getChannelsendApiApicode(), "1.0", "0", paramMap);
                if (StringUtils.isNotBlank(msg)) {
                msg = msg.trim();
                // A reply starting with "{" is parsed as a JSON object of strings and must have
                // state equal to "success"; e.g. {"state":"fail","msg":"x"} is returned whole as
                // the failure message.
                if (msg.indexOf("{") == 0) {
                    Map<String, String> m = (Map<String, String>)JsonUtil.buildNormalBinder().getJsonToMap(msg, String.class, String.class);
                    if (MapUtil.isEmpty(m) || StringUtils.isBlank(m.get("state")) || !"success".equals(m.get("state"))) {
                        this.logger.error("tk.TkChannelsendlistServiceImpl.saveApiSendChannelsendlist.m", msg);
                        // Failure text is cut to its first 200 characters before it is returned to
                        // the caller.
                        if(msg.length()>200){
                            msg=msg.substring(0,200);
                        }
                        return msg;
                    }
                } else if (!"success".equals(msg.toLowerCase())) {
                    // A non-JSON reply succeeds only if it equals "success" ignoring case, so
                    // "SUCCESS" passes and "ok" is returned as an error.
                    this.logger.error("tk.TkChannelsendlistServiceImpl.saveApiSendChannelsendlist.m1", msg);
                    if(msg.length()>200){
                        msg=msg.substring(0,200);
                    }
                    return msg;
                }
            }
        } catch (Exception e) {
            this.logger.error("tk.TkChannelsendlistServiceImpl.saveApiSendChannelsendlist.ex", e);
            // Router errors and JSON parse errors both land here and are returned with a prefix
            // plus the exception message; nothing is archived or deleted.
            return "调用异常:" + e.getMessage();
        }
        // The live record's properties are copied into a backup domain; a copy failure is only
        // logged, and the domain still goes on to saveChannelsendlistbak, where a blank tenant
        // code would throw.
        TkChannelsendlistbakReDomain waChannelsendlistbakDomain = new TkChannelsendlistbakReDomain();
        try {
            BeanUtils.copyAllPropertys(waChannelsendlistbakDomain, tkChannelsendlist);
        } catch (Exception e) {
            this.logger.error("tk.TkChannelsendlistServiceImpl.saveApiSendChannelsendlist.make", e);
        }
        // When the copy carried the live code, which is non-blank here,
        // setChannelsendlistbakDefault keeps it, so the backup row has the same code as the live
        // one.
        String usersendBakCode = saveChannelsendlistbak(waChannelsendlistbakDomain);
        if (StringUtils.isBlank(usersendBakCode)) {
            this.logger.error("tk.TkChannelsendlistServiceImpl.saveApiSendChannelsendlist.bak", "添加失败");
            return "bak异常";
        }

        // The live row is removed only after the backup insert returned a code; the delete
        // requires exactly one matching row and throws ApiException otherwise.
        deleteChannelsendlistByCode(tkChannelsendlist.getTenantCode(), tkChannelsendlist.getChannelsendlistCode());

        // An empty string is the success signal, so callers must test for blank rather than null.
        return "";
    }

    /**
     * The body is empty, so calling it does nothing.
     */
    @Override
    public void loadSendChannelsendlistProcess() {
    }

    /**
     * Fills paramMap according to the record's api code and returns "" when it reaches the end, or
     * null when either map is null; the caller treats neither as an error. The api code must be
     * non-null, since equals is called on it directly.
     */
    private String buildParam(TkChannelsendlist tkChannelsendlist, Map<String, Object> paramMap, Map<String, Object> callparamMap) {
        this.logger.error("tk.TkChannelsendlistServiceImpl.buildParam" + tkChannelsendlist.getChannelsendApiApicode());
        if (null == tkChannelsendlist || null == paramMap || null == callparamMap) {
            return null;
        }
        // For "um.user.sendOpenUserinfo" nothing is added, so the router receives an empty
        // paramMap.
        if(!tkChannelsendlist.getChannelsendApiApicode().equals("um.user.sendOpenUserinfo")) {
            if("oc.contractEngine.sendContractNext".equals(tkChannelsendlist.getChannelsendApiApicode())) {
                // For the contract engine api the send text is parsed as JSON, and its taskOpcode
                // is forwarded as contractBillcode along with the tenant code.
                Map<String ,Object> jsonMap = (Map)JsonUtil.buildNormalBinder().getJsonToObject(tkChannelsendlist.getChannelsendTxt(), Map.class);
                Map<String ,Object> map2 =new HashMap<>();
                paramMap.put("contractBillcode",jsonMap.get("taskOpcode"));
                paramMap.put("tenantCode",tkChannelsendlist.getTenantCode());
                // The "map" entry is the JSON text serialized from map2, which is still empty at
                // this point.
                paramMap.put("map",JsonUtil.buildNonDefaultBinder().toJson(map2));
            }else {
                // Any other api gets one entry keyed by the record's send type and holding its raw
                // text, e.g. type "msg" with text "hello" sends {msg=hello}.
                paramMap.put(tkChannelsendlist.getChannelsendType(), tkChannelsendlist.getChannelsendTxt());
            }
        }
        return "";
    }

    /**
     * Process-wide engine shared by all instances; it is assigned only inside
     * getEsSendEngineService, on the first call.
     */
    private static EsSendEngineService esSendEngineService;

    /**
     * Guards creation of the engine so that concurrent first callers build just one.
     */
    private static Object lock = new Object();

    /**
     * Lazily builds the shared engine under the lock, wiring it with the
     * "tkChannelsendlistService" and "internalRouter" beans from the Spring context, so the
     * context must be up before the first call. Later calls return the same instance.
     */
    public static EsSendEngineService getEsSendEngineService() {
        synchronized (lock) {
            if (null == esSendEngineService) {
                esSendEngineService = new EsSendEngineService((TkChannelsendlistService)SpringApplicationContextUtil.getBean("tkChannelsendlistService"), (InternalRouter)SpringApplicationContextUtil.getBean("internalRouter"));
                // Adds 80 poll threads to the engine just after it is created; a later call finds
                // the engine non-null and adds none.
                for (int i = 0; i < 80; i++)
                    esSendEngineService.addPollPool(new EsSendEnginePollThread(esSendEngineService));
            }
            return esSendEngineService;
        }
    }
}
