/*
 * Keeps customer records and their employee assignments for each tenant, and reports every
 * customer change as a channel-send message. Public operations check the input, copy a domain
 * object onto a model (a new one, or the stored row for updates) and fill defaults such as state,
 * timestamps and a generated code. Private helpers then call the two mappers and turn mapper
 * exceptions, or an unexpected row count, into ApiException. Organization and user data come from
 * internalInvoke service calls and DisUtil cache lookups, and the level a customer is held at
 * (company, department or employee) is kept in its org codes and dataState. Most customer writes
 * end in buidPmChannelsend, which serializes the affected rows and passes them to
 * CtChannelsendService. The mappers and services are injected through setters and must be set
 * before any operation runs.
 */
package com.talvibex.laser.service.customer.service.impl;

import com.talvibex.laser.service.customer.dao.CtCustrelEmpMapper;
import com.talvibex.laser.service.customer.dao.CtCustrelMapper;
import com.talvibex.laser.service.customer.domain.CtChannelsendDomain;
import com.talvibex.laser.service.customer.domain.CtCustclueDomain;
import com.talvibex.laser.service.customer.domain.CtCustrelDomain;
import com.talvibex.laser.service.customer.domain.CtCustrelEmpDomain;
import com.talvibex.laser.service.customer.domain.CtCustrelEmpReDomain;
import com.talvibex.laser.service.customer.domain.CtCustrelReDomain;
import com.talvibex.laser.service.customer.domain.OrgCompany;
import com.talvibex.laser.service.customer.domain.OrgDepartemp;
import com.talvibex.laser.service.customer.domain.OrgEmployee;
import com.talvibex.laser.service.customer.domain.UmUserDomainBean;
import com.talvibex.laser.service.customer.domain.UmUserinfo;
import com.talvibex.laser.service.customer.model.CtChannelsend;
import com.talvibex.laser.service.customer.model.CtCustrel;
import com.talvibex.laser.service.customer.model.CtCustrelEmp;
import com.talvibex.laser.service.customer.model.ctCusterList;
import com.talvibex.laser.service.customer.service.CtChannelsendService;
import com.talvibex.laser.service.customer.service.CtCustclueService;
import com.talvibex.laser.service.customer.service.CtCustrelService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * logger, createUUIDString, getQueryMapParam and internalInvoke are used without qualification and
 * no static imports are present, so they come from BaseServiceImpl or its ancestors.
 */
public class CtCustrelServiceImpl extends BaseServiceImpl implements CtCustrelService {
    /**
     * Prefix for every log entry and ApiException code. The suffix tells the failure kind: ".ex"
     * when the mapper threw, ".num" when the row count was not exactly one, and ".null" when no
     * row changed.
     */
    private static final String SYS_CODE = "ct.CtCustrelServiceImpl";
    
    private CtCustrelMapper ctCustrelMapper;
    
    private CtCustrelEmpMapper ctCustrelEmpMapper;

    public void setCtCustrelMapper(CtCustrelMapper ctCustrelMapper) {
        this.ctCustrelMapper = ctCustrelMapper;
    }

    public void setCtCustrelEmpMapper(CtCustrelEmpMapper ctCustrelEmpMapper) {
        this.ctCustrelEmpMapper = ctCustrelEmpMapper;
    }

    public void setCtChannelsendService(CtChannelsendService ctChannelsendService) {
        this.ctChannelsendService = ctChannelsendService;
    }

    /**
     * Takes the timestamp from the database through the mapper rather than the JVM clock. On any
     * failure it logs and returns null, so callers then write null dates.
     */
    private Date getSysDate() {
        try {
            return this.ctCustrelMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * An empty result means valid, and callers treat any non-blank text as a rejection. A null
     * domain gives a fixed message, and a blank tenant code appends "TenantCode".
     */
    private String checkCustrel(CtCustrelDomain ctCustrelDomain) {
        if (null == ctCustrelDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(ctCustrelDomain.getTenantCode())) {
            msg += "TenantCode";
        }
        return msg;
    }

    /**
     * Clears the id so an id copied from the domain is never inserted. dataState defaults to 0 and
     * a caller-supplied gmtCreate is kept. gmtCreate and gmtModified share one getSysDate call, so
     * a new row gets equal values. A blank customer code is replaced by a UUID string.
     */
    private void setCustrelDefault(CtCustrel ctCustrel) {
        if (null == ctCustrel) {
            return;
        }
        ctCustrel.setCustrelId(null);
        if (null == ctCustrel.getDataState()) {
            ctCustrel.setDataState(0);
        }
        Date date = getSysDate();
        if (null == ctCustrel.getGmtCreate()) {
            ctCustrel.setGmtCreate(date);
        }
        ctCustrel.setGmtModified(date);
        if (StringUtils.isBlank(ctCustrel.getCustrelCode())) {
            ctCustrel.setCustrelCode(createUUIDString());
        }
    }
    
    /**
     * Returns 0 when the mapper fails, so a failure looks the same as an empty table.
     */
    private int getCustrelMaxCode() {
        try {
            return this.ctCustrelMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(this.SYS_CODE + ".getCustrelMaxCode", e);
            return 0;
        }
    }
    
    /**
     * Update path: only the modified time is refreshed, and creation data on the loaded row is
     * left as is.
     */
    private void setCustrelUpdataDefault(CtCustrel ctCustrel) {
        if (null == ctCustrel) {
            return;
        }
        ctCustrel.setGmtModified(getSysDate());
    }
    
    /**
     * Unlike saveCustrelEmpModel, the insert count is not checked here; only a mapper exception
     * stops the caller.
     */
    private void saveCustrelModel(CtCustrel ctCustrel) throws ApiException {
        if (null == ctCustrel) {
            return;
        }
        try {
            ctCustrelMapper.insert(ctCustrel);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCustrelModel.ex", e);
        }
    }
    
    /**
     * A null or empty list is a no-op, and the whole list goes to the mapper in one call.
     */
    private void saveCustrelBatchModel(List<CtCustrel> ctCustrelList) throws ApiException {
        if (null == ctCustrelList || ctCustrelList.isEmpty()) {
            return;
        }
        try {
            ctCustrelMapper.insertBatch(ctCustrelList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCustrelBatchModel.ex", e);
        }
    }
    
    /**
     * Returns null both for a null id and for a logged mapper failure, so callers cannot tell a
     * missing row from an error.
     */
    private CtCustrel getCustrelModelById(Integer custrelId) {
        if (null == custrelId) {
            return null;
        }
        try {
            return ctCustrelMapper.selectByPrimaryKey(custrelId);
        } catch (Exception e) {
            this.logger.error(this.SYS_CODE + ".getCustrelModelById", e);
            return null;
        }
    }
    
    /**
     * Callers pass tenantCode and custrelCode. An empty map returns null without querying.
     */
    private CtCustrel getCustrelModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.ctCustrelMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(this.SYS_CODE + ".getCustrelModelByCode", e);
            return null;
        }
    }
    
    /**
     * ApiException is thrown here with no throws clause, so it is unchecked. Zero rows (code not
     * found) and more than one row both raise ".num".
     */
    private void delCustrelModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.ctCustrelMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(this.SYS_CODE + ".delCustrelModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(this.SYS_CODE + ".delCustrelModelByCode.num");
        }
    }
    
    /**
     * Exactly one row must be deleted, so an unknown id raises ".num" rather than passing
     * silently.
     */
    private void deleteCustrelModel(Integer custrelId) throws ApiException {
        if (null == custrelId) {
            return;
        }
        int i = 0;
        try {
            i = this.ctCustrelMapper.deleteByPrimaryKey(custrelId);
        } catch (Exception e) {
            throw new ApiException(this.SYS_CODE + ".deleteCustrelModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(this.SYS_CODE + ".deleteCustrelModel.num");
        }
    }
    
    /**
     * The loaded-and-overlaid model is written by primary key, and any count other than one raises
     * ".num".
     */
    private void updateCustrelModel(CtCustrel ctCustrel) throws ApiException {
        if (null == ctCustrel) {
            return;
        }
        int i = 0;
        try {
            i = this.ctCustrelMapper.updateByPrimaryKeySelective(ctCustrel);
        } catch (Exception e) {
            throw new ApiException(this.SYS_CODE + ".updateCustrelModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(this.SYS_CODE + ".updateCustrelModel.num");
        }
    }
    /**
     * The map carries custrelCode, employeeCode, employeeName, tenantCode and sometimes dataState
     * (see saveCustrelEmp). Exactly one customer row must change.
     */
    private void updateEmpByCode(Map<String, Object> map) throws ApiException {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.ctCustrelMapper.updateEmpByCode(map);
        } catch (Exception e) {
            throw new ApiException(this.SYS_CODE + ".updateEmpByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(this.SYS_CODE + ".updateEmpByCode.num");
        }
    }
    /**
     * oldDataState goes to the mapper alongside the new state. Any positive count passes, unlike
     * the exactly-one rule used elsewhere, and zero raises ".null".
     */
    private void updateStateCustrelModel(Integer custrelId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == custrelId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("custrelId", custrelId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        
        int i = 0;
        try {
            i = this.ctCustrelMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(this.SYS_CODE + ".updateStateCustrelModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(this.SYS_CODE + ".updateStateCustrelModel.null");
        }
    }
    /**
     * Only the first list element is read and split on commas. For example, ["3, 7"] updates id 3
     * and then id 7, one mapper call each, with trimming. oldDataState is not put in the map. A
     * bad id or an empty list fails inside the try and is wrapped. The count check uses the count
     * from the last id's update.
     */
    private void updateBatchStateCustrelModel(List<String> custrelIds, Integer dataState, Integer oldDataState) throws ApiException{
        if(null == custrelIds || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("dataState", dataState);
        int i = 0;
        try {
            for(String id : custrelIds.get(0).split(",")){
                map.put("custrelId", Integer.parseInt(id.trim()));
                i = ctCustrelMapper.updateBatchStateCustrelModel(map);
            }
        } catch (Exception e) {
            throw new ApiException(this.SYS_CODE + ".updateStateCustrelModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(this.SYS_CODE + ".updateStateCustrelModel.null");
        }
    }
    /**
     * Matches on tenant and customer code. tenantCode is passed even when null, and only a blank
     * customer code or a null state skips the call.
     */
    private void updateStateCustrelModelByCode(String tenantCode, String custrelCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(custrelCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("custrelCode", custrelCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.ctCustrelMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(this.SYS_CODE + ".updateStateCustrelModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(this.SYS_CODE + ".updateStateCustrelModelByCode.null");
        }
    }
    
    /**
     * Copies the domain's properties onto the given model. That model is the stored row for
     * updates and a fresh object for inserts. A copy failure is logged and yields null.
     */
    private CtCustrel makeCustrel(CtCustrelDomain ctCustrelDomain, CtCustrel ctCustrel) {
        if (null == ctCustrelDomain) {
            return null;
        }
        if (null == ctCustrel) {
            ctCustrel = new CtCustrel();
        }
        try {
            BeanUtils.copyAllPropertys(ctCustrel, ctCustrelDomain);
        } catch (Exception e) {
            this.logger.error(this.SYS_CODE + ".makeCustrel", e);
            return null;
        }
        return ctCustrel;
    }

    /**
     * Converts a model into its response domain, and returns null on a null model or a copy
     * failure.
     */
    private CtCustrelReDomain makeCtCustrelReDomain(CtCustrel ctCustrel) {
        if (null == ctCustrel) {
            return null;
        }
        CtCustrelReDomain ctCustrelReDomain = new CtCustrelReDomain();
        try {
            BeanUtils.copyAllPropertys(ctCustrelReDomain, ctCustrel);
        } catch (Exception e) {
            this.logger.error(this.SYS_CODE + ".makeCtCustrelReDomain", e);
            return null;
        }
        return ctCustrelReDomain;
    }
    
    /**
     * Returns null, not an empty list, when the mapper fails, so callers that loop over the result
     * need rows to exist.
     */
    private List<CtCustrel> queryCustrelModelPage(Map<String, Object> parammap) {
        try {
            List<CtCustrel> list = ctCustrelMapper.query(parammap);
            return list;
        } catch (Exception e) {
            this.logger.error(this.SYS_CODE + ".queryCustrelModel", e);
            return null;
        }
    }
    
    /**
     * A mapper failure is logged and counted as 0.
     */
    private int countCustrel(Map<String, Object> map) {
        int count = 0;
        try {
            count = ctCustrelMapper.count(map);
        } catch (Exception e) {
            this.logger.error(this.SYS_CODE + ".countCustrel", e);
        }
        return count;
    }
    
    /**
     * Validates before copying, so a null or tenant-less domain throws and never reaches
     * makeCustrel. The generated customer code is written back into the caller's domain, which is
     * how saveCustrelByPone learns the code after saveCustrel.
     */
    private CtCustrel createCtCustrel(CtCustrelDomain ctCustrelDomain) {
        String msg = checkCustrel(ctCustrelDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(this.SYS_CODE + ".saveCustrel.checkCustrel", msg);
        }
        CtCustrel ctCustrel = makeCustrel(ctCustrelDomain, null);
        setCustrelDefault(ctCustrel);
        ctCustrelDomain.setCustrelCode(ctCustrel.getCustrelCode());
        return ctCustrel;
    }
    
    
    /**
     * Collects every problem instead of stopping at the first one. A blank employee code and a
     * blank tenant code each add their own message, terminated by ';'.
     */
    private String checkCustrelEmp(CtCustrelEmpDomain ctCustrelEmpDomain) {
        if (null == ctCustrelEmpDomain) {
            return "\u9359\u509b\u669f\u6d93\u8679\u2516";
        }
        String msg = "";
        if (StringUtils.isBlank(ctCustrelEmpDomain.getEmployeeCode())) {
            msg += "EmployeeCode\u6d93\u8679\u2516;";
        }
        if (StringUtils.isBlank(ctCustrelEmpDomain.getTenantCode())) {
            msg += "TenantCode\u6d93\u8679\u2516;";
        }  
        
        return msg;
    }
    
    /**
     * Unlike setCustrelDefault, the id is not cleared, and getSysDate is called twice, so
     * gmtCreate and gmtModified come from separate queries. A blank assignment code gets a UUID
     * string.
     */
    private void setCustrelEmpDefault(CtCustrelEmp ctCustrelEmp) {
        if (null == ctCustrelEmp) {
            return;
        }
        if (null == ctCustrelEmp.getDataState()) {
            ctCustrelEmp.setDataState(0);
        }
        if (null == ctCustrelEmp.getGmtCreate()) {
            ctCustrelEmp.setGmtCreate(this.getSysDate());
        }
        ctCustrelEmp.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(ctCustrelEmp.getCustrelEmpCode())) {
            ctCustrelEmp.setCustrelEmpCode(createUUIDString());
        }
       
    }
    
    /**
     * Returns 0 on a mapper failure.
     */
    private int getCustrelEmpMaxCode() {
        try {
            return this.ctCustrelEmpMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(this.SYS_CODE + ".getCustrelEmpMaxCode", e);
            return 0;
        }
    }
    
    /**
     * Update path: only gmtModified is refreshed.
     */
    private void setCustrelEmpUpdataDefault(CtCustrelEmp ctCustrelEmp) {
        if (null == ctCustrelEmp) {
            return;
        }
        ctCustrelEmp.setGmtModified(this.getSysDate());
    }
    /**
     * The insert must report at least one row, otherwise ".null" is raised.
     */
    private void saveCustrelEmpModel(CtCustrelEmp ctCustrelEmp) throws ApiException {
        if (null == ctCustrelEmp) {
            return;
        }
        int i = 0;
        try {
            i = ctCustrelEmpMapper.insert(ctCustrelEmp);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCustrelEmpModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".saveCustrelEmpModel.null");
        }
    }
    /**
     * The batch insert's count is not checked; only an exception aborts.
     */
    private void saveCustrelEmpBatchModel(List<CtCustrelEmp> ctCustrelEmpList) throws ApiException {
        if (null == ctCustrelEmpList || ctCustrelEmpList.isEmpty()) {
            return;
        }
        try {
            ctCustrelEmpMapper.insertBatch(ctCustrelEmpList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCustrelEmpBatchModel.ex", e);
        }
    }
    
    /**
     * Null for a null id or for a logged mapper failure.
     */
    private CtCustrelEmp getCustrelEmpModelById(Integer custrelEmpId) {
        if (null == custrelEmpId) {
            return null;
        }
        try {
            return this.ctCustrelEmpMapper.selectByPrimaryKey(custrelEmpId);
        } catch (Exception e) {
            this.logger.error(this.SYS_CODE + ".getCustrelEmpModelById", e);
            return null;
        }
    }


    /**
     * The map holds tenantCode and custrelEmpCode.
     */
    private CtCustrelEmp getCustrelEmpModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.ctCustrelEmpMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(this.SYS_CODE + ".getCustrelEmpModelByCode", e);
            return null;
        }
    }
    
    /**
     * Exactly one assignment row must be deleted. A missing code raises ".num".
     */
    private void delCustrelEmpModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.ctCustrelEmpMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(this.SYS_CODE + ".delCustrelEmpModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(this.SYS_CODE + ".delCustrelEmpModelByCode.num");
        }
    }
    
    /**
     * Same exactly-one rule as delCustrelEmpModelByCode, keyed by id.
     */
    private void deleteCustrelEmpModel(Integer custrelEmpId) throws ApiException {
        if (null == custrelEmpId) {
            return;
        }
        int i = 0;
        try {
            i = this.ctCustrelEmpMapper.deleteByPrimaryKey(custrelEmpId);
        } catch (Exception e) {
            throw new ApiException(this.SYS_CODE + ".deleteCustrelEmpModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(this.SYS_CODE + ".deleteCustrelEmpModel.num");
        }
    }

    /**
     * The overlaid stored assignment is written by primary key, and one row must change.
     */
    private void updateCustrelEmpModel(CtCustrelEmp ctCustrelEmp) throws ApiException {
        if (null == ctCustrelEmp) {
            return;
        }
        int i = 0;
        try {
            i = this.ctCustrelEmpMapper.updateByPrimaryKeySelective(ctCustrelEmp);
        } catch (Exception e) {
            throw new ApiException(this.SYS_CODE + ".updateCustrelEmpModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(this.SYS_CODE + ".updateCustrelEmpModel.num");
        }
    }
    
    /**
     * Any positive count passes, and zero raises ".null".
     */
    private void updateStateCustrelEmpModel(Integer custrelEmpId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == custrelEmpId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("custrelEmpId", custrelEmpId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.ctCustrelEmpMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(this.SYS_CODE + ".updateStateCustrelEmpModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(this.SYS_CODE + ".updateStateCustrelEmpModel.null");
        }
    }

    /**
     * Matches on tenant and assignment code, and skips silently for a blank code or a null state.
     */
    private void updateStateCustrelEmpModelByCode(String tenantCode, String custrelEmpCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(custrelEmpCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("custrelEmpCode", custrelEmpCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.ctCustrelEmpMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(this.SYS_CODE + ".updateStateCustrelEmpModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(this.SYS_CODE + ".updateStateCustrelEmpModelByCode.null");
        }
    }
    

    
    /**
     * Same copy rule as makeCustrel, for assignments.
     */
    private CtCustrelEmp makeCustrelEmp(CtCustrelEmpDomain ctCustrelEmpDomain, CtCustrelEmp ctCustrelEmp) {
        if (null == ctCustrelEmpDomain) {
            return null;
        }
        if (null == ctCustrelEmp) {
            ctCustrelEmp = new CtCustrelEmp();
        }
        try {
            BeanUtils.copyAllPropertys(ctCustrelEmp, ctCustrelEmpDomain);
        } catch (Exception e) {
            this.logger.error(this.SYS_CODE + ".makeCustrelEmp", e);
            return null;
        }
        return ctCustrelEmp;
    }

    
    /**
     * Returns null on a null input or a copy failure.
     */
    private CtCustrelEmpReDomain makeCtCustrelEmpReDomain(CtCustrelEmp ctCustrelEmp) {
        if (null == ctCustrelEmp) {
            return null;
        }
        CtCustrelEmpReDomain ctCustrelEmpReDomain = new CtCustrelEmpReDomain();
        try {
            BeanUtils.copyAllPropertys(ctCustrelEmpReDomain, ctCustrelEmp);
        } catch (Exception e) {
            this.logger.error(this.SYS_CODE + ".makeCtCustrelEmpReDomain", e);
            return null;
        }
        return ctCustrelEmpReDomain;
    }
    
    /**
     * Returns null on a mapper failure, and callers check it with ListUtil.isEmpty.
     */
    private List<CtCustrelEmp> queryCustrelEmpModelPage(Map<String, Object> parammap) {
        try {
            List<CtCustrelEmp> list = ctCustrelEmpMapper.query(parammap);
            return list;
        } catch (Exception e) {
            this.logger.error(this.SYS_CODE + ".queryCustrelEmpModel", e);
            return null;
        }
    }
    /**
     * Runs the same customer query as queryCustrelModelPage, and is the list source for
     * queryCustrelPage.
     */
    private List<CtCustrel> queryCustrelPages(Map<String, Object> parammap){
      try {
          List<CtCustrel> list=ctCustrelMapper.query(parammap);
          return list;
      }catch(Exception e) {
          this.logger.error(this.SYS_CODE+".queryCustrelEmpModel",e);
          return null;
      }
    }
    
    /**
     * A mapper failure is logged and counted as 0.
     */
    private int countCustrelEmp(Map<String, Object> map) {
        int count = 0;
        try {
            count = ctCustrelEmpMapper.count(map);
        } catch (Exception e) {
            this.logger.error(this.SYS_CODE + ".countCustrelEmp", e);
        }
        return count;
    }
    
    /**
     * Validates the employee and tenant codes first, then copies and fills defaults. It does not
     * write anything.
     */
    private CtCustrelEmp createCtCustrelEmp(CtCustrelEmpDomain ctCustrelEmpDomain) {
        String msg = checkCustrelEmp(ctCustrelEmpDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(this.SYS_CODE + ".saveCustrelEmp.checkCustrelEmp", msg);
        }
        CtCustrelEmp ctCustrelEmp = makeCustrelEmp(ctCustrelEmpDomain, null);
        setCustrelEmpDefault(ctCustrelEmp);
        return ctCustrelEmp;
    }

	/**
	 * Uses the phone number as the customer's identity within a tenant. The first customer found
	 * by phone and tenant supplies the code; if none exists, a customer is built from the clue and
	 * saved, and its generated code is read back. The clue is then saved under that customer code.
	 * Channel-send records are returned only when a customer was created; otherwise the result is
	 * null.
	 */
	@Override
	public List<CtChannelsend> saveCustrelByPone(CtCustclueDomain ctCustclueDomain) throws ApiException {
        if (null == ctCustclueDomain || StringUtils.isBlank(ctCustclueDomain.getCustrelPhone())
                || StringUtils.isBlank(ctCustclueDomain.getTenantCode())) {
            logger.error(SYS_CODE+".saveCustrelByPone.null");
            return null;
        }
        List<CtChannelsend> relist = null;
        // getQueryMapParam pairs the comma-separated keys with the array values in order, here
        // phone then tenant.
        List<CtCustrel> ctCustrelList = queryCustrelModelPage(getQueryMapParam("custrelPhone,tenantCode",new Object[]{ctCustclueDomain.getCustrelPhone(),ctCustclueDomain.getTenantCode()}));
        if(ListUtil.isNotEmpty(ctCustrelList)){
            ctCustclueDomain.setCustrelCode(ctCustrelList.get(0).getCustrelCode());
        }else{
            CtCustrelDomain ctCustrelDomain=new CtCustrelDomain();
            
            try {
                BeanUtils.copyAllPropertys(ctCustrelDomain, ctCustclueDomain);
            } catch (Exception e) {
                // A failed copy is only logged. saveCustrel still runs and rejects the domain if
                // the tenant code did not arrive.
                logger.error(SYS_CODE+".saveCustrelByPone.e");
            } 
            // saveCustrel fills the domain's customer code through createCtCustrel, which the next
            // line depends on.
            relist = saveCustrel(ctCustrelDomain);
            ctCustclueDomain.setCustrelCode(ctCustrelDomain.getCustrelCode());
        }
        ctCustclueService.saveCustclue(ctCustclueDomain);
		return relist;
	}
    /**
     * Package-private and set through setCtCustclueService. saveCustrelByPone uses it to store the
     * clue.
     */
    CtCustclueService ctCustclueService;
    private CtChannelsendService ctChannelsendService;
	public void setCtCustclueService(CtCustclueService ctCustclueService) {
		this.ctCustclueService = ctCustclueService;
	}

	/**
	 * An employee code sets dataState to 2 and a department code sets it to 1. With neither, the
	 * value from setCustrelDefault is kept (0 unless supplied). The customer row is inserted
	 * before any assignment so the assignments can take its code. Results are published with
	 * direction "insert".
	 */
	@Override
    public List<CtChannelsend> saveCustrel(CtCustrelDomain ctCustrelDomain) throws ApiException {
        CtCustrel ctCustrel = createCtCustrel(ctCustrelDomain);
        if(StringUtils.isNotBlank(ctCustrel.getEmployeeCode())){
            ctCustrel.setDataState(2);
        }else  if(StringUtils.isNotBlank(ctCustrelDomain.getDepartCode())){
            ctCustrel.setDataState(1);
        }
        saveCustrelModel(ctCustrel);
        // Each listed assignment first receives the customer's non-null properties, such as the
        // generated customer code and tenant. A copy failure is ignored, and createCtCustrelEmp
        // then rejects an assignment lacking employee or tenant codes.
        if(ListUtil.isNotEmpty(ctCustrelDomain.getCtCustrelEmpDomainList())){
            for(CtCustrelEmpDomain ctCustrelEmpDomain:ctCustrelDomain.getCtCustrelEmpDomainList()){
                try {
                    BeanUtils.copyAllPropertysNotNull(ctCustrelEmpDomain, ctCustrel);
                } catch (Exception e) {
                }
                CtCustrelEmp ctCustrelEmp=createCtCustrelEmp(ctCustrelEmpDomain);
                saveCustrelEmpModel(ctCustrelEmp);
            }
        }else if( StringUtils.isNotBlank(ctCustrelDomain.getEmployeeCode())){
            CtCustrelEmp ctCustrelEmp=new CtCustrelEmp();
            ctCustrelEmp.setCustrelName(ctCustrel.getCustrelName());
            ctCustrelEmp.setCustrelCode(ctCustrel.getCustrelCode());
            ctCustrelEmp.setEmployeeCode(ctCustrel.getEmployeeCode());
            ctCustrelEmp.setEmployeeName(ctCustrel.getEmployeeName());
            ctCustrelEmp.setTenantCode(ctCustrel.getTenantCode());
            ctCustrelEmp.setUserCode(ctCustrel.getUserCode());
            ctCustrelEmp.setCustrelPhone(ctCustrel.getCustrelPhone());
            ctCustrelEmp.setUserinfoCode(ctCustrel.getUserinfoCode());
            ctCustrelEmp.setDataState(ctCustrel.getDataState());
            saveCustrelEmpModel(ctCustrelEmp);
        }
        List<CtCustrel> list=new ArrayList<CtCustrel>();
        list.add(ctCustrel);
        return buidPmChannelsend(list,"insert");
    } 
    
    /**
     * Returns early when this employee already has an assignment for the customer and tenant.
     * Otherwise it writes the employee onto the caller's customer object, so a later update by the
     * caller keeps it, and creates the assignment through the public saveCustrelEmp. That method
     * also rewrites the stored customer row.
     */
    private void saveCustrelEmp(CtCustrel ctCustrel, OrgEmployee orgEmployee) {
        if(null==ctCustrel||null==orgEmployee){
            return;
        }
        Map<String,Object> parammap = new HashMap<String,Object>();
        parammap.put("employeeCode", orgEmployee.getEmployeeCode());
        parammap.put("custrelCode", ctCustrel.getCustrelCode());
        parammap.put("tenantCode", ctCustrel.getTenantCode());
     // 判断是否有员工客户信息
        List<CtCustrelEmp> empList = queryCustrelEmpModelPage(parammap);
        if(ListUtil.isNotEmpty(empList)){
            return;
        }
        //没有则创建
        ctCustrel.setEmployeeCode(orgEmployee.getEmployeeCode());
        ctCustrel.setEmployeeName(orgEmployee.getEmployeeName());
        CtCustrelEmpDomain ctCustrelEmpDomain = new CtCustrelEmpDomain();
        try {
            BeanUtils.copyAllPropertys(ctCustrelEmpDomain, ctCustrel);
        } catch (Exception e) {
        }
        ctCustrelEmpDomain.setEmployeeCode(orgEmployee.getEmployeeCode());
        ctCustrelEmpDomain.setEmployeeName(orgEmployee.getEmployeeName());
        saveCustrelEmp(ctCustrelEmpDomain);
    }
    /**
     * Needs both the employee and company codes. The filter goes to the org service as one JSON
     * string under the key "map". Only the first department-employee record is used, and any empty
     * response yields null.
     */
    private OrgDepartemp getDeptemp(String tenantCode, String companyCode,String employeeCode){
        if(StringUtils.isBlank(employeeCode)||StringUtils.isBlank(companyCode)){
            return null;
        }
        String api = "org.depart.queryDepartempPage";
        Map<String,Object> paramMap = new HashMap<String,Object>();

        paramMap.put("employeeCode", employeeCode);
        paramMap.put("companyCode", companyCode);
        paramMap.put("tenantCode", tenantCode);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        String json = internalInvoke(api, map);
        if(StringUtils.isBlank(json)){
            return null;
        }
        QueryResult queryResult = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(json, QueryResult.class);
        if(null==queryResult){
            return null;
        }
        // The list parsed as part of the untyped QueryResult is serialized again and re-parsed as
        // a typed OrgDepartemp list.
        List<OrgDepartemp> orgDepartempList = (List<OrgDepartemp>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryResult.getList()), OrgDepartemp.class);
        if(ListUtil.isEmpty(orgDepartempList)){
            return null;
        }
        return orgDepartempList.get(0);
    }

    /**
     * A blank employee code gives null. A non-blank code that the org service does not answer, or
     * answers with unparsable JSON, throws, which aborts the calling operation before it writes.
     */
    private OrgEmployee getEmp(String tenantCode,String employeeCode){
        if(StringUtils.isBlank(employeeCode)){
            return null;
        }
        String api = "org.employee.getEmployeeByCode";
        Map<String,Object> paramMap = new HashMap<String,Object>();
        paramMap.put("employeeCode", employeeCode);
        paramMap.put("tenantCode", tenantCode);
       String json = internalInvoke(api, paramMap);
       if(StringUtils.isBlank(json)){
           throw new ApiException(SYS_CODE+".getEmp.json");
       }
       
       OrgEmployee orgEmployee=(OrgEmployee) JsonUtil.buildNormalBinder().getJsonToObject(json, OrgEmployee.class);
       if(null==orgEmployee){
           throw new ApiException(SYS_CODE+".getEmp.orgEmployee");
       }
       return orgEmployee;
    }
    /**
     * Passes no department, so saveCustrel takes the department from the employee's department
     * record. Results are published as "update".
     */
    @Override
    public List<CtChannelsend> saveCustrelByUserinfoCode(String userinfoCode, String companyCode,
            String employeeCode, String tenantCode) throws ApiException {
        CtCustrel ctCustrel = saveCustrel(userinfoCode,companyCode,null,null,employeeCode,tenantCode);
        List<CtCustrel> list = new ArrayList<CtCustrel>();
        list.add(ctCustrel);
        return buidPmChannelsend(list,"update");
    }

    /**
     * Returns null without writing when userinfoQuality is "depart" or userinfoCert1Url is "pc",
     * and also when the user, company or tenant code is blank. The customer is saved at company
     * level, with no department or employee.
     */
    @Override
    public List<CtChannelsend> saveCustrelByUserDomain(UmUserinfo umUserinfo, UmUserDomainBean umUser,String optype) throws ApiException {


        if("depart".equals(umUserinfo.getUserinfoQuality()) || "pc".equals(umUserinfo.getUserinfoCert1Url())){
            return null;
        }
        if(StringUtils.isBlank(umUserinfo.getUserinfoCode()) || StringUtils.isBlank(umUserinfo.getCompanyCode()) || StringUtils.isBlank(umUserinfo.getTenantCode())){
            //userinfocode,公司，租户编码为空，不创建客户信息
            return null;
        }
        CtCustrel ctCustrel = saveCustrel(umUserinfo.getUserinfoCode(),umUserinfo.getCompanyCode(),null,null,null,umUserinfo.getTenantCode());
        List<CtCustrel> list = new ArrayList<CtCustrel>();
        list.add(ctCustrel);
        return buidPmChannelsend(list,"update");
    }

    /**
     * A null custrelId means insert and any other value means update, item by item. The
     * channel-send lists both paths return are dropped. An exception stops the loop after earlier
     * items have already gone to the mappers.
     */
    @Override
    public void saveOrUpdateCustrelbatch(List<CtCustrelDomain> ctCustrelDomainList) throws ApiException {
        if (ListUtil.isEmpty(ctCustrelDomainList)) {
            logger.error(SYS_CODE + ".saveOrUpdateStoreGoodsBatch", "whStoreGoodsDomainList is null");
            return;
        }

        for (CtCustrelDomain ctCustrelDomain : ctCustrelDomainList) {
            if (ctCustrelDomain.getCustrelId() == null) {
                saveCustrel(ctCustrelDomain);
            } else {
                updateCustrel(ctCustrelDomain);
            }
        }
    }
/**
 * 接口转换
 * @param userinfoCode
 * @param tenantCode
 * @return
 */
    private CtCustrelDomain makeCtCustrelDomain(String userinfoCode, String tenantCode) {
        // Fetches the user record through "um.user.getUserinfoByUserCode" and copies same-named
        // properties. It then maps each userinfo field to its custrel counterpart by hand. The
        // contact phone falls back to the user's phone when blank, and the customer name is the
        // user's company name. Any failure returns null, which saveCustrel turns into an
        // ApiException.
        if (StringUtils.hasBlank(userinfoCode, tenantCode)) {
            return null;
        }
        String apiCode = "um.user.getUserinfoByUserCode";
        CtCustrelDomain ctCustrelDomain = new CtCustrelDomain();
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("userinfoCode", userinfoCode);
        paramMap.put("tenantCode", tenantCode);
        String json = internalInvoke(apiCode, paramMap);
        if (StringUtils.isBlank(json)) {
            return null;
        }
        UmUserinfo umUserinfo = (UmUserinfo) JsonUtil.buildNormalBinder().getJsonToObject(json, UmUserinfo.class);
        if (null == umUserinfo) {
            return null;
        }
        try {
            BeanUtils.copyAllPropertys(ctCustrelDomain, umUserinfo);
        } catch (Exception e) {
            return null;
        }
        ctCustrelDomain.setCustrelType(umUserinfo.getUserinfoType());
        ctCustrelDomain.setCustrelTel(umUserinfo.getUserinfoTel());
        ctCustrelDomain.setCustrelCorp(umUserinfo.getUserinfoCorp());
        ctCustrelDomain.setCustrelCoid(umUserinfo.getUserinfoCoid());
        ctCustrelDomain.setCustrelEmail(umUserinfo.getUserinfoEmail());
        ctCustrelDomain.setCustrelTaun(umUserinfo.getUserinfoTaun());
        ctCustrelDomain.setCustrelCon(umUserinfo.getUserinfoCon());
        ctCustrelDomain.setCustrelPhone(umUserinfo.getUserinfoPhone());
        ctCustrelDomain.setCustrelConQq(umUserinfo.getUserinfoConQq());
        ctCustrelDomain.setCustrelCertNo(umUserinfo.getUserinfoCertNo());
        ctCustrelDomain.setCustrelCert1No(umUserinfo.getUserinfoCert1No());
        ctCustrelDomain.setCustrelCert2No(umUserinfo.getUserinfoCert2No());
        ctCustrelDomain.setCustrelCertUrl(umUserinfo.getUserinfoCertUrl());
        ctCustrelDomain.setCustrelCert1Url(umUserinfo.getUserinfoCert1Url());
        ctCustrelDomain.setCustrelCert2Url(umUserinfo.getUserinfoCert2Url());
        ctCustrelDomain.setCustrelConPhone(StringUtils.isBlank(umUserinfo.getUserinfoConPhone())?umUserinfo.getUserinfoPhone():umUserinfo.getUserinfoConPhone());
        ctCustrelDomain.setCustrelName(umUserinfo.getUserinfoCompname());
        return ctCustrelDomain;
    }

    /**
     * Saves each domain separately and concatenates the channel-send lists. Null or empty input
     * returns null rather than an empty list.
     */
    @Override
    public List<CtChannelsend> saveCustrelBatch(List<CtCustrelDomain> ctCustrelDomainList)
            throws ApiException {
        if (null == ctCustrelDomainList || ctCustrelDomainList.isEmpty()) {
            return null;
        }
       List<CtChannelsend> relist = new ArrayList<CtChannelsend>();
        for (CtCustrelDomain ctCustrelDomain : ctCustrelDomainList) {
            List<CtChannelsend> list = saveCustrel(ctCustrelDomain);
            if(ListUtil.isNotEmpty(list)){
                relist.addAll(list);
            }
            
        }
        return relist;
    }

    /**
     * Changes the state first and then re-reads the row, so the published message carries the new
     * state. A failed re-read gives a null entry, which buidPmChannelsend skips.
     */
    @Override
    public List<CtChannelsend> updateCustrelState(Integer custrelId, Integer dataState,
            Integer oldDataState) throws ApiException {

        updateStateCustrelModel(custrelId, dataState, oldDataState);
        CtCustrel custrel = getCustrel(custrelId);
        List<CtCustrel> list = new ArrayList<CtCustrel>();
        list.add(custrel);
       
        return buidPmChannelsend(list,"update");
    }
    /**
     * Reads the ids in the same way as updateBatchStateCustrelModel: the first element, split on
     * commas and trimmed. Each id is re-read after all updates so the messages carry the new
     * states.
     */
    @Override
    public List<CtChannelsend> updateCustrelBatchState(List<String> custrelIds, Integer dataState, Integer oldDataState) throws ApiException{
        updateBatchStateCustrelModel(custrelIds, dataState, oldDataState);
        List<CtCustrel> list = new ArrayList<CtCustrel>();
        for(String custrelId : custrelIds.get(0).split(",")){
            CtCustrel custrel = getCustrel(Integer.valueOf(custrelId.trim()));
            list.add(custrel);
        }
        
        return buidPmChannelsend(list,"update");
    }

    /**
     * The row is looked up by tenant and code after the state change, and that snapshot is
     * published.
     */
    @Override
    public List<CtChannelsend> updateCustrelStateByCode(String tenantCode, String custrelCode,
            Integer dataState, Integer oldDataState) throws ApiException {
        updateStateCustrelModelByCode(tenantCode, custrelCode, dataState, oldDataState);
        CtCustrel custrelByCode = getCustrelByCode(tenantCode, custrelCode);
        List<CtCustrel> list = new ArrayList<CtCustrel>();
        list.add(custrelByCode);
        
        return buidPmChannelsend(list,"update");
    }

    /**
     * Overlays the domain on the stored row, so fields the stored row already holds stay when the
     * domain does not replace them. A department code, whether from the domain or the stored row,
     * forces dataState to 1. With an employee code, an assignment is created at state 2 when none
     * exists for that employee, customer and tenant. Like the one in saveCustrel, it is built
     * without setCustrelEmpDefault.
     */
    @Override
    public List<CtChannelsend> updateCustrel(CtCustrelDomain ctCustrelDomain) throws ApiException {
        String msg = checkCustrel(ctCustrelDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(this.SYS_CODE + ".updateCustrel.checkCustrel", msg);
        }
        
        CtCustrel oldCtCustrel = this.getCustrelModelById(ctCustrelDomain.getCustrelId());
        if (null == oldCtCustrel) {
            throw new ApiException(this.SYS_CODE + ".updateCustrel.null", "\u93c1\u7248\u5d41\u6d93\u8679\u2516");
        }
        
        CtCustrel ctCustrel = makeCustrel(ctCustrelDomain, oldCtCustrel);
        setCustrelUpdataDefault(ctCustrel);
        if(StringUtils.isNotBlank(ctCustrel.getDepartCode())){
            ctCustrel.setDataState(1);
        }
        this.updateCustrelModel(ctCustrel);
        if(StringUtils.isNotBlank(ctCustrel.getEmployeeCode())){
            List<CtCustrelEmp> orgEmployeeList = this.queryCustrelEmpModelPage(getQueryMapParam("employeeCode,CustrelCode,tenantCode",new Object[]{ctCustrel.getEmployeeCode(),ctCustrel.getCustrelCode(),ctCustrel.getTenantCode()}));
            if(ListUtil.isEmpty(orgEmployeeList)){
                CtCustrelEmp ctCustrelEmp = new CtCustrelEmp();
                ctCustrelEmp.setCustrelName(ctCustrel.getCustrelName());
                ctCustrelEmp.setCustrelCode(ctCustrel.getCustrelCode());
                ctCustrelEmp.setEmployeeCode(ctCustrel.getEmployeeCode());
                ctCustrelEmp.setEmployeeName(ctCustrel.getEmployeeName());
                ctCustrelEmp.setTenantCode(ctCustrel.getTenantCode());
                ctCustrelEmp.setUserCode(ctCustrel.getUserCode());
                ctCustrelEmp.setCustrelPhone(ctCustrel.getCustrelPhone());
                ctCustrelEmp.setDataState(2);
                saveCustrelEmpModel(ctCustrelEmp);
            }
        }
        List<CtCustrel> list = new ArrayList<CtCustrel>();
        list.add(ctCustrel);
        return buidPmChannelsend(list,"update");
    }


    /**
     * Null when the id is null or the row is missing.
     */
    @Override
    public CtCustrel getCustrel(Integer custrelId) {
        return this.getCustrelModelById(custrelId);
    }

    /**
     * What happens depends on which org codes the row holds. Company only: the row is deleted.
     * Company and department: both levels are cleared and the state goes to 0. All three: only the
     * employee is cleared, the state goes to 1, and assignments for the row's userinfo code are
     * deleted. Any other combination writes nothing, but the row is still published, with
     * direction "update" even after a deletion.
     */
    @Override
    public List<CtChannelsend> deleteCustrel(Integer custrelId) throws ApiException {
        
        CtCustrel ctCustrel = getCtCustrel(custrelId);
        if (null == ctCustrel) {
            throw new ApiException(this.SYS_CODE + ".deleteCustrel.null", "\u5a0c\u2103\u6e41\u7487\u30e5\ue179\u93b4\u98ce\u6b91\u93c1\u7248\u5d41");
        }
        /**
         * 客户只维护到公司维度
         */
        if (StringUtils.isNotBlank(ctCustrel.getCompanyCode()) && StringUtils.isBlank(ctCustrel.getEmployeeCode()) && StringUtils.isBlank(ctCustrel.getDepartCode()) ) {
            //该客户只在公司级维护了关系，需要删除客户信息
            deleteCustrelModel(ctCustrel.getCustrelId());
        }
        /**
         * 将客户的维表关系信息清除，同时更改客户状态
         * 客户维护到分部维度
         */
        else if(StringUtils.isNotBlank(ctCustrel.getCompanyCode())&&StringUtils.isNotBlank(ctCustrel.getDepartCode())&&StringUtils.isBlank(ctCustrel.getEmployeeCode())) {
            // Writes by customer code through updateCtcustrelByCustrelCodeModel, which does not
            // check the row count.
            ctCustrel.setDepartCode(null);
            ctCustrel.setDepartName(null);
            ctCustrel.setEmployeeCode(null);
            ctCustrel.setEmployeeName(null);
            ctCustrel.setDataState(0);
            updateCtcustrelByCustrelCodeModel(ctCustrel);
        }
        /**
         * 客户维护到员工维度、需要删除其所有当前的客户分配记录
         */
        else if(StringUtils.isNotBlank(ctCustrel.getCompanyCode())&&StringUtils.isNotBlank(ctCustrel.getDepartCode())&&StringUtils.isNotBlank(ctCustrel.getEmployeeCode())){
            // The department is kept, so the customer stays at department level.
            ctCustrel.setEmployeeCode(null);
            ctCustrel.setEmployeeName(null);
            ctCustrel.setDataState(1);
            updateCtcustrelByCustrelCodeModel(ctCustrel);
            // Takes the customer's userinfo code, not its customer code, so assignment deletion is
            // keyed on the user.
            deleteEmpByUserinfoCodeModel(ctCustrel.getUserinfoCode()); 
        }
        
        List<CtCustrel> list = new ArrayList<CtCustrel>();
        list.add(ctCustrel);
        return buidPmChannelsend(list,"update");
    }

    /**
     * Only delegates to getCustrel.
     */
    private CtCustrel getCtCustrel(Integer cantrellId) {
        CtCustrel custrel = getCustrel(cantrellId);
        return custrel;
    }

    /**
     * The list and the total come from the same map, and the count query runs separately from the
     * list query. A failed list gives a null list next to a count of 0.
     */
    @Override
    public QueryResult<CtCustrel> queryCustrelPage(Map<String, Object> map) {
    	List<CtCustrel> ctCustrelList = this.queryCustrelPages(map);
        QueryResult<CtCustrel> queryResult = new QueryResult<CtCustrel>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countCustrel(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ctCustrelList);
        return queryResult;
    }

    /**
     * Returns null both for a missing row and for a mapper failure.
     */
    @Override
    public CtCustrel getCustrelByCode(String tenantCode, String custrelCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("custrelCode", custrelCode);
        return getCustrelModelByCode(map);
    }

    /**
     * Reading and deleting both happen in getCtCustrel. The pre-delete snapshot is published with
     * direction "delete". A code that matches no row throws ".num" from the delete.
     */
    @Override
    public List<CtChannelsend> deleteCustrelByCode(String tenantCode, String custrelCode) throws ApiException {
        CtCustrel ctCustrel = getCtCustrel(tenantCode,custrelCode);
        Map<String, Object> map = new HashMap<String, Object>();
        List<CtCustrel> list = new ArrayList<CtCustrel>();
        list.add(ctCustrel);
        return buidPmChannelsend(list,"delete");
    }

    /**
     * The read comes before the delete so a snapshot exists to publish. The delete needs exactly
     * one matching row.
     */
    private CtCustrel getCtCustrel(String tenantCode, String custrelCode) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("custrelCode", custrelCode);
        CtCustrel ctCustrel = getCustrelByCode(tenantCode,custrelCode);
        delCustrelModelByCode(map);
        return ctCustrel;
    }

    /**
     * Order matters here. saveCust must find and update the customer before the assignment is
     * inserted, so a missing customer stops the whole call. updateEmpByCode then writes the
     * employee code and name onto the customer row by code. The generated assignment code is
     * returned.
     */
    @Override
    public String saveCustrelEmp(CtCustrelEmpDomain ctCustrelEmpDomain) throws ApiException {
        
        CtCustrelEmp ctCustrelEmp = createCtCustrelEmp(ctCustrelEmpDomain);
        saveCust(ctCustrelEmp);
        
        saveCustrelEmpModel(ctCustrelEmp);
        Map<String, Object> map = new HashMap<String, Object>();  
        map.put("custrelCode", ctCustrelEmp.getCustrelCode());
    	map.put("employeeCode", ctCustrelEmp.getEmployeeCode());
        map.put("employeeName", ctCustrelEmp.getEmployeeName());
        map.put("tenantCode", ctCustrelEmp.getTenantCode());
        // For the one tenant code named here, no dataState is sent, which matches saveCust setting
        // 0 instead of 2 for that tenant.
        if(!"2020050600004084".equals(ctCustrelEmp.getTenantCode()))
        	map.put("dataState", 2);
    	this.updateEmpByCode(map); //更改客户主表中的到客户分配员工里面里面
        return ctCustrelEmp.getCustrelEmpCode();
    }
    //客户员工分配的同时更改客户主表下头的employee
    private void saveCust(CtCustrelEmp ctCustrelEmp) {
    	if(null==ctCustrelEmp){
    		return;
    	}
    	// Loads the customer by tenant and customer code and throws when it is absent. It sets the
    	// employee code and the state (2, or 0 for the named tenant). The phone is copied only
    	// when the assignment has one. The full row is then written, and exactly one row must
    	// change.
    	CtCustrel ctCustrel =getCustrelByCode(ctCustrelEmp.getTenantCode(), ctCustrelEmp.getCustrelCode());
    	if (null == ctCustrel) {
            throw new ApiException(this.SYS_CODE + ".saveCust.ctCustrel","\u93c1\u7248\u5d41\u6d93\u8679\u2516");
        } 
    	ctCustrel.setEmployeeCode(ctCustrelEmp.getEmployeeCode());
    	if(!"2020050600004084".equals(ctCustrelEmp.getTenantCode()))
    		ctCustrel.setDataState(2);
    	else
    		ctCustrel.setDataState(0);
    	
    	if(StringUtils.isNotBlank(ctCustrelEmp.getCustrelPhone()))
    		ctCustrel.setCustrelPhone(ctCustrelEmp.getCustrelPhone());
    	// The row about to be written is logged as JSON at error level.
    	logger.error("ctCustrel+++"+JsonUtil.buildNormalBinder().toJson(ctCustrel));
    	updateCustrelModel(ctCustrel);
    	
    }

    /**
     * Each customer row is updated as its assignment is built, and all assignments are inserted in
     * one batch at the end. A failure partway leaves earlier customers updated with no assignments
     * inserted. The returned code is that of the last item.
     */
    @Override
    public String saveCustrelEmpBatch(List<CtCustrelEmpDomain> ctCustrelEmpDomainList)
            throws ApiException {
        if (null == ctCustrelEmpDomainList || ctCustrelEmpDomainList.isEmpty()) {
            return null;
        }
        List<CtCustrelEmp> ctCustrelEmpList = new ArrayList<CtCustrelEmp>();
        String code = "";
        for (CtCustrelEmpDomain ctCustrelEmpDomain : ctCustrelEmpDomainList) {
            CtCustrelEmp ctCustrelEmp = createCtCustrelEmp(ctCustrelEmpDomain);
            code = ctCustrelEmp.getCustrelEmpCode();
            ctCustrelEmpList.add(ctCustrelEmp);
            saveCust(ctCustrelEmp);
        }
        saveCustrelEmpBatchModel(ctCustrelEmpList);
        return code;
    }
    

    /**
     * Delegates to updateStateCustrelEmpModel: a null id or state is a no-op, and zero changed
     * rows throws.
     */
    @Override
    public void updateCustrelEmpState(Integer custrelEmpId, Integer dataState, Integer oldDataState)
            throws ApiException {
        updateStateCustrelEmpModel(custrelEmpId, dataState, oldDataState);
    }

    /**
     * Delegates by code and publishes nothing.
     */
    @Override
    public void updateCustrelEmpStateByCode(String tenantCode, String custrelEmpCode, Integer dataState,
            Integer oldDataState) throws ApiException {
        updateStateCustrelEmpModelByCode(tenantCode, custrelEmpCode, dataState, oldDataState);
    }

    /**
     * Same load-overlay-update steps as updateCustrel, with no state logic and no channel-send
     * message.
     */
    @Override 
    public void updateCustrelEmp(CtCustrelEmpDomain ctCustrelEmpDomain) throws ApiException {
        String msg = checkCustrelEmp(ctCustrelEmpDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(this.SYS_CODE + ".updateCustrelEmp.checkCustrelEmp", msg);
        }
        
        CtCustrelEmp oldCtCustrelEmp = this.getCustrelEmpModelById(ctCustrelEmpDomain.getCustrelEmpId());
        if (null == oldCtCustrelEmp) {
            throw new ApiException(this.SYS_CODE + ".updateCustrelEmp.null", "\u93c1\u7248\u5d41\u6d93\u8679\u2516");
        }
        
        CtCustrelEmp ctCustrelEmp = makeCustrelEmp(ctCustrelEmpDomain, oldCtCustrelEmp);
        setCustrelEmpUpdataDefault(ctCustrelEmp);
        this.updateCustrelEmpModel(ctCustrelEmp);
    }

    /**
     * Null for a null id, a missing row or a mapper failure.
     */
    @Override
    public CtCustrelEmp getCustrelEmp(Integer custrelEmpId) {
        return this.getCustrelEmpModelById(custrelEmpId);
    }

    /**
     * Throws unless exactly one assignment row is deleted.
     */
    @Override
    public void deleteCustrelEmp(Integer custrelEmpId) throws ApiException {
        deleteCustrelEmpModel(custrelEmpId);
    }

    /**
     * Same list-plus-count shape as queryCustrelPage, for assignments.
     */
    @Override
    public QueryResult<CtCustrelEmp> queryCustrelEmpPage(Map<String, Object> map) {
        List<CtCustrelEmp> ctCustrelEmpList = this.queryCustrelEmpModelPage(map);
        QueryResult<CtCustrelEmp> queryResult = new QueryResult<CtCustrelEmp>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countCustrelEmp(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ctCustrelEmpList);
        return queryResult;
    }

    /**
     * Looks up one assignment by tenant and assignment code.
     */
    @Override
    public CtCustrelEmp getCustrelEmpByCode(String tenantCode, String custrelEmpCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("custrelEmpCode", custrelEmpCode);
        return getCustrelEmpModelByCode(map);
    }

    /**
     * Exactly one row must match, otherwise ".num" is raised.
     */
    @Override
    public void deleteCustrelEmpByCode(String tenantCode, String custrelEmpCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("custrelEmpCode", custrelEmpCode);
        delCustrelEmpModelByCode(map);
    }
    /**
     * Finds the customer held by the old employee under the given user, company and tenant, and
     * moves it to the new employee and department. The name comes from the org service. A blank
     * new employee code ends without writes, and an unknown one throws. Only the first matching
     * customer and the first assignment for that customer code (any employee) are changed.
     */
    private void updateCustrelByEmployee(String userinfoCode, String companyCode, String departCode,String departName, String employeeCode,String oldEmployeeCode, String tenantCode) {
        Map<String,Object> parammap = new HashMap<String,Object>();
        parammap.put("userinfoCode", userinfoCode);
        parammap.put("companyCode", companyCode);   
        parammap.put("employeeCode", oldEmployeeCode);
        parammap.put("tenantCode", tenantCode);
        List<CtCustrel> ulist = this.queryCustrelModelPage(parammap);
        if(ListUtil.isEmpty(ulist)){
            return;
        }
        OrgEmployee orgEmployee = getEmp(tenantCode, employeeCode);
        if(null==orgEmployee){
            return;
        }
        CtCustrel ctCustrel = ulist.get(0);
        ctCustrel.setDepartCode(departCode);
        ctCustrel.setDepartName(departName);
        ctCustrel.setEmployeeCode(employeeCode);
        ctCustrel.setEmployeeName(orgEmployee.getEmployeeName());
        updateCustrelModel(ctCustrel);
        
        parammap = new HashMap<String,Object>();
        parammap.put("custrelCode", ctCustrel.getCustrelCode());
        parammap.put("tenantCode", tenantCode);
        List<CtCustrelEmp> uelist = this.queryCustrelEmpModelPage(parammap);
        if(ListUtil.isEmpty(uelist)){
            return;
        }
        CtCustrelEmp ctCustrelEmp = uelist.get(0);
        ctCustrelEmp.setEmployeeCode(employeeCode);
        ctCustrelEmp.setEmployeeName(orgEmployee.getEmployeeName());
        updateCustrelEmpModel(ctCustrelEmp); 
    }

    /**
     * Moves the first matching customer to the new company and resets it to company level with
     * state 0. Assignment rows are not touched. The company is resolved by two cache reads:
     * companyCode-tenantCode gives a key, and that key plus tenant gives the OrgCompany JSON.
     * Either read coming back empty throws.
     */
    private void updateCustrelByCompany(String userinfoCode, String companyCode,String oldCompanyCode, String tenantCode) {
        Map<String,Object> parammap = new HashMap<String,Object>();
        parammap.put("userinfoCode", userinfoCode);
        parammap.put("companyCode", oldCompanyCode);
        parammap.put("tenantCode", tenantCode);
        List<CtCustrel> ulist = this.queryCustrelModelPage(parammap);
        if(ListUtil.isEmpty(ulist)){
            return;
        }
        CtCustrel ctCustrel = ulist.get(0);
        String json = DisUtil.getMap("OrgCompany-companyCode",companyCode+"-"+tenantCode);
        if(StringUtils.isBlank(json)){
            throw new ApiException(SYS_CODE+".saveCustrelByUserinfoCode.companyCode",companyCode+"-"+tenantCode);
        }
        OrgCompany orgCompany = (OrgCompany) DisUtil.getMapJson("OrgCompany-all",json+"-"+tenantCode , OrgCompany.class);
        if(null==orgCompany){
            throw new ApiException(SYS_CODE+".saveCustrelByUserinfoCode.orgCompany",json+"-"+tenantCode);
        }
        ctCustrel.setCompanyCode(companyCode);
        ctCustrel.setCompanyShortname(orgCompany.getCompanyShortname());
        ctCustrel.setDepartCode(null);
        ctCustrel.setDepartName(null);
        ctCustrel.setEmployeeCode(null);
        ctCustrel.setEmployeeName(null);
        ctCustrel.setDataState(0);
        updateCustrelModel(ctCustrel);
    }
    /**
     * The company short name is supplied by the caller, so no cache read is needed. Department and
     * employee are cleared with empty strings, while the other reset methods use null.
     */
    private void updateCustrelByCompanyCode(String userinfoCode, String companyCode, String oldCompanyCode,String companyShortname, String tenantCode) {
        Map<String,Object> parammap = new HashMap<String,Object>();
        parammap.put("userinfoCode", userinfoCode);
        parammap.put("companyCode", oldCompanyCode);
        parammap.put("tenantCode", tenantCode);
        List<CtCustrel> ulist = this.queryCustrelModelPage(parammap);
        if(ListUtil.isEmpty(ulist)){
            return;
        }
        CtCustrel ctCustrel = ulist.get(0); 
        
        
        // The employee and customer codes are saved before the reset clears them, because they are
        // needed afterwards to find the old assignment.
        String employeeCode = ctCustrel.getEmployeeCode();
        String custrelCode = ctCustrel.getCustrelCode();
        
        ctCustrel.setCompanyCode(companyCode);
        ctCustrel.setCompanyShortname(companyShortname);
        
        
        ctCustrel.setDepartCode("");
        ctCustrel.setDepartName("");
        ctCustrel.setEmployeeCode("");
        ctCustrel.setEmployeeName("");
        ctCustrel.setDataState(0);
        updateCustrelModel(ctCustrel);
        
        
        Map<String,Object> parammap2 = new HashMap<String,Object>();
        parammap2.put("employeeCode", employeeCode);
        parammap2.put("custrelCode", custrelCode);
        parammap2.put("tenantCode", tenantCode);
        
        // Only the first assignment for the old employee is deleted, and none found ends quietly.
        List<CtCustrelEmp> empList = queryCustrelEmpModelPage(parammap2); 
        if(ListUtil.isEmpty(empList)){
        	return;
        }
        CtCustrelEmp ctCustrelEmp = empList.get(0);
        String custrelEmpCode = ctCustrelEmp.getCustrelEmpCode();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("custrelEmpCode", custrelEmpCode);
        delCustrelEmpModelByCode(map);
    }

    /**
     * Matches on the old department and moves the first match to the new one. It drops the
     * employee and sets state 0, without changing assignments.
     */
    private void updateCustrelByDepart(String userinfoCode, String companyCode, String departCode,String departName, String oldDepartCode, String tenantCode) {
        Map<String,Object> parammap = new HashMap<String,Object>();
        parammap.put("userinfoCode", userinfoCode);
        parammap.put("companyCode", companyCode);
        parammap.put("departCode", oldDepartCode);
        parammap.put("tenantCode", tenantCode);
        List<CtCustrel> ulist = queryCustrelModelPage(parammap);
        if(ListUtil.isEmpty(ulist)){
            return;
        }
        CtCustrel ctCustrel = ulist.get(0);
        ctCustrel.setDepartCode(departCode);
        ctCustrel.setDepartName(departName);
        ctCustrel.setEmployeeCode(null);
        ctCustrel.setEmployeeName(null);
        ctCustrel.setDataState(0);
        updateCustrelModel(ctCustrel);
    }
    /**
     * Shared by the org-driven operations. Blank user, company or tenant codes return null. The
     * employee is resolved before any branch, and an unknown non-blank employee throws before
     * writing. A missing department is taken from the employee's department record. Without a row,
     * a new customer is built from the user record and the cached company. With a row, only
     * employee or department changes are written. The returned object is published by the callers.
     */
    private CtCustrel saveCustrel(String userinfoCode, String companyCode, String departCode,String departName, String employeeCode, String tenantCode) {
        if(StringUtils.hasBlank(userinfoCode,companyCode, tenantCode)){
            return null;
        }
        Map<String,Object> parammap = new HashMap<String,Object>();
        parammap.put("userinfoCode", userinfoCode);
        parammap.put("companyCode", companyCode);
        parammap.put("tenantCode", tenantCode);
        List<CtCustrel> ulist = this.queryCustrelModelPage(parammap);
        // getEmp returns null only for a blank employee code, so orgEmployee is non-null whenever
        // an employee is given.
        OrgEmployee orgEmployee = getEmp(tenantCode, employeeCode);
        if(StringUtils.isBlank(departCode)){
            OrgDepartemp orgDepartemp = getDeptemp(tenantCode, companyCode, employeeCode);
            if(null!=orgDepartemp){
                departCode = orgDepartemp.getDepartCode();
                departName = orgDepartemp.getDepartName();  
            }
           
        }
        if(null==ulist||ulist.isEmpty()){
            // Same two-step company cache read as updateCustrelByCompany.
            String json = DisUtil.getMap("OrgCompany-companyCode",companyCode+"-"+tenantCode);
            if(StringUtils.isBlank(json)){
                throw new ApiException(SYS_CODE+".saveCustrelByUserinfoCode.companyCode",companyCode+"-"+tenantCode);
            }
            OrgCompany orgCompany = (OrgCompany) DisUtil.getMapJson("OrgCompany-all",json+"-"+tenantCode , OrgCompany.class);
            if(null==orgCompany){
               throw new ApiException(SYS_CODE+".saveCustrelByUserinfoCode.orgCompany",json+"-"+tenantCode);
            }
            
            CtCustrelDomain ctCustrelDomain = makeCtCustrelDomain(userinfoCode, tenantCode);
            if(null==ctCustrelDomain){
                throw new ApiException(SYS_CODE+".saveCustrelByUserinfoCode.ctCustrelDomain",userinfoCode+"-"+tenantCode);
            }
            ctCustrelDomain.setCompanyCode(orgCompany.getCompanyCode());
            ctCustrelDomain.setEmployeeCode(employeeCode);
            ctCustrelDomain.setDepartCode(departCode);
            ctCustrelDomain.setDepartName(departName);
            if(null!=orgEmployee){
                ctCustrelDomain.setEmployeeName(orgEmployee.getEmployeeName());  
            }
            ctCustrelDomain.setCompanyShortname(orgCompany.getCompanyShortname());
            CtCustrel ctCustrel = createCtCustrel(ctCustrelDomain);
            // The new row is inserted at state 1. The saveCustrelEmp step that follows writes the
            // stored row again through saveCust, which sets its own state.
            if(StringUtils.isNotBlank(employeeCode)){
                ctCustrel.setDataState(1);
            }
            saveCustrelModel(ctCustrel);
            if(StringUtils.isNotBlank(employeeCode)){
                saveCustrelEmp(ctCustrel,orgEmployee); 
            }
            List<CtCustrel> list=new ArrayList<CtCustrel>();
            list.add(ctCustrel);
            return ctCustrel;
        }else{
            CtCustrel ctCustrel = ulist.get(0);
            //客户存在，更新之
            if(StringUtils.isNotBlank(employeeCode)){
                ctCustrel.setDepartCode(departCode);
                ctCustrel.setDepartName(departName);
                saveCustrelEmp(ctCustrel,orgEmployee);
                ctCustrel.setDataState(2);      
                updateCustrelModel(ctCustrel);
            }else if(StringUtils.isNotBlank(departCode)){
                ctCustrel.setDepartCode(departCode);
                ctCustrel.setDepartName(departName);   
                ctCustrel.setDataState(1);
                updateCustrelModel(ctCustrel);
            }
            List<CtCustrel> list=new ArrayList<CtCustrel>();
            list.add(ctCustrel);
            return ctCustrel;
        }
    }
    /**
     * Same load-overlay-update steps as updateCustrel, without the department state rule or the
     * assignment step.
     */
    private void updateCustomer(CtCustrelDomain ctCustrelDomain) throws ApiException{
        String msg = checkCustrel(ctCustrelDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(this.SYS_CODE + ".updateCustomer.checkCustrel", msg);
        }
        
        CtCustrel oldCtCustrel = this.getCustrelModelById(ctCustrelDomain.getCustrelId());
        if (null == oldCtCustrel) {
            throw new ApiException(this.SYS_CODE + ".updateCustomer.null", "\u93c1\u7248\u5d41\u6d93\u8679\u2516");
        }
        
        CtCustrel ctCustrel = makeCustrel(ctCustrelDomain, oldCtCustrel);
        setCustrelUpdataDefault(ctCustrel);
        this.updateCustrelModel(ctCustrel);
    }
    /**
     * With no department or employee, an existing customer is left unwritten and only republished,
     * so only a missing customer produces a write.
     */
    @Override
    public List<CtChannelsend> saveCustrelToCom(String userinfoCode, String companyCode,String tenantCode) throws ApiException {
        CtCustrel ctCustrel = saveCustrel(userinfoCode, companyCode, null, null, null, tenantCode);
        List<CtCustrel> list = new ArrayList<CtCustrel>();
        list.add(ctCustrel);
        return buidPmChannelsend(list,"update");
    }

    /**
     * Moves the customer to another company, with no channel-send message.
     */
    @Override
    public void updateCustrelToB(String userinfoCode, String companyCode, String oldCompanyCode,String tenantCode) throws ApiException {
        updateCustrelByCompany(userinfoCode,companyCode,oldCompanyCode, tenantCode);
        
    }

    /**
     * The department is given explicitly, so no department lookup runs. No employee is passed, so
     * an existing customer is set to state 1.
     */
    @Override
    public List<CtChannelsend> saveCustrelToDepartStr(String userinfoCode, String companyCode,
            String departCode, String departName,String tenantCode) throws ApiException {
        CtCustrel ctCustrel = saveCustrel(userinfoCode, companyCode, departCode, departName, null, tenantCode);
        List<CtCustrel> list = new ArrayList<CtCustrel>();
        list.add(ctCustrel);
        return buidPmChannelsend(list,"update");
    }

    /**
     * Full assignment: the department and employee are applied, and an assignment is ensured.
     */
    @Override
    public List<CtChannelsend> saveCustrelToEmployee(String userinfoCode, String companyCode,
            String departCode, String departName, String employeeCode,String tenantCode) throws ApiException {
        CtCustrel ctCustrel = saveCustrel(userinfoCode, companyCode, departCode, departName, employeeCode, tenantCode);
        List<CtCustrel> list = new ArrayList<CtCustrel>();
        list.add(ctCustrel);
        return buidPmChannelsend(list,"update");
    }

    /**
     * Delegates to updateCustrelByDepart, with no channel-send message.
     */
    @Override
    public void updateCustrelToDepartmentForCom(String userinfoCode, String companyCode,
            String departCode, String departName, String oldDepartCode,String tenantCode) throws ApiException {
        updateCustrelByDepart(userinfoCode, companyCode, departCode, departName, oldDepartCode, tenantCode);
    }

    /**
     * Delegates to updateCustrelByEmployee, with no channel-send message.
     */
    @Override
    public void updateCustrelToEmployeeForCom(String userinfoCode, String companyCode,
            String departCode, String departName, String employeeCode, String oldEmployeeCode,String tenantCode) throws ApiException {
        updateCustrelByEmployee(userinfoCode, companyCode, departCode, departName, employeeCode,oldEmployeeCode, tenantCode);
    }

    /**
     * Same call as saveCustrelToEmployee.
     */
    @Override
    public List<CtChannelsend> saveCustrelToEmployeeForDepartment(String userinfoCode, String companyCode,
            String departCode, String departName, String employeeCode,String tenantCode) throws ApiException {
        CtCustrel ctCustrel = saveCustrel(userinfoCode, companyCode, departCode, departName, employeeCode, tenantCode);
        List<CtCustrel> list = new ArrayList<CtCustrel>();
        list.add(ctCustrel);
        return buidPmChannelsend(list,"update");
    }

    /**
     * Same call as updateCustrelToEmployeeForCom.
     */
    @Override
    public void updateCustrelToEmployeeForDepartment(String userinfoCode, String companyCode,
            String departCode, String departName, String employeeCode,String oldEmployeeCode,String tenantCode) throws ApiException {
        updateCustrelByEmployee(userinfoCode, companyCode, departCode, departName, employeeCode, oldEmployeeCode, tenantCode);
    }
    /**
     * Delegates to updateCustrelByCompanyCode, which also removes the old employee's assignment.
     */
    @Override
    public void updateCustrelForComToB(String userinfoCode, String companyCode,String oldCompanyCode, String companyShortname, String tenantCode) throws ApiException {
    	updateCustrelByCompanyCode(userinfoCode, companyCode ,oldCompanyCode, companyShortname, tenantCode);
    }
    
	/**
	 * Returns "success" only when the customer exists and holds neither an employee nor a
	 * department. The employee check runs before the department check, so a customer with both
	 * reports the employee message.
	 */
	@Override
	public String checkCustrelByCustrelCode(String tanantCode, String custrelCode) throws ApiException {
		CtCustrel ctCustre =getCustrelByCode(tanantCode,custrelCode);
		if(ctCustre==null){
			throw new ApiException(this.SYS_CODE+".checkCustrelByUserinfoCode.ex", "\u7039\u3221\u57db\u6d93\u8679\u2516");
		}
		if(StringUtils.isNotBlank(ctCustre.getEmployeeCode())){
			throw new ApiException(this.SYS_CODE+".checkCustrelByUserinfoCode.ex", "\u7487\u30e5\ue179\u93b4\u5cf0\u51e1\u7f01\u5fd3\u578e\u95b0\u5d85\u61b3\u5bb8\ufffd");
		}
		if(StringUtils.isNotBlank(ctCustre.getDepartCode())){
			throw new ApiException(this.SYS_CODE+".checkCustrelByUserinfoCode.ex", "\u7487\u30e5\ue179\u93b4\u5cf0\u51e1\u7f01\u5fd3\u578e\u95b0\u5d89\u5134\u95c2\ufffd");
		}
		
		
		return "success";
	}

	/**
	 * A blank code returns null, and a mapper failure throws instead of being logged.
	 */
	private CtCustrel checkCustrelByUserinfoCodeModel(String userinfoCode) throws ApiException {
		if(StringUtils.isBlank(userinfoCode)){
			return null;
		}
		try {
			CtCustrel ctCustrel=ctCustrelMapper.selectOneByUserinfoCode(userinfoCode);
			return ctCustrel;
		} catch (Exception e) {
			throw new ApiException(this.SYS_CODE+".checkCustrelByUserinfoCodeModel.ex", e);
		}
	}
	/**
	 * Sets both the name and the short name. When the customer has an employee, assignment rows
	 * with its customer code get the new name first. The customer row is then written by code
	 * without a row-count check. A missing customer or a blank id or name returns null.
	 */
	@Override
	public List<CtChannelsend> updateCustrelByCustrelId(Integer custrelId,String custrelName, String tenantCode) {
		if(StringUtils.isBlank(custrelId)||StringUtils.isBlank(custrelName))
			return null;
		
		CtCustrel custrel = getCustrel(custrelId);
		if (null == custrel)
			return null;
		custrel.setCustrelShortname(custrelName);
		custrel.setCustrelName(custrelName);
		if(StringUtils.isNotBlank(custrel.getEmployeeCode())){
			updateCustrelEmpByCustrelCodeModel(custrel.getCustrelCode(), custrelName);
			updateCustrelByCustrelCodeModel(custrel);
		}else{
			updateCustrelByCustrelCodeModel(custrel);
		}
		
		List<CtCustrel> list =new ArrayList<CtCustrel>();
		list.add(custrel);
		return buidPmChannelsend(list,"update");
	}

	/**
	 * Passes the whole model plus its code to the mapper. Only a mapper exception is reported, and
	 * the affected count is ignored.
	 */
	private void updateCustrelByCustrelCodeModel(CtCustrel updated) {
		if (null == updated)	return;

        try {
             ctCustrelMapper.updateByCustrelCode(updated, updated.getCustrelCode());
        } catch (Exception e) {
            throw new ApiException(this.SYS_CODE + ".updateCustrelByCustrelCodeModel.ex", e);
        }  
	}   

	/**
	 * The model carries only the new name, and the customer code selects which assignment rows to
	 * update.
	 */
	private void updateCustrelEmpByCustrelCodeModel(String custrelCode, String custrelName) {
		if(StringUtils.isBlank(custrelCode)||StringUtils.isBlank(custrelName))
			return	;
		 try {
			 CtCustrelEmp updated=new CtCustrelEmp();
			 updated.setCustrelName(custrelName);

	             ctCustrelEmpMapper.updateByCustrelCode(updated, custrelCode);
	        } catch (Exception e) {
	            throw new ApiException(this.SYS_CODE + ".updateCustrelEmpByCustrelCodeModel.ex", e);
	        }  
		
	}
	
	/**
	 * Hands the userinfo code to the mapper's delete, and a blank code is a no-op.
	 */
	private void deleteEmpByUserinfoCodeModel(String userinfoCOde) { 
		if(StringUtils.isBlank(userinfoCOde)){
			return;
		}
		try {
			ctCustrelEmpMapper.deleteByUserinfoCode(userinfoCOde);
		} catch (Exception e) {
			 throw new ApiException(this.SYS_CODE + ".deleteByUserinfoCodeModel.ex", e);
		}  
	}
	
	
	//取消或者移动客户时修改对应得客户表相关信息
	private void updateCtcustrelByCustrelCodeModel(CtCustrel updated) {
		int count=0;
		if (null == updated)	return;

        // Same write by customer code as updateCustrelByCustrelCodeModel, used by deleteCustrel.
        // Only a mapper exception is reported.
        try {
        	count= ctCustrelMapper.updateByCustrelCode(updated, updated.getCustrelCode());
        } catch (Exception e) {
            throw new ApiException(this.SYS_CODE + ".updateCtcusrelByCustrelCodeModel.ex", e);
        }  
	
		
	}

	/**
	 * Runs the whole map as the query, then splits the rows. Rows with no department and no
	 * employee are company-level, and rows with a department but no employee are department-level.
	 * For rows A (no department), B (department D1) and C (D1 with employee E1), a blank
	 * departCode returns [A] and departCode D1 with no employeeCode returns [B]. If both codes are
	 * given, no list is set. The count covers the whole query, not the filtered list.
	 */
	@Override
	public QueryResult<CtCustrel> queryUnDistribution(Map<String, Object> map) {
		if(null==map) return null;
		String companyCode =(String) map.get("companyCode");
		if(StringUtils.isBlank(companyCode))
			return null;
		String departCode =(String) map.get("departCode");

		String employeeCode=(String) map.get("employeeCode");
		List<CtCustrel> companyCt=new ArrayList<>();
		List<CtCustrel> departCt=new ArrayList<>();
		List<CtCustrel> ctCustrels=queryCustrelModelPage(map);
		QueryResult<CtCustrel> queryResult = new QueryResult<CtCustrel>();
		for(CtCustrel ctCustrel:ctCustrels){
			if(StringUtils.isBlank(ctCustrel.getDepartCode())&&StringUtils.isBlank(ctCustrel.getEmployeeCode())){
				//公司级得客户
				companyCt.add(ctCustrel);
			}
			if(StringUtils.isNotBlank(ctCustrel.getDepartCode())&&StringUtils.isBlank(ctCustrel.getEmployeeCode())){
				//分部级未分配的客户
				departCt.add(ctCustrel);
			}
		}
		if(StringUtils.isBlank(departCode)){
			queryResult.setList(companyCt);
		}
		if(StringUtils.isBlank(employeeCode)&&StringUtils.isNotBlank(departCode)){
			queryResult.setList(departCt);
		}
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countCustrel(map));
		queryResult.setPageTools(pageTools);
		return  queryResult;
	} 

	/**
	 * Each later filter replaces the list set before it: company, then department, then employee.
	 * With rows A (company only), B (department D1) and C (D1 with employee E1), companyCode alone
	 * gives [A, B, C], adding D1 gives [B, C], and adding E1 gives [C]. An employeeCode without a
	 * departCode falls back to the company list. The count covers the whole query.
	 */
	@Override
	public QueryResult<CtCustrel> queryAlredyCustrel(Map<String, Object> map) {
		if(null==map) return null;
		String companyCode =(String) map.get("companyCode");
		if(StringUtils.isBlank(companyCode))
			return null;
		String departCode =(String) map.get("departCode");
		String employeeCode=(String) map.get("employeeCode");
		List<CtCustrel> company=new ArrayList<>();
		List<CtCustrel> departCt=new ArrayList<>();
		List<CtCustrel> employee=new ArrayList<>();
		List<CtCustrel> ctCustrels=queryCustrelModelPage(map);
		QueryResult<CtCustrel> queryResult = new QueryResult<CtCustrel>();
		for(CtCustrel ctCustrel:ctCustrels){
			if(StringUtils.isNotBlank(ctCustrel.getCompanyCode())){
				//公司级得客户
				company.add(ctCustrel);
			}
			if(StringUtils.isNotBlank(ctCustrel.getDepartCode())
					&&StringUtils.isNotBlank(ctCustrel.getCompanyCode())){
				//分部级已经的客户
				departCt.add(ctCustrel);
			}
			if(StringUtils.isNotBlank(employeeCode)
					&&	StringUtils.isNotBlank(ctCustrel.getEmployeeCode())
					&&employeeCode.equals(ctCustrel.getEmployeeCode())){
				employee.add(ctCustrel);
			}
		}
		if(StringUtils.isNotBlank(companyCode)){
			queryResult.setList(company);
		}
		if(StringUtils.isNotBlank(companyCode)&& StringUtils.isNotBlank(departCode)){
			queryResult.setList(departCt);
		}
		if(StringUtils.isNotBlank(companyCode)&&StringUtils.isNotBlank(departCode)&&StringUtils.isNotBlank(employeeCode)){
			queryResult.setList(employee);
		}

		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countCustrel(map));
		queryResult.setPageTools(pageTools);
		return  queryResult;
	}
	
	
	/**
	 * Builds one message per customer. The customer code is the operation code, the type is
	 * "ctCustrel", dri sets the direction and the text is the customer as JSON. The batch goes to
	 * CtChannelsendService, whose result replaces the local list. Null or empty input returns
	 * null, and a list of only nulls sends an empty batch.
	 */
	private List<CtChannelsend>  buidPmChannelsend(List<CtCustrel> pmPromotionList,String dri){
    	if(ListUtil.isEmpty(pmPromotionList)){
    		return null;
    	}
    	List<CtChannelsend> pmChannelsendList= new ArrayList<CtChannelsend>();
    	List<CtChannelsendDomain> disChannelsendDomainList = new ArrayList<CtChannelsendDomain>();
    	for(CtCustrel promotion :pmPromotionList ){
    		// saveCustrel gives null for a blank user, company or tenant code: nothing to send
    		if(null==promotion)continue;
    		CtChannelsendDomain pmChannelsendDomain =new CtChannelsendDomain();
    		pmChannelsendDomain.setChannelsendOpcode(promotion.getCustrelCode());
    		pmChannelsendDomain.setChannelsendType("ctCustrel");
    		pmChannelsendDomain.setChannelsendDir(dri);
    		pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(promotion));
    		pmChannelsendDomain.setTenantCode(promotion.getTenantCode());
    		disChannelsendDomainList.add(pmChannelsendDomain);
    				}
    	pmChannelsendList = ctChannelsendService.saveSendCtChannelsendBatch(disChannelsendDomainList);
    	return pmChannelsendList;
    	
    	
    }

	/**
	 * The crudName is compared before trimming, so " edit" matches neither branch. The trimmed
	 * value is put back into the caller's map. "edit" loads the customer by custrelId into the
	 * wrapper, where a missing or non-numeric id throws. Every call returns a one-element list
	 * with an empty PageTools.
	 */
	@Override
	public QueryResult<ctCusterList> EditOrAddUserByCU(Map<String, Object> map) {
		ctCusterList ctCusterList = new ctCusterList();
		if(map.get("crudName")!=null){
			if(map.get("crudName").toString().equals("edit")){
				map.put("crudName",map.get("crudName").toString().trim());
				CtCustrel custrel = getCustrel(Integer.valueOf(map.get("custrelId").toString()));
				ctCusterList.setCtCustrel(custrel);
			}
			if(map.get("crudName").toString().equals("get")){
				map.put("crudName",map.get("crudName").toString().trim());
			}
		}
		QueryResult<ctCusterList> queryResult = new QueryResult<ctCusterList>();
		PageTools pageTools = new PageTools();
		queryResult.setPageTools(pageTools);
		ArrayList<ctCusterList> arrayList = new ArrayList<ctCusterList>();
		arrayList.add(ctCusterList);
		queryResult.setList(arrayList);
		return queryResult;
	}

	/**
	 * Ids are not trimmed, so "3,7" deletes two rows while "3, 7" fails on " 7". Each id must
	 * delete exactly one row. The first failure stops the loop, after earlier deletions have been
	 * issued. No channel-send message is produced.
	 */
	@Override
	public void deleteCustrels(String custrelIds)
			throws ApiException {
		String[] split = custrelIds.split(",");
		try {
			for (String id : split) {
				deleteCustrelModel(Integer.valueOf(id));
			}
		} catch (Exception e) {
			throw new ApiException(this.SYS_CODE + ".deleteCustrels", e);
		}
	}

	/**
	 * Runs the full saveCustrelEmp path for each entry, one at a time. A null or empty list is a
	 * no-op.
	 */
	@Override
	public void saveCustEmps(List<CtCustrelEmpDomain> custrelEmpDomains) throws ApiException {
		if(null!=custrelEmpDomains&&custrelEmpDomains.size()>0){
			for(CtCustrelEmpDomain custrelEmpDomain:custrelEmpDomains){
				saveCustrelEmp(custrelEmpDomain);
			}
		}
	}
}
