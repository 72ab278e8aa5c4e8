/*
 * Manages task-type records for tenants by turning domain objects into TkTasktype models and
 * passing each read or write to one TkTasktypeMapper call. A create goes through checkTasktype,
 * then makeTasktype copies the domain's properties onto a new model, then setTasktypeDefault fills
 * in the state, the timestamps and a generated code before the insert. Read helpers log mapper
 * errors and return null or 0. Write helpers wrap mapper errors in ApiException and check the
 * number of affected rows. The mapper, set through its setter, is the only shared state and must
 * be set before any method runs.
 */
package com.talvibex.laser.service.tk.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tk.dao.TkTasktypeMapper;
import com.talvibex.laser.service.tk.domain.TkTasktypeDomain;
import com.talvibex.laser.service.tk.domain.TkTasktypeReDomain;
import com.talvibex.laser.service.tk.model.TkTasktype;
import com.talvibex.laser.service.tk.service.TkTasktypeService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TkTasktypeServiceImpl extends BaseServiceImpl implements TkTasktypeService {
    private static final String SYS_CODE = "tk.TkTasktypeServiceImpl";

    /**
     * Injected through the setter below, and used by every data-access helper; calls made before
     * injection have no mapper to reach.
     */
    private TkTasktypeMapper tkTasktypeMapper;

    public void setTkTasktypeMapper(TkTasktypeMapper tkTasktypeMapper) {
        this.tkTasktypeMapper = tkTasktypeMapper;
    }


    /**
     * Uses the database clock instead of the JVM clock. On a mapper failure it logs the error and
     * returns null, so callers may then write null timestamps.
     */
    private Date getSysDate() {
        try {
            return this.tkTasktypeMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("tk.TkTasktypeServiceImpl.getSysDate", e);
            return null;
        }
    }


    /**
     * Returns an empty string when the input is valid. Otherwise it returns one or more messages,
     * each ending in ';', and callers treat any non-blank result as a rejection. Only the tenant
     * code is checked here.
     */
    private String checkTasktype(TkTasktypeDomain tkTasktypeDomain) {
        if (null == tkTasktypeDomain) {
            return "参数为空";
        }
        String rs = "";

        if (StringUtils.isBlank(tkTasktypeDomain.getTenantCode())) {
            rs = rs + "TenantCode为空;";
        }


        return rs;
    }


    /**
     * Sets dataState to 0 and gmtCreate only when they are missing, but always overwrites
     * gmtModified. Both timestamps come from a single getSysDate call, so on a new record they are
     * equal.
     */
    private void setTasktypeDefault(TkTasktype tkTasktype) {
        if (null == tkTasktype) {
            return;
        }
        if (null == tkTasktype.getDataState()) {
            tkTasktype.setDataState(Integer.valueOf(0));
        }
        Date sysDate = getSysDate();
        if (null == tkTasktype.getGmtCreate()) {
            tkTasktype.setGmtCreate(sysDate);
        }
        tkTasktype.setGmtModified(sysDate);
        // A code the caller supplies is kept. A blank one is replaced by a number that getNo
        // generates for the tenant.
        if (StringUtils.isBlank(tkTasktype.getTasktypeCode())) {
            tkTasktype.setTasktypeCode(getNo(null, "TkTasktype", "tkTasktype", tkTasktype.getTenantCode()));
        }
    }


    private int getTasktypeMaxCode() {
        int rsInt = 0;
        try {
            rsInt = this.tkTasktypeMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("tk.TkTasktypeServiceImpl.getTasktypeMaxCode", e);
        }
        return rsInt;
    }


    private void setTasktypeUpdataDefault(TkTasktype tkTasktype) {
        if (null == tkTasktype) {
            return;
        }
        tkTasktype.setGmtModified(getSysDate());
    }


    private void saveTasktypeModel(TkTasktype tkTasktype) throws ApiException {
        if (null == tkTasktype) {
            return;
        }
        try {
            this.tkTasktypeMapper.insert(tkTasktype);
        } catch (Exception e) {
            throw new ApiException("tk.TkTasktypeServiceImpl.saveTasktypeModel.ex", e);
        }
    }


    /**
     * An empty or null list is skipped before the mapper is reached, so no empty batch insert is
     * ever issued.
     */
    private void saveTasktypeBatchModel(List<TkTasktype> tkTasktypeList) throws ApiException {
        if (null == tkTasktypeList || tkTasktypeList.isEmpty()) {
            return;
        }
        try {
            this.tkTasktypeMapper.insertBatch(tkTasktypeList);
        } catch (Exception e) {
            throw new ApiException("tk.TkTasktypeServiceImpl.saveTasktypeBatchModel.ex", e);
        }
    }


    private TkTasktype getTasktypeModelById(Integer id) {
        if (null == id) {
            return null;
        }
        TkTasktype tkTasktype = null;
        try {
            tkTasktype = this.tkTasktypeMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            this.logger.error("tk.TkTasktypeServiceImpl.getTasktypeModelById", e);
            return null;
        }
        return tkTasktype;
    }


    /**
     * The map must carry tenantCode and tasktypeCode, as built by getTasktypeByCode. A failed
     * query is logged and treated the same as not found.
     */
    private TkTasktype getTasktypeModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.tkTasktypeMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("tk.TkTasktypeServiceImpl.getTasktypeModelByCode", e);
            return null;
        }
    }


    /**
     * Deleting by code must remove exactly one row. Zero rows, or more than one row when codes
     * repeat, raises the ".num" error.
     */
    private void delTasktypeModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = this.tkTasktypeMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("tk.TkTasktypeServiceImpl.delTasktypeModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException("tk.TkTasktypeServiceImpl.delTasktypeModelByCode.num");
        }
    }


    /**
     * A primary-key delete that matches no row raises ".num" instead of passing silently.
     */
    private void deleteTasktypeModel(Integer tasktypeId) throws ApiException {
        if (null == tasktypeId) {
            return;
        }

        int rows = 0;
        try {
            rows = this.tkTasktypeMapper.deleteByPrimaryKey(tasktypeId);
        } catch (Exception e) {
            throw new ApiException("tk.TkTasktypeServiceImpl.deleteTasktypeModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException("tk.TkTasktypeServiceImpl.deleteTasktypeModel.num");
        }
    }


    /**
     * Writes the whole model by primary key, so the caller must pass a model loaded from the
     * database with its fields merged in, as updateTasktype does.
     */
    private void updateTasktypeModel(TkTasktype tkTasktype) throws ApiException {
        if (null == tkTasktype) {
            return;
        }
        int rows = 0;
        try {
            rows = this.tkTasktypeMapper.updateByPrimaryKey(tkTasktype);
        } catch (Exception e) {
            throw new ApiException("tk.TkTasktypeServiceImpl.updateTasktypeModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException("tk.TkTasktypeServiceImpl.updateTasktypeModel.num");
        }
    }


    /**
     * A change to dataState is applied only when the mapper's statement matches oldDataState, so a
     * row that is already in another state updates 0 rows. Any row count of 1 or more is accepted.
     */
    private void updateStateTasktypeModel(Integer tasktypeId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == tasktypeId || null == dataState) {
            return;
        }


        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tasktypeId", tasktypeId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        // The extra entries are added last and override the standard keys. For example, an expmap
        // holding dataState=2 replaces the dataState argument.
        if (null != expmap && !expmap.isEmpty())
            paramMap.putAll(expmap);
        int rows = 0;
        try {
            rows = this.tkTasktypeMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException("tk.TkTasktypeServiceImpl.updateStateTasktypeModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException("tk.TkTasktypeServiceImpl.updateStateTasktypeModel.null");
        }
    }


    /**
     * Works like updateStateTasktypeModel, but finds the row by tenant and code. A null tenantCode
     * is still put into the map, because this method tests only tasktypeCode.
     */
    private void updateStateTasktypeModelByCode(String tenantCode, String tasktypeCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(tasktypeCode) || null == dataState) {
            return;
        }


        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("tasktypeCode", tasktypeCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty())
            paramMap.putAll(expmap);
        int rows = 0;
        try {
            rows = this.tkTasktypeMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException("tk.TkTasktypeServiceImpl.updateStateTasktypeModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException("tk.TkTasktypeServiceImpl.updateStateTasktypeModelByCode.null");
        }
    }


    /**
     * With a null target it builds a new model, as on create. With an existing model, as on
     * update, the domain properties are copied onto the loaded record. A copy failure is logged
     * and returns null.
     */
    private TkTasktype makeTasktype(TkTasktypeDomain tkTasktypeDomain, TkTasktype tkTasktype) {
        if (null == tkTasktypeDomain) {
            return null;
        }
        if (null == tkTasktype) {
            tkTasktype = new TkTasktype();
        }
        try {
            BeanUtils.copyAllPropertys(tkTasktype, tkTasktypeDomain);
        } catch (Exception e) {
            this.logger.error("tk.TkTasktypeServiceImpl.makeTasktype", e);
            return null;
        }
        return tkTasktype;
    }


    /**
     * Copies the model's properties into a new response domain object, and returns null if the
     * model is null or the copy fails.
     */
    private TkTasktypeReDomain makeTkTasktypeReDomain(TkTasktype tkTasktype) {
        if (null == tkTasktype) {
            return null;
        }
        TkTasktypeReDomain tkTasktypeReDomain = new TkTasktypeReDomain();
        try {
            BeanUtils.copyAllPropertys(tkTasktypeReDomain, tkTasktype);
        } catch (Exception e) {
            this.logger.error("tk.TkTasktypeServiceImpl.makeTkTasktypeReDomain", e);
            return null;
        }
        return tkTasktypeReDomain;
    }


    /**
     * Passes the caller's map straight to the mapper, so filter and paging keys are whatever the
     * mapper's query statement reads. A failure yields null, not an empty list.
     */
    private List<TkTasktype> queryTasktypeModelPage(Map<String, Object> map) {
        try {
            return this.tkTasktypeMapper.query(map);
        } catch (Exception e) {
            this.logger.error("tk.TkTasktypeServiceImpl.queryTasktypeModel", e);
            return null;
        }
    }


    /**
     * A failure is logged and counts as 0 records.
     */
    private int countTasktype(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.tkTasktypeMapper.count(map);
        } catch (Exception e) {
            this.logger.error("tk.TkTasktypeServiceImpl.countTasktype", e);
        }
        return count;
    }


    /**
     * Validation happens before any conversion, so a missing tenant code throws ApiException with
     * the check messages before the database is touched.
     */
    private TkTasktype createTkTasktype(TkTasktypeDomain tkTasktypeDomain) {
        String errMsg = checkTasktype(tkTasktypeDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("tk.TkTasktypeServiceImpl.saveTasktype.checkTasktype", errMsg);
        }
        TkTasktype tkTasktype = makeTasktype(tkTasktypeDomain, null);

        setTasktypeDefault(tkTasktype);

        return tkTasktype;
    }


    public String saveTasktype(TkTasktypeDomain tkTasktypeDomain) throws ApiException {
        TkTasktype tkTasktype = createTkTasktype(tkTasktypeDomain);
        saveTasktypeModel(tkTasktype);
        // The returned code is the one set by setTasktypeDefault, or the caller's own if it was
        // not blank.
        return tkTasktype.getTasktypeCode();
    }


    /**
     * Every domain is validated and defaulted before the single batch insert. One invalid item
     * throws, and nothing is inserted.
     */
    public String saveTasktypeBatch(List<TkTasktypeDomain> tkTasktypeDomainList) throws ApiException {
        if (null == tkTasktypeDomainList || tkTasktypeDomainList.isEmpty()) {
            return null;
        }
        List<TkTasktype> tkTasktypeList = new ArrayList<TkTasktype>();
        String tenantCode = "";
        for (TkTasktypeDomain tkTasktypeDomain : tkTasktypeDomainList) {
            TkTasktype tkTasktype = createTkTasktype(tkTasktypeDomain);
            // Overwritten on each pass, so the method returns the task-type code of the last list
            // item. For a list of three it returns the third item's code.
            tenantCode = tkTasktype.getTasktypeCode();
            tkTasktypeList.add(tkTasktype);
        }
        saveTasktypeBatchModel(tkTasktypeList);
        return tenantCode;
    }


    public void updateTasktypeState(Integer tasktypeId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == tasktypeId) {
            return;
        }
        updateStateTasktypeModel(tasktypeId, dataState, oldDataState, map);
    }


    /**
     * Blank tenant or code makes this a silent no-op instead of an error.
     */
    public void updateTasktypeStateByCode(String tenantCode, String tasktypeCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(tasktypeCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateTasktypeModelByCode(tenantCode, tasktypeCode, dataState, oldDataState, map);
    }


    /**
     * Loads the stored record by tasktypeId and merges the domain onto it. A missing record throws
     * ".null" instead of falling through to an update that would affect 0 rows.
     */
    public void updateTasktype(TkTasktypeDomain tkTasktypeDomain) throws ApiException {
        String errMsg = checkTasktype(tkTasktypeDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("tk.TkTasktypeServiceImpl.updateTasktype.checkTasktype", errMsg);
        }
        TkTasktype oldTkTasktype = getTasktypeModelById(tkTasktypeDomain.getTasktypeId());
        if (null == oldTkTasktype) {
            throw new ApiException("tk.TkTasktypeServiceImpl.updateTasktype.null", "数据为空");
        }
        TkTasktype tkTasktype = makeTasktype(tkTasktypeDomain, oldTkTasktype);
        // Only gmtModified is refreshed. gmtCreate and the code keep whatever value the merge
        // left.
        setTasktypeUpdataDefault(tkTasktype);
        updateTasktypeModel(tkTasktype);
    }


    public TkTasktype getTasktype(Integer tasktypeId) {
        if (null == tasktypeId) {
            return null;
        }
        return getTasktypeModelById(tasktypeId);
    }


    public void deleteTasktype(Integer tasktypeId) throws ApiException {
        if (null == tasktypeId) {
            return;
        }
        deleteTasktypeModel(tasktypeId);
    }


    /**
     * The list and the count run as two separate queries on the same map. Only the record count is
     * set on the PageTools, and either query failing leaves a null list or a count of 0.
     */
    public QueryResult<TkTasktype> queryTasktypePage(Map<String, Object> map) {
        List<TkTasktype> list = queryTasktypeModelPage(map);
        QueryResult<TkTasktype> result = new QueryResult();
        PageTools pt = new PageTools();
        pt.setRecordCount(countTasktype(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }


    /**
     * Returns null for blank arguments, for a record that is not found and for a failed query, so
     * callers cannot tell these cases apart.
     */
    public TkTasktype getTasktypeByCode(String tenantCode, String tasktypeCode) throws ApiException {
        if (StringUtils.isBlank(tasktypeCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("tasktypeCode", tasktypeCode);
        return getTasktypeModelByCode(map);
    }


    /**
     * Blank arguments return quietly. Otherwise exactly one matching row must be deleted, or
     * ApiException is thrown.
     */
    public void deleteTasktypeByCode(String tenantCode, String tasktypeCode) throws ApiException {
        if (StringUtils.isBlank(tasktypeCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("tasktypeCode", tasktypeCode);
        delTasktypeModelByCode(map);
    }
}
