/*
 * Stores, reads, changes and deletes WlPessrul rows through an injected WlPessrulMapper, behind
 * the public WlPessrulService methods. Incoming WlPessrulDomain objects are checked by
 * checkpessrul, copied onto a WlPessrul row by makepessrul, stamped with defaults, then handed to
 * a private write wrapper. Write wrappers turn mapper exceptions and unexpected row counts into
 * ApiException, while read wrappers log failures and fall back to null or zero. The mapper must be
 * set through setWlPessrulMapper before any public method runs, since every database step uses it.
 */
package com.talvibex.laser.service.logistics.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.logistics.dao.WlPessrulMapper;
import com.talvibex.laser.service.logistics.domain.WlPessrulDomain;
import com.talvibex.laser.service.logistics.domain.WlPessrulReDomain;
import com.talvibex.laser.service.logistics.model.WlPessrul;
import com.talvibex.laser.service.logistics.service.WlPessrulService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Uses the logger and getNo inherited from BaseServiceImpl; the mapper field is the only state, so
 * calls share nothing else.
 */
public class WlPessrulServiceImpl extends BaseServiceImpl implements WlPessrulService {
    private static final String SYS_CODE = "wl.LOGISTICS.WlPessrulServiceImpl";
    /**
     * Set once through the setter; every read, write, count and database-time lookup below goes
     * through it.
     */
    private WlPessrulMapper wlPessrulMapper;

    public void setWlPessrulMapper(WlPessrulMapper wlPessrulMapper) {
        this.wlPessrulMapper = wlPessrulMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM clock; a failed lookup is
     * logged and yields null, so rows may be stamped with null timestamps.
     */
    private Date getSysDate() {
        try {
            return this.wlPessrulMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("wl.LOGISTICS.WlPessrulServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the domain passes, otherwise messages each ending in ";", and
     * callers treat any non-blank result as failure. Reporting a null domain here is what lets
     * updatepessrul call getPessrulId afterwards without a null check.
     */
    private String checkpessrul(WlPessrulDomain wlPessrulDomain) {
        if (null == wlPessrulDomain) {
            return "参数为空";
        }
        // Starting empty means a domain with a non-blank tenant code yields "" and passes, while a
        // blank one yields "TenantCode为空;".
        String err = "";
        if (StringUtils.isBlank(wlPessrulDomain.getTenantCode())) {
            err = err + "TenantCode为空;";
        }

        return err;
    }

    /**
     * Fills insert-time defaults: dataState becomes 0 only when absent, and gmtCreate is kept if
     * the caller already set it.
     */
    private void setpessrulDefault(WlPessrul wlPessrul) {
        if (null == wlPessrul) {
            return;
        }
        if (null == wlPessrul.getDataState()) {
            wlPessrul.setDataState(0);
        }
        // One database time is read and used for both stamps, so a new row without a preset
        // gmtCreate gets equal create and modified times.
        Date sysDate = getSysDate();
        if (null == wlPessrul.getGmtCreate()) {
            wlPessrul.setGmtCreate(sysDate);
        }
        wlPessrul.setGmtModified(sysDate);

        // A blank code is replaced by one from the inherited getNo, keyed by "WlPessrul",
        // "wlPessrul" and the row's tenant code; savepessrul returns this code to its caller.
        if (StringUtils.isBlank(wlPessrul.getPessrulCode())) {
            wlPessrul.setPessrulCode(getNo(null, "WlPessrul", "wlPessrul", wlPessrul.getTenantCode()));
        }
    }

    private int getpessrulMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.wlPessrulMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("wl.LOGISTICS.WlPessrulServiceImpl.getpessrulMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Only the modified time is refreshed on update; gmtCreate and dataState come from the loaded
     * row as merged with the domain.
     */
    private void setpessrulUpdataDefault(WlPessrul wlPessrul) {
        if (null == wlPessrul) {
            return;
        }
        wlPessrul.setGmtModified(getSysDate());
    }

    private void savepessrulModel(WlPessrul wlPessrul) throws ApiException {
        if (null == wlPessrul) {
            return;
        }
        try {
            this.wlPessrulMapper.insertSelective(wlPessrul);
        } catch (Exception e) {
            throw new ApiException("wl.LOGISTICS.WlPessrulServiceImpl.savepessrulModel.ex", e);
        }
    }

    /**
     * A null or empty list returns before any mapper call, so nothing is inserted and no exception
     * is raised.
     */
    private void savepessrulBatchModel(List<WlPessrul> wlPessrulList) throws ApiException {
        if (null == wlPessrulList || wlPessrulList.isEmpty()) {
            return;
        }
        try {
            this.wlPessrulMapper.insertBatch(wlPessrulList);
        } catch (Exception e) {
            throw new ApiException("wl.LOGISTICS.WlPessrulServiceImpl.savepessrulBatchModel.ex", e);
        }
    }

    /**
     * Read failures are logged and reported as null, so callers cannot tell a missing row from a
     * failed query.
     */
    private WlPessrul getpessrulModelById(Integer pessrulId) {
        if (null == pessrulId) {
            return null;
        }
        WlPessrul wlPessrul = null;
        try {
            wlPessrul = this.wlPessrulMapper.selectByPrimaryKey(pessrulId);
        } catch (Exception e) {
            this.logger.error("wl.LOGISTICS.WlPessrulServiceImpl.getpessrulModelById", e);
            return null;
        }

        return wlPessrul;
    }

    private WlPessrul getpessrulModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        WlPessrul wlPessrul = null;
        try {
            wlPessrul = this.wlPessrulMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("wl.LOGISTICS.WlPessrulServiceImpl.getpessrulModelByCode", e);
            return null;
        }

        return wlPessrul;
    }

    /**
     * Exactly one deleted row is required; a code with no match, or one matching several rows,
     * raises ApiException ending in ".num".
     */
    private void delpessrulModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = this.wlPessrulMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("wl.LOGISTICS.WlPessrulServiceImpl.delpessrulModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException("wl.LOGISTICS.WlPessrulServiceImpl.delpessrulModelByCode.num");
        }
    }

    /**
     * Same one-row rule as the by-code delete: zero or several deleted rows raise ApiException
     * ending in ".num".
     */
    private void deletepessrulModel(Integer pessrulId) throws ApiException {
        if (null == pessrulId) {
            return;
        }
        int rows = 0;
        try {
            rows = this.wlPessrulMapper.deleteByPrimaryKey(pessrulId);
        } catch (Exception e) {
            throw new ApiException("wl.LOGISTICS.WlPessrulServiceImpl.deletepessrulModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException("wl.LOGISTICS.WlPessrulServiceImpl.deletepessrulModel.num");
        }
    }

    /**
     * The update must touch exactly one row, otherwise ApiException ending in ".num" is raised.
     */
    private void updatepessrulModel(WlPessrul wlPessrul) throws ApiException {
        if (null == wlPessrul) {
            return;
        }
        int rows = 0;
        try {
            rows = this.wlPessrulMapper.updateByPrimaryKeySelective(wlPessrul);
        } catch (Exception e) {
            throw new ApiException("wl.LOGISTICS.WlPessrulServiceImpl.updatepessrulModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException("wl.LOGISTICS.WlPessrulServiceImpl.updatepessrulModel.num");
        }
    }

    /**
     * A null id or null dataState returns without any write. Unlike the full update, any positive
     * row count passes here, and only zero rows raise ApiException ending in ".null".
     */
    private void updateStatepessrulModel(Integer pessrulId, Integer dataState, Integer oldDataState,
            Map<String, Object> paramMap) throws ApiException {
        if (null == pessrulId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pessrulId", pessrulId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // paramMap entries are added last, so a key such as "dataState" inside paramMap replaces
        // the value put above.
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = this.wlPessrulMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("wl.LOGISTICS.WlPessrulServiceImpl.updateStatepessrulModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException("wl.LOGISTICS.WlPessrulServiceImpl.updateStatepessrulModel.null");
        }
    }

    /**
     * Only pessrulCode and dataState are checked here; a null tenant code would still be sent, and
     * it is the public wrapper that rejects a blank tenant.
     */
    private void updateStatepessrulModelByCode(String tenantCode, String pessrulCode, Integer dataState,
            Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(pessrulCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("pessrulCode", pessrulCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = this.wlPessrulMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("wl.LOGISTICS.WlPessrulServiceImpl.updateStatepessrulModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException("wl.LOGISTICS.WlPessrulServiceImpl.updateStatepessrulModelByCode.null");
        }
    }

    /**
     * When wlPessrul is null, a new row object is made. A copy failure is logged and thrown as an
     * ApiException.
     */
    private WlPessrul makepessrul(WlPessrulDomain wlPessrulDomain, WlPessrul wlPessrul) {
        if (null == wlPessrulDomain) {
            return null;
        }
        if (null == wlPessrul) {
            wlPessrul = new WlPessrul();
        }
        // The domain's properties are copied onto the row, so on update the request's values are
        // written over the loaded row before it is stored; when a row is passed in, that same
        // instance is returned.
        try {
            BeanUtils.copyAllPropertys(wlPessrul, wlPessrulDomain);
        } catch (Exception e) {
            this.logger.error("wl.LOGISTICS.WlPessrulServiceImpl.makepessrul", e);
            throw new ApiException("wl.LOGISTICS.WlPessrulServiceImpl.makepessrul.ex", e);
        }
        return wlPessrul;
    }

    /**
     * A copy failure is logged and gives null here instead of throwing, unlike makepessrul.
     */
    private WlPessrulReDomain makeWlPessrulReDomain(WlPessrul wlPessrul) {
        if (null == wlPessrul) {
            return null;
        }
        WlPessrulReDomain reWlPessrul = new WlPessrulReDomain();
        try {
            BeanUtils.copyAllPropertys(reWlPessrul, wlPessrul);
        } catch (Exception e) {
            this.logger.error("wl.LOGISTICS.WlPessrulServiceImpl.makeWlPessrulReDomain", e);
            return null;
        }
        return reWlPessrul;
    }

    /**
     * A failed query is logged and gives null, so querypessrulPage may hand back a result with a
     * null list.
     */
    private List<WlPessrul> querypessrulModelPage(Map<String, Object> map) {
        try {
            return this.wlPessrulMapper.query(map);
        } catch (Exception e) {
            this.logger.error("wl.LOGISTICS.WlPessrulServiceImpl.querypessrulModel", e);
        }
        return null;
    }

    /**
     * A failed count is logged and gives 0.
     */
    private int countpessrul(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.wlPessrulMapper.count(map);
        } catch (Exception e) {
            this.logger.error("wl.LOGISTICS.WlPessrulServiceImpl.countpessrul", e);
        }
        return count;
    }

    /**
     * Shared by single and batch saves; validation throws before any row object is built, so one
     * bad domain in a batch stops the loop before insertBatch runs and nothing is stored.
     */
    private WlPessrul createWlPessrul(WlPessrulDomain wlPessrulDomain) {
        String errMsg = checkpessrul(wlPessrulDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("wl.LOGISTICS.WlPessrulServiceImpl.savepessrul.checkpessrul", errMsg);
        }
        WlPessrul wlPessrul = makepessrul(wlPessrulDomain, null);
        setpessrulDefault(wlPessrul);
        return wlPessrul;
    }

    /**
     * Returns the code set by setpessrulDefault, either the caller's own code or a generated one.
     */
    public String savepessrul(WlPessrulDomain wlPessrulDomain) throws ApiException {
        WlPessrul wlPessrul = createWlPessrul(wlPessrulDomain);
        savepessrulModel(wlPessrul);
        return wlPessrul.getPessrulCode();
    }

    /**
     * Returns the code of the last domain only: three domains whose codes end up "A", "B" and "C"
     * give "C". A null or empty list returns null with no writes.
     */
    public String savepessrulBatch(List<WlPessrulDomain> wlPessrulDomainList) throws ApiException {
        if (null == wlPessrulDomainList || wlPessrulDomainList.isEmpty()) {
            return null;
        }
        List<WlPessrul> wlPessrulList = new ArrayList<>();
        String pessrulCode = "";
        for (WlPessrulDomain wlPessrulDomain : wlPessrulDomainList) {
            WlPessrul wlPessrul = createWlPessrul(wlPessrulDomain);
            pessrulCode = wlPessrul.getPessrulCode();
            wlPessrulList.add(wlPessrul);
        }
        savepessrulBatchModel(wlPessrulList);
        return pessrulCode;
    }

    /**
     * A null id returns silently; a null dataState is likewise ignored inside
     * updateStatepessrulModel.
     */
    public void updatepessrulState(Integer pessrulId, Integer dataState, Integer oldDataState,
            Map<String, Object> paramMap) throws ApiException {
        if (null == pessrulId) {
            return;
        }
        updateStatepessrulModel(pessrulId, dataState, oldDataState, paramMap);
    }

    /**
     * Both tenant code and pessrulCode must be non-blank, otherwise the call returns without a
     * write or an error.
     */
    public void updatepessrulStateByCode(String tenantCode, String pessrulCode, Integer dataState, Integer oldDataState,
            Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(pessrulCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStatepessrulModelByCode(tenantCode, pessrulCode, dataState, oldDataState, paramMap);
    }

    /**
     * Loads the stored row first, so a missing row raises the "数据为空" ApiException before anything
     * is written.
     */
    public void updatepessrul(WlPessrulDomain wlPessrulDomain) throws ApiException {
        String errMsg = checkpessrul(wlPessrulDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("wl.LOGISTICS.WlPessrulServiceImpl.updatepessrul.checkpessrul", errMsg);
        }
        // The domain's pessrulId selects the row; a null id makes the lookup return null and so
        // ends in the same "数据为空" failure.
        WlPessrul oldpessrul = getpessrulModelById(wlPessrulDomain.getPessrulId());
        if (null == oldpessrul) {
            throw new ApiException("wl.LOGISTICS.WlPessrulServiceImpl.updatepessrul.null", "数据为空");
        }
        WlPessrul wlPessrul = makepessrul(wlPessrulDomain, oldpessrul);
        setpessrulUpdataDefault(wlPessrul);
        updatepessrulModel(wlPessrul);
    }

    public WlPessrul getpessrul(Integer pessrulId) {
        if (null == pessrulId) {
            return null;
        }
        return getpessrulModelById(pessrulId);
    }

    public void deletepessrul(Integer pessrulId) throws ApiException {
        if (null == pessrulId) {
            return;
        }
        deletepessrulModel(pessrulId);
    }

    /**
     * Runs the list query and the count with the same map, and only the record count is set on
     * PageTools; a failed count shows as 0 records.
     */
    public QueryResult<WlPessrul> querypessrulPage(Map<String, Object> map) {
        List<WlPessrul> list = querypessrulModelPage(map);
        QueryResult<WlPessrul> result = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countpessrul(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Gives null when either code is blank, when no row matches, or when the lookup fails.
     */
    public WlPessrul getpessrulByCode(String tenantCode, String pessrulCode) throws ApiException {
        if (StringUtils.isBlank(pessrulCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("pessrulCode", pessrulCode);
        return getpessrulModelByCode(map);
    }

    /**
     * Blank codes return silently; otherwise exactly one row for the tenant and code must be
     * deleted, or ApiException is raised.
     */
    public void deletepessrulByCode(String tenantCode, String pessrulCode) throws ApiException {
        if (StringUtils.isBlank(pessrulCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("pessrulCode", pessrulCode);
        delpessrulModelByCode(map);
    }
}
