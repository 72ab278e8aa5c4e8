/*
 * Manages department records for a tenant. Incoming domain objects are validated, copied onto the
 * persistent model and given defaults, then passed to the mapper for insert, update, state change,
 * lookup, delete and paged query. Public methods reject null or blank keys and delegate to private
 * helpers, each of which wraps one mapper call. Write helpers turn mapper exceptions and
 * unexpected row counts into ApiException; read helpers log failures and return null or zero. The
 * mapper must be injected through the setter before any call, and timestamps use the database
 * clock rather than the JVM clock.
 */
package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.dao.UmDepartmentMapper;
import com.talvibex.laser.service.user.domain.UmDepartmentDomain;
import com.talvibex.laser.service.user.domain.UmDepartmentReDomain;
import com.talvibex.laser.service.user.model.UmDepartment;
import com.talvibex.laser.service.user.service.UmDepartmentService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UmDepartmentServiceImpl extends BaseServiceImpl implements UmDepartmentService {
    private static final String SYS_CODE = "um.USER.UmDepartmentServiceImpl";

    public void setUmDepartmentMapper(UmDepartmentMapper umDepartmentMapper) {
        this.umDepartmentMapper = umDepartmentMapper;
    }

    /**
     * Data access for department rows; every helper below goes through it, so it must be set
     * before use.
     */
    private UmDepartmentMapper umDepartmentMapper;

    /**
     * Reads the current time from the database so create and modify stamps follow the database
     * clock. Returns null after logging any failure, so timestamps set from it can be null.
     */
    private Date getSysDate() {
        try {
            return this.umDepartmentMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("um.USER.UmDepartmentServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is acceptable. Otherwise it returns
     * semicolon-terminated messages, built up as checks fail. A null domain returns one fixed
     * message at once. Only the tenant code is checked, and callers treat any non-blank result as
     * a failure.
     */
    private String checkDepartment(UmDepartmentDomain umDepartmentDomain) {
        if (null == umDepartmentDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(umDepartmentDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }


        return msg;
    }

    /**
     * Fills the fields a new record needs. dataState defaults to 0, and a caller-supplied
     * gmtCreate is kept. gmtModified is always overwritten with the same database time, so a fresh
     * record normally has equal create and modify times.
     */
    private void setDepartmentDefault(UmDepartment umDepartment) {
        if (null == umDepartment) {
            return;
        }
        if (null == umDepartment.getDataState()) {
            umDepartment.setDataState(0);
        }
        Date date = getSysDate();
        if (null == umDepartment.getGmtCreate()) {
            umDepartment.setGmtCreate(date);
        }
        umDepartment.setGmtModified(date);
        // A code is generated through the inherited getNo only when none was supplied, scoped by
        // the record's tenant code.
        if (StringUtils.isBlank(umDepartment.getDepartmentCode())) {
            umDepartment.setDepartmentCode(getNo(null, "UmDepartment", "umDepartment", umDepartment.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's highest code, or 0 after logging when the mapper call throws.
     */
    private int getDepartmentMaxCode() {
        int code = 0;
        try {
            return umDepartmentMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("um.USER.UmDepartmentServiceImpl.getDepartmentMaxCode", e);
            return code;
        }
    }

    /**
     * On update only the modify time is refreshed; create time and state stay as copied from the
     * merged record.
     */
    private void setDepartmentUpdataDefault(UmDepartment umDepartment) {
        if (null == umDepartment) {
            return;
        }
        umDepartment.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped without error; any mapper failure is rethrown as ApiException with
     * the cause attached.
     */
    private void saveDepartmentModel(UmDepartment umDepartment) throws ApiException {
        if (null == umDepartment) {
            return;
        }
        try {
            umDepartmentMapper.insert(umDepartment);
        } catch (Exception e) {
            throw new ApiException("um.USER.UmDepartmentServiceImpl.saveDepartmentModel.ex", e);
        }
    }

    /**
     * A null or empty list makes no mapper call, and all rows go to the mapper in one insertBatch
     * call.
     */
    private void saveDepartmentBatchModel(List<UmDepartment> umDepartmentList) throws ApiException {
        if (null != umDepartmentList && !umDepartmentList.isEmpty()){
            try {
                umDepartmentMapper.insertBatch(umDepartmentList);
            } catch (Exception e) {
                throw new ApiException("um.USER.UmDepartmentServiceImpl.saveDepartmentBatchModel.ex", e);
            }
        }
    }

    /**
     * Read failures are logged and reported as null, so callers cannot tell a missing row from a
     * failed query.
     */
    private UmDepartment getDepartmentModelById(Integer departmentId) {
        if (null == departmentId) {
            return null;
        }
        try {
            return umDepartmentMapper.selectByPrimaryKey(departmentId);
        } catch (Exception e) {
            this.logger.error("um.USER.UmDepartmentServiceImpl.getDepartmentModelById", e);
            return null;
        }
    }

    /**
     * The map must carry the tenant and department code keys used by the mapper's getByCode; an
     * empty map returns null without a query.
     */
    private UmDepartment getDepartmentModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return umDepartmentMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("um.USER.UmDepartmentServiceImpl.getDepartmentModelByCode", e);
            return null;
        }
    }

    private void delDepartmentModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = umDepartmentMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("um.USER.UmDepartmentServiceImpl.delDepartmentModelByCode.ex", e);
        }
        // Exactly one row must be removed; zero rows, or more than one matching the tenant and
        // code, raise the ".num" error.
        if (1 != i) {
            throw new ApiException("um.USER.UmDepartmentServiceImpl.delDepartmentModelByCode.num");
        }
    }

    private void deleteDepartmentModel(Integer departmentId) throws ApiException {
        if (null == departmentId) {
            return;
        }
        int i = 0;
        try {
            i = umDepartmentMapper.deleteByPrimaryKey(departmentId);
        } catch (Exception e) {
            throw new ApiException("um.USER.UmDepartmentServiceImpl.deleteDepartmentModel.ex", e);
        }
        // The primary-key delete likewise demands exactly one affected row.
        if (1 != i) {
            throw new ApiException("um.USER.UmDepartmentServiceImpl.deleteDepartmentModel.num");
        }
    }

    private void updateDepartmentModel(UmDepartment umDepartment) throws ApiException {
        if (null == umDepartment) {
            return;
        }
        int i = 0;
        try {
            i = umDepartmentMapper.updateByPrimaryKeySelective(umDepartment);
        } catch (Exception e) {
            throw new ApiException("um.USER.UmDepartmentServiceImpl.updateDepartmentModel.ex", e);
        }
        // Exactly one row must be updated; otherwise the ".num" error is raised.
        if (1 != i) {
            throw new ApiException("um.USER.UmDepartmentServiceImpl.updateDepartmentModel.num");
        }
    }

    /**
     * Builds the parameter map for a state change guarded by the previous state. oldDataState is
     * added even when null.
     */
    private void updateStateDepartmentModel(Integer departmentId, Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (null == departmentId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("departmentId", departmentId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Extra entries are merged after the fixed keys, so a key they share wins: an expmap of
        // {dataState: 2} replaces the dataState argument.
        if (null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = umDepartmentMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("um.USER.UmDepartmentServiceImpl.updateStateDepartmentModel.ex", e);
        }
        // Any positive count is accepted here, unlike the by-id update and delete, which require
        // exactly one row.
        if (i <= 0) {
            throw new ApiException("um.USER.UmDepartmentServiceImpl.updateStateDepartmentModel.null");
        }
    }

    /**
     * Same as the by-id variant but keyed by tenant and department code, using the map key
     * "departmenCode" as spelled. This helper itself checks only the code and state; the public
     * wrapper also requires the tenant code.
     */
    private void updateStateDepartmentModelByCode(String tenantCode,String departmenCode, Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(departmenCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("departmenCode", departmenCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = umDepartmentMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("um.USER.UmDepartmentServiceImpl.updateStateDepartmentModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("um.USER.UmDepartmentServiceImpl.updateStateDepartmentModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, creating a new one when none is passed.
     * updateDepartment passes the loaded row so the copy lands on it. Returns null after logging
     * if the copy fails.
     */
    private UmDepartment makeDepartment(UmDepartmentDomain umDepartmentDomain, UmDepartment umDepartment) {
        if (null == umDepartmentDomain) {
            return null;
        }
        if(null == umDepartment){
            umDepartment = new UmDepartment();
        }
        try {
            BeanUtils.copyAllPropertys(umDepartment, umDepartmentDomain);
        } catch (Exception e) {
            this.logger.error("um.USER.UmDepartmentServiceImpl.makeDepartment", e);
            return null;
        }
        return umDepartment;
    }

    /**
     * Builds a new response domain from the model by property copy; null on null input or copy
     * failure.
     */
    private UmDepartmentReDomain makeUmDepartmentReDomain(UmDepartment umDepartment) {
        if (null == umDepartment) {
            return null;
        }
        UmDepartmentReDomain umDepartmentReDomain = new UmDepartmentReDomain();
        try {
            BeanUtils.copyAllPropertys(umDepartmentReDomain, umDepartment);
        } catch (Exception e) {
            this.logger.error("um.USER.UmDepartmentServiceImpl.makeUmDepartmentReDomain", e);
            return null;
        }
        return umDepartmentReDomain;
    }

    /**
     * Returns null, not an empty list, when the query throws.
     */
    private List<UmDepartment> queryDepartmentModelPage(Map<String, Object> parammap) {
        try {
            return umDepartmentMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("um.USER.UmDepartmentServiceImpl.queryDepartmentModel", e);
            return null;
        }
    }

    /**
     * Yields 0 when counting fails, so a failed count looks like an empty result.
     */
    private int countDepartment(Map<String, Object> map) {
        int i = 0;
        try {
            i = umDepartmentMapper.count(map);
        } catch (Exception e) {
            this.logger.error("um.USER.UmDepartmentServiceImpl.countDepartment", e);
        }
        return i;
    }

    /**
     * Validates, converts and fills defaults in that order. Validation failure throws with the
     * accumulated message as the error text.
     */
    private UmDepartment createUmDepartment(UmDepartmentDomain umDepartmentDomain){
        String msg = checkDepartment(umDepartmentDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("um.USER.UmDepartmentServiceImpl.saveDepartment.checkDepartment", msg);
        }
        UmDepartment umDepartment = makeDepartment(umDepartmentDomain, null);
        setDepartmentDefault(umDepartment);
        return umDepartment;
    }

    @Override
    public String saveDepartment(UmDepartmentDomain umDepartmentDomain) throws ApiException {
        UmDepartment umDepartment = createUmDepartment(umDepartmentDomain);
        saveDepartmentModel(umDepartment);
        // The returned code is either the caller's own or the one generated in
        // setDepartmentDefault.
        return umDepartment.getDepartmentCode();
    }

    @Override
    public String saveDepartmentBatch(List<UmDepartmentDomain> umDepartmentDomainList) throws ApiException {
        // Every element is validated and converted before the single batch insert, so one invalid
        // element aborts the whole batch with nothing written. The returned code is the last
        // element's: for three domains coded A, B and C it is "C". A null or empty list returns
        // null.
        if (null != umDepartmentDomainList && !umDepartmentDomainList.isEmpty()){
            List<UmDepartment> umDepartmentList = new ArrayList<>();
            String code = "";
            for (UmDepartmentDomain umDepartmentDomain: umDepartmentDomainList) {
                UmDepartment umDepartment = createUmDepartment(umDepartmentDomain);
                code = umDepartment.getDepartmentCode();
                umDepartmentList.add(umDepartment);
            }
            saveDepartmentBatchModel(umDepartmentList);
            return code;
        }
        return null;
    }

    @Override
    public void updateDepartmentState(Integer departmentId, Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
        if (null == departmentId) {
            return;
        }
        // A null dataState makes the helper return silently with no update.
        updateStateDepartmentModel(departmentId, dataState,oldDataState,map);
    }

    @Override
    public void updateDepartmentStateByCode(String tenantCode,String departmenCode, Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
        // Both the tenant code and the department code are required; either blank makes the call a
        // silent no-op.
        if (StringUtils.isBlank(departmenCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateDepartmentModelByCode(tenantCode,departmenCode,dataState,oldDataState,map);
    }

    @Override
    public void updateDepartment(UmDepartmentDomain umDepartmentDomain) throws ApiException {
        String msg = checkDepartment(umDepartmentDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("um.USER.UmDepartmentServiceImpl.updateDepartment.checkDepartment", msg);
        }
        // The existing row is loaded first; a null id or a missing row both end in the "数据为空"
        // exception below.
        UmDepartment oldUmDepartment = getDepartmentModelById(umDepartmentDomain.getDepartmentId());
        if (null == oldUmDepartment){
            throw new ApiException("um.USER.UmDepartmentServiceImpl.updateDepartment.null", "数据为空");
        }
        // The domain is merged onto the loaded row, then the modify time is refreshed before the
        // single-row update.
        UmDepartment umDepartment = makeDepartment(umDepartmentDomain, oldUmDepartment);
        setDepartmentUpdataDefault(umDepartment);
        updateDepartmentModel(umDepartment);
    }

    @Override
    public UmDepartment getDepartment(Integer departmentId) {
        if (null == departmentId) {
            return null;
        }
        return getDepartmentModelById(departmentId);
    }

    @Override
    public void deleteDepartment(Integer departmentId) throws ApiException {
        if (null == departmentId) {
            return;
        }
        deleteDepartmentModel(departmentId);
    }

    @Override
    public QueryResult<UmDepartment> queryDepartmentPage(Map<String, Object> map) {
        // The list and the count run with the same map. If the query fails, the list is null while
        // the count may still be positive. Only the record count is set on PageTools.
        List<UmDepartment> umDepartmentList = queryDepartmentModelPage(map);
        QueryResult<UmDepartment> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countDepartment(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(umDepartmentList);
        return queryResult;
    }

    /**
     * Returns null for blank keys, a missing row or a failed lookup alike.
     */
    @Override
    public UmDepartment getDepartmentByCode(String tenantCode,String departmenCode) throws ApiException {
        if (StringUtils.isBlank(departmenCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("departmenCode", departmenCode);
        return getDepartmentModelByCode(map);
    }

    /**
     * Blank keys return silently; otherwise exactly one matching row must be deleted or an
     * ApiException is thrown.
     */
    @Override
    public void deleteDepartmentByCode(String tenantCode,String departmenCode) throws ApiException {
        if (StringUtils.isBlank(departmenCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("departmenCode", departmenCode);
        delDepartmentModelByCode(map);
    }
}
