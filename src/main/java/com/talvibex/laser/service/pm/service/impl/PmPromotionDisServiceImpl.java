/*
 * Creates, reads, updates, deletes and pages promotion "Dis" records for a tenant by turning
 * request domains into PmPromotionDis models and handing them to PmPromotionDisMapper. Public
 * methods validate input, copy the domain onto a new or loaded model, fill defaults, and only then
 * call a private wrapper around one mapper call. Write wrappers turn mapper exceptions and
 * unexpected row counts into ApiException, while read wrappers log and return null or 0. The
 * mapper must be injected through its setter before any method runs, and the database clock
 * supplies timestamps.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmPromotionDisMapper;
import com.talvibex.laser.service.pm.domain.PmPromotionDisDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDisReDomain;
import com.talvibex.laser.service.pm.model.PmPromotionDis;
import com.talvibex.laser.service.pm.service.PmPromotionDisService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmPromotionDisServiceImpl extends BaseServiceImpl implements PmPromotionDisService {
    /**
     * Prefix for every log entry and ApiException code here; each site appends its method name and
     * a suffix such as ".ex", ".num" or ".null".
     */
    private static final String SYS_CODE = "pm.PROMOTION.PmPromotionDisServiceImpl";

    /**
     * Only data access used here; it stays null until the setter is called, so any method that
     * reaches the database needs it set first.
     */
    private PmPromotionDisMapper pmPromotionDisMapper;

    public void setPmPromotionDisMapper(PmPromotionDisMapper pmPromotionDisMapper) {
        this.pmPromotionDisMapper = pmPromotionDisMapper;
    }

    /**
     * Timestamps come from the database through the mapper, not the JVM clock; on failure the
     * error is logged and null is returned, so callers may store null dates.
     */
    private Date getSysDate() {
        try {
            return this.pmPromotionDisMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when valid and otherwise the joined messages, each ending in ";"; a
     * null domain returns a fixed message at once, and tenant code is the only field checked.
     */
    private String checkPromotionDis(PmPromotionDisDomain pmPromotionDisDomain) {
        if (null == pmPromotionDisDomain) {
            return "参数为空";
        }
        String errorMsg = "";

        if(StringUtils.isBlank(pmPromotionDisDomain.getTenantCode())){
            errorMsg += "TenantCode为空;";
        }

        return errorMsg;
    }

    /**
     * Fills defaults before insert: dataState 0 if unset, gmtCreate only if unset, gmtModified
     * always, and a generated ppdisCode when blank.
     */
    private void setPromotionDisDefault(PmPromotionDis pmPromotionDis) {
        if (null == pmPromotionDis) {
            return;
        }

        if(null == pmPromotionDis.getDataState()){
            pmPromotionDis.setDataState(0);
        }

        // Read once so that a new row gets the same value in gmtCreate and gmtModified.
        Date sysDate = this.getSysDate();

        if(null == pmPromotionDis.getGmtCreate()){
            pmPromotionDis.setGmtCreate(sysDate);
        }
        pmPromotionDis.setGmtModified(sysDate);

        if(StringUtils.isBlank(pmPromotionDis.getPpdisCode())){
            // The code comes from getNo in the base class, keyed by these two names and the
            // record's tenant code, so tenantCode must already be copied from the domain.
            pmPromotionDis.setPpdisCode(getNo(null, "PmPromotionDis", "pmPromotionDis", pmPromotionDis.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code; the local maxCode is returned only when that call throws,
     * giving 0.
     */
    private int getPromotionDisMaxCode() {
        int maxCode = 0;
        try {
            return this.pmPromotionDisMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPromotionDisMaxCode", e);
            return maxCode;
        }
    }

    /**
     * On update only gmtModified changes; gmtCreate and dataState keep the values loaded from the
     * database.
     */
    private void setPromotionDisUpdataDefault(PmPromotionDis pmPromotionDis) {
        if (null == pmPromotionDis) {
            return;
        }
        pmPromotionDis.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped without inserting; any mapper failure is rethrown as ApiException
     * with the cause.
     */
    private void savePromotionDisModel(PmPromotionDis pmPromotionDis) throws ApiException {
        if (null == pmPromotionDis) {
            return;
        }
        try {
            this.pmPromotionDisMapper.insert(pmPromotionDis);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePromotionDisModel.ex", e);
        }
    }

    /**
     * A null or empty list is a no-op; otherwise the whole list goes to the mapper in one
     * insertBatch call.
     */
    private void savePromotionDisBatchModel(List<PmPromotionDis> pmPromotionDisList) throws ApiException {
        if (null == pmPromotionDisList || pmPromotionDisList.isEmpty()) {
            return;
        }
        try {
            this.pmPromotionDisMapper.insertBatch(pmPromotionDisList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePromotionDisBatchModel.ex", e);
        }
    }

    /**
     * Null id returns null without a query; mapper errors are logged and also give null, so
     * callers cannot tell "not found" from a failure.
     */
    private PmPromotionDis getPromotionDisModelById(Integer ppdisId) {
        if(null == ppdisId){
            return null;
        }
        try {
            return this.pmPromotionDisMapper.selectByPrimaryKey(ppdisId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPromotionDisModelById", e);
            return null;
        }
    }

    /**
     * Null or empty maps return null without a query; the public callers always put two keys, so
     * they always reach the mapper even with null values.
     */
    private PmPromotionDis getPromotionDisModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return this.pmPromotionDisMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPromotionDisModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted: 0 matches, or several for the same tenant and code, throw
     * ApiException with the ".num" suffix.
     */
    private void delPromotionDisModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.pmPromotionDisMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPromotionDisModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delPromotionDisModelByCode.num");
        }
    }

    /**
     * Unlike the single-code delete, the row count is not checked, so deleting zero or many rows
     * for a promotion code both succeed.
     */
    private void delPromotionDisModelByPromotionCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        try {
            this.pmPromotionDisMapper.delByPromotionCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPromotionDisModelByPromotionCode.ex", e);
        }
    }

    /**
     * Deletes by primary key and demands exactly one affected row; a missing id gives ".num".
     */
    private void deletePromotionDisModel(Integer ppdisId) throws ApiException {
        if (null == ppdisId) {
            return;
        }
        int num = 0;
        try {
            num = this.pmPromotionDisMapper.deleteByPrimaryKey(ppdisId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePromotionDisModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deletePromotionDisModel.num");
        }
    }

    /**
     * Writes the whole model by primary key; any count other than 1 throws, including when the row
     * vanished after it was loaded.
     */
    private void updatePromotionDisModel(PmPromotionDis pmPromotionDis) throws ApiException {
        if (null == pmPromotionDis) {
            return;
        }
        int num = 0;
        try {
            num = this.pmPromotionDisMapper.updateByPrimaryKey(pmPromotionDis);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePromotionDisModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updatePromotionDisModel.num");
        }
    }

    /**
     * Builds the parameter map for a state change; oldDataState is put even when null, and a zero
     * count throws ".null" while any positive count is accepted.
     */
    private void updateStatePromotionDisModel(Integer ppdisId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == ppdisId || null == dataState) {
            return;
        }

        Map<String, Object> map = new HashMap<String,Object>();
        map.put("ppdisId", ppdisId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);

        // Extra entries are merged after the fixed keys, so an expmap holding "dataState" of 2
        // replaces the dataState argument of, say, 1.
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }

        int num = 0;
        try {
            num = this.pmPromotionDisMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionDisModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionDisModel.null");
        }
    }

    private void updateStatePromotionDisModelByCode(String tenantCode, String ppdisCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // Only ppdisCode and dataState are required; a blank tenantCode is still passed to the
        // mapper as it is.
        if (StringUtils.isBlank(ppdisCode) || null == dataState) {
            return;
        }

        Map<String, Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("ppdisCode", ppdisCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);

        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }

        int num = 0;
        try {
            num = this.pmPromotionDisMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionDisModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionDisModelByCode.null");
        }
    }

    /**
     * Copies the domain onto the given model, or onto a fresh one when it is null; if the copy
     * throws, the error is logged and null is returned.
     */
    private PmPromotionDis makePromotionDis(PmPromotionDisDomain pmPromotionDisDomain, PmPromotionDis pmPromotionDis) {
        if (null == pmPromotionDisDomain) {
            return null;
        }
        if(null == pmPromotionDis){
            pmPromotionDis = new PmPromotionDis();
        }

        try {
            BeanUtils.copyAllPropertys(pmPromotionDis, pmPromotionDisDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makePromotionDis", e);
            return null;
        }
        return pmPromotionDis;
    }

    /**
     * Builds a return domain from a model by property copy, returning null when the model is null
     * or the copy fails.
     */
    private PmPromotionDisReDomain makePmPromotionDisReDomain(PmPromotionDis pmPromotionDis) {
        if (null == pmPromotionDis) {
            return null;
        }
        PmPromotionDisReDomain rePromotionDisDomain = new PmPromotionDisReDomain();
        try {
            BeanUtils.copyAllPropertys(rePromotionDisDomain, pmPromotionDis);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makePmPromotionDisReDomain", e);
            return null;
        }
        return rePromotionDisDomain;
    }

    /**
     * The same map carries both the filter and any paging keys to the mapper; on error null is
     * returned, not an empty list.
     */
    private List<PmPromotionDis> queryPromotionDisModelPage(Map<String, Object> map) {
        try {
            return pmPromotionDisMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPromotionDisModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when counting fails, so a failed count shows as an empty result.
     */
    private int countPromotionDis(Map<String, Object> map) {
        int count = 0;
        try {
            count = pmPromotionDisMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countPromotionDis", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save: validate, copy, then apply defaults; a validation error
     * throws before any model is built.
     */
    private PmPromotionDis createPmPromotionDis(PmPromotionDisDomain pmPromotionDisDomain) {
        String errMsg = this.checkPromotionDis(pmPromotionDisDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".savePromotionDis.checkPromotionDis", errMsg);
        }
        PmPromotionDis pmPromotionDis = this.makePromotionDis(pmPromotionDisDomain, null);
        this.setPromotionDisDefault(pmPromotionDis);
        return pmPromotionDis;
    }

    /**
     * Returns the generated or supplied ppdisCode of the inserted row.
     */
    @Override
    public String savePromotionDis(PmPromotionDisDomain pmPromotionDisDomain) throws ApiException {
        PmPromotionDis pmPromotionDis = this.createPmPromotionDis(pmPromotionDisDomain);
        this.savePromotionDisModel(pmPromotionDis);
        return pmPromotionDis.getPpdisCode();
    }

    /**
     * Every item is validated and built before anything is inserted, so a bad second item of three
     * throws with nothing saved. Only the last item's code is returned, e.g. the third of three.
     */
    @Override
    public String savePromotionDisBatch(List<PmPromotionDisDomain> pmPromotionDisDomainList) throws ApiException {
        if(null == pmPromotionDisDomainList || pmPromotionDisDomainList.isEmpty()){
            return null;
        }

        List<PmPromotionDis> pmPromotionDisList = new ArrayList<PmPromotionDis>();
        String code = "";
        for (PmPromotionDisDomain pmPromotionDisDomain : pmPromotionDisDomainList) {
            PmPromotionDis pmPromotionDis = this.createPmPromotionDis(pmPromotionDisDomain);
            code = pmPromotionDis.getPpdisCode();
            pmPromotionDisList.add(pmPromotionDis);
        }
        this.savePromotionDisBatchModel(pmPromotionDisList);
        return code;
    }

    /**
     * Thin public entry; all rules live in updateStatePromotionDisModel.
     */
    @Override
    public void updatePromotionDisState(Integer ppdisId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        this.updateStatePromotionDisModel(ppdisId, dataState, oldDataState, map);
    }

    @Override
    public void updatePromotionDisStateByCode(String tenantCode, String ppdisCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        this.updateStatePromotionDisModelByCode(tenantCode, ppdisCode, dataState, oldDataState, map);
    }

    /**
     * Loads the stored row by ppdisId and copies the domain onto it, so the update starts from
     * database values; a missing row throws ".null".
     */
    @Override
    public void updatePromotionDis(PmPromotionDisDomain pmPromotionDisDomain) throws ApiException {
        String errMsg = this.checkPromotionDis(pmPromotionDisDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updatePromotionDis.checkPromotionDis", errMsg);
        }
        PmPromotionDis dbPmPromotionDis = this.getPromotionDisModelById(pmPromotionDisDomain.getPpdisId());
        if (null == dbPmPromotionDis) {
            throw new ApiException(SYS_CODE + ".updatePromotionDis.null", "数据为空");
        }
        PmPromotionDis pmPromotionDis = this.makePromotionDis(pmPromotionDisDomain, dbPmPromotionDis);
        this.setPromotionDisUpdataDefault(pmPromotionDis);
        this.updatePromotionDisModel(pmPromotionDis);
    }

    @Override
    public PmPromotionDis getPromotionDis(Integer ppdisId) {
        return this.getPromotionDisModelById(ppdisId);
    }

    @Override
    public void deletePromotionDis(Integer ppdisId) throws ApiException {
        this.deletePromotionDisModel(ppdisId);
    }

    /**
     * Runs the list query and the count with the same map; the count feeds PageTools as the record
     * total, and the list may be null if the query failed.
     */
    @Override
    public QueryResult<PmPromotionDis> queryPromotionDisPage(Map<String, Object> map) {
        List<PmPromotionDis> list = this.queryPromotionDisModelPage(map);
        QueryResult<PmPromotionDis> result = new QueryResult<PmPromotionDis>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countPromotionDis(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    /**
     * Looks up one record by tenant and code; errors are logged and give null rather than an
     * exception.
     */
    @Override
    public PmPromotionDis getPromotionDisByCode(String tenantCode, String ppdisCode) throws ApiException {
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("ppdisCode", ppdisCode);
        return this.getPromotionDisModelByCode(map);
    }

    /**
     * Requires exactly one matching row, so an unknown code throws ".num".
     */
    @Override
    public void deletePromotionDisByCode(String tenantCode, String ppdisCode) throws ApiException {
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("ppdisCode", ppdisCode);
        this.delPromotionDisModelByCode(map);
    }

    /**
     * Removes every record tied to a promotion code within the tenant, with no failure when none
     * match.
     */
    @Override
    public void deletePromotionDisByPromotionCode(String tenantCode, String promotionCode) throws ApiException {
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        this.delPromotionDisModelByPromotionCode(map);
    }
}
