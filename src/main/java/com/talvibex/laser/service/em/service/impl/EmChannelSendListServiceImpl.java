/*
 * Manages channel send-list rows and their backup copies through two mappers, with matching
 * create, update, state-change, delete, lookup and paged-query paths for each table. Creation
 * checks the tenant code, copies the domain object into a model, fills defaults (state 0, database
 * time, a generated code) and inserts it. saveApiSendChannelsendlist sends one live row to the
 * remote endpoint configured for its API code. Only when the reply counts as success does it copy
 * the row into the backup table and delete it from the live table. loadDb pages through the live
 * table and hands each page to a lazily built EsSendEngineService, held in a static field.
 */
package com.talvibex.laser.service.em.service.impl;

import com.talvibex.laser.service.em.dao.EmChannelSendListBakMapper;
import com.talvibex.laser.service.em.dao.EmChannelSendListMapper;
import com.talvibex.laser.service.em.domain.EmChannelSendListBakDomain;
import com.talvibex.laser.service.em.domain.EmChannelSendListBakReDomain;
import com.talvibex.laser.service.em.domain.EmChannelSendListDomain;
import com.talvibex.laser.service.em.domain.EmChannelSendListReDomain;
import com.talvibex.laser.service.em.es.EsSendEnginePollThread;
import com.talvibex.laser.service.em.es.EsSendEnginePutThread;
import com.talvibex.laser.service.em.es.EsSendEngineService;
import com.talvibex.laser.service.em.model.EmChannelSendApi;
import com.talvibex.laser.service.em.model.EmChannelSendList;
import com.talvibex.laser.service.em.model.EmChannelSendListBak;
import com.talvibex.laser.service.em.service.EmChannelSendApiService;
import com.talvibex.laser.service.em.service.EmChannelSendListService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.flow.SoaUtil;
import com.talvibex.laser.service.esb.core.flow.UddiUtil;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.core.OutMessage;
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
 * emChannelSendListService接口实现
 * 
 *
 */
public class EmChannelSendListServiceImpl extends BaseServiceImpl implements EmChannelSendListService {
    /**
     * Prefix for every log key and ApiException code raised here, so a failure can be traced to
     * the helper that raised it.
     */
    private static final String SYS_CODE = "em.EmChannelSendListServiceImpl";

    /**
     * Mapper for the live send-list table, set through its setter. Every non-Bak helper and
     * getSysDate use it.
     */
    private EmChannelSendListMapper emChannelSendListMapper;

    /**
     * Mapper for the backup table. saveApiSendChannelsendlist writes into it before it removes the
     * live row.
     */
    private EmChannelSendListBakMapper emChannelSendListBakMapper;

    /**
     * Used only by saveApiSendChannelsendlist, to load the call configuration (URL, call type,
     * parameter layout, success flag) for a row's API code.
     */
    private EmChannelSendApiService emChannelSendApiService;

    public EmChannelSendListMapper getEmChannelSendListMapper() {
        return emChannelSendListMapper;
    }

    public void setEmChannelSendListMapper(EmChannelSendListMapper emChannelSendListMapper) {
        this.emChannelSendListMapper = emChannelSendListMapper;
    }

    public EmChannelSendListBakMapper getEmChannelSendListBakMapper() {
        return emChannelSendListBakMapper;
    }

    public void setEmChannelSendListBakMapper(EmChannelSendListBakMapper emChannelSendListBakMapper) {
        this.emChannelSendListBakMapper = emChannelSendListBakMapper;
    }

    public void setEmChannelSendApiService(EmChannelSendApiService emChannelSendApiService) {
        this.emChannelSendApiService = emChannelSendApiService;
    }

    /**
     * Reads the current time from the database through the live mapper, so both tables are stamped
     * with database time rather than JVM time. On any mapper failure it logs and returns null,
     * which leaves the timestamps it feeds null.
     */
    private Date getSysDate() {
        try {
            return emChannelSendListMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the input is usable, a fixed message when it is null, or the
     * collected problem text otherwise. Callers treat any non-blank result as a validation
     * failure. The tenant code is the only field checked.
     */
    private String checkChannelsendList(EmChannelSendListDomain upmChannelsendListDomain) {
        String str = "";
        if (null == upmChannelsendListDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(upmChannelsendListDomain.getTenantCode())) {
            str += "TenantCode为空;";
        }
        return str;
    }

    /**
     * Fills insert-time defaults in place. dataState becomes 0 only when unset, and gmtCreate
     * keeps a caller-supplied value. gmtModified is always overwritten with the same database
     * time, so a fresh row has equal create and modify stamps.
     */
    private void setChannelsendListDefault(EmChannelSendList upmChannelsendList) {
        if (null == upmChannelsendList) {
            return;
        }
        if (null == upmChannelsendList.getDataState()) {
            upmChannelsendList.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == upmChannelsendList.getGmtCreate()) {
            upmChannelsendList.setGmtCreate(sysDate);
        }
        upmChannelsendList.setGmtModified(sysDate);
        // A blank code is replaced by one from the inherited getNo generator, keyed by entity
        // name, field name and tenant. This gives each tenant its own sequence, so a
        // caller-supplied code is kept as is.
        if (StringUtils.isBlank(upmChannelsendList.getChannelsendlistCode())) {
            upmChannelsendList.setChannelsendlistCode(getNo(null, "EmChannelSendList", "channelsendlistCode", upmChannelsendList.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the mapper call throws, with the error logged.
     */
    private int getChannelsendListMaxCode() {
        int count = 0;
        try {
            return emChannelSendListMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendListMaxCode", e);
        }
        return count;
    }

    /**
     * On update only the modification time is refreshed; gmtCreate and dataState keep whatever the
     * merged model holds.
     */
    private void setChannelsendListUpdataDefault(EmChannelSendList upmChannelsendList) {
        if (null == upmChannelsendList) {
            return;
        }
        upmChannelsendList.setGmtModified(this.getSysDate());
    }

    /**
     * Inserts one model and wraps any mapper failure in an ApiException with the ".ex" code. A
     * null model is a silent no-op.
     */
    private void saveChannelsendListModel(EmChannelSendList upmChannelsendList) throws ApiException {
        if (null == upmChannelsendList) {
            return;
        }
        try {
            emChannelSendListMapper.insert(upmChannelsendList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendListModel.ex", e);
        }
    }

    /**
     * Sends the whole list to the mapper in one insertBatch call, so the rows are written together
     * rather than one by one. A null or empty list returns without touching the database.
     */
    private void saveChannelsendListBatchModel(List<EmChannelSendList> upmChannelsendListList) throws ApiException {
        if (null == upmChannelsendListList || upmChannelsendListList.isEmpty()) {
            return;
        }
        try {
            emChannelSendListMapper.insertBatch(upmChannelsendListList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendListBatchModel.ex", e);
        }
    }

    /**
     * Primary-key lookup that returns null both for a null id and for a mapper failure, which is
     * logged. Callers cannot tell a missing row from an error.
     */
    private EmChannelSendList getChannelsendListModelById(Integer channelsendlistId) {
        if (null == channelsendlistId) {
            return null;
        }
        try {
            return emChannelSendListMapper.selectByPrimaryKey(channelsendlistId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendListModelById", e);
            return null;
        }
    }

    /**
     * Looks a row up by the tenantCode and channelsendlistCode entries in the map. A null or empty
     * map yields null without a query, and mapper errors are logged and turned into null.
     */
    private EmChannelSendList getChannelsendListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return emChannelSendListMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendListModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes by tenant and code and requires exactly one affected row. Zero rows, or more than
     * one, raises the ".num" ApiException. A mapper failure raises ".ex".
     */
    private void delChannelsendListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows;
        try {
            rows = emChannelSendListMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelsendListModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".delChannelsendListModelByCode.num");
        }
    }

    /**
     * Deletes by primary key. As with the other row-changing helpers, anything other than exactly
     * one affected row is an error.
     */
    private void deleteChannelsendListModel(Integer channelsendlistId) throws ApiException {
        if (null == channelsendlistId) {
            return;
        }
        int rows = 0;
        try {
            rows = emChannelSendListMapper.deleteByPrimaryKey(channelsendlistId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendListModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendListModel.num");
        }
    }

    /**
     * Writes the full model by primary key and requires exactly one affected row, so an update of
     * a vanished row fails instead of passing quietly.
     */
    private void updateChannelsendListModel(EmChannelSendList upmChannelsendList) throws ApiException {
        if (null == upmChannelsendList) {
            return;
        }
        int rows = 0;
        try {
            rows = emChannelSendListMapper.updateByPrimaryKey(upmChannelsendList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelsendListModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updateChannelsendListModel.num");
        }
    }

    /**
     * Builds the parameter map for a state change by id. oldDataState is passed to the mapper with
     * the new state. A null id or null new state returns without any update or error.
     */
    private void updateStateChannelsendListModel(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == channelsendlistId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelsendlistId", channelsendlistId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        // expmap is merged after the fixed keys, so an entry with the same name, for example
        // dataState, replaces the value put above.
        if (null != expmap && !expmap.isEmpty()) {
            paramMap.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = emChannelSendListMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendListModel.ex", e);
        }
        // Unlike the full update, a state change accepts any positive row count. Only zero rows is
        // an error, reported with the ".null" code.
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendListModel.null");
        }
    }

    /**
     * Same state change keyed by tenant and code instead of id. Here only a blank code or null
     * state skips the call. The tenant check is done by the public wrapper.
     */
    private void updateStateChannelsendListModelByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelsendlistCode", channelsendlistCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramMap.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = emChannelSendListMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendListModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendListModelByCode.null");
        }
    }

    /**
     * Copies the domain object's properties onto a model. For creation the model is new. For an
     * update it is the row just loaded, so the domain values are layered over the stored ones. A
     * copy failure is logged and yields null.
     */
    private EmChannelSendList makeChannelsendList(EmChannelSendListDomain upmChannelsendListDomain, EmChannelSendList upmChannelsendList) {
        if (null == upmChannelsendListDomain) {
            return null;
        }
        if (null == upmChannelsendList) {
            upmChannelsendList = new EmChannelSendList();
        }
        try {
            BeanUtils.copyAllPropertys(upmChannelsendList, upmChannelsendListDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeChannelsendList", e);
            return null;
        }
        return upmChannelsendList;
    }

    /**
     * Builds a new return-domain object from a model by property copy, with null for a null model
     * or a failed copy.
     */
    private EmChannelSendListReDomain makeUpmChannelsendListReDomain(EmChannelSendList upmChannelsendList) {
        if (null == upmChannelsendList) {
            return null;
        }
        EmChannelSendListReDomain upmChannelsendListReDomain = new EmChannelSendListReDomain();
        try {
            BeanUtils.copyAllPropertys(upmChannelsendListReDomain, upmChannelsendList);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeUpmChannelsendListReDomain", e);
            return null;
        }
        return upmChannelsendListReDomain;
    }

    /**
     * Runs the paged query with the caller's map unchanged. A mapper failure is logged and gives a
     * null list rather than an exception.
     */
    private List<EmChannelSendList> queryChannelsendListModelPage(Map<String, Object> map) {
        try {
            return emChannelSendListMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryChannelsendListModel", e);
            return null;
        }
    }

    /**
     * Counts rows matching the same filter map. On failure it logs and reports 0.
     */
    private int countChannelsendList(Map<String, Object> map) {
        int count = 0;
        try {
            count = emChannelSendListMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countChannelsendList", e);
        }
        return count;
    }

    /**
     * Shared creation step for the single and batch saves. It validates first and throws with the
     * collected message, then copies and applies the defaults, so the returned model already
     * carries its generated code.
     */
    private EmChannelSendList createUpmChannelsendList(EmChannelSendListDomain upmChannelsendListDomain) {
        String checkChannelsendList = checkChannelsendList(upmChannelsendListDomain);
        if (StringUtils.isNotBlank(checkChannelsendList)) {
            throw new ApiException(SYS_CODE + ".saveChannelsendList.checkChannelsendList", checkChannelsendList);
        }
        EmChannelSendList upmChannelsendList = makeChannelsendList(upmChannelsendListDomain, null);
        this.setChannelsendListDefault(upmChannelsendList);
        return upmChannelsendList;
    }

    /**
     * Returns the row's code, which is the generated one when the caller left it blank.
     */
    @Override
    public String saveChannelsendList(EmChannelSendListDomain upmChannelsendListDomain) throws ApiException {
        EmChannelSendList upmChannelsendList = this.createUpmChannelsendList(upmChannelsendListDomain);
        this.saveChannelsendListModel(upmChannelsendList);
        return upmChannelsendList.getChannelsendlistCode();
    }

    /**
     * Returns null for a null or empty list. Otherwise every item is validated and built before
     * the single batch insert, so one invalid item throws before any row is written.
     */
    @Override
    public String saveChannelsendListBatch(List<EmChannelSendListDomain> upmChannelsendListDomainList) throws ApiException {
        if (null == upmChannelsendListDomainList || upmChannelsendListDomainList.isEmpty()) {
            return null;
        }
        List<EmChannelSendList> upmChannelsendListList = new ArrayList<EmChannelSendList>();
        EmChannelSendList upmChannelsendList = null;
        String code = "";
        // Only the last item's code survives the loop. For three domains with codes A, B, C the
        // method returns C.
        for (EmChannelSendListDomain upmChannelsendListDomain : upmChannelsendListDomainList) {
            upmChannelsendList = this.createUpmChannelsendList(upmChannelsendListDomain);
            code = upmChannelsendList.getChannelsendlistCode();
            upmChannelsendListList.add(upmChannelsendList);
        }
        saveChannelsendListBatchModel(upmChannelsendListList);
        return code;
    }
    /**
     * Same build-then-batch-insert flow, but it returns every built model, so callers can read the
     * generated codes and defaults of all items.
     */
    @Override
    public List<EmChannelSendList> saveChannelsendlistsBatch(List<EmChannelSendListDomain> upmChannelsendListDomainList)throws ApiException{
        if (null == upmChannelsendListDomainList || upmChannelsendListDomainList.isEmpty()) {
            return null;
        }
        List<EmChannelSendList> resChannelsendlistList = new ArrayList<EmChannelSendList>();
        EmChannelSendList upmChannelsendList = null;
        for (EmChannelSendListDomain resChannelsendlistDomain : upmChannelsendListDomainList) {
            upmChannelsendList = this.createUpmChannelsendList(resChannelsendlistDomain);
            resChannelsendlistList.add(upmChannelsendList);
        }
        this.saveChannelsendListBatchModel(resChannelsendlistList);
        
        return resChannelsendlistList;
    }
    /**
     * A null id returns silently. All other checks and the row-count rule are those of
     * updateStateChannelsendListModel.
     */
    @Override
    public void updateChannelsendListState(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == channelsendlistId) {
            return;
        }
        updateStateChannelsendListModel(channelsendlistId, dataState, oldDataState, map);
    }

    /**
     * Both tenant and code must be non-blank or nothing happens, so a row of another tenant with
     * the same code is never touched.
     */
    @Override
    public void updateChannelsendListStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateChannelsendListModelByCode(tenantCode, channelsendlistCode, dataState, oldDataState, map);
    }

    /**
     * Validates, loads the current row by the domain's id, overlays the domain's values, refreshes
     * gmtModified, then writes. A missing row is reported as ApiException ".null" before any
     * write.
     */
    @Override
    public void updateChannelsendList(EmChannelSendListDomain upmChannelsendListDomain) throws ApiException {
        String checkChannelsendList = checkChannelsendList(upmChannelsendListDomain);
        if (StringUtils.isNotBlank(checkChannelsendList)) {
            throw new ApiException(SYS_CODE + ".updateChannelsendList.checkChannelsendList", checkChannelsendList);
        }
        EmChannelSendList oldUpmChannelsendList = getChannelsendListModelById(upmChannelsendListDomain.getChannelsendlistId());
        if (null == oldUpmChannelsendList) {
            throw new ApiException(SYS_CODE + ".updateChannelsendList.null", "数据为空");
        }
        // The loaded row is passed as the copy target, so properties the domain copy leaves alone
        // keep their stored values.
        EmChannelSendList upmChannelsendList = makeChannelsendList(upmChannelsendListDomain, oldUpmChannelsendList);
        this.setChannelsendListUpdataDefault(upmChannelsendList);
        updateChannelsendListModel(upmChannelsendList);
    }

    /**
     * Null id gives null. Mapper errors also give null, through the helper.
     */
    @Override
    public EmChannelSendList getChannelsendList(Integer channelsendlistId) {
        if (null == channelsendlistId) {
            return null;
        }
        return getChannelsendListModelById(channelsendlistId);
    }

    /**
     * Null id is ignored. Otherwise exactly one row must be deleted or an ApiException is thrown.
     */
    @Override
    public void deleteChannelsendList(Integer channelsendlistId) throws ApiException {
        if (null == channelsendlistId) {
            return;
        }
        deleteChannelsendListModel(channelsendlistId);
    }

    /**
     * The same map drives both the list query and the count, so the record count matches the
     * filter of the page. If either mapper call fails, the list is null or the count is 0 rather
     * than an exception.
     */
    @Override
    public QueryResult<EmChannelSendList> queryChannelsendListPage(Map<String, Object> map) {
        List<EmChannelSendList> list = queryChannelsendListModelPage(map);
        QueryResult<EmChannelSendList> result = new QueryResult<EmChannelSendList>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelsendList(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Requires both tenant and code. The lookup map holds exactly those two keys.
     */
    @Override
    public EmChannelSendList getChannelsendListByCode(String tenantCode, String channelsendlistCode) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        return getChannelsendListModelByCode(map);
    }

    /**
     * Tenant-scoped delete that expects exactly one matching row. It is also the last step of a
     * successful send in saveApiSendChannelsendlist.
     */
    @Override
    public void deleteChannelsendListByCode(String tenantCode, String channelsendlistCode) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        delChannelsendListModelByCode(map);
    }

    /**
     * Backup-table counterpart of saveChannelsendList. It returns the backup row's code, which
     * saveApiSendChannelsendlist checks for blankness before removing the live row.
     */
    @Override
    public String saveChannelsendListBak(EmChannelSendListBakDomain upmChannelsendListBakDomain) throws ApiException {
        EmChannelSendListBak upmChannelsendListBak = this.createUpmChannelsendListBak(upmChannelsendListBakDomain);
        this.saveChannelsendListBakModel(upmChannelsendListBak);
        return upmChannelsendListBak.getChannelsendlistCode();
    }

    /**
     * Validates the tenant code, copies the domain into a new backup model and applies the insert
     * defaults. A failed check throws with the collected message.
     */
    private EmChannelSendListBak createUpmChannelsendListBak(EmChannelSendListBakDomain upmChannelsendListBakDomain) {
        String checkChannelsendListBak = checkChannelsendListBak(upmChannelsendListBakDomain);
        if (StringUtils.isNotBlank(checkChannelsendListBak)) {
            throw new ApiException(SYS_CODE + ".saveChannelsendListBak.checkChannelsendListBak", checkChannelsendListBak);
        }
        EmChannelSendListBak upmChannelsendListBak = makeChannelsendListBak(upmChannelsendListBakDomain, null);
        this.setChannelsendListBakDefault(upmChannelsendListBak);
        return upmChannelsendListBak;
    }

    /**
     * Same defaults as the live table. The generated code is drawn from the backup entity's own
     * sequence, so it is only generated when the copied row brought no code.
     */
    private void setChannelsendListBakDefault(EmChannelSendListBak upmChannelsendListBak) {
        if (null == upmChannelsendListBak) {
            return;
        }
        if (null == upmChannelsendListBak.getDataState()) {
            upmChannelsendListBak.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == upmChannelsendListBak.getGmtCreate()) {
            upmChannelsendListBak.setGmtCreate(sysDate);
        }
        upmChannelsendListBak.setGmtModified(sysDate);
        if (StringUtils.isBlank(upmChannelsendListBak.getChannelsendlistCode())) {
            upmChannelsendListBak.setChannelsendlistCode(getNo(null, "EmChannelSendListBak", "channelsendlistCode", upmChannelsendListBak.getTenantCode()));
        }
    }

    /**
     * Copies the backup domain onto a new or loaded backup model. Returns null on a null domain or
     * a failed copy, with the error logged.
     */
    private EmChannelSendListBak makeChannelsendListBak(EmChannelSendListBakDomain upmChannelsendListBakDomain, EmChannelSendListBak upmChannelsendListBak) {
        if (null == upmChannelsendListBakDomain) {
            return null;
        }
        if (null == upmChannelsendListBak) {
            upmChannelsendListBak = new EmChannelSendListBak();
        }
        try {
            BeanUtils.copyAllPropertys(upmChannelsendListBak, upmChannelsendListBakDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeChannelsendListBak", e);
            return null;
        }
        return upmChannelsendListBak;
    }

    /**
     * Same rule as the live-table check: null input or a blank tenant code produces a non-blank
     * message.
     */
    private String checkChannelsendListBak(EmChannelSendListBakDomain upmChannelsendListBakDomain) {
        String str = "";
        if (null == upmChannelsendListBakDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(upmChannelsendListBakDomain.getTenantCode())) {
            str += "TenantCode为空;";
        }
        return str;
    }

    /**
     * Inserts one backup model, wrapping mapper failures in ApiException. A null model is skipped
     * silently.
     */
    private void saveChannelsendListBakModel(EmChannelSendListBak upmChannelsendListBak) throws ApiException {
        if (null == upmChannelsendListBak) {
            return;
        }
        try {
            emChannelSendListBakMapper.insert(upmChannelsendListBak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendListBakModel.ex", e);
        }
    }

    /**
     * Validates and builds every backup item before one batch insert, and returns the code of the
     * last item in the list.
     */
    @Override
    public String saveChannelsendListBakBatch(List<EmChannelSendListBakDomain> upmChannelsendListBakDomainList) throws ApiException {
        if (null == upmChannelsendListBakDomainList || upmChannelsendListBakDomainList.isEmpty()) {
            return null;
        }
        List<EmChannelSendListBak> upmChannelsendListBakList = new ArrayList<EmChannelSendListBak>();
        EmChannelSendListBak upmChannelsendListBak = null;
        String code = "";
        for (EmChannelSendListBakDomain upmChannelsendListBakDomain : upmChannelsendListBakDomainList) {
            upmChannelsendListBak = this.createUpmChannelsendListBak(upmChannelsendListBakDomain);
            code = upmChannelsendListBak.getChannelsendlistCode();
            upmChannelsendListBakList.add(upmChannelsendListBak);
        }
        this.saveChannelsendListBakBatchModel(upmChannelsendListBakList);
        return code;
    }

    /**
     * One insertBatch call for the whole list. An empty or null list never reaches the mapper.
     */
    private void saveChannelsendListBakBatchModel(List<EmChannelSendListBak> upmChannelsendListBakList) throws ApiException {
        if (null == upmChannelsendListBakList || upmChannelsendListBakList.isEmpty()) {
            return;
        }
        try {
            emChannelSendListBakMapper.insertBatch(upmChannelsendListBakList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendListBakBatchModel.ex", e);
        }
    }

    /**
     * Null id returns silently. Otherwise the state change must affect at least one backup row.
     */
    @Override
    public void updateChannelsendListBakState(Integer channelsendlistbakId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == channelsendlistbakId) {
            return;
        }
        updateStateChannelsendListBakModel(channelsendlistbakId, dataState, oldDataState, map);
    }

    /**
     * Parameter map for a backup state change. expmap entries are added last and override
     * same-named keys, and zero affected rows is an error.
     */
    private void updateStateChannelsendListBakModel(Integer channelsendlistbakId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == channelsendlistbakId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelsendlistbakId", channelsendlistbakId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramMap.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = emChannelSendListBakMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendListBakModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendListBakModel.null");
        }
    }

    /**
     * Requires non-blank tenant and code before changing the state of a backup row.
     */
    @Override
    public void updateChannelsendListBakStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateChannelsendListBakModelByCode(tenantCode, channelsendlistCode, dataState, oldDataState, map);
    }

    /**
     * Backup state change by tenant and code. A blank code or null state skips the update without
     * error, and zero affected rows raises ".null".
     */
    private void updateStateChannelsendListBakModelByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelsendlistCode", channelsendlistCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramMap.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = emChannelSendListBakMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendListBakModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendListBakModelByCode.null");
        }
    }

    /**
     * Validates, loads the backup row by id, overlays the domain, refreshes gmtModified and
     * writes. A missing row raises ".null" before the write.
     */
    @Override
    public void updateChannelsendListBak(EmChannelSendListBakDomain upmChannelsendListBakDomain) throws ApiException {
        String checkChannelsendListBak = checkChannelsendListBak(upmChannelsendListBakDomain);
        if (StringUtils.isNotBlank(checkChannelsendListBak)) {
            throw new ApiException(SYS_CODE + ".updateChannelsendListBak.checkChannelsendListBak", checkChannelsendListBak);
        }
        EmChannelSendListBak oldUpmChannelsendListBak = getChannelsendListBakModelById(upmChannelsendListBakDomain.getChannelsendlistbakId());
        if (null == oldUpmChannelsendListBak) {
            throw new ApiException(SYS_CODE + ".updateChannelsendListBak.null", "数据为空");
        }
        EmChannelSendListBak upmChannelsendListBak = makeChannelsendListBak(upmChannelsendListBakDomain, oldUpmChannelsendListBak);
        this.setChannelsendListBakUpdataDefault(upmChannelsendListBak);
        updateChannelsendListBakModel(upmChannelsendListBak);
    }

    /**
     * Only gmtModified changes, set from database time, or null if that lookup failed.
     */
    private void setChannelsendListBakUpdataDefault(EmChannelSendListBak upmChannelsendListBak) {
        if (null == upmChannelsendListBak) {
            return;
        }
        upmChannelsendListBak.setGmtModified(this.getSysDate());
    }

    /**
     * Primary-key lookup on the backup table. A null id or a mapper failure both yield null.
     */
    private EmChannelSendListBak getChannelsendListBakModelById(Integer channelsendlistbakId) {
        if (null == channelsendlistbakId) {
            return null;
        }
        try {
            return emChannelSendListBakMapper.selectByPrimaryKey(channelsendlistbakId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendListBakModelById", e);
            return null;
        }
    }

    /**
     * Full backup-row update that requires exactly one affected row.
     */
    private void updateChannelsendListBakModel(EmChannelSendListBak upmChannelsendListBak) throws ApiException {
        if (null == upmChannelsendListBak) {
            return;
        }
        int rows = 0;
        try {
            rows = emChannelSendListBakMapper.updateByPrimaryKey(upmChannelsendListBak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelsendListBakModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updateChannelsendListBakModel.num");
        }
    }

    /**
     * Null id gives null without a query.
     */
    @Override
    public EmChannelSendListBak getChannelsendListBak(Integer channelsendlistbakId) {
        if (null == channelsendlistbakId) {
            return null;
        }
        return getChannelsendListBakModelById(channelsendlistbakId);
    }

    /**
     * Null id is ignored. Otherwise exactly one backup row must be deleted.
     */
    @Override
    public void deleteChannelsendListBak(Integer channelsendlistbakId) throws ApiException {
        if (null == channelsendlistbakId) {
            return;
        }
        this.deleteChannelsendListBakModel(channelsendlistbakId);
    }

    /**
     * Deletes a backup row by id and raises ".num" unless exactly one row was removed.
     */
    private void deleteChannelsendListBakModel(Integer channelsendlistbakId) throws ApiException {
        if (null == channelsendlistbakId) {
            return;
        }
        int rows = 0;
        try {
            rows = emChannelSendListBakMapper.deleteByPrimaryKey(channelsendlistbakId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendListBakModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendListBakModel.num");
        }
    }

    /**
     * Same page-and-count pattern as the live table, sharing one filter map. Mapper failures
     * surface as a null list or a zero count.
     */
    @Override
    public QueryResult<EmChannelSendListBak> queryChannelsendListBakPage(Map<String, Object> map) {
        List<EmChannelSendListBak> list = queryChannelsendListBakModelPage(map);
        QueryResult<EmChannelSendListBak> result = new QueryResult<EmChannelSendListBak>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelsendListBak(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Backup count for the filter map, 0 on failure.
     */
    private int countChannelsendListBak(Map<String, Object> map) {
        int count = 0;
        try {
            count = emChannelSendListBakMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countChannelsendListBak", e);
        }
        return count;
    }

    /**
     * Backup page query. Any mapper exception is logged and becomes a null list.
     */
    private List<EmChannelSendListBak> queryChannelsendListBakModelPage(Map<String, Object> map) {
        try {
            return emChannelSendListBakMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryChannelsendListBakModel", e);
            return null;
        }
    }

    /**
     * Tenant and code must both be non-blank. The lookup is tenant-scoped.
     */
    @Override
    public EmChannelSendListBak getChannelsendListBakByCode(String tenantCode, String channelsendlistCode) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        return getChannelsendListBakModelByCode(map);
    }

    /**
     * Null or empty map gives null. Mapper errors are logged and also give null.
     */
    private EmChannelSendListBak getChannelsendListBakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return emChannelSendListBakMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendListBakModelByCode", e);
            return null;
        }
    }

    /**
     * Tenant-scoped backup delete. It is skipped silently when tenant or code is blank.
     */
    @Override
    public void deleteChannelsendListBakByCode(String tenantCode, String channelsendlistCode) throws ApiException {
        if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendlistCode", channelsendlistCode);
        delChannelsendListBakModelByCode(map);
    }

    /**
     * Requires exactly one backup row removed by tenant and code. Any other count throws ".num".
     */
    private void delChannelsendListBakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows;
        try {
            rows = emChannelSendListBakMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelsendListBakModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".delChannelsendListBakModelByCode.num");
        }
    }



    /**
     * Sends one live row to its configured endpoint. The return value is the result: an empty
     * string means the call succeeded, the row was copied to the backup table and deleted from the
     * live table. Any other string is an error text, and the row stays in the live table.
     */
    @Override
    public String saveApiSendChannelsendlist(EmChannelSendList upmChannelsendList) throws ApiException {
        // Code, tenant and API code are all needed: the first two to back up and delete the row,
        // the third to find the call configuration. Missing values are logged as JSON and reported
        // as a plain message.
        if (null == upmChannelsendList || StringUtils.isBlank(upmChannelsendList.getChannelsendlistCode())
                || StringUtils.isBlank(upmChannelsendList.getTenantCode()) || StringUtils.isBlank(upmChannelsendList.getChannelsendApiApicode())) {
            this.logger.error(SYS_CODE + ".saveApiSendChannelsendlist.Str", JsonUtil.buildNonDefaultBinder().toJson(upmChannelsendList));
            return "param is null";
        }

        // The API configuration is looked up per tenant. Without it there is no URL to call, so
        // the row is left as is.
        EmChannelSendApi emChannelSendApi = emChannelSendApiService.getChannelsendApiByCode(upmChannelsendList.getTenantCode(),
                upmChannelsendList.getChannelsendApiApicode());
        if (emChannelSendApi == null) {
            this.logger.error(SYS_CODE + ".saveApiSendChannelsendlist.Str", JsonUtil.buildNonDefaultBinder().toJson(upmChannelsendList));
            return "emChannelSendApi is null";
        }

        // Two parameter layouts. When channelsendType equals the API's dataParam, a small JSON
        // object is built directly. Otherwise channelsendTxt is parsed as a JSON object and passed
        // to SoaUtil.makeParam with dataParam and dataCom. Any failure here, including a null
        // channelsendType, is returned as a parameter error.
        String paramsStr = "";
        try {
            // Example: type "content", dataParam "content", text "hi", direction 1 gives
            // {"content":"hi","optype":1}.
            if (upmChannelsendList.getChannelsendType().equals(emChannelSendApi.getDataParam())) {
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put(upmChannelsendList.getChannelsendType(), upmChannelsendList.getChannelsendTxt());
                paramsMap.put("optype", upmChannelsendList.getChannelsendDir());
                paramsStr = JsonUtil.buildNormalBinder().toJson(paramsMap);
            } else {
                // In this branch channelsendTxt must be a JSON object, since the parse is what
                // fails otherwise. optype is added to it before the parameters are built.
                Map<String, Object> paramMap = JsonUtil.buildNormalBinder().getJsonToMap(upmChannelsendList.getChannelsendTxt(), String.class, Object.class);
                paramMap.put("optype", upmChannelsendList.getChannelsendDir());
                paramsStr = SoaUtil.makeParam(emChannelSendApi.getDataParam(), emChannelSendApi.getDataCom(), paramMap);
            }
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".saveApiSendChannelsendlist.param", e);
            return "参数异常:" + e.getMessage();
        }

        // A non-blank result from buildParam aborts the send and is returned as the error text.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        Map<String, Object> callparamMap = new HashMap<String, Object>();
        String parammsg = buildParam(upmChannelsendList, paramMap, callparamMap);
        if (StringUtils.isNotBlank(parammsg)) {
            this.logger.error(SYS_CODE + ".saveApiSendChannelsendlist.buildParam", paramMap.toString());
            return parammsg;
        }

        String msg = null;
        try {
            // Calls the configured URL with the configured call type and the parameter string
            // built above. Everything up to the success decision sits in this try, so any
            // exception becomes a "调用异常" result.
            Object obj = UddiUtil.invokeUrl(emChannelSendApi.getDataCalltype(), emChannelSendApi.getDataCallurl(), paramsStr, null);
            OutMessage outMessage = null;
            // An OutMessage flagged as error is thrown as an ApiException and caught below,
            // turning into a returned error text. Otherwise its reObj, when present, supplies the
            // reply text.
            if (obj instanceof OutMessage) {
                outMessage = (OutMessage) obj;
                if (outMessage.isError()) {
                    throw new ApiException(SYS_CODE + ".callService.error", emChannelSendApi.getDataCallurl());
                } else {
                    if (null != outMessage.getReObj()) {
                        msg = outMessage.getReObj().toString();
                    }
                }
            } else {
                // Any other reply is cast to String. A non-string object fails the cast and is
                // reported through the catch below.
                msg = (String) obj;
            }
            // An empty reply never counts as success: the row is kept and a fixed message
            // returned.
            if (StringUtils.isBlank(msg)) {
                this.logger.error(SYS_CODE + ".saveApiSendChannelsendlist.msg", emChannelSendApi.getDataCallurl());
                return "返回值为空";
            }

            // 返回值与成功标识只有一个为空时直接返回返回值
            if ((!StringUtils.isBlank(msg) || !StringUtils.isBlank(emChannelSendApi.getDataFlag()))
                    && (StringUtils.isBlank(msg) || StringUtils.isBlank(emChannelSendApi.getDataFlag()))) {
                // Replies are capped at 200 characters: a 350-character reply comes back as its
                // first 200.
                if (msg.length() > 200) {
                    msg = msg.substring(0, 200);
                }
                return msg;
            }
            // An exact match with the flag is success. Otherwise the trimmed reply must itself
            // signal success, either as JSON or as a plain word.
            if (!msg.equals(emChannelSendApi.getDataFlag())) {
                msg=msg.trim();
                // JSON replies succeed only when their "state" value is exactly "success", matched
                // case-sensitively. A missing state, another value or an empty map returns the
                // reply as the error.
                if(msg.indexOf("{")==0){
                    Map<String, String> m = JsonUtil.buildNormalBinder().getJsonToMap(msg, String.class, String.class);
                    if (MapUtil.isEmpty(m) || StringUtils.isBlank(m.get("state")) || !"success".equals(m.get("state"))) {
                        this.logger.error(SYS_CODE + ".saveApiSendChannelsendlist.m", msg);
                        if (msg.length() > 200) {
                            msg = msg.substring(0, 200);
                        }
                        return msg;
                    } 
                }else {
                    // Plain replies are compared case-insensitively, so "SUCCESS" passes. With
                    // flag "OK", a reply " ok " trims to "ok", fails this test and is returned.
                    if(!"success".equals(msg.toLowerCase())){
                        this.logger.error(SYS_CODE + ".saveApiSendChannelsendlist.m1", msg);
                        if (msg.length() > 200) {
                            msg = msg.substring(0, 200);
                        }
                        return msg;
                    }
                }
            }

        } catch (Exception e) {
            // Any failure in the call or reply handling is logged and returned as text. Nothing
            // has been written yet, so the row stays in the live table.
            this.logger.error(SYS_CODE + ".saveApiSendChannelsendlist" + ".ex", e);
            return "调用异常:" + e.getMessage();
        }

        // The backup row is a property copy of the live row. A copy failure is only logged, and
        // the backup save still runs on whatever was copied.
        EmChannelSendListBakReDomain pmChannelsendlistbakDomain = new EmChannelSendListBakReDomain();
        try {
            BeanUtils.copyAllPropertys(pmChannelsendlistbakDomain, upmChannelsendList);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".saveApiSendChannelsendlist.make", e);
        }

        // The backup must report a non-blank code before the live row is touched. Because the
        // backup is inserted first, a later delete failure leaves the row in both tables rather
        // than in neither.
        String usersendBakCode = saveChannelsendListBak(pmChannelsendlistbakDomain);
        if (StringUtils.isBlank(usersendBakCode)) {
            this.logger.error(SYS_CODE + ".saveApiSendChannelsendlist.bak", "添加失败");
            return "bak异常";
        }
        // Needs exactly one live row to match tenant and code. Otherwise the ApiException
        // propagates to the caller, since this call is outside the try blocks.
        deleteChannelsendListByCode(upmChannelsendList.getTenantCode(), upmChannelsendList.getChannelsendlistCode());
        return "";
    }

    /**
     * Process-wide engine shared by every instance of this class, created on first use by
     * getEsSendEngineService.
     */
    private static EsSendEngineService esSendEngineService;

    @Override
    public void loadSendChannelsendlistProcess() {
        this.loadDb();
    }

    /**
     * Repeatedly reads one page of live rows and queues it on the engine's put pool. It stops
     * after an empty or missing page, or a page shorter than the engine's page size. Example with
     * page size 100 and 237 rows: pages of 100, 100 and 37, stopping after the third. Each
     * iteration waits 5 seconds, the last one included.
     */
    private void loadDb() {
        try {
            Map<String, Object> map = new HashMap<String, Object>();
            // Asks the mapper to order by creation time ascending, so older rows are queued first.
            map.put("order", true);
            map.put("orderStr", "GMT_CREATE asc");

            int StartRow = 0;
            boolean bl = true;
            QueryResult<EmChannelSendList> result = null;
            do {
                // The page offset is read from the engine on each pass rather than advanced here,
                // so the engine keeps the paging position between passes.
                StartRow = this.getEsSendEngineService().getStartRow();
                map.put("startRow", StartRow);
                map.put("rows", this.getEsSendEngineService().getPage());
                result = this.queryChannelsendListPage(map); // 查表
                if (null != result && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()) {
                    StartRow = result.getPageTools().getRecordCountNo();// 默认下一批起始位置
                    // Each non-empty page goes to a new put thread holding the engine and the
                    // fetched rows. The rows are handed over, not copied here.
                    this.getEsSendEngineService().addPutPool(new EsSendEnginePutThread(this.getEsSendEngineService(), result.getRows()));// 放入置添加线程
                    // A full page means more rows may follow; any shorter page is treated as the
                    // end of the table.
                    if (result.getRows().size() != this.getEsSendEngineService().getPage()) {
                        bl = false;
                    }
                } else {
                    bl = false;
                }
                // Pauses between pages, which spaces out database reads while the engine works on
                // the queued rows.
                Thread.sleep(5 * 1000);
            } while (bl);
            // Resets the engine's offset once the scan ends, so the next load starts again from
            // the first row.
            this.getEsSendEngineService().initStartRow();
        } catch (Exception e) {
            // Any failure, including an interrupt during the sleep, ends the scan and is rethrown
            // as ApiException. In that case initStartRow is not called.
            throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
        }
    }

    /**
     * Returns null when any argument is null and an empty string otherwise. It leaves both maps as
     * they are. The caller treats a non-blank return as an error message.
     */
    private String buildParam(EmChannelSendList pmChannelsendlist, Map<String, Object> paramMap, Map<String, Object> callparamMap) {
        if (null == pmChannelsendlist || null == paramMap || null == callparamMap) {
            return null;
        }

        return "";
    }

    /**
     * Static monitor that serialises creation of the shared engine across all instances and
     * threads.
     */
    private static Object lock = new Object();

    /**
     * Lazily builds the engine on first call, taking this service and the router from the Spring
     * context by bean name, so the context must be up before the first call. Every call takes the
     * lock, and later calls return the same instance.
     */
    public static EsSendEngineService getEsSendEngineService() {
        synchronized (lock) {
            if (null == esSendEngineService) {
                esSendEngineService = new EsSendEngineService(
                        (EmChannelSendListService) SpringApplicationContextUtil.getBean("emChannelSendListService"),
                        (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));

                // Registers 80 poll threads with the new engine, once, before it is published to
                // any caller.
                for (int i = 0; i < 80; i++) {
                    esSendEngineService.addPollPool(new EsSendEnginePollThread(esSendEngineService));
                }

            }
        }
        return esSendEngineService;
    }

}
