/*
 * Stores and retrieves send-goods API configuration records by turning incoming domain objects
 * into model objects and passing them to a mapper. Saves validate the domain, copy its properties
 * into a model, and fill defaults (state, timestamps, code) before inserting. Updates load the
 * stored row by id first and then write it back. Reads, state changes and deletes go to the mapper
 * by id or by tenant plus code. The mapper must be injected through its setter before any call;
 * write failures surface as ApiException, while read failures are logged and yield null or zero.
 */
package com.talvibex.laser.service.financialvoucher.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.financialvoucher.dao.FvSendgoodsApiconfMapper;
import com.talvibex.laser.service.financialvoucher.domain.FvSendgoodsApiconfDomain;
import com.talvibex.laser.service.financialvoucher.domain.FvSendgoodsApiconfReDomain;
import com.talvibex.laser.service.financialvoucher.model.FvSendgoodsApiconf;
import com.talvibex.laser.service.financialvoucher.service.FvSendgoodsApiconfService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FvSendgoodsApiconfServiceImpl extends BaseServiceImpl implements FvSendgoodsApiconfService {
    private static final String SYS_CODE = "fv.FvSendgoodsApiconfServiceImpl";

    /**
     * Every data access goes through this mapper; it stays null until the setter runs, so calls
     * made before injection cannot reach the database.
     */
    private FvSendgoodsApiconfMapper fvSendgoodsApiconfMapper;

    public void setFvSendgoodsApiconfMapper(FvSendgoodsApiconfMapper fvSendgoodsApiconfMapper) {
        this.fvSendgoodsApiconfMapper = fvSendgoodsApiconfMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM clock; on failure it logs and
     * returns null, so timestamps set from it can end up null.
     */
    private Date getSysDate() {
        try {
            return this.fvSendgoodsApiconfMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("fv.FvSendgoodsApiconfServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * An empty result means valid; each failed check appends a message ending in a semicolon, so
     * several failures concatenate. Only the tenant code is checked, and a null domain returns a
     * fixed message at once.
     */
    private String checkSendgoodsApiconf(FvSendgoodsApiconfDomain fvSendgoodsApiconfDomain) {
        String str = "";
        if (null == fvSendgoodsApiconfDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(fvSendgoodsApiconfDomain.getTenantCode())) {
            str = str + "TenantCode" + "为空;";
        }
        return str;
    }


    /**
     * Fills only what the caller left empty, except the modified time, which is always
     * overwritten.
     */
    private void setSendgoodsApiconfDefault(FvSendgoodsApiconf fvSendgoodsApiconf) {
        if (null == fvSendgoodsApiconf) {
            return;
        }
        if (null == fvSendgoodsApiconf.getDataState()) {
            // New rows default to data state 0 only when no state was supplied.
            fvSendgoodsApiconf.setDataState(Integer.valueOf(0));
        }
        // One date is fetched and reused, so a new row gets identical create and modified times.
        Date sysDate = getSysDate();
        if (null == fvSendgoodsApiconf.getGmtCreate()) {
            fvSendgoodsApiconf.setGmtCreate(sysDate);
        }
        fvSendgoodsApiconf.setGmtModified(sysDate);

        // A caller-supplied code is kept; only a blank code is replaced by one from the inherited
        // getNo, scoped by the row's tenant code.
        if (StringUtils.isBlank(fvSendgoodsApiconf.getSendgoodsApiconfCode())) {
            fvSendgoodsApiconf.setSendgoodsApiconfCode(getNo(null, "FvSendgoodsApiconf", "fvSendgoodsApiconf", fvSendgoodsApiconf.getTenantCode()));
        }
    }

    /**
     * A failed lookup is logged and reported as 0, which cannot be told apart from a real maximum
     * of 0.
     */
    private int getSendgoodsApiconfMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.fvSendgoodsApiconfMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("fv.FvSendgoodsApiconfServiceImpl.getSendgoodsApiconfMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Only the modified time changes on update; the create time stays as loaded from the stored
     * row.
     */
    private void setSendgoodsApiconfUpdataDefault(FvSendgoodsApiconf fvSendgoodsApiconf) {
        if (null == fvSendgoodsApiconf) {
            return;
        }
        fvSendgoodsApiconf.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped without error; any mapper exception is rethrown as ApiException with
     * the cause attached.
     */
    private void saveSendgoodsApiconfModel(FvSendgoodsApiconf fvSendgoodsApiconf) throws ApiException {
        if (null == fvSendgoodsApiconf) {
            return;
        }
        try {
            this.fvSendgoodsApiconfMapper.insert(fvSendgoodsApiconf);
        } catch (Exception e) {
            throw new ApiException("fv.FvSendgoodsApiconfServiceImpl.saveSendgoodsApiconfModel.ex", e);
        }
    }

    /**
     * The whole list goes to the mapper in one insertBatch call; a null or empty list inserts
     * nothing.
     */
    private void saveSendgoodsApiconfBatchModel(List<FvSendgoodsApiconf> fvSendgoodsApiconfList) throws ApiException {
        if (null == fvSendgoodsApiconfList || fvSendgoodsApiconfList.isEmpty()) {
            return;
        }
        try {
            this.fvSendgoodsApiconfMapper.insertBatch(fvSendgoodsApiconfList);
        } catch (Exception e) {
            throw new ApiException("fv.FvSendgoodsApiconfServiceImpl.saveSendgoodsApiconfBatchModel.ex", e);
        }
    }

    /**
     * Returns null for a null id, a missing row, or a logged lookup failure, so callers cannot
     * tell these cases apart.
     */
    private FvSendgoodsApiconf getSendgoodsApiconfModelById(Integer sendgoodsApiconfId) {
        if (null == sendgoodsApiconfId) {
            return null;
        }
        FvSendgoodsApiconf fvSendgoodsApiconf = null;
        try {
            fvSendgoodsApiconf = this.fvSendgoodsApiconfMapper.selectByPrimaryKey(sendgoodsApiconfId);
        } catch (Exception e) {
            this.logger.error("fv.FvSendgoodsApiconfServiceImpl.getSendgoodsApiconfModelById", e);
        }
        return fvSendgoodsApiconf;
    }

    /**
     * The map is expected to hold tenantCode and sendgoodsApiconfCode, as built by
     * getSendgoodsApiconfByCode; lookup failures are logged and return null.
     */
    private FvSendgoodsApiconf getSendgoodsApiconfModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        try {
            return this.fvSendgoodsApiconfMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error("fv.FvSendgoodsApiconfServiceImpl.getSendgoodsApiconfModelByCode", e);
        }
        return null;
    }

    /**
     * Exactly one row must be deleted: a mapper exception raises the ".ex" error, and a count of 0
     * (no match) or more than one raises the ".num" error.
     */
    private void delSendgoodsApiconfModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return;
        }
        int delNum = 0;
        try {
            delNum = this.fvSendgoodsApiconfMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException("fv.FvSendgoodsApiconfServiceImpl.delSendgoodsApiconfModelByCode.ex", e);
        }
        if (1 != delNum) {
            throw new ApiException("fv.FvSendgoodsApiconfServiceImpl.delSendgoodsApiconfModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the delete by code, keyed by primary key.
     */
    private void deleteSendgoodsApiconfModel(Integer sendgoodsApiconfId) throws ApiException {
        if (null == sendgoodsApiconfId) {
            return;
        }
        int delNum = 0;
        try {
            delNum = this.fvSendgoodsApiconfMapper.deleteByPrimaryKey(sendgoodsApiconfId);
        } catch (Exception e) {
            throw new ApiException("fv.FvSendgoodsApiconfServiceImpl.deleteSendgoodsApiconfModel.ex", e);
        }
        if (1 != delNum) {
            throw new ApiException("fv.FvSendgoodsApiconfServiceImpl.deleteSendgoodsApiconfModel.num");
        }
    }

    /**
     * The update must affect exactly one row, otherwise ".num" is raised.
     */
    private void updateSendgoodsApiconfModel(FvSendgoodsApiconf fvSendgoodsApiconf) throws ApiException {
        if (null == fvSendgoodsApiconf) {
            return;
        }
        int updateNum = 0;
        try {
            updateNum = this.fvSendgoodsApiconfMapper.updateByPrimaryKey(fvSendgoodsApiconf);
        } catch (Exception e) {
            throw new ApiException("fv.FvSendgoodsApiconfServiceImpl.updateSendgoodsApiconfModel.ex", e);
        }
        if (1 != updateNum) {
            throw new ApiException("fv.FvSendgoodsApiconfServiceImpl.updateSendgoodsApiconfModel.num");
        }
    }

    /**
     * A null id or null target state makes this a silent no-op; unlike the update and delete
     * helpers, any positive row count is accepted and only 0 is raised.
     */
    private void updateStateSendgoodsApiconfModel(Integer sendgoodsApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == sendgoodsApiconfId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("sendgoodsApiconfId", sendgoodsApiconfId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // paramMap is merged last, so its keys override the fixed ones; for example a paramMap
        // holding "dataState" replaces the dataState argument.
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int updateNum = 0;
        try {
            updateNum = this.fvSendgoodsApiconfMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("fv.FvSendgoodsApiconfServiceImpl.updateStateSendgoodsApiconfModel.ex", e);
        }
        if (updateNum <= 0) {
            throw new ApiException("fv.FvSendgoodsApiconfServiceImpl.updateStateSendgoodsApiconfModel.null");
        }
    }

    /**
     * Tenant code is not checked here; the public caller rejects a blank tenant before reaching
     * this.
     */
    private void updateStateSendgoodsApiconfModelByCode(String tenantCode, String sendgoodsApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(sendgoodsApiconfCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("sendgoodsApiconfCode", sendgoodsApiconfCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // As in the id-based variant, caller entries are merged last and can override tenantCode,
        // the code or either state.
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int updateNum = 0;
        try {
            updateNum = this.fvSendgoodsApiconfMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("fv.FvSendgoodsApiconfServiceImpl.updateStateSendgoodsApiconfModelByCode.ex", e);
        }
        if (updateNum <= 0) {
            throw new ApiException("fv.FvSendgoodsApiconfServiceImpl.updateStateSendgoodsApiconfModelByCode.null");
        }
    }

    /**
     * When a target is passed (the update path), the domain's properties are copied onto the
     * loaded row; otherwise a new model is created. A copy failure is logged and yields null.
     */
    private FvSendgoodsApiconf makeSendgoodsApiconf(FvSendgoodsApiconfDomain fvSendgoodsApiconfDomain, FvSendgoodsApiconf fvSendgoodsApiconf) {
        if (null == fvSendgoodsApiconfDomain) {
            return null;
        }
        if (null == fvSendgoodsApiconf) {
            fvSendgoodsApiconf = new FvSendgoodsApiconf();
        }
        try {
            BeanUtils.copyAllPropertys(fvSendgoodsApiconf, fvSendgoodsApiconfDomain);
        } catch (Exception e) {
            this.logger.error("fv.FvSendgoodsApiconfServiceImpl.makeSendgoodsApiconf", e);
            return null;
        }
        return fvSendgoodsApiconf;
    }

    private FvSendgoodsApiconfReDomain makeFvSendgoodsApiconfReDomain(FvSendgoodsApiconf fvSendgoodsApiconf) {
        if (null == fvSendgoodsApiconf) {
            return null;
        }
        FvSendgoodsApiconfReDomain reDomain = new FvSendgoodsApiconfReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, fvSendgoodsApiconf);
        } catch (Exception e) {
            this.logger.error("fv.FvSendgoodsApiconfServiceImpl.makeFvSendgoodsApiconfReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * The map is passed to the mapper unchanged, so any paging or filter keys are interpreted
     * there; a failure is logged and yields null.
     */
    private List<FvSendgoodsApiconf> querySendgoodsApiconfModelPage(Map<String, Object> paramMap) {
        try {
            return this.fvSendgoodsApiconfMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error("fv.FvSendgoodsApiconfServiceImpl.querySendgoodsApiconfModel", e);
        }
        return null;
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countSendgoodsApiconf(Map<String, Object> paramMap) {
        int countSendgoodsApiconf = 0;
        try {
            countSendgoodsApiconf = this.fvSendgoodsApiconfMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error("fv.FvSendgoodsApiconfServiceImpl.countSendgoodsApiconf", e);
        }
        return countSendgoodsApiconf;
    }

    /**
     * Validation runs before any copying, so an invalid domain throws ApiException carrying the
     * accumulated messages and nothing is built.
     */
    private FvSendgoodsApiconf createFvSendgoodsApiconf(FvSendgoodsApiconfDomain fvSendgoodsApiconfDomain) {
        String errorString = checkSendgoodsApiconf(fvSendgoodsApiconfDomain);
        if (StringUtils.isNotBlank(errorString)) {
            throw new ApiException("fv.FvSendgoodsApiconfServiceImpl.saveSendgoodsApiconf.checkSendgoodsApiconf", errorString);
        }
        FvSendgoodsApiconf fvSendgoodsApiconf = makeSendgoodsApiconf(fvSendgoodsApiconfDomain, null);

        setSendgoodsApiconfDefault(fvSendgoodsApiconf);
        return fvSendgoodsApiconf;
    }

    @Override
    public String saveSendgoodsApiconf(FvSendgoodsApiconfDomain fvSendgoodsApiconfDomain) throws ApiException {
        FvSendgoodsApiconf fvSendgoodsApiconf = createFvSendgoodsApiconf(fvSendgoodsApiconfDomain);
        saveSendgoodsApiconfModel(fvSendgoodsApiconf);
        // Returns the stored code, either the caller's own or the one generated by the defaults
        // step.
        return fvSendgoodsApiconf.getSendgoodsApiconfCode();
    }

    @Override
    public String saveSendgoodsApiconfBatch(List<FvSendgoodsApiconfDomain> fvSendgoodsApiconfDomainList) throws ApiException {
        // A null or empty list returns null without touching the database.
        if (null == fvSendgoodsApiconfDomainList || fvSendgoodsApiconfDomainList.isEmpty()) {
            return null;
        }
        List<FvSendgoodsApiconf> fvSendgoodsApiconfList = new ArrayList();
        String sendgoodsApiconfCode = "";
        // Every element is validated and built before the single batch insert, so one invalid
        // element aborts the whole call with nothing inserted.
        for (FvSendgoodsApiconfDomain fvSendgoodsApiconfDomain : fvSendgoodsApiconfDomainList) {
            FvSendgoodsApiconf fvSendgoodsApiconf = createFvSendgoodsApiconf(fvSendgoodsApiconfDomain);
            // Overwritten on each pass, so only the last element's code is returned; with three
            // elements, the third one's code comes back.
            sendgoodsApiconfCode = fvSendgoodsApiconf.getSendgoodsApiconfCode();
            fvSendgoodsApiconfList.add(fvSendgoodsApiconf);
        }
        saveSendgoodsApiconfBatchModel(fvSendgoodsApiconfList);
        return sendgoodsApiconfCode;
    }

    @Override
    public void updateSendgoodsApiconfState(Integer sendgoodsApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // A null dataState passes this check but is then ignored by the helper, so the call does
        // nothing.
        if (null == sendgoodsApiconfId) {
            return;
        }
        updateStateSendgoodsApiconfModel(sendgoodsApiconfId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateSendgoodsApiconfStateByCode(String tenantCode, String sendgoodsApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // A blank tenant or code returns without updating or raising anything.
        if (StringUtils.isBlank(sendgoodsApiconfCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateSendgoodsApiconfModelByCode(tenantCode, sendgoodsApiconfCode, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateSendgoodsApiconf(FvSendgoodsApiconfDomain fvSendgoodsApiconfDomain) throws ApiException {
        // The same validation as save applies, so a null domain or a blank tenant code throws
        // before any lookup.
        String errorString = checkSendgoodsApiconf(fvSendgoodsApiconfDomain);
        if (StringUtils.isNotBlank(errorString)) {
            throw new ApiException("fv.FvSendgoodsApiconfServiceImpl.updateSendgoodsApiconf.checkSendgoodsApiconf", errorString);
        }
        // The id comes from the domain; a null id or a missing row both end in the null-data
        // exception below.
        FvSendgoodsApiconf oldFvSendgoodsApiconf = getSendgoodsApiconfModelById(fvSendgoodsApiconfDomain.getSendgoodsApiconfId());
        if (null == oldFvSendgoodsApiconf) {
            throw new ApiException("fv.FvSendgoodsApiconfServiceImpl.updateSendgoodsApiconf.null", "数据为空");
        }
        // Properties from the domain are applied on top of the stored row, then the modified time
        // is refreshed, then the row must update exactly one record.
        FvSendgoodsApiconf fvSendgoodsApiconf = makeSendgoodsApiconf(fvSendgoodsApiconfDomain, oldFvSendgoodsApiconf);
        setSendgoodsApiconfUpdataDefault(fvSendgoodsApiconf);
        updateSendgoodsApiconfModel(fvSendgoodsApiconf);
    }

    @Override
    public FvSendgoodsApiconf getSendgoodsApiconf(Integer sendgoodsApiconfId) {
        // Returns null both for a null id and for an id with no row.
        if (null == sendgoodsApiconfId) {
            return null;
        }
        return getSendgoodsApiconfModelById(sendgoodsApiconfId);
    }

    @Override
    public void deleteSendgoodsApiconf(Integer sendgoodsApiconfId) throws ApiException {
        // A null id is ignored; otherwise exactly one row must be deleted, or ApiException is
        // raised.
        if (null == sendgoodsApiconfId) {
            return;
        }
        deleteSendgoodsApiconfModel(sendgoodsApiconfId);
    }

    @Override
    public QueryResult<FvSendgoodsApiconf> querySendgoodsApiconfPage(Map<String, Object> paramMap) {
        // List and count come from two separate mapper calls with the same map; if the query fails
        // the list is null while the count may still be positive.
        List<FvSendgoodsApiconf> list = querySendgoodsApiconfModelPage(paramMap);
        QueryResult<FvSendgoodsApiconf> result = new QueryResult();
        PageTools pageTools = new PageTools();
        // Only the record count is set on the page tools; any page size or page number held in
        // paramMap is not copied into them here.
        pageTools.setRecordCount(countSendgoodsApiconf(paramMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public FvSendgoodsApiconf getSendgoodsApiconfByCode(String tenantCode, String sendgoodsApiconfCode) throws ApiException {
        // Both tenant and code are required, since codes are looked up per tenant; a blank value
        // returns null instead of raising.
        if (StringUtils.isBlank(sendgoodsApiconfCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("sendgoodsApiconfCode", sendgoodsApiconfCode);
        return getSendgoodsApiconfModelByCode(map);
    }

    @Override
    public void deleteSendgoodsApiconfByCode(String tenantCode, String sendgoodsApiconfCode) throws ApiException {
        // A blank tenant or code is ignored; otherwise the delete must remove exactly one row, or
        // ApiException is raised.
        if (StringUtils.isBlank(sendgoodsApiconfCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("sendgoodsApiconfCode", sendgoodsApiconfCode);
        delSendgoodsApiconfModelByCode(map);
    }

}
