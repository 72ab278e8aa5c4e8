/*
 * Provides create, read, update, delete, state-change and paged-query operations on
 * customer-employee relation rows, and each database call goes to the injected mapper. Public
 * methods check their input and then call private helpers that each wrap one mapper call. Read
 * helpers log failures and return null or zero. Write helpers wrap failures in ApiException, and
 * single-row updates and deletes also throw when the affected count is not exactly one. Saving
 * runs validation, then the copy from domain to row, then default filling from the database clock
 * and generated code, and then the insert.
 */
package com.talvibex.laser.service.customer.service.impl;

import com.talvibex.laser.service.customer.dao.CtCustrelEmpMapper;
import com.talvibex.laser.service.customer.domain.CtCustrelEmpDomain;
import com.talvibex.laser.service.customer.domain.CtCustrelEmpReDomain;
import com.talvibex.laser.service.customer.model.CtCustrelEmp;
import com.talvibex.laser.service.customer.service.CtCustrelEmpService;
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
 * 客户员工关系表(CtCustrelEmp)表服务实现类
 */
public class CtCustrelEmpServiceImpl extends BaseServiceImpl implements CtCustrelEmpService {
    /**
     * Prefix for every log message and ApiException code raised here, followed by the method name
     * and a suffix such as ".ex", ".num" or ".null".
     */
    private static final String SYS_CODE = "ct.CtCustrelEmpServiceImpl";

    /**
     * Set through the setter below, which must happen before any other method is called, since
     * every database access goes through this mapper.
     */
    private CtCustrelEmpMapper ctCustrelEmpMapper;

    public void setCtCustrelEmpMapper(CtCustrelEmpMapper ctCustrelEmpMapper) {
        this.ctCustrelEmpMapper = ctCustrelEmpMapper;
    }

    /**
     * Takes the time from the database rather than the JVM clock. On failure it logs and returns
     * null, so the timestamps set from it stay null.
     */
    private Date getSysDate() {
        try {
            return this.ctCustrelEmpMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the input is valid, otherwise semicolon-terminated messages; a
     * domain with a blank tenant code gives "TenantCode为空;". Callers treat any non-blank result as
     * a rejection.
     */
    private String checkcustrelEmp(CtCustrelEmpDomain ctCustrelEmpDomain) {
        if (null == ctCustrelEmpDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(ctCustrelEmpDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills only missing values: dataState becomes 0 and gmtCreate is kept if already set.
     * gmtModified is always overwritten, and a code is generated per tenant only when blank. Both
     * timestamps come from one clock read, so a new row gets equal create and modify times.
     */
    private void setcustrelEmpDefault(CtCustrelEmp ctCustrelEmp) {
        if (null == ctCustrelEmp) {
            return;
        }
        if (null == ctCustrelEmp.getDataState()) {
            ctCustrelEmp.setDataState(0);
        }
        Date date = getSysDate();
        if (null == ctCustrelEmp.getGmtCreate()) {
            ctCustrelEmp.setGmtCreate(date);
        }
        ctCustrelEmp.setGmtModified(date);
        if (StringUtils.isBlank(ctCustrelEmp.getCustrelEmpCode())) {
            ctCustrelEmp.setCustrelEmpCode(getNo(null, "CtCustrelEmp", "ctCustrelEmp", ctCustrelEmp.getTenantCode()));
        }
    }

    private int getcustrelEmpMaxCode() {
        try {
            return this.ctCustrelEmpMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getcustrelEmpMaxCode", e);
            return 0;
        }
    }

    private void setcustrelEmpUpdataDefault(CtCustrelEmp ctCustrelEmp) {
        if (null == ctCustrelEmp) {
            return;
        }
        ctCustrelEmp.setGmtModified(getSysDate());
    }

    /**
     * A null row is a no-op; insert errors reach callers as ApiException instead of the mapper's
     * exception.
     */
    private void savecustrelEmpModel(CtCustrelEmp ctCustrelEmp) throws ApiException {
        if (null == ctCustrelEmp) {
            return;
        }
        try {
            this.ctCustrelEmpMapper.insert(ctCustrelEmp);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savecustrelEmpModel.ex", e);
        }
    }

    /**
     * A null or empty list returns without touching the database.
     */
    private void savecustrelEmpBatchModel(List<CtCustrelEmp> ctCustrelEmpList) throws ApiException {
        if (null == ctCustrelEmpList || ctCustrelEmpList.isEmpty()) {
            return;
        }
        try {
            this.ctCustrelEmpMapper.insertBatch(ctCustrelEmpList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savecustrelEmpBatchModel.ex", e);
        }
    }

    /**
     * A failed lookup is logged and returned as null, so callers cannot tell it apart from a
     * missing row.
     */
    private CtCustrelEmp getcustrelEmpModelById(Integer custrelEmpId) {
        if (null == custrelEmpId) {
            return null;
        }
        try {
            return this.ctCustrelEmpMapper.selectByPrimaryKey(custrelEmpId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getcustrelEmpModelById", e);
            return null;
        }
    }

    /**
     * Expects the map to hold tenantCode and custrelEmpCode, as built by getCustrelEmpByCode.
     */
    private CtCustrelEmp getcustrelEmpModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.ctCustrelEmpMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getcustrelEmpModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted: no match or several matches throw with the ".num" suffix,
     * and a mapper error throws with ".ex".
     */
    private void delcustrelEmpModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.ctCustrelEmpMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delcustrelEmpModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delcustrelEmpModelByCode.num");
        }
    }

    /**
     * Same exactly-one rule as the delete by code, keyed by primary key.
     */
    private void deletecustrelEmpModel(Integer custrelEmpId) throws ApiException {
        if (null == custrelEmpId) {
            return;
        }
        int i = 0;
        try {
            i = this.ctCustrelEmpMapper.deleteByPrimaryKey(custrelEmpId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletecustrelEmpModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deletecustrelEmpModel.num");
        }
    }

    /**
     * Writes the whole row by primary key, and an affected count other than 1 throws.
     */
    private void updatecustrelEmpModel(CtCustrelEmp ctCustrelEmp) throws ApiException {
        if (null == ctCustrelEmp) {
            return;
        }
        int i = 0;
        try {
            i = this.ctCustrelEmpMapper.updateByPrimaryKey(ctCustrelEmp);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatecustrelEmpModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updatecustrelEmpModel.num");
        }
    }

    /**
     * expmap is merged after the fixed keys, so an entry named "dataState" or "oldDataState"
     * replaces the value set here. Unlike the row update, any positive count passes and only zero
     * throws, with the ".null" suffix.
     */
    private void updateStatecustrelEmpModel(Integer custrelEmpId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == custrelEmpId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("custrelEmpId", custrelEmpId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.ctCustrelEmpMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatecustrelEmpModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatecustrelEmpModel.null");
        }
    }

    /**
     * Same as the state update by id but keyed by tenant and code. A blank code or null dataState
     * makes it a no-op, while tenantCode is checked only by the public wrapper.
     */
    private void updateStatecustrelEmpModelByCode(String tenantCode, String custrelEmpCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(custrelEmpCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("custrelEmpCode", custrelEmpCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.ctCustrelEmpMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatecustrelEmpModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatecustrelEmpModelByCode.null");
        }
    }

    /**
     * With a null row a new one is built for saving; otherwise the row loaded for an update is
     * reused.
     */
    private CtCustrelEmp makecustrelEmp(CtCustrelEmpDomain ctCustrelEmpDomain, CtCustrelEmp ctCustrelEmp) {
        if (null == ctCustrelEmpDomain) {
            return null;
        }
        if (null == ctCustrelEmp) {
            ctCustrelEmp = new CtCustrelEmp();
        }
        try {
            // Properties are copied onto the row passed in, so on update the fields loaded from
            // the stored row are overwritten by the domain values. On any copy failure the error
            // is logged and raised as an ApiException.
            BeanUtils.copyAllPropertys(ctCustrelEmp, ctCustrelEmpDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makecustrelEmp", e);
            throw new ApiException(SYS_CODE + ".makecustrelEmp.ex", e);
        }
        return ctCustrelEmp;
    }

    private CtCustrelEmpReDomain makeCtCustrelEmpReDomain(CtCustrelEmp ctCustrelEmp) {
        if (null == ctCustrelEmp) {
            return null;
        }
        CtCustrelEmpReDomain ctCustrelEmpReDomain = new CtCustrelEmpReDomain();
        try {
            BeanUtils.copyAllPropertys(ctCustrelEmpReDomain, ctCustrelEmp);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeCtCustrelEmpReDomain", e);
            return null;
        }
        return ctCustrelEmpReDomain;
    }

    /**
     * Passes the caller's map straight to the mapper. On failure it returns null, so the page
     * result may carry a null list.
     */
    private List<CtCustrelEmp> querycustrelEmpModelPage(Map<String, Object> parammap) {
        try {
            return ctCustrelEmpMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querycustrelEmpModel", e);
            return null;
        }
    }

    /**
     * Returns 0 on failure, the same value as an empty match.
     */
    private int countcustrelEmp(Map<String, Object> map) {
        int i = 0;
        try {
            i = ctCustrelEmpMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countcustrelEmp", e);
        }
        return i;
    }

    /**
     * Shared by single and batch saves. Invalid input throws before any database work, with
     * checkcustrelEmp's messages as the error text.
     */
    private CtCustrelEmp createCtCustrelEmp(CtCustrelEmpDomain ctCustrelEmpDomain) {
        String msg = checkcustrelEmp(ctCustrelEmpDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".savecustrelEmp.checkcustrelEmp", msg);
        }
        CtCustrelEmp ctCustrelEmp = makecustrelEmp(ctCustrelEmpDomain, null);
        setcustrelEmpDefault(ctCustrelEmp);
        return ctCustrelEmp;
    }

    /**
     * Returns the row's code, which setcustrelEmpDefault generated if the domain left it blank.
     */
    public String saveCustrelEmp(CtCustrelEmpDomain ctCustrelEmpDomain) throws ApiException {
        CtCustrelEmp ctCustrelEmp = createCtCustrelEmp(ctCustrelEmpDomain);
        savecustrelEmpModel(ctCustrelEmp);
        return ctCustrelEmp.getCustrelEmpCode();
    }

    /**
     * Every domain is checked and converted before the single batch insert, so one invalid entry
     * throws before anything is written. Only the last element's code is returned; three domains
     * yield the third one's code.
     */
    public String saveCustrelEmpBatch(List<CtCustrelEmpDomain> ctCustrelEmpDomainList) throws ApiException {
        if (null == ctCustrelEmpDomainList || ctCustrelEmpDomainList.isEmpty()) {
            return null;
        }
        List<CtCustrelEmp> ctCustrelEmpList = new ArrayList<CtCustrelEmp>();
        String code = "";
        for (CtCustrelEmpDomain ctCustrelEmpDomain : ctCustrelEmpDomainList) {
            CtCustrelEmp ctCustrelEmp = createCtCustrelEmp(ctCustrelEmpDomain);
            code = ctCustrelEmp.getCustrelEmpCode();
            ctCustrelEmpList.add(ctCustrelEmp);
        }
        savecustrelEmpBatchModel(ctCustrelEmpList);
        return code;
    }

    /**
     * A null dataState also ends as a no-op inside the helper.
     */
    public void updateCustrelEmpState(Integer custrelEmpId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == custrelEmpId) {
            return;
        }
        updateStatecustrelEmpModel(custrelEmpId, dataState, oldDataState, map);
    }

    /**
     * Both tenant and code are required here, so a blank tenant returns without an update.
     */
    public void updateCustrelEmpStateByCode(String tenantCode, String custrelEmpCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(custrelEmpCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStatecustrelEmpModelByCode(tenantCode, custrelEmpCode, dataState, oldDataState, map);
    }

    /**
     * Validation runs before the load. A null or unknown id makes getcustrelEmpModelById return
     * null, which raises "数据为空". The domain is copied over the loaded row, gmtModified is
     * refreshed and the whole row is written back.
     */
    public void updateCustrelEmp(CtCustrelEmpDomain ctCustrelEmpDomain) throws ApiException {
        String msg = checkcustrelEmp(ctCustrelEmpDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updatecustrelEmp.checkcustrelEmp", msg);
        }
        CtCustrelEmp oldCtCustrelEmp = getcustrelEmpModelById(ctCustrelEmpDomain.getCustrelEmpId());
        if (null == oldCtCustrelEmp) {
            throw new ApiException(SYS_CODE + ".updatecustrelEmp.null", "数据为空");
        }
        CtCustrelEmp ctCustrelEmp = makecustrelEmp(ctCustrelEmpDomain, oldCtCustrelEmp);
        setcustrelEmpUpdataDefault(ctCustrelEmp);
        updatecustrelEmpModel(ctCustrelEmp);
    }

    /**
     * Returns null for a null id, a missing row or a failed lookup.
     */
    public CtCustrelEmp getCustrelEmp(Integer custrelEmpId) {
        if (null == custrelEmpId) {
            return null;
        }
        return getcustrelEmpModelById(custrelEmpId);
    }

    /**
     * A null id is ignored, while an id that deletes no row throws.
     */
    public void deleteCustrelEmp(Integer custrelEmpId) throws ApiException {
        if (null == custrelEmpId) {
            return;
        }
        deletecustrelEmpModel(custrelEmpId);
    }

    /**
     * The list and the record count come from two separate mapper calls with the same map.
     * Failures are logged, not thrown, leaving a null list or a count of 0.
     */
    public QueryResult<CtCustrelEmp> queryCustrelEmpPage(Map<String, Object> map) {
        List<CtCustrelEmp> ctCustrelEmpList = querycustrelEmpModelPage(map);
        QueryResult<CtCustrelEmp> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countcustrelEmp(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ctCustrelEmpList);
        return queryResult;
    }

    /**
     * A blank tenant or code returns null without querying.
     */
    public CtCustrelEmp getCustrelEmpByCode(String tenantCode, String custrelEmpCode) throws ApiException {
        if (StringUtils.isBlank(custrelEmpCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("custrelEmpCode", custrelEmpCode);
        return getcustrelEmpModelByCode(map);
    }

    /**
     * Both keys are required, and exactly one matching row must be removed or an ApiException is
     * thrown.
     */
    public void deleteCustrelEmpByCode(String tenantCode, String custrelEmpCode) throws ApiException {
        if (StringUtils.isBlank(custrelEmpCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("custrelEmpCode", custrelEmpCode);
        delcustrelEmpModelByCode(map);
    }
}
