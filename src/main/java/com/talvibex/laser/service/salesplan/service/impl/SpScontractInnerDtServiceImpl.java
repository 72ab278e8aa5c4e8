/*
 * Reads and writes SpScontractInnerDt records through an injected mapper: it builds models from
 * domain objects, fills defaults, and supports insert (single or batch), update, state change,
 * lookup, paged query and delete, by id or by tenant plus code. Each public method validates or
 * null-checks its input and then calls a private wrapper around one mapper call. Reads log errors
 * and return null or 0. Writes wrap any mapper exception in ApiException and check the
 * affected-row count. The mapper must be set through its setter before any method is called.
 */
package com.talvibex.laser.service.salesplan.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.salesplan.dao.SpScontractInnerDtMapper;
import com.talvibex.laser.service.salesplan.domain.SpScontractInnerDtDomain;
import com.talvibex.laser.service.salesplan.domain.SpScontractInnerDtReDomain;
import com.talvibex.laser.service.salesplan.model.SpScontractInnerDt;
import com.talvibex.laser.service.salesplan.service.SpScontractInnerDtService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpScontractInnerDtServiceImpl extends BaseServiceImpl implements SpScontractInnerDtService {
    /**
     * Prefix for every log entry and ApiException code raised here, so a failure names both this
     * class and the method it came from.
     */
    private static final String SYS_CODE = "sp.SpScontractInnerDtServiceImpl";

    private SpScontractInnerDtMapper spScontractInnerDtMapper;

    public void setSpScontractInnerDtMapper(SpScontractInnerDtMapper spScontractInnerDtMapper) {
        this.spScontractInnerDtMapper = spScontractInnerDtMapper;
    }

    /**
     * Takes the current time from the database through the mapper, so both timestamps follow the
     * database clock; if the call fails, the error is logged and null is returned, and the record
     * is then stamped with null.
     */
    private Date getSysDate() {
        try {
            return spScontractInnerDtMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid; otherwise it returns the messages joined
     * with ';'. A null domain returns at once with a single message. Only the tenant code is
     * checked, and callers treat any non-blank result as a failure.
     */
    private String checkScontractInnerDt(SpScontractInnerDtDomain spScontractInnerDtDomain) {
        String rest = "";
        if (null == spScontractInnerDtDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(spScontractInnerDtDomain.getTenantCode())) {
            rest += "TenantCode为空;";
        }

        return rest;
    }

    /**
     * Prepares a new model before insert: a missing dataState becomes 0, a caller-supplied
     * gmtCreate is kept, gmtModified is always overwritten, and a code is generated through getNo,
     * using the record's tenant code, only when the code is blank.
     */
    private void setScontractInnerDtDefault(SpScontractInnerDt spScontractInnerDt) {
        if (null == spScontractInnerDt) {
            return;
        }
        if (null == spScontractInnerDt.getDataState()) {
            spScontractInnerDt.setDataState(0);
        }
        // The time is read once, so a fresh record gets the same value in gmtCreate and
        // gmtModified.
        Date sysDate = this.getSysDate();
        if (null == spScontractInnerDt.getGmtCreate()) {
            spScontractInnerDt.setGmtCreate(sysDate);
        }
        spScontractInnerDt.setGmtModified(sysDate);

        if (StringUtils.isBlank(spScontractInnerDt.getScontractInnerdtCode())) {
            spScontractInnerDt.setScontractInnerdtCode(
                    getNo(null, "SpScontractInnerDt", "spScontractInnerDt", spScontractInnerDt.getTenantCode()));
        }
    }

    /**
     * A mapper failure is logged and yields 0, so a result of 0 can mean either no existing code
     * or a failed read.
     */
    private int getScontractInnerDtMaxCode() {
        int result = 0;
        try {
            result = spScontractInnerDtMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getScontractInnerDtMaxCode", e);
            result = 0;
        }
        return result;
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate, dataState and the code stay as they were
     * copied.
     */
    private void setScontractInnerDtUpdataDefault(SpScontractInnerDt spScontractInnerDt) {
        if (null == spScontractInnerDt) {
            return;
        }
        spScontractInnerDt.setGmtModified(this.getSysDate());
    }

    /**
     * Unlike the read helpers, write helpers rethrow mapper failures as ApiException with an ".ex"
     * suffix, so callers see the error instead of a null.
     */
    private void saveScontractInnerDtModel(SpScontractInnerDt spScontractInnerDt) throws ApiException {
        if (null == spScontractInnerDt) {
            return;
        }
        try {
            spScontractInnerDtMapper.insert(spScontractInnerDt);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveScontractInnerDtModel.ex", e);
        }
    }

    /**
     * A null or empty list is a no-op, so the mapper never receives an empty batch.
     */
    private void saveScontractInnerDtBatchModel(List<SpScontractInnerDt> spScontractInnerDtList) throws ApiException {
        if (null == spScontractInnerDtList || spScontractInnerDtList.isEmpty()) {
            return;
        }
        try {
            spScontractInnerDtMapper.insertBatch(spScontractInnerDtList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveScontractInnerDtBatchModel.ex", e);
        }
    }

    /**
     * Any mapper exception is logged and turned into null, so a caller cannot tell a missing row
     * from a failed query.
     */
    private SpScontractInnerDt getScontractInnerDtModelById(Integer scontractInnerdtId) {
        if (null == scontractInnerdtId) {
            return null;
        }
        SpScontractInnerDt rest = null;
        try {
            rest = spScontractInnerDtMapper.selectByPrimaryKey(scontractInnerdtId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getScontractInnerDtModelById", e);
            rest = null;
        }
        return rest;
    }

    private SpScontractInnerDt getScontractInnerDtModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return spScontractInnerDtMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getScontractInnerDtModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted: zero rows (nothing matched) or several rows throws the
     * ".num" ApiException after the mapper call has run.
     */
    private void delScontractInnerDtModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rest = 0;
        try {
            rest = spScontractInnerDtMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delScontractInnerDtModelByCode.ex", e);
        }
        if (rest != 1) {
            throw new ApiException(SYS_CODE + ".delScontractInnerDtModelByCode.num");
        }

    }

    /**
     * Same one-row rule as the delete by code: a missing id or a multi-row delete throws ".num".
     */
    private void deleteScontractInnerDtModel(Integer scontractInnerdtId) throws ApiException {
        if (null == scontractInnerdtId) {
            return;
        }
        int rest = 0;
        try {
            rest = spScontractInnerDtMapper.deleteByPrimaryKey(scontractInnerdtId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteScontractInnerDtModel.ex", e);
        }
        if (rest != 1) {
            throw new ApiException(SYS_CODE + ".deleteScontractInnerDtModel.num");
        }
    }

    /**
     * The update writes the whole model by primary key and must affect exactly one row, or it
     * throws ".num".
     */
    private void updateScontractInnerDtModel(SpScontractInnerDt spScontractInnerDt) throws ApiException {
        if (null == spScontractInnerDt) {
            return;
        }
        int rest = 0;
        try {
            rest = spScontractInnerDtMapper.updateByPrimaryKey(spScontractInnerDt);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateScontractInnerDtModel.ex", e);
        }
        if (rest != 1) {
            throw new ApiException(SYS_CODE + ".updateScontractInnerDtModel.num");
        }
    }

    /**
     * Builds the parameter map for a state change; oldDataState is passed even when null. Extra
     * entries are merged last, so an expmap entry with the same key replaces a fixed one, e.g.
     * expmap {"dataState": 2} overrides the dataState argument. Any positive row count passes;
     * only zero throws ".null".
     */
    private void updateStateScontractInnerDtModel(Integer scontractInnerdtId, Integer dataState, Integer oldDataState, Map<String,Object> expmap)
            throws ApiException {
        if (null == scontractInnerdtId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        // Map keys go to the mapper unchanged, so renaming one changes what the mapper receives.
        map.put("ScontractInnerdtId", scontractInnerdtId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
		}
        int rest = 0;
        try {
            rest = spScontractInnerDtMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateScontractInnerDtModel.ex", e);
        }
        if (rest <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateScontractInnerDtModel.null");
        }
    }

    /**
     * Same as the id-based state change, keyed by tenant and code. Here only the code and
     * dataState are checked; the public caller also requires the tenant code.
     */
    private void updateStateScontractInnerDtModelByCode(String tenantCode, String scontractInnerdtCode,
            Integer dataState, Integer oldDataState, Map<String,Object> expmap) throws ApiException {
        if (StringUtils.isBlank(scontractInnerdtCode) || null == dataState) {
            return;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ScontractInnerdtCode", scontractInnerdtCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
		}
        int rest = 0;
        try {
            rest = spScontractInnerDtMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateScontractInnerDtModelByCode.ex", e);
        }
        if (rest <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateScontractInnerDtModelByCode.null");
        }
    }

    /**
     * Copies every property of the domain onto the target. With no target, a new model is created
     * (insert path); the update path passes the loaded record so the domain's values are applied
     * onto it. If the copy throws, the error is logged and null is returned.
     */
    private SpScontractInnerDt makeScontractInnerDt(SpScontractInnerDtDomain spScontractInnerDtDomain,
            SpScontractInnerDt spScontractInnerDt) {
        if (null == spScontractInnerDtDomain) {
            return null;
        }
        if (null == spScontractInnerDt) {
            spScontractInnerDt = new SpScontractInnerDt();
        }
        try {
            BeanUtils.copyAllPropertys(spScontractInnerDt, spScontractInnerDtDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeScontractInnerDt", e);
            return null;
        }
        return spScontractInnerDt;
    }

    /**
     * Builds the return-side domain by copying the model's properties; a copy failure is logged
     * and gives null.
     */
    private SpScontractInnerDtReDomain makeSpScontractInnerDtReDomain(SpScontractInnerDt spScontractInnerDt) {
        if (null == spScontractInnerDt) {
            return null;
        }
        SpScontractInnerDtReDomain reSpScontractInnerDtDomain = new SpScontractInnerDtReDomain();
        try {
            BeanUtils.copyAllPropertys(reSpScontractInnerDtDomain, spScontractInnerDt);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeSpScontractInnerDtReDomain", e);
            return null;
        }

        return reSpScontractInnerDtDomain;
    }

    /**
     * The caller's map goes straight to the mapper, so any filter and paging keys come from the
     * caller; a failure gives a null list.
     */
    private List<SpScontractInnerDt> queryScontractInnerDtModelPage(Map<String, Object> map) {
        try {
            return spScontractInnerDtMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryScontractInnerDtModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countScontractInnerDt(Map<String, Object> map) {
        int count = 0;
        try {
            count = spScontractInnerDtMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countScontractInnerDt", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save: validate, copy, then fill defaults. A validation failure
     * throws ApiException carrying the joined messages.
     */
    private SpScontractInnerDt createSpScontractInnerDt(SpScontractInnerDtDomain spScontractInnerDtDomain) {
        String errorMsg = this.checkScontractInnerDt(spScontractInnerDtDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".saveScontractInnerDt.checkScontractInnerDt", errorMsg);
        }
        SpScontractInnerDt spScontractInnerDt = this.makeScontractInnerDt(spScontractInnerDtDomain, null);
        this.setScontractInnerDtDefault(spScontractInnerDt);
        return spScontractInnerDt;
    }

    @Override
    public String saveScontractInnerDt(SpScontractInnerDtDomain spScontractInnerDtDomain) throws ApiException {
        // Returns the record's code, whether the caller supplied it or it was generated in
        // setScontractInnerDtDefault.
        SpScontractInnerDt spScontractInnerDt = this.createSpScontractInnerDt(spScontractInnerDtDomain);
        this.saveScontractInnerDtModel(spScontractInnerDt);
        return spScontractInnerDt.getScontractInnerdtCode();
    }

    /**
     * Every element is validated and defaulted before anything is written, so one invalid element
     * throws before the batch insert. The method returns only the last element's code; for
     * example, for three elements coded A, B and C it returns C. A null or empty list returns
     * null.
     */
    @Override
    public String saveScontractInnerDtBatch(List<SpScontractInnerDtDomain> spScontractInnerDtDomainList) throws ApiException {
        if (null == spScontractInnerDtDomainList || spScontractInnerDtDomainList.isEmpty()) {
            return null;
        }
        List<SpScontractInnerDt> spScontractInnerDtList = new ArrayList<SpScontractInnerDt>();
        String code = "";
        for (SpScontractInnerDtDomain spScontractInnerDtDomain : spScontractInnerDtDomainList) {
            SpScontractInnerDt spScontractInnerDt = this.createSpScontractInnerDt(spScontractInnerDtDomain);
            code = spScontractInnerDt.getScontractInnerdtCode();
            spScontractInnerDtList.add(spScontractInnerDt);
        }
        // The whole list is written in one mapper insert.
        this.saveScontractInnerDtBatchModel(spScontractInnerDtList);
        return code;
    }

    @Override
    public void updateScontractInnerDtState(Integer scontractInnerdtId, Integer dataState, Integer oldDataState, Map<String,Object> map)
            throws ApiException {
        // A null id is a no-op; the wrapper also skips the call when dataState is null.
        if (null == scontractInnerdtId) {
            return;
        }
        this.updateStateScontractInnerDtModel(scontractInnerdtId, dataState, oldDataState, map);
    }

    @Override
    public void updateScontractInnerDtStateByCode(String tenantCode, String scontractInnerdtCode, Integer dataState,
            Integer oldDataState, Map<String,Object> map) throws ApiException {
        // Both tenant and code are required; if either is blank, the call returns without touching
        // the mapper.
        if (StringUtils.isBlank(scontractInnerdtCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateScontractInnerDtModelByCode(tenantCode, scontractInnerdtCode, dataState, oldDataState, map);
    }

    @Override
    public void updateScontractInnerDt(SpScontractInnerDtDomain spScontractInnerDtDomain) throws ApiException {
        // Validation runs first, so a null domain throws here before getScontractInnerdtId is
        // called on it.
        String errorMsg = this.checkScontractInnerDt(spScontractInnerDtDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".updateScontractInnerDt.checkScontractInnerDt", errorMsg);
        }
        // The stored record is loaded by id and used as the copy target; if it cannot be found, or
        // the read fails, the update stops with ".null".
        SpScontractInnerDt oldSpScontractInnerDt = this.getScontractInnerDtModelById(spScontractInnerDtDomain.getScontractInnerdtId());
        if (null == oldSpScontractInnerDt) {
            throw new ApiException(SYS_CODE + ".updateScontractInnerDt.null", "数据为空");
        }
        SpScontractInnerDt spScontractInnerDt = this.makeScontractInnerDt(spScontractInnerDtDomain, oldSpScontractInnerDt);
        this.setScontractInnerDtUpdataDefault(spScontractInnerDt);
        this.updateScontractInnerDtModel(spScontractInnerDt);
    }

    @Override
    public SpScontractInnerDt getScontractInnerDt(Integer scontractInnerdtId) {
        if (null == scontractInnerdtId) {
            return null;
        }
        return this.getScontractInnerDtModelById(scontractInnerdtId);
    }

    @Override
    public void deleteScontractInnerDt(Integer scontractInnerdtId) throws ApiException {
        if (null == scontractInnerdtId) {
            return;
        }
        this.deleteScontractInnerDtModel(scontractInnerdtId);
    }

    @Override
    public QueryResult<SpScontractInnerDt> queryScontractInnerDtPage(Map<String, Object> map) {
        // The list query and the count use the same map. Only the record count is set on
        // PageTools; its other fields keep their defaults. If the query fails, the list is null
        // while the count may still be non-zero.
        List<SpScontractInnerDt> list = this.queryScontractInnerDtModelPage(map);
        QueryResult<SpScontractInnerDt> result = new QueryResult<SpScontractInnerDt>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countScontractInnerDt(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    @Override
    public SpScontractInnerDt getScontractInnerDtByCode(String tenantCode, String scontractInnerdtCode) throws ApiException {
        // A blank tenant or code returns null without querying.
        if (StringUtils.isBlank(scontractInnerdtCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ScontractInnerdtCode", scontractInnerdtCode);
        return this.getScontractInnerDtModelByCode(map);
    }

    @Override
    public void deleteScontractInnerDtByCode(String tenantCode, String scontractInnerdtCode) throws ApiException {
        // A blank tenant or code is a silent no-op; otherwise exactly one row must be deleted, or
        // ApiException is thrown.
        if (StringUtils.isBlank(scontractInnerdtCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ScontractInnerdtCode", scontractInnerdtCode);
        this.delScontractInnerDtModelByCode(map);
    }
}
