/*
 * Persists and reads draw-coupon-play-coupon records through one mapper, converting the domain
 * objects callers pass in into model objects that are stored. Create and update paths run the same
 * path: validate, copy properties with BeanUtils, fill defaults (state, timestamps, tenant code,
 * generated code), then hand off to a private helper that calls the mapper. Write helpers wrap
 * mapper failures in ApiException and check affected row counts, while read helpers log failures
 * and return null or 0. The batch save also passes each inserted record, as JSON, to
 * DisUtil.setMapVer after the insert succeeds. The injected mapper is the only shared state and
 * must be set before any service method is used.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmActivityDrawCouponPlayCouponMapper;
import com.talvibex.laser.service.pm.domain.PmActivityDrawCouponPlayCouponDomain;
import com.talvibex.laser.service.pm.domain.PmActivityDrawCouponPlayCouponReDomain;
import com.talvibex.laser.service.pm.model.PmActivityDrawCouponPlayCoupon;
import com.talvibex.laser.service.pm.service.PmActivityDrawCouponPlayCouponService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmActivityDrawCouponPlayCouponServiceImpl extends BaseServiceImpl implements PmActivityDrawCouponPlayCouponService {
    private static final String SYS_CODE = "pm.PROMOTION.PmActivityDrawCouponPlayCouponServiceImpl";

    /**
     * Every database call below goes through this field. If it was never set, the read helpers log
     * and return null or 0, and the write helpers rethrow the failure as an ApiException.
     */
    private PmActivityDrawCouponPlayCouponMapper pmActivityDrawCouponPlayCouponMapper;

    public void setPmActivityDrawCouponPlayCouponMapper(PmActivityDrawCouponPlayCouponMapper pmActivityDrawCouponPlayCouponMapper) {
        this.pmActivityDrawCouponPlayCouponMapper = pmActivityDrawCouponPlayCouponMapper;
    }
    /**
     * Takes the current time from the mapper's selectSysDate rather than the local clock. On any
     * failure it logs and returns null, so callers then store null timestamps.
     */
    private Date getSysDate() {
        try {
            return this.pmActivityDrawCouponPlayCouponMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmActivityDrawCouponPlayCouponServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Validation hook shared by create and update; a non-blank return rejects the input. Only a
     * null domain is rejected. Any non-null domain yields the empty string, which passes the
     * callers' isNotBlank test.
     */
    private String checkActivityDrawCouponPlayCoupon(PmActivityDrawCouponPlayCouponDomain pmActivityDrawCouponPlayCouponDomain) {
        if (null == pmActivityDrawCouponPlayCouponDomain) {
            return "参数为空";
        }
        String str = "";

        return str;
    }

    /**
     * Fills what a new record needs before insert. A missing dataState becomes 1, a missing
     * gmtCreate gets the system date, gmtModified is always overwritten, a blank tenant code falls
     * back to a fixed tenant code and a blank record code gets a fresh createUUIDString value.
     * Caller-supplied values other than gmtModified are kept.
     */
    private void setActivityDrawCouponPlayCouponDefault(PmActivityDrawCouponPlayCoupon pmActivityDrawCouponPlayCoupon) {
        if (null == pmActivityDrawCouponPlayCoupon) {
            return;
        }
        if (null == pmActivityDrawCouponPlayCoupon.getDataState()) {
            pmActivityDrawCouponPlayCoupon.setDataState(Integer.valueOf(1));
        }
        // One reading serves both timestamps, so a new record with no gmtCreate gets identical
        // created and modified times; if getSysDate failed both end up null.
        Date sysDate = getSysDate();
        if (null == pmActivityDrawCouponPlayCoupon.getGmtCreate()) {
            pmActivityDrawCouponPlayCoupon.setGmtCreate(sysDate);
        }
        pmActivityDrawCouponPlayCoupon.setGmtModified(sysDate);
        if (StringUtils.isBlank(pmActivityDrawCouponPlayCoupon.getTenantCode())) {
            pmActivityDrawCouponPlayCoupon.setTenantCode("2020021100000063");
        }
        // This code is what the save methods return and what the batch path uses as the DisUtil
        // key, so it has to exist before the insert.
        if (StringUtils.isBlank(pmActivityDrawCouponPlayCoupon.getDrawCouponPlayCouponCode())) {
            pmActivityDrawCouponPlayCoupon.setDrawCouponPlayCouponCode(createUUIDString());
        }
    }
    /**
     * Returns the mapper's getMaxCode value, or 0 when the call fails; the failure is logged, not
     * thrown, so 0 cannot be told apart from a real result of 0.
     */
    private int getActivityDrawCouponPlayCouponMaxCode() {
        int count = 0;
        try {
            count = this.pmActivityDrawCouponPlayCouponMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmActivityDrawCouponPlayCouponServiceImpl.getActivityDrawCouponPlayCouponMaxCode", e);
        }
        return count;
    }

    /**
     * The update path refreshes gmtModified and nothing else; gmtCreate, dataState and tenant code
     * stay as they are after the copy onto the loaded row.
     */
    private void setActivityDrawCouponPlayCouponUpdataDefault(PmActivityDrawCouponPlayCoupon pmActivityDrawCouponPlayCoupon) {
        if (null == pmActivityDrawCouponPlayCoupon) {
            return;
        }
        pmActivityDrawCouponPlayCoupon.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently; any mapper failure is rethrown as an ApiException that
     * carries the cause.
     */
    private void saveActivityDrawCouponPlayCouponModel(PmActivityDrawCouponPlayCoupon pmActivityDrawCouponPlayCoupon) throws ApiException {
        if (null == pmActivityDrawCouponPlayCoupon) {
            return;
        }
        try {
            this.pmActivityDrawCouponPlayCouponMapper.insert(pmActivityDrawCouponPlayCoupon);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmActivityDrawCouponPlayCouponServiceImpl.saveActivityDrawCouponPlayCouponModel.ex", e);
        }
    }

    /**
     * The whole list goes to insertBatch in a single call, so one ApiException is thrown for the
     * batch if the mapper fails; a null or empty list does nothing.
     */
    private void saveActivityDrawCouponPlayCouponBatchModel(List<PmActivityDrawCouponPlayCoupon> pmActivityDrawCouponPlayCouponList) throws ApiException {
        if (null == pmActivityDrawCouponPlayCouponList || pmActivityDrawCouponPlayCouponList.isEmpty()) {
            return;
        }
        try {
            this.pmActivityDrawCouponPlayCouponMapper.insertBatch(pmActivityDrawCouponPlayCouponList);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmActivityDrawCouponPlayCouponServiceImpl.saveActivityDrawCouponPlayCouponBatchModel.ex", e);
        }
    }

    /**
     * Read helpers like this one log failures and return null, so callers cannot tell a missing
     * row from a failed query.
     */
    private PmActivityDrawCouponPlayCoupon getActivityDrawCouponPlayCouponModelById(Integer drawCouponPlayCouponId) {
        if (null == drawCouponPlayCouponId) {
            return null;
        }
        PmActivityDrawCouponPlayCoupon pmActivityDrawCouponPlayCoupon = null;
        try {
            pmActivityDrawCouponPlayCoupon = this.pmActivityDrawCouponPlayCouponMapper.selectByPrimaryKey(drawCouponPlayCouponId);
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmActivityDrawCouponPlayCouponServiceImpl.getActivityDrawCouponPlayCouponModelById", e);
            return null;
        }
        return pmActivityDrawCouponPlayCoupon;
    }

    /**
     * Expects tenantCode and drawCouponPlayCouponCode in the map, as built by
     * getActivityDrawCouponPlayCouponByCode; an empty map returns null without querying.
     */
    private PmActivityDrawCouponPlayCoupon getActivityDrawCouponPlayCouponModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        PmActivityDrawCouponPlayCoupon pmActivityDrawCouponPlayCoupon = null;
        try {
            pmActivityDrawCouponPlayCoupon = this.pmActivityDrawCouponPlayCouponMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmActivityDrawCouponPlayCouponServiceImpl.getActivityDrawCouponPlayCouponModelByCode", e);
            return null;
        }
        return pmActivityDrawCouponPlayCoupon;
    }

    /**
     * Delete by tenant and code must affect exactly one row: 0 rows (no match) and 2 or more rows
     * both raise the .num exception, while a mapper failure raises .ex with the cause.
     */
    private void delActivityDrawCouponPlayCouponModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = this.pmActivityDrawCouponPlayCouponMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmActivityDrawCouponPlayCouponServiceImpl.delActivityDrawCouponPlayCouponModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException("pm.PROMOTION.PmActivityDrawCouponPlayCouponServiceImpl.delActivityDrawCouponPlayCouponModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the code-based delete, keyed by primary key; a null id is a
     * silent no-op.
     */
    private void deleteActivityDrawCouponPlayCouponModel(Integer drawCouponPlayCouponId) throws ApiException {
        if (null == drawCouponPlayCouponId) {
            return;
        }
        int rows = 0;
        try {
            rows = this.pmActivityDrawCouponPlayCouponMapper.deleteByPrimaryKey(drawCouponPlayCouponId);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmActivityDrawCouponPlayCouponServiceImpl.deleteActivityDrawCouponPlayCouponModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException("pm.PROMOTION.PmActivityDrawCouponPlayCouponServiceImpl.deleteActivityDrawCouponPlayCouponModel.num");
        }
    }

    /**
     * Writes the full model back by primary key and requires exactly one affected row, so a row
     * removed between load and write surfaces as the .num exception.
     */
    private void updateActivityDrawCouponPlayCouponModel(PmActivityDrawCouponPlayCoupon pmActivityDrawCouponPlayCoupon) throws ApiException {
        if (null == pmActivityDrawCouponPlayCoupon) {
            return;
        }
        int rows = 0;
        try {
            rows = this.pmActivityDrawCouponPlayCouponMapper.updateByPrimaryKey(pmActivityDrawCouponPlayCoupon);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmActivityDrawCouponPlayCouponServiceImpl.updateActivityDrawCouponPlayCouponModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException("pm.PROMOTION.PmActivityDrawCouponPlayCouponServiceImpl.updateActivityDrawCouponPlayCouponModel.num");
        }
    }

    /**
     * Conditional state change. The mapper gets the new dataState together with oldDataState,
     * which may be null and is passed unchanged. Unlike delete and full update, any positive row
     * count is accepted; a count of 0 or less raises the .null exception.
     */
    private void updateStateActivityDrawCouponPlayCouponModel(Integer drawCouponPlayCouponId, Integer dataState, Integer oldDataState, Map<String, Object> mp) throws ApiException {
        if (null == drawCouponPlayCouponId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("drawCouponPlayCouponId", drawCouponPlayCouponId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        // Extra entries are merged last, so a key in mp overrides the value put above; e.g.
        // dataState 2 with mp {dataState: 3} sends 3 to the mapper.
        if (null != mp && !mp.isEmpty()) {
            paramMap.putAll(mp);
        }
        int rows = 0;
        try {
            rows = this.pmActivityDrawCouponPlayCouponMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmActivityDrawCouponPlayCouponServiceImpl.updateStateActivityDrawCouponPlayCouponModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException("pm.PROMOTION.PmActivityDrawCouponPlayCouponServiceImpl.updateStateActivityDrawCouponPlayCouponModel.null");
        }
    }

    /**
     * Code-based twin of the id version. tenantCode is not checked here, only in the public
     * wrapper, and a null dataState makes the call a silent no-op.
     */
    private void updateStateActivityDrawCouponPlayCouponModelByCode(String tenantCode, String drawCouponPlayCouponCode, Integer dataState, Integer oldDataState, Map<String, Object> mp) throws ApiException {
        if (StringUtils.isBlank(drawCouponPlayCouponCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("drawCouponPlayCouponCode", drawCouponPlayCouponCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != mp && !mp.isEmpty()) {
            paramMap.putAll(mp);
        }
        int rows = 0;
        try {
            rows = this.pmActivityDrawCouponPlayCouponMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmActivityDrawCouponPlayCouponServiceImpl.updateStateActivityDrawCouponPlayCouponModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException("pm.PROMOTION.PmActivityDrawCouponPlayCouponServiceImpl.updateStateActivityDrawCouponPlayCouponModelByCode.null");
        }
    }

    /**
     * With a null target, a new model is created and filled (create path); with a loaded row, the
     * domain values are copied over it (update path). A copy failure is logged and returns null.
     */
    private PmActivityDrawCouponPlayCoupon makeActivityDrawCouponPlayCoupon(PmActivityDrawCouponPlayCouponDomain pmActivityDrawCouponPlayCouponDomain, PmActivityDrawCouponPlayCoupon pmActivityDrawCouponPlayCoupon) {
        if (null == pmActivityDrawCouponPlayCouponDomain) {
            return null;
        }
        if (null == pmActivityDrawCouponPlayCoupon) {
            pmActivityDrawCouponPlayCoupon = new PmActivityDrawCouponPlayCoupon();
        }
        try {
            BeanUtils.copyAllPropertys(pmActivityDrawCouponPlayCoupon, pmActivityDrawCouponPlayCouponDomain);
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmActivityDrawCouponPlayCouponServiceImpl.makeActivityDrawCouponPlayCoupon", e);
            return null;
        }
        return pmActivityDrawCouponPlayCoupon;
    }

    /**
     * Builds the ReDomain view of a model by property copy; returns null for a null model or a
     * failed copy.
     */
    private PmActivityDrawCouponPlayCouponReDomain makePmActivityDrawCouponPlayCouponReDomain(PmActivityDrawCouponPlayCoupon pmActivityDrawCouponPlayCoupon) {
        if (null == pmActivityDrawCouponPlayCoupon) {
            return null;
        }
        PmActivityDrawCouponPlayCouponReDomain reDomain = new PmActivityDrawCouponPlayCouponReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, pmActivityDrawCouponPlayCoupon);
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmActivityDrawCouponPlayCouponServiceImpl.makePmActivityDrawCouponPlayCouponReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Returns null rather than an empty list when the query fails, and the page method passes that
     * null straight into its QueryResult.
     */
    private List<PmActivityDrawCouponPlayCoupon> queryActivityDrawCouponPlayCouponModelPage(Map<String, Object> paramMap) {
        try {
            return this.pmActivityDrawCouponPlayCouponMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmActivityDrawCouponPlayCouponServiceImpl.queryActivityDrawCouponPlayCouponModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0, independent of whether the list query worked.
     */
    private int countActivityDrawCouponPlayCoupon(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = this.pmActivityDrawCouponPlayCouponMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmActivityDrawCouponPlayCouponServiceImpl.countActivityDrawCouponPlayCoupon", e);
        }
        return count;
    }

    /**
     * Shared by single and batch saves: validate, copy into a fresh model, then apply defaults, so
     * the returned model already carries its code before any insert.
     */
    private PmActivityDrawCouponPlayCoupon createPmActivityDrawCouponPlayCoupon(PmActivityDrawCouponPlayCouponDomain pmActivityDrawCouponPlayCouponDomain) {
        String errMsg = checkActivityDrawCouponPlayCoupon(pmActivityDrawCouponPlayCouponDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("pm.PROMOTION.PmActivityDrawCouponPlayCouponServiceImpl.saveActivityDrawCouponPlayCoupon.checkActivityDrawCouponPlayCoupon", errMsg);
        }
        PmActivityDrawCouponPlayCoupon pmActivityDrawCouponPlayCoupon = makeActivityDrawCouponPlayCoupon(pmActivityDrawCouponPlayCouponDomain, null);
        setActivityDrawCouponPlayCouponDefault(pmActivityDrawCouponPlayCoupon);
        return pmActivityDrawCouponPlayCoupon;
    }

    /**
     * Returns the record code, either supplied in the domain or generated by the defaults step;
     * validation and insert failures propagate as ApiException.
     */
    @Override
    public String saveActivityDrawCouponPlayCoupon(PmActivityDrawCouponPlayCouponDomain pmActivityDrawCouponPlayCouponDomain) throws ApiException {
        PmActivityDrawCouponPlayCoupon pmActivityDrawCouponPlayCoupon = createPmActivityDrawCouponPlayCoupon(pmActivityDrawCouponPlayCouponDomain);
        saveActivityDrawCouponPlayCouponModel(pmActivityDrawCouponPlayCoupon);
        return pmActivityDrawCouponPlayCoupon.getDrawCouponPlayCouponCode();
    }

    /**
     * Converts and defaults every domain first, inserts them all in one batch, and only then
     * passes each record to DisUtil. If any conversion or the insert throws, no record reaches
     * DisUtil. A null or empty list returns null.
     */
    @Override
    public String saveActivityDrawCouponPlayCouponBatch(List<PmActivityDrawCouponPlayCouponDomain> pmActivityDrawCouponPlayCouponDomainList) throws ApiException {
        if (null == pmActivityDrawCouponPlayCouponDomainList || pmActivityDrawCouponPlayCouponDomainList.isEmpty()) {
            return null;
        }
        List<PmActivityDrawCouponPlayCoupon> pmActivityDrawCouponPlayCouponList = new ArrayList<PmActivityDrawCouponPlayCoupon>();
        String str = "";
        for (PmActivityDrawCouponPlayCouponDomain pmActivityDrawCouponPlayCouponDomain : pmActivityDrawCouponPlayCouponDomainList) {
            PmActivityDrawCouponPlayCoupon pmActivityDrawCouponPlayCoupon = createPmActivityDrawCouponPlayCoupon(pmActivityDrawCouponPlayCouponDomain);
            // Overwritten on each pass, so the method returns only the last record's code; e.g.
            // domains yielding codes A, B and C return C.
            str = pmActivityDrawCouponPlayCoupon.getDrawCouponPlayCouponCode();
            pmActivityDrawCouponPlayCouponList.add(pmActivityDrawCouponPlayCoupon);
        }
        saveActivityDrawCouponPlayCouponBatchModel(pmActivityDrawCouponPlayCouponList);
        // Runs after insertBatch, so only records whose insert call returned are passed on, each
        // serialized by JsonUtil and keyed by its code under the fixed name
        // pm-promotionin_playCoupon.
        for(PmActivityDrawCouponPlayCoupon activityDrawCouponPlayCoupon:pmActivityDrawCouponPlayCouponList){
            DisUtil.setMapVer("pm-promotionin_playCoupon",activityDrawCouponPlayCoupon.getDrawCouponPlayCouponCode(),  JsonUtil.buildNormalBinder().toJson(activityDrawCouponPlayCoupon));
        }
        return str;
    }

    /**
     * Guards only the id. A null dataState is then dropped by the helper without error, while a
     * state update that matches no row throws.
     */
    @Override
    public void updateActivityDrawCouponPlayCouponState(Integer drawCouponPlayCouponId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == drawCouponPlayCouponId) {
            return;
        }
        updateStateActivityDrawCouponPlayCouponModel(drawCouponPlayCouponId, dataState, oldDataState, paramMap);
    }

    /**
     * Both tenant and code must be non-blank; a blank one returns quietly instead of throwing.
     */
    @Override
    public void updateActivityDrawCouponPlayCouponStateByCode(String tenantCode, String drawCouponPlayCouponCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(drawCouponPlayCouponCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateActivityDrawCouponPlayCouponModelByCode(tenantCode, drawCouponPlayCouponCode, dataState, oldDataState, paramMap);
    }

    /**
     * Load-merge-write: fetch the existing row by the domain's id, copy the domain onto it,
     * refresh gmtModified and write the full row back. A null id or missing row raises the .null
     * exception, and a failed copy raises the makeActivityDrawCouponPlayCoupon exception.
     */
    @Override
    public void updateActivityDrawCouponPlayCoupon(PmActivityDrawCouponPlayCouponDomain pmActivityDrawCouponPlayCouponDomain) throws ApiException {
        String errMsg = checkActivityDrawCouponPlayCoupon(pmActivityDrawCouponPlayCouponDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("pm.PROMOTION.PmActivityDrawCouponPlayCouponServiceImpl.updateActivityDrawCouponPlayCoupon.checkActivityDrawCouponPlayCoupon", errMsg);
        }
        PmActivityDrawCouponPlayCoupon oldPmActivityDrawCouponPlayCoupon = getActivityDrawCouponPlayCouponModelById(pmActivityDrawCouponPlayCouponDomain.getDrawCouponPlayCouponId());
        if (null == oldPmActivityDrawCouponPlayCoupon) {
            throw new ApiException("pm.PROMOTION.PmActivityDrawCouponPlayCouponServiceImpl.updateActivityDrawCouponPlayCoupon.null", "数据为空");
        }
        PmActivityDrawCouponPlayCoupon pmActivityDrawCouponPlayCoupon = makeActivityDrawCouponPlayCoupon(pmActivityDrawCouponPlayCouponDomain, oldPmActivityDrawCouponPlayCoupon);
        if (null == pmActivityDrawCouponPlayCoupon) {
            throw new ApiException("pm.PROMOTION.PmActivityDrawCouponPlayCouponServiceImpl.updateActivityDrawCouponPlayCoupon.makeActivityDrawCouponPlayCoupon");
        }
        setActivityDrawCouponPlayCouponUpdataDefault(pmActivityDrawCouponPlayCoupon);
        updateActivityDrawCouponPlayCouponModel(pmActivityDrawCouponPlayCoupon);
    }

    /**
     * Returns null for a null id, a missing row or a failed query.
     */
    @Override
    public PmActivityDrawCouponPlayCoupon getActivityDrawCouponPlayCoupon(Integer drawCouponPlayCouponId) {
        if (null == drawCouponPlayCouponId) {
            return null;
        }
        return getActivityDrawCouponPlayCouponModelById(drawCouponPlayCouponId);
    }

    /**
     * A null id is ignored; otherwise exactly one row must be deleted or an ApiException is
     * thrown.
     */
    @Override
    public void deleteActivityDrawCouponPlayCoupon(Integer drawCouponPlayCouponId) throws ApiException {
        if (null == drawCouponPlayCouponId) {
            return;
        }
        deleteActivityDrawCouponPlayCouponModel(drawCouponPlayCouponId);
    }

    /**
     * The list and the record count come from two separate mapper calls with the same paramMap.
     * Each falls back on its own when it fails, to a null list or a count of 0. PageTools here
     * carries only the total count.
     */
    @Override
    public QueryResult<PmActivityDrawCouponPlayCoupon> queryActivityDrawCouponPlayCouponPage(Map<String, Object> paramMap) {
        List<PmActivityDrawCouponPlayCoupon> list = queryActivityDrawCouponPlayCouponModelPage(paramMap);
        QueryResult<PmActivityDrawCouponPlayCoupon> result = new QueryResult<PmActivityDrawCouponPlayCoupon>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countActivityDrawCouponPlayCoupon(paramMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Blank tenant or code, no match and a failed query all return null, never an exception from
     * this path.
     */
    @Override
    public PmActivityDrawCouponPlayCoupon getActivityDrawCouponPlayCouponByCode(String tenantCode, String drawCouponPlayCouponCode) throws ApiException {

        if (StringUtils.isBlank(drawCouponPlayCouponCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("drawCouponPlayCouponCode", drawCouponPlayCouponCode);
        return getActivityDrawCouponPlayCouponModelByCode(paramMap);
    }

    /**
     * Blank tenant or code is a silent no-op; otherwise the delete must hit exactly one row.
     */
    @Override
    public void deleteActivityDrawCouponPlayCouponByCode(String tenantCode, String drawCouponPlayCouponCode) throws ApiException {
        if (StringUtils.isBlank(drawCouponPlayCouponCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("drawCouponPlayCouponCode", drawCouponPlayCouponCode);
        delActivityDrawCouponPlayCouponModelByCode(paramMap);
    }

    /**
     * Passes the code to the mapper's updateNum as given, without a blank check; a mapper failure
     * or a row count of 0 or less raises an ApiException.
     */
    @Override
    public void updateNum(String drawCouponPlayCouponCode) {
        int rows = 0;
        try {
            rows = this.pmActivityDrawCouponPlayCouponMapper.updateNum(drawCouponPlayCouponCode);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmActivityDrawCouponPlayCouponServiceImpl.updateSendNumPromotionModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException("pm.PROMOTION.PmActivityDrawCouponPlayCouponServiceImpl.updateSendNumPromotionModel.null", "失败");
        }
    }

}
