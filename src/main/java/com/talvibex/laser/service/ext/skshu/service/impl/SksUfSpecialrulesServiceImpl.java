/*
 * Stores and retrieves special-rule records, working from domain objects through an injected
 * mapper, and offers create, batch create, full update, state change, lookup, delete and paged
 * query. The public methods check the input (save and update need a tenant code) and copy domain
 * properties onto a model with BeanUtils. For new records they then fill defaults (state 0,
 * timestamps from the database, a generated code) before calling the matching mapper statement.
 * The mapper must be injected through its setter before any call. Write failures are wrapped in
 * ApiException, and reads that fail are logged and give null or zero.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.dao.SksUfSpecialrulesMapper;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksUfSpecialrulesDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksUfSpecialrulesReDomain;
import com.talvibex.laser.service.ext.skshu.model.SksUfSpecialrules;
import com.talvibex.laser.service.ext.skshu.service.SksUfSpecialrulesService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Uses the logger and getNo inherited from BaseServiceImpl.
 */
public class SksUfSpecialrulesServiceImpl extends BaseServiceImpl implements SksUfSpecialrulesService {
    private static final String SYS_CODE = "SKS.SksUfSpecialrulesServiceImpl";

    /**
     * Set only through the setter below; no constructor fills it, and every path that reaches the
     * database dereferences it.
     */
    private SksUfSpecialrulesMapper sksUfSpecialrulesMapper;

    public void setSksUfSpecialrulesMapper(SksUfSpecialrulesMapper sksUfSpecialrulesMapper) {
        this.sksUfSpecialrulesMapper = sksUfSpecialrulesMapper;
    }

    /**
     * Takes the current time from the mapper's selectSysDate query rather than the JVM clock. Any
     * exception is logged and null is returned, so callers may stamp null timestamps.
     */
    private Date getSysDate() {
        try {
            return this.sksUfSpecialrulesMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("SKS.SksUfSpecialrulesServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when valid, otherwise messages that each end in ';'. Only a blank
     * tenant code is checked. A null domain gets a fixed non-empty message, so callers reject it
     * the same way they reject an invalid one.
     */
    private String checksksUfSpecialrules(SksUfSpecialrulesDomain sksUfSpecialrulesDomain) {
        if (null == sksUfSpecialrulesDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(sksUfSpecialrulesDomain.getTenantCode()))
            msg = msg + "TenantCode为空;";
        return msg;
    }

    /**
     * Applied to new records only. State and create time are filled only when absent, while
     * modified time is always overwritten. A blank code is replaced by one from the inherited
     * getNo, keyed by the record's tenant code; a code supplied by the caller is kept.
     */
    private void setsksUfSpecialrulesDefault(SksUfSpecialrules sksUfSpecialrules) {
        if (null == sksUfSpecialrules) {
            return;
        }
        if (null == sksUfSpecialrules.getDataState()) {
            sksUfSpecialrules.setDataState(Integer.valueOf(0));
        }
        // One date read serves both fields, so a fresh record gets identical create and modified
        // stamps.
        Date date = getSysDate();
        if (null == sksUfSpecialrules.getGmtCreate()) {
            sksUfSpecialrules.setGmtCreate(date);
        }
        sksUfSpecialrules.setGmtModified(date);

        if (StringUtils.isBlank(sksUfSpecialrules.getSpecialrulesCode()))
        {
            sksUfSpecialrules.setSpecialrulesCode(getNo(null, "sksUfSpecialrules", "sksUfSpecialrules", sksUfSpecialrules.getTenantCode()));
        }
    }

    /**
     * Returns 0 if the mapper throws. A null from getMaxCode fails on intValue inside the try, is
     * caught, and also yields 0.
     */
    private int getsksUfSpecialrulesMaxCode() {
        int code = 0;
        try {
            return this.sksUfSpecialrulesMapper.getMaxCode().intValue();
        } catch (Exception e) {
            this.logger.error("SKS.SksUfSpecialrulesServiceImpl.getsksUfSpecialrulesMaxCode", e);
        }

        return code;
    }

    /**
     * Only the modified time is refreshed; create time and state keep whatever the loaded record
     * and the copied domain left.
     */
    private void setsksUfSpecialrulesUpdataDefault(SksUfSpecialrules sksUfSpecialrules) {
        if (null == sksUfSpecialrules) {
            return;
        }

        sksUfSpecialrules.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently; any mapper exception is rethrown as an ApiException ending
     * in ".ex".
     */
    private void savesksUfSpecialrulesModel(SksUfSpecialrules sksUfSpecialrules) throws ApiException {
        if (null == sksUfSpecialrules) {
            return;
        }
        try {
            this.sksUfSpecialrulesMapper.insert(sksUfSpecialrules);
        } catch (Exception e) {
            throw new ApiException("SKS.SksUfSpecialrulesServiceImpl.savesksUfSpecialrulesModel.ex", e);
        }
    }

    /**
     * All rows go in one insertBatch call, so a single bad row makes the whole call fail with one
     * ApiException.
     */
    private void savesksUfSpecialrulesBatchModel(List<SksUfSpecialrules> sksUfSpecialrulesList) throws ApiException {
        if (null == sksUfSpecialrulesList || sksUfSpecialrulesList.isEmpty()) {
            return;
        }
        try {
            this.sksUfSpecialrulesMapper.insertBatch(sksUfSpecialrulesList);
        } catch (Exception e) {
            throw new ApiException("SKS.SksUfSpecialrulesServiceImpl.savesksUfSpecialrulesBatchModel.ex", e);
        }
    }

    /**
     * A null id or a mapper exception gives null, so callers cannot tell a missing row from a
     * failed query.
     */
    private SksUfSpecialrules getsksUfSpecialrulesModelById(Integer specialrulesId) {
        if (null == specialrulesId) {
            return null;
        }
        try {
            return this.sksUfSpecialrulesMapper.selectByPrimaryKey(specialrulesId);
        } catch (Exception e) {
            this.logger.error("SKS.SksUfSpecialrulesServiceImpl.getsksUfSpecialrulesModelById", e);
        }
        return null;
    }

    /**
     * Expects the tenantCode and specialrulesCode keys built by getsksUfSpecialrulesByCode; an
     * empty map short-circuits to null.
     */
    private SksUfSpecialrules getsksUfSpecialrulesModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.sksUfSpecialrulesMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("SKS.SksUfSpecialrulesServiceImpl.getsksUfSpecialrulesModelByCode", e);
        }
        return null;
    }

    /**
     * The affected-row count must be exactly 1: no match (0) or several matches (2 or more) throws
     * the ".num" error, and mapper exceptions become ".ex".
     */
    private void delsksUfSpecialrulesModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;

        }
        int i = 0;
        try {
            i = this.sksUfSpecialrulesMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("SKS.SksUfSpecialrulesServiceImpl.delsksUfSpecialrulesModelByCode.ex", e);
        }

        if (1 != i)
            throw new ApiException("SKS.SksUfSpecialrulesServiceImpl.delsksUfSpecialrulesModelByCode.num");
    }

    /**
     * Same exactly-one-row rule as the code-based delete, keyed by primary key.
     */
    private void deletesksUfSpecialrulesModel(Integer specialrulesId) throws ApiException {
        if (null == specialrulesId) {
            return;
        }
        int i = 0;
        try {
            i = this.sksUfSpecialrulesMapper.deleteByPrimaryKey(specialrulesId);
        } catch (Exception e) {
            throw new ApiException("SKS.SksUfSpecialrulesServiceImpl.deletesksUfSpecialrulesModel.ex", e);
        }
        if (1 != i)
            throw new ApiException("SKS.SksUfSpecialrulesServiceImpl.deletesksUfSpecialrulesModel.num");
    }

    /**
     * Writes the whole row by primary key and also requires exactly one affected row.
     */
    private void updatesksUfSpecialrulesModel(SksUfSpecialrules sksUfSpecialrules) throws ApiException {
        if (null == sksUfSpecialrules) {
            return;
        }
        int i = 0;
        try {
            i = this.sksUfSpecialrulesMapper.updateByPrimaryKey(sksUfSpecialrules);
        } catch (Exception e) {
            throw new ApiException("SKS.SksUfSpecialrulesServiceImpl.updatesksUfSpecialrulesModel.ex", e);
        }
        if (1 != i)
            throw new ApiException("SKS.SksUfSpecialrulesServiceImpl.updatesksUfSpecialrulesModel.num");
    }

    /**
     * Builds the parameter map for a conditional state change. A null id or null dataState makes
     * it a no-op. Unlike delete and update, any positive row count is accepted, and 0 throws the
     * ".null" error.
     */
    private void updateStatesksUfSpecialrulesModel(Integer specialrulesId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == specialrulesId || null == dataState)
            return;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("specialrulesId", specialrulesId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // putAll runs after the base keys, so an extra map entry with the same name wins. For
        // example, an extra entry with dataState set to 2 replaces the dataState argument.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }

        int i = 0;
        try {
            i = this.sksUfSpecialrulesMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("SKS.SksUfSpecialrulesServiceImpl.updateStatesksUfSpecialrulesModel.ex", e);
        }
        if (i <= 0)
            throw new ApiException("SKS.SksUfSpecialrulesServiceImpl.updateStatesksUfSpecialrulesModel.null");
    }

    /**
     * Code-keyed twin of the id-based state change; the tenant code is not checked here because
     * the public caller rejects a blank one.
     */
    private void updateStatesksUfSpecialrulesModelByCode(String tenantCode, String specialrulesCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(specialrulesCode) || null == dataState)
            return;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("specialrulesCode", specialrulesCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }

        int i = 0;
        try {
            i = this.sksUfSpecialrulesMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("SKS.SksUfSpecialrulesServiceImpl.updateStatesksUfSpecialrulesModelByCode.ex", e);
        }
        if (i <= 0)
            throw new ApiException("SKS.SksUfSpecialrulesServiceImpl.updateStatesksUfSpecialrulesModelByCode.null");
    }

    /**
     * Copies the domain onto the target. The target is the loaded row on update, so domain values
     * overlay it, or a new model on create. A copy failure is logged and null is returned.
     */
    private SksUfSpecialrules makesksUfSpecialrules(SksUfSpecialrulesDomain sksUfSpecialrulesDomain, SksUfSpecialrules sksUfSpecialrules) {
        if (null == sksUfSpecialrulesDomain) {
            return null;
        }
        if (null == sksUfSpecialrules) {
            sksUfSpecialrules = new SksUfSpecialrules();
        }
        try {
            BeanUtils.copyAllPropertys(sksUfSpecialrules, sksUfSpecialrulesDomain);
        } catch (Exception e) {
            this.logger.error("SKS.SksUfSpecialrulesServiceImpl.makesksUfSpecialrules", e);
            return null;
        }
        return sksUfSpecialrules;
    }

    /**
     * Builds a fresh return-domain object from a model; a copy failure is logged and gives null.
     */
    private SksUfSpecialrulesReDomain makesksUfSpecialrulesReDomain(SksUfSpecialrules sksUfSpecialrules) {
        if (null == sksUfSpecialrules) {
            return null;
        }
        SksUfSpecialrulesReDomain sksUfSpecialrulesReDomain = new SksUfSpecialrulesReDomain();
        try {
            BeanUtils.copyAllPropertys(sksUfSpecialrulesReDomain, sksUfSpecialrules);
            return sksUfSpecialrulesReDomain;
        } catch (Exception e) {
            this.logger.error("SKS.SksUfSpecialrulesServiceImpl.makesksUfSpecialrulesReDomain", e);
        }
        return null;
    }

    /**
     * Passes the caller's map through unchanged, so paging and filter keys are read by the
     * mapper's query statement. An exception gives a null list.
     */
    private List<SksUfSpecialrules> querysksUfSpecialrulesModelPage(Map<String, Object> parammap) {
        try {
            return this.sksUfSpecialrulesMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("SKS.SksUfSpecialrulesServiceImpl.querysksUfSpecialrulesModel", e);
        }
        return null;
    }

    /**
     * Counts with the same map as the list query; an exception yields 0.
     */
    private int countsksUfSpecialrules(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.sksUfSpecialrulesMapper.count(map).intValue();
        } catch (Exception e) {
            this.logger.error("SKS.SksUfSpecialrulesServiceImpl.countsksUfSpecialrules", e);
        }
        return i;
    }

    /**
     * Validates before anything else. An invalid domain throws with the validation message and
     * nothing is built or written.
     */
    private SksUfSpecialrules createsksUfSpecialrules(SksUfSpecialrulesDomain sksUfSpecialrulesDomain) {
        String msg = checksksUfSpecialrules(sksUfSpecialrulesDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("SKS.SksUfSpecialrulesServiceImpl.savesksUfSpecialrules.checksksUfSpecialrules", msg);
        }
        SksUfSpecialrules sksUfSpecialrules = makesksUfSpecialrules(sksUfSpecialrulesDomain, null);
        setsksUfSpecialrulesDefault(sksUfSpecialrules);
        return sksUfSpecialrules;
    }


    /**
     * Returns the stored code, which is the generated one when the domain left it blank.
     */
    public String savesksUfSpecialrules(SksUfSpecialrulesDomain sksUfSpecialrulesDomain) throws ApiException {
        SksUfSpecialrules sksUfSpecialrules = createsksUfSpecialrules(sksUfSpecialrulesDomain);
        savesksUfSpecialrulesModel(sksUfSpecialrules);
        return sksUfSpecialrules.getSpecialrulesCode();
    }


    /**
     * Every item is validated and defaulted before any insert, so one invalid item throws before
     * anything is saved. Only the last item's code is returned: for three items coded A, B and C
     * the result is "C". A null or empty list returns null.
     */
    public String savesksUfSpecialrulesBatch(List<SksUfSpecialrulesDomain> sksUfSpecialrulesDomainList) throws ApiException {
        if (null == sksUfSpecialrulesDomainList || sksUfSpecialrulesDomainList.isEmpty())
            return null;
        List<SksUfSpecialrules> sksUfSpecialrulesList = new ArrayList<SksUfSpecialrules>();
        String rString = "";
        for (SksUfSpecialrulesDomain sksUfSpecialrulesDomain : sksUfSpecialrulesDomainList) {
            SksUfSpecialrules sksUfSpecialrules = createsksUfSpecialrules(sksUfSpecialrulesDomain);
            rString = sksUfSpecialrules.getSpecialrulesCode();
            sksUfSpecialrulesList.add(sksUfSpecialrules);
        }
        savesksUfSpecialrulesBatchModel(sksUfSpecialrulesList);
        return rString;
    }


    /**
     * A null id returns early here; a null dataState is turned into a no-op by the helper.
     */
    public void updatesksUfSpecialrulesState(Integer specialrulesId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == specialrulesId) {
            return;
        }
        updateStatesksUfSpecialrulesModel(specialrulesId, dataState, oldDataState, map);
    }


    /**
     * Both codes are required; if either is blank the call returns silently without touching the
     * database.
     */
    public void updatesksUfSpecialrulesStateByCode(String tenantCode, String specialrulesCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(specialrulesCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStatesksUfSpecialrulesModelByCode(tenantCode, specialrulesCode, dataState, oldDataState, map);
    }


    /**
     * A null id or a missing row both surface as the "数据为空" ApiException, because the lookup
     * returns null in either case. The loaded row is overlaid with the domain values, its modified
     * time is refreshed, and the whole row is written back.
     */
    public void updatesksUfSpecialrules(SksUfSpecialrulesDomain sksUfSpecialrulesDomain) throws ApiException {
        String msg = checksksUfSpecialrules(sksUfSpecialrulesDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("SKS.SksUfSpecialrulesServiceImpl.updatesksUfSpecialrules.checksksUfSpecialrules", msg);
        }
        SksUfSpecialrules oldsksUfSpecialrules = getsksUfSpecialrulesModelById(sksUfSpecialrulesDomain.getSpecialrulesId());
        if (null == oldsksUfSpecialrules) {
            throw new ApiException("SKS.SksUfSpecialrulesServiceImpl.updatesksUfSpecialrules.null", "数据为空");
        }
        SksUfSpecialrules sksUfSpecialrules = makesksUfSpecialrules(sksUfSpecialrulesDomain, oldsksUfSpecialrules);
        setsksUfSpecialrulesUpdataDefault(sksUfSpecialrules);
        updatesksUfSpecialrulesModel(sksUfSpecialrules);
    }


    /**
     * Returns null for a null id, a missing row or a failed query.
     */
    public SksUfSpecialrules getsksUfSpecialrules(Integer specialrulesId) {
        if (null == specialrulesId) {
            return null;
        }
        return getsksUfSpecialrulesModelById(specialrulesId);
    }


    /**
     * A null id is a silent no-op; otherwise exactly one row must be removed.
     */
    public void deletesksUfSpecialrules(Integer specialrulesId) throws ApiException {
        if (null == specialrulesId) {
            return;
        }
        deletesksUfSpecialrulesModel(specialrulesId);
    }


    /**
     * Runs the list and the count as two separate queries on the same map, so they can disagree if
     * data changes in between. Only the record count is set on PageTools.
     */
    public QueryResult<SksUfSpecialrules> querysksUfSpecialrulesPage(Map<String, Object> map) {
        List<SksUfSpecialrules> sksUfSpecialrulesList = querysksUfSpecialrulesModelPage(map);
        QueryResult<SksUfSpecialrules> queryResult = new QueryResult<SksUfSpecialrules>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countsksUfSpecialrules(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(sksUfSpecialrulesList);
        return queryResult;
    }


    /**
     * Returns null if either code is blank, no row matches or the query fails.
     */
    public SksUfSpecialrules getsksUfSpecialrulesByCode(String tenantCode, String specialrulesCode) throws ApiException {
        if (StringUtils.isBlank(specialrulesCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("specialrulesCode", specialrulesCode);
        return getsksUfSpecialrulesModelByCode(map);
    }


    /**
     * A blank tenant code or special-rule code is a silent no-op; otherwise exactly one row must
     * be deleted or an ApiException follows.
     */
    public void deletesksUfSpecialrulesByCode(String tenantCode, String specialrulesCode) throws ApiException {
        if (StringUtils.isBlank(specialrulesCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("specialrulesCode", specialrulesCode);
        delsksUfSpecialrulesModelByCode(map);
    }
}
