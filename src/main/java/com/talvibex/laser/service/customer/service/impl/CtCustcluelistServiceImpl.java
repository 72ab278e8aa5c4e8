/*
 * Manages customer clue list records by turning incoming domain objects into CtCustcluelist models
 * and handing them to CtCustcluelistMapper for insert, update, state change, delete, lookup and
 * paged query. Each public method checks its arguments and then calls private helpers, each of
 * which wraps one mapper call. Write helpers turn mapper exceptions and unexpected affected-row
 * counts into ApiException. Read helpers log the failure and return null or 0 instead. The mapper
 * must be injected through its setter before any method is called, since every database access
 * goes through that field.
 */
package com.talvibex.laser.service.customer.service.impl;

import com.talvibex.laser.service.customer.dao.CtCustcluelistMapper;
import com.talvibex.laser.service.customer.domain.CtCustcluelistDomain;
import com.talvibex.laser.service.customer.domain.CtCustcluelistReDomain;
import com.talvibex.laser.service.customer.model.CtCustcluelist;
import com.talvibex.laser.service.customer.service.CtCustcluelistService;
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

public class CtCustcluelistServiceImpl extends BaseServiceImpl implements CtCustcluelistService {
    /**
     * Prefix for every log entry and ApiException code raised here, so a failure can be traced
     * back to the helper that produced it.
     */
    private static final String SYS_CODE = "ct.CtCustcluelistServiceImpl";

    /**
     * Assigned only through the setter below and never checked for null.
     */
    private CtCustcluelistMapper ctCustcluelistMapper;

    public void setCtCustcluelistMapper(CtCustcluelistMapper ctCustcluelistMapper) {
        this.ctCustcluelistMapper = ctCustcluelistMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM. If the mapper throws, it logs
     * and returns null, so callers may end up storing null timestamps.
     */
    private Date getSysDate() {
        try {
            return ctCustcluelistMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is acceptable and an error message otherwise;
     * callers treat any non-blank result as a failure. Only tenantCode is required, and each
     * further check would append its own ";"-terminated message to the same string.
     */
    private String checkcustcluelist(CtCustcluelistDomain ctCustcluelistDomain) {
        if (null == ctCustcluelistDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(ctCustcluelistDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Applies defaults for a new record only. dataState becomes 0 when unset, and a
     * caller-supplied gmtCreate is kept. gmtModified is always overwritten. getSysDate is called
     * once, so a fresh record gets identical create and modify stamps.
     */
    private void setcustcluelistDefault(CtCustcluelist ctCustcluelist) {
        if (null == ctCustcluelist) {
            return;
        }
        if (null == ctCustcluelist.getDataState()) {
            ctCustcluelist.setDataState(0);
        }
        Date date = getSysDate();
        if (null == ctCustcluelist.getGmtCreate()) {
            ctCustcluelist.setGmtCreate(date);
        }
        ctCustcluelist.setGmtModified(date);

        // A code is generated per tenant only when the caller left it blank, so supplied codes are
        // kept. This code is what saveCustcluelist returns.
        if (StringUtils.isBlank(ctCustcluelist.getCustcluelistCode())) {
            ctCustcluelist.setCustcluelistCode(getNo(null, "CtCustcluelist", "ctCustcluelist", ctCustcluelist.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, falling back to 0 when the query throws.
     */
    private int getcustcluelistMaxCode() {
        int code = 0;
        try {
            return ctCustcluelistMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getcustcluelistMaxCode", e);
        }
        return code;
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate and dataState keep whatever the copied
     * model holds.
     */
    private void setcustcluelistUpdataDefault(CtCustcluelist ctCustcluelist) {
        if (null == ctCustcluelist) {
            return;
        }
        ctCustcluelist.setGmtModified(getSysDate());
    }

    /**
     * A null model is ignored without error; any mapper failure is rethrown as ApiException with
     * the original cause.
     */
    private void savecustcluelistModel(CtCustcluelist ctCustcluelist)
            throws ApiException {
        if (null == ctCustcluelist) {
            return;
        }
        try {
            ctCustcluelistMapper.insert(ctCustcluelist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savecustcluelistModel.ex", e);
        }
    }

    /**
     * A null or empty list skips the mapper entirely, so an empty batch insert is never issued.
     */
    private void savecustcluelistBatchModel(List<CtCustcluelist> ctCustcluelistList)
            throws ApiException {
        if (null != ctCustcluelistList && !ctCustcluelistList.isEmpty()) {
            try {
                ctCustcluelistMapper.insertBatch(ctCustcluelistList);
            } catch (Exception e) {
                throw new ApiException(SYS_CODE + ".savecustcluelistBatchModel.ex", e);
            }
        }
    }

    /**
     * Returns null both when the id is null and when the query throws, so callers cannot tell "not
     * found" from "lookup failed".
     */
    private CtCustcluelist getcustcluelistModelById(Integer custcluelistId) {
        if (null == custcluelistId) {
            return null;
        }
        try {
            return ctCustcluelistMapper.selectByPrimaryKey(custcluelistId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getcustcluelistModelById", e);
            return null;
        }
    }

    private CtCustcluelist getcustcluelistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return ctCustcluelistMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getcustcluelistModelByCode", e);
            return null;
        }
    }

    /**
     * ApiException is thrown here without a throws clause, so it is an unchecked exception.
     */
    private void delcustcluelistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = ctCustcluelistMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delcustcluelistModelByCode.ex", e);
        }
        // Exactly one row must be removed; zero matches or several matches both raise the ".num"
        // error.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delcustcluelistModelByCode.num");
        }
    }

    private void deletecustcluelistModel(Integer custcluelistId)
            throws ApiException {
        if (null == custcluelistId) {
            return;
        }
        int i = 0;
        try {
            i = ctCustcluelistMapper.deleteByPrimaryKey(custcluelistId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletecustcluelistModel.ex", e);
        }
        // Deleting by id likewise requires exactly one affected row.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deletecustcluelistModel.num");
        }
    }

    private void updatecustcluelistModel(CtCustcluelist ctCustcluelist)
            throws ApiException {
        if (null == ctCustcluelist) {
            return;
        }
        int i = 0;
        try {
            i = ctCustcluelistMapper.updateByPrimaryKey(ctCustcluelist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatecustcluelistModel.ex", e);
        }
        // An update that touches no row, for example because the id no longer exists, fails with
        // ".num" instead of passing silently.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updatecustcluelistModel.num");
        }
    }

    /**
     * Builds the parameter map for a state transition, passing oldDataState along even when it is
     * null. expmap entries are merged last, so a key in it such as "dataState"=2 overrides the
     * dataState argument. A null dataState returns without any update.
     */
    private void updateStatecustcluelistModel(Integer custcluelistId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if (null == custcluelistId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("custcluelistId", custcluelistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = ctCustcluelistMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatecustcluelistModel.ex", e);
        }
        // Unlike update and delete, any positive row count is accepted here; only zero rows raises
        // the ".null" error.
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatecustcluelistModel.null");
        }
    }

    /**
     * Same transition keyed by tenantCode plus custcluelistCode. Only the code is checked here;
     * the public caller also rejects a blank tenantCode.
     */
    private void updateStatecustcluelistModelByCode(String tenantCode, String custcluelistCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if (StringUtils.isBlank(custcluelistCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("custcluelistCode", custcluelistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = ctCustcluelistMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatecustcluelistModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatecustcluelistModelByCode.null");
        }
    }

    /**
     * With a null target a fresh model is created, which is the save path; on update the row
     * loaded from the database is passed in and filled from the domain. If the copy throws, it
     * logs and returns null.
     */
    private CtCustcluelist makecustcluelist(CtCustcluelistDomain ctCustcluelistDomain, CtCustcluelist ctCustcluelist) {
        if (null == ctCustcluelistDomain) {
            return null;
        }
        if (null == ctCustcluelist) {
            ctCustcluelist = new CtCustcluelist();
        }
        try {
            BeanUtils.copyAllPropertys(ctCustcluelist, ctCustcluelistDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makecustcluelist", e);
            return null;
        }
        return ctCustcluelist;
    }

    /**
     * Copies a stored model into the response domain type and returns null when the source is null
     * or the copy fails.
     */
    private CtCustcluelistReDomain makeCtCustcluelistReDomain(CtCustcluelist ctCustcluelist) {
        if (null == ctCustcluelist) {
            return null;
        }
        CtCustcluelistReDomain ctCustcluelistReDomain = new CtCustcluelistReDomain();
        try {
            BeanUtils.copyAllPropertys(ctCustcluelistReDomain, ctCustcluelist);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeCtCustcluelistReDomain", e);
            return null;
        }
        return ctCustcluelistReDomain;
    }

    /**
     * On failure it returns null, and queryCustcluelistPage passes that list through unchanged.
     */
    private List<CtCustcluelist> querycustcluelistModelPage(Map<String, Object> parammap) {
        try {
            return ctCustcluelistMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querycustcluelistModel", e);
            return null;
        }
    }

    /**
     * Yields 0 when the count query throws, so a failed count looks like an empty result.
     */
    private int countcustcluelist(Map<String, Object> map) {
        int i = 0;
        try {
            i = ctCustcluelistMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countcustcluelist", e);
        }
        return i;
    }

    /**
     * Shared by single and batch save. Validation errors raise ApiException carrying the collected
     * message; otherwise the model comes back with defaults and a code filled in.
     */
    private CtCustcluelist createCtCustcluelist(CtCustcluelistDomain ctCustcluelistDomain) {
        String msg = checkcustcluelist(ctCustcluelistDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".savecustcluelist.checkcustcluelist", msg);
        }
        CtCustcluelist ctCustcluelist = makecustcluelist(ctCustcluelistDomain, null);
        setcustcluelistDefault(ctCustcluelist);
        return ctCustcluelist;
    }

    @Override
    public String saveCustcluelist(CtCustcluelistDomain ctCustcluelistDomain) throws ApiException {
        CtCustcluelist ctCustcluelist = createCtCustcluelist(ctCustcluelistDomain);
        savecustcluelistModel(ctCustcluelist);
        return ctCustcluelist.getCustcluelistCode();
    }

    /**
     * Every domain is validated and converted before the single batch insert, so one invalid entry
     * aborts the whole batch before any row is written. Only the last element's code is returned;
     * for three domains the third record's code comes back. A null or empty list returns null.
     */
    @Override
    public String saveCustcluelistBatch(List<CtCustcluelistDomain> ctCustcluelistDomainList) throws ApiException {
        if (null != ctCustcluelistDomainList && !ctCustcluelistDomainList.isEmpty()) {
            List<CtCustcluelist> ctCustcluelistList = new ArrayList<CtCustcluelist>();
            String code = "";
            for (CtCustcluelistDomain ctCustcluelistDomain : ctCustcluelistDomainList) {
                CtCustcluelist ctCustcluelist = createCtCustcluelist(ctCustcluelistDomain);
                code = ctCustcluelist.getCustcluelistCode();
                ctCustcluelistList.add(ctCustcluelist);
            }
            savecustcluelistBatchModel(ctCustcluelistList);
            return code;
        }
        return null;

    }

    /**
     * A null id is ignored here; a null dataState is ignored inside the helper.
     */
    @Override
    public void updateCustcluelistState(Integer custcluelistId, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        if (null == custcluelistId) {
            return;
        }
        updateStatecustcluelistModel(custcluelistId, dataState, oldDataState, map);
    }

    /**
     * Both tenantCode and custcluelistCode must be non-blank, otherwise the call does nothing.
     */
    @Override
    public void updateCustcluelistStateByCode(String tenantCode, String custcluelistCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        if (StringUtils.isBlank(custcluelistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStatecustcluelistModelByCode(tenantCode, custcluelistCode, dataState, oldDataState, map);
    }

    @Override
    public void updateCustcluelist(CtCustcluelistDomain ctCustcluelistDomain)throws ApiException {
        String msg = checkcustcluelist(ctCustcluelistDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updatecustcluelist.checkcustcluelist", msg);
        }
        // The existing row is loaded first so the domain is copied onto it; a missing row, or a
        // failed lookup that returns null, raises ".updatecustcluelist.null".
        CtCustcluelist oldCtCustcluelist = getcustcluelistModelById(ctCustcluelistDomain.getCustcluelistId());
        if (null == oldCtCustcluelist) {
            throw new ApiException(SYS_CODE + ".updatecustcluelist.null", "数据为空");
        }
        CtCustcluelist ctCustcluelist = makecustcluelist(ctCustcluelistDomain, oldCtCustcluelist);
        setcustcluelistUpdataDefault(ctCustcluelist);
        updatecustcluelistModel(ctCustcluelist);
    }

    @Override
    public CtCustcluelist getCustcluelist(Integer custcluelistId) {
        if (null == custcluelistId) {
            return null;
        }
        return getcustcluelistModelById(custcluelistId);
    }

    @Override
    public void deleteCustcluelist(Integer custcluelistId) throws ApiException {
        if (null == custcluelistId) {
            return;
        }
        deletecustcluelistModel(custcluelistId);

    }

    /**
     * The same map drives both the list query and the count, so recordCount reflects the same
     * filter. Only the record count is set on PageTools here.
     */
    @Override
    public QueryResult<CtCustcluelist> queryCustcluelistPage(Map<String, Object> map) {
        List<CtCustcluelist> ctCustcluelistList = querycustcluelistModelPage(map);
        QueryResult<CtCustcluelist> queryResult = new QueryResult<CtCustcluelist>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countcustcluelist(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ctCustcluelistList);
        return queryResult;

    }

    @Override
    public CtCustcluelist getCustcluelistByCode(String tenantCode, String custcluelistCode) throws ApiException {
        // Blank arguments return null rather than throwing, so this looks the same as a missing
        // record.
        if (StringUtils.isBlank(custcluelistCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("custcluelistCode", custcluelistCode);
        return getcustcluelistModelByCode(map);
    }

    @Override
    public void deleteCustcluelistByCode(String tenantCode, String custcluelistCode) throws ApiException {
        if (StringUtils.isBlank(custcluelistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("custcluelistCode", custcluelistCode);
        // Raises ApiException unless exactly one row with this tenant and code is removed.
        delcustcluelistModelByCode(map);

    }

}
