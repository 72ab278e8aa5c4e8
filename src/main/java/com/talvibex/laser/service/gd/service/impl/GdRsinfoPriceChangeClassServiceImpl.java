/*
 * Implements create, read, update, state-change, delete and paged-query operations for rs category
 * price-change records. It turns domain objects into models and hands persistence to an injected
 * mapper. Writes pass through checkrsinfoPriceChangeClass, then makersinfoPriceChangeClass to copy
 * domain properties onto a model, then a defaults step that stamps timestamps from the mapper's
 * date, and finally an insert or update. Write helpers turn mapper exceptions and row-count
 * mismatches into ApiException. Read helpers log failures and yield null or zero.
 */
package com.talvibex.laser.service.gd.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.gd.dao.GdRsinfoPriceChangeClassMapper;
import com.talvibex.laser.service.gd.domain.GdRsinfoPriceChangeClassDomain;
import com.talvibex.laser.service.gd.domain.GdRsinfoPriceChangeClassReDomain;
import com.talvibex.laser.service.gd.model.GdRsinfoPriceChangeClass;
import com.talvibex.laser.service.gd.service.GdRsinfoPriceChangeClassService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * rs品类调价服务接口实现
 */
public class GdRsinfoPriceChangeClassServiceImpl extends BaseServiceImpl implements GdRsinfoPriceChangeClassService {

    /**
     * Prefix for logged messages and ApiException codes; each method appends its own name and a
     * suffix such as .ex, .num or .null.
     */
    private static final String SYS_CODE = "gd.GdRsinfoPriceChangeClassServiceImpl";

    /**
     * Set through the setter below; the persistence helpers call it without a null check, so it
     * must be set before any of them runs.
     */
    private GdRsinfoPriceChangeClassMapper gdRsinfoPriceChangeClassMapper;

    public void setGdRsinfoPriceChangeClassMapper(GdRsinfoPriceChangeClassMapper gdRsinfoPriceChangeClassMapper) {
        this.gdRsinfoPriceChangeClassMapper = gdRsinfoPriceChangeClassMapper;
    }

    /**
     * Reads the current date through the mapper; on any exception it logs and returns null, and
     * that null then flows into gmtCreate and gmtModified.
     */
    private Date getSysDate() {
        try {
            return this.gdRsinfoPriceChangeClassMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the domain passes, otherwise a message; callers treat any
     * non-blank result as failure. A null domain gives 参数为空, and a tenantCode that is null or
     * whitespace gives TenantCode为空; messages end with a semicolon so several can be joined in
     * errorMsg.
     */
    private String checkrsinfoPriceChangeClass(GdRsinfoPriceChangeClassDomain gdRsinfoPriceChangeClassDomain) {
        if (null == gdRsinfoPriceChangeClassDomain) {
            return "参数为空";
        }
        String errorMsg = "";
        if(StringUtils.isBlank(gdRsinfoPriceChangeClassDomain.getTenantCode())) {
        	errorMsg += "TenantCode为空;";
        }
        return errorMsg;
    }

    /**
     * Fills insert defaults: dataState 0 when unset, gmtCreate only when unset, and gmtModified
     * always, both from one getSysDate call, so a new row gets equal values. A blank
     * rsinfoClassCode is replaced by getNo, called with the model's tenant code, so the tenant
     * must already be copied from the domain before this runs.
     */
    private void setrsinfoPriceChangeClassDefault(GdRsinfoPriceChangeClass gdRsinfoPriceChangeClass) {
        if (null == gdRsinfoPriceChangeClass) {
            return;
        }
        if (null == gdRsinfoPriceChangeClass.getDataState()) {
            gdRsinfoPriceChangeClass.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == gdRsinfoPriceChangeClass.getGmtCreate()) {
            gdRsinfoPriceChangeClass.setGmtCreate(sysDate);
        }
        gdRsinfoPriceChangeClass.setGmtModified(sysDate);
        if (StringUtils.isBlank(gdRsinfoPriceChangeClass.getRsinfoClassCode())) {
            gdRsinfoPriceChangeClass.setRsinfoClassCode(getNo(null, "GdRsinfoPriceChangeClass", "gdRsinfoPriceChangeClass", gdRsinfoPriceChangeClass.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the call throws after the error is logged.
     */
    private int getrsinfoPriceChangeClassMaxCode() {
        int maxCode = 0;

        try {
            maxCode = this.gdRsinfoPriceChangeClassMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getrsinfoPriceChangeClassMaxCode", e);

        }
        return maxCode;
    }

    /**
     * For updates only gmtModified is refreshed; gmtCreate and dataState keep whatever the loaded
     * row and the copied domain gave them.
     */
    private void setrsinfoPriceChangeClassUpdataDefault(GdRsinfoPriceChangeClass gdRsinfoPriceChangeClass) {
        if (null == gdRsinfoPriceChangeClass) {
            return;
        }
        gdRsinfoPriceChangeClass.setGmtModified(this.getSysDate());
    }
    
    /**
     * Wraps any mapper exception in ApiException and keeps the cause; a null model is ignored
     * without error.
     */
    private void saversinfoPriceChangeClassModel(GdRsinfoPriceChangeClass gdRsinfoPriceChangeClass) throws ApiException {
        if (null == gdRsinfoPriceChangeClass) {
            return;
        }
        try {
            gdRsinfoPriceChangeClassMapper.insert(gdRsinfoPriceChangeClass);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saversinfoPriceChangeClassModel.ex", e);
        }
    }
    
    /**
     * A null or empty list returns without touching the mapper, so insertBatch is never called
     * with no rows.
     */
    private void saversinfoPriceChangeClassBatchModel(List<GdRsinfoPriceChangeClass> gdRsinfoPriceChangeClassList) throws ApiException {
        if (null == gdRsinfoPriceChangeClassList || gdRsinfoPriceChangeClassList.isEmpty()) {
            return;
        }
        try {
            gdRsinfoPriceChangeClassMapper.insertBatch(gdRsinfoPriceChangeClassList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saversinfoPriceChangeClassBatchModel.ex", e);
        }
    }
    
    /**
     * A null id and a lookup failure both return null, so callers cannot tell a missing row from a
     * failed query; only the log holds the exception.
     */
    private GdRsinfoPriceChangeClass getrsinfoPriceChangeClassModelById(Integer rsinfoClassId) {
        if (null == rsinfoClassId) {
            return null;
        }
        try {
            return gdRsinfoPriceChangeClassMapper.selectByPrimaryKey(rsinfoClassId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getrsinfoPriceChangeClassModelById", e);
            return null;
        }
    }

    /**
     * Expects tenantCode and rsinfoClassCode keys, as built by getrsinfoPriceChangeClassByCode; a
     * null or empty map returns null without a query.
     */
    private GdRsinfoPriceChangeClass getrsinfoPriceChangeClassModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return gdRsinfoPriceChangeClassMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getrsinfoPriceChangeClassModelByCode", e);
            return null;
        }
    }

    /**
     * The mapper must report exactly one affected row: 0 (no match) or more than 1 both raise
     * ApiException with suffix .num. A mapper exception is rethrown first with suffix .ex.
     */
    private void delrsinfoPriceChangeClassModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = gdRsinfoPriceChangeClassMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delrsinfoPriceChangeClassModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delrsinfoPriceChangeClassModelByCode.num");
        }
    }
    
    /**
     * Same exactly-one-row rule as the by-code delete, keyed by primary id.
     */
    private void deletersinfoPriceChangeClassModel(Integer rsinfoClassId) throws ApiException {
        if (null == rsinfoClassId) {
            return;
        }
        int num = 0;
        try {
            num = gdRsinfoPriceChangeClassMapper.deleteByPrimaryKey(rsinfoClassId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletersinfoPriceChangeClassModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deletersinfoPriceChangeClassModel.num");
        }
    }
    
    /**
     * Writes the whole model by primary key and fails with .num unless exactly one row is
     * reported.
     */
    private void updatersinfoPriceChangeClassModel(GdRsinfoPriceChangeClass gdRsinfoPriceChangeClass) throws ApiException {
        if (null == gdRsinfoPriceChangeClass) {
            return;
        }
        int num = 0;
        try {
            num = gdRsinfoPriceChangeClassMapper.updateByPrimaryKey(gdRsinfoPriceChangeClass);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatersinfoPriceChangeClassModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updatersinfoPriceChangeClassModel.num");
        }
    }

    /**
     * Builds the parameters for a state transition: rsinfoClassId, the target dataState,
     * oldDataState (put even when null) and any extra entries. Unlike the update and delete
     * helpers, any positive count passes and only zero or less fails, with suffix .null.
     */
    private void updateStatersinfoPriceChangeClassModel(Integer rsinfoClassId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == rsinfoClassId || null == dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("rsinfoClassId", rsinfoClassId);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        // expmap is merged after the fixed keys, so an entry named dataState in it, for example,
        // replaces the dataState argument in paramap.
        if (null != expmap && !expmap.isEmpty()) {
        	paramap.putAll(expmap);
        }

        int num = 0;
        try {
            num = gdRsinfoPriceChangeClassMapper.updateStateByPrimaryKey(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatersinfoPriceChangeClassModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatersinfoPriceChangeClassModel.null");
        }
    }

    /**
     * By-code variant of the state change. It checks only the code and dataState, so a blank
     * tenantCode still reaches the mapper unless the public wrapper filtered it out.
     */
    private void updateStatersinfoPriceChangeClassModelByCode(String tenantCode, String rsinfoClassCode,  Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(rsinfoClassCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("tenantCode", tenantCode);
        paramap.put("rsinfoClassCode", rsinfoClassCode);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
        	paramap.putAll(expmap);
        }
        int num = 0;
        try {
            num = gdRsinfoPriceChangeClassMapper.updateStateByCode(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatersinfoPriceChangeClassModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatersinfoPriceChangeClassModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is passed.
     * Updates pass the loaded row, so fields the copy does not set keep their stored values. A
     * copy failure is logged and yields null rather than an exception.
     */
    private GdRsinfoPriceChangeClass makersinfoPriceChangeClass(GdRsinfoPriceChangeClassDomain gdRsinfoPriceChangeClassDomain, GdRsinfoPriceChangeClass gdRsinfoPriceChangeClass) {
        if (null == gdRsinfoPriceChangeClassDomain) {
            return null;
        }
        if (null == gdRsinfoPriceChangeClass) {
            gdRsinfoPriceChangeClass = new GdRsinfoPriceChangeClass();
        }
        try {
            BeanUtils.copyAllPropertys(gdRsinfoPriceChangeClass, gdRsinfoPriceChangeClassDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makersinfoPriceChangeClass", e);
            return null;
        }
        return gdRsinfoPriceChangeClass;
    }

    /**
     * Builds a return-side domain from a model by the same property copy; a null input or a copy
     * failure gives null.
     */
    private GdRsinfoPriceChangeClassReDomain makeGdRsinfoPriceChangeClassReDomain(GdRsinfoPriceChangeClass gdRsinfoPriceChangeClass) {
        if (null == gdRsinfoPriceChangeClass) {
            return null;
        }
        GdRsinfoPriceChangeClassReDomain reDomain = new GdRsinfoPriceChangeClassReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, gdRsinfoPriceChangeClass);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeGdRsinfoPriceChangeClassReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Passes the caller's map straight to the mapper; on failure it logs and returns null, so the
     * page list can be null while the count is non-zero.
     */
    private List<GdRsinfoPriceChangeClass> queryrsinfoPriceChangeClassModelPage(Map<String, Object> map) {
        try {
            return gdRsinfoPriceChangeClassMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryrsinfoPriceChangeClassModel", e);
            return null;
        }
    }

    /**
     * Returns 0 after logging when the count query fails.
     */
    private int countrsinfoPriceChangeClass(Map<String, Object> map) {
        int count = 0;
        try {
            count = gdRsinfoPriceChangeClassMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countrsinfoPriceChangeClass", e);
        }
        return count;
    }

    /**
     * Shared by the single and batch saves: validates, copies into a new model and applies insert
     * defaults, but does not persist.
     */
    private GdRsinfoPriceChangeClass createGdRsinfoPriceChangeClass(GdRsinfoPriceChangeClassDomain gdRsinfoPriceChangeClassDomain) {
        String checkMsg = this.checkrsinfoPriceChangeClass(gdRsinfoPriceChangeClassDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".saversinfoPriceChangeClass.checkrsinfoPriceChangeClass", checkMsg);
        }
        GdRsinfoPriceChangeClass gdRsinfoPriceChangeClass = makersinfoPriceChangeClass(gdRsinfoPriceChangeClassDomain, null);
        this.setrsinfoPriceChangeClassDefault(gdRsinfoPriceChangeClass);
        return gdRsinfoPriceChangeClass;
    }

    /**
     * Inserts one record and returns its rsinfoClassCode, which is either the caller's value or
     * the one generated in setrsinfoPriceChangeClassDefault.
     */
    @Override
    public String saversinfoPriceChangeClass(GdRsinfoPriceChangeClassDomain gdRsinfoPriceChangeClassDomain) throws ApiException {
        GdRsinfoPriceChangeClass gdRsinfoPriceChangeClass = createGdRsinfoPriceChangeClass(gdRsinfoPriceChangeClassDomain);
        saversinfoPriceChangeClassModel(gdRsinfoPriceChangeClass);
        return gdRsinfoPriceChangeClass.getRsinfoClassCode();
    }

    /**
     * Builds every model first, so a validation failure in any element throws before anything is
     * inserted; it then inserts them all in one insertBatch call. Only the last element's code is
     * returned: for a list of three domains, the third one's code. Null or empty input returns
     * null.
     */
    @Override
    public String saversinfoPriceChangeClassBatch(List<GdRsinfoPriceChangeClassDomain> gdRsinfoPriceChangeClassDomainList) throws ApiException {
        if (null == gdRsinfoPriceChangeClassDomainList || gdRsinfoPriceChangeClassDomainList.isEmpty()) {
            return null;
        }
        List<GdRsinfoPriceChangeClass> gdRsinfoPriceChangeClassList = new ArrayList<GdRsinfoPriceChangeClass>();
        String rsinfoClassCode="";
        for (GdRsinfoPriceChangeClassDomain domain : gdRsinfoPriceChangeClassDomainList) {
            GdRsinfoPriceChangeClass gdRsinfoPriceChangeClass = createGdRsinfoPriceChangeClass(domain);
            rsinfoClassCode=gdRsinfoPriceChangeClass.getRsinfoClassCode();
            gdRsinfoPriceChangeClassList.add(gdRsinfoPriceChangeClass);
        }
        saversinfoPriceChangeClassBatchModel(gdRsinfoPriceChangeClassList);
        return rsinfoClassCode;
    }

    /**
     * Returns without error for a null id; a null dataState is likewise ignored by the helper.
     */
    @Override
    public void updatersinfoPriceChangeClassState(Integer rsinfoClassId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == rsinfoClassId) {
            return;
        }
        updateStatersinfoPriceChangeClassModel(rsinfoClassId, dataState, oldDataState, map);
    }

    /**
     * Both tenantCode and rsinfoClassCode must be non-blank, or the call does nothing.
     */
    @Override
    public void updatersinfoPriceChangeClassStateByCode(String tenantCode, String rsinfoClassCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(rsinfoClassCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStatersinfoPriceChangeClassModelByCode(tenantCode, rsinfoClassCode, dataState, oldDataState, map);
    }

    /**
     * Validates the domain and loads the current row by rsinfoClassId, throwing 数据为空 when none is
     * found. It then copies the domain over that row, refreshes gmtModified and writes it back,
     * requiring exactly one updated row.
     */
    @Override
    public void updatersinfoPriceChangeClass(GdRsinfoPriceChangeClassDomain gdRsinfoPriceChangeClassDomain) throws ApiException {
        String checkMsg = this.checkrsinfoPriceChangeClass(gdRsinfoPriceChangeClassDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".updatersinfoPriceChangeClass.checkrsinfoPriceChangeClass", checkMsg);
        }
        GdRsinfoPriceChangeClass oldGdRsinfoPriceChangeClass = getrsinfoPriceChangeClassModelById(gdRsinfoPriceChangeClassDomain.getRsinfoClassId());
        if (null == oldGdRsinfoPriceChangeClass) {
            throw new ApiException(SYS_CODE + ".updatersinfoPriceChangeClass.null", "数据为空");
        }
        GdRsinfoPriceChangeClass gdRsinfoPriceChangeClass = makersinfoPriceChangeClass(gdRsinfoPriceChangeClassDomain, oldGdRsinfoPriceChangeClass);
        this.setrsinfoPriceChangeClassUpdataDefault(gdRsinfoPriceChangeClass);
        updatersinfoPriceChangeClassModel(gdRsinfoPriceChangeClass);
    }

    @Override
    public GdRsinfoPriceChangeClass getrsinfoPriceChangeClass(Integer rsinfoClassId) {
        if (null == rsinfoClassId) {
            return null;
        }
        return getrsinfoPriceChangeClassModelById(rsinfoClassId);
    }

    @Override
    public void deletersinfoPriceChangeClass(Integer rsinfoClassId) throws ApiException {
        if (null == rsinfoClassId) {
            return;
        }
        deletersinfoPriceChangeClassModel(rsinfoClassId);
    }

    /**
     * Runs the list query and a separate count with the same map, and sets only the record count
     * on PageTools. A failed query leaves the list null, while a failed count falls back to 0.
     */
    @Override
    public QueryResult<GdRsinfoPriceChangeClass> queryrsinfoPriceChangeClassPage(Map<String, Object> map) {
        List<GdRsinfoPriceChangeClass> list = queryrsinfoPriceChangeClassModelPage(map);
        QueryResult<GdRsinfoPriceChangeClass> result = new QueryResult<GdRsinfoPriceChangeClass>();
        PageTools pt=new PageTools();
        pt.setRecordCount(this.countrsinfoPriceChangeClass(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    /**
     * Returns null for a blank tenant or code, a missing row, or a lookup failure.
     */
    @Override
    public GdRsinfoPriceChangeClass getrsinfoPriceChangeClassByCode(String tenantCode, String rsinfoClassCode) throws ApiException {
        if (StringUtils.isBlank(rsinfoClassCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("rsinfoClassCode", rsinfoClassCode);
        return getrsinfoPriceChangeClassModelByCode(map);
    }

    /**
     * A blank tenantCode or rsinfoClassCode returns without deleting; otherwise exactly one row
     * must be removed, or ApiException is thrown.
     */
    @Override
    public void deletersinfoPriceChangeClassByCode(String tenantCode, String rsinfoClassCode) throws ApiException {
        if (StringUtils.isBlank(rsinfoClassCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("rsinfoClassCode", rsinfoClassCode);
        delrsinfoPriceChangeClassModelByCode(map);
    }

}
