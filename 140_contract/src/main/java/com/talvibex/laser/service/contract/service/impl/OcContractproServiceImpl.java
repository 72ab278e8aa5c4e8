/*
 * Stores, reads, changes and deletes contract-product records through an injected mapper, and runs
 * paged queries over them. Public methods check the incoming domain object or build a
 * tenant-plus-bill-code parameter map, turn the domain into an OcContractpro model, fill in
 * defaults and pass the result to private helpers, each of which wraps one mapper call. Write
 * helpers wrap mapper exceptions and unexpected row counts in ApiException. Read helpers log the
 * failure and return null or zero instead. The mapper must be injected through its setter before
 * any method that reaches the database is called.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcContractproMapper;
import com.talvibex.laser.service.contract.domain.OcContractproDomain;
import com.talvibex.laser.service.contract.domain.OcContractproReDomain;
import com.talvibex.laser.service.contract.model.OcContractpro;
import com.talvibex.laser.service.contract.service.OcContractproService;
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

public class OcContractproServiceImpl extends BaseServiceImpl implements OcContractproService {
    private static final String SYS_CODE = "oc.CONTRACT.OcContractproServiceImpl";

    /**
     * Every database access in this class goes through this mapper, and it stays null until the
     * setter runs.
     */
    private OcContractproMapper ocContractproMapper;

    public void setOcContractproMapper(OcContractproMapper ocContractproMapper) {
        this.ocContractproMapper = ocContractproMapper;
    }

    private Date getSysDate() {
        try {
            return new Date();
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractproServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the domain is valid, otherwise one or more semicolon-terminated
     * messages; callers treat any non-blank result as a rejection. A null domain gets a fixed
     * message, and tenant code is the only field checked.
     */
    private String checkcontractpro(OcContractproDomain ocContractproDomain) {
        if (null == ocContractproDomain) {
            return "参数为空";
        }
        String sReturnInfo = "";
        if (StringUtils.isBlank(ocContractproDomain.getTenantCode())) {
            sReturnInfo = sReturnInfo + "TenantCode为空;";
        }
        return sReturnInfo;
    }

    /**
     * Applies insert-time defaults: data state 0 when unset, and a caller-supplied creation time
     * is kept. The modification time is always overwritten, so a new record with no creation time
     * gets the same timestamp in both fields.
     */
    private void setcontractproDefault(OcContractpro ocContractpro) {
        if (null == ocContractpro) {
            return;
        }
        if (null == ocContractpro.getDataState()) {
            ocContractpro.setDataState(0);
        }
        Date sysdate = getSysDate();
        if (null == ocContractpro.getGmtCreate()) {
            ocContractpro.setGmtCreate(sysdate);
        }
        ocContractpro.setGmtModified(sysdate);
        // A bill code is generated only when the caller left it blank, and the tenant code is
        // passed along with the request for it. A domain that already carries a bill code keeps it
        // unchanged.
        if (StringUtils.isBlank(ocContractpro.getContractproBillcode())) {
            ocContractpro.setContractproBillcode(getNo(null, "OcContractpro", "ocContractpro", ocContractpro.getTenantCode()));
        }
    }

    private int getcontractproMaxCode() {
        int maxCode = 0;
        try {
            return this.ocContractproMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractproServiceImpl.getcontractproMaxCode", e);
        }
        return maxCode;
    }


    /**
     * Only the modification time is refreshed, so the creation time and data state loaded from the
     * stored row survive an update.
     */
    private void setcontractproUpdataDefault(OcContractpro ocContractpro) {
        if (null == ocContractpro) {
            return;
        }
        ocContractpro.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped without error, and any mapper exception is rethrown as ApiException
     * with the cause attached.
     */
    private void savecontractproModel(OcContractpro ocContractpro) throws ApiException {
        if (null == ocContractpro) {
            return;
        }
        try {
            this.ocContractproMapper.insert(ocContractpro);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractproServiceImpl.savecontractproModel.ex", e);
        }
    }

    /**
     * A null or empty list returns before the mapper is called, so no empty batch insert is
     * issued.
     */
    private void savecontractproBatchModel(List<OcContractpro> ocContractproList) throws ApiException {
        if (null == ocContractproList || ocContractproList.isEmpty()) {
            return;
        }
        try {
            this.ocContractproMapper.insertBatch(ocContractproList);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractproServiceImpl.savecontractproBatchModel.ex", e);
        }
    }

    private OcContractpro getcontractproModelById(Integer contractproId) {
        if (null == contractproId) {
            return null;
        }
        try {
            return this.ocContractproMapper.selectByPrimaryKey(contractproId);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractproServiceImpl.getcontractproModelById", e);
            return null;
        }
    }

    private OcContractpro getcontractproModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.ocContractproMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractproServiceImpl.getcontractproModelByCode", e);
            return null;
        }
    }

    /**
     * Both the tenant code and bill code keys are expected in the map, and an empty map returns
     * without deleting anything.
     */
    private void delcontractproModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = this.ocContractproMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractproServiceImpl.delcontractproModelByCode.ex", e);
        }
        // Exactly one deleted row is accepted; zero matches, or more than one, raises the ".num"
        // error code.
        if (1 != rows) {
            throw new ApiException("oc.CONTRACT.OcContractproServiceImpl.delcontractproModelByCode.num");
        }
    }

    private void deletecontractproModel(Integer contractproId) throws ApiException {
        if (null == contractproId) {
            return;
        }
        int rows = 0;
        try {
            rows = this.ocContractproMapper.deleteByPrimaryKey(contractproId);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractproServiceImpl.deletecontractproModel.ex", e);
        }
        // The same exactly-one rule applies, so deleting an ID that does not exist raises an
        // ApiException rather than returning quietly.
        if (1 != rows) {
            throw new ApiException("oc.CONTRACT.OcContractproServiceImpl.deletecontractproModel.num");
        }
    }

    private void updatecontractproModel(OcContractpro ocContractpro) throws ApiException {
        if (null == ocContractpro) {
            return;
        }
        int rows = 0;
        try {
            rows = this.ocContractproMapper.updateByPrimaryKey(ocContractpro);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractproServiceImpl.updatecontractproModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException("oc.CONTRACT.OcContractproServiceImpl.updatecontractproModel.num");
        }
    }

    /**
     * Builds the parameter map for a state change; a null ID or target state returns without
     * touching the database. The old state is passed even when null.
     */
    private void updateStatecontractproModel(Integer contractproId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == contractproId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap();
        paramMap.put("contractproId", contractproId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        // The extra map is merged last, so its keys override the fixed ones. For example, an
        // expmap holding "dataState"=2 replaces the dataState argument.
        if (null != expmap && !expmap.isEmpty()) {
            paramMap.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = this.ocContractproMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractproServiceImpl.updateStatecontractproModel.ex", e);
        }
        // Unlike delete and full update, any positive row count is accepted here, and only zero
        // affected rows is an error.
        if (rows <= 0) {
            throw new ApiException("oc.CONTRACT.OcContractproServiceImpl.updateStatecontractproModel.null");
        }
    }

    private void updateStatecontractproModelByCode(String tenantCode, String contractproBillcode, Integer dataState,
            Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(contractproBillcode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("contractproBillcode", contractproBillcode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramMap.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = this.ocContractproMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractproServiceImpl.updateStatecontractproModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException("oc.CONTRACT.OcContractproServiceImpl.updateStatecontractproModelByCode.null");
        }
    }

    /**
     * With an existing model, the domain's properties are copied onto that object and the same
     * instance is returned. With none, a fresh model is created. A copy failure is logged and
     * yields null.
     */
    private OcContractpro makecontractpro(OcContractproDomain ocContractproDomain, OcContractpro ocContractpro) {
        if (null == ocContractproDomain) {
            return null;
        }
        if (null == ocContractpro) {
            ocContractpro = new OcContractpro();
        }
        try {
            BeanUtils.copyAllPropertys(ocContractpro, ocContractproDomain);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractproServiceImpl.makecontractpro", e);
            return null;
        }
        return ocContractpro;
    }

    private OcContractproReDomain makeOcContractproReDomain(OcContractpro ocContractpro) {
        if (null == ocContractpro) {
            return null;
        }
        OcContractproReDomain ocContractproReDomain = new OcContractproReDomain();
        try {
            BeanUtils.copyAllPropertys(ocContractproReDomain, ocContractpro);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractproServiceImpl.makeOcContractproReDomain", e);
            return null;
        }
        return ocContractproReDomain;
    }


    /**
     * On a mapper failure this returns null, not an empty list, so callers receive null in the
     * result list.
     */
    private List<OcContractpro> querycontractproModelPage(Map<String, Object> params) {
        try {
            return this.ocContractproMapper.query(params);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractproServiceImpl.querycontractproModel", e);
            return null;
        }
    }

    private int countcontractpro(Map<String, Object> params) {
        int count = 0;
        try {
            return this.ocContractproMapper.count(params);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractproServiceImpl.countcontractpro", e);
        }
        return count;
    }


    /**
     * Validation runs before any model is built, so an invalid domain throws before a bill code is
     * generated.
     */
    private OcContractpro createOcContractpro(OcContractproDomain ocContractproDomain) {
        String checkStr = checkcontractpro(ocContractproDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException("oc.CONTRACT.OcContractproServiceImpl.savecontractpro.checkcontractpro", checkStr);
        }
        OcContractpro ocContractpro = makecontractpro(ocContractproDomain, null);
        setcontractproDefault(ocContractpro);
        return ocContractpro;
    }

    public String savecontractpro(OcContractproDomain ocContractproDomain) throws ApiException {
        OcContractpro ocContractpro = createOcContractpro(ocContractproDomain);
        savecontractproModel(ocContractpro);
        // The returned bill code is the one set by the defaults step, which may have been
        // generated rather than supplied.
        return ocContractpro.getContractproBillcode();
    }

    /**
     * Every domain is checked and built before the single batch insert. If one element fails
     * validation, the exception is thrown and nothing from the list is inserted.
     */
    public String savecontractproBatch(List<OcContractproDomain> ocContractproDomainList) throws ApiException {
        if (null == ocContractproDomainList || ocContractproDomainList.isEmpty()) {
            return null;
        }
        List<OcContractpro> ocContractproList = new ArrayList();
        String contractproBillcode = "";
        for (OcContractproDomain ocContractproDomain : ocContractproDomainList) {
            OcContractpro ocContractpro = createOcContractpro(ocContractproDomain);
            // This is overwritten on each pass, so only the last element's code is returned. For
            // domains with codes A, B and C, the method returns C.
            contractproBillcode = ocContractpro.getContractproBillcode();
            ocContractproList.add(ocContractpro);
        }
        savecontractproBatchModel(ocContractproList);
        return contractproBillcode;
    }

    public void updatecontractproState(Integer contractproId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStatecontractproModel(contractproId, dataState, oldDataState, map);
    }

    public void updatecontractproStateByCode(String tenantCode, String contractproBillcode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStatecontractproModelByCode(tenantCode, contractproBillcode, dataState, oldDataState, map);
    }

    /**
     * The validation step also rejects a null domain, which is why the ID lookup below can read
     * from the domain without its own null check.
     */
    public void updatecontractpro(OcContractproDomain ocContractproDomain) throws ApiException {
        String checkStr = checkcontractpro(ocContractproDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException("oc.CONTRACT.OcContractproServiceImpl.updatecontractpro.checkcontractpro", checkStr);
        }
        // The stored row must exist. A missing row, or a lookup that failed and was logged, both
        // surface here as the ".null" ApiException.
        OcContractpro oldOcContractpro = getcontractproModelById(ocContractproDomain.getContractproId());
        if (null == oldOcContractpro) {
            throw new ApiException("oc.CONTRACT.OcContractproServiceImpl.updatecontractpro.null", "数据为空");
        }
        // The domain's fields are laid over the loaded row, so fields copied onto it replace
        // stored values before the full-row update.
        OcContractpro ocContractpro = makecontractpro(ocContractproDomain, oldOcContractpro);
        setcontractproUpdataDefault(ocContractpro);
        updatecontractproModel(ocContractpro);
    }

    public OcContractpro getcontractpro(Integer contractproId) {
        return getcontractproModelById(contractproId);
    }

    public void deletecontractpro(Integer contractproId) throws ApiException {
        deletecontractproModel(contractproId);
    }

    /**
     * The same map drives both the list query and the count. The count gives the total record
     * figure for paging, and a failed count leaves it at 0.
     */
    public QueryResult<OcContractpro> querycontractproPage(Map<String, Object> map) {
        List<OcContractpro> list = querycontractproModelPage(map);
        QueryResult<OcContractpro> result = new QueryResult();
        PageTools pt = new PageTools();
        pt.setRecordCount(countcontractpro(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    /**
     * Both codes are required: if either is blank, this returns null without a query, the same
     * result as a lookup that finds nothing.
     */
    public OcContractpro getcontractproByCode(String tenantCode, String contractproBillcode) throws ApiException {
        if (StringUtils.isBlank(contractproBillcode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("contractproBillcode", contractproBillcode);

        return getcontractproModelByCode(map);
    }

    /**
     * Blank input returns silently. Otherwise the delete must remove exactly one row or an
     * ApiException is thrown.
     */
    public void deletecontractproByCode(String tenantCode, String contractproBillcode) throws ApiException {
        if (StringUtils.isBlank(contractproBillcode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("contractproBillcode", contractproBillcode);
        delcontractproModelByCode(map);
    }
    /**
     * Looks up records by the parent contract's bill code within a tenant. The comma-separated key
     * names are paired by position with the values array. It returns null for blank input and also
     * when the query fails.
     */
    @Override
    public List<OcContractpro> querycontractproByOrderCode(String tenantCode, String contractBillcode) throws ApiException {
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        return querycontractproModelPage(getQueryMapParam("contractBillcode,tenantCode", new Object[]{contractBillcode, tenantCode}));
    }
}
