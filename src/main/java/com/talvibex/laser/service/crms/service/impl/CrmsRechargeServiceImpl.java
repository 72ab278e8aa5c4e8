/*
 * Creates, reads, updates and deletes recharge records through one mapper. Public methods screen
 * their arguments first: a null id or a blank code or tenant makes them return at once. They then
 * call private helpers that wrap each mapper call. Write helpers turn any exception into an
 * ApiException and check the affected-row count: exactly one for update and delete, at least one
 * for state changes. Read helpers log errors and return null or zero instead. Saving checks the
 * tenant code, copies the domain onto a new model, fills defaults and inserts. Updating loads the
 * record by id, copies the domain over it, refreshes the modified time and updates by primary key.
 */
package com.talvibex.laser.service.crms.service.impl;

import com.talvibex.laser.service.crms.dao.CrmsRechargeMapper;
import com.talvibex.laser.service.crms.domain.CrmsRechargeDomain;
import com.talvibex.laser.service.crms.domain.CrmsRechargeReDomain;
import com.talvibex.laser.service.crms.model.CrmsRecharge;
import com.talvibex.laser.service.crms.service.CrmsRechargeService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 充值
 *
 */
public class CrmsRechargeServiceImpl extends BaseServiceImpl implements CrmsRechargeService {

    /**
     * Prefix for log messages and ApiException codes raised by this service.
     */
    private static final String SYS_CODE = "service.crms.CrmsRechargeServiceImpl";

    private CrmsRechargeMapper crmsRechargeMapper;

    public void setCrmsRechargeMapper(CrmsRechargeMapper crmsRechargeMapper) {
        this.crmsRechargeMapper = crmsRechargeMapper;
    }

    /**
     * Takes the time from the database rather than the JVM clock; on failure it returns null, so
     * timestamps set from it may be null.
     */
    private Date getSysDate() {
        try {
            return this.crmsRechargeMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * An empty string means valid; messages are appended with a trailing semicolon so several
     * checks can accumulate, though only tenant code is checked now.
     */
    private String checkRecharge(CrmsRechargeDomain crmsRechargeDomain) {
        if (null == crmsRechargeDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(crmsRechargeDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills only what is unset, except gmtModified, which is always overwritten; a blank recharge
     * code is replaced by one from the inherited getNo, keyed by tenant code.
     */
    private void setRechargeDefault(CrmsRecharge crmsRecharge) {
        if (null == crmsRecharge) {
            return;
        }
        if (null == crmsRecharge.getDataState()) {
            crmsRecharge.setDataState(0);
        }
        // One fetched date serves both fields, so a new record's create and modified times are
        // equal.
        Date date = this.getSysDate();
        if (null == crmsRecharge.getGmtCreate()) {
            crmsRecharge.setGmtCreate(date);
        }
        crmsRecharge.setGmtModified(date);

        if (StringUtils.isBlank(crmsRecharge.getRechargeCode())) {
            crmsRecharge.setRechargeCode(getNo(null, "CrmsRecharge", "crmsRecharge", crmsRecharge.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 if the query throws.
     */
    private int getRechargeMaxCode() {
        int code = 0;
        try {
            return this.crmsRechargeMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getRechargeMaxCode", e);
            return code;
        }
    }

    /**
     * Only the modified time changes; every other field keeps what the caller set.
     */
    private void setRechargeUpdataDefault(CrmsRecharge crmsRecharge) {
        if (null == crmsRecharge) {
            return;
        }
        crmsRecharge.setGmtModified(this.getSysDate());
    }

    /**
     * Any insert failure is rethrown as an ApiException carrying the original cause.
     */
    private void saveRechargeModel(CrmsRecharge crmsRecharge) throws ApiException {
        if (null == crmsRecharge) {
            return;
        }
        try {
            this.crmsRechargeMapper.insert(crmsRecharge);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveRechargeModel.ex", e);
        }
    }

    /**
     * A null or empty list returns without calling the mapper.
     */
    private void saveRechargeBatchModel(List<CrmsRecharge> crmsRechargeList) throws ApiException {
        if (null == crmsRechargeList || crmsRechargeList.isEmpty()) {
            return;
        }
        try {
            this.crmsRechargeMapper.insertBatch(crmsRechargeList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveRechargeBatchModel.ex", e);
        }
    }

    /**
     * Returns null both for a null id and for a failed query, so callers cannot tell these apart
     * from a missing row.
     */
    private CrmsRecharge getRechargeModelById(Integer RechargeId) {
        if (null == RechargeId) {
            return null;
        }
        try {
            return this.crmsRechargeMapper.selectByPrimaryKey(RechargeId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getRechargeModelById", e);
            return null;
        }
    }

    private CrmsRecharge getRechargeModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.crmsRechargeMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getRechargeModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one deleted row is required; zero or several raise the ".num" ApiException.
     */
    private void delRechargeModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.crmsRechargeMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delRechargeModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delRechargeModelByCode.num");
        }
    }

    /**
     * Same one-row rule as the delete by code: any count other than 1 throws.
     */
    private void deleteRechargeModel(Integer RechargeId) throws ApiException {
        if (null == RechargeId) {
            return;
        }
        int i = 0;
        try {
            i = this.crmsRechargeMapper.deleteByPrimaryKey(RechargeId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteRechargeModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteRechargeModel.num");
        }
    }

    /**
     * Updates every column by primary key and requires exactly one affected row.
     */
    private void updateRechargeModel(CrmsRecharge crmsRecharge) throws ApiException {
        if (null == crmsRecharge) {
            return;
        }
        int i = 0;
        try {
            i = this.crmsRechargeMapper.updateByPrimaryKey(crmsRecharge);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateRechargeModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateRechargeModel.num");
        }
    }

    /**
     * oldDataState may be null and is still put in the map; expmap entries are added last, so they
     * overwrite any key of the same name. Zero rows throw, several are accepted.
     */
    private void updateStateRechargeModel(Integer RechargeId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if (null == RechargeId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("RechargeId", RechargeId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.crmsRechargeMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateRechargeModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateRechargeModel.null");
        }
    }

    /**
     * Only code and state are checked here; a null tenantCode still reaches the mapper, and the
     * public caller is what rejects a blank one.
     */
    private void updateStateRechargeModelByCode(String tenantCode, String RechargeCode, Integer dataState, Integer oldDataState,
            Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(RechargeCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("RechargeCode", RechargeCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.crmsRechargeMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateRechargeModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateRechargeModelByCode.null");
        }
    }

    /**
     * When an existing record is passed in, the domain's properties are copied onto it, so fields
     * the domain carries overwrite the stored values. A copy failure throws an ApiException.
     */
    private CrmsRecharge makeRecharge(CrmsRechargeDomain crmsRechargeDomain, CrmsRecharge crmsRecharge) {
        if (null == crmsRechargeDomain) {
            return null;
        }
        if (null == crmsRecharge) {
            crmsRecharge = new CrmsRecharge();
        }
        try {
            BeanUtils.copyAllPropertys(crmsRecharge, crmsRechargeDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeRecharge", e);
            throw new ApiException(SYS_CODE + ".makeRecharge.ex", e);
        }
        return crmsRecharge;
    }

    /**
     * Unlike makeRecharge, a copy failure here is logged and yields null instead of throwing.
     */
    private CrmsRechargeReDomain makeCrmsRechargeReDomain(CrmsRecharge crmsRecharge) {
        if (null == crmsRecharge) {
            return null;
        }
        CrmsRechargeReDomain crmsRechargeReDomain = new CrmsRechargeReDomain();
        try {
            BeanUtils.copyAllPropertys(crmsRechargeReDomain, crmsRecharge);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeCrmsRechargeReDomain", e);
            return null;
        }
        return crmsRechargeReDomain;
    }

    /**
     * A query failure yields null, so queryRechargePage can return a null list with a count.
     */
    private List<CrmsRecharge> queryRechargeModelPage(Map<String, Object> parammap) {
        try {
            return this.crmsRechargeMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryRechargeModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the count query throws.
     */
    private int countRecharge(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.crmsRechargeMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countRecharge", e);
        }
        return i;
    }

    /**
     * Validation runs before the copy. Defaults run after it and fill only empty fields, so a
     * dataState, gmtCreate or recharge code given in the domain is kept.
     */
    private CrmsRecharge createCrmsRecharge(CrmsRechargeDomain crmsRechargeDomain) {
        String msg = checkRecharge(crmsRechargeDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveRecharge.checkRecharge", msg);
        }
        // makeRecharge throws an ApiException on a copy failure, so no null record reaches the
        // caller.
        CrmsRecharge crmsRecharge = makeRecharge(crmsRechargeDomain, null);
        this.setRechargeDefault(crmsRecharge);
        return crmsRecharge;
    }

    @Override
    public String saveRecharge(CrmsRechargeDomain crmsRechargeDomain) throws ApiException {
        // Returns the recharge code, which may be the one generated during defaulting.
        CrmsRecharge crmsRecharge = createCrmsRecharge(crmsRechargeDomain);
        this.saveRechargeModel(crmsRecharge);
        return crmsRecharge.getRechargeCode();
    }

    @Override
    public String saveRechargeBatch(List<CrmsRechargeDomain> crmsRechargeDomainList) throws ApiException {
        if (null == crmsRechargeDomainList || crmsRechargeDomainList.isEmpty()) {
            return null;
        }
        List<CrmsRecharge> crmsRechargeList = new ArrayList<CrmsRecharge>();
        String code = "";
        // Every domain is validated and converted before any insert, so one invalid element throws
        // and nothing is written; the returned code is the last element's.
        for (CrmsRechargeDomain crmsRechargeDomain : crmsRechargeDomainList) {
            CrmsRecharge crmsRecharge = createCrmsRecharge(crmsRechargeDomain);
            code = crmsRecharge.getRechargeCode();
            crmsRechargeList.add(crmsRecharge);
        }
        this.saveRechargeBatchModel(crmsRechargeList);
        return code;
    }

    @Override
    public void updateRechargeState(Integer RechargeId, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        // A null dataState also returns silently, inside the helper.
        if (null == RechargeId) {
            return;
        }
        this.updateStateRechargeModel(RechargeId, dataState, oldDataState, map);
    }

    @Override
    public void updateRechargeStateByCode(String tenantCode, String RechargeCode, Integer dataState, Integer oldDataState,
            Map<String, Object> map) throws ApiException {
        // Both tenant and code must be non-blank, which the helper itself does not check for
        // tenant.
        if (StringUtils.isBlank(RechargeCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateRechargeModelByCode(tenantCode, RechargeCode, dataState, oldDataState, map);
    }

    @Override
    public void updateRecharge(CrmsRechargeDomain crmsRechargeDomain) throws ApiException {
        String msg = checkRecharge(crmsRechargeDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateRecharge.checkRecharge", msg);
        }
        // A null id, a missing row and a failed lookup all lead to the same "data empty" exception
        // here.
        CrmsRecharge oldCrmsRecharge = this.getRechargeModelById(crmsRechargeDomain.getRechargeId());
        if (null == oldCrmsRecharge) {
            throw new ApiException(SYS_CODE + ".updateRecharge.null", "数据为空");
        }
        CrmsRecharge crmsRecharge = makeRecharge(crmsRechargeDomain, oldCrmsRecharge);
        // gmtCreate stays as loaded unless the domain carried its own value.
        this.setRechargeUpdataDefault(crmsRecharge);
        this.updateRechargeModel(crmsRecharge);
    }

    @Override
    public CrmsRecharge getRecharge(Integer RechargeId) {
        if (null == RechargeId) {
            return null;
        }
        return getRechargeModelById(RechargeId);
    }

    @Override
    public void deleteRecharge(Integer RechargeId) throws ApiException {
        if (null == RechargeId) {
            return;
        }
        deleteRechargeModel(RechargeId);
    }

    @Override
    public QueryResult<CrmsRecharge> queryRechargePage(Map<String, Object> map) {
        // List and count are two separate queries on the same map; either may fail on its own,
        // giving a null list or a zero count.
        List<CrmsRecharge> crmsRechargeList = queryRechargeModelPage(map);
        QueryResult<CrmsRecharge> queryResult = new QueryResult<CrmsRecharge>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countRecharge(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(crmsRechargeList);
        return queryResult;
    }

    @Override
    public CrmsRecharge getRechargeByCode(String tenantCode, String RechargeCode) throws ApiException {
        if (StringUtils.isBlank(RechargeCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("RechargeCode", RechargeCode);
        // Returns null when no row matches or the lookup throws.
        return getRechargeModelByCode(map);
    }

    @Override
    public void deleteRechargeByCode(String tenantCode, String RechargeCode) throws ApiException {
        if (StringUtils.isBlank(RechargeCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("RechargeCode", RechargeCode);
        // Fails unless exactly one row for this tenant and code is deleted.
        delRechargeModelByCode(map);
    }

}
