/*
 * Stores and reads order markup records for a tenant through a mapper, copying properties between
 * the incoming domain object and the stored model. The public save, update, state-change, lookup,
 * delete and page-query methods check their arguments, then hand off to private helpers that each
 * wrap one mapper call. Before an insert, a record is validated, copied and given defaults:
 * timestamps come from the database clock, and a request id is generated when none is given. Write
 * helpers turn mapper exceptions into ApiException and also fail on an unexpected affected-row
 * count. Read helpers log the error and return null or zero instead.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.dao.SksOrderMarkupMapper;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksOrderMarkupDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksOrderMarkupReDomain;
import com.talvibex.laser.service.ext.skshu.model.SksOrderMarkup;
import com.talvibex.laser.service.ext.skshu.service.SksOrderMarkupService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SksOrderMarkupServiceImpl extends BaseServiceImpl implements SksOrderMarkupService {
    /**
     * Every ApiException code raised in this class starts with this prefix, followed by the helper
     * name and a suffix such as ".ex", ".num" or ".null".
     */
    private static final String SYS_CODE = "SKS.SksOrderMarkupServiceImpl";

    /**
     * Injected through the setter below; every database access in this class goes through it.
     */
    private SksOrderMarkupMapper sksOrderMarkupMapper;

    public void setSksOrderMarkupMapper(SksOrderMarkupMapper sksOrderMarkupMapper) {
        this.sksOrderMarkupMapper = sksOrderMarkupMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM clock. On any failure it logs
     * and returns null, so callers then write null timestamps.
     */
    private Date getSysDate() {
        try {
            return this.sksOrderMarkupMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("SKS.SksOrderMarkupServiceImpl.getSysDate",e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes, so callers test the result with isNotBlank.
     * A null domain gets a fixed message. Otherwise one semicolon-terminated entry is appended per
     * failed check, and only the tenant code is checked.
     */
    private String checkOrderMarkup(SksOrderMarkupDomain sksOrderMarkupDomain) {
        if (null == sksOrderMarkupDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(sksOrderMarkupDomain.getTenantCode())) {
            msg+="TenantCode为空;";
        }
        return msg;
    }

    /**
     * Runs only on inserts. It sets dataState to 0 when unset and keeps a caller-supplied
     * gmtCreate, but always overwrites gmtModified. A blank request id is replaced by one
     * generated from the inherited numbering call, keyed by the tenant code.
     */
    private void setOrderMarkupDefault(SksOrderMarkup sksOrderMarkup) {
        if (null == sksOrderMarkup) {
            return;
        }
        if (null == sksOrderMarkup.getDataState()) {
            sksOrderMarkup.setDataState(0);
        }
        // One database read feeds both stamps, so a new record gets equal gmtCreate and
        // gmtModified.
        Date date = getSysDate();
        if (null == sksOrderMarkup.getGmtCreate()) {
            sksOrderMarkup.setGmtCreate(date);
        }
        sksOrderMarkup.setGmtModified(date);
        if (StringUtils.isBlank(sksOrderMarkup.getRequestid())) {
            sksOrderMarkup.setRequestid(getNo(null, "SksOrderMarkup", "sksOrderMarkup", sksOrderMarkup.getTenantCode()));
        }
    }

    private int getOrderMarkupMaxCode() {
        int code=0;
        try {
            return this.sksOrderMarkupMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("SKS.SksOrderMarkupServiceImpl.getOrderMarkupMaxCode",e);
            return code;
        }
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate keeps whatever the copied record holds.
     */
    private void setOrderMarkupUpdataDefault(SksOrderMarkup sksOrderMarkup) {
        if (null == sksOrderMarkup) {
            return;
        }
        sksOrderMarkup.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped without error; any mapper exception is wrapped in ApiException with
     * the cause kept.
     */
    private void saveOrderMarkupModel(SksOrderMarkup sksOrderMarkup) throws ApiException {
        if (null == sksOrderMarkup) {
            return;
        }
        try {
            this.sksOrderMarkupMapper.insert(sksOrderMarkup);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveOrderMarkupModel.ex", e);
        }
    }

    /**
     * A null or empty list inserts nothing. Otherwise the whole list goes to the mapper in one
     * batch call.
     */
    private void saveOrderMarkupBatchModel(List<SksOrderMarkup> sksOrderMarkupList) throws ApiException {
        if (null == sksOrderMarkupList || sksOrderMarkupList.isEmpty()) {
            return;
        }
        try {
            this.sksOrderMarkupMapper.insertBatch(sksOrderMarkupList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveOrderMarkupBatchModel.ex", e);
        }
    }

    private SksOrderMarkup getOrderMarkupModelById(Integer orderMarkupId) {
        if (null == orderMarkupId) {
            return null;
        }
        try {
            return this.sksOrderMarkupMapper.selectByPrimaryKey(orderMarkupId);
        } catch (Exception e) {
            this.logger.error("SKS.SksOrderMarkupServiceImpl.getOrderMarkupModelById",e);
            return null;
        }
    }

    /**
     * Expects the tenantCode and requestid keys that getOrderMarkupByCode puts in. A null or empty
     * map returns null without touching the database.
     */
    private SksOrderMarkup getOrderMarkupModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.sksOrderMarkupMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("SKS.SksOrderMarkupServiceImpl.getOrderMarkupModelByCode",e);
            return null;
        }
    }

    /**
     * Exactly one row must be removed. Zero (no match) or more than one raises the ".num"
     * exception after the delete has already run.
     */
    private void delOrderMarkupModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.sksOrderMarkupMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delOrderMarkupModelByCode.ex", e);
        }
        if (1!= i) {
            throw new ApiException(SYS_CODE + ".delOrderMarkupModelByCode.num");
        }
    }

    /**
     * Same exactly-one rule as the delete by code: any count other than 1 raises the ".num"
     * exception.
     */
    private void deleteOrderMarkupModel(Integer orderMarkupId) throws ApiException {
        if (null == orderMarkupId) {
            return;
        }
        int i = 0;
        try {
            i = this.sksOrderMarkupMapper.deleteByPrimaryKey(orderMarkupId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteOrderMarkupModel.ex", e);
        }
        if (1!= i) {
            throw new ApiException(SYS_CODE + ".deleteOrderMarkupModel.num");
        }
    }

    /**
     * Writes the whole row by primary key and requires exactly one affected row.
     */
    private void updateOrderMarkupModel(SksOrderMarkup sksOrderMarkup) throws ApiException {
        if (null == sksOrderMarkup) {
            return;
        }
        int i = 0;
        try {
            i = this.sksOrderMarkupMapper.updateByPrimaryKey(sksOrderMarkup);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateOrderMarkupModel.ex", e);
        }
        if (1!= i) {
            throw new ApiException(SYS_CODE + ".updateOrderMarkupModel.num");
        }
    }

    /**
     * A null id or target state is ignored silently. oldDataState is passed even when null,
     * leaving it to the mapper how a null old state is matched.
     */
    private void updateStateOrderMarkupModel(Integer orderMarkupId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == orderMarkupId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("orderMarkupId", orderMarkupId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // The extra map is merged last, so its entries replace same-named keys; for example,
        // expmap {dataState: 2} with dataState 1 sends 2.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.sksOrderMarkupMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOrderMarkupModel.ex", e);
        }
        // Unlike the update and delete helpers, any positive count is accepted here; only zero
        // rows raises the ".null" exception.
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateOrderMarkupModel.null");
        }
    }

    /**
     * Same as the update by id, but matched on tenant code plus request id. Only the request id
     * and state are checked here; the public caller also rejects a blank tenant code.
     */
    private void updateStateOrderMarkupModelByCode(String tenantCode,String requestid, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(requestid) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.sksOrderMarkupMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOrderMarkupModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateOrderMarkupModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given target, or onto a new model when the target is
     * null. updateOrderMarkup passes the row it loaded by id. If the copy fails, it logs and
     * returns null.
     */
    private SksOrderMarkup makeOrderMarkup(SksOrderMarkupDomain sksOrderMarkupDomain, SksOrderMarkup sksOrderMarkup) {
        if (null == sksOrderMarkupDomain) {
            return null;
        }
        if(null == sksOrderMarkup){
            sksOrderMarkup = new SksOrderMarkup();
        }
        try {
            BeanUtils.copyAllPropertys(sksOrderMarkup, sksOrderMarkupDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeOrderMarkup", e);
            return null;
        }
        return sksOrderMarkup;
    }

    private SksOrderMarkupReDomain makeSksOrderMarkupReDomain(SksOrderMarkup sksOrderMarkup) {
        if (null == sksOrderMarkup) {
            return null;
        }
        SksOrderMarkupReDomain sksOrderMarkupReDomain = new SksOrderMarkupReDomain();
        try {
            BeanUtils.copyAllPropertys(sksOrderMarkupReDomain, sksOrderMarkup);
        } catch (Exception e) {
            this.logger.error("SKS.SksOrderMarkupServiceImpl.makeSksOrderMarkupReDomain",e);
            return null;
        }
        return sksOrderMarkupReDomain;
    }

    /**
     * Passes the caller's map straight to the mapper, so filter and paging keys are whatever the
     * mapper reads. A failure yields a null list.
     */
    private List<SksOrderMarkup> queryOrderMarkupModelPage(Map<String, Object> parammap) {
        try {
            return this.sksOrderMarkupMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("SKS.SksOrderMarkupServiceImpl.queryOrderMarkupModel",e);
            return null;
        }
    }

    /**
     * Uses the same map as the query, so the total matches its filter; returns 0 after logging on
     * failure.
     */
    private int countOrderMarkup(Map<String, Object> map) {
         int i=0;
        try {
            return this.sksOrderMarkupMapper.count(map);
        } catch (Exception e) {
            this.logger.error("SKS.SksOrderMarkupServiceImpl.countOrderMarkup",e);
        }
        return i;
    }

    /**
     * Validation runs before copying, so a domain with a blank tenant code never gets defaults or
     * a generated request id.
     */
    private SksOrderMarkup createSksOrderMarkup(SksOrderMarkupDomain sksOrderMarkupDomain) {
        String msg = checkOrderMarkup(sksOrderMarkupDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE + ".saveOrderMarkup.checkOrderMarkup", msg);
        }
        SksOrderMarkup sksOrderMarkup = makeOrderMarkup(sksOrderMarkupDomain, null);
        setOrderMarkupDefault(sksOrderMarkup);
        return sksOrderMarkup;
    }

    @Override
    public String saveOrderMarkup(SksOrderMarkupDomain sksOrderMarkupDomain) throws ApiException {
        // Returns the stored request id, which may be the one generated during defaulting.
        SksOrderMarkup sksOrderMarkup = createSksOrderMarkup(sksOrderMarkupDomain);
        saveOrderMarkupModel(sksOrderMarkup);
        return sksOrderMarkup.getRequestid();
    }

    @Override
    public String saveOrderMarkupBatch(List<SksOrderMarkupDomain> sksOrderMarkupDomainList) throws ApiException {
        if (null == sksOrderMarkupDomainList || sksOrderMarkupDomainList.isEmpty()) {
            return null;
        }
        List<SksOrderMarkup> sksOrderMarkupList = new ArrayList<SksOrderMarkup>();
        SksOrderMarkup sksOrderMarkup;
        String code="";
        for (SksOrderMarkupDomain sksOrderMarkupDomain : sksOrderMarkupDomainList) {
            sksOrderMarkup = createSksOrderMarkup(sksOrderMarkupDomain);
            code = sksOrderMarkup.getRequestid();
            sksOrderMarkupList.add(sksOrderMarkup);
        }
        saveOrderMarkupBatchModel(sksOrderMarkupList);
        return code;
    }

    @Override
    public void updateOrderMarkupState(Integer orderMarkupId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == orderMarkupId) {
            return;
        }
        updateStateOrderMarkupModel(orderMarkupId, dataState, oldDataState, expmap);
    }

    @Override
    public void updateOrderMarkupStateByCode(String tenantCode,String requestid, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(requestid)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateOrderMarkupModelByCode(tenantCode, requestid, dataState, oldDataState, expmap);
    }

    @Override
    public void updateOrderMarkup(SksOrderMarkupDomain sksOrderMarkupDomain) throws ApiException {
        String msg = checkOrderMarkup(sksOrderMarkupDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE + ".updateOrderMarkup.checkOrderMarkup", msg);
        }
        SksOrderMarkup oldSksOrderMarkup = getOrderMarkupModelById(sksOrderMarkupDomain.getId());
        if(null == oldSksOrderMarkup){
            throw new ApiException(SYS_CODE + ".updateOrderMarkup.null", "数据为空");
        }
        SksOrderMarkup sksOrderMarkup = makeOrderMarkup(sksOrderMarkupDomain, oldSksOrderMarkup);
        setOrderMarkupUpdataDefault(sksOrderMarkup);
        updateOrderMarkupModel(sksOrderMarkup);
    }

    @Override
    public SksOrderMarkup getOrderMarkup(Integer orderMarkupId) {
        if (null == orderMarkupId) {
            return null;
        }
        return getOrderMarkupModelById(orderMarkupId);
    }

    @Override
    public void deleteOrderMarkup(Integer orderMarkupId) throws ApiException {
        if (null == orderMarkupId) {
            return;
        }
        deleteOrderMarkupModel(orderMarkupId);
    }

    @Override
    public QueryResult<SksOrderMarkup> queryOrderMarkupPage(Map<String, Object> map) {
        List<SksOrderMarkup> sksOrderMarkupList = queryOrderMarkupModelPage(map);
        QueryResult<SksOrderMarkup> queryResult = new QueryResult<SksOrderMarkup>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countOrderMarkup(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(sksOrderMarkupList);
        return queryResult;
    }

    @Override
    public SksOrderMarkup getOrderMarkupByCode(String tenantCode,String requestid) throws ApiException {
        if (StringUtils.isBlank(requestid)||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
        return getOrderMarkupModelByCode(map);
    }

    @Override
    public void deleteOrderMarkupByCode(String tenantCode,String requestid) throws ApiException {
        if (StringUtils.isBlank(requestid)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
        delOrderMarkupModelByCode(map);
    }
}
