/*
 * Manages sub-contract rows through a mapper that is injected by setter and used by every database
 * call: single and batch insert, update by id, state changes by id or by tenant and code, lookup,
 * delete and a paged query. Write paths validate a domain object, copy its properties onto a model
 * with BeanUtils, fill defaults (state, timestamps from the database clock, a generated code) and
 * then call the mapper. Write failures are wrapped in ApiException. Read failures are logged and
 * turned into null or 0, so callers see a missing row and a failed read the same way.
 */
package com.talvibex.laser.service.salesplan.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.salesplan.dao.SpScontractSubMapper;
import com.talvibex.laser.service.salesplan.domain.SpScontractSubDomain;
import com.talvibex.laser.service.salesplan.domain.SpScontractSubReDomain;
import com.talvibex.laser.service.salesplan.model.SpScontractSub;
import com.talvibex.laser.service.salesplan.service.SpScontractSubService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpScontractSubServiceImpl extends BaseServiceImpl implements SpScontractSubService {

    /**
     * Prefix for log messages and ApiException codes; error codes are built as SYS_CODE plus
     * method name plus a suffix, e.g. "sp.SpScontractSubServiceImpl.saveScontractSubModel.ex".
     */
    private static final String SYS_CODE = "sp.SpScontractSubServiceImpl";

    private SpScontractSubMapper spScontractSubMapper;

    public void setSpScontractSubMapper(SpScontractSubMapper spScontractSubMapper) {
        this.spScontractSubMapper = spScontractSubMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM, so stamps follow the database
     * clock; on failure it logs and returns null, which then ends up in gmtCreate/gmtModified.
     */
    private Date getSysDate() {
        try {
            return this.spScontractSubMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the input passes; each failed check appends a message ending in
     * ";", so several failures accumulate in one string. Callers treat any non-blank result as a
     * rejection.
     */
    private String checkScontractSub(SpScontractSubDomain spScontractSubDomain) {
        if (null == spScontractSubDomain) {
            return "参数为空";
        }
        String errorInfo = "";
        if (StringUtils.isBlank(spScontractSubDomain.getTenantCode())) {
            errorInfo += "TenantCode为空;";
        }
        return errorInfo;
    }

    /**
     * Defaults applied before insert: dataState becomes 0 only if unset, gmtCreate is kept if the
     * caller supplied one, and gmtModified is always overwritten. One sysDate read feeds both, so
     * a new row gets equal create and modify times.
     */
    private void setScontractSubDefault(SpScontractSub spScontractSub) {
        if (null == spScontractSub) {
            return;
        }
        if (null == spScontractSub.getDataState()) {
            spScontractSub.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == spScontractSub.getGmtCreate()) {
            spScontractSub.setGmtCreate(sysDate);
        }
        spScontractSub.setGmtModified(sysDate);
        // A blank code is replaced by a number from the inherited getNo, scoped by the row's
        // tenantCode; a supplied code is kept as given.
        if (StringUtils.isBlank(spScontractSub.getScontractSubCode())) {
            spScontractSub.setScontractSubCode(
                    getNo(null, "SpScontractSub", "spScontractSub", spScontractSub.getTenantCode()));
        }
    }

    /**
     * Yields the mapper's max code, or 0 if the call throws.
     */
    private int getScontractSubMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.spScontractSubMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getScontractSubMaxCode", e);
        }
        return maxCode;
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate and dataState keep whatever the copied
     * domain and existing row produced.
     */
    private void setScontractSubUpdataDefault(SpScontractSub spScontractSub) {
        if (null == spScontractSub) {
            return;
        }
        spScontractSub.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped silently; any mapper exception is rethrown with the ".ex" code and
     * the cause attached.
     */
    private void saveScontractSubModel(SpScontractSub spScontractSub) throws ApiException {
        if (null == spScontractSub) {
            return;
        }
        try {
            this.spScontractSubMapper.insert(spScontractSub);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveScontractSubModel.ex", e);
        }
    }

    /**
     * The whole list goes to the mapper in one insertBatch call; a null or empty list writes
     * nothing.
     */
    private void saveScontractSubBatchModel(List<SpScontractSub> spScontractSubList)
            throws ApiException {
        if (null == spScontractSubList || spScontractSubList.isEmpty()) {
            return;
        }
        try {
            this.spScontractSubMapper.insertBatch(spScontractSubList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveScontractSubBatchModel.ex", e);
        }
    }

    /**
     * A null id and a mapper failure both give null, the same as a row that does not exist.
     */
    private SpScontractSub getScontractSubModelById(Integer scontractSubId) {
        if (null == scontractSubId) {
            return null;
        }
        try {
            return this.spScontractSubMapper.selectByPrimaryKey(scontractSubId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getScontractSubModelById", e);
            return null;
        }
    }

    /**
     * Expects a map keyed by "tenantCode" and "scontractSubCode", as built by
     * getScontractSubByCode; an empty map returns null without a query.
     */
    private SpScontractSub getScontractSubModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.spScontractSubMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getScontractSubModelByCode", e);
            return null;
        }
    }

    private void delScontractSubModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int delNum = 0;
        try {
            delNum = this.spScontractSubMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delScontractSubModelByCode.ex", e);
        }
        // The delete must touch exactly one row: 0 (not found) or 2 (duplicate code) both raise
        // the ".num" error.
        if (1 != delNum) {
            throw new ApiException(SYS_CODE + ".delScontractSubModelByCode.num");
        }
    }

    private void deleteScontractSubModel(Integer scontractSubId) throws ApiException {
        if (null == scontractSubId) {
            return;
        }
        int delNum = 0;
        try {
            delNum = this.spScontractSubMapper.deleteByPrimaryKey(scontractSubId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteScontractSubModel.ex", e);
        }
        // Same exactly-one-row rule as the delete by code, applied to the primary key.
        if (1 != delNum) {
            throw new ApiException(SYS_CODE + ".deleteScontractSubModel.num");
        }
    }

    private void updateScontractSubModel(SpScontractSub spScontractSub) throws ApiException {
        if (null == spScontractSub) {
            return;
        }
        int updateNum = 0;
        try {
            updateNum = this.spScontractSubMapper.updateByPrimaryKey(spScontractSub);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateScontractSubModel.ex", e);
        }
        // A count other than 1, including 0 when the id no longer exists, is treated as a failed
        // update.
        if (1 != updateNum) {
            throw new ApiException(SYS_CODE + ".updateScontractSubModel.num");
        }
    }

    /**
     * Conditional state change by id: oldDataState is sent even when null, and what the mapper
     * does with it is up to its statement. Null id or dataState makes this a silent no-op.
     */
    private void updateStateScontractSubModel(Integer scontractSubId, Integer dataState, Integer oldDataState, Map<String, Object> exd)
            throws ApiException {
        if (null == scontractSubId || null == dataState) {
            return;
        }
        Map<String, Object> paramUp = new HashMap<String, Object>();
        paramUp.put("scontractSubId", scontractSubId);
        paramUp.put("dataState", dataState);
        paramUp.put("oldDataState", oldDataState);
        // exd is merged after the fixed keys, so an exd entry named e.g. "dataState" replaces the
        // value put above.
        if (null != exd && !exd.isEmpty()) {
            paramUp.putAll(exd);
        }
        int updateNum = 0;
        try {
            updateNum = this.spScontractSubMapper.updateStateByPrimaryKey(paramUp);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateScontractSubModel.ex", e);
        }
        // Unlike the update by key, any positive count is accepted; only 0 rows raises the ".null"
        // error.
        if (updateNum <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateScontractSubModel.null");
        }
    }

    /**
     * Same as the id variant but keyed by tenantCode and code; tenantCode is not checked here, and
     * only the public wrapper rejects a blank one.
     */
    private void updateStateScontractSubModelByCode(String tenantCode,
            String scontractSubCode, Integer dataState, Integer oldDataState, Map<String, Object> exd)
            throws ApiException {
        if (StringUtils.isBlank(scontractSubCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramUp = new HashMap<String, Object>();
        paramUp.put("tenantCode", tenantCode);
        paramUp.put("scontractSubCode", scontractSubCode);
        paramUp.put("dataState", dataState);
        paramUp.put("oldDataState", oldDataState);
        if (null != exd && !exd.isEmpty()) {
            paramUp.putAll(exd);
        }
        int updateNum = 0;
        try {
            updateNum = this.spScontractSubMapper.updateStateByCode(paramUp);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateScontractSubModelByCode.ex", e);
        }
        if (updateNum <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateScontractSubModelByCode.null");
        }
    }

    /**
     * With a null target a fresh model is built (insert path); with an existing row the domain's
     * properties are copied over it (update path). A copy failure is logged and gives null.
     */
    private SpScontractSub makeScontractSub(SpScontractSubDomain spScontractSubDomain, SpScontractSub spScontractSub) {
        if (null == spScontractSubDomain) {
            return null;
        }
        if (null == spScontractSub) {
            spScontractSub = new SpScontractSub();
        }
        try {
            BeanUtils.copyAllPropertys(spScontractSub, spScontractSubDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeScontractSub", e);
            return null;
        }
        return spScontractSub;
    }

    /**
     * Copies a stored model into the return domain type; a copy failure is logged and gives null.
     */
    private SpScontractSubReDomain makeSpScontractSubReDomain(SpScontractSub spScontractSub) {
        if (null == spScontractSub) {
            return null;
        }
        SpScontractSubReDomain spScontractSubReDomain = new SpScontractSubReDomain();
        try {
            BeanUtils.copyAllPropertys(spScontractSubReDomain, spScontractSub);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeSpScontractSubReDomain", e);
            return null;
        }
        return spScontractSubReDomain;
    }

    /**
     * The map is handed to the mapper unchanged, so any paging or filter keys must already be in
     * it; a failure gives a null list.
     */
    private List<SpScontractSub> queryScontractSubModelPage(Map<String, Object> map) {
        try {
            return spScontractSubMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryScontractSubModel", e);
            return null;
        }
    }

    /**
     * A mapper failure is logged and reported as a count of 0.
     */
    private int countScontractSub(Map<String, Object> map) {
        int countNum = 0;
        try {
            countNum = this.spScontractSubMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countScontractSub", e);
        }
        return countNum;
    }

    /**
     * Validation comes first, so a rejected domain throws before any property copy or code
     * generation; the check message travels as the exception's second argument.
     */
    private SpScontractSub createSpScontractSub(SpScontractSubDomain spScontractSubDomain) {
        String checkStr = this.checkScontractSub(spScontractSubDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".saveScontractSub.checkScontractSub", checkStr);
        }
        SpScontractSub spScontractSub = this.makeScontractSub(spScontractSubDomain, null);
        this.setScontractSubDefault(spScontractSub);
        return spScontractSub;
    }

    @Override
    public String saveScontractSub(SpScontractSubDomain spScontractSubDomain) throws ApiException {
        SpScontractSub spScontractSub = this.createSpScontractSub(spScontractSubDomain);
        this.saveScontractSubModel(spScontractSub);
        // Returns the code the row was saved with, either supplied by the caller or generated in
        // setScontractSubDefault.
        return spScontractSub.getScontractSubCode();
    }

    /**
     * Every element is validated and built before the single batch insert, so one bad element
     * throws before anything is written. Returns only the last element's code; e.g. for three rows
     * the third row's code. A null or empty list returns null.
     */
    @Override
    public String saveScontractSubBatch(List<SpScontractSubDomain> spScontractSubDomainList)
            throws ApiException {
        if (null == spScontractSubDomainList || spScontractSubDomainList.isEmpty()) {
            return null;
        }
        List<SpScontractSub> spScontractSubList = new ArrayList<SpScontractSub>();
        String scontractSubCode = "";
        for (SpScontractSubDomain spScontractSubDomain : spScontractSubDomainList) {
            SpScontractSub spScontractSub = this.createSpScontractSub(spScontractSubDomain);
            scontractSubCode = spScontractSub.getScontractSubCode();
            spScontractSubList.add(spScontractSub);
        }
        this.saveScontractSubBatchModel(spScontractSubList);
        return scontractSubCode;
    }
    /**
     * A null id returns early; a null dataState is dropped silently one level down.
     */
    @Override
    public void updateScontractSubState(Integer scontractSubId, Integer dataState, Integer oldDataState,
            Map<String, Object> exd) throws ApiException {
        if (null == scontractSubId) {
            return;
        }
        this.updateStateScontractSubModel(scontractSubId, dataState, oldDataState, exd);
    }

    @Override
    public void updateScontractSubStateByCode(String tenantCode, String scontractSubCode, Integer dataState,
            Integer oldDataState, Map<String, Object> exd) throws ApiException {
        // Both tenantCode and code must be non-blank here, otherwise nothing is changed and no
        // error is raised.
        if (StringUtils.isBlank(scontractSubCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateScontractSubModelByCode(tenantCode,scontractSubCode, dataState, oldDataState, exd);
    }

    /**
     * Rejects invalid input, then loads the stored row by id; a missing row raises ".null". The
     * domain is copied over the loaded row, so the update writes the merged result.
     */
    @Override
    public void updateScontractSub(SpScontractSubDomain spScontractSubDomain) throws ApiException {
        String checkStr = this.checkScontractSub(spScontractSubDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updateScontractSub.checkScontractSub", checkStr);
        }
        SpScontractSub oldSpScontractSub = this.getScontractSubModelById(spScontractSubDomain.getScontractSubId());
        if (null == oldSpScontractSub) {
            throw new ApiException(SYS_CODE + ".updateScontractSub.null", "数据为空");
        }
        SpScontractSub spScontractSub = this.makeScontractSub(spScontractSubDomain, oldSpScontractSub);
        this.setScontractSubUpdataDefault(spScontractSub);
        this.updateScontractSubModel(spScontractSub);
    }

    @Override
    public SpScontractSub getScontractSub(Integer scontractSubId) {
        if (null == scontractSubId) {
            return null;
        }
        return this.getScontractSubModelById(scontractSubId);
    }

    @Override
    public void deleteScontractSub(Integer scontractSubId) throws ApiException {
        if (null == scontractSubId) {
            return;
        }
        this.deleteScontractSubModel(scontractSubId);
    }

    /**
     * The same map drives both the list and the count, so the count reflects the filters, not the
     * page size. A failed query leaves the list null while the record count may still be filled.
     */
    @Override
    public QueryResult<SpScontractSub> queryScontractSubPage(Map<String, Object> map) {
        List<SpScontractSub> list = this.queryScontractSubModelPage(map);
        QueryResult<SpScontractSub> result = new QueryResult<SpScontractSub>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countScontractSub(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    @Override
    public SpScontractSub getScontractSubByCode(String tenantCode, String scontractSubCode) throws ApiException {
        // Blank tenant or code returns null without touching the database.
        if (StringUtils.isBlank(scontractSubCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("scontractSubCode", scontractSubCode);
        return this.getScontractSubModelByCode(map);
    }

    /**
     * Blank arguments are ignored; otherwise exactly one row must be deleted, else an ApiException
     * propagates from delScontractSubModelByCode.
     */
    @Override
    public void deleteScontractSubByCode(String tenantCode, String scontractSubCode) throws ApiException {
        if (StringUtils.isBlank(scontractSubCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("scontractSubCode", scontractSubCode);
        this.delScontractSubModelByCode(map);
    }

}
