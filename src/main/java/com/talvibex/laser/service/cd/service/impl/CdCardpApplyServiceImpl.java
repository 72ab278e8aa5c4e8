/*
 * Implements create, read, update, delete and paged query for apply records by turning
 * service-level domain objects into CdCardpApply models and passing them to CdCardpApplyMapper.
 * Writes run in a fixed order: validate the domain, copy it onto a model, fill defaults (state,
 * timestamps, code), then call the mapper. The mapper is the only shared state and must be
 * injected through its setter before any call. Write helpers wrap mapper exceptions in
 * ApiException and check affected row counts. Read helpers log errors and return null or zero, so
 * a failed read looks the same to callers as a missing row.
 */
package com.talvibex.laser.service.cd.service.impl;

import com.talvibex.laser.service.cd.dao.CdCardpApplyMapper;
import com.talvibex.laser.service.cd.domain.CdCardpApplyDomain;
import com.talvibex.laser.service.cd.domain.CdCardpApplyReDomain;
import com.talvibex.laser.service.cd.model.CdCardpApply;
import com.talvibex.laser.service.cd.service.CdCardpApplyService;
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
 * 申请
 *
 */
public class CdCardpApplyServiceImpl extends BaseServiceImpl implements CdCardpApplyService {

    /**
     * Prefix for log messages and ApiException codes; each use appends the method name and a
     * suffix such as ".ex" (mapper threw), ".num" (wrong row count) or ".null" (no row changed).
     */
    private static final String SYS_CODE = "cd.CARDP.CdCardpApplyServiceImpl";

    private CdCardpApplyMapper cdCardpApplyMapper;

    public void setCdCardpApplyMapper(CdCardpApplyMapper cdCardpApplyMapper) {
        this.cdCardpApplyMapper = cdCardpApplyMapper;
    }
    /**
     * Current time comes from the database through the mapper rather than the JVM clock; if that
     * query throws, the error is logged and null is returned, so timestamps set from it can end up
     * null.
     */
    private Date getSysDate() {
        try {
            return this.cdCardpApplyMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes, otherwise error messages joined with ";" (a
     * null domain returns its own message at once); callers treat any non-blank result as failure,
     * and only the tenant code is checked.
     */
    private String checkCardpApply(CdCardpApplyDomain cdCardpApplyDomain) {
        String errorInfo = "";
        if (null == cdCardpApplyDomain) {
            return "参数为空";
        }
        
        if (StringUtils.isBlank(cdCardpApplyDomain.getTenantCode())){
        	errorInfo = errorInfo + "TenantCode为空;";
        }
        return errorInfo;
    }

    /**
     * Fills defaults on a new model: dataState becomes 0 only when absent, gmtCreate is kept if
     * supplied, and gmtModified is always overwritten; both come from one database time read, so a
     * fresh record has equal create and modify times.
     */
    private void setCardpApplyDefault(CdCardpApply cdCardpApply) {
        if (null == cdCardpApply) {
            return;
        }
        if (null == cdCardpApply.getDataState()) {
            cdCardpApply.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == cdCardpApply.getGmtCreate()) {
            cdCardpApply.setGmtCreate(sysDate);
        }
        cdCardpApply.setGmtModified(sysDate);

        // A code is generated only when blank, so a caller-supplied code is stored unchanged;
        // generation passes the model's tenant code, which must already be copied from the domain.
        if (StringUtils.isBlank(cdCardpApply.getCardpApplyCode())) {
            cdCardpApply.setCardpApplyCode(getNo(null, "CdCardpApply", "cdCardpApply", cdCardpApply.getTenantCode()));
        }
    }
    /**
     * When the mapper call throws, logs the error and returns 0 instead of propagating.
     */
    private int getCardpApplyMaxCode() {
        try {
            return this.cdCardpApplyMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCardpApplyMaxCode", e);
            return 0;
        }
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate and dataState keep whatever the merged
     * model holds.
     */
    private void setCardpApplyUpdataDefault(CdCardpApply cdCardpApply) {
        if (null == cdCardpApply) {
            return;
        }
        cdCardpApply.setGmtModified(this.getSysDate());
    }

    private void saveCardpApplyModel(CdCardpApply cdCardpApply) throws ApiException {
        if (null == cdCardpApply) {
            return;
        }
        try {
            this.cdCardpApplyMapper.insert(cdCardpApply);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCardpApplyModel.ex", e);
        }
    }

    /**
     * Null or empty lists are skipped; otherwise the whole list goes to the mapper in a single
     * insertBatch call, and any failure is wrapped in one ApiException.
     */
    private void saveCardpApplyBatchModel(List<CdCardpApply> cdCardpApplyList) throws ApiException {
        if (null == cdCardpApplyList || cdCardpApplyList.isEmpty()) {
            return;
        }
        try {
            this.cdCardpApplyMapper.insertBatch(cdCardpApplyList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCardpApplyBatchModel.ex", e);
        }
    }

    /**
     * Null id short-circuits to null; a mapper exception is logged and also returns null.
     */
    private CdCardpApply getCardpApplyModelById(Integer cardpApplyId) {
        if (null == cardpApplyId) {
            return null;
        }
        try {
            return this.cdCardpApplyMapper.selectByPrimaryKey(cardpApplyId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCardpApplyModelById", e);
            return null;
        }
    }

    /**
     * The map carries tenantCode and cardpApplyCode; a null or empty map returns null without
     * querying.
     */
    private CdCardpApply getCardpApplyModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.cdCardpApplyMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCardpApplyModelByCode", e);
            return null;
        }
    }
    /**
     * Requires exactly one deleted row: zero (no match) or more than one both throw the ".num"
     * ApiException.
     */
    private void delCardpApplyModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = this.cdCardpApplyMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delCardpApplyModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".delCardpApplyModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the delete by code, keyed by primary key.
     */
    private void deleteCardpApplyModel(Integer cardpApplyId) throws ApiException {
        if (null == cardpApplyId) {
            return;
        }

        int rows = 0;
        try {
            rows = this.cdCardpApplyMapper.deleteByPrimaryKey(cardpApplyId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteCardpApplyModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteCardpApplyModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and throws unless exactly one row was updated.
     */
    private void updateCardpApplyModel(CdCardpApply cdCardpApply) throws ApiException {
        if (null == cdCardpApply) {
            return;
        }
        int rows = 0;
        try {
            rows = this.cdCardpApplyMapper.updateByPrimaryKey(cdCardpApply);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateCardpApplyModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updateCardpApplyModel.num");
        }
    }

    /**
     * State change by id; the mapper gets the new state and oldDataState (which may be null) in
     * one map. Unlike the other writes, any positive row count is accepted and only zero rows
     * throws.
     */
    private void updateStateCardpApplyModel(Integer cardpApplyId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == cardpApplyId || null == dataState) {
           return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("cardpApplyId", cardpApplyId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Extra entries are merged last, so an expmap key such as "dataState" replaces the value
        // put above.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = this.cdCardpApplyMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCardpApplyModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateCardpApplyModel.null");
        }
    }

    /**
     * Same as the id-based state change but keyed by tenant and code; the tenant code itself is
     * not checked here, the public caller checks it.
     */
    private void updateStateCardpApplyModelByCode(String tenantCode,String cardpApplyCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(cardpApplyCode) || null == dataState) {
           return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("cardpApplyCode", cardpApplyCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = this.cdCardpApplyMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCardpApplyModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateCardpApplyModelByCode.null");
        }
    }

    /**
     * Copies domain properties onto a target: a new model on create, or the row loaded from the
     * database on update. A copy failure is logged and returns null.
     */
    private CdCardpApply makeCardpApply(CdCardpApplyDomain cdCardpApplyDomain, CdCardpApply oldCdCardpApply) {
        if (null == cdCardpApplyDomain) {
            return null;
        }
        CdCardpApply cdCardpApply = null;
        if (null == oldCdCardpApply) {
            cdCardpApply = new CdCardpApply();
        } else {
            cdCardpApply = oldCdCardpApply;
        }
        try {
            BeanUtils.copyAllPropertys(cdCardpApply, cdCardpApplyDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeCardpApply", e);
            return null;
        }
        return cdCardpApply;
    }

    /**
     * Builds a return-domain copy of a model; a null model or a failed copy yields null.
     */
    private CdCardpApplyReDomain makeCdCardpApplyReDomain(CdCardpApply cdCardpApply) {
        if (null == cdCardpApply) {
            return null;
        }
        CdCardpApplyReDomain reDomain = new CdCardpApplyReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, cdCardpApply);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeCdCardpApplyReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Returns the mapper's list for the given filters, or null after logging if the query throws.
     */
    private List<CdCardpApply> queryCardpApplyModelPage(Map<String, Object> parammap) {
        try {
            return this.cdCardpApplyMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryCardpApplyModel", e);
            return null;
        }
    }

    /**
     * Count for the same filters as the list; a mapper error is logged and leaves the count at 0.
     */
    private int countCardpApply(Map<String, Object> parammap) {
        int count = 0;
        try {
            count = this.cdCardpApplyMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countCardpApply", e);
        }
        return count;
    }
    
    /**
     * Validation must run before building, and building before defaults, because code generation
     * reads the tenant code copied from the domain.
     */
    private CdCardpApply createCdCardpApply(CdCardpApplyDomain cdCardpApplyDomain) {
        String errMsg = this.checkCardpApply(cdCardpApplyDomain);
        if (StringUtils.isNotBlank(errMsg)) {
           throw new ApiException(SYS_CODE + ".saveCardpApply.checkCardpApply", errMsg);
        }
        CdCardpApply cdCardpApply = this.makeCardpApply(cdCardpApplyDomain, null);
        this.setCardpApplyDefault(cdCardpApply);
        return cdCardpApply;
    }
    @Override
    public String saveCardpApply(CdCardpApplyDomain cdCardpApplyDomain) throws ApiException {
        // Returns the stored code, either caller-supplied or generated in setCardpApplyDefault.
        CdCardpApply cdCardpApply = this.createCdCardpApply(cdCardpApplyDomain);
        this.saveCardpApplyModel(cdCardpApply);
        return cdCardpApply.getCardpApplyCode();
    }
    
    
        /**
         * Every element is validated and built before the single batch insert, so a validation
         * error on any element inserts nothing. Only the last element's code is returned: for
         * three domains the result is the third record's code.
         */
        @Override
    public String saveCardpApplyBatch(List<CdCardpApplyDomain> cdCardpApplyDomainList) throws ApiException {
        if (null == cdCardpApplyDomainList || cdCardpApplyDomainList.isEmpty()) {
            return null;
        }
            
        List<CdCardpApply> cdCardpApplyList = new ArrayList<CdCardpApply>();
        CdCardpApply cdCardpApply = null;
        String cardpApplyCode = "";
        for (CdCardpApplyDomain cdCardpApplyDomain : cdCardpApplyDomainList) {
            cdCardpApply = this.createCdCardpApply(cdCardpApplyDomain);
            cardpApplyCode = cdCardpApply.getCardpApplyCode();
            cdCardpApplyList.add(cdCardpApply);
        }
        this.saveCardpApplyBatchModel(cdCardpApplyList);
            return cardpApplyCode;
    }

    /**
     * A null dataState passes this check but makes the helper return without updating or throwing.
     */
    @Override
    public void updateCardpApplyState(Integer cardpApplyId, Integer dataState, Integer oldDataState,
                                Map<String, Object> paramMap) throws ApiException {
        if (null == cardpApplyId) {
            return;
        }
        this.updateStateCardpApplyModel(cardpApplyId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateCardpApplyStateByCode(String tenantCode,String cardpApplyCode, Integer dataState, Integer oldDataState,
                                            Map<String, Object> paramMap) throws ApiException {
        // Both tenant and code must be non-blank; otherwise the call silently does nothing.
        if (StringUtils.isBlank(cardpApplyCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateCardpApplyModelByCode(tenantCode,cardpApplyCode, dataState, oldDataState, paramMap);

    }

    /**
     * Validates, loads the row by id, merges the domain onto it, refreshes gmtModified and writes
     * it back. A null id, a missing row and a failed load all end in the "数据为空" ApiException.
     */
    @Override
    public void updateCardpApply(CdCardpApplyDomain cdCardpApplyDomain) throws ApiException {
        String errMsg = this.checkCardpApply(cdCardpApplyDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateCardpApply.checkCardpApply", errMsg);
        }
        CdCardpApply oldCdCardpApply = this.getCardpApplyModelById(cdCardpApplyDomain.getCardpApplyId());
        if (null == oldCdCardpApply) {
            throw new ApiException(SYS_CODE + ".updateCardpApply.null", "数据为空");
        }
        CdCardpApply cdCardpApply = this.makeCardpApply(cdCardpApplyDomain, oldCdCardpApply);
        this.setCardpApplyUpdataDefault(cdCardpApply);
        this.updateCardpApplyModel(cdCardpApply);
    }

    @Override
    public CdCardpApply getCardpApply(Integer cardpApplyId) {
        if (null == cardpApplyId) {
            return null;
        }
        return this.getCardpApplyModelById(cardpApplyId);
    }

    @Override
    public void deleteCardpApply(Integer cardpApplyId) throws ApiException {
        if (null == cardpApplyId) {
            return;
        }
        this.deleteCardpApplyModel(cardpApplyId);
    }


    /**
     * The list and the record count come from two separate mapper calls with the same parameters;
     * only the record count is set on PageTools. If the list query fails, the result holds a null
     * list while the count may still be non-zero.
     */
    @Override
    public QueryResult<CdCardpApply> queryCardpApplyPage(Map<String, Object> parammap) {
        List<CdCardpApply> list = this.queryCardpApplyModelPage(parammap);
        QueryResult<CdCardpApply> result = new QueryResult<CdCardpApply>();
        PageTools page = new PageTools();
        page.setRecordCount(this.countCardpApply(parammap));
        result.setPageTools(page);
        result.setList(list);
        return result;
    }

    /**
     * Blank tenant or code returns null without querying; the lookup is scoped to the tenant.
     */
    @Override
    public CdCardpApply getCardpApplyByCode(String tenantCode, String cardpApplyCode) throws ApiException {
        if (StringUtils.isBlank(cardpApplyCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("cardpApplyCode", cardpApplyCode);
        return this.getCardpApplyModelByCode(map);
    }

    /**
     * Deletes by tenant and code; blank input is ignored, while no match or several matches throw.
     */
    @Override
    public void deleteCardpApplyByCode(String tenantCode, String cardpApplyCode) throws ApiException {
        if (StringUtils.isBlank(cardpApplyCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("cardpApplyCode", cardpApplyCode);
        this.delCardpApplyModelByCode(map);
    }

  
}
