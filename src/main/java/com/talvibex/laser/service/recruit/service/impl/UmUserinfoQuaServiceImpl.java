/*
 * Stores, reads, updates and deletes UmUserinfoQua rows through UmUserinfoQuaMapper, exposing them
 * to callers as UmUserinfoQuaDomain input and UmUserinfoQua models. Writes follow one path:
 * validate the domain (a tenant code is required), copy it onto a model with BeanUtils, stamp
 * defaults such as state, timestamps from the database clock and a generated code, then call the
 * mapper. Mapper failures on writes become ApiException, and deletes and full updates must touch
 * exactly one row. Mapper failures on reads are logged and turned into null, zero or an empty
 * result instead.
 */
package com.talvibex.laser.service.recruit.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.recruit.dao.UmUserinfoQuaMapper;
import com.talvibex.laser.service.recruit.domain.UmUserinfoQuaDomain;
import com.talvibex.laser.service.recruit.domain.UmUserinfoQuaReDomain;
import com.talvibex.laser.service.recruit.model.UmUserinfoQua;
import com.talvibex.laser.service.recruit.service.UmUserinfoQuaService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The mapper must be injected through the setter before any method is called, since every database
 * step goes through it.
 */
public class UmUserinfoQuaServiceImpl extends BaseServiceImpl implements UmUserinfoQuaService {
    private static final String SYS_CODE = "rec.UmUserinfoQuaServiceImpl";

    private UmUserinfoQuaMapper umUserinfoQuaMapper;

    public void setUmUserinfoQuaMapper(UmUserinfoQuaMapper umUserinfoQuaMapper) {
        this.umUserinfoQuaMapper = umUserinfoQuaMapper;
    }

    /**
     * Takes the timestamp from the database rather than the JVM; on any mapper error it logs and
     * returns null, so callers may stamp null dates.
     */
    private Date getSysDate() {
        try {
            return this.umUserinfoQuaMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("rec.UmUserinfoQuaServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Collects problems as a semicolon-terminated message; an empty string means valid, and
     * callers treat any non-blank result as a failure.
     */
    private String checkUmUserinfoQua(UmUserinfoQuaDomain umUserinfoQuaDomain) {
        if (null == umUserinfoQuaDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(umUserinfoQuaDomain.getTenantCode()))
            msg = msg + "TenantCode为空;";
        return msg;
    }

    /**
     * Fills only what the caller left unset, except gmtModified, which is always overwritten with
     * the current database time. A supplied gmtCreate is kept while gmtModified still gets the new
     * date.
     */
    private void setUmUserinfoQuaDefault(UmUserinfoQua umUserinfoQua) {
        if (null == umUserinfoQua) {
            return;
        }
        if (null == umUserinfoQua.getDataState())
            umUserinfoQua.setDataState(Integer.valueOf(0));
        // One database date is read and reused, so a new row gets equal gmtCreate and gmtModified.
        Date date = getSysDate();
        if (null == umUserinfoQua.getGmtCreate()) {
            umUserinfoQua.setGmtCreate(date);
        }
        umUserinfoQua.setGmtModified(date);
        // A blank code is replaced by one from the inherited getNo, keyed by the entity name and
        // the row's tenant code, so tenantCode must already be copied onto the model.
        if (StringUtils.isBlank(umUserinfoQua.getUserinfoQuaCode())) {
            umUserinfoQua.setUserinfoQuaCode(getNo(null, "UmUserinfoQua", "umUserinfoQua", umUserinfoQua.getTenantCode()));
        }
    }

    private int getUmUserinfoQuaMaxCode() {
        int code = 0;
        try {
            return this.umUserinfoQuaMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("rec.UmUserinfoQuaServiceImpl.getUmUserinfoQuaMaxCode", e);
            return code;
        }
    }

    private void setUmUserinfoQuaUpdataDefault(UmUserinfoQua umUserinfoQua) {
        if (null == umUserinfoQua) {
            return;
        }
        umUserinfoQua.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently rather than rejected.
     */
    private void saveUmUserinfoQuaModel(UmUserinfoQua umUserinfoQua)
            throws ApiException {
        if (null == umUserinfoQua) {
            return;
        }
        try {
            this.umUserinfoQuaMapper.insert(umUserinfoQua);
        } catch (Exception e) {
            throw new ApiException("rec.UmUserinfoQuaServiceImpl.saveUmUserinfoQuaModel.ex", e);
        }
    }

    /**
     * Inserts the whole list in one mapper call; a null or empty list does nothing.
     */
    private void saveUmUserinfoQuaBatchModel(List<UmUserinfoQua> umUserinfoQuaList) throws ApiException {
        if ((null == umUserinfoQuaList) || (umUserinfoQuaList.isEmpty())) {
            return;
        }
        try {
            this.umUserinfoQuaMapper.insertBatch(umUserinfoQuaList);
        } catch (Exception e) {
            throw new ApiException("rec.UmUserinfoQuaServiceImpl.saveUmUserinfoQuaBatchModel.ex", e);
        }
    }

    private UmUserinfoQua getUmUserinfoQuaModelById(Integer userinfoQuaId) {
        if (null == userinfoQuaId) {
            return null;
        }
        try {
            return this.umUserinfoQuaMapper.selectByPrimaryKey(userinfoQuaId);
        } catch (Exception e) {
            this.logger.error("rec.UmUserinfoQuaServiceImpl.getUmUserinfoQuaModelById", e);
            return null;
        }
    }

    /**
     * The map carries tenantCode and userinfoQuaCode; an empty map returns null without a query.
     */
    private UmUserinfoQua getUmUserinfoQuaModelByCode(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return null;
        }
        try {
            return this.umUserinfoQuaMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("rec.UmUserinfoQuaServiceImpl.getUmUserinfoQuaModelByCode", e);
            return null;
        }
    }

    /**
     * ApiException is thrown here with no throws clause, so it is unchecked. Any mapper error is
     * wrapped.
     */
    private void delUmUserinfoQuaModelByCode(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return;
        }
        int i = 0;
        try {
            i = this.umUserinfoQuaMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("rec.UmUserinfoQuaServiceImpl.delUmUserinfoQuaModelByCode.ex", e);
        }
        // Exactly one row must be removed; zero matches (already deleted) or several both raise
        // the ".num" error.
        if (1 != i)
            throw new ApiException("rec.UmUserinfoQuaServiceImpl.delUmUserinfoQuaModelByCode.num");
    }

    private void deleteUmUserinfoQuaModel(Integer userinfoQuaId) throws ApiException {
        if (null == userinfoQuaId) {
            return;
        }
        int i = 0x0;
        try {
            i = this.umUserinfoQuaMapper.deleteByPrimaryKey(userinfoQuaId);
        } catch (Exception e) {
            throw new ApiException("rec.UmUserinfoQuaServiceImpl.deleteUmUserinfoQuaModel.ex", e);
        }
        if (1 != i)
            throw new ApiException("rec.UmUserinfoQuaServiceImpl.deleteUmUserinfoQuaModel.num");
    }

    private void updateUmUserinfoQuaModel(UmUserinfoQua umUserinfoQua) throws ApiException {
        if (null == umUserinfoQua) {
            return;
        }
        int i = 0x0;
        try {
            i = this.umUserinfoQuaMapper.updateByPrimaryKey(umUserinfoQua);
        } catch (Exception e) {
            throw new ApiException("rec.UmUserinfoQuaServiceImpl.updateUmUserinfoQuaModel.ex", e);
        }
        if (1 != i)
            throw new ApiException("rec.UmUserinfoQuaServiceImpl.updateUmUserinfoQuaModel.num");
    }

    /**
     * Builds the mapper parameters from the id, the new state and the expected old state, leaving
     * the matching rule to the mapper statement.
     */
    private void updateStateUmUserinfoQuaModel(Integer userinfoQuaId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if ((null == userinfoQuaId) || (null == dataState)) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("userinfoQuaId", userinfoQuaId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // putAll runs after the fixed keys, so a paramMap entry with the same name wins; for
        // example paramMap {"dataState": 2} replaces the dataState argument.
        if ((null != paramMap) && (!paramMap.isEmpty())) {
            map.putAll(paramMap);
        }
        int i = 0;
        try {
            i = this.umUserinfoQuaMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("rec.UmUserinfoQuaServiceImpl.updateStateUmUserinfoQuaModel.ex", e);
        }
        // Unlike delete and full update, any positive count is accepted; only zero matched rows is
        // an error.
        if (i <= 0)
            throw new ApiException("rec.UmUserinfoQuaServiceImpl.updateStateUmUserinfoQuaModel.null");
    }

    /**
     * Only the code and state are checked here; the public caller also requires a non-blank tenant
     * code.
     */
    private void updateStateUmUserinfoQuaModelByCode(String tenantCode, String userinfoQuaCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if ((StringUtils.isBlank(userinfoQuaCode)) || (null == dataState)) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("userinfoQuaCode", userinfoQuaCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if ((null != paramMap) && (!paramMap.isEmpty())) {
            map.putAll(paramMap);
        }
        int i = 0;
        try {
            i = this.umUserinfoQuaMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("rec.UmUserinfoQuaServiceImpl.updateStateUmUserinfoQuaModelByCode.ex", e);
        }
        if (i <= 0)
            throw new ApiException("rec.UmUserinfoQuaServiceImpl.updateStateUmUserinfoQuaModelByCode.null");
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when null. A copy
     * failure is logged and yields null instead of throwing.
     */
    private UmUserinfoQua makeUmUserinfoQua(UmUserinfoQuaDomain umUserinfoQuaDomain, UmUserinfoQua umUserinfoQua) {
        if (null == umUserinfoQuaDomain) {
            return null;
        }
        if (null == umUserinfoQua) {
            umUserinfoQua = new UmUserinfoQua();
        }
        try {
            BeanUtils.copyAllPropertys(umUserinfoQua, umUserinfoQuaDomain);
        } catch (Exception e) {
            this.logger.error("rec.UmUserinfoQuaServiceImpl.makeUmUserinfoQua", e);
            return null;
        }
        return umUserinfoQua;
    }

    /**
     * Builds the response-side view of a model; null input or a copy error gives null.
     */
    private UmUserinfoQuaReDomain makeUmUserinfoQuaReDomain(UmUserinfoQua umUserinfoQua) {
        if (null == umUserinfoQua) {
            return null;
        }
        UmUserinfoQuaReDomain umUserinfoQuaReDomain = new UmUserinfoQuaReDomain();
        try {
            BeanUtils.copyAllPropertys(umUserinfoQuaReDomain, umUserinfoQua);
        } catch (Exception e) {
            this.logger.error("rec.UmUserinfoQuaServiceImpl.makeUmUserinfoQuaReDomain", e);
            return null;
        }
        return umUserinfoQuaReDomain;
    }

    /**
     * Uses the mapper's paged query, while queryUmUserinfoQuaModel uses queryList with the same
     * map; an error gives null, not an empty list.
     */
    private List<UmUserinfoQua> queryUmUserinfoQuaModelPage(Map<String, Object> map) {
        try {
            return this.umUserinfoQuaMapper.query(map);
        } catch (Exception e) {
            this.logger.error("rec.UmUserinfoQuaServiceImpl.queryUmUserinfoQuaModel", e);
        }
        return null;
    }

    private List<UmUserinfoQua> queryUmUserinfoQuaModel(Map<String, Object> map) {
        try {
            return this.umUserinfoQuaMapper.queryList(map);
        } catch (Exception e) {
            this.logger.error("rec.UmUserinfoQuaServiceImpl.queryUmUserinfoQuaModel", e);
        }
        return null;
    }

    /**
     * A count error is logged and reported as 0, so a failed count looks like no rows.
     */
    private int countUmUserinfoQua(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.umUserinfoQuaMapper.count(map);
        } catch (Exception e) {
            this.logger.error("rec.UmUserinfoQuaServiceImpl.countUmUserinfoQua", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save: validation throws before anything is built, and defaults
     * are applied to the copied model.
     */
    private UmUserinfoQua createUmUserinfoQua(UmUserinfoQuaDomain umUserinfoQuaDomain) {
        String checkStr = checkUmUserinfoQua(umUserinfoQuaDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException("rec.UmUserinfoQuaServiceImpl.saveUmUserinfoQua.checkUmUserinfoQua", checkStr);
        }
        UmUserinfoQua umUserinfoQua = makeUmUserinfoQua(umUserinfoQuaDomain, null);

        setUmUserinfoQuaDefault(umUserinfoQua);
        return umUserinfoQua;
    }

    public String saveUmUserinfoQua(UmUserinfoQuaDomain umUserinfoQuaDomain) throws ApiException {
        UmUserinfoQua umUserinfoQua = createUmUserinfoQua(umUserinfoQuaDomain);

        saveUmUserinfoQuaModel(umUserinfoQua);
        return umUserinfoQua.getUserinfoQuaCode();
    }

    /**
     * Returns the code of the last element only, or null for a null or empty list.
     */
    public String saveUmUserinfoQuaBatch(List<UmUserinfoQuaDomain> umUserinfoQuaDomainList) throws ApiException {
        List<UmUserinfoQua> umUserinfoQuaList = new ArrayList();

        String umUserinfoQuaCode = "";
        if ((null == umUserinfoQuaDomainList) || (umUserinfoQuaDomainList.isEmpty())) {
            return null;
        }
        // Every element is validated and built before the single batch insert, so one invalid
        // domain aborts the batch with nothing written.
        for (UmUserinfoQuaDomain umUserinfoQuaDomain : umUserinfoQuaDomainList) {
            UmUserinfoQua umUserinfoQua = createUmUserinfoQua(umUserinfoQuaDomain);

            umUserinfoQuaCode = umUserinfoQua.getUserinfoQuaCode();
            umUserinfoQuaList.add(umUserinfoQua);
        }
        saveUmUserinfoQuaBatchModel(umUserinfoQuaList);
        return umUserinfoQuaCode;
    }

    /**
     * A null state is ignored one level down, so the call returns without touching the database.
     */
    public void updateUmUserinfoQuaState(Integer userinfoQuaId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == userinfoQuaId)
            return;
        updateStateUmUserinfoQuaModel(userinfoQuaId, dataState, oldDataState, paramMap);
    }

    /**
     * Both tenant code and record code must be non-blank, otherwise the call silently does
     * nothing.
     */
    public void updateUmUserinfoQuaStateByCode(String tenantCode, String userinfoQuaCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if ((StringUtils.isBlank(userinfoQuaCode)) || (StringUtils.isBlank(tenantCode))) {
            return;
        }
        updateStateUmUserinfoQuaModelByCode(tenantCode, userinfoQuaCode, dataState, oldDataState, paramMap);
    }

    /**
     * Loads the current row by id and overlays the domain onto it, so the full-row update writes
     * back the loaded values merged with the domain's. A missing row, including a null id, raises
     * the ".null" error.
     */
    public void updateUmUserinfoQua(UmUserinfoQuaDomain umUserinfoQuaDomain) throws ApiException {
        String checkStr = checkUmUserinfoQua(umUserinfoQuaDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException("rec.UmUserinfoQuaServiceImpl.updateUmUserinfoQua.checkUmUserinfoQua", checkStr);
        }
        UmUserinfoQua oldUmUserinfoQua = getUmUserinfoQuaModelById(umUserinfoQuaDomain.getUserinfoQuaId());
        if (null == oldUmUserinfoQua) {
            throw new ApiException("rec.UmUserinfoQuaServiceImpl.updateUmUserinfoQua.null", "数据为空");
        }
        // Copy errors yield null here, which updateUmUserinfoQuaModel skips without writing.
        UmUserinfoQua umUserinfoQua = makeUmUserinfoQua(umUserinfoQuaDomain, oldUmUserinfoQua);
        setUmUserinfoQuaUpdataDefault(umUserinfoQua);
        updateUmUserinfoQuaModel(umUserinfoQua);
    }

    public UmUserinfoQua getUmUserinfoQua(Integer userinfoQuaId) {
        if (null == userinfoQuaId) {
            return null;
        }
        return getUmUserinfoQuaModelById(userinfoQuaId);
    }

    public void deleteUmUserinfoQua(Integer userinfoQuaId) throws ApiException {
        if (null == userinfoQuaId)
            return;
        deleteUmUserinfoQuaModel(userinfoQuaId);
    }

    /**
     * Runs the page query and a count with the same map; the count becomes the record total in
     * PageTools, and the list may be null if the query failed.
     */
    public QueryResult<UmUserinfoQua> queryUmUserinfoQuaPage(Map<String, Object> map) {
        logger.error("queryUmUserinfoQuaPage-------------------service------------------------" + map);
        List<UmUserinfoQua> list = queryUmUserinfoQuaModelPage(map);
        QueryResult<UmUserinfoQua> result = new QueryResult<UmUserinfoQua>();
        PageTools pageTools = new PageTools();
        // The count uses the same filters as the list, so it gives the total across all pages
        // rather than the size of this page.
        pageTools.setRecordCount(countUmUserinfoQua(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    public List<UmUserinfoQua> queryUmUserinfoQuas(Map<String, Object> map) {
        return queryUmUserinfoQuaModel(map);
    }

    /**
     * Blank tenant or record code returns null without querying, as do lookup errors.
     */
    public UmUserinfoQua getUmUserinfoQuaByCode(String tenantCode, String userinfoQuaCode) throws ApiException {
        if ((StringUtils.isBlank(userinfoQuaCode)) || (StringUtils.isBlank(tenantCode))) {
            return null;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("userinfoQuaCode", userinfoQuaCode);
        return getUmUserinfoQuaModelByCode(map);
    }

    /**
     * Blank codes return without deleting; otherwise exactly one matching row must be deleted, or
     * ApiException is thrown.
     */
    public void deleteUmUserinfoQuaByCode(String tenantCode, String userinfoQuaCode) throws ApiException {
        if ((StringUtils.isBlank(userinfoQuaCode)) || (StringUtils.isBlank(tenantCode))) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("userinfoQuaCode", userinfoQuaCode);
        delUmUserinfoQuaModelByCode(map);
    }
}
