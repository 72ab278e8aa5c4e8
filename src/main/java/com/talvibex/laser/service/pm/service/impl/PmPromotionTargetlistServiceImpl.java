/*
 * Stores, changes, looks up and deletes promotion target-list records for a tenant, turning the
 * incoming domain object into a persisted model and back. The public interface methods validate
 * input, fill defaults and then hand off to private helpers that each wrap a single mapper call.
 * Read helpers log a failure and return null, zero or a null list, while write helpers wrap the
 * failure in an ApiException whose code starts with SYS_CODE. The only shared state is the mapper,
 * which has to be injected through its setter before any other method runs. Timestamps come from
 * the database through selectSysDate rather than from the JVM clock.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmPromotionTargetlistMapper;
import com.talvibex.laser.service.pm.domain.PmPromotionTargetlistDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionTargetlistReDomain;
import com.talvibex.laser.service.pm.model.PmPromotionTargetlist;
import com.talvibex.laser.service.pm.service.PmPromotionTargetlistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmPromotionTargetlistServiceImpl extends BaseServiceImpl implements PmPromotionTargetlistService {
    /**
     * Prefix for every logged error and every ApiException code raised here, so a code such as
     * ".updatePromotionTargetlistModel.num" points back to the helper that raised it.
     */
    private static final String SYS_CODE = "pm.PROMOTION.PmPromotionTargetlistServiceImpl";

    /**
     * Every database access goes through this mapper; it is assigned only by the setter below, so
     * it stays null until injected.
     */
    private PmPromotionTargetlistMapper pmPromotionTargetlistMapper;
    public void setPmPromotionTargetlistMapper(PmPromotionTargetlistMapper pmPromotionTargetlistMapper) {
        this.pmPromotionTargetlistMapper = pmPromotionTargetlistMapper;
    }

    /**
     * Reads the current time from the database. On failure it logs and returns null, so the
     * callers that set gmtCreate or gmtModified may store a null timestamp.
     */
    private Date getSysDate() {
        try {
            return this.pmPromotionTargetlistMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes and a message otherwise. A null domain
     * returns its own message at once. Each failed check appends semicolon-terminated text, so
     * several failures would concatenate into one string. Only tenantCode is checked here, and
     * callers treat any non-blank result as a rejection.
     */
    private String checkPromotionTargetlist(PmPromotionTargetlistDomain pmPromotionTargetlistDomain) {
        if (null == pmPromotionTargetlistDomain) {
            return "参数为空";
        }
        String str = "";
        if (StringUtils.isBlank(pmPromotionTargetlistDomain.getTenantCode())) {
            str = str + "TenantCode为空;";
        }
        return str;
    }

    /**
     * Fills the values a new row needs without overwriting anything the caller supplied, except
     * gmtModified, which is always reset. Example: a model with dataState null and pptlCode ""
     * leaves with dataState 0 and a freshly generated UUID code.
     */
    private void setPromotionTargetlistDefault(PmPromotionTargetlist pmPromotionTargetlist) {
        if (null == pmPromotionTargetlist) {
            return;
        }
        if (null == pmPromotionTargetlist.getDataState()) {
            pmPromotionTargetlist.setDataState(Integer.valueOf(0));
        }
        if (null == pmPromotionTargetlist.getGmtCreate()) {
            pmPromotionTargetlist.setGmtCreate(getSysDate());
        }
        // A second database read, separate from the one for gmtCreate, so the two timestamps can
        // differ slightly.
        pmPromotionTargetlist.setGmtModified(getSysDate());
        if (StringUtils.isBlank(pmPromotionTargetlist.getPptlCode())) {
            pmPromotionTargetlist.setPptlCode(createUUIDString());
        }
    }

    /**
     * Returns the mapper's maximum code; when the query throws, the error is logged and 0 is
     * returned, so a failure looks the same as a zero result.
     */
    private int getPromotionTargetlistMaxCode() {
        int code = 0;
        try {
            return this.pmPromotionTargetlistMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPromotionTargetlistMaxCode", e);
        }
        return code;
    }

    private void setPromotionTargetlistUpdataDefault(PmPromotionTargetlist pmPromotionTargetlist) {
        if (null == pmPromotionTargetlist) {
            return;
        }
        pmPromotionTargetlist.setGmtModified(getSysDate());
    }

    /**
     * Inserts one row. A null model is ignored silently, while any mapper failure is raised as an
     * ApiException with the ".ex" code.
     */
    private void savePromotionTargetlistModel(PmPromotionTargetlist pmPromotionTargetlist)
            throws ApiException {
        if (null == pmPromotionTargetlist) {
            return;
        }
        try {
            this.pmPromotionTargetlistMapper.insert(pmPromotionTargetlist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePromotionTargetlistModel.ex", e);
        }
    }

    /**
     * Inserts the whole list through one mapper call; a null or empty list does nothing.
     */
    private void savePromotionTargetlistBatchModel(List<PmPromotionTargetlist> pmPromotionTargetlistList) throws ApiException {
        if (null == pmPromotionTargetlistList || pmPromotionTargetlistList.isEmpty()) {
            return;
        }
        try {
            this.pmPromotionTargetlistMapper.insertBatch(pmPromotionTargetlistList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePromotionTargetlistBatchModel.ex", e);
        }
    }

    /**
     * A null id returns null without querying, which is the same result as a missing row or a
     * failed query, so callers cannot tell these cases apart.
     */
    private PmPromotionTargetlist getPromotionTargetlistModelById(Integer pptlId) {
        if (null == pptlId) {
            return null;
        }
        try {
            return this.pmPromotionTargetlistMapper.selectByPrimaryKey(pptlId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPromotionTargetlistModelById", e);
        }
        return null;
    }

    private PmPromotionTargetlist getPromotionTargetlistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.pmPromotionTargetlistMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPromotionTargetlistModelByCode", e);
        }
        return null;
    }

    /**
     * Throws ApiException without a throws clause, which compiles only because ApiException is
     * unchecked; the same holds for the other helpers that omit the clause.
     */
    private void delPromotionTargetlistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        try {
            this.pmPromotionTargetlistMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPromotionTargetlistModelByCode.ex", e);
        }
    }

    private void delPromotionTargetlistModelByPromotionCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        try {
            this.pmPromotionTargetlistMapper.delByPromotionCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPromotionTargetlistModelByPromotionCode.ex", e);
        }
    }

    private void deletePromotionTargetlistModel(Integer pptlId) throws ApiException {
        if (null == pptlId) {
            return;
        }
        try {
            this.pmPromotionTargetlistMapper.deleteByPrimaryKey(pptlId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePromotionTargetlistModel.ex", e);
        }
    }

    /**
     * Requires exactly one affected row. A count of 0 (no row with that key) or more than 1 raises
     * the ".num" error after the mapper call has returned.
     */
    private void updatePromotionTargetlistModel(PmPromotionTargetlist pmPromotionTargetlist)
            throws ApiException {
        if (null == pmPromotionTargetlist) {
            return;
        }
        int i = 0;
        try {
            i = this.pmPromotionTargetlistMapper.updateByPrimaryKeySelective(pmPromotionTargetlist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePromotionTargetlistModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updatePromotionTargetlistModel.num");
        }
    }

    /**
     * A null id or null dataState returns without touching the database. oldDataState goes into
     * the map even when null. An affected count of zero or less raises ".null", so a state change
     * that matches no row is reported as an error, not ignored.
     */
    private void updateStatePromotionTargetlistModel(Integer pptlId, Integer dataState, Integer oldDataState)
            throws ApiException {
        if (null == pptlId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pptlId", pptlId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.pmPromotionTargetlistMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionTargetlistModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionTargetlistModel.null");
        }
    }

    /**
     * Works like the id-based variant but is keyed by tenant and code. A blank pptlCode or null
     * dataState returns silently, while tenantCode is passed on even if blank.
     */
    private void updateStatePromotionTargetlistModelByCode(String tenantCode, String pptlCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(pptlCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("pptlCode", pptlCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.pmPromotionTargetlistMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionTargetlistModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionTargetlistModelByCode.null");
        }
    }

    /**
     * When an existing model is passed it is filled in place and returned; otherwise a new one is
     * created. A copy failure is logged and raised as an ApiException.
     */
    private PmPromotionTargetlist makePromotionTargetlist(PmPromotionTargetlistDomain pmPromotionTargetlistDomain, PmPromotionTargetlist pmPromotionTargetlist) {
        if (null == pmPromotionTargetlistDomain) {
            return null;
        }
        if (null == pmPromotionTargetlist) {
            pmPromotionTargetlist = new PmPromotionTargetlist();
        }
        try {
            // Copies every property of the domain onto the model. In an update this target is the
            // row just loaded, so the request's values replace whatever the copy writes.
            BeanUtils.copyAllPropertys(pmPromotionTargetlist, pmPromotionTargetlistDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePromotionTargetlist", e);
            throw new ApiException(SYS_CODE + ".makePromotionTargetlist.ex", e);
        }
        return pmPromotionTargetlist;
    }

    /**
     * Unlike makePromotionTargetlist, a copy failure here is only logged and yields null rather
     * than an exception.
     */
    private PmPromotionTargetlistReDomain makePmPromotionTargetlistReDomain(PmPromotionTargetlist pmPromotionTargetlist) {
        if (null == pmPromotionTargetlist) {
            return null;
        }
        PmPromotionTargetlistReDomain pmPromotionTargetlistReDomain = new PmPromotionTargetlistReDomain();
        try {
            BeanUtils.copyAllPropertys(pmPromotionTargetlistReDomain, pmPromotionTargetlist);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePmPromotionTargetlistReDomain", e);
            return null;
        }
        return pmPromotionTargetlistReDomain;
    }

    /**
     * Returns null when the query throws; queryPromotionTargetlistPage passes that null through as
     * the result list.
     */
    private List<PmPromotionTargetlist> queryPromotionTargetlistModelPage(Map<String, Object> parammap) {
        try {
            return this.pmPromotionTargetlistMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPromotionTargetlistModel", e);
            return null;
        }
    }

    /**
     * Yields 0 when the count query throws, so a failed count reads as an empty result.
     */
    private int countPromotionTargetlist(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.pmPromotionTargetlistMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countPromotionTargetlist", e);
        }
        return i;
    }

    /**
     * Validates, copies and applies defaults but does not insert. Both the single save and the
     * batch save use it, so they reject a record in the same way, with the check message as the
     * ApiException's second argument.
     */
    private PmPromotionTargetlist createPmPromotionTargetlist(PmPromotionTargetlistDomain pmPromotionTargetlistDomain) {
        String massg = checkPromotionTargetlist(pmPromotionTargetlistDomain);
        if (StringUtils.isNotBlank(massg)) {
            throw new ApiException(SYS_CODE + ".savePromotionTargetlist.checkPromotionTargetlist", massg);
        }
        // If the copy fails an ApiException is thrown, so nothing is inserted.
        PmPromotionTargetlist pmPromotionTargetlist = makePromotionTargetlist(pmPromotionTargetlistDomain, null);
        setPromotionTargetlistDefault(pmPromotionTargetlist);
        return pmPromotionTargetlist ;
    }

    @Override
    public String savePromotionTargetlist(PmPromotionTargetlistDomain pmPromotionTargetlistDomain) throws ApiException {

        PmPromotionTargetlist pmPromotionTargetlist = createPmPromotionTargetlist(pmPromotionTargetlistDomain);
        savePromotionTargetlistModel(pmPromotionTargetlist);
        // Returns the stored pptlCode, which may be the UUID generated by the defaults rather than
        // one supplied by the caller.
        return pmPromotionTargetlist.getPptlCode();
    }

    @Override
    public String savePromotionTargetlistBatch(List<PmPromotionTargetlistDomain> pmPromotionTargetlistDomainList) throws ApiException {
        if (null != pmPromotionTargetlistDomainList && !pmPromotionTargetlistDomainList.isEmpty()) {
            List<PmPromotionTargetlist> recordList = new ArrayList<>();
            PmPromotionTargetlist pmPromotionTargetlist;
            String code = "";
            // Every record is built and validated before the single batch insert, so one invalid
            // domain aborts the whole batch with nothing inserted. The returned code is that of
            // the last record in list order; a null or empty list returns null.
            for (PmPromotionTargetlistDomain pmPromotionTargetlistDomain : pmPromotionTargetlistDomainList) {
                pmPromotionTargetlist = createPmPromotionTargetlist(pmPromotionTargetlistDomain);
                code = pmPromotionTargetlist.getPptlCode();
                recordList.add(pmPromotionTargetlist);
            }
            savePromotionTargetlistBatchModel(recordList);
           return code;
        }
        return null;
    }

    @Override
    public void updatePromotionTargetlistState(Integer pptlId, Integer dataState, Integer oldDataState)
            throws ApiException {
        updateStatePromotionTargetlistModel(pptlId, dataState, oldDataState);
    }

    @Override
    public void updatePromotionTargetlistStateByCode(String tenantCode, String pptlCode, Integer dataState, Integer oldDataState) throws ApiException {
        updateStatePromotionTargetlistModelByCode(tenantCode, pptlCode, dataState, oldDataState);
    }

    @Override
    public void updatePromotionTargetlist(PmPromotionTargetlistDomain pmPromotionTargetlistDomain)
            throws ApiException {
        // Validation runs before the lookup. pptlId itself is not checked: a null id makes the
        // lookup return null, which surfaces as the "not found" ApiException below.
        String str = checkPromotionTargetlist(pmPromotionTargetlistDomain);
        if (StringUtils.isNotBlank(str)) {
            throw new ApiException(SYS_CODE + ".updatePromotionTargetlist.checkPromotionTargetlist", str);
        }
        PmPromotionTargetlist oldPmPromotionTargetlist = getPromotionTargetlistModelById(pmPromotionTargetlistDomain.getPptlId());
        if (null == oldPmPromotionTargetlist) {
            throw new ApiException(SYS_CODE + ".updatePromotionTargetlist.null", "数据为空");
        }
        // Copies onto the loaded row rather than onto a new object, so fields the copy does not
        // write keep their stored values. After that only gmtModified is refreshed, so the update
        // path never generates a new pptlCode or gmtCreate.
        PmPromotionTargetlist pmPromotionTargetlist = makePromotionTargetlist(pmPromotionTargetlistDomain, oldPmPromotionTargetlist);
        setPromotionTargetlistUpdataDefault(pmPromotionTargetlist);
        updatePromotionTargetlistModel(pmPromotionTargetlist);
    }

    @Override
    public PmPromotionTargetlist getPromotionTargetlist(Integer pptlId) {
        return getPromotionTargetlistModelById(pptlId);
    }

    @Override
    public void deletePromotionTargetlist(Integer pptlId) throws ApiException {
        deletePromotionTargetlistModel(pptlId);
    }

    @Override
    public QueryResult<PmPromotionTargetlist> queryPromotionTargetlistPage(Map<String, Object> map) {
        // The same map drives both the list and the count, so recordCount reflects the same
        // filter. If either query fails, the list is null or the count is 0 and no exception
        // reaches the caller.
        List<PmPromotionTargetlist> list = queryPromotionTargetlistModelPage(map);
        QueryResult<PmPromotionTargetlist> queryResult = new QueryResult<PmPromotionTargetlist>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countPromotionTargetlist(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(list);
        return queryResult;
    }

    @Override
    public PmPromotionTargetlist getPromotionTargetlistByCode(String tenantCode, String pptlCode) throws ApiException {
        // The map always holds two entries, so the helper's empty-map guard never fires here; null
        // arguments reach the mapper as null values.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("pptlCode", pptlCode);
        return getPromotionTargetlistModelByCode(map);
    }

    @Override
    public void deletePromotionTargetlistByCode(String tenantCode, String promotionCode) throws ApiException {
        // Matches rows by tenantCode and promotionCode through the promotion-code delete, not by a
        // target-list pptlCode.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        delPromotionTargetlistModelByPromotionCode(map);
    }
}
