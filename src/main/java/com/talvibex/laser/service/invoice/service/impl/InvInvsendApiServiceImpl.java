/*
 * Provides create, update, state change, lookup, delete and paged query operations for two record
 * types, InvInvsendApi and InvInvsendApiconf, each backed by its own mapper. Public methods are
 * thin entries over private helpers. Saving validates the domain object, copies it into a new
 * model, fills defaults (state 0, database timestamps, a generated code) and inserts it, while
 * updating loads the stored row by id, copies the domain onto it and writes it back. Reads log
 * mapper failures and return null or zero; writes wrap them in ApiException and check the affected
 * row count.
 */
package com.talvibex.laser.service.invoice.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.invoice.dao.InvInvsendApiMapper;
import com.talvibex.laser.service.invoice.dao.InvInvsendApiconfMapper;
import com.talvibex.laser.service.invoice.domain.InvInvsendApiDomain;
import com.talvibex.laser.service.invoice.domain.InvInvsendApiReDomain;
import com.talvibex.laser.service.invoice.domain.InvInvsendApiconfDomain;
import com.talvibex.laser.service.invoice.domain.InvInvsendApiconfReDomain;
import com.talvibex.laser.service.invoice.model.InvInvsendApi;
import com.talvibex.laser.service.invoice.model.InvInvsendApiconf;
import com.talvibex.laser.service.invoice.service.InvInvsendApiService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The logger and getNo used below are inherited from BaseServiceImpl. Both mappers are injected
 * through the setters and must be set before any method runs, since every helper dereferences them
 * without a null check.
 */
public class InvInvsendApiServiceImpl extends BaseServiceImpl implements InvInvsendApiService {

    /**
     * Prefix for every error code and log tag in this class, so SYS_CODE +
     * ".deleteInvsendApiModel.num" becomes
     * "inv.InvInvsendApiServiceImpl.deleteInvsendApiModel.num".
     */
    private static final String SYS_CODE = "inv.InvInvsendApiServiceImpl";

    public void setInvInvsendApiMapper(InvInvsendApiMapper invInvsendApiMapper) {
        this.invInvsendApiMapper = invInvsendApiMapper;
    }
    /**
     * Serves every InvInvsendApi read and write in this class; the conf records use the separate
     * mapper below.
     */
    private InvInvsendApiMapper invInvsendApiMapper;

    public void setInvInvsendApiconfMapper(InvInvsendApiconfMapper invInvsendApiconfMapper) {
        this.invInvsendApiconfMapper = invInvsendApiconfMapper;
    }
    private InvInvsendApiconfMapper invInvsendApiconfMapper;

    /**
     * Takes the current time from the mapper's selectSysDate rather than the JVM clock. On failure
     * it logs and returns null, so callers can end up storing a null timestamp instead of getting
     * an exception.
     */
    private Date getSysDate() {
        try {
            return this.invInvsendApiMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the input passes and a non-empty message otherwise; callers
     * treat any non-blank result as failure. A null domain returns at once with a fixed message.
     * Otherwise a blank tenant code appends one message, so a domain with tenantCode "  " fails
     * while "T1" passes.
     */
    private String checkInvsendApi(InvInvsendApiDomain invInvsendApiDomain) {
        String errorMsg = "";
        if (null == invInvsendApiDomain) {
            errorMsg = "参数为空";
            return errorMsg;
        }
        if (StringUtils.isBlank(invInvsendApiDomain.getTenantCode())) {
            errorMsg += "TenantCode为空;";
        }
        return errorMsg;
    }

    /**
     * Fills defaults on a freshly built model just before insert. Values the caller already set
     * for dataState and gmtCreate are kept, but gmtModified is always overwritten. The code is
     * generated only when blank, which lets callers supply their own.
     */
    private void setInvsendApiDefault(InvInvsendApi invInvsendApi) {
        if (null == invInvsendApi) {
            return;
        }
        if (null == invInvsendApi.getDataState()) {
            // New records start in state 0 unless the domain carried a state.
            invInvsendApi.setDataState(0);
        }
        if (null == invInvsendApi.getGmtCreate()) {
            invInvsendApi.setGmtCreate(this.getSysDate());
        }
        // getSysDate is called a second time here, so gmtCreate and gmtModified come from two
        // separate database reads and need not be equal.
        invInvsendApi.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(invInvsendApi.getInvsendApiCode())) {
            // The generated code depends on the tenant, so tenantCode must already be copied onto
            // the model. checkInvsendApi guarantees it is non-blank on the save path.
            invInvsendApi.setInvsendApiCode(getNo(null, "InvInvsendApi", "invInvsendApi", invInvsendApi.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 if the query throws; the failure is only logged.
     */
    private int getInvsendApiMaxCode() {
        int maxCode = 0;
        try {
            return this.invInvsendApiMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getInvsendApiMaxCode", e);
        }
        return maxCode;
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate and dataState keep whatever the loaded
     * row and the copied domain gave them.
     */
    private void setInvsendApiUpdataDefault(InvInvsendApi invInvsendApi) {
        if (null == invInvsendApi) {
            return;
        }
        invInvsendApi.setGmtModified(this.getSysDate());
    }

    /**
     * Null input is skipped silently, while a mapper failure becomes an ApiException that carries
     * the cause.
     */
    private void saveInvsendApiModel(InvInvsendApi invInvsendApi) throws ApiException {
        if (null == invInvsendApi) {
            return;
        }
        try {
            this.invInvsendApiMapper.insert(invInvsendApi);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveInvsendApiModel.ex", e);
        }
    }

    /**
     * Inserts the whole list in one mapper call, so a failure affects the batch as a whole and is
     * rethrown as a single ApiException. A null or empty list does nothing.
     */
    private void saveInvsendApiBatchModel(List<InvInvsendApi> invInvsendApiList) throws ApiException {
        if (null == invInvsendApiList || invInvsendApiList.isEmpty()) {
            return;
        }
        try {
            this.invInvsendApiMapper.insertBatch(invInvsendApiList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveInvsendApiBatchModel.ex", e);
        }
    }

    /**
     * Returns null for a null id, a missing row or a mapper failure alike. updateInvsendApi
     * reports all three cases the same way.
     */
    private InvInvsendApi getInvsendApiModelById(Integer invsendApiId) {
        if (null == invsendApiId) {
            return null;
        }
        InvInvsendApi invInvsendApi = null;
        try {
            invInvsendApi = this.invInvsendApiMapper.selectByPrimaryKey(invsendApiId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getInvsendApiModelById", e);
            return null;
        }
        return invInvsendApi;
    }

    /**
     * The map is expected to hold tenantCode and invsendApiCode. The public callers always put
     * both keys, even when the values are null, so the empty-map guard never fires for them.
     */
    private InvInvsendApi getInvsendApiModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.invInvsendApiMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getInvsendApiModelByCode", e);
            return null;
        }
    }

    /**
     * Unlike the lookups, this throws on mapper failure rather than logging.
     */
    private void delInvsendApiModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = this.invInvsendApiMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delInvsendApiModelByCode.ex", e);
        }
        // Exactly one row must be removed. Zero rows (no match) or two or more (duplicate codes
        // for the tenant) both raise the ".num" error.
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".delInvsendApiModelByCode.num");
        }
    }

    /**
     * A null id is a silent no-op, not an error.
     */
    private void deleteInvsendApiModel(Integer invsendApiId) throws ApiException {
        if (null == invsendApiId) {
            return;
        }
        int rows = 0;
        try {
            rows = this.invInvsendApiMapper.deleteByPrimaryKey(invsendApiId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteInvsendApiModel.ex", e);
        }
        // Same one-row rule as the delete by code. Deleting an id that no longer exists fails with
        // ".num".
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteInvsendApiModel.num");
        }
    }

    /**
     * Writes the whole model by primary key, so every field copied from the domain, nulls
     * included, reaches the mapper. Exactly one row must change.
     */
    private void updateInvsendApiModel(InvInvsendApi invInvsendApi) throws ApiException {
        if (null == invInvsendApi) {
            return;
        }
        int rows = 0;
        try {
            rows = this.invInvsendApiMapper.updateByPrimaryKey(invInvsendApi);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateInvsendApiModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updateInvsendApiModel.num");
        }
    }

    /**
     * Builds a parameter map for a guarded state change. oldDataState is passed along so the
     * mapper statement can match on the current state, and a null id or target state makes the
     * call a silent no-op.
     */
    private void updateStateInvsendApiModel(Integer invsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == invsendApiId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("invsendApiId", invsendApiId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // putAll runs after the fixed keys, so paramMap entries win on a clash. For example,
        // dataState 1 with paramMap {"dataState": 2} sends 2 to the mapper.
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = this.invInvsendApiMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateInvsendApiModel.ex", e);
        }
        // Unlike the delete and update checks, any positive count is accepted here, so a change
        // touching several rows passes; only zero rows raises the ".null" error.
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateInvsendApiModel.null");
        }
    }

    /**
     * Only the code and target state are required. tenantCode may be null and is still put into
     * the map, and paramMap again overrides the fixed keys.
     */
    private void updateStateInvsendApiModelByCode(String tenantCode, String invsendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(invsendApiCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("invsendApiCode", invsendApiCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = this.invInvsendApiMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateInvsendApiModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateInvsendApiModelByCode.null");
        }
    }

    /**
     * Passing an existing model makes this an in-place merge for updates, and passing null creates
     * a fresh model for saves. The model and the domain are handed to copyAllPropertys and the
     * model is returned. If the copy throws, the error is logged and null is returned.
     */
    private InvInvsendApi makeInvsendApi(InvInvsendApiDomain invInvsendApiDomain, InvInvsendApi invInvsendApi) {
        if (null == invInvsendApiDomain) {
            return null;
        }
        if (null == invInvsendApi) {
            invInvsendApi = new InvInvsendApi();
        }
        try {
            BeanUtils.copyAllPropertys(invInvsendApi, invInvsendApiDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeInvsendApi", e);
            return null;
        }
        return invInvsendApi;
    }

    /**
     * Builds a fresh InvInvsendApiReDomain from a model in the same way, returning null on null
     * input or copy failure.
     */
    private InvInvsendApiReDomain makeInvInvsendApiReDomain(InvInvsendApi invInvsendApi) {
        if (null == invInvsendApi) {
            return null;
        }
        InvInvsendApiReDomain reInvInvsendApiDomain = new InvInvsendApiReDomain();
        try {
            BeanUtils.copyAllPropertys(reInvInvsendApiDomain, invInvsendApi);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeInvInvsendApiReDomain", e);
            return null;
        }
        return reInvInvsendApiDomain;
    }

    /**
     * Returns null instead of an empty list when the mapper throws, so queryInvsendApiPage can
     * hand back a result whose list is null.
     */
    private List<InvInvsendApi> queryInvsendApiModelPage(Map<String, Object> map) {
        try {
            return this.invInvsendApiMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryInvsendApiModel", e);
            return null;
        }
    }

    /**
     * Any failure leaves the count at 0, which is then reported as the record total.
     */
    private int countInvsendApi(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.invInvsendApiMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countInvsendApi", e);
        }
        return count;
    }

    /**
     * Shared by the single and batch save. Validation runs before any model is built, so bad input
     * throws before anything is copied or a code is generated.
     */
    private InvInvsendApi createInvInvsendApi(InvInvsendApiDomain invInvsendApiDomain) {
        String errMsg = this.checkInvsendApi(invInvsendApiDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveInvsendApi.checkInvsendApi", errMsg);
        }

        InvInvsendApi invInvsendApi = this.makeInvsendApi(invInvsendApiDomain, null);
        this.setInvsendApiDefault(invInvsendApi);
        return invInvsendApi;
    }

    /**
     * Same rules as checkInvsendApi for the conf record: a null domain gives the fixed message,
     * and a blank tenant code appends one.
     */
    private String checkInvsendApiconf(InvInvsendApiconfDomain invInvsendApiconfDomain) {
        String errorMsg = "";
        if (null == invInvsendApiconfDomain) {
            errorMsg = "参数为空";
            return errorMsg;
        }
        if (StringUtils.isBlank(invInvsendApiconfDomain.getTenantCode())) {
            errorMsg += "TenantCode为空;";
        }
        return errorMsg;
    }

    /**
     * Mirrors setInvsendApiDefault: state defaults to 0, gmtCreate is kept if present, gmtModified
     * is always reset, and a code is generated per tenant only when blank.
     */
    private void setInvsendApiconfDefault(InvInvsendApiconf invInvsendApiconf) {
        if (null == invInvsendApiconf) {
            return;
        }
        if (null == invInvsendApiconf.getDataState()) {
            invInvsendApiconf.setDataState(0);
        }
        if (null == invInvsendApiconf.getGmtCreate()) {
            invInvsendApiconf.setGmtCreate(this.getSysDate());
        }
        invInvsendApiconf.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(invInvsendApiconf.getInvsendApiconfCode())) {
            invInvsendApiconf.setInvsendApiconfCode(getNo(null, "InvInvsendApiconf", "invInvsendApiconf", invInvsendApiconf.getTenantCode()));
        }
    }

    /**
     * Returns the conf mapper's maximum code, or 0 after logging a failure.
     */
    private int getInvsendApiconfMaxCode() {
        int maxCode = 0;
        try {
            return this.invInvsendApiconfMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getInvsendApiconfMaxCode", e);
        }
        return maxCode;
    }

    private void setInvsendApiconfUpdataDefault(InvInvsendApiconf invInvsendApiconf) {
        if (null == invInvsendApiconf) {
            return;
        }
        invInvsendApiconf.setGmtModified(this.getSysDate());
    }

    /**
     * Null is skipped, and mapper errors are rethrown as ApiException with the cause.
     */
    private void saveInvsendApiconfModel(InvInvsendApiconf invInvsendApiconf) throws ApiException {
        if (null == invInvsendApiconf) {
            return;
        }
        try {
            this.invInvsendApiconfMapper.insert(invInvsendApiconf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveInvsendApiconfModel.ex", e);
        }
    }

    /**
     * One insertBatch call for the whole list; a null or empty list does nothing.
     */
    private void saveInvsendApiconfBatchModel(List<InvInvsendApiconf> invInvsendApiconfList) throws ApiException {
        if (null == invInvsendApiconfList || invInvsendApiconfList.isEmpty()) {
            return;
        }
        try {
            this.invInvsendApiconfMapper.insertBatch(invInvsendApiconfList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveInvsendApiconfBatchModel.ex", e);
        }
    }

    /**
     * Null for a null id, a missing row or a failed query.
     */
    private InvInvsendApiconf getInvsendApiconfModelById(Integer invsendApiconfId) {
        if (null == invsendApiconfId) {
            return null;
        }
        InvInvsendApiconf invInvsendApiconf = null;
        try {
            invInvsendApiconf = this.invInvsendApiconfMapper.selectByPrimaryKey(invsendApiconfId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getInvsendApiconfModelById", e);
            return null;
        }
        return invInvsendApiconf;
    }

    private InvInvsendApiconf getInvsendApiconfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.invInvsendApiconfMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getInvsendApiconfModelByCode", e);
            return null;
        }
    }

    /**
     * Throws on mapper failure, and also unless exactly one conf row was deleted.
     */
    private void delInvsendApiconfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = this.invInvsendApiconfMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delInvsendApiconfModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".delInvsendApiconfModelByCode.num");
        }
    }

    /**
     * A null id is ignored. Otherwise the delete must hit exactly one row.
     */
    private void deleteInvsendApiconfModel(Integer invsendApiconfId) throws ApiException {
        if (null == invsendApiconfId) {
            return;
        }
        int rows = 0;
        try {
            rows = this.invInvsendApiconfMapper.deleteByPrimaryKey(invsendApiconfId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteInvsendApiconfModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteInvsendApiconfModel.num");
        }
    }

    /**
     * Full-row update by primary key that must change exactly one row.
     */
    private void updateInvsendApiconfModel(InvInvsendApiconf invInvsendApiconf) throws ApiException {
        if (null == invInvsendApiconf) {
            return;
        }
        int rows = 0;
        try {
            rows = this.invInvsendApiconfMapper.updateByPrimaryKey(invInvsendApiconf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateInvsendApiconfModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updateInvsendApiconfModel.num");
        }
    }

    /**
     * Same map building as the InvInvsendApi state change but keyed by invsendApiconfId. paramMap
     * overrides fixed keys, and only zero affected rows is an error.
     */
    private void updateStateInvsendApiconfModel(Integer invsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == invsendApiconfId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("invsendApiconfId", invsendApiconfId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = this.invInvsendApiconfMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateInvsendApiconfModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateInvsendApiconfModel.null");
        }
    }

    /**
     * Code-based state change for conf records. A blank code or null state is a no-op, and
     * tenantCode is passed even when null.
     */
    private void updateStateInvsendApiconfModelByCode(String tenantCode, String invsendApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(invsendApiconfCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("invsendApiconfCode", invsendApiconfCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = this.invInvsendApiconfMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateInvsendApiconfModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateInvsendApiconfModelByCode.null");
        }
    }

    /**
     * Null existing model means create; otherwise the loaded model is filled in place. A copy
     * failure is logged and yields null.
     */
    private InvInvsendApiconf makeInvsendApiconf(InvInvsendApiconfDomain invInvsendApiconfDomain, InvInvsendApiconf invInvsendApiconf) {
        if (null == invInvsendApiconfDomain) {
            return null;
        }
        if (null == invInvsendApiconf) {
            invInvsendApiconf = new InvInvsendApiconf();
        }
        try {
            BeanUtils.copyAllPropertys(invInvsendApiconf, invInvsendApiconfDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeInvsendApiconf", e);
            return null;
        }
        return invInvsendApiconf;
    }

    private InvInvsendApiconfReDomain makeInvInvsendApiconfReDomain(InvInvsendApiconf invInvsendApiconf) {
        if (null == invInvsendApiconf) {
            return null;
        }
        InvInvsendApiconfReDomain reInvInvsendApiconfDomain = new InvInvsendApiconfReDomain();
        try {
            BeanUtils.copyAllPropertys(reInvInvsendApiconfDomain, invInvsendApiconf);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeInvInvsendApiconfReDomain", e);
            return null;
        }
        return reInvInvsendApiconfDomain;
    }

    /**
     * Returns null rather than an empty list when the mapper throws.
     */
    private List<InvInvsendApiconf> queryInvsendApiconfModelPage(Map<String, Object> map) {
        try {
            return this.invInvsendApiconfMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryInvsendApiconfModel", e);
            return null;
        }
    }

    /**
     * Returns 0 on failure, which the page result reports as its total.
     */
    private int countInvsendApiconf(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.invInvsendApiconfMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countInvsendApiconf", e);
        }
        return count;
    }

    /**
     * Validation first, then copy into a new model, then defaults including the generated conf
     * code.
     */
    private InvInvsendApiconf createInvInvsendApiconf(InvInvsendApiconfDomain invInvsendApiconfDomain) {
        String errMsg = this.checkInvsendApiconf(invInvsendApiconfDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveInvsendApiconf.checkInvsendApiconf", errMsg);
        }

        InvInvsendApiconf invInvsendApiconf = this.makeInvsendApiconf(invInvsendApiconfDomain, null);
        this.setInvsendApiconfDefault(invInvsendApiconf);
        return invInvsendApiconf;
    }

    /**
     * 保存开票接口
     */
    @Override
    public String saveInvsendApi(InvInvsendApiDomain invInvsendApiDomain) throws ApiException {
        // The returned code is the one generated in setInvsendApiDefault when the domain had none,
        // so callers learn the code they must use later with getInvsendApiByCode.
        InvInvsendApi invInvsendApi = this.createInvInvsendApi(invInvsendApiDomain);
        this.saveInvsendApiModel(invInvsendApi);
        return invInvsendApi.getInvsendApiCode();
    }

    /**
     * 批量保存开票接口
     */
    @Override
    public String saveInvsendApiBatch(List<InvInvsendApiDomain> invInvsendApiDomainList) throws ApiException {
        // A null or empty list returns null rather than an empty string.
        if (null == invInvsendApiDomainList || invInvsendApiDomainList.isEmpty()) {
            return null;
        }
        List<InvInvsendApi> InvInvsendApiList = new ArrayList<>();
        String code = "";
        // Every domain is validated and built before anything is inserted, so one invalid entry
        // throws and none of the list is saved.
        for (InvInvsendApiDomain invInvsendApiDomain : invInvsendApiDomainList) {
            InvInvsendApi invInvsendApi = this.createInvInvsendApi(invInvsendApiDomain);
            // Overwritten on each pass, so only the last record's code is returned. For three
            // domains, the third one's code comes back.
            code = invInvsendApi.getInvsendApiCode();
            InvInvsendApiList.add(invInvsendApi);
        }
        this.saveInvsendApiBatchModel(InvInvsendApiList);
        return code;
    }

    /**
     * 更新开票接口状态
     */
    @Override
    public void updateInvsendApiState(Integer invsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // Callers can pass oldDataState to make the change conditional on the current state; see
        // updateStateInvsendApiModel for how paramMap merges.
        this.updateStateInvsendApiModel(invsendApiId, dataState, oldDataState, paramMap);
    }

    /**
     * 根据代码更新开票接口状态
     */
    @Override
    public void updateInvsendApiStateByCode(String tenantCode, String invsendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        this.updateStateInvsendApiModelByCode(tenantCode, invsendApiCode, dataState, oldDataState, paramMap);
    }

    /**
     * 修改开票接口
     */
    @Override
    public void updateInvsendApi(InvInvsendApiDomain invInvsendApiDomain) throws ApiException {
        // Checked before the id is read, which also keeps the domain non-null for the
        // getInvsendApiId call below.
        String errMsg = this.checkInvsendApi(invInvsendApiDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateInvsendApi.checkInvsendApi", errMsg);
        }
        // A null id makes getInvsendApiModelById return null, so a domain without an id ends in
        // the ".null" error here rather than in an insert.
        InvInvsendApi invsendApiModel = this.getInvsendApiModelById(invInvsendApiDomain.getInvsendApiId());
        if (null == invsendApiModel) {
            throw new ApiException(SYS_CODE + ".updateInvsendApi.null", "数据为空");
        }
        // The loaded row is the copy target, so it supplies the id for the primary key update that
        // follows.
        InvInvsendApi invInvsendApi = this.makeInvsendApi(invInvsendApiDomain, invsendApiModel);
        this.setInvsendApiUpdataDefault(invInvsendApi);
        this.updateInvsendApiModel(invInvsendApi);
    }

    /**
     * 获取开票接口
     */
    @Override
    public InvInvsendApi getInvsendApi(Integer invsendApiId) {
        // Returns the stored model directly, not a ReDomain; null covers both "not found" and a
        // failed query.
        return this.getInvsendApiModelById(invsendApiId);
    }

    /**
     * 删除开票接口
     */
    @Override
    public void deleteInvsendApi(Integer invsendApiId) throws ApiException {
        // Throws unless exactly one row was removed; a null id does nothing.
        this.deleteInvsendApiModel(invsendApiId);
    }

    /**
     * 查询开票接口
     */
    @Override
    public QueryResult<InvInvsendApi> queryInvsendApiPage(Map<String, Object> map) {
        // The same map drives both the list query and the count, so the filter keys apply to both.
        // Only the record count is set on PageTools here.
        List<InvInvsendApi> list = this.queryInvsendApiModelPage(map);
        QueryResult<InvInvsendApi> result = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countInvsendApi(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * 根据代码获取开票接口
     */
    @Override
    public InvInvsendApi getInvsendApiByCode(String tenantCode, String invsendApiCode) throws ApiException {
        // Both keys are always present, so the lookup runs even with null arguments and leaves the
        // mapper to decide the match.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("invsendApiCode", invsendApiCode);
        return this.getInvsendApiModelByCode(map);
    }

    /**
     * 根据代码删除开票接口
     */
    @Override
    public void deleteInvsendApiByCode(String tenantCode, String invsendApiCode) throws ApiException {
        // Throws if no row or more than one row matches the tenant and code.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("invsendApiCode", invsendApiCode);
        delInvsendApiModelByCode(map);
    }

    /**
     * 保存开票接口参数
     */
    @Override
    public String saveInvsendApiconf(InvInvsendApiconfDomain invInvsendApiconfDomain) throws ApiException {
        // Returns the conf code, generated when the domain had none.
        InvInvsendApiconf invInvsendApiconf = this.createInvInvsendApiconf(invInvsendApiconfDomain);
        this.saveInvsendApiconfModel(invInvsendApiconf);
        return invInvsendApiconf.getInvsendApiconfCode();
    }

    /**
     * 批量保存开票接口参数
     */
    @Override
    public String saveInvsendApiconfBatch(List<InvInvsendApiconfDomain> invInvsendApiconfDomainList) throws ApiException {
        // A null or empty list returns null and inserts nothing.
        if (null == invInvsendApiconfDomainList || invInvsendApiconfDomainList.isEmpty()) {
            return null;
        }
        List<InvInvsendApiconf> InvInvsendApiconfList = new ArrayList<>();
        String code = "";
        // All entries are validated and built before the single batch insert, and the code
        // returned is the last one's.
        for (InvInvsendApiconfDomain invInvsendApiconfDomain : invInvsendApiconfDomainList) {
            InvInvsendApiconf invInvsendApiconf = this.createInvInvsendApiconf(invInvsendApiconfDomain);
            code = invInvsendApiconf.getInvsendApiconfCode();
            InvInvsendApiconfList.add(invInvsendApiconf);
        }
        this.saveInvsendApiconfBatchModel(InvInvsendApiconfList);
        return code;
    }

    /**
     * 更新开票接口参数状态
     */
    @Override
    public void updateInvsendApiconfState(Integer invsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // Delegates to the id-based state change, which throws only when no row changed.
        this.updateStateInvsendApiconfModel(invsendApiconfId, dataState, oldDataState, paramMap);
    }

    /**
     * 根据代码更新开票接口参数状态
     */
    @Override
    public void updateInvsendApiconfStateByCode(String tenantCode, String invsendApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // Delegates to the code-based state change; a blank code is a silent no-op.
        this.updateStateInvsendApiconfModelByCode(tenantCode, invsendApiconfCode, dataState, oldDataState, paramMap);
    }

    /**
     * 修改开票接口参数
     */
    @Override
    public void updateInvsendApiconf(InvInvsendApiconfDomain invInvsendApiconfDomain) throws ApiException {
        // Validation runs first, so a null domain fails here before getInvsendApiconfId is read.
        String errMsg = this.checkInvsendApiconf(invInvsendApiconfDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateInvsendApiconf.checkInvsendApiconf", errMsg);
        }
        // A missing id or missing row both surface as the ".null" error.
        InvInvsendApiconf invsendApiconfModel = this.getInvsendApiconfModelById(invInvsendApiconfDomain.getInvsendApiconfId());
        if (null == invsendApiconfModel) {
            throw new ApiException(SYS_CODE + ".updateInvsendApiconf.null", "数据为空");
        }
        // The stored conf model is updated in place, its modified time is refreshed, and then it
        // must match exactly one row on write.
        InvInvsendApiconf invInvsendApiconf = this.makeInvsendApiconf(invInvsendApiconfDomain, invsendApiconfModel);
        this.setInvsendApiconfUpdataDefault(invInvsendApiconf);
        this.updateInvsendApiconfModel(invInvsendApiconf);
    }

    /**
     * 获取开票接口参数
     */
    @Override
    public InvInvsendApiconf getInvsendApiconf(Integer invsendApiconfId) {
        // Returns null for a missing id, a missing row or a failed query.
        return this.getInvsendApiconfModelById(invsendApiconfId);
    }

    /**
     * 删除开票接口参数
     */
    @Override
    public void deleteInvsendApiconf(Integer invsendApiconfId) throws ApiException {
        // Exactly one row must be deleted, otherwise ApiException.
        this.deleteInvsendApiconfModel(invsendApiconfId);
    }

    /**
     * 查询开票接口参数
     */
    @Override
    public QueryResult<InvInvsendApiconf> queryInvsendApiconfPage(Map<String, Object> map) {
        // The list and its total come from the same filter map; a failed count reports 0.
        List<InvInvsendApiconf> list = this.queryInvsendApiconfModelPage(map);
        QueryResult<InvInvsendApiconf> result = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countInvsendApiconf(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * 根据代码获取开票接口参数
     */
    @Override
    public InvInvsendApiconf getInvsendApiconfByCode(String tenantCode, String invsendApiconfCode) throws ApiException {
        // The tenant and code keys are always put, even when null.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("invsendApiconfCode", invsendApiconfCode);
        return this.getInvsendApiconfModelByCode(map);
    }

    /**
     * 根据代码删除开票接口参数
     */
    @Override
    public void deleteInvsendApiconfByCode(String tenantCode, String invsendApiconfCode) throws ApiException {
        // Deletes by tenant and code and throws unless exactly one row matched.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("invsendApiconfCode", invsendApiconfCode);
        delInvsendApiconfModelByCode(map);
    }

}
