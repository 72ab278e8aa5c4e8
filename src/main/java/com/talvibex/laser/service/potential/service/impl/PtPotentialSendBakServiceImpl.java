/*
 * Persists and reads PtPotentialSendBak records through an injected mapper, turning incoming
 * domain objects into models and back. Each public method checks its arguments and then calls a
 * private helper that wraps one mapper call. Read helpers log failures and return null or zero.
 * Write helpers wrap failures in ApiException and also throw when the affected row count is not
 * what they expect. Records are found either by integer id or by a tenant code plus record code
 * pair, and the mapper setter must run before any other call.
 */
package com.talvibex.laser.service.potential.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.potential.dao.PtPotentialSendBakMapper;
import com.talvibex.laser.service.potential.domain.PtPotentialSendBakDomain;
import com.talvibex.laser.service.potential.domain.PtPotentialSendBakReDomain;
import com.talvibex.laser.service.potential.model.PtPotentialSendBak;
import com.talvibex.laser.service.potential.service.PtPotentialSendBakService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PtPotentialSendBakServiceImpl extends BaseServiceImpl implements PtPotentialSendBakService {
    /**
     * Prefix for log entries and ApiException codes; each method appends its own name and a suffix
     * such as .ex, .num or .null.
     */
    private static final String SYS_CODE = "pt.POTENTIAL.PtPotentialSendBakServiceImpl";

    /**
     * Set only through the setter below; every data access goes through this field, so a call made
     * before injection fails.
     */
    private PtPotentialSendBakMapper ptPotentialSendBakMapper;

    public void setPtPotentialSendBakMapper(PtPotentialSendBakMapper ptPotentialSendBakMapper) {
        this.ptPotentialSendBakMapper = ptPotentialSendBakMapper;
    }

    /**
     * Takes the timestamp from the mapper rather than the local clock. On failure it logs and
     * returns null, so callers then store null create and modified times.
     */
    private Date getSysDate() {
        try {
            return this.ptPotentialSendBakMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the input is valid, otherwise the accumulated messages, each
     * ending in a semicolon. A null domain returns a fixed message straight away, so callers treat
     * any non-blank result as a rejection. Only the tenant code is checked here.
     */
    private String checkPtPotentialSendBak(PtPotentialSendBakDomain ptPotentialSendBakDomain) {
        if (null == ptPotentialSendBakDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(ptPotentialSendBakDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills insert defaults on a new model and leaves any values the caller supplied untouched,
     * except the modified time.
     */
    private void setPtPotentialSendBakDefault(PtPotentialSendBak ptPotentialSendBak) {
        if (null == ptPotentialSendBak) {
            return;
        }

        // A missing state becomes 0, so new rows start in state 0 unless the caller gave another.
        if (null == ptPotentialSendBak.getDataState()) {
            ptPotentialSendBak.setDataState(0);
        }
        // One lookup is used for both timestamps, so on a new record the create and modified times
        // are equal.
        Date date = getSysDate();
        if (null == ptPotentialSendBak.getGmtCreate()) {
            ptPotentialSendBak.setGmtCreate(date);
        }
        ptPotentialSendBak.setGmtModified(date);

        // A record code is generated only when none was given, using the inherited numbering call
        // scoped by the record's tenant code. savePtPotentialSendBak returns this code to its
        // caller.
        if (StringUtils.isBlank(ptPotentialSendBak.getPotentialsendBakCode())) {
            ptPotentialSendBak.setPotentialsendBakCode(getNo(null, "PtPotentialSendBak", "ptPotentialSendBak", ptPotentialSendBak.getTenantCode()));
        }
    }

    private int getPtPotentialSendBakMaxCode() {
        int code = 0;
        try {
            return this.ptPotentialSendBakMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPtPotentialSendBakMaxCode", e);
            return code;
        }
    }

    private void setPtPotentialSendBakUpdataDefault(PtPotentialSendBak ptPotentialSendBak) {
        if (null == ptPotentialSendBak) {
            return;
        }
        ptPotentialSendBak.setGmtModified(getSysDate());
    }

    /**
     * Does nothing for null; any mapper exception is rethrown as ApiException, with the cause
     * kept.
     */
    private void savePtPotentialSendBakModel(PtPotentialSendBak ptPotentialSendBak) throws ApiException {
        if (null == ptPotentialSendBak) {
            return;
        }
        try {
            this.ptPotentialSendBakMapper.insert(ptPotentialSendBak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePtPotentialSendBakModel.ex", e);
        }
    }

    /**
     * Null or empty lists are skipped without a database call, and all rows go to the mapper in
     * one insertBatch call.
     */
    private void savePtPotentialSendBakBatchModel(List<PtPotentialSendBak> ptPotentialSendBakList) throws ApiException {
        if (null == ptPotentialSendBakList || ptPotentialSendBakList.isEmpty()) {
            return;
        }
        try {
            this.ptPotentialSendBakMapper.insertBatch(ptPotentialSendBakList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePtPotentialSendBakBatchModel.ex", e);
        }
    }

    /**
     * Returns null both for a missing id and for a lookup that threw, so callers cannot tell "not
     * found" from "failed".
     */
    private PtPotentialSendBak getPtPotentialSendBakModelById(Integer potentialsendbakId) {
        if (null == potentialsendbakId) {
            return null;
        }
        try {
            return this.ptPotentialSendBakMapper.selectByPrimaryKey(potentialsendbakId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPtPotentialSendBakModelById", e);
            return null;
        }
    }

    /**
     * Expects tenantCode and potentialsendbakCode keys, as built by getPtPotentialSendBakByCode; a
     * null or empty map returns null without a query.
     */
    private PtPotentialSendBak getPtPotentialSendBakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.ptPotentialSendBakMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPtPotentialSendBakModelByCode", e);
            return null;
        }
    }

    private void delPtPotentialSendBakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.ptPotentialSendBakMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPtPotentialSendBakModelByCode.ex", e);
        }
        // Exactly one row must be removed; zero matches or several both throw the .num error.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delPtPotentialSendBakModelByCode.num");
        }
    }

    /**
     * Same contract as the code-based delete: a null id is ignored, and anything other than one
     * deleted row throws.
     */
    private void deletePtPotentialSendBakModel(Integer potentialsendbakId) throws ApiException {
        if (null == potentialsendbakId) {
            return;
        }
        int i = 0;
        try {
            i = this.ptPotentialSendBakMapper.deleteByPrimaryKey(potentialsendbakId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePtPotentialSendBakModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deletePtPotentialSendBakModel.num");
        }
    }

    private void updatePtPotentialSendBakModel(PtPotentialSendBak ptPotentialSendBak) throws ApiException {
        if (null == ptPotentialSendBak) {
            return;
        }
        int i = 0;
        try {
            i = this.ptPotentialSendBakMapper.updateByPrimaryKey(ptPotentialSendBak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePtPotentialSendBakModel.ex", e);
        }
        // An update that matches no row, for example because the id vanished after it was read,
        // throws .num.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updatePtPotentialSendBakModel.num");
        }
    }

    /**
     * Builds the mapper parameter map with the id, the new state and oldDataState, which may be
     * null. No row updated throws .null, unlike the full update, which demands exactly one row.
     */
    private void updateStatePtPotentialSendBakModel(Integer potentialsendbakId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == potentialsendbakId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("potentialsendbakId", potentialsendbakId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Extra entries are added last, so a key that is already present is replaced; for example
        // an expmap holding dataState=2 overrides the dataState argument.
        if ((null != expmap) && (!expmap.isEmpty())) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.ptPotentialSendBakMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePtPotentialSendBakModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePtPotentialSendBakModel.null");
        }
    }

    /**
     * Same as the id-based state change, but keyed by tenant code and record code. Here only the
     * record code and state are checked; the public caller also rejects a blank tenant code.
     */
    private void updateStatePtPotentialSendBakModelByCode(String tenantCode, String potentialsendbakCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if ((StringUtils.isBlank(potentialsendbakCode)) || (null == dataState)) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("potentialsendbakCode", potentialsendbakCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if ((null != expmap) && (!expmap.isEmpty())) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.ptPotentialSendBakMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePtPotentialSendBakModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePtPotentialSendBakModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is passed.
     * Update passes the stored row, so fields are layered onto what was loaded. A copy failure is
     * logged and yields null.
     */
    private PtPotentialSendBak makePtPotentialSendBak(PtPotentialSendBakDomain ptPotentialSendBakDomain, PtPotentialSendBak ptPotentialSendBak) {
        if (null == ptPotentialSendBakDomain) {
            return null;
        }
        if (null == ptPotentialSendBak) {
            ptPotentialSendBak = new PtPotentialSendBak();
        }
        try {
            BeanUtils.copyAllPropertys(ptPotentialSendBak, ptPotentialSendBakDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePtPotentialSendBak", e);
            return null;
        }
        return ptPotentialSendBak;
    }

    /**
     * Builds a fresh return domain from a model using the same property copy; null in, or a failed
     * copy, gives null.
     */
    private PtPotentialSendBakReDomain makePtPotentialSendBakReDomain(PtPotentialSendBak ptPotentialSendBak) {
        if (null == ptPotentialSendBak) {
            return null;
        }
        PtPotentialSendBakReDomain ptPotentialSendBakReDomain = new PtPotentialSendBakReDomain();
        try {
            BeanUtils.copyAllPropertys(ptPotentialSendBakReDomain, ptPotentialSendBak);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePtPotentialSendBakReDomain", e);
            return null;
        }
        return ptPotentialSendBakReDomain;
    }

    /**
     * Passes the caller's map straight to the mapper; on failure it logs and returns null, so the
     * page list may be null.
     */
    private List<PtPotentialSendBak> queryPtPotentialSendBakModelPage(Map<String, Object> parammap) {
        try {
            return this.ptPotentialSendBakMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPtPotentialSendBakModel", e);
        }
        return null;
    }

    /**
     * Falls back to 0 on failure, so a failed count reports an empty result set rather than
     * throwing.
     */
    private int countPtPotentialSendBak(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.ptPotentialSendBakMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countPtPotentialSendBak", e);
        }
        return i;
    }

    /**
     * Validation runs first, so an invalid domain throws before any model is built or any number
     * is drawn.
     */
    private PtPotentialSendBak createPtPotentialSendBak(PtPotentialSendBakDomain ptPotentialSendBakDomain) {
        String msg = checkPtPotentialSendBak(ptPotentialSendBakDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".savePtPotentialSendBak.checkPtPotentialSendBak", msg);
        }
        PtPotentialSendBak ptPotentialSendBak = makePtPotentialSendBak(ptPotentialSendBakDomain, null);

        setPtPotentialSendBakDefault(ptPotentialSendBak);

        return ptPotentialSendBak;
    }

    /**
     * Returns the record code, whether supplied or generated, once the insert has gone through.
     */
    public String savePtPotentialSendBak(PtPotentialSendBakDomain ptPotentialSendBakDomain) throws ApiException {
        PtPotentialSendBak ptPotentialSendBak = createPtPotentialSendBak(ptPotentialSendBakDomain);

        savePtPotentialSendBakModel(ptPotentialSendBak);
        return ptPotentialSendBak.getPotentialsendBakCode();
    }

    /**
     * Every domain is validated and defaulted before the single batch insert, so one invalid entry
     * throws before anything is written.
     */
    public String savePtPotentialSendBakBatch(List<PtPotentialSendBakDomain> ptPotentialSendBakDomainList) throws ApiException {
        if ((null == ptPotentialSendBakDomainList) || (ptPotentialSendBakDomainList.isEmpty())) {
            return null;
        }
        List<PtPotentialSendBak> ptPotentialSendBakList = new ArrayList();
        String code = "";
        for (PtPotentialSendBakDomain ptPotentialSendBakDomain : ptPotentialSendBakDomainList) {
            PtPotentialSendBak ptPotentialSendBak = createPtPotentialSendBak(ptPotentialSendBakDomain);
            // Overwritten on each pass, so the result is the last record's code; with three
            // entries coded A, B and C the method returns C.
            code = ptPotentialSendBak.getPotentialsendBakCode();
            ptPotentialSendBakList.add(ptPotentialSendBak);
        }

        savePtPotentialSendBakBatchModel(ptPotentialSendBakList);
        return code;
    }

    /**
     * Guards only the id; a null state is then ignored by the helper, which returns without
     * updating.
     */
    public void updatePtPotentialSendBakState(Integer potentialsendbakId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == potentialsendbakId) {
            return;
        }
        updateStatePtPotentialSendBakModel(potentialsendbakId, dataState, oldDataState, map);
    }

    /**
     * Both codes must be non-blank, otherwise the call returns quietly without updating.
     */
    public void updatePtPotentialSendBakStateByCode(String tenantCode, String potentialsendbakCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if ((StringUtils.isBlank(potentialsendbakCode)) || (StringUtils.isBlank(tenantCode))) {
            return;
        }
        updateStatePtPotentialSendBakModelByCode(tenantCode, potentialsendbakCode, dataState, oldDataState, map);
    }

    /**
     * Loads the stored row by the domain's id, merges the domain into it, refreshes the modified
     * time and writes the whole row back. The domain is known to be non-null past the check,
     * because a null domain yields a non-blank message.
     */
    public void updatePtPotentialSendBak(PtPotentialSendBakDomain ptPotentialSendBakDomain) throws ApiException {
        String msg = checkPtPotentialSendBak(ptPotentialSendBakDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updatePtPotentialSendBak.checkPtPotentialSendBak", msg);
        }
        // A null id in the domain also ends here, since the lookup returns null and the method
        // throws .null.
        PtPotentialSendBak oldPtPotentialSendBak = getPtPotentialSendBakModelById(ptPotentialSendBakDomain.getPotentialsendBakId());
        if (null == oldPtPotentialSendBak) {
            throw new ApiException(SYS_CODE + ".updatePtPotentialSendBak.null", "数据为空");
        }
        PtPotentialSendBak ptPotentialSendBak = makePtPotentialSendBak(ptPotentialSendBakDomain, oldPtPotentialSendBak);
        setPtPotentialSendBakUpdataDefault(ptPotentialSendBak);
        updatePtPotentialSendBakModel(ptPotentialSendBak);
    }

    public PtPotentialSendBak getPtPotentialSendBak(Integer potentialsendbakId) {
        if (null == potentialsendbakId) {
            return null;
        }
        return getPtPotentialSendBakModelById(potentialsendbakId);
    }

    public void deletePtPotentialSendBak(Integer potentialsendbakId) throws ApiException {
        if (null == potentialsendbakId) {
            return;
        }
        deletePtPotentialSendBakModel(potentialsendbakId);
    }

    /**
     * Runs the list query and the count with the same map. Paging keys in the map are read by the
     * mapper, and the count fills the page record total.
     */
    public QueryResult<PtPotentialSendBak> queryPtPotentialSendBakPage(Map<String, Object> map) {
        List<PtPotentialSendBak> ptPotentialSendBakList = queryPtPotentialSendBakModelPage(map);
        QueryResult<PtPotentialSendBak> queryResult = new QueryResult();
        PageTools pageTools = new PageTools();
        // Counting happens after the list query; if either call fails, the result holds a null
        // list or a total of 0 rather than throwing.
        pageTools.setRecordCount(countPtPotentialSendBak(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ptPotentialSendBakList);
        return queryResult;
    }

    /**
     * Both the tenant code and the record code are required; a blank one returns null without a
     * query.
     */
    public PtPotentialSendBak getPtPotentialSendBakByCode(String tenantCode, String potentialsendbakCode) throws ApiException {
        if ((StringUtils.isBlank(potentialsendbakCode)) || (StringUtils.isBlank(tenantCode))) {
            return null;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("potentialsendbakCode", potentialsendbakCode);

        return getPtPotentialSendBakModelByCode(map);
    }

    /**
     * A blank code returns quietly, while a match on zero or several rows throws from the helper.
     */
    public void deletePtPotentialSendBakByCode(String tenantCode, String potentialsendbakCode) throws ApiException {
        if ((StringUtils.isBlank(potentialsendbakCode)) || (StringUtils.isBlank(tenantCode))) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("potentialsendbakCode", potentialsendbakCode);

        delPtPotentialSendBakModelByCode(map);
    }
}
