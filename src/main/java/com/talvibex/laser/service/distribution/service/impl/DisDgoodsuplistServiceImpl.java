/*
 * Keeps a supplier-goods list table and its attached file table in step with two cache maps, using
 * two mappers set through setters. Saves, updates, state changes and deletes write the database
 * first and then rewrite the matching cache entries. Before a delete, the row is read so its cache
 * keys can still be built afterwards. Cache keys join the channel code, a literal 1 for a SKU or 0
 * for a goods number, that number and the tenant code with '-'. Main entries hold eleven
 * '|'-joined display fields, and file entries hold a JSON list of file records.
 * queryDgoodsuplistLoadCache rebuilds both maps from a query with dataState 0.
 */
package com.talvibex.laser.service.distribution.service.impl;

import com.talvibex.laser.service.distribution.dao.DisDgoodsuplistFileMapper;
import com.talvibex.laser.service.distribution.dao.DisDgoodsuplistMapper;
import com.talvibex.laser.service.distribution.domain.DisDgoodsuplistDomain;
import com.talvibex.laser.service.distribution.domain.DisDgoodsuplistFileDomain;
import com.talvibex.laser.service.distribution.domain.DisDgoodsuplistFileReDomain;
import com.talvibex.laser.service.distribution.domain.DisDgoodsuplistReDomain;
import com.talvibex.laser.service.distribution.model.DisDgoodsuplist;
import com.talvibex.laser.service.distribution.model.DisDgoodsuplistFile;
import com.talvibex.laser.service.distribution.service.DisDgoodsuplistService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Relies on logger, getNo and getQueryMapParam, which it inherits from BaseServiceImpl. The
 * main-table half of the class comes first, then the cache helpers and loaders, then the
 * file-table half, and last the delete-by-number methods for both tables.
 */
public class DisDgoodsuplistServiceImpl extends BaseServiceImpl implements DisDgoodsuplistService {
    private static final String SYS_CODE = "dis.DisDgoodsuplistServiceImpl";

    /**
     * Mapper for the main table. Every private model helper calls it without a null check, so it
     * must be set before any service method reaches the database.
     */
    private DisDgoodsuplistMapper disDgoodsuplistMapper;

    public void setDisDgoodsuplistMapper(DisDgoodsuplistMapper disDgoodsuplistMapper) {
        this.disDgoodsuplistMapper = disDgoodsuplistMapper;
    }

    /**
     * Reads the current time from the database for the gmtCreate and gmtModified stamps. On any
     * mapper failure it logs the error and returns null, so callers then store null stamps instead
     * of failing the save.
     */
    private Date getSysDate() {
        try {
            return this.disDgoodsuplistMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("dis.DisDgoodsuplistServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the domain passes and a message otherwise, and callers treat
     * any non-blank result as a failure. A null domain yields the fixed null-parameter message,
     * and a blank tenant code appends the TenantCode message. A domain therefore needs only a
     * tenant code to pass.
     */
    private String checkDgoodsuplist(DisDgoodsuplistDomain disDgoodsuplistDomain) {
        if (null == disDgoodsuplistDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(disDgoodsuplistDomain.getTenantCode())) {
            msg = msg + "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills defaults on a new row just before insert. dataState becomes 0 when unset, gmtCreate is
     * set only when absent, and gmtModified is always set. Both stamps come from a single
     * getSysDate call, so on a new row they are equal.
     */
    private void setDgoodsuplistDefault(DisDgoodsuplist disDgoodsuplist) {
        if (null == disDgoodsuplist) {
            return;
        }
        if (null == disDgoodsuplist.getDataState()) {
            disDgoodsuplist.setDataState(Integer.valueOf(0));
        }
        Date date = getSysDate();
        if (null == disDgoodsuplist.getGmtCreate()) {
            disDgoodsuplist.setGmtCreate(date);
        }
        disDgoodsuplist.setGmtModified(date);
        // A blank code is replaced by one from the inherited getNo, scoped to the row's tenant
        // code. A code the caller supplies is kept as it is, and the insert and cache keys then
        // use it.
        if (StringUtils.isBlank(disDgoodsuplist.getDgoodsuplistCode())) {
            disDgoodsuplist.setDgoodsuplistCode(getNo(null, "DisDgoodsuplist", "disDgoodsuplist", disDgoodsuplist.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's max code, or 0 when the mapper throws.
     */
    private int getDgoodsuplistMaxCode() {
        int code = 0;
        try {
            code = this.disDgoodsuplistMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("dis.DisDgoodsuplistServiceImpl.getDgoodsuplistMaxCode", e);
        }
        return code;
    }

    /**
     * An update restamps only gmtModified. gmtCreate keeps the value read from the stored row,
     * because makeDgoodsuplist copies onto that row.
     */
    private void setDgoodsuplistUpdataDefault(DisDgoodsuplist disDgoodsuplist) {
        if (null == disDgoodsuplist) {
            return;
        }
        disDgoodsuplist.setGmtModified(getSysDate());
    }

    /**
     * Wraps insert failures in ApiException so callers see one exception type. A null row is a
     * silent no-op, and no defaults are filled here.
     */
    private void saveDgoodsuplistModel(DisDgoodsuplist disDgoodsuplist) throws ApiException {
        if (null == disDgoodsuplist) {
            return;
        }
        try {
            this.disDgoodsuplistMapper.insert(disDgoodsuplist);
        } catch (Exception e) {
            throw new ApiException("dis.DisDgoodsuplistServiceImpl.saveDgoodsuplistModel.ex", e);
        }
    }

    /**
     * Inserts the whole list with one mapper call, and a null or empty list returns without
     * touching the database. Unlike saveDgoodsuplist, it fills no defaults, generates no codes and
     * writes nothing to the cache.
     */
    public void saveDgoodsuplistBatchModel(List<DisDgoodsuplist> disDgoodsuplistList) throws ApiException {
        if (null == disDgoodsuplistList || disDgoodsuplistList.isEmpty()) {
            return;
        }
        try {
            this.disDgoodsuplistMapper.insertBatch(disDgoodsuplistList);
        } catch (Exception e) {
            throw new ApiException("dis.DisDgoodsuplistServiceImpl.saveDgoodsuplistBatchModel.ex", e);
        }
    }

    /**
     * Looks up a row by primary key. A null id, a missing row and a mapper exception all give
     * null, so callers cannot tell a missing row from a failed read.
     */
    private DisDgoodsuplist getDgoodsuplistModelById(Integer dgoodsuplistId) {
        if (null == dgoodsuplistId) {
            return null;
        }
        DisDgoodsuplist disDgoodsuplist = null;
        try {
            disDgoodsuplist = this.disDgoodsuplistMapper.selectByPrimaryKey(dgoodsuplistId);
        } catch (Exception e) {
            this.logger.error("dis.DisDgoodsuplistServiceImpl.getDgoodsuplistModelById", e);
        }
        return disDgoodsuplist;
    }

    /**
     * Looks up one row using the tenantCode and dgoodsuplistCode map. An empty map or a mapper
     * failure returns null.
     */
    private DisDgoodsuplist getDgoodsuplistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.disDgoodsuplistMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("dis.DisDgoodsuplistServiceImpl.getDgoodsuplistModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes by code and requires exactly one affected row. Zero or several rows raise the '.num'
     * ApiException, and the mapper call has already run by then.
     */
    private void delDgoodsuplistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.disDgoodsuplistMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("dis.DisDgoodsuplistServiceImpl.delDgoodsuplistModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("dis.DisDgoodsuplistServiceImpl.delDgoodsuplistModelByCode.num");
        }
    }

    /**
     * Applies the same exactly-one-row rule to the SKU query map, so a SKU delete that affects two
     * rows ends in the '.num' exception.
     */
    private void delDgoodsuplistModelBySkuNo(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.disDgoodsuplistMapper.delBySkuNo(map);
        } catch (Exception e) {
            throw new ApiException("dis.DisDgoodsuplistServiceImpl.delDgoodsuplistModelBySkuNo.ex", e);
        }
        if (1 != i) {
            throw new ApiException("dis.DisDgoodsuplistServiceImpl.delDgoodsuplistModelBySkuNo.num");
        }
    }

    /**
     * Takes the goods-number map built by deleteDgoodsuplistByGoodsNo, and any mapper failure
     * becomes the '.ex' ApiException.
     */
    private void delDgoodsuplistModelByGoodsNo(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.disDgoodsuplistMapper.delByGoodsNo(map);
        } catch (Exception e) {
            throw new ApiException("dis.DisDgoodsuplistServiceImpl.delDgoodsuplistModelByGoodsNo.ex", e);
        }
        // At least one row must be deleted, or this throws.
        if (i <= 0) {
            throw new ApiException("dis.DisDgoodsuplistServiceImpl.delDgoodsuplistModelByGoodsNo.num");
        }
    }

    /**
     * Deletes by primary key and requires one affected row, so an id that no longer exists raises
     * '.num'. A null id returns without a call.
     */
    private void deleteDgoodsuplistModel(Integer dgoodsuplistId) throws ApiException {
        if (null == dgoodsuplistId) {
            return;
        }
        int i = 0;
        try {
            i = this.disDgoodsuplistMapper.deleteByPrimaryKey(dgoodsuplistId);
        } catch (Exception e) {
            throw new ApiException("dis.DisDgoodsuplistServiceImpl.deleteDgoodsuplistModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("dis.DisDgoodsuplistServiceImpl.deleteDgoodsuplistModel.num");
        }
    }

    /**
     * Writes the whole row by primary key and requires exactly one changed row. A null row is
     * skipped silently, which can happen when makeDgoodsuplist fails to copy.
     */
    private void updateDgoodsuplistModel(DisDgoodsuplist disDgoodsuplist) throws ApiException {
        if (null == disDgoodsuplist) {
            return;
        }
        int i = 0;
        try {
            i = this.disDgoodsuplistMapper.updateByPrimaryKey(disDgoodsuplist);
        } catch (Exception e) {
            throw new ApiException("dis.DisDgoodsuplistServiceImpl.updateDgoodsuplistModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("dis.DisDgoodsuplistServiceImpl.updateDgoodsuplistModel.num");
        }
    }

    /**
     * Builds the mapper map for a guarded state change from the row id, the new dataState and the
     * expected oldDataState. oldDataState may be null and is passed on as it is. A null id or a
     * null dataState returns without writing.
     */
    private void updateStateDgoodsuplistModel(Integer dgoodsuplistId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == dgoodsuplistId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("dgoodsuplistId", dgoodsuplistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // expmap is merged last, so any key in it named dgoodsuplistId, dataState or oldDataState
        // replaces the value set above.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.disDgoodsuplistMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("dis.DisDgoodsuplistServiceImpl.updateStateDgoodsuplistModel.ex", e);
        }
        // Zero affected rows raise '.null'. Any positive count is accepted, not just one.
        if (i <= 0) {
            throw new ApiException("dis.DisDgoodsuplistServiceImpl.updateStateDgoodsuplistModel.null");
        }
    }

    /**
     * Code-based version of the id state change. Only the code and dataState are checked here.
     * tenantCode goes into the map as given, because the public caller is the one that rejects a
     * blank tenant.
     */
    private void updateStateDgoodsuplistModelByCode(String tenantCode, String dgoodsuplistCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(dgoodsuplistCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("dgoodsuplistCode", dgoodsuplistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.disDgoodsuplistMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("dis.DisDgoodsuplistServiceImpl.updateStateDgoodsuplistModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("dis.DisDgoodsuplistServiceImpl.updateStateDgoodsuplistModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given row, or onto a new one when none is passed.
     * updateDgoodsuplist passes the stored row, so domain values are copied over stored ones. A
     * copy failure is logged and returns null instead of throwing.
     */
    private DisDgoodsuplist makeDgoodsuplist(DisDgoodsuplistDomain disDgoodsuplistDomain, DisDgoodsuplist disDgoodsuplist) {
        if (null == disDgoodsuplistDomain) {
            return null;
        }
        if (null == disDgoodsuplist) {
            disDgoodsuplist = new DisDgoodsuplist();
        }
        try {
            BeanUtils.copyAllPropertys(disDgoodsuplist, disDgoodsuplistDomain);
        } catch (Exception e) {
            this.logger.error("dis.DisDgoodsuplistServiceImpl.makeDgoodsuplist", e);
            return null;
        }
        return disDgoodsuplist;
    }

    /**
     * Builds a return domain from a model row by copying properties. A null row or a copy failure
     * gives null.
     */
    private DisDgoodsuplistReDomain makeDisDgoodsuplistReDomain(DisDgoodsuplist disDgoodsuplist) {
        if (null == disDgoodsuplist) {
            return null;
        }
        DisDgoodsuplistReDomain disDgoodsuplistReDomain = new DisDgoodsuplistReDomain();
        try {
            BeanUtils.copyAllPropertys(disDgoodsuplistReDomain, disDgoodsuplist);
        } catch (Exception e) {
            this.logger.error("dis.DisDgoodsuplistServiceImpl.makeDisDgoodsuplistReDomain", e);
            return null;
        }
        return disDgoodsuplistReDomain;
    }

    /**
     * Runs the mapper query with the caller's map. A failure is logged and returns null, and
     * loadlist treats null differently from an empty list: it leaves the cache alone instead of
     * deleting it.
     */
    private List<DisDgoodsuplist> queryDgoodsuplistModelPage(Map<String, Object> parammap) {
        try {
            return this.disDgoodsuplistMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("dis.DisDgoodsuplistServiceImpl.queryDgoodsuplistModel", e);
            return null;
        }
    }

    /**
     * Count used for paging. A mapper failure counts as 0.
     */
    private int countDgoodsuplist(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.disDgoodsuplistMapper.count(map);
        } catch (Exception e) {
            this.logger.error("dis.DisDgoodsuplistServiceImpl.countDgoodsuplist", e);
        }
        return i;
    }

    /**
     * Validates, converts and fills defaults but does not insert. A failed check throws with the
     * check message as the second argument, so nothing is written.
     */
    private DisDgoodsuplist createDisDgoodsuplist(DisDgoodsuplistDomain disDgoodsuplistDomain) {
        String msg = checkDgoodsuplist(disDgoodsuplistDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("dis.DisDgoodsuplistServiceImpl.saveDgoodsuplist.checkDgoodsuplist", msg);
        }
        DisDgoodsuplist disDgoodsuplist = makeDgoodsuplist(disDgoodsuplistDomain, null);
        setDgoodsuplistDefault(disDgoodsuplist);
        return disDgoodsuplist;
    }

    /**
     * Entry point that inserts or updates. checkUpdate picks the path, and when it finds an
     * existing row by SKU it writes that row's id and code into the domain, so the code returned
     * after updateDgoodsuplist is the stored one. Only the insert path saves the domain's file
     * list. The update path leaves files alone.
     */
    @Override
    public String saveDgoodsuplist(DisDgoodsuplistDomain disDgoodsuplistDomain) throws ApiException {
        if (checkUpdate(disDgoodsuplistDomain)) {
            updateDgoodsuplist(disDgoodsuplistDomain);
            return disDgoodsuplistDomain.getDgoodsuplistCode();
        }
        DisDgoodsuplist disDgoodsuplist = createDisDgoodsuplist(disDgoodsuplistDomain);
        // The row is inserted before the files and the cache are touched, so a failed insert stops
        // the call with nothing cached.
        saveDgoodsuplistModel(disDgoodsuplist);
        if (ListUtil.isNotEmpty(disDgoodsuplistDomain.getDisDgoodsuplistFileDomainList())) {
            // saveDgoodsuplistFileBatch first deletes the stored files for each distinct tenant,
            // SKU and channel in the list, so the given files replace them.
            saveDgoodsuplistFileBatch(disDgoodsuplistDomain.getDisDgoodsuplistFileDomainList());// 保存文件
        }
        // The cache is written from the inserted object, which includes its generated code and
        // default fields.
        updateCache(disDgoodsuplist);
        return disDgoodsuplist.getDgoodsuplistCode();
    }

    /**
     * 查看对应商品是否存在
     */
    private boolean checkUpdate(DisDgoodsuplistDomain disDgoodsuplistDomain) {
        // A null domain goes to the insert path, where createDisDgoodsuplist rejects it with the
        // check message.
        if (null == disDgoodsuplistDomain) {
            return false;
        }
        // An explicit id always means update, without checking that the row exists.
        // updateDgoodsuplist then throws '.null' if it does not.
        if (null != disDgoodsuplistDomain.getDgoodsuplistId()) {
            return true;
        }
        // Without both a SKU and a tenant code no existing row can be matched, so insert is
        // chosen.
        if (!StringUtils.isNotBlank(disDgoodsuplistDomain.getSkuNo()) || !StringUtils.isNotBlank(disDgoodsuplistDomain.getTenantCode())) {
            return false;
        }
        // getQueryMapParam receives the names skuNo, channelCode and tenantCode with the values in
        // the same order, and channelCode may be null. Example: SKU 'S1', tenant 'T1' and channel
        // 'C1' look for a row stored with that triple. If the query fails it returns null and the
        // domain is inserted as new.
        List<DisDgoodsuplist> list = queryDgoodsuplistModelPage(getQueryMapParam("skuNo,channelCode,tenantCode", new Object[] {disDgoodsuplistDomain.getSkuNo(),disDgoodsuplistDomain.getChannelCode(), disDgoodsuplistDomain.getTenantCode() }));
        if (ListUtil.isNotEmpty(list)) {
            // When several rows share the triple, only the first one in query order is used.
            disDgoodsuplistDomain.setDgoodsuplistId(list.get(0).getDgoodsuplistId());
            disDgoodsuplistDomain.setDgoodsuplistCode(list.get(0).getDgoodsuplistCode());
            return true;
        }
        return false;
    }

    @Override
    public String saveDgoodsuplistBatch(List<DisDgoodsuplistDomain> disDgoodsuplistDomainList) throws ApiException {
        if (null == disDgoodsuplistDomainList || disDgoodsuplistDomainList.isEmpty()) {
            return null;
        }
        String code = "";
        for (DisDgoodsuplistDomain disDgoodsuplistDomain : disDgoodsuplistDomainList) {
            code = saveDgoodsuplist(disDgoodsuplistDomain);
        }
        return code;
    }

    @Override
    public void updateDgoodsuplistState(Integer dgoodsuplistId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == dgoodsuplistId) {
            return;
        }
        updateStateDgoodsuplistModel(dgoodsuplistId, dataState, oldDataState, map);
        if (-1 == dataState.intValue()) {
            // Rereading after the write means the cache keys come from the stored SKU, goods
            // number, channel and tenant, not from the caller.
            DisDgoodsuplist disDgoodsuplist = getDgoodsuplistModelById(dgoodsuplistId);
            deleteCache(disDgoodsuplist);
        } else if (0 == dataState.intValue()) {
            DisDgoodsuplist disDgoodsuplist = getDgoodsuplistModelById(dgoodsuplistId);
            updateCache(disDgoodsuplist);
        }
    }

    @Override
    public void updateDgoodsuplistStateByCode(String tenantCode, String dgoodsuplistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(dgoodsuplistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateDgoodsuplistModelByCode(tenantCode, dgoodsuplistCode, dataState, oldDataState, map);
        if (-1 == dataState.intValue()) {
            DisDgoodsuplist disDgoodsuplist = getDgoodsuplistByCode(tenantCode, dgoodsuplistCode);
            deleteCache(disDgoodsuplist);
        } else if (0 == dataState.intValue()) {
            DisDgoodsuplist disDgoodsuplist = getDgoodsuplistByCode(tenantCode, dgoodsuplistCode);
            updateCache(disDgoodsuplist);
        }
    }

    @Override
    public void updateDgoodsuplist(DisDgoodsuplistDomain disDgoodsuplistDomain) throws ApiException {
        String msg = checkDgoodsuplist(disDgoodsuplistDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("dis.DisDgoodsuplistServiceImpl.updateDgoodsuplist.checkDgoodsuplist", msg);
        }
        // A null id makes the lookup return null, so the call throws '.null' with the empty-data
        // message.
        DisDgoodsuplist oldDisDgoodsuplist = getDgoodsuplistModelById(disDgoodsuplistDomain.getDgoodsuplistId());
        if (null == oldDisDgoodsuplist) {
            throw new ApiException("dis.DisDgoodsuplistServiceImpl.updateDgoodsuplist.null", "数据为空");
        }
        // The stored code is saved before the copy and restored after it, so a code in the domain
        // can never change the row's code.
        String code = oldDisDgoodsuplist.getDgoodsuplistCode();
        DisDgoodsuplist disDgoodsuplist = makeDgoodsuplist(disDgoodsuplistDomain, oldDisDgoodsuplist);
        disDgoodsuplist.setDgoodsuplistCode(code);
        setDgoodsuplistUpdataDefault(disDgoodsuplist);
        updateDgoodsuplistModel(disDgoodsuplist);
        // updateCache writes the keys for the row's current SKU and goods numbers.
        updateCache(disDgoodsuplist);
    }

    @Override
    public DisDgoodsuplist getDgoodsuplist(Integer dgoodsuplistId) {
        if (null == dgoodsuplistId) {
            return null;
        }
        return getDgoodsuplistModelById(dgoodsuplistId);
    }

    @Override
    public void deleteDgoodsuplist(Integer dgoodsuplistId) throws ApiException {
        if (null == dgoodsuplistId) {
            return;
        }
        DisDgoodsuplist disDgoodsuplist = getDgoodsuplistModelById(dgoodsuplistId);
        deleteDgoodsuplistModel(dgoodsuplistId);
        
        deleteCache(disDgoodsuplist);
    }

    @Override
    public QueryResult<DisDgoodsuplist> queryDgoodsuplistPage(Map<String, Object> map) {
        List<DisDgoodsuplist> disDgoodsuplistList = queryDgoodsuplistModelPage(map);
        QueryResult<DisDgoodsuplist> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countDgoodsuplist(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(disDgoodsuplistList);
        return queryResult;
    }

    @Override
    public DisDgoodsuplist getDgoodsuplistByCode(String tenantCode, String dgoodsuplistCode) throws ApiException {
        if (StringUtils.isBlank(dgoodsuplistCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("dgoodsuplistCode", dgoodsuplistCode);
        return getDgoodsuplistModelByCode(map);
    }

    @Override
    public void deleteDgoodsuplistByCode(String tenantCode, String dgoodsuplistCode) throws ApiException {
        if (StringUtils.isBlank(dgoodsuplistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("dgoodsuplistCode", dgoodsuplistCode);
        DisDgoodsuplist disDgoodsuplist = getDgoodsuplistModelByCode(map);
        delDgoodsuplistModelByCode(map);
        deleteCache(disDgoodsuplist);
    }
    
       //分销供应商货品主表 DisDgoodsuplist==========cache====begin===================================
    private String cachekey = "DisDgoodsuplist-No-channelCode";
    
    //分销供应商货品主文件表 DisDgoodsuplistFile==========cache====begin===================================
    private String cacheFilekey = "DisDgoodsuplistFile-No-channelCode";

    /**
     * 文件加到缓存里
     * @param disDgoodsuplistFile
     */
    private void updateFileCache(DisDgoodsuplistFile disDgoodsuplistFile ) {
        // Upserts one file record into the JSON list stored under its SKU key, and separately into
        // the list under its goods key, so a file with both numbers is written to two lists.
        // Within a list the record is matched by file code: any older copy is dropped and the new
        // one is appended at the end.
        if (null == disDgoodsuplistFile) {
            return;
        }
        if (StringUtils.isNotBlank(disDgoodsuplistFile.getSkuNo())) {
            // Key example: channel 'C1', SKU 'S9' and tenant 'T1' give 'C1-1-S9-T1'. A null
            // channel joins as the text 'null', the same way every other method here builds it, so
            // the keys still match.
            String key = disDgoodsuplistFile.getChannelCode() + "-" + "1" + "-" + disDgoodsuplistFile.getSkuNo() + "-" + disDgoodsuplistFile.getTenantCode();
            String json = SupDisUtil.getRemotMap(cacheFilekey, key);
            // When nothing is stored under this key yet, a one-element list is stored.
            if(StringUtils.isBlank(json)){
                List<DisDgoodsuplistFile> dlist = new ArrayList<DisDgoodsuplistFile>();
                dlist.add(disDgoodsuplistFile);
                SupDisUtil.setMapVer(cacheFilekey, key, JsonUtil.buildNormalBinder().toJson(dlist));
            } else {
                List<DisDgoodsuplistFile> dlist = (List) JsonUtil.buildNormalBinder().getJsonToList(json, DisDgoodsuplistFile.class);
                
                List<DisDgoodsuplistFile> cachedlist = new ArrayList<DisDgoodsuplistFile>();
                // When the stored JSON yields no entries, the list becomes just this record.
                if(ListUtil.isEmpty(dlist)){
                    cachedlist.add(disDgoodsuplistFile);
                }else{
                    for (DisDgoodsuplistFile disDgoodsuplistFile1 : dlist) {
                        // Each cached entry must carry a file code, because equals is called on
                        // it. Entries with the new record's code are skipped, so repeated updates
                        // never duplicate a file. Example: cached [F1, F2] with a new F1 gives
                        // [F2, F1].
                        if(disDgoodsuplistFile1.getDgoodsuplistFileCode().equals(disDgoodsuplistFile.getDgoodsuplistFileCode())){
                          continue;
                        }
                        cachedlist.add(disDgoodsuplistFile1);
                    }
                    cachedlist.add(disDgoodsuplistFile);
                }
                SupDisUtil.setMapVer(cacheFilekey, key, JsonUtil.buildNormalBinder().toJson(cachedlist));
            }
        }
        // The goods key uses flag 0 and the goods number, with the same upsert as above.
        if (StringUtils.isNotBlank(disDgoodsuplistFile.getGoodsNo())) {
            String key = disDgoodsuplistFile.getChannelCode() + "-" + "0" + "-" + disDgoodsuplistFile.getGoodsNo() + "-" + disDgoodsuplistFile.getTenantCode();
            String json = SupDisUtil.getRemotMap(cacheFilekey, key);
            if(StringUtils.isBlank(json)){
                List<DisDgoodsuplistFile> dlist = new ArrayList<DisDgoodsuplistFile>();
                dlist.add(disDgoodsuplistFile);
                SupDisUtil.setMapVer(cacheFilekey, key, JsonUtil.buildNormalBinder().toJson(dlist));
            } else {
                List<DisDgoodsuplistFile> dlist = (List) JsonUtil.buildNormalBinder().getJsonToList(json, DisDgoodsuplistFile.class);
                
                List<DisDgoodsuplistFile> cachedlist = new ArrayList<DisDgoodsuplistFile>();
                if(ListUtil.isEmpty(dlist)){
                    cachedlist.add(disDgoodsuplistFile);
                }else{
                    for (DisDgoodsuplistFile disDgoodsuplistFile1 : dlist) {
                        if(disDgoodsuplistFile1.getDgoodsuplistFileCode().equals(disDgoodsuplistFile.getDgoodsuplistFileCode())){
                          continue;
                        }
                        cachedlist.add(disDgoodsuplistFile1);
                    }
                    cachedlist.add(disDgoodsuplistFile);
                }
                SupDisUtil.setMapVer(cacheFilekey, key, JsonUtil.buildNormalBinder().toJson(cachedlist));
            }
        }
    }

    /**
     * Removes the record with the same file code from its SKU list and from its goods list, and a
     * key with nothing stored is left alone. The filtered list is written back even when it ends
     * up empty, so the key remains and holds an empty list.
     */
    private void deleteFileCache(DisDgoodsuplistFile disDgoodsuplistFile) {
        if (null == disDgoodsuplistFile) {
            return;
        }

        if (StringUtils.isNotBlank(disDgoodsuplistFile.getSkuNo())) {
            String key = disDgoodsuplistFile.getChannelCode() + "-" + "1" + "-" + disDgoodsuplistFile.getSkuNo() + "-" + disDgoodsuplistFile.getTenantCode();
            String json = SupDisUtil.getRemotMap(cacheFilekey, key);
            if(!StringUtils.isBlank(json)){
                List<DisDgoodsuplistFile> dlist = (List) JsonUtil.buildNormalBinder().getJsonToList(json, DisDgoodsuplistFile.class);
                List<DisDgoodsuplistFile> cachedlist = new ArrayList<DisDgoodsuplistFile>();
                if(!ListUtil.isEmpty(dlist)){
                    for (DisDgoodsuplistFile disDgoodsuplistFile1 : dlist) {
                        if(disDgoodsuplistFile1.getDgoodsuplistFileCode().equals(disDgoodsuplistFile.getDgoodsuplistFileCode())){
                          continue;
                        }
                        cachedlist.add(disDgoodsuplistFile1);
                    }
                }
                SupDisUtil.setMapVer(cacheFilekey, key, JsonUtil.buildNormalBinder().toJson(cachedlist));
            }
        }
        if (StringUtils.isNotBlank(disDgoodsuplistFile.getGoodsNo())) {
            String key = disDgoodsuplistFile.getChannelCode() + "-" + "0" + "-" + disDgoodsuplistFile.getGoodsNo() + "-" + disDgoodsuplistFile.getTenantCode();
            String json = SupDisUtil.getRemotMap(cacheFilekey, key);
            // Returning here has the same effect as skipping, because the goods key is the last
            // step.
            if(StringUtils.isBlank(json)){
                return;
            } else {
                List<DisDgoodsuplistFile> dlist = (List) JsonUtil.buildNormalBinder().getJsonToList(json, DisDgoodsuplistFile.class);
                List<DisDgoodsuplistFile> cachedlist = new ArrayList<DisDgoodsuplistFile>();
                if(!ListUtil.isEmpty(dlist)){
                    for (DisDgoodsuplistFile disDgoodsuplistFile1 : dlist) {
                        if(disDgoodsuplistFile1.getDgoodsuplistFileCode().equals(disDgoodsuplistFile.getDgoodsuplistFileCode())){
                          continue;
                        }
                        cachedlist.add(disDgoodsuplistFile1);
                    }
                }
                SupDisUtil.setMapVer(cacheFilekey, key, JsonUtil.buildNormalBinder().toJson(cachedlist));
            }
        }
    }
    
    
    /**
     * Writes one '|'-joined value for the row under its SKU key and under its goods key, each only
     * when that number is non-blank. Nulls in the eleven display fields are first set to '' on the
     * passed object itself, so the text never contains 'null' and every value has exactly ten
     * separators.
     */
    private void updateCache(DisDgoodsuplist disDgoodsuplist) {
        if (null == disDgoodsuplist) {
            return;
        }
        if(null == disDgoodsuplist.getSkuShowno()){
            disDgoodsuplist.setSkuShowno("");
        }
        if(null == disDgoodsuplist.getGoodsShowno()){
            disDgoodsuplist.setGoodsShowno("");
        }
        if(null == disDgoodsuplist.getGoodsShowname()){
            disDgoodsuplist.setGoodsShowname("");
        }
        if(null == disDgoodsuplist.getClasstreeShopcode()){
            disDgoodsuplist.setClasstreeShopcode("");
        }
        if(null == disDgoodsuplist.getClasstreeShopname()){
            disDgoodsuplist.setClasstreeShopname("");
        }
        if(null == disDgoodsuplist.getClasstreeShopcode1()){
            disDgoodsuplist.setClasstreeShopcode1("");
        }
        if(null == disDgoodsuplist.getClasstreeShopname1()){
            disDgoodsuplist.setClasstreeShopname1("");
        }
        if(null == disDgoodsuplist.getClasstreeShopcode2()){
            disDgoodsuplist.setClasstreeShopcode2("");
        }
        if(null == disDgoodsuplist.getClasstreeShopname2()){
            disDgoodsuplist.setClasstreeShopname2("");
        }
        if(null == disDgoodsuplist.getClasstreeShopcode3()){
            disDgoodsuplist.setClasstreeShopcode3("");
        }
        if(null == disDgoodsuplist.getClasstreeShopname3()){
            disDgoodsuplist.setClasstreeShopname3("");
        }
        // Field order is SkuShowno, GoodsShowno, GoodsShowname, then the ClasstreeShopcode and
        // ClasstreeShopname pairs with no suffix and with suffixes 1, 2 and 3. loadlist builds the
        // same string, so both must change together. Example: SkuShowno 'A' with every other field
        // empty gives 'A' followed by ten '|'.
        String value = disDgoodsuplist.getSkuShowno()+"|"+disDgoodsuplist.getGoodsShowno()+"|"+disDgoodsuplist.getGoodsShowname()+"|"+disDgoodsuplist.getClasstreeShopcode()+"|"+disDgoodsuplist.getClasstreeShopname()+"|"+disDgoodsuplist.getClasstreeShopcode1()+"|"+disDgoodsuplist.getClasstreeShopname1()+"|"+disDgoodsuplist.getClasstreeShopcode2()+"|"+disDgoodsuplist.getClasstreeShopname2()+"|"+disDgoodsuplist.getClasstreeShopcode3()+"|"+disDgoodsuplist.getClasstreeShopname3();
        if (StringUtils.isNotBlank(disDgoodsuplist.getSkuNo())) {
            // The SKU key and the goods key share one value, so a row with both numbers appears
            // under two keys.
            SupDisUtil.setMapVer(cachekey, disDgoodsuplist.getChannelCode() + "-" + "1" + "-" + disDgoodsuplist.getSkuNo() + "-" + disDgoodsuplist.getTenantCode(),value);
        }
        if (StringUtils.isNotBlank(disDgoodsuplist.getGoodsNo())) {
            SupDisUtil.setMapVer(cachekey, disDgoodsuplist.getChannelCode() + "-" + "0" + "-" + disDgoodsuplist.getGoodsNo() + "-" + disDgoodsuplist.getTenantCode(),value);
        }
    }

    /**
     * Removes the row's SKU and goods keys from the main cache map. The key text must match what
     * updateCache and loadlist build, including the 'null' text for a missing channel.
     */
    private void deleteCache(DisDgoodsuplist disDgoodsuplist) {
        if (null == disDgoodsuplist) {
            return;
        }
        if(null == disDgoodsuplist.getSkuShowno()){
            disDgoodsuplist.setSkuShowno("");
        }
        if(null == disDgoodsuplist.getGoodsShowno()){
            disDgoodsuplist.setGoodsShowno("");
        }
        if(null == disDgoodsuplist.getGoodsShowname()){
            disDgoodsuplist.setGoodsShowname("");
        }
        if(null == disDgoodsuplist.getClasstreeShopcode()){
            disDgoodsuplist.setClasstreeShopcode("");
        }
        if(null == disDgoodsuplist.getClasstreeShopname()){
            disDgoodsuplist.setClasstreeShopname("");
        }
        if (StringUtils.isNotBlank(disDgoodsuplist.getSkuNo())) {
            SupDisUtil.delMapVer(cachekey, new String[] {disDgoodsuplist.getChannelCode() + "-" + "1" + "-" + disDgoodsuplist.getSkuNo() + "-" + disDgoodsuplist.getTenantCode()});
        }
        if (StringUtils.isNotBlank(disDgoodsuplist.getGoodsNo())) {
            SupDisUtil.delMapVer(cachekey, new String[] {disDgoodsuplist.getChannelCode() + "-" + "0" + "-" + disDgoodsuplist.getGoodsNo() + "-" + disDgoodsuplist.getTenantCode()});
        }
    }    
    @Override
    public void queryDgoodsuplistLoadCache() {
        logger.info("dis.DisDgoodsuplistServiceImpl.queryDgoodsuplistLoadCache", "===========start==========");
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("dataState", 0);
        loadlist(parammap);
        loadlistFile(parammap);
        logger.info("dis.DisDgoodsuplistServiceImpl.queryDgoodsuplistLoadCache", "===========add-end==========");
    }
    /**
     * Groups all file rows into one list per cache key, then writes every key with one setMapVer
     * call, each list serialized as JSON. A failed query returns null and leaves the file cache
     * unchanged.
     */
    private void loadlistFile(Map<String, Object> parammap) {
        List<DisDgoodsuplistFile> disDgoodsuplistlistFile = queryDgoodsuplistFileModelPage(parammap);
        if (null == disDgoodsuplistlistFile) {
            return;
        }
        // Within each list, rows keep the query's order, and a file with both a SKU and a goods
        // number lands in two lists.
        if (null != disDgoodsuplistlistFile && !disDgoodsuplistlistFile.isEmpty()) {
            Map<String, String> map = new HashMap<String, String>();
            Map<String, List<DisDgoodsuplistFile>> filemap = new HashMap<String, List<DisDgoodsuplistFile>>();
            for (DisDgoodsuplistFile disDgoodsuplistFile : disDgoodsuplistlistFile) {
                if (StringUtils.isNotBlank(disDgoodsuplistFile.getSkuNo())) {
                   String key = disDgoodsuplistFile.getChannelCode() + "-" + "1" + "-" + disDgoodsuplistFile.getSkuNo() + "-" + disDgoodsuplistFile.getTenantCode();
                   List<DisDgoodsuplistFile> mapList = filemap.get(key);
                   if(null == mapList){
                       mapList = new ArrayList<DisDgoodsuplistFile>();
                       filemap.put(key, mapList);
                   }
                   mapList.add(disDgoodsuplistFile);
                }
                if (StringUtils.isNotBlank(disDgoodsuplistFile.getGoodsNo())) {
                    String key = disDgoodsuplistFile.getChannelCode() + "-" + "0" + "-" + disDgoodsuplistFile.getGoodsNo() + "-" + disDgoodsuplistFile.getTenantCode();
                    List<DisDgoodsuplistFile> mapList = filemap.get(key);
                    if(null == mapList){
                        mapList = new ArrayList<DisDgoodsuplistFile>();
                        filemap.put(key, mapList);
                    }
                    mapList.add(disDgoodsuplistFile);
                }
            }
            // Each list is serialized only after grouping is finished, so a key's JSON holds all
            // of its files.
            for(String key : filemap.keySet()){
                map.put(key, JsonUtil.buildNormalBinder().toJson(filemap.get(key)));
            }
            SupDisUtil.setMapVer(cacheFilekey, map);
        } else {
            // An empty file query deletes the whole file cache hash. A failed query returns earlier.
            SupDisUtil.delVer(cacheFilekey);
            logger.info("dis.DisDgoodsuplistServiceImpl.queryDgoodsuplistLoadCache", "===========del-end==========");
        }
    }   
    /**
     * Builds the whole main-cache map in memory from the query, with the same key and value format
     * as updateCache, then writes it in one call. When two rows produce the same key, the later
     * row in query order wins because map.put overwrites.
     */
    private void loadlist(Map<String, Object> parammap) {
    List<DisDgoodsuplist> disDgoodsuplistlist = queryDgoodsuplistModelPage(parammap);
    if (null == disDgoodsuplistlist) {
        return;
    }
    if (null != disDgoodsuplistlist && !disDgoodsuplistlist.isEmpty()) {
        Map<String, String> map = new HashMap<String, String>();
        for (DisDgoodsuplist disDgoodsuplist : disDgoodsuplistlist) {
            // Nulls are defaulted on the queried objects themselves, as updateCache does, so no
            // field joins as 'null'.
            if(null == disDgoodsuplist.getSkuShowno()){
                disDgoodsuplist.setSkuShowno("");
            }
            if(null == disDgoodsuplist.getGoodsShowno()){
                disDgoodsuplist.setGoodsShowno("");
            }
            if(null == disDgoodsuplist.getGoodsShowname()){
                disDgoodsuplist.setGoodsShowname("");
            }
            if(null == disDgoodsuplist.getClasstreeShopcode()){
                disDgoodsuplist.setClasstreeShopcode("");
            }
            if(null == disDgoodsuplist.getClasstreeShopname()){
                disDgoodsuplist.setClasstreeShopname("");
            }
            if(null == disDgoodsuplist.getClasstreeShopcode1()){
                disDgoodsuplist.setClasstreeShopcode1("");
            }
            if(null == disDgoodsuplist.getClasstreeShopname1()){
                disDgoodsuplist.setClasstreeShopname1("");
            }
            if(null == disDgoodsuplist.getClasstreeShopcode2()){
                disDgoodsuplist.setClasstreeShopcode2("");
            }
            if(null == disDgoodsuplist.getClasstreeShopname2()){
                disDgoodsuplist.setClasstreeShopname2("");
            }
            if(null == disDgoodsuplist.getClasstreeShopcode3()){
                disDgoodsuplist.setClasstreeShopcode3("");
            }
            if(null == disDgoodsuplist.getClasstreeShopname3()){
                disDgoodsuplist.setClasstreeShopname3("");
            }
            String value = disDgoodsuplist.getSkuShowno()+"|"+disDgoodsuplist.getGoodsShowno()+"|"+disDgoodsuplist.getGoodsShowname()+"|"+disDgoodsuplist.getClasstreeShopcode()+"|"+disDgoodsuplist.getClasstreeShopname()+"|"+disDgoodsuplist.getClasstreeShopcode1()+"|"+disDgoodsuplist.getClasstreeShopname1()+"|"+disDgoodsuplist.getClasstreeShopcode2()+"|"+disDgoodsuplist.getClasstreeShopname2()+"|"+disDgoodsuplist.getClasstreeShopcode3()+"|"+disDgoodsuplist.getClasstreeShopname3();
           if (StringUtils.isNotBlank(disDgoodsuplist.getSkuNo())) {
                // The bulk load writes the same eleven "|" fields per key as updateCache.
                map.put(disDgoodsuplist.getChannelCode() + "-" + "1" + "-" + disDgoodsuplist.getSkuNo() + "-" + disDgoodsuplist.getTenantCode() ,value);
            }
            if (StringUtils.isNotBlank(disDgoodsuplist.getGoodsNo())) {
                map.put(disDgoodsuplist.getChannelCode() + "-" + "0" + "-" + disDgoodsuplist.getGoodsNo() + "-" + disDgoodsuplist.getTenantCode() ,value);
            }
        }
        SupDisUtil.setMapVer(cachekey, map);
    } else {
        // With no rows at all, the whole hash is deleted. A failed query returns earlier.
        SupDisUtil.delVer(cachekey);
        logger.info("dis.DisDgoodsuplistServiceImpl.queryDgoodsuplistLoadCache", "===========del-end==========");
    }
    }   
    //分销供应商货品主文件表 DisDgoodsuplistFile==========start=========================================
    private DisDgoodsuplistFileMapper disDgoodsuplistFileMapper;

    /**
     * Must be set before any file method runs, because the file helpers call this mapper without a
     * null check.
     */
    public void setDisDgoodsuplistFileMapper(DisDgoodsuplistFileMapper disDgoodsuplistFileMapper) {
        this.disDgoodsuplistFileMapper = disDgoodsuplistFileMapper;
    }

    /**
     * Same rule as checkDgoodsuplist: only a tenant code is required, and an empty result means
     * the domain passed.
     */
    private String checkDgoodsuplistFile(DisDgoodsuplistFileDomain disDgoodsuplistFileDomain) {
        if (null == disDgoodsuplistFileDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(disDgoodsuplistFileDomain.getTenantCode())) {
            msg = msg + "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Same defaults as for main rows, with the file code generated by getNo under the file table's
     * names.
     */
    private void setDgoodsuplistFileDefault(DisDgoodsuplistFile disDgoodsuplistFile) {
        if (null == disDgoodsuplistFile) {
            return;
        }
        if (null == disDgoodsuplistFile.getDataState()) {
            disDgoodsuplistFile.setDataState(Integer.valueOf(0));
        }
        Date date = getSysDate();
        if (null == disDgoodsuplistFile.getGmtCreate()) {
            disDgoodsuplistFile.setGmtCreate(date);
        }
        disDgoodsuplistFile.setGmtModified(date);
        if (StringUtils.isBlank(disDgoodsuplistFile.getDgoodsuplistFileCode())) {
            disDgoodsuplistFile.setDgoodsuplistFileCode(getNo(null, "DisDgoodsuplistFile", "disDgoodsuplistFile", disDgoodsuplistFile.getTenantCode()));
        }
    }

    /**
     * Returns the file mapper's max code, or 0 when the mapper throws.
     */
    private int getDgoodsuplistFileMaxCode() {
        int code = 0;
        try {
            code = this.disDgoodsuplistFileMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("dis.DisDgoodsuplistServiceImpl.getDgoodsuplistFileMaxCode", e);
        }
        return code;
    }

    /**
     * Only gmtModified is restamped on a file update.
     */
    private void setDgoodsuplistFileUpdataDefault(DisDgoodsuplistFile disDgoodsuplistFile) {
        if (null == disDgoodsuplistFile) {
            return;
        }
        disDgoodsuplistFile.setGmtModified(getSysDate());
    }

    /**
     * Single file insert with no cache write; saveDgoodsuplistFile writes the cache after it
     * returns.
     */
    private void saveDgoodsuplistFileModel(DisDgoodsuplistFile disDgoodsuplistFile) throws ApiException {
        if (null == disDgoodsuplistFile) {
            return;
        }
        try {
            this.disDgoodsuplistFileMapper.insert(disDgoodsuplistFile);
        } catch (Exception e) {
            throw new ApiException("dis.DisDgoodsuplistServiceImpl.saveDgoodsuplistFileModel.ex", e);
        }
    }

    /**
     * One mapper call for the whole list. saveDgoodsuplistFileBatch has already filled defaults on
     * every element before calling it.
     */
    private void saveDgoodsuplistFileBatchModel(List<DisDgoodsuplistFile> disDgoodsuplistFileList) throws ApiException {
        if (null == disDgoodsuplistFileList || disDgoodsuplistFileList.isEmpty()) {
            return;
        }
        try {
            this.disDgoodsuplistFileMapper.insertBatch(disDgoodsuplistFileList);
        } catch (Exception e) {
            throw new ApiException("dis.DisDgoodsuplistServiceImpl.saveDgoodsuplistFileBatchModel.ex", e);
        }
    }

    /**
     * Returns null for a null id, a missing row or a mapper failure.
     */
    private DisDgoodsuplistFile getDgoodsuplistFileModelById(Integer dgoodsuplistFileId) {
        if (null == dgoodsuplistFileId) {
            return null;
        }
        DisDgoodsuplistFile disDgoodsuplistFile = null;
        try {
            disDgoodsuplistFile = this.disDgoodsuplistFileMapper.selectByPrimaryKey(dgoodsuplistFileId);
        } catch (Exception e) {
            this.logger.error("dis.DisDgoodsuplistServiceImpl.getDgoodsuplistFileModelById", e);
        }
        return disDgoodsuplistFile;
    }

    /**
     * Looks up one file by the tenantCode and dgoodsuplistFileCode map, returning null for an
     * empty map or a mapper failure.
     */
    private DisDgoodsuplistFile getDgoodsuplistFileModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.disDgoodsuplistFileMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("dis.DisDgoodsuplistServiceImpl.getDgoodsuplistFileModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted by code, or '.num' is thrown after the mapper call.
     */
    private void delDgoodsuplistFileModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.disDgoodsuplistFileMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("dis.DisDgoodsuplistServiceImpl.delDgoodsuplistFileModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("dis.DisDgoodsuplistServiceImpl.delDgoodsuplistFileModelByCode.num");
        }
    }

    /**
     * Unlike the main-table SKU delete, the affected row count is not checked, so a SKU with zero
     * or several files passes. Only a mapper exception becomes an ApiException.
     */
    private void delDgoodsuplistFileModelBySkuNo(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        try {
             this.disDgoodsuplistFileMapper.delBySkuNo(map);
        } catch (Exception e) {
            throw new ApiException("dis.DisDgoodsuplistServiceImpl.delDgoodsuplistFileModelBySkuNo.ex", e);
        }
    }

    private void delDgoodsuplistFileModelByGoodsNo(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.disDgoodsuplistFileMapper.delByGoodsNo(map);
        } catch (Exception e) {
            throw new ApiException("dis.DisDgoodsuplistServiceImpl.delDgoodsuplistFileModelByGoodsNo.ex", e);
        }
        // At least one row is required, or this throws.
        if (i <= 0) {
            throw new ApiException("dis.DisDgoodsuplistServiceImpl.delDgoodsuplistFileModelByGoodsNo.num");
        }
    }

    /**
     * Exactly one row must be deleted by id, or '.num' is thrown.
     */
    private void deleteDgoodsuplistFileModel(Integer dgoodsuplistFileId) throws ApiException {
        if (null == dgoodsuplistFileId) {
            return;
        }
        int i = 0;
        try {
            i = this.disDgoodsuplistFileMapper.deleteByPrimaryKey(dgoodsuplistFileId);
        } catch (Exception e) {
            throw new ApiException("dis.DisDgoodsuplistServiceImpl.deleteDgoodsuplistFileModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("dis.DisDgoodsuplistServiceImpl.deleteDgoodsuplistFileModel.num");
        }
    }

    /**
     * Exactly one row must be updated, or '.num' is thrown.
     */
    private void updateDgoodsuplistFileModel(DisDgoodsuplistFile disDgoodsuplistFile) throws ApiException {
        if (null == disDgoodsuplistFile) {
            return;
        }
        int i = 0;
        try {
            i = this.disDgoodsuplistFileMapper.updateByPrimaryKey(disDgoodsuplistFile);
        } catch (Exception e) {
            throw new ApiException("dis.DisDgoodsuplistServiceImpl.updateDgoodsuplistFileModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("dis.DisDgoodsuplistServiceImpl.updateDgoodsuplistFileModel.num");
        }
    }

    /**
     * expmap is merged last and can replace the id and state entries. Zero changed rows throws
     * '.null'.
     */
    private void updateStateDgoodsuplistFileModel(Integer dgoodsuplistFileId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == dgoodsuplistFileId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("dgoodsuplistFileId", dgoodsuplistFileId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.disDgoodsuplistFileMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("dis.DisDgoodsuplistServiceImpl.updateStateDgoodsuplistFileModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("dis.DisDgoodsuplistServiceImpl.updateStateDgoodsuplistFileModel.null");
        }
    }

    /**
     * Code-based file state change. tenantCode is not checked here and goes into the map as given.
     */
    private void updateStateDgoodsuplistFileModelByCode(String tenantCode, String dgoodsuplistFileCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(dgoodsuplistFileCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("dgoodsuplistFileCode", dgoodsuplistFileCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.disDgoodsuplistFileMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("dis.DisDgoodsuplistServiceImpl.updateStateDgoodsuplistFileModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("dis.DisDgoodsuplistServiceImpl.updateStateDgoodsuplistFileModelByCode.null");
        }
    }

    /**
     * Copies the domain onto the given file row, or onto a new one. A copy failure is logged and
     * returns null.
     */
    private DisDgoodsuplistFile makeDgoodsuplistFile(DisDgoodsuplistFileDomain disDgoodsuplistFileDomain, DisDgoodsuplistFile disDgoodsuplistFile) {
        if (null == disDgoodsuplistFileDomain) {
            return null;
        }
        if (null == disDgoodsuplistFile) {
            disDgoodsuplistFile = new DisDgoodsuplistFile();
        }
        try {
            BeanUtils.copyAllPropertys(disDgoodsuplistFile, disDgoodsuplistFileDomain);
        } catch (Exception e) {
            this.logger.error("dis.DisDgoodsuplistServiceImpl.makeDgoodsuplistFile", e);
            return null;
        }
        return disDgoodsuplistFile;
    }

    /**
     * Builds a return domain for a file row, giving null on null input or a copy failure.
     */
    private DisDgoodsuplistFileReDomain makeDisDgoodsuplistFileReDomain(DisDgoodsuplistFile disDgoodsuplistFile) {
        if (null == disDgoodsuplistFile) {
            return null;
        }
        DisDgoodsuplistFileReDomain disDgoodsuplistFileReDomain = new DisDgoodsuplistFileReDomain();
        try {
            BeanUtils.copyAllPropertys(disDgoodsuplistFileReDomain, disDgoodsuplistFile);
        } catch (Exception e) {
            this.logger.error("dis.DisDgoodsuplistServiceImpl.makeDisDgoodsuplistFileReDomain", e);
            return null;
        }
        return disDgoodsuplistFileReDomain;
    }

    /**
     * Returns null on a mapper failure, which loadlistFile treats as leaving the cache unchanged.
     */
    private List<DisDgoodsuplistFile> queryDgoodsuplistFileModelPage(Map<String, Object> parammap) {
        try {
            return this.disDgoodsuplistFileMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("dis.DisDgoodsuplistServiceImpl.queryDgoodsuplistFileModel", e);
            return null;
        }
    }

    /**
     * Paging count for files, 0 on failure.
     */
    private int countDgoodsuplistFile(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.disDgoodsuplistFileMapper.count(map);
        } catch (Exception e) {
            this.logger.error("dis.DisDgoodsuplistServiceImpl.countDgoodsuplistFile", e);
        }
        return i;
    }

    /**
     * Validates, converts and fills defaults for one file without inserting it.
     */
    private DisDgoodsuplistFile createDisDgoodsuplistFile(DisDgoodsuplistFileDomain disDgoodsuplistFileDomain) {
        String msg = checkDgoodsuplistFile(disDgoodsuplistFileDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("dis.DisDgoodsuplistServiceImpl.saveDgoodsuplistFile.checkDgoodsuplistFile", msg);
        }
        DisDgoodsuplistFile disDgoodsuplistFile = makeDgoodsuplistFile(disDgoodsuplistFileDomain, null);
        setDgoodsuplistFileDefault(disDgoodsuplistFile);
        return disDgoodsuplistFile;
    }

    /**
     * A file id in the domain selects update, and the returned code is whatever the domain
     * carries, because updateDgoodsuplistFile does not fill it in. Without an id the file is
     * inserted and then upserted into the file cache.
     */
    @Override
    public String saveDgoodsuplistFile(DisDgoodsuplistFileDomain disDgoodsuplistFileDomain) throws ApiException {
        if (null != disDgoodsuplistFileDomain && null != disDgoodsuplistFileDomain.getDgoodsuplistFileId()) {
            updateDgoodsuplistFile(disDgoodsuplistFileDomain);// 如果id不为空。走修改
            return disDgoodsuplistFileDomain.getDgoodsuplistFileCode();
        }
        DisDgoodsuplistFile disDgoodsuplistFile = createDisDgoodsuplistFile(disDgoodsuplistFileDomain);
        saveDgoodsuplistFileModel(disDgoodsuplistFile);
        updateFileCache(disDgoodsuplistFile);
        return disDgoodsuplistFile.getDgoodsuplistFileCode();
    }

    @Override
    public String saveDgoodsuplistFileBatch(List<DisDgoodsuplistFileDomain> disDgoodsuplistFileDomainList) throws ApiException {
        if (null == disDgoodsuplistFileDomainList || disDgoodsuplistFileDomainList.isEmpty()) {
            return null;
        }
        List<DisDgoodsuplistFile> disDgoodsuplistFileList = new ArrayList<>();
        String code = "";
        Map<String, String> map =new HashMap<String, String>();
        String key = "";
        for (DisDgoodsuplistFileDomain disDgoodsuplistFileDomain : disDgoodsuplistFileDomainList) {
            // The key joins tenant, SKU and channel with '-', and a null SKU joins as 'null'.
            // deleteDgoodsuplistFileBySkuNo returns at once for a blank SKU, so files without a
            // SKU are only added.
            key = disDgoodsuplistFileDomain.getTenantCode() + "-" + disDgoodsuplistFileDomain.getSkuNo() + "-" + disDgoodsuplistFileDomain.getChannelCode();
            if (StringUtils.isBlank(map.get(key))) {
                // The delete also removes each old file from the file cache, so old entries leave
                // the lists before the new ones are appended.
                deleteDgoodsuplistFileBySkuNo(disDgoodsuplistFileDomain.getTenantCode(), disDgoodsuplistFileDomain.getSkuNo(), disDgoodsuplistFileDomain.getChannelCode());
                map.put(key, key);
            }
            // Each domain is validated here. A failing domain throws after the earlier deletes
            // have already run, and the batch insert never happens.
            DisDgoodsuplistFile disDgoodsuplistFile = createDisDgoodsuplistFile(disDgoodsuplistFileDomain);
            code = disDgoodsuplistFile.getDgoodsuplistFileCode();
            disDgoodsuplistFileList.add(disDgoodsuplistFile);
        }
        if(ListUtil.isNotEmpty(disDgoodsuplistFileList)){
            saveDgoodsuplistFileBatchModel(disDgoodsuplistFileList);
            // Cache writes happen only after the batch insert returns without an exception.
            for (DisDgoodsuplistFile disDgoodsuplistFile : disDgoodsuplistFileList) {
                updateFileCache(disDgoodsuplistFile);
            }
        }
        // Returns the code of the last file in the list.
        return code;
    }

    @Override
    public void updateDgoodsuplistFileState(Integer dgoodsuplistFileId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == dgoodsuplistFileId) {
            return;
        }
        updateStateDgoodsuplistFileModel(dgoodsuplistFileId, dataState, oldDataState, map);
        // Comparing Integer with -1 unboxes the value, so dataState must not be null. oldDataState
        // is read only when dataState is not -1, and a null oldDataState leaves the cache as it is.
        // Moving to -1 drops the file from the cache, and moving out of -1 puts it back.
        if(-1 == dataState){
            // Rereading after the write takes the cache keys from the stored SKU, goods number,
            // channel and tenant.
            DisDgoodsuplistFile disDgoodsuplistFile = getDgoodsuplistFileModelById(dgoodsuplistFileId);
            deleteFileCache(disDgoodsuplistFile);
        }else if(null != oldDataState && -1 == oldDataState){
            DisDgoodsuplistFile disDgoodsuplistFile = getDgoodsuplistFileModelById(dgoodsuplistFileId);
            updateFileCache(disDgoodsuplistFile);
        }
    }

    @Override
    public void updateDgoodsuplistFileStateByCode(String tenantCode, String dgoodsuplistFileCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(dgoodsuplistFileCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateDgoodsuplistFileModelByCode(tenantCode, dgoodsuplistFileCode, dataState, oldDataState, map);
        // Same unboxing rule as the id variant: dataState must not be null, and a null oldDataState
        // leaves the cache as it is.
        if(-1 == dataState){
            // The lookup by code needs a non-blank tenant, which the guard at the top of the
            // method ensures.
            DisDgoodsuplistFile disDgoodsuplistFile = getDgoodsuplistFileByCode(tenantCode, dgoodsuplistFileCode);
            deleteFileCache(disDgoodsuplistFile);
        }else if(null != oldDataState && -1 == oldDataState){
            DisDgoodsuplistFile disDgoodsuplistFile = getDgoodsuplistFileByCode(tenantCode, dgoodsuplistFileCode);
            updateFileCache(disDgoodsuplistFile);
        }
    }

    @Override
    public void updateDgoodsuplistFile(DisDgoodsuplistFileDomain disDgoodsuplistFileDomain) throws ApiException {
        String msg = checkDgoodsuplistFile(disDgoodsuplistFileDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("dis.DisDgoodsuplistServiceImpl.updateDgoodsuplistFile.checkDgoodsuplistFile", msg);
        }
        DisDgoodsuplistFile oldDisDgoodsuplistFile = getDgoodsuplistFileModelById(disDgoodsuplistFileDomain.getDgoodsuplistFileId());
        if (null == oldDisDgoodsuplistFile) {
            throw new ApiException("dis.DisDgoodsuplistServiceImpl.updateDgoodsuplistFile.null", "数据为空");
        }
        String code = oldDisDgoodsuplistFile.getDgoodsuplistFileCode();
        DisDgoodsuplistFile disDgoodsuplistFile = makeDgoodsuplistFile(disDgoodsuplistFileDomain, oldDisDgoodsuplistFile);
        disDgoodsuplistFile.setDgoodsuplistFileCode(code);
        setDgoodsuplistFileUpdataDefault(disDgoodsuplistFile);
        updateDgoodsuplistFileModel(disDgoodsuplistFile);
        
        updateFileCache(disDgoodsuplistFile);
    }

    @Override
    public DisDgoodsuplistFile getDgoodsuplistFile(Integer dgoodsuplistFileId) {
        if (null == dgoodsuplistFileId) {
            return null;
        }
        return getDgoodsuplistFileModelById(dgoodsuplistFileId);
    }

    @Override
    public void deleteDgoodsuplistFile(Integer dgoodsuplistFileId) throws ApiException {
        if (null == dgoodsuplistFileId) {
            return;
        }
        DisDgoodsuplistFile disDgoodsuplistFile = getDgoodsuplistFileModelById(dgoodsuplistFileId);
        deleteDgoodsuplistFileModel(dgoodsuplistFileId);
        deleteFileCache(disDgoodsuplistFile);
    }

    @Override
    public QueryResult<DisDgoodsuplistFile> queryDgoodsuplistFilePage(Map<String, Object> map) {
        List<DisDgoodsuplistFile> disDgoodsuplistFileList = queryDgoodsuplistFileModelPage(map);
        QueryResult<DisDgoodsuplistFile> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countDgoodsuplistFile(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(disDgoodsuplistFileList);
        return queryResult;
    }

    @Override
    public DisDgoodsuplistFile getDgoodsuplistFileByCode(String tenantCode, String dgoodsuplistFileCode) throws ApiException {
        if (StringUtils.isBlank(dgoodsuplistFileCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("dgoodsuplistFileCode", dgoodsuplistFileCode);
        return getDgoodsuplistFileModelByCode(map);
    }

    @Override
    public void deleteDgoodsuplistFileByCode(String tenantCode, String dgoodsuplistFileCode) throws ApiException {
        if (StringUtils.isBlank(dgoodsuplistFileCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("dgoodsuplistFileCode", dgoodsuplistFileCode);
        DisDgoodsuplistFile disDgoodsuplistFile = getDgoodsuplistFileModelByCode(map);
        delDgoodsuplistFileModelByCode(map);
        deleteFileCache(disDgoodsuplistFile);
    }
    
    @Override
    public void deleteDgoodsuplistByGoodsNo(String tenantCode, String goodsNo,String channelCode)
            throws ApiException {
        if (StringUtils.isBlank(goodsNo) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = getQueryMapParam("goodsNo,channelCode,tenantCode", new Object[] {goodsNo ,channelCode, tenantCode });
        List<DisDgoodsuplist> list=queryDgoodsuplistModelPage(map);
        if(ListUtil.isEmpty(list)){
            return;
        }
        // delByGoodsNo must report at least one row, so a goods number may match several rows.
        delDgoodsuplistModelByGoodsNo(map);
        // deleteCache removes the goods key and, where one is present, the SKU key of each row.
        for (DisDgoodsuplist disDgoodsuplist : list) {
            deleteCache(disDgoodsuplist);
        }
    }

    @Override
    public void deleteDgoodsuplistBySkuNo(String tenantCode, String skuNo, String channelCode)
            throws ApiException {
        if (StringUtils.isBlank(skuNo) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = getQueryMapParam("skuNo,channelCode,tenantCode", new Object[] {skuNo, channelCode, tenantCode });
        List<DisDgoodsuplist> list=queryDgoodsuplistModelPage(map);
        if(ListUtil.isEmpty(list)){
            return;
        }
        delDgoodsuplistModelBySkuNo(map);
        for (DisDgoodsuplist disDgoodsuplist : list) {
            deleteCache(disDgoodsuplist);
        }
    }

    @Override
    public void deleteDgoodsuplistFileByGoodsNo(String tenantCode, String goodsNo, String channelCode)
            throws ApiException {
        if (StringUtils.isBlank(goodsNo) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = getQueryMapParam("goodsNo,channelCode,tenantCode", new Object[] {goodsNo, channelCode, tenantCode });
        List<DisDgoodsuplistFile> list=queryDgoodsuplistFileModelPage(map);
        if(ListUtil.isEmpty(list)){
            return;
        }
        // At least one deleted file row is required, so a goods number may have several files.
        delDgoodsuplistFileModelByGoodsNo(map);
        for (DisDgoodsuplistFile disDgoodsuplistFile : list) {
            deleteFileCache(disDgoodsuplistFile);
        }
    }

	/**
	 * Called by saveDgoodsuplistFileBatch before its inserts. No row count check applies, and with
	 * no stored files the method returns before deleting anything.
	 */
	@Override
	public void deleteDgoodsuplistFileBySkuNo(String tenantCode, String skuNo, String channelCode)
			throws ApiException {
	 	if (StringUtils.isBlank(skuNo) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = getQueryMapParam("skuNo,channelCode,tenantCode", new Object[] {skuNo, channelCode, tenantCode });
        List<DisDgoodsuplistFile> list=queryDgoodsuplistFileModelPage(map);
        if(ListUtil.isEmpty(list)){
            return;
        }
        delDgoodsuplistFileModelBySkuNo(map);
        for (DisDgoodsuplistFile disDgoodsuplistFile : list) {
            deleteFileCache(disDgoodsuplistFile);
        }
	}
    
    
}
