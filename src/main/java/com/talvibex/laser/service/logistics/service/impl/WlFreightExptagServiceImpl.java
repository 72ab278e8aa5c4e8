/*
 * Saves, reads, updates and deletes freight express-tag rows for a tenant through
 * WlFreightExptagMapper, which must be injected with the setter before any other call. Public
 * methods check their inputs, turn WlFreightExptagDomain objects into WlFreightExptag models,
 * stamp defaults and hand off to private wrappers, each around one mapper call. Read wrappers log
 * mapper failures and return null or zero, while write wrappers turn them into ApiException.
 * Deletes and full updates also throw unless exactly one row changed, and state updates throw
 * unless at least one did. Rows are found either by integer id or by tenant code plus tag code,
 * and one bulk delete removes every tag that shares an express code.
 */
package com.talvibex.laser.service.logistics.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.logistics.dao.WlFreightExptagMapper;
import com.talvibex.laser.service.logistics.domain.WlFreightExptagDomain;
import com.talvibex.laser.service.logistics.domain.WlFreightExptagReDomain;
import com.talvibex.laser.service.logistics.model.WlFreightExptag;
import com.talvibex.laser.service.logistics.service.WlFreightExptagService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 运费快递公司标签表接口实现
 */
public class WlFreightExptagServiceImpl extends BaseServiceImpl implements WlFreightExptagService {
    private static final String SYS_CODE = "wl.LOGISTICS.WlFreightExptagMapperServiceImpl";

    /**
     * Mapper for every database call in this class. It is set only through the setter below, so a
     * call made before injection fails on a null reference.
     */
    private WlFreightExptagMapper wlFreightExptagMapper;

    public void setWlFreightExptagMapper(WlFreightExptagMapper wlFreightExptagMapper) {
        this.wlFreightExptagMapper = wlFreightExptagMapper;
    }

    /**
     * Takes timestamps from the database clock rather than the JVM clock. If the query fails the
     * error is logged and null comes back, so callers can end up writing null dates.
     */
    private Date getSysDate() {
        try {
            return this.wlFreightExptagMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("wl.LOGISTICS.WlFreightExptagMapperServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid, or one or more problem texts joined with
     * semicolons. A null domain stops at once with its own message; otherwise the only rule
     * checked is a non-blank tenant code. Callers treat any non-blank result as failure.
     */
    private String checkFreightExptag(WlFreightExptagDomain wlFreightExptagDomain) {
        String errorMsg = "";
        if (null == wlFreightExptagDomain) {
            errorMsg = "参数为空";
            return errorMsg;
        }
        if (StringUtils.isBlank(wlFreightExptagDomain.getTenantCode())) {
            errorMsg += "TenantCode为空;";
        }
        return errorMsg;
    }

    /**
     * Fills only what the caller left empty: dataState becomes 0 when null, and gmtCreate becomes
     * the database time when null. gmtModified is always overwritten. A blank tag code is filled
     * from getNo in the base class, keyed by the tenant code. A caller can therefore supply its
     * own code and creation time on save.
     */
    private void setFreightExptagDefault(WlFreightExptag wlFreightExptag) {
        if (null == wlFreightExptag) {
            return;
        }
        if (null == wlFreightExptag.getDataState()) {
            wlFreightExptag.setDataState(0);
        }
        // The database time is read once so that gmtCreate and gmtModified on a new row get the
        // same value.
        Date sysDate = this.getSysDate();
        if (null == wlFreightExptag.getGmtCreate()) {
            wlFreightExptag.setGmtCreate(sysDate);
        }
        wlFreightExptag.setGmtModified(sysDate);
        if (StringUtils.isBlank(wlFreightExptag.getFreightExptagCode())) {
            wlFreightExptag.setFreightExptagCode(getNo(null, "WlFreightExptag", "wlFreightExptag", wlFreightExptag.getTenantCode()));
        }
    }

    /**
     * A mapper failure is logged and gives 0, which is the same result as an empty table.
     */
    private int getFreightExptagMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.wlFreightExptagMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("wl.LOGISTICS.WlFreightExptagMapperServiceImpl.getFreightExptagMaxCode", e);
        }
        return maxCode;
    }

    /**
     * On update only the modified time is restamped; gmtCreate and dataState keep the values they
     * had before the overlay.
     */
    private void setFreightExptagUpdataDefault(WlFreightExptag wlFreightExptag) {
        if (null == wlFreightExptag) {
            return;
        }
        wlFreightExptag.setGmtModified(this.getSysDate());
    }

    /**
     * The inserted row count is not checked, unlike the delete and update wrappers. Any mapper
     * exception becomes an ApiException with a ".ex" code.
     */
    private void saveFreightExptagModel(WlFreightExptag wlFreightExptag) throws ApiException {
        if (null == wlFreightExptag) {
            return;
        }
        try {
            this.wlFreightExptagMapper.insert(wlFreightExptag);
        } catch (Exception e) {
            throw new ApiException("wl.LOGISTICS.WlFreightExptagMapperServiceImpl.saveFreightExptagModel.ex", e);
        }
    }

    /**
     * A null or empty list is a no-op, so no batch insert is sent with zero rows.
     */
    private void saveFreightExptagBatchModel(List<WlFreightExptag> wlFreightExptagList) throws ApiException {
        if (null == wlFreightExptagList || wlFreightExptagList.isEmpty()) {
            return;
        }
        try {
            this.wlFreightExptagMapper.insertBatch(wlFreightExptagList);
        } catch (Exception e) {
            throw new ApiException("wl.LOGISTICS.WlFreightExptagMapperServiceImpl.saveFreightExptagBatchModel.ex", e);
        }
    }

    /**
     * Mapper errors are logged and give null, so callers can't tell a failed read from a missing
     * row.
     */
    private WlFreightExptag getFreightExptagModelById(Integer freightExptagId) {
        if (null == freightExptagId) {
            return null;
        }
        try {
            return this.wlFreightExptagMapper.selectByPrimaryKey(freightExptagId);
        } catch (Exception e) {
            this.logger.error("wl.LOGISTICS.WlFreightExptagMapperServiceImpl.getFreightExptagModelById", e);
            return null;
        }
    }

    /**
     * Expects tenantCode and freightExptagCode in the map. An empty map returns null without
     * querying, so a lookup without criteria is never sent.
     */
    private WlFreightExptag getFreightExptagModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        try {
            return this.wlFreightExptagMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error("wl.LOGISTICS.WlFreightExptagMapperServiceImpl.getFreightExptagModelByCode", e);
            return null;
        }
    }

    /**
     * ApiException is thrown here without being declared, so it is unchecked. The delete must
     * remove exactly one row: zero matches, or more than one row for the same tenant and code,
     * both throw with the ".num" code.
     */
    private void delFreightExptagModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.wlFreightExptagMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException("wl.LOGISTICS.WlFreightExptagMapperServiceImpl.delFreightExptagModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException("wl.LOGISTICS.WlFreightExptagMapperServiceImpl.delFreightExptagModelByCode.num");
        }
    }

    /**
     * Exactly one row must go. An id that no longer exists throws ".num", and a mapper failure
     * throws ".ex".
     */
    private void deleteFreightExptagModel(Integer freightExptagId) throws ApiException {
        if (null == freightExptagId) {
            return;
        }
        int num = 0;
        try {
            num = this.wlFreightExptagMapper.deleteByPrimaryKey(freightExptagId);
        } catch (Exception e) {
            throw new ApiException("wl.LOGISTICS.WlFreightExptagMapperServiceImpl.deleteFreightExptagModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException("wl.LOGISTICS.WlFreightExptagMapperServiceImpl.deleteFreightExptagModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and needs exactly one affected row, so a row deleted
     * after it was read fails the update.
     */
    private void updateFreightExptagModel(WlFreightExptag wlFreightExptag) throws ApiException {
        if (null == wlFreightExptag) {
            return;
        }
        int num = 0;
        try {
            num = this.wlFreightExptagMapper.updateByPrimaryKey(wlFreightExptag);
        } catch (Exception e) {
            throw new ApiException("wl.LOGISTICS.WlFreightExptagMapperServiceImpl.updateFreightExptagModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException("wl.LOGISTICS.WlFreightExptagMapperServiceImpl.updateFreightExptagModel.num");
        }
    }

    /**
     * Builds the parameter map for a state change. The old state is passed along, though how the
     * mapper uses it is not shown here. A null id or a null new state returns silently without
     * touching the database.
     */
    private void updateStateFreightExptagModel(Integer freightExptagId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == freightExptagId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("freightExptagId", freightExptagId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        // expmap is merged last, so any of its keys with the same name replaces the fixed entries.
        // For example, an expmap holding dataState=2 overrides the dataState argument.
        if (null != expmap && !expmap.isEmpty()) {
            paramMap.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.wlFreightExptagMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException("wl.LOGISTICS.WlFreightExptagMapperServiceImpl.updateStateFreightExptagModel.ex", e);
        }
        // At least one row must be updated. Zero rows throws ".null", while several rows are
        // accepted, unlike the exactly-one rule used for deletes.
        if (num <= 0) {
            throw new ApiException("wl.LOGISTICS.WlFreightExptagMapperServiceImpl.updateStateFreightExptagModel.null");
        }
    }

    /**
     * Works like the id-based state update but selects by tenant and tag code. It returns silently
     * only when the code is blank or the state is null. A null tenantCode is still put into the
     * map, so the public caller guards it.
     */
    private void updateStateFreightExptagModelByCode(String tenantCode, String freightExptagCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(freightExptagCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("freightExptagCode", freightExptagCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramMap.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.wlFreightExptagMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException("wl.LOGISTICS.WlFreightExptagMapperServiceImpl.updateStateFreightExptagModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException("wl.LOGISTICS.WlFreightExptagMapperServiceImpl.updateStateFreightExptagModelByCode.null");
        }
    }

    /**
     * With a null target a new model is created (insert path); with an existing one the domain is
     * laid over the loaded row (update path). A copy failure is logged and gives null, so both
     * callers must check for null.
     */
    private WlFreightExptag makeFreightExptag(WlFreightExptagDomain wlFreightExptagDomain, WlFreightExptag wlFreightExptag) {
        if (null == wlFreightExptagDomain) {
            return null;
        }
        if (null == wlFreightExptag) {
            wlFreightExptag = new WlFreightExptag();
        }
        try {
            BeanUtils.copyAllPropertys(wlFreightExptag, wlFreightExptagDomain);
        } catch (Exception e) {
            this.logger.error("wl.LOGISTICS.WlFreightExptagMapperServiceImpl.makeFreightExptag", e);
            return null;
        }
        return wlFreightExptag;
    }

    /**
     * Builds the response-side domain from a model and returns null on copy failure. No other
     * shown method calls it.
     */
    private WlFreightExptagReDomain makeWlFreightExptagReDomain(WlFreightExptag wlFreightExptag) {
        if (null == wlFreightExptag) {
            return null;
        }
        WlFreightExptagReDomain reDomain = new WlFreightExptagReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, wlFreightExptag);
        } catch (Exception e) {
            this.logger.error("wl.LOGISTICS.WlFreightExptagMapperServiceImpl.makeWlFreightExptagReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Mapper errors are logged and give a null list, not an empty one, so page results can carry a
     * null list.
     */
    private List<WlFreightExptag> queryFreightExptagModelPage(Map<String, Object> parammap) {
        try {
            return this.wlFreightExptagMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("wl.LOGISTICS.WlFreightExptagMapperServiceImpl.queryFreightExptagModel", e);
            return null;
        }
    }

    /**
     * A failed count gives 0, so a page can report zero records even when the list query worked.
     */
    private int countFreightExptag(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = this.wlFreightExptagMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error("wl.LOGISTICS.WlFreightExptagMapperServiceImpl.countFreightExptag", e);
        }
        return count;
    }

    /**
     * Validation runs before conversion, so an invalid domain throws before any database call,
     * including the getSysDate and getNo calls inside the defaults step.
     */
    private WlFreightExptag createWlFreightExptag(WlFreightExptagDomain wlFreightExptagDomain) {
        String errorMsg = this.checkFreightExptag(wlFreightExptagDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException("wl.LOGISTICS.WlFreightExptagMapperServiceImpl.saveFreightExptag.checkFreightExptag", errorMsg);
        }
        WlFreightExptag wlFreightExptag = this.makeFreightExptag(wlFreightExptagDomain, null);
        this.setFreightExptagDefault(wlFreightExptag);
        return wlFreightExptag;
    }

    /**
     * Returns the tag code of the stored row, whether the caller supplied it or getNo produced it.
     * The code comes from the model after defaults were applied.
     */
    public String saveFreightExptag(WlFreightExptagDomain wlFreightExptagDomain) throws ApiException {
        WlFreightExptag wlFreightExptag = this.createWlFreightExptag(wlFreightExptagDomain);
        this.saveFreightExptagModel(wlFreightExptag);
        return wlFreightExptag.getFreightExptagCode();
    }

    /**
     * Every domain is checked and converted before anything is written, so one invalid element
     * throws and nothing in the batch is inserted. Only the last element's code is returned: for
     * three domains with codes A, B and C the result is C. A null or empty list returns null.
     */
    public String saveFreightExptagBatch(List<WlFreightExptagDomain> wlFreightExptagDomainList) throws ApiException {
        if (null == wlFreightExptagDomainList || wlFreightExptagDomainList.isEmpty()) {
            return null;
        }
        List<WlFreightExptag> wlFreightExptagList = new ArrayList<WlFreightExptag>();
        String backStrCode = "";
        for (WlFreightExptagDomain wlFreightExptagDomain : wlFreightExptagDomainList) {
            WlFreightExptag wlFreightExptag = this.createWlFreightExptag(wlFreightExptagDomain);
            backStrCode = wlFreightExptag.getFreightExptagCode();
            wlFreightExptagList.add(wlFreightExptag);
        }
        this.saveFreightExptagBatchModel(wlFreightExptagList);
        return backStrCode;
    }

    /**
     * Guards only the id. A null dataState still gets through to the private method, which then
     * returns without updating.
     */
    public void updateFreightExptagState(Integer freightExptagId, Integer dataState, Integer oldDataState, Map<String, Object> expMap) throws ApiException {
        if (null == freightExptagId) {
            return;
        }
        this.updateStateFreightExptagModel(freightExptagId, dataState, oldDataState, expMap);
    }

    /**
     * Both codes must be non-blank here, while the private method checks only the tag code and the
     * state.
     */
    public void updateFreightExptagStateByCode(String tenantCode, String freightExptagCode, Integer dataState, Integer oldDataState, Map<String, Object> expMap) throws ApiException {
        if (StringUtils.isBlank(freightExptagCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateFreightExptagModelByCode(tenantCode, freightExptagCode, dataState, oldDataState, expMap);
    }

    /**
     * Loads the current row by the domain's id and lays the domain over it, so the full update
     * writes the merged row. A null id, a missing row or a failed read all end in the same "数据为空"
     * ApiException.
     */
    public void updateFreightExptag(WlFreightExptagDomain wlFreightExptagDomain) throws ApiException {
        String errorMsg = this.checkFreightExptag(wlFreightExptagDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException("wl.LOGISTICS.WlFreightExptagMapperServiceImpl.updateFreightExptag.checkFreightExptag", errorMsg);
        }
        WlFreightExptag oldWlFreightExptag = this.getFreightExptagModelById(wlFreightExptagDomain.getFreightExptagId());
        if (null == oldWlFreightExptag) {
            throw new ApiException("wl.LOGISTICS.WlFreightExptagMapperServiceImpl.updateFreightExptag.null", "数据为空");
        }
        // The loaded row is reused as the copy target, so the returned object is the same
        // instance, now changed.
        WlFreightExptag wlFreightExptag = this.makeFreightExptag(wlFreightExptagDomain, oldWlFreightExptag);
        if (null == wlFreightExptag) {
            throw new ApiException("wl.LOGISTICS.WlFreightExptagMapperServiceImpl.updateFreightExptag.makeFreightExptag");
        }
        // The modified time is restamped after the overlay, so a gmtModified sent by the caller is
        // replaced by the database time.
        this.setFreightExptagUpdataDefault(wlFreightExptag);
        this.updateFreightExptagModel(wlFreightExptag);
    }

    /**
     * Returns the stored model itself, not a response domain. A null id or a read error gives
     * null.
     */
    public WlFreightExptag getFreightExptag(Integer freightExptagId) {
        if (null == freightExptagId) {
            return null;
        }
        return this.getFreightExptagModelById(freightExptagId);
    }

    /**
     * A null id is a no-op, but an id that matches no row throws from the exactly-one check.
     */
    public void deleteFreightExptag(Integer freightExptagId) throws ApiException {
        if (null == freightExptagId) {
            return;
        }
        this.deleteFreightExptagModel(freightExptagId);
    }

    /**
     * Runs the list query and the count query separately with the same map, so paging keys in the
     * map affect both. Only the record count is set on PageTools. Each query fails on its own
     * terms: a null list or a count of 0.
     */
    public QueryResult<WlFreightExptag> queryFreightExptagPage(Map<String, Object> paramMap) {
        List<WlFreightExptag> list = this.queryFreightExptagModelPage(paramMap);
        QueryResult<WlFreightExptag> result = new QueryResult<WlFreightExptag>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countFreightExptag(paramMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Both codes are needed; a blank one returns null at once, the same as a missing row or a
     * logged mapper error.
     */
    public WlFreightExptag getFreightExptagByCode(String tenantCode, String freightExptagCode) throws ApiException {
        if (StringUtils.isBlank(freightExptagCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("freightExptagCode", freightExptagCode);
        return this.getFreightExptagModelByCode(paramMap);
    }

    /**
     * Needs both codes. The delete must remove exactly one row for this tenant and code, or it
     * throws.
     */
    public void deleteFreightExptagByCode(String tenantCode, String freightExptagCode) throws ApiException {
        if (StringUtils.isBlank(freightExptagCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("freightExptagCode", freightExptagCode);
        this.delFreightExptagModelByCode(paramMap);
    }

    // 清空快递公司标签
    public void deleteFreightExptagByExtCode(String tenantCode, String freightExpCode) throws ApiException {
        // Removes every tag row whose freightExpCode matches within the tenant, one row at a time
        // by primary key. A blank tenant or express code is a silent no-op. If the lookup query
        // fails it throws and nothing is deleted. Each delete must hit exactly one row, so a
        // row removed concurrently aborts the loop partway and leaves earlier deletions in place
        // unless the caller's transaction rolls them back.
        if (StringUtils.isBlank(freightExpCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        // Filters on the express-company code, not the tag code, so the query can return many tag
        // rows for one company.
        paramMap.put("freightExpCode", freightExpCode);
        List<WlFreightExptag> list;
        try {
            // Calls the mapper directly rather than queryFreightExptagModelPage. That wrapper
            // would turn a failure into a null list, which the empty check below would treat as
            // nothing to delete.
            list = this.wlFreightExptagMapper.query(paramMap);
        } catch (Exception e) {
            throw new ApiException("wl.LOGISTICS.WlFreightExptagMapperServiceImpl.deleteFreightExptagByExtCode.ex", e);
        }
        // A null or empty result means the tenant has no tags for this express code, and the
        // method returns without error.
        if(ListUtil.isEmpty(list)){
            return;
        }
        for (WlFreightExptag wlFreightExptag:list){
            // Deletes go through the public method, so a row with a null id is skipped quietly
            // rather than failing the loop.
            deleteFreightExptag(wlFreightExptag.getFreightExptagId());
        }

    }
}
